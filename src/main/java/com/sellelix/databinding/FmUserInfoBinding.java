/*
 * Shows a user's profile from UserInfoViewModel.bean in five bound views and wires each view to a
 * click handler held on the vm. Only vm is registered for changes, in slot 0. A notification from
 * vm with field id 6 marks the bean bit, so the bean's values are read again, but the bean itself
 * is not watched. executeBindings rereads all five values whenever any bit is set, and reassigns
 * the click listeners only for a new vm or a full rebind. The QR code row is found by id and
 * exposed as a field without any binding.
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
import com.sellelix.bean.User;
import com.sellelix.controller.user.vm.UserInfoViewModel;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

/**
 * Binds fm_user_info to a UserInfoViewModel: avatar, nick name, gender, sign and mobile of vm.bean,
 * each with its vm click handler. Dirty bits: 0x1 vm, 0x2 vm.bean (property 6), 0x4 full rebind.
 */
public class FmUserInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the QR row is looked up by id. Its slot 6 follows the five tagged views in slots 1
        // to 5, which makes seven slots with the root.
        sViewsWithIds.put(R.id.layout_qr_code, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutQrCode;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private UserInfoViewModel mVm;

    public FmUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, which setVm uses for vm itself.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutQrCode = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It is in both masks of executeBindings, so every
                // view is rewritten.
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
        // Only id 58 sets mVm; any other id returns false.
        if (58 == variableId) {
            setVm((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable UserInfoViewModel Vm) {
        // Registers the new vm in slot 0 and drops the old one, so only the current vm can mark
        // the binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new vm refreshes the texts, the avatar and all five
            // click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public UserInfoViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((UserInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(UserInfoViewModel Vm, int fieldId) {
        // A whole-vm change is treated like a call to setVm.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other field id from vm is ignored. The views then keep their values until a handled
        // id arrives, setVm runs or the binding is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User vmBean = null;
        java.lang.String vmBeanHeader = null;
        java.lang.String vmBeanNickName = null;
        java.lang.String vmBeanGenderStr = null;
        java.lang.String vmBeanSign = null;
        java.lang.String vmBeanTel = null;
        android.view.View.OnClickListener vmHeaderClick = null;
        android.view.View.OnClickListener vmNameClick = null;
        android.view.View.OnClickListener vmGenderClick = null;
        android.view.View.OnClickListener vmSignClick = null;
        android.view.View.OnClickListener vmMobileClick = null;
        UserInfoViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {


                // vm.bean is read fresh on each pass rather than registered, so edits inside the
                // bean show only after one of the triggers above.
                if (vm != null) {
                    // read vm.bean
                    vmBean = vm.bean;
                }


                // When vm or its bean is null, all five values stay null and the text views are
                // emptied.
                if (vmBean != null) {
                    // read vm.bean.header
                    vmBeanHeader = vmBean.getHeader();
                    // read vm.bean.nick_name
                    vmBeanNickName = vmBean.getNick_name();
                    // read vm.bean.genderStr
                    vmBeanGenderStr = vmBean.getGenderStr();
                    // read vm.bean.sign
                    vmBeanSign = vmBean.getSign();
                    // read vm.bean.tel
                    vmBeanTel = vmBean.getTel();
                }
            if ((dirtyFlags & 0x5L) != 0) {

                    // The handlers are plain fields of vm; a null handler clears the listener on
                    // its view.
                    if (vm != null) {
                        // read vm.headerClick
                        vmHeaderClick = vm.headerClick;
                        // read vm.nameClick
                        vmNameClick = vm.nameClick;
                        // read vm.genderClick
                        vmGenderClick = vm.genderClick;
                        // read vm.signClick
                        vmSignClick = vm.signClick;
                        // read vm.mobileClick
                        vmMobileClick = vm.mobileClick;
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(vmHeaderClick);
            this.mboundView2.setOnClickListener(vmNameClick);
            this.mboundView3.setOnClickListener(vmGenderClick);
            this.mboundView4.setOnClickListener(vmSignClick);
            this.mboundView5.setOnClickListener(vmMobileClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the header string to ViewAdapter.setImageUri with a null Context and fixed
            // remaining arguments. The avatar view keeps the click listener set in the block
            // above.
            ViewAdapter.setImageUri(this.mboundView1, (android.content.Context) null, vmBeanHeader, 0, 0, true, false, 0, 0, 0);
            // A null nick name, gender string, sign or mobile number shows as empty text.
            TextViewBindingAdapter.setText(this.mboundView2, vmBeanNickName);
            TextViewBindingAdapter.setText(this.mboundView3, vmBeanGenderStr);
            TextViewBindingAdapter.setText(this.mboundView4, vmBeanSign);
            TextViewBindingAdapter.setText(this.mboundView5, vmBeanTel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.bean
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static FmUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fm_user_info and returns this binding. The views stay blank
        // until setVm is called.
        return DataBindingUtil.<FmUserInfoBinding>inflate(inflater, R.layout.fm_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.fm_user_info, null, false), bindingComponent);
    }
    @NonNull
    public static FmUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not tagged as the root of fm_user_info, including one whose tag
        // is null.
        if (!"layout/fm_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmUserInfoBinding(bindingComponent, view);
    }
}
