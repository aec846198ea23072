/*
 * Shows the user's own goods in four tabs, each a PreGoodsMyItemFm filtered by a status code, plus
 * a button that opens the apply page.
 */
package com.sellelix.controller.pre;

import android.os.Bundle;
import android.support.design.widget.ExtendTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.main.MainActivity;

/**
 * 我的预热产品
 */
public class PreGoodsMyFm extends BaseFragment<MainActivity> {
    /**
     * Tab titles; their count sets how many pages the pager has.
     */
    private String[] titles = {"全部", "审核中", "审核失败", "审核通过"};

    public static PreGoodsMyFm newInstance() {
        Bundle bundle = new Bundle();
        PreGoodsMyFm fm = new PreGoodsMyFm();
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("预热产品").setSwipeBackEnable(true);
        ExtendTabLayout tabLayout = view.findViewById(R.id.tab_layout);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // A state pager adapter lets pages scrolled away be destroyed and rebuilt from their saved
        // arguments.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Tab 0 asks for status 3 and every other tab for its index minus one, so tabs 1,
                // 2 and 3 ask for 0, 1 and 2.
                return PreGoodsMyItemFm.newInstance(i == 0 ? 3 : i - 1);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        view.findViewById(R.id.tv_add).setOnClickListener(v -> mActivity.start(PreGoodsApplyFm.newInstance()));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_pre_goods_my;
    }
}
