/*
 * Shows help articles as a paged list: it fetches pages of 20 from helpCenter whenever the adapter
 * asks for more and appends them to the list the adapter was built on. Tapping a row opens that
 * article's H5 page in WebviewFm. The first page is requested when the fragment becomes visible
 * while the list is empty. Pull-to-refresh is turned off, so paging is the only way rows arrive.
 */
package com.sellelix.controller.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.HelpBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemHelpBinding;
import com.sellelix.databinding.LayoutRecyclerViewBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.HYData;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.net.URL;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

public class HelpFm extends VMFragment<LayoutRecyclerViewBinding, MainActivity> {

    /**
     * Holds the next page to request and advances only after a non-empty page, so a failed or
     * empty load asks for the same page again next time.
     */
    private int page = 1;
    private int size = 20;
    /**
     * The adapter is built on this same list instance, and getInfo adds rows by appending to it.
     */
    private List<HelpBean> data = new ArrayList<>();
    private RecyclerViewAdapter<HelpBean, ItemHelpBinding> adapter = new RecyclerViewAdapter<HelpBean, ItemHelpBinding>(R.layout.item_help, data) {
        @Override
        protected void convert(ItemHelpBinding itemHelpBinding, HelpBean helpBean) {
            super.convert(itemHelpBinding, helpBean);

            // The listener is set each time a row is bound and captures that row's helpBean, so a
            // recycled view opens the article it currently shows.
            itemHelpBinding.getRoot().setOnClickListener(v -> {
                String h5 = URL.getArticleH5("h5/article/detail/", helpBean.getId());
                mActivity.start(WebviewFm.newInstance(h5, "平台帮助"));
            });
        }
    };

    public static HelpFm newInstance() {
        Bundle args = new Bundle();
        HelpFm fragment = new HelpFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("平台帮助");
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.bindToRecyclerView(bind.recyclerView);
        adapter.setOnLoadMoreListener(this::getInfo, bind.recyclerView);
        bind.refreshLayout.setEnabled(false);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Loads only while nothing has been fetched, so coming back to this screen does not add
        // page 1 again; if the first page came back empty, each visit retries it.
        if (data.isEmpty()) getInfo();
    }

    private void getInfo() {
        NetManager
                .http()
                .create(API.class)
                .helpCenter(page, size)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<HYData<HelpBean>>>() {
                    @Override
                    public void onNext(Result<HYData<HelpBean>> t) {
                        // This local data shadows the field, which is why the append below uses
                        // HelpFm.this.data.
                        HYData<HelpBean> data = t.getData();
                        if (data == null) {
                            // A null payload or an empty list ends paging through loadMoreEnd.
                            adapter.loadMoreEnd();
                            return;
                        }

                        List<HelpBean> dataList = data.getDataList();
                        if (CollectionUtil.isEmpty(dataList)) {
                            adapter.loadMoreEnd();
                            return;
                        }

                        page++;
                        HelpFm.this.data.addAll(dataList);
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure page stays unchanged, so the next load-more retries the same
                        // page.
                        adapter.loadMoreFail();
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recycler_view;
    }
}
