package com.sellelix.net;

import java.util.List;

/**
 * One page of a list: {"data":[…],"total":N}.
 */
public class PageModel<T> {

    /**
     * 当前页数据
     */
    protected List<T> data;

    /**
     * 总条数
     */
    protected int total;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
