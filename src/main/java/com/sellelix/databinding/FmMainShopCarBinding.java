/*
 * Binds one inflated layout to a CartViewModel: the title text, a check-all box, a total-price
 * label, the visibility of the edit-mode controls, and three click listeners. The constructor
 * gathers the views and schedules a first bind. setVm and the change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and pushes
 * only the values whose bits were set. Each observable on the model gets its own registration slot
 * (0 to 4), and each slot leads to its own onChangeVm* handler.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.controller.main.vm.CartViewModel;

import ink.itwo.common.widget.ExtendCheckBox;

public class FmMainShopCarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that carry an id but no binding expression, mapped to their slots 9 to 11 in the
     * bindings array built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_view, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }

    @NonNull

    public final ExtendCheckBox cbCheckAll;

    @NonNull

    public final LinearLayout layoutPrice;

    @NonNull

    public final View layoutView;

    @NonNull

    private final LinearLayout mboundView0;

    @NonNull

    private final TextView mboundView6;

    @NonNull

    public final RecyclerView recyclerView;

    @NonNull

    public final SwipeRefreshLayout refreshLayout;

    @NonNull

    public final TextView tvCommit;

    @NonNull

    public final TextView tvDel;

    @NonNull

    public final TextView tvDone;

    @NonNull

    public final TextView tvEdit;

    @NonNull

    public final TextView tvTitle;

    /**
     * One bit per observed value, following the flag mapping at the end of the class. It starts
     * with every bit set, but the constructor's invalidateAll call replaces that with 0x20 right
     * away.
     */
    private long mDirtyFlags = -1;

    /**
     * Held so executeBindings can read its fields. It may be null, and then every bound value
     * falls back to null or false.
     */
    @Nullable
    private CartViewModel mVm;

    public FmMainShopCarBinding(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {

        // The 5 is the number of observable registration slots; local field ids 0 to 4 in
        // onFieldChange match them.
        super(bindingComponent, root, 5);
        // Returns 12 entries. Indices 0 to 8 are found through view tags and 9 to 11 through
        // sViewsWithIds, so each cast below depends on the layout keeping those positions.
        final Object[] bindings = mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds);
        this.cbCheckAll = (ExtendCheckBox) bindings[4];
        // Clears the tag the layout used to locate this view. The views found by id (layoutView,
        // recyclerView, refreshLayout) are left untouched.
        this.cbCheckAll.setTag(null);
        this.layoutPrice = (LinearLayout) bindings[5];
        this.layoutPrice.setTag(null);
        this.layoutView = (View) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        this.refreshLayout = (SwipeRefreshLayout) bindings[10];
        this.tvCommit = (TextView) bindings[7];
        this.tvCommit.setTag(null);
        this.tvDel = (TextView) bindings[8];
        this.tvDel.setTag(null);
        this.tvDone = (TextView) bindings[3];
        this.tvDone.setTag(null);
        this.tvEdit = (TextView) bindings[2];
        this.tvEdit.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Nothing is shown until the first bind runs, so this call makes sure every expression is
        // evaluated once even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is part of every mask in executeBindings (0x21, 0x23, 0x25, 0x29, 0x31), so
            // this one bit forces every view to refresh. It also wipes any bits set earlier.
            mDirtyFlags = 0x20l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means at least one view still shows a value that has not been
            // pushed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58: binding id of the "vm" variable
        if (58 == variableId) {
            setVm((CartViewModel) variable);
        } else {
            // Any id other than 58 is refused with false, and the view model is left unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable CartViewModel Vm) {
        // Observes the new model in slot 0 and stops observing the old one, so property changes on
        // the model come back through onFieldChange case 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public CartViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type registered in that slot. Returning true marks the
        // binding dirty and leads to another executeBindings pass; false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeVm((CartViewModel) object, fieldId);
            case 1:
                return onChangeVmTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmCheckAll((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmTotalPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeVmEdit((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(CartViewModel Vm, int fieldId) {
        // 0 marks a change of the whole object, the others single properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTitle(android.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // An observable field reports id 0 for a change of its own value, and only that id is
        // accepted here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCheckAll(android.databinding.ObservableBoolean VmCheckAll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTotalPrice(android.databinding.ObservableField<java.lang.String> VmTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmEdit(android.databinding.ObservableBoolean VmEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewVmEdit = false;
        android.databinding.ObservableBoolean VmEdit = null;
        int visibilitygetVmEditVisibleGONE = 0;
        java.lang.String vmTotalPriceGet = null;
        android.view.View.OnClickListener vmDelClick = null;
        java.lang.String vmTitleGet = null;
        int visibilitygetVmEditGoneVISIBLE = 0;
        android.view.View.OnClickListener vmDoneClick = null;
        CartViewModel Vm = mVm;
        android.databinding.ObservableField<java.lang.String> VmTitle = null;
        boolean vmCheckAllGet = false;
        android.view.View.OnClickListener vmEditClick = null;
        android.databinding.ObservableBoolean VmCheckAll = null;
        android.databinding.ObservableField<java.lang.String> VmTotalPrice = null;

        // 0x3f covers bits 0 to 5. Any of them means at least one value has to be read from the
        // model.
        if ((dirtyFlags & 0x3fl) != 0) {


            if ((dirtyFlags & 0x21l) != 0) {

                if (Vm != null) {
                    vmDelClick = Vm.delClick;
                    vmDoneClick = Vm.doneClick;
                    vmEditClick = Vm.editClick;
                }
            }
            // Example: when only the title changes, dirtyFlags is 0x2. Then 0x2 & 0x23 is nonzero,
            // so the title is re-read, while 0x2 & 0x25 is 0, so the check-all state is skipped.
            if ((dirtyFlags & 0x23l) != 0) {

                if (Vm != null) {
                    // read Vm.title
                    VmTitle = Vm.title;
                }
                // Runs even when VmTitle is null, so that replacing the model with one whose title
                // is null stops observing the old title.
                updateRegistration(1, VmTitle);


                if (VmTitle != null) {
                    // read Vm.title.get()
                    vmTitleGet = VmTitle.get();
                }
            }
            if ((dirtyFlags & 0x25l) != 0) {

                if (Vm != null) {
                    // read Vm.checkAll
                    VmCheckAll = Vm.checkAll;
                }
                updateRegistration(2, VmCheckAll);


                if (VmCheckAll != null) {
                    // read Vm.checkAll.get()
                    vmCheckAllGet = VmCheckAll.get();
                }
            }
            if ((dirtyFlags & 0x29l) != 0) {

                if (Vm != null) {
                    // read Vm.totalPrice
                    VmTotalPrice = Vm.totalPrice;
                }
                updateRegistration(3, VmTotalPrice);


                if (VmTotalPrice != null) {
                    // read Vm.totalPrice.get()
                    vmTotalPriceGet = VmTotalPrice.get();
                }
            }
            if ((dirtyFlags & 0x31l) != 0) {

                if (Vm != null) {
                    // read Vm.edit
                    VmEdit = Vm.edit;
                }
                updateRegistration(4, VmEdit);


                if (VmEdit != null) {
                    // read Vm.edit.get()
                    viewVmEdit = VmEdit.get();
                }
                // Bits 6 to 9 record which branch of the visibility choice applies; the ternaries
                // just below compute the visibility values themselves.
                if ((dirtyFlags & 0x31l) != 0) {
                    if (viewVmEdit) {
                        dirtyFlags |= 0x80l;
                        dirtyFlags |= 0x200l;
                    } else {
                        dirtyFlags |= 0x40l;
                        dirtyFlags |= 0x100l;
                    }
                }


                // read Vm.edit.get() ? View.GONE : View.VISIBLE
                visibilitygetVmEditVisibleGONE = ((viewVmEdit) ? (View.GONE) : (View.VISIBLE));
                // read Vm.edit.get() ? View.VISIBLE : View.GONE
                visibilitygetVmEditGoneVISIBLE = ((viewVmEdit) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25l) != 0) {

            // Runs only when the model or its checkAll changed. A null model or field unchecks the
            // box.
            CompoundButtonBindingAdapter.setChecked(this.cbCheckAll, vmCheckAllGet);
        }
        if ((dirtyFlags & 0x31l) != 0) {

            this.layoutPrice.setVisibility(visibilitygetVmEditVisibleGONE);
            this.tvCommit.setVisibility(visibilitygetVmEditVisibleGONE);
            this.tvDel.setVisibility(visibilitygetVmEditGoneVISIBLE);
            this.tvDone.setVisibility(visibilitygetVmEditGoneVISIBLE);
            this.tvEdit.setVisibility(visibilitygetVmEditVisibleGONE);
        }
        if ((dirtyFlags & 0x29l) != 0) {

            // The total price goes into the unnamed text view at index 6; a null value is passed
            // through as the text.
            TextViewBindingAdapter.setText(this.mboundView6, vmTotalPriceGet);
        }
        if ((dirtyFlags & 0x21l) != 0) {

            // Set only when the model itself changed. A null model sets all three listeners to
            // null, which removes any earlier ones.
            this.tvDel.setOnClickListener(vmDelClick);
            this.tvDone.setOnClickListener(vmDoneClick);
            this.tvEdit.setOnClickListener(vmEditClick);
        }
        if ((dirtyFlags & 0x23l) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
    }

    @NonNull
    public static FmMainShopCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which the rest of the inflate and bind chain passes
        // on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmMainShopCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmMainShopCarBinding) DataBindingUtil.<FmMainShopCarBinding>inflate(inflater, R.layout.fm_main_shop_car, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmMainShopCarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmMainShopCarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(R.layout.fm_main_shop_car, null, false), bindingComponent);
    }

    @NonNull
    public static FmMainShopCarBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmMainShopCarBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the layout's tag. Any other view, including one with no tag,
        // throws a RuntimeException before a binding is created.
        if (!"layout/fm_main_shop_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmMainShopCarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1l): Vm
        flag 1 (0x2l): Vm.title
        flag 2 (0x4l): Vm.checkAll
        flag 3 (0x8l): Vm.totalPrice
        flag 4 (0x10l): Vm.edit
        flag 5 (0x20l): null
        flag 6 (0x40l): Vm.edit ? View.GONE : View.VISIBLE
        flag 7 (0x80l): Vm.edit ? View.GONE : View.VISIBLE
        flag 8 (0x100l): Vm.edit ? View.VISIBLE : View.GONE
        flag 9 (0x200l): Vm.edit ? View.VISIBLE : View.GONE
    flag mapping end*/
}
