/*
 * Backs the after-sale application form: it collects the reason, optional free text and goods
 * state, uploads the chosen images and submits the refund request. The fragment pushes values in
 * through onHand; refundType and bean must arrive before a commit, and commitClick carries the
 * list of local image paths. A commit first initialises OSS. onCommit then validates the form,
 * uploads every image, joins the returned image ids and sends them with the rest of the form to
 * refundGoods. On success the server's message is shown and the page pops. layoutReasonClick and
 * layoutStateClick open the pickers that fill reason, goods_type and goodsTypeStr.
 */
package com.sellelix.controller.order.aftersale;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.gson.reflect.TypeToken;
import com.sellelix.R;
import com.sellelix.base.AbsVM;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.bean.ext.ReasonExt;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmAfterSaleApplyBinding;
import com.sellelix.dialog.OrderReasonDialog;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.Constants;
import com.sellelix.util.OSSUtil;

import ink.itwo.alioss.AliOSSHelper;
import ink.itwo.common.ctrl.RxDialog;
import ink.itwo.common.ctrl.RxDialogAdapter;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.JSONUtils;
import ink.itwo.common.util.StringUtils;
import ink.itwo.net.NetManager;
import ink.itwo.net.dialog.ProgressDialogUtils;
import ink.itwo.net.life.RxLifecycle;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: 申请售后;
 */
public class AfterApplyViewModel extends AbsVM<AfterSaleApplyFm, FmAfterSaleApplyBinding> {

    public AfterApplyViewModel(AfterSaleApplyFm view, FmAfterSaleApplyBinding bind) {
        super(view, bind);
    }

    /**
     * 售后类型
     */
    public int refundType;
    /**
     * The ordered goods item being refunded; onCommit reads its order id and item id, so it must
     * be set before a commit.
     */
    public OrderGoodsBean bean;
    /**
     * 售后原因
     */
    @Bindable
    public ObservableField<String> reasonInput = new ObservableField<>();
    /**
     * Reason text chosen from OrderReasonDialog; while it is empty, submission is blocked.
     */
    @Bindable
    public ObservableField<String> reason = new ObservableField<>();
    /**
     * 货物状态;Status of goods;
     * -1:未选择;0:未收到货;1:已收到货;
     */
    private int goods_type = -1;
    /**
     * Label shown for goods_type; the state dialog sets both together.
     */
    @Bindable
    public ObservableField<String> goodsTypeStr = new ObservableField<>();


    @Override
    protected void onHand(String key, Object value) {
        // Keys are compared ignoring case, and unknown keys are ignored. value is cast to the type
        // each key expects, so a value of another type throws ClassCastException.
        if ("refundType".equalsIgnoreCase(key)) {
            refundType = (int) value;
        } else if ("bean".equalsIgnoreCase(key)) {
            bean = (OrderGoodsBean) value;
        } else if ("commitClick".equalsIgnoreCase(key)) {
            // onCommit runs once per emission of initOSS, after OSS initialisation, and the
            // subscription is handed to the fragment through addDisposableLife.
            OSSUtil.initOSS().doOnSubscribe(disposable -> getView().addDisposableLife(disposable))
                    .doOnNext(aBoolean -> onCommit((ArrayList<String>) value))
                    .subscribe();
        }
    }

