/*
 * Builds the points mall: a header with the user's points total, a banner pager and a two-column
 * grid of goods bought with points. onCreateView wires the grid, the toolbar fade, the banner and
 * the links to the detail, record and rules screens, then loads banners once. The goods list
 * instead reloads from page 1 on every onSupportVisible and grows a page at a time through
 * load-more. Goods replies arrive as a raw JsonObject, so getInfo pulls out score, the exchange
 * rate and the paged list field by field, caching the rate through CacheUtil. Tapping a grid item
 * or a banner opens GoodsFm with the points source type.
 */
package com.sellelix.controller.points;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sellelix.R;
import com.sellelix.bean.BannerBean;
import com.sellelix.bean.Goods;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.other.WebviewFm;
import com.sellelix.databinding.FmPointsMallBinding;
import com.sellelix.databinding.ItemPointsMallBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageModel;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.net.URL;
import com.sellelix.util.Constants;
import com.sellelix.util.UserCache;
import com.sellelix.view.PointsBannerTransformer;
import com.sellelix.widget.ImageBannerView;

import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.JSONUtils;
import ink.itwo.common.util.ViewUtil;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */
public class PointsMallFm extends VMFragment<FmPointsMallBinding, MainActivity> {

    private ImageBannerView<BannerBean> viewPager;
    /**
     * Next goods page to request. It advances only when a reply carries goods, so an empty reply
     * leaves it unchanged.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The adapter is built on this list. onRefresh clears it, and onNext appends to it through
     * PointsMallFm.this.data because a local variable there has the same name.
     */
    private List<Goods> data = new ArrayList<>();
    private RecyclerViewAdapter<Goods, ItemPointsMallBinding> adapter = new RecyclerViewAdapter<Goods, ItemPointsMallBinding>(R.layout.item_points_mall, data) {
        @Override
        protected void convert(ItemPointsMallBinding binding, Goods goods) {
            super.convert(binding, goods);
            // Each cell's image is set square at the width from getImageWidth, so both columns get
            // equal-sized images.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.image.getLayoutParams();
            params.width = getImageWidth();
            params.height = getImageWidth();
            binding.image.setLayoutParams(params);
            binding.getRoot().setOnClickListener(v -> mActivity.start(GoodsFm.newInstance(goods.getId(), GoodsFm.type_oneself, Constants.goods_from_type_points, -1)));
        }
    };

