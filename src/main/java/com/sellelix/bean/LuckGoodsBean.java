/*
 * Holds one prize entry with its ids, name, description, timestamp strings, a nested PivotBean and
 * ImageBean, and a drawn flag, and moves it between Android components through a Parcel.
 * writeToParcel and the protected Parcel constructor handle the same ten fields in the same
 * sequence, and the CREATOR rebuilds instances through that constructor.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LuckGoodsBean implements Parcelable {

    private int id;
    private int shop_id;
    private String prize_name;
    private int image_id;
    private String desc;
    private String created_at;
    private String updated_at;
    private PivotBean pivot;
    private ImageBean image;
    /**
     * Carried in the parcel as one byte, 1 for true and 0 for false; on reading, any non-zero byte
     * counts as true.
     */
    private boolean is_draw;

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

    public String getPrize_name() {
        return prize_name;
    }

    public void setPrize_name(String prize_name) {
        this.prize_name = prize_name;
    }

    public int getImage_id() {
        return image_id;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public PivotBean getPivot() {
        return pivot;
    }

    public void setPivot(PivotBean pivot) {
        this.pivot = pivot;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public boolean isIs_draw() {
        return is_draw;
    }

    public void setIs_draw(boolean is_draw) {
        this.is_draw = is_draw;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the parcel layout. The Parcel constructor reads the same fields
        // in the same order, so adding, removing or reordering a field here without the same
        // change there shifts every later read onto the wrong bytes.
        dest.writeInt(this.id);
        dest.writeInt(this.shop_id);
        dest.writeString(this.prize_name);
        dest.writeInt(this.image_id);
        dest.writeString(this.desc);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        // Each nested bean is written through its own writeToParcel; a null pivot or image is
        // written as a null marker and reads back as null.
        dest.writeParcelable(this.pivot, flags);
        dest.writeParcelable(this.image, flags);
        dest.writeByte(this.is_draw ? (byte) 1 : (byte) 0);
    }

    public LuckGoodsBean() {
    }

    protected LuckGoodsBean(Parcel in) {
        this.id = in.readInt();
        this.shop_id = in.readInt();
        this.prize_name = in.readString();
        this.image_id = in.readInt();
        this.desc = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        // The nested class's loader is passed so the framework can locate PivotBean's CREATOR when
        // it rebuilds the object.
        this.pivot = in.readParcelable(PivotBean.class.getClassLoader());
        this.image = in.readParcelable(ImageBean.class.getClassLoader());
        this.is_draw = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to unparcel the bean; createFromParcel delegates to
     * the protected constructor, which expects the layout written by writeToParcel.
     */
    public static final Parcelable.Creator<LuckGoodsBean> CREATOR = new Parcelable.Creator<LuckGoodsBean>() {
        @Override
        public LuckGoodsBean createFromParcel(Parcel source) {
            return new LuckGoodsBean(source);
        }

        @Override
        public LuckGoodsBean[] newArray(int size) {
            return new LuckGoodsBean[size];
        }
    };
}
