/*
 * Reports a logged-in user's usage time to the server as an open/close pair. countDurationOpen
 * asks the server for a duration id on an IO thread and stores it, and countDurationClose sends
 * that id back. Both methods do nothing when no user is logged in, and a close does nothing until
 * an id has arrived.
 */
package com.sellelix.count;

import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.ILog;
import ink.itwo.net.NetManager;

import io.reactivex.schedulers.Schedulers;

public class CountUtil {
    /**
     * -1 means there is no open session id. The field is volatile because the IO-thread callback
     * writes it while callers on other threads read it.
     */
    private volatile int countDurationId = -1;

    private CountUtil() {
    }

    private static volatile CountUtil singleton = null;

    /**
     * Uses double-checked locking, and the volatile singleton field keeps another thread from
     * seeing a half-built instance.
     */
    public static CountUtil getInstance() {
        if (singleton == null) {
            synchronized (CountUtil.class) {
                if (singleton == null) {
                    singleton = new CountUtil();
                }
            }
        }
        return singleton;
    }

    /**
     * 计时开始...
     */
    public synchronized void countDurationOpen() {
        if (!UserCache.isLogin()) {
            return;
        }
        // The id is reset before the request, so a close issued before the response arrives cannot
        // reuse the previous session's id.
        countDurationId = -1;
        NetManager.http().create(API.class)
                .countOpen(UserCache.getId())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Result<Integer>>() {
                    @Override
                    public void onNext(Result<Integer> result) {
                        countDurationId = result.getData();
                        ILog.d("");
                        ILog.d("");
                    }
                });
    }

    /**
     * 计时结束...
     */
    public synchronized void countDurationClose() {
        if (!UserCache.isLogin()) {
            return;
        }
        // The id arrives asynchronously, so a close right after open, or without any open at all,
        // sends nothing.
        if (countDurationId < 0) {
            return;
        }
        NetManager.http().create(API.class)
                .countClose(UserCache.getId(), countDurationId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        ILog.d("");
                        ILog.d("");
                    }
                });
    }

}
