/*
 * Lists the open purchase groups for one goods item, with pull-to-refresh and load-more paging.
 * Each time the screen becomes visible, onRefresh resets to page 1, empties the list and calls
 * getInfo, which requests one page of size items and appends it. A successful non-empty page
 * advances page, so the next load-more asks for the following page. An empty or missing page ends
 * loading. Tapping a group opens GroupDetailFm for that group id with no order id.
 */
package com.sellelix.controller.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.Goods;
import com.sellelix.bean.GroupBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemGroup2Binding;
import com.sellelix.databinding.LayoutRecyclerViewBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.HYData;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团列表界面  更多拼团
 */
public class GroupListFm extends VMFragment<LayoutRecyclerViewBinding, MainActivity> {

    /**
     * 1-based number of the next page to request. It advances only after a page with items
     * arrives.
     */
    private int page = 1;
    private int size = 10;

    private int goodsId;
    private Goods goods;
    /**
     * Backing list of the adapter, changed only in place.
     */
    private List<GroupBean> data = new ArrayList<>();

    private RecyclerViewAdapter<GroupBean, ItemGroup2Binding> adapter =
            new RecyclerViewAdapter<GroupBean, ItemGroup2Binding>(R.layout.item_group_2, data) {
                @Override
                protected void convert(ItemGroup2Binding binding, GroupBean item) {
                    super.convert(binding, item);
                    binding.getRoot().setOnClickListener(v -> {
                        // The group id is turned into a string because GroupDetailFm takes it that
                        // way. This screen's goods is forwarded, because the detail view model
                        // needs it for the membership check and the order.
                        mActivity.start(GroupDetailFm.newInstance(String.valueOf(item.getId()), null, goods));
                    });
                }
            };

    public static GroupListFm newInstance(int goodsId, Goods goods) {
        Bundle args = new Bundle();
        GroupListFm fm = new GroupListFm();
        args.putInt("goodsId", goodsId);
        args.putParcelable("goods", goods);
        fm.setArguments(args);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("正在拼团");
        goodsId = getArguments().getInt("goodsId");
        goods = getArguments().getParcelable("goods");
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        bind.recyclerView.addItemDecoration(Divider.newBuilder().put(4, DeviceUtil.getDimensionPx(R.dimen.dp_10)).build());
        adapter.bindToRecyclerView(bind.recyclerView);
        // Each load-more calls getInfo with the current page.
        adapter.setOnLoadMoreListener(this::getInfo,bind.recyclerView);
        bind.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshing here reloads from page 1 on every return to this screen, not only on the
        // first show.
        onRefresh();
    }

    private void onRefresh(){
        // Order matters: page, list and adapter are reset before getInfo, so the response starts
        // again from page 1 into an empty list.
        page=1;
        data.clear();
        adapter.notifyDataSetChanged();

        bind.refreshLayout.setRefreshing(true);
        getInfo();
    }

    private void getInfo() {
        NetManager.http().create(API.class).groupPurchasingList(
                goodsId,
                UserCache.getId(),
                page,
                size
        ).compose(NetTransformer.<Result<HYData<GroupBean>>>handle(this))
                .subscribe(new ResultObserver<Result<HYData<GroupBean>>>() {
                    @Override
                    public void onNext(Result<HYData<GroupBean>> result) {
                        HYData<GroupBean> data1 = result.getData();
                        if (data1 == null){
                            adapter.loadMoreEnd();
                            return;
                        }
                        List<GroupBean> dataList = data1.getDataList();
                        if (CollectionUtil.isEmpty(dataList)){
                            adapter.loadMoreEnd();
                            return;
                        }

                        // For example, after a refresh page is 1. A response with 10 groups sets
                        // it to 2, so load-more then fetches items 11 to 20.
                        page++;
                        for (GroupBean item : dataList) {
                            //非占位 有数据
                            item.setPlaceholder(false);
                        }
                        // Appended without clearing. Only onRefresh empties the list.
                        data.addAll(dataList);
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the refresh spinner once a request completes normally.
                        bind.refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recycler_view;
    }
}
