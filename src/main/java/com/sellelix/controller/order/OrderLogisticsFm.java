/*
 * Shows shipment tracking for an order passed in as a parcelable. onCreateView binds the list and
 * fills the item count and the cover of the first goods. onSupportVisible then requests tracking
 * data each time the screen becomes visible. The request uses the first order line's id for split
 * orders and the order id otherwise. A response with at least one entry fills the summary text and
 * replaces the list contents.
 */
package com.sellelix.controller.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.LogisticsBean;
import com.sellelix.bean.LogisticsParentBean;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemOrderLogisticsBinding;
import com.sellelix.mvvm.adapter.image.RoundTransform;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：物流界面
 */
public class OrderLogisticsFm extends BaseFragment<MainActivity> {

    /**
     * This is the list given to the adapter at construction. It is cleared and refilled in place,
     * then the adapter is notified.
     */
    private List<LogisticsBean> data = new ArrayList<>();
    private RecyclerViewAdapter<LogisticsBean, ItemOrderLogisticsBinding> adapter = new RecyclerViewAdapter<LogisticsBean, ItemOrderLogisticsBinding>(R.layout.item_order_logistics, data) {
        @Override
        protected void convert(ItemOrderLogisticsBinding helper, LogisticsBean item) {
            super.convert(helper, item);
        }
    };
    /**
     * Set only after the order bean is found. setState checks it for null, since the view may not
     * have reached that point.
     */
    private TextView tvDes;
    /**
     * The order being tracked. It stays null when no "bean" argument was given, and every later
     * step checks for that.
     */
    private OrderBean bean;


    public static OrderLogisticsFm newInstance(OrderBean bean) {
        Bundle bundle = new Bundle();
        OrderLogisticsFm fragment = new OrderLogisticsFm();
        bundle.putParcelable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_order_logistics;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);

        setTitle("查看物流").setSwipeBackEnable(true);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter.bindToRecyclerView(recyclerView);
        bean = ((OrderBean) getArguments().getParcelable("bean"));
        if (bean == null) return;
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        tvDes = (TextView) view.findViewById(R.id.tv_des);
        // Any missing part of the chain (no lines, no Goods, no cover) throws. The exception is
        // caught and leaves the count or the image unset instead of crashing.
        try {
            tvCount.setText(String.valueOf(bean.getOrder_goods().size()) + "件商品");
            String full_path = bean.getOrder_goods().get(0).getGoods().getCover().getFull_path();
            IMGLoad.with(this).load(full_path).transform(new RoundTransform()).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this screen, so the tracking data is refreshed rather than
        // loaded only once.
        getInfo();
    }

    /**
     * The parameter shadows the field, so this.bean is the order and bean is the tracking
     * response. The status shown is taken from the first tracking entry. The tracking number and
     * creation time come from the order.
     */
    private void setState(LogisticsParentBean bean) {
        if (this.bean == null) return;
        if (tvDes == null) return;
        if (bean == null) return;
        if (CollectionUtil.isEmpty(bean.getData())) return;
        StringBuilder sb = new StringBuilder()
                .append("物流状态：").append(bean.getData().get(0).getStatus()).append("\n")
                .append("承运来源：").append(bean.getCompany_name()).append("\n")
                .append("物流单号：").append(this.bean.getPost_num()).append("\n")
                .append("创建时间：").append(this.bean.getCreated_at()).append("\n");
        tvDes.setText(sb);
    }

    private void getInfo() {
        if (bean == null) return;
        Observable<Result<LogisticsParentBean>> info = get();
        // get returns null for a split order with no order lines, and then no request is made.
        if (info == null) return;
        info.compose(NetTransformer.<Result<LogisticsParentBean>>handle(this))
                .subscribe(new ResultObserver<Result<LogisticsParentBean>>() {

                    @Override
                    public void onNext(Result<LogisticsParentBean> bean) {
                        // The parameter shadows the field. data here is the response payload, and
                        // OrderLogisticsFm.this.data is the adapter's list.
                        LogisticsParentBean data = bean.getData();
                        if (data == null) return;
                        if (CollectionUtil.isEmpty(data.getData())) return;
                        setState(data);
                        OrderLogisticsFm.this.data.clear();
                        OrderLogisticsFm.this.data.addAll(data.getData());
                        // Each entry's sort is set to its position, 0 to n-1, in the order the
                        // server returned.
                        for (int i = 0; i < OrderLogisticsFm.this.data.size(); i++) {
                            OrderLogisticsFm.this.data.get(i).setSort(i);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    private Observable<Result<LogisticsParentBean>> get() {
        // 判断是否拆单
        if (bean.isIs_more_post_num()) {
            // A split order is tracked by the id of its first order line, not by the order id. The
            // second argument is 0 in both requests.
            if (CollectionUtil.isEmpty(bean.getOrder_goods())) return null;
            return NetManager.http().create(API.class)
                    .logisticsInfo(bean.getOrder_goods().get(0).getId(), 0);
        }else {
            return NetManager.http().create(API.class)
                    .logistics(bean.getId(), 0);
        }
    }

}
