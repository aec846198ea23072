/*
 * Holds the views of the dialog_version layout and exposes its four text views as final fields, so
 * callers reach them without searching the tree. Every factory path ends in bind, which checks the
 * root's layout tag before the constructor runs. The constructor gets all views from one
 * mapBindings pass into a five-slot array. A dirty-flag long, guarded by the instance lock,
 * records whether a rebind is pending: invalidateAll sets it and executeBindings clears it. No
 * variable or observable field is bound, so no view content is set here.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sellelix.R;

public class DialogVersionBinding extends ViewDataBinding {

    /**
     * Null because no included sub-layouts need mapping; passed straight to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slots 1 to 4 must match the casts
        // in the constructor, and slot 0 is kept for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_version, 1);
        viewsWithIds.put(R.id.tv_content, 2);
        viewsWithIds.put(R.id.tv_close, 3);
        viewsWithIds.put(R.id.tv_up, 4);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public DialogVersionBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 is the root plus the four mapped ids, and it must exceed the largest slot
        // index in viewsWithIds, here 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag string that bind checked, and setRootTag then attaches this
        // binding to the root.
        this.rootFrame.setTag(null);
        this.tvClose = (TextView) bindings[3];
        this.tvContent = (TextView) bindings[2];
        this.tvUp = (TextView) bindings[4];
        this.tvVersion = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, so any nonzero value means a rebind is
            // pending.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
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
        synchronized (this) {
            // Reading and resetting under the same lock means an invalidateAll that runs after
            // this point sets the flag again rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static DialogVersionBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogVersionBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogVersionBinding>inflate(inflater, com.sellelix.R.layout.dialog_version, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogVersionBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogVersionBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(com.sellelix.R.layout.dialog_version, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogVersionBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogVersionBinding bind(@android.support.annotation.NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal also handles a view with no tag: null fails the check and
        // the message shows "null".
        if (!"layout/dialog_version_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVersionBinding(bindingComponent, view);
    }

    /**
     * Assigned once in the constructor from slots 1 to 4 and never reassigned.
     */
    public final TextView tvClose;
    public final TextView tvContent;
    public final TextView tvUp;
    public final TextView tvVersion;
}
