/*
 * Backs the after-sale detail page for one refund record. The fragment passes refundId through
 * onHand, and getInfo fetches the record with refundInfo, stores it in the bindable bean and
 * notifies data binding. refundCancel asks for confirmation and sends the cancel request on an io
 * thread only after a yes, then handles the result on the main thread. toEdit hands the loaded
 * bean to the edit step through onSkip.
 */
package com.sellelix.controller.order.aftersale;

import android.databinding.Bindable;
import android.view.View;

import com.sellelix.base.AbsVM;
import com.sellelix.bean.RefundBean;
import com.sellelix.databinding.FmAfterSaleDetailBinding;
import com.sellelix.dialog.RxAlertDialog;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Description:售后详情;
 */
public class AfterDetailViewModel extends AbsVM<AfterSaleDetailFm, FmAfterSaleDetailBinding> {

    public AfterDetailViewModel(AfterSaleDetailFm view, FmAfterSaleDetailBinding bind) {
        super(view, bind);
    }

    /**
     * Refund record id; it stays 0 until onHand receives refundId, and both the detail fetch and
     * the cancel request send it.
     */
    private int refundId;
    @Bindable
    public RefundBean bean;

    @Override
    protected void onHand(String key, Object value) {
        if ("refundId".equalsIgnoreCase(key)) {
            // Cast to int, so the value must be an Integer.
            refundId = (int) value;
        }
    }

    @Override
    protected void getInfo() {
        NetManager.http().create(API.class)
                .refundInfo(refundId)
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<RefundBean>>() {
                    @Override
                    public void onNext(Result<RefundBean> result) {
                        // The fetched record replaces bean as a whole before the property-change
                        // notification below.
                        bean = result.getData();
                        notifyPropertyChanged(6);
                        ILog.d("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ILog.d(e.toString());
                    }
                });
    }

    /**
     * 撤销申请;
     */
    public void refundCancel(View view) {
        RxAlertDialog.newBuilder().desStr("确认撤销申请？")
                .commitCancel(true)
                .build()
                .observe(getView().getActivity().getSupportFragmentManager(), "refundCancel")
                .flatMap(new Function<Boolean, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Boolean aBoolean) throws Exception {
                        // A declined dialog becomes an empty stream, so no request is sent.
                        if (!aBoolean) return Observable.empty();
                        return Observable.just(true);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<Result>>() {
                    @Override
                    public ObservableSource<Result> apply(Object o) throws Exception {
                        // Runs on the io thread that observeOn switched to just before; the result
                        // goes back to the main thread for the toasts.
                        return NetManager.http().create(API.class).refundCancel(refundId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().addDisposableLife(disposable))
                .doOnNext(new Consumer<Result>() {
                    // This chain has no result transformer, so the raw Result is checked for
                    // success here.
                    @Override
                    public void accept(Result result) throws Exception {
                        // A refused cancel shows the server's message and keeps the page open.
                        if (!result.isSuccess()) {
                            IToast.show(result.errorMSG());
                            return;
                        }
                        // A successful cancel shows a confirmation toast and pops the detail page.
                        IToast.show("售后已取消");
                        getView().pop();
                    }
                })
                .subscribe();
    }

    public void toEdit(View view) {
        // Passes the currently loaded record, which is null until getInfo has delivered one.
        onSkip("toEdit", bean);
    }
}
