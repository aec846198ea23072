/*
 * Binds one OrderGoodsBean onto the item_item_user_luck layout, filling a cover image, the goods
 * name and the price as text. setBean or invalidateAll mark bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the flags under the lock and reads the bean. It
 * writes the three bound views whenever bit 0x1 or 0x2 was set. The static inflate and bind
 * methods all end in the constructor, which calls invalidateAll, so the first pass happens with or
 * without a bean.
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
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemItemUserLuckBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_unit, 4);
        sViewsWithIds.put(R.id.tv_to_luck, 5);
    }

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvToLuck;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private OrderGoodsBean mBean;
    /**
     * Bit 0x1 is set by setBean and bit 0x2 by invalidateAll. The initial -1 sets every bit, so a
     * pass is pending from construction onward.
     */
    private long mDirtyFlags;

    {
        mDirtyFlags = -1;
    }

    public ItemItemUserLuckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The bindings array has 6 slots: four tagged views plus the two from sViewsWithIds. A
        // layout change that adds a view must raise this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvToLuck = (TextView) bindings[5];
        this.tvUnit = (TextView) bindings[4];
        setRootTag(root);
        // Requests the first pass, which binds a null path, a null name and the price text "0.0"
        // until a bean is set.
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
        // Id 6 goes to setBean and every other id is reported as not handled by returning false.
        if (6 == variableId) {
            setBean((OrderGoodsBean) variable);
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

    public void setBean(@Nullable OrderGoodsBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 6, matching setVariable, so listeners on that id learn of the new bean before
        // the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public OrderGoodsBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock lets a concurrent setBean add its bit
        // afterwards and trigger a further pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts at 0.0 and keeps that value when the bean is null, so the price view then shows
        // "0.0" rather than empty text.
        double beanGetPrice = 0.0;
        OrderGoodsBean bean = mBean;
        boolean infoFlag = (dirtyFlags & 0x3L) != 0;
        java.lang.String beanGoodsName = null;
        java.lang.String beanPriceText = null;
        java.lang.String beanCoverFullPath = null;
        if (infoFlag) {
            ImageBean beanGetCover = null;
            if (bean != null) {
                // Here the cover comes from the bean itself, not from a nested goods object, and a
                // null cover yields a null path.
                beanGetCover = bean.getCover();
                beanGetPrice = bean.getPrice();
                beanGoodsName = bean.getGoods_name();
            }
            beanCoverFullPath = beanGetCover != null ? beanGetCover.getFull_path() : null;
            // String.valueOf(double) adds no rounding or currency. For example, a price of 12.5
            // shows "12.5", 10 shows "10.0" and 0.1 + 0.2 shows "0.30000000000000004".
            beanPriceText = java.lang.String.valueOf(beanGetPrice);
        }
        // Uses the same 0x3 test as the read above, so the views are written only when the values
        // were just computed.
        if (infoFlag) {
            ViewAdapter.setImageUri(this.ivCover, (Context) null, beanCoverFullPath, 0, 0, false, true, 0, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView2, beanGoodsName);
            TextViewBindingAdapter.setText(this.mboundView3, beanPriceText);
        }
    }

    @NonNull
    public static ItemItemUserLuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemItemUserLuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemItemUserLuckBinding) DataBindingUtil.<ItemItemUserLuckBinding>inflate(inflater, R.layout.item_item_user_luck, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemItemUserLuckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemItemUserLuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_item_user_luck, null, false), bindingComponent);
    }

    @NonNull
    public static ItemItemUserLuckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemItemUserLuckBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws RuntimeException with the found tag in the message
        // instead of binding the wrong layout.
        if (!"layout/item_item_user_luck_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemItemUserLuckBinding(bindingComponent, view);
    }
}
