/*
 * View-backed view model for custom layouts. It holds a plain View weakly, and checkNull reaches
 * the view's host activity through its context before asking whether that activity is finishing or
 * destroyed. onDestroy clears the weak reference, so later checkNull calls report true.
 */
package com.sellelix.mvvm.vm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.view.View;

public class BaseLayoutViewModel<MView extends View, VD extends ViewDataBinding> extends BaseViewModel<MView, VD> {
    public BaseLayoutViewModel(MView view, VD bind) {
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
        if (mViewWeakReference == null || getView() == null) {
            return true;
        }
        // A view's context may be a ContextWrapper around the activity rather than the activity
        // itself, so it is unwrapped here. If no activity is found, the model counts as unusable.
        VMBaseActivity activity = scanForActivity(getView().getContext());
        if (activity == null)
            return true;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (activity.isDestroyed() || activity.isFinishing())
                || activity.isFinishing();
    }

    /**
     * Recursion ends at the first Activity, at null, or at a context that is neither an Activity
     * nor a wrapper.
     */
    protected VMBaseActivity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) {
            return (VMBaseActivity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

}
