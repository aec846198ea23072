/*
 * Bottom dialog that lists the coupon available for one goods id and lets the user pick it. It
 * returns the pick through dialogEmitter. getInfo fetches the goods' coupons and keeps only the
 * first one. If it is already received, it is shown directly. Otherwise it is claimed on an IO
 * thread with couponGet, marked received with the returned id, and shown on the main thread.
 * Commit emits only a checked coupon whose is_receive is 1. All subscriptions go into
 * disposableLife, which onDestroy clears.
 */
package com.sellelix.controller.order.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;
import com.sellelix.bean.CouponBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.ItemCouponSelectBinding;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.Result;

import ink.itwo.common.ctrl.ObserveDialog;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.life.RxLifecycle;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectDialog extends ObserveDialog<CouponBean, MainActivity> {

    public static CouponSelectDialog newInstance(int goodsId) {
        Bundle bundle = new Bundle();
        CouponSelectDialog dialog = new CouponSelectDialog();
        bundle.putInt("goodsId", goodsId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * -1 means no goods id, and getInfo does nothing.
     */
    private int goodsId = -1;

    /**
     * Holds both the outer pipeline and the inner claim subscription so that onDestroy can dispose
     * of them together.
     */
    protected CompositeDisposable disposableLife = new CompositeDisposable();

    private CouponBean checkBean = null;

    private List<CouponBean> data = new ArrayList<>();
    private RecyclerViewAdapter<CouponBean, ItemCouponSelectBinding> adapter = new RecyclerViewAdapter<CouponBean, ItemCouponSelectBinding>(R.layout.item_coupon_select, data) {
        @Override
        protected void convert(ItemCouponSelectBinding binding, CouponBean bean) {
            super.convert(binding, bean);
            // Single selection: every row is unchecked, then the tapped one is checked, and the
            // list is redrawn.
            binding.getRoot().setOnClickListener(view -> {
                for (CouponBean bean2 : data) {
                    bean2.setCheck(false);
                }
                bean.setCheck(true);
                adapter.notifyDataSetChanged();
            });
        }
    };

    @Override
    public void convertView(View view) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_490))
                .setShowBottom(true);

        goodsId = getArguments().getInt("goodsId");
        View commitView = view.findViewById(R.id.tv_commit);
        view.findViewById(R.id.tv_esc).setOnClickListener(v -> dismissAllowingStateLoss());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter.bindToRecyclerView(recyclerView);
        // Picks the first checked row. With none checked, a toast is shown. An unreceived coupon
        // is refused rather than emitted.
        commitView.setOnClickListener(v -> {
            checkBean = null;
            for (CouponBean bean : data) {
                if (bean.isCheck()) {
                    checkBean = bean;
                    break;
                }
            }
            if (checkBean == null) {
                IToast.show("请选择优惠券");
                return;
            }

            if (checkBean.getIs_receive() == 1) {
                dialogEmitter.onNext(checkBean);
                dismissAllowingStateLoss();
            } else {
                IToast.show("优惠券领取失败");
            }

        });

        getInfo();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_coupon_select;
    }

    @Override
    public void onDestroy() {
        // Cleared before super so pending requests stop updating this dialog's list.
        disposableLife.clear();
        super.onDestroy();
    }

    private void getInfo() {

        if (goodsId == -1) {
            return;
        }

        NetManager
                .http()
                .create(API.class)
                .couponGoods(goodsId)
                .compose(RxLifecycle.<Result<List<CouponBean>>>bind(this))
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result<List<CouponBean>>, ObservableSource<CouponBean>>() {
                    @Override
                    public ObservableSource<CouponBean> apply(Result<List<CouponBean>> result) throws Exception {
                        List<CouponBean> beans = result.getData();
                        if (CollectionUtil.isEmpty(beans)) {
                            return Observable.empty();
                        }
                        // Only the first coupon in the response is used; any others are ignored.
                        CouponBean bean = beans.get(0);
                        // An already received coupon becomes the single row shown, and the chain
                        // stops without claiming.
                        if (bean.getIs_receive() == 1) {
                            data.clear();
                            data.add(bean);
                            adapter.notifyDataSetChanged();
                            return Observable.empty();
                        }

                        // An unreceived coupon continues to the claim step.
                        return Observable.just(beans.get(0));
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<CouponBean, ObservableSource<CouponBean>>() {
                    @Override
                    public ObservableSource<CouponBean> apply(CouponBean bean) throws Exception {

                        // Wraps couponGet in a source that emits the bean only once the claim
                        // succeeds. It never completes, and its subscription is tracked in
                        // disposableLife.
                        return new ObservableSource<CouponBean>() {
                            @Override
                            public void subscribe(Observer<? super CouponBean> observer) {
                                Disposable disposable1 = NetManager
                                        .http()
                                        .create(API.class)
                                        .couponGet(bean.getGoods().getCoupon_id())
                                        .subscribe(result -> {
                                            bean.setIs_receive(1);
                                            // The bean's id is replaced with the id returned by
                                            // the claim.
                                            bean.setId(result.getData());
                                            observer.onNext(bean);
                                        });
                                disposableLife.add(disposable1);
                            }
                        };
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<CouponBean, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(CouponBean bean) throws Exception {
                        // The claimed coupon, now is_receive 1, becomes the single row, so commit
                        // will accept it once checked.
                        data.clear();
                        data.add(bean);
                        adapter.notifyDataSetChanged();
                        return Observable.empty();
                    }
                })
                .doOnSubscribe(disposable -> disposableLife.add(disposable))
                .doOnError(e -> {
                    // Errors reaching the outer chain are shown as a toast of the exception
                    // message.
                    IToast.show(e.getMessage());
                }).subscribe();

    }
}
