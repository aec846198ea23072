/*
 * Exposes the cover image, preview list, sku picker, count widget and commit button of a view
 * inflated from R.layout.dialog_sku as typed public fields. Factories reach the constructor either
 * through DataBindingUtil or through bind, which first checks the root's layout tag. The
 * constructor maps the tree in one walk, clears that tag and schedules a rebind. No values are
 * bound, so the dirty-flag methods only record whether a rebind is pending and executeBindings
 * clears it.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;

/**
 * Binding for R.layout.dialog_sku: cover, preview strip, sku picker, count and commit. No variables.
 */
public class DialogSkuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots in the array filled by mapBindings; slot 0 is the root, so the five
        // views use slots 1 to 5 and the array size is 6.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.recycler_view_preview, 2);
        sViewsWithIds.put(R.id.sku_view, 3);
        sViewsWithIds.put(R.id.count_view, 4);
        sViewsWithIds.put(R.id.tv_commit, 5);
    }
    // views
    @NonNull
    public final com.sellelix.widget.CountView countView;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewPreview;
    @NonNull
    public final ink.itwo.sku.view.SkuView skuView;
    @NonNull
    public final android.widget.TextView tvCommit;

    public DialogSkuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The single tree walk fills 6 slots; each cast below relies on its slot holding the
        // declared type, e.g. slot 3 the SkuView and slot 4 the CountView.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.countView = (com.sellelix.widget.CountView) bindings[4];
        this.ivCover = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout-name tag, checked by bind, is cleared once the root is in slot 0.
        this.mboundView0.setTag(null);
        this.recyclerViewPreview = (android.support.v7.widget.RecyclerView) bindings[2];
        this.skuView = (ink.itwo.sku.view.SkuView) bindings[3];
        this.tvCommit = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, standing for a full rebind; requestRebind schedules
                // executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the all-ones start value, means a rebind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step so a bit set concurrently survives
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static DialogSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Given a parent, DataBindingUtil inflates the layout and creates the binding from its id;
        // attachToRoot decides whether the view joins root.
        return DataBindingUtil.<DialogSkuBinding>inflate(inflater, R.layout.dialog_sku, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then calls bind so the layout tag check happens before
        // construction.
        return bind(inflater.inflate(R.layout.dialog_sku, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSkuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSkuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/dialog_sku_0 is accepted; a wrong or null tag raises a
        // RuntimeException and no binding is made.
        if (!"layout/dialog_sku_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSkuBinding(bindingComponent, view);
    }
}
