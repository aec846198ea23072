/*
 * Represents one member slot in a group-buy, linking a user id and user object to the group
 * through group_purchasing_id. Two client-side flags, isLeader and isPlaceholder, mark the leader
 * and empty slots. Unlike GroupBean, the no-arg constructor leaves both flags false, so
 * placeholder slots must be flagged explicitly. Every setter returns this for chaining, and the
 * Parcelable write order must match the read order in the Parcel constructor.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMemberBean implements Parcelable {
    private int users_id;
    private int group_purchasing_id;
    private User users;

    private boolean isLeader;/*是否是团长*/
    private boolean isPlaceholder;/*是否占位*/

    public boolean isLeader() {
        return isLeader;
    }

    public GroupMemberBean setLeader(boolean leader) {
        isLeader = leader;
        return this;
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    public GroupMemberBean setPlaceholder(boolean placeholder) {
        isPlaceholder = placeholder;
        return this;
    }

    public int getUsers_id() {
        return users_id;
    }

    public GroupMemberBean setUsers_id(int users_id) {
        this.users_id = users_id;
        return this;
    }

    public int getGroup_purchasing_id() {
        return group_purchasing_id;
    }

    public GroupMemberBean setGroup_purchasing_id(int group_purchasing_id) {
        this.group_purchasing_id = group_purchasing_id;
        return this;
    }

    public User getUsers() {
        return users;
    }

    public GroupMemberBean setUsers(User users) {
        this.users = users;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.users_id);
        dest.writeInt(this.group_purchasing_id);
        dest.writeParcelable(this.users, flags);
        dest.writeByte(this.isLeader ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPlaceholder ? (byte) 1 : (byte) 0);
    }

    public GroupMemberBean() {
    }

    protected GroupMemberBean(Parcel in) {
        this.users_id = in.readInt();
        this.group_purchasing_id = in.readInt();
        this.users = in.readParcelable(User.class.getClassLoader());
        this.isLeader = in.readByte() != 0;
        this.isPlaceholder = in.readByte() != 0;
    }

    public static final Creator<GroupMemberBean> CREATOR = new Creator<GroupMemberBean>() {
        @Override
        public GroupMemberBean createFromParcel(Parcel source) {
            return new GroupMemberBean(source);
        }

        @Override
        public GroupMemberBean[] newArray(int size) {
            return new GroupMemberBean[size];
        }
    };
}
