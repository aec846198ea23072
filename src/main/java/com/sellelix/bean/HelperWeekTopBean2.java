/*
 * Wraps a ranking list of HelperWeekTopBean together with one separate HelperWeekTopBean in
 * users_ranking_info, and parcels both. The list uses writeTypedList and createTypedArrayList,
 * which store no class name per item and rebuild each entry through HelperWeekTopBean.CREATOR. The
 * single entry uses writeParcelable and readParcelable, which write its class name and resolve it
 * with HelperWeekTopBean's class loader.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HelperWeekTopBean2 implements Parcelable {

    private List<HelperWeekTopBean> list;
    private HelperWeekTopBean users_ranking_info;

    public List<HelperWeekTopBean> getList() {
        return list;
    }

    public HelperWeekTopBean2 setList(List<HelperWeekTopBean> list) {
        this.list = list;
        return this;
    }

    public HelperWeekTopBean getUsers_ranking_info() {
        return users_ranking_info;
    }

    public HelperWeekTopBean2 setUsers_ranking_info(HelperWeekTopBean users_ranking_info) {
        this.users_ranking_info = users_ranking_info;
        return this;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list must be written first because the constructor reads it first. A null list is
        // written as a length of -1 and read back as null rather than as an empty list.
        dest.writeTypedList(this.list);
        dest.writeParcelable(this.users_ranking_info, flags);
    }

    public HelperWeekTopBean2() {
    }

    protected HelperWeekTopBean2(Parcel in) {
        this.list = in.createTypedArrayList(HelperWeekTopBean.CREATOR);
        this.users_ranking_info = in.readParcelable(HelperWeekTopBean.class.getClassLoader());
    }

    public static final Creator<HelperWeekTopBean2> CREATOR = new Creator<HelperWeekTopBean2>() {
        @Override
        public HelperWeekTopBean2 createFromParcel(Parcel source) {
            return new HelperWeekTopBean2(source);
        }

        @Override
        public HelperWeekTopBean2[] newArray(int size) {
            return new HelperWeekTopBean2[size];
        }
    };
}
