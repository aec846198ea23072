package com.sellelix.mvvm.adapter.listview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter whose rows are data binding layouts: each row gets its item in the given variable.
 */
public class ListViewAdapter<T, VD extends ViewDataBinding> extends BaseAdapter {
    private final List<T> data;
    private final int layoutId;
    private final int variableId;

    public ListViewAdapter(List<T> data, @LayoutRes int layoutId, int variableId) {
        this.data = data;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VD binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false)
                : DataBindingUtil.getBinding(convertView);
        // the item is set and applied before the hook, which some rows override without calling super
        binding.setVariable(variableId, getItem(position));
        binding.executePendingBindings();
        convert(binding, getItem(position));
        return binding.getRoot();
    }

    /**
     * Hook for a row's listeners; the row already shows its item.
     */
    public void convert(VD binding, T item) {
    }
}
