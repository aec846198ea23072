/*
 * Holds a search response, a paged goods list plus a brand list, as filled by Gson from JSON;
 * unlike the other beans it does not implement Parcelable.
 */
package com.sellelix.bean;

import com.google.gson.annotations.SerializedName;
import com.sellelix.net.PageModel;

import java.util.ArrayList;

public class SearchResultBean {
    /**
     * Gson fills this field from either a goods_list or a list key, but writes it back out only as
     * goods_list.
     */
    @SerializedName(alternate = "list",value = "goods_list")
    private PageModel<Goods> goods_list;
    private ArrayList<BrandBean> brand_list;

    public PageModel<Goods> getGoods_list() {
        return goods_list;
    }

    public SearchResultBean setGoods_list(PageModel<Goods> goods_list) {
        this.goods_list = goods_list;
        return this;
    }

    public ArrayList<BrandBean> getBrand_list() {
        return brand_list;
    }

    public SearchResultBean setBrand_list(ArrayList<BrandBean> brand_list) {
        this.brand_list = brand_list;
        return this;
    }
}
