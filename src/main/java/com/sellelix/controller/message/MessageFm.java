/*
 * Acts as the message hub. It shows unread counts and latest entries for the activity, notice and
 * logistics sections, and opens the matching list screen for each row. Each time the fragment
 * becomes visible, getInfo fetches one JSON object for the user and fills every section present in
 * it. The service row starts a call to a fixed number through ViewAdapter.onCall.
 */
package com.sellelix.controller.message;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmMessageBinding;
import com.sellelix.mvvm.adapter.view.ViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.ILog;
import ink.itwo.common.util.JSONUtils;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

public class MessageFm extends VMFragment<FmMessageBinding, MainActivity> {

    public static MessageFm newInstance() {
        Bundle bundle = new Bundle();
        MessageFm fragment = new MessageFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_message;
    }

    @Override
    public void onCreateView(View rootView) {
        super.onCreateView(rootView);
        setSwipeBackEnable(true);

        setTitle("消息中心");

        // Each sub-list screen reloads itself when shown, so these rows only need to open it.
        findViewById(R.id.layout_logistics).setOnClickListener(v -> mActivity.start(MessageLogisticsFm.newInstance()));
        findViewById(R.id.layout_notify).setOnClickListener(v -> mActivity.start(MessageNotifyFm.newInstance()));
        findViewById(R.id.layout_at).setOnClickListener(v -> mActivity.start(MessageAtFm.newInstance()));
        // The stream from onCall passes its subscription to addDisposableLife before subscribe
        // starts it.
        bind.layoutService.setOnClickListener(v -> ViewAdapter.onCall(bind.layoutService, "4000000000")
                .doOnSubscribe(MessageFm.this::addDisposableLife)
                .subscribe());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Runs on every return to this screen, so counts refresh after the user leaves a sub-list.
        getInfo();
    }

    private void getInfo() {
        NetManager.http()
                .create(API.class)
                .messageUnread(UserCache.getId())
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<JsonObject>>() {

                    @Override
                    public void onNext(Result<JsonObject> result) {
                        JsonObject data = result.getData();
                        // A reply with no data leaves every section showing its previous values.
                        if (data == null) {
                            return;
                        }
                        // Gson's getAsJsonObject gives null for a missing key, so a section absent
                        // from the reply keeps its old text rather than being cleared.
                        JsonObject activityJson = data.getAsJsonObject("activity");
                        JsonObject noticeJson = data.getAsJsonObject("notice_message");
                        JsonObject logisticsJson = data.getAsJsonObject("logistics");
                        // One try covers all three sections, so an exception in the first or
                        // second one skips the sections after it; the error is only logged.
                        try {
                            if (activityJson != null) {
                                Bean obj = JSONUtils.getObj(activityJson, Bean.class);
                                // The badge shows the count as text and is hidden only when it is
                                // exactly 0.
                                bind.tvAtNum.setText(String.valueOf(obj.num));
                                bind.tvAtNum.setVisibility(obj.num == 0 ? View.GONE : View.VISIBLE);
                                // In this section the entry's time goes into tvAtTitle and its
                                // title into tvAtDes, unlike the other two sections, which use
                                // time and description views.
                                bind.tvAtTitle.setText(obj.time);
                                bind.tvAtDes.setText(obj.title);
                            }
                            if (noticeJson != null) {
                                Bean obj = JSONUtils.getObj(noticeJson, Bean.class);
                                bind.tvNotifyNum.setText(String.valueOf(obj.num));
                                bind.tvNotifyNum.setVisibility(obj.num == 0 ? View.GONE : View.VISIBLE);
                                bind.tvNotifyTime.setText(obj.time);
                                bind.tvNotifyDes.setText(obj.title);
                            }
                            if (logisticsJson != null) {
                                Bean obj = JSONUtils.getObj(logisticsJson, Bean.class);
                                bind.tvLogisticsNum.setText(String.valueOf(obj.num));
                                bind.tvLogisticsNum.setVisibility(obj.num == 0 ? View.GONE : View.VISIBLE);
                                bind.tvLogisticsTime.setText(obj.time);
                                bind.tvLogisticsDes.setText(obj.title);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ILog.d(e);
                        }
                    }

                });
    }

    /**
     * Shape each section object is mapped into. num drives the badge, time and title fill the two
     * text lines, and the string fields start as empty strings.
     */
    class Bean {
        private String title = "";
        private String time = "";
        private int num;
    }
}
