/*
 * Binds an OrderBean to a linear layout, filling its header text with the order number formatted
 * through a string resource; a nested list view is exposed for callers to fill. setBean or
 * setVariable stores the bean, sets bit 1 of the dirty mask and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings clears the mask under the lock and rewrites the header
 * when either bit is set. The static inflate and bind factories use the item_user_luck layout and
 * reject a root whose tag does not match.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.OrderBean;

import ink.itwo.common.widget.scroll.NestedListView;

public class ItemUserLuckBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Public list found by id and stored in slot 2; this class never sets its adapter or items.
     */
    @NonNull
    public final NestedListView listView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private OrderBean mBean;

    public ItemUserLuckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: 0 and 1 come from binding tags, and 2 comes from the id table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = ((NestedListView)bindings[2]);
        this.mboundView0 = ((LinearLayout)bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView)bindings[1]);
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // The refresh bit makes the first pass format the header even when there is no bean.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is handled; anything else returns false, and a value of the wrong
        // type fails the cast.
        if (6 == variableId) {
            this.setBean((OrderBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBean(@Nullable OrderBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Fires the change for variable 6 and leaves the text update to executeBindings.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public OrderBean getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and the reset happen together in the lock, so a bean set during the
            // pass raises a new bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OrderBean bean = this.mBean;
        String string = null;
        long dirtyFlags1 = dirtyFlags & 3L;
        if (dirtyFlags1 != 0L) {
            if (bean != null) {
                string = bean.getOrder_no();
            }

            // The format runs even when there is no bean, with a null order number as its
            // argument; the pattern is read from the header view's resources on every pass.
            string = String.format(this.mboundView1.getResources().getString(R.string.helper_order_no_f), string);
        }

        if (dirtyFlags1 != 0L) {
            // Runs only when bit 1 or bit 2 was set, so a pass with nothing pending leaves the
            // text alone.
            TextViewBindingAdapter.setText(this.mboundView1, string);
        }

    }

    @NonNull
    public static ItemUserLuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserLuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemUserLuckBinding)DataBindingUtil.<ItemUserLuckBinding>inflate(inflater, com.sellelix.R.layout.item_user_luck, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUserLuckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserLuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates through bind.
        return bind(inflater.inflate(com.sellelix.R.layout.item_user_luck, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemUserLuckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserLuckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's, naming the tag that was found.
        if (!"layout/item_user_luck_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemUserLuckBinding(bindingComponent, view);
        }
    }

    /**
     * No observable fields are watched, so this returns false for every change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the list view, which has no binding tag, into slot 2 by its id.
        sViewsWithIds.put(R.id.list_view, 2);
    }
}
