/*
 * Shows one AddressBean in an item_address row: four TextViews are filled from the bean whenever
 * it changes, and iv_edit is exposed as a field. setBean stores the bean, sets flag 0x1 and
 * requests a rebind. invalidateAll sets flag 0x2. executeBindings runs when either bit is set: it
 * reads the bean once, works out the default-mark visibility and writes all four views. The flags
 * are guarded by the instance lock, so setters may run on any thread while the pass itself applies
 * the snapshot it took.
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
import com.sellelix.bean.AddressBean;

/**
 * Binds one AddressBean into item_address: name and mobile, the default mark (shown for is_default 1),
 * the region and the detailed address. The edit icon is exposed by id.
 */
public class ItemAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only iv_edit is reached through its id, at slot 5. Slots 1 to 4 hold the bound TextViews
        // and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_edit, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivEdit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private AddressBean mBean;

    public ItemAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root, the four bound TextViews and iv_edit.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivEdit = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag each bound view carried for lookup, leaving the views without a binding
        // tag.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "refresh everything", while 0x1 means "bean changed". Either bit
                // makes executeBindings rewrite all four views.
                mDirtyFlags = 0x2L;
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
        // Only id 6 is accepted: the value goes to setBean, which throws ClassCastException if it
        // is not an AddressBean. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setBean((AddressBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no equality check, so passing the same bean again still marks it dirty and rewrites
     * every view. Passing null empties the row on the next pass.
     */
    public void setBean(@Nullable AddressBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 6 before the rebind, so observers of this binding see the new
        // bean even before the views update.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public AddressBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setBean during this pass sets
            // 0x1 again and triggers another pass later.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanNameAndMobile = null;
        int beanIsDefault = 0;
        boolean beanIsDefaultInt1 = false;
        int beanIsDefaultInt1ViewVISIBLEViewGONE = 0;
        java.lang.String beanCountyStr = null;
        java.lang.String beanAddress = null;
        // Reads mBean once into a local, so a concurrent setBean cannot mix fields from two beans
        // in one pass.
        AddressBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the strings stay null and is_default stays 0, so the default
                // mark is hidden.
                if (bean != null) {
                    // read bean.nameAndMobile
                    beanNameAndMobile = bean.getNameAndMobile();
                    // read bean.is_default
                    beanIsDefault = bean.getIs_default();
                    // read bean.countyStr
                    beanCountyStr = bean.getCountyStr();
                    // read bean.address
                    beanAddress = bean.getAddress();
                }


                // read bean.is_default == 1
                beanIsDefaultInt1 = (beanIsDefault) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsDefaultInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.is_default == 1 ? View.VISIBLE : View.GONE
                beanIsDefaultInt1ViewVISIBLEViewGONE = ((beanIsDefaultInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Name and mobile go to slot 1, the default mark is slot 2, the county string is slot
            // 3 and the detailed address is slot 4.
            TextViewBindingAdapter.setText(this.mboundView1, beanNameAndMobile);
            this.mboundView2.setVisibility(beanIsDefaultInt1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView3, beanCountyStr);
            TextViewBindingAdapter.setText(this.mboundView4, beanAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.is_default == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): bean.is_default == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate item_address into the given parent, which suits list rows
        // that need the parent's layout params.
        return DataBindingUtil.<ItemAddressBinding>inflate(inflater, R.layout.item_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the root gets no container layout params. The view then goes through
        // bind and its tag check.
        return bind(inflater.inflate(R.layout.item_address, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views from another layout and roots already bound, since the constructor removes
        // this tag.
        if (!"layout/item_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressBinding(bindingComponent, view);
    }
}
