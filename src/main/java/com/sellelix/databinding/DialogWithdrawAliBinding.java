/*
 * Wraps the dialog_withdraw_ali layout and exposes two input fields and two text views as final
 * fields, so callers can read entries and attach listeners without lookups. The static inflate
 * overloads either let DataBindingUtil inflate and bind, or inflate directly and pass the view to
 * bind, which checks the root's layout tag before building the binding. The constructor fills all
 * four fields from one mapBindings pass over the tree. One long of dirty flags, read and written
 * under the instance lock, tracks whether a rebind is waiting. No data variables are bound, so
 * these views get no content from this class.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;

public class DialogWithdrawAliBinding extends ViewDataBinding {

    /**
     * Null since this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each put assigns a view id its index in the array that mapBindings returns; the
        // constructor's casts rely on these exact indices, with 0 being the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_name, 1);
        viewsWithIds.put(R.id.et_account, 2);
        viewsWithIds.put(R.id.tv_esc, 3);
        viewsWithIds.put(R.id.tv_commit, 4);
    }

    /**
     * Minus one sets every bit, so the binding counts as dirty from creation until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public DialogWithdrawAliBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots cover the root at 0 plus the four ids at 1 to 4; a new id needs both a new
        // index here and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.etAccount = (EditText) bindings[2];
        this.etName = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag string bind matched, and setRootTag then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        this.tvCommit = (TextView) bindings[4];
        this.tvEsc = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever set, so any nonzero value means a rebind is waiting.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock pairs with the writes in invalidateAll and executeBindings, so this reads a
            // consistent flag value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, and nothing is stored.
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
            // Copying and zeroing in one locked block keeps an invalidateAll that lands after it
            // from being cleared by mistake.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static DialogWithdrawAliBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogWithdrawAliBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogWithdrawAliBinding>inflate(inflater, com.sellelix.R.layout.dialog_withdraw_ali, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogWithdrawAliBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogWithdrawAliBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent and not attached, so the caller must add it to a
        // container or dialog itself.
        return bind(inflater.inflate(com.sellelix.R.layout.dialog_withdraw_ali, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DialogWithdrawAliBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DialogWithdrawAliBinding bind(@android.support.annotation.NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from another layout carries a different tag and throws
        // here, and an untagged view fails too because equals(null) is false.
        if (!"layout/dialog_withdraw_ali_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogWithdrawAliBinding(bindingComponent, view);
    }

    /**
     * Filled from slots 1 to 4 in the constructor.
     */
    public final EditText etAccount;
    public final EditText etName;
    public final TextView tvCommit;
    public final TextView tvEsc;
}
