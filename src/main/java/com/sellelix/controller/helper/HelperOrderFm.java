/*
 * Lists the current user's orders, either yesterday's or all of them, chosen by the type passed to
 * newInstance. Pages of 10 are fetched through getData, which picks the endpoint from formType.
 * Each non-empty page is appended to the shared data list, and the title gains the server's total
 * count. The adapter's load-more callback calls getInfo for the next page, and pull-to-refresh
 * clears the list and resets page to 1 before fetching again. Each order row nests a list of its
 * goods with rounded cover images.
 */
package com.sellelix.controller.helper;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemHelperOrderBinding;
import com.sellelix.databinding.ItemHelperOrderChildBinding;
import com.sellelix.mvvm.adapter.image.RoundTransform;
import com.sellelix.mvvm.adapter.listview.ListViewAdapter;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HelperOrderFm extends BaseFragment<MainActivity> {
    /**
     * Values stored under the formType argument. type_all selects the all-orders title, and
     * getData sends every value except type_yesterday to the all-orders endpoint.
     */
    public static final int type_all = 2;
    public static final int type_yesterday =1;
    /**
     * Next page to request. It starts at 1 and is advanced only after a non-empty page.
     */
    private int page =1;
    private int size =10;
    private int formType;
    private List<OrderBean> data =new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;

    public static HelperOrderFm newInstance(int type) {

        Bundle args = new Bundle();
        HelperOrderFm fragment = new HelperOrderFm();
        args.putInt("formType",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recycler_view;
    }

    private RecyclerViewAdapter<OrderBean, ItemHelperOrderBinding> adapter = new RecyclerViewAdapter<OrderBean, ItemHelperOrderBinding>(R.layout.item_helper_order,data){
        @Override
        protected void convert(ItemHelperOrderBinding binding, OrderBean bean) {
            super.convert(binding, bean);
            // A new child adapter is built on each bind of an order row, over that order's goods
            // list.
            ListViewAdapter<OrderGoodsBean, ItemHelperOrderChildBinding> childAdapter = new ListViewAdapter<OrderGoodsBean, ItemHelperOrderChildBinding>(bean.getOrder_goods(), R.layout.item_helper_order_child, 6) {
                @Override
                public void convert(ItemHelperOrderChildBinding childBinding, OrderGoodsBean orderGoodsBean) {
                    super.convert(childBinding, orderGoodsBean);
                    childBinding.getRoot().setOnClickListener(view -> ILog.d(""));
                    // Prefers the goods thumbnail path and falls back to the order item's own
                    // full_path when goods, thumbnail or path is null.
                    String full_path = orderGoodsBean.getGoods() != null && orderGoodsBean.getGoods().getThumbnail() != null && orderGoodsBean.getGoods().getThumbnail().getFull_path() != null
                            ? orderGoodsBean.getGoods().getThumbnail().getFull_path() : orderGoodsBean.getFull_path();
                    IMGLoad.with(HelperOrderFm.this).applyDefaultRequestOptions(new RequestOptions().transform(new RoundTransform())).load(full_path).into(childBinding.ivCover);
                }
            };
            binding.listView.setAdapter(childAdapter);
        }
    };

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        // formType must be read before the title is set and before getInfo, since both the title
        // and the endpoint depend on it.
        formType = getArguments().getInt("formType");

        setTitle(type_all==formType?"累计订单":"昨日订单");
        setSwipeBackEnable(true);
        RecyclerView recyclerView=(RecyclerView) findViewById(R.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(Divider.newBuilder()
                .put(3, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .put(1, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .put(2, DeviceUtil.getDimensionPx(R.dimen.dp_10))
                .build());
        adapter.bindToRecyclerView(recyclerView);
        // The load-more callback calls getInfo, which requests whatever page holds at that moment.
        adapter.setOnLoadMoreListener(this::getInfo,recyclerView);
        getInfo();
    }

    private void onRefresh() {
        // data is cleared and the adapter notified before page is reset, so stale rows disappear
        // before the new first page arrives.
        refreshLayout.setRefreshing(true);
        data.clear();
        adapter.notifyDataSetChanged();
        page=1;
        getInfo();
    }

    private void getInfo() {
        getData().compose(NetTransformer.handle(this)).subscribe(new ResultObserver<PageResult<OrderBean>>() {
            @Override
            public void onNext(PageResult<OrderBean> result) {
                List<OrderBean> dataList = result.getDataList();
                // An empty page marks the end of loading and leaves page unchanged.
                if (CollectionUtil.isEmpty(dataList)) {
                    adapter.loadMoreEnd();
                    return;
                }
                // With a total of 35, the title becomes the base title followed by (35).
                if (result.getData()!=null){
                    int total = result.getData().getTotal();
                    String title =  (type_all==formType?"累计订单":"昨日订单")+"("+total+")";
                    setTitle(title);
                }

                page++;
                data.addAll(dataList);
                adapter.loadMoreComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request reports load-more failure without advancing page, so a retry
                // asks for the same page.
                adapter.loadMoreFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Only onComplete stops the refresh spinner.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private Observable<PageResult<OrderBean>> getData() {
        // Both endpoints take the current user's id with the shared page and size.
        return formType==type_yesterday?NetManager.http().create(API.class).helperYesterdayOrderList(UserCache.getId(),page,size):
                NetManager.http().create(API.class).helperAllOrderList(UserCache.getId(),page,size);
    }
}
