/*
 * Bundles the SKU list and the SKU image list for a group-buy item so both travel together as one
 * Parcelable.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 拼团SKU
 */
public class GroupSkuBean implements Parcelable {

    private List<SkuBean> sku;
    private List<ImageBean> sku_img;

    public List<SkuBean> getSku() {
        return sku;
    }

    public GroupSkuBean setSku(List<SkuBean> sku) {
        this.sku = sku;
        return this;
    }

    public List<ImageBean> getSku_img() {
        return sku_img;
    }

    public GroupSkuBean setSku_img(List<ImageBean> sku_img) {
        this.sku_img = sku_img;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a length of -1, and createTypedArrayList turns
        // that back into null. An unset list therefore stays null rather than becoming empty.
        dest.writeTypedList(this.sku);
        dest.writeTypedList(this.sku_img);
    }

    public GroupSkuBean() {
    }

    protected GroupSkuBean(Parcel in) {
        // Reads the lists in the order they were written, using each element type's CREATOR.
        this.sku = in.createTypedArrayList(SkuBean.CREATOR);
        this.sku_img = in.createTypedArrayList(ImageBean.CREATOR);
    }

    public static final Creator<GroupSkuBean> CREATOR = new Creator<GroupSkuBean>() {
        @Override
        public GroupSkuBean createFromParcel(Parcel source) {
            return new GroupSkuBean(source);
        }

        @Override
        public GroupSkuBean[] newArray(int size) {
            return new GroupSkuBean[size];
        }
    };
}
