package com.sellelix;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.sellelix.commerce";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1912041;

  public static final String VERSION_NAME = "2.1";

  public static final String developmentPeriod = "Alpha";

  public static final String SERVICE_HOST = "http://api.shop.example/";

  public static final String SERVICE_MEMBER_WEB_HOST = "http://h5.members.example/";

  public static final String SERVICE_WEB_HOST = "http://h5.shop.example/";
}
