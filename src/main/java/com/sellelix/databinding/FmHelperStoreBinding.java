/*
 * Wraps the fm_helper_store layout, which has a back image, title and click texts, a right-side
 * image and a FrameLayout container. Each wrapper is reached through bind or one of the inflate
 * overloads, which check the root's layout tag. The constructor maps the tree into six slots and
 * casts each one into a public field. The layout holds no variables, so the only state is the
 * dirty-flag word, which is set on invalidation and cleared when executeBindings runs.
 */
package com.sellelix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;

public class FmHelperStoreBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back_layout, 1);
        sViewsWithIds.put(R.id.tv_title_layout, 2);
        sViewsWithIds.put(R.id.tv_click_layout, 3);
        sViewsWithIds.put(R.id.iv_right_layout, 4);
        sViewsWithIds.put(R.id.frame_layout, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView ivBackLayout;
    @NonNull
    public final android.widget.ImageView ivRightLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvClickLayout;
    @NonNull
    public final android.widget.TextView tvTitleLayout;
    /**
     * All bits are set at first, so a freshly built binding counts as pending. invalidateAll in
     * the constructor then leaves only 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmHelperStoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots means the root plus the five ids above. Each slot is cast to the view type
        // written in the layout, and a mismatch throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[5];
        this.ivBackLayout = (android.widget.ImageView) bindings[1];
        this.ivRightLayout = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag once it has served bind's check, so the same root cannot be bound a
        // second time.
        this.mboundView0.setTag(null);
        this.tvClickLayout = (android.widget.TextView) bindings[3];
        this.tvTitleLayout = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Schedules the first executeBindings pass. hasPendingBindings stays true until that pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever a flag is set, meaning an invalidation is waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, any id is accepted and ignored, and true comes back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock ends the pending state. This pass updates
        // no views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FmHelperStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHelperStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FmHelperStoreBinding>inflate(inflater, R.layout.fm_helper_store, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmHelperStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHelperStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false makes the inflated root stand alone. bind then
        // checks its layout tag.
        return bind(inflater.inflate(R.layout.fm_helper_store, null, false), bindingComponent);
    }
    @NonNull
    public static FmHelperStoreBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHelperStoreBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for fm_helper_store that has not been bound yet passes. Any other
        // tag, or null, throws with the tag shown in the message.
        if (!"layout/fm_helper_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmHelperStoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
