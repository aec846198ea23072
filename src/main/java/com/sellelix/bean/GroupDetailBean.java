/*
 * Holds the detail view of one group-buy: the group's counts and end time, the leading user, the
 * linked order and the member list. Unlike the neighbouring beans it is not Parcelable, so it
 * cannot travel through a Parcel. Every setter returns this for chaining.
 */
package com.sellelix.bean;

import java.util.List;

/**
 * 拼团详情
 */
public class GroupDetailBean {

    private int id, order_id; //订单ID
    private int users_id; //users_id
    private int person_num; //人数
    private long end_time; //结束时间
    private int member_count; //成员人数
    private User users;
    private OrderBean order;
    /**
     * May be null when unset, so callers must check it before iterating. getMember returns the
     * stored list itself, so changes made through the returned list also change this object.
     */
    private List<GroupMemberBean> member;

    public int getId() {
        return id;
    }

    public GroupDetailBean setId(int id) {
        this.id = id;
        return this;
    }

    public int getUsers_id() {
        return users_id;
    }

    public GroupDetailBean setUsers_id(int users_id) {
        this.users_id = users_id;
        return this;
    }

    public int getPerson_num() {
        return person_num;
    }

    public GroupDetailBean setPerson_num(int person_num) {
        this.person_num = person_num;
        return this;
    }

    public long getEnd_time() {
        return end_time;
    }

    public GroupDetailBean setEnd_time(long end_time) {
        this.end_time = end_time;
        return this;
    }

    public int getOrder_id() {
        return order_id;
    }

    public GroupDetailBean setOrder_id(int order_id) {
        this.order_id = order_id;
        return this;
    }

    public int getMember_count() {
        return member_count;
    }

    public GroupDetailBean setMember_count(int member_count) {
        this.member_count = member_count;
        return this;
    }

    public User getUsers() {
        return users;
    }

    public GroupDetailBean setUsers(User users) {
        this.users = users;
        return this;
    }

    public List<GroupMemberBean> getMember() {
        return member;
    }

    public GroupDetailBean setMember(List<GroupMemberBean> member) {
        this.member = member;
        return this;
    }

    public OrderBean getOrder() {
        return order;
    }

    public GroupDetailBean setOrder(OrderBean order) {
        this.order = order;
        return this;
    }
}
