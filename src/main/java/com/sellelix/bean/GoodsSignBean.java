package com.sellelix.bean;

/**
 * One of the three red-packet amounts of the lucky guess; selected marks the one drawn.
 */
public class GoodsSignBean {

    private String money;
    private boolean selected;

    public String getMoney() {
        return money;
    }

    public boolean isSelected() {
        return selected;
    }
}
