/*
 * Backs the account screen's data-bound forms for registering, password login, verification-code
 * quick login and WeChat login, with the type field choosing the form. Each submit handler checks
 * its fields with VerifyUtil and returns early on the first failure. It then calls the API through
 * NetManager. A good user response gets its access token copied onto the User, goes into
 * UserCache, and is handed to onSkip with a key. Countdown views trigger verification-code
 * requests, and strings delivered for the bus key observed in the constructor go to wxLogin.
 * Registration also chains a points lookup, a dialog and a score request before its onSkip.
 */
package com.sellelix.controller.account;

import android.arch.lifecycle.Observer;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sellelix.base.AbsVM;
import com.sellelix.base.BaseActivity;
import com.sellelix.bean.User;
import com.sellelix.bean.UserExt;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.other.WebviewFm;
import com.sellelix.databinding.FmAccountBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.net.URL;
import com.sellelix.util.UserCache;
import com.sellelix.util.VerifyUtil;

import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.LiveEventBus;
import ink.itwo.common.widget.CountDownTimerView;
import ink.itwo.net.NetManager;
import ink.itwo.net.exception.ServiceException;
import ink.itwo.net.life.RxLifecycle;
import ink.itwo.net.transformer.NetTransformer;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AccountViewModel extends AbsVM<AccountFm, FmAccountBinding> {
    /**
     * Form selector for the binding. It starts at 1; shortcutClick sets 3, shortcutBackClick sets
     * 2, and onHand sets whatever int arrives under the "type" key. Each of these changes is
     * followed by notifyPropertyChanged with the same id.
     */
    @Bindable
    public ObservableInt type = new ObservableInt(1);


    /**
     * Register form inputs; register() sends them to API.register in the order mobile, password,
     * code.
     */
    @Bindable
    public ObservableField<String> mobileRegister = new ObservableField<>();
    @Bindable
    public ObservableField<String> codeRegister = new ObservableField<>();
    @Bindable
    public ObservableField<String> passwordRegister = new ObservableField<>();

    public View.OnClickListener clearMobileRegister = v -> mobileRegister.set("");

    public View.OnClickListener clearPasswordRegister = v -> passwordRegister.set("");

    public View.OnClickListener commitRegister = v -> register();


    /**
     * Password-login inputs read by login().
     */
    @Bindable
    public ObservableField<String> mobileLogin = new ObservableField<>();
    @Bindable
    public ObservableField<String> passwordLogin = new ObservableField<>();

    public View.OnClickListener clearMobileLogin = v -> mobileLogin.set("");

    public View.OnClickListener clearPasswordLogin = v -> passwordLogin.set("");

    public View.OnClickListener commitLogin = v -> login();


    /**
     * Quick-login inputs; quickLogin takes only the mobile and the verification code, no password.
     */
    @Bindable
    public ObservableField<String> mobileShortcut = new ObservableField<>();
    @Bindable
    public ObservableField<String> codeShortcut = new ObservableField<>();

    public View.OnClickListener clearMobileShortcut = v -> mobileShortcut.set("");

    public View.OnClickListener commitShortcut = v -> shortcut();

    public View.OnClickListener wechatClcik = v -> toWechatLogin();

    public View.OnClickListener toForgetClick = v -> toForget();

    /**
     * Opens the privacy policy article in a WebviewFm. It does nothing when the host activity is
     * not a BaseActivity, including when getActivity() returns null, since instanceof is false for
     * null.
     */
    public View.OnClickListener toAgreementRegi = v -> {
        FragmentActivity a = getView().getActivity();
        if (a instanceof BaseActivity) {
            String url = URL.getArticleH5("h5/article/detail/", 1);
            ((BaseActivity) a).start(WebviewFm.newInstance(url, "隐私权政策"));
        }
    };


    /**
     * When the register countdown starts, a code with scene "reg" is requested, but only if the
     * register mobile passes isMobile. Tick and finish do nothing.
     */
    public CountDownTimerView.CountDownTimerViewListener countDownTimerListenerRegister = new CountDownTimerView.CountDownTimerViewListener() {
        @Override
        public void onStart() {
            if (!VerifyUtil.isMobile(mobileRegister.get())) {
                return;
            }
            toCheckCode(mobileRegister.get(), "reg");
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Same as the register listener, but reads the quick-login mobile and uses scene "login".
     */
    public CountDownTimerView.CountDownTimerViewListener countDownTimerListenerShortcut = new CountDownTimerView.CountDownTimerViewListener() {
        @Override
        public void onStart() {
            if (!VerifyUtil.isMobile(mobileShortcut.get())) {
                return;
            }
            toCheckCode(mobileShortcut.get(), "login");
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Shows the quick-login form (type 3).
     */
    public View.OnClickListener shortcutClick = v -> {
        type.set(3);
        notifyPropertyChanged(55);
    };

    /**
     * Leaves quick login for form 2.
     */
    public View.OnClickListener shortcutBackClick = v -> {
        type.set(2);
        notifyPropertyChanged(55);
    };

    /**
     * WeChat API handle, created once in the constructor and used only by toWechatLogin.
     */
    private IWXAPI api;

    public AccountViewModel(AccountFm fm, FmAccountBinding bind) {
        super(fm, bind);
        api = WXAPIFactory.createWXAPI(fm.getActivity(), "YOUR_WECHAT_APP_ID", false);

        // Attaches the listeners so that starting either countdown requests a code for the
        // matching form.
        this.bind.countDownViewRegister.setCountDownListener(countDownTimerListenerRegister);
        this.bind.countDownViewShortcut.setCountDownListener(countDownTimerListenerShortcut);

        // Observed with the fragment as owner. Every String delivered for this key goes to
        // wxLogin, which rejects null or empty values.
        LiveEventBus.get().with("bus_key_wxcode", String.class).observe(getView(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                wxLogin(s);
            }
        });
    }

    private void toForget() {
        MainActivity m = ((MainActivity) getView().getActivity());
        m.start(ForgetPasswordFm.newInstance());
    }

    /**
     * Only the "type" key is handled. Its value is unboxed with (int), so anything but an Integer
     * throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    protected void onHand(String type, Object v) {
        if ("type".equals(type)) {
            this.type.set((int) v);
            notifyPropertyChanged(55);
        }
    }

    /**
     * Checks run in this order: agreement checkbox (with a toast if unchecked), mobile, code,
     * password. The three VerifyUtil checks return here without any toast of this method's own.
     */
    private void register() {
        if (!bind.cbRegi.isChecked()) {
            IToast.show("请同意隐私权政策");
            return;
        }
        if (!VerifyUtil.isMobile(mobileRegister.get())) {
            return;
        }
        if (!VerifyUtil.isCheckCode(codeRegister.get())) {
            return;
        }
        if (!VerifyUtil.isPassword(passwordRegister.get())) {
            return;
        }
        // Chain: register, cache the user, fetch the registration points text, wait for the points
        // dialog's button, request the score, then call onSkip. Each step starts only when the
        // previous one emits, so an error or an empty step stops everything after it.
        NetManager.http().create(API.class).register(mobileRegister.get(), passwordRegister.get(), codeRegister.get())
                .compose(RxLifecycle.bind(getView()))
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result<UserExt>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Result<UserExt> result) throws Exception {
                        UserExt userExt = result.getData();
                        // A missing body or user returns Observable.empty(). No item then flows
                        // on, so neither score request nor onSkip runs, and no error is raised by
                        // this step.
                        if (userExt == null) {
                            return Observable.empty();
                        }
                        User user = userExt.getUser();
                        if (user == null) {
                            return Observable.empty();
                        }
                        // The token comes beside the user, so it is copied onto the User before
                        // caching. The later UserCache.getId() and UserCache.get() read this
                        // cached user.
                        user.setAccess_token(userExt.getAccess_token());
                        UserCache.put(user);
                        // The value is only a trigger for the next request.
                        return Observable.just(1);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<Result<String>>>() {
                    @Override
                    public ObservableSource<Result<String>> apply(Object o) throws Exception {
                        // Runs on the io thread because of the observeOn just before it.
                        return NetManager.http().create(API.class).scoreGetRegister();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result<String>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Result<String> stringResult) throws Exception {
                        // Runs on the main thread so the dialog can be shown. The dialog's
                        // observable emits only when its button is pressed, so the chain waits
                        // here until then.
                        return RegisterPointsDialog.newInstance(stringResult.getData()).observe(getView().mActivity.getSupportFragmentManager(), "RegisterPointsDialog");
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        // Uses the id of the user cached earlier in this chain.
                        return NetManager.http().create(API.class).scoreGetScore(UserCache.getId(),2);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Passes the cached user; the score response itself is ignored.
                        onSkip("register", UserCache.get());
                    }
                });
    }

    /**
     * After mobile and password pass, a successful response is cached with its token and passed to
     * onSkip("login", user). A response lacking data or user is routed to onError with a
     * ServiceException code 1000, so it is handled like any other failure.
     */
    private void login() {
        if (!VerifyUtil.isMobile(mobileLogin.get())) {
            return;
        }
        if (!VerifyUtil.isPassword(passwordLogin.get())) {
            return;
        }
        NetManager.http().create(API.class).login(mobileLogin.get(), passwordLogin.get())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<UserExt>>() {
                    @Override
                    public void onNext(Result<UserExt> result) {
                        UserExt userExt = result.getData();
                        if (userExt == null) {
                            onError(new ServiceException(1000, "服务器数据错误"));
                            return;
                        }

                        User user = userExt.getUser();
                        if (user == null) {
                            onError(new ServiceException(1000, "服务器数据错误"));
                            return;
                        }
                        user.setAccess_token(userExt.getAccess_token());
                        UserCache.put(user);
                        onSkip("login", user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Same response handling as login, but it authenticates with the mobile and the verification
     * code from the quick-login form.
     */
    private void shortcut() {
        if (!VerifyUtil.isMobile(mobileShortcut.get())) {
            return;
        }
        if (!VerifyUtil.isCheckCode(codeShortcut.get())) {
            return;
        }
        NetManager.http().create(API.class).quickLogin(mobileShortcut.get(), codeShortcut.get())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<UserExt>>() {
                    @Override
                    public void onNext(Result<UserExt> result) {
                        UserExt userExt = result.getData();
                        if (userExt == null) {
                            onError(new ServiceException(1000, "服务器数据错误"));
                            return;
                        }

                        User user = userExt.getUser();
                        if (user == null) {
                            onError(new ServiceException(1000, "服务器数据错误"));
                            return;
                        }
                        user.setAccess_token(userExt.getAccess_token());
                        UserCache.put(user);
                        onSkip("login", user);
                    }
                });
    }

    /**
     * Sends a verification code for the given scene ("reg" from the register countdown, "login"
     * from quick login) and shows a toast on success. Failures fall to ResultObserver's own
     * onError.
     */
    private void toCheckCode(String mobile, String scene) {
        NetManager.http().create(API.class).checkCode(mobile, scene)
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        IToast.show("验证码已发送");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sends an authorization request with scope snsapi_userinfo and returns at once. The result is
     * not handled here; wxLogin is driven separately by the bus observer.
     */
    private void toWechatLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        api.sendReq(req);
        ILog.d("");
    }


    /**
     * Exchanges the auth code for an account. A non-empty cache id is checked before the user and
     * leads to onSkip("bind", id), so binding wins even when a user is also present. Otherwise it
     * continues exactly like login.
     */
    private void wxLogin(String code) {
        if (TextUtils.isEmpty(code)) {
            IToast.show("信息获取失败");
            return;
        }

        NetManager.http().create(API.class).wechatLogin(code)
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<UserExt>>() {
                    @Override
                    public void onNext(Result<UserExt> result) {
                        UserExt userExt = result.getData();
                        if (userExt == null) {
                            onError(new ServiceException(1000, "服务器数据错误"));
                            return;
                        }
                        String bingId = userExt.getCache_id();
                        if (!TextUtils.isEmpty(bingId)) {
                            onSkip("bind", bingId);
                            return;
                        }

                        User user = userExt.getUser();
                        if (user == null) {
                            onError(new ServiceException(1000, "服务器数据错误"));
                            return;
                        }
                        user.setAccess_token(userExt.getAccess_token());
                        UserCache.put(user);
                        onSkip("login", user);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
