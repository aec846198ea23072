/*
 * Read-only holder of a notice's title, content and creation time, all kept as the strings
 * received.
 */
package com.sellelix.bean;

/**
 * A notice message.
 */
public class MessageNotifyBean {

    private String title;
    private String content;
    private String created_time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_time() {
        return created_time;
    }
}
