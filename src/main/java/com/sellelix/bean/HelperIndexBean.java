/*
 * Holds summary figures, with money amounts kept as strings and counts kept as ints. The string
 * getters never return null: a null field reads as "0.00", and unset int counts read as 0. Most
 * setters return void, and only setCommission_balance returns this for chaining. Unlike most of
 * its neighbours, the class is not Parcelable.
 */
package com.sellelix.bean;

public class HelperIndexBean {

    /**
     * Amounts are stored as strings and returned unchanged, so no rounding or number formatting
     * happens in this class.
     */
    private String this_month;
    private String check_in;
    private String commission;
    private String commission_balance;
    private String withdraw;
    /**
     * Counts are plain ints, so they need no null fallback, and an unset count reads as 0.
     */
    private int total_fans;
    private int total_small_store_visitor;
    private int total_order;
    private int yesterday_order;
    private int yesterday_buyer;
    private int yesterday_visitor;


    /**
     * Only null is replaced by "0.00", and an empty string is returned as is. The other amount
     * getters below follow the same rule.
     */
    public String getThis_month() {
        if (this_month == null)
            return "0.00";
        return this_month;
    }

    public void setThis_month(String this_month) {
        this.this_month = this_month;
    }

    public String getCheck_in() {
        if (check_in == null)
            return "0.00";
        return check_in;
    }

    public void setCheck_in(String check_in) {
        this.check_in = check_in;
    }

    public String getCommission() {
        if (commission == null)
            return "0.00";
        return commission;
    }

    public String getCommission_balance() {
        if (commission_balance == null)
            return "0.00";
        return commission_balance;
    }

    /**
     * Unlike the void setters around it, this one returns this. For example, new
     * HelperIndexBean().setCommission_balance("12.50").getCommission_balance() gives "12.50".
     */
    public HelperIndexBean setCommission_balance(String commission_balance) {
        this.commission_balance = commission_balance;
        return this;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getWithdraw() {
        if (withdraw == null)
            return "0.00";
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public int getTotal_fans() {
        return total_fans;
    }

    public void setTotal_fans(int total_fans) {
        this.total_fans = total_fans;
    }

    public int getTotal_small_store_visitor() {
        return total_small_store_visitor;
    }

    public void setTotal_small_store_visitor(int total_small_store_visitor) {
        this.total_small_store_visitor = total_small_store_visitor;
    }

    public int getTotal_order() {
        return total_order;
    }

    public void setTotal_order(int total_order) {
        this.total_order = total_order;
    }

    public int getYesterday_order() {
        return yesterday_order;
    }

    public void setYesterday_order(int yesterday_order) {
        this.yesterday_order = yesterday_order;
    }

    public int getYesterday_buyer() {
        return yesterday_buyer;
    }

    public void setYesterday_buyer(int yesterday_buyer) {
        this.yesterday_buyer = yesterday_buyer;
    }

    public int getYesterday_visitor() {
        return yesterday_visitor;
    }

    public void setYesterday_visitor(int yesterday_visitor) {
        this.yesterday_visitor = yesterday_visitor;
    }
}
