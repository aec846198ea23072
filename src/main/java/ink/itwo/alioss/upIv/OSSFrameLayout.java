/*
 * A FrameLayout that uploads one file through AliOSSHelper and shows the upload's state on itself.
 * It draws the percentage as text while progress is between 1 and 99, plus an optional delete icon
 * in the top-right corner. upLoad stores the returned task in request and reposts each OSS
 * callback to the UI thread, where it updates progress and forwards to the OSSImageViewListener. A
 * tap on the icon calls the listener's clear and cancels the task; detaching from the window also
 * cancels it. rxUpLoad wraps upLoad in an Observable by installing its own listener.
 */
package ink.itwo.alioss.upIv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.CallSuper;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import ink.itwo.alioss.AliOSSCallBack;
import ink.itwo.alioss.AliOSSHelper;
import ink.itwo.alioss.R;
import ink.itwo.common.util.ILog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class OSSFrameLayout extends FrameLayout implements View.OnTouchListener {

    /**
     * Task of the latest upLoad. It is null before any upload, or when AliOSSHelper had no client;
     * isCompleted then reports true and isCanceled reports false.
     */
    protected OSSAsyncTask request;
    protected Bitmap delBitmap;
    protected Paint maskPaint;
    /**
     * Cached in onSizeChanged for drawing and hit testing; both stay 0 until the first layout.
     */
    protected int width, height;
    /**
     * Percentage from 0 to 100; onDraw shows text only for values 1 to 99.
     */
    protected int progress;
    /**
     * Stays false for views built in code without attributes; from XML, the delEnable attribute
     * defaults to true.
     */
    protected boolean isDelEnable = false;
    /**
     * Edge length of the square icon in pixels. From XML it is read with getDimensionPixelSize, so
     * screen density applies; the code default of 32 is raw pixels.
     */
    protected int delWidth = 32;
    /**
     * Position of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    protected float touchX, touchY;

    protected OSSImageViewListener ossImageViewListener;

    public OSSFrameLayout(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public OSSFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public OSSFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public OSSFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OSSFrameLayout, defStyleAttr, 0);
            if (ta != null) {
                delWidth = ta.getDimensionPixelSize(R.styleable.OSSFrameLayout_delIconWidth, 32);
                isDelEnable = ta.getBoolean(R.styleable.OSSFrameLayout_delEnable, true);
                ta.recycle();
            }

        }
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
        // The icon is decoded here, or by a later setDelEnable(true) on a view created with it
        // disabled.
        if (isDelEnable)
            delBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_del);

        if (delBitmap != null) {
            // Replaces the decoded resource with a delWidth by delWidth copy, so the icon is
            // square whatever the drawable's shape: 32 by 32 by default.
            delBitmap = resizeImage(delBitmap, delWidth, delWidth);
        }
        // The view listens to its own touches to detect taps on the delete icon.
        setOnTouchListener(this);
        // A FrameLayout without a background skips onDraw, which draws the label and the icon.
        setWillNotDraw(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels a running upload and resets progress to 0 when the view leaves the window.
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress 0 (idle or cancelled) and 100 (done) draw no text. Otherwise the 24 px white
        // label sits with its baseline at the vertical centre, starting 20 px left of the
        // horizontal centre.
        if (progress > 0 && progress <= 99) {
            maskPaint.setColor(Color.WHITE);
            maskPaint.setTextSize(24);

            if (progress < 100 && progress > 0)
                canvas.drawText(String.valueOf(progress) + "%", width / 2 - 20, height / 2, maskPaint);

        } else {
            // Drawing transparent with the default SRC_OVER mode leaves the pixels unchanged, so
            // this branch draws nothing visible.
            maskPaint.setColor(Color.TRANSPARENT);
            canvas.drawColor(Color.TRANSPARENT);
        }

        if (isDelEnable && delBitmap != null) {
            maskPaint.setColor(Color.BLACK);
            // Places the icon 10 px from the top and right edges; for example, width 300 and a 32
            // px icon put it at x 258 to 290 and y 10 to 42.
            canvas.drawBitmap(delBitmap, width - delBitmap.getWidth() - 10, 10, maskPaint);
        }
    }


    @CallSuper
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            touchX = event.getX();
            touchY = event.getY();
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            float newTouchX = event.getX();
            float newTouchY = event.getY();

            // A move of more than 5 px on either axis between down and up counts as a drag and is
            // ignored.
            if (Math.abs(touchX - newTouchX) > 5 || Math.abs(touchY - newTouchY) > 5) {
                return false;
            }

            //删除按钮
            if (isDelEnable && delBitmap != null && newTouchX <= width && newTouchX >= width - delBitmap.getWidth() - 20
                    && newTouchY >= 0 && newTouchY < delBitmap.getWidth() + 20) {
                // The hit area extends the drawn icon by 10 px on every side except the right:
                // with width 300 and a 32 px icon, taps at x 248 to 300 and y below 52 count.
                // Without a listener, the tap is not consumed and nothing is cleared or cancelled.
                if (ossImageViewListener != null) {
                    ossImageViewListener.clear();
                    cancel();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Enabling decodes and scales the icon only if it was never loaded. Disabling keeps the bitmap
     * but stops drawing it and stops treating taps there as delete.
     */
    public OSSFrameLayout setDelEnable(boolean delEnable) {
        isDelEnable = delEnable;
        if (isDelEnable && delBitmap == null)
            delBitmap = resizeImage(BitmapFactory.decodeResource(getResources(), R.drawable.ic_del), delWidth, delWidth);
        invalidate();
        return this;
    }

    public OSSFrameLayout setProgress(final @IntRange(from = 0, to = 100) int progress) {
        this.progress = progress;
        invalidate();
        return this;
    }


    /**
     * 缩放图片
     */
    protected Bitmap resizeImage(Bitmap bitmap, int w, int h) {
        if (bitmap == null)
            return null;

        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    public OSSFrameLayout setOSSImageViewListener(OSSImageViewListener ossImageViewListener) {
        this.ossImageViewListener = ossImageViewListener;
        return this;
    }

    public boolean isCompleted() {
        return request == null || request.isCompleted();
    }

    public void waitUntilFinished() {
        if (request != null)
            request.waitUntilFinished();
    }

    public boolean isCanceled() {
        return request != null && request.isCanceled();
    }

    /**
     * Resets progress to 0 even when no upload exists, which hides the label.
     */
    public void cancel() {
        if (request != null)
            request.cancel();

        setProgress(0);
    }

    /**
     * objectPath is passed as AliOSSHelper's catalog, so the key becomes
     * objectPath/<yyyy>/<MM>/<dd>/<uuid>.<ext>. A new call overwrites request without cancelling
     * the previous task.
     */
    public void upLoad(final String filePath, String objectPath) {
        request = AliOSSHelper
                .getInstance()
                .request(objectPath, filePath, new AliOSSCallBack() {
                    @Override
                    public void onSuccess(final String fileUrl, PutObjectRequest request, PutObjectResult result) {
                        ILog.d("AliOSS", fileUrl);
                        // View.post runs the listener call on the UI thread.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (ossImageViewListener != null)
                                    ossImageViewListener.onSuccess(fileUrl);
                            }
                        });
                    }

                    @Override
                    public void onProgress(final PutObjectRequest request, long currentSize, long totalSize, final double pct) {
                        ILog.d("AliOSS", String.valueOf(pct));
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (ossImageViewListener != null)
                                    ossImageViewListener.onProgress(pct);
                                // The cast truncates, so 99.6 shows as 99%; only a full 100 hides
                                // the label.
                                setProgress((int) pct);
                            }
                        });
                    }

                    @Override
                    public void onFailure(final PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {

                        // The two checks are independent, so the listener is called twice if both
                        // exceptions are present. Each call is posted to the main thread, as for
                        // success and progress.
                        if (clientException != null) {
                            clientException.printStackTrace();

                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (ossImageViewListener != null)
                                        ossImageViewListener.onFailure(request, clientException);
                                }
                            });
                        }

                        if (serviceException != null) {
                            ILog.d("AliOSS", serviceException.getErrorCode());
                            ILog.d("AliOSS", serviceException.getRequestId());
                            ILog.d("AliOSS", serviceException.getHostId());
                            ILog.d("AliOSS", serviceException.getRawMessage());

                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (ossImageViewListener != null)
                                        ossImageViewListener.onFailure(request, serviceException);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Nothing runs until subscription, which then replaces any listener set earlier, so that
     * listener stops receiving callbacks. Progress still updates the label through upLoad but is
     * not emitted. If AliOSSHelper has no client, request stays null and the Observable emits
     * nothing.
     */
    public Observable<String> rxUpLoad(final String filePath, final String objectPath) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                setOSSImageViewListener(new OSSImageViewListener.SimpleOSSImageListener() {
                    @Override
                    public void onSuccess(String finalUrl) {
                        emitter.onNext(finalUrl);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, Exception e) {
                        emitter.onError(e);
                        emitter.onComplete();
                    }
                });
                upLoad(filePath, objectPath);
            }
        });
    }
}
