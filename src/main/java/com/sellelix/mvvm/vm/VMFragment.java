/*
 * Fragment base that inflates initLayoutId through data binding and stores the binding and its
 * root. It then passes the root to the one-argument onCreateView for subclass setup.
 */
package com.sellelix.mvvm.vm;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.base.BaseActivity;
import com.sellelix.base.BaseFragment;

public abstract class VMFragment<VD extends ViewDataBinding, MActivity extends BaseActivity> extends BaseFragment<MActivity> {
    protected VD bind;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false for attach lets the fragment manager add the returned view to the
        // container itself.
        bind = DataBindingUtil.inflate(inflater, initLayoutId(), container, false);
        viewRoot = bind.getRoot();
        onCreateView(viewRoot);
        return viewRoot;
    }

}
