/*
 * Wraps a fixed PagerAdapter over a data list so the pager can be swiped well past either end.
 * With more than one item the adapter reports a thousand copies of the list, and setData starts in
 * the middle copy. Every page position is reduced modulo the list size to find its item. The
 * player runnable reschedules itself through start(), which only posts while loop is on, there are
 * at least two items and the view is attached. Touches, attach and detach switch it off and on.
 */
package ink.itwo.common.widget.vp;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellelix.R;

import ink.itwo.common.util.ImageLoader;
import ink.itwo.common.widget.imgRes.ImageResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: pages through its items endlessly in both directions, loads each image with the
 * ImageLoader set by the application, auto-advances every interval ms while loop is on (attributes
 * of R.styleable.BannerViewPager: interval at 0, loop at 1), and reports data indexes to its
 * page listeners and taps to its click listener.
 */
public class BannerViewPager<T extends ImageResource> extends ViewPager {
    private static ImageLoader imageLoader;
    private final List<T> data = new ArrayList<>();
    private final List<OnPageSelectedListener> pageSelectedListeners = new ArrayList<>();
    private OnViewPagerClickListener<T> clickListener;
    private boolean loop = true;
    private int interval = 3000;

    /**
     * Each tick advances one page with animation, then re-arms itself via start(), so auto-play
     * continues until stop() removes the callback or start() declines to post.
     */
    private final Runnable player = new Runnable() {
        @Override
        public void run() {
            if (mAdapter.getCount() > 1) setCurrentItem(getCurrentItem() + 1);
            start();
        }
    };

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // With one item or none the count equals the list size, so a single image cannot be
            // swiped and an empty list shows nothing; 3 items give 3000 pages.
            return data.size() > 1 ? data.size() * 1000 : data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final T item = data.get(position % data.size());
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) imageLoader.displayImage(container.getContext(), item.thumbnailUrl(), iv);
            iv.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onClick(v, item);
            });
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every visible page, so new data
            // replaces the old images.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
            interval = ta.getInteger(0, interval);
            loop = ta.getBoolean(1, loop);
            ta.recycle();
        }
        setAdapter(mAdapter);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (data.isEmpty()) return;
                // Listeners get the data index, not the pager position: position 1502 with 3 items
                // reports 2.
                for (OnPageSelectedListener l : pageSelectedListeners) l.onPageSelected(position % data.size());
            }
        });
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void addOnPageSelectedListener(OnPageSelectedListener listener) {
        pageSelectedListeners.add(listener);
    }

    public void setOnViewPagerClickListner(OnViewPagerClickListener<T> listener) {
        clickListener = listener;
    }

    public void setData(List<T> list, int index) {
        data.clear();
        if (list != null) data.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (data.isEmpty()) {
            stop();
            return;
        }
        // An out-of-range index is clamped into the list, so 7 with 3 items becomes 2.
        index = Math.max(0, Math.min(index, data.size() - 1));
        // The start page sits in the 500th copy, leaving about 500 rounds of room either way; 3
        // items and index 1 give page 1501, and 1501 % 3 = 1.
        setCurrentItem(data.size() > 1 ? data.size() * 500 + index : index, false);
        // Listeners get the new count before the starting index, so an indicator can resize before
        // it highlights.
        for (OnPageSelectedListener l : pageSelectedListeners) {
            l.setTotalCount(data.size());
            l.onPageSelected(index);
        }
        start();
    }

    private void start() {
        // Any pending tick is removed first, so repeated calls never queue two players.
        removeCallbacks(player);
        if (loop && data.size() > 1 && isAttachedToWindow()) postDelayed(player, interval);
    }

    private void stop() {
        removeCallbacks(player);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Auto-play pauses while a finger is down and restarts with a full interval when it lifts
        // or the gesture is cancelled.
        if (action == MotionEvent.ACTION_DOWN) stop();
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) start();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    public interface OnViewPagerClickListener<T> {
        void onClick(View v, T t);
    }
}
