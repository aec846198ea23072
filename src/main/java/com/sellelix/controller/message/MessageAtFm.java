/*
 * Shows the current user's activity messages as a paged list that reloads from the first page each
 * time the fragment becomes visible or is pulled to refresh. onRefresh empties the shared list,
 * resets page and bumps loadId, then calls getInfo. The adapter's load-more listener also calls
 * getInfo for later pages. Each reply appends its items to the list the adapter was built on and
 * advances page only when items arrived. A reply is dropped if a refresh happened after its
 * request was sent.
 */
package com.sellelix.controller.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.MessageAtBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.other.WebviewFm;
import com.sellelix.databinding.ItemMessageAtBinding;
import com.sellelix.databinding.LayoutRecyclerViewBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.HYData;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.net.URL;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

public class MessageAtFm extends VMFragment<LayoutRecyclerViewBinding, MainActivity> {

    public static MessageAtFm newInstance() {
        Bundle bundle = new Bundle();
        MessageAtFm fragment = new MessageAtFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Next page to request, starting at 1. It goes back to 1 on refresh and rises by one per
     * non-empty reply, so after pages 1 and 2 load it holds 3.
     */
    private int page = 1;
    /** Bumped on every refresh; a response to a request made before it is dropped. */
    private int loadId = 0;
    private int size = 10;
    /**
     * Declared before adapter because field initializers run in textual order; the adapter is
     * built on this exact list, so clear and addAll on it change what the list shows.
     */
    private List<MessageAtBean> data = new ArrayList<>();
    private RecyclerViewAdapter<MessageAtBean, ItemMessageAtBinding> adapter = new RecyclerViewAdapter<MessageAtBean, ItemMessageAtBinding>(R.layout.item_message_at, data) {

        @Override
        protected void convert(ItemMessageAtBinding binding, MessageAtBean bean) {
            super.convert(binding, bean);
            // The row opens the detail web page for this item's id, titled like this screen.
            binding.getRoot().setOnClickListener(view -> mActivity.start(WebviewFm.newInstance(URL.getArticleH5("h5/activity-message/detail/", bean.getId()), "活动精选")));
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void onCreateView(View rootView) {
        super.onCreateView(rootView);

        setTitle("活动精选");

        bind.refreshLayout.setOnRefreshListener(this::onRefresh);

        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.bindToRecyclerView(bind.recyclerView);
        // Reaching the end of the list calls getInfo for whatever page now holds, with nothing
        // reset.
        adapter.setOnLoadMoreListener(this::getInfo, bind.recyclerView);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Because this runs on every return to visibility, coming back from a detail page reloads
        // from page 1.
        onRefresh();
    }

    private void onRefresh() {
        bind.refreshLayout.setRefreshing(true);

        data.clear();
        page = 1;
        // Must change before getInfo so the new request captures the new id, while replies to
        // older requests still in flight fail the check in onNext.
        loadId++;
        adapter.notifyDataSetChanged();
        getInfo();
    }

    private void getInfo() {
        final int requestId = loadId;
        NetManager.http()
                .create(API.class)
                .messageAtList(UserCache.getId(), page, size)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<HYData<MessageAtBean>>>() {

                    @Override
                    public void onNext(Result<HYData<MessageAtBean>> result) {
                        if (requestId != loadId) {
                            return;
                        }
                        // This local data shadows the list field, which is why the append below
                        // goes through MessageAtFm.this.
                        HYData<MessageAtBean> data = result.getData();
                        if (data == null) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        List<MessageAtBean> dataList = data.getDataList();
                        // A null body and an empty list both end paging and leave page unchanged;
                        // a short but non-empty page does not, so the next scroll asks for one
                        // more page.
                        if (CollectionUtil.isEmpty(dataList)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        page++;
                        MessageAtFm.this.data.addAll(dataList);
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Stops the refresh spinner after every completed request, load-more pages
                        // included.
                        bind.refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // page and the list are left as they were, so a retried load asks for the
                        // same page again.
                        adapter.loadMoreFail();
                    }
                });
    }

}
