/*
 * Wraps a view inflated from R.layout.dialog_luckey_nine and exposes its id-tagged children as
 * public fields, so callers need no findViewById. The bind factories and the no-parent inflate
 * factories go through a layout-tag check and then the constructor; the constructor maps the tree
 * once, clears the root's layout tag and schedules a rebind. The dirty-flag methods keep the base
 * class's rebind cycle running although the layout binds no values, so a rebind only resets the
 * flag.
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
 * Binding for R.layout.dialog_luckey_nine: the clickable background layout, the nine-grid draw view
 * and the close button. No variables.
 */
public class DialogLuckeyNineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array built by mapBindings; slot 0 is the root, so ids
        // start at slot 1 and the size passed to mapBindings (4) is one more than the highest
        // slot.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.lucky_nine_view, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.LinearLayout layout;
    @NonNull
    public final com.sellelix.widget.LuckyNineView luckyNineView;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogLuckeyNineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root once and fills 4 slots: the root in 0 and the
        // three id-listed views in 1 to 3; each cast below relies on its slot holding the view
        // type declared for that field.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivClose = (android.widget.ImageView) bindings[3];
        this.layout = (android.widget.LinearLayout) bindings[1];
        this.luckyNineView = (com.sellelix.widget.LuckyNineView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag held the layout name that bind checked; it is cleared once the root sits
        // in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, and it means "rebind everything";
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones start value, counts as pending.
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
            // Reading and zeroing the flags in one locked step means a bit set by another thread
            // between the two is not lost.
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
    public static DialogLuckeyNineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLuckeyNineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which builds the binding from the
        // layout id; attachToRoot decides whether the new view is added to root.
        return DataBindingUtil.<DialogLuckeyNineBinding>inflate(inflater, R.layout.dialog_luckey_nine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogLuckeyNineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLuckeyNineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes through bind so the layout tag is
        // checked before construction.
        return bind(inflater.inflate(R.layout.dialog_luckey_nine, null, false), bindingComponent);
    }
    @NonNull
    public static DialogLuckeyNineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLuckeyNineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries the tag layout/dialog_luckey_nine_0; any other
        // view, including one whose tag is null, raises a RuntimeException before a binding is
        // made.
        if (!"layout/dialog_luckey_nine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLuckeyNineBinding(bindingComponent, view);
    }
}
