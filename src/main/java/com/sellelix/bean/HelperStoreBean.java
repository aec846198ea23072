/*
 * Groups a list of Goods with a list of BrandBean. The setters return this and store the given
 * list references as they are, and the getters hand the same references back.
 */
package com.sellelix.bean;

import java.util.ArrayList;
import java.util.List;

public class HelperStoreBean {

    private List<Goods> list;
    private ArrayList<BrandBean> brand_list;

    public List<Goods> getList() {
        return list;
    }

    public HelperStoreBean setList(List<Goods> list) {
        this.list = list;
        return this;
    }

    public ArrayList<BrandBean> getBrand_list() {
        return brand_list;
    }

    public HelperStoreBean setBrand_list(ArrayList<BrandBean> brand_list) {
        this.brand_list = brand_list;
        return this;
    }



}
