/*
 * Shows one OrderGoodsBean in a list row: the goods cover image plus five text fields taken from
 * the bean and two nested objects. The constructor maps seven tagged views and marks everything
 * dirty. setBean stores the bean and sets dirty bit 0x1. executeBindings clears the bits under the
 * lock, walks bean to goods to cover to full_path, and bean to express_company to company_name,
 * stopping at the first null. It then writes every child view whenever bit 0x1 or bit 0x2 was set.
 * Only mBean and the lock-guarded mDirtyFlags carry state between calls.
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
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

/**
 * Binds one OrderGoodsBean of a split order into item_order_split: goods cover and name, logistics state,
 * express company, tracking number and the latest logistics text.
 */
public class ItemOrderSplitBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view with an id is exposed; only the tagged views 0 to 6 are mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Loaded through ViewAdapter.setImageUri with the cover's full_path, which may be null.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives logistics_status directly from the bean.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Receives the nested express company's company_name, not a field of the bean itself.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private OrderGoodsBean mBean;

    public ItemOrderSplitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 must equal the number of tagged views. A layout whose views change type or
        // order fails at the casts below with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the dirty bits to 0x2 so the first pass writes all six child views even without a
        // bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: the bean bit is dropped, but 0x2 still forces
                // every view to be rewritten.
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
        // Only id 6 is handled; other ids return false. A value that is not an OrderGoodsBean
        // throws ClassCastException.
        if (6 == variableId) {
            setBean((OrderGoodsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable OrderGoodsBean Bean) {
        // Stored before the bit is set, so the pass that consumes the bit reads this bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Repeated setBean calls before the next pass collapse into one write of the last bean.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public OrderGoodsBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changing the bean or its nested goods and express company in
        // place shows only after another setBean or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a setBean during this pass sets a fresh bit and is
            // handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellelix.bean.Goods beanGoods = null;
        com.sellelix.bean.ImageBean beanGoodsCover = null;
        java.lang.String beanGoodsCoverFullPath = null;
        java.lang.String beanGoodsName = null;
        java.lang.String beanLogisticsStatus = null;
        com.sellelix.bean.ExpressCompanyBean beanExpressCompany = null;
        java.lang.String beanExpressCompanyCompanyName = null;
        java.lang.String beanPostNum = null;
        java.lang.String beanLogistics = null;
        OrderGoodsBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every value below stays null, so all texts go empty and
                // setImageUri receives a null path.
                if (bean != null) {
                    // read bean.goods
                    beanGoods = bean.getGoods();
                    // read bean.goods_name
                    beanGoodsName = bean.getGoods_name();
                    // read bean.logistics_status
                    beanLogisticsStatus = bean.getLogistics_status();
                    // read bean.express_company
                    beanExpressCompany = bean.getExpress_company();
                    // read bean.post_num
                    beanPostNum = bean.getPost_num();
                    // read bean.logistics
                    beanLogistics = bean.getLogistics();
                }


                // A null goods leaves the cover and its path null while the other texts still
                // bind, for example a bean with a post_num but no goods shows the number with no
                // image.
                if (beanGoods != null) {
                    // read bean.goods.cover
                    beanGoodsCover = beanGoods.getCover();
                }
                // A null express company leaves only the company name empty; the status, post_num
                // and logistics texts are unaffected.
                if (beanExpressCompany != null) {
                    // read bean.express_company.company_name
                    beanExpressCompanyCompanyName = beanExpressCompany.getCompany_name();
                }


                // Reached only when goods and cover are both non-null; otherwise the path stays
                // null.
                if (beanGoodsCover != null) {
                    // read bean.goods.cover.full_path
                    beanGoodsCoverFullPath = beanGoodsCover.getFull_path();
                }
        }
        // Every child view is written on each pass that saw bit 0x1 or 0x2, even when only one
        // value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The context argument is null and the numeric and boolean arguments are fixed; they
            // differ from ItemOrderSuccessBinding's call only in the seventh argument, true here.
            ViewAdapter.setImageUri(this.mboundView1, (android.content.Context) null, beanGoodsCoverFullPath, 0, 0, false, true, 0, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView2, beanGoodsName);
            TextViewBindingAdapter.setText(this.mboundView3, beanLogisticsStatus);
            TextViewBindingAdapter.setText(this.mboundView4, beanExpressCompanyCompanyName);
            TextViewBindingAdapter.setText(this.mboundView5, beanPostNum);
            TextViewBindingAdapter.setText(this.mboundView6, beanLogistics);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemOrderSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderSplitBinding>inflate(inflater, R.layout.item_order_split, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderSplitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_order_split, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderSplitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderSplitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's tag string makes bind throw a
        // RuntimeException with the tag found.
        if (!"layout/item_order_split_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderSplitBinding(bindingComponent, view);
    }
}
