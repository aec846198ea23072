/*
 * Describes one wallet record: an id, an amount kept as a string, a creation time string, a
 * remark, a type and a status code. getAmountStr and getStatesStr turn type and status into
 * display text. The Parcelable methods write and read the six fields in the same fixed order.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletRecordBean implements Parcelable {

    private int id;
    private String amount;
    private String create_time;
    private String remark;
    private int type;
    private int status;

    /**
     * Status 0, 1, 2 and -1 map to four fixed labels. Any other code, such as 3, returns "", so
     * nothing is shown.
     */
    public String getStatesStr() {
        if (status == 0) {
            return "待审核";
        } else if (status == 1) {
            return "已同意";
        } else if (status == 2) {
            return "已转账";
        } else if (status == -1) {
            return "已拒绝";
        } else {
            return "";
        }
    }

    public int getStatus() {
        return status;
    }

    public WalletRecordBean setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getType() {
        return type;
    }

    public WalletRecordBean setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Only type 1 gets a "+" sign, and every other type, including 0, gets "-". With amount
     * "12.50", type 1 gives "+12.50" and type 2 gives "-12.50". A null amount is concatenated as
     * the text "null".
     */
    public String getAmountStr() {
        return (type == 1 ? "+" : "-") + amount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public WalletRecordBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order id, amount, create_time, remark, type, status must match the reads in the Parcel
     * constructor, or later fields pick up the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.amount);
        dest.writeString(this.create_time);
        dest.writeString(this.remark);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
    }

    protected WalletRecordBean(Parcel in) {
        this.id = in.readInt();
        this.amount = in.readString();
        this.create_time = in.readString();
        this.remark = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
    }

    public static final Creator<WalletRecordBean> CREATOR = new Creator<WalletRecordBean>() {
        @Override
        public WalletRecordBean createFromParcel(Parcel source) {
            return new WalletRecordBean(source);
        }

        @Override
        public WalletRecordBean[] newArray(int size) {
            return new WalletRecordBean[size];
        }
    };
}
