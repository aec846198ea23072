/*
 * Describes one ranking entry: user id and names, a total amount string, an int total, a ranking
 * position, prize and header strings, and two boolean flags. getLevelIcon and getLevelColor turn
 * the ranking into display values. The class is Parcelable, writeToParcel and the Parcel
 * constructor share one field order, and booleans are encoded as single bytes. Setters for the
 * display fields return this, while those for id, user_name, total_amount and total return void.
 */
package com.sellelix.bean;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.sellelix.R;

public class HelperWeekTopBean implements Parcelable {

    private int id;
    private String user_name;
    private String total_amount;
    private int total;

    /**
     * The ranking drives getLevelIcon and getLevelColor, which compare it only against 1, 2 and 3.
     */
    private int ranking;
    /**
     * is_this_user and self are separate flags, each parcelled as its own byte, and nothing in
     * this class keeps them in step.
     */
    private boolean is_this_user;
    private String prize;
    private String header;
    private String nick_name;

    private boolean self;

    /**
     * Rankings 1, 2 and 3 get level icons 3, 2 and 1. Any other ranking returns 0, which Android
     * treats as no resource.
     */
    public int getLevelIcon() {
        if (ranking == 1)
            return R.mipmap.ic_helper_level_3;
        if (ranking == 2)
            return R.mipmap.ic_helper_level_2;
        if (ranking == 3)
            return R.mipmap.ic_helper_level_1;
        return 0;
    }

    /**
     * The first line assigns the same string on both branches, and ranking 2 maps to that string
     * too, so every ranking except 3 yields that one color. Only ranking 3 switches to the second
     * string. Color.parseColor accepts both the 6-digit "#RRGGBB" form, which it treats as fully
     * opaque, and the 8-digit "#AARRGGBB" form.
     */
    public int getLevelColor() {
        String color = ranking == 1 ? "#E07900" : "#E07900";
        color = ranking == 2 ? "#E07900" : color;
        color = ranking == 3 ? "#FFEA4B1B" : color;
        return Color.parseColor(color);
    }

    public boolean isSelf() {
        return self;
    }

    public HelperWeekTopBean setSelf(boolean self) {
        this.self = self;
        return this;
    }

    public String getNick_name() {
        return nick_name;
    }

    public HelperWeekTopBean setNick_name(String nick_name) {
        this.nick_name = nick_name;
        return this;
    }

    public String getHeader() {
        return header;
    }

    public HelperWeekTopBean setHeader(String header) {
        this.header = header;
        return this;
    }

    public boolean isIs_this_user() {
        return is_this_user;
    }

    public HelperWeekTopBean setIs_this_user(boolean is_this_user) {
        this.is_this_user = is_this_user;
        return this;
    }

    public String getPrize() {
        return prize;
    }

    public HelperWeekTopBean setPrize(String prize) {
        this.prize = prize;
        return this;
    }

    public int getRanking() {
        return ranking;
    }

    public HelperWeekTopBean setRanking(int ranking) {
        this.ranking = ranking;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.user_name);
        dest.writeString(this.total_amount);
        dest.writeInt(this.total);
        dest.writeInt(this.ranking);
        // The flag is stored as byte 1 or 0, and the constructor reads any non-zero byte back as
        // true.
        dest.writeByte(this.is_this_user ? (byte) 1 : (byte) 0);
        dest.writeString(this.prize);
        dest.writeString(this.header);
        dest.writeString(this.nick_name);
        dest.writeByte(this.self ? (byte) 1 : (byte) 0);
    }

    public HelperWeekTopBean() {

    }

    /**
     * Reads the ten fields in the exact order writeToParcel writes them, including the byte flags
     * at positions six and ten. A mismatch would shift every later value.
     */
    protected HelperWeekTopBean(Parcel in) {
        this.id = in.readInt();
        this.user_name = in.readString();
        this.total_amount = in.readString();
        this.total = in.readInt();
        this.ranking = in.readInt();
        this.is_this_user = in.readByte() != 0;
        this.prize = in.readString();
        this.header = in.readString();
        this.nick_name = in.readString();
        this.self = in.readByte() != 0;
    }

    public static final Creator<HelperWeekTopBean> CREATOR = new Creator<HelperWeekTopBean>() {
        @Override
        public HelperWeekTopBean createFromParcel(Parcel source) {
            return new HelperWeekTopBean(source);
        }

        @Override
        public HelperWeekTopBean[] newArray(int size) {
            return new HelperWeekTopBean[size];
        }
    };
}
