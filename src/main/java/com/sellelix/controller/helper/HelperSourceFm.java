/*
 * Shows how many sources fall under "wechat" and how many under "other" for the current user
 * within a chosen date range. The start and end pickers write into shared fields: start_time,
 * end_time and the minYear/minMonth/minDay minimum for the end picker. The start callback may also
 * move end_time, and the day total is recomputed in each callback. getInfo sends whatever
 * start_time and end_time hold at call time, once on creation and again on each tap of the query
 * button.
 */
package com.sellelix.controller.helper;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmHelperSourceBinding;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;
import com.sellelix.widget.DatePickerPopWin;

import ink.itwo.common.util.DateUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.Calendar;

public class HelperSourceFm extends VMFragment<FmHelperSourceBinding, MainActivity> {

    /**
     * The last picked start date, used as the end picker's minimum date. It begins as 2019-01-01
     * to match the default start_time.
     */
    private int minYear = 2019;
    private int minMonth = 1;
    private int minDay = 1;

    /**
     * Both strings are sent as-is in the request and parsed by DateUtil for ordering and the day
     * count. end_time starts as whatever DateUtil.format() returns when the fragment is created.
     */
    private String start_time = "2019-01-01";
    private String end_time = DateUtil.format();

    public static HelperSourceFm newInstance() {
        Bundle bundle = new Bundle();
        HelperSourceFm fm = new HelperSourceFm();
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("来源统计").setSwipeBackEnable(true);

        bind.tvStartTime.setText(start_time);
        bind.tvEndTime.setText(end_time);
        // Math.abs keeps the day count non-negative. Picking a start after end_time moves
        // end_time to the start.
        bind.tvTotalDay.setText("共" + Math.abs(DateUtil.getDaysBetweenDates(DateUtil.parse(start_time), DateUtil.parse(end_time))) + "天");

        bind.timeStart.setOnClickListener(view1 -> {
            // The maximum date adds 1 to Calendar.MONTH because Calendar months are zero-based
            // while the picker takes 1-based months, as setMinDate(2019, 01, 01) shows for
            // January.
            DatePickerPopWin pickerPopWin = new DatePickerPopWin(new DatePickerPopWin.Builder(mActivity, new DatePickerPopWin.OnDatePickedListener() {
                @Override
                public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                    // Saved before anything else so the next end picker cannot open earlier than
                    // this start date.
                    minYear = year;
                    minMonth = month;
                    minDay = day;
                    start_time = dateDesc;
                    // For example, with the end at 2019-03-01, picking 2019-05-10 as the start
                    // sets both labels to 2019-05-10.
                    if (DateUtil.parse(start_time).after(DateUtil.parse(end_time))) {
                        end_time = start_time;
                        bind.tvEndTime.setText(end_time);
                    }
                    bind.tvStartTime.setText(dateDesc);
                    bind.tvTotalDay.setText("共" + Math.abs(DateUtil.getDaysBetweenDates(DateUtil.parse(start_time), DateUtil.parse(end_time))) + "天");
                }
            }).textConfirm("确定")//
                    .textCancel("取消")//
                    .setMinDate(2019, 01, 01)//
                    .setMaxDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
            pickerPopWin.showPopWin(mActivity);
        });

        bind.timeEnd.setOnClickListener(view1 -> {
            DatePickerPopWin pickerPopWin = new DatePickerPopWin(new DatePickerPopWin.Builder(mActivity, new DatePickerPopWin.OnDatePickedListener() {
                @Override
                public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                    // There is no ordering check here; an end before the start is kept out only by
                    // the picker's minimum of minYear/minMonth/minDay.
                    end_time = dateDesc;
                    bind.tvEndTime.setText(dateDesc);
                    bind.tvTotalDay.setText("共" + Math.abs(DateUtil.getDaysBetweenDates(DateUtil.parse(start_time), DateUtil.parse(end_time))) + "天");
                }
            }).textConfirm("确定")//
                    .textCancel("取消")//
                    .setMinDate(minYear, minMonth, minDay)//
                    .setMaxDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
            pickerPopWin.showPopWin(mActivity);
        });

        bind.tvQuery.setOnClickListener(view1 -> getInfo());
        // The first load uses the default range, and later queries use the current picker values.
        getInfo();
    }


    /**
     * 获取数据
     */
    private void getInfo() {
        // The response data must be a JSON object with integer "wechat" and "other" fields.
        NetManager.http().create(API.class)
                .bangkeSource(UserCache.getId(), start_time, end_time)
                .compose(NetTransformer.<Result<JsonObject>>handle(this))
                .subscribe(new ResultObserver<Result<JsonObject>>() {
                    @Override
                    public void onNext(Result<JsonObject> result) {
                        JsonObject json = result.getData();
                        int wechat, other;
                        // Both counts are read before either label is set, so a missing field, a
                        // null data object or a non-integer value throws. That is caught and
                        // leaves both labels showing their previous values.
                        try {
                            wechat = json.get("wechat").getAsInt();
                            other = json.get("other").getAsInt();
                            bind.tvCountWechat.setText(String.valueOf(wechat));
                            bind.tvCountOther.setText(String.valueOf(other));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_helper_source;
    }

}
