/*
 * Carries four integer ids and parcels them as ints in the order shop, goods, main, second, which
 * the protected constructor reads back in the same order. The main and second setters return the
 * bean for chaining, while the shop and goods setters return void.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PivotBean implements Parcelable {

    private int shop_id;
    private int goods_id;
    private int main_id;
    private int second_id;

    public int getMain_id() {
        return main_id;
    }

    /**
     * Returns this so calls can be chained, unlike setShop_id and setGoods_id.
     */
    public PivotBean setMain_id(int main_id) {
        this.main_id = main_id;
        return this;
    }

    public int getSecond_id() {
        return second_id;
    }

    public PivotBean setSecond_id(int second_id) {
        this.second_id = second_id;
        return this;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PivotBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order follows the field declarations, not the getter order, and the Parcel
        // constructor reads in this same order.
        dest.writeInt(this.shop_id);
        dest.writeInt(this.goods_id);
        dest.writeInt(this.main_id);
        dest.writeInt(this.second_id);
    }

    protected PivotBean(Parcel in) {
        // These are all ints, so reading them in the wrong order would not fail but would swap the
        // ids silently.
        this.shop_id = in.readInt();
        this.goods_id = in.readInt();
        this.main_id = in.readInt();
        this.second_id = in.readInt();
    }

    public static final Creator<PivotBean> CREATOR = new Creator<PivotBean>() {
        @Override
        public PivotBean createFromParcel(Parcel source) {
            return new PivotBean(source);
        }

        @Override
        public PivotBean[] newArray(int size) {
            return new PivotBean[size];
        }
    };
}
