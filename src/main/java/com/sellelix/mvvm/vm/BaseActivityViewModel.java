/*
 * Activity-backed view model whose destroy hook drops the weak activity reference, and whose
 * checkNull reports true when the activity is gone, finishing or destroyed.
 */
package com.sellelix.mvvm.vm;

import android.databinding.ViewDataBinding;
import android.os.Build;

public class BaseActivityViewModel<MActivity extends VMBaseActivity, VD extends ViewDataBinding> extends BaseViewModel<MActivity, VD> {
    public BaseActivityViewModel(MActivity view, VD bind) {
        super(view, bind);
    }

    @Override
    public void onDestroy() {
        if (mViewWeakReference != null) {
            mViewWeakReference.clear();
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    protected boolean checkNull() {
        // isDestroyed exists only from API 17, so the version check must come before that call.
        return mViewWeakReference == null || getView() == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && (getView().isDestroyed() || getView().isFinishing()) || getView().isFinishing();
    }

}
