/*
 * Prepares the Alibaba Cloud OSS helper for uploads. It fetches a token map from the server on the
 * IO scheduler and emits false when the response carries no data. Otherwise it sets the bucket and
 * endpoint and emits whatever the helper's initOSS produces, delivered on the main thread.
 */
package com.sellelix.util;

import com.sellelix.base.BaseApplication;
import com.sellelix.net.API;
import com.sellelix.net.Result;

import ink.itwo.alioss.AliOSSHelper;
import ink.itwo.net.NetManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OSSUtil {

    @SuppressWarnings("unchecked")
    public static Observable<Boolean> initOSS() {
        return NetManager.http().create(API.class)
                .ossGetToken()
                .subscribeOn(Schedulers.io())
                .flatMap((Function<Result<Map<String, String>>, ObservableSource<Boolean>>) stringMapBaseResult -> {

                    Map<String, String> tokenMap = stringMapBaseResult.getData();

                    if (tokenMap == null) {
                        return Observable.just(false);
                    }

                    // The endpoint comes from the sellelix.oss system property when it is set, and
                    // otherwise from the Shanghai default.
                    return AliOSSHelper.getInstance()
                            .setBucketName("example-bucket")
                            .setEndpoint(System.getProperty("sellelix.oss", "https://oss-cn-shanghai.aliyuncs.com/"))
                            .initOSS(BaseApplication.getContext(), tokenMap);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
