/*
 * Holds a record of an id and four strings (title, slogan, qrcode and avatar), with setters that
 * return this for chaining. It is Parcelable: writeToParcel writes the five fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in the
 * same order.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HelperInfoBean implements Parcelable {

    private int id;
    private String title;
    private String slogan;
    private String qrcode;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public HelperInfoBean setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public int getId() {
        return id;
    }

    public HelperInfoBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public HelperInfoBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSlogan() {
        return slogan;
    }

    public HelperInfoBean setSlogan(String slogan) {
        this.slogan = slogan;
        return this;
    }

    public String getQrcode() {
        return qrcode;
    }

    public HelperInfoBean setQrcode(String qrcode) {
        this.qrcode = qrcode;
        return this;
    }

    public HelperInfoBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int id goes first and the four strings follow. Reading must mirror this sequence, so
        // a new field has to be added at the same position in both methods.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.slogan);
        dest.writeString(this.qrcode);
        dest.writeString(this.avatar);
    }

    protected HelperInfoBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.slogan = in.readString();
        this.qrcode = in.readString();
        this.avatar = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances and arrays from a
     * Parcel. newArray only allocates the array and leaves each slot null.
     */
    public static final Creator<HelperInfoBean> CREATOR = new Creator<HelperInfoBean>() {
        @Override
        public HelperInfoBean createFromParcel(Parcel source) {
            return new HelperInfoBean(source);
        }

        @Override
        public HelperInfoBean[] newArray(int size) {
            return new HelperInfoBean[size];
        }
    };
}
