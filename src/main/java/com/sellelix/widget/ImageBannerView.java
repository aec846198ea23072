/*
 * A ViewPager that shows a list of image resources as a banner that can advance on its own. The
 * adapter reports a very large page count whenever data exists and maps each page back onto the
 * list with modulo, so paging wraps around the items. setData stores the list, refreshes the
 * adapter, moves to the start page, gives listeners the total and start index, and starts the
 * timer when looping is on. The player runnable advances one page per tick and reposts itself
 * until stop removes it, which also happens on detach.
 */
package com.sellelix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellelix.R;

import ink.itwo.common.util.ImageLoader;
import ink.itwo.common.widget.imgRes.ImageResource;
import ink.itwo.common.widget.vp.OnPageSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ImageBannerView<T extends ImageResource> extends ViewPager {

    private boolean isLoop = true;
    private int     interval = 3000;
    private int     index = 0;
    private List<T> data;
    /**
     * The loader is static, so every banner shares it. With no loader set, pages are still created
     * and clickable but get no image.
     */
    private static ImageLoader
            imageLoader;
    private List<OnPageSelectedListener>
            pageSelectedListener;

    private Runnable player = new Runnable() {
        @Override
        public void run() {
            play();
        }
    };

    protected PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // Positions map to items by modulo: with 5 items, page 7 shows item 7 % 5 = 2.
            return data == null || data.isEmpty() ? 0 : 214748;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader!=null){
                imageLoader.displayImage(container.getContext(),data.get(position % data.size()).thumbnailUrl(),iv);
            }
            iv.setTag(R.id.image_id,data.get(position % data.size()));
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnViewPagerClickListener!=null){
                        mOnViewPagerClickListener.onClick(view,data.get(position % data.size()));
                    }
                }
            });
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so new
            // data replaces the old images.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    private SimpleOnPageChangeListener mPageChangeListener = new SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int pos) {
            if (pageSelectedListener!=null){
                for (OnPageSelectedListener l : pageSelectedListener) {
                    // Listeners get the list index, not the page position. With 5 items, page 12
                    // is reported as 2.
                    l.onPageSelected(data==null||data.isEmpty()?0:(pos % data.size()));
                }
            }
        }
    };
    private OnViewPagerClickListener<T> mOnViewPagerClickListener;

    public ImageBannerView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ImageBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void init(Context context, AttributeSet attrs) {
        if (context == null) {
            return;
        }
        pageSelectedListener=new ArrayList<>();
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
            if (ta != null) {
                // The attribute at index 1 sets looping and defaults to false, and index 0 sets
                // the interval in ms. Without attrs, the field defaults apply: looping on and 3000
                // ms.
                isLoop = ta.getBoolean(1,false);
                interval = ta.getInteger(0,3000);
                ta.recycle();
            }
        }
        this.addOnPageChangeListener(mPageChangeListener);
        this.setAdapter(mAdapter);
    }

    public ImageBannerView addOnPageSelectedListener(OnPageSelectedListener l) {
        pageSelectedListener.add(l);
        return this;
    }
    public ImageBannerView<T> setOnViewPagerClickListner(OnViewPagerClickListener<T> onViewPagerClickListener){
        mOnViewPagerClickListener=onViewPagerClickListener;
        return this;
    }

    public ImageBannerView setData(List<T> data, int index) {
        // A null list is ignored, so the old data and the timer state stay as they were.
        if (data == null) {
            return this;
        }

        this.data = data;
        this.index = index;

        mAdapter.notifyDataSetChanged();

        // The start page is set only when the index is inside the list. The index is still stored
        // and passed to the listeners as given.
        if (this.index>=0&&this.index<data.size()){
            setCurrentItem(this.index);
        }

        if (pageSelectedListener!=null){
            for (OnPageSelectedListener l : pageSelectedListener) {
                l.setTotalCount(data.size());
                l.onPageSelected(index);
            }
        }

        if (isLoop){
            start();
        }

        return this;
    }

    public void start() {
        // removeCallbacks drops every pending player, so repeated start calls leave at most one
        // tick queued.
        stop();
        postDelayed(player, interval);
    }
    public void stop() {
        removeCallbacks(player);
    }
    public void pause() {
        stop();
    }

    private synchronized void play(){
        int total = mAdapter.getCount();
        if (total>0){
            index = getCurrentItem() + 1;
            // The wrap happens against the adapter count, not the list size, so it returns to page
            // 0 only after the last of the 214748 pages.
            if (index >= total) {
                index = 0;
            }
            setCurrentItem(index);
        }
        // The tick reschedules itself even when total is 0, so the timer keeps running until stop.
        start();
    }


    public static void setImageLoader(ImageLoader loader){
        imageLoader=loader;
    }

    public interface OnViewPagerClickListener<T>{
        void onClick(View v,T t);
    }

}
