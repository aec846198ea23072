/*
 * Binds an AddressViewModel to the fm_address layout. The SwipeRefreshLayout's refreshing state
 * and refresh listener come from the view model, while the RecyclerView and the TextView are
 * exposed as public fields with no bound values. setVm and the observable change callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * and pushes only the affected values to the views. Bit 0x1 marks a new or wholly changed view
 * model, 0x2 a change to vm.refreshing, and 0x4 a full invalidation.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.controller.user.address.AddressViewModel;

public class FmAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have ids but no bound expressions, placed in slots 2 and 3 of the mapped array;
     * slots 0 and 1 hold the root LinearLayout and the SwipeRefreshLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.sellelix.R.id.recycler_view, 2);
        sViewsWithIds.put(com.sellelix.R.id.tv_add, 3);
    }

    public final RecyclerView recyclerView;

    public final TextView tvAdd;

    private final LinearLayout mboundView0;

    private final SwipeRefreshLayout mboundView1;

    private AddressViewModel mVm;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = -1;

    public FmAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots, 0 for the view model and 1 for its refreshing field,
        // matching the cases in onFieldChange; the 4 is the number of views mapped.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.mboundView1 = (SwipeRefreshLayout) bindings[1];

        this.mboundView1.setTag(null);

        this.recyclerView = (RecyclerView) bindings[2];

        this.tvAdd = (TextView) bindings[3];

        this.setRootTag(root);

        // Schedules the first full bind, so the views get values even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone matches both masks tested in executeBindings
                // (0x7 and 0x5), so every bound view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a recorded change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id used for vm here (see notifyPropertyChanged in setVm); any other id changes
        // nothing and returns false, so the caller can tell the variable was not taken.
        if (58 == variableId) {

            setVm((AddressViewModel) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable AddressViewModel Vm) {
        // Moves observer slot 0 to the new view model, so property changes on it reach onChangeVm
        // and the previous one's no longer do.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // vm
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public AddressViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observer slot: 0 is the view model registered in setVm, 1 the refreshing field
        // registered in executeBindings; returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((AddressViewModel) object, fieldId);
            case 1 :
                return onChangeVmRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(AddressViewModel VmObj, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // vm.refreshing
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshing(ObservableBoolean VmRefreshing, int fieldId) {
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
            // Snapshot and clear under the lock, so a change that arrives during this bind sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmRefreshingGet = false;
        SwipeRefreshLayout.OnRefreshListener vmRefreshListener = null;
        AddressViewModel vm = mVm;
        ObservableBoolean vmRefreshing = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.refreshing
                    vmRefreshing = vm.refreshing;
                }
                // Re-points slot 1 at whichever ObservableBoolean the view model holds now, or
                // unregisters it when null, so swapping the field object also moves the observer.
                updateRegistration(1, vmRefreshing);


                if (vmRefreshing != null) {
                    // read vm.refreshing.get()
                    vmRefreshingGet = vmRefreshing.get();
                }
        }
        // Only 0x1 or 0x4 reassign the listener. For example, toggling refreshing gives flags 0x2,
        // and 0x2 & 0x5 = 0, so only setRefreshing runs; with a null vm the spinner is set to
        // false and the listener to null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read vm == null ? null : vm.refreshListener
                vmRefreshListener = ((vm) == null) ? null : vm.refreshListener;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setRefreshing(vmRefreshingGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnRefreshListener(vmRefreshListener);
        }
    }
    @NonNull
    public static FmAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmAddressBinding)DataBindingUtil.<FmAddressBinding>inflate(inflater, com.sellelix.R.layout.fm_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check applies here
        // too.
        return bind(inflater.inflate(com.sellelix.R.layout.fm_address, null, false), bindingComponent);
    }
    @NonNull
    public static FmAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view whose root tag is not the fm_address layout's tag, putting the tag
        // actually found into the exception message.
        if (!"layout/fm_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmAddressBinding(bindingComponent, view);
    }

}
