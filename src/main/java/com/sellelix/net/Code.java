/*
 * Holds the numeric return codes that ResultObserver treats as a lost login or missing permission.
 */
package com.sellelix.net;

public class Code {

    /**
     * 未登录
     */
    public static final int NO_PERMISSION_401 = 401;
    public static final int NO_PERMISSION_402 = 402;


    /**
     * 没有权限
     */
    public static final int NO_PERMISSION_403 = 403;



}
