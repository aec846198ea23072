/*
 * Holds one points-history entry and carries it between Android components as a Parcelable.
 * writeToParcel writes score, type, remark and time, and the Parcel constructor, called through
 * CREATOR, reads them back in that same order. getScoreNumStr combines the unsigned amount and the
 * type flag into a signed display string.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PointsDetailBean implements Parcelable {

    private int score_num;
    private int type;
    private String remark;
    private String create_time;

    /**
     * Only type 0 gives a minus sign, and every other type value, not just 1, gives a plus. For
     * example, score_num 20 with type 0 yields "-20", and with type 1 it yields "+20".
     */
    public String getScoreNumStr() {
        return (type == 0 ? "-" : "+") + String.valueOf(score_num);
    }

    public int getScore_num() {
        return score_num;
    }

    public void setScore_num(int score_num) {
        this.score_num = score_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.score_num);
        dest.writeInt(this.type);
        dest.writeString(this.remark);
        dest.writeString(this.create_time);
    }

    public PointsDetailBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, or the ints and strings land in the
     * wrong fields.
     */
    protected PointsDetailBean(Parcel in) {
        this.score_num = in.readInt();
        this.type = in.readInt();
        this.remark = in.readString();
        this.create_time = in.readString();
    }

    public static final Creator<PointsDetailBean> CREATOR = new Creator<PointsDetailBean>() {
        @Override
        public PointsDetailBean createFromParcel(Parcel source) {
            return new PointsDetailBean(source);
        }

        @Override
        public PointsDetailBean[] newArray(int size) {
            return new PointsDetailBean[size];
        }
    };
}
