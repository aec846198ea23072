package com.sellelix.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager showing a list of child fragments (the media pages of a goods item).
 */
public class ChildViewPage extends ViewPager {
    private final List<Fragment> data = new ArrayList<>();

    public ChildViewPage(Context context) {
        super(context);
    }

    public ChildViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before setData. The pages are tagged by this view's id, so pagers sharing one
     * manager need distinct ids.
     */
    public void init(FragmentManager fm) {
        setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public Fragment getItem(int position) {
                return data.get(position);
            }
        });
    }

    public void setData(List<? extends Fragment> fragments, int index) {
        data.clear();
        data.addAll(fragments);
        getAdapter().notifyDataSetChanged();
        if (index >= 0 && index < data.size())
            setCurrentItem(index);
    }
}
