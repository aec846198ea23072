/*
 * Pairs an id, a sku name and an order id with a nested CommentBean, and parcels the four fields
 * in a fixed order that the protected constructor reads back in the same order. Only the comment
 * setter returns the bean, so it alone can be chained.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCommentBean implements Parcelable {

    private int id;
    private String sku_name;
    private int order_id;
    private CommentBean comment;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public CommentBean getComment() {
        return comment;
    }

    /**
     * Returns this so that setting the comment can be chained, unlike the void setters above.
     */
    public MyCommentBean setComment(CommentBean comment) {
        this.comment = comment;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads int, string, int, parcelable in exactly this order; both sides
        // must change together.
        dest.writeInt(this.id);
        dest.writeString(this.sku_name);
        dest.writeInt(this.order_id);
        dest.writeParcelable(this.comment, flags);
    }

    public MyCommentBean() {
    }

    protected MyCommentBean(Parcel in) {
        this.id = in.readInt();
        this.sku_name = in.readString();
        this.order_id = in.readInt();
        this.comment = in.readParcelable(CommentBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyCommentBean> CREATOR = new Parcelable.Creator<MyCommentBean>() {
        @Override
        public MyCommentBean createFromParcel(Parcel source) {
            return new MyCommentBean(source);
        }

        @Override
        public MyCommentBean[] newArray(int size) {
            return new MyCommentBean[size];
        }
    };
}