    public static PointsMallFm newInstance() {

        Bundle args = new Bundle();

        PointsMallFm fragment = new PointsMallFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_points_mall;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setSwipeBackEnable(true);
        setTitle("积分商城")
                .setTitleBarText("积分规则", v -> {
                    String url = URL.getArticleH5("h5/article/detail/", 14);
                    mActivity.start(WebviewFm.newInstance(url, "积分协议"));
                });

        // Two columns, matching the halving done in getImageWidth.
        bind.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));

        // Inflated without a parent and added as the adapter's header, so it sits above the grid
        // items.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.item_points_mall_title, null);
        adapter.addHeaderView(headerView);

        bind.recyclerView.addItemDecoration(Divider.newBuilder()
                .put(1, DeviceUtil.getDimensionPx(R.dimen.dp_5))
                .put(2, DeviceUtil.getDimensionPx(R.dimen.dp_5))
                .put(4, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .build()
        );
        adapter.bindToRecyclerView(bind.recyclerView);
        // The toolbar's red grows opaque as the app bar collapses. Alpha is the absolute offset
        // over the total scroll range, e.g. offset -150 with range 300 gives 0.5.
        bind.barLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
                bind.toolbar.setBackgroundColor(ViewUtil.changeAlpha(getResources().getColor(R.color.red_e13124), Math.abs(1.0f * verticalOffset) / appBarLayout.getTotalScrollRange())));
        adapter.setOnLoadMoreListener(this::getInfo, bind.recyclerView);

        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setPageTransformer(false, new PointsBannerTransformer());
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnViewPagerClickListner(new ImageBannerView.OnViewPagerClickListener<BannerBean>() {
            @Override
            public void onClick(View view, BannerBean data) {
                mActivity.start(GoodsFm.newInstance(data.getGoods_id(), GoodsFm.type_oneself, Constants.goods_from_type_points, -1));
            }
        });

        //积分明细
        bind.tvDetail.setOnClickListener(v -> mActivity.start(PointsDetailFm.newInstance()));
        //兑换记录
        bind.tvRecord.setOnClickListener(v -> mActivity.start(PointsRecordFm.newInstance()));

        // Banners load once per view creation, while goods reload on each visibility change.
        getBanner();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onRefresh();
    }

    /**
     * Resets to page 1 and empties the grid before fetching, so the first page is not added after
     * stale rows.
     */
    private void onRefresh() {
        data.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        getInfo();
    }

    private void getInfo() {
        NetManager.http()
                .create(API.class)
                .getScoreShopList(UserCache.getId(), page, pageSize)
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject == null) return;
                        jsonObject.get("errno");
                        jsonObject.get("msg");
                        JsonElement data = jsonObject.get("data");
                        if (data == null) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        JsonObject dataObject = data.getAsJsonObject();
                        if (dataObject == null) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        // score is optional. When present it is shown with the points suffix, e.g.
                        // 250 becomes 250积分.
                        JsonElement scoreText = dataObject.get("score");
                        if (scoreText != null) {
                            int score = scoreText.getAsInt();
                            bind.tvCount.setText(String.valueOf(score) + "积分");
                        }
                        // A non-numeric score_exchange_rate is only printed, so the goods list
                        // below still loads. A valid one is stored under the same key in
                        // CacheUtil.
                        try {
                            int exchangeRate = Integer.parseInt(dataObject.get("score_exchange_rate").getAsString());
                            CacheUtil.put("score_exchange_rate", exchangeRate);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // list is a nested object parsed into PageModel. The TypeToken keeps the
                        // Goods type argument that erasure would otherwise lose.
                        PageModel<Goods> pageModel = JSONUtils.getObj(dataObject.get("list"), new TypeToken<PageModel<Goods>>() {
                        }.getType());
                        if (pageModel == null) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        List<Goods> pagerModel = pageModel.getData();
                        // An empty page marks the end of the goods for load-more, and page is not
                        // advanced.
                        if (CollectionUtil.isEmpty(pagerModel)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        page++;
                        PointsMallFm.this.data.addAll(pagerModel);
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        adapter.loadMoreFail();
                    }
                });
    }

    private void getBanner() {
        NetManager.http()
                .create(API.class)
                .banner(16, 2)
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result<List<BannerBean>>>() {
                    @Override
                    public void onNext(Result<List<BannerBean>> processListResult) {
                        // An empty or missing banner list leaves the pager untouched.
                        List<BannerBean> data = processListResult.getData();
                        if (CollectionUtil.isEmpty(data)) return;

                        //初始化 ViewPager 数据
                        viewPager.setData(data, data.size() * 100);
                        viewPager.start();
                        // Posting runs the jump on a later pass of the main thread's queue, after
                        // setData and start. The index is data.size()*100 + 1, e.g. 301 for three
                        // banners.
                        viewPager.post(() -> viewPager.setCurrentItem(data.size() * 100 + 1));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Width of one grid image: screen width minus two 15dp margins and two 5dp gaps, halved for
     * the two columns. For example, 1080px with dp_15 = 45px and dp_5 = 15px gives (1080 - 90 -
     * 30) / 2 = 480.
     */
    public static int getImageWidth() {
        return (DeviceUtil.getWith()
                - (DeviceUtil.getDimensionPx(R.dimen.dp_15) * 2)
                - (DeviceUtil.getDimensionPx(R.dimen.dp_5) * 2)) / 2;
    }

}
