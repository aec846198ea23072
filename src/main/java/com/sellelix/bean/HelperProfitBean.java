/*
 * Pairs a creation time with a total, both kept as strings exactly as set, and parcels them in the
 * order create_time then total. No parsing or formatting happens here, so callers that need a date
 * or a number must convert the text themselves.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HelperProfitBean implements Parcelable {

    private String create_time;
    private String total;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.create_time);
        dest.writeString(this.total);
    }

    public HelperProfitBean() {
    }

    /**
     * Reads create_time before total to mirror writeToParcel. Because both are strings, swapping
     * the order on either side would exchange the two values without any error.
     */
    protected HelperProfitBean(Parcel in) {
        this.create_time = in.readString();
        this.total = in.readString();
    }

    public static final Creator<HelperProfitBean> CREATOR = new Creator<HelperProfitBean>() {
        @Override
        public HelperProfitBean createFromParcel(Parcel source) {
            return new HelperProfitBean(source);
        }

        @Override
        public HelperProfitBean[] newArray(int size) {
            return new HelperProfitBean[size];
        }
    };
}
