/*
 * Describes one pre-sale goods item with its review state, price strings, media and a list-row
 * expanded flag, and carries it across Android components as a Parcelable. Display helpers derive
 * text from the raw fields: getStatusStr maps examine_status to a review label, and getPrePrice
 * computes the pre-sale amount from the percent and price strings. The review-related setters
 * return this so calls can be chained, while the rest return void. The nested VideoBean and
 * ImageBean list go through their own Parcelable code inside writeToParcel and the Parcel
 * constructor.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sellelix.util.StringUtil;

import java.util.List;

public class PreGoodsBean implements Parcelable {
    private int id;
    private String goods_name;
    /**
     * Kept as strings, like price; getPrePrice parses both to doubles only when a formatted amount
     * is asked for.
     */
    private String pre_percent;
    private String price;
    private String market_price;
    private String content;
    private int video_id;
    private int pre_buy_count;
    private int goods_to_goods_count;
    private int is_already_good;

    private VideoBean video;
    private List<ImageBean> image;
    private int examine_status;
    /**
     * Starts false and travels through the Parcel as a single byte, so the open or closed state
     * survives a round trip.
     */
    private boolean expanded = false;
    private String create_time;
    private String reject_reason;
    private int question_count;

    /**
     * Only 0 and 1 are checked, and any other value, including negative ones, reads as approved.
     * For example, 0 gives 审核中 (under review), 1 gives 审核失败 (review failed), and 2 gives 审核通过.
     */
    public String getStatusStr() {
        if (examine_status == 0) {
            return "审核中";
        } else if (examine_status == 1) {
            return "审核失败";
        }
        return "审核通过";
    }

    public int getQuestion_count() {
        return question_count;
    }

    public PreGoodsBean setQuestion_count(int question_count) {
        this.question_count = question_count;
        return this;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public PreGoodsBean setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
        return this;
    }

    public String getCreate_time() {
        return create_time;
    }

    public PreGoodsBean setCreate_time(String create_time) {
        this.create_time = create_time;
        return this;
    }

    public int getExamine_status() {
        return examine_status;
    }

    public PreGoodsBean setExamine_status(int examine_status) {
        this.examine_status = examine_status;
        return this;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public PreGoodsBean setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public VideoBean getVideo() {
        return video;
    }

    public PreGoodsBean setVideo(VideoBean video) {
        this.video = video;
        return this;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    public PreGoodsBean setImage(List<ImageBean> image) {
        this.image = image;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * Multiplies the percent by the price, divides by 100, and formats the result through
     * StringUtil.formatRMB. For example, pre_percent "30" and price "200" give 30 × 200 / 100 =
     * 60.0. A null or empty input returns "" before any parsing. A value that is not a number
     * prints the stack trace and also returns "".
     */
    public String getPrePrice() {
        if (TextUtils.isEmpty(pre_percent) || TextUtils.isEmpty(price)) return "";
        try {
            return StringUtil.formatRMB(Double.parseDouble(pre_percent) * Double.parseDouble(price) / 100);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getPre_percent() {
        return pre_percent;
    }

    public void setPre_percent(String pre_percent) {
        this.pre_percent = pre_percent;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public int getPre_buy_count() {
        return pre_buy_count;
    }

    public void setPre_buy_count(int pre_buy_count) {
        this.pre_buy_count = pre_buy_count;
    }

    public int getGoods_to_goods_count() {
        return goods_to_goods_count;
    }

    public void setGoods_to_goods_count(int goods_to_goods_count) {
        this.goods_to_goods_count = goods_to_goods_count;
    }

    public int getIs_already_good() {
        return is_already_good;
    }

    public void setIs_already_good(int is_already_good) {
        this.is_already_good = is_already_good;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these in the same order, so a new field must go in at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.goods_name);
        dest.writeString(this.pre_percent);
        dest.writeString(this.price);
        dest.writeString(this.market_price);
        dest.writeString(this.content);
        dest.writeInt(this.video_id);
        dest.writeInt(this.pre_buy_count);
        dest.writeInt(this.goods_to_goods_count);
        dest.writeInt(this.is_already_good);
        // The nested video is written with its class name so readParcelable can rebuild it. The
        // constructor must read it with VideoBean's class loader at this same position.
        dest.writeParcelable(this.video, flags);
        // writeTypedList records the list size, or a null marker, before the items. The
        // constructor reads it back with createTypedArrayList and ImageBean.CREATOR.
        dest.writeTypedList(this.image);
        dest.writeInt(this.examine_status);
        // The flag goes out as one byte, 1 or 0, and the constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        dest.writeString(this.create_time);
        dest.writeString(this.reject_reason);
        dest.writeInt(this.question_count);
    }

    public PreGoodsBean() {
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Each read must match the write
     * at the same position and of the same type.
     */
    protected PreGoodsBean(Parcel in) {
        this.id = in.readInt();
        this.goods_name = in.readString();
        this.pre_percent = in.readString();
        this.price = in.readString();
        this.market_price = in.readString();
        this.content = in.readString();
        this.video_id = in.readInt();
        this.pre_buy_count = in.readInt();
        this.goods_to_goods_count = in.readInt();
        this.is_already_good = in.readInt();
        // VideoBean's class loader lets readParcelable resolve the class name that writeParcelable
        // stored.
        this.video = in.readParcelable(VideoBean.class.getClassLoader());
        this.image = in.createTypedArrayList(ImageBean.CREATOR);
        this.examine_status = in.readInt();
        this.expanded = in.readByte() != 0;
        this.create_time = in.readString();
        this.reject_reason = in.readString();
        this.question_count = in.readInt();
    }

    public static final Creator<PreGoodsBean> CREATOR = new Creator<PreGoodsBean>() {
        @Override
        public PreGoodsBean createFromParcel(Parcel source) {
            return new PreGoodsBean(source);
        }

        @Override
        public PreGoodsBean[] newArray(int size) {
            return new PreGoodsBean[size];
        }
    };
}
