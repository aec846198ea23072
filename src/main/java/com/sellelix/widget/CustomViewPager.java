/*
 * Extends ViewPager to show a list of fragments through an adapter created by
 * init(FragmentManager), with optional timed auto-advance and an option to turn off swiping.
 * setData swaps in the list, jumps to a start index and notifies the page-selected listeners. When
 * looping is on, setData schedules the player runnable, which moves index forward, wraps to 0 and
 * reschedules itself every interval milliseconds. Page changes reach the listeners as positions
 * taken modulo totalCount. init(FragmentManager) must come before setData, which calls
 * notifyDataSetChanged on the adapter.
 */
package com.sellelix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sellelix.R;

import ink.itwo.common.widget.vp.OnPageSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class CustomViewPager<T extends Fragment> extends ViewPager {
    protected FragmentPagerAdapter mAdapter;
    protected List<T> data;
    protected boolean isLoop = false;
    protected boolean scrollEnable = true;
    protected int interval = 3000;
    /**
     * Auto-play position, changed only by setData and play, so a manual swipe does not move where
     * the next auto step starts.
     */
    protected int index = 0;
    protected List<OnPageSelectedListener> pageSelectedListener;
    private int totalCount;//当前轮播页视图总数

    public CustomViewPager(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Reads the interval, loop and swipe settings from the CustomViewPager styleable, keeping the
     * defaults (3000 ms, no loop, swipe on) when no attributes are given, then registers the
     * internal page listener.
     */
    protected void init(Context context, AttributeSet attrs) {
        if (context == null)
            return;
        pageSelectedListener = new ArrayList<>();
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPager);
            if (array != null) {
                // 下标依次为：0 轮播间隔，1 是否轮播，2 是否可滑动
                isLoop = array.getBoolean(1, false);
                scrollEnable = array.getBoolean(2, scrollEnable);
                interval = array.getInteger(0, 3000);
                array.recycle();
            }
        }
        addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * With scrollEnable false, both touch handlers return false, so the pager neither consumes nor
     * intercepts gestures and swipes cannot change the page.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnable)
            return super.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnable)
            return super.onInterceptTouchEvent(ev);
        return false;
    }

    public CustomViewPager addOnPageSelectedListener(OnPageSelectedListener l) {
        this.pageSelectedListener.add(l);
        return this;
    }

    /**
     * Creates the adapter only once, and later calls return without replacing it; getCount reads
     * data live, so it is 0 until setData.
     */
    public CustomViewPager<T> init(FragmentManager fm) {
        if (mAdapter != null)
            return this;
        mAdapter = new FragmentPagerAdapter(fm) {
            @Override
            public int getCount() {
                return data == null ? 0 : data.size();
            }

            @Override
            public Fragment getItem(int position) {
                return data.get(position);
            }
        };
        setAdapter(mAdapter);
        return this;
    }

    /**
     * A null list is ignored. Listeners get index as passed even when setCurrentItem was skipped;
     * with 3 items and index 5, no jump happens and the listeners receive 5.
     */
    public CustomViewPager setData(List<T> data, int index) {
        if (data != null) {
            this.data = data;
            this.index = index;
            mAdapter.notifyDataSetChanged();
            if (this.index >= 0 && this.index < data.size())
                setCurrentItem(this.index);
            if (pageSelectedListener != null) {
                for (OnPageSelectedListener listener : pageSelectedListener) {
                    listener.onPageSelected(index);
                }
            }
            if (isLoop)
                start();
        }
        return this;
    }

    /**
     * 设置当前轮播页视图总数
     */
    public CustomViewPager<T> setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Any pending tick is cancelled before posting, so repeated calls leave a single scheduled
     * player.
     */
    public void start() {
        stop();
        postDelayed(player, interval);
    }

    public void stop() {
        removeCallbacks(player);
    }

    public void pause() {
        stop();
    }


    /**
     * Removes the pending player before detaching, so the timer stops with the view.
     */
    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private Runnable player = new Runnable() {
        @Override
        public void run() {
            play();
        }
    };


    /**
     * Example with 3 pages and index 2: index becomes 3, wraps to 0 and page 0 is shown. start
     * then schedules the next tick even when count is 0, so the loop continues until stop.
     */
    private synchronized void play() {
        int count = mAdapter.getCount();
        if (count > 0) {
            index++;
            if (index >= count)
                index = 0;
            setCurrentItem(index);
        }
        start();
    }

    private SimpleOnPageChangeListener mPageChangeListener = new SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (pageSelectedListener != null) {
                for (OnPageSelectedListener listener : pageSelectedListener) {
                    // Example: with totalCount 3, position 4 is reported as 1; with totalCount 0,
                    // every position is reported as 0.
                    listener.onPageSelected(totalCount == 0 ? 0 : position % totalCount);
                }
            }
        }
    };
}
