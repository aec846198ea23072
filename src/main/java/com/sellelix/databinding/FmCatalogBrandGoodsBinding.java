/*
 * Gives typed access to the two views of the fm_catalog_brand_goods layout, a RankView and a goods
 * RecyclerView, inside a FrameLayout root. No variables are bound, so executeBindings only resets
 * the dirty flags and callers drive the views directly. The static inflate and bind factories
 * create instances, and bind checks the root's layout tag first.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellelix.R;
import com.sellelix.widget.RankView;

public class FmCatalogBrandGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RankView rankView;
    @NonNull
    public final RecyclerView recyclerViewGoods;

    static {
        sIncludes = null;
    }

    static {
        sViewsWithIds = new SparseIntArray();

        // The two children are found by resource id and go into slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.rank_view, 1);
        sViewsWithIds.put(R.id.recycler_view_goods, 2);
    }

    public FmCatalogBrandGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, since no model is ever registered.
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two id-mapped children.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.mboundView0 = (FrameLayout) bindings[0];
        // The root is the only view located through a binding tag, so it is the only one whose tag
        // is cleared.
        this.mboundView0.setTag(null);

        this.rankView = (RankView) bindings[1];

        this.recyclerViewGoods = (RecyclerView) bindings[2];

        this.setRootTag(root);

        // Marks one pending pass, which only clears the flags, so hasPendingBindings turns false
        // after the first frame.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can arrive.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only the flag reset happens here, under the same lock as invalidateAll.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        return;
    }

    @NonNull
    public static FmCatalogBrandGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmCatalogBrandGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil so the view can attach to root; the overload that
        // takes only a component inflates detached and binds directly.
        return DataBindingUtil.<FmCatalogBrandGoodsBinding>inflate(inflater, R.layout.fm_catalog_brand_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmCatalogBrandGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmCatalogBrandGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_catalog_brand_goods, null, false), bindingComponent);
    }

    @NonNull
    public static FmCatalogBrandGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmCatalogBrandGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's is rejected with a RuntimeException.
        if (!"layout/fm_catalog_brand_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmCatalogBrandGoodsBinding(bindingComponent, view);
    }
}
