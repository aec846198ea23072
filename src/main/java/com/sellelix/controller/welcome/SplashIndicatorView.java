/*
 * Draws a row of page markers in which the selected position is a rounded bar and every other
 * position is a circle of radius dp_4_5, spaced dp_15 apart. setTotalCount sets the count and
 * forces a new measure. onPageSelected stores the highlighted index and schedules a redraw, and
 * onDraw uses the size cached in onSizeChanged. Nothing is drawn until the count exceeds one.
 */
package com.sellelix.controller.welcome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.sellelix.R;

import ink.itwo.common.util.DeviceUtil;

public class SplashIndicatorView extends View implements ViewPager.OnPageChangeListener {
    /**
     * These are cached in onSizeChanged, and onDraw uses height as the bottom edge of the
     * highlight bar.
     */
    private int width, height;
    private float radius, space;
    @ColorInt
    private int highlightClr, normalClr;

    /**
     * It starts at 0, so the first slot is highlighted before any onPageSelected call.
     */
    private int position;//高亮位置
    private int total;
    private Paint paint;

    public SplashIndicatorView(Context context) {
        super(context);
        init(context, null);
    }

    public SplashIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SplashIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SplashIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = getHeight();
        width = getWidth();
    }

    private void init(Context context, @Nullable AttributeSet attrs){
        // Dimensions are resolved once here, so radius and space are already in pixels for all
        // later geometry.
        radius = DeviceUtil.getDimensionPx(R.dimen.dp_4_5);
        space = DeviceUtil.getDimensionPx(R.dimen.dp_15);
        highlightClr = Color.parseColor("#F35353");
        normalClr = Color.parseColor("#FFFFFF");
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (total == 0) return;
        // The width covers every dot and the gaps between them: for total 4, (2r + space) * 4 -
        // space gives four diameters and three gaps. A total of 0 keeps the size that
        // super.onMeasure chose.
        int width = (int) ((radius * 2 + space) * total - space);
        setMeasuredDimension(width, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With zero or one page there is nothing to indicate, so nothing is drawn.
        if (total <= 1 || position < 0) return;
        for (int i = 0; i < total; i++) {
            if (position == i) {
                paint.setColor(highlightClr);
                float r = DeviceUtil.getDimensionPx(R.dimen.dp_4_5);
                // The highlighted slot starts at the same x a dot would use, i * (2r + space). It
                // is dp_18 wide, spans from 0 to height, and has corner radius dp_4_5.
                canvas.drawRoundRect(i * (radius * 2 + space),
                        0,
                        i * (radius * 2 + space) + DeviceUtil.getDimensionPx(R.dimen.dp_18),
                        height,
                        r,
                        r,
                        paint);
            }else if (position < i) {
                paint.setColor(normalClr);
                // For dots after the highlight, the centre x is r + i * (2r + space) and the
                // centre y is r, so the dots hang from the top edge.
                canvas.drawCircle(radius + i * (radius * 2 + space), radius, radius, paint);
            }else {
                // Dots before the highlighted position use the same centre shifted right by one
                // diameter (2r).
                paint.setColor(normalClr);
                canvas.drawCircle(radius + (i * (radius * 2 + space)) + radius * 2, radius, radius, paint);
            }
        }
    }

    public void setTotalCount(int total) {
        this.total = total;
        // requestLayout is needed because onMeasure derives the width from total.
        requestLayout();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // postInvalidate allows this call from any thread, and the redraw then happens on the UI
        // thread.
        postInvalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
