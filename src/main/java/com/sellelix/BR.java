/*
 * Gives each binding variable name a distinct int ID, numbered from 1 in sorted name order, with 0
 * kept for _all. Observable objects pass these IDs when they report a property change. Binding
 * classes compare the IDs to decide which bound views to refresh.
 */
package com.sellelix;

/**
 * Data binding variable IDs, one for each variable name used in the layout files.
 */
public class BR {
  /**
   * Passing _all (0) in a change notification signals that every property changed, so all views
   * bound to that object are refreshed.
   */
  public static final int _all = 0;

  /**
   * These are static final ints, so every class that reads them compiles the numbers in directly;
   * callers must be rebuilt whenever the numbering shifts.
   */
  public static final int account = 1;

  public static final int addressBean = 2;

  public static final int againPassword = 3;

  public static final int balance = 4;

  /**
   * Snake-case names such as bank_name sort by plain character order, which places them between
   * balance and bean.
   */
  public static final int bank_name = 5;

  public static final int bean = 6;

  public static final int card_no = 7;

  public static final int cartCount = 8;

  public static final int catalogName = 9;

  public static final int checkAll = 10;

  public static final int checkCode = 11;

  public static final int codeRegister = 12;

  public static final int codeShortcut = 13;

  public static final int content = 14;

  public static final int costPrice = 15;

  public static final int count = 16;

  public static final int countBean = 17;

  public static final int coverURL = 18;

  public static final int edit = 19;

  public static final int footMap = 20;

  public static final int goodsName = 21;

  public static final int goodsTypeStr = 22;

  public static final int groupBeans = 23;

  public static final int handler = 24;

  public static final int isGroupMoreEnable = 25;

  public static final int isInGroup = 26;

  public static final int listData = 27;

  public static final int logisticsBean = 28;

  public static final int marketPrice = 29;

  public static final int maxBuy = 30;

  public static final int minBuy = 31;

  public static final int mobile = 32;

  public static final int mobileLogin = 33;

  public static final int mobileRegister = 34;

  public static final int mobileShortcut = 35;

  public static final int monthStr = 36;

  public static final int password = 37;

  public static final int passwordLogin = 38;

  public static final int passwordRegister = 39;

  public static final int paymentAmount = 40;

  public static final int points = 41;

  public static final int pointsPrice = 42;

  public static final int prePercent = 43;

  public static final int price = 44;

  public static final int priceAndPoints = 45;

  public static final int questionBeans = 46;

  public static final int reason = 47;

  public static final int reasonInput = 48;

  public static final int refreshing = 49;

  public static final int skuList = 50;

  public static final int skuVisible = 51;

  public static final int stock = 52;

  public static final int tel = 53;

  public static final int totalPrice = 54;

  public static final int type = 55;

  public static final int user = 56;

  public static final int user_name = 57;

  public static final int vm = 58;
}
