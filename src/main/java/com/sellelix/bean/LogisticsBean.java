package com.sellelix.bean;

/**
 * One tracking event of a parcel. sort is the row's position in the list, set by the screen.
 */
public class LogisticsBean {

    private String context;
    private String ftime;
    private String status;
    private int sort;

    public String getContext() {
        return context;
    }

    public String getFtime() {
        return ftime;
    }

    public String getStatus() {
        return status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
