/*
 * Shows a ranked list of hot goods fetched from the server. The list reloads from page 1 each time
 * the fragment becomes visible or the user pulls to refresh. Both paths go through onRefresh,
 * which empties the shared data list before getInfo requests it again. Each response is appended
 * and every item is renumbered from 1. Tapping a row opens the goods detail page when the row
 * carries goods.
 */
package com.sellelix.controller.helper;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.HelperGoodsRankBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.databinding.ItemHelperGoodsRankingBinding;
import com.sellelix.databinding.LayoutRecyclerViewBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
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

/**
 * 热门商品排行
 */

public class HelperGoodsRankingFm extends VMFragment<LayoutRecyclerViewBinding, MainActivity> {

    /**
     * Next page number to request. onRefresh resets it to 1, and it is advanced only after a
     * non-empty response.
     */
    private int page = 1;
    private int size = 20;
    /**
     * Backing list shared with the adapter below. It is declared first because field initializers
     * run in order and the adapter takes this list when it is built.
     */
    private List<HelperGoodsRankBean> data = new ArrayList<>();

    public static HelperGoodsRankingFm newInstance() {

        Bundle args = new Bundle();

        HelperGoodsRankingFm fragment = new HelperGoodsRankingFm();
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerViewAdapter<HelperGoodsRankBean, ItemHelperGoodsRankingBinding> adapter = new RecyclerViewAdapter<HelperGoodsRankBean, ItemHelperGoodsRankingBinding>(R.layout.item_helper_goods_ranking,data) {
        @Override
        protected void convert(ItemHelperGoodsRankingBinding binding, HelperGoodsRankBean bean) {
            super.convert(binding, bean);
            binding.getRoot().setOnClickListener(view -> {
                // Rows without goods have no id to open, so the tap is ignored.
                if (bean.getGoods()==null){
                    return;
                }
                mActivity.start(GoodsFm.newInstance(bean.getGoods().getId(), GoodsFm.type_oneself));
            });
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("热门商品排行").setSwipeBackEnable(true);
        bind.recyclerView.addItemDecoration(Divider.newBuilder().put(4, DeviceUtil.getDimensionPx(R.dimen.dp_10)).build());
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.bindToRecyclerView(bind.recyclerView);
        // Pull-to-refresh goes through the same reset path as becoming visible.
        bind.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible and reloads the list from page 1.
        onRefresh();
    }

    private void onRefresh() {
        data.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        getInfo();
    }

    private void getInfo() {
        // The spinner is shown here and hidden only in onComplete.
        bind.refreshLayout.setRefreshing(true);
        NetManager.http().create(API.class).helperGetHotgoodsRankingList(page, size).compose(NetTransformer.handle(this)).subscribe(new ResultObserver<PageResult<HelperGoodsRankBean>>() {
            @Override
            public void onNext(PageResult<HelperGoodsRankBean> result) {
                List<HelperGoodsRankBean> dates = result.getDataList();
                // An empty page returns before page is advanced, so the next request asks for the
                // same page again.
                if (CollectionUtil.isEmpty(dates)) {
                    return;
                }
                page++;
                data.addAll(dates);
                // Ranks are recomputed over the whole list, not just the new page. After two pages
                // of 20, the first item of the second page gets rank 21.
                int rank=0;
                for (HelperGoodsRankBean goodsRankBean : data) {
                    goodsRankBean.setRank(++rank);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                bind.refreshLayout.setRefreshing(false);
            }
        });
    }
}
