package com.sellelix.bean;

/**
 * A help-centre article; id is the article page id.
 */
public class HelpBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
