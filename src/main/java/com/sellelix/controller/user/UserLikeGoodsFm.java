/*
 * Lists the goods the user has liked in a two-column staggered grid, loading them in pages of 10.
 * Each visible show and each pull-to-refresh clear the list and restart at page 1. Scrolling to
 * the end asks for the next page through the same getInfo, and page only moves forward after a
 * non-empty response. Tapping an item's text unlikes it on the server and reloads; tapping the
 * card opens the goods page, unless the goods are off the shelf.
 */
package com.sellelix.controller.user;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.Goods;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.databinding.ItemUserLikeGoodsBinding;
import com.sellelix.databinding.LayoutRecyclerViewBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.Constants;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

public class UserLikeGoodsFm extends VMFragment<LayoutRecyclerViewBinding, MainActivity> {

    public static UserLikeGoodsFm newInstance() {

        Bundle args = new Bundle();

        UserLikeGoodsFm fragment = new UserLikeGoodsFm();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Column width: the screen width minus dp_20, split over two columns. A 1080 px screen with
     * dp_20 = 40 px gives (1080 - 40) / 2 = 520.
     */
    private int imageWidth = (DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_20)) / 2;

    /**
     * Next page to request; it starts at 1, and a refresh resets it.
     */
    private int page = 1;
    /**
     * Page size sent to userMyGood.
     */
    private int size = 10;

    private List<Goods> data = new ArrayList<>();

    /**
     * Adapter over data; getInfo appends to the list and drives the load-more state.
     */
    private RecyclerViewAdapter<Goods, ItemUserLikeGoodsBinding> adapter = new RecyclerViewAdapter<Goods, ItemUserLikeGoodsBinding>(R.layout.item_user_like_goods, data) {
        @Override
        protected void convert(ItemUserLikeGoodsBinding bind, Goods item) {
            super.convert(bind, item);

            try {

                // scale the cover height to the column width
                int imageHeight = item.getGoods().getCover().getHeight() * imageWidth / item.getGoods().getCover().getWidth();


                IMGLoad.with(UserLikeGoodsFm.this)
                        .load(item.getGoods().getCover().getFull_path())
                        .override(imageWidth, imageHeight)
                        .into(bind.image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bind.text.setOnClickListener(v -> cancel(item));
            bind.getRoot().setOnClickListener(view -> {
                // An is_upper value of 0 shows a toast and stops before navigation.
                if (item.getGoods().getIs_upper() == 0) {
                    IToast.show("商品已下架");
                    return;
                }

                mActivity.start(GoodsFm.newInstance(item.getGoods_id(), GoodsFm.type_oneself, Constants.goods_from_type_normal, -1));
            });
        }
    };


    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);

        setTitle("点赞");

        bind.refreshLayout.setOnRefreshListener(this::onRefresh);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling, the grid does not move items between columns to fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        bind.recyclerView.setLayoutManager(layoutManager);

        adapter.bindToRecyclerView(bind.recyclerView);

        // Load-more calls getInfo with the current page, which the last successful response has
        // already moved forward.
        adapter.setOnLoadMoreListener(() -> getInfo(), bind.recyclerView);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Reloading on every show keeps the list current after unliking from the goods page.
        onRefresh();
    }

    private void onRefresh() {

        bind.refreshLayout.setRefreshing(true);

        // Data is cleared and page reset before the request, so the first response fills an empty
        // list from page 1.
        data.clear();

        page = 1;
        adapter.notifyDataSetChanged();

        getInfo();
    }

    private void getInfo() {

        NetManager.http().create(API.class)
                .userMyGood(page, size)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<PageResult<Goods>>() {
                    @Override
                    public void onNext(PageResult<Goods> result) {

                        List<Goods> dataList = result.getDataList();
                        // An empty or null page ends load-more, and page is not incremented.
                        if (CollectionUtil.isEmpty(dataList)) {
                            adapter.loadMoreEnd();
                            return;
                        }

                        // Rows are appended, and loadMoreComplete lets the adapter show them and
                        // accept the next load-more.
                        data.addAll(dataList);
                        page++;
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        // The refresh spinner is stopped when the stream completes, after either a
                        // first-page or a load-more request.
                        bind.refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Unlikes one item by goods_id; on success it shows the server's message and reloads the list
     * from page 1.
     */
    private void cancel(Goods item) {
        NetManager.http().create(API.class)
                .userCancelGood(item.getGoods_id())
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        IToast.show(result.getData());

                        onRefresh();
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recycler_view;
    }
}
