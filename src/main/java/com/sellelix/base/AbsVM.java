/*
 * Base fragment view model whose getInfo is an empty hook; AbsFm calls it on each visibility, so
 * subclasses override it to load their data.
 */
package com.sellelix.base;

import android.databinding.ViewDataBinding;

import com.sellelix.mvvm.vm.BaseFmViewModel;
import com.sellelix.mvvm.vm.VMSupportFragment;

public class AbsVM<FM extends VMSupportFragment, VD extends ViewDataBinding>
        extends BaseFmViewModel<FM, VD> {
    public AbsVM(FM fragment, VD mBinding) {
        super(fragment, mBinding);
    }

    protected void getInfo() {

    }
}
