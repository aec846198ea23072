/*
 * Draws one ripple: a ring view and a filled view from a layout both grow to five times their size
 * every three seconds and repeat forever. The ring fades from full to half opacity while the fill
 * rises to a faint tint and back. The view stays invisible until start() posts its runnable, which
 * runs after the delay from the first WaveView attribute or setDelayed, shows the view and starts
 * both animators. Detaching cancels a pending start and both animators.
 */
package com.sellelix.widget;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sellelix.R;

public class WaveView extends RelativeLayout {
    private ObjectAnimator strokeAnimator;
    private ObjectAnimator fillAnimator;
    /**
     * Delay in milliseconds before the ripple appears; it is 0 when the attribute is missing.
     */
    private int delayed;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The view becomes visible only here, so the ring and disc do not show at their
            // starting size before the delay has passed.
            setVisibility(VISIBLE);
            strokeAnimator.start();
            fillAnimator.start();
        }
    };

    public WaveView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public WaveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WaveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public WaveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both animators repeat forever, so they are cancelled here, with a delayed start still
        // pending, or they would keep running after the view leaves the window.
        removeCallbacks(runnable);
        if (fillAnimator != null) {
            fillAnimator.cancel();
        }
        if (strokeAnimator != null) {
            strokeAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_wave, this, true);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
            // Reads index 0 of the WaveView styleable, its first declared attribute, defaulting to
            // 0 ms.
            delayed = array.getInteger(0, 0);
            array.recycle();
        }
        View strokeView = findViewById(R.id.view_stroke);
        View fillView = findViewById(R.id.view_fill);
        strokeAnimator = strokeAnimator(strokeView);
        fillAnimator = fillAnimator(fillView);
        setVisibility(INVISIBLE);
    }

    /**
     * Both animators use the same duration and scale keyframes, so starting them together keeps
     * ring and disc the same size. They start after the delay from the delayed attribute or
     * setDelayed.
     */
    public void start() {
        postDelayed(runnable, delayed);
    }

    /**
     * Only affects later start() calls; a run that is already posted keeps its old delay.
     */
    public void setDelayed(int delayed) {
        this.delayed = delayed;
    }

    /**
     * 创建线圈动画
     *
     * @return {@link ObjectAnimator}
     */
    public static ObjectAnimator strokeAnimator(View view) {
        // Keyframes at fractions 0 and 1 scale the ring from 1 to 5 times and fade it from opacity
        // 1 to 0.5; with RESTART it jumps back to full size and opacity every 3000 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                        Keyframe.ofFloat(0, 1),
                        Keyframe.ofFloat(1, 5)
                ),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                        Keyframe.ofFloat(0, 1),
                        Keyframe.ofFloat(1, 5)
                ),
                PropertyValuesHolder.ofKeyframe(View.ALPHA,
                        Keyframe.ofFloat(0, 1),
                        Keyframe.ofFloat(1, 0.5f)
                )
        );
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        return objectAnimator;
    }

    /**
     * 创建填充动画
     *
     * @return {@link ObjectAnimator}
     */
    public static ObjectAnimator fillAnimator(View view) {
        // Same scale as the ring, but alpha rises from 0.05 to 0.25 in the first quarter, holds
        // until three quarters and falls back to 0.05, so the jump back to scale 1 on restart
        // happens while the disc is at its faintest.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                        Keyframe.ofFloat(0, 1),
                        Keyframe.ofFloat(1, 5)
                ),
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                        Keyframe.ofFloat(0, 1),
                        Keyframe.ofFloat(1, 5)
                ),
                PropertyValuesHolder.ofKeyframe(View.ALPHA,
                        Keyframe.ofFloat(0, 0.05f),
                        Keyframe.ofFloat(0.25f, 0.25f),
                        Keyframe.ofFloat(0.75f, 0.25f),
                        Keyframe.ofFloat(1, 0.05f)
                )
        );
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        return objectAnimator;
    }
}
