package com.sellelix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sellelix.AppHarness;
import com.sellelix.bean.User;
import com.sellelix.bean.VersionBean;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.welcome.WelcomeFm;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CacheUtil;
import ink.itwo.net.exception.BaseException;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reply envelope turned into an error, and the new login that a 401 starts. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest extends AppHarness {

    private static <T> T parse(String json, TypeToken<T> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @Test
    public void successfulEnvelopePassesThrough() {
        Result<VersionBean> ok = parse("{\"errno\":0,\"msg\":\"\",\"data\":{\"version\":\"2.2\"}}", new TypeToken<Result<VersionBean>>() { });
        TestObserver<Result<VersionBean>> t = Observable.just(ok).compose(ResultTransformer.<Result<VersionBean>>handleResult()).test();
        t.assertValue(ok);
        assertEquals("2.2", t.values().get(0).getData().getVersion());
    }

    @Test
    public void emptyPageWithoutPageObjectIsAnError() {
        PageResult<User> page = parse("{\"errno\":0,\"msg\":null,\"data\":null}", new TypeToken<PageResult<User>>() { });
        TestObserver<PageResult<User>> t = Observable.just(page).compose(ResultTransformer.<PageResult<User>>handleResult()).test();
        t.assertError(e -> e instanceof BaseException && ((BaseException) e).getRetCode() == 0);
    }

    @Test
    public void errno401EndsTheLoginAndOpensTheLoginScreen() {
        Result<User> denied = parse("{\"errno\":401,\"msg\":\"请先登录\",\"data\":null}", new TypeToken<Result<User>>() { });
        TestObserver<Result<User>> t = Observable.just(denied).compose(ResultTransformer.<Result<User>>handleResult()).test();
        t.assertError(e -> e instanceof BaseException && ((BaseException) e).getRetCode() == 401 && "请先登录".equals(e.getMessage()));

        CacheUtil.put(WelcomeFm.KEY_FIRST, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        User user = new User();
        user.setAccess_token("stale");
        UserCache.put(user);
        new ResultObserver<Result<User>>() {
            @Override
            public void onNext(Result<User> result) {
            }
        }.onError(t.errors().get(0));
        settle(500);
        assertFalse(UserCache.isLogin());
        assertTrue(activity.getTopFragment() instanceof AccountFm);
    }
}
