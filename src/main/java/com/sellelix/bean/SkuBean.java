/*
 * Holds one stock-keeping unit of a goods item: its identifiers, spec value ids, four price
 * figures, stock and sales counts, timestamps kept as strings, a list of SkuItemBean entries and
 * an image URL. Gson fills the fields by name, and goods_id also accepts a second JSON key. The
 * same state moves between Android components as a Parcelable. writeToParcel flattens the fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two sequences must always change together.
 */
package com.sellelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SkuBean implements Parcelable {
    private int id;
    /**
     * Gson reads this field from the key goods_id or from group_purchasing_goods_id. When one JSON
     * object carries both, the one processed last wins, and serialization writes goods_id.
     */
    @SerializedName(value = "goods_id",alternate = {"group_purchasing_goods_id"})
    private int goods_id;
    private int is_zero_buy;
    private String sku_name;
    private String spec_value_ids;
    private String code;
    private double price;
    private double market_price;
    private double gold_vip_price;
    private double platinum_vip_price;
    private int stock;
    private int stock_warning;
    private int sales;
    private String created_at;
    private String updated_at;
    private List<SkuItemBean> items;
    private String image_url;

    public int getIs_zero_buy() {
        return is_zero_buy;
    }

    /**
     * This setter and the others that return this can be chained, e.g. new
     * SkuBean().setPrice(9.9).setMarket_price(12). Setters that return void, such as setId, cannot
     * continue a chain.
     */
    public SkuBean setIs_zero_buy(int is_zero_buy) {
        this.is_zero_buy = is_zero_buy;
        return this;
    }

    public double getGold_vip_price() {
        return gold_vip_price;
    }

    public SkuBean setGold_vip_price(double gold_vip_price) {
        this.gold_vip_price = gold_vip_price;
        return this;
    }

    public double getPlatinum_vip_price() {
        return platinum_vip_price;
    }

    public SkuBean setPlatinum_vip_price(double platinum_vip_price) {
        this.platinum_vip_price = platinum_vip_price;
        return this;
    }

    public String getImage_url() {
        return image_url;
    }

    public SkuBean setImage_url(String image_url) {
        this.image_url = image_url;
        return this;
    }

    public List<SkuItemBean> getItems() {
        return items;
    }

    public SkuBean setItems(List<SkuItemBean> items) {
        this.items = items;
        return this;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getSpec_value_ids() {
        return spec_value_ids;
    }

    public void setSpec_value_ids(String spec_value_ids) {
        this.spec_value_ids = spec_value_ids;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getPrice() {
        return price;
    }

    public SkuBean setPrice(double price) {
        this.price = price;
        return this;
    }

    public double getMarket_price() {
        return market_price;
    }

    public SkuBean setMarket_price(double market_price) {
        this.market_price = market_price;
        return this;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStock_warning() {
        return stock_warning;
    }

    public void setStock_warning(int stock_warning) {
        this.stock_warning = stock_warning;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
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

    public SkuBean() {
    }

    @Override
    public int describeContents() {
        // None of the parcelled fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * The write order is the contract with the Parcel constructor. is_zero_buy goes after the four
     * prices rather than in declaration order, and the constructor reads it at that same position.
     * Moving one call without its matching read shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.goods_id);
        dest.writeString(this.sku_name);
        dest.writeString(this.spec_value_ids);
        dest.writeString(this.code);
        dest.writeDouble(this.price);
        dest.writeDouble(this.market_price);
        dest.writeDouble(this.gold_vip_price);
        dest.writeDouble(this.platinum_vip_price);
        dest.writeInt(this.is_zero_buy);
        dest.writeInt(this.stock);
        dest.writeInt(this.stock_warning);
        dest.writeInt(this.sales);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        // writeTypedList records the list size, or -1 for null, and then each SkuItemBean through
        // its own parcel code, which is the form createTypedArrayList expects.
        dest.writeTypedList(this.items);
        dest.writeString(this.image_url);
    }

    /**
     * Reached through CREATOR. It assumes the parcel came from writeToParcel and reads values by
     * position, with no field tags to recover from a mismatch.
     */
    protected SkuBean(Parcel in) {
        this.id = in.readInt();
        this.goods_id = in.readInt();
        this.sku_name = in.readString();
        this.spec_value_ids = in.readString();
        this.code = in.readString();
        this.price = in.readDouble();
        this.market_price = in.readDouble();
        this.gold_vip_price = in.readDouble();
        this.platinum_vip_price = in.readDouble();
        this.is_zero_buy = in.readInt();
        this.stock = in.readInt();
        this.stock_warning = in.readInt();
        this.sales = in.readInt();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        // Rebuilds the list with SkuItemBean.CREATOR. A list written as null comes back as null,
        // not as an empty list.
        this.items = in.createTypedArrayList(SkuItemBean.CREATOR);
        this.image_url = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR and uses it to unparcel SkuBean
     * instances and to allocate arrays of them.
     */
    public static final Creator<SkuBean> CREATOR = new Creator<SkuBean>() {
        @Override
        public SkuBean createFromParcel(Parcel source) {
            return new SkuBean(source);
        }

        @Override
        public SkuBean[] newArray(int size) {
            return new SkuBean[size];
        }
    };
}
