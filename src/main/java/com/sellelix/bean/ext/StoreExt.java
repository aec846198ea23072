/*
 * Groups one shop's part of an order as a Parcelable: shop id and name, a message, a delivery time
 * string, three double amounts and the Goods items in it. Setters return this for chaining. The
 * Goods list is parcelled item by item through the Goods class's own Parcelable code, so its
 * CREATOR and writeToParcel must stay in step.
 */
package com.sellelix.bean.ext;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellelix.bean.Goods;

import java.util.List;

public class StoreExt implements Parcelable {
    private int    shopId;
    private String shopName;
    private String message;
    private String deliverTime;
    /**
     * The three amounts are doubles and default to 0.0 when not set; no arithmetic is done on them
     * here.
     */
    private double coupon;
    private double reduction;
    private double freight;
    private List<Goods> goodsList;

    public int getShopId() {
        return shopId;
    }

    public StoreExt setShopId(int shopId) {
        this.shopId = shopId;
        return this;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public StoreExt setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
        return this;
    }

    public String getShopName() {
        return shopName;
    }

    public StoreExt setShopName(String shopName) {
        this.shopName = shopName;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public StoreExt setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public StoreExt setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
        return this;
    }

    public double getCoupon() {
        return coupon;
    }

    public StoreExt setCoupon(double coupon) {
        this.coupon = coupon;
        return this;
    }

    public double getReduction() {
        return reduction;
    }

    public StoreExt setReduction(double reduction) {
        this.reduction = reduction;
        return this;
    }

    public double getFreight() {
        return freight;
    }

    public StoreExt setFreight(double freight) {
        this.freight = freight;
        return this;
    }

    public StoreExt() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * shopId is written after the three doubles rather than first, and the Parcel constructor
     * reads it at that same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopName);
        dest.writeString(this.message);
        dest.writeString(this.deliverTime);
        dest.writeDouble(this.coupon);
        dest.writeDouble(this.reduction);
        dest.writeDouble(this.freight);
        dest.writeInt(this.shopId);
        // A null list is written as -1 and read back as null. Each non-null item is written
        // through Goods.writeToParcel.
        dest.writeTypedList(this.goodsList);
    }

    protected StoreExt(Parcel in) {
        this.shopName = in.readString();
        this.message = in.readString();
        this.deliverTime = in.readString();
        this.coupon = in.readDouble();
        this.reduction = in.readDouble();
        this.freight = in.readDouble();
        this.shopId = in.readInt();
        // Uses Goods.CREATOR to rebuild each item, so the result is a new ArrayList, not the list
        // that was written.
        this.goodsList = in.createTypedArrayList(Goods.CREATOR);
    }

    public static final Parcelable.Creator<StoreExt> CREATOR = new Parcelable.Creator<StoreExt>() {
        @Override
        public StoreExt createFromParcel(Parcel source) {
            return new StoreExt(source);
        }

        @Override
        public StoreExt[] newArray(int size) {
            return new StoreExt[size];
        }
    };
}
