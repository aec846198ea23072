/*
 * Represents one ranked category with its top category id, name, a string total and a ranking
 * position. It maps that position to an icon, a text color and a sales label. It is Parcelable,
 * with ranking written last and read last.
 */
package com.sellelix.bean;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.sellelix.R;

public class HotCategoryRankingBean implements Parcelable {

    private int top_category_id;
    private String category_name;
    private String total;
    private int ranking;

    /**
     * Rankings 1, 2 and 3 map to level icons 1, 2 and 3 in the same order, the reverse of
     * HelperGoodsRankBean's mapping. Any other ranking, including an unset 0, gets level 4.
     */
    public int getLevelIcon() {
        if (ranking == 1)
            return R.mipmap.ic_helper_level_1;
        if (ranking == 2)
            return R.mipmap.ic_helper_level_2;
        if (ranking == 3)
            return R.mipmap.ic_helper_level_3;
        return R.mipmap.ic_helper_level_4;
    }

    /**
     * Rankings 1–3 each replace the default from the first line with their own ARGB string, and
     * any other ranking keeps that default. The table matches HelperGoodsRankBean's colors.
     */
    public int getLevelColor() {
        String color = ranking == 1 ? "#FFE27A00" : "#FF666666";
        color = ranking == 2 ? "#FF6088A3" : color;
        color = ranking == 3 ? "#FFED4A00" : color;
        return Color.parseColor(color);
    }

    /**
     * total is a String here, so "120" gives "销量：120" and a null total gives "销量：null".
     */
    public String getTotalStr() {
        return "销量：" + total;
    }

    public int getRanking() {
        return ranking;
    }

    public HotCategoryRankingBean setRanking(int ranking) {
        this.ranking = ranking;
        return this;
    }

    public int getTop_category_id() {
        return top_category_id;
    }

    public void setTop_category_id(int top_category_id) {
        this.top_category_id = top_category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.top_category_id);
        dest.writeString(this.category_name);
        dest.writeString(this.total);
        dest.writeInt(this.ranking);
    }

    public HotCategoryRankingBean() {
    }

    /**
     * Reads top_category_id, category_name, total and ranking in the same order writeToParcel
     * writes them. Because total and category_name are both strings, swapping them would pass
     * silently.
     */
    protected HotCategoryRankingBean(Parcel in) {
        this.top_category_id = in.readInt();
        this.category_name = in.readString();
        this.total = in.readString();
        this.ranking = in.readInt();
    }

    public static final Creator<HotCategoryRankingBean> CREATOR = new Creator<HotCategoryRankingBean>() {
        @Override
        public HotCategoryRankingBean createFromParcel(Parcel source) {
            return new HotCategoryRankingBean(source);
        }

        @Override
        public HotCategoryRankingBean[] newArray(int size) {
            return new HotCategoryRankingBean[size];
        }
    };
}
