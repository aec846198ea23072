package com.sellelix.mvvm.adapter.recyclerview;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellelix.BR;

import java.util.List;

/**
 * Recycler adapter whose rows are data binding layouts; each row gets its item as {@code bean}.
 */
public class RecyclerViewAdapter<T, VD extends ViewDataBinding> extends BaseQuickAdapter<T, BaseBindingViewHolder<VD>> {

    public RecyclerViewAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public RecyclerViewAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseBindingViewHolder<VD> holder, T item) {
        convert(holder.getBinding(), item);
    }

    /**
     * Hook for rows that need the holder too; subclasses call it from convert(holder, item).
     */
    protected void convert(BaseBindingViewHolder<VD> holder, VD binding, T item) {
        convert(binding, item);
    }

    /**
     * Sets the item and applies it at once, so overrides calling super first see the bound views.
     */
    protected void convert(VD binding, T item) {
        binding.setVariable(BR.bean, item);
        binding.executePendingBindings();
    }
}
