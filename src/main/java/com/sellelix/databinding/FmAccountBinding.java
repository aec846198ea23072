/*
 * Binds an account screen's layout to an AccountViewModel. It keeps typed references to the
 * layout's views, pushes the model's observable strings, an observable int and its click listeners
 * into those views, and writes edited text back into the model. Changes are tracked as bits in
 * mDirtyFlags: setVm, invalidateAll and the onChange handlers set bits under the object lock, and
 * executeBindings takes and clears the mask, then updates only the views whose masks overlap it.
 * The int chooses which of three content layouts is shown, and five of the seven text fields
 * control whether their clear icon is visible. The static inflate and bind methods build or check
 * the view tree and then call the constructor.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.ExtendTabLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.controller.account.AccountViewModel;

import ink.itwo.common.widget.CountDownTimerView;
import ink.itwo.common.widget.ExtendCheckBox;

/**
 * Observes nine objects in registration slots 0 to 8: the model itself in slot 2, and its seven
 * string fields and its type field in the other slots.
 */
public class FmAccountBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to fixed slots 26 to 30 of the bindings array, after the tagged views in
     * slots 0 to 25; the constructor reads these five views but never clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 26);
        sViewsWithIds.put(R.id.tab_layout, 27);
        sViewsWithIds.put(R.id.check_box_regi, 28);
        sViewsWithIds.put(R.id.cb_regi, 29);
        sViewsWithIds.put(R.id.check_box_login, 30);
    }

    // views
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Public view fields let callers reach these views directly; the private ones below are used
     * only inside this class.
     */
    @NonNull
    public final ExtendCheckBox cbRegi;
    @NonNull
    public final ExtendCheckBox checkBoxLogin;
    @NonNull
    public final ExtendCheckBox checkBoxRegi;
    @NonNull
    public final CountDownTimerView countDownViewRegister;
    @NonNull
    public final CountDownTimerView countDownViewShortcut;
    @NonNull
    public final EditText etMobileRegi;
    @NonNull
    public final EditText etPasswordLogin;
    @NonNull
    public final EditText etPasswordRegi;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final ImageView shortcutBackView;
    @NonNull
    private final TextView agreementRegiText;
    @NonNull
    private final LinearLayout typeTwoLayout;
    @NonNull
    private final EditText mobileLoginInput;
    @NonNull
    private final ImageView clearMobileLoginView;
    @NonNull
    private final ImageView clearPasswordLoginView;
    @NonNull
    private final TextView toForgetText;
    @NonNull
    private final TextView commitLoginText;
    @NonNull
    private final TextView shortcutText;
    @NonNull
    private final ImageView wechatView;
    @NonNull
    private final LinearLayout typeOneLayout;
    @NonNull
    private final LinearLayout typeThreeLayout;
    @NonNull
    private final EditText mobileShortcutInput;
    @NonNull
    private final ImageView clearMobileShortcutView;
    @NonNull
    private final EditText codeShortcutInput;
    @NonNull
    private final TextView commitShortcutText;
    @NonNull
    private final ImageView clearMobileRegisterView;
    @NonNull
    private final EditText codeRegisterInput;
    @NonNull
    private final ImageView clearPasswordRegisterView;
    @NonNull
    private final TextView commitRegisterText;
    @NonNull
    public final ExtendTabLayout tabLayout;

    // variables
    @Nullable
    private AccountViewModel mVm;

    // listeners that write edited text back into the view model
    private InverseBindingListener etMobileRegiTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mobileRegister.get()
            String callbackArg0 = TextViewBindingAdapter.getTextString(etMobileRegi);
            // Reading mVm when the edit happens, not when the listener was attached, lets this
            // single listener follow later setVm calls; with no model or no field the typed text
            // is dropped.
            AccountViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmMobileRegister = vm.mobileRegister;
                if (vmMobileRegister != null) {
                    // Setting the field fires onChangeVmMobileRegister, which sets bit 0x40 and
                    // asks for a rebind that writes the same text back; the adapter's setText
                    // leaves the view alone when the text already matches, so the edit does not
                    // loop.
                    vmMobileRegister.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Same pattern as above, from etPasswordLogin into vm.passwordLogin; the write-back sets bit
     * 0x2.
     */
    private InverseBindingListener etPasswordLoginTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.passwordLogin.get()
            String callbackArg0 = TextViewBindingAdapter.getTextString(etPasswordLogin);
            AccountViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmPasswordLogin = vm.passwordLogin;
                if (vmPasswordLogin != null) {
                    vmPasswordLogin.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Same pattern, from etPasswordRegi into vm.passwordRegister; the write-back sets bit 0x80.
     */
    private InverseBindingListener etPasswordRegiTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.passwordRegister.get()
            String callbackArg0 = TextViewBindingAdapter.getTextString(etPasswordRegi);
            AccountViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmPasswordRegister = vm.passwordRegister;
                if (vmPasswordRegister != null) {
                    vmPasswordRegister.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Same pattern, from mobileLoginInput into vm.mobileLogin; the write-back sets bit 0x20.
     */
    private InverseBindingListener mobileLoginInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mobileLogin.get()
            String callbackArg0 = TextViewBindingAdapter.getTextString(mobileLoginInput);
            AccountViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmMobileLogin = vm.mobileLogin;
                if (vmMobileLogin != null) {
                    vmMobileLogin.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Same pattern, from mobileShortcutInput into vm.mobileShortcut; the write-back sets bit 0x1.
     */
    private InverseBindingListener mobileShortcutInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mobileShortcut.get()
            String callbackArg0 = TextViewBindingAdapter.getTextString(mobileShortcutInput);
            AccountViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmMobileShortcut = vm.mobileShortcut;
                if (vmMobileShortcut != null) {
                    vmMobileShortcut.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Same pattern, from codeShortcutInput into vm.codeShortcut; the write-back sets bit 0x100.
     */
    private InverseBindingListener codeShortcutInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.codeShortcut.get()
            String callbackArg0 = TextViewBindingAdapter.getTextString(codeShortcutInput);
            AccountViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmCodeShortcut = vm.codeShortcut;
                if (vmCodeShortcut != null) {
                    vmCodeShortcut.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Same pattern, from codeRegisterInput into vm.codeRegister; the write-back sets bit 0x8.
     */
    private InverseBindingListener codeRegisterInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.codeRegister.get()
            String callbackArg0 = TextViewBindingAdapter.getTextString(codeRegisterInput);
            AccountViewModel vm = mVm;
            if (vm != null) {
                ObservableField<String> vmCodeRegister = vm.codeRegister;
                if (vmCodeRegister != null) {
                    vmCodeRegister.set(callbackArg0);
                }
            }
        }
    };

    /**
     * Bits: 0x1 mobileShortcut, 0x2 passwordLogin, 0x4 model, 0x8 codeRegister, 0x10 type, 0x20
     * mobileLogin, 0x40 mobileRegister, 0x80 passwordRegister, 0x100 codeShortcut, 0x200
     * everything. Starting at -1 (all bits set) makes hasPendingBindings true until the
     * constructor's invalidateAll runs. Every later write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FmAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of registration slots (0 to 8) that updateRegistration and onFieldChange
        // use.
        super(bindingComponent, root, 9);
        // 31 is the size of the bindings array, which covers slots 0 to 30. Each cast below must
        // match the view type at that slot in the fm_account layout, or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.cbRegi = (ExtendCheckBox) bindings[29];
        this.checkBoxLogin = (ExtendCheckBox) bindings[30];
        this.checkBoxRegi = (ExtendCheckBox) bindings[28];
        this.countDownViewRegister = (CountDownTimerView) bindings[6];
        // Clears the tag that marked this view for mapping, once the view has been picked out.
        this.countDownViewRegister.setTag(null);
        this.countDownViewShortcut = (CountDownTimerView) bindings[24];
        this.countDownViewShortcut.setTag(null);
        this.etMobileRegi = (EditText) bindings[3];
        this.etMobileRegi.setTag(null);
        this.etPasswordLogin = (EditText) bindings[14];
        this.etPasswordLogin.setTag(null);
        this.etPasswordRegi = (EditText) bindings[7];
        this.etPasswordRegi.setTag(null);
        this.ivClose = (ImageView) bindings[26];
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.shortcutBackView = (ImageView) bindings[1];
        this.shortcutBackView.setTag(null);
        this.agreementRegiText = (TextView) bindings[10];
        this.agreementRegiText.setTag(null);
        this.typeTwoLayout = (LinearLayout) bindings[11];
        this.typeTwoLayout.setTag(null);
        this.mobileLoginInput = (EditText) bindings[12];
        this.mobileLoginInput.setTag(null);
        this.clearMobileLoginView = (ImageView) bindings[13];
        this.clearMobileLoginView.setTag(null);
        this.clearPasswordLoginView = (ImageView) bindings[15];
        this.clearPasswordLoginView.setTag(null);
        this.toForgetText = (TextView) bindings[16];
        this.toForgetText.setTag(null);
        this.commitLoginText = (TextView) bindings[17];
        this.commitLoginText.setTag(null);
        this.shortcutText = (TextView) bindings[18];
        this.shortcutText.setTag(null);
        this.wechatView = (ImageView) bindings[19];
        this.wechatView.setTag(null);
        this.typeOneLayout = (LinearLayout) bindings[2];
        this.typeOneLayout.setTag(null);
        this.typeThreeLayout = (LinearLayout) bindings[20];
        this.typeThreeLayout.setTag(null);
        this.mobileShortcutInput = (EditText) bindings[21];
        this.mobileShortcutInput.setTag(null);
        this.clearMobileShortcutView = (ImageView) bindings[22];
        this.clearMobileShortcutView.setTag(null);
        this.codeShortcutInput = (EditText) bindings[23];
        this.codeShortcutInput.setTag(null);
        this.commitShortcutText = (TextView) bindings[25];
        this.commitShortcutText.setTag(null);
        this.clearMobileRegisterView = (ImageView) bindings[4];
        this.clearMobileRegisterView.setTag(null);
        this.codeRegisterInput = (EditText) bindings[5];
        this.codeRegisterInput.setTag(null);
        this.clearPasswordRegisterView = (ImageView) bindings[8];
        this.clearPasswordRegisterView.setTag(null);
        this.commitRegisterText = (TextView) bindings[9];
        this.commitRegisterText.setTag(null);
        this.tabLayout = (ExtendTabLayout) bindings[27];
        // Links the root view to this binding, so the binding can be found again from that view.
        setRootTag(root);
        // Schedules the first full pass. Until it runs, the views show only what the layout
        // declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 is in every mask that executeBindings tests, so any
            // other pending bits would add nothing.
            mDirtyFlags = 0x200L;
        }
        // Only schedules the pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so a caller can tell the variable is not declared in
        // this layout.
        boolean variableSet = true;
        // 58 is the id of the "vm" variable
        if (58 == variableId) {
            setVm((AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable AccountViewModel Vm) {
        // Moves registration slot 2 onto the new model, so its property notifications reach
        // onChangeVm. Passing null leaves slot 2 with nothing to observe.
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // 0x4 is in every mask except the text-watcher one, so a new model re-reads every
            // field, listener and visibility. The watchers need no reattaching because they read
            // mVm themselves.
            mDirtyFlags |= 0x4L;
        }
        // Tells anything observing this binding that its vm property changed.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public AccountViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in setVm and executeBindings; each
        // case casts to the type registered in that slot. Returning true makes the binding
        // schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVmMobileShortcut((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVmPasswordLogin((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeVm((AccountViewModel) object, fieldId);
            case 3:
                return onChangeVmCodeRegister((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeVmType((ObservableInt) object, fieldId);
            case 5:
                return onChangeVmMobileLogin((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeVmMobileRegister((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeVmPasswordRegister((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeVmCodeShortcut((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMobileShortcut(ObservableField<String> VmMobileShortcut, int fieldId) {
        // An ObservableField reports a new value with fieldId 0, so only that id sets the bit. For
        // example, mobileShortcut.set("1") sets 0x1, and the next pass runs only the 0x205 blocks.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPasswordLogin(ObservableField<String> VmPasswordLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(AccountViewModel Vm, int fieldId) {
        // fieldId 0 means the whole model changed. Bit 0x4 then re-runs every block, just like
        // setVm.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCodeRegister(ObservableField<String> VmCodeRegister, int fieldId) {
        // Bit 0x8 re-runs only the 0x20c blocks, which re-read codeRegister and set
        // codeRegisterInput's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmType(ObservableInt VmType, int fieldId) {
        // ObservableInt also reports with fieldId 0. Bit 0x10 re-runs only the 0x214 blocks, which
        // set the visibility of the three layouts and the back view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMobileLogin(ObservableField<String> VmMobileLogin, int fieldId) {
        // Bit 0x20 re-runs the 0x224 blocks: mobileLoginInput text and clearMobileLoginView
        // visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMobileRegister(ObservableField<String> VmMobileRegister, int fieldId) {
        // Bit 0x40 re-runs the 0x244 blocks: register mobile text, its clear icon and
        // countDownViewRegister.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPasswordRegister(ObservableField<String> VmPasswordRegister, int fieldId) {
        // Bit 0x80 re-runs the 0x284 blocks: register password text and its clear icon.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCodeShortcut(ObservableField<String> VmCodeShortcut, int fieldId) {
        // Bit 0x100 re-runs the 0x304 blocks: codeShortcutInput text only.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs in two phases: first it reads the model into locals for every dirty group, then it
        // writes those locals into the views.
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets a new bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.mobileShortcut
        ObservableField<String> vmMobileShortcut = null;
        String vmMobileShortcutGet = null;
        boolean vmMobileShortcutValueEmpty = false;
        // vm.mobileShortcut.empty() ? View.INVISIBLE : View.VISIBLE
        int vmMobileShortcutValueEmptyVmMobileShortcutInvisibleVmMobileShortcutVisible = 0;
        // vm.passwordLogin
        ObservableField<String> vmPasswordLogin = null;
        String vmPasswordLoginGet = null;
        boolean vmPasswordLoginValueEmpty = false;
        // vm.passwordLogin.empty() ? View.INVISIBLE : View.VISIBLE
        int vmPasswordLoginValueEmptyVmPasswordLoginInvisibleVmPasswordLoginVisible = 0;
        // click listeners of vm
        View.OnClickListener vmWechatClcik = null;
        View.OnClickListener vmToAgreementRegi = null;
        View.OnClickListener vmShortcutBackClick = null;
        View.OnClickListener vmShortcutClick = null;
        View.OnClickListener vmClearMobileShortcut = null;
        View.OnClickListener vmClearMobileLogin = null;
        View.OnClickListener vmClearPasswordRegister = null;
        View.OnClickListener vmToForgetClick = null;
        View.OnClickListener vmCommitLogin = null;
        View.OnClickListener vmCommitRegister = null;
        View.OnClickListener vmClearPasswordLogin = null;
        View.OnClickListener vmClearMobileRegister = null;
        View.OnClickListener vmCommitShortcut = null;
        // vm.codeRegister
        ObservableField<String> vmCodeRegister = null;
        String vmCodeRegisterGet = null;
        // vm.type
        ObservableInt vmType = null;
        int vmTypeGet = 0;
        boolean vmTypeEquals1 = false;
        boolean vmTypeEquals3 = false;
        boolean vmTypeEquals2 = false;
        // vm.type == n ? View.VISIBLE : View.GONE
        int vmTypeEquals1ViewVISIBLEViewGONE = 0;
        int vmTypeEquals3ViewVISIBLEViewGONE = 0;
        int vmTypeEquals2ViewVISIBLEViewGONE = 0;
        // vm.mobileLogin
        ObservableField<String> vmMobileLogin = null;
        String vmMobileLoginGet = null;
        boolean vmMobileLoginValueEmpty = false;
        // vm.mobileLogin.empty() ? View.INVISIBLE : View.VISIBLE
        int vmMobileLoginValueEmptyVmMobileLoginInvisibleVmMobileLoginVisible = 0;
        // vm.mobileRegister
        ObservableField<String> vmMobileRegister = null;
        String vmMobileRegisterGet = null;
        boolean vmMobileRegisterValueEmpty = false;
        // vm.mobileRegister.empty() ? View.INVISIBLE : View.VISIBLE
        int vmMobileRegisterValueEmptyVmMobileRegisterInvisibleVmMobileRegisterVisible = 0;
        // vm.passwordRegister
        ObservableField<String> vmPasswordRegister = null;
        String vmPasswordRegisterGet = null;
        boolean vmPasswordRegisterValueEmpty = false;
        // vm.passwordRegister.empty() ? View.INVISIBLE : View.VISIBLE
        int vmPasswordRegisterValueEmptyVmPasswordRegisterInvisibleVmPasswordRegisterVisible = 0;
        // vm.codeShortcut
        ObservableField<String> vmCodeShortcut = null;
        String vmCodeShortcutGet = null;

        // Read once, so one pass never mixes fields from two models if setVm runs at the same
        // time.
        AccountViewModel vm = mVm;

        // 0x205 is full invalidation, a new model, or mobileShortcut changed. For example, a dirty
        // value of 0x20 (mobileLogin only) gives 0x20 & 0x205 = 0, so this block is skipped.
        if ((dirtyFlags & 0x205L) != 0) {
            if (vm != null) {
                vmMobileShortcut = vm.mobileShortcut;
            }
            // Moves slot 0's listener onto whichever field object the current model holds, or onto
            // nothing when the model or the field is null.
            updateRegistration(0, vmMobileShortcut);

            if (vmMobileShortcut != null) {
                vmMobileShortcutGet = vmMobileShortcut.get();
            }

            // TextUtils.isEmpty is true for both null and "", so a missing model or field counts
            // as empty text.
            vmMobileShortcutValueEmpty = TextUtils.isEmpty(vmMobileShortcutGet);
            if ((dirtyFlags & 0x205L) != 0) {
                if (vmMobileShortcutValueEmpty) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // INVISIBLE rather than GONE keeps the clear icon's space in the row, so the row does
            // not shift as the user types.
            vmMobileShortcutValueEmptyVmMobileShortcutInvisibleVmMobileShortcutVisible = ((vmMobileShortcutValueEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // 0x206 covers full invalidation, a new model, or a passwordLogin change; it mirrors the
        // mobileShortcut block, using slot 1.
        if ((dirtyFlags & 0x206L) != 0) {
            if (vm != null) {
                vmPasswordLogin = vm.passwordLogin;
            }
            updateRegistration(1, vmPasswordLogin);

            if (vmPasswordLogin != null) {
                vmPasswordLoginGet = vmPasswordLogin.get();
            }

            vmPasswordLoginValueEmpty = TextUtils.isEmpty(vmPasswordLoginGet);
            if ((dirtyFlags & 0x206L) != 0) {
                if (vmPasswordLoginValueEmpty) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }

            vmPasswordLoginValueEmptyVmPasswordLoginInvisibleVmPasswordLoginVisible = ((vmPasswordLoginValueEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Click listeners are fetched only for a full pass or a new model. With a null model they
        // stay null, and the later setOnClickListener calls remove any earlier listeners.
        if ((dirtyFlags & 0x204L) != 0 && vm != null) {
            vmWechatClcik = vm.wechatClcik;
            vmToAgreementRegi = vm.toAgreementRegi;
            vmShortcutBackClick = vm.shortcutBackClick;
            vmShortcutClick = vm.shortcutClick;
            vmClearMobileShortcut = vm.clearMobileShortcut;
            vmClearMobileLogin = vm.clearMobileLogin;
            vmClearPasswordRegister = vm.clearPasswordRegister;
            vmToForgetClick = vm.toForgetClick;
            vmCommitLogin = vm.commitLogin;
            vmCommitRegister = vm.commitRegister;
            vmClearPasswordLogin = vm.clearPasswordLogin;
            vmClearMobileRegister = vm.clearMobileRegister;
            vmCommitShortcut = vm.commitShortcut;
        }
        // 0x20c covers full invalidation, a new model, or a codeRegister change; slot 3. This
        // field drives text only, with no clear icon.
        if ((dirtyFlags & 0x20cL) != 0) {
            if (vm != null) {
                vmCodeRegister = vm.codeRegister;
            }
            updateRegistration(3, vmCodeRegister);

            if (vmCodeRegister != null) {
                vmCodeRegisterGet = vmCodeRegister.get();
            }
        }
        // 0x214 covers full invalidation, a new model, or a type change; slot 4. With no model or
        // field, vmTypeGet stays 0.
        if ((dirtyFlags & 0x214L) != 0) {
            if (vm != null) {
                vmType = vm.type;
            }
            updateRegistration(4, vmType);

            if (vmType != null) {
                vmTypeGet = vmType.get();
            }

            // For example, a type of 2 makes only vmTypeEquals2 true, so typeTwoLayout is VISIBLE
            // and the other layouts are GONE.
            vmTypeEquals1 = (vmTypeGet) == (1);
            vmTypeEquals3 = (vmTypeGet) == (3);
            vmTypeEquals2 = (vmTypeGet) == (2);
            if ((dirtyFlags & 0x214L) != 0) {
                if (vmTypeEquals1) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x214L) != 0) {
                if (vmTypeEquals3) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x214L) != 0) {
                if (vmTypeEquals2) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }

            // Only 1, 2 and 3 show anything; 0 or any other value hides all three layouts and the
            // back view. A value of 3 shows both typeThreeLayout and shortcutBackView.
            vmTypeEquals1ViewVISIBLEViewGONE = ((vmTypeEquals1) ? (View.VISIBLE) : (View.GONE));
            vmTypeEquals3ViewVISIBLEViewGONE = ((vmTypeEquals3) ? (View.VISIBLE) : (View.GONE));
            vmTypeEquals2ViewVISIBLEViewGONE = ((vmTypeEquals2) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x224 covers full invalidation, a new model, or a mobileLogin change; slot 5. Same
        // empty-to-INVISIBLE rule as above.
        if ((dirtyFlags & 0x224L) != 0) {
            if (vm != null) {
                vmMobileLogin = vm.mobileLogin;
            }
            updateRegistration(5, vmMobileLogin);

            if (vmMobileLogin != null) {
                vmMobileLoginGet = vmMobileLogin.get();
            }

            vmMobileLoginValueEmpty = TextUtils.isEmpty(vmMobileLoginGet);
            if ((dirtyFlags & 0x224L) != 0) {
                if (vmMobileLoginValueEmpty) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }

            vmMobileLoginValueEmptyVmMobileLoginInvisibleVmMobileLoginVisible = ((vmMobileLoginValueEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // 0x244 covers full invalidation, a new model, or a mobileRegister change; slot 6.
        if ((dirtyFlags & 0x244L) != 0) {
            if (vm != null) {
                vmMobileRegister = vm.mobileRegister;
            }
            updateRegistration(6, vmMobileRegister);

            if (vmMobileRegister != null) {
                vmMobileRegisterGet = vmMobileRegister.get();
            }

            vmMobileRegisterValueEmpty = TextUtils.isEmpty(vmMobileRegisterGet);
            if ((dirtyFlags & 0x244L) != 0) {
                if (vmMobileRegisterValueEmpty) {
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                }
            }

            vmMobileRegisterValueEmptyVmMobileRegisterInvisibleVmMobileRegisterVisible = ((vmMobileRegisterValueEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // 0x284 covers full invalidation, a new model, or a passwordRegister change; slot 7.
        if ((dirtyFlags & 0x284L) != 0) {
            if (vm != null) {
                vmPasswordRegister = vm.passwordRegister;
            }
            updateRegistration(7, vmPasswordRegister);

            if (vmPasswordRegister != null) {
                vmPasswordRegisterGet = vmPasswordRegister.get();
            }

            vmPasswordRegisterValueEmpty = TextUtils.isEmpty(vmPasswordRegisterGet);
            if ((dirtyFlags & 0x284L) != 0) {
                if (vmPasswordRegisterValueEmpty) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }

            vmPasswordRegisterValueEmptyVmPasswordRegisterInvisibleVmPasswordRegisterVisible = ((vmPasswordRegisterValueEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // 0x304 covers full invalidation, a new model, or a codeShortcut change; slot 8. This
        // field drives text only.
        if ((dirtyFlags & 0x304L) != 0) {
            if (vm != null) {
                vmCodeShortcut = vm.codeShortcut;
            }
            updateRegistration(8, vmCodeShortcut);

            if (vmCodeShortcut != null) {
                vmCodeShortcutGet = vmCodeShortcut.get();
            }
        }

        // The write phase uses the same masks as the read phase, so each view is updated only when
        // the local it uses was computed in this pass.
        if ((dirtyFlags & 0x244L) != 0) {
            // The count-down view receives the same register mobile string, null included, that
            // goes into the input.
            this.countDownViewRegister.setMobile(vmMobileRegisterGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileRegi, vmMobileRegisterGet);
            this.clearMobileRegisterView.setVisibility(vmMobileRegisterValueEmptyVmMobileRegisterInvisibleVmMobileRegisterVisible);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // The shortcut count-down view receives the same mobile string as mobileShortcutInput.
            this.countDownViewShortcut.setMobile(vmMobileShortcutGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileShortcutInput, vmMobileShortcutGet);
            this.clearMobileShortcutView.setVisibility(vmMobileShortcutValueEmptyVmMobileShortcutInvisibleVmMobileShortcutVisible);
        }
        // Runs only on full invalidation (0x200), so the seven text watchers are attached after
        // construction or after invalidateAll, not on every setVm or field change.
        if ((dirtyFlags & 0x200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileRegi, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileRegiTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordLogin, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordLoginTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordRegi, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordRegiTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileLoginInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileLoginInputTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileShortcutInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileShortcutInputTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeShortcutInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeShortcutInputTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeRegisterInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeRegisterInputTextListener);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            // Login password text and its clear icon update together, from the same read of
            // vm.passwordLogin.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordLogin, vmPasswordLoginGet);
            this.clearPasswordLoginView.setVisibility(vmPasswordLoginValueEmptyVmPasswordLoginInvisibleVmPasswordLoginVisible);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordRegi, vmPasswordRegisterGet);
            this.clearPasswordRegisterView.setVisibility(vmPasswordRegisterValueEmptyVmPasswordRegisterInvisibleVmPasswordRegisterVisible);
        }
        // Runs for a full pass or a new model and sets all thirteen click listeners at once, null
        // ones included.
        if ((dirtyFlags & 0x204L) != 0) {
            this.agreementRegiText.setOnClickListener(vmToAgreementRegi);
            this.clearMobileLoginView.setOnClickListener(vmClearMobileLogin);
            this.clearPasswordLoginView.setOnClickListener(vmClearPasswordLogin);
            this.toForgetText.setOnClickListener(vmToForgetClick);
            this.commitLoginText.setOnClickListener(vmCommitLogin);
            this.shortcutText.setOnClickListener(vmShortcutClick);
            this.wechatView.setOnClickListener(vmWechatClcik);
            this.clearMobileShortcutView.setOnClickListener(vmClearMobileShortcut);
            this.commitShortcutText.setOnClickListener(vmCommitShortcut);
            this.clearMobileRegisterView.setOnClickListener(vmClearMobileRegister);
            this.clearPasswordRegisterView.setOnClickListener(vmClearPasswordRegister);
            this.commitRegisterText.setOnClickListener(vmCommitRegister);
            this.shortcutBackView.setOnClickListener(vmShortcutBackClick);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            // shortcutBackView and typeThreeLayout both use the type == 3 result, so they are
            // always shown or hidden together.
            this.shortcutBackView.setVisibility(vmTypeEquals3ViewVISIBLEViewGONE);
            this.typeTwoLayout.setVisibility(vmTypeEquals2ViewVISIBLEViewGONE);
            this.typeOneLayout.setVisibility(vmTypeEquals1ViewVISIBLEViewGONE);
            this.typeThreeLayout.setVisibility(vmTypeEquals3ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            // The login mobile text and its clear icon update together, from the same read of
            // vm.mobileLogin.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileLoginInput, vmMobileLoginGet);
            this.clearMobileLoginView.setVisibility(vmMobileLoginValueEmptyVmMobileLoginInvisibleVmMobileLoginVisible);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The shortcut code input has no clear icon, so only its text is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeShortcutInput, vmCodeShortcutGet);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            // The register code input also has only its text set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeRegisterInput, vmCodeRegisterGet);
        }
    }

    @NonNull
    public static FmAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it. The cast holds for
        // the fm_account layout.
        return (FmAccountBinding) DataBindingUtil.<FmAccountBinding>inflate(inflater, R.layout.fm_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check applies to this path too.
        return bind(inflater.inflate(R.layout.fm_account, null, false), bindingComponent);
    }

    @NonNull
    public static FmAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fm_account_0". A view from any other layout, or one
        // without this tag, throws before any cast can fail.
        if (!"layout/fm_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmAccountBinding(bindingComponent, view);
    }
}
