/*
 * Shows one catalog's goods as a paged list where each row holds a swipeable pager (an optional
 * video, then images), a text expand/collapse toggle, and like, pre-order and question actions.
 * The catalog arrives through newInstance's arguments. onSupportVisible loads the first page while
 * the list is empty, load-more fetches the next page, and pull-to-refresh clears everything and
 * restarts at page 1. getInfo appends each page to dataList, which the adapter reads, and advances
 * page only for a non-empty result. Like and pre-order first pass a login check, call the API on
 * the io scheduler, then bump the item's counters locally and rebind that row.
 */
package com.sellelix.controller.pre;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.sellelix.R;
import com.sellelix.bean.CatalogBean;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.PreGoodsBean;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.question.QuestionFm;
import com.sellelix.databinding.FmPreGoodsItemBinding;
import com.sellelix.databinding.ItemPreGoodsBinding;
import com.sellelix.mvvm.adapter.recyclerview.BaseBindingViewHolder;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;
import com.sellelix.util.rxView.RxView;
import com.sellelix.view.ImageChildFm;
import com.sellelix.view.VideoChildFm;
import com.sellelix.widget.ChildViewPage;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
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

/**
 * 预热产品子项
 */
public class PreGoodsItemFm extends VMFragment<FmPreGoodsItemBinding, MainActivity> {
    /**
     * Next page to request; starts at 1, is reset to 1 by onRefresh and is only advanced after a
     * page returns at least one item.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Catalog read from the arguments in onCreateView; getInfo does nothing while it is null.
     */
    private CatalogBean bean;
    /**
     * Backing list handed to the adapter below, so appending here in getInfo or clearing it in
     * onRefresh changes what the list shows once the adapter is notified.
     */
    private List<PreGoodsBean> dataList = new ArrayList<>();
    /**
     * Side length of each row's media area: screen width minus the dp_20 dimension on both sides,
     * computed once when the fragment is built; for example a 1080 px screen with a 40 px margin
     * gives 1080 - 80 = 1000.
     */
    private int with = DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_20) * 2;
    private RecyclerViewAdapter<PreGoodsBean, ItemPreGoodsBinding> adapter = new RecyclerViewAdapter<PreGoodsBean, ItemPreGoodsBinding>(R.layout.item_pre_goods, dataList) {
        @Override
        protected void convert(BaseBindingViewHolder<ItemPreGoodsBinding> helper, PreGoodsBean item) {
            // Forwards to the three-argument overload so the row gets its media and click wiring,
            // then flushes pending binding at once so the bound values are applied before the row
            // is laid out.
            convert(helper, helper.getBinding(), item);
            helper.getBinding().executePendingBindings();
        }

        @Override
        protected void convert(BaseBindingViewHolder<ItemPreGoodsBinding> helper, ItemPreGoodsBinding binding, final PreGoodsBean item) {
            super.convert(binding, item);
            // The cast requires the media container to sit in a LinearLayout; its height is set to
            // the width value so the pager area is square.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.frameLayoutViewPager.getLayoutParams();
            params.height = with;
            binding.frameLayoutViewPager.setLayoutParams(params);
            // Rows are recycled, so the previous item's pager is removed before a new one is built
            // for this item.
            binding.frameLayoutViewPager.removeAllViews();
            // The pager is built in a posted runnable, so it is added after the current binding
            // pass rather than during it.
            binding.frameLayoutViewPager.post(() -> {
                ChildViewPage viewPage = new ChildViewPage(mActivity);
                // Each pager gets a freshly generated id so that several pagers alive in the list
                // never share one.
                viewPage.setId(View.generateViewId());
                viewPage.init(getChildFragmentManager());
                // 添加视频和图片
                List fragmentList = new ArrayList<>();
                if (item.getVideo() != null) {// 视频
                    // The video page comes first and uses the first image's path as its cover, or
                    // an empty string when the item has no images.
                    fragmentList.add(VideoChildFm.newInstance(item.getVideo(), CollectionUtil.isEmpty(item.getImage()) ? "" : item.getImage().get(0).getFull_path()));
                }
                if (!CollectionUtil.isEmpty(item.getImage())) {// 图片
                    for (ImageBean imageBean : item.getImage()) {
                        fragmentList.add(ImageChildFm.newInstance(imageBean));
                    }
                }
                // Opens on page 0, which is the video when there is one, otherwise the first
                // image.
                viewPage.setData(fragmentList, 0);
                binding.frameLayoutViewPager.addView(viewPage);
            });
            // Expanding records the state on the bean, shows the divider, full text and bottom
            // bar, and swaps the expand label for the collapse label; the collapse handler below
            // is its exact reverse.
            binding.tvExpanded.setOnClickListener(v -> {// 展开
                item.setExpanded(true);
                binding.line.setVisibility(View.VISIBLE);
                binding.tvExpanded.setVisibility(View.GONE);
                binding.tvCollapsing.setVisibility(View.VISIBLE);
                binding.tvContentEllipsize.setVisibility(View.GONE);
                binding.tvContentAll.setVisibility(View.VISIBLE);
                binding.layoutBottom.setVisibility(View.VISIBLE);
            });
            binding.tvCollapsing.setOnClickListener(v -> {// 收起
                item.setExpanded(false);
                binding.line.setVisibility(View.GONE);
                binding.tvExpanded.setVisibility(View.VISIBLE);
                binding.tvCollapsing.setVisibility(View.GONE);
                binding.tvContentEllipsize.setVisibility(View.VISIBLE);
                binding.tvContentAll.setVisibility(View.GONE);
                binding.layoutBottom.setVisibility(View.GONE);
            });
            // 点赞
            RxView.clicks(binding.layoutLike)
                    .flatMap(o -> AccountFm.checkLogin(2, true))
                    .flatMap(s -> {
                        // Only a "success" login result lets the click continue; any other value
                        // ends it with no request.
                        if (!"success".equals(s)) {
                            return Observable.empty();
                        }
                        return Observable.just(1);
                    })
                    .flatMap(new Function<Object, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Object o) throws Exception {
                            // A value of 1 means this user already liked the item, so a toast is
                            // shown and no request is sent.
                            if (item.getIs_already_good() == 1) {// 1.已经点赞过了
                                IToast.show("您已经点过赞了");
                                return Observable.empty();
                            }
                            return Observable.just(1);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Object, ObservableSource<Result>>() {
                        @Override
                        public ObservableSource<Result> apply(Object o) throws Exception {
                            // Sends the like with the item id and the cached user id; this runs on
                            // the io scheduler selected just above.
                            return NetManager.http().create(API.class).openStoreLike(item.getId(), UserCache.getId());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(ResultTransformer.handleResult())
                    .subscribe(new ResultObserver<Result>() {
                        @Override
                        public void onNext(Result result) {
                            // After a successful like the count goes up by one and the flag is set
                            // to 1 on the bean, so a second tap is stopped by the check above
                            // without another request; the row is then rebound at its current
                            // position.
                            item.setGoods_to_goods_count(item.getGoods_to_goods_count() + 1);
                            item.setIs_already_good(1);
                            int pos = helper.getLayoutPosition();
                            notifyItemChanged(pos);
                        }
                    });
            // 预购
            RxView.clicks(binding.layoutPreorder)
                    .flatMap(o -> AccountFm.checkLogin(2, true))
                    .flatMap(s -> {
                        if (!"success".equals(s)) {
                            return Observable.empty();
                        }
                        return Observable.just(1);
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Object, ObservableSource<Result>>() {// 确认预购
                        @Override
                        public ObservableSource<Result> apply(Object o) throws Exception {
                            return NetManager.http().create(API.class).openStorePreBuy(item.getId(), UserCache.getId());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(ResultTransformer.handleResult())
                    .subscribe(new ResultObserver<Result>() {
                        @Override
                        public void onNext(Result result) {
                            // The server message is shown only when non-empty; the pre-order count
                            // is then raised by one on the bean and the row rebound.
                            if (!TextUtils.isEmpty(result.getMsg()))
                                IToast.show(result.getMsg());
                            item.setPre_buy_count(item.getPre_buy_count() + 1);
                            int pos = helper.getLayoutPosition();
                            notifyItemChanged(pos);
                        }
                    });
            // 问答
            RxView.clicks(binding.layoutQuestion)
                    .flatMap(o -> AccountFm.checkLogin(2, true))
                    .flatMap(s -> {
                        if (!"success".equals(s)) {
                            return Observable.empty();
                        }
                        return Observable.just(1);
                    })
                    .flatMap(new Function<Object, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Object integer) throws Exception {
                            // The question page is opened through a posted call with -1, the item
                            // id, its name, the first image path or null, and the pre-goods type;
                            // the chain then emits nothing.
                            mActivity.post(() -> mActivity.start(QuestionFm.newInstance(-1, item.getId(), item.getGoods_name(), CollectionUtil.isEmpty(item.getImage()) ? null : item.getImage().get(0).getFull_path(), QuestionFm.type_pre_goods)));
                            return Observable.empty();
                        }
                    })
                    .doOnSubscribe(disposable -> addDisposableLife(disposable))
                    .subscribe();
        }
    };

    /**
     * Stores the catalog as a parcelable under "bean", the key onCreateView reads back.
     */
    public static PreGoodsItemFm newInstance(CatalogBean bean) {
        Bundle bundle = new Bundle();
        PreGoodsItemFm fragment = new PreGoodsItemFm();
        bundle.putParcelable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        bean = getArguments().getParcelable("bean");

        adapter.bindToRecyclerView(bind.recyclerView);
        // Load-more calls getInfo with the current page value, which already points past the last
        // page appended.
        adapter.setOnLoadMoreListener(this::getInfo, bind.recyclerView);
        bind.refreshLayout.setOnRefreshListener(this::onRefresh);
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fm_pre_goods_item;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Loads only while the list is empty; later pages come from load-more.
        if (dataList.isEmpty()) getInfo();
    }

    private void onRefresh() {
        // List and page are reset and the adapter notified first, so the emptied list shows while
        // page 1 loads.
        dataList.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        getInfo();
    }
    // 获取网络数据
    private void getInfo() {
        if (bean == null) return;
        NetManager.http().create(API.class).openStoreList(bean.getId(), UserCache.getId(), page, pageSize)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<PageResult<PreGoodsBean>>() {
                    @Override
                    public void onNext(PageResult<PreGoodsBean> pageResult) {
                        List<PreGoodsBean> dataList1 = pageResult.getDataList();
                        // A null or empty page means the end: load-more is closed and page stays
                        // the same.
                        if (CollectionUtil.isEmpty(dataList1)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        // Appending and advancing happen only here, so if pages 1 and 2 both
                        // return items the next call asks for page 3.
                        dataList.addAll(dataList1);
                        page++;
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // page is not advanced on failure, so the next load-more asks for the same
                        // page again.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the pull-to-refresh spinner once the request completes.
                        bind.refreshLayout.setRefreshing(false);
                    }
                });
    }
}
