/*
 * Adds nothing to OSSImageView; its three constructors pass straight through, so it draws the full
 * rectangle with the same delete badge and touch handling.
 */
package ink.itwo.alioss.upIv;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rectangular upload image view.
 */
public class OSSRectImageView extends OSSImageView {

    public OSSRectImageView(Context context) {
        super(context);
    }

    public OSSRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OSSRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
