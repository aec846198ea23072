/*
 * Binds an ImageBean to a single image inside a frame. setBean or setVariable stores the bean,
 * marks bit 1 of the dirty mask and requests a rebind; executeBindings then hands the bean's full
 * path to the image ViewAdapter. invalidateAll marks bit 2, so the first pass runs even without a
 * bean. Instances come from the static inflate and bind factories, which use the
 * item_sku_hue_goods_detail layout and reject views whose root tag does not match.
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
import com.sellelix.bean.ImageBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemSkuHueGoodsDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits: 1 for a new bean and 2 for a full refresh; executeBindings acts when
     * either is set.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @Nullable
    private ImageBean mBean;

    public ItemSkuHueGoodsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Both views carry binding tags, so the two-slot array is filled without an id table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((FrameLayout)bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((ImageView)bindings[1]);
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Swaps the -1 start mask for the full-refresh bit, so the image call is made on the first
        // pass.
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
        // Only variable id 6 is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (6 == variableId) {
            this.setBean((ImageBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBean(@Nullable ImageBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of variable 6 and leaves the view update to executeBindings.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ImageBean getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is taken and cleared together under the lock, so a concurrent setBean is
            // not lost: it sets a new bit that leads to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ImageBean bean = this.mBean;
        String fullPath = null;
        long dirtyFlags1 = dirtyFlags & 3L;
        // With no bean the path stays null and is still passed on, so the image call runs with a
        // null path.
        if (dirtyFlags1 != 0L && bean != null) {
            fullPath = bean.getFull_path();
        }

        if (dirtyFlags1 != 0L) {
            // Every pass with either bit set calls the adapter again, even when the path has not
            // changed; the context argument is null.
            ViewAdapter.setImageUri(this.mboundView1, (Context)null, fullPath, 0, 0, true, false, 0, 0, 0);
        }

    }

    @NonNull
    public static ItemSkuHueGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSkuHueGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSkuHueGoodsDetailBinding)DataBindingUtil.<ItemSkuHueGoodsDetailBinding>inflate(inflater, com.sellelix.R.layout.item_sku_hue_goods_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSkuHueGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSkuHueGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.sellelix.R.layout.item_sku_hue_goods_detail, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemSkuHueGoodsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSkuHueGoodsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws, with the tag in
        // the message.
        if (!"layout/item_sku_hue_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemSkuHueGoodsDetailBinding(bindingComponent, view);
        }
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // No id lookups are needed, because both views used here carry binding tags.
        sViewsWithIds = null;
    }
}
