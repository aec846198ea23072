/*
 * Lists the signed-in user's posted comments with pull-to-refresh and load-more paging. Becoming
 * visible or a swipe calls onRefresh, which resets the page, bumps loadId, empties the shared data
 * list and calls getInfo. The adapter's load-more hook calls getInfo again for later pages. Each
 * reply is checked against loadId and appended to data, and page advances only for a non-empty
 * page.
 */
package com.sellelix.controller.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.CommentBean;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.MyCommentBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmCommentChildMyBinding;
import com.sellelix.databinding.ItemCommentChilidMyBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.widget.ninegrid.NineGridLayout;
import ink.itwo.common.widget.ninegrid.NineGridViewAdapter;
import ink.itwo.net.NetManager;
import ink.itwo.net.life.RxLifecycle;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommentChildMyFm extends VMFragment<FmCommentChildMyBinding, MainActivity> {

    public static CommentChildMyFm newInstance() {
        Bundle bundle = new Bundle();
        CommentChildMyFm fragment = new CommentChildMyFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        adapter.bindToRecyclerView(bind.recyclerView);
        // Load-more reuses getInfo, so the next request uses the current page value; the swipe
        // goes through onRefresh so it restarts from page 1.
        adapter.setOnLoadMoreListener(this::getInfo, bind.recyclerView);
        bind.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_comment_child_my;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads from the first page every time the fragment becomes visible, so coming back here
        // shows fresh data.
        onRefresh();
    }

    /**
     * Next page to request, starting at 1 and advanced only after a non-empty reply: after the
     * first page of 10 arrives it becomes 2.
     */
    private int page = 1;
    /** Bumped on every refresh; a response to a request made before it is dropped. */
    private int loadId = 0;
    private int size = 10;

    private void onRefresh() {
        page = 1;
        // Incremented before the list is cleared, so any request still in flight is seen as stale
        // when it answers.
        loadId++;
        data.clear();
        adapter.notifyDataSetChanged();
        getInfo();
    }

    private void getInfo() {
        // Captures the generation this request belongs to. If a refresh moves loadId from 3 to 4
        // before this reply lands, onNext sees 3 != 4 and drops it.
        final int requestId = loadId;
        bind.refreshLayout.setRefreshing(true);
        NetManager.http()
                .create(API.class)
                .myComment(UserCache.getId(), page, size)
                .compose(RxLifecycle.bind(this))
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PageResult<MyCommentBean>>() {
                    @Override
                    public void onNext(PageResult<MyCommentBean> result) {
                        if (requestId != loadId) {
                            return;
                        }
                        List<MyCommentBean> dataList = result.getDataList();
                        // An empty or missing page ends paging, and page is left as it was.
                        if (CollectionUtil.isEmpty(dataList)) {
                            adapter.loadMoreEnd();
                            return;
                        }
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
                        // Clears the spinner that getInfo switched on, once the stream completes.
                        bind.refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Handed to the adapter's constructor and changed in place by onRefresh and onNext, so the
     * rows follow what this list holds.
     */
    private List<MyCommentBean> data = new ArrayList<>();
    private RecyclerViewAdapter<MyCommentBean, ItemCommentChilidMyBinding> adapter = new RecyclerViewAdapter<MyCommentBean, ItemCommentChilidMyBinding>(R.layout.item_comment_chilid_my, data) {
        @Override
        protected void convert(ItemCommentChilidMyBinding bind, MyCommentBean mode) {
            super.convert(bind, mode);
            CommentBean comment = mode.getComment();
            // A row without a nested comment keeps only what the base convert binds.
            if (comment == null) return;
            // A new grid adapter is set on each bind, so a recycled row shows this comment's
            // images.
            if (CollectionUtil.isEmpty(comment.getComment_image())) {
                bind.nineGridLayout.setVisibility(View.GONE);
            } else {
                bind.nineGridLayout.setVisibility(View.VISIBLE);
                bind.nineGridLayout.setAdapter(new NineGridViewAdapter<ImageBean>(mActivity, comment.getComment_image()) {
                    @Override
                    protected void onImageItemClick(Context context, NineGridLayout nineGridLayout, int index, List<ImageBean> imageBeans) {

                    }
                });
            }
        }
    };
}
