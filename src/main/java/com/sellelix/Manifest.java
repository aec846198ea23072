/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.sellelix;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.sellelix.commerce.permission.JPUSH_MESSAGE";
  }
}
