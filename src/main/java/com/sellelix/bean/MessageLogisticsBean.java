/*
 * Read-only holder of one logistics message: the order it concerns, its text, image path, time and
 * carrier.
 */
package com.sellelix.bean;

/**
 * A logistics message about one order.
 */
public class MessageLogisticsBean {

    /**
     * order_id and order_no are separate string fields; order_id is not held as a number here.
     */
    private String order_id;
    private String order_no;
    private String title;
    private String content;
    private String full_path;
    private String created_time;
    private String express_company;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFull_path() {
        return full_path;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getExpress_company() {
        return express_company;
    }
}
