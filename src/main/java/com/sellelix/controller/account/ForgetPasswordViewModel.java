/*
 * Drives the password reset form. Starting the countdown requests a code with scene
 * "reset-password" for the entered mobile. Commit checks the mobile, the code, each password, and
 * that the two passwords match, then calls resetPassword; on success it shows a toast and pops the
 * fragment. Every failed check returns early, and only the mismatch case shows a toast here.
 */
package com.sellelix.controller.account;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.view.View;

import com.sellelix.base.AbsVM;
import com.sellelix.databinding.FmAccountForgetBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.VerifyUtil;

import ink.itwo.common.util.IToast;
import ink.itwo.common.widget.CountDownTimerView;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.Objects;

public class ForgetPasswordViewModel extends AbsVM<ForgetPasswordFm, FmAccountForgetBinding> {

    @Bindable
    public ObservableField<String> mobile = new ObservableField<>();
    @Bindable
    public ObservableField<String> checkCode = new ObservableField<>();
    @Bindable
    public ObservableField<String> password = new ObservableField<>();
    @Bindable
    public ObservableField<String> againPassword = new ObservableField<>();


    public View.OnClickListener toCommitClick = v -> toCommit();
    /**
     * Each clear button blanks its field and then notifies the binding with that field's own
     * numeric property id.
     */
    public View.OnClickListener clearMobile = v -> {
        mobile.set("");
        notifyPropertyChanged(32);
    };
    public View.OnClickListener clearPassword = v -> {
        password.set("");
        notifyPropertyChanged(37);
    };
    public View.OnClickListener clearAgainPassword = v -> {
        againPassword.set("");
        notifyPropertyChanged(3);
    };

    /**
     * Only onStart is overridden; the other callbacks come from SimpleCountDownTimerViewListener.
     */
    public CountDownTimerView.CountDownTimerViewListener countDownTimerListenerRegister = new CountDownTimerView.SimpleCountDownTimerViewListener() {
        @Override
        public void onStart() {
            if (!VerifyUtil.isMobile(mobile.get())) {
                return;
            }
            getCheckCode();
        }
    };

    public ForgetPasswordViewModel(ForgetPasswordFm fm, FmAccountForgetBinding bind) {
        super(fm, bind);
        this.bind.countDownView.setCountDownListener(countDownTimerListenerRegister);
    }

    private void toCommit() {
        if (!VerifyUtil.isMobile(mobile.get())) {
            return;
        }
        if (!VerifyUtil.isCheckCode(checkCode.get())) {
            return;
        }
        if (!VerifyUtil.isPassword(password.get())) {
            return;
        }
        if (!VerifyUtil.isPassword(againPassword.get())) {
            return;
        }
        // Compared only after each password has passed isPassword on its own. Objects.equals also
        // tolerates null values without throwing.
        if (!Objects.equals(this.password.get(), this.againPassword.get())) {
            IToast.show("两次密码不一致");
            return;
        }
        // Argument order is mobile, new password, code.
        NetManager.http().create(API.class).resetPassword(mobile.get(), password.get(), checkCode.get())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        IToast.show("密码已修改");
                        // Closes this fragment once the reset succeeds.
                        getView().pop();
                    }
                });
    }

    private void getCheckCode() {
        // Repeats the isMobile check, so a call that bypasses onStart still sends nothing for an
        // invalid number.
        if (!VerifyUtil.isMobile(mobile.get())) {
            return;
        }
        NetManager.http().create(API.class).checkCode(mobile.get(), "reset-password")
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        IToast.show("验证码已发送");
                    }
                });
    }
}
