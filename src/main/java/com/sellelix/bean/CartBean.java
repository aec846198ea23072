/*
 * Groups one shop's cart entries under the shop's name, id and logo, and passes the group through
 * Parcel. Its cart_goods list holds CarExt items, so each item's check, title and first flags
 * travel with the group.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CartBean implements Parcelable {

    private String shop_name;
    private int id;
    private int logo_id;
    private LogoBean logo;
    private List<CarExt> cart_goods;

    public String getShop_name() {
        return shop_name;
    }

    public CartBean setShop_name(String shop_name) {
        this.shop_name = shop_name;
        return this;
    }

    public int getId() {
        return id;
    }

    public CartBean setId(int id) {
        this.id = id;
        return this;
    }

    public int getLogo_id() {
        return logo_id;
    }

    public CartBean setLogo_id(int logo_id) {
        this.logo_id = logo_id;
        return this;
    }

    public LogoBean getLogo() {
        return logo;
    }

    public CartBean setLogo(LogoBean logo) {
        this.logo = logo;
        return this;
    }

    public List<CarExt> getCart_goods() {
        return cart_goods;
    }

    public CartBean setCart_goods(List<CarExt> cart_goods) {
        this.cart_goods = cart_goods;
        return this;
    }


    public CartBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shop_name);
        dest.writeInt(this.id);
        dest.writeInt(this.logo_id);
        dest.writeParcelable(this.logo, flags);
        // A null cart_goods list is written as a null marker and read back as null, not as an
        // empty list.
        dest.writeTypedList(this.cart_goods);
    }

    /**
     * Reads in the order writeToParcel wrote: name, id, logo id, logo, then the goods list.
     */
    protected CartBean(Parcel in) {
        this.shop_name = in.readString();
        this.id = in.readInt();
        this.logo_id = in.readInt();
        this.logo = in.readParcelable(LogoBean.class.getClassLoader());
        // CarExt.CREATOR must be used because writeTypedList stores no class names; the superclass
        // creator would build plain entries and leave the CarExt fields unread.
        this.cart_goods = in.createTypedArrayList(CarExt.CREATOR);
    }

    public static final Creator<CartBean> CREATOR = new Creator<CartBean>() {
        @Override
        public CartBean createFromParcel(Parcel source) {
            return new CartBean(source);
        }

        @Override
        public CartBean[] newArray(int size) {
            return new CartBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
