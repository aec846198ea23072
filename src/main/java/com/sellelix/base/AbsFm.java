/*
 * Base fragment for screens hosted by MainActivity with a binding and view model; each time it
 * becomes visible, it asks any existing view model to reload.
 */
package com.sellelix.base;

import android.databinding.ViewDataBinding;

import com.sellelix.controller.main.MainActivity;
import com.sellelix.mvvm.vm.VMSupportFragment;

public abstract class AbsFm <VD extends ViewDataBinding, VM extends AbsVM> extends VMSupportFragment<VD, VM, MainActivity> {
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (vm != null) {

            vm.getInfo();
        }
    }

    @Override
    protected int initVariableId() {
        return 58;
    }


}
