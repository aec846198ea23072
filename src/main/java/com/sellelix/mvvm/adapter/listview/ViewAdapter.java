package com.sellelix.mvvm.adapter.listview;

import android.databinding.BindingAdapter;
import android.databinding.ViewDataBinding;
import android.widget.ListView;

import com.sellelix.BR;

import java.util.List;

/**
 * Binding adapter filling a list view with data binding rows.
 */
public class ViewAdapter {

    /**
     * An unset variableId (0) binds each item as {@code bean}; a non-null handler is bound to every
     * row as {@code handler}.
     */
    @BindingAdapter(value = {"itemList", "itemLayout", "itemVariable", "itemHandler"}, requireAll = false)
    public static <T> void simpleListView(ListView listView, List<T> data, int layoutId, int variableId,
                                          final Object handler) {
        listView.setAdapter(new ListViewAdapter<T, ViewDataBinding>(data, layoutId, variableId == 0 ? BR.bean : variableId) {
            @Override
            public void convert(ViewDataBinding binding, T item) {
                if (handler != null)
                    binding.setVariable(BR.handler, handler);
                super.convert(binding, item);
            }
        });
    }
}
