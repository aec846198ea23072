/*
 * Extends a cart goods entry with display state (a check flag, shop name, title flag, list id and
 * first flag) and keeps that state when the entry is parcelled. writeToParcel appends these fields
 * after the superclass's data, and the Parcel constructor reads them after super(in). Both sides
 * must therefore keep the same order.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarExt extends CartGoodsBean {

    protected boolean isCheck;
    protected String shop_name;
    private boolean isTitle;
    private int listId;
    private boolean isFirst;

    public boolean isFirst() {
        return isFirst;
    }

    public CarExt setFirst(boolean first) {
        isFirst = first;
        return this;
    }

    public int getListId() {
        return listId;
    }

    public CarExt setListId(int listId) {
        this.listId = listId;
        return this;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public CarExt setTitle(boolean title) {
        isTitle = title;
        return this;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public CarExt setCheck(boolean check) {
        isCheck = check;
        return this;
    }

    public String getShop_name() {
        return shop_name;
    }

    public CarExt setShop_name(String shop_name) {
        this.shop_name = shop_name;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields go first; moving this call below the extra fields would make the
        // reader take them as the superclass's data.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.shop_name);
        dest.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
        dest.writeInt(this.listId);
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
    }

    public CarExt() {
    }

    protected CarExt(Parcel in) {
        super(in);
        this.isCheck = in.readByte() != 0;
        this.shop_name = in.readString();
        this.isTitle = in.readByte() != 0;
        this.listId = in.readInt();
        this.isFirst = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Its own CREATOR makes rebuilding give a CarExt rather than a CartGoodsBean; CartBean relies
     * on it when reading its cart_goods list.
     */
    public static final Parcelable.Creator<CarExt> CREATOR = new Parcelable.Creator<CarExt>() {
        @Override
        public CarExt createFromParcel(Parcel source) {
            return new CarExt(source);
        }

        @Override
        public CarExt[] newArray(int size) {
            return new CarExt[size];
        }
    };
}
