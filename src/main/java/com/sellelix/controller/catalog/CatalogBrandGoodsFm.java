/*
 * Shows a two-column, paged grid of goods for one listing source, given as a type string plus a
 * filter map in the arguments. onCreateView passes both to the view model through vmHand. The view
 * model replies through onSkip with list, empty or error messages, which are appended to goodsData
 * and reported to the adapter's load-more state. A lazy first show, a sort change in the rank bar
 * and setKeyword each clear goodsData before asking for a fresh first page. The type also decides
 * which id and source code a tapped item sends to the detail page.
 */
package com.sellelix.controller.catalog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.Goods;
import com.sellelix.controller.catalog.vm.CatalogBrandGoodsViewModel;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.databinding.FmCatalogBrandGoodsBinding;
import com.sellelix.databinding.ItemCatalogGoodsBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.widget.RankView;
import com.sellelix.util.Constants;

import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.view.Divider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页-品牌-商品界面
 */

public class CatalogBrandGoodsFm extends AbsFm<FmCatalogBrandGoodsBinding, CatalogBrandGoodsViewModel> {

    /**
     * Values for the "type" argument. Only type_search gets a dedicated empty layout. Only
     * type_skill and type_group change the id a tapped item opens, and "points" changes its source
     * code.
     */
    public final static String type_icon = "icon";
    public final static String type_search = "search";
    public final static String type_helper = "helper";
    public final static String type_group = "group";
    public final static String type_skill = "skill";
    public final static String type_points = "points";
    public final static String type_catalog = "catalog";
    public final static String type_home_commission = "home_commission";

    /**
     * The "type" and "hashMap" keys written here must match the ones onCreateView reads back.
     */
    public static CatalogBrandGoodsFm newInstance(String type, @NonNull HashMap<String,Object> hashMap) {
        Bundle bundle = new Bundle();
        CatalogBrandGoodsFm fragment = new CatalogBrandGoodsFm();
        bundle.putString("type", type);
        bundle.putSerializable("hashMap", hashMap);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String fromType;
    private RecyclerView rvGoods;
    /**
     * Backing list shared with goodsAdapter. Every refresh clears it, and onSkip appends each page
     * to it.
     */
    private List<Goods> goodsData = new ArrayList<>();
    private RecyclerViewAdapter<Goods, ItemCatalogGoodsBinding> goodsAdapter = new RecyclerViewAdapter<Goods, ItemCatalogGoodsBinding>(R.layout.item_catalog_goods, goodsData) {
        @Override
        protected void convert(ItemCatalogGoodsBinding binding, Goods item) {
            super.convert(binding, item);
            LinearLayout.LayoutParams layoutParams =  (LinearLayout.LayoutParams) binding.ivCover.getLayoutParams();
            // Makes the cover square at one column's width, so it lines up with the two-column
            // grid set in onCreateView.
            layoutParams.width = getImageWidth();
            layoutParams.height = getImageWidth();
            binding.ivCover.setLayoutParams(layoutParams);
            binding.getRoot().setOnClickListener(v->{
                // Detail source codes: points, skill, group, and normal for every other type,
                // including a null type.
                int fromType_ = "points".equals(fromType) ? Constants.goods_from_type_points : Constants.goods_from_type_normal;
                // Default target is the item's own id, which skill and group items replace below.
                int goods_id = item.getId();
                /** 秒杀商品特殊处理 */
                if (type_skill.equals(fromType)) {
                    fromType_ = Constants.goods_from_type_skill;
                    // Skill items open the detail page by getSel_kill_goods_id rather than getId.
                    goods_id = item.getSel_kill_goods_id();
                } else if (type_group.equals(fromType)) {
                    /** 拼团商品特殊处理 */
                    fromType_ = Constants.goods_from_type_group;
                    /** 这里要传递拼团的id */
                    goods_id = item.getGoods_id();
                }
                mActivity.start(GoodsFm.newInstance(goods_id,GoodsFm.type_oneself, fromType_,-1));
            });
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.fm_catalog_brand_goods;
    }

    @Override
    protected CatalogBrandGoodsViewModel initViewModel() {
        return new CatalogBrandGoodsViewModel(this, bind);
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        Bundle bundle = getArguments();
        // Kept locally for the click handler and also handed to the view model, so both see the
        // same type.
        fromType = bundle.getString("type");
        HashMap<String, Object> hashMap = (HashMap<String, Object>) bundle.getSerializable("hashMap");
        vmHand("fromType", fromType);
        vmHand("hashMap", hashMap);
        RankView rankView = view.findViewById(R.id.rank_view);
        // The sort bar is given "normal" whatever the listing type is.
        rankView.setFromType("normal");
        rvGoods = view.findViewById(R.id.recycler_view_goods);
        // Two columns, matching getImageWidth, which halves the width left after the margins.
        rvGoods.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvGoods.addItemDecoration(Divider.newBuilder()
                .put(1, DeviceUtil.getDimensionPx(R.dimen.dp_5))
                .put(2, DeviceUtil.getDimensionPx(R.dimen.dp_5))
                .put(4, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .build());
        goodsAdapter.bindToRecyclerView(rvGoods);
        // Reaching the end asks the view model for the next page; the answer arrives in onSkip.
        goodsAdapter.setOnLoadMoreListener(() -> vmHand("loadMore", "loadMore"), rvGoods);
        if (type_search.equals(fromType)) {
            goodsAdapter.setEmptyView(R.layout.empty_search);
        }
        /** 排行栏点击 */
        bind.rankView.setRankViewListener((rankKey, sortType) -> {
            // The sort type is handed over before the refresh, so the new first-page request
            // already uses it.
            vmHand("sortType", sortType);
            onRefreshGoodsList();
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // When vm is set, a refresh is requested and the grid is emptied, so rows from an earlier
        // load are not kept when results are appended again.
        if (vm != null) {
            vm.onRefresh();
            goodsData.clear();
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hands the view model a new map holding only the "search" keyword, then reloads the list from
     * empty.
     */
    public void setKeyword(String keyword) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("search", keyword);
        vmHand("hashMap", hashMap);
        onRefreshGoodsList();
    }

    private void onRefreshGoodsList() {
        // The list is emptied before the request because onSkip only appends, never replaces.
        goodsData.clear();
        goodsAdapter.notifyDataSetChanged();
        vmHand("onRefresh", "onRefresh");
    }

    @Override
    protected void onSkip(String type, Object data) {
        // "goods_empty" stops load-more, "goods_list" appends a page, "goods_error" marks the load
        // as failed, and "onComplete" needs no action.
        if ("goods_empty".equals(type)) {
            goodsAdapter.loadMoreEnd();
        } else if ("goods_list".equals(type)) {
            List<Goods> goodsList = (List<Goods>) data;
            goodsData.addAll(goodsList);
            goodsAdapter.loadMoreComplete();
        } else if ("goods_error".equals(type)) {
            goodsAdapter.loadMoreFail();
        } else if ("onComplete".equals(type)) {

        }
    }

    /**
     * Example: with a 1080 px screen, dp_15 at 45 px and dp_5 at 15 px, the result is (1080 − 90 −
     * 30) / 2 = 480 px per cover.
     */
    public static int getImageWidth() {
        return (DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_15) * 2 - DeviceUtil.getDimensionPx(R.dimen.dp_5) * 2)  / 2;
    }
}
