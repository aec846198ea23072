/*
 * Lists the current user's logistics messages ten per page and reloads from page 1 each time the
 * fragment becomes visible or is pulled to refresh. onRefresh clears the list, resets page and
 * bumps loadId before fetching; the adapter's load-more listener calls getInfo directly for later
 * pages. Replies append to the same list the adapter wraps, advance page only when items came
 * back, and are ignored when a newer refresh has started. Tapping a row builds an OrderBean from
 * the message and opens its logistics tracking screen.
 */
package com.sellelix.controller.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.MessageLogisticsBean;
import com.sellelix.bean.OrderBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.order.OrderLogisticsFm;
import com.sellelix.databinding.ItemMessageLogisticsBinding;
import com.sellelix.databinding.LayoutRecyclerViewBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.HYData;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

public class MessageLogisticsFm extends VMFragment<LayoutRecyclerViewBinding, MainActivity> {

    public static MessageLogisticsFm newInstance() {
        Bundle bundle = new Bundle();
        MessageLogisticsFm fragment = new MessageLogisticsFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 1-based page for the next request. Starting from 1, two non-empty replies leave it at 3, and
     * any refresh puts it back to 1.
     */
    private int page = 1;
    /** Bumped on every refresh; a response to a request made before it is dropped. */
    private int loadId = 0;
    private int size = 10;
    /**
     * Must be initialized before adapter, whose initializer hands it this list; the adapter and
     * the fragment then share one list.
     */
    private List<MessageLogisticsBean> data = new ArrayList<>();
    private RecyclerViewAdapter<MessageLogisticsBean, ItemMessageLogisticsBinding> adapter = new RecyclerViewAdapter<MessageLogisticsBean, ItemMessageLogisticsBinding>(R.layout.item_message_logistics, data) {

        @Override
        protected void convert(ItemMessageLogisticsBinding binding, MessageLogisticsBean bean) {
            super.convert(binding, bean);
            binding.getRoot().setOnClickListener(view -> {
                OrderBean orderBean = new OrderBean();
                orderBean.setOrder_id(bean.getOrder_id());
                // The numeric id is parsed from the same order id string, so a click only works
                // when that string holds an int; for example "123" gives 123, while a null or
                // non-numeric id throws here.
                orderBean.setId(Integer.parseInt(bean.getOrder_id()));
                orderBean.setOrder_no(bean.getOrder_no());
                // The message's creation time fills the order's created_at field.
                orderBean.setCreated_at(bean.getCreated_time());
                mActivity.start(OrderLogisticsFm.newInstance(orderBean));
            });
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void onCreateView(View rootView) {
        super.onCreateView(rootView);

        setTitle("物流助手");

        bind.refreshLayout.setOnRefreshListener(this::onRefresh);

        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.bindToRecyclerView(bind.recyclerView);
        // The end-of-list trigger requests the page currently held in page without clearing
        // anything.
        adapter.setOnLoadMoreListener(this::getInfo, bind.recyclerView);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // This reloads every time the screen is shown again, for instance after returning from
        // order tracking.
        onRefresh();
    }

    private void onRefresh() {
        bind.refreshLayout.setRefreshing(true);

        data.clear();
        page = 1;
        // The bump happens before getInfo captures it, so that request carries the new id and
        // earlier requests still pending are ignored when they answer.
        loadId++;
        adapter.notifyDataSetChanged();
        getInfo();
    }

    private void getInfo() {
        // Snapshot compared in onNext; if a refresh bumps loadId in the meantime, the reply is
        // discarded.
        final int requestId = loadId;
        NetManager.http()
                .create(API.class)
                .messageLogisticsList(UserCache.getId(), page, size)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<HYData<MessageLogisticsBean>>>() {

                    @Override
                    public void onNext(Result<HYData<MessageLogisticsBean>> result) {
                        if (requestId != loadId) {
                            return;
                        }
                        // Shadows the list field, hence the qualified MessageLogisticsFm.this.data
                        // in the append.
                        HYData<MessageLogisticsBean> data = result.getData();
                        if (data == null) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        List<MessageLogisticsBean> dataList = data.getDataList();
                        // A null body or an empty list both count as the end of the data and leave
                        // page as it is.
                        if (CollectionUtil.isEmpty(dataList)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        page++;
                        MessageLogisticsFm.this.data.addAll(dataList);
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Every completed request stops the refresh spinner, whether it was a
                        // refresh or a later page.
                        bind.refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Neither page nor the list changes on failure, so a retry requests the
                        // same page.
                        adapter.loadMoreFail();
                    }
                });
    }

}
