/*
 * Binds an order payment screen to an OrderPayViewModel. The price text, the two pay-option check
 * boxes and three click listeners all come from the view model and its bean. setVm stores a view
 * model, registers it for change callbacks in slot 0 and marks it dirty, and later change
 * callbacks from that object arrive through onFieldChange and set more dirty bits. executeBindings
 * then takes and clears the bit mask under the lock and writes only the groups of views whose bits
 * are set. Instances come from the static inflate or bind methods, which require the root view to
 * carry this layout's tag.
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
import com.sellelix.controller.order.vm.OrderPayViewModel;

public class FmOrderPayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the count-down view is found by id, and it goes into slot 7 of the bindings array; slot
     * 0 is the root and slots 1 to 6 are the views written by executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.count_down_view, 7);
    }
    // views
    @NonNull
    public final com.sellelix.widget.CountDownView countDownView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.RelativeLayout aliPayLayout;
    @NonNull
    private final android.widget.CheckBox aliPayCheck;
    @NonNull
    private final android.widget.RelativeLayout wechatPayLayout;
    @NonNull
    private final android.widget.CheckBox wechatPayCheck;
    @NonNull
    public final android.widget.TextView tvCommit;
    // variables
    @Nullable
    private OrderPayViewModel mVm;

    public FmOrderPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields: the view model is the only one, registered at
        // index 0 in setVm.
        super(bindingComponent, root, 1);
        // Eight slots cover indices 0 to 7, so every cast below reads a filled entry; a layout
        // whose view at a slot has another type throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.countDownView = (com.sellelix.widget.CountDownView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared on each view that executeBindings writes; countDownView is never
        // written here and keeps its tag.
        this.rootLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[1];
        this.priceText.setTag(null);
        this.aliPayLayout = (android.widget.RelativeLayout) bindings[2];
        this.aliPayLayout.setTag(null);
        this.aliPayCheck = (android.widget.CheckBox) bindings[3];
        this.aliPayCheck.setTag(null);
        this.wechatPayLayout = (android.widget.RelativeLayout) bindings[4];
        this.wechatPayLayout.setTag(null);
        this.wechatPayCheck = (android.widget.CheckBox) bindings[5];
        this.wechatPayCheck.setTag(null);
        this.tvCommit = (android.widget.TextView) bindings[6];
        this.tvCommit.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views get their default values, such as unchecked boxes,
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 is included in both masks that
                // executeBindings tests, 0x7 and 0x5, so every bound view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58: variable id of vm
        if (58 == variableId) {
            // A value of another type throws ClassCastException; null is accepted and makes the
            // next pass write the defaults.
            setVm((OrderPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable OrderPayViewModel Vm) {
        // Slot 0 must match case 0 in onFieldChange. A new object replaces whatever was registered
        // in that slot.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // ORed in, so bits already set by a pending bean change or a reset are kept until the
            // next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        // The views are updated on a later pass, not inside this call.
        super.requestRebind();
    }
    @Nullable
    public OrderPayViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the object registered in setVm, so the cast matches.
                return onChangeVm((OrderPayViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is treated like a new view model (bit 0x1), and id 6 marks only the bean (bit
     * 0x2). Any other id returns false and leaves the flags as they are, so such a change rewrites
     * nothing.
     */
    private boolean onChangeVm(OrderPayViewModel Vm, int fieldId) {
        // 0: any field of vm
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 6: field id of vm.bean
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.sellelix.controller.order.vm.OrderPayViewModel vm = mVm;
        // These defaults stand when vm or its bean is null: amount 0, pay type 0 and null
        // listeners. Both boxes then end up unchecked and clicks are removed.
        double vmBeanTrue_money = 0;
        java.lang.String vmBeanTrue_moneyYuouUtilStringUtilsFormatRMBDouble = null;
        android.view.View.OnClickListener vmCommitClick = null;
        boolean vmBeanPay_type2 = false;
        com.sellelix.bean.OrderBean vmBean = null;
        boolean vmBeanPay_type1 = false;
        android.view.View.OnClickListener vmAliClick = null;
        int vmBeanPay_type = 0;
        android.view.View.OnClickListener vmWechatClick = null;

        // Any of bits 0x1, 0x2 or 0x4 reaches this block, so the listeners are read on every pass,
        // but they are applied only under the narrower 0x5 test below.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.commitClick
                    vmCommitClick = vm.commitClick;
                    // read vm.aliClick
                    vmAliClick = vm.aliClick;
                    // read vm.wechatClick
                    vmWechatClick = vm.wechatClick;
                }


                // read vm.bean
                vmBean = ((vm != null) ? vm.bean : null);


                if (vmBean != null) {
                    // read vm.bean.true_money
                    vmBeanTrue_money = vmBean.getTrue_money();
                    // read vm.bean.pay_type
                    vmBeanPay_type = vmBean.getPay_type();
                }


                // read StringUtil.formatRMB(vm.bean.true_money)
                vmBeanTrue_moneyYuouUtilStringUtilsFormatRMBDouble = com.sellelix.util.StringUtil.formatRMB(vmBeanTrue_money);
            // read vm.bean.pay_type == 2
            vmBeanPay_type2 = vmBeanPay_type == 2;
            // read vm.bean.pay_type == 1
            vmBeanPay_type1 = vmBeanPay_type == 1;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, vmBeanTrue_moneyYuouUtilStringUtilsFormatRMBDouble);
            // With pay_type 1 the first box is checked and the second unchecked, and pay_type 2
            // does the reverse. Any other value, including the default 0, leaves both unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.aliPayCheck, vmBeanPay_type1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wechatPayCheck, vmBeanPay_type2);
        }
        // 0x5 leaves out the bean bit. After a bean-only change the flags are 0x2: 0x2 & 0x7 is 2,
        // so the price and boxes update, but 0x2 & 0x5 is 0, so the listeners stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            this.aliPayLayout.setOnClickListener(vmAliClick);
            this.wechatPayLayout.setOnClickListener(vmWechatClick);
            this.tvCommit.setOnClickListener(vmCommitClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.bean
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static FmOrderPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form inflates through DataBindingUtil with
        // the given parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmOrderPayBinding)DataBindingUtil.<FmOrderPayBinding>inflate(inflater, R.layout.fm_order_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmOrderPayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderPayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.fm_order_pay, null, false), bindingComponent);
    }
    @NonNull
    public static FmOrderPayBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderPayBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted. Any other tag, or none, throws, and the
        // message shows the tag found, printed as null when absent.
        if (!"layout/fm_order_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmOrderPayBinding(bindingComponent, view);
    }
}
