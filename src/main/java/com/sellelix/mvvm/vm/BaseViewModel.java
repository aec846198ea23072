/*
 * Common base for the view models. It keeps the owning view only weakly, so the model does not
 * keep it alive, and it holds the generated binding. It also exposes two observable maps. Writing
 * a key into the onHand map calls the onHand hook, which subclasses override; onSkip only stores
 * values.
 */
package com.sellelix.mvvm.vm;

import android.databinding.BaseObservable;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableMap;
import android.databinding.ViewDataBinding;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel<MView, VD extends ViewDataBinding> extends BaseObservable implements ISupportViewModel {
    protected WeakReference<MView> mViewWeakReference;

    protected ObservableArrayMap<String, Object> onHand = new ObservableArrayMap<>();
    protected ObservableArrayMap<String, Object> onSkip = new ObservableArrayMap<>();

    protected VD bind;

    public BaseViewModel(MView view, VD bind) {
        mViewWeakReference = new WeakReference<>(view);
        this.bind = bind;
        // The callback runs on every change to onHand; after a remove, the hook receives null for
        // that key.
        this.onHand.addOnMapChangedCallback(new ObservableMap.OnMapChangedCallback<ObservableMap<String, Object>, String, Object>() {
            @Override
            public void onMapChanged(ObservableMap<String, Object> objReference, String s) {
                onHand(s, objReference.get(s));
            }
        });
    }

    protected void onHand(String key, Object val) {
    }

    protected void onSkip(String key, Object val) {
        onSkip.put(key, val);
    }

    public MView getView() {
        return mViewWeakReference.get();
    }

    protected abstract boolean checkNull();
}
