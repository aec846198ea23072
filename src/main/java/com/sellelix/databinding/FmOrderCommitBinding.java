/*
 * Shows an OrderCommitViewModel in fm_order_commit's bottom bar. The first text view shows the
 * payment amount formatted by StringUtil.jointRMBScale2. The second shows the points with a plus
 * sign and a suffix, and is visible only when points are above zero. The third runs the commit
 * click handler when tapped. setVm observes the model, onChangeVm turns its field notifications
 * into dirty bits, and executeBindings copies and clears those bits, computes only the values
 * their masks select, and then writes them to the views. A null vm formats an amount of 0, hides
 * the points text and removes the click listener.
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
import com.sellelix.controller.order.vm.OrderCommitViewModel;
import com.sellelix.util.StringUtil;

/**
 * Binds fm_order_commit to an OrderCommitViewModel: the bottom bar shows vm.paymentAmount and, for
 * points goods, vm.points; the commit button runs vm.commitClick. Flag bits: 0x1 vm, 0x2
 * vm.paymentAmount, 0x4 vm.points, 0x8 invalidate-all.
 */
public class FmOrderCommitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 are the root and the three bar text views, which need no id entry; the list
        // takes slot 4.
        sViewsWithIds.put(R.id.recycler_view, 4);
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
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private OrderCommitViewModel mVm;

    public FmOrderCommitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, for the vm. paymentAmount and points are plain fields, and their
        // changes arrive through the vm's own notifications.
        super(bindingComponent, root, 1);
        // Five slots: the root, three text views and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask below (0xb, 0xd and 0x9), so a full pass updates all
                // three views.
                mDirtyFlags = 0x8L;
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
        // 58 is the only id accepted; any other returns false and stores nothing.
        if (58 == variableId) {
            setVm((OrderCommitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable OrderCommitViewModel Vm) {
        // Moves observer slot 0 to the new model, so notifications from a replaced vm stop
        // dirtying this binding.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the vm property change under the same id that setVariable accepts, then
        // schedules a pass.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public OrderCommitViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observer, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((OrderCommitViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(OrderCommitViewModel Vm, int fieldId) {
        // Field 0 is a change to the whole vm; it sets the vm bit, which is in every mask, so all
        // three views are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // vm.paymentAmount
        else if (fieldId == 40) {
            // A payment amount change sets bit 0x2, which feeds only mask 0xb, the amount text.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // vm.points
        else if (fieldId == 41) {
            // A points change sets bit 0x4, which feeds only mask 0xd, the points text and its
            // visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // Read once into a local, so the whole pass uses one model even if setVm runs meanwhile.
        OrderCommitViewModel vm = mVm;
        double vmPaymentAmount = 0;
        java.lang.String jointRMBScale2VmPaymentAmount = null;
        int vmPoints = 0;
        boolean vmPointsInt0 = false;
        java.lang.String stringVmPointsString = null;
        int vmPointsInt0ViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener vmCommitClick = null;

        // 0xf is the union of the four bits that callers can set.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers the vm, paymentAmount and a full pass. For example, dirty 0x4 alone
            // skips this and leaves the old amount text in place.
            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null vm the amount stays 0, and 0 is what gets formatted.
                    if (vm != null) {
                        // read vm.paymentAmount
                        vmPaymentAmount = vm.paymentAmount;
                    }


                    // read StringUtil.jointRMBScale2(vm.paymentAmount)
                    jointRMBScale2VmPaymentAmount = StringUtil.jointRMBScale2(vmPaymentAmount);
            }
            // Mask 0xd covers the vm, points and a full pass; the points text and its visibility
            // are always computed together.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null vm, points stay 0, so the text is built from 0 and the view is
                    // hidden.
                    if (vm != null) {
                        // read vm.points
                        vmPoints = vm.points;
                    }


                    // read vm.points > 0
                    vmPointsInt0 = (vmPoints) > (0);
                    // read ("+" + vm.points) + "积分"
                    stringVmPointsString = ("+" + (vmPoints)) + ("积分");
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmPointsInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read vm.points > 0 ? View.VISIBLE : View.GONE
                    vmPointsInt0ViewVISIBLEViewGONE = ((vmPointsInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x9: the click listener depends only on the vm and a full pass.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (vm != null) {
                        // read vm.commitClick
                        vmCommitClick = vm.commitClick;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, jointRMBScale2VmPaymentAmount);
        }
        // Text and visibility share one mask. For example, points 3 gives "+3" plus the suffix and
        // VISIBLE, while points 0 still sets "+0" plus the suffix but makes the view GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringVmPointsString);
            this.mboundView2.setVisibility(vmPointsInt0ViewVISIBLEViewGONE);
        }
        // A null vm sets a null listener, which removes any earlier one.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(vmCommitClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.paymentAmount
        flag 2 (0x4L): vm.points
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.points > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.points > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/

    @NonNull
    public static FmOrderCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fm_order_commit by id and returns the binding, attaching it to
        // root only when attachToRoot is true.
        return DataBindingUtil.<FmOrderCommitBinding>inflate(inflater, R.layout.fm_order_commit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmOrderCommitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.fm_order_commit, null, false), bindingComponent);
    }
    @NonNull
    public static FmOrderCommitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderCommitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag, or with a null tag, throws before the constructor
        // casts its children.
        if (!"layout/fm_order_commit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmOrderCommitBinding(bindingComponent, view);
    }
}
