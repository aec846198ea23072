/*
 * Video player built on JzvdStd that uses its own layout and passes completion and progress to one
 * OnCompleteListener, reporting a progress value only when it differs from the last one reported.
 */
package com.sellelix.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import com.sellelix.R;

public class YuouJzvdStd extends JzvdStd {
    private OnCompleteListener listener;
    /**
     * Starts at -1 so that a first progress of 0 is still reported; it only changes while a
     * listener is set.
     */
    private int lastProgress=-1;
    public YuouJzvdStd(Context context) {
        super(context);
    }

    public YuouJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Example: progress calls of 5, 5, 6 give the listener 5 and then 6.
        if (listener != null&& lastProgress != progress) {
            listener.onProgress(progress);
            lastProgress=progress;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_goods;
    }

    public void setListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnCompleteListener {
        void onComplete();

        void onProgress(int progress);
    }
}
