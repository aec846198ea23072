/*
 * Confirms a placed order and pages through recommended goods below it. onCreateView reads the
 * OrderBean from the "bean" argument and fills in the payment type and amount. It wires the
 * navigation buttons, shows either the lottery link or the group links depending on
 * is_group_purchasing, and then posts the first getInfo call. getInfo requests the current page,
 * with size items, for the current user and order, and the adapter's load-more listener calls it
 * again. page only advances after a non-empty page, so a failed or empty request never skips
 * ahead.
 */
package com.sellelix.controller.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.Goods;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.controller.goods.GroupDetailFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.user.UserLuckFm;
import com.sellelix.databinding.FmOrderSuccessBinding;
import com.sellelix.databinding.ItemOrderSuccessBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.HYData;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.StringUtil;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.view.Divider;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:订单成功
 */
public class OrderSuccessFm extends VMFragment<FmOrderSuccessBinding, MainActivity> {

    public static OrderSuccessFm newInstance(OrderBean bean) {
        Bundle bundle = new Bundle();
        OrderSuccessFm fm = new OrderSuccessFm();
        bundle.putParcelable("bean", bean);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_order_success;
    }

    private OrderBean bean;
    private List<Goods> data = new ArrayList<>();
    /**
     * Built on the same data list that getInfo appends to, so appended goods are the rows this
     * adapter shows.
     */
    private RecyclerViewAdapter<Goods, ItemOrderSuccessBinding> adapter = new RecyclerViewAdapter<Goods, ItemOrderSuccessBinding>(R.layout.item_order_success, data) {
        @Override
        protected void convert(ItemOrderSuccessBinding binding, Goods goods) {
            super.convert(binding, goods);
            // Tapping a recommended item opens its goods page through startWithPop, with
            // GoodsFm.type_oneself as the type.
            binding.getRoot().setOnClickListener(view -> mActivity.startWithPop(GoodsFm.newInstance(goods.getId(), GoodsFm.type_oneself)));
        }
    };

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("下单成功");
        setSwipeBackEnable(true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Each of the four divider entries uses the same dp_5 spacing.
        recyclerView.addItemDecoration(Divider.newBuilder().put(3, DeviceUtil.getDimensionPx(R.dimen.dp_5)).put(1, DeviceUtil.getDimensionPx(R.dimen.dp_5)).put(2, DeviceUtil.getDimensionPx(R.dimen.dp_5)).put(4, DeviceUtil.getDimensionPx(R.dimen.dp_5)).build());
        adapter.bindToRecyclerView(recyclerView);
        // Reaching the end of the list calls getInfo for the next page; the outcome is reported
        // back through loadMoreComplete, loadMoreEnd or loadMoreFail.
        adapter.setOnLoadMoreListener(this::getInfo, recyclerView);
        bean = getArguments().getParcelable("bean");
        // Without the argument the page keeps its layout defaults: no labels are filled, the
        // buttons get no listeners and no goods are requested.
        if (bean == null) return;
        String s = "--";
        // pay_type 1 and 2 each map to their payment name; any other value, 0 included, keeps the
        // "--" placeholder.
        if (bean.getPay_type() == 1) {
            s = "支付宝支付";
        } else if (bean.getPay_type() == 2) {
            s = "微信支付";
        }
        bind.tvPayType.setText(s);
        bind.tvPrice.setText(StringUtil.jointRMB(bean.getTrue_money()));
        // Back-home and go-shopping do the same thing: both pop back to MainFm.
        bind.tvBackHome.setOnClickListener(v -> mActivity.popTo(MainFm.class, false));
        //查看抽奖记录
        bind.tvLuck.setOnClickListener(v -> mActivity.startWithPop(UserLuckFm.newInstance()));
        //去逛逛
        bind.tvToGo.setOnClickListener(v -> mActivity.popTo(MainFm.class, false));
        //查看拼团
        bind.tvGroupCheck.setOnClickListener(v -> {
            // Only the first ordered item is used. Its id and cover are copied into a new Goods
            // for GroupDetailFm, which opens with the order id while the stack is popped to
            // MainFm. With no ordered goods the tap does nothing.
            List<OrderGoodsBean> order_goods = bean.getOrder_goods();
            if (CollectionUtil.isEmpty(order_goods)) return;
            Goods goods = new Goods();
            goods.setId(order_goods.get(0).getId());
            goods.setCover(order_goods.get(0).getCover());
            GroupDetailFm fm = GroupDetailFm.newInstance(null, String.valueOf(bean.getOrder_id()),goods);
            mActivity.startWithPopTo(fm, MainFm.class, false);
        });
        // Posting queues the first request behind the view's pending work, so it runs after
        // onCreateView returns and the adapter is bound.
        recyclerView.post(this::getInfo);
        // A group-purchase order (is_group_purchasing 1) shows the group check and go-shopping
        // buttons and hides the lottery link; any other value does the reverse.
        bind.tvLuck.setVisibility(bean.getIs_group_purchasing() == 1 ? View.GONE : View.VISIBLE);
        bind.tvGroupCheck.setVisibility(bean.getIs_group_purchasing() == 1 ? View.VISIBLE : View.GONE);
        bind.tvToGo.setVisibility(bean.getIs_group_purchasing() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * page is the next page to request, starting at 1; size fixes 10 items per page.
     */
    private int page = 1;
    private int size = 10;

    private void getInfo() {
        // Checked here as well because the load-more listener is attached before bean is read from
        // the arguments.
        if (bean == null) return;
        NetManager.http().create(API.class).orderPushCommendGoods(UserCache.getId(), bean.getOrder_id(), page, size)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<HYData<Goods>>>() {
                    @Override
                    public void onNext(Result<HYData<Goods>> result) {
                        HYData<Goods> data = result.getData();
                        // A missing payload or an empty list ends paging, so the adapter stops
                        // asking for more.
                        if (data == null) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        List<Goods> list = data.getDataList();
                        if (CollectionUtil.isEmpty(list)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        // Advancing only on a non-empty page means the next call asks for the
                        // following page; after pages 1 and 2 load, page is 3.
                        ++page;
                        OrderSuccessFm.this.data.addAll(list);
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // page is left unchanged, so a retry asks for the same page again.
                        adapter.loadMoreFail();
                    }
                });
    }
}
