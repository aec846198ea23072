/*
 * Holds one fan entry: user_name, header, tel and create_time as strings, plus an int sex code.
 * Every setter returns this for chaining. The parcel order differs from the declaration order:
 * user_name, header, sex, tel, create_time. The Parcel constructor reads that exact sequence.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HelperFansBean implements Parcelable {
    /**
     * create_time is stored as received text and is not parsed into a date here.
     */
    private String user_name, header, tel, create_time;
    private int sex; // 性别

    public String getUser_name() {
        return user_name;
    }

    public HelperFansBean setUser_name(String user_name) {
        this.user_name = user_name;
        return this;
    }

    public String getHeader() {
        return header;
    }

    public HelperFansBean setHeader(String header) {
        this.header = header;
        return this;
    }

    public int getSex() {
        return sex;
    }

    public HelperFansBean setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public String getTel() {
        return tel;
    }

    public HelperFansBean setTel(String tel) {
        this.tel = tel;
        return this;
    }

    public String getCreate_time() {
        return create_time;
    }

    public HelperFansBean setCreate_time(String create_time) {
        this.create_time = create_time;
        return this;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_name);
        dest.writeString(this.header);
        dest.writeInt(this.sex);
        dest.writeString(this.tel);
        dest.writeString(this.create_time);
    }

    public HelperFansBean() {
    }

    protected HelperFansBean(Parcel in) {
        this.user_name = in.readString();
        this.header = in.readString();
        this.sex = in.readInt();
        this.tel = in.readString();
        this.create_time = in.readString();
    }

    public static final Creator<HelperFansBean> CREATOR = new Creator<HelperFansBean>() {
        @Override
        public HelperFansBean createFromParcel(Parcel source) {
            return new HelperFansBean(source);
        }

        @Override
        public HelperFansBean[] newArray(int size) {
            return new HelperFansBean[size];
        }
    };
}
