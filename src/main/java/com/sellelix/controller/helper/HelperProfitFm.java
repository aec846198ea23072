/*
 * Shows profit records for the current user between a chosen start and end date, with a day count
 * and a summed total. Two date pickers edit start_time and end_time. Picking a start records its
 * year, month and day as the end picker's minimum, and a start later than the end pulls the end
 * forward to match. The query button and the initial view both call getInfo, which clears the list
 * and total, fetches records for the range and sums their totals.
 */
package com.sellelix.controller.helper;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellelix.R;
import com.sellelix.bean.HelperProfitBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmHelperProfitBinding;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.StringUtil;
import com.sellelix.util.UserCache;
import com.sellelix.widget.DatePickerPopWin;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DateUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HelperProfitFm extends VMFragment<FmHelperProfitBinding,MainActivity> {
    /**
     * Minimum date for the end-date picker. It starts at 2019-01-01 and is replaced by each picked
     * start date.
     */
    private int minYear=2019,minMonth=1,minDay=1;
    private String start_time="2019-01-01";
    /**
     * Set from DateUtil.format() when the fragment object is created.
     */
    private String end_time=DateUtil.format();

    public static HelperProfitFm newInstance() {

        Bundle args = new Bundle();

        HelperProfitFm fragment = new HelperProfitFm();
        fragment.setArguments(args);
        return fragment;
    }

    private List<HelperProfitBean> dataList =new ArrayList<>();

    private BaseQuickAdapter<HelperProfitBean, BaseViewHolder> adapter = new BaseQuickAdapter<HelperProfitBean, BaseViewHolder>(R.layout.helper_profit,dataList) {
        @Override
        protected void convert(BaseViewHolder helper, HelperProfitBean item) {
            // Both fields are shown as received, without formatting.
            helper.setText(R.id.tv_time,item.getCreate_time())
                    .setText(R.id.tv_profit,item.getTotal())
            ;
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.fm_helper_profit;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("盈利统计").setSwipeBackEnable(true);
        bind.tvStartTime.setText(start_time);
        bind.tvEndTime.setText(end_time);
        // Math.abs keeps the shown day count non-negative even if getDaysBetweenDates returns a
        // negative difference.
        bind.tvTotalDay.setText("共"+ Math.abs(DateUtil.getDaysBetweenDates(DateUtil.parse(start_time),DateUtil.parse(end_time)))+"天");
        bind.timeStart.setOnClickListener(view1 ->{
                    DatePickerPopWin datePickerPopWin = new DatePickerPopWin(new DatePickerPopWin.Builder(mActivity, new DatePickerPopWin.OnDatePickedListener() {
                        @Override
                        public void onDatePickCompleted(int year, int month, int day,String date) {
                            // The picked start becomes the minimum of the end picker opened next.
                            minYear =year;
                            minMonth =month;
                            minDay =day;
                            start_time=date;
                            // If the start moves past the end, the end is set to the start so the
                            // range stays ordered.
                            if (DateUtil.parse(start_time).after(DateUtil.parse(end_time))) {
                                end_time=start_time;
                                bind.tvEndTime.setText(end_time);
                            }
                            bind.tvStartTime.setText(date);
                            bind.tvTotalDay.setText("共"+ Math.abs(DateUtil.getDaysBetweenDates(DateUtil.parse(start_time),DateUtil.parse(end_time)))+"天");
                        }
                    }).textConfirm("确定").textCancel("取消").setMinDate(2019, 1, 1).setMaxDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
                    datePickerPopWin.showPopWin(mActivity);
                }
        );
        bind.timeEnd.setOnClickListener(view1 -> {
                    DatePickerPopWin datePickerPopWin = new DatePickerPopWin(new DatePickerPopWin.Builder(mActivity, new DatePickerPopWin.OnDatePickedListener() {
                        @Override
                        public void onDatePickCompleted(int year, int month, int day,String date) {
                            // The end is stored without comparing it to the start. The picker's
                            // minimum was set to the last picked start.
                            end_time=date;
                            bind.tvEndTime.setText(date);
                            bind.tvTotalDay.setText("共"+ Math.abs(DateUtil.getDaysBetweenDates(DateUtil.parse(start_time),DateUtil.parse(end_time)))+"天");
                        }
                    }).textConfirm("确定").textCancel("取消").setMinDate(minYear, minMonth, minDay).setMaxDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
                    datePickerPopWin.showPopWin(mActivity);
                }
        );
        bind.tvQuery.setOnClickListener(view1 -> {
            // Queries with the current start_time and end_time; picking dates alone does not
            // fetch.
            getInfo();
        });
        adapter.bindToRecyclerView(bind.recyclerView);
        getInfo();
    }

    private void getInfo() {
        // The list and total are emptied before the request. An empty or failed response therefore
        // leaves them empty.
        dataList.clear();
        adapter.notifyDataSetChanged();
        bind.tvTotal.setText(StringUtil.jointRMBScale2(0));
        // Dates are sent as the strings held in start_time and end_time.
        NetManager.http().create(API.class).bangkeProfit(UserCache.getId(),start_time,end_time).compose(NetTransformer.handle(this)).subscribe(new ResultObserver<Result<List<HelperProfitBean>>>() {
            @Override
            public void onNext(Result<List<HelperProfitBean>> result) {
                List<HelperProfitBean> list = result.getData();
                // An empty result returns early, leaving the list empty and the total at 0.
                if (CollectionUtil.isEmpty(list)){
                    return;
                }
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
                // Totals are parsed and summed, and a value that fails to parse is skipped, so
                // "12.50", "abc" and "7.5" add up to 20.0.
                double aDouble=0;
                for (HelperProfitBean profitBean : list) {
                    try {
                        aDouble+=Double.parseDouble(profitBean.getTotal());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                bind.tvTotal.setText(StringUtil.jointRMBScale2(aDouble));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
