/*
 * Shows a vertically paged home feed: page 0 is always the single HomeFm2 instance, and each later
 * page is a GoodsFm built from the goods at the same index in datas. datas starts with an empty
 * placeholder Goods at index 0, so positions and list indices stay aligned. Selecting one of the
 * last two pages triggers getInfo, which appends the next server page and holds off further
 * requests until the current one completes. When HomeFm2 reports a banner choice, the list is
 * rebuilt from its goods, and GoodsFm pages the adapter already holds are given the new ids
 * through reflection.
 */
package com.sellelix.controller.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.Goods;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.main.child.HomeFm2;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.common.widget.vp.VerticalViewPager;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
首页
 */
public class MainHomeFm extends BaseFragment<MainActivity> {

    VerticalViewPager viewPager;

    FragmentStatePagerAdapter adapter;
    private HomeFm2 homeFm;

    private List<Goods> datas = new ArrayList<>();

    private int page = 1;//请求页码

    private boolean isLastPage = false;//最后一页;

    private boolean isDragPage = false;

    private boolean canJumpPage = true;//可请求

    private PageSelectedListener pageSelectedListener;

    private int currentBannerId;

    public void setPageSelectedListener(PageSelectedListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_main_home;
    }

    @Override
    public void onCreateView(View view) {
        viewPager = view.findViewById(R.id.view_pager);
        homeFm = new HomeFm2();
        homeFm.setListener(homeResponseListener);
        // The placeholder fills position 0 for the home page, so getCount is 1 before any goods
        // arrive.
        datas.add(new Goods());
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Other positions get a new GoodsFm on each call, carrying the id at
                // datas[position] and its position, which onPageScrolled later matches against.
                return position == 0 ? homeFm : GoodsFm.newInstanceForPosition(datas.get(position).getId(), GoodsFm.type_child, position);
            }

            @Override
            public int getCount() {
                return datas.size();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(pageChangeListener);

        viewPager.setOffscreenPageLimit(0);
        adapter.notifyDataSetChanged();
    }

    /**
     * canJumpPage is true except between a trigger in onPageSelected and the observer's
     * onComplete, so at most one request starts per pass through that window.
     */
    private void getInfo() {
        if (!canJumpPage)
            return;
        // Requests 10 items for the current page, sending "0" as the user id when logged out and
        // the last banner id from HomeFm2.
        NetManager.http().create(API.class)
                .goodsIndexV2(page, 10, UserCache.isLogin() ? String.valueOf(UserCache.getId()) : "0", "" + currentBannerId)
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PageResult<Goods>>() {
                    @Override
                    public void onNext(PageResult<Goods> result) {
                        List<Goods> dataList = result.getDataList();
                        if (CollectionUtil.isEmpty(dataList)) {
                            IToast.show("无更多数据");
                        } else {
                            // page advances only when a non-empty page arrives, so an empty reply
                            // leaves it unchanged for the next attempt.
                            page++;
                            datas.addAll(dataList);
                            adapter.notifyDataSetChanged();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        canJumpPage = true;
                    }
                });
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            /*
            这个滑动监听加了一个15%偏移，  假如滑动至35%~ 65%，查找fragment并更新数据
            */
            if (Math.abs(positionOffset - 0.5f) < 0.15f) {
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments != null)
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof GoodsFm) {
                            GoodsFm goodsFm = (GoodsFm) fragment;
                            // Only the GoodsFm whose stored position equals the scroll's left-hand
                            // position is notified.
                            if (goodsFm.getPosition() == position)
                                goodsFm.pageOffset();
                        }
                    }
            }
        }

        @Override
        public void onPageSelected(int position) {
            /*
            当下面剩两个fragment的时候，就请求刷新数据
             */
            if (position + 2 >= datas.size()) {
                getInfo();

                // The lock is set after getInfo has passed its own canJumpPage check, so this
                // call's request is not blocked by it.
                canJumpPage = false;//请求接口时，锁定不可切换
            }
            if (pageSelectedListener != null) {
                pageSelectedListener.onPagePosition(position);// 0 为首页
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Returns to the home page and keeps only the placeholder. currentBannerId is not reset here.
     */
    public void onRefresh() {
        viewPager.setCurrentItem(0);
        datas.clear();
        page = 1;
        datas.add(new Goods());
        adapter.notifyDataSetChanged();
    }

    //获取当前Goods
    @Nullable
    public Goods getCurrentGoods() {
        try {
            int currentItem = viewPager.getCurrentItem();
            // Returns the placeholder at index 0, and null if the index is out of range.
            return datas.get(currentItem);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each banner change restarts paging at 1, with the supplied list placed after the
     * placeholder.
     */
    private HomeFm2.HomeResponseListener homeResponseListener = (bannerId, list) -> {
        currentBannerId = bannerId;
        page = 1;
        datas.clear();
        datas.add(new Goods());
        datas.addAll(list);
        adapter.notifyDataSetChanged();

        /*
        adapter.notifyDataSetChanged(); 只作用于当前页前后的fragment，
        已缓存的 GoodsFm 需通过反射取出并逐个更新商品id
         */
        try {
            // The adapter is an anonymous subclass, so the private mFragments list is read from
            // its superclass FragmentStatePagerAdapter.
            Field mFragmentsField = adapter.getClass().getSuperclass().getDeclaredField("mFragments");
            mFragmentsField.setAccessible(true);
            ArrayList<Fragment> mFragments = (ArrayList<Fragment>) mFragmentsField.get(adapter);

            // The copy is filtered, which drops homeFm and any non-GoodsFm entries, while the
            // adapter's own list is left untouched.
            List<Fragment> clone = new ArrayList<>(mFragments);

            Iterator<Fragment> iterator = clone.iterator();
            while (iterator.hasNext()) {
                Fragment it = iterator.next();
                if (!(it instanceof GoodsFm)) {
                    iterator.remove();
                }
            }

            // The i-th remaining GoodsFm receives the id at datas[i + 1], skipping the
            // placeholder. For example, [homeFm, gA, gB] gives gA datas[1] and gB datas[2]. Any
            // index or reflection error is caught and printed.
            for (int i = 0; i < clone.size(); i++) {
                Fragment fragment = clone.get(i);
                if(fragment instanceof GoodsFm)
                {
                    GoodsFm goodsFm = (GoodsFm) fragment;
                    goodsFm.setGoodsId(datas.get(i+1).getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    public interface PageSelectedListener {
        void onPagePosition(int position);
    }
}
