/*
 * Shows one record from an observable view model. Each pass reads vm.bean and copies its name,
 * prices, content and reject reason into six text views, with a visibility rule on the last. setVm
 * registers a listener on the view model at local slot 0. Later property changes then arrive
 * through onFieldChange and onChangeVm, which set dirty bits and cause another pass. Any of the
 * three low bits rebinds all text, while only invalidate-all applies the strikethrough.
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
import com.sellelix.controller.pre.vm.PreGoodsDetailViewModel;
import com.sellelix.mvvm.adapter.view.ViewAdapter;

/**
 * Binds fm_pre_goods_detail to a PreGoodsDetailViewModel: name, prices, content and, for a rejected
 * application, the reject reason come from vm.bean; the media pager is filled from code. Flag
 * bits: 0x1 vm, 0x2 vm.bean, 0x4 invalidate-all.
 */
public class FmPreGoodsDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pager is the only id-mapped view, at index 7 after the root and six tagged text
        // views.
        sViewsWithIds.put(R.id.view_pager, 7);
    }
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
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final com.sellelix.widget.ChildViewPage viewPager;
    // variables
    @Nullable
    private PreGoodsDetailViewModel mVm;

    public FmPreGoodsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, the one setVm fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.viewPager = (com.sellelix.widget.ChildViewPage) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set. It lies inside the 0x7 mask, so the first pass binds
                // all text and also applies the strikethrough.
                mDirtyFlags = 0x4L;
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
        if (58 == variableId) {
            setVm((PreGoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PreGoodsDetailViewModel Vm) {
        // Moves the change listener from the previous view model to this one, so the old one no
        // longer triggers passes. With null, nothing is observed.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 58, the vm variable, to observers of this binding before the pass is
        // scheduled.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public PreGoodsDetailViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model registered in setVm. Returning true tells the base
                // class to schedule a rebind.
                return onChangeVm((PreGoodsDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(PreGoodsDetailViewModel Vm, int fieldId) {
        // fieldId 0 also arrives from vm.notifyChange(), which the fragment calls after setting
        // vm.bean.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the vm bit, which reruns the whole text pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // vm.bean
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids are ignored and cause no rebind, since no expression reads them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a bean change reported mid-pass sets a new bit and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass. A null vm leaves bean null and every text value null.
        PreGoodsDetailViewModel vm = mVm;
        com.sellelix.bean.PreGoodsBean vmBean = null;
        java.lang.String vmBeanGoodsName = null;
        java.lang.String vmBeanPrice = null;
        java.lang.String vmBeanMarketPrice = null;
        java.lang.String stringVmBeanMarketPrice = null;
        java.lang.String vmBeanPrePrice = null;
        java.lang.String vmBeanContent = null;
        java.lang.String vmBeanRejectReason = null;
        int vmBeanExamineStatus = 0;
        boolean vmBeanExamineStatusInt1 = false;
        int vmBeanExamineStatusInt1ViewVISIBLEViewGONE = 0;

        // vm, vm.bean and invalidate-all all reach here. Every text and the visibility are
        // recomputed together because they all come from the same bean.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.bean
                    vmBean = vm.bean;
                }


                // With no bean every string stays null and examine_status stays 0, which hides the
                // reason. Example: market_price "99" becomes "¥99" in the third text view.
                // examine_status 1 makes the reason VISIBLE; any other value makes it GONE, so it
                // takes no space.
                if (vmBean != null) {
                    // read vm.bean.goods_name
                    vmBeanGoodsName = vmBean.getGoods_name();
                    // read vm.bean.price
                    vmBeanPrice = vmBean.getPrice();
                    // read vm.bean.market_price
                    vmBeanMarketPrice = vmBean.getMarket_price();
                    // read vm.bean.prePrice
                    vmBeanPrePrice = vmBean.getPrePrice();
                    // read vm.bean.content
                    vmBeanContent = vmBean.getContent();
                    // read vm.bean.reject_reason
                    vmBeanRejectReason = vmBean.getReject_reason();
                    // read vm.bean.examine_status
                    vmBeanExamineStatus = vmBean.getExamine_status();
                }


                // read "¥" + vm.bean.market_price
                stringVmBeanMarketPrice = ("¥") + (vmBeanMarketPrice);
                // read vm.bean.examine_status == 1
                vmBeanExamineStatusInt1 = (vmBeanExamineStatus) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmBeanExamineStatusInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.bean.examine_status == 1 ? View.VISIBLE : View.GONE
                vmBeanExamineStatusInt1ViewVISIBLEViewGONE = ((vmBeanExamineStatusInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmBeanGoodsName);
            // TextViewBindingAdapter.setText skips the update when the new text matches what the
            // view already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmBeanPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringVmBeanMarketPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmBeanPrePrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmBeanContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmBeanRejectReason);
            // The reason text is set even while hidden, so showing it later needs only the
            // visibility change.
            this.mboundView6.setVisibility(vmBeanExamineStatusInt1ViewVISIBLEViewGONE);
        }
        // Only invalidate-all sets 0x4, so the strikethrough is applied on the first pass and
        // after invalidateAll, never on vm or bean changes.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            ViewAdapter.setTextViewStrikethrough(this.mboundView3, 16);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.bean
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.bean.examine_status == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.bean.examine_status == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/

    @NonNull
    public static FmPreGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPreGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmPreGoodsDetailBinding>inflate(inflater, R.layout.fm_pre_goods_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmPreGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPreGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs bind's tag check.
        return bind(inflater.inflate(R.layout.fm_pre_goods_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FmPreGoodsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPreGoodsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor cleared the root's tag, so a second bind of the same view throws here.
        if (!"layout/fm_pre_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmPreGoodsDetailBinding(bindingComponent, view);
    }
}
