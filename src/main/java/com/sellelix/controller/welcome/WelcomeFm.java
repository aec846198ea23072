/*
 * Shows a welcome image for one second, then routes to either the SplashFm introduction or MainFm.
 * A persisted KEY_FIRST flag, read as true when absent, chooses SplashFm only on the first run and
 * is cleared at that point. Later runs open MainFm with the SchemeExt passed to newInstance.
 */
package com.sellelix.controller.welcome;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.ext.SchemeExt;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.CacheUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WelcomeFm extends BaseFragment<MainActivity> {
    public static final String KEY_FIRST = "KEY_FIRST_190727";

    private SchemeExt schemeExt;

    /**
     * Stores the ext as a Parcelable under "ext", which onCreateView reads back; a null ext is
     * accepted.
     */
    public static WelcomeFm newInstance(SchemeExt ext) {
        Bundle bundle = new Bundle();
        WelcomeFm fragment = new WelcomeFm();
        bundle.putParcelable("ext", ext);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_welcome;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        // Without arguments, schemeExt stays null and MainFm.newInstance receives null.
        schemeExt = getArguments() == null ? null : (SchemeExt) getArguments().getParcelable("ext");
        ImageView imageView = view.findViewById(R.id.image);
        IMGLoad.with(this)
                .load(R.drawable.ic_welcome_d)
                .into(imageView);

        // The timer result is delivered on the main thread because it starts fragments. Its
        // subscription is handed to addDisposableLife as soon as it is made.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposableLife)
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (CacheUtil.is(KEY_FIRST, true)) {
                            // The flag is written before navigating, so the introduction is shown
                            // only once. The SplashFm path does not pass schemeExt on.
                            CacheUtil.put(KEY_FIRST, false);
                            mActivity.startWithPop(new SplashFm());
                        } else {
                            MainFm mainFm = MainFm.newInstance(schemeExt);
                            startWithPop(mainFm);
                        }
                    }
                })
                .subscribe();
    }

}
