/*
 * Wraps one PageModel so callers can read either the page object or its item list; setList returns
 * this for chaining.
 */
package com.sellelix.net;

import java.util.List;

public class HYData<T> {

    /**
     * 分页信息
     */
    protected PageModel<T> list;

    /**
     * 获取列表
     */
    public List<T> getDataList() {
        // Returns null, not an empty list, when no page has been set.
        return list == null ? null : list.getData();
    }

    public PageModel<T> getList() {
        return list;
    }

    public HYData<T> setList(PageModel<T> list) {
        this.list = list;
        return this;
    }
}
