/*
 * init builds one OkHttp client and one Retrofit instance and passes the Retrofit instance to
 * HTTPManager.
 */
package ink.itwo.net;

import android.content.Context;
import android.util.Log;

import ink.itwo.net.http.Config;
import ink.itwo.net.http.HTTPManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry of the network module: builds the shared Retrofit client once and hands it out.
 */
public class NetManager {

    /**
     * The interceptors of config run in list order; with debug each exchange is logged.
     */
    public static void init(Context context, String baseUrl, boolean debug, Config config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A null config adds no interceptors. Config interceptors are added as application
        // interceptors, which see each call once.
        if (config != null) {
            for (Interceptor interceptor : config.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
        }
        if (debug) {
            // As a network interceptor, the logger sees every request that reaches the network,
            // redirects included, and logs once the response has arrived.
            builder.addNetworkInterceptor(chain -> {
                Request request = chain.request();
                Response response = chain.proceed(request);
                Log.d("NetManager", request.method() + " " + request.url() + " -> " + response.code());
                return response;
            });
        }
        // Services built from this Retrofit parse bodies with Gson and may return RxJava 2 types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        HTTPManager.init(retrofit);
    }

    public static HTTPManager http() {
        return HTTPManager.getInstance();
    }
}
