/*
 * Binds one BrandBean to a brand tile: an image loaded from the bean's icon path, plus an overlay
 * view that is shown only while the bean is checked. setBean and invalidateAll set dirty bits and
 * request a rebind. executeBindings later takes and clears those bits and updates both views in
 * one pass. The static inflate and bind methods build the binding from the item_catalog_brand
 * layout and reject views not tagged for it.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sellelix.R;
import com.sellelix.bean.BrandBean;
import com.sellelix.bean.IconBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemCatalogBrandBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView image;
    /**
     * Starts with every bit set so a first pass is pending. Bit 1 marks a new bean, bit 2 a full
     * redraw, and executeBindings resets the field to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final View mboundView2;
    /**
     * May be null, in which case the image gets a null path and the overlay is hidden.
     */
    @Nullable
    private BrandBean mBean;
    @NonNull
    private final FrameLayout mboundView0;

    public ItemCatalogBrandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three tagged slots: the FrameLayout root at 0, the image at 1 and the overlay view at 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // 6 is the only variable id handled here. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setBean((BrandBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable BrandBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public BrandBean getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a bean set during this pass schedules
        // another pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BrandBean brandBean = this.mBean;
        int checkedVisibility = 0;
        String fullPath = null;
        // Either a bean change or a full redraw (mask 3) refreshes both views; otherwise the
        // method leaves them as they are.
        if ((dirtyFlags & 3L) != 0L) {
            IconBean icon = null;
            boolean checked = false;
            if (brandBean != null) {
                icon = brandBean.getIcon();
                checked = brandBean.isChecked();
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (checked) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if (icon != null) {
                fullPath = icon.getFull_path();
            }
            // Example: checked false gives 8 (View.GONE) and hides mboundView2, while checked true
            // keeps 0 (View.VISIBLE).
            if (!checked) {
                checkedVisibility = 8;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // fullPath is null when the bean or its icon is missing. The other arguments are the
            // same constants for every brand tile.
            ViewAdapter.setImageUri(this.image, (Context) null, fullPath, 0, 0, true, false, 0, 0, 0);
            this.mboundView2.setVisibility(checkedVisibility);
        }
    }

    @NonNull
    public static ItemCatalogBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCatalogBrandBinding) DataBindingUtil.inflate(inflater, R.layout.item_catalog_brand, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCatalogBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_catalog_brand, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemCatalogBrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogBrandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying the item_catalog_brand tag is bound. Any other view throws a
        // RuntimeException that shows its actual tag.
        if ("layout/item_catalog_brand_0".equals(view.getTag())) {
            return new ItemCatalogBrandBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields are registered (the constructor passes 0), so there is never a field
     * change to handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
