/*
 * Runs a 60-second countdown on a TextView: onTap starts a CountDownTimer, its ticks rewrite the
 * text, and reset() restores the idle label and enabled state when the timer finishes or the view
 * leaves the window. The timer field doubles as the running flag, so taps during a countdown are
 * ignored.
 */
package ink.itwo.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * "Get code" button: a tap reports onStart() to the listener and, when the mobile set by
 * setMobile() is a valid number, counts 60 seconds down on its text while it stays disabled.
 */
public class CountDownTimerView extends TextView {
    private static final long TOTAL = 60_000L;
    private String mobile;
    private CharSequence idleText;
    private CountDownTimer timer;
    private CountDownTimerViewListener listener;

    public CountDownTimerView(Context context) {
        super(context);
        init();
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Keeps the text set in XML as the idle label, falling back to a built-in one when none is
        // set.
        idleText = TextUtils.isEmpty(getText()) ? "获取验证码" : getText();
        setText(idleText);
        setClickable(true);
        setOnClickListener(this::onTap);
    }

    private void onTap(View v) {
        if (timer != null) return;
        // onStart fires before the number check, so the listener hears every tap, even one that
        // starts no countdown.
        if (listener != null) listener.onStart();
        // Accepts exactly 11 digits beginning with 1; null or anything else leaves the view idle.
        if (mobile == null || !mobile.matches("^1\\d{10}$")) return;
        setEnabled(false);
        setText(TOTAL / 1000 + "s");
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so any remaining time above zero shows at least 1s: 59,400 ms left
                // shows 60s and 400 ms shows 1s.
                setText((millisUntilFinished + 999) / 1000 + "s");
                if (listener != null) listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Reset runs first so the listener's onFinish sees the idle, enabled view.
                reset();
                if (listener != null) listener.onFinish();
            }
        }.start();
    }

    private void reset() {
        if (timer != null) timer.cancel();
        timer = null;
        setText(idleText);
        setEnabled(true);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCountDownListener(CountDownTimerViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it does not keep changing the text of a view that is no longer shown.
        reset();
        super.onDetachedFromWindow();
    }

    public interface CountDownTimerViewListener {
        void onStart();

        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public static class SimpleCountDownTimerViewListener implements CountDownTimerViewListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    }
}
