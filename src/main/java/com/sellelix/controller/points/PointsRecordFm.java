/*
 * Lists the user's points exchange orders a page at a time from getScoreExchangeRecordList, each
 * with a rounded cover image. Pull-to-refresh and every onSupportVisible go through onRefresh,
 * which shows the spinner and resets page to 1. It also clears the list the adapter shows before
 * requesting. Scrolling to the end fetches the next page. The reply's data is a JsonObject whose
 * list field is parsed into PageModel<OrderBean>, and rows are appended and page advanced only
 * when that page holds orders.
 */
package com.sellelix.controller.points;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sellelix.R;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmPointsRecordBinding;
import com.sellelix.databinding.ItemPointsRecordBinding;
import com.sellelix.mvvm.adapter.image.RoundTransform;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageModel;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.common.util.JSONUtils;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分 兑换记录
 */
public class PointsRecordFm extends VMFragment<FmPointsRecordBinding, MainActivity> {

    /**
     * page is the next page to request, and size is the page length sent with it.
     */
    private int page = 1, size = 10;
    private List<OrderBean> data = new ArrayList<>();
    private RecyclerViewAdapter<OrderBean, ItemPointsRecordBinding> adapter = new RecyclerViewAdapter<OrderBean, ItemPointsRecordBinding>(R.layout.item_points_record, data) {
        @Override
        protected void convert(ItemPointsRecordBinding binding, OrderBean o) {
            super.convert(binding, o);
            // Only the first goods item of an order supplies the image. An order with no goods
            // gets no image load.
            if (!CollectionUtil.isEmpty(o.getOrder_goods())) {
                OrderGoodsBean orderGood = o.getOrder_goods().get(0);
                ImageBean imageBean;
                // The goods thumbnail is preferred. The order goods cover is used when the goods
                // or its thumbnail is null, and with neither no load is started.
                if (orderGood.getGoods() == null || orderGood.getGoods().getThumbnail() == null)
                    imageBean = orderGood.getCover();
                else
                    imageBean = orderGood.getGoods().getThumbnail();
                if (imageBean != null) {
                    // The load is bound to this fragment and rounded through RoundTransform.
                    IMGLoad.with(PointsRecordFm.this)
                            .applyDefaultRequestOptions(new RequestOptions().transform(new RoundTransform()))
                            .load(imageBean.getFull_path())
                            .into(binding.ivCover);
                }
            }
        }
    };

    public static PointsRecordFm newInstance() {

        Bundle args = new Bundle();

        PointsRecordFm fragment = new PointsRecordFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_points_record;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setSwipeBackEnable(true);
        setTitle("兑换记录");
        adapter.bindToRecyclerView(bind.recyclerView);
        adapter.setOnLoadMoreListener(this::getInfo, bind.recyclerView);
        bind.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onRefresh();
    }

    private void onRefresh() {
        // Showing the spinner here means a refresh triggered by visibility also displays it.
        // onComplete hides it again.
        bind.refreshLayout.setRefreshing(true);
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        getInfo();
    }

    private void getInfo() {
        NetManager.http().create(API.class)
                .getScoreExchangeRecordList(UserCache.getId(), page, size)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<JsonObject>>() {
                    @Override
                    public void onNext(Result<JsonObject> jsonObjectResult) {
                        JsonObject source = jsonObjectResult.getData();
                        // The TypeToken keeps the OrderBean type argument, so JSONUtils can build
                        // a typed PageModel.
                        PageModel<OrderBean> pageModel = JSONUtils.getObj(source.get("list").getAsJsonObject(), new TypeToken<PageModel<OrderBean>>() {}.getType());
                        if (pageModel == null) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        List<OrderBean> pagerModel = pageModel.getData();
                        // An empty page ends load-more, and page stays as it was.
                        if (CollectionUtil.isEmpty(pagerModel)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        data.addAll(pagerModel);
                        page++;
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error is logged before load-more is marked failed. Since page did
                        // not advance, a retry asks for the same page.
                        ILog.d(t);
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        bind.refreshLayout.setRefreshing(false);
                    }
                });
    }

}
