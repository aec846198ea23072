/*
 * Shows one PointsDetailBean in a list row by writing its remark, creation time and score string
 * into three text views. A caller first gets the binding from inflate or bind and then calls
 * setBean. setBean stores the bean, sets dirty bit 0x1 and requests a rebind, and executeBindings
 * later reads the bean and updates the texts. Every method shares mDirtyFlags under the instance
 * lock: bit 0x1 means the bean changed and 0x2 means everything was invalidated.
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
import com.sellelix.bean.PointsDetailBean;

/**
 * Binds one PointsDetailBean into item_points_detail: remark, time and the signed points.
 */
public class ItemPointsDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because every bound view is found through its binding tag, and no view here is
     * known only by its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private PointsDetailBean mBean;

    public ItemPointsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root and fills a 4-slot array indexed by tag number. Slot 0 is the
        // LinearLayout root and slots 1 to 3 are the remark, time and score texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is captured, so only setRootTag's
        // marker is left on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones starting value drops to the
                // invalidate bit alone; the 0x3 mask in executeBindings still matches it and
                // refreshes all three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only id accepted; the cast throws ClassCastException for any other type passed
        // under it. Any other id returns false and leaves mBean as it was.
        if (6 == variableId) {
            setBean((PointsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored as given and null is accepted; a null bean clears all three texts on
     * the next pass. The bit is set under the lock before requestRebind, so the scheduled pass
     * sees it.
     */
    public void setBean(@Nullable PointsDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public PointsDetailBean getBean() {
        return mBean;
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
            // Reading and clearing under one lock means a setBean on another thread either lands
            // before the read and is included, or sets a fresh bit afterwards for another pass; it
            // is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanRemark = null;
        java.lang.String beanCreateTime = null;
        java.lang.String beanScoreNumStr = null;
        PointsDetailBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the three strings stay null, e.g. setBean(null) leaves all
                // three texts blank.
                if (bean != null) {
                    // read bean.remark
                    beanRemark = bean.getRemark();
                    // read bean.create_time
                    beanCreateTime = bean.getCreate_time();
                    // read bean.scoreNumStr
                    beanScoreNumStr = bean.getScoreNumStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips setText when the new text equals what the view already shows.
            TextViewBindingAdapter.setText(this.mboundView1, beanRemark);
            TextViewBindingAdapter.setText(this.mboundView2, beanCreateTime);
            TextViewBindingAdapter.setText(this.mboundView3, beanScoreNumStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemPointsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPointsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This inflates R.layout.item_points_detail into root, attaching it only when attachToRoot
        // is true.
        return DataBindingUtil.<ItemPointsDetailBinding>inflate(inflater, R.layout.item_points_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPointsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // There is no parent here, so the root's XML layout params are not resolved against one.
        // The view then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.item_points_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPointsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPointsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag "layout/item_points_detail_0". A view from another
        // layout, or with no tag, throws and the message names the tag that was found.
        if (!"layout/item_points_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPointsDetailBinding(bindingComponent, view);
    }
}
