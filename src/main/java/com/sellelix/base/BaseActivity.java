package com.sellelix.base;

import android.os.Handler;
import android.os.Looper;

import com.sellelix.mvvm.vm.VMBaseActivity;

/**
 * Base of the single activity: the fragment stack of the whole app lives in it.
 */
public abstract class BaseActivity extends VMBaseActivity {
    protected BaseActivity mActivity = this;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs the task later on the UI thread, outside the caller's current callback.
     */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
