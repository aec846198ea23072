/*
 * Implements ImageLoader by loading any source Glide accepts into the view through the generated
 * IMGLoad entry point, with GlideConf's default placeholder, error and fallback images.
 */
package ink.itwo.common.img;

import android.content.Context;
import android.widget.ImageView;

import ink.itwo.common.util.ImageLoader;

/**
 * ImageLoader backed by Glide.
 */
public class DisplayImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        IMGLoad.with(context).load(path).into(imageView);
    }
}
