/*
 * Keeps the root SwipeRefreshLayout of fm_order_child in step with a ChildOrderViewModel: the
 * spinner follows vm.refreshing, and a pull calls vm.refreshListener. setVm registers the model in
 * observer slot 0 and sets bit 0x1. executeBindings then registers the current vm.refreshing in
 * slot 1, so a later change to either the vm field or the ObservableBoolean reaches onFieldChange
 * and sets a dirty bit. Each pass takes the bits under the lock and updates only what they select:
 * refreshing on any bit, and the listener only on 0x1 or 0x4. A null vm gives refreshing false and
 * a null listener.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;
import com.sellelix.controller.order.vm.ChildOrderViewModel;

/**
 * Binds fm_order_child to a ChildOrderViewModel: the SwipeRefreshLayout root follows vm.refreshing
 * and its pull calls vm.refreshListener. Dirty bits: 0x1 vm, 0x2 vm.refreshing, 0x4 full rebind.
 */
public class FmOrderChildBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list has an id; the root is slot 0.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private ChildOrderViewModel mVm;

    public FmOrderChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 observes the vm, slot 1 its refreshing field.
        super(bindingComponent, root, 2);
        // Two view slots: slot 0 is the root and slot 1 is recycler_view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in both masks below, 0x7 and 0x5, so a full pass runs every
                // view update.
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
        // Any other id returns false, telling the caller this binding has no such variable.
        if (58 == variableId) {
            setVm((ChildOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ChildOrderViewModel Vm) {
        // Moves observer slot 0 to the new model and drops the old one, so changes to a replaced
        // vm no longer dirty this binding.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that this binding's vm property changed, using the same id that setVariable
        // accepts.
        notifyPropertyChanged(58);
        // Schedules executeBindings rather than running it now, so the views change on the next
        // pass, not inside this call.
        super.requestRebind();
    }
    @Nullable
    public ChildOrderViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observer slot: 0 is the vm, and 1 is the refreshing field registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ChildOrderViewModel) object, fieldId);
            case 1 :
                return onChangeVmRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ChildOrderViewModel Vm, int fieldId) {
        // Field id 0 is a change to the whole vm, so every value that depends on vm is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // vm.refreshing
        else if (fieldId == 49) {
            // A new ObservableBoolean on vm.refreshing needs only the refreshing bit; mask 0x7
            // then re-registers slot 1 so the new instance is watched.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshing(ObservableBoolean VmRefreshing, int fieldId) {
        // A change to the ObservableBoolean's value arrives with field id 0.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setVm on another thread cannot swap the model partway
        // through the pass.
        ChildOrderViewModel vm = mVm;
        ObservableBoolean vmRefreshing = null;
        boolean vmRefreshingGet = false;
        android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener vmRefreshListener = null;

        // Mask 0x7 covers the vm, its refreshing field and a full pass. For example, dirty 0x2
        // alone still enters here but skips the listener blocks, because 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.refreshing
                    vmRefreshing = vm.refreshing;
                }
                // Called even with null, so slot 1 stops watching an old ObservableBoolean once
                // the vm or its field is gone.
                updateRegistration(1, vmRefreshing);


                if (vmRefreshing != null) {
                    // read vm.refreshing.get()
                    vmRefreshingGet = vmRefreshing.get();
                }
        }
        // Mask 0x5 leaves out 0x2, so a refreshing change alone does not read the listener again.
        if ((dirtyFlags & 0x5L) != 0) {

                // read vm.refreshListener
                vmRefreshListener = ((vm) == null) ? null : vm.refreshListener;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null vm or a null field this passes false, which stops the spinner.
            this.mboundView0.setRefreshing(vmRefreshingGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passing null when vm is null removes any listener set earlier.
            this.mboundView0.setOnRefreshListener(vmRefreshListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.refreshing
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static FmOrderChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fm_order_child by id and returns the binding, attaching it to
        // root only when attachToRoot is true.
        return DataBindingUtil.<FmOrderChildBinding>inflate(inflater, R.layout.fm_order_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmOrderChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.fm_order_child, null, false), bindingComponent);
    }
    @NonNull
    public static FmOrderChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag, or with a null tag, throws before any cast is
        // tried.
        if (!"layout/fm_order_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmOrderChildBinding(bindingComponent, view);
    }
}
