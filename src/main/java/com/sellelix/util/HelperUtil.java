/*
 * Routes the user into one of the helper pages after checking login and helper status. The chain
 * first runs the login check and stops quietly unless it reports success. It then asks the server
 * about the current user on the IO scheduler and, back on the main thread, picks a page from the
 * target string and the server's answer. The MainActivity is taken once when the method is called,
 * and every navigation is posted to it.
 */
package com.sellelix.util;

import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.helper.HelperBecomeFm;
import com.sellelix.controller.helper.HelperFm;
import com.sellelix.controller.helper.HelperInviteFm;
import com.sellelix.controller.helper.HelperMakeMoneyFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.net.API;
import com.sellelix.net.Result;

import ink.itwo.common.manager.ActivityManager;
import ink.itwo.net.http.HTTPManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class HelperUtil {

    /**
     * Target names accepted by getHelperBecome; any other value is handled like the invite target
     * on success.
     */
    public static final String target_HelperBecomeFm = "HelperBecomeFm";

    public static final String target_HelperInviteFm = "HelperInviteFm";

    public static final String target_HelperMakeMoneyFm = "HelperMakeMoneyFm";

    public static final String target_HelperFm = "HelperFm";

    public static Observable<String> getHelperBecome(final String target) {

        // Read when the method is called, not at subscription; the cast expects MainActivity to be
        // the current activity.
        MainActivity ma = (MainActivity) ActivityManager.getActivity().get();

        // Starting from just(1) defers the login check until subscription.
        return Observable.just(1)
                .flatMap((Function<Integer, ObservableSource<String>>) integer
                        -> AccountFm.checkLogin(2, true))
                .flatMap((Function<String, ObservableSource<String>>) s -> {
                    // Any other login result completes the chain without emitting, so no request
                    // is made and nothing reaches onNext.
                    if ("success".equalsIgnoreCase(s)) {
                        return Observable.just(s);
                    } else {
                        return Observable.empty();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap((Function<String, ObservableSource<Result>>)
                        s -> HTTPManager.getInstance().create(API.class)
                                .helperCheckUsers(UserCache.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<Result, ObservableSource<String>>) result -> {
                    // On success the page follows the target. HelperFm opens with true, and an
                    // unknown target opens the invite page.
                    if (result.isSuccess()) {
                        ma.post(new Runnable() {
                            @Override
                            public void run() {
                                if (target_HelperFm.equals(target)) {
                                    ma.start(HelperFm.newInstance(true));
                                } else if (target_HelperBecomeFm.equals(target)) {
                                    ma.start(HelperBecomeFm.newInstance());
                                } else if (target_HelperMakeMoneyFm.equals(target)) {
                                    ma.start(HelperMakeMoneyFm.newInstance());
                                } else {
                                    ma.start(HelperInviteFm.newInstance());
                                }
                            }
                        });

                        // An empty string signals that navigation was started.
                        return Observable.just("");
                    } else if (result.getErrno() == -1) {
                        // errno -1 opens HelperFm with false, or the make-money page for that
                        // target. Every other target, the invite one included, goes to the become
                        // page.
                        ma.post(new Runnable() {
                            @Override
                            public void run() {
                                if (target_HelperFm.equals(target)) {
                                    ma.start(HelperFm.newInstance(false));
                                } else if (target_HelperMakeMoneyFm.equals(target)) {
                                    ma.start(HelperMakeMoneyFm.newInstance());
                                } else {
                                    ma.start(HelperBecomeFm.newInstance());
                                }
                            }
                        });
                        return Observable.just("");
                    } else {
                        // Any other failure emits the server's message instead of navigating.
                        return Observable.just(result.getMsg());
                    }
                });
    }
}
