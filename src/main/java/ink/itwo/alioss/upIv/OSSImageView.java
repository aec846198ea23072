/*
 * Draws the image, then a delete badge delWidth pixels square, inset 10 px from the top and right
 * edges, when the badge is enabled. A touch gesture that starts near the badge is kept from
 * ImageView, and if it also ends there the listener's clear() is called. The enabled flag and
 * badge size come from the OSSFrameLayout attributes or from setDelEnable.
 */
package ink.itwo.alioss.upIv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import ink.itwo.alioss.R;

/**
 * Image view of an upload with an optional delete badge in its top-right corner; a tap on the
 * badge is reported to the listener as clear().
 */
public class OSSImageView extends AppCompatImageView {

    /**
     * While this is null, touches on the badge are not caught and reach ImageView.
     */
    protected OSSImageViewListener ossImageViewListener;
    protected boolean isDelEnable;
    /**
     * Badge size in pixels.
     */
    protected int delWidth = 32;
    protected Drawable delDrawable;
    /**
     * Set on ACTION_DOWN, so the later events of a gesture that began on the badge are also
     * consumed.
     */
    private boolean delTouched;

    public OSSImageView(Context context) {
        this(context, null);
    }

    public OSSImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OSSImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Defaults when the attributes are absent: 32 px and disabled.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OSSFrameLayout, defStyleAttr, 0);
            delWidth = ta.getDimensionPixelSize(R.styleable.OSSFrameLayout_delIconWidth, delWidth);
            isDelEnable = ta.getBoolean(R.styleable.OSSFrameLayout_delEnable, false);
            ta.recycle();
        }
        // Loaded even when the badge is disabled, so setDelEnable(true) can show it later.
        delDrawable = ContextCompat.getDrawable(context, R.drawable.ic_del);
    }

    public OSSImageView setDelEnable(boolean delEnable) {
        isDelEnable = delEnable;
        invalidate();
        return this;
    }

    public OSSImageView setOSSImageViewListener(OSSImageViewListener ossImageViewListener) {
        this.ossImageViewListener = ossImageViewListener;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDelEnable && delDrawable != null) {
            // Example: width 200 and delWidth 32 give bounds (158, 10, 190, 42).
            int right = getWidth() - 10;
            delDrawable.setBounds(right - delWidth, 10, right, 10 + delWidth);
            delDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isDelEnable && delDrawable != null && ossImageViewListener != null) {
            // The hit area is wider than the drawn badge: with width 200 and delWidth 32 it
            // accepts x ≥ 148 and y ≤ 52, which covers the drawn 158 to 190 by 10 to 42 with a
            // margin.
            boolean onBadge = event.getX() >= getWidth() - delWidth - 20 && event.getY() <= delWidth + 20;
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                delTouched = onBadge;
            }
            if (delTouched) {
                // Lifting the finger away from the badge ends the gesture without calling clear().
                if (action == MotionEvent.ACTION_UP && onBadge) {
                    ossImageViewListener.clear();
                }
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    delTouched = false;
                }
                // Consuming the gesture keeps ImageView from treating a badge tap as a click.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
