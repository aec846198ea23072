/*
 * Holds a delivery address read from the server and passed between screens as a Parcelable, with
 * its three CityBean regions parcelled as nested objects. The display getters build strings from
 * the fields and treat a null part as empty, so none of them puts the text "null" into its result.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address. The county and name texts are joined here for display.
 */
public class AddressBean implements Parcelable {

    private int id;
    private String name;
    private String tel;
    private String address;
    /**
     * id and is_default have no setters; in this class only the Parcel constructor writes them.
     */
    private int is_default;
    private CityBean province;
    private CityBean city;
    private CityBean district;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_default() {
        return is_default;
    }

    public CityBean getProvince() {
        return province;
    }

    public void setProvince(CityBean province) {
        this.province = province;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public CityBean getDistrict() {
        return district;
    }

    public void setDistrict(CityBean district) {
        this.district = district;
    }

    /**
     * Province, city and district names joined, e.g. "广东省深圳市南山区"; a missing region is skipped.
     */
    public String getCountyStr() {
        // With only province "A" and district "C" set, the loop appends "A" then "C" and returns
        // "AC", with no separator.
        StringBuilder sb = new StringBuilder();
        // Regions are visited in the fixed order province, city, district, so the text follows the
        // region hierarchy whatever order they were set in.
        for (CityBean bean : new CityBean[]{province, city, district}) {
            if (bean != null && bean.getRegion_name() != null) {
                sb.append(bean.getRegion_name());
            }
        }
        return sb.toString();
    }

    /**
     * The full address: regions followed by the detailed address.
     */
    public String getCountyStr2() {
        // A null detail address adds nothing, so with no regions and no address the result is the
        // empty string.
        return getCountyStr() + (address == null ? "" : address);
    }

    public String getNameAndMobile() {
        // Two spaces separate name and phone; with both null the result is just those two spaces.
        return (name == null ? "" : name) + "  " + (tel == null ? "" : tel);
    }

    public String getNameAndMobile2() {
        // The fixed label is prefixed to the same text getNameAndMobile builds, so both getters
        // change together.
        return "收货人：" + getNameAndMobile();
    }

    public AddressBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor field for field; a new
        // field goes at the same position in both, or every later field reads the wrong bytes.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.tel);
        dest.writeString(this.address);
        dest.writeInt(this.is_default);
        // writeParcelable records null as a marker, so a missing region comes back as null on the
        // other side.
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.district, flags);
    }

    protected AddressBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.tel = in.readString();
        this.address = in.readString();
        this.is_default = in.readInt();
        // CityBean's class loader is the one used to find the region class when each nested region
        // is rebuilt.
        this.province = in.readParcelable(CityBean.class.getClassLoader());
        this.city = in.readParcelable(CityBean.class.getClassLoader());
        this.district = in.readParcelable(CityBean.class.getClassLoader());
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR field by name to rebuild instances and
     * arrays.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
