/*
 * Lists the user's orders for one order state as a paged RecyclerView with pull-to-refresh and
 * load-more. It also runs per-order actions against the API: shipping reminder, cancel, delete and
 * confirm receipt. The state arrives through onHand under "state" and must be set before getInfo,
 * because every page request reads it. onRefresh resets the list and the page counter and calls
 * getData, which appends each page and advances page. Cancel, delete and confirm all end by
 * calling onRefresh, so the list reloads from page 1, while navigation actions go to the host
 * through onSkip with a string key and the order.
 */
package com.sellelix.controller.order.vm;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsVM;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.ext.OrderStateEnum;
import com.sellelix.controller.order.ChildOrderFm;
import com.sellelix.databinding.FmOrderChildBinding;
import com.sellelix.databinding.ItemOrderBinding;
import com.sellelix.dialog.OrderReasonDialog;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChildOrderViewModel extends AbsVM<ChildOrderFm, FmOrderChildBinding> {
    /**
     * Next page to request. It starts at 1, is reset by onRefresh, and grows only after a page
     * returns rows.
     */
    private int page = 1;
    private List<OrderBean> orderBeans = new ArrayList<>();

    /**
     * Drives the swipe spinner: set to true when a request starts and to false in onComplete.
     */
    @Bindable
    public ObservableBoolean refreshing = new ObservableBoolean(false);

    public SwipeRefreshLayout.OnRefreshListener refreshListener = this::onRefresh;

    /**
     * The adapter shows the orderBeans list itself, so getData and onRefresh change that list
     * directly and then notify the adapter.
     */
    private RecyclerViewAdapter<OrderBean, ItemOrderBinding> adapter = new RecyclerViewAdapter<OrderBean, ItemOrderBinding>(R.layout.item_order, orderBeans) {

        @Override
        protected void convert(ItemOrderBinding binding, OrderBean item) {
            super.convert(binding, item);
            // The nested list is made non-clickable, not pressed and disabled, which leaves the
            // root listener below as the row's click handler.
            binding.listView.setClickable(false);
            binding.listView.setPressed(false);
            binding.listView.setEnabled(false);
            binding.getRoot().setOnClickListener(v -> onSkip.put("click", item));
            binding.tvRemind.setOnClickListener(v -> remind(v, item));
            binding.tvCancel.setOnClickListener(v -> cancelOrder(item));
            binding.ivDel.setOnClickListener(v -> orderDelete(item));
            binding.tvCommitReceipt.setOnClickListener(v -> orderConfirm(item));
            binding.tvBuyAgain.setOnClickListener(v -> onSkip("buyAgain", item));
            binding.tvComment.setOnClickListener(v -> onSkip("comment", item));
            binding.tvPay.setOnClickListener(v -> onSkip("pay", item));
            binding.tvLogistics.setOnClickListener(v -> onSkip("logistics", item));
            binding.tvGroupCheck.setOnClickListener(v -> onSkip("groupCheck", item));
        }
    };

    OrderStateEnum stateEnum;

    public ChildOrderViewModel(ChildOrderFm view, FmOrderChildBinding bind) {
        super(view, bind);
        // The RecyclerView is bound first so that the empty view and the load-more listener attach
        // to it; load-more calls getData for the next page.
        adapter.bindToRecyclerView(bind.recyclerView);
        adapter.setEmptyView(R.layout.empty_order);
        adapter.setOnLoadMoreListener(this::getData, bind.recyclerView);
    }

    @Override
    protected void onHand(String key, Object value) {
        if ("state".equals(key)) {
            stateEnum = (OrderStateEnum) value;
        }
    }

    @Override
    protected void getInfo() {
        onRefresh();
    }

    private void getData() {
        refreshing.set(true);
        // Requests 10 orders per page for the current state. Example: the first call asks for page
        // 1, a full page of 10 rows is appended and page becomes 2. If page 2 then returns an
        // empty list, loadMoreEnd is signalled and page stays at 2.
        NetManager.http().create(API.class).orderList(UserCache.getId(), stateEnum.getStatus(), 10, page, 0)
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<PageResult<OrderBean>>() {

                    @Override
                    public void onNext(PageResult<OrderBean> result) {
                        List<OrderBean> list = result.getDataList();
                        // An empty or missing page list ends paging without advancing page.
                        if (CollectionUtil.isEmpty(list)) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        orderBeans.addAll(list);
                        adapter.loadMoreComplete();
                        page++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request reports loadMoreFail and leaves page unchanged, so a
                        // retry asks for the same page.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshing.set(false);
                    }
                });
    }

    private void onRefresh() {
        // The list is cleared and the adapter notified before the request, so old rows leave the
        // screen at once. Resetting page to 1 before getData makes the reload start from the first
        // page.
        orderBeans.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getData();
    }

    //发货提醒
    private void remind(View view, OrderBean orderBean) {
        // Sends a shipping reminder for this order and shows the server's reply text as a toast.
        NetManager.http().create(API.class).remindSendGoods(UserCache.getId(), orderBean.getId())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        IToast.show(result.getData());
                    }
                });
    }

    //取消订单
    private void cancelOrder(OrderBean orderBean) {
        // Opens the reason dialog and waits for its result; only a non-null reason leads to a
        // cancel request.
        OrderReasonDialog.newInstance("cancelOrder")
                .observe(getView().getActivity().getSupportFragmentManager(), "OrderReasonDialog")
                .flatMap(reasonExt -> {
                    // A null reason completes the chain with no request, so nothing is cancelled
                    // and the list is not refreshed.
                    if (reasonExt == null) {
                        return Observable.empty();
                    }
                    return Observable.just(reasonExt);
                })
                .observeOn(Schedulers.io())
                .flatMap(reasonExt -> NetManager.http().create(API.class).cancelOrder(UserCache.getId(), orderBean.getId(), reasonExt.getReason()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        onRefresh();
                    }
                });
    }

    //删除订单
    private void orderDelete(OrderBean orderBean) {
        // After the server deletes the order, the whole list reloads instead of the row being
        // removed locally.
        NetManager.http().create(API.class).orderDelete(UserCache.getId(), orderBean.getId())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        onRefresh();
                    }
                });
    }

    //确认收货
    private void orderConfirm(OrderBean orderBean) {
        // Confirms receipt, then reloads from page 1 so the list reflects the order's new state.
        NetManager.http().create(API.class).orderConfirm(UserCache.getId(), orderBean.getId())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        onRefresh();
                    }
                });
    }
}
