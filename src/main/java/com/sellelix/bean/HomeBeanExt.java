/*
 * Bundles two BannerBean lists (notices and banners), an IconBean list and a User. Every setter
 * returns this for chaining and stores the passed reference unchanged, and the class is not
 * Parcelable.
 */
package com.sellelix.bean;

import java.util.List;

public class HomeBeanExt {
    /**
     * notices and banners share the BannerBean type, so only the field they are read from tells
     * them apart.
     */
    private List<BannerBean> notices;
    private List<BannerBean> banners;
    private List<IconBean> icons;
    private User user;

    public User getUser() {
        return user;
    }

    public HomeBeanExt setUser(User user) {
        this.user = user;
        return this;
    }

    public List<BannerBean> getNotices() {
        return notices;
    }

    public HomeBeanExt setNotices(List<BannerBean> notices) {
        this.notices = notices;
        return this;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    public HomeBeanExt setBanners(List<BannerBean> banners) {
        this.banners = banners;
        return this;
    }

    public List<IconBean> getIcons() {
        return icons;
    }

    public HomeBeanExt setIcons(List<IconBean> icons) {
        this.icons = icons;
        return this;
    }
}
