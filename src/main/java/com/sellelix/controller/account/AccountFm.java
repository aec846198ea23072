/*
 * Login and registration screen with two tabs, where type 1 means the first tab and type 2 the
 * second. checkLogin is the entry point: it emits "success" at once if a user is cached. Otherwise
 * it builds this fragment and, on subscription, wires its listener to the emitter and starts it on
 * the current MainActivity. The listener gets "success" after an onSkip register or login tag, or
 * after the login-result bus chain finishes. It gets "fail" when the close icon is tapped. isPOP
 * decides whether each outcome also pops the fragment, and two checkboxes switch password fields
 * between masked and plain text.
 */
package com.sellelix.controller.account;

import android.os.Bundle;
import android.support.design.widget.ExtendTabLayout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmAccountBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.receiver.PushReceiver;
import com.sellelix.util.UserCache;

import ink.itwo.common.manager.ActivityManager;
import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.LiveEventBus;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class AccountFm extends AbsFm<FmAccountBinding, AccountViewModel> implements CompoundButton.OnCheckedChangeListener {

    /**
     * AccountBindFm posts "success" under this same key after a successful bind.
     */
    public static final String bus_key_login_result = "bus_key_login_result";

    private int type;

    /**
     * Defaults to true but is overwritten from the arguments in onCreateView.
     */
    private boolean isPOP = true;

    public interface LoginResultListener {
        void onResult(String result);
    }

    private LoginResultListener listener;

    public static Observable<String> checkLogin(int type, boolean pop) {
        return checkLogin(type, pop, true);
    }

    /**
     * The fragment is built when this is called, but it is only started once subscribed. The
     * emitter never completes, so a subscriber can receive more than one value if the listener
     * fires again.
     */
    public static Observable<String> checkLogin(int type, boolean pop, boolean closeEnable) {
        if (UserCache.isLogin()) {
            return Observable.just("success");
        }
        Bundle args = new Bundle();
        AccountFm fragment = new AccountFm();
        args.putInt("type", type);
        args.putBoolean("isPOP", pop);
        args.putBoolean("closeEnable", closeEnable);
        fragment.setArguments(args);

        // The current activity must be a MainActivity; any other activity makes the cast throw.
        return Observable.create(e -> {
            fragment.setListener(result -> e.onNext(result));
            ((MainActivity) ActivityManager.getActivity().get()).start(fragment);
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_account;
    }

    @Override
    public void onCreateView(View rootView) {
        super.onCreateView(rootView);

        type = getArguments().getInt("type");
        isPOP = getArguments().getBoolean("isPOP", true);

        // Only type 1 selects the first tab; any other value selects the second. For example, type
        // 3 shows the second tab, yet 3 is still passed to the view model until the user switches
        // tabs, when it becomes 2.
        if (type == 1) {
            bind.tabLayout.getTabAt(0).select();
        } else {
            bind.tabLayout.getTabAt(1).select();
        }

        // A missing key yields false and hides the close icon; checkLogin always sets it.
        boolean closeEnable = getArguments().getBoolean("closeEnable");
        bind.ivClose.setVisibility(closeEnable ? View.VISIBLE : View.GONE);

        vmHand("type", type);

        bind.tabLayout.addOnTabSelectedListener(new ExtendTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(ExtendTabLayout.Tab tab) {
                // Maps position 0 to 1 and anything else to 2, matching the mapping used at
                // startup.
                type = tab.getPosition() == 0 ? 1 : 2;
                vmHand("type", type);
            }

            @Override
            public void onTabUnselected(ExtendTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(ExtendTabLayout.Tab tab) {

            }

        });

        bind.checkBoxRegi.setOnCheckedChangeListener(this);
        bind.checkBoxLogin.setOnCheckedChangeListener(this);

        // The posted value itself is ignored. Each post fetches the registration-points text,
        // shows RegisterPointsDialog, and after it emits, requests scoreGetScore for the cached
        // user id with 2. Only then are the listener and pop run.
        LiveEventBus.get().with(bus_key_login_result, String.class).observe(this, s -> {
            NetManager.http().create(API.class).scoreGetRegister()
                    .compose(NetTransformer.handle(this))
                    .flatMap(new Function<Result<String>, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Result<String> stringResult) throws Exception {
                            return RegisterPointsDialog.newInstance(stringResult.getData())
                                    .observe(mActivity.getSupportFragmentManager(), "RegisterPointsDialog");
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Object, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Object o) throws Exception {
                            return NetManager.http().create(API.class).scoreGetScore(UserCache.getId(), 2);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver<Object>() {
                        @Override
                        public void onNext(Object o) {
                            if (listener != null) {
                                listener.onResult("success");
                            }
                            if (isPOP) {
                                pop();
                            }
                        }
                    });
        });
        // Closing reports "fail" through onNext rather than an error, so checkLogin subscribers
        // must check the emitted string.
        bind.ivClose.setOnClickListener(view -> {
            if (listener != null) {
                listener.onResult("fail");
            }
            if (isPOP) {
                pop();
            }
        });

        // Both password fields start masked, which matches a checked box in onCheckedChanged.
        bind.etPasswordRegi.setTransformationMethod(PasswordTransformationMethod.getInstance());
        bind.etPasswordLogin.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void onSkip(String tag, Object data) {
        // Register and login both report "success". Login also sends the cached push id to
        // PushReceiver.pushId before popping.
        if ("register".equals(tag)) {
            if (listener != null) {
                listener.onResult("success");
            }
            if (isPOP) {
                pop();
            }
        } else if ("login".equals(tag)) {
            if (listener != null) {
                listener.onResult("success");
            }
            PushReceiver.pushId(CacheUtil.getString("key_push_id_190515"));
            if (isPOP) {
                pop();
            }
        } else if ("bind".equalsIgnoreCase(tag)) {
            mActivity.start(AccountBindFm.newInstance((String) data));
        }
    }

    /**
     * Hides the keyboard whenever the fragment stops being visible, for example when AccountBindFm
     * is pushed on top.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        hideSoftInput();
    }

    @Override
    protected AccountViewModel initViewModel() {
        return new AccountViewModel(this, bind);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only presses by the user are handled, so checked-state changes made in code do not alter
        // the fields.
        if (!compoundButton.isPressed()) {
            return;
        }
        if (compoundButton.getId() == R.id.check_box_regi) {
            // Checked masks the password and unchecked shows it.
            bind.etPasswordRegi.setTransformationMethod(b ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            bind.etPasswordRegi.postInvalidate();
            CharSequence text = bind.etPasswordRegi.getText();
            if (text != null) {
                // The cast holds because an EditText's Editable is Spannable; moving the selection
                // to the end keeps the cursor after the last character once the text is redrawn.
                Selection.setSelection((Spannable) text, text.length());
            }
        } else if (compoundButton.getId() == R.id.check_box_login) {
            bind.etPasswordLogin.setTransformationMethod(b ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            bind.etPasswordLogin.postInvalidate();
            CharSequence text = bind.etPasswordLogin.getText();
            if (text != null) {
                Selection.setSelection((Spannable) text, text.length());
            }
        }

    }

    /**
     * checkLogin sets this before the fragment starts, so it is in place for every outcome
     * reported above.
     */
    public void setListener(LoginResultListener listener) {
        this.listener = listener;
    }
}
