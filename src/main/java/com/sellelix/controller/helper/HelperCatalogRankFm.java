/*
 * Shows a paged ranking list of hot categories. Every time the fragment becomes visible, onRefresh
 * resets to page 1 and calls getInfo. Scrolling to the end calls getInfo again through the
 * adapter's load-more hook. Each non-empty page advances page and appends to data, the list the
 * adapter renders. Ranks are recomputed from list position after every page rather than taken from
 * the response.
 */
package com.sellelix.controller.helper;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.HotCategoryRankingBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemHelperCatalogRankBinding;
import com.sellelix.databinding.LayoutRecyclerViewBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 帮客分类排行
 * </pre>
 */
public class HelperCatalogRankFm extends VMFragment<LayoutRecyclerViewBinding, MainActivity> {
    /**
     * page is the next page to request and starts at 1; size is the fixed page length of 20.
     */
    private int page = 1, size = 20;
    private List<HotCategoryRankingBean> data = new ArrayList<>();
    private RecyclerViewAdapter<HotCategoryRankingBean, ItemHelperCatalogRankBinding> adapter = new RecyclerViewAdapter<HotCategoryRankingBean,
            ItemHelperCatalogRankBinding>(R.layout.item_helper_catalog_rank, data) {};

    public static HelperCatalogRankFm newInstance() {

        Bundle args = new Bundle();
        HelperCatalogRankFm fragment = new HelperCatalogRankFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("分类排行").setSwipeBackEnable(true);
        bind.recyclerView.addItemDecoration(Divider.newBuilder().put(4, DeviceUtil.getDimensionPx(R.dimen.sp_1)).build());
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.bindToRecyclerView(bind.recyclerView);
        // Load-more calls getInfo with the current page. Because page only advances on a non-empty
        // response, a failed page is requested again with the same number.
        adapter.setOnLoadMoreListener(this::getInfo, bind.recyclerView);
        bind.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on each return to this screen, so the list is rebuilt from page 1 instead of
        // kept.
        this.onRefresh();
    }

    private void onRefresh() {
        // These resets belong together. Without clearing data, page 1 would be appended after the
        // old rows; without resetting page, the next request would skip the first pages.
        page = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        getInfo();
    }

    private void getInfo() {
        bind.refreshLayout.setRefreshing(true);
        NetManager.http().create(API.class).helperGetHotCategoryRankingList(page, size)
                .compose(NetTransformer.<PageResult<HotCategoryRankingBean>>handle(HelperCatalogRankFm.this))
                .subscribe(new ResultObserver<PageResult<HotCategoryRankingBean>>() {
                    @Override
                    public void onNext(PageResult<HotCategoryRankingBean> result) {
                        List<HotCategoryRankingBean> dataList = result.getDataList();
                        // An empty or null page is taken as the end of the list. page is left
                        // unchanged, and loadMoreEnd stops further load-more calls.
                        if (CollectionUtil.isEmpty(dataList)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        page++;
                        data.addAll(dataList);
                        // Renumbers the whole list from 1; for example, after two pages of 20, the
                        // second page's items get ranks 21 to 40.
                        for (int i = 0; i < data.size(); i++) {
                            HotCategoryRankingBean HotCategoryRankingBean = data.get(i);
                            HotCategoryRankingBean.setRanking(i + 1);
                        }
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Puts the adapter's load-more footer into its failed state while page
                        // stays the same.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Clears the spinner that getInfo turned on at its start.
                        bind.refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recycler_view;
    }
}
