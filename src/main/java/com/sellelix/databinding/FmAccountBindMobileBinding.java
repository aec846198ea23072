/*
 * Binds the fm_account_bind_mobile layout: two edit fields, a countdown view from
 * ink.itwo.common.widget and a text view, each held as a final field for callers. Creation goes
 * through inflate or bind; bind checks the root's layout tag, and then the constructor resolves
 * every view with one mapBindings call into a five-slot array. The root tag is then replaced by
 * the binding itself, so the view can later be matched back to it. A single dirty-flag long under
 * the instance lock records pending rebinds between invalidateAll and executeBindings. No
 * variables or observable fields are bound, so view content is not set here.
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

import ink.itwo.common.widget.CountDownTimerView;

public class FmAccountBindMobileBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Fixes each view's index in the bindings array: the mobile field at 1, the code field at
        // 2, the countdown view at 3 and the bind text at 4, with 0 left for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_mobile, 1);
        viewsWithIds.put(R.id.et_check_code, 2);
        viewsWithIds.put(R.id.count_down_view_shortcut, 3);
        viewsWithIds.put(R.id.tv_to_bind, 4);
    }

    /**
     * All bits set at creation, so hasPendingBindings reports true until executeBindings first
     * clears it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public FmAccountBindMobileBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 must stay above the largest index in viewsWithIds, here 4, or a mapped view
        // would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        // The cast needs the view at slot 3 to be a CountDownTimerView, so changing that view's
        // type needs a matching change here.
        this.countDownViewShortcut = (CountDownTimerView) bindings[3];
        this.etCheckCode = (EditText) bindings[2];
        this.etMobile = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag string matched in bind; setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.tvToBind = (TextView) bindings[4];
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag in use, so any nonzero value means work is pending.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings after the flag is set, so the pass sees the new value.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id gets true back, and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so changes in watched objects never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen in one locked step, so an invalidateAll from another thread is
            // never wiped out between them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static FmAccountBindMobileBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component; the four-argument overload takes a caller-supplied
        // one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FmAccountBindMobileBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FmAccountBindMobileBinding>inflate(inflater, com.sellelix.R.layout.fm_account_bind_mobile, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FmAccountBindMobileBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FmAccountBindMobileBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then routed through bind so the same tag
        // check applies.
        return bind(inflater.inflate(com.sellelix.R.layout.fm_account_bind_mobile, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FmAccountBindMobileBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FmAccountBindMobileBinding bind(@android.support.annotation.NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from a different layout, or one with no tag, fails this check; null also fails
        // because equals on the literal returns false.
        if (!"layout/fm_account_bind_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmAccountBindMobileBinding(bindingComponent, view);
    }

    /**
     * These four fields are filled from slots 1 to 4 in the constructor.
     */
    public final CountDownTimerView countDownViewShortcut;
    public final EditText etCheckCode;
    public final EditText etMobile;
    public final TextView tvToBind;
}
