/*
 * Binds the address header of the order-commit screen to an AddressBean. Six slots are mapped,
 * every one of them a bound view, and a full rebind is scheduled. setAddressBean stores the bean,
 * sets a dirty bit and requests a rebind. executeBindings writes the county, address and
 * name-with-mobile text, and derives two visibilities. The view in slot 1 shows only when
 * is_default is 1, and the view in slot 5 shows only when id is 0.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.AddressBean;

public class ItemOrderCommitHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is reached through its binding tag; none is found by
     * id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RelativeLayout layoutAddress;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Bit 0x1 marks a new address bean and bit 0x2 a full invalidation. The field starts with all
     * bits set, is narrowed to 0x2 by the constructor, and is guarded by the lock on this.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private AddressBean mAddressBean;

    public ItemOrderCommitHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, all bound views found by their layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutAddress = (RelativeLayout) bindings[0];
        this.layoutAddress.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets every text and visibility, even when no address is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is addressBean, matching the id given to notifyPropertyChanged below.
        // Other ids return false.
        if (2 == variableId) {
            setAddressBean((AddressBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddressBean(@Nullable AddressBean AddressBean) {
        this.mAddressBean = AddressBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than updating the views on this call.
        super.requestRebind();
    }

    @Nullable
    public AddressBean getAddressBean() {
        return mAddressBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter call during the pass triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellelix.bean.AddressBean addressBean = mAddressBean;
        java.lang.String addressBeanAddress = null;
        int addressBeanId = 0;
        java.lang.String addressBeanAddressAndMobile = null;
        int mboundView1Integer0 = 0;
        boolean addressBeanIdInteger0 = false;
        boolean addressBeanIsDefaultInteger1 = false;
        int mboundView5Integer0 = 0;
        java.lang.String addressBeanCountyStr = null;
        int addressBeanIsDefault = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves id and is_default at 0 and every string null. The texts are
            // cleared, slot 1 is hidden, and slot 5 becomes visible because id 0 counts as a
            // match.
            if (addressBean != null) {
                // read addressBean.address
                addressBeanAddress = addressBean.getAddress();
                // read addressBean.id
                addressBeanId = addressBean.getId();
                // read addressBean.nameAndMobile
                addressBeanAddressAndMobile = addressBean.getNameAndMobile();
                // read addressBean.isDefault
                addressBeanIsDefault = addressBean.getIs_default();
                // read addressBean.countyStr
                addressBeanCountyStr = addressBean.getCountyStr();
            }


            // read (addressBean.isDefault) == (1)
            addressBeanIsDefaultInteger1 = (addressBeanIsDefault) == (1);
            // read (addressBean.id) == (0)
            addressBeanIdInteger0 = (addressBeanId) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(addressBeanIsDefaultInteger1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(addressBeanIdInteger0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read (addressBeanIsDefaultInteger1) ? (0) : (8)
            mboundView1Integer0 = ((addressBeanIsDefaultInteger1) ? (0) : (8));
            // read (addressBeanIdInteger0) ? (0) : (8)
            mboundView5Integer0 = ((addressBeanIdInteger0) ? (0) : (8));
        }
        // Visibility values 0 and 8 are View.VISIBLE and View.GONE. For example, is_default 1 with
        // id 42 gives slot 1 VISIBLE and slot 5 GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(mboundView1Integer0);
            TextViewBindingAdapter.setText(this.mboundView2, addressBeanCountyStr);
            TextViewBindingAdapter.setText(this.mboundView3, addressBeanAddress);
            // Slot 4 shows getNameAndMobile, which is held in the local named
            // addressBeanAddressAndMobile.
            TextViewBindingAdapter.setText(this.mboundView4, addressBeanAddressAndMobile);
            this.mboundView5.setVisibility(mboundView5Integer0);
        }
    }
    @NonNull
    public static ItemOrderCommitHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderCommitHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrderCommitHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_commit_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderCommitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderCommitHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.item_order_commit_header, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderCommitHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderCommitHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root lacking this layout's binding tag causes a RuntimeException, so a binding is
        // never built over the wrong layout.
        if (!"layout/item_order_commit_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderCommitHeaderBinding(bindingComponent, view);
    }
}
