/*
 * Receives the count and the selected index from a banner pager and draws one circle per item,
 * centred inside the padding. A new count triggers a layout pass, since the wanted width depends
 * on it; a new selection only redraws.
 */
package ink.itwo.common.widget.vp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of page dots, centred; the dot of the selected page is drawn opaque, the others faded.
 */
public class IndicatorView extends View implements OnPageSelectedListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int totalCount;
    private int selected;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public IndicatorView setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        requestLayout();
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is n diameters plus n - 1 gaps: at density 2 (radius 6, spacing 16) three dots
        // need 36 + 32 = 68 px plus padding. resolveSize then fits this to the parent's spec.
        int w = (int) (totalCount * 2 * radius + Math.max(0, totalCount - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (totalCount <= 0) return;
        float full = totalCount * 2 * radius + (totalCount - 1) * spacing;
        // The first centre is the leftover inner width split evenly, plus one radius.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - full) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < totalCount; i++) {
            // A selected index outside 0..totalCount-1 leaves every dot faded; faded dots are
            // white at alpha 110 of 255.
            paint.setColor(i == selected ? Color.WHITE : Color.argb(110, 255, 255, 255));
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
