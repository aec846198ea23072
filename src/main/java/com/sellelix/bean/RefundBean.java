/*
 * Models an after-sale refund request for one ordered goods line, with its shop, evidence images
 * and status, and carries it across Android components as a Parcelable. Three display helpers turn
 * raw codes into Chinese text: getRefundStatusStr gives the progress message, getRefundTypeStr
 * gives the refund kind, and getMultiLine gives a four-line summary block. The Parcel constructor
 * reads the fields in the order writeToParcel writes them, with the nested Goods, ShopBean and
 * ImageBean list last.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellelix.util.StringUtil;

import java.util.List;

public class RefundBean implements Parcelable {

    private int id;
    private String serial_no;
    private int order_goods_id;
    private int shop_id;
    /**
     * 类型 1仅退款 2退款退货
     */
    private int refund_type;
    private int order_id;
    private String reason;
    private int refund_status;
    /**
     * Stored as a double and parceled with writeDouble; getMultiLine formats it through
     * StringUtil.jointRMBScale2.
     */
    private double refund_amount;
    private String explain;
    private String created_at;

    private Goods order_goods_one;
    private ShopBean shop;
    private List<ImageBean> images;

    /**
     * Checks 1, 2, 3, -1 and -2 in turn, and every other value, including 0, falls through to the
     * completed message. For example, status 2 says the seller agreed and is waiting for the buyer
     * to return the goods. Status -2 says the application was rejected and is waiting for the
     * buyer to change it.
     */
    public String getRefundStatusStr() {
        if (refund_status == 1) {
            return "买家申请" + " 发起了退款申请,等待卖家处理";
        }
        if (refund_status == 2) {
            return "卖家已同意退款申请，等待买家退货";
        }
        if (refund_status == 3) {
            return "等待卖家确认收货" + " 买家已退货,等待卖家确认收货";
        }
        if (refund_status == -1) {
            return "申请已关闭" + " 主动撤销申请，退款关闭";
        }
        if (refund_status == -2) {
            return "申请不通过" + " 拒绝了本次申请,等待买家修改";
        }
        return "售后已完成" + " 卖家退款(退货退款)给买家，本次维权结束";
    }

    /**
     * Builds four labelled lines, for reason, amount, application time and serial number, each
     * ending in a newline, so the result also ends with one. A null string field is concatenated
     * as the text "null".
     */
    public String getMultiLine() {
        return "退款原因：" + reason + '\n' +
                "退款金额：" + StringUtil.jointRMBScale2(refund_amount) + '\n' +
                "申请时间：" + created_at + '\n' +
                "退款编号：" + serial_no + '\n';
    }

    /**
     * Only 1 maps to refund-only, and 2 or any other value, including an unset 0, reads as
     * return-and-refund.
     */
    public String getRefundTypeStr() {
        return refund_type == 1 ? "仅退款" : "退货退款";
    }

    public Goods getOrder_goods_one() {
        return order_goods_one;
    }

    public RefundBean setOrder_goods_one(Goods order_goods_one) {
        this.order_goods_one = order_goods_one;
        return this;
    }

    public ShopBean getShop() {
        return shop;
    }

    public RefundBean setShop(ShopBean shop) {
        this.shop = shop;
        return this;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public RefundBean setImages(List<ImageBean> images) {
        this.images = images;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public RefundBean setSerial_no(String serial_no) {
        this.serial_no = serial_no;
        return this;
    }

    public int getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(int order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public double getRefund_amount() {
        return refund_amount;
    }

    public RefundBean setRefund_amount(double refund_amount) {
        this.refund_amount = refund_amount;
        return this;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public RefundBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.serial_no);
        dest.writeInt(this.order_goods_id);
        dest.writeInt(this.shop_id);
        dest.writeInt(this.refund_type);
        dest.writeInt(this.order_id);
        dest.writeString(this.reason);
        dest.writeInt(this.refund_status);
        // The amount is the only double, so the constructor must call readDouble at this same
        // position. Otherwise every later field is read from the wrong bytes.
        dest.writeDouble(this.refund_amount);
        dest.writeString(this.explain);
        dest.writeString(this.created_at);
        dest.writeParcelable(this.order_goods_one, flags);
        dest.writeParcelable(this.shop, flags);
        // The image list goes last with writeTypedList and is read back by createTypedArrayList
        // with ImageBean.CREATOR.
        dest.writeTypedList(this.images);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding a field to only one
     * of the two shifts every later read.
     */
    protected RefundBean(Parcel in) {
        this.id = in.readInt();
        this.serial_no = in.readString();
        this.order_goods_id = in.readInt();
        this.shop_id = in.readInt();
        this.refund_type = in.readInt();
        this.order_id = in.readInt();
        this.reason = in.readString();
        this.refund_status = in.readInt();
        this.refund_amount = in.readDouble();
        this.explain = in.readString();
        this.created_at = in.readString();
        this.order_goods_one = in.readParcelable(Goods.class.getClassLoader());
        this.shop = in.readParcelable(ShopBean.class.getClassLoader());
        this.images = in.createTypedArrayList(ImageBean.CREATOR);
    }

    public static final Parcelable.Creator<RefundBean> CREATOR = new Parcelable.Creator<RefundBean>() {
        @Override
        public RefundBean createFromParcel(Parcel source) {
            return new RefundBean(source);
        }

        @Override
        public RefundBean[] newArray(int size) {
            return new RefundBean[size];
        }
    };
}
