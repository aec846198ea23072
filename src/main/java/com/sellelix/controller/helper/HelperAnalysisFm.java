/*
 * Shows a breakdown of a helper's audience by age bracket and sex over a chosen date range. The
 * two date pickers edit start_time and end_time and refresh the day count. The first display and
 * the query button call getInfo, which requests the person list for UserCache's id over that
 * range. The reply is grouped into seven age buckets holding male, female and unknown counts.
 * These are scaled against the largest single-sex count for the seek bars and axis labels, then
 * sorted youngest bucket first.
 */
package com.sellelix.controller.helper;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellelix.R;
import com.sellelix.bean.HelperPersonBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmHelperAnalysisBinding;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;
import com.sellelix.view.DisTouchSeekBar;
import com.sellelix.widget.DatePickerPopWin;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DateUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelperAnalysisFm extends VMFragment<FmHelperAnalysisBinding, MainActivity> {

    public static HelperAnalysisFm newInstance() {
        Bundle bundle = new Bundle();
        HelperAnalysisFm fragment = new HelperAnalysisFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("人群分析").setSwipeBackEnable(true);
        // The fields read here are declared further down but are initialised at construction, so
        // they hold the default range of 2019-01-01 to the value from DateUtil.format().
        bind.tvStartTime.setText(start_time);
        bind.tvEndTime.setText(end_time);
        // Math.abs keeps the count positive whichever date is earlier.
        bind.tvTotalDay.setText("共"+Math.abs(DateUtil.getDaysBetweenDates(DateUtil.parse(start_time),DateUtil.parse(end_time)))+"天");
        bind.timeStart.setOnClickListener(v -> {
            // Calendar.MONTH is zero-based, hence the +1 when today is given as the latest
            // selectable date; the earliest is fixed at 2019-01-01.
            DatePickerPopWin.Builder builder =
                    new DatePickerPopWin.Builder(mActivity, new DatePickerPopWin.OnDatePickedListener() {
                        @Override
                        public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                            // The picked start becomes the earliest date the end picker will
                            // offer.
                            minYear = year;
                            minMonth = month;
                            minDay = day;
                            start_time = dateDesc;
                            // A start later than the end drags the end up to the same day, so the
                            // range never inverts from this side.
                            if (DateUtil.parse(start_time).after(DateUtil.parse(end_time))) {
                                end_time = start_time;
                                bind.tvEndTime.setText(end_time);
                            }
                            bind.tvStartTime.setText(dateDesc);
                            bind.tvTotalDay.setText("共"+Math.abs(DateUtil.getDaysBetweenDates(DateUtil.parse(start_time),DateUtil.parse(end_time)))+"天");
                        }
                    })
                            .textConfirm("确定")
                            .textCancel("取消")
                            .setMinDate(2019, 1, 1)
                            .setMaxDate(Calendar.getInstance().get(Calendar.YEAR),
                                    Calendar.getInstance().get(Calendar.MONTH) + 1,
                                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            DatePickerPopWin dp = new DatePickerPopWin(builder);
            dp.showPopWin(mActivity);
        });
        bind.timeEnd.setOnClickListener(v -> {
            // The end picker cannot go below the last picked start date, held in minYear, minMonth
            // and minDay, so this listener does not compare the two dates again.
            DatePickerPopWin.Builder builder =
                    new DatePickerPopWin.Builder(mActivity, new DatePickerPopWin.OnDatePickedListener() {
                        @Override
                        public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                            end_time = dateDesc;
                            bind.tvEndTime.setText(dateDesc);
                            bind.tvTotalDay.setText("共"+Math.abs(DateUtil.getDaysBetweenDates(DateUtil.parse(start_time),DateUtil.parse(end_time)))+"天");
                        }
                    })
                            .textConfirm("确定")
                            .textCancel("取消")
                            .setMinDate(minYear, minMonth, minDay)
                            .setMaxDate(Calendar.getInstance().get(Calendar.YEAR),
                                    Calendar.getInstance().get(Calendar.MONTH) + 1,
                                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            DatePickerPopWin dp = new DatePickerPopWin(builder);
            dp.showPopWin(mActivity);
        });
        bind.tvQuery.setOnClickListener(v -> {
            getInfo();
        });
        adapter.bindToRecyclerView(bind.recyclerView);
        getInfo();
    }

    /**
     * These match the start picker's floor until a start date is picked.
     */
    private int minYear = 2019;
    private int minMonth = 1;
    private int minDay = 1;
    private String start_time = "2019-01-01";
    private String end_time = DateUtil.format();
    /**
     * Backing list of adapter; getInfo clears and refills it in place.
     */
    private List<Bean> dataList = new ArrayList<>();
    private BaseQuickAdapter<Bean, BaseViewHolder> adapter = new BaseQuickAdapter<Bean, BaseViewHolder>(R.layout.item_helper_people, dataList) {

        @Override
        protected void convert(BaseViewHolder helper, Bean item) {
            helper.setText(R.id.text, item.age);
            DisTouchSeekBar bar0 = helper.getView(R.id.seek_bar_female);
            DisTouchSeekBar bar1 = helper.getView(R.id.seek_bar_male);
            // Progress values are percentages of the largest single-sex count across all buckets,
            // not of the bucket's own total.
            bar0.setProgress(item.percentFemale);
            bar1.setProgress(item.percentMale);
        }
    };

    private void getInfo() {
        // Cleared before the request, so an empty or failed reply leaves the list empty instead of
        // showing the previous range's rows.
        dataList.clear();
        adapter.notifyDataSetChanged();
        NetManager.http().create(API.class)
                .bangkePerson(UserCache.getId(),start_time, end_time)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<List<HelperPersonBean>>>() {
                    @Override
                    public void onNext(Result<List<HelperPersonBean>> result) {
                        List<HelperPersonBean> data = result.getData();
                        if (CollectionUtil.isEmpty(data)) {
                            return;
                        }
                        Map<Integer,Bean> map = new HashMap<>();
                        for (HelperPersonBean item : data) {
                            // Age arrives as text; a value Double.parseDouble cannot read throws
                            // here and stops the grouping.
                            double age = Double.parseDouble(item.getAge());
                            int i = subAge(age);
                            Bean bean = map.get(i);
                            if (bean == null) {
                                bean = new Bean();
                                bean.age = ageStr(i);
                                bean.subAge = i;
                            }
                            // A sex of 1 counts as male, 2 as female and 0 as unknown; any other
                            // code is counted nowhere.
                            if (item.getSex() == 1) {
                                bean.countMale++;
                            }
                            if (item.getSex() == 2) {
                                bean.countFemale++;
                            }
                            if (item.getSex() == 0) {
                                bean.countUnKnow++;
                            }
                            map.put(i, bean);
                        }

                        dataList.addAll(map.values());
                        // dataList is non-empty here because data was, so max never sees an empty
                        // list. Buckets are compared by their larger single-sex count.
                        Bean max = Collections.max(dataList, new Comparator<Bean>() {
                            @Override
                            public int compare(Bean o1, Bean o2) {
                                return Math.max(o1.countFemale,o1.countMale) - Math.max(o2.countFemale,o2.countMale);
                            }
                        });
                        int max1 = Math.max(max.countFemale,max.countMale);
                        bind.tv0.setText("0");
                        // The axis marks are fifths of max1 using integer division; for example,
                        // max1 of 12 gives 0, 2, 4, 7, 9, 12.
                        bind.tv1.setText(String.valueOf(max1/5));
                        bind.tv2.setText(String.valueOf(max1*2/5));
                        bind.tv3.setText(String.valueOf(max1*3/5));
                        bind.tv4.setText(String.valueOf(max1*4/5));
                        bind.tv5.setText(String.valueOf(max1));
                        for (Bean item : dataList) {
                            // max1 is zero only when every bucket has no male and no female
                            // counts; breaking avoids dividing by zero and leaves every percentage
                            // at 0.
                            if (max1 == 0) {
                                break;
                            }
                            // Example: with max1 of 12, a bucket with 6 females and 3 males gets
                            // 50 and 25.
                            item.percentFemale = item.countFemale * 100 / max1;
                            item.percentMale = item.countMale * 100 / max1;
                        }
                        // HashMap values come in no set order, so the buckets are sorted by index
                        // to list ages in ascending order.
                        Collections.sort(dataList, new Comparator<Bean>() {
                            @Override
                            public int compare(Bean o1, Bean o2) {
                                return o1.subAge - o2.subAge;
                            }
                        });
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Labels for the bucket indexes from subAge; any index other than 0 to 5 gets the 65-and-over
     * label.
     */
    private String ageStr(int i) {
        if (i == 0 ) {
            return "18岁以下";
        }
        if (i == 1) {
            return "18-24岁";
        }
        if (i == 2 ) {
            return "25-34岁";
        }
        if (i == 3) {
            return "35-44岁";
        }
        if (i == 4) {
            return "45-54岁";
        }
        if (i == 5) {
            return "55-64岁";
        }
        return "65岁以上";
    }
    
    /**
     * Lower bounds are inclusive and upper bounds exclusive: 17.9 gives 0, 18 gives 1, 25 gives 2,
     * 64.9 gives 5, and 65 or more gives 6.
     */
    private int subAge(double age) {
        if (age < 18) {
            return 0;
        }
        if (-18 < age && age < 25) {
            return 1;
        }
        if (25 <= age && age < 35) {
            return 2;
        }
        if (35 <= age && age < 45) {
            return 3;
        }
        if (45 <= age && age < 55) {
            return 4;
        }
        if (55 <= age && age < 65) {
            return 5;
        }
        return 6;
    }
    
    /**
     * Per-bucket tally; subAge holds the bucket index, which is also the sort key, and age holds
     * its display label.
     */
    class Bean {
        String age;
        int percentFemale =0; //女
        int percentMale =0;//男
        int percentUnKnow =0;//未知
        int countFemale =0;//女
        int countMale =0;//男
        int countUnKnow =0;//未知
        int subAge;

    }
    
    

    @Override
    protected int initLayoutId() {
        return R.layout.fm_helper_analysis;
    }
}
