package com.sellelix.bean;

import java.util.List;

/**
 * The hot page: its categories and the goods images (id is the goods id).
 */
public class BannerPageBean {

    private List<CatalogBean> category;
    private List<ImageBean> goods;

    public List<CatalogBean> getCategory() {
        return category;
    }

    public List<ImageBean> getGoods() {
        return goods;
    }
}
