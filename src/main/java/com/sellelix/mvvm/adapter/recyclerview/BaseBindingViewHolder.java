package com.sellelix.mvvm.adapter.recyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * View holder carrying the data binding of its row.
 */
public class BaseBindingViewHolder<VD extends ViewDataBinding> extends BaseViewHolder {
    private VD binding;

    public BaseBindingViewHolder(View view) {
        super(view);
    }

    /**
     * Bound on first use, so holders of header, footer or empty views never need a binding.
     */
    public VD getBinding() {
        if (binding == null)
            binding = DataBindingUtil.bind(itemView);
        return binding;
    }
}
