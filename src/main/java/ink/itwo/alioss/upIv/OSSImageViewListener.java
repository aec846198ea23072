package ink.itwo.alioss.upIv;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Events of an upload view: the upload's success, failure and progress, and the tap on its
 * delete badge (clear).
 */
public interface OSSImageViewListener {

    void onSuccess(String finalUrl);

    void onFailure(PutObjectRequest request, Exception e);

    void onProgress(double pct);

    void clear();

    /**
     * Empty implementation to override selectively.
     */
    class SimpleOSSImageListener implements OSSImageViewListener {

        @Override
        public void onSuccess(String finalUrl) {
        }

        @Override
        public void onFailure(PutObjectRequest request, Exception e) {
        }

        @Override
        public void onProgress(double pct) {
        }

        @Override
        public void clear() {
        }
    }
}
