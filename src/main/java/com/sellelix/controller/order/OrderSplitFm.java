/*
 * Shows an order's goods as one vertical list for checking shipments. newInstance stores the
 * OrderBean in the arguments under "bean", and onCreateView reads it back, sets up the list and
 * turns off pull-to-refresh. Every onSupportVisible call refetches the order's logistics groups by
 * order id. The response is a map of lists, and its values are flattened, in the map's iteration
 * order, into the single data list the adapter was built on. Tapping any row opens
 * OrderLogisticsFm for the whole order, not for the tapped item.
 */
package com.sellelix.controller.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemOrderSplitBinding;
import com.sellelix.databinding.LayoutRecyclerViewBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Description:查看物流
 */
public class OrderSplitFm extends VMFragment<LayoutRecyclerViewBinding, MainActivity> {

    public static OrderSplitFm newInstance(OrderBean bean) {
        Bundle bundle = new Bundle();
        OrderSplitFm fm = new OrderSplitFm();
        bundle.putParcelable("bean", bean);
        fm.setArguments(bundle);
        return fm;
    }

    private OrderBean bean;
    private List<OrderGoodsBean> data = new ArrayList<>();
    /**
     * The adapter is built on the same data list that getInfo refills, so changing that list and
     * then notifying the adapter is what redraws the rows.
     */
    private RecyclerViewAdapter<OrderGoodsBean, ItemOrderSplitBinding> adapter = new RecyclerViewAdapter<OrderGoodsBean, ItemOrderSplitBinding>(R.layout.item_order_split, data) {
        @Override
        protected void convert(ItemOrderSplitBinding binding, OrderGoodsBean bean) {
            super.convert(binding, bean);
            binding.getRoot().setOnClickListener(view -> {
                // Inside convert the parameter named bean is the row's goods item and shadows the
                // field, so the order is reached through OrderSplitFm.this; until onCreateView has
                // read the arguments the field is null and a tap does nothing.
                if (OrderSplitFm.this.bean == null) {
                    return;
                }
                mActivity.start(com.sellelix.controller.order.OrderLogisticsFm.newInstance(OrderSplitFm.this.bean));
            });
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("查看物流");
        bean = getArguments().getParcelable("bean");
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        bind.recyclerView.addItemDecoration(Divider.newBuilder().put(4, DeviceUtil.getDimensionPx(R.dimen.dp_10)).build());
        adapter.bindToRecyclerView(bind.recyclerView);
        // Pull-to-refresh is switched off; the list is reloaded from onSupportVisible instead.
        bind.refreshLayout.setEnabled(false);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetches on every call, so each time this callback runs the list is rebuilt from the
        // server.
        getInfo();
    }

    private void getInfo() {
        NetManager.http().create(API.class)
                .orderLogisticsMore(String.valueOf(bean.getId()))
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<Map<String, List<OrderGoodsBean>>>>() {
                    @Override
                    public void onNext(Result<Map<String, List<OrderGoodsBean>>> result) {
                        Map<String, List<OrderGoodsBean>> data = result.getData();
                        // An empty or missing map returns before clearing, so the rows from the
                        // previous load stay on screen.
                        if (CollectionUtil.isEmpty(data)) return;
                        // Clearing before adding keeps repeated loads from duplicating rows; for
                        // example, groups of 2 and 3 items give 5 rows after every load, not 10
                        // after the second.
                        OrderSplitFm.this.data.clear();
                        Collection<List<OrderGoodsBean>> values = data.values();
                        for (List<OrderGoodsBean> list : values) {
                            OrderSplitFm.this.data.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
