/*
 * Read-only holder of an activity message's fields as received from the server; nothing in it sets
 * them.
 */
package com.sellelix.bean;

/**
 * An activity message; id is its article page id.
 */
public class MessageAtBean {

    private int id;
    private String title;
    private String description;
    private String full_path;
    /**
     * created_time is kept as the string sent, not parsed into a date.
     */
    private String created_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFull_path() {
        return full_path;
    }

    public String getCreated_time() {
        return created_time;
    }
}
