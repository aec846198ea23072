/*
 * Draws five stars and keeps a rating in value, clamped to 0..5 by setValue. Touches map the x
 * position to a whole mark through the same cell width that onDraw uses, so a tap lands on the
 * star under the finger. onDraw paints each star grey, then gold clipped to the fraction of it the
 * value covers, so values such as 3.5 show a half star.
 */
package ink.itwo.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating bar: touching a star sets the mark (1 to 5) and reports it to the listener.
 */
public class StarBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float value;
    private OnStarBarChangeListener listener;

    public StarBar(Context context) {
        super(context);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float value) {
        // Clamps and redraws but does not call the listener; only touches report changes.
        this.value = Math.max(0, Math.min(COUNT, value));
        invalidate();
    }

    public void setOnStarBarChangeListener(OnStarBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        // 20 dp per star with each star given 1.5 times that width; at density 2 that is 40 px and
        // a default width of 300 px plus padding.
        int w = resolveSize(size * COUNT * 3 / 2 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
            // Example: a 300 px content width gives 60 px cells, so x 61 past the padding gives
            // ceil(1.02) = 2; the clamp turns 0 or a touch past the end into 1 or 5.
            int mark = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
            mark = Math.max(1, Math.min(COUNT, mark));
            // Comparing with the float value skips repeats while dragging within one star, so the
            // listener fires only when the mark changes.
            if (mark != value) {
                setValue(mark);
                if (listener != null) listener.onStarChange(mark);
            }
            // Keeps a scrolling parent from taking over a drag that starts on the bar.
            if (action == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The star fits 80% of the cell width or the full height, whichever is smaller.
        float r = Math.min(cell * 0.8f, h) / 2;
        float cy = getPaddingTop() + h / 2;
        for (int i = 0; i < COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            buildStar(cx, cy, r);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, value - i));
            if (fill > 0) {
                canvas.save();
                // With value 3.5 the fourth star (i = 3) gets fill 0.5, so only its left half is
                // painted gold; save/restore drops the clip before the next star.
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                paint.setColor(Color.parseColor("#FFB400"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        star.reset();
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 5 * k - Math.PI / 2;
            // Ten points 36° apart, starting at the top, alternate between the outer radius and
            // 0.45 of it, giving a five-pointed star.
            float rr = k % 2 == 0 ? r : r * 0.45f;
            float x = (float) (cx + rr * Math.cos(a));
            float y = (float) (cy + rr * Math.sin(a));
            if (k == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
    }

    public interface OnStarBarChangeListener {
        void onStarChange(float mark);
    }
}
