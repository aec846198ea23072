/*
 * Loads the home screen data by zipping three results into one HomeBeanExt: two banner lists and,
 * for a logged-in user, the account. The combined object is kept in ext and put into onSkip under
 * "homeBean". Alongside that load, getInfo starts firstStar. For a logged-in user it calls
 * scoreGetScore and records the current DateUtil.format() value in CacheUtil. If that call
 * succeeded, it fetches scoreGetOpenNum and shows CheckSuccessDialog with the score figures from
 * the response.
 */
package com.sellelix.controller.main.vm;

import com.google.gson.JsonObject;
import com.sellelix.base.AbsVM;
import com.sellelix.bean.BannerBean;
import com.sellelix.bean.HomeBeanExt;
import com.sellelix.bean.User;
import com.sellelix.controller.check.CheckSuccessDialog;
import com.sellelix.controller.main.child.HomeFm2;
import com.sellelix.databinding.FmChildHome2Binding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.DateUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeViewModel2 extends AbsVM<HomeFm2, FmChildHome2Binding> {

    /**
     * Last combined home data; null until the first zipped load reaches onNext, then replaced on
     * each successful getInfo.
     */
    public HomeBeanExt ext;

    public HomeViewModel2(HomeFm2 view, FmChildHome2Binding bind) {
        super(view, bind);
    }

    @Override
    protected void getInfo() {
        // Both banner views are stopped before the new data is requested.
        bind.bannerViewTop.stop();
        bind.bannerView.stop();

        // zip emits only after each of the three sources has emitted, and fails as a whole if any
        // of them errors. When logged out, a new Result is emitted directly, so the zip still gets
        // a third item without a network call.
        Observable.zip(
                NetManager.http().create(API.class).banner(1, 2),
                NetManager.http().create(API.class).banner(4, 2),
                UserCache.isLogin() ? NetManager.http().create(API.class).userMyAccount() : Observable.just(new Result<User>()),
                new Function3<Result<List<BannerBean>>, Result<List<BannerBean>>, Result<User>, Result<HomeBeanExt>>() {

                    @Override
                    public Result<HomeBeanExt> apply(Result<List<BannerBean>> bannerRes, Result<List<BannerBean>> noticeRes, Result<User> userRes) throws Exception {
                        // This local ext shadows the field; the field is assigned only in onNext,
                        // after the combined result passes through NetTransformer.
                        HomeBeanExt ext = new HomeBeanExt();
                        ext.setBanners(bannerRes.getData());
                        Result<HomeBeanExt> result = new Result<>();
                        // The combined result carries errno 0 whatever errno values the three
                        // inputs had.
                        result.setErrno(0);
                        result.setData(ext);

                        ext.setNotices(noticeRes.getData());
                        ext.setUser(userRes.getData());

                        return result;
                    }
                }).compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<HomeBeanExt>>() {
                    @Override
                    public void onNext(Result<HomeBeanExt> result) {
                        ext = result.getData();
                        onSkip.put("homeBean", ext);
                    }
                });

        // The first-start check runs in parallel with the home load, not after it, and its
        // emissions are ignored.
        firstStar().subscribe();
    }

    /**
     * Cache key whose stored value is the DateUtil.format() string from the last time the score
     * check ran.
     */
    public static final String CACHE_KEY_FIRST_START = "cache_key_first_start_190918";

    /**
     * 首次启动
     */
    private Observable firstStar() {
        // Logged-out users skip the score check and the dialog entirely.
        if (!UserCache.isLogin()) {
            return Observable.just(1);
        }

        String string = CacheUtil.getString(CACHE_KEY_FIRST_START);

        // Comparing the stored string with the current DateUtil.format() output means that, once
        // the cache holds that value, later calls return early without any request.
        if (DateUtil.format().equals(string)) {
            return Observable.just(1);
        }

        return NetManager.http().create(API.class)
                .scoreGetScore(UserCache.getId(), 1)
                .flatMap(new Function<Result, ObservableSource<Result<JsonObject>>>() {
                    @Override
                    public ObservableSource<Result<JsonObject>> apply(Result result) throws Exception {
                        // The date is written before success is checked, so a failed scoreGetScore
                        // still suppresses further checks while the formatted date is unchanged.
                        CacheUtil.put(CACHE_KEY_FIRST_START, DateUtil.format());
                        if (result.isSuccess()) {
                            return NetManager.http().create(API.class).scoreGetOpenNum(UserCache.getId());
                        }
                        // empty completes without emitting, so the next flatMap never runs and no
                        // dialog is shown.
                        return Observable.empty();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result<JsonObject>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Result<JsonObject> result) throws Exception {
                        // A result without data ends the step quietly with a single item.
                        JsonObject data = result.getData();
                        if (data == null) {
                            return Observable.just(1);
                        }
                        // Reads open_app_score as a string parsed to int, and total_day and
                        // total_score from the nested list object. A missing key or a non-numeric
                        // value throws here and falls through to just(1) with no dialog.
                        try {
                            // The dialog's own observable is returned, so the chain continues with
                            // whatever the dialog emits.
                            return CheckSuccessDialog
                                    .newInstance(
                                            Integer.parseInt(data.get("open_app_score").getAsString()),
                                            data.getAsJsonObject("list").get("total_day").getAsInt(),
                                            data.getAsJsonObject("list").get("total_score").getAsInt()
                                    )
                                    .observe(
                                            getView().mActivity.getSupportFragmentManager(),
                                            "CheckSuccessDialog"
                                    );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return Observable.just(1);
                    }
                });
    }
}
