package ink.itwo.alioss.upIv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Upload image view clipped to a circle (avatars).
 */
public class OSSCircleImageView extends OSSImageView {

    private final Path circle = new Path();

    public OSSCircleImageView(Context context) {
        super(context);
    }

    public OSSCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OSSCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        if (isDelEnable) {
            // The delete badge's square stays outside the clip, so the corner badge shows whole.
            circle.addRect(getWidth() - 10 - delWidth, 10, getWidth() - 10, 10 + delWidth, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
