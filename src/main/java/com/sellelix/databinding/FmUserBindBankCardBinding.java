/*
 * Keeps a bank card form in step with the UserBindBankCardViewModel held in mVm. Changes from vm,
 * vm.bean and vm.isEnable arrive through onFieldChange. Each one sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings then takes the bits and rewrites only the views whose masks they
 * hit. In the other direction, four InverseBindingListeners copy text typed into the holder name,
 * card, account and mobile inputs back into vm.bean. The three registration slots are 0 for
 * vm.isEnable, 1 for vm and 2 for vm.bean; executeBindings moves slots 0 and 2 to the current
 * objects whenever their bits are set.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;
import com.sellelix.bean.ext.BankCardExt;
import com.sellelix.controller.main.vm.UserBindBankCardViewModel;

/**
 * Binds fm_user_bind_bank_card to a UserBindBankCardViewModel: the holder name, card number, account and
 * mobile inputs edit vm.bean two-way, the bank name is shown, and the save button follows vm.isEnable and
 * calls vm.saveClick.
 */
public class FmUserBindBankCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. All seven are found from their positions in the layout and
     * kept in private fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private UserBindBankCardViewModel mVm;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bean.user_name
            //         is vm.bean.setUser_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            UserBindBankCardViewModel vm = mVm;
            // vm.bean
            BankCardExt vmBean = null;


            // If vm or vm.bean is null, the typed text is not stored anywhere and the view keeps
            // what the user typed.
            if ((vm) != (null)) {


                vmBean = vm.bean;
                if ((vmBean) != (null)) {




                    // getTextString returns the view's current text as a String, so an emptied
                    // input stores an empty string rather than null.
                    vmBean.setUser_name((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Does the same write-back as the holder name listener, for the card number input into
     * setCard_no.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bean.card_no
            //         is vm.bean.setCard_no((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            UserBindBankCardViewModel vm = mVm;
            // vm.bean
            BankCardExt vmBean = null;


            if ((vm) != (null)) {


                vmBean = vm.bean;
                if ((vmBean) != (null)) {




                    vmBean.setCard_no((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Does the same write-back for the account input into setAccount, and drops the edit when vm
     * or its bean is null.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bean.account
            //         is vm.bean.setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            UserBindBankCardViewModel vm = mVm;
            // vm.bean
            BankCardExt vmBean = null;


            if ((vm) != (null)) {


                vmBean = vm.bean;
                if ((vmBean) != (null)) {




                    vmBean.setAccount((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Does the same write-back for the mobile input into setTel, and drops the edit when vm or its
     * bean is null.
     */
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bean.tel
            //         is vm.bean.setTel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // vm
            UserBindBankCardViewModel vm = mVm;
            // vm.bean
            BankCardExt vmBean = null;


            if ((vm) != (null)) {


                vmBean = vm.bean;
                if ((vmBean) != (null)) {




                    vmBean.setTel((java.lang.String) (callbackArg_0));
                }
            }
        }
    };

    public FmUserBindBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots this binding uses, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Every bound view, the root included, has its tag cleared once it is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The first pass runs with only the full-rebind bit set, and that bit is the one that
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit. It appears in every mask in executeBindings, so
                // every view is rewritten and all four watchers are attached again.
                mDirtyFlags = 0x100L;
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
        // Only variable id 58 is accepted; any other id returns false and leaves mVm untouched.
        // Passing id 58 with an object of another type throws ClassCastException at the cast.
        if (58 == variableId) {
            setVm((UserBindBankCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable UserBindBankCardViewModel Vm) {
        // Moves slot 1 to the new vm and drops the listener on the old one, so the old vm can no
        // longer mark this binding dirty.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in every mask except the watcher one. A new vm therefore refreshes all
            // bean texts, the button state and the click handler on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that id 58 changed, before the rebind is requested.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public UserBindBankCardViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an object registered in one of the three slots reports a change. Returning
        // true makes the binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsEnable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((UserBindBankCardViewModel) object, fieldId);
            case 2 :
                return onChangeVmBean((BankCardExt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsEnable(ObservableBoolean VmIsEnable, int fieldId) {
        // ObservableBoolean reports each set with field id 0. That sets 0x1, the bit that
        // refreshes only the button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(UserBindBankCardViewModel Vm, int fieldId) {
        // A whole-vm change sets the same bit as setVm.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBean(BankCardExt VmBean, int fieldId) {
        // Field id 0 on the bean marks the whole bean dirty through 0x4. Each id below marks one
        // property bit from the flag map: 57 user_name, 7 card_no, 1 account, 5 bank_name and 53
        // tel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other field id is ignored, and no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankCardExt vmBean = null;
        java.lang.String vmBeanUserName = null;
        java.lang.String vmBeanCardNo = null;
        java.lang.String vmBeanAccount = null;
        java.lang.String vmBeanBankName = null;
        java.lang.String vmBeanTel = null;
        ObservableBoolean vmIsEnable = null;
        boolean vmIsEnableGet = false;
        android.view.View.OnClickListener vmSaveClick = null;
        UserBindBankCardViewModel vm = mVm;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // Worked case: a bean change with field id 7 leaves dirtyFlags at 0x10. 0x1fe & 0x10
            // is non-zero, so vm.bean is read, and 0x116 & 0x10 selects card_no. The other text
            // masks and 0x103 give 0, so only the card number input is rewritten.
            if ((dirtyFlags & 0x1feL) != 0) {

                    if (vm != null) {
                        // read vm.bean
                        vmBean = vm.bean;
                    }
                    // Moves slot 2 to the current bean, or clears it when the bean is null, so
                    // property changes come from whichever bean vm holds now.
                    updateRegistration(2, vmBean);

                // 0x10e covers full rebind, vm, vm.bean and user_name. The four masks that follow
                // differ from it only in the per-property bit: 0x10, 0x20, 0x40 and 0x80.
                if ((dirtyFlags & 0x10eL) != 0) {

                        if (vmBean != null) {
                            // read vm.bean.user_name
                            vmBeanUserName = vmBean.getUser_name();
                        }
                }
                if ((dirtyFlags & 0x116L) != 0) {

                        if (vmBean != null) {
                            // read vm.bean.card_no
                            vmBeanCardNo = vmBean.getCard_no();
                        }
                }
                if ((dirtyFlags & 0x126L) != 0) {

                        if (vmBean != null) {
                            // read vm.bean.account
                            vmBeanAccount = vmBean.getAccount();
                        }
                }
                if ((dirtyFlags & 0x146L) != 0) {

                        if (vmBean != null) {
                            // read vm.bean.bank_name
                            vmBeanBankName = vmBean.getBank_name();
                        }
                }
                if ((dirtyFlags & 0x186L) != 0) {

                        if (vmBean != null) {
                            // read vm.bean.tel
                            vmBeanTel = vmBean.getTel();
                        }
                }
            }
            // 0x103 covers full rebind, vm and isEnable. A change from isEnable alone (0x1) skips
            // the bean reads above and refreshes only the button.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (vm != null) {
                        // read vm.isEnable
                        vmIsEnable = vm.isEnable;
                    }
                    // Slot 0 follows the current ObservableBoolean, so a replacement isEnable is
                    // watched instead of the old one.
                    updateRegistration(0, vmIsEnable);


                    // With no vm or no isEnable, vmIsEnableGet stays false and the save button is
                    // disabled.
                    if (vmIsEnable != null) {
                        // read vm.isEnable.get()
                        vmIsEnableGet = vmIsEnable.get();
                    }
            }
            // saveClick is read as a plain field with no registration. A new listener on the same
            // vm is picked up only after setVm, a whole-vm change or a full rebind.
            if ((dirtyFlags & 0x102L) != 0) {

                    if (vm != null) {
                        // read vm.saveClick
                        vmSaveClick = vm.saveClick;
                    }
            }
        }
        if ((dirtyFlags & 0x10eL) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when its text already
            // matches, and a null value shows as empty.
            TextViewBindingAdapter.setText(this.mboundView1, vmBeanUserName);
        }
        if ((dirtyFlags & 0x116L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmBeanCardNo);
        }
        if ((dirtyFlags & 0x126L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, vmBeanAccount);
        }
        if ((dirtyFlags & 0x146L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, vmBeanBankName);
        }
        if ((dirtyFlags & 0x186L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, vmBeanTel);
        }
        // Watchers are attached only on a full rebind. They read mVm on each edit, so they still
        // write to a vm set later by setVm.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // mboundView6 is the save button; its enabled state follows vm.isEnable.
            this.mboundView6.setEnabled(vmIsEnableGet);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // A null saveClick removes any earlier click listener from the button.
            this.mboundView6.setOnClickListener(vmSaveClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isEnable
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.bean
        flag 3 (0x8L): vm.bean.user_name
        flag 4 (0x10L): vm.bean.card_no
        flag 5 (0x20L): vm.bean.account
        flag 6 (0x40L): vm.bean.bank_name
        flag 7 (0x80L): vm.bean.tel
        flag 8 (0x100L): null
    flag mapping end*/

    @NonNull
    public static FmUserBindBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmUserBindBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fm_user_bind_bank_card and returns this binding. The form stays
        // empty until setVm is called.
        return DataBindingUtil.<FmUserBindBankCardBinding>inflate(inflater, R.layout.fm_user_bind_bank_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmUserBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmUserBindBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then applies the same tag check as bind(View).
        return bind(inflater.inflate(R.layout.fm_user_bind_bank_card, null, false), bindingComponent);
    }
    @NonNull
    public static FmUserBindBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmUserBindBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root of fm_user_bind_bank_card; any other view, or one with a null tag,
        // throws.
        if (!"layout/fm_user_bind_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmUserBindBankCardBinding(bindingComponent, view);
    }
}
