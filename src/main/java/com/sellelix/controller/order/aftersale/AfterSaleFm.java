/*
 * Shows the user's refund and after-sale requests as a paged list, ten per page, with
 * pull-to-refresh and load-more on scroll. onRefresh resets paging and bumps loadId before calling
 * getInfo. The load-more listener calls getInfo directly, so both paths share page, data and
 * loadId. Each row's detail button opens AfterSaleDetailFm for that refund's id.
 */
package com.sellelix.controller.order.aftersale;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.RefundBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemAfterSaleBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleFm extends BaseFragment<MainActivity> {
    /**
     * The next page to request, starting at 1. It advances only after a non-empty page arrives, so
     * a failed or empty load asks for the same page again.
     */
    private int page = 1;
    /** Bumped on every refresh; a response to a request made before it is dropped. */
    private int loadId = 0;
    private int size = 10;
    /**
     * List shared with the adapter. A refresh clears it in place and each page is appended to it.
     */
    private List<RefundBean> data = new ArrayList<>();
    private RecyclerViewAdapter<RefundBean, ItemAfterSaleBinding> adapter = new RecyclerViewAdapter<RefundBean, ItemAfterSaleBinding>(R.layout.item_after_sale, data) {
        @Override
        protected void convert(ItemAfterSaleBinding binding, RefundBean bean) {
            super.convert(binding, bean);
            binding.tvToDetail.setOnClickListener(v -> mActivity.start(AfterSaleDetailFm.newInstance(bean.getId())));
        }
    };
    private SwipeRefreshLayout refreshLayout;

    public static AfterSaleFm newInstance() {
        Bundle bundle = new Bundle();
        AfterSaleFm fm = new AfterSaleFm();
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("退款/售后").setSwipeBackEnable(true);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(Divider.newBuilder()
                .put(4, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .build()
        );
        adapter.bindToRecyclerView(recyclerView);
        // Scrolling near the end calls getInfo with the current page and without bumping loadId.
        adapter.setOnLoadMoreListener(this::getInfo, recyclerView);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Every return to this screen restarts from page 1.
        onRefresh();
    }

    private void onRefresh() {
        data.clear();
        page = 1;
        // Invalidates any request still in flight. For example, a load-more for page 3 goes out
        // with id 1, then a pull sets the id to 2. When the late page 3 reply arrives, it is
        // ignored instead of being appended to the cleared list.
        loadId++;
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(true);
        getInfo();
    }

    private void getInfo() {
        // Captured when the request is sent and compared when the reply arrives.
        final int requestId = loadId;
        NetManager.http().create(API.class)
                .myRefund(page, size)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<PageResult<RefundBean>>() {
                    @Override
                    public void onNext(PageResult<RefundBean> result) {
                        if (requestId != loadId) {
                            return;
                        }
                        List<RefundBean> dataList = result.getDataList();
                        if (CollectionUtil.isEmpty(dataList)) {
                            // An empty page ends load-more and leaves page unchanged.
                            adapter.loadMoreEnd();
                            return;
                        }
                        page++;
                        data.addAll(dataList);
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Marks the load-more as failed; page was not advanced, so the same page
                        // is requested next time.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_after_sale;
    }
}
