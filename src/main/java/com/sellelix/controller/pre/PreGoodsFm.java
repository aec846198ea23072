/*
 * Shows a tabbed pager of goods categories, one PreGoodsItemFm per category, using the category
 * names as tab titles. The category list arrives through onSkip under the "list" key and is
 * accepted only while the list is still empty. The apply and "my" buttons first run a login check.
 * When the check reports "success", the matching page is opened.
 */
package com.sellelix.controller.pre;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.CatalogBean;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.other.WebviewFm;
import com.sellelix.controller.pre.vm.PreGoodsViewModel;
import com.sellelix.databinding.FmPreGoodsBinding;
import com.sellelix.net.URL;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PreGoodsFm extends AbsFm<FmPreGoodsBinding, PreGoodsViewModel> {
    /**
     * Category list shared by the pager adapter for item count, page fragments and tab titles. It
     * stays empty until the first "list" delivery.
     */
    private List<CatalogBean> dataList = new ArrayList<>();
    private FragmentStatePagerAdapter adapter;

    public static PreGoodsFm newInstance() {

        Bundle args = new Bundle();

        PreGoodsFm fragment = new PreGoodsFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PreGoodsViewModel initViewModel() {
        return new PreGoodsViewModel(this, bind);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_pre_goods;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        bind.setHandler(this);
        setTitle("开店")
                .setTitleBarText("商家规则", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = URL.getArticleH5("h5/article/detail/",8);
                        mActivity.start(WebviewFm.newInstance(url,"商家规则"));
                    }
                })
                .setSwipeBackEnable(true);
        // A state pager adapter creates each page fragment from dataList on demand. It must be set
        // before any list arrives, because onSkip only refreshes it.
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PreGoodsItemFm.newInstance(dataList.get(position));
            }

            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return dataList.get(position).getCategory_name();
            }
        };
        bind.viewPager.setAdapter(adapter);
        // Tabs are set up from the pager, so tab titles come from getPageTitle.
        bind.tabLayout.setupWithViewPager(bind.viewPager);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    protected void onSkip(String key, Object o) {
        if ("list".equals(key)) {
            // Only the first non-empty delivery is kept; later "list" deliveries are dropped while
            // the list holds data. The cast assumes o is a collection of CatalogBean.
            if (dataList.size() != 0) return;
            dataList.addAll((Collection<? extends CatalogBean>) o);
            adapter.notifyDataSetChanged();
        }
    }

    public void onApplyClick(View view) {
        // The login check with 2 and true emits a status string. Only "success" opens the apply
        // page, posted to the activity so the start runs from the activity's queue.
        AccountFm.checkLogin(2, true)
                .flatMap(new Function<String, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(String status) throws Exception {
                        if ("success".equals(status))
                            mActivity.post(() -> mActivity.start(PreGoodsApplyFm.newInstance()));
                        return Observable.empty();
                    }
                })
                .doOnSubscribe(disposable -> addDisposableLife(disposable))
                .subscribe();
    }

    public void onMyClick(View view) {
        // Same login gate as the apply button, but on "success" it opens PreGoodsMyFm.
        AccountFm.checkLogin(2, true)
                .flatMap(new Function<String, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(String status) throws Exception {
                        if ("success".equals(status)) {
                            mActivity.post(() -> mActivity.start(PreGoodsMyFm.newInstance()));
                        }
                        return Observable.empty();
                    }
                })
                .subscribe();
    }
}
