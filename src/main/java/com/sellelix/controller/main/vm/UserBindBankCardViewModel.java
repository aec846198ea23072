/*
 * Backs the bank card binding form. getInfo loads the current card into bean, and save submits
 * four of its fields through userRealNameAuth. relieveBindBank asks for confirmation, then unbinds
 * and clears bean. isEnable follows bean through a property-change callback registered in the
 * constructor. Outcomes go out on LiveEventBus channel "relieveBindBank": 1 after a successful
 * save and 0 after an unbind.
 */
package com.sellelix.controller.main.vm;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;

import com.sellelix.base.AbsVM;
import com.sellelix.bean.ext.BankCardExt;
import com.sellelix.controller.main.UserBindBankCardFm;
import com.sellelix.databinding.FmUserBindBankCardBinding;
import com.sellelix.dialog.RxAlertDialog;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.util.IToast;
import ink.itwo.common.util.LiveEventBus;
import ink.itwo.net.NetManager;
import ink.itwo.net.life.RxLifecycle;
import ink.itwo.net.transformer.NetTransformer;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class UserBindBankCardViewModel extends AbsVM<UserBindBankCardFm, FmUserBindBankCardBinding> {

    /**
     * The one BankCardExt edited by the form and filled by the loaders. It is only mutated, never
     * reassigned, so the callback added in the constructor stays attached.
     */
    @Bindable
    public BankCardExt bean = new BankCardExt();

    /**
     * Starts false and is recomputed whenever bean reports a property change.
     */
    public ObservableBoolean isEnable = new ObservableBoolean(false);

    public UserBindBankCardViewModel(UserBindBankCardFm view, FmUserBindBankCardBinding bind) {
        super(view, bind);

        bean.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any property change recomputes the flag from all four fields, so clearing just
                // the phone makes it false. Bank name is not part of the check.
                isEnable.set(!TextUtils.isEmpty(bean.getAccount())
                        && !TextUtils.isEmpty(bean.getCard_no())
                        && !TextUtils.isEmpty(bean.getTel())
                        && !TextUtils.isEmpty(bean.getUser_name()));
            }
        });
    }

    private void save(View v) {
        // The same four-field check is repeated on click, so an incomplete form shows a toast and
        // sends nothing.
        if (TextUtils.isEmpty(bean.getAccount())
                || TextUtils.isEmpty(bean.getCard_no())
                || TextUtils.isEmpty(bean.getTel())
                || TextUtils.isEmpty(bean.getUser_name())) {
            IToast.show("请输入完整信息");
            return;
        }
        // Arguments go in the order account, user name, card number, phone, which differs from the
        // field order used in the checks.
        NetManager.http().create(API.class)
                .userRealNameAuth(
                        bean.getAccount(),
                        bean.getUser_name(),
                        bean.getCard_no(),
                        bean.getTel()
                )
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        // On success the screen is popped, 1 is posted to listeners of
                        // "relieveBindBank", and the server's data string is shown as a toast.
                        getView().pop();
                        LiveEventBus.get().with("relieveBindBank").postValue(1);
                        IToast.show(result.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * A method reference kept as a field so the layout can bind it as a click listener.
     */
    public View.OnClickListener saveClick = this::save;

    @Override
    protected void getInfo() {
        NetManager.http().create(API.class)
                .myBank()
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<BankCardExt>>() {
                    @Override
                    public void onNext(Result<BankCardExt> result) {
                        BankCardExt data = result.getData();

                        // A null data leaves bean as it was.
                        if (data != null) {
                            bean.setAccount(data.getAccount());
                            bean.setBank_name(data.getBank_name());
                            bean.setCard_no(data.getCard_no());
                            bean.setTel(data.getTel());
                            bean.setUser_name(data.getUser_name());

                            // Notifies property id 6 so bound views re-read bean after its fields
                            // are replaced.
                            notifyPropertyChanged(6);

                            // Half a second after filling, isEnable is forced to false. This
                            // overrides any enable the filled fields caused through the callback,
                            // so a card that is already bound starts with the flag off.
                            bind.getRoot().postDelayed(() -> isEnable.set(false), 500);
                        }
                    }
                });
    }

    public void relieveBindBank() {

        // The dialog's Boolean answer becomes one item when confirmed or an empty completion when
        // cancelled. The unbind request is therefore sent only after confirmation.
        RxAlertDialog.newBuilder()
                .desStr("是否解除银行卡绑定")
                .commitStr("解除")
                .commitCancel(true)
                .escStr("取消")
                .build()
                .observe(getView().mActivity.getSupportFragmentManager(), "bindBankCard")
                .flatMap(new Function<Boolean, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Boolean bool) throws Exception {
                        if (!bool) {
                            return io.reactivex.Observable.empty();
                        }
                        return io.reactivex.Observable.just(1);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<Result>>() {
                    @Override
                    public ObservableSource<Result> apply(Object o) throws Exception {
                        return NetManager.http().create(API.class).relieveBindBank();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(getView()))
                .compose(ResultTransformer.handleResult())
                .subscribe(new ResultObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        // Every field, bank name included, is emptied; the callback then sees
                        // empty fields and sets isEnable to false.
                        bean.setUser_name("");
                        bean.setTel("");
                        bean.setCard_no("");
                        bean.setBank_name("");
                        bean.setAccount("");

                        notifyPropertyChanged(6);

                        // Reports 1 through onSkip under "relieveBindBank", then posts 0 on the
                        // bus. On that channel, 0 marks an unbind and 1 marks a save.
                        onSkip("relieveBindBank", 1);

                        LiveEventBus.get().with("relieveBindBank").postValue(0);
                    }
                });
    }
}
