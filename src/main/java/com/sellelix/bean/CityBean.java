/*
 * Represents one node of a region tree: each region holds its id, its name and a list of child
 * regions of the same type, so a province contains cities, which contain districts. The whole
 * subtree is parcelled recursively through writeTypedList and CREATOR.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A region (province, city or district) with its child regions, as in assets/area.json and
 * api/address/regions.
 */
public class CityBean implements Parcelable {

    private int region_id;
    private String region_name;
    private List<CityBean> city_or_district;

    public int getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public List<CityBean> getCity_or_district() {
        return city_or_district;
    }

    public CityBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.region_id);
        dest.writeString(this.region_name);
        // writeTypedList writes each child with its own writeToParcel, so the whole subtree goes
        // into the parcel; a null list is written as a count of -1.
        dest.writeTypedList(this.city_or_district);
    }

    protected CityBean(Parcel in) {
        this.region_id = in.readInt();
        this.region_name = in.readString();
        // Each child is rebuilt through this same CREATOR, mirroring the write, and a -1 count
        // gives back a null list.
        this.city_or_district = in.createTypedArrayList(CityBean.CREATOR);
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
