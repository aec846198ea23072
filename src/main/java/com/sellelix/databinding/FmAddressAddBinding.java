/*
 * Binds an address form to an AddressAddViewModel: name, telephone and address EditTexts, a county
 * text, a default switch and a clickable row. Only the view model is observed, as local field 0.
 * The AddressBean it holds is read through plain getters, so the screen refreshes only on setVm,
 * on invalidateAll, or when the view model reports fieldId 0 or 6. Edits to the three EditTexts go
 * straight into the bean's setters through InverseBindingListener fields and set no dirty bit
 * themselves.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.AddressBean;
import com.sellelix.controller.user.address.AddressAddViewModel;

import ink.itwo.common.widget.SwitchButton;

@SuppressWarnings("unchecked")
public class FmAddressAddBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The id-only views take slots 7 and 8, after the bound views in slots 0 to 6, so
        // mapBindings places them in the same array.
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.text, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final TextView text;
    /**
     * Null until setVm. With no view model, executeBindings sets null texts, leaves the switch
     * unchecked and removes the row click listener.
     */
    @Nullable
    private AddressAddViewModel mVm;
    /**
     * Copies the name EditText (bound view 1) into vm.bean through setName, or does nothing when
     * the view model or bean is null. The bean is not registered with this binding, so this write
     * marks no dirty bit and triggers no rebind.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bean.name
            //         is vm.bean.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            AddressAddViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.bean != null
            boolean vmBeanJavaLangObjectNull = false;
            // vm.bean
            AddressBean vmBean = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBean = vm.bean;

                vmBeanJavaLangObjectNull = (vmBean) != (null);
                if (vmBeanJavaLangObjectNull) {




                    vmBean.setName((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same as the name listener, for the telephone EditText (bound view 2) and setTel.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bean.tel
            //         is vm.bean.setTel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            AddressAddViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.bean != null
            boolean vmBeanJavaLangObjectNull = false;
            // vm.bean
            AddressBean vmBean = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBean = vm.bean;

                vmBeanJavaLangObjectNull = (vmBean) != (null);
                if (vmBeanJavaLangObjectNull) {




                    vmBean.setTel((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same as the name listener, for the address EditText (bound view 5) and setAddress.
     */
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bean.address
            //         is vm.bean.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // vm.bean != null
            boolean vmBeanJavaLangObjectNull = false;
            // vm
            AddressAddViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.bean
            AddressBean vmBean = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBean = vm.bean;

                vmBeanJavaLangObjectNull = (vmBean) != (null);
                if (vmBeanJavaLangObjectNull) {




                    vmBean.setAddress((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    // State Invalidated.
    private long mDirtyFlags = -1;

    /**
     * Collects 9 views under root and clears the tags of the bound ones; recyclerView and text
     * keep theirs. super receives 1, the single observable slot for the view model. invalidateAll
     * then schedules the first full pass.
     */
    public FmAddressAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.switchButton = (SwitchButton) bindings[6];
        this.switchButton.setTag(null);
        this.text = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4, the full-refresh bit. It lies in masks 0x7, 0x5 and 0x4, so the next pass
     * rewrites every value and attaches the three text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 58 is accepted and cast for setVm; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setVm((AddressAddViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves registration slot 0 to the new view model and sets 0x1. That bit is in masks 0x7 and
     * 0x5, so the bean values, the switch and the row click are all reread.
     */
    public void setVm(@Nullable AddressAddViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public AddressAddViewModel getVm() {
        return mVm;
    }

    /**
     * Slot 0 is the only registration; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((AddressAddViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 sets 0x1 and fieldId 6 sets 0x2. Both fall in mask 0x7, but only 0x1 is in 0x5, so
     * a fieldId 6 notification refreshes the texts and switch and keeps the current row click
     * listener. Other ids return false and cause no rebind.
     */
    private boolean onChangeVm(AddressAddViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty bits inside the lock. The five bean values share the single mask
     * 0x7, so any change rereads all of them together.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBeanName = null;
        // vm.bean
        AddressBean vmBean = null;
        // vm.bean != null
        boolean vmBeanJavaLangObjectNull = false;
        // vm
        AddressAddViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        java.lang.String vmBeanAddress = null;
        java.lang.String vmBeanCountyStr = null;
        // Stays 0 when the view model or bean is null, which leaves the switch unchecked.
        int vmBeanIsDefault = 0;
        boolean vmBeanIsDefaultInt1 = false;
        android.view.View.OnClickListener vmCityClick = null;
        java.lang.String vmBeanTel = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmBean = vm.bean;

                    vmBeanJavaLangObjectNull = (vmBean) != (null);
                // A null bean leaves all four strings null. Only is_default equal to 1 checks the
                // switch; 0 or 2, for example, leave it unchecked.
                if (vmBeanJavaLangObjectNull) {


                    vmBeanName = vmBean.getName();
                    vmBeanIsDefault = vmBean.getIs_default();
                    vmBeanAddress = vmBean.getAddress();
                    vmBeanCountyStr = vmBean.getCountyStr();
                    vmBeanTel = vmBean.getTel();
                }

                // read vm.bean.is_default == 1
                vmBeanIsDefaultInt1 = (vmBeanIsDefault) == (1);
            }
        }
        // cityClick is a member of the view model, so it is reread only on view-model replacement
        // (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                    // vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmCityClick = vm.cityClick;
                }
            }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmBeanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmBeanTel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmBeanCountyStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmBeanAddress);
            // The checked state flows only from the bean to the switch; no inverse listener is
            // attached to it.
            this.switchButton.setChecked(vmBeanIsDefaultInt1);
        }
        // Runs only on a full-refresh pass, so the watchers are attached once per invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView5androidTextAttrChanged);
        }
        // A null cityClick removes the previous listener from the row layout (bound view 3).
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setOnClickListener(vmCityClick);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.bean
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static FmAddressAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAddressAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmAddressAddBinding) DataBindingUtil.<FmAddressAddBinding>inflate(inflater, R.layout.fm_address_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAddressAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.fm_address_add, null, false), bindingComponent);
    }

    @NonNull
    public static FmAddressAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAddressAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; otherwise a RuntimeException reports
        // the tag found, and a null tag fails the same way.
        if (!"layout/fm_address_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmAddressAddBinding(bindingComponent, view);
    }
}
