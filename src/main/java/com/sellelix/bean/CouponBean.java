/*
 * Holds one shop coupon and turns its raw numbers into display text. validity_time_type controls
 * how validity is read: 0 means no limit, 2 means a day count applied to updated_at, and any other
 * value treats validity_time as a value multiplied by 1000 and formatted as a date.
 * getValidityTimStr, getValidityTimStr2 and getTimeQuantum each branch on that type, and the
 * claim-progress methods compare receive_num with coupon_num. Some setters return this for
 * chaining while others return void. The object is passed between Android components as a
 * Parcelable, so its write order and read order must stay in step.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import ink.itwo.common.util.DateUtil;

/**
 * 优惠券
 */
public class CouponBean implements Parcelable {

    private int id;
    private int shop_id; // 商铺 id
    private int coupon_id; //优惠券id
    private int user_id;//支持领取 用户ID
    private String coupon_name; // 优惠券名称
    private int type; // 优惠券类型
    private double coupon_amount; // 优惠金额
    private int  coupon_num; //可领取数量
    private int receive_num;//已领取数量
    private int is_use; //是否使用
    /**
     * validity_time_type selects how validity_time is read (see getValidityTimStr); is_receive is
     * only stored, exposed through its accessors and parcelled.
     */
    private int validity_time_type, is_receive;
    /**
     * A day count when validity_time_type is 2; otherwise a value multiplied by 1000 before it is
     * formatted as a date.
     */
    private long  validity_time;
    private long  used_at;// 使用时间
    /**
     * May be null here; getGoods replaces a null with an empty Goods on first read.
     */
    private Goods goods;
    private String created_at, updated_at; //创建时间、更新时间

    public int getIs_receive() {
        return is_receive;
    }

    public CouponBean setIs_receive(int is_receive) {
        this.is_receive = is_receive;
        return this;
    }

    public int getOrder_goods_id() {
        return order_goods_id;
    }

    public CouponBean setOrder_goods_id(int order_goods_id) {
        this.order_goods_id = order_goods_id;
        return this;
    }

    private int order_goods_id;

    public double getMoney() {
        return money;
    }

    public CouponBean setMoney(double money) {
        this.money = money;
        return this;
    }

    private double  money;

    public int getUser_count() {
        return user_count;
    }

    public CouponBean setUser_count(int user_count) {
        this.user_count = user_count;
        return this;
    }

