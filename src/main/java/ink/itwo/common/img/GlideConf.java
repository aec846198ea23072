package ink.itwo.common.img;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's Glide module (Glide generates IMGLoad, GlideRequests and GlideRequest from it); the placeholder,
 * error and fallback images set here become every request's defaults. Set them before the first load.
 */
@GlideModule(glideName = "IMGLoad")
public final class GlideConf extends AppGlideModule {

    private static int error_res_id;
    private static int loading_res_id;
    private static int fallback_res_id;

    public static void setError_res_id(int error_res_id) {
        GlideConf.error_res_id = error_res_id;
    }

    public static void setLoading_res_id(int loading_res_id) {
        GlideConf.loading_res_id = loading_res_id;
    }

    public static void setFallback_res_id(int fallback_res_id) {
        GlideConf.fallback_res_id = fallback_res_id;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(new RequestOptions()
                .placeholder(loading_res_id)
                .error(error_res_id)
                .fallback(fallback_res_id));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
