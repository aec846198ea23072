/*
 * Holds seven integer order counters, a total and one per order state, and carries them through a
 * Parcel. writeToParcel writes all seven as ints in declaration order, the protected constructor
 * reads them back in that order, and the CREATOR rebuilds instances through that constructor. A
 * bean made with the no-argument constructor starts with every counter at 0.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderCountBean implements Parcelable {

    private int all;
    private int wait_pay;
    private int wait_send;
    private int wait_confirm;
    private int wait_comment;
    private int finish;
    private int refund;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getWait_pay() {
        return wait_pay;
    }

    public void setWait_pay(int wait_pay) {
        this.wait_pay = wait_pay;
    }

    public int getWait_send() {
        return wait_send;
    }

    public void setWait_send(int wait_send) {
        this.wait_send = wait_send;
    }

    public int getWait_confirm() {
        return wait_confirm;
    }

    public void setWait_confirm(int wait_confirm) {
        this.wait_confirm = wait_confirm;
    }

    public int getWait_comment() {
        return wait_comment;
    }

    public void setWait_comment(int wait_comment) {
        this.wait_comment = wait_comment;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads seven ints in this order. Since every value is an int, a
        // reordering on one side only would not fail; it would silently swap counters.
        dest.writeInt(this.all);
        dest.writeInt(this.wait_pay);
        dest.writeInt(this.wait_send);
        dest.writeInt(this.wait_confirm);
        dest.writeInt(this.wait_comment);
        dest.writeInt(this.finish);
        dest.writeInt(this.refund);
    }

    public OrderCountBean() {
    }

    protected OrderCountBean(Parcel in) {
        // Mirrors writeToParcel one-for-one; an extra or missing readInt would shift every later
        // count.
        this.all = in.readInt();
        this.wait_pay = in.readInt();
        this.wait_send = in.readInt();
        this.wait_confirm = in.readInt();
        this.wait_comment = in.readInt();
        this.finish = in.readInt();
        this.refund = in.readInt();
    }

    /**
     * Android locates this static field to rebuild the bean; newArray lets the framework allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<OrderCountBean> CREATOR = new Parcelable.Creator<OrderCountBean>() {
        @Override
        public OrderCountBean createFromParcel(Parcel source) {
            return new OrderCountBean(source);
        }

        @Override
        public OrderCountBean[] newArray(int size) {
            return new OrderCountBean[size];
        }
    };
}
