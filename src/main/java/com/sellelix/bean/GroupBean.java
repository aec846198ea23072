/*
 * Describes one group-buy session: its id, the leading user, the required headcount, the current
 * member count and the end time. The no-arg constructor marks each new instance as a placeholder.
 * Instances rebuilt from a Parcel take the flag from the parcelled data instead. getEndTimeStr
 * turns end_time into a countdown-style label. Every setter returns this for chaining.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import ink.itwo.common.util.DateUtil;

/**
 * 拼团
 */
public class GroupBean implements Parcelable {

    private int id; // 拼团id
    private int users_id;
    private int person_num; // 拼团人数
    /**
     * Passed straight to the formatter in getEndTimeStr; nothing here subtracts the current time
     * from it.
     */
    private long  end_time; // 结束时间
    private int member_count; // 拼团成员数量

    private User users;
    //是否显示团长信息
    private int show_group_info;
    /**
     * True for objects made by the no-arg constructor until setPlaceholder(false) clears it.
     */
    private boolean isPlaceholder;

    public GroupBean() {
        isPlaceholder = true;/*占位*/
    }

    /**
     * Formats end_time with the pattern HH:mm:ss after the 距结束 prefix. Only the hour, minute and
     * second fields appear, so any day part of the value is not shown.
     */
    public String getEndTimeStr(){
       return "距结束 "+DateUtil.format(end_time,"HH:mm:ss");
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    public GroupBean setPlaceholder(boolean placeholder) {
        isPlaceholder = placeholder;
        return this;
    }

    public int getId() {
        return id;
    }

    public GroupBean setId(int id) {
        this.id = id;
        return this;
    }

    public int getUsers_id() {
        return users_id;
    }

    public GroupBean setUsers_id(int users_id) {
        this.users_id = users_id;
        return this;
    }

    public int getPerson_num() {
        return person_num;
    }

    public GroupBean setPerson_num(int person_num) {
        this.person_num = person_num;
        return this;
    }

    public long getEnd_time() {
        return end_time;
    }

    public GroupBean setEnd_time(long end_time) {
        this.end_time = end_time;
        return this;
    }

    public int getMember_count() {
        return member_count;
    }

    public GroupBean setMember_count(int member_count) {
        this.member_count = member_count;
        return this;
    }

    public User getUsers() {
        return users;
    }

    public GroupBean setUsers(User users) {
        this.users = users;
        return this;
    }

    public int getShow_group_info() {
        return show_group_info;
    }

    public GroupBean setShow_group_info(int show_group_info) {
        this.show_group_info = show_group_info;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.users_id);
        dest.writeInt(this.person_num);
        dest.writeLong(this.end_time);
        dest.writeInt(this.member_count);
        dest.writeParcelable(this.users, flags);
        dest.writeInt(this.show_group_info);
        dest.writeByte(this.isPlaceholder ? (byte) 1 : (byte) 0);
    }

    /**
     * Does not run the no-arg constructor, so isPlaceholder comes only from the parcelled byte.
     */
    protected GroupBean(Parcel in) {
        this.id = in.readInt();
        this.users_id = in.readInt();
        this.person_num = in.readInt();
        this.end_time = in.readLong();
        this.member_count = in.readInt();
        this.users = in.readParcelable(User.class.getClassLoader());
        this.show_group_info = in.readInt();
        this.isPlaceholder = in.readByte() != 0;
    }

    public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel source) {
            return new GroupBean(source);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };
}
