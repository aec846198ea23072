/*
 * Response type for paged results: the page sits in the inherited data field, and errno and msg
 * carry the server status. The BaseResult hooks read errno and msg, and success needs errno 0 with
 * a page present.
 */
package com.sellelix.net;

import ink.itwo.net.result.BaseResult;

import java.util.List;

public class PageResult<T> extends BaseResult<PageModel<T>> {

    /**
     * 错误码
     */
    protected int errno;

    /**
     * 错误信息
     */
    protected String msg;

    public PageModel<T> getData() {
        return data;
    }

    public void setData(PageModel<T> data) {
        this.data = data;
    }

    /**
     * 获取列表
     */
    public List<T> getDataList() {
        // Null when no page is present, rather than an empty list.
        return data == null ? null : data.getData();
    }

    public int getErrno() {
        return errno;
    }

    public PageResult<T> setErrno(int errno) {
        this.errno = errno;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public PageResult<T> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    @Override
    public boolean isSuccess() {
        // A reply with errno 0 but no page still counts as a failure, so it goes down the error
        // path.
        return 0 == errno && data != null;
    }

    @Override
    public int errorCode() {
        return errno;
    }

    @Override
    public String errorMSG() {
        return msg;
    }
}
