/*
 * Wraps the dg_download_progress layout, a root FrameLayout holding one DisTouchSeekBar, and
 * exposes the seek bar as a typed field. Instances come from the static inflate overloads or from
 * bind on a view tagged as this layout. There are no layout variables, so the dirty flag only
 * records whether a rebind is pending, and executeBindings clears it without touching any view.
 */
package com.sellelix.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.sellelix.R;

public class DgDownloadProgressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the seek bar slot 1. Slot 0 is the root, hence the 2 slots requested from mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seek_bar, 1);
    }
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    @android.support.annotation.NonNull
    public final com.sellelix.view.DisTouchSeekBar seekBar;

    public DgDownloadProgressBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // bindings[0] is the FrameLayout root and bindings[1] is the seek bar, and the casts below
        // depend on these slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag attaches this binding object to the
        // root view.
        this.rootLayout.setTag(null);
        this.seekBar = (com.sellelix.view.DisTouchSeekBar) bindings[1];
        setRootTag(root);
        // Leaves a freshly built binding with a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so setting 0x1 marks all of it dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Ignores both arguments and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so false is returned for every id.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the same lock that invalidateAll and hasPendingBindings use,
            // so an invalidation cannot slip in between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static DgDownloadProgressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DgDownloadProgressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns this binding type for the
        // dg_download_progress layout.
        return android.databinding.DataBindingUtil.<DgDownloadProgressBinding>inflate(inflater, R.layout.dg_download_progress, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DgDownloadProgressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DgDownloadProgressBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This overload inflates without a parent and then validates the result through bind.
        return bind(inflater.inflate(R.layout.dg_download_progress, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static DgDownloadProgressBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DgDownloadProgressBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not this layout's marker, including when the tag is null.
        if (!"layout/dg_download_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DgDownloadProgressBinding(bindingComponent, view);
    }
}
