/*
 * Coupon-claiming centre: categories are loaded as tabs, and coupons for the selected category are
 * paged into a list. onRefresh clears the categories and refetches them. initView rebuilds the
 * tabs and installs the listener that resets paging and loads page 1 for the chosen tab. Each row
 * either opens the goods page (already held) or claims the coupon. A successful claim refreshes
 * the categories and shows CouponSuccessDialog. Paging responses are dropped if the tab or page
 * changed while they were in flight.
 */
package com.sellelix.controller.order.coupon;

import android.os.Bundle;
import android.support.design.widget.ExtendTabLayout;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.CatalogBean;
import com.sellelix.bean.CouponBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.databinding.FmCouponReceiveBinding;
import com.sellelix.databinding.ItemCouponReceiveBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CouponReceiveFm extends VMFragment<FmCouponReceiveBinding, MainActivity> {


    public static CouponReceiveFm newInstance() {
        Bundle bundle = new Bundle();
        CouponReceiveFm fm = new CouponReceiveFm();
        fm.setArguments(bundle);
        return fm;
    }

    /**
     * Category list, where list index equals tab position. It is cleared by onRefresh and refilled
     * by getInfo.
     */
    private List<CatalogBean> catalogBeans = new ArrayList<>();

    /**
     * Next page to request for the current tab. It is reset to 1 on tab selection and advanced
     * only after a non-empty page.
     */
    private int page = 1;
    private int size = 10;


    /**
     * Index into catalogBeans of the selected tab. getData checks it against the list size before
     * use.
     */
    private int currentPosition = 0;

    private List<CouponBean> data = new ArrayList<>();
    private RecyclerViewAdapter<CouponBean, ItemCouponReceiveBinding> adapter = new RecyclerViewAdapter<CouponBean, ItemCouponReceiveBinding>(R.layout.item_coupon_receive, data) {
        @Override
        protected void convert(ItemCouponReceiveBinding binding, CouponBean bean) {
            super.convert(binding, bean);
            // user_count 1 means the user already holds this coupon: the button shows the use
            // label and navigates instead of claiming.
            binding.tvReceive.setText(bean.getUser_count() == 1 ? "去使用" : "立即领取");
            binding.tvReceive.setOnClickListener(view -> {

                // Off-shelf goods block both actions. Coupons with no goods pass this check.
                if (bean.getGoods() != null && bean.getGoods().getIs_upper() == 0) {
                    IToast.show("商品已下架");
                    return;
                }

                // For a held coupon with no goods, the tap does nothing.
                if (bean.getUser_count() == 1) {
                    if (bean.getGoods() == null) {
                        return;
                    }
                    mActivity.start(GoodsFm.newInstance(bean.getGoods().getId(), GoodsFm.type_oneself));
                    return;
                }
                getCoupon(bean);
            });
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.fm_coupon_receive;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("领券中心")
                .setSwipeBackEnable(true);
        bind.recyclerView.addItemDecoration(Divider
                .newBuilder()
                .put(1, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .put(2, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .put(3, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .build());
        adapter.bindToRecyclerView(bind.recyclerView);
        // Load-more fetches the next page for the current category.
        adapter.setOnLoadMoreListener(() -> getData(), bind.recyclerView);
        bind.refreshLayout.setOnRefreshListener(() -> onRefresh());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible, categories are refetched and the tabs rebuilt.
        onRefresh();
    }

    /**
     * Only the categories are cleared here. The coupon list and page are reset when a tab is
     * selected.
     */
    private void onRefresh() {
        catalogBeans.clear();
        getInfo();
    }

    private void initView() {
        if (CollectionUtil.isEmpty(catalogBeans)) {
            return;
        }
        // Tabs are removed at once but re-added in a posted runnable, which runs after the
        // selection listener below has been set.
        bind.tabLayout.removeAllTabs();
        bind.tabLayout.post(() -> {
            for (CatalogBean bean : catalogBeans) {
                bind.tabLayout.addTab(bind.tabLayout.newTab().setText(bean.getCategory_name()));
            }
        });
        // Replaces any previously set listener, so repeated refreshes do not stack handlers.
        bind.tabLayout.setOnTabSelectedListener(new ExtendTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(ExtendTabLayout.Tab tab) {
               try {
                   // Switching tab resets to page 1, clears the rows and shows the spinner before
                   // loading the new category.
                   currentPosition = tab.getPosition();
                   page = 1;
                   data.clear();
                   adapter.notifyDataSetChanged();
                   bind.refreshLayout.setRefreshing(true);
                   getData();
               }catch (Exception e){
                   e.printStackTrace();
               }
            }

            @Override
            public void onTabUnselected(ExtendTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(ExtendTabLayout.Tab tab) {

            }
        });
    }


    private void getInfo() {
        NetManager
                .http()
                .create(API.class)
                .couponCatalogList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result<List<CatalogBean>>>() {
                    @Override
                    public void onNext(Result<List<CatalogBean>> listResult) {
                        List<CatalogBean> data = listResult.getData();
                        // An empty category list returns early, and catalogBeans stays empty
                        // because onRefresh already cleared it.
                        if (CollectionUtil.isEmpty(data)) {
                            return;
                        }
                        catalogBeans.addAll(data);
                        // Reset so that getData reads the first category until a tab is selected.
                        currentPosition = 0;
                        initView();
                    }
                });
    }


    private void getData() {

        // Prevents a request when there are no categories or the index is stale. For example, with
        // size 0 any position fails the check.
        if (currentPosition < 0 || currentPosition >= catalogBeans.size()) {
            return;
        }

        int id = catalogBeans.get(currentPosition).getId();
        // Snapshot of the page, used to recognise outdated responses.
        final int requestPage = page;

        NetManager
                .http()
                .create(API.class)
                .couponList(id, page, size)
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PageResult<CouponBean>>() {
                    @Override
                    public void onNext(PageResult<CouponBean> result) {
                        // Example: page 1 is requested for category id 7, then the user switches
                        // to a tab with id 9. The ids differ, so the response is discarded. A
                        // changed page value rejects it the same way.
                        if (currentPosition < 0 || currentPosition >= catalogBeans.size()
                                || catalogBeans.get(currentPosition).getId() != id || page != requestPage) {
                            return;
                        }
                        List<CouponBean> dataList = result.getDataList();
                        // An empty page ends load-more and leaves page unchanged.
                        if (CollectionUtil.isEmpty(dataList)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        data.addAll(dataList);
                        page++;
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // page is not advanced, so retrying loads the same page.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        bind.refreshLayout.setRefreshing(false);
                    }
                });

    }


    /**
     * The current category name is copied onto the coupon's goods first. If goods is null or the
     * index is out of range, the exception is caught and the claim still goes ahead.
     */
    private void getCoupon(CouponBean item) {

        try {
            item.getGoods().setCategory_name(catalogBeans.get(currentPosition).getCategory_name());
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetManager
                .http()
                .create(API.class)
                .couponGet(item.getId())
                .compose(NetTransformer.<Result>handle(this))
                .subscribe(new ResultObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        // Refreshing reloads the categories, and the dialog receives the item with
                        // its category name already set.
                        onRefresh();
                        //领取成功
                        CouponSuccessDialog.newInstance(item).show(mActivity.getSupportFragmentManager());

                    }
                });


    }

}
