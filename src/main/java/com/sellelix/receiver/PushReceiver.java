/*
 * Handles JPush broadcasts. When the push connection changes, it reads the device's registration
 * id, caches it under key_push_id, sends it to the server bound to the logged-in user, and reports
 * an app-open count for it. When the user opens a notification and the top activity is a
 * MainActivity holding a MainFm, it opens the message page; the other actions are only logged. The
 * two static reporting methods make their network calls on the IO scheduler and only log the
 * results.
 */
package com.sellelix.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;
import com.sellelix.controller.message.MessageFm;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.manager.ActivityManager;
import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.net.NetManager;

import io.reactivex.schedulers.Schedulers;

public class PushReceiver extends BroadcastReceiver {

    /**
     * Cache key under which the latest non-null registration id is stored.
     */
    public static final String key_push_id = "key_push_id_190515";

    public static final String TAG = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        ILog.d("onReceive - " + intent.getAction());
        if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Runs on every connection change, so the cache and both server reports are refreshed
            // each time the connection state flips, not only on first registration.
            String pushId = JPushInterface.getRegistrationID(context);
            if (pushId != null) {
                CacheUtil.put(key_push_id, pushId);
            }
            // Called even with a null id; pushId and count both return early on an empty one.
            pushId(pushId);

            count(pushId);

        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            ILog.d("[MyReceiver] 接收 Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            ILog.d("收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            ILog.d("收到了通知");

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            ILog.d("用户点击打开了通知");
            try {
                // instanceof is false for a null activity, so a cleared or missing top activity
                // leads to nothing; any exception from the fragment lookup or navigation is caught
                // and printed.
                Activity a = ActivityManager.getActivity().get();
                if (a instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) a;
                    // MessageFm is pushed only when the main fragment is present in this activity.
                    MainFm mainFm = mainActivity.findFragment(MainFm.class);
                    if (mainFm != null) {
                        mainActivity.start(MessageFm.newInstance());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Binds the registration id to the current user, and is skipped unless a token is cached and
     * the id is non-empty. The call runs on the IO scheduler, and its result or error is only
     * logged.
     */
    public static void pushId(String pushId) {
        if (UserCache.isLogin() && !TextUtils.isEmpty(pushId))
            NetManager.http().create(API.class)
                    .userPushId(UserCache.getId(), pushId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ResultObserver<Result>() {
                        @Override
                        public void onNext(Result payCode) {
                            ILog.d(payCode);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ILog.d(e);
                        }
                    });
    }


    public static void count(String pushId) {
        if (TextUtils.isEmpty(pushId)) {
            return;
        }
        // A user id of 0 is sent as null; any other id goes as a decimal string, so 42 becomes
        // "42".
        NetManager.http().create(API.class)
                .countAppOpen(pushId, UserCache.getId() == 0 ? null : UserCache.getId() + "")
                .subscribeOn(Schedulers.io()).subscribe(new ResultObserver<Result>() {
            @Override
            public void onNext(Result result) {
                ILog.d(result);
                ILog.d(result);
            }
        });
    }
}
