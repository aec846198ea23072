/*
 * Fragment that binds a mobile number to the pending account named by cacheId. Typing a number
 * forwards it to the countdown view, and starting the countdown asks the server to send a
 * verification code. Pressing bind validates the number and code, then calls bindMobile. If the
 * reply has no new cache id, the fragment caches the returned user with its access token, posts
 * "success" on the login-result bus and pops itself.
 */
package com.sellelix.controller.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.User;
import com.sellelix.bean.UserExt;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmAccountBindMobileBinding;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;
import com.sellelix.util.VerifyUtil;

import ink.itwo.common.util.IToast;
import ink.itwo.common.util.LiveEventBus;
import ink.itwo.common.widget.CountDownTimerView;
import ink.itwo.net.NetManager;
import ink.itwo.net.exception.ServiceException;
import ink.itwo.net.transformer.NetTransformer;

public class AccountBindFm extends VMFragment<FmAccountBindMobileBinding, MainActivity> {

    private String cacheId;

    /**
     * Keeping cacheId in the fragment arguments lets the framework restore it if the fragment is
     * recreated.
     */
    public static AccountBindFm newInstance(String cacheId) {
        Bundle args = new Bundle();
        AccountBindFm fragment = new AccountBindFm();
        args.putString("cacheId", cacheId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_account_bind_mobile;
    }

    @Override
    public void onCreateView(View rootView) {
        super.onCreateView(rootView);
        setTitle("绑定手机号");

        // getArguments() is assumed non-null, so the fragment must be built through newInstance.
        cacheId = getArguments().getString("cacheId");

        bind.tvToBind.setOnClickListener(this::toBind);

        bind.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable becomes "" so the countdown view is always given a string.
                String str = s == null ? "" : s.toString();
                bind.countDownViewShortcut.setMobile(str);
            }
        });

        bind.countDownViewShortcut.setCountDownListener(new CountDownTimerView.SimpleCountDownTimerViewListener() {
            @Override
            public void onStart() {
                super.onStart();
                // The code request fires whenever the countdown starts and reads the mobile field
                // at that moment.
                toCheckCode(bind.etMobile.getText().toString(), "");
            }
        });
    }

    private void toBind(View v) {
        // Without a cacheId the server cannot tell which account to bind, so a toast is shown and
        // no request is made.
        if (cacheId == null) {
            IToast.show("信息错误");
            return;
        }

        String mobile = bind.etMobile.getText() == null ? "" : bind.etMobile.getText().toString();
        String checkCode = bind.etCheckCode.getText() == null ? "" : bind.etCheckCode.getText().toString();

        // If either value fails validation the method returns here and no request is sent.
        if (!VerifyUtil.isMobile(mobile) || !VerifyUtil.isCheckCode(checkCode)) {
            return;
        }

        NetManager.http().create(API.class)
                .bindMobile(mobile, checkCode, cacheId)
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<UserExt>>() {
                    @Override
                    public void onNext(Result<UserExt> userExtResult) {
                        UserExt data = userExtResult.getData();
                        // A reply without data is sent down the observer's error path as a
                        // ServiceException with code 1000 instead of being treated as success.
                        if (data == null) {
                            onError(new ServiceException(1000, "服务器数据错误"));
                            return;
                        }
                        String cache_id = data.getCache_id();
                        // A non-empty cache_id ends handling here: no user is cached and the
                        // fragment stays open.
                        if (!TextUtils.isEmpty(cache_id)) {
                            return;
                        }
                        User user = data.getUser();
                        // The token arrives beside the user, not inside it, so it is copied onto
                        // the user before caching; getUser() is assumed non-null here.
                        user.setAccess_token(data.getAccess_token());
                        UserCache.put(user);
                        // AccountFm observes this same key and uses it to continue its post-login
                        // flow.
                        LiveEventBus.get().with("bus_key_login_result").postValue("success");
                        pop();
                    }
                });
    }

    private void toCheckCode(String mobile, String code) {
        // Only the mobile and the literal "bind-phone" are sent; success shows a toast, and errors
        // fall through to ResultObserver's default handling via super.onError.
        NetManager.http().create(API.class).checkCode(mobile, "bind-phone").compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result>() {
                    @Override
                    public void onNext(Result info) {
                        IToast.show("验证码已发送");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
