/*
 * Uploads local files to an Alibaba Cloud OSS bucket through one shared instance. One of the
 * initOSS variants must run first. Each turns temporary federation credentials into an OSSClient,
 * using the endpoint set beforehand, and stores it in the shared oss field; the credentials come
 * either from a map or from a POST to a URL. The upload methods then build an object key from a
 * catalog, the current date and a random UUID with the file's extension, and pass a
 * PutObjectRequest to oss.asyncPutObject. request reports through the caller's AliOSSCallBack,
 * while rxRequest and rxRequestCallback turn the same callbacks into Observable events.
 */
package ink.itwo.alioss;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class AliOSSHelper {
    /**
     * Created lazily by getInstance; volatile so the double-checked locking there never hands
     * another thread a partly built object.
     */
    private static volatile AliOSSHelper singleton;

    /**
     * Read only when an initOSS call builds the client, so changing it afterwards does not affect
     * a client already built.
     */
    private String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
    /**
     * Read on every upload, so a change applies to the next request without another initOSS call.
     */
    private String bucketName = "aliossBucketName";

    /**
     * Null until an initOSS call succeeds, and each later success replaces it. It is volatile
     * because the URL variant assigns it on OkHttp's callback thread while uploads read it from
     * other threads.
     */
    private volatile OSS oss;

    private AliOSSHelper() {
    }

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two
     * threads that both passed the outer test from creating two instances.
     */
    public static AliOSSHelper getInstance() {
        if (singleton == null) {
            synchronized (AliOSSHelper.class) {
                if (singleton == null) {
                    singleton = new AliOSSHelper();
                }
            }
        }
        return singleton;
    }

    /**
     * Returns this so it can be chained with setBucketName; it must be called before initOSS to
     * take effect.
     */
    public AliOSSHelper setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public AliOSSHelper setBucketName(String bucketName) {
        this.bucketName = bucketName;
        return this;
    }

    /**
     * Nothing runs until the returned Observable is subscribed. The map keys are the capitalised
     * names AccessKeyId, AccessKeySecret, SecurityToken and Expiration, and a missing key is
     * passed on as null. On success the new client is stored in oss and true is emitted.
     */
    public Observable<Boolean> initOSS(final Context context, final Map<String, String> tokenMap) {
        return Observable
                .create(new ObservableOnSubscribe<OSSCredentialProvider>() {
                    @Override
                    public void subscribe(ObservableEmitter<OSSCredentialProvider> emitter) throws Exception {
                        try {
                            // With a null map the source returns without emitting, so the
                            // Observable neither emits nor terminates and the existing client is
                            // left unchanged.
                            if (tokenMap == null)
                                return;

                            String AccessKeyId = tokenMap.get("AccessKeyId");
                            String AccessKeySecret = tokenMap.get("AccessKeySecret");
                            String SecurityToken = tokenMap.get("SecurityToken");
                            String Expiration = tokenMap.get("Expiration");

                            OSSFederationToken token = new OSSFederationToken(
                                    AccessKeyId,
                                    AccessKeySecret,
                                    SecurityToken,
                                    Expiration);

                            // The provider always returns this one fixed token, so new credentials
                            // only arrive through another initOSS call.
                            OSSFederationCredentialProvider provider = new OSSFederationCredentialProvider() {
                                @Override
                                public OSSFederationToken getFederationToken() {
                                    return token;
                                }
                            };

                            emitter.onNext(provider);
                            emitter.onComplete();
                        } catch (Exception e) {
                            // RxJava's create emitter ignores onComplete once onError has
                            // terminated it, so subscribers see only the error.
                            emitter.onError(e);
                            emitter.onComplete();
                            e.printStackTrace();
                        }
                    }
                })
                .flatMap(new Function<OSSCredentialProvider, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(OSSCredentialProvider ossCredentialProvider) throws Exception {
                        // Sets 15-second connection and socket timeouts, at most 5 concurrent
                        // requests and 2 retries after a failure; the URL variant builds its
                        // client with the same settings.
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000);
                        conf.setSocketTimeout(15 * 1000);
                        conf.setMaxConcurrentRequest(5);
                        conf.setMaxErrorRetry(2);
                        // Side effect on the shared field: every upload issued after this line
                        // uses the new client.
                        oss = new OSSClient(context, endpoint, ossCredentialProvider, conf);
                        return Observable.just(true);
                    }
                });
    }

    /**
     * Returns at once and gives the caller no signal when the client is ready or the fetch has
     * failed. Uploads made before the response arrives still see oss as null, or as the previous
     * client.
     */
    public void initOSS(final Context context, final String ossTokenUrl) {
        Observable.create(
                new ObservableOnSubscribe<OSSCredentialProvider>() {
                    @Override
                    public void subscribe(final ObservableEmitter<OSSCredentialProvider> emitter) throws Exception {

                        OkHttpClient mOkHttpClient = new OkHttpClient();
                        //创建一个Request
                        FormBody body = new FormBody.Builder()
                                .build();

                        // An empty form is POSTed. The response body is parsed as JSON of the form
                        // {"data":{"accessKeyId":…,"accessKeySecret":…,"securityToken":…,"expiration":…}},
                        // with lower-camel-case keys, unlike the map variant.
                        Request request = new Request.Builder()
                                .url(ossTokenUrl)
                                .post(body)
                                .build();

                        Call call = mOkHttpClient.newCall(request);
                        // enqueue runs the call on OkHttp's threads, so these callbacks, and the
                        // observer's onNext that builds the client, run there and not on the
                        // caller's thread.
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                emitter.onError(e);
                                emitter.onComplete();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // A response without a body emits nothing and leaves the client
                                // unchanged. The HTTP status is not examined, so any body goes
                                // through the JSON parsing.
                                if (response.body() != null) {
                                    String result = response.body().string();
                                    try {
                                        final JSONObject json = new JSONObject(result);
                                        // org.json's getJSONObject throws JSONException when
                                        // "data" is absent or not an object, and getString throws
                                        // the same way for a missing key; both land in the catch
                                        // and become onError.
                                        JSONObject data = json.getJSONObject("data");
                                        if (data == null) {
                                            return;
                                        }

                                        String AccessKeyId = data.getString("accessKeyId");
                                        String AccessKeySecret = data.getString("accessKeySecret");
                                        String SecurityToken = data.getString("securityToken");
                                        String Expiration = data.getString("expiration");

                                        final OSSFederationToken token = new OSSFederationToken(
                                                AccessKeyId,
                                                AccessKeySecret,
                                                SecurityToken,
                                                Expiration);

                                        OSSFederationCredentialProvider provider = new OSSFederationCredentialProvider() {
                                            @Override
                                            public OSSFederationToken getFederationToken() {
                                                return token;
                                            }
                                        };
                                        emitter.onNext(provider);
                                        emitter.onComplete();
                                    } catch (Exception e) {
                                        emitter.onError(e);
                                        emitter.onComplete();
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                })
                .subscribe(new Observer<OSSCredentialProvider>() {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(OSSCredentialProvider ossCredentialProvider) {
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
                        oss = new OSSClient(context, endpoint, ossCredentialProvider, conf);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is neither logged nor passed on, and oss keeps its previous
                        // value.
                        Log.d("", "");
                    }

                    @Override
                    public void onComplete() {
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                    }
                });
    }

    /**
     * Same upload without server callback parameters.
     */
    public OSSAsyncTask<PutObjectResult> request(final String catalog, final String filePath, final AliOSSCallBack back) {
        return request(catalog, filePath, null, back);
    }

    /**
     * Shows a toast and returns null when no client has been built; otherwise it returns the task
     * from asyncPutObject, which the caller can cancel or wait on. back is registered both as the
     * progress callback and as the completion callback, so AliOSSCallBack must serve as both
     * types.
     */
    public OSSAsyncTask<PutObjectResult> request(final String catalog, final String filePath, final Map<String, String> callbackParam, final AliOSSCallBack back) {
        if (oss == null) {
            IToast.show("上传图片地址未注册,请确认");
            return null;
        }

        // Takes everything after the last '.' as the extension. For example,
        // "/sdcard/DCIM/photo.jpg" gives "jpg", and with catalog "avatar" the key becomes
        // "avatar/<yyyy>/<MM>/<dd>/<uuid>.jpg". For a path with no dot, lastIndexOf returns -1, so
        // the whole path is appended after the UUID's dot.
        String fileName = filePath.substring(filePath.lastIndexOf('.') + 1, filePath.length());
        StringBuilder objectPath = new StringBuilder(catalog + "/");
        // The date part uses the device's default time zone. The random UUID makes each key
        // distinct, so uploading the same file twice creates two objects.
        objectPath
                .append(new SimpleDateFormat("yyyy/MM/dd").format(new Date()) + "/")
                .append(UUID.randomUUID().toString() + "." + fileName);

        PutObjectRequest request = new PutObjectRequest(bucketName, objectPath.toString(), filePath);

        // Callback parameters are set only when given; with null, the request carries none.
        if (callbackParam != null) {
            request.setCallbackParam(callbackParam);
        }

        request.setProgressCallback(back);
        return oss.asyncPutObject(request, back);
    }

    /**
     * Delegates with no callback parameters.
     */
    public Observable<Object> rxRequest(final String catalog, final String filePath) {
        return rxRequest(catalog, filePath, null);
    }

    /**
     * Nothing runs until subscription. The Observable carries mixed item types: the OSSAsyncTask
     * returned by asyncPutObject, Double progress percentages and, on success, the file URL and
     * then the server callback body, after which it completes. Subscribers must therefore test the
     * type of each item.
     */
    public Observable<Object> rxRequest(final String catalog, final String filePath, final Map<String, String> callbackParam) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                String fileName = filePath.substring(filePath.lastIndexOf('.') + 1, filePath.length());
                StringBuilder objectPath = new StringBuilder(catalog + "/");
                objectPath
                        .append(new SimpleDateFormat("yyyy/MM/dd").format(new Date()) + "/")
                        .append(UUID.randomUUID().toString() + "." + fileName);

                PutObjectRequest request = new PutObjectRequest(bucketName, objectPath.toString(), filePath);

                if (callbackParam != null) {
                    request.setCallbackParam(callbackParam);
                }

                AliOSSCallBack callBack = new AliOSSCallBack() {
                    @Override
                    public void onSuccess(String fileUrl, PutObjectRequest request, PutObjectResult result) {
                        String serverCallbackReturnBody = result.getServerCallbackReturnBody();

                        emitter.onNext(fileUrl);
                        emitter.onNext(serverCallbackReturnBody);
                        emitter.onComplete();
                        ILog.d("");
                        ILog.d("");
                        ILog.d("");
                        ILog.d("");
                    }

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize, double pct) {
                        // Each progress report is emitted as a Double, interleaved with the other
                        // item types.
                        emitter.onNext(pct);
                        ILog.d("oss up " + " currentSize : " + currentSize + " totalSize : " + totalSize + " pct : " + pct);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        super.onFailure(request, clientException, serviceException);
                        // When both exceptions are present, the client-side one is chosen.
                        emitter.onError(clientException == null ? serviceException : clientException);
                        emitter.onComplete();
                    }
                };
                request.setProgressCallback(callBack);
                // The task is emitted as an item so that a subscriber can cancel or wait on the
                // upload.
                emitter.onNext(oss.asyncPutObject(request, callBack));
            }
        });
    }

    /**
     * 上传到阿里云oss
     *
     * @param catalog       //文件上传到哪个文件夹
     * @param filePath      //文件地址
     * @param callbackParam //用于业务数据返回到app Server
     */
    public Observable<String> rxRequestCallback(final String catalog, final String filePath, final Map<String, String> callbackParam) {
        // Builds the same key and request as rxRequest, but emits only the server callback return
        // body as a single String and then completes; progress is logged, not emitted.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                String fileName = filePath.substring(filePath.lastIndexOf('.') + 1, filePath.length());
                StringBuilder objectPath = new StringBuilder(catalog + "/");
                objectPath
                        .append(new SimpleDateFormat("yyyy/MM/dd").format(new Date()) + "/")
                        .append(UUID.randomUUID().toString() + "." + fileName);

                PutObjectRequest request = new PutObjectRequest(bucketName, objectPath.toString(), filePath);

                if (callbackParam != null) {
                    request.setCallbackParam(callbackParam);
                }

                AliOSSCallBack callBack = new AliOSSCallBack() {
                    @Override
                    public void onSuccess(String fileUrl, PutObjectRequest request, PutObjectResult result) {
                        String serverCallbackReturnBody = result.getServerCallbackReturnBody();
                        emitter.onNext(serverCallbackReturnBody);
                        emitter.onComplete();
                    }

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize, double pct) {
                        ILog.d("oss up " + " currentSize : " + currentSize + " totalSize : " + totalSize + " pct : " + pct);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        super.onFailure(request, clientException, serviceException);
                        emitter.onError(clientException == null ? serviceException : clientException);
                        emitter.onComplete();
                    }
                };
                request.setProgressCallback(callBack);
                // The returned task is neither kept nor emitted, so the Observable's only outputs
                // are the body and the terminal events.
                oss.asyncPutObject(request, callBack);
            }
        });
    }
}
