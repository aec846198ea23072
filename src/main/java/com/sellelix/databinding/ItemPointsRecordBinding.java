/*
 * Shows one points-exchange OrderBean in four text views: order number, status text, the first
 * goods' name and a paid-points label. setBean records the bean, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the bean, walks to the first element of order_goods, formats
 * the points, and writes the texts. mDirtyFlags is shared by every method under the instance lock,
 * with 0x2 as the invalidate-all bit. ivCover is only looked up and exposed; this binding never
 * writes to it.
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
import com.sellelix.bean.OrderBean;

/**
 * Binds one points-exchange OrderBean into item_points_record: order number, state, the first goods name
 * and the points paid. The cover is loaded by the fragment into ivCover.
 */
public class ItemPointsRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // iv_cover has an id but no bound value, so mapBindings finds it by id and puts it at slot
        // 5, after the tagged views 0 to 4. That is why the array size below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCover;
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
    private OrderBean mBean;

    public ItemPointsRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Unlike the tagged views, ivCover gets no setTag(null), so whatever tag it had in the
        // layout stays in place.
        this.ivCover = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
                // This assigns only the invalidate bit, replacing the all-ones start; mask 0x3
                // still catches it and all four texts are refreshed.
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
        // Id 6 is the only one accepted, and the value is cast to OrderBean. Other ids return
        // false and leave mBean unchanged.
        if (6 == variableId) {
            setBean((OrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bean may be null; the next pass then blanks the first three texts and shows "0积分".
     */
    public void setBean(@Nullable OrderBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public OrderBean getBean() {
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
        // The flags are read and zeroed under one lock so that a setBean on another thread cannot
        // be lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanOrderNoStr = null;
        java.lang.String beanStatusStr = null;
        java.util.List<com.sellelix.bean.OrderGoodsBean> beanOrderGoods = null;
        com.sellelix.bean.OrderGoodsBean beanOrderGoods0 = null;
        java.lang.String beanOrderGoods0GoodsName = null;
        int beanPayScore = 0;
        java.lang.String beanPayScoreJavaLangString = null;
        OrderBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every string stays null, order_goods stays null and pay_score
                // stays 0.
                if (bean != null) {
                    // read bean.orderNoStr
                    beanOrderNoStr = bean.getOrderNoStr();
                    // read bean.statusStr
                    beanStatusStr = bean.getStatusStr();
                    // read bean.order_goods
                    beanOrderGoods = bean.getOrder_goods();
                    // read bean.pay_score
                    beanPayScore = bean.getPay_score();
                }


                // getFromList returns null for a null list or an out-of-range index, so an empty
                // order_goods leaves the goods name null instead of throwing.
                if (beanOrderGoods != null) {
                    // read bean.order_goods[0]
                    beanOrderGoods0 = getFromList(beanOrderGoods, 0);
                }
                // read bean.pay_score + "积分"
                beanPayScoreJavaLangString = (beanPayScore) + ("积分");


                // This is the last step of the chain bean, order_goods, [0], goods_name; a null at
                // any step leaves the third text blank.
                if (beanOrderGoods0 != null) {
                    // read bean.order_goods[0].goods_name
                    beanOrderGoods0GoodsName = beanOrderGoods0.getGoods_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each setText is skipped by the adapter when the view already shows an equal text.
            TextViewBindingAdapter.setText(this.mboundView1, beanOrderNoStr);
            TextViewBindingAdapter.setText(this.mboundView2, beanStatusStr);
            TextViewBindingAdapter.setText(this.mboundView3, beanOrderGoods0GoodsName);
            TextViewBindingAdapter.setText(this.mboundView4, beanPayScoreJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This inflates R.layout.item_points_record into root, attaching only when attachToRoot is
        // true.
        return DataBindingUtil.<ItemPointsRecordBinding>inflate(inflater, R.layout.item_points_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // There is no parent, so the root's layout params are not applied here; bind then verifies
        // the tag.
        return bind(inflater.inflate(R.layout.item_points_record, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPointsRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPointsRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal "layout/item_points_record_0", otherwise a RuntimeException
        // names the tag found.
        if (!"layout/item_points_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPointsRecordBinding(bindingComponent, view);
    }
}
