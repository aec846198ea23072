/*
 * Checks ResultTransformer.handleResult on parsed reply envelopes, with no network involved. A
 * zero errno with data passes through unchanged. A page envelope with null data becomes a
 * BaseException with code 0, and errno 401 becomes one carrying 401 and the msg text. Each case
 * parses JSON with Gson and feeds it through Observable.just.
 */
package com.sellelix.net;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sellelix.bean.User;
import com.sellelix.bean.VersionBean;

import ink.itwo.net.exception.BaseException;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reply envelope turned into an error. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {

    /**
     * Each call passes an anonymous TypeToken subclass, which keeps the generic argument, so Gson
     * builds Result<VersionBean> instead of plain maps.
     */
    private static <T> T parse(String json, TypeToken<T> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @Test
    public void successfulEnvelopePassesThrough() {
        Result<VersionBean> ok = parse("{\"errno\":0,\"msg\":\"\",\"data\":{\"version\":\"2.2\"}}", new TypeToken<Result<VersionBean>>() { });
        TestObserver<Result<VersionBean>> t = Observable.just(ok).compose(ResultTransformer.<Result<VersionBean>>handleResult()).test();
        t.assertValue(ok);
        // Confirms the nested data object was parsed as well, not just passed through.
        assertEquals("2.2", t.values().get(0).getData().getVersion());
    }

    @Test
    public void emptyPageWithoutPageObjectIsAnError() {
        PageResult<User> page = parse("{\"errno\":0,\"msg\":null,\"data\":null}", new TypeToken<PageResult<User>>() { });
        TestObserver<PageResult<User>> t = Observable.just(page).compose(ResultTransformer.<PageResult<User>>handleResult()).test();
        // errno is 0 here, yet the null data alone raises the error, and the code carried is that
        // 0.
        t.assertError(e -> e instanceof BaseException && ((BaseException) e).getRetCode() == 0);
    }

    @Test
    public void errno401BecomesABaseExceptionWithThatCode() {
        Result<User> denied = parse("{\"errno\":401,\"msg\":\"请先登录\",\"data\":null}", new TypeToken<Result<User>>() { });
        Observable.just(denied).compose(ResultTransformer.<Result<User>>handleResult()).test()
                .assertError(e -> e instanceof BaseException && ((BaseException) e).getRetCode() == 401 && "请先登录".equals(e.getMessage()));
    }
}
