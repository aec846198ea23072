/*
 * Names one express delivery company by id and name; it is parcelled as the name followed by the
 * id.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ExpressCompanyBean implements Parcelable {

    private String company_name;
    private int id;

    public String getCompany_name() {
        // Returns an empty string for a null or empty name, so callers can display or concatenate
        // it without a null check.
        if(TextUtils.isEmpty(company_name))return "";
        return company_name;
    }

    public ExpressCompanyBean setCompany_name(String company_name) {
        this.company_name = company_name;
        return this;
    }

    public int getId() {
        return id;
    }

    public ExpressCompanyBean setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw field rather than the getter, so a null name comes back as null after the
        // round trip.
        dest.writeString(this.company_name);
        dest.writeInt(this.id);
    }

    public ExpressCompanyBean() {
    }

    protected ExpressCompanyBean(Parcel in) {
        this.company_name = in.readString();
        this.id = in.readInt();
    }

    public static final Creator<ExpressCompanyBean> CREATOR = new Creator<ExpressCompanyBean>() {
        @Override
        public ExpressCompanyBean createFromParcel(Parcel source) {
            return new ExpressCompanyBean(source);
        }

        @Override
        public ExpressCompanyBean[] newArray(int size) {
            return new ExpressCompanyBean[size];
        }
    };
}