    private int user_count;
    /**
     * Carried through the parcel, but getValidityTimStr builds its text from the validity fields
     * and does not return this value.
     */
    private String  validityTimStr;
    /**
     * Selection flag for the UI side, parcelled as a single byte.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public CouponBean setCheck(boolean check) {
        isCheck = check;
        return this;
    }

    /**
     * For type 2, parses updated_at with the pattern yyyy-MM-dd HH:mm:ss and passes it, with
     * validity_time cast to int, to DateUtil.getDateBeforeOrAfter, then formats the result. For
     * any other type, formats validity_time*1000 as yyyy-MM-dd.
     */
    public String getValidityTimStr() {
        if(validity_time_type==2){
            try {
                return DateUtil.format(DateUtil.getDateBeforeOrAfter(DateUtil.parse(updated_at,"yyyy-MM-dd HH:mm:ss"),(int)validity_time));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }else{
            // Type 0 is not handled separately here; getTimeQuantum tests for it before calling
            // this method.
            return DateUtil.format(validity_time*1000,"yyyy-MM-dd");
        }

    }
    /**
     * Label variant: type 0 gives the no-limit text, and type 2 gives a relative day count, so
     * validity_time 7 renders as 领取后7天. Any other type gives a yyyy.MM.dd HH:mm date built from
     * validity_time*1000.
     */
    public String getValidityTimStr2() {
        if(validity_time_type==0){
            return "无限制";
        }else if(validity_time_type==2){
            return "领取后"+validity_time+"天";
        }else{
            return DateUtil.format(validity_time*1000,"yyyy.MM.dd HH:mm");
        }

    }
    /**
     * Joins created_at and the end date from getValidityTimStr with a hyphen. For type 2 the end
     * date is empty when updated_at fails to parse, which leaves created_at followed by a bare
     * hyphen.
     */
    public String  getTimeQuantum(){
        if(validity_time_type==0){
            return "无限制";
        }else{

            return created_at+"-"+getValidityTimStr();
        }

    }
    /**
     * Returns the claimed share as a double: receive_num divided by coupon_num + receive_num, so
     * coupon_num acts as the count still available. For example, 1 received with coupon_num 2
     * gives 100/3 ≈ 33.33. The receive_num==0 check returns 0 before any division, which also
     * covers the case where both counts are zero.
     */
    public double getPercent(){
        if(receive_num==0)return 0;
        return ((double)receive_num*100/(coupon_num+receive_num))*100/100;
    }
    /**
     * Same ratio in integer arithmetic, so the result is truncated: receive_num 2 with coupon_num
     * 1 gives 200/3 = 66.
     */
    public int getPercentInt(){
        if(receive_num==0)return 0;
        return (receive_num*100/(coupon_num+receive_num));
    }
    /**
     * Wraps getPercentInt in the claimed-percent label, for example 已抢66%.
     */
    public String getPercentStr(){
        return "已抢"+getPercentInt()+"%";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(int coupon_num) {
        this.coupon_num = coupon_num;
    }

    public int getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(int receive_num) {
        this.receive_num = receive_num;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public int getValidity_time_type() {
        return validity_time_type;
    }

    public void setValidity_time_type(int validity_time_type) {
        this.validity_time_type = validity_time_type;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public CouponBean setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
        return this;
    }

    public int getUser_id() {
        return user_id;
    }

    public CouponBean setUser_id(int user_id) {
        this.user_id = user_id;
        return this;
    }

    public double getCoupon_amount() {
        return coupon_amount;
    }

    public CouponBean setCoupon_amount(double coupon_amount) {
        this.coupon_amount = coupon_amount;
        return this;
    }

    public long getValidity_time() {
        return validity_time;
    }

    public CouponBean setValidity_time(long validity_time) {
        this.validity_time = validity_time;
        return this;
    }

    public long getUsed_at() {
        return used_at;
    }

    public CouponBean setUsed_at(long used_at) {
        this.used_at = used_at;
        return this;
    }

    public Goods getGoods() {
        // Creates an empty Goods on demand so callers never receive null. The new instance is
        // stored, so later calls and writeToParcel use the same object.
        if(goods==null)goods = new Goods();
        return goods;
    }

    public CouponBean setGoods(Goods goods) {
        this.goods = goods;
        return this;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public CouponBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.shop_id);
        dest.writeInt(this.coupon_id);
        dest.writeInt(this.user_id);
        dest.writeString(this.coupon_name);
        dest.writeInt(this.type);
        dest.writeDouble(this.coupon_amount);
        dest.writeInt(this.coupon_num);
        dest.writeInt(this.receive_num);
        dest.writeInt(this.is_use);
        dest.writeInt(this.validity_time_type);
        dest.writeLong(this.validity_time);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeLong(this.used_at);
        // Writes the field directly rather than through getGoods, so a null goods stays null
        // across the parcel.
        dest.writeParcelable(this.goods, flags);
        dest.writeString(this.validityTimStr);
        // Booleans travel as a single byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.user_count);
        dest.writeInt(this.order_goods_id);
        dest.writeDouble(this.money);
        dest.writeInt(this.is_receive);
    }

    protected CouponBean(Parcel in) {
        this.id = in.readInt();
        this.shop_id = in.readInt();
        this.coupon_id = in.readInt();
        this.user_id = in.readInt();
        this.coupon_name = in.readString();
        this.type = in.readInt();
        this.coupon_amount = in.readDouble();
        this.coupon_num = in.readInt();
        this.receive_num = in.readInt();
        this.is_use = in.readInt();
        this.validity_time_type = in.readInt();
        this.validity_time = in.readLong();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.used_at = in.readLong();
        // Goods' own class loader lets readParcelable resolve the nested type.
        this.goods = in.readParcelable(Goods.class.getClassLoader());
        this.validityTimStr = in.readString();
        this.isCheck = in.readByte() != 0;
        this.user_count = in.readInt();
        this.order_goods_id = in.readInt();
        this.money = in.readDouble();
        this.is_receive = in.readInt();
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild single instances and typed
     * arrays from a Parcel.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            return new CouponBean(source);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };
}
