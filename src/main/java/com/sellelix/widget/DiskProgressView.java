/*
 * Draws a filled pie wedge that starts at the top of the view and grows clockwise into a full disk
 * over a chosen time, then tells a listener it ended. setDuration starts an animator whose updates
 * write sweepAngle and invalidate, so each frame onDraw paints the wedge inside the cached width
 * and height. stop and a new setDuration cancel the running animator, while detaching drops its
 * listeners first so no end callback follows.
 */
package com.sellelix.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.sellelix.R;

public class DiskProgressView extends View {
    private Paint paint;
    private int width;
    private int height;
    /**
     * Degrees of the wedge, ending at 360, written only by the animator's update callback.
     */
    private int sweepAngle;
    private ObjectAnimator objectAnimator;
    private DiskProgressListener diskProgressListener;

    @FunctionalInterface
    public interface DiskProgressListener {
        void onEnd();
    }

    public DiskProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public DiskProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DiskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DiskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (context == null) {
            return;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.red_e13124));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for onDraw; until the first size change both are 0 and the wedge has no area.
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (objectAnimator != null) {
            // Listeners go before cancel because a cancelled animator still reports its end, which
            // would otherwise call onEnd after the view left the window.
            objectAnimator.removeAllListeners();
            objectAnimator.cancel();
            objectAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Angle 270 is twelve o'clock in Canvas coordinates and a positive sweep runs clockwise,
        // so a sweep of 90 fills the quarter from the top to three o'clock; useCenter true makes
        // it a wedge, not an outline.
        canvas.drawArc(0, 0, width, height, 270, sweepAngle, true, paint);
    }

    public void setDuration(int duration) {
        // Zero or negative durations are ignored and any running animation keeps going.
        if (duration <= 0) {
            return;
        }
        if (objectAnimator != null) {
            // The old animator keeps its listeners, so cancelling it fires the old end callback
            // before the new run starts.
            objectAnimator.cancel();
        }
        objectAnimator = new ObjectAnimator();
        objectAnimator.setDuration(duration);
        objectAnimator.setIntValues(360);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                sweepAngle = (Integer) animator.getAnimatedValue();
                invalidate();
            }
        });
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (diskProgressListener != null) {
                    diskProgressListener.onEnd();
                }
            }
        });
        objectAnimator.start();
    }

    public void stop() {
        // Cancelling also reaches onAnimationEnd, so the listener hears onEnd as if the sweep had
        // finished.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    public void setDiskProgressListener(DiskProgressListener diskProgressListener) {
        this.diskProgressListener = diskProgressListener;
    }
}
