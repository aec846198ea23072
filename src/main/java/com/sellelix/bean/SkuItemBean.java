/*
 * Pairs a spec name with one chosen value and parcels both strings, so a selected spec can be
 * passed in a Bundle or Intent.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One spec value of a SKU, e.g. spec_name "颜色" with spec_value_name "红色".
 */
public class SkuItemBean implements Parcelable {

    private String spec_name;
    private String spec_value_name;

    public String getSpec_name() {
        return spec_name;
    }

    public String getSpec_value_name() {
        return spec_value_name;
    }

    public SkuItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name then value are written and read in the same order; swapping the order on one side
        // only would swap the two fields on the other.
        dest.writeString(this.spec_name);
        dest.writeString(this.spec_value_name);
    }

    protected SkuItemBean(Parcel in) {
        this.spec_name = in.readString();
        this.spec_value_name = in.readString();
    }

    public static final Creator<SkuItemBean> CREATOR = new Creator<SkuItemBean>() {
        @Override
        public SkuItemBean createFromParcel(Parcel source) {
            return new SkuItemBean(source);
        }

        @Override
        public SkuItemBean[] newArray(int size) {
            return new SkuItemBean[size];
        }
    };
}
