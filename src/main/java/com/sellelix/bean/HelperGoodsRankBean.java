/*
 * Holds one ranked goods row (rank, goods id, price, sales total, commission string and a nested
 * Goods) and turns the rank into an icon resource, a text color and a sales label for display. Its
 * setters return this, so calls can be chained. As a Parcelable it crosses component boundaries,
 * and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.sellelix.bean;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.sellelix.R;

public class HelperGoodsRankBean implements Parcelable {

    private int rank;
    private int goods_id;
    private double price;
    private int total;
    private String commission;
    private Goods goods;

    /**
     * Ranks 1, 2 and 3 map to level icons 3, 2 and 1, in reverse order. Any other rank, including
     * an unset 0 or a negative value, falls through to level 4.
     */
    public int getLevelIcon() {
        if (rank == 1)
            return R.mipmap.ic_helper_level_3;
        if (rank == 2)
            return R.mipmap.ic_helper_level_2;
        if (rank == 3)
            return R.mipmap.ic_helper_level_1;
        return R.mipmap.ic_helper_level_4;
    }

    /**
     * Each conditional replaces color only when its rank matches, so ranks 1–3 get their own ARGB
     * string and every other rank keeps the default from the first line. Rank 2 takes the default
     * on the first line, then the second line replaces it. Color.parseColor turns the "#AARRGGBB"
     * string into a packed int.
     */
    public int getLevelColor() {
        String color = rank == 1 ? "#FFE27A00" : "#FF666666";
        color = rank == 2 ? "#FF6088A3" : color;
        color = rank == 3 ? "#FFED4A00" : color;
        return Color.parseColor(color);
    }

    /**
     * Prefixes the count with the sales label "销量：", so a total of 15 gives "销量：15".
     */
    public String getTotalStr() {
        return "销量：" + total;
    }

    public int getRank() {
        return rank;
    }

    public HelperGoodsRankBean setRank(int rank) {
        this.rank = rank;
        return this;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public HelperGoodsRankBean setGoods_id(int goods_id) {
        this.goods_id = goods_id;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public HelperGoodsRankBean setPrice(double price) {
        this.price = price;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public HelperGoodsRankBean setTotal(int total) {
        this.total = total;
        return this;
    }

    public String getCommission() {
        return commission;
    }

    public HelperGoodsRankBean setCommission(String commission) {
        this.commission = commission;
        return this;
    }

    public Goods getGoods() {
        return goods;
    }

    public HelperGoodsRankBean setGoods(Goods goods) {
        this.goods = goods;
        return this;
    }

    public HelperGoodsRankBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goods_id);
        dest.writeDouble(this.price);
        dest.writeInt(this.total);
        dest.writeString(this.commission);
        dest.writeParcelable(this.goods, flags);
        dest.writeInt(this.rank);
    }

    protected HelperGoodsRankBean(Parcel in) {
        this.goods_id = in.readInt();
        this.price = in.readDouble();
        this.total = in.readInt();
        this.commission = in.readString();
        // The Goods class loader lets readParcelable find Goods' CREATOR, and a null goods written
        // by writeParcelable is read back as null.
        this.goods = in.readParcelable(Goods.class.getClassLoader());
        this.rank = in.readInt();
    }

    public static final Creator<HelperGoodsRankBean> CREATOR = new Creator<HelperGoodsRankBean>() {
        @Override
        public HelperGoodsRankBean createFromParcel(Parcel source) {
            return new HelperGoodsRankBean(source);
        }

        @Override
        public HelperGoodsRankBean[] newArray(int size) {
            return new HelperGoodsRankBean[size];
        }
    };
}
