/*
 * Shows the shop-decoration screen: the fragment supplies the layout and a swipe-back title bar,
 * and hands itself and its binding to HelperInfoViewModel.
 */
package com.sellelix.controller.helper;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.controller.helper.vm.HelperInfoViewModel;
import com.sellelix.databinding.FmHelperInfoBinding;

public class HelperInfoFm extends AbsFm<FmHelperInfoBinding, HelperInfoViewModel> {
    public static HelperInfoFm newInstance() {
        Bundle args = new Bundle();
        HelperInfoFm fragment = new HelperInfoFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HelperInfoViewModel initViewModel() {
        return new HelperInfoViewModel(this,bind);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_helper_info;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("小店装修").setSwipeBackEnable(true);
    }
}
