/*
 * Holds a shop's id, name and logo, the logo both as a logo_id number and as a nested ImageBean,
 * and passes it between Android components as a Parcelable. Every setter returns this for
 * chaining. RefundBean embeds a ShopBean through writeParcelable.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopBean implements Parcelable {

    private int id;
    private String shop_name;
    /**
     * The logo image's id. logo holds the image object itself, and the two are parceled
     * separately.
     */
    private int logo_id;
    private ImageBean logo;

    public int getId() {
        return id;
    }

    public ShopBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getShop_name() {
        return shop_name;
    }

    public ShopBean setShop_name(String shop_name) {
        this.shop_name = shop_name;
        return this;
    }

    public int getLogo_id() {
        return logo_id;
    }

    public ShopBean setLogo_id(int logo_id) {
        this.logo_id = logo_id;
        return this;
    }

    public ImageBean getLogo() {
        return logo;
    }

    public ShopBean setLogo(ImageBean logo) {
        this.logo = logo;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.shop_name);
        dest.writeInt(this.logo_id);
        dest.writeParcelable(this.logo, flags);
    }

    public ShopBean() {
    }

    protected ShopBean(Parcel in) {
        this.id = in.readInt();
        this.shop_name = in.readString();
        this.logo_id = in.readInt();
        // The logo is read last with ImageBean's class loader, matching its place at the end of
        // writeToParcel.
        this.logo = in.readParcelable(ImageBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopBean> CREATOR = new Parcelable.Creator<ShopBean>() {
        @Override
        public ShopBean createFromParcel(Parcel source) {
            return new ShopBean(source);
        }

        @Override
        public ShopBean[] newArray(int size) {
            return new ShopBean[size];
        }
    };
}
