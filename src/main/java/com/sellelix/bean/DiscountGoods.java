/*
 * Carries one discounted product: its ids, name, three price tiers, and nested cover image,
 * service tag and category objects. Prices are kept as strings exactly as received and are never
 * parsed here. The three nested-object setters return this for chaining, while the rest return
 * void. As a Parcelable it writes primitives and strings first and the three nested objects last,
 * and the Parcel constructor must read them back in that same order.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscountGoods implements Parcelable {
    private int id; // 商品 id
    private String goods_name;// 商品名字
    private int brand_id;// 品牌 id
    /**
     * Kept as text, so any arithmetic or comparison on the three prices must parse them first.
     */
    private String price;// 价格
    private String gold_vip_price;// 金卡价格
    private String platinum_vip_price;// 白金卡价格
    /**
     * cover_id, tag_id and category_id sit beside the nested cover, tag and category objects;
     * nothing in this class keeps the ids and the objects in agreement.
     */
    private int cover_id;// 封面 id
    private int tag_id;// 标签 id
    private int category_id;// 分类 id
    private int goods_good_count; //好评数
    /**
     * These nested objects may be null; writeParcelable records a null, and readParcelable returns
     * null for it.
     */
    private ImageBean cover;
    private ServiceTagsBean tag;
    private CatalogBean category;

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

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGold_vip_price() {
        return gold_vip_price;
    }

    public void setGold_vip_price(String gold_vip_price) {
        this.gold_vip_price = gold_vip_price;
    }

    public String getPlatinum_vip_price() {
        return platinum_vip_price;
    }

    public void setPlatinum_vip_price(String platinum_vip_price) {
        this.platinum_vip_price = platinum_vip_price;
    }

    public int getCover_id() {
        return cover_id;
    }

    public void setCover_id(int cover_id) {
        this.cover_id = cover_id;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getGoods_good_count() {
        return goods_good_count;
    }

    public void setGoods_good_count(int goods_good_count) {
        this.goods_good_count = goods_good_count;
    }

    public ImageBean getCover() {
        return cover;
    }

    public DiscountGoods setCover(ImageBean cover) {
        this.cover = cover;
        return this;
    }

    public ServiceTagsBean getTag() {
        return tag;
    }

    public DiscountGoods setTag(ServiceTagsBean tag) {
        this.tag = tag;
        return this;
    }

    public CatalogBean getCategory() {
        return category;
    }

    public DiscountGoods setCategory(CatalogBean category) {
        this.category = category;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.goods_name);
        dest.writeInt(this.brand_id);
        dest.writeString(this.price);
        dest.writeString(this.gold_vip_price);
        dest.writeString(this.platinum_vip_price);
        dest.writeInt(this.cover_id);
        dest.writeInt(this.tag_id);
        dest.writeInt(this.category_id);
        dest.writeInt(this.goods_good_count);
        dest.writeParcelable(this.cover, flags);
        dest.writeParcelable(this.tag, flags);
        dest.writeParcelable(this.category, flags);
    }

    public DiscountGoods() {
    }

    protected DiscountGoods(Parcel in) {
        this.id = in.readInt();
        this.goods_name = in.readString();
        this.brand_id = in.readInt();
        this.price = in.readString();
        this.gold_vip_price = in.readString();
        this.platinum_vip_price = in.readString();
        this.cover_id = in.readInt();
        this.tag_id = in.readInt();
        this.category_id = in.readInt();
        this.goods_good_count = in.readInt();
        // Each nested read passes that type's class loader so the Parcel can find its CREATOR.
        this.cover = in.readParcelable(ImageBean.class.getClassLoader());
        this.tag = in.readParcelable(ServiceTagsBean.class.getClassLoader());
        this.category = in.readParcelable(CatalogBean.class.getClassLoader());
    }

    /**
     * Parcelable factory that Android uses to rebuild a DiscountGoods or an array of them.
     */
    public static final Creator<DiscountGoods> CREATOR = new Creator<DiscountGoods>() {
        @Override
        public DiscountGoods createFromParcel(Parcel source) {
            return new DiscountGoods(source);
        }

        @Override
        public DiscountGoods[] newArray(int size) {
            return new DiscountGoods[size];
        }
    };
}
