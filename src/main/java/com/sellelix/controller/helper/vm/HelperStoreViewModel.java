/*
 * Joins the helper store fragment to its layout binding through the base view model and adds no
 * state or behavior of its own.
 */
package com.sellelix.controller.helper.vm;

import com.sellelix.base.AbsVM;
import com.sellelix.controller.helper.HelperStoreFm;
import com.sellelix.databinding.FmHelperStoreBinding;

public class HelperStoreViewModel extends AbsVM<HelperStoreFm, FmHelperStoreBinding> {
    public HelperStoreViewModel(HelperStoreFm helperStoreFm, FmHelperStoreBinding fmHelperStoreBinding) {
        super(helperStoreFm, fmHelperStoreBinding);
    }
}
