/*
 * Configures the app's libraries once at process start and tracks whether any activity is on
 * screen. onCreate sets up utilities, fragment navigation, image loading for banners, grids and
 * the Album picker, and the HTTP stack with token and signing interceptors. It then installs a
 * global RxJava error sink and the push SDK, and suppresses the Android P hidden-API warning. The
 * appCount field is shared by the two activity callbacks, which report foreground and background
 * transitions to CountUtil.
 */
package com.sellelix.base;

import android.app.Activity;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;
import com.sellelix.R;
import com.sellelix.count.CountUtil;
import com.sellelix.net.SignInterceptor;
import com.sellelix.net.TokenInterceptor;
import com.sellelix.widget.ImageBannerView;

import ink.itwo.common.ctrl.CommonApplication;
import ink.itwo.common.img.DisplayImageLoader;
import ink.itwo.common.img.GlideConf;
import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.ILog;
import ink.itwo.common.util.Utils;
import ink.itwo.common.widget.ninegrid.NineGridLayout;
import ink.itwo.common.widget.vp.BannerViewPager;
import ink.itwo.net.NetManager;
import ink.itwo.net.http.Config;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.yokeyword.fragmentation.Fragmentation;

public class BaseApplication extends CommonApplication {

    /**
     * Number of activities started but not yet stopped; only the 0 to 1 and 1 to 0 transitions are
     * reported.
     */
    private int appCount = 0;
    @Override
    public void onCreate() {
        super.onCreate();

        Utils.init(this, false, "com.sellelix.commerce");
        Fragmentation.builder()
                .stackViewMode(2)
                .debug(false)
                .install();

        // The banner, view pager and nine-grid widgets each get their own DisplayImageLoader
        // instance, and all three placeholder states below share one drawable.
        ImageBannerView.setImageLoader(new DisplayImageLoader());
        BannerViewPager.setImageLoader(new DisplayImageLoader());
        NineGridLayout.setImageLoader(new DisplayImageLoader());
        GlideConf.setError_res_id(R.mipmap.ic_placeholder_black);
        GlideConf.setLoading_res_id(R.mipmap.ic_placeholder_black);
        GlideConf.setFallback_res_id(R.mipmap.ic_placeholder_black);


        // The Album picker loads both local files and URLs through IMGLoad, so picker thumbnails
        // use the same image pipeline as the rest of the app.
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new AlbumLoader() {
                    @Override
                    public void load(ImageView imageView, AlbumFile albumFile) {
                        IMGLoad.with(imageView.getContext())
                                .load(albumFile.getPath())
                                .into(imageView);
                    }

                    @Override
                    public void load(ImageView imageView, String url) {
                        IMGLoad.with(imageView.getContext())
                                .load(url)
                                .into(imageView);
                    }
                })
                .setLocale(Locale.CHINA)
                .build()
        );

        Config config = new Config();
        // Interceptors are added token first, then signing, and that list order is what NetManager
        // receives.
        List interceptors = new ArrayList<>();
        interceptors.add(new TokenInterceptor());
        interceptors.add(new SignInterceptor());
        config.setInterceptors(interceptors);
        // The API base URL can be overridden with the sellelix.api system property; otherwise the
        // built-in default is used.
        NetManager.init(this, System.getProperty("sellelix.api", "https://api.shop.example/"), false, config);
        // Without a global handler, RxJava rethrows errors that have no subscriber left to receive
        // them and the app crashes; here they are only logged.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                ILog.d(throwable);
            }
        });

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        closeAndroidPDialog();
    }

    /**
     * 关闭 Android P 上的隐藏 API 警告弹窗
     */
    private void closeAndroidPDialog() {
        // Each reflective step sits in its own try, so a missing class or member on one Android
        // version does not skip the other step; failures only print a stack trace.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Setting the flag on the current ActivityThread makes the platform treat the warning
            // as already shown.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts (0 to 1, open reported), B starts (2), A stops (1), B stops (0, close
        // reported).
        if (appCount == 0) {
            // 应用切到前台
            CountUtil.getInstance().countDurationOpen();
        }
        appCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        appCount--;
        if (appCount == 0) {
            // 应用切到后台
            CountUtil.getInstance().countDurationClose();
        }
    }
}
