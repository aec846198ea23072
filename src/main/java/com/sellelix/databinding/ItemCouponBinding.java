/*
 * Connects an item_coupon layout to a CouponBean. It fills the amount, category, name and expiry
 * texts and uses the coupon type to choose which of two views is visible. The constructor maps ten
 * views, setBean stores the bean and schedules a rebind, and executeBindings turns the bean's raw
 * values into display strings and visibility constants before writing them. mDirtyFlags holds the
 * pending state: 0x1 from setBean and 0x2 from invalidateAll, and executeBindings writes views
 * only when one of them is set. The views layout, tvUnit and text are found by id and are not
 * written here.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.CouponBean;
import com.sellelix.bean.Goods;
import com.sellelix.util.StringUtil;

import ink.itwo.common.util.DateUtil;

public class ItemCouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private CouponBean mBean;
    @NonNull
    public final ImageView ivHint;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final RelativeLayout layoutContain;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView tvCatalog;
    @NonNull
    public final TextView tvCouponName;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvToUse;
    @NonNull
    public final TextView tvUnit;
    /**
     * Pending-work bits: 0x1 after setBean and 0x2 after invalidateAll. executeBindings reads and
     * resets them together under the lock.
     */
    private long mDirtyFlags;

    public ItemCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1;
        // Ten slots, 0 to 9. Slots 7, 8 and 9 are matched by id through sViewsWithIds, so those
        // views get no setTag(null).
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        ivHint = (ImageView) bindings[6];
        ivHint.setTag(null);
        layout = (LinearLayout) bindings[7];
        layoutContain = (RelativeLayout) bindings[0];
        layoutContain.setTag(null);
        text = (TextView) bindings[9];
        tvCatalog = (TextView) bindings[2];
        tvCatalog.setTag(null);
        tvCouponName = (TextView) bindings[3];
        tvCouponName.setTag(null);
        tvDate = (TextView) bindings[4];
        tvDate.setTag(null);
        tvMoney = (TextView) bindings[1];
        tvMoney.setTag(null);
        tvToUse = (TextView) bindings[5];
        tvToUse.setTag(null);
        tvUnit = (TextView) bindings[8];
        setRootTag(root);
        // The first pass binds a null bean, giving type 0, amount 0 and time 0. So ivHint is
        // visible and tvToUse is gone until setBean is called.
        invalidateAll();
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCouponBinding>inflate(inflater, R
                .layout.item_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose root tag is not item_coupon's makes this throw, so a view from a
        // different layout is never mapped into these fields.
        if (!"layout/item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The value 2 passes the mask-3 test, so every bound view is written on the next pass.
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
        // Only variable id 6 is handled. Other ids return false without touching mBean.
        if (6 == variableId) {
            setBean((CouponBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable CouponBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public CouponBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: edits made inside a CouponBean do not mark this binding dirty, so call
        // setBean again after changing one.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags inside the same lock as the read means a setBean during the pass
            // raises 0x1 again and is picked up by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponBean Bean = mBean;

        Goods beanGoods = null;
        String beanGoodsCategoryName = null;
        long beanValidityTime = 0;
        String beanValidityTimeFormat = null;
        int beanTypeBeanType1ViewGoneViewVisible = 0;
        int beanTypeBeanType1ViewVisibleViewGone = 0;
        String beanCouponName = null;
        long beanValidityTime_1000L = 0;
        int beanType = 0;
        double beanCouponAmount = 0;
        String beanCouponAmountRMB = null;
        boolean beanTypeBeanType1 = false;
        // With a null bean, the primitive locals keep 0. Type 0 is then handled like any type
        // other than 1, and the date is formatted from 0.
        if ((dirtyFlags & 3) != 0) {
            if (Bean != null) {
                // read bean.type
                beanType = Bean.getType();
                // read bean.validity_time
                beanValidityTime = Bean.getValidity_time();
                // read bean.coupon_name
                beanCouponName = Bean.getCoupon_name();
                // read bean.goods
                beanGoods = Bean.getGoods();
                // read bean.coupon_amount
                beanCouponAmount = Bean.getCoupon_amount();
            }

            // read bean.type == 1
            beanTypeBeanType1 = (beanType) == (1);
            // read (bean.validity_time) * (1000L)
            beanValidityTime_1000L = ((long) (beanValidityTime)) * (1000);
            // read StringUtil.formatRMB(bean.coupon_amount)
            beanCouponAmountRMB = StringUtil.formatRMB(beanCouponAmount);
            // The bits 0x4/0x8 and 0x10/0x20 mark the chosen branch in the local copy only;
            // mDirtyFlags stays cleared.
            if ((dirtyFlags & 3) != 0) {
                if (beanTypeBeanType1) {
                    dirtyFlags |= 0x8;
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x4;
                    dirtyFlags |= 0x10;
                }
            }


            // The category name comes from bean.goods and stays null when goods is null.
            if (beanGoods != null) {
                // read bean.goods.category_name
                beanGoodsCategoryName = beanGoods.getCategory_name();
            }
            // read bean.type == 1 ? View.VISIBLE : View.GONE
            beanTypeBeanType1ViewVisibleViewGone = beanTypeBeanType1 ? View.VISIBLE : View.GONE;
            // read bean.type == 1 ? View.GONE : View.VISIBLE
            beanTypeBeanType1ViewGoneViewVisible = beanTypeBeanType1 ? View.GONE : View.VISIBLE;
            // read DateUtil.format((bean.validity_time) * (1000L), "yyyy.MM.dd HH:mm")
            beanValidityTimeFormat = DateUtil.format(beanValidityTime_1000L, "yyyy.MM.dd HH:mm");
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // ivHint and tvToUse are opposites. Type 1 hides ivHint and shows tvToUse, and any
            // other type, such as 2 or 0, shows ivHint and hides tvToUse.
            this.ivHint.setVisibility(beanTypeBeanType1ViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.tvCatalog, beanGoodsCategoryName);
            TextViewBindingAdapter.setText(this.tvCouponName, beanCouponName);
            // validity_time is multiplied by 1000 before DateUtil.format with the pattern
            // yyyy.MM.dd HH:mm. For example, a stored 1,600,000,000 is passed as
            // 1,600,000,000,000.
            TextViewBindingAdapter.setText(this.tvDate, beanValidityTimeFormat);
            // The amount goes as a double through StringUtil.formatRMB, so the text shown is that
            // helper's formatting, not the raw number.
            TextViewBindingAdapter.setText(this.tvMoney, beanCouponAmountRMB);
            //设置部分View是否显示
            this.tvToUse.setVisibility(beanTypeBeanType1ViewVisibleViewGone);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // layout, tv_unit and text have ids but no expressions. They land in slots 7 to 9 and are
        // reached through their public fields.
        sViewsWithIds.put(R.id.layout, 7);
        sViewsWithIds.put(R.id.tv_unit, 8);
        sViewsWithIds.put(R.id.text, 9);
    }
}
