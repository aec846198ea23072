/*
 * Carries one brand with its icon and a checked flag and passes it through Parcel; checked is
 * local selection state set by the chainable setChecked, and it travels in the parcel just like
 * the other fields.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandBean implements Parcelable {

    private int id;
    private String brand_name;
    private int icon_id;
    private IconBean icon;
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns this so the call can be chained.
     */
    public BrandBean setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public IconBean getIcon() {
        return icon;
    }

    public void setIcon(IconBean icon) {
        this.icon = icon;
    }


    public BrandBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.brand_name);
        dest.writeInt(this.icon_id);
        dest.writeParcelable(this.icon, flags);
        // checked is stored as a single byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; icon comes back null if it was
     * written as null.
     */
    protected BrandBean(Parcel in) {
        this.id = in.readInt();
        this.brand_name = in.readString();
        this.icon_id = in.readInt();
        this.icon = in.readParcelable(IconBean.class.getClassLoader());
        this.checked = in.readByte() != 0;
    }

    public static final Creator<BrandBean> CREATOR = new Creator<BrandBean>() {
        @Override
        public BrandBean createFromParcel(Parcel source) {
            return new BrandBean(source);
        }

        @Override
        public BrandBean[] newArray(int size) {
            return new BrandBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are stored.
        return 0;
    }
}
