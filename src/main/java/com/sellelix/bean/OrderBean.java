/*
 * Represents one order: money amounts, a numeric status, creation and event times, a post number,
 * address, goods list, shop, and group-purchase maps. It crosses component boundaries as a
 * Parcelable, with writeToParcel and the protected Parcel constructor sharing one field sequence
 * that differs from the declaration order. Display helpers derive text from the fields: a status
 * label and colour, payment countdown minutes from created_at and pay_overdue_time, an
 * order-number label and a postage label. toMap builds a small parameter map from order_id and
 * pay_type. Most setters return the bean for chaining, but a few return void.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sellelix.util.StringUtil;

import ink.itwo.common.util.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OrderBean implements Parcelable {

    private int id;
    private int pay_id;
    private String user_id;
    private String order_no;
    private double total_money;
    private double true_money;
    private int shop_id;
    private int status;
    private String created_at;
    private String create_time;
    /**
     * Treated as seconds since the epoch: the countdown helpers multiply it by 1000 before
     * comparing it with millisecond times.
     */
    private long pay_overdue_time;
    private String order_id;
    private int pay_type;
    private int post_company;
    private String payPath;
    private String updated_at;
    private double discount_money;
    private double postage_money;
    private int apply_refund_time;
    private int is_remind_send_goods;
    private long cancel_time;
    private String apply_refund_reason;
    private long pay_time;
    private long send_time;
    private long con_time;
    private long close_time;
    private String post_num;
    private AddressBean order_address;
    private List<OrderGoodsBean> order_goods;
    private ShopBean shop;
    private boolean is_more_post_num;
    private int is_refund;
    private double coupon_amount;
    private int is_group_purchasing;
    private int is_join_group_purchasing;
    /**
     * Declared as HashMap instead of Map so that it can go through writeSerializable and be cast
     * back after readSerializable.
     */
    private HashMap<String, Integer> group_purchasing;
    /**
     * Values are plain Objects, so every value must be Serializable for writeToParcel to succeed.
     * Otherwise the serializable write throws.
     */
    private HashMap<String, Object> group_purchasing_member;
    private int pay_score;
    private String remind_send_goods_time;

    /**
     * Starts at -1, not 0. It is neither written nor read in the parcel, so after a parcel round
     * trip the field initializer sets it back to -1.
     */
    private int is_pay = -1;

    public OrderBean() {
    }

    public int getIs_pay() {
        return is_pay;
    }

    public OrderBean setIs_pay(int is_pay) {
        this.is_pay = is_pay;
        return this;
    }

    public int getPay_score() {
        return pay_score;
    }

    public OrderBean setPay_score(int pay_score) {
        this.pay_score = pay_score;
        return this;
    }

    public HashMap<String, Object> getGroup_purchasing_member() {
        return group_purchasing_member;
    }

    public OrderBean setGroup_purchasing_member(HashMap<String, Object> group_purchasing_member) {
        this.group_purchasing_member = group_purchasing_member;
        return this;
    }

    public HashMap<String, Integer> getGroup_purchasing() {
        return group_purchasing;
    }

    public OrderBean setGroup_purchasing(HashMap<String, Integer> group_purchasing) {
        this.group_purchasing = group_purchasing;
        return this;
    }

    public int getIs_group_purchasing() {
        return is_group_purchasing;
    }

    public OrderBean setIs_group_purchasing(int is_group_purchasing) {
        this.is_group_purchasing = is_group_purchasing;
        return this;
    }

    public int getIs_join_group_purchasing() {
        return is_join_group_purchasing;
    }

    public OrderBean setIs_join_group_purchasing(int is_join_group_purchasing) {
        this.is_join_group_purchasing = is_join_group_purchasing;
        return this;
    }

    public double getCoupon_amount() {
        return coupon_amount;
    }

    public OrderBean setCoupon_amount(double coupon_amount) {
        this.coupon_amount = coupon_amount;
        return this;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public OrderBean setIs_refund(int is_refund) {
        this.is_refund = is_refund;
        return this;
    }

    public boolean isIs_more_post_num() {
        return is_more_post_num;
    }

    public OrderBean setIs_more_post_num(boolean is_more_post_num) {
        this.is_more_post_num = is_more_post_num;
        return this;
    }

    public ShopBean getShop() {
        return shop;
    }

    public OrderBean setShop(ShopBean shop) {
        this.shop = shop;
        return this;
    }

    public String getCreate_time() {
        return create_time;
    }

    public OrderBean setCreate_time(String create_time) {
        this.create_time = create_time;
        return this;
    }

    public AddressBean getOrder_address() {
        return order_address;
    }

    public OrderBean setOrder_address(AddressBean order_address) {
        this.order_address = order_address;
        return this;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public OrderBean setOrder_goods(List<OrderGoodsBean> order_goods) {
        this.order_goods = order_goods;
        return this;
    }

    public int getId() {
        return id;
    }

    public OrderBean setId(int id) {
        this.id = id;
        return this;
    }

    public int getPay_id() {
        return pay_id;
    }

    public OrderBean setPay_id(int pay_id) {
        this.pay_id = pay_id;
        return this;
    }

    public double getDiscount_money() {
        return discount_money;
    }

    public OrderBean setDiscount_money(double discount_money) {
        this.discount_money = discount_money;
        return this;
    }

    public double getPostage_money() {
        return postage_money;
    }

    public OrderBean setPostage_money(double postage_money) {
        this.postage_money = postage_money;
        return this;
    }

    /**
     * Returns the int field boxed as an Integer typed as Object, so callers have to cast it to
     * read a number.
     */
    public Object getPost_company() {
        return post_company;
    }

    public int getApply_refund_time() {
        return apply_refund_time;
    }

    public OrderBean setApply_refund_time(int apply_refund_time) {
        this.apply_refund_time = apply_refund_time;
        return this;
    }

    public int getIs_remind_send_goods() {
        return is_remind_send_goods;
    }

    public OrderBean setIs_remind_send_goods(int is_remind_send_goods) {
        this.is_remind_send_goods = is_remind_send_goods;
        return this;
    }

    public String getRemind_send_goods_time() {
        return remind_send_goods_time;
    }

    public OrderBean setRemind_send_goods_time(String remind_send_goods_time) {
        this.remind_send_goods_time = remind_send_goods_time;
        return this;
    }

    /**
     * This int overload widens its argument into the long field. A call with an int value selects
     * this overload over the long one further down.
     */
    public OrderBean setClose_time(int close_time) {
        this.close_time = close_time;
        return this;
    }

    public String getApply_refund_reason() {
        return apply_refund_reason;
    }

    public OrderBean setApply_refund_reason(String apply_refund_reason) {
        this.apply_refund_reason = apply_refund_reason;
        return this;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public OrderBean setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
        return this;
    }

    public String getPayPath() {
        return payPath;
    }

    public OrderBean setPayPath(String payPath) {
        this.payPath = payPath;
        return this;
    }

    public int getPay_type() {
        return pay_type;
    }

    public OrderBean setPay_type(int pay_type) {
        this.pay_type = pay_type;
        return this;
    }

    /**
     * Reads must follow writeToParcel exactly, starting with user_id and order_no rather than id.
     * Matching the field declaration order here would misread every value.
     */
    protected OrderBean(Parcel in) {
        this.user_id = in.readString();
        this.order_no = in.readString();
        this.total_money = in.readDouble();
        this.true_money = in.readDouble();
        this.shop_id = in.readInt();
        this.status = in.readInt();
        this.created_at = in.readString();
        this.create_time = in.readString();
        this.pay_overdue_time = in.readLong();
        this.order_id = in.readString();
        this.pay_type = in.readInt();
        this.payPath = in.readString();
        this.id = in.readInt();
        this.pay_id = in.readInt();
        this.discount_money = in.readDouble();
        this.postage_money = in.readDouble();
        this.post_company = in.readInt();
        this.post_num = in.readString();
        this.apply_refund_time = in.readInt();
        this.is_remind_send_goods = in.readInt();
        this.remind_send_goods_time = in.readString();
        this.cancel_time = in.readLong();
        this.pay_time = in.readLong();
        this.send_time = in.readLong();
        this.con_time = in.readLong();
        this.close_time = in.readLong();
        this.apply_refund_reason = in.readString();
        this.updated_at = in.readString();
        this.order_address = in.readParcelable(AddressBean.class.getClassLoader());
        // Pairs with writeTypedList and uses OrderGoodsBean's CREATOR for each element; a list
        // written as null comes back as null.
        this.order_goods = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        this.shop = in.readParcelable(ShopBean.class.getClassLoader());
        this.is_more_post_num = in.readByte() != 0;
        this.is_refund = in.readInt();
        this.coupon_amount = in.readDouble();
        this.is_group_purchasing = in.readInt();
        this.is_join_group_purchasing = in.readInt();
        // Unchecked cast of the deserialized object; a map written as null reads back as null.
        this.group_purchasing = (HashMap<String, Integer>) in.readSerializable();
        this.group_purchasing_member = (HashMap<String, Object>) in.readSerializable();
        this.pay_score = in.readInt();
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Builds request-style parameters. order_id is added only when it is non-null, pay_type is
     * always added, and pay_way is fixed at 1. For example, order_id "A1" and pay_type 2 give
     * {order_id=A1, pay_type=2, pay_way=1}. A null order_id leaves only the two numeric entries.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        if (order_id != null)
            map.put("order_id", order_id);
        map.put("pay_type", pay_type);
        map.put("pay_way", 1);
        return map;
    }

    /**
     * Maps status codes 1 through 6 to fixed Chinese labels; for example, 1 gives the
     * awaiting-payment text. Any other code, including the default 0, yields an empty string.
     */
    public String getStatusStr() {
        if (status == 1)
            return "待支付";
        else if (status == 2)
            return "卖家未发货";
        else if (status == 3)
            return "卖家已发货";
        else if (status == 4)
            return "未评价";
        else if (status == 5)
            return "已完成";
        else if (status == 6)
            return "已取消";
        return "";
    }

    /**
     * Returns an eight-digit hex colour with alpha first. Statuses 2, 3 and 4 get #FFE13124, and
     * every other value, including 1, 5, 6 and unknown codes, falls through to #ff333333.
     */
    public String getStatusClr() {
        if (status == 1)
            return "#ff333333";
        else if (status == 2)
            return "#FFE13124";
        else if (status == 3)
            return "#FFE13124";
        else if (status == 4)
            return "#FFE13124";
        else if (status == 5)
            return "#ff333333";
        return "#ff333333";
    }

    /**
     * Returns the minutes part of the time left before the payment deadline, or an empty string
     * when created_at is empty or does not parse. Because the value is taken modulo 60, 90 minutes
     * left gives "30分钟". Java's remainder keeps the sign, so a deadline passed by 90 minutes gives
     * "-30分钟".
     */
    public String getCountDownStr() {
        if (TextUtils.isEmpty(created_at))
            return "";
        long curTimeMillis = System.currentTimeMillis();
        // The pattern has minute precision, so created_at must look like "2000-01-01 10:05". The
        // result is checked for null before use.
        Date date = DateUtil.parse(created_at, "yyyy-MM-dd HH:mm");
        if (date == null)
            return "";
        long createTimeMillis = date.getTime();
        long days = TimeUnit.MILLISECONDS.toMinutes(pay_overdue_time * 1000 - createTimeMillis);
        long hours = TimeUnit.MILLISECONDS.toHours(pay_overdue_time * 1000 - curTimeMillis);
        // pay_overdue_time * 1000 - now is the remaining milliseconds; toMinutes truncates toward
        // zero before the % 60.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(pay_overdue_time * 1000 - curTimeMillis) % 60;
        return (minutes) + "分钟";
    }

    /**
     * Gives the full length of the payment window in minutes, from creation to deadline, without
     * the modulo. For example, a creation at 10:00 and a deadline at 10:30 give 1,800,000 ms, so
     * the result is "30分钟". Unlike getCountDownStr, created_at is passed to the parser without an
     * emptiness check.
     */
    public String getDeadlineStr() {
        Date date = DateUtil.parse(created_at, "yyyy-MM-dd HH:mm");
        if (date == null)
            return "";
        long createTimeMillis = date.getTime();
        // Despite the local's name, toMinutes makes this a count of minutes.
        long days = TimeUnit.MILLISECONDS.toMinutes(pay_overdue_time * 1000 - createTimeMillis);
        return (days) + "分钟";
    }


    public String getOrder_no() {
        return order_no;
    }

    /**
     * Prefixes the raw order_no with a fixed label; a null order_no is concatenated as the text
     * "null".
     */
    public String getOrderNoStr() {
        return "订单编号：" + order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public double getTrue_money() {
        return true_money;
    }

    public void setTrue_money(double true_money) {
        this.true_money = true_money;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public OrderBean setCreated_at(String created_at) {
        this.created_at = created_at;
        return this;
    }

    public long getPay_overdue_time() {
        return pay_overdue_time;
    }

    public void setPay_overdue_time(long pay_overdue_time) {
        this.pay_overdue_time = pay_overdue_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public OrderBean setPost_company(int post_company) {
        this.post_company = post_company;
        return this;
    }

    public String getPost_num() {
        return post_num;
    }

    public OrderBean setPost_num(String post_num) {
        this.post_num = post_num;
        return this;
    }

    public long getCancel_time() {
        return cancel_time;
    }

    public OrderBean setCancel_time(long cancel_time) {
        this.cancel_time = cancel_time;
        return this;
    }

    public long getPay_time() {
        return pay_time;
    }

    public OrderBean setPay_time(long pay_time) {
        this.pay_time = pay_time;
        return this;
    }

    public long getSend_time() {
        return send_time;
    }

    public OrderBean setSend_time(long send_time) {
        this.send_time = send_time;
        return this;
    }

    public long getCon_time() {
        return con_time;
    }

    public OrderBean setCon_time(long con_time) {
        this.con_time = con_time;
        return this;
    }

    public long getClose_time() {
        return close_time;
    }

    public OrderBean setClose_time(long close_time) {
        this.close_time = close_time;
        return this;
    }


    public String getPostageMoneyStr() {
        // The amount is formatted by StringUtil.jointRMBScale2 and wrapped in the surrounding
        // label text.
        return "(含运费" + StringUtil.jointRMBScale2(postage_money) + "）";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout read back by the protected constructor. Any new field
        // needs a write here and a read at the same position there.
        dest.writeString(this.user_id);
        dest.writeString(this.order_no);
        dest.writeDouble(this.total_money);
        dest.writeDouble(this.true_money);
        dest.writeInt(this.shop_id);
        dest.writeInt(this.status);
        dest.writeString(this.created_at);
        dest.writeString(this.create_time);
        dest.writeLong(this.pay_overdue_time);
        dest.writeString(this.order_id);
        dest.writeInt(this.pay_type);
        dest.writeString(this.payPath);
        dest.writeInt(this.id);
        dest.writeInt(this.pay_id);
        dest.writeDouble(this.discount_money);
        dest.writeDouble(this.postage_money);
        dest.writeInt(this.post_company);
        dest.writeString(this.post_num);
        dest.writeInt(this.apply_refund_time);
        dest.writeInt(this.is_remind_send_goods);
        dest.writeString(this.remind_send_goods_time);
        dest.writeLong(this.cancel_time);
        dest.writeLong(this.pay_time);
        dest.writeLong(this.send_time);
        dest.writeLong(this.con_time);
        dest.writeLong(this.close_time);
        dest.writeString(this.apply_refund_reason);
        dest.writeString(this.updated_at);
        dest.writeParcelable(this.order_address, flags);
        // Written as a typed list so the constructor can rebuild it with OrderGoodsBean.CREATOR
        // without a class loader.
        dest.writeTypedList(this.order_goods);
        dest.writeParcelable(this.shop, flags);
        // The boolean goes out as one byte, and the constructor treats any non-zero byte as true.
        dest.writeByte(this.is_more_post_num ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_refund);
        dest.writeDouble(this.coupon_amount);
        dest.writeInt(this.is_group_purchasing);
        dest.writeInt(this.is_join_group_purchasing);
        // Both group-purchase maps go through Java serialization, which is why they are typed as
        // HashMap.
        dest.writeSerializable(this.group_purchasing);
        dest.writeSerializable(this.group_purchasing_member);
        dest.writeInt(this.pay_score);
    }

    /**
     * Unqualified Creator resolves to Parcelable.Creator through the implemented interface;
     * Android looks this field up by name when it unparcels an OrderBean.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
