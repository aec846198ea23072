/*
 * Pairs an integer score with a PageModel page of PointsDetailBean entries. Unlike the other
 * beans, it is not Parcelable, and both setters return the bean for chaining.
 */
package com.sellelix.bean;

import com.sellelix.net.PageModel;

public class PointsBean {

    private int score;
    private PageModel<PointsDetailBean> list;

    public int getScore() {
        return score;
    }

    public PointsBean setScore(int score) {
        this.score = score;
        return this;
    }

    public PageModel<PointsDetailBean> getList() {
        return list;
    }

    public PointsBean setList(PageModel<PointsDetailBean> list) {
        this.list = list;
        return this;
    }
}
