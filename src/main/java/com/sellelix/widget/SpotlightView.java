/*
 * Plays a two-stage effect: a translucent overlay with a circular hole that shrinks onto a fixed
 * point, then a round image that moves along a quadratic curve from that point while it turns and
 * shrinks. start(url) loads the image, resets the hole to the view width and enters
 * STATE_SPOTLIGHT. From then on, a posted runnable and onDraw keep rescheduling each other, and
 * each round shrinks the hole by 50 px. Once the radius falls below zero, the runnable switches to
 * STATE_IMAGE and starts a two-second animator whose value indexes points sampled from the curve.
 * The animator's end moves the state to STATE_SETTLING, which stops the rescheduling, and state
 * changes are reported through SpotlightViewListener.onState.
 */
package com.sellelix.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sellelix.R;
import com.sellelix.base.BaseApplication;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class SpotlightView extends View {
    /**
     * State values passed to the listener: start() moves to STATE_SPOTLIGHT, the runnable to
     * STATE_IMAGE, and the animator's end or cancel() to STATE_SETTLING.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_SPOTLIGHT = 1;
    public static final int STATE_IMAGE = 2;
    public static final int STATE_SETTLING = 3;
    private Paint paint;
    /**
     * radius is the pixel side of the image before it shrinks; clipRadius is the current hole
     * radius, reset to the view width by onSizeChanged and start() and lowered by the runnable.
     */
    private float width, height, radius, clipRadius;
    private PointF centerPoint;
    private int background;
    private PorterDuffXfermode porterDuffXfermode;
    private Path clipPath, bezierPath;

    private SpotlightViewListener listener;
    /**
     * Points along bezierPath about one unit of length apart; the animator's value is an index
     * into this list.
     */
    private List<PointF> curvePoints = new ArrayList<>();
    private Bitmap bitmap;
    private int state = STATE_IDLE;
    /**
     * One spotlight step: while clipRadius is zero or more, it drops by 50 px, then onDraw draws
     * the smaller hole and spotlightDraw posts this runnable again. Example: with width 1080, the
     * 22nd run takes it from 30 to -20, and the 23rd switches stage.
     */
    private Runnable spotlightRunnable = new Runnable() {
        @Override
        public void run() {
            if (clipRadius >= 0) {
                clipRadius -= 50;
            } else {
                state = STATE_IMAGE;
                if (listener != null) {
                    listener.onState(state);
                }
                // The reset clears the DST_OUT xfermode set in spotlightDraw, so the image is
                // painted normally instead of erasing pixels.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                valueAnimator.start();
            }
            invalidate();
        }
    };
    /**
     * pointIndex is kept in 0..size-1 by the update listener; imageScale is how many pixels the
     * image side loses by the end of the curve.
     */
    private int pointIndex, imageScale;
    private SoundPool soundPool;
    private ValueAnimator valueAnimator;
    public SpotlightView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public SpotlightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SpotlightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SpotlightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            removeCallbacks(spotlightRunnable);
            // Any exception here is caught and logged so the super call still runs.
            valueAnimator.cancel();
            // Released and nulled so that onAttachedToWindow builds a new pool on the next attach;
            // while it is null, the end listener plays no sound.
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only created when null, because init already made one for the first attach.
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        clipRadius = width;
    }

    private void init(Context context, AttributeSet attrs) {

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        clipPath = new Path();

        // The hole's center is also the curve's start, so the image begins where the spotlight
        // closed.
        centerPoint = new PointF(DeviceUtil.getDimensionPx(R.dimen.dp_100), DeviceUtil.getDimensionPx(R.dimen.dp_300));
        radius = DeviceUtil.getDimensionPx(R.dimen.dp_30);

        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        // The software layer lets the DST_OUT paint in spotlightDraw clear pixels of the overlay
        // this view just drew, leaving a see-through hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        background = getResources().getColor(R.color.black_40);

        bezierPath = new Path();
        bezierPath.moveTo(centerPoint.x, centerPoint.y);
        // The control point sits 300 px above the center, so the image arcs upward on its way to
        // the end point.
        bezierPath.quadTo(DeviceUtil.getWith() / 2, centerPoint.y - 300, DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_40), DeviceUtil.getDimensionPx(R.dimen.dp_320));

        imageScale = DeviceUtil.getDimensionPx(R.dimen.dp_25);

        PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(bezierPath, false);
        float[] pos = new float[2];

        // Takes one point for each whole unit below the path length, so a length of 900.4 gives
        // 901 points (i = 0..900).
        for (int i = 0; i < pathMeasure.getLength(); i++) {
            pathMeasure.getPosTan(i, pos, null);
            curvePoints.add(new PointF(pos[0], pos[1]));
        }

        soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);

        // The range ends at the point count, one past the last index, which the update listener
        // clamps.
        valueAnimator = ValueAnimator.ofInt(0, curvePoints.size());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pointIndex = (int) animation.getAnimatedValue();
                if (pointIndex < 0) {
                    pointIndex = 0;
                }
                // Example: with 901 points, the final value 901 becomes index 900, the last point.
                if (pointIndex >= curvePoints.size()) {
                    pointIndex = curvePoints.size() - 1;
                }
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {
                canceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also follows a cancel, so the flag keeps the sound for a natural
                // end while the state still becomes STATE_SETTLING in both cases.
                if (!canceled && soundPool != null) {
                    // The sample is loaded again on each end and played from the load-complete
                    // callback, because SoundPool can only play a sample after it has finished
                    // loading.
                    int sound = soundPool.load(BaseApplication.getContext(), R.raw.notify_goods_car, 1);
                    soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> soundPool.play(sound, 0.5f, 0.5f, 0, 0, 1f));
                }
                state = STATE_SETTLING;
                if (listener != null) {
                    listener.onState(state);
                }
            }
        });
        valueAnimator.setDuration(2000L);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        spotlightDraw(canvas);
        // Exceptions from imageDraw are caught and printed so they do not leave onDraw.
        try {
            imageDraw(canvas);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets STATE_SETTLING so spotlight() will not repost. The listener is not called here; it
     * hears STATE_SETTLING through the animator's end callback when the animator is running.
     */
    public void cancel() {
        removeCallbacks(spotlightRunnable);
        state = STATE_SETTLING;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public void start(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The image loads asynchronously and is cut to a circle; it is stored at radius by radius
        // only when ready, so the spotlight stage runs while it loads.
        IMGLoad.with(this)
                .asBitmap()
                .load(url)
                .optionalCircleCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmap = resizeImage(resource, (int) radius, (int) radius);
                    }
                });
        clipRadius = width;
        state = STATE_SPOTLIGHT;
        if (listener != null) {
            listener.onState(state);
        }
        spotlight();
    }

    private void spotlightDraw(Canvas canvas) {
        if (state != STATE_SPOTLIGHT) {
            return;
        }
        // Fills the view with the translucent color and then erases the circle of clipRadius with
        // DST_OUT, so whatever is behind the view shows through the hole.
        canvas.drawColor(background);
        canvas.save();
        clipPath.reset();
        clipPath.addCircle(centerPoint.x, centerPoint.y, clipRadius, Path.Direction.CW);
        paint.setXfermode(porterDuffXfermode);
        canvas.drawPath(clipPath, paint);
        canvas.restore();
        // Every spotlight frame reposts the runnable, and the runnable's invalidate brings the
        // next frame, so the stage continues until the state changes.
        spotlight();
    }

    private void imageDraw(Canvas canvas) {
        if (state != STATE_IMAGE) {
            return;
        }
        if (curvePoints != null && curvePoints.size() > pointIndex) {
            PointF pointF = curvePoints.get(pointIndex);
            canvas.save();
            // Rotation and size both follow pointIndex / size in integer math. Example: with 900
            // points, radius 90 and imageScale 75, index 450 rotates 180 degrees and draws a side
            // of 90 - 33750/900 = 90 - 37 = 53 px.
            canvas.rotate(pointIndex * 360 / curvePoints.size(), pointF.x, pointF.y);
            Bitmap bt = resizeImage(bitmap, (int) radius - imageScale * pointIndex / curvePoints.size(), (int) radius - imageScale * pointIndex / curvePoints.size());
            // The bitmap's top-left corner sits on the curve point, which is also the rotation
            // pivot.
            canvas.drawBitmap(bt, pointF.x, pointF.y, paint);
            canvas.restore();
            bt.recycle();
        }
    }

    private void spotlight() {
        // STATE_SETTLING ends the loop; removing any pending post first keeps at most one queued,
        // even though both start() and onDraw call this.
        if (state == STATE_SETTLING) {
            return;
        }
        removeCallbacks(spotlightRunnable);
        postDelayed(spotlightRunnable, 10L);
    }

    protected Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        // Returns null for a null source, such as before the image has loaded.
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    public void setListener(SpotlightViewListener listener) {
        this.listener = listener;
    }

    @FunctionalInterface
    public interface SpotlightViewListener {
        void onState(int state);
    }
}
