/*
 * Shows the user's draw orders and lets them draw a prize for each goods row. Orders come from
 * prizesGetDrawList in a single unpaged request, each rendered with a nested list of its order
 * goods. Tapping a row's draw button chains three steps in one Rx stream: fetch the prize list,
 * show LuckyNineDialog, and, if that dialog reports a "success" prize with an image, show
 * LuckySuccessDialog. Only a value emitted by that last dialog refreshes the list; any step that
 * returns empty ends the chain with no refresh. Each visible show and each pull-to-refresh reload
 * the whole list.
 */
package com.sellelix.controller.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.LuckGoodsBean;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.controller.lucky.LuckyNineDialog;
import com.sellelix.controller.lucky.LuckySuccessDialog;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemItemUserLuckBinding;
import com.sellelix.databinding.ItemUserLuckBinding;
import com.sellelix.databinding.LayoutRecyclerViewBinding;
import com.sellelix.mvvm.adapter.listview.ListViewAdapter;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserLuckFm extends VMFragment<LayoutRecyclerViewBinding, MainActivity> {

    public static UserLuckFm newInstance() {

        Bundle args = new Bundle();

        UserLuckFm fragment = new UserLuckFm();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Orders backing the outer adapter; onRefresh clears it and getInfo appends to it.
     */
    private List<OrderBean> data = new ArrayList<>();

    private RecyclerViewAdapter<OrderBean, ItemUserLuckBinding> adapter = new RecyclerViewAdapter<OrderBean, ItemUserLuckBinding>(R.layout.item_user_luck, data) {
        @Override
        protected void convert(ItemUserLuckBinding orderBinding, OrderBean item) {
            super.convert(orderBinding, item);

            // Each order binds a fresh inner adapter over its own order_goods, so a row's draw
            // button captures that row's goods item.
            orderBinding.listView.setAdapter(new ListViewAdapter<OrderGoodsBean, ItemItemUserLuckBinding>(item.getOrder_goods(), R.layout.item_item_user_luck, 6) {
                @Override
                public void convert(ItemItemUserLuckBinding goodsBinding, OrderGoodsBean itemItem) {
                    super.convert(goodsBinding, itemItem);

                    goodsBinding.tvToLuck.setOnClickListener(v -> {
                        // Prizes are fetched for the cached user id and this row's goods_id;
                        // ResultTransformer.handleResult is applied before any thread switch.
                        NetManager.http().create(API.class)
                                .prizesGetPrizes(UserCache.getId(), itemItem.getGoods_id())
                                .compose(ResultTransformer.handleResult())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMap(new Function<Result<ArrayList<LuckGoodsBean>>, ObservableSource<Map<String, LuckGoodsBean>>>() {
                                    @Override
                                    public ObservableSource<Map<String, LuckGoodsBean>> apply(Result<ArrayList<LuckGoodsBean>> result) throws Exception {
                                        ArrayList<LuckGoodsBean> luckGoods = result.getData();
                                        // the nine-grid draw needs exactly 8 prizes
                                        if (luckGoods == null || luckGoods.size() != 8) {
                                            IToast.show("奖品信息获取错误");
                                            // Returning empty completes this branch silently: no
                                            // dialog and no refresh.
                                            return Observable.empty();
                                        }
                                        // The dialog is shown on the activity's fragment manager,
                                        // and its emitted map feeds the next step.
                                        return LuckyNineDialog.newInstance(itemItem.getGoods_id(), luckGoods)
                                                .observe(mActivity.getSupportFragmentManager(), "LuckyNineDialog");
                                    }
                                })
                                .flatMap(new Function<Map<String, LuckGoodsBean>, ObservableSource<String>>() {
                                    @Override
                                    public ObservableSource<String> apply(Map<String, LuckGoodsBean> stringLuckGoodsBeanMap) throws Exception {
                                        // The map must contain "success" with a non-null value
                                        // that has an image; a missing key, value or image each
                                        // end the chain empty.
                                        if (stringLuckGoodsBeanMap == null || !stringLuckGoodsBeanMap.containsKey("success")) {

                                            return Observable.empty();
                                        }

                                        LuckGoodsBean value = stringLuckGoodsBeanMap.get("success");
                                        if (value == null) {
                                            return Observable.empty();
                                        }
                                        if (value.getImage() == null) {
                                            return Observable.empty();
                                        }

                                        // The success dialog gets the prize image's full path, and
                                        // whatever string it emits reaches onNext.
                                        return LuckySuccessDialog.newInstance(value.getImage().getFull_path())
                                                .observe(mActivity.getSupportFragmentManager(), "LuckySuccessDialog");
                                    }
                                })
                                .observeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResultObserver<String>() {
                                    @Override
                                    public void onNext(String s) {

                                        // The emitted string is ignored; its arrival alone
                                        // triggers the reload, so the drawn goods' new state is
                                        // shown.
                                        onRefresh();
                                    }
                                });
                    });
                }
            });
        }
    };

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);


        setTitle("我的抽奖");

        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        adapter.bindToRecyclerView(bind.recyclerView);

        // Pull-to-refresh and onSupportVisible both call onRefresh, which reloads the whole list
        // since there is no paging.
        bind.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        onRefresh();
    }

    private void onRefresh() {

        // The spinner starts before the request, and onComplete stops it.
        bind.refreshLayout.setRefreshing(true);

        // Clearing and notifying first empties the view, so an empty response leaves no stale
        // orders.
        data.clear();
        adapter.notifyDataSetChanged();

        getInfo();
    }

    private void getInfo() {

        NetManager.http().create(API.class)
                .prizesGetDrawList(UserCache.getId())
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<List<OrderBean>>>() {
                    @Override
                    public void onNext(Result<List<OrderBean>> result) {

                        // This local shadows the field, hence the qualified UserLuckFm.this.data
                        // below.
                        List<OrderBean> data = result.getData();
                        // An empty or null list returns early, and the screen stays empty after
                        // the clear in onRefresh.
                        if (CollectionUtil.isEmpty(data)) {
                            return;
                        }
                        UserLuckFm.this.data.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        bind.refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recycler_view;
    }
}
