/*
 * Shows one WalletRecordBean in four text views: remark, time, amount string and status string.
 * The status view is visible only when the record's type is 2. setBean stores the bean, sets dirty
 * bit 0x1 and requests a rebind; executeBindings then reads the bean, decides the status view's
 * visibility and writes texts and visibility together. mDirtyFlags is shared under the instance
 * lock. Bits 0x4 and 0x8 are set only on executeBindings' local copy, never on mDirtyFlags.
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
import com.sellelix.bean.WalletRecordBean;

/**
 * Binds one WalletRecordBean into item_wallet_record: remark, time, signed amount, and the review state,
 * which is shown only for withdrawals (type 2).
 */
public class ItemWalletRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private WalletRecordBean mBean;

    public ItemWalletRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has five slots: root 0, then remark 1, time 2, amount 3 and status 4, all
        // reached through binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones start is replaced by bit 0x2, which passes the 0x3 mask, so the
                // first pass also sets the status visibility.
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
        // Only id 6 is accepted, and the value is cast to WalletRecordBean; any other id returns
        // false.
        if (6 == variableId) {
            setBean((WalletRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then blanks the four texts and hides the status view,
     * because type falls back to 0.
     */
    public void setBean(@Nullable WalletRecordBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public WalletRecordBean getBean() {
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
            // The flags are snapshotted and cleared under the lock, so a concurrent setBean is
            // either included here or starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanRemark = null;
        java.lang.String beanCreateTime = null;
        java.lang.String beanAmountStr = null;
        java.lang.String beanStatesStr = null;
        int beanType = 0;
        boolean beanTypeInt2 = false;
        int beanTypeInt2ViewVISIBLEViewGONE = 0;
        WalletRecordBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // If the bean is null, type stays 0 and all strings stay null.
                if (bean != null) {
                    // read bean.remark
                    beanRemark = bean.getRemark();
                    // read bean.create_time
                    beanCreateTime = bean.getCreate_time();
                    // read bean.amountStr
                    beanAmountStr = bean.getAmountStr();
                    // read bean.statesStr
                    beanStatesStr = bean.getStatesStr();
                    // read bean.type
                    beanType = bean.getType();
                }


                // read bean.type == 2
                beanTypeInt2 = (beanType) == (2);
            // These bits go only into the local dirtyFlags, recording which side of the type check
            // this pass took; mDirtyFlags stays zero.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanTypeInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.type == 2 ? View.VISIBLE : View.GONE
                beanTypeInt2ViewVISIBLEViewGONE = ((beanTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, type 2 makes the status view VISIBLE, while type 1 or a null bean (type 0)
        // makes it GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beanRemark);
            TextViewBindingAdapter.setText(this.mboundView2, beanCreateTime);
            TextViewBindingAdapter.setText(this.mboundView3, beanAmountStr);
            TextViewBindingAdapter.setText(this.mboundView4, beanStatesStr);
            // The status text is written even while the view is GONE, so it is already correct if
            // a later bean has type 2.
            this.mboundView4.setVisibility(beanTypeInt2ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.type == 2 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): bean.type == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
    @NonNull
    public static ItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This inflates R.layout.item_wallet_record into root and attaches it only when
        // attachToRoot is true.
        return DataBindingUtil.<ItemWalletRecordBinding>inflate(inflater, R.layout.item_wallet_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This is inflated with no parent, so no parent resolves the root's layout params; bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.item_wallet_record, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWalletRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWalletRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not "layout/item_wallet_record_0" throws, which stops a row from
        // another layout being bound here.
        if (!"layout/item_wallet_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWalletRecordBinding(bindingComponent, view);
    }
}
