/*
 * Shows one Goods in a list row: its cover image, its name, and its price formatted by
 * StringUtil.jointRMB. The constructor maps four tagged views and marks everything dirty. setBean
 * stores the goods and sets dirty bit 0x1. executeBindings clears the bits under the instance
 * lock, reads cover to full_path, name and price, and writes all three child views whenever bit
 * 0x1 or bit 0x2 was set. The price is formatted on every such pass, even when the bean is null.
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
import com.sellelix.bean.Goods;
import com.sellelix.mvvm.adapter.image.ViewAdapter;
import com.sellelix.util.StringUtil;

/**
 * Binds one recommended Goods into item_order_success: cover, name and price.
 */
public class ItemOrderSuccessBinding extends ViewDataBinding {
    /**
     * Null because no other layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view with an id is exposed; only the tagged views 0 to 3 are mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives the price as formatted by StringUtil.jointRMB, not the raw double.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private Goods mBean;

    public ItemOrderSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 must equal the number of tagged views; the casts below fail with
        // ClassCastException if the layout's view types or order change.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view for later lookup from the view.
        setRootTag(root);
        // Sets the dirty bits to 0x2 so the first pass fills the image, name and price before any
        // setBean.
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
        // Only id 6 is accepted; other ids return false and leave the binding unchanged. A value
        // that is not a Goods throws ClassCastException.
        if (6 == variableId) {
            setBean((Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable Goods Bean) {
        // Stored before the bit is set, so the pass that clears the bit reads this bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Several calls before the next pass only OR bit 0x1 again, so the views are written once
        // with the last goods set.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public Goods getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so a price or name changed inside the same Goods
        // shows only after another setBean or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a setBean arriving during this pass is picked up
            // by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellelix.bean.ImageBean beanCover = null;
        java.lang.String beanCoverFullPath = null;
        java.lang.String beanGoodsName = null;
        double beanPrice = 0.0;
        java.lang.String stringUtilJointRMBBeanPrice = null;
        Goods bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, the cover and name stay null and the price stays 0.0.
                if (bean != null) {
                    // read bean.cover
                    beanCover = bean.getCover();
                    // read bean.goods_name
                    beanGoodsName = bean.getGoods_name();
                    // read bean.price
                    beanPrice = bean.getPrice();
                }


                // A null cover leaves the path null, so setImageUri gets null while the name and
                // price still bind.
                if (beanCover != null) {
                    // read bean.cover.full_path
                    beanCoverFullPath = beanCover.getFull_path();
                }
                // read StringUtil.jointRMB(bean.price)
                stringUtilJointRMBBeanPrice = StringUtil.jointRMB(beanPrice);
        }
        // Each pass that saw bit 0x1 or 0x2 writes all three child views.
        if ((dirtyFlags & 0x3L) != 0) {

            // The context argument is null and the other arguments are fixed; they differ from
            // ItemOrderSplitBinding's call only in the seventh argument, false here.
            ViewAdapter.setImageUri(this.mboundView1, (android.content.Context) null, beanCoverFullPath, 0, 0, false, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView2, beanGoodsName);
            // For a null bean this shows whatever StringUtil.jointRMB returns for 0.0 rather than
            // an empty text.
            TextViewBindingAdapter.setText(this.mboundView3, stringUtilJointRMBBeanPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderSuccessBinding>inflate(inflater, R.layout.item_order_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then passes the view through bind so the tag
        // check runs.
        return bind(inflater.inflate(R.layout.item_order_success, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string. Any other tag, including none, makes
        // bind throw a RuntimeException that names the tag found.
        if (!"layout/item_order_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderSuccessBinding(bindingComponent, view);
    }
}
