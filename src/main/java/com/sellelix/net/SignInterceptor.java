/*
 * OkHttp interceptor that signs GET and POST requests. It collects the query or form parameters
 * plus action_time, the current Unix time in seconds, and sorts them by name. It then joins each
 * name with its value, appends the cached token (except on the paths in URL.exclude) and the
 * timestamp again. The result is URL-encoded, lowercased and MD5-hashed into a sign header. The
 * same action_time is added to the outgoing request, and the token is sent in an authorization
 * header under the same rule; other methods pass through unchanged.
 */
package com.sellelix.net;

import android.net.Uri;
import android.text.TextUtils;

import com.sellelix.util.UserCache;

import ink.itwo.common.util.ILog;
import ink.itwo.common.util.MD5Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        // Read once, so that the sign and the header agree even when the user logs out meanwhile.
        String token = UserCache.getToken();
        if("GET".equals(request.method())){
            // Seconds, not milliseconds; this one value is both signed and sent as the action_time
            // parameter.
            long action_time = System.currentTimeMillis() / 1000;
            HttpUrl httpUrl = request.url();
            Set<String> queryset = httpUrl.queryParameterNames();
            Map<String, Object> valuesMap = new HashMap<>();
            Iterator<String> iterator = queryset.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // queryParameter gives only the first value of a key, so a repeated query key is
                // signed with its first value.
                valuesMap.put(key, httpUrl.queryParameter(key));
            }
            valuesMap.put("action_time", action_time);

            List<String> oKeys = new ArrayList<>(queryset);
            oKeys.add("action_time");
            //所有参数
            //key排序
            Collections.sort(oKeys);

            StringBuilder origin = new StringBuilder();
            for (String key : oKeys) {
                // A query key with no value yields null and is left out of the string, though it
                // is still sent.
                if (valuesMap.get(key) == null) {
                    continue;
                }
                origin.append(key).append(valuesMap.get(key));
            }
            //检查
            String url = request.url().url().getPath();
            // getPath returns the path with its leading slash, which is why the exclude entries
            // carry one.
            if (!TextUtils.isEmpty(token) && !URL.exclude.contains(url)) {
                origin.append(token);
            }
            origin.append(action_time);
            String encode = Uri.encode(origin.toString());
            // Lowercasing affects hex escapes, such as %2F becoming %2f, as well as any letters in
            // values and the token.
            String lowerCase = encode.toLowerCase();
            String sign = MD5Util.MD5Encode(lowerCase);
            ILog.d("sign " + sign);

            Request.Builder builder = request.newBuilder();
            // addHeader appends rather than replaces, so a sign header already on the request
            // would be sent twice.
            builder.addHeader("sign", sign);
            if (!TextUtils.isEmpty(token) && !URL.exclude.contains(url)) {
                builder.addHeader("authorization", token);
            }

            HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();
            // Added after signing; the server gets the same timestamp that went into the hash.
            httpUrlBuilder.addQueryParameter("action_time", String.valueOf(action_time));
            HttpUrl httpUrl2 = httpUrlBuilder.build();
            Request build = builder.url(httpUrl2).build();
            return chain.proceed(build);
        } else if("POST".equals(request.method())) {
            // The form is copied into a new builder because the request is posted again with
            // action_time added.
            FormBody.Builder oldFormBodyBuilder = new FormBody.Builder();

            long action_time = System.currentTimeMillis() / 1000;
            StringBuilder origin = new StringBuilder();
            List<String> keys = null;
            Map<String, Object> valuesMap = new HashMap<>();
            if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;
                keys = new ArrayList<>(formBody.size());
                for (int i = 0; i < formBody.size(); i++) {
                    String key = formBody.name(i);
                    // A name repeated in the form appears twice in keys, but valuesMap keeps only
                    // its last value, so that value enters the string twice.
                    String value = formBody.value(i);
                    keys.add(key);
                    valuesMap.put(key, value);

                    oldFormBodyBuilder.add(key, value);
                }
            } else {
                // A POST body that is not a form is signed with action_time alone. Because of the
                // post call below, it is also replaced by a form holding only action_time.
                keys = new ArrayList<>();
            }

            //拼接其它参数
            keys.add("action_time");
            valuesMap.put("action_time", action_time);

            //所有参数
            //key排序
            Collections.sort(keys);

            for (String key : keys) {
                if (valuesMap.get(key) == null) {
                    continue;
                }
                origin.append(key).append(valuesMap.get(key));
            }
            //检查
            String url = request.url().url().getPath();
            if (!TextUtils.isEmpty(token) && !URL.exclude.contains(url)) {
                origin.append(token);
            }
            origin.append(action_time);
            // Unlike the GET branch, parentheses, which Uri.encode leaves as they are, are escaped
            // to %28 and %29 before lowercasing and hashing.
            String encode = Uri.encode(origin.toString()).replace("(","%28").replace(")","%29");
            String lowerCase = encode.toLowerCase();
            String sign = MD5Util.MD5Encode(lowerCase);
            ILog.d("sign " + sign);

            Request.Builder builder = request.newBuilder();
            builder.addHeader("sign", sign);
            if (!TextUtils.isEmpty(token) && !URL.exclude.contains(url)) {
                builder.addHeader("authorization", token);
            }

            // Added after signing so the posted timestamp matches the signed one.
            oldFormBodyBuilder.add("action_time", String.valueOf(action_time));

            builder.post(oldFormBodyBuilder.build());
            //！！！注意，这里面的builder已经是设置请求头参数的了
            return chain.proceed(builder.build());
        }else {
            return chain.proceed(request);
        }
    }
}
