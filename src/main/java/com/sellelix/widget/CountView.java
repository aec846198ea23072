/*
 * Builds a horizontal stepper in code from three TextViews and keeps the count in value. Taps on
 * minus and plus go to step, which accepts the new count only within minValue..maxValue and then
 * reports the resulting count and a reason code to the listener. setValue, setMinValue and
 * setMaxValue change state directly, without range checks or a listener call.
 */
package com.sellelix.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper: minus, the count, plus. A step past the limits leaves the count and reports why.
 */
public class CountView extends LinearLayout {
    // failedReason values: the step is accepted, would pass the maximum, would go under the minimum.
    private static final int REASON_NONE = 0, REASON_MAX = 1, REASON_MIN = 2;

    private final TextView tvValue;
    /**
     * Starts at 1 with a minimum of 1 and no practical maximum until setMaxValue is called.
     */
    private int value = 1;
    private int minValue = 1;
    private int maxValue = Integer.MAX_VALUE;
    private CountValueListener listener;

    public interface CountValueListener {
        void onCountValue(int count, int failedReason);
    }

    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(button("-", -1));
        tvValue = text(String.valueOf(value));
        addView(tvValue, new LayoutParams(dp(40), LayoutParams.MATCH_PARENT));
        addView(button("+", 1));
    }

    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    private TextView button(String s, int step) {
        TextView tv = text(s);
        tv.setLayoutParams(new LayoutParams(dp(28), LayoutParams.MATCH_PARENT));
        tv.setOnClickListener(v -> step(step));
        return tv;
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void step(int step) {
        int next = value + step;
        // Example: value 1, minValue 1, minus tapped. next is 0, below the minimum, so reason is
        // REASON_MIN and value stays 1.
        int reason = next > maxValue ? REASON_MAX : next < minValue ? REASON_MIN : REASON_NONE;
        if (reason == REASON_NONE)
            setValue(next);
        // The listener hears every tap, accepted or not. On a refused step it gets the unchanged
        // count with the reason.
        if (listener != null)
            listener.onCountValue(value, reason);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        tvValue.setText(String.valueOf(value));
    }

    /**
     * Changing a limit does not clamp the current count; only later steps are checked against it.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setCountValueListener(CountValueListener listener) {
        this.listener = listener;
    }
}
