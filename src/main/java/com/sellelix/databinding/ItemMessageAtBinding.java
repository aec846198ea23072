/*
 * Binds a MessageAtBean onto the item_message_at layout, showing its created time, title,
 * description and an image. Every bound view comes from a binding tag, so no id map is needed.
 * setBean and invalidateAll set dirty bits and request a rebind. executeBindings then clears the
 * bits under the lock and copies the four bean strings into the views. Inflating or binding a view
 * runs the constructor, which starts the first pass through invalidateAll.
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
import com.sellelix.bean.MessageAtBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemMessageAtBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this class holds is located through the layout's binding tags, in
     * slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private MessageAtBean mBean;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full refresh. Starting at -1 keeps hasPendingBindings
     * true until the first executeBindings.
     */
    private long mDirtyFlags;

    {
        mDirtyFlags = -1;
    }

    public ItemMessageAtBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots hold the root layout, the time text, the title, the image and the description.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // tvDes and tvTitle are public and also bound, so text set on them directly is replaced on
        // the next pass.
        this.tvDes = (TextView) bindings[4];
        this.tvDes.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starts the first pass with no bean, which clears all four views to null values.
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
        // Only id 6 is accepted and is cast to MessageAtBean; any other id returns false.
        if (6 == variableId) {
            setBean((MessageAtBean) variable);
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

    public void setBean(@Nullable MessageAtBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires id 6 for listeners before the rebind request.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public MessageAtBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and reset of the flags form one locked step, so a bit set by a later setBean
        // survives to the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageAtBean bean = mBean;
        boolean infoFlag = (dirtyFlags & 0x3L) != 0;
        java.lang.String beanDescription = null;
        java.lang.String beanTitle = null;
        java.lang.String beanCreatedTime = null;
        java.lang.String beanFullPath = null;
        // One null check guards all four getters. A null bean leaves every value null, and each
        // view is still written with null.
        if (infoFlag && bean != null) {
            beanDescription = bean.getDescription();
            beanTitle = bean.getTitle();
            beanCreatedTime = bean.getCreated_time();
            beanFullPath = bean.getFull_path();
        }
        if (infoFlag) {
            TextViewBindingAdapter.setText(this.mboundView1, beanCreatedTime);
            // Passes the same arguments as the other image bindings in this package, except that
            // the seventh argument is false where they pass true.
            ViewAdapter.setImageUri(this.mboundView3, (Context) null, beanFullPath, 0, 0, false, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.tvDes, beanDescription);
            TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }

    @NonNull
    public static ItemMessageAtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageAtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMessageAtBinding) DataBindingUtil.<ItemMessageAtBinding>inflate(inflater, R.layout.item_message_at, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMessageAtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageAtBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_message_at, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMessageAtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageAtBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly this string; any other value, or null, throws RuntimeException
        // showing the tag found.
        if (!"layout/item_message_at_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageAtBinding(bindingComponent, view);
    }
}
