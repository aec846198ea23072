/*
 * A bottom-tab container that loads four child fragments once (home, catalog, cart, user) and
 * switches between them by show/hide. lastIndex records the visible tab, and changeDrawables
 * restyles the tab bar to match. The cart and user tabs open only after AccountFm.checkLogin emits
 * "success". Half a second after the view is created, getVersion runs an update chain. It fetches
 * the version, requests storage permission if a version string came back, and asks through
 * VersionDialog. If accepted, it downloads the package with a progress dialog and launches the
 * installer. The update may stop because the reply failed or was empty, permission was refused,
 * the dialog was declined, or an error occurred. In each of these cases the optional deep link in
 * schemeExt opens its goods page, so the link waits until the update question is settled.
 */
package com.sellelix.controller.main;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IntDef;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.VersionBean;
import com.sellelix.bean.ext.SchemeExt;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.databinding.FmMainBinding;
import com.sellelix.dialog.RxDownloadProgressDialog;
import com.sellelix.dialog.VersionDialog;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.Constants;
import com.sellelix.util.HelperUtil;
import com.sellelix.util.rxView.RxView;

import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.file.DownloadManager;
import ink.itwo.net.file.DownloadProgressListener;
import ink.itwo.net.life.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MainFm extends VMFragment<FmMainBinding, MainActivity> {

    /**
     * 首页
     */
    public static final int index_home = 0;
    /**
     * 全部分类
     */
    public static final int index_catalog = 1;
    /**
     * 购物车
     */
    public static final int index_cart = 2;
    /**
     * 个人中心
     */
    public static final int index_user = 3;
    /**
     * Limits annotated ints to the four tab constants. With CLASS retention the check is done by
     * lint at build time, and nothing is enforced at run time.
     */
    @IntDef({index_home, index_catalog, index_cart, index_user})
    @Retention(RetentionPolicy.CLASS)
    public @interface Index {
    }

    /**
     * Deep link passed in through newInstance and read back in onCreateView; it is null when the
     * fragment was started without one.
     */
    private SchemeExt schemeExt;

    public static MainFm newInstance(SchemeExt schemeExt) {

        Bundle args = new Bundle();
        args.putParcelable("ext", schemeExt);
        MainFm fragment = new MainFm();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Slots are indexed by the tab constants. They must line up with layouts, which uses the same
     * indices, for performClick to reach the right tab.
     */
    private BaseFragment[] fragments = new BaseFragment[4];

    /**
     * Page 0 of the home pager shows the tab-bar container and the strategy image, and any other
     * page hides both.
     */
    private MainHomeFm.PageSelectedListener pageSelectedListener = new MainHomeFm.PageSelectedListener() {
        @Override
        public void onPagePosition(int position) {
            bind.layoutContain.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            bind.imageStrategy.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    protected int initLayoutId() {
        return R.layout.fm_main;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);

        schemeExt = getArguments() == null ? null : (SchemeExt) getArguments().getParcelable("ext");

        // Each child fragment is placed in the slot of its tab constant, and the home fragment
        // gets the pager listener so the tab bar follows its pages.
        MainHomeFm homeFm = new MainHomeFm();
        homeFm.setPageSelectedListener(pageSelectedListener);
        fragments[index_home] = homeFm;
        fragments[index_catalog] = new MainCatalogFm();
        fragments[index_cart] = new MainShopCarFm();
        fragments[index_user] = new MainUserFm();

        layouts[index_home] = bind.layoutHome;
        layouts[index_catalog] = bind.layoutCatalog;
        layouts[index_cart] = bind.layoutCar;
        layouts[index_user] = bind.layoutUser;

        // Loads all four at once and shows slot 0 (home), leaving the others hidden for
        // showHideFragment to toggle.
        loadMultipleRootFragment(R.id.frame_layout, 0, fragments);

        // This runs before the click listener below is attached, so it triggers neither the
        // refresh nor the restyling in that listener.
        bind.layoutHome.performClick();
        // A home tap always refreshes home, but show/hide runs only when switching from another
        // tab, since showing the already-visible fragment is skipped.
        bind.layoutHome.setOnClickListener(v -> {
            ((MainHomeFm) fragments[index_home]).onRefresh();
            if (lastIndex != MainFm.index_home) {
                showHideFragment(fragments[index_home]);
            }
            lastIndex = index_home;
            changeDrawables(index_home);
        });
        bind.layoutCatalog.setOnClickListener(v -> {
            showHideFragment(fragments[index_catalog]);
            lastIndex = index_catalog;
            changeDrawables(index_catalog);
        });
        // The tab switches only when the login check emits "success". The "fail" branch is empty,
        // so the current tab and styling stay. The subscription is registered through
        // addDisposableLife.
        bind.layoutCar.setOnClickListener(v -> {
            AccountFm.checkLogin(2, true)
                    .doOnSubscribe(MainFm.this::addDisposableLife)
                    .doOnNext(s -> {
                        if ("success".equalsIgnoreCase(s)) {
                            showHideFragment(fragments[index_cart]);
                            lastIndex = index_cart;
                            changeDrawables(index_cart);
                        } else if ("fail".equalsIgnoreCase(s)) {
                        }
                    }).subscribe();
        });
        // The user tab follows the same login-gated switch as the cart tab.
        bind.layoutUser.setOnClickListener(v -> {
            AccountFm.checkLogin(2, true)
                    .doOnSubscribe(MainFm.this::addDisposableLife)
                    .doOnNext(s -> {
                        if ("success".equalsIgnoreCase(s)) {
                            showHideFragment(fragments[index_user]);
                            lastIndex = index_user;
                            changeDrawables(index_user);
                        } else if ("fail".equalsIgnoreCase(s)) {
                        }
                    }).subscribe();
        });

        // Each tap on the strategy image is mapped to
        // HelperUtil.getHelperBecome("HelperBecomeFm"); the subscription is held through
        // addDisposableLife.
        RxView.clicks(bind.imageStrategy)
                .flatMap(new Function<Object, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Object o) throws Exception {
                        return HelperUtil.getHelperBecome("HelperBecomeFm");
                    }
                }).doOnSubscribe(MainFm.this::addDisposableLife)
                .subscribe();

        // The version check is delayed 500 ms after view creation rather than run inline.
        view.postDelayed(this::getVersion, 500);
    }

    /**
     * Starts at index_home to match the fragment shown by loadMultipleRootFragment. MainActivity
     * reads it through getLastIndex for back handling.
     */
    private int lastIndex = 0;

    /**
     * The home tab uses white icons and a transparent bar background. Any other tab uses normal
     * icons on a white bar, with the check icon and red text only on the selected tab, for example
     * the catalog tab when index is 1.
     */
    private void changeDrawables(@Index int index) {
        if (index == index_home) {
            bind.ivHome.setImageResource(R.drawable.ic_main_home_white);
            bind.ivCatalog.setImageResource(R.drawable.ic_main_catalog_white);
            bind.ivCar.setImageResource(R.drawable.ic_main_shopping_car_white);
            bind.ivUser.setImageResource(R.drawable.ic_main_user_white);

            bind.tvHome.setTextColor(Color.WHITE);
            bind.tvCatalog.setTextColor(getResources().getColor(R.color.white_50));
            bind.tvCar.setTextColor(getResources().getColor(R.color.white_50));
            bind.tvUser.setTextColor(getResources().getColor(R.color.white_50));

            bind.layoutContain.setBackgroundResource(android.R.color.transparent);
        } else {
            bind.ivHome.setImageResource(R.drawable.ic_main_home_normal);
            bind.ivCatalog.setImageResource(index == index_catalog ? R.drawable.ic_main_catalog_check : R.drawable.ic_main_catalog_normal);
            bind.ivCar.setImageResource(index == index_cart ? R.drawable.ic_main_shopping_car_check : R.drawable.ic_main_shopping_car_normal);
            bind.ivUser.setImageResource(index == index_user ? R.drawable.ic_main_user_check : R.drawable.ic_main_user_normal);

            bind.tvHome.setTextColor(getResources().getColor(R.color.color_cacaca));
            bind.tvCatalog.setTextColor(getResources().getColor(index == index_catalog ? R.color.red_e13124 : R.color.color_cacaca));
            bind.tvCar.setTextColor(getResources().getColor(index == index_cart ? R.color.red_e13124 : R.color.color_cacaca));
            bind.tvUser.setTextColor(getResources().getColor(index == index_user ? R.color.red_e13124 : R.color.color_cacaca));

            bind.layoutContain.setBackgroundResource(android.R.color.white);
        }
    }


    public int getLastIndex() {
        return lastIndex;
    }

    private LinearLayout[] layouts = new LinearLayout[4];

    /**
     * Out-of-range indices are ignored. Valid ones go through the same click listeners, so the
     * cart and user tabs still pass the login check.
     */
    public void performClick(@Index int index) {
        if (index < 0 || index >= layouts.length) return;
        layouts[index].performClick();
    }

    /**
     * Holds the fetched version across the chain, because later stages receive only a Permission
     * or a plain Object.
     */
    VersionBean versionBean;

    private void getVersion() {
        NetManager.http().create(API.class)
                .appVersion("1912041", 2)
                .compose(RxLifecycle.bind(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result<VersionBean>, ObservableSource<Permission>>() {
                    @Override
                    public ObservableSource<Permission> apply(Result<VersionBean> result) throws Exception {
                        // A successful reply with a non-empty version string moves on to a
                        // storage-permission request; requestEach emits one Permission for the
                        // single name given.
                        if (result.isSuccess()) {
                            versionBean = result.getData();
                            if (versionBean != null
                                    && !TextUtils.isEmpty(versionBean.getVersion())) {
                                return new RxPermissions(mActivity).requestEach("android.permission.WRITE_EXTERNAL_STORAGE");
                            } else {
                                // no newer version: go on to the deep link's goods page
                                if (schemeExt != null) {
                                    mActivity.start(GoodsFm.newInstance(schemeExt.getId(), GoodsFm.type_oneself, Constants.goods_from_type_normal, -1));
                                }
                                return Observable.empty();
                            }
                        } else {
                            if (schemeExt != null) {
                                mActivity.start(GoodsFm.newInstance(schemeExt.getId(), GoodsFm.type_oneself, Constants.goods_from_type_normal, -1));
                            }
                            return Observable.empty();
                        }
                    }
                })
                .flatMap(new Function<Permission, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Permission permission) throws Exception {
                        // A null permission ends the chain quietly, without opening the goods
                        // page.
                        if (permission == null) {
                            return Observable.empty();
                        }
                        // A grant emits one item to open the dialog. If the user denied but can be
                        // asked again, shouldShowRequestPermissionRationale is true; otherwise the
                        // denial is permanent. Both cases toast and fall back to the goods page.
                        if (permission.granted) {
                            return Observable.just(1);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            IToast.show(permission.name + " is denied. More info should be provided.");
                            if (schemeExt != null) {
                                mActivity.start(GoodsFm.newInstance(schemeExt.getId(), GoodsFm.type_oneself, Constants.goods_from_type_normal, -1));
                            }
                            return Observable.empty();
                        } else {
                            IToast.show("更新版本需要您授予权限，请在系统设置里开启电话权限");
                            if (schemeExt != null) {
                                mActivity.start(GoodsFm.newInstance(schemeExt.getId(), GoodsFm.type_oneself, Constants.goods_from_type_normal, -1));
                            }
                            return Observable.empty();
                        }
                    }
                })
                .flatMap(new Function<Object, ObservableSource<VersionBean>>() {
                    @Override
                    public ObservableSource<VersionBean> apply(Object permission) throws Exception {
                        // The versionBean guard ends the chain empty if no version is held.
                        if (versionBean == null) {
                            return Observable.empty();
                        }
                        // The dialog's Boolean is mapped: true passes versionBean on to the
                        // download, and false ends the chain after opening the goods page.
                        return VersionDialog.newInstance(versionBean)
                                .observe(mActivity.getSupportFragmentManager(), "VersionDialog")
                                .compose(new ObservableTransformer<Boolean, VersionBean>() {
                                    @Override
                                    public ObservableSource<VersionBean> apply(Observable<Boolean> upstream) {
                                        return upstream.flatMap(new Function<Boolean, ObservableSource<VersionBean>>() {
                                            @Override
                                            public ObservableSource<VersionBean> apply(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    return Observable.just(versionBean);
                                                } else {
                                                    if (schemeExt != null) {
                                                        mActivity.start(GoodsFm.newInstance(schemeExt.getId(), GoodsFm.type_oneself, Constants.goods_from_type_normal, -1));
                                                    }
                                                    return Observable.empty();
                                                }
                                            }
                                        });
                                    }
                                });
                    }
                })
                // 下载
                .flatMap(new Function<VersionBean, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(VersionBean bean) throws Exception {
                        // Downloads to a file under external storage whose name includes the
                        // version string, removing an older copy first. The progress dialog, cast
                        // to DownloadProgressListener, receives the progress.
                        return DownloadManager.Builder.newBuilder()
                                .setDownLoadUrl(bean.getDownload_path())
                                .setDeleteOld(true)
                                .setDownloadProgressListener(
                                        (DownloadProgressListener)
                                                new RxDownloadProgressDialog().show(mActivity.getSupportFragmentManager())
                                )
                                .setSavePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/yuou/yuou_" + bean.getVersion() + ".apk")
                                .execute();
                    }
                })
                .subscribe(new ResultObserver<File>() {
                    @Override
                    public void onNext(File file) {
                        // The installer intent needs NEW_TASK to start the package viewer as its
                        // own task.
                        Intent install = new Intent();
                        install.setAction(Intent.ACTION_VIEW);
                        install.addCategory(Intent.CATEGORY_DEFAULT);
                        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        //判断版本是否在7.0以上
                        if (Build.VERSION.SDK_INT > 23) {
                            Uri contentUri = FileProvider.getUriForFile(
                                    mActivity,
                                    "com.sellelix.commerce.appFileProvider",
                                    file);
                            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }
                        mActivity.startActivity(install);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (schemeExt != null) {
                            mActivity.start(GoodsFm.newInstance(schemeExt.getId(), GoodsFm.type_oneself, Constants.goods_from_type_normal, -1));
                        }
                    }
                });
    }
}
