/*
 * Binds the fm_main_catalog layout: a title bar with scan and message icons, a search row, and two
 * RecyclerViews for an index and a catalog. It also holds one variable, vm, a CatalogViewModel.
 * bind checks the root tag, and the constructor maps seven slots and casts them into fields. State
 * is a two-bit dirty word: 0x2 for the whole layout, set by invalidateAll, and 0x1 for vm, set
 * when onFieldChange reports a whole-object change on it. executeBindings clears both bits under
 * the lock.
 */
package com.sellelix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;
import com.sellelix.controller.main.vm.CatalogViewModel;

public class FmMainCatalogBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.iv_scan, 2);
        sViewsWithIds.put(R.id.iv_message, 3);
        sViewsWithIds.put(R.id.layout_search, 4);
        sViewsWithIds.put(R.id.recycler_view_index, 5);
        sViewsWithIds.put(R.id.recycler_view_catalog, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.LinearLayout layoutSearch;
    @NonNull
    public final android.widget.RelativeLayout layoutTitle;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewCatalog;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewIndex;
    // variables
    @Nullable
    private CatalogViewModel mVm;
    /**
     * All bits are set at first. invalidateAll in the constructor then leaves only 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmMainCatalogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot. Local field id 0 is what onFieldChange below
        // treats as vm.
        super(bindingComponent, root, 1);
        // Seven slots: the root plus six ids. The RecyclerView slots must hold that exact class,
        // or the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivMessage = (android.widget.ImageView) bindings[3];
        this.ivScan = (android.widget.ImageView) bindings[2];
        this.layoutSearch = (android.widget.LinearLayout) bindings[4];
        this.layoutTitle = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag after bind has checked it, so the same root cannot be bound
        // twice.
        this.mboundView0.setTag(null);
        this.recyclerViewCatalog = (android.support.v7.widget.RecyclerView) bindings[6];
        this.recyclerViewIndex = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, the whole-layout flag. It does not set 0x1, which only a change on vm
                // sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, whether from invalidation or from a vm change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the generated id of the "vm" variable
        if (58 == variableId) {
            // The cast throws ClassCastException for any object that is not a CatalogViewModel. A
            // null passes and clears vm.
            setVm((CatalogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No flag is set and no rebind is requested here.
     */
    public void setVm(@Nullable CatalogViewModel Vm) {
        this.mVm = Vm;
    }
    @Nullable
    public CatalogViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, and it belongs to vm. Any other slot returns
            // false, and false means no rebind.
            case 0 :
                return onChangeVm((CatalogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(CatalogViewModel vm, int fieldId) {
        // Field id 0 stands for a change to the whole object. It sets flag 0x1 and returns true so
        // a rebind follows, while any other field id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes both bits in one locked step, so hasPendingBindings turns false. No
        // view is assigned from vm in this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FmMainCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmMainCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FmMainCatalogBinding>inflate(inflater, R.layout.fm_main_catalog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmMainCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmMainCatalogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands off to bind for the fm_main_catalog tag check.
        return bind(inflater.inflate(R.layout.fm_main_catalog, null, false), bindingComponent);
    }
    @NonNull
    public static FmMainCatalogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmMainCatalogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only an unbound root tagged for fm_main_catalog passes. Any other tag, including the
        // null left by an earlier bind, throws.
        if (!"layout/fm_main_catalog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmMainCatalogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
