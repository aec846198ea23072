/*
 * Shows one category's goods in a two-column staggered grid, loading pages of pageSize items from
 * appBannerPageGoods. When an advert image is supplied, it inserts an advert cell at the second
 * slot. onCreateView reads the category, advert image and advert id from the arguments, wires
 * load-more to getInfo and pull-to-refresh to onRefresh, then starts the first load. getInfo
 * appends each page to dataList, which the adapter shows, and advances page only after a non-empty
 * reply. Tapping the advert cell routes by adId to one of several screens, and tapping any other
 * cell opens that goods' detail page.
 */
package com.sellelix.controller.catalog;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.Goods;
import com.sellelix.bean.IconBean;
import com.sellelix.bean.ImageBean;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.other.MemberWebViewFm;
import com.sellelix.controller.points.PointsMallFm;
import com.sellelix.controller.pre.PreGoodsFm;
import com.sellelix.databinding.ItemCatalogHotBinding;
import com.sellelix.mvvm.adapter.recyclerview.BaseBindingViewHolder;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.HelperUtil;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类商品展示界面
 */

public class CatalogHotChildFm extends BaseFragment<MainActivity> {

    /**
     * The argument keys must match those read in onCreateView; adBean may be null, which turns the
     * advert cell off.
     */
    public static CatalogHotChildFm newInstance(int categoryId, ImageBean adBean, int adId) {
        Bundle bundle = new Bundle();
        CatalogHotChildFm fragment = new CatalogHotChildFm();
        bundle.putInt("categoryId", categoryId);
        bundle.putInt("adId", adId);
        bundle.putParcelable("adBean", adBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Category whose goods getInfo requests.
     */
    private int categoryId;
    /** 商品图片广告 */
    private ImageBean adBean;
    /** 广告id */
    private int adId;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /** 当前页 */
    private int page = 1;
    /** 每页的数量 */
    private int pageSize = 20;
    /** 数据集合 */
    private List<Goods> dataList = new ArrayList<>();
    /** 数据适配器 */
    private RecyclerViewAdapter<Goods, ItemCatalogHotBinding> adapter = new RecyclerViewAdapter<Goods, ItemCatalogHotBinding>(R.layout.item_catalog_hot, dataList) {
        // Delegates to the three-argument convert. executePendingBindings then applies the bound
        // values at once instead of at the next frame.
        @Override
        protected void convert(BaseBindingViewHolder<ItemCatalogHotBinding> holder, Goods item) {
            super.convert(holder, item);
            convert(holder, holder.getBinding(), item);
            holder.getBinding().executePendingBindings();
        }

        @Override
        protected void convert(BaseBindingViewHolder<ItemCatalogHotBinding> holder, ItemCatalogHotBinding binding, Goods item) {
            super.convert(holder, binding, item);
            // 0 is View.VISIBLE. Position 1 is taken as the advert only while adBean is set,
            // matching the index getInfo inserts it at. If either changes, the two must still
            // agree.
            int visibility = 0;
            /** 第二个位置是海报 */
            if (holder.getAdapterPosition() == 1 && adBean != null) {
                // Hides the text container so the advert cell shows only its image.
                visibility = 8;// android.view.View.GONE;
            }
            binding.layoutContain.setVisibility(visibility);
            LinearLayout.LayoutParams layoutParams =  (LinearLayout.LayoutParams) binding.image.getLayoutParams();
            layoutParams.width = getImageWidth();
            layoutParams.height = getImageWidth();
            binding.image.setLayoutParams(layoutParams);
            binding.getRoot().setOnClickListener(v->{
                /** 跳转到对应的位置 */
                if (holder.getAdapterPosition() == 1 && adBean != null) {
                    /** 成为推广员 */
                    if (adId == 1) {
                        // The subscription's disposable is tied to this fragment through
                        // addDisposableLife.
                        HelperUtil.getHelperBecome("HelperFm").doOnSubscribe(disposable -> addDisposableLife(disposable)).subscribe();
                    } else if (adId == 2) {
                        /** 免费开店 */
                        mActivity.start(PreGoodsFm.newInstance());
                    } else if (adId == 3) {
                        /** 优越会员 */
                        mActivity.start(MemberWebViewFm.newInstance());
                    } else if (adId == 4) {/** 兑换中心 */
                        /** 判断是否登陆 */
                        AccountFm.checkLogin(2, true).doOnSubscribe(disposable -> addDisposableLife(disposable)).doOnNext(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                if ("success".equals(s)) {
                                    mActivity.post(()->{
                                        mActivity.start(PointsMallFm.newInstance());
                                    });
                                }
                            }
                        }).subscribe();
                    } else if (adId == 5) {/** 爆品推荐 */
                        // Ids 5, 6 and 8 pass adId as the type plus a fixed label, which
                        // CatalogPushFm uses as its page title.
                        IconBean iconBean = new IconBean();
                        iconBean.setType(adId);
                        iconBean.setIcon_name("爆品");
                        mActivity.start(CatalogPushFm.newInstance(iconBean));
                    } else if (adId == 6) {/** 9.9包邮 */
                        IconBean iconBean = new IconBean();
                        iconBean.setType(adId);
                        iconBean.setIcon_name("9.9包邮");
                        mActivity.start(CatalogPushFm.newInstance(iconBean));
                    } else if(adId == 7) {/** 精选拼团 */
                        GoodsListFm.TypeBean typeBean = new GoodsListFm.TypeBean();
                        typeBean.setTitle("精选拼团");
                        typeBean.setType("group");
                        typeBean.setBannerPosition(17);
                        mActivity.start(GoodsListFm.newInstance(typeBean));
                    } else if(adId == 8) {/** 分销 */
                        IconBean iconBean = new IconBean();
                        iconBean.setType(adId);
                        iconBean.setIcon_name("分佣");
                        mActivity.start(CatalogPushFm.newInstance(iconBean));
                    } else if(adId != 0) {
                        IconBean iconBean = new IconBean();
                        iconBean.setType(adId);
                        mActivity.start(CatalogPushFm.newInstance(iconBean));
                    }
                } else {
                    // Ordinary cells open detail by the goods' own id.
                    mActivity.start(GoodsFm.newInstance(item.getId(), GoodsFm.type_oneself));
                }
            });
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.fm_catalog_hot_child;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        Bundle bundle = getArguments();
        categoryId = bundle.getInt("categoryId");
        adBean = bundle.getParcelable("adBean");
        adId = bundle.getInt("adId");

        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        // GAP_HANDLING_NONE stops the staggered grid from moving items between columns to fill
        // gaps after layout.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(Divider.newBuilder()
                .put(1, DeviceUtil.getDimensionPx(R.dimen.dp_5))
                .put(2, DeviceUtil.getDimensionPx(R.dimen.dp_5))
                .put(4, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .build());
        adapter.bindToRecyclerView(recyclerView);
        // Load-more calls getInfo with the current page, which the last successful reply has
        // already advanced.
        adapter.setOnLoadMoreListener(this::getInfo, recyclerView);

        refreshLayout.setOnRefreshListener(this::onRefresh);
        // First load as soon as the view is built.
        onRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void onRefresh() {
        dataList.clear();
        // Resetting page to 1 makes the next reply take the first-page branch again, so the advert
        // is re-inserted.
        page = 1;
        adapter.notifyDataSetChanged();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        getInfo();
    }

    /**
     * 获取数据
     */
    private void getInfo() {
        NetManager.http().create(API.class)
                .appBannerPageGoods(categoryId, page, pageSize)
                .compose(NetTransformer.<PageResult<Goods>>handle(this))
                .subscribe(new ResultObserver<PageResult<Goods>>() {
                    @Override
                    public void onNext(PageResult<Goods> result) {
                        // A null or empty page ends load-more without advancing page.
                        List<Goods> dataList_ = result.getDataList();
                        if (CollectionUtil.isEmpty(dataList_)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        dataList.addAll(dataList_);
                        /** 第一页固定加入广告图片 */
                        if (page == 1 && adBean != null) {
                            Goods goods = new Goods();
                            goods.setCover(adBean);
                            dataList.add(1, goods);
                        }
                        // Advanced only after a non-empty reply, so the next load-more asks for
                        // the following page.
                        page++;
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // page is left unchanged, so a retry refetches the same page.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the spinner that onRefresh started; the null check guards calls
                        // made before the view exists.
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Same formula as CatalogBrandGoodsFm.getImageWidth: the screen width minus two dp_15 and two
     * dp_5 margins, halved for two columns.
     */
    public static int getImageWidth() {
        return (DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_15) * 2 - DeviceUtil.getDimensionPx(R.dimen.dp_5) * 2)  / 2;
    }
}
