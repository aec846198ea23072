/*
 * Turns the OSS SDK's upload callbacks into the subclass's richer ones: success also gets the
 * object's public URL built from the helper's endpoint, and progress also gets a percentage.
 * Failures reach only the log, under the tag AliOSS.
 */
package ink.itwo.alioss;

import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.lang.reflect.Field;

/**
 * Callback of one upload: adds the address of the uploaded file to the success and the
 * percentage to the progress; a failure is logged.
 */
public abstract class AliOSSCallBack implements OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
        OSSProgressCallback<PutObjectRequest> {

    public abstract void onSuccess(String fileUrl, PutObjectRequest request, PutObjectResult result);

    public abstract void onProgress(PutObjectRequest request, long currentSize, long totalSize, double pct);

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        onSuccess(fileUrl(request), request, result);
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // 100d forces floating-point division: 512 of 2048 bytes gives 25.0; a total of 0 or less
        // gives 0 instead of dividing by zero.
        onProgress(request, currentSize, totalSize, totalSize <= 0 ? 0 : 100d * currentSize / totalSize);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // Either exception may be null, and each non-null one gets its own log line.
        if (clientException != null) {
            Log.w("AliOSS", "upload of " + request.getObjectKey() + " failed", clientException);
        }
        if (serviceException != null) {
            Log.w("AliOSS", "upload of " + request.getObjectKey() + " refused: " + serviceException.getErrorCode()
                    + " " + serviceException.getRawMessage());
        }
    }

    /**
     * The object's address on the endpoint the helper uploads to: bucket.host/key, or host/bucket/key
     * for an IP address.
     */
    private static String fileUrl(PutObjectRequest request) {
        String endpoint = "";
        try {
            // The endpoint is read through reflection from the private field of the AliOSSHelper
            // singleton; if that fails, it stays the empty string.
            Field field = AliOSSHelper.class.getDeclaredField("endpoint");
            field.setAccessible(true);
            endpoint = String.valueOf(field.get(AliOSSHelper.getInstance()));
        } catch (ReflectiveOperationException e) {
            Log.w("AliOSS", e);
        }
        // An endpoint without a scheme is treated as https.
        Uri uri = Uri.parse(endpoint.contains("://") ? endpoint : "https://" + endpoint);
        String host = uri.getHost() == null ? "" : uri.getHost();
        boolean ip = host.matches("[0-9.]+") || "localhost".equals(host);
        String authority = uri.getEncodedAuthority();
        return uri.getScheme() + "://" + (ip ? authority + "/" + request.getBucketName()
                : request.getBucketName() + "." + authority) + "/" + request.getObjectKey();
    }
}
