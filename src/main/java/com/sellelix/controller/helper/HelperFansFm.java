/*
 * Lists the current user's fans in one unpaged request. Each time the fragment becomes visible or
 * is pulled to refresh, onRefresh clears data, the list the adapter renders. getInfo then fetches
 * the user's fans and appends them, with the refresh spinner shown while the request runs.
 */
package com.sellelix.controller.helper;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.HelperFansBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemHelperFansBinding;
import com.sellelix.databinding.LayoutRecyclerViewBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 帮客我的粉丝
 * </pre>
 */
public class HelperFansFm extends VMFragment<LayoutRecyclerViewBinding, MainActivity> {
    /**
     * Shared with the adapter and changed in place, so it must stay the same list object.
     */
    private List<HelperFansBean> data = new ArrayList<>();
    private RecyclerViewAdapter<HelperFansBean, ItemHelperFansBinding> adapter = new RecyclerViewAdapter<HelperFansBean, ItemHelperFansBinding>
            (R.layout.item_helper_fans, data) {};

    public static HelperFansFm newInstance() {

        Bundle args = new Bundle();
        HelperFansFm fragment = new HelperFansFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("我的粉丝").setSwipeBackEnable(true);
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.bindToRecyclerView(bind.recyclerView);
        bind.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this screen, so fans are fetched again rather than cached.
        this.onRefresh();
    }

    private void onRefresh() {
        // Cleared first because getInfo appends; without this, each fan would appear twice after a
        // reload.
        data.clear();
        adapter.notifyDataSetChanged();
        getInfo();
    }

    private void getInfo() {
        bind.refreshLayout.setRefreshing(true);
        NetManager.http().create(API.class).helperGetMyFansList(UserCache.getId())
                .compose(NetTransformer.<PageResult<HelperFansBean>>handle(HelperFansFm.this))
                .subscribe(new ResultObserver<PageResult<HelperFansBean>>() {
                    @Override
                    public void onNext(PageResult<HelperFansBean> result) {
                        List<HelperFansBean> dataList = result.getDataList();
                        // A null list returns without notifying, and the adapter keeps the empty
                        // list that onRefresh already notified. An empty list still reaches
                        // notifyDataSetChanged.
                        if (dataList == null) {
                            return;
                        }
                        HelperFansFm.this.data.addAll(dataList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Hides the spinner turned on at the start of getInfo.
                        bind.refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recycler_view;
    }
}
