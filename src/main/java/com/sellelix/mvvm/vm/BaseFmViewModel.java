/*
 * Fragment-backed view model that holds the fragment weakly and clears that reference on destroy.
 * checkNull treats the model as unusable when the fragment or its host activity is missing,
 * finishing or destroyed. A helper walks context wrappers to reach an activity.
 */
package com.sellelix.mvvm.vm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.ViewDataBinding;
import android.os.Build;

public class BaseFmViewModel<FM extends VMSupportFragment, VD extends ViewDataBinding> extends
        BaseViewModel<FM, VD> {
    public BaseFmViewModel(FM view, VD bind) {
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
        // getActivity() returns null once the fragment is detached, so that check has to come
        // before the calls on the activity.
        return mViewWeakReference == null || getView() == null || getView().getActivity() == null
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (getView().getActivity().isFinishing() || getView().getActivity().isDestroyed()))
                || getView().getActivity().isFinishing();
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is reached and casts it to
     * VMBaseActivity. Returns null for a null context or one with no activity underneath.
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
