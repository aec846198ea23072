/*
 * Holds one buyer entry as five strings: amount spent, user name, header, commission amount and
 * creation time. Two helper getters build display labels from the raw values. The class is
 * Parcelable, and the five strings are written and read in the same order.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HelperYesterdayBuyerBean implements Parcelable {

    private String true_money;
    private String user_name;
    private String header;
    private String amount;
    private String created_time;

    /**
     * Prefixes amount with the label "佣金：", so "3.20" gives "佣金：3.20". Java string concatenation
     * turns a null amount into the text "null", giving "佣金：null".
     */
    public String getAmountStr() {
        return "佣金：" + amount;
    }

    /**
     * Uses the same pattern with the label "消费金额：": a true_money of "99" gives "消费金额：99", and null
     * gives "消费金额：null".
     */
    public String getTrueMoneyStr() {
        return "消费金额：" + true_money;
    }

    public String getTrue_money() {
        return true_money;
    }

    public void setTrue_money(String true_money) {
        this.true_money = true_money;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.true_money);
        dest.writeString(this.user_name);
        dest.writeString(this.header);
        dest.writeString(this.amount);
        dest.writeString(this.created_time);
    }

    public HelperYesterdayBuyerBean() {
    }

    /**
     * Reads in the write order true_money, user_name, header, amount, created_time. Since all five
     * are strings, a misordering would not fail but would put values into the wrong fields.
     */
    protected HelperYesterdayBuyerBean(Parcel in) {
        this.true_money = in.readString();
        this.user_name = in.readString();
        this.header = in.readString();
        this.amount = in.readString();
        this.created_time = in.readString();
    }

    public static final Creator<HelperYesterdayBuyerBean> CREATOR = new Creator<HelperYesterdayBuyerBean>() {
        @Override
        public HelperYesterdayBuyerBean createFromParcel(Parcel source) {
            return new HelperYesterdayBuyerBean(source);
        }

        @Override
        public HelperYesterdayBuyerBean[] newArray(int size) {
            return new HelperYesterdayBuyerBean[size];
        }
    };
}
