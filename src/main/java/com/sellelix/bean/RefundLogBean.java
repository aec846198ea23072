/*
 * Records one entry in a refund's history log: who acted, as a user type, user id and nested User,
 * plus a tag, title, content, time and the related RefundBean. It is passed between Android
 * components as a Parcelable. writeToParcel emits the eight plain fields and then the user and
 * refund objects, and the Parcel constructor, called by CREATOR, reads them in that same order.
 * Parceling order_refund also writes that refund's own goods, shop and images, so a log entry
 * carries the whole nested refund.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundLogBean implements Parcelable {

    private int id;
    private int order_refund_id;
    /**
     * A numeric code for the acting side; this class makes no mapping from it to a label.
     */
    private int user_type;
    private int user_id;
    private String tag;
    private String title;
    private String content;
    private String created_at;

    /**
     * The user object is parceled separately from user_id, and the two are not kept in sync by
     * this class.
     */
    private User user;
    private RefundBean order_refund;

    public String getCreated_at() {
        return created_at;
    }

    public RefundLogBean setCreated_at(String created_at) {
        this.created_at = created_at;
        return this;
    }

    public User getUser() {
        return user;
    }

    public RefundLogBean setUser(User user) {
        this.user = user;
        return this;
    }

    public RefundBean getOrder_refund() {
        return order_refund;
    }

    public RefundLogBean setOrder_refund(RefundBean order_refund) {
        this.order_refund = order_refund;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_refund_id() {
        return order_refund_id;
    }

    public void setOrder_refund_id(int order_refund_id) {
        this.order_refund_id = order_refund_id;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RefundLogBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.order_refund_id);
        dest.writeInt(this.user_type);
        dest.writeInt(this.user_id);
        dest.writeString(this.tag);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.created_at);
        dest.writeParcelable(this.user, flags);
        // Written after user. The constructor reads user with User's class loader and then
        // order_refund with RefundBean's, matching this order.
        dest.writeParcelable(this.order_refund, flags);
    }

    /**
     * Rebuilds the entry from a Parcel. Any mismatch with writeToParcel's order would feed bytes
     * meant for one field into another.
     */
    protected RefundLogBean(Parcel in) {
        this.id = in.readInt();
        this.order_refund_id = in.readInt();
        this.user_type = in.readInt();
        this.user_id = in.readInt();
        this.tag = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.created_at = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.order_refund = in.readParcelable(RefundBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RefundLogBean> CREATOR = new Parcelable.Creator<RefundLogBean>() {
        @Override
        public RefundLogBean createFromParcel(Parcel source) {
            return new RefundLogBean(source);
        }

        @Override
        public RefundLogBean[] newArray(int size) {
            return new RefundLogBean[size];
        }
    };
}
