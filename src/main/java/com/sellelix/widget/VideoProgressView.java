/*
 * Draws a translucent pie wedge over the part of a circle that progress has not yet reached, so
 * the clear part grows clockwise from the top as progress rises. setProgress turns a percentage
 * into the wedge's angle, and onDraw paints that wedge inside a slightly inset clip.
 */
package com.sellelix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.sellelix.R;

import ink.itwo.common.util.DeviceUtil;

public class VideoProgressView extends View {

    private Paint paint;
    private int sweepAngle, width, height, centerY, centerX;
    /**
     * Horizontal inset in pixels for the clip in onDraw; the vertical inset is a fixed 5 px.
     */
    private int clip = DeviceUtil.getDimensionPx(R.dimen.dp_7);
    private VideoProgressListener diskProgressListener;

    public VideoProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public VideoProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VideoProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public VideoProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (context == null) {
            return;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.black_40));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        centerY = height / 2;
        centerX = width / 2;
    }

    @Override
    protected void onDetachedFromWindow() {
        diskProgressListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cuts clip pixels off the left and right and 5 px off the top and bottom, so the pie is
        // trimmed to that inner rectangle.
        canvas.clipRect(clip, (float) 5, width - clip, height - 5, Region.Op.INTERSECT);
        // Starts at 270 degrees, the top, and sweeps counterclockwise by sweepAngle with useCenter
        // true, giving a pie wedge; a sweepAngle of 0, as before the first setProgress, draws
        // nothing.
        canvas.drawArc(0, 0, width, height, 270, -sweepAngle, true, paint);
    }

    public void setProgress(int progress) {
        // Values above 97 snap to 100, so the last few percent clear the overlay completely.
        if (progress > 97) {
            progress = 100;
        }
        // Integer math: progress 25 gives 360 - 90 = 270 degrees still covered, and 33 gives 360 -
        // 118 = 242.
        this.sweepAngle = 360 - (360 * progress / 100);
        invalidate();
    }

    public void setDiskProgressListener(VideoProgressListener diskProgressListener) {
        this.diskProgressListener = diskProgressListener;
    }

    public void setDuration(int duration) {
    }

    public void stop() {
    }

    @FunctionalInterface
    public interface VideoProgressListener {
        void onEnd();
    }
}
