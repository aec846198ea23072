/*
 * Keeps the logged-in user as one cached object. get never returns null: it substitutes a fresh
 * User that is not stored. The token, id and login helpers all read through get, so being logged
 * in means only that a non-empty access token is cached.
 */
package com.sellelix.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sellelix.bean.User;

import ink.itwo.common.util.CacheUtil;

public class UserCache {

    public static final String KEY_USER_CACHE_190411 = "KEY_USER_CACHE_190411";

    public static User get() {
        User user = CacheUtil.getObject(KEY_USER_CACHE_190411, User.class);
        if (user == null) {
            user = new User();
        }
        return user;
    }

    public static void remove() {
        CacheUtil.remove(KEY_USER_CACHE_190411);
    }

    public static boolean put(User user) {
        return CacheUtil.put(KEY_USER_CACHE_190411, user);
    }

    public static String getToken() {
        return get() == null ? null : get().getAccess_token();
    }

    /**
     * With no cached user, this stores a new User holding just the token.
     */
    public static boolean refreshToken(String access_token) {
        User user = get();
        user.setAccess_token(access_token);
        return put(user);
    }

    public static int getId() {
        return get() == null ? 0 : get().getId();
    }

    @Nullable
    public static String getIdStr() {
        // Only positive ids become a string; 0 or a negative id gives null.
        return getId() > 0 ? String.valueOf(getId()) : null;
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }
}
