/*
 * Binds a selectable coupon row to a CouponBean. inflate and bind create the instance, setBean
 * stores the bean and asks for a rebind, and executeBindings writes the amount, a validity string,
 * the goods' category name and the checkbox state. Dirty bits are held in one long under the
 * instance lock, with bit 1 from setBean and bit 2 from invalidateAll, and the views are written
 * only when either bit is pending. tvUnit and tvHint are only found by id and are never written
 * here.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.CouponBean;
import com.sellelix.bean.Goods;

public class ItemCouponSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private CouponBean mBean;
    /**
     * Pending-change bits guarded by synchronized(this): bit 1 from setBean, bit 2 from
     * invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final CheckBox mboundView4;
    @NonNull
    public final TextView tvCatalog;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvUnit;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_unit and tv_hint have ids but no binding tags, so mapBindings puts them in slots 5
        // and 6 through this table.
        sViewsWithIds.put(R.id.tv_unit, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
    }

    @NonNull
    public static ItemCouponSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCouponSelectBinding) DataBindingUtil.<ItemCouponSelectBinding>inflate(inflater, R.layout.item_coupon_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_coupon_select, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCouponSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the item_coupon_select root tag, including a null tag, is
        // rejected with a RuntimeException.
        if ("layout/item_coupon_select_0".equals(view.getTag())) {
            return new ItemCouponSelectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Nullable
    public CouponBean getBean() {
        return this.mBean;
    }

    @Override
    protected void executeBindings() {
        boolean isCheck;
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // during the bind leaves a new bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CouponBean couponBean = this.mBean;
        String str = null;
        double d = 0.0d;
        String str2 = null;
        String str3 = null;
        // The bean is read only when bit 1 or 2 is pending; otherwise nothing is written below.
        if ((3 & dirtyFlags) != 0) {
            if (couponBean != null) {
                isCheck = couponBean.isCheck();
                Goods goods = couponBean.getGoods();
                str = couponBean.getValidityTimStr2();
                d = couponBean.getCoupon_amount();
                // A coupon without goods leaves the category text null.
                str3 = goods != null ? goods.getCategory_name() : null;
            } else {
                // With no bean the checkbox is unchecked and the validity and category texts stay
                // null.
                isCheck = false;
            }
            // The amount uses Java's double formatting with no currency step: 12.5 gives "12.5",
            // 10 gives "10.0", and a null bean gives "0.0".
            str2 = String.valueOf(d);
        } else {
            isCheck = false;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str2);
            TextViewBindingAdapter.setText(this.mboundView3, str);
            // The checkbox is only set from the bean; nothing in this class writes a user's tick
            // back into the bean.
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, isCheck);
            TextViewBindingAdapter.setText(this.tvCatalog, str3);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes are never handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted and routed to setBean; other ids return false. A
        // non-CouponBean value throws ClassCastException.
        if (6 != variableId) {
            variableSet = false;
        } else {
            setBean((CouponBean) variable);
        }
        return variableSet;
    }

    public void setBean(@Nullable CouponBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Bit 1 records the new bean; the views update only when executeBindings runs after
            // requestRebind.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ItemCouponSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set here until invalidateAll at the end replaces the flags with 2.
        this.mDirtyFlags = -1;
        // There are seven slots: the root, four tagged views and the two views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCatalog = (TextView) bindings[2];
        this.tvCatalog.setTag(null);
        // tvHint and tvUnit keep their tags because they were mapped by id, not by binding tag.
        this.tvHint = (TextView) bindings[6];
        this.tvUnit = (TextView) bindings[5];
        setRootTag(root);
        // Schedules the first bind, so a new row shows the null-bean defaults, such as the text
        // "0.0", until setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the 3 mask, so assigning it forces a full bind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from any setBean or invalidateAll until the next executeBindings clears
            // the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
