/*
 * Settings screen with links to the profile, message, about and address pages, plus a logout
 * action, a switch saved in CacheUtil, a cache-clearing action, and a certification label read
 * from the User argument. Cache clearing runs Glide's disk cache purge and clearTotalCache on an
 * IO thread behind a progress dialog, then reports the Boolean result by toast on the main thread.
 * The certification label is refreshed whenever a value is posted on the "relieveBindBank"
 * LiveEventBus channel while this fragment's lifecycle is active.
 */
package com.sellelix.controller.user;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sellelix.bean.User;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;
import com.sellelix.controller.main.UserBindBankCardFm;
import com.sellelix.controller.message.MessageFm;
import com.sellelix.controller.user.address.AddressFm;
import com.sellelix.databinding.FmUserSettingBinding;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.Constants;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.LiveEventBus;
import ink.itwo.common.util.Utils;
import ink.itwo.common.widget.SwitchButton;
import ink.itwo.net.NetManager;
import ink.itwo.net.dialog.ProgressDialogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UserSettingFm extends VMFragment<FmUserSettingBinding, MainActivity> {
    public static UserSettingFm newInstance(User user) {
        Bundle bundle = new Bundle();
        UserSettingFm fm = new UserSettingFm();
        bundle.putParcelable("user", user);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setSwipeBackEnable(true);
        setTitle("设置");

        bind.tvUserInfo.setOnClickListener(v -> mActivity.start(UserInfoFm.newInstance()));
        bind.tvMessage.setOnClickListener(v -> mActivity.start(MessageFm.newInstance()));
        bind.layoutAbout.setOnClickListener(v -> mActivity.start(AboutFm.newInstance()));
        bind.layoutAddress.setOnClickListener(v -> mActivity.start(AddressFm.newInstance(AddressFm.type_from_normal)));
        bind.tvLogout.setOnClickListener(v -> {
            // Logout does not wait for the server. The request is built with the cached id before
            // UserCache.remove() runs, and clearing the cache and navigating back to MainFm happen
            // straight away, without waiting for the reply.
            NetManager.http()
                    .create(API.class)
                    .logout(UserCache.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultObserver<Result>() {
                        @Override
                        public void onNext(Result result) {
                            ILog.d(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
            UserCache.remove();
            mActivity.startWithPopTo(new MainFm(), MainFm.class, true);
        });

        // The switch state is stored in CacheUtil under this key, so changing the key's value drops
        // the saved choice. With nothing saved, the switch defaults to on.
        boolean danmuEnable = CacheUtil.getBoolean(Constants.KEY_DANMU_ENABLE, true);
        bind.cbDanmu.setChecked(danmuEnable);
        bind.cbDanmu.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                CacheUtil.put(Constants.KEY_DANMU_ENABLE, isChecked);
            }
        });
        bind.layoutClear.setOnClickListener(v -> {
            // The single item only starts the chain. The progress dialog is applied first, then
            // observeOn(Schedulers.io()) moves the flatMap off the main thread, which Glide
            // requires for clearDiskCache.
            Observable.just(1)
                    .compose(ProgressDialogUtils.applyProgressBar(this))
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Integer, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Integer integer) throws Exception {
                            Glide.get(mActivity).clearDiskCache();
                            // Wraps clearTotalCache's Boolean, so onNext sees true only when every
                            // cache directory it tried to delete was deleted.
                            return Observable.just(clearTotalCache());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposableLife(d);
                        }

                        @Override
                        public void onNext(Object b) {
                            if (Boolean.TRUE.equals(b)) {
                                IToast.show("清除缓存成功");
                            } else {
                                IToast.show("清除缓存失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });

        // Everything below depends on the user argument; without it, the certification label, its
        // click handler, the version text and the event observer are all skipped.
        User user = (User) getArguments().getParcelable("user");
        if (user == null) return;
        // A certification value of 0 shows the not-certified label; any other value shows the
        // certified one.
        bind.tvRealState.setText(user.getIs_certification() == 0 ? "未认证" : "已认证");
        bind.layoutAuth.setOnClickListener(v -> {
            // Reads user at click time, so a value updated by the event observer below is the one
            // that gets passed.
            mActivity.start(UserBindBankCardFm.newInstance(user.getIs_certification() == 1));
        });

        if ("Release".equalsIgnoreCase("Alpha")) {
            bind.tvVersion.setText("2.1");
        } else {
            bind.tvVersion.setText("Alpha1912041");
        }

        LiveEventBus.get().with("relieveBindBank", Integer.class).observe(this, new android.arch.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Writes the posted value into the same User object that the click handler reads,
                // keeping the label and the navigation argument in step.
                user.setIs_certification(integer);
                bind.tvRealState.setText(user.getIs_certification() == 0 ? "未认证" : "已认证");
            }
        });
    }

    /**
     * 清理缓存
     */
    public boolean clearTotalCache() {
        // clear internal cache
        File internalCache = Utils.context.getCacheDir();
        // The internal cache is cleared first; if that fails, false is returned at once and the
        // external cache is not attempted.
        if (!deleteDir(internalCache)) {
            return false;
        }

        // clear external cache
        String state = Environment.getExternalStorageState();
        // The external cache is only touched when storage reports MEDIA_MOUNTED; otherwise only
        // the internal result counts.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File externalCache = Utils.context.getExternalCacheDir();
            if (!deleteDir(externalCache)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Deletes depth-first, removing each child recursively before the directory itself, so the
     * cache directory is removed too, not just emptied. For a dir holding file a and folder b with
     * file c, the order is a, c, b, dir. A null dir returns false, and the first failed delete
     * stops the walk, leaving later entries in place.
     */
    private boolean deleteDir(File dir) {

        if (dir == null) {
            return false;
        }

        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean isSucceed = deleteDir(new File(dir, children[i]));
                if (!isSucceed) {
                    return false;
                }
            }
        }
        return dir.delete();

    }

    @Override
    protected int initLayoutId() {
        return com.sellelix.R.layout.fm_user_setting;
    }
}
