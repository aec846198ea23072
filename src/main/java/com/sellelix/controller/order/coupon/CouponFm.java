/*
 * Coupon screen with three tabs, each holding a CouponChildFm. The tab titles show per-status
 * counts. Each time the screen is visible, the counts are fetched, and only once they arrive is
 * the pager built. This happens through initView, which installs a fresh adapter so the titles
 * pick up the new counts.
 */
package com.sellelix.controller.order.coupon;

import android.os.Bundle;
import android.support.design.widget.ExtendTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponFm extends BaseFragment<MainActivity> {

    public static CouponFm newInstance() {
        Bundle bundle = new Bundle();
        CouponFm fm = new CouponFm();
        fm.setArguments(bundle);
        return fm;
    }

    /**
     * Tab index i maps to CouponChildFm type i + 1.
     */
    private String[] titles = new String[]{"可用", "使用纪录", "过期"};

    /**
     * Per-tab counts in title order, filled from the can_use, used and no_validity fields.
     */
    private int[] count = new int[3];

    @Override
    protected int initLayoutId() {
        return R.layout.fm_coupon;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("优惠券")
                .setSwipeBackEnable(true);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // No pager exists until this request succeeds. If it fails or returns null data, the tabs
        // stay empty.
        getInfo();
    }

    /**
     * Called on every successful count fetch. Setting a new adapter rebuilds the pages and titles
     * with the current counts.
     */
    private void initView() {
        ExtendTabLayout tabLayout = (ExtendTabLayout) findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Converts the zero-based tab position into the 1-based coupon type the child
                // expects.
                return CouponChildFm.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // For example, a count of 5 in the first slot gives the first title followed by
                // "(5)".
                return titles[position] + "(" + count[position] + ")";
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    private void getInfo() {
        NetManager
                .http()
                .create(API.class)
                .couponCount()
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result<JsonObject>>() {
                    @Override
                    public void onNext(Result<JsonObject> result) {
                        JsonObject data = result.getData();
                        if (data == null) {
                            return;
                        }
                        // If a key is missing, Gson's get returns null and getAsInt throws. The
                        // catch then skips initView, leaving any earlier pager in place.
                        try {
                            count[0] = data.get("can_use").getAsInt();
                            count[1] = data.get("used").getAsInt();
                            count[2] = data.get("no_validity").getAsInt();
                            initView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
