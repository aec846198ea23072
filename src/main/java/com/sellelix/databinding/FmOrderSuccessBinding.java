/*
 * Holds typed references to the views of an order success screen, each found by id, and binds no
 * data to them. It declares no variables and observes nothing, so setVariable, onFieldChange and
 * executeBindings change no view. The dirty flag only tracks whether the single reset bit is
 * pending. Callers reach the views through the public fields after getting an instance from the
 * static inflate or bind methods.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sellelix.R;

public class FmOrderSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten views are found by id and placed in slots 1 to 10, and slot 0 is the root, so the
     * bindings array needs 11 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_pay_type_1, 2);
        sViewsWithIds.put(R.id.tv_pay_type, 3);
        sViewsWithIds.put(R.id.tv_pay_price_1, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_back_home, 6);
        sViewsWithIds.put(R.id.tv_group_check, 7);
        sViewsWithIds.put(R.id.tv_luck, 8);
        sViewsWithIds.put(R.id.tv_to_go, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvBackHome;
    @NonNull
    public final android.widget.TextView tvGroupCheck;
    @NonNull
    public final android.widget.TextView tvLuck;
    @NonNull
    public final android.widget.TextView tvPayPrice1;
    @NonNull
    public final android.widget.TextView tvPayType;
    @NonNull
    public final android.widget.TextView tvPayType1;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvToGo;

    public FmOrderSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no fields are observed, so nothing is registered for change callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivCover = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag cleared; the views found by id are left untouched.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[10];
        this.tvBackHome = (android.widget.TextView) bindings[6];
        this.tvGroupCheck = (android.widget.TextView) bindings[7];
        this.tvLuck = (android.widget.TextView) bindings[8];
        this.tvPayPrice1 = (android.widget.TextView) bindings[4];
        this.tvPayType = (android.widget.TextView) bindings[3];
        this.tvPayType1 = (android.widget.TextView) bindings[2];
        this.tvPrice = (android.widget.TextView) bindings[5];
        this.tvToGo = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Sets the one reset bit and asks for a pass, and that pass only clears the bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the all-ones start value. After the first pass,
                // hasPendingBindings reports false until invalidateAll runs again.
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
            // Every variable id is reported as set, and the value is dropped; nothing here reads
            // it.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every call returns false and the change
        // is reported as affecting no view.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock only to clear the pending state; no view is
        // written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FmOrderSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form inflates through DataBindingUtil with
        // the given parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmOrderSuccessBinding)DataBindingUtil.<FmOrderSuccessBinding>inflate(inflater, R.layout.fm_order_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmOrderSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the tag check below
        // applies.
        return bind(inflater.inflate(R.layout.fm_order_success, null, false), bindingComponent);
    }
    @NonNull
    public static FmOrderSuccessBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderSuccessBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's, or is null, throws, and the message shows the tag
        // found.
        if (!"layout/fm_order_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmOrderSuccessBinding(bindingComponent, view);
    }
}
