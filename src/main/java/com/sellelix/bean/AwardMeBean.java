package com.sellelix.bean;

/**
 * A weekly ranking prize of the helper; is_get is 1 once the prize was claimed.
 */
public class AwardMeBean {

    private int id;
    private String date;
    private int ranking;
    private String prize_image;
    private int is_get;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public int getRanking() {
        return ranking;
    }

    public String getPrize_image() {
        return prize_image;
    }

    public int getIs_get() {
        return is_get;
    }
}
