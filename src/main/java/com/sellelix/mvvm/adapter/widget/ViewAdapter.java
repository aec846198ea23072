/*
 * Binding adapters that push bound numbers into a counter widget and a star rating bar.
 */
package com.sellelix.mvvm.adapter.widget;

import android.databinding.BindingAdapter;

import com.sellelix.widget.CountView;

import ink.itwo.common.widget.StarBar;

public class ViewAdapter {

    @BindingAdapter(value = {"value", "maxValue", "minValue"})
    public static void setCountValue(CountView countView, int i, int max, int min) {
        countView.setValue(i);
        // A max of 0, or a min of 0 or below, leaves that limit as the widget already had it; the
        // value is set before either limit.
        if (max != 0)
            countView.setMaxValue(max);
        if (min > 0)
            countView.setMinValue(min);
    }

    @BindingAdapter(value = "rating")
    public static void setRating(StarBar countView, float i) {
        countView.setValue(i);
    }
}
