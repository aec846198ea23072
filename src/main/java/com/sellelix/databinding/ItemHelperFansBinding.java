/*
 * Binds one HelperFansBean to a row made of an avatar, a name, two sex icons, a time and a phone
 * number. The constructor maps 7 views and calls invalidateAll; setBean marks bit 0x1 dirty and
 * requests a rebind. executeBindings reads and clears the flags under the lock, derives the two
 * icon visibilities from the sex value and sends the tel value through StringUtil.hiddenMobileNo
 * before showing it. As in the other item bindings, the static inflate and bind overloads all
 * reach the constructor only after the layout tag matches.
 */
package com.sellelix.databinding;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.HelperFansBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;
import com.sellelix.util.StringUtil;

public class ItemHelperFansBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final TextView tvName;
    @Nullable
    private HelperFansBean mBean;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full rebind; only the mask 0x3 decides whether the
     * views are updated.
     */
    private long mDirtyFlags = -1;

    public ItemHelperFansBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the RelativeLayout, 1 the avatar, 2 the name, 3 and 4 the sex icons, and 5
        // and 6 the time and phone texts, so the casts below depend on this order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.setRootTag(root);
        // Flag 0x2 makes the first pass run even with no bean, which leaves both sex icons GONE.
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
        // Only id 6 is accepted; any other id returns false, and a wrong-typed object under id 6
        // fails the cast.
        if (6 == variableId) {
            setBean((HelperFansBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable HelperFansBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // OR-ing under the lock keeps a pending 0x2 bit; the notify and rebind calls then
            // schedule executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public HelperFansBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the bean appear only after setBean is called
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int beanSex = 0;
        String beanCreate_time = null;
        String beanHeader = null;
        String beanTel = null;
        String hiddenTel = null;
        boolean beanSex2 = false;
        boolean beanSex1 = false;
        int boolean1VISIBLEBEANSex20 = 0;
        int boolean2VISIBLEBEANSex10 = 0;
        String userName = null;
        synchronized (this) {
            // The snapshot-and-clear under the lock means a change that lands during the pass sets
            // bits again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelperFansBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean, sex stays 0 and every string stays null; beanTel is still passed
            // to StringUtil.hiddenMobileNo, so how that method treats null decides the phone text.
            if (bean != null) {
                // read bean.sex
                beanSex = bean.getSex();
                // read bean.create_time
                beanCreate_time = bean.getCreate_time();
                // read bean.header
                beanHeader = bean.getHeader();
                // read bean.tel
                beanTel = bean.getTel();
                // read bean.user_name
                userName = bean.getUser_name();
            }


            // read bean.sex == 2
            beanSex2 = beanSex == 2;
            // read bean.sex == 1
            beanSex1 = beanSex == 1;
            // read StringUtil.hiddenMobileNo(bean.tel)
            hiddenTel = StringUtil.hiddenMobileNo(beanTel);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanSex2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanSex1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read bean.sex == 2 ? View.VISIBLE : View.GONE
            boolean1VISIBLEBEANSex20 = ((beanSex2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read bean.sex == 1 ? View.VISIBLE : View.GONE
            boolean2VISIBLEBEANSex10 = ((beanSex1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.setImageUri(this.ivHead, (Context) null, beanHeader, 0, 0, true, false, 0, 0, 0);
            // mboundView3 is VISIBLE only when sex is 1, otherwise GONE.
            this.mboundView3.setVisibility(boolean2VISIBLEBEANSex10);
            // mboundView4 is VISIBLE only when sex is 2, so sex 2 shows this icon and hides the
            // other; sex 0, 3 or a null bean hides both.
            this.mboundView4.setVisibility(boolean1VISIBLEBEANSex20);
            TextViewBindingAdapter.setText(this.mboundView5, beanCreate_time);
            // The phone view shows the output of StringUtil.hiddenMobileNo, never the raw tel
            // value.
            TextViewBindingAdapter.setText(this.mboundView6, hiddenTel);
            // tvName shows user_name, and mboundView5 above shows create_time; both are null with
            // no bean.
            TextViewBindingAdapter.setText(this.tvName, userName);
        }
    }

    @NonNull
    public static ItemHelperFansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperFansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil for this layout id and casts the result to this class.
        return (ItemHelperFansBinding)DataBindingUtil.<ItemHelperFansBinding>inflate(inflater, R.layout.item_helper_fans, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHelperFansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation (null parent, no attach), followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.item_helper_fans, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHelperFansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperFansBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's binding tag is rejected with a RuntimeException
        // that names the tag found.
        if (!"layout/item_helper_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHelperFansBinding(bindingComponent, view);
    }
}
