/*
 * Loads one order's detail, its goods rows and its first logistics entry, and exposes click
 * listeners for copying the order number, paying, cancelling, deleting and confirming receipt.
 * orderId comes in through onHand before getInfo runs. getInfo clears the goods list and calls
 * getData, which chains the order request, a logistics request chosen by the order's
 * is_more_post_num flag, and the binding updates. Cancel and confirm rerun getInfo to reload, and
 * delete pops the screen. Navigation goes to the host through onSkip with a string key.
 */
package com.sellelix.controller.order.vm;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.databinding.Bindable;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsVM;
import com.sellelix.base.BaseApplication;
import com.sellelix.bean.Goods;
import com.sellelix.bean.LogisticsBean;
import com.sellelix.bean.LogisticsParentBean;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.controller.order.OrderDetailFm;
import com.sellelix.databinding.FmOrderDetailBinding;
import com.sellelix.databinding.ItemOrderDetailBinding;
import com.sellelix.mvvm.adapter.listview.ListViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.net.NetManager;
import ink.itwo.net.dialog.ProgressDialogUtils;
import ink.itwo.net.life.RxLifecycle;
import ink.itwo.net.transformer.NetTransformer;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailViewModel extends AbsVM<OrderDetailFm, FmOrderDetailBinding> {
    //订单信息
    @Bindable
    public OrderBean bean;
    //订单id
    private int orderId;
    /**
     * Goods rows shown by the adapter. getData fills the list and getInfo clears it, so reloads do
     * not duplicate rows.
     */
    private List<OrderGoodsBean> dataList = new ArrayList<>();
    //物流信息
    @Bindable
    public LogisticsBean logisticsBean;
    //是否拆包
    private boolean isSplit;
    /**
     * Order number copied by copyOrderIdListener; getData sets it once the order info arrives.
     */
    private String orderNo = "";
    //复制文本到剪切板
    public View.OnClickListener copyOrderIdListener = v -> {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getContext().getSystemService(Service.CLIPBOARD_SERVICE);
        // getSystemService can return null, and then nothing is copied.
        if (clipboard == null) {
            return;
        }
        ClipData clipData = ClipData.newPlainText("Label", orderNo);
        clipboard.setPrimaryClip(clipData);
    };

    //物流信息
    public View.OnClickListener logisticsClick = v -> onSkip.put("logistics", bean);

    //取消
    public View.OnClickListener cancelClick = v -> cancelOrder();

    //删除
    public View.OnClickListener delClick = v -> orderDelete();

    //立即 支付
    public View.OnClickListener toPayClick = v -> onSkip.put("toPayClick", bean);

    //确认收货
    public View.OnClickListener takeClick = v -> orderConfirm();

    private ListViewAdapter<OrderGoodsBean, ItemOrderDetailBinding> adapter = new ListViewAdapter<OrderGoodsBean, ItemOrderDetailBinding>(dataList, R.layout.item_order_detail, 6) {
        @Override
        public void convert(ItemOrderDetailBinding binding, OrderGoodsBean bean) {
            binding.tvRefund.setOnClickListener(v -> {
                onSkip.put("refund", bean);
                ILog.d("");
            });
            binding.tvAfter.setOnClickListener(v -> {
                onSkip.put("after", bean);
                ILog.d("");
            });
            // Passes the host a new Goods built from the row's goods_id, not the row itself.
            binding.getRoot().setOnClickListener(v -> {
                Goods goods = new Goods();
                goods.setId(bean.getGoods_id());
                // Only the goods id and is_upper are passed on. A row without goods keeps
                // is_upper 0.
                if (bean.getGoods() != null)
                    goods.setIs_upper(bean.getGoods().getIs_upper());
                onSkip.put("goods", goods);
            });
        }
    };

    public OrderDetailViewModel(OrderDetailFm view, FmOrderDetailBinding bind) {
        super(view, bind);
        bind.listView.setAdapter(adapter);
    }

    @Override
    protected void onHand(String key, Object value) {
        if ("orderId".equals(key)) {
            // Values arrive as Object, so orderId must be an Integer and isSplit a Boolean, or the
            // unboxing casts throw ClassCastException.
            orderId = (int) value;
        } else if ("isSplit".equals(key)) {
            isSplit = (boolean) value;
        }
    }

    @Override
    protected void getInfo() {
        // Clearing before getData stops rows from being appended twice when getInfo runs again
        // after cancel or confirm.
        dataList.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        // The order id is sent as a string. The request is tied to the fragment's lifecycle and
        // unwrapped by the result transformer before the main-thread step below.
        NetManager.http().create(API.class).orderInfo(UserCache.getId(), String.valueOf(orderId))
                .compose(RxLifecycle.bind(getView()))
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result<OrderBean>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Result<OrderBean> result) throws Exception {
                        // bean is assigned here on the main thread. A null order ends the chain,
                        // so no logistics request is made and the observer gets no result.
                        bean = result.getData();
                        if (bean == null) {
                            return Observable.empty();
                        }
                        orderNo = bean.getOrder_no();
                        if (!CollectionUtil.isEmpty(bean.getOrder_goods())) {
                            for (OrderGoodsBean goodsBean : bean.getOrder_goods()) {
                                // Copies the order-level status onto every goods row, so each row
                                // carries it for its own binding.
                                goodsBean.setStatus(bean.getStatus());
                            }
                            // order_id is the order's numeric id as text; for example, id 42 gives
                            // "42".
                            bean.setOrder_id("" + bean.getId());
                            dataList.addAll(bean.getOrder_goods());
                            notifyPropertyChanged(6);
                            adapter.notifyDataSetChanged();
                        }
                        // Emits is_more_post_num, which picks the logistics request below; it is
                        // emitted even when the order has no goods rows.
                        return Observable.just(bean.isIs_more_post_num());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<Result<LogisticsParentBean>>>() {
                    @Override
                    public ObservableSource<Result<LogisticsParentBean>> apply(Boolean aBoolean) throws Exception {
                        // When the flag is true, logistics is fetched by the first goods row's id;
                        // otherwise it is fetched by the order's id. When the flag is true and
                        // there are no goods rows, the chain ends empty.
                        if (aBoolean) {
                            if (CollectionUtil.isEmpty(bean.getOrder_goods())) {
                                return Observable.empty();
                            }
                            return NetManager.http().create(API.class).logisticsInfo(bean.getOrder_goods().get(0).getId(), 0);
                        } else {
                            return NetManager.http().create(API.class).logistics(bean.getId(), 0);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ProgressDialogUtils.applyProgressBar(getView()))
                .subscribe(new ResultObserver<Result<LogisticsParentBean>>() {

                    @Override
                    public void onNext(Result<LogisticsParentBean> result) {
                        LogisticsParentBean parentBean = result.getData();
                        if (parentBean == null) {
                            return;
                        }
                        List<LogisticsBean> list = parentBean.getData();
                        if (CollectionUtil.isEmpty(list)) {
                            return;
                        }
                        // Only the first logistics entry is shown. A null parent, an empty list or
                        // a null first entry leaves logisticsBean unchanged and skips the binding
                        // notice.
                        logisticsBean = list.get(0);
                        if (logisticsBean == null) {
                            return;
                        }
                        notifyPropertyChanged(28);
                    }
                });
    }

    //取消订单
    private void cancelOrder() {
        // Without loaded order info there is no id to cancel, so the tap is ignored.
        if (bean == null) {
            return;
        }
        NetManager.http().create(API.class).cancelOrder(UserCache.getId(), bean.getId(), "cancel_reason")
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        // Reloads through getInfo, so the order's new status and rows are fetched
                        // again.
                        getInfo();
                    }
                });
    }

    //删除订单
    private void orderDelete() {
        NetManager.http().create(API.class).orderDelete(UserCache.getId(), bean.getId())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        // After deletion, the detail screen is popped because the order no longer
                        // exists.
                        getView().pop();
                    }
                });
    }

    //确认收货
    private void orderConfirm() {
        NetManager.http().create(API.class).orderConfirm(UserCache.getId(), bean.getId())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        // Reloads through getInfo, so the order's new status and logistics are
                        // fetched again.
                        getInfo();
                    }
                });
    }

}
