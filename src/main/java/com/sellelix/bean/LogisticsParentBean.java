package com.sellelix.bean;

import java.util.List;

/**
 * Tracking of a parcel: the carrier's name and its events, newest first.
 */
public class LogisticsParentBean {

    private String company_name;
    private List<LogisticsBean> data;

    public String getCompany_name() {
        return company_name;
    }

    public List<LogisticsBean> getData() {
        return data;
    }
}
