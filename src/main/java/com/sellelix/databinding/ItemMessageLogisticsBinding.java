/*
 * Binds a MessageLogisticsBean onto the item_message_logistics layout, showing its created time,
 * title, an image, content and the express company. All six views are found through binding tags.
 * setBean and invalidateAll mark dirty bits and request a rebind. executeBindings clears the bits
 * under the lock, reads five strings from the bean, and writes them into the views when bit 0x1 or
 * 0x2 was set. The constructor, reached from every inflate and bind method, calls invalidateAll so
 * the first pass always runs.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.MessageLogisticsBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemMessageLogisticsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view without a binding expression needs a slot; slots 0 to 5 all come from
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvName;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private MessageLogisticsBean mBean;
    /**
     * Bit 0x1 comes from setBean and bit 0x2 from invalidateAll; the initial -1 means a pass is
     * pending from construction.
     */
    private long mDirtyFlags;

    {
        mDirtyFlags = -1;
    }

    public ItemMessageLogisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots cover the root layout plus five bound views; this count must match the highest
        // tag index plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slot numbers follow the layout's tag indices, not field order, so the cover sits in slot
        // 4 and the name in slot 2.
        this.ivCover = (ImageView) bindings[4];
        this.ivCover.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs the first pass with no bean, leaving the image path and all four texts null.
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
        // Id 6 is cast to MessageLogisticsBean and passed to setBean; other ids return false.
        if (6 == variableId) {
            setBean((MessageLogisticsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void setBean(@Nullable MessageLogisticsBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 6, the same id setVariable handles, so observers of that id see the change.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public MessageLogisticsBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock ensures a setBean racing with this pass
        // leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageLogisticsBean bean = mBean;
        boolean infoFlag = (dirtyFlags & 0x3L) != 0;
        java.lang.String beanContent = null;
        java.lang.String beanTitle = null;
        java.lang.String beanExpressCompany = null;
        java.lang.String beanCreatedTime = null;
        java.lang.String beanFullPath = null;
        // A null bean skips all five getters, so every view is set from null values.
        if (infoFlag && bean != null) {
            beanContent = bean.getContent();
            beanTitle = bean.getTitle();
            beanExpressCompany = bean.getExpress_company();
            beanCreatedTime = bean.getCreated_time();
            beanFullPath = bean.getFull_path();
        }
        if (infoFlag) {
            ViewAdapter.setImageUri(this.ivCover, (Context) null, beanFullPath, 0, 0, false, true, 0, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView1, beanCreatedTime);
            TextViewBindingAdapter.setText(this.mboundView3, beanTitle);
            TextViewBindingAdapter.setText(this.mboundView5, beanContent);
            // The express company name is written into the public tvName field, and it overwrites
            // any text set there directly.
            TextViewBindingAdapter.setText(this.tvName, beanExpressCompany);
        }
    }

    @NonNull
    public static ItemMessageLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMessageLogisticsBinding) DataBindingUtil.<ItemMessageLogisticsBinding>inflate(inflater, R.layout.item_message_logistics, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMessageLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_message_logistics, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMessageLogisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageLogisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag differs from this string, or is null, throws RuntimeException
        // carrying the tag it found.
        if (!"layout/item_message_logistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageLogisticsBinding(bindingComponent, view);
    }
}
