/*
 * Drives the order payment screen: it receives an order from the fragment, starts its payment
 * countdown and records whether Alipay (pay type 1) or WeChat Pay (pay type 2) is chosen. On
 * commit it asks the server for payment parameters at api/pay/order_pay. It hands the response to
 * the Alipay SDK on an io thread or to the WeChat open SDK, depending on the pay type the bean
 * holds when the response arrives. The Alipay outcome is published on the "bus_payment_resutl" bus
 * key. The constructor observes that key to show a toast and, on success, to put the bean into
 * onSkip under "payment".
 */
package com.sellelix.controller.order.vm;

import android.app.Activity;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sellelix.base.AbsVM;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.WxPayBean;
import com.sellelix.bean.ext.PayResult;
import com.sellelix.controller.order.OrderPayFm;
import com.sellelix.databinding.FmOrderPayBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.LiveEventBus;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

public class OrderPayViewModel extends AbsVM<OrderPayFm, FmOrderPayBinding> {

    /**
     * onHand replaces this wholesale, and the click listeners and toPay read and change whatever
     * instance is current, so a pay type picked before onHand replaces the bean does not carry
     * over to the new bean.
     */
    @Bindable
    public OrderBean bean = new OrderBean();

    public OrderPayViewModel(OrderPayFm fm, FmOrderPayBinding fmOrderPayBinding) {
        super(fm, fmOrderPayBinding);
        // Observed with getView() as owner; ali posts its true/false result to this key instead of
        // acting on it, so the toast and the onSkip step sit in one place.
        LiveEventBus.get()
                .with("bus_payment_resutl", Boolean.class)
                .observe(getView(), aBoolean -> {
                    IToast.show(aBoolean ? "支付成功" : "支付失败");
                    if (aBoolean) {
                        onSkip.put("payment", bean);
                    }
                });
    }


    @Override
    protected void onHand(String name, Object data) {
        // Only the "bean" message is handled; any other name is ignored.
        if ("bean".equals(name)) {
            this.bean = (OrderBean) data;
            if (bean != null) {
                // Scales pay_overdue_time by 1000 before setting the deadline, e.g. 1,700,000,000
                // becomes 1,700,000,000,000; the 1000L literal makes the multiplication long, so a
                // product this large does not overflow int.
                bind.countDownView.setDeadline(bean.getPay_overdue_time() * 1000L);
                bind.countDownView.start();
            }
            // The change notification is sent whether or not the new bean is null.
            this.notifyPropertyChanged(6);
        }
    }

    /**
     * Pay type 1 selects the Alipay branch in toPay's response handler; 0 means nothing has been
     * chosen and toPay refuses to proceed.
     */
    public View.OnClickListener aliClick = v -> {
        bean.setPay_type(1);
        this.notifyPropertyChanged(6);
    };

    /**
     * Pay type 2 selects the WeChat branch in toPay's response handler.
     */
    public View.OnClickListener wechatClick = v -> {
        bean.setPay_type(2);
        this.notifyPropertyChanged(6);
    };

    public View.OnClickListener commitClick = v -> toPay();

