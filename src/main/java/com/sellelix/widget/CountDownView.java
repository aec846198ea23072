package com.sellelix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Text showing the time left until a deadline as HH:mm:ss, refreshed every second.
 */
public class CountDownView extends TextView {
    private long deadline;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The deadline in epoch milliseconds; shown once start() runs.
     */
    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void start() {
        removeCallbacks(ticker);
        ticker.run();
    }

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, deadline - System.currentTimeMillis()) / 1000;
            setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            // Stops at 00:00:00.
            if (left > 0)
                postDelayed(this, 1000);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes after being detached, e.g. a list row scrolled back in.
        if (deadline > 0)
            start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
