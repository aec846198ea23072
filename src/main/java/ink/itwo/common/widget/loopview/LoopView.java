/*
 * Keeps the scroll offset in scrollPos, in pixels, where item i sits in the middle band when
 * scrollPos equals i * itemHeight. Touch moves change scrollPos directly; on release a fling or a
 * snap runs in the OverScroller, and computeScroll copies its position each frame. When the wheel
 * rests on an item boundary after a user scroll, settle() reports that index once and clears
 * userScroll; setItems and setInitPosition move the wheel without reporting.
 */
package ink.itwo.common.widget.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: draws its items in a vertical column with the selected one in the middle band;
 * dragging or flinging scrolls it and, once it snaps to an item, the listener gets that index.
 */
public class LoopView extends View {
    private static final int VISIBLE = 7;
    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker tracker;
    private OnItemSelectedListener listener;
    private int itemHeight;
    /**
     * 0 shows the first item in the middle; every writer keeps it within 0..maxScroll().
     */
    private int scrollPos;
    private float lastY;
    /**
     * True from a touch until the index is reported, so settle and computeScroll know a selection
     * is still owed.
     */
    private boolean userScroll;
    private boolean touching;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(density);
        itemHeight = (int) (40 * density);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) items.addAll(list);
        scroller.forceFinished(true);
        userScroll = false;
        scrollPos = Math.min(scrollPos, maxScroll());
        // Snaps to an item boundary; e.g. with 80 px items, 250 becomes round(3.125) * 80 = 240.
        scrollPos = Math.round(scrollPos / (float) itemHeight) * itemHeight;
        invalidate();
    }

    public void setInitPosition(int position) {
        scroller.forceFinished(true);
        userScroll = false;
        // With no items the clamp gives max(0, -1) = 0.
        scrollPos = Math.max(0, Math.min(position, items.size() - 1)) * itemHeight;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int maxScroll() {
        return Math.max(0, items.size() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float cx = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifts text down by half its ascent plus descent so each item is vertically centred on y
        // rather than sitting on it.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = center + i * itemHeight - scrollPos;
            float dist = Math.abs(y - center);
            // Items more than half the view plus one item from the centre are off screen and
            // skipped.
            if (dist > getHeight() / 2f + itemHeight) continue;
            boolean selected = dist < itemHeight / 2f;
            paint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            // setColor resets alpha, so alpha is set after it; it fades linearly towards 0 at 4.5
            // items away and is floored at 60, e.g. one item away gives 255 - 56 = 199.
            paint.setAlpha(Math.max(60, 255 - (int) (dist * 255 / (itemHeight * (VISIBLE / 2f + 1)))));
            canvas.drawText(items.get(i), cx, y + baseline, paint);
        }
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, paint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                userScroll = true;
                touching = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up makes lastY - y positive and moves later items into the middle; the
                // result is clamped to the item range.
                scrollPos = Math.max(0, Math.min(maxScroll(), scrollPos + (int) (lastY - event.getY())));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Velocity in px/s capped at the system maximum; it is read before recycle() gives
                // the tracker back.
                tracker.computeCurrentVelocity(1000, maxFling);
                int vy = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                if (Math.abs(vy) > minFling) {
                    // Negated because a downward finger motion, positive vy, must decrease
                    // scrollPos.
                    scroller.fling(0, scrollPos, 0, -vy, 0, 0, 0, maxScroll());
                    postInvalidateOnAnimation();
                } else {
                    // A slow release snaps right away instead of flinging.
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (userScroll && !touching) {
            settle();
        }
    }

    private void settle() {
        int index = Math.round(scrollPos / (float) itemHeight);
        int target = index * itemHeight;
        if (target != scrollPos) {
            // A 200 ms scroll to the nearest boundary; e.g. with 80 px items, 130 rounds to index
            // 2, so it scrolls 30 px to 160, and the settle after it ends reports index 2.
            scroller.startScroll(0, scrollPos, 0, target - scrollPos, 200);
            postInvalidateOnAnimation();
        } else if (userScroll) {
            // Cleared before the call so the index is reported once per gesture.
            userScroll = false;
            if (listener != null && !items.isEmpty()) listener.onItemSelected(index);
        }
    }
}
