package ink.itwo.common.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads an image (URL, file path, resource id ...) into an ImageView.
 */
public interface ImageLoader {

    void displayImage(Context context, Object path, ImageView imageView);
}
