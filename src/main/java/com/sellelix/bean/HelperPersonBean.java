/*
 * Carries two values, an int sex code and an age held as a string. It is Parcelable, and
 * writeToParcel and the Parcel constructor both handle sex before age.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HelperPersonBean implements Parcelable {

    /**
     * Any int is stored and parcelled unchanged, and no value range is checked.
     */
    private int sex;
    private String age;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sex);
        dest.writeString(this.age);
    }

    public HelperPersonBean() {
    }

    protected HelperPersonBean(Parcel in) {
        this.sex = in.readInt();
        this.age = in.readString();
    }

    public static final Creator<HelperPersonBean> CREATOR = new Creator<HelperPersonBean>() {
        @Override
        public HelperPersonBean createFromParcel(Parcel source) {
            return new HelperPersonBean(source);
        }

        @Override
        public HelperPersonBean[] newArray(int size) {
            return new HelperPersonBean[size];
        }
    };
}
