/*
 * Holds one PreGoodsBean for the pre-order goods detail screen's data binding; it adds no
 * behaviour to the AbsVM base.
 */
package com.sellelix.controller.pre.vm;

import android.databinding.Bindable;

import com.sellelix.base.AbsVM;
import com.sellelix.bean.PreGoodsBean;
import com.sellelix.controller.pre.PreGoodsDetailFm;
import com.sellelix.databinding.FmPreGoodsDetailBinding;

public class PreGoodsDetailViewModel extends AbsVM<PreGoodsDetailFm, FmPreGoodsDetailBinding> {
    @Bindable
    public PreGoodsBean bean;
    public PreGoodsDetailViewModel(PreGoodsDetailFm view, FmPreGoodsDetailBinding binding) {
        super(view, binding);
    }


}
