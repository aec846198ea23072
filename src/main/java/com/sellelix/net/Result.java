/*
 * Maps the errno and msg fields of a response onto BaseResult's success check and error accessors.
 */
package com.sellelix.net;

import ink.itwo.net.result.BaseResult;

/**
 * Response envelope {"errno":0,"msg":"…","data":…}. Success is errno 0.
 */
public class Result<T> extends BaseResult<T> {

    /**
     * 错误码
     */
    protected int errno;

    /**
     * 错误信息
     */
    protected String msg;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getErrno() {
        return errno;
    }

    public Result<T> setErrno(int errno) {
        this.errno = errno;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public boolean isSuccess() {
        // Any non-zero errno, positive or negative, counts as failure and is reported through
        // errorCode together with msg.
        return 0 == errno;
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
