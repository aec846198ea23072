/*
 * Hosts the "my orders" screen as a tab bar over a ViewPager with one ChildOrderFm per order
 * state. The order of the titles array sets the tab order, the page count and the state each page
 * filters by. The state passed to newInstance picks which tab opens first.
 */
package com.sellelix.controller.order;

import android.os.Bundle;
import android.support.design.widget.ExtendTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.ext.OrderStateEnum;
import com.sellelix.controller.main.MainActivity;

/**
 * Describe：我的订单
 */
public class OrderFm extends BaseFragment<MainActivity> {
    //订单项的状态
    private OrderStateEnum[] titles = new OrderStateEnum[]{
            OrderStateEnum.all, OrderStateEnum.unpaid, OrderStateEnum.waitSend, OrderStateEnum.waitReceipt, OrderStateEnum.unComment};

    public static OrderFm newInstance(OrderStateEnum state) {
        Bundle bundle = new Bundle();
        OrderFm fragment = new OrderFm();
        bundle.putSerializable("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_order;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("我的订单").setSwipeBackEnable(true);
        OrderStateEnum state = (OrderStateEnum) getArguments().getSerializable("state");
        int position = 0;
        // Finds the index of the requested state. For example, waitSend opens tab 2. A null state,
        // or one not in titles, leaves the first tab (all) selected.
        for (int i = 0; i < titles.length; i++) {
            if (state != null)
                if (state == titles[i]) {
                    position = i;
                    break;
                }
        }
        ExtendTabLayout tabLayout = (ExtendTabLayout) findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Pages are built on demand from titles[position], so each tab's fragment receives the
        // state at the same index as its title.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ChildOrderFm.newInstance(titles[position]);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position].getStateStr();
            }
        };
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Must run after setAdapter, because selecting a page needs the adapter to report its page
        // count.
        viewPager.setCurrentItem(position);
    }
}
