/*
 * Binds one HelperYesterdayBuyerBean to a row made of an avatar image and four text views. The
 * constructor takes the inflated views from the binding array by slot, clears their tags and calls
 * invalidateAll, which schedules a first pass. setBean stores the bean, marks bit 0x1 dirty and
 * requests a rebind. executeBindings then reads and clears the flags under the object lock, copies
 * five getters and writes them into the views. Every static inflate and bind overload ends at the
 * constructor, and bind first checks the root's layout tag.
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
import com.sellelix.bean.HelperYesterdayBuyerBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemHelperBuyerYesterdayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPayPrice;
    @Nullable
    private HelperYesterdayBuyerBean mBean;
    /**
     * Bit 0x1 means the bean was replaced and bit 0x2 means a full rebind was requested;
     * executeBindings redraws when either bit is set, which is why it tests the mask 0x3.
     */
    private long mDirtyFlags = -1;

    public ItemHelperBuyerYesterdayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 6 views of the root into an array indexed by binding slot; the casts below rely
        // on slot 0 being the RelativeLayout, slot 1 the image and slots 2 to 5 the text views, so
        // the layout must keep that order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        // Each mapped view's tag is set back to null, and only the root gets a tag again through
        // setRootTag.
        this.ivHead.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvPayPrice = (TextView) bindings[3];
        this.tvPayPrice.setTag(null);
        this.setRootTag(root);
        // Without this call a new binding would show nothing until setBean; flag 0x2 makes the
        // first executeBindings fill the views even while the bean is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because 0x2 on its own already passes the 0x3 test
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, means the views have not caught up
            // with the bean yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is handled; any other id returns false and changes nothing, and a
        // non-null object of the wrong type under id 6 fails the cast with ClassCastException.
        if (6 == variableId) {
            setBean((HelperYesterdayBuyerBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable HelperYesterdayBuyerBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // OR-ing under the lock adds to a pending 0x2 instead of overwriting it; observers of
            // id 6 are then notified and a rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public HelperYesterdayBuyerBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super call passes 0), so edits made inside the
        // bean only reach the views when setBean is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String trueMoneyStr = null;
        String amountStr = null;
        String header = null;
        String created_time = null;
        String user_name = null;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change that arrives during this
            // pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelperYesterdayBuyerBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean all five locals stay null, so the views are cleared rather than
            // keeping the previous row's values.
            if (bean != null) {
                // read bean.trueMoneyStr
                trueMoneyStr = bean.getTrueMoneyStr();
                // read bean.amountStr
                amountStr = bean.getAmountStr();
                // read bean.header
                header = bean.getHeader();
                // read bean.created_time
                created_time = bean.getCreated_time();
                // read bean.user_name
                user_name = bean.getUser_name();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The header string goes to the project's image adapter with a null Context and fixed
            // extra arguments; the text mapping is mboundView4 to amountStr, mboundView5 to
            // created_time, tvName to user_name and tvPayPrice to trueMoneyStr.
            ViewAdapter.setImageUri(this.ivHead, (Context) null, header, 0, 0, true, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView4, amountStr);
            TextViewBindingAdapter.setText(this.mboundView5, created_time);
            TextViewBindingAdapter.setText(this.tvName, user_name);
            TextViewBindingAdapter.setText(this.tvPayPrice, trueMoneyStr);
        }
    }

    @NonNull
    public static ItemHelperBuyerYesterdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component parameter use the library's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperBuyerYesterdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHelperBuyerYesterdayBinding)DataBindingUtil.<ItemHelperBuyerYesterdayBinding>inflate(inflater, R.layout.item_helper_buyer_yesterday, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHelperBuyerYesterdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperBuyerYesterdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attach set to false gives a detached view, which bind
        // then checks and wraps.
        return bind(inflater.inflate(R.layout.item_helper_buyer_yesterday, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHelperBuyerYesterdayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperBuyerYesterdayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's binding tag; a view from any other layout fails
        // at once with a RuntimeException that names the tag it found.
        if (!"layout/item_helper_buyer_yesterday_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHelperBuyerYesterdayBinding(bindingComponent, view);
    }
}
