/*
 * Holds an icon or tag record whose setters return this, so a caller can chain setType and
 * setIcon_name when building one by hand. id has no getter or setter here and is only carried
 * through the Parcel round trip.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An icon or tag: type tells the kind, icon_name the label and full_path the image.
 */
public class IconBean implements Parcelable {

    private int id;
    private int type;
    private String icon_name;
    private String full_path;

    public int getType() {
        return type;
    }

    /**
     * Returns this for chaining, e.g. new IconBean().setType(1).setIcon_name("x").
     */
    public IconBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public IconBean setIcon_name(String icon_name) {
        this.icon_name = icon_name;
        return this;
    }

    public String getFull_path() {
        return full_path;
    }

    /**
     * The no-argument constructor is the one used when building an instance with the chained
     * setters.
     */
    public IconBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as id, type, icon_name, full_path, and the Parcel constructor must
        // read them back in exactly this order.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.icon_name);
        dest.writeString(this.full_path);
    }

    protected IconBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.icon_name = in.readString();
        this.full_path = in.readString();
    }

    public static final Creator<IconBean> CREATOR = new Creator<IconBean>() {
        @Override
        public IconBean createFromParcel(Parcel source) {
            return new IconBean(source);
        }

        @Override
        public IconBean[] newArray(int size) {
            return new IconBean[size];
        }
    };
}
