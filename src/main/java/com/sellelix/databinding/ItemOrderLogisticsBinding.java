/*
 * Shows one LogisticsBean in a list row by copying its sort, context and ftime into five views
 * mapped from the item_order_logistics layout. The static inflate and bind methods build an
 * instance. The constructor maps the views and marks everything dirty, and setBean stores a bean
 * and marks it dirty again. Each rebind request leads the ViewDataBinding base to call
 * executeBindings, which takes and clears the dirty bits under the instance lock. Whenever bit 0x1
 * (bean set) or bit 0x2 (full invalidate) is present, it rewrites all four bound child views. The
 * state shared between these calls is mBean and mDirtyFlags, and mDirtyFlags is guarded by
 * synchronized(this).
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;
import com.sellelix.bean.LogisticsBean;

/**
 * Binds one LogisticsBean into item_order_logistics. The first entry (sort 0) hides the line above its dot
 * and marks the dot selected; the text and time follow.
 */
public class ItemOrderLogisticsBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to resolve
     * beyond the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view with an id is exposed as a field, so only the tagged views 0 to 4 are
     * collected.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Visibility follows sort: INVISIBLE when sort is 0, VISIBLE otherwise. INVISIBLE still keeps
     * the view's space in the row.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Marked selected exactly when sort is 0, and cleared for every other sort.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private LogisticsBean mBean;

    public ItemOrderLogisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 must match the number of tagged views in the layout. Slot i holds the view
        // tagged with index i and is cast to its field type below, so a layout that reorders or
        // retypes these views fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the view is held in a field, its mapping tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later find the binding from
        // the view.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2, which still passes the 0x3 test, so the
        // first pass fills every view even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bean bit is dropped, but 0x2 alone
                // still triggers a full rewrite of every view.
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
        // Only variable id 6 is handled; any other id returns false and leaves the binding
        // unchanged. A non-null value of another type throws ClassCastException at the cast.
        if (6 == variableId) {
            setBean((LogisticsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable LogisticsBean Bean) {
        // The field is written before the dirty bit is set, so the pass that sees the bit also
        // sees the new bean. Null is accepted and renders as described in executeBindings.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Several setBean calls before the next pass only OR the same bit, so the views are
        // written once with the last bean.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public LogisticsBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observed fields with the base class, so there is no case to
        // handle. Changes made inside the bean appear only after setBean or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setBean that races with this
            // pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanSort = 0;
        boolean beanSortInt0 = false;
        int beanSortInt0ViewINVISIBLEViewVISIBLE = 0;
        java.lang.String beanContext = null;
        java.lang.String beanFtime = null;
        LogisticsBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, sort stays 0 and both texts stay null, so the row renders like
                // the first entry: view 1 invisible, view 2 selected and both texts empty.
                if (bean != null) {
                    // read bean.sort
                    beanSort = bean.getSort();
                    // read bean.context
                    beanContext = bean.getContext();
                    // read bean.ftime
                    beanFtime = bean.getFtime();
                }


                // read bean.sort == 0
                beanSortInt0 = (beanSort) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanSortInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.sort == 0 ? View.INVISIBLE : View.VISIBLE
                beanSortInt0ViewINVISIBLEViewVISIBLE = ((beanSortInt0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Example: sort 0 gives INVISIBLE and selected true, while sort 3 gives VISIBLE and
        // selected false. The views are touched only when bit 0x1 or 0x2 was taken above.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(beanSortInt0ViewINVISIBLEViewVISIBLE);
            this.mboundView2.setSelected(beanSortInt0);
            TextViewBindingAdapter.setText(this.mboundView3, beanContext);
            TextViewBindingAdapter.setText(this.mboundView4, beanFtime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.sort == 0 ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): bean.sort == 0 ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
    @NonNull
    public static ItemOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and builds this
        // binding from the tagged views.
        return DataBindingUtil.<ItemOrderLogisticsBinding>inflate(inflater, R.layout.item_order_logistics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, so the root tag check
        // still applies.
        return bind(inflater.inflate(R.layout.item_order_logistics, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderLogisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderLogisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's tag string. A view from another layout, or
        // one with no tag, makes this throw a RuntimeException that names the tag it found.
        if (!"layout/item_order_logistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderLogisticsBinding(bindingComponent, view);
    }
}
