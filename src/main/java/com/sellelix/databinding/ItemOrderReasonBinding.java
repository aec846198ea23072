/*
 * Shows one ReasonExt in a list row by putting its reason text into a TextView and its check state
 * into a CheckBox of the item_order_reason layout. The constructor maps the three tagged views and
 * marks everything dirty. setBean stores a bean, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings takes and clears the bits under the instance lock and rewrites both child views
 * when bit 0x1 or the full-invalidate bit 0x2 is set. The binding only writes to the views: no
 * listener is attached here, so a tap on the check box is not copied back into the bean by this
 * class.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;
import com.sellelix.bean.ext.ReasonExt;

/**
 * Binds one ReasonExt into item_order_reason: the reason text and a check box following its check state.
 */
public class ItemOrderReasonBinding extends ViewDataBinding {
    /**
     * Null because no other layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view with an id is exposed, so only the tagged views 0 to 2 are mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Its checked state is set from the bean on every rebind, which overwrites any state the user
     * changed since the last pass.
     */
    @NonNull
    private final android.widget.CheckBox mboundView2;
    // variables
    @Nullable
    private ReasonExt mBean;

    public ItemOrderReasonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 must match the tagged views; each slot is cast to its field type below, so a
        // layout change in type or order fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the dirty bits to 0x2 so the first pass fills both views even before setBean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending bean bit, but 0x2 alone still forces a
                // full rewrite.
                mDirtyFlags = 0x2L;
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
        // Only id 6 is accepted; other ids return false and change nothing. A value of the wrong
        // type throws ClassCastException.
        if (6 == variableId) {
            setBean((ReasonExt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable ReasonExt Bean) {
        // Writing the field before setting the bit means the pass that clears the bit reads this
        // bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Repeated calls before the next pass only OR bit 0x1 again, so the views are written once
        // with the last bean set.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ReasonExt getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so changing the bean's reason or check state in
        // place shows only after another setBean or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a setBean arriving during this pass triggers a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanReason = null;
        boolean beanCheck = false;
        ReasonExt bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves reason null and check false, so the row shows empty text and
                // an unchecked box.
                if (bean != null) {
                    // read bean.reason
                    beanReason = bean.getReason();
                    // read bean.check
                    beanCheck = bean.isCheck();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beanReason);
            // For example, a bean whose isCheck returns true leaves the box checked after this
            // pass, whatever it showed before.
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, beanCheck);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemOrderReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderReasonBinding>inflate(inflater, R.layout.item_order_reason, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_order_reason, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderReasonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must match this layout's tag string, otherwise a RuntimeException names the
        // tag that was found.
        if (!"layout/item_order_reason_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderReasonBinding(bindingComponent, view);
    }
}
