/*
 * Lists the user's own goods for one status code as a paged list with pull-to-refresh and
 * load-more. The status arrives through newInstance's arguments. onSupportVisible loads the first
 * page while the list is empty, getInfo appends each page to dataList and advances page, and
 * onRefresh clears and restarts from page 1. Tapping a row opens its detail page; a long press
 * asks for confirmation, deletes the item on the io scheduler, then reloads the list from the
 * start.
 */
package com.sellelix.controller.pre;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.PreGoodsBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemPreGoodsMyBinding;
import com.sellelix.dialog.RxAlertDialog;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.life.RxLifecycle;
import ink.itwo.net.transformer.NetTransformer;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预热产品子项
 */
public class PreGoodsMyItemFm extends BaseFragment<MainActivity> {
    private int page = 1;
    private int pageSize = 20;
    /**
     * Status filter sent with every request; it is overwritten from the arguments in onCreateView,
     * so 3 only applies before that.
     */
    private int examine_status = 3;
    private List<PreGoodsBean> dataList = new ArrayList<>();
    /**
     * Only assigned in onCreateView, which is why onComplete checks it for null.
     */
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecyclerViewAdapter<PreGoodsBean, ItemPreGoodsMyBinding> adapter = new RecyclerViewAdapter<PreGoodsBean, ItemPreGoodsMyBinding>(R.layout.item_pre_goods_my, dataList) {
        @Override
        protected void convert(ItemPreGoodsMyBinding binding, PreGoodsBean item) {
            super.convert(binding, item);
            // 点击跳转
            binding.getRoot().setOnClickListener(v -> mActivity.start(PreGoodsDetailFm.newInstance(item)));
            // 长按删除产品
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Shows a confirm/cancel dialog whose boolean result decides whether the
                    // delete request is sent.
                    RxAlertDialog.newBuilder()
                            .desStr("确认删除该商品？")
                            .commitCancel(true)
                            .build()
                            .observe(mActivity.getSupportFragmentManager(), "ItemPreGoodsMyBinding")
                            .flatMap(new Function<Boolean, ObservableSource<?>>() {
                                @Override
                                public ObservableSource<?> apply(Boolean aBoolean) throws Exception {
                                    // Cancelling emits false, which ends the chain without a
                                    // request.
                                    if (!aBoolean) return Observable.empty();
                                    return Observable.just(1);
                                }
                            })
                            .observeOn(Schedulers.io())
                            .flatMap(new Function<Object, ObservableSource<Result>>() {
                                @Override
                                public ObservableSource<Result> apply(Object o) throws Exception {
                                    // Deletes by item id and cached user id on the io scheduler
                                    // chosen just above.
                                    return NetManager.http().create(API.class).openStoreDelete(item.getId(), UserCache.getId());
                                }
                            })
                            .compose(RxLifecycle.bind(PreGoodsMyItemFm.this))
                            .compose(ResultTransformer.handleResult())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResultObserver<Result>() {
                                @Override
                                public void onNext(Result result) {
                                    // A successful delete reloads from page 1 rather than removing
                                    // the single row, so all loaded pages are fetched again.
                                    onRefresh();
                                }
                            });
                    // 消费长按事件，避免同时触发点击
                    return true;
                }
            });
        }
    };

    /**
     * Stores the status under "examine_status", the key onCreateView reads back.
     */
    public static PreGoodsMyItemFm newInstance(int examine_status) {
        Bundle bundle = new Bundle();
        PreGoodsMyItemFm fragment = new PreGoodsMyItemFm();
        bundle.putInt("examine_status", examine_status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        // Read here, before any getInfo call, because both the first load and load-more send this
        // value.
        examine_status = getArguments().getInt("examine_status");
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnLoadMoreListener(this::getInfo, recyclerView);
    }

    @Override
    protected int initLayoutId() {
        // Reuses the catalog list's layout, which supplies the refresh_layout and recycler_view
        // ids looked up above.
        return R.layout.fm_pre_goods_item;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetches only when nothing is loaded, so becoming visible again does not append the same
        // pages twice.
        if (dataList.isEmpty()) getInfo();
    }

    /**
     * Clears the list and resets page before fetching, so the reload starts from an empty list.
     */
    private void onRefresh() {
        dataList.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        getInfo();
    }

    // 获取网络数据
    private void getInfo() {
        NetManager.http().create(API.class).openStoreMyGoods(examine_status, UserCache.getId(), page, pageSize)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<PageResult<PreGoodsBean>>() {
                    @Override
                    public void onNext(PageResult<PreGoodsBean> pageResult) {
                        List<PreGoodsBean> dataList1 = pageResult.getDataList();
                        // A null or empty page ends load-more and leaves page unchanged.
                        if (CollectionUtil.isEmpty(dataList1)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        // page advances only for a non-empty page; a failed request leaves it as
                        // is, so the next load-more retries the same page.
                        page++;
                        dataList.addAll(dataList1);
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Skips stopping the spinner if refreshLayout was never assigned.
                        if (refreshLayout != null)
                            refreshLayout.setRefreshing(false);
                    }
                });
    }
}
