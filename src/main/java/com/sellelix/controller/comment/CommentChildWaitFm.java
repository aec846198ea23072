/*
 * Lists the user's orders from the orderList endpoint; each row nests its goods items with a
 * button that opens CommentPostFm for that item. Becoming visible or a swipe calls onRefresh,
 * which resets page, bumps loadId, clears the shared data list and calls getInfo. The adapter's
 * load-more hook calls getInfo for later pages. Replies from before the latest refresh are
 * dropped, and page advances only for a non-empty page.
 */
package com.sellelix.controller.comment;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmCommentChildWaitBinding;
import com.sellelix.databinding.ItemCommentBinding;
import com.sellelix.databinding.ItemItemCommentBinding;
import com.sellelix.mvvm.adapter.listview.ListViewAdapter;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.life.RxLifecycle;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommentChildWaitFm extends VMFragment<FmCommentChildWaitBinding, MainActivity> {

    public static CommentChildWaitFm newInstance() {
        Bundle args = new Bundle();
        CommentChildWaitFm fragment = new CommentChildWaitFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_comment_child_wait;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        adapter.bindToRecyclerView(bind.recyclerView);
        adapter.setOnLoadMoreListener(this::getInfo, bind.recyclerView);
        bind.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads from page 1 every time the fragment becomes visible, so an item commented
        // elsewhere is re-fetched here.
        onRefresh();
    }

    private int page = 1;
    /** Bumped on every refresh; a response to a request made before it is dropped. */
    private int loadId = 0;
    private int size = 10;

    private void onRefresh() {
        page = 1;
        loadId++;
        data.clear();
        adapter.notifyDataSetChanged();
        getInfo();
    }

    private void getInfo() {
        // Same stale guard as the other list: a refresh that raises loadId from 3 to 4 makes a
        // pending reply tagged 3 be ignored in onNext.
        final int requestId = loadId;
        bind.refreshLayout.setRefreshing(true);
        NetManager.http()
                .create(API.class)
                .orderList(UserCache.getId(), 4, size, page, 1)
                .compose(RxLifecycle.bind(this))
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PageResult<OrderBean>>() {
                    @Override
                    public void onNext(PageResult<OrderBean> result) {
                        if (requestId != loadId) {
                            return;
                        }
                        List<OrderBean> dataList = result.getDataList();
                        // An empty or missing page ends paging without touching page.
                        if (CollectionUtil.isEmpty(dataList)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        // Advances only on a non-empty page: after the first 10 orders, the next
                        // load-more asks for page 2.
                        page++;
                        data.addAll(dataList);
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
                        bind.refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Handed to the adapter's constructor; onRefresh and onNext change it in place.
     */
    private List<OrderBean> data = new ArrayList<>();
    private RecyclerViewAdapter<OrderBean, ItemCommentBinding> adapter = new RecyclerViewAdapter<OrderBean, ItemCommentBinding>(R.layout.item_comment, data) {
        @Override
        protected void convert(ItemCommentBinding bind, OrderBean mode) {
            super.convert(bind, mode);
            // Each order row gets a new ListView adapter over that order's goods, so the nested
            // rows match the order bound to this row.
            bind.listView.setAdapter(new ListViewAdapter<OrderGoodsBean, ItemItemCommentBinding>(mode.getOrder_goods(), R.layout.item_item_comment, 6) {
                @Override
                public void convert(ItemItemCommentBinding bind, OrderGoodsBean mode) {
                    super.convert(bind, mode);
                    // Opens the comment form for this goods item; after a successful post that
                    // form moves on to CommentSuccessFm.
                    bind.tvComment.setOnClickListener(v -> mActivity.start(CommentPostFm.newInstance(mode)));
                }
            });
        }
    };
}
