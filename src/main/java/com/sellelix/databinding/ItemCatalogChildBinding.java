/*
 * Binds one CatalogBean to a category block: a text header showing the category name above a
 * NestedGridView. Only the text is bound. The grid is exposed as a public field, and nothing in
 * this binding fills it. Changes follow the usual path: setBean or invalidateAll sets dirty bits
 * and requests a rebind, and executeBindings takes and clears the bits and then updates the header
 * text.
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
import com.sellelix.bean.CatalogBean;

import ink.itwo.common.widget.scroll.NestedGridView;

public class ItemCatalogChildBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by their R.id rather than by a binding tag. The static block
     * below puts grid_view at slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final NestedGridView gridView;
    /**
     * Starts all ones so the first pass is pending. Bit 1 means a new bean, bit 2 a full redraw.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private CatalogBean mBean;
    @NonNull
    public final TextView text;

    static {
        sViewsWithIds.put(R.id.grid_view, 2);
    }

    public ItemCatalogChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root LinearLayout at 0, the text at 1 and the grid at 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The grid is located by id, so, unlike the root and the text, its tag is not cleared.
        this.gridView = (NestedGridView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text = (TextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 2, which on its own is enough for executeBindings to rewrite the text.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false without touching the binding.
        if (6 == variableId) {
            setBean((CatalogBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable CatalogBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public CatalogBean getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Stays null when the bean is null, so the header text is then set to null.
        String bigCategoryName = null;
        // Taking and clearing the bits in one locked step means a setBean during this pass
        // triggers a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CatalogBean catalogBean = this.mBean;
        // The name is read only when bit 1 or bit 2 is set, and only from a non-null bean.
        if ((dirtyFlags & 3) != 0 && catalogBean != null) {
            bigCategoryName = catalogBean.getCategory_name();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.text, bigCategoryName);
        }
    }

    @NonNull
    public static ItemCatalogChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCatalogChildBinding) DataBindingUtil.inflate(inflater, R.layout.item_catalog_child, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCatalogChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_catalog_child, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemCatalogChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding requires the item_catalog_child tag on the view. Anything else raises a
        // RuntimeException that shows the tag found.
        if ("layout/item_catalog_child_0".equals(view.getTag())) {
            return new ItemCatalogChildBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Always false: the constructor registers zero observable fields, so no field change can reach
     * this method.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
