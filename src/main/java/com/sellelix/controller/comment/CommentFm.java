/*
 * Hosts the comment centre as two tabs: CommentChildWaitFm first and CommentChildMyFm second. The
 * pager opens on the index passed to newInstance.
 */
package com.sellelix.controller.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.ExtendTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.main.MainActivity;

/**
 * 评价中心
 */
public class CommentFm extends BaseFragment<MainActivity> {

    public static CommentFm newInstance(int index) {
        Bundle args = new Bundle();
        CommentFm fragment = new CommentFm();
        // Read back in onCreateView to choose the starting tab.
        args.putInt("position", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_comment;
    }

    private int position;

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("评价中心").setSwipeBackEnable(true);
        String[] titles = new String[]{"待评商品", "我的已评"};
        ExtendTabLayout tabLayout = (ExtendTabLayout) findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        position = getArguments().getInt("position");
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the second list. getCount of 2 keeps position
                // within 0..1, matching the two titles.
                return position == 0 ? CommentChildWaitFm.newInstance() : CommentChildMyFm.newInstance();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // Posted to the pager's queue so the selection runs after onCreateView has finished
        // setting up the adapter and the tab binding.
        viewPager.post(() -> viewPager.setCurrentItem(position));
    }
}
