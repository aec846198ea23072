/*
 * Shows the user's points balance and a paged history of point changes from getScoreInfo, using
 * the user id from UserCache. Pull-to-refresh and each return to visibility both go through
 * onRefresh. onRefresh empties the list, resets page to 1 and requests again. Scrolling to the end
 * calls getInfo for the next page. The list is handed to the adapter at construction, so rows
 * appended in onNext are the rows the adapter shows.
 */
package com.sellelix.controller.points;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.PointsBean;
import com.sellelix.bean.PointsDetailBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmPointsDetailBinding;
import com.sellelix.databinding.ItemPointsDetailBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.PageModel;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */
public class PointsDetailFm extends VMFragment<FmPointsDetailBinding, MainActivity> {

    /**
     * Next page to request. It starts at 1 and is raised only after a page with rows arrives, so
     * an empty or failed reply leaves it on the same page.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * The adapter is built on this list, so it is only cleared and appended to, never replaced.
     */
    private List<PointsDetailBean> data = new ArrayList<>();
    private RecyclerViewAdapter<PointsDetailBean, ItemPointsDetailBinding> adapter = new RecyclerViewAdapter<PointsDetailBean, ItemPointsDetailBinding>(R.layout.item_points_detail, data) {

    };

    public static PointsDetailFm newInstance() {

        Bundle args = new Bundle();

        PointsDetailFm fragment = new PointsDetailFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_points_detail;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("积分明细");
        adapter.bindToRecyclerView(bind.recyclerView);
        adapter.setOnLoadMoreListener(this::getInfo, bind.recyclerView);
        bind.refreshLayout.setOnRefreshListener(this::onRefresh);

        bind.tvMall.setOnClickListener(v -> mActivity.start(PointsMallFm.newInstance()));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onRefresh();
    }

    /**
     * Clearing before the request keeps a fresh first page from being added after old rows, and
     * notifyDataSetChanged drops the stale rows at once.
     */
    private void onRefresh() {
        data.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        bind.refreshLayout.setRefreshing(true);
        getInfo();
    }

    private void getInfo() {
        NetManager.http().create(API.class)
                .getScoreInfo(UserCache.getId(), page, pageSize)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<PointsBean>>() {
                    @Override
                    public void onNext(Result<PointsBean> beanResult) {
                        PointsBean pointsBean = beanResult.getData();
                        if (pointsBean == null) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        // The balance is rewritten from every page reply, not just the first.
                        bind.tvCount.setText(String.valueOf(pointsBean.getScore()));
                        PageModel<PointsDetailBean> pageModel = pointsBean.getList();
                        // A missing page object or an empty one ends load-more. For example, with
                        // pageSize 20 and 45 records, page 3 returns 5 rows and page 4 returns
                        // none.
                        if (pageModel == null || CollectionUtil.isEmpty(pageModel.getData())) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        List<PointsDetailBean> pagerModel = pageModel.getData();
                        data.addAll(pagerModel);
                        page++;
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Hides the spinner that onRefresh showed, once the request completes.
                        bind.refreshLayout.setRefreshing(false);
                    }
                });
    }


}
