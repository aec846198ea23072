/*
 * Binds a form with a mobile field, a check-code field and two password fields to a
 * ForgetPasswordViewModel in both directions. setVm registers the view model as local field 0, and
 * executeBindings registers its four ObservableField<String> values as fields 1 to 4. A change to
 * any of them reaches onFieldChange, which only ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and writes only the affected
 * texts and click listeners. Typed text flows back through four InverseBindingListener fields into
 * the matching ObservableField, which raises the same dirty bit.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.controller.account.ForgetPasswordViewModel;

import ink.itwo.common.widget.CountDownTimerView;
import ink.itwo.common.widget.ExtendCheckBox;

@SuppressWarnings("unchecked")
public class FmAccountForgetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that carry an id but no binding expression take slots 10 to 13, after the bound
        // views in slots 0 to 9, so mapBindings can put them in the same array the constructor
        // reads.
        sViewsWithIds.put(R.id.iv_back_layout, 10);
        sViewsWithIds.put(R.id.tv_title_layout, 11);
        sViewsWithIds.put(R.id.check_box, 12);
        sViewsWithIds.put(R.id.check_box_again, 13);
    }

    /**
     * Public fields expose views the caller may use directly; the private mboundView fields are
     * reached only through this class's bindings.
     */
    @NonNull
    public final ExtendCheckBox checkBox;
    @NonNull
    public final ExtendCheckBox checkBoxAgain;
    @NonNull
    public final CountDownTimerView countDownView;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordAgain;
    @NonNull
    public final ImageView ivBackLayout;
    @NonNull
    public final TextView tvTitleLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Null until setVm. Every read path checks it, so a null view model makes executeBindings set
     * null texts and null click listeners, and makes the inverse listeners drop the typed text.
     */
    @Nullable
    private ForgetPasswordViewModel mVm;
    /**
     * Runs when the password EditText changes. It reads the text as a String and stores it into
     * vm.password, or does nothing when the view model or that field is null. The set raises dirty
     * bit 0x8, and the next pass writes the same text back; TextViewBindingAdapter.setText leaves
     * the view alone when the contents already match, so typing does not loop.
     */
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password.get()
            //         is vm.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // vm
            ForgetPasswordViewModel vm = mVm;
            // vm.password != null
            boolean vmPasswordJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.password
            android.databinding.ObservableField<java.lang.String> vmPassword = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPassword = vm.password;

                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
                if (vmPasswordJavaLangObjectNull) {




                    vmPassword.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same round trip as the password listener, for the second password EditText and
     * vm.againPassword, whose change marks bit 0x10.
     */
    private android.databinding.InverseBindingListener etPasswordAgainandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.againPassword.get()
            //         is vm.againPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPasswordAgain);
            // localize variables for thread safety
            // vm
            ForgetPasswordViewModel vm = mVm;
            // vm.againPassword != null
            boolean vmAgainPasswordJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.againPassword
            android.databinding.ObservableField<java.lang.String> vmAgainPassword = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmAgainPassword = vm.againPassword;

                vmAgainPasswordJavaLangObjectNull = (vmAgainPassword) != (null);
                if (vmAgainPasswordJavaLangObjectNull) {




                    vmAgainPassword.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Writes the mobile EditText (bound view 1) into vm.mobile. The resulting change marks bit
     * 0x2, which also refreshes the mobile passed to countDownView.
     */
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mobile.get()
            //         is vm.mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            ForgetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mobile != null
            boolean vmMobileJavaLangObjectNull = false;
            // vm.mobile
            android.databinding.ObservableField<java.lang.String> vmMobile = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMobile = vm.mobile;

                vmMobileJavaLangObjectNull = (vmMobile) != (null);
                if (vmMobileJavaLangObjectNull) {




                    vmMobile.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Writes the check-code EditText (bound view 3) into vm.checkCode, which marks bit 0x4 on the
     * next notification.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.checkCode.get()
            //         is vm.checkCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            ForgetPasswordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.checkCode != null
            boolean vmCheckCodeJavaLangObjectNull = false;
            // vm.checkCode
            android.databinding.ObservableField<java.lang.String> vmCheckCode = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCheckCode = vm.checkCode;

                vmCheckCodeJavaLangObjectNull = (vmCheckCode) != (null);
                if (vmCheckCodeJavaLangObjectNull) {




                    vmCheckCode.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    // State Invalidated.
    private long mDirtyFlags = -1;

    /**
     * Collects the 14 views under root into a slot array and keeps typed references. It clears the
     * tag of each bound view once it is located; the four id-only views keep theirs. super
     * receives 5, the number of observable registration slots, which matches cases 0 to 4 in
     * onFieldChange. invalidateAll at the end schedules the first full binding pass.
     */
    public FmAccountForgetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.checkBox = (ExtendCheckBox) bindings[12];
        this.checkBoxAgain = (ExtendCheckBox) bindings[13];
        this.countDownView = (CountDownTimerView) bindings[4];
        // Only bound views get their tag cleared; the id-only views in slots 10 to 13 are left as
        // they are.
        this.countDownView.setTag(null);
        this.etPassword = (EditText) bindings[5];
        this.etPassword.setTag(null);
        this.etPasswordAgain = (EditText) bindings[7];
        this.etPasswordAgain.setTag(null);
        this.ivBackLayout = (ImageView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTitleLayout = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x20 instead of ORing into them. No field change ever sets
     * 0x20. Every mask tested in executeBindings contains it, so the next pass rereads and
     * rewrites every value, and only passes after invalidateAll attach the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a change or invalidateAll until the
     * executeBindings pass that zeroes the flags.
     */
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
     * Accepts only variable id 58 and routes it to setVm with a cast. Any other id returns false
     * and is ignored. An object of the wrong type for id 58 fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setVm((ForgetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration moves slot 0's listener from the previous view model to Vm, or only
     * removes it when Vm is null. Bit 0x1 is part of every value mask in executeBindings.
     * Replacing the view model therefore rereads all four texts, all four click listeners and the
     * four field registrations.
     */
    public void setVm(@Nullable ForgetPasswordViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public ForgetPasswordViewModel getVm() {
        return mVm;
    }

    /**
     * Dispatches by registration slot: 0 is the view model and 1 to 4 are the ObservableFields
     * registered in executeBindings. A true result makes the base class request a rebind; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((ForgetPasswordViewModel) object, fieldId);
            case 1:
                return onChangeVmMobile((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmCheckCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVmPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeVmAgainPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Maps view-model property notifications to dirty bits. fieldId 0 sets 0x1 (whole view model).
     * 32, 11, 37 and 3 set 0x2, 0x4, 0x8 and 0x10, the same bits the field handlers below use. For
     * example, fieldId 37 sets 0x8, which falls only in masks 0x3f and 0x29, so only the password
     * text is reread and rewritten. Any other fieldId returns false and causes no rebind.
     */
    private boolean onChangeVm(ForgetPasswordViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a fieldId 0 notification from the mobile field counts. It sets 0x2, so the next pass
     * rereads vm.mobile and updates both the mobile EditText and countDownView.
     */
    private boolean onChangeVmMobile(android.databinding.ObservableField<java.lang.String> VmMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A check-code change sets 0x4, which only mask 0x25 tests apart from 0x3f, so only bound view
     * 3 is rewritten.
     */
    private boolean onChangeVmCheckCode(android.databinding.ObservableField<java.lang.String> VmCheckCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A password change sets 0x8; mask 0x29 then rewrites etPassword alone.
     */
    private boolean onChangeVmPassword(android.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A second-password change sets 0x10; mask 0x31 then rewrites etPasswordAgain alone.
     */
    private boolean onChangeVmAgainPassword(android.databinding.ObservableField<java.lang.String> VmAgainPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a change that arrives during the pass sets
     * fresh bits for the next pass instead of being lost. Each value has a mask made of its own
     * bit plus 0x1 and 0x20. For example, a mobile change gives 0x2: 0x2 & 0x23 is nonzero, so the
     * mobile text and countDownView are rewritten, while 0x2 & 0x29 is zero and the password text
     * is not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.password.get()
        java.lang.String vmPasswordGet = null;
        // vm.againPassword.get()
        java.lang.String vmAgainPasswordGet = null;
        // vm.againPassword
        android.databinding.ObservableField<java.lang.String> vmAgainPassword = null;
        // vm.checkCode.get()
        java.lang.String vmCheckCodeGet = null;
        // vm.mobile.get()
        java.lang.String vmMobileGet = null;
        // vm.password
        android.databinding.ObservableField<java.lang.String> vmPassword = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.toCommitClick
        android.view.View.OnClickListener vmToCommitClick1 = null;
        // vm.checkCode
        android.databinding.ObservableField<java.lang.String> vmCheckCode = null;
        // vm
        ForgetPasswordViewModel vm = mVm;
        // vm.clearMobile
        android.view.View.OnClickListener vmClearMobile1 = null;
        // vm.clearAgainPassword
        android.view.View.OnClickListener vmClearAgainPassword1 = null;
        // vm.mobile
        android.databinding.ObservableField<java.lang.String> vmMobile = null;
        // vm.clearPassword
        android.view.View.OnClickListener vmClearPassword2 = null;

        // 0x3f covers all six bits, so this block runs whenever anything is dirty and gathers the
        // values the writes below need.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The click listeners are plain members, not observable, so they are reread only when
            // the view model is replaced or on a full refresh. A null view model leaves all four
            // null.
            if ((dirtyFlags & 0x21L) != 0) {

                    // vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmToCommitClick1 = vm.toCommitClick;
                    vmClearAgainPassword1 = vm.clearAgainPassword;
                    vmClearMobile1 = vm.clearMobile;
                    vmClearPassword2 = vm.clearPassword;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    // vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmAgainPassword = vm.againPassword;
                }
                // Points slot 4 at whichever againPassword field the view model holds now, which
                // moves the listener off a replaced field. With a null view model this passes
                // null, and the old registration is removed.
                updateRegistration(4, vmAgainPassword);


                if (vmAgainPassword != null) {
                    // read vm.againPassword.get()
                    vmAgainPasswordGet = vmAgainPassword.get();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    // vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmMobile = vm.mobile;
                }
                // Slot 1 follows vm.mobile the same way; slots 2 and 3 below do the same for
                // checkCode and password.
                updateRegistration(1, vmMobile);


                if (vmMobile != null) {
                    // read vm.mobile.get()
                    vmMobileGet = vmMobile.get();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    // vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmCheckCode = vm.checkCode;
                }
                updateRegistration(2, vmCheckCode);


                if (vmCheckCode != null) {
                    // read vm.checkCode.get()
                    vmCheckCodeGet = vmCheckCode.get();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    // vm != null
                    vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vmPassword = vm.password;
                }
                updateRegistration(3, vmPassword);


                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordGet = vmPassword.get();
                }
            }
        }
        // countDownView gets the same mobile string as the mobile EditText, including null when
        // there is no view model or no value.
        if ((dirtyFlags & 0x23L) != 0) {

            this.countDownView.setMobile(vmMobileGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmMobileGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordGet);
        }
        // Runs only on a full-refresh pass, so each invalidateAll attaches the watchers once. Only
        // the inverse listener is passed, and the before, on and after callbacks stay null.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordAgain, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etPasswordAgainandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordAgain, vmAgainPasswordGet);
        }
        // Null listeners, from a missing view model, remove the ones set earlier on the three
        // clear views and the commit view.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView2.setOnClickListener(vmClearMobile1);
            this.mboundView6.setOnClickListener(vmClearPassword2);
            this.mboundView8.setOnClickListener(vmClearAgainPassword1);
            this.mboundView9.setOnClickListener(vmToCommitClick1);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCheckCodeGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.mobile
        flag 2 (0x4L): vm.checkCode
        flag 3 (0x8L): vm.password
        flag 4 (0x10L): vm.againPassword
        flag 5 (0x20L): null
    flag mapping end*/

    @NonNull
    public static FmAccountForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and returns the binding it creates for the inflated
     * root, cast to this type.
     */
    @NonNull
    public static FmAccountForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmAccountForgetBinding) DataBindingUtil.<FmAccountForgetBinding>inflate(inflater, R.layout.fm_account_forget, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmAccountForgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the root tag check applies to this
     * path.
     */
    @NonNull
    public static FmAccountForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_account_forget, null, false), bindingComponent);
    }

    @NonNull
    public static FmAccountForgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's tag string and throws a RuntimeException
     * that shows the actual tag. A null tag fails the same way, because equals is called on the
     * literal.
     */
    @NonNull
    public static FmAccountForgetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fm_account_forget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmAccountForgetBinding(bindingComponent, view);
    }
}
