package com.sellelix.mvvm.vm;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableMap;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.BR;
import com.sellelix.base.BaseActivity;
import com.sellelix.base.BaseFragment;

/**
 * Page with a binding and a view model: the view model is made once the binding exists, set as
 * the binding's variable, and talks back through its onSkip map (forwarded to onSkip); the page
 * talks to it through vmHand (its onHand map).
 */
public abstract class VMSupportFragment<VD extends ViewDataBinding, VM extends BaseFmViewModel, MActivity extends BaseActivity>
        extends BaseFragment<MActivity> {
    protected VD bind;
    protected VM vm;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, initLayoutId(), container, false);
        viewRoot = bind.getRoot();
        vm = initViewModel();
        if (vm != null) {
            bind.setVariable(initVariableId(), vm);
            vm.onSkip.addOnMapChangedCallback(new ObservableMap.OnMapChangedCallback<ObservableMap<String, Object>, String, Object>() {
                @Override
                public void onMapChanged(ObservableMap<String, Object> sender, String key) {
                    onSkip(key, sender.get(key));
                }
            });
            vm.onCreate();
        }
        // bind, vm and viewRoot all exist when the page's hook runs.
        onCreateView(viewRoot);
        return viewRoot;
    }

    protected abstract VM initViewModel();

    /**
     * Binding variable that receives the view model.
     */
    protected int initVariableId() {
        return BR.vm;
    }

    /**
     * Receives each key the view model puts into its onSkip map, with the value now under it.
     */
    protected void onSkip(String key, Object val) {
    }

    /**
     * Hands a value to the view model's onHand(key, val).
     */
    @SuppressWarnings("unchecked")
    public void vmHand(String key, Object val) {
        vm.onHand.put(key, val);
    }

    @Override
    public void onDestroyView() {
        // The view model lives as long as the binding it was made with.
        if (vm != null) {
            vm.onDestroy();
        }
        super.onDestroyView();
    }
}