    private void toPay() {
        // Both guards run before any request, so a missing order id or an unchosen pay type only
        // shows a toast.
        if (bean == null || bean.getOrder_id() == null) {
            IToast.show("订单信息错误");
            return;
        }

        if (bean.getPay_type() == 0) {
            IToast.show("请选择支付方式");
            return;
        }

        // The path is stored on the bean and then read back as the first argument of orderPay,
        // with bean.toMap() as the parameters.
        bean.setPayPath("api/pay/order_pay");

        NetManager.http().create(API.class)
                .orderPay(bean.getPayPath(), bean.toMap())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject t) {
                        // A null response or a missing errno ends silently; a non-zero errno shows
                        // msg when one is present.
                        if (t == null) return;

                        JsonElement errno = t.get("errno");
                        JsonElement msg = t.get("msg");
                        JsonElement data = t.get("data");

                        if (errno == null) {
                            return;
                        }

                        if (errno.getAsInt() != 0) {
                            if (msg != null) {
                                IToast.show(msg.getAsString());
                            }
                            return;
                        }

                        // The branch follows the pay type at response time, not at request time,
                        // so switching methods while the request is in flight changes which SDK
                        // gets the data.
                        if (bean.getPay_type() == 1) {
                            JsonObject dataObj = data.getAsJsonObject();
                            if (dataObj == null) {
                                return;
                            }

                            JsonElement elPay = dataObj.get("pay");
                            if (elPay == null) {
                                return;
                            }
                            // For Alipay, data.pay is read as a string and passed straight to
                            // PayTask.payV2.
                            ali(getView().getActivity(), elPay.getAsString());

                        } else if (bean.getPay_type() == 2) {
                            JsonObject dataObj = data.getAsJsonObject();
                            if (dataObj == null) {
                                return;
                            }

                            JsonElement elPay = dataObj.get("pay");
                            if (elPay == null) {
                                return;
                            }

                            // For WeChat, data.pay is an object that Gson maps onto WxPayBean;
                            // weChatPay handles a null bean.
                            WxPayBean payBean = new Gson().fromJson(elPay, WxPayBean.class);
                            weChatPay(payBean);
                        }
                    }
                });
    }

    private void ali(Activity context, String data) {
        // The first observeOn moves the just(1) emission, and with it the blocking payV2 call in
        // flatMap, onto an io thread; the second observeOn brings the true/false result back to
        // the main thread before it is posted to the bus.
        Observable.just(1)
                .observeOn(Schedulers.io())
                .flatMap(new Function<Integer, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Integer integer) throws Exception {
                        PayTask task = new PayTask(context);
                        Map<String, String> result = task.payV2(data, true);
                        PayResult payResult = new PayResult(result);
                        payResult.getResult();

                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            return Observable.just(true);
                        } else {
                            return Observable.just(false);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes to the view's addDisposableLife, so the view
                        // rather than this view model holds it.
                        getView().addDisposableLife(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Publishes on the key the constructor observes; the value is true only
                        // for status 9000.
                        LiveEventBus.get()
                                .with("bus_payment_resutl")
                                .setValue(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, including any exception thrown inside flatMap by payV2, are only
                        // logged: no toast and no bus event follow.
                        ILog.d(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void weChatPay(WxPayBean bean) {
        // Checks run in this order: a null bean, WeChat not installed, then a WeChat app whose
        // supported API level is below PAY_SUPPORTED_SDK_INT; each one shows a toast and stops.
        if (bean == null) {
            IToast.show("微信支付信息错误");
            return;
        }

        // The API instance is created with the appid that the server returned.
        IWXAPI api = WXAPIFactory.createWXAPI(getView().getActivity(), bean.getAppid());
        boolean isAvi = api.isWXAppInstalled();
        if (!isAvi) {
            IToast.show("未安装微信");
            return;
        }
        //判断微信的支付接口是否支持
        boolean isPay = api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        if (!isPay) {
            IToast.show("当前微信版本不支持支付");
            return;
        }
        // Each PayReq field is copied one to one from the server's WxPayBean; packageValue comes
        // from getPackageX.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();
        // sendReq only reports whether the request was handed to WeChat; that flag is logged, and
        // nothing in this method handles the payment outcome.
        boolean success = api.sendReq(req);
        ILog.d(success);
    }

    private void payTest() {
        if (bean == null || bean.getOrder_id() == null) {
            IToast.show("订单信息错误");
            return;
        }

        if (bean.getPay_type() == 0) {
            IToast.show("请选择支付方式");
            return;
        }

        NetManager.http().create(API.class)
                .pay_order_pay_false(bean.getOrder_id(), bean.getPay_type(), 1)
                .compose(ResultTransformer.<Result<JsonObject>>handleResult())
                .flatMap(new Function<Result<JsonObject>, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(Result<JsonObject> t) throws Exception {
                        JsonObject data = t.getData();
                        if (data == null) {
                            return Observable.empty();// ->没有数据源的流
                        }

                        String out_trade_no = data.get("out_trade_no").getAsString();
                        return NetManager.http().create(API.class)
                                .pay_notify_alipay_false(out_trade_no, UUID.randomUUID().toString(), "TRADE_SUCCESS");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody t) {
                        try {
                            String string = t.string().trim();
                            ILog.d("");

                            if ("SUCCESS".equalsIgnoreCase(string)) {
                                onSkip.put("payment", bean);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
