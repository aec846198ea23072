/*
 * Builds up to nine square ImageView children from an adapter's list and lays them out itself.
 * setAdapter recreates the children, picks two or three columns and requests layout. onMeasure
 * gives every child the same square cell and derives the height from the row count. onLayout puts
 * child i at column i % columns and row i / columns. The loader is static, so one setImageLoader
 * call serves every grid, and images are only requested if it was set before setAdapter.
 */
package ink.itwo.common.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ink.itwo.common.util.ImageLoader;
import ink.itwo.common.widget.imgRes.ImageResource;

import java.util.List;

/**
 * Shows up to nine images in square cells, three to a row (two for exactly four images), loaded
 * through the ImageLoader set once by the application; a tap goes to the adapter.
 */
public class NineGridLayout extends ViewGroup {
    /**
     * Only the first nine items get views; the click callback still receives the whole list.
     */
    private static final int MAX = 9;
    private static ImageLoader imageLoader;
    private final int gap;
    private int columns = 3;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public <T> void setAdapter(final NineGridViewAdapter<T> adapter) {
        removeAllViews();
        final List<T> list = adapter == null ? null : adapter.imageInfo;
        int count = list == null ? 0 : Math.min(MAX, list.size());
        columns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            // A per-iteration copy, so each click listener reports its own position.
            final int index = i;
            T item = list.get(i);
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), item instanceof ImageResource ? ((ImageResource) item).thumbnailUrl() : item, iv);
            }
            iv.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, list));
            addView(iv);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // A third of the inner width minus two gaps, even with two columns: width 1000, no padding
        // and gap 8 give (1000 - 16) / 3 = 328.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        // Rows are rounded up: 5 images in 3 columns make (5 + 2) / 3 = 2.
        int rows = (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
