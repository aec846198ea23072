/*
 * Supplies one audio URL per day. The first request of a day fetches it from the server for the
 * current user and caches it, and later requests that day reuse the cached value.
 */
package com.sellelix.util;

import com.google.gson.reflect.TypeToken;
import com.sellelix.net.API;
import com.sellelix.net.Result;

import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.DateUtil;
import ink.itwo.net.NetManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AudioCache {

    public static final String KEY_AUDIO = "KEY_AUDIO_0508";

    public static Observable<String> getAudioUrl() {
        // The key is whatever DateUtil.format() returns for the current moment, so the first
        // request on a new day misses the cache.
        String today = DateUtil.format();
        Map<String, String> cacheMap = CacheUtil.getObject(KEY_AUDIO, new TypeToken<Map<String, String>>() {
        }.getType());
        if (cacheMap == null || cacheMap.get(today) == null) {
            return NetManager.http().create(API.class).audioURL(UserCache.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap((Function<Result<String>, ObservableSource<String>>) stringResult -> {
                        String url = stringResult.getData();
                        Map<String, String> params = new HashMap<>();
                        params.put(today, url);
                        // Replaces the whole cached map, so it holds only the latest day's entry
                        // rather than growing.
                        CacheUtil.put(KEY_AUDIO, params);
                        return Observable.just(url);
                    });
        } else {
            // The cached branch emits at once on the subscribing thread, while the network branch
            // delivers on the main thread.
            return Observable.just(cacheMap.get(today));
        }
    }
}
