/*
 * Holds one service tag, with its tag id, name and a separate id, and passes it between Android
 * components as a Parcelable. Every setter returns this so calls can be chained.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务标签
 */
public class ServiceTagsBean implements Parcelable {

    /**
     * tag_id and id are separate ints. writeToParcel puts tag_id first and id last, and the
     * constructor reads them in that same order.
     */
    private int tag_id;
    private String tag_name;
    private int id;

    public int getId() {
        return id;
    }

    public ServiceTagsBean setId(int id) {
        this.id = id;
        return this;
    }

    public int getTag_id() {
        return tag_id;
    }

    public ServiceTagsBean setTag_id(int tag_id) {
        this.tag_id = tag_id;
        return this;
    }

    public String getTag_name() {
        return tag_name;
    }

    public ServiceTagsBean setTag_name(String tag_name) {
        this.tag_name = tag_name;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tag_id);
        dest.writeString(this.tag_name);
        dest.writeInt(this.id);
    }

    public ServiceTagsBean() {
    }

    /**
     * Must read tag_id, tag_name and id in the order they were written. Swapping the two int reads
     * would silently exchange their values.
     */
    protected ServiceTagsBean(Parcel in) {
        this.tag_id = in.readInt();
        this.tag_name = in.readString();
        this.id = in.readInt();
    }

    public static final Creator<ServiceTagsBean> CREATOR = new Creator<ServiceTagsBean>() {
        @Override
        public ServiceTagsBean createFromParcel(Parcel source) {
            return new ServiceTagsBean(source);
        }

        @Override
        public ServiceTagsBean[] newArray(int size) {
            return new ServiceTagsBean[size];
        }
    };
}
