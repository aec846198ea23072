/*
 * The app's single host activity. On creation it sets the main layout, turns off swipe-back,
 * installs an Ijkplayer-backed media engine for Jzvd, routes the launch intent, and reports
 * retention for a logged-in user. Routing parses a deep-link URI into a SchemeExt carrying a goods
 * id and type. With an empty fragment stack the SchemeExt goes to the welcome fragment; otherwise
 * a usable link opens the goods page directly. Back presses on the main fragment go through
 * backStream, whose timeInterval subscriber exits only on a second press within two seconds. On
 * the home tab, when the pager is past its first page, back refreshes home instead.
 */
package com.sellelix.controller.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.sellelix.R;
import com.sellelix.base.BaseActivity;
import com.sellelix.bean.ext.SchemeExt;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.welcome.WelcomeFm;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.Constants;
import com.sellelix.util.UserCache;
import com.sellelix.util.VoiceUtil;
import com.sellelix.widget.JZMediaIjkplayer;

import ink.itwo.common.util.ILog;
import ink.itwo.net.NetManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.Timed;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.ISupportFragment;

public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSwipeBackEnable(false);
        // Jzvd takes the media interface statically, so every player created later uses this
        // engine, including those in fragments loaded by toNext just below.
        Jzvd.setMediaInterface(new JZMediaIjkplayer());
        toNext();
        // 留存数据采集
        countRetention();
    }

    /**
     * Sends the user id to the retention endpoint on the io scheduler and only logs the reply; it
     * is skipped when nobody is logged in.
     */
    private void countRetention() {
        if (!UserCache.isLogin()) {
            return;
        }
        NetManager.http().create(API.class)
                .countRetention(UserCache.getId())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        ILog.d("");
                        ILog.d("");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops any playback held by the VoiceUtil singleton before the activity is torn down.
        VoiceUtil.getInstance().stop();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * Reads goodsId and type from the intent's data URI; all the logging is diagnostic only, and
     * schemeExt stays null when the intent carries no URI.
     */
    private void toNext() {
        Intent intent = getIntent();
        String scheme = intent.getScheme();
        Uri data = intent.getData();

        SchemeExt schemeExt = null;
        if (data != null) {
            String path = data.toString();
            String scheme1 = data.getScheme();
            String host = data.getHost();
            int port = data.getPort();
            String queryString = data.getQuery();
            String typeParameter = data.getQueryParameter("type");
            String idParameter = data.getQueryParameter("goodsId");
            ILog.d("path : " + path);
            ILog.d("scheme : " + scheme);
            ILog.d("scheme1 : " + scheme1);
            ILog.d("host : " + host);
            ILog.d("port : " + port);
            ILog.d("queryString : " + queryString);
            ILog.d("typeParameter : " + typeParameter);
            ILog.d("idParameter : " + idParameter);
            schemeExt = new SchemeExt();

            // Because id is set before type, a bad type alone keeps the object. For example,
            // goodsId=12&type=x leaves id 12. A missing or non-numeric goodsId throws before
            // setId, so the id check in the catch drops schemeExt when it is 0.
            try {
                schemeExt.setId(Integer.parseInt(idParameter));
                schemeExt.setType(Integer.parseInt(typeParameter));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                if (schemeExt.getId() == 0) schemeExt = null;
            }
        }
        // An empty fragment stack makes the welcome fragment the root, and it receives the link,
        // which may be null. If fragments already exist, only a non-null link acts, by pushing the
        // goods page.
        if (getTopFragment() == null) {
            loadRootFragment(R.id.frame_layout,
                    WelcomeFm.newInstance(schemeExt));
        } else if (schemeExt != null) {
            mActivity.start(GoodsFm.newInstance(schemeExt.getId(), GoodsFm.type_oneself, Constants.goods_from_type_normal, -1));
        }
    }

    /**
     * Carries one item per back press on the main fragment. After the first such press it has
     * exactly one subscriber, so later presses go straight to onNext.
     */
    PublishSubject<Integer> backStream = PublishSubject.create();

    private Disposable mDisposable;

    /**
     * Double-press-to-exit applies only while MainFm is on top; any other top fragment gets normal
     * back handling.
     */
    @Override
    public void onBackPressedSupport() {
        ISupportFragment topFragment = getTopFragment();
        if (topFragment instanceof MainFm) {
            MainFm mainFm = (MainFm) topFragment;
            // Home tab with its pager away from page 0: back calls onRefresh on the home fragment
            // and consumes the press.
            if (mainFm.getLastIndex() == MainFm.index_home) {
                MainHomeFm homeFm = mainFm.findChildFragment(MainHomeFm.class);
                if (homeFm != null) {
                    if (homeFm.viewPager.getCurrentItem() != 0) {
                        homeFm.onRefresh();
                        return;
                    }
                }
            }
            // On the first press nothing is subscribed yet, so the code attaches the subscriber
            // and shows the toast without emitting. On each later press timeInterval measures time
            // since the previous emission; the first emission is measured from subscription.
            if (backStream.hasObservers()) {
                backStream.onNext(0);
            } else {
                backStream.timeInterval()
                        .subscribe(new Consumer<Timed<Integer>>() {
                            @Override
                            public void accept(Timed<Integer> integerTimed) throws Exception {
                                // Time is truncated to whole seconds. A press 1.9 s after the last
                                // gives 1 and exits, while a gap of 2.5 s gives 2, shows the toast
                                // again and restarts the count.
                                if (integerTimed.time(TimeUnit.SECONDS) < 2) {
                                    MainActivity.super.onBackPressedSupport();
                                } else {
                                    Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onBackPressedSupport();
        }
    }
}
