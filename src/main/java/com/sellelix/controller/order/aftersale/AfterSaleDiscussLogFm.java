/*
 * Lists the negotiation log of one refund and reloads the whole list each time the fragment
 * becomes visible or is pulled to refresh. onRefresh empties the shared data list, shows the
 * spinner and calls getInfo. getInfo's observer appends the returned entries and hides the spinner
 * when the stream completes. There is no paging; each refresh issues a single refundLogInfo
 * request.
 */
package com.sellelix.controller.order.aftersale;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.RefundLogBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemAfterSaleDiscussBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.adapter.view.ViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleDiscussLogFm extends BaseFragment<MainActivity> {
    /**
     * Backs the adapter directly. It is cleared and refilled in place rather than replaced, so the
     * adapter always sees the same list object.
     */
    private List<RefundLogBean> data = new ArrayList<>();
    private RecyclerViewAdapter<RefundLogBean, ItemAfterSaleDiscussBinding> adapter = new RecyclerViewAdapter<RefundLogBean, ItemAfterSaleDiscussBinding>(R.layout.item_after_sale_discuss, data) {
        @Override
        protected void convert(ItemAfterSaleDiscussBinding binding, RefundLogBean bean) {
            super.convert(binding, bean);
        }
    };
    private SwipeRefreshLayout refreshLayout;
    private int refund_id;

    public static AfterSaleDiscussLogFm newInstance(int refundId) {
        Bundle bundle = new Bundle();
        AfterSaleDiscussLogFm fm = new AfterSaleDiscussLogFm();
        bundle.putInt("refund_id", refundId);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("协商历史").setSwipeBackEnable(true);
        // Stored for getInfo, which sends it with every refresh.
        refund_id = getArguments().getInt("refund_id");
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(Divider.newBuilder()
                .put(4, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .build()
        );
        adapter.bindToRecyclerView(recyclerView);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        TextView tvService = findViewById(R.id.tv_service);
        // Tapping tv_service hands a constant number string to ViewAdapter.onCall.
        tvService.setOnClickListener(v -> ViewAdapter.onCall(tvService, "4000000000"));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on every return to this screen, so new entries show up without a manual pull.
        onRefresh();
    }

    private void onRefresh() {
        // Clearing first means an empty or failed response leaves an empty list rather than a mix
        // of old and new entries.
        data.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(true);
        getInfo();
    }

    private void getInfo() {
        NetManager.http().create(API.class)
                .refundLogInfo(refund_id)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<List<RefundLogBean>>>() {
                    @Override
                    public void onNext(Result<List<RefundLogBean>> result) {
                        // This local shadows the field, which is why the add below qualifies it as
                        // AfterSaleDiscussLogFm.this.data.
                        List<RefundLogBean> data = result.getData();
                        // An empty result leaves the list as onRefresh cleared it.
                        if(CollectionUtil.isEmpty(data)) return;
                        AfterSaleDiscussLogFm.this.data.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Turns off the spinner that onRefresh turned on, after onNext has filled
                        // the list.
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_after_discuss_log;
    }
}
