/*
 * Carries one video reference: its id, the id of the goods it belongs to and a full path string.
 * It has chainable setters and Parcelable support whose write and read orders match.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoBean implements Parcelable {
    private int id;
    private int goodsId;
    private String full_path;

    public int getGoodsId() {
        return goodsId;
    }

    public VideoBean setGoodsId(int goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public int getId() {
        return id;
    }

    public VideoBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getFull_path() {
        return full_path;
    }

    public VideoBean setFull_path(String full_path) {
        this.full_path = full_path;
        return this;
    }

    public VideoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, goodsId and then full_path. The Parcel constructor reads them in that same order,
     * and a null full_path round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.goodsId);
        dest.writeString(this.full_path);
    }

    protected VideoBean(Parcel in) {
        this.id = in.readInt();
        this.goodsId = in.readInt();
        this.full_path = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild VideoBean instances and arrays from a Parcel.
     */
    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel source) {
            return new VideoBean(source);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
