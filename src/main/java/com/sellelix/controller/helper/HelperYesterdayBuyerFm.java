/*
 * Shows a paged list of the current user's buyers from yesterday. The shared page counter and data
 * list drive it: getInfo requests the current page, appends the rows to data (the list the adapter
 * displays) and advances page. The first load runs when the fragment becomes visible with an empty
 * list. Scrolling to the end triggers further pages through load-more, and pull-to-refresh resets
 * to page 1.
 */
package com.sellelix.controller.helper;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.HelperYesterdayBuyerBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemHelperBuyerYesterdayBinding;
import com.sellelix.databinding.LayoutRecyclerViewBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮客昨日买家
 */

public class HelperYesterdayBuyerFm extends VMFragment<LayoutRecyclerViewBinding, MainActivity> {

    public static HelperYesterdayBuyerFm newInstance() {
        Bundle bundle = new Bundle();
        HelperYesterdayBuyerFm fm = new HelperYesterdayBuyerFm();
        fm.setArguments(bundle);
        return fm;
    }

    /**
     * The next page to request. It starts at 1 and advances only after a non-empty page arrives.
     */
    private int page = 1;
    private int size = 20;
    /**
     * This list instance is handed to the adapter, so clear and addAll change what is shown.
     * Reassigning the field would cut it off from the adapter.
     */
    private List<HelperYesterdayBuyerBean> data = new ArrayList<>();

    private RecyclerViewAdapter<HelperYesterdayBuyerBean, ItemHelperBuyerYesterdayBinding> adapter = new RecyclerViewAdapter<HelperYesterdayBuyerBean, ItemHelperBuyerYesterdayBinding>(
            R.layout.item_helper_buyer_yesterday, data) {
        @Override
        protected void convert(ItemHelperBuyerYesterdayBinding bind, HelperYesterdayBuyerBean bean) {
            super.convert(bind, bean);

        }
    };

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("昨日买家").setSwipeBackEnable(true);
        bind.refreshLayout.setOnRefreshListener(this::onRefresh);
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.bindToRecyclerView(bind.recyclerView);
        // Load-more calls getInfo, which reads page, so each trigger fetches the next unloaded
        // page.
        adapter.setOnLoadMoreListener(this::getInfo, bind.recyclerView);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible and loads only while the list is empty;
        // later pages come from load-more.
        if (data.isEmpty()) getInfo();
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        // The page is reset and rows cleared before the fetch so the refresh starts from page 1.
        // Notifying the adapter removes the old rows from view right away.
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        bind.refreshLayout.setRefreshing(true);
        getInfo();
    }

    private void getInfo() {
        NetManager.http()
                .create(API.class)
                .helperYesterdayBuyerList(UserCache.getId(), page, size)
                .compose(NetTransformer.<PageResult<HelperYesterdayBuyerBean>>handle(HelperYesterdayBuyerFm.this))
                .subscribe(new ResultObserver<PageResult<HelperYesterdayBuyerBean>>() {
                    @Override
                    public void onNext(PageResult<HelperYesterdayBuyerBean> result) {
                        // This local name hides the field, which is why the append below uses
                        // HelperYesterdayBuyerFm.this.data.
                        List<HelperYesterdayBuyerBean> data = result.getDataList();
                        // A null or empty page ends load-more and leaves page as it is. For
                        // example, 45 buyers at size 20 give pages 1 to 3 with 20, 20 and 5 rows;
                        // page then becomes 4, and the empty reply to page 4 ends loading.
                        if (CollectionUtil.isEmpty(data)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        page++;
                        HelperYesterdayBuyerFm.this.data.addAll(data);
                        // Marks the current load as finished so the next scroll to the end can
                        // request the following page.
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // page is not advanced on failure, so a retry asks for the same page
                        // again.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Clears the pull-to-refresh spinner set in onRefresh once the request
                        // completes.
                        bind.refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recycler_view;
    }
}
