/*
 * Pairs an int id with a shop_logo string and is Parcelable. writeToParcel writes id then
 * shop_logo, and the protected constructor reached through CREATOR reads them back in that order,
 * so both methods must change together if a field is added.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LogoBean implements Parcelable {
    private int id;
    private String shop_logo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.shop_logo);
    }

    public LogoBean() {
    }

    protected LogoBean(Parcel in) {
        this.id = in.readInt();
        this.shop_logo = in.readString();
    }

    public static final Creator<LogoBean> CREATOR = new Creator<LogoBean>() {
        @Override
        public LogoBean createFromParcel(Parcel source) {
            return new LogoBean(source);
        }

        @Override
        public LogoBean[] newArray(int size) {
            return new LogoBean[size];
        }
    };
}
