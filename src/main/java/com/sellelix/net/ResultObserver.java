/*
 * Base observer for requests. On any error it shows the message as a toast unless a subclass turns
 * that off through isToastEnable. On a 401, 402 or 403 return code it cancels pending requests,
 * clears the cached user and starts the login check. When that check reports success, it returns
 * to MainFm.
 */
package com.sellelix.net;

import android.app.Activity;

import com.sellelix.base.BaseActivity;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.main.MainFm;
import com.sellelix.util.UserCache;

import ink.itwo.common.manager.ActivityManager;
import ink.itwo.common.util.IToast;
import ink.itwo.net.exception.BaseException;
import ink.itwo.net.life.RxLifecycle;
import ink.itwo.net.observer.BaseObserver;

import io.reactivex.functions.Consumer;

/**
 * The type Result observer
 * 请求结果基类
 *
 * @param <T> 数据类型
 */
public abstract class ResultObserver<T> extends BaseObserver<T> {

    @Override
    public void onError(Throwable e) {
        if (isToastEnable()) {
            IToast.show(e.getMessage());
        }
        if (e instanceof BaseException) {
            BaseException baseException = (BaseException) e;
            // Only BaseException carries a return code; other throwables get just the toast and
            // the completion call.
            if (baseException.getRetCode() == Code.NO_PERMISSION_401 || baseException.getRetCode() == Code.NO_PERMISSION_402 ||
                    baseException.getRetCode() == Code.NO_PERMISSION_403) {
                RxLifecycle.cancelAll();
                Activity activity = ActivityManager.getActivity().get();
                // The login redirect runs only when the front activity is a BaseActivity;
                // otherwise the cached user is kept and nothing else happens.
                if (activity instanceof BaseActivity) {
                    UserCache.remove();
                    AccountFm.checkLogin(2,true, false).doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // Only the exact string "success" moves the screen back to MainFm; any
                            // other value from the login check leaves the screen as it is.
                            if ("success".equals(s)){
                                BaseActivity baseActivity = (BaseActivity) activity;
                                // The fragment switch is posted to the activity instead of running
                                // directly inside the stream callback.
                                baseActivity.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        baseActivity.startWithPopTo(new MainFm(), MainFm.class, true);
                                    }
                                });
                            }
                        }
                    }).subscribe();
                }
            }
        }
        // Called after every error, so a subclass's completion handling runs on failure as well as
        // on success.
        onComplete();
    }

    /**
     * 是否开启提示错误信息
     */
    protected boolean isToastEnable(){
        return true;
    }
}
