package com.sellelix.net;

import android.text.TextUtils;

import com.sellelix.util.UserCache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the cached token current: when a response of a logged-in request carries a new
 * "authorization" token, it replaces the cached one. SignInterceptor, which runs after this one,
 * attaches the token to the request.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String token = response.header("authorization");
        if (!TextUtils.isEmpty(token) && UserCache.isLogin() && !token.equals(UserCache.getToken())) {
            UserCache.refreshToken(token);
        }
        return response;
    }
}
