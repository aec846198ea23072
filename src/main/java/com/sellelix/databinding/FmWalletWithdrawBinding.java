/*
 * Gives the withdraw screen typed access to the views of fm_wallet_withdraw: the balance text, the
 * amount EditText, the two withdraw-way rows with their check boxes, and the commit text.
 * Construction fills an 11-slot array from the layout, assigns each slot to its field, clears the
 * root's layout tag, records the binding on the root and requests a first pass. No expressions are
 * bound, so a pass only clears the flags. Any other behaviour, such as reading the amount or
 * toggling the check boxes, is left to whoever holds these fields.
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
 * Binding for R.layout.fm_wallet_withdraw: balance, amount input, the two withdraw ways and the commit button. No variables.
 */
public class FmWalletWithdrawBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets the slot it is paired with here, 1 to 10. Slot 0 is the root LinearLayout,
        // found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.tv_all, 3);
        sViewsWithIds.put(R.id.tv_min, 4);
        sViewsWithIds.put(R.id.layout_bank, 5);
        sViewsWithIds.put(R.id.tv_bank_name, 6);
        sViewsWithIds.put(R.id.cb_bank, 7);
        sViewsWithIds.put(R.id.layout_ali, 8);
        sViewsWithIds.put(R.id.cb_ali, 9);
        sViewsWithIds.put(R.id.tv_commit, 10);
    }
    // views
    @NonNull
    public final ink.itwo.common.widget.ExtendCheckBox cbAli;
    @NonNull
    public final ink.itwo.common.widget.ExtendCheckBox cbBank;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.LinearLayout layoutAli;
    @NonNull
    public final android.widget.LinearLayout layoutBank;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvBankName;
    @NonNull
    public final android.widget.TextView tvCommit;
    @NonNull
    public final android.widget.TextView tvMin;
    @NonNull
    public final android.widget.TextView tvMoney;

    public FmWalletWithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 11 is the root plus the ten ids. A field reading a slot outside this range
        // would throw at construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // cbAli and cbBank are cast to ExtendCheckBox, so the layout must use that type under
        // cb_ali and cb_bank, or construction throws ClassCastException.
        this.cbAli = (ink.itwo.common.widget.ExtendCheckBox) bindings[9];
        this.cbBank = (ink.itwo.common.widget.ExtendCheckBox) bindings[7];
        this.editText = (android.widget.EditText) bindings[2];
        this.layoutAli = (android.widget.LinearLayout) bindings[8];
        this.layoutBank = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After this, the root no longer carries "layout/fm_wallet_withdraw_0", so bind refuses
        // the same view a second time.
        this.mboundView0.setTag(null);
        this.tvAll = (android.widget.TextView) bindings[3];
        this.tvBankName = (android.widget.TextView) bindings[6];
        this.tvCommit = (android.widget.TextView) bindings[10];
        this.tvMin = (android.widget.TextView) bindings[4];
        this.tvMoney = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for a full refresh and is the only flag this binding sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // The snapshot and reset happen under the lock, so flags set by another thread
            // afterwards wait for the next pass.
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
    public static FmWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil, which inflates into the optional root and
        // honours attachToRoot.
        return DataBindingUtil.<FmWalletWithdrawBinding>inflate(inflater, R.layout.fm_wallet_withdraw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent skips any container layout params, then bind checks the tag.
        return bind(inflater.inflate(R.layout.fm_wallet_withdraw, null, false), bindingComponent);
    }
    @NonNull
    public static FmWalletWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmWalletWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag proves the view came from fm_wallet_withdraw and has not been bound yet.
        // Otherwise a RuntimeException reports the tag found.
        if (!"layout/fm_wallet_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmWalletWithdrawBinding(bindingComponent, view);
    }
}