    /**
     * 提交申请;
     */
    private void onCommit(ArrayList<String> list) {
        // Validation stops at the first missing field with a toast; goods state is required only
        // when refundType is 2.
        if (TextUtils.isEmpty(reason.get())) {
            IToast.show("请选择售后原因");
            return;
        }
        if (refundType == 2 && goods_type == -1) {
            IToast.show("请选择货物状态");
            return;
        }
        Observable<String> observable;
        // With no images the chain starts from an empty id string, which the request later sends
        // as null.
        if (CollectionUtil.isEmpty(list)) {
            observable = Observable.just("");
        } else {
            List<Observable<String>> observables = new ArrayList<>(list.size());
            for (String str : list) {
                // Each path becomes one upload observable, all using the "comment" argument and
                // Constants.ossParam.
                observables.add(AliOSSHelper.getInstance().rxRequestCallback("comment", str, Constants.ossParam));
            }
            // zip waits for one emission from every upload and combines them in list order; if any
            // upload errors, zip errors and the observer's onError runs instead of the request.
            observable = Observable.zip(observables, new Function<Object[], String>() {
                @Override
                public String apply(Object[] objects) throws Exception {
                    List<String> ids = new ArrayList<>();
                    String id;
                    for (Object object : objects) {
                        try {
                            // Each upload result is a JSON string parsed as a Result map, and its
                            // image_id entry is kept. A result that is not a String or fails to
                            // parse is skipped, so three uploads with one bad response yield two
                            // ids joined as "idA,idB".
                            if (object instanceof String) {
                                Result<Map<String, String>> result = JSONUtils.getObj((String) object, new TypeToken<Result<Map<String, String>>>() {
                                }.getType());
                                id = result.getData().get("image_id");
                                ids.add(id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ILog.d("");
                    }
                    return StringUtils.listForString(ids, ",");
                }
            });
        }
        // The joined id string feeds one refundGoods call. It carries the order id, reason, free
        // text, image ids, refundType, goods item id and goods state; goods_type -1 (never picked)
        // is sent as null.
        observable.flatMap(new Function<String, ObservableSource<Result<String>>>() {
            @Override
            public ObservableSource<Result<String>> apply(String s) throws Exception {
                return NetManager.http().create(API.class)
                        .refundGoods(String.valueOf(bean.getOrder_id()),
                                reason.get(), reasonInput.get(),
                                TextUtils.isEmpty(s) ? null : s,
                                String.valueOf(refundType), String.valueOf(bean.getId()),
                                goods_type < 0 ? null : String.valueOf(goods_type));
            }
        }).compose(RxLifecycle.bind(getView()))
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ProgressDialogUtils.applyProgressBar(getView()))
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        // Success shows the server's data text as the toast and pops out of the
                        // form.
                        IToast.show(result.getData());
                        getView().pop();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are logged after the base observer's handling; the form stays
                        // open so the user can commit again.
                        ILog.d(e.toString());
                        ILog.d(e.toString());
                    }
                });
    }

    /**
     * 点击选择售后原因
     */
    public void layoutReasonClick(View view) {
        // The dialog opens with the "afterSale" argument. A null pick becomes an empty stream, so
        // reason is only set for a real choice.
        OrderReasonDialog.newInstance("afterSale")
                .observe(getView().getActivity().getSupportFragmentManager(), "OrderReasonDialog")
                .flatMap(ext -> {
                    if (ext == null) return Observable.empty();
                    return Observable.just(ext);
                })
                .doOnSubscribe(disposable -> getView().addDisposableLife(disposable))
                .doOnNext(new Consumer<ReasonExt>() {
                    @Override
                    public void accept(ReasonExt ext) throws Exception {
                        reason.set(ext.getReason());
                    }
                })
                .subscribe();
    }

    /**
     * Opens a full-width bottom dialog for the goods state. A row tap sets goods_type and its
     * label at once, and the close button dismisses. The choice stays stored on this view model
     * after the dialog closes.
     */
    public void layoutStateClick(View view) {
        RxDialog.newBuilder().setLayoutId(R.layout.dialog_after_logistics)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_370))
                .setShowBottom(true)
                .build()
                .setAdapter(new RxDialogAdapter<String, MainActivity>() {
                    @Override
                    public void getView(View dialogLayoutView, RxDialog<String, MainActivity> dialog) {
                        CheckBox cb0 = dialogLayoutView.findViewById(R.id.cb_0);
                        CheckBox cb1 = dialogLayoutView.findViewById(R.id.cb_1);
                        // 0 means not received and 1 means received; the two checkboxes are kept
                        // mutually exclusive by hand in these listeners.
                        dialogLayoutView.findViewById(R.id.layout_0).setOnClickListener(v -> {
                            goods_type = 0;
                            goodsTypeStr.set("未收到货");
                            cb0.setChecked(true);
                            cb1.setChecked(false);
                        });
                        dialogLayoutView.findViewById(R.id.layout_1).setOnClickListener(v -> {
                            goods_type = 1;
                            goodsTypeStr.set("已收到货");
                            cb0.setChecked(false);
                            cb1.setChecked(true);
                        });
                        dialogLayoutView.findViewById(R.id.tv_close).setOnClickListener(v -> dialog.dismiss());
                    }
                })
                .observe(getView().getActivity().getSupportFragmentManager(), "dialog_after_logistics")
                .subscribe();
    }
}
