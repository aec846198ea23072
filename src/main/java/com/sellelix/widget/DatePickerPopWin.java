/*
 * Date picker popup whose three wheels only offer dates between the Builder's minimum and maximum,
 * which default to 1900-01-01 and today. The constructor starts the selection on today clamped
 * into that range, fills the year wheel, and then builds the month and day wheels through
 * initMonths and initDays. Wheel listeners turn an index back into a value by adding the first
 * listed number (minYear, monthFrom, dayFrom) and rebuild the dependent wheels, clamping month and
 * day each time. Confirm reports the current year, month and day to the listener. Every tap that
 * reaches onClick slides the picker out and dismisses it.
 */
package com.sellelix.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;

import com.sellelix.R;

import ink.itwo.common.widget.loopview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Full-screen popup with year, month and day wheels limited to a date range. Months are 1-based
 * and the picked date is also given as "yyyy-MM-dd".
 */
public class DatePickerPopWin extends PopupWindow implements View.OnClickListener {
    private final Builder builder;
    private final View contentView;
    private final View pickerContainerV;
    private final Button cancelBtn;
    private final Button confirmBtn;
    private final LoopView yearLoopView;
    private final LoopView monthLoopView;
    private final LoopView dayLoopView;
    private int year, month, day;
    /**
     * These are the first month and day currently listed on the wheels; a wheel index plus these
     * gives the picked value.
     */
    private int monthFrom, dayFrom;

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm = "确定";
        private String textCancel = "取消";
        private int minYear = 1900, minMonth = 1, minDay = 1;
        private int maxYear, maxMonth, maxDay;

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
            Calendar today = Calendar.getInstance();
            // Calendar months are 0-based, so +1 keeps the Builder's months 1-based like the rest
            // of the class.
            setMaxDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        /**
         * Precondition: the minimum date must not be after the maximum, which the wheel ranges
         * rely on.
         */
        public Builder setMinDate(int year, int month, int day) {
            minYear = year;
            minMonth = month;
            minDay = day;
            return this;
        }

        public Builder setMaxDate(int year, int month, int day) {
            maxYear = year;
            maxMonth = month;
            maxDay = day;
            return this;
        }
    }

    public DatePickerPopWin(Builder builder) {
        this.builder = builder;
        contentView = LayoutInflater.from(builder.context).inflate(R.layout.widget_date_picker, null);
        cancelBtn = (Button) contentView.findViewById(R.id.btn_cancel);
        confirmBtn = (Button) contentView.findViewById(R.id.btn_confirm);
        yearLoopView = (LoopView) contentView.findViewById(R.id.picker_year);
        monthLoopView = (LoopView) contentView.findViewById(R.id.picker_month);
        dayLoopView = (LoopView) contentView.findViewById(R.id.picker_day);
        pickerContainerV = contentView.findViewById(R.id.container_picker);
        cancelBtn.setText(builder.textCancel);
        confirmBtn.setText(builder.textConfirm);

        // Starts on today, moved into the allowed range.
        Calendar today = Calendar.getInstance();
        // Dates become comparable ints of the form yyyyMMdd, e.g. 2021-03-07 gives 20210307, so
        // min and max clamp the date as a whole. Example: with range 2020-01-01 to 2020-06-30 and
        // today 2021-03-07, start is 20200630.
        int start = Math.max(key(builder.minYear, builder.minMonth, builder.minDay),
                Math.min(key(builder.maxYear, builder.maxMonth, builder.maxDay),
                        key(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))));
        // Split back: 20200630 / 10000 = 2020, / 100 % 100 = 6, % 100 = 30.
        year = start / 10000;
        month = start / 100 % 100;
        day = start % 100;

        // Order matters: months are rebuilt first, because the day range depends on the clamped
        // month.
        yearLoopView.setListener(index -> {
            year = builder.minYear + index;
            initMonths();
            initDays();
        });
        monthLoopView.setListener(index -> {
            month = monthFrom + index;
            initDays();
        });
        dayLoopView.setListener(index -> day = dayFrom + index);
        List<String> years = new ArrayList<>();
        for (int y = builder.minYear; y <= builder.maxYear; y++)
            years.add(String.valueOf(y));
        yearLoopView.setItems(years);
        // Wheel positions are offsets from the first listed value, which for years is minYear.
        yearLoopView.setInitPosition(year - builder.minYear);
        initMonths();
        initDays();

        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        // Taps on the full-screen content view also reach onClick and close the popup.
        contentView.setOnClickListener(this);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.FadeInPopWin);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    /**
     * Months of the picked year within the range; the picked month is kept inside them.
     */
    private void initMonths() {
        // Example: with a minimum of 2019-05-20 and year 2019, months 05 to 12 are listed, and a
        // previously picked March is moved to May.
        monthFrom = year == builder.minYear ? builder.minMonth : 1;
        int to = year == builder.maxYear ? builder.maxMonth : 12;
        month = Math.max(monthFrom, Math.min(to, month));
        monthLoopView.setItems(numbers(monthFrom, to));
        monthLoopView.setInitPosition(month - monthFrom);
    }

    private void initDays() {
        Calendar calendar = Calendar.getInstance();
        // Day 1 always exists, so the calendar lands in the target month before its length is
        // read.
        calendar.set(year, month - 1, 1);
        // The first and last days are only cut by the limits in the exact minimum or maximum
        // month.
        dayFrom = year == builder.minYear && month == builder.minMonth ? builder.minDay : 1;
        int to = year == builder.maxYear && month == builder.maxMonth
                ? builder.maxDay : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Example: day 31 is picked, then February 2021 is chosen; the list becomes 01 to 28 and
        // day becomes 28.
        day = Math.max(dayFrom, Math.min(to, day));
        dayLoopView.setItems(numbers(dayFrom, to));
        dayLoopView.setInitPosition(day - dayFrom);
    }

    /**
     * Labels are zero-padded, so 5 shows as 05. Wheel values are recovered from indexes, not from
     * these strings.
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++)
            list.add(String.format(Locale.getDefault(), "%02d", i));
        return list;
    }

    public void showPopWin(Activity activity) {
        if (activity == null)
            return;
        // Slides the picker container up from one own height below its place into position while
        // the popup appears.
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        // Shown at the bottom of the decor view; with full-screen size, the popup covers the whole
        // window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        trans.setDuration(400);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());
        pickerContainerV.startAnimation(trans);
    }

    private void dismissPopWin() {
        // Reverse slide: from its place down by its own height.
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        trans.setDuration(400);
        trans.setInterpolator(new AccelerateInterpolator());
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissed only when the slide ends, so the picker stays visible while it moves
                // out.
                dismiss();
            }
        });
        pickerContainerV.startAnimation(trans);
    }

    @Override
    public void onClick(View v) {
        // Cancel and background taps close without calling the listener.
        if (v == confirmBtn && builder.listener != null) {
            builder.listener.onDatePickCompleted(year, month, day,
                    String.format(Locale.getDefault(), "%d-%02d-%02d", year, month, day));
        }
        dismissPopWin();
    }
}
