/*
 * Binds a user's own pre-order goods item layout to a PreGoodsBean, showing a cover image,
 * creation time, status, name, two price texts and three counts. setBean and invalidateAll set
 * bits in a dirty mask under a lock and request a rebind. executeBindings then snapshots and
 * clears the mask and writes every view in one pass. Static inflate and bind methods create
 * instances, and bind checks the root view's layout tag first.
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
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.PreGoodsBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

import java.util.List;

public class ItemPreGoodsMyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView ivCover;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView tvCostPrice;
    @NonNull
    public final TextView tvName;

    /**
     * Bit 0x1 marks a bean change and bit 0x2 a full invalidation. The starting value of -1 keeps
     * the binding pending until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private PreGoodsBean mBean;

    public ItemPreGoodsMyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover tags 0 to 9. No views are found by id alone, so sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[2];
        this.ivCover.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCostPrice = (TextView) bindings[4];
        this.tvCostPrice.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so a pending 0x1 bit is dropped. That is harmless because
            // 0x2 alone still passes the 0x3 test in executeBindings.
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
        // Accepts only variable id 6 and returns false for any other id. An object of another type
        // fails the PreGoodsBean cast.
        if (6 == variableId) {
            setBean((PreGoodsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the field first, then the dirty bit, then notifies id 6 and asks for a rebind. A null
     * bean is accepted.
     */
    public void setBean(@Nullable PreGoodsBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public PreGoodsBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding observes no fields, so changes inside the bean need a new
        // setBean call to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen under one lock, so a setBean made during this pass sets the
            // bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringCn = null;
        java.lang.String beanPrePrice = null;
        java.lang.String bean_market_price = null;
        java.lang.String beanPatternLocaleZHHansCnBeanPrice = null;
        java.lang.String beanStatusStr = null;
        ImageBean beanImageCount = null;
        java.lang.String beanCreate_time = null;
        List<ImageBean> beanImage = null;
        int beanQuestion_countInt0 = 0;
        java.lang.String stringValueOfBeanPre_buy_count = null;
        java.lang.String stringValueOfBeanQuestion_count = null;
        int beanPre_buy_countInt0 = 0;
        int beanGoods_to_goods_countInt0 = 0;
        java.lang.String beanGoods_name = null;
        com.sellelix.bean.PreGoodsBean bean = mBean;
        java.lang.String stringValueOfBeanGoods_to_goods_count = null;
        java.lang.String beanImageCountGetFull_path = null;
        java.lang.String stringPrePriceYuan = null;
        java.lang.String stringCnCnBeanMarket_price = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // The value read by getPrice is what the shown pre-order price text uses.
            // getMarket_price supplies the cost price text.
            if (bean != null) {
                // 读字段
                beanPrePrice = bean.getPrice();
                beanGoods_to_goods_countInt0 = bean.getGoods_to_goods_count();
                beanImage = bean.getImage();
                beanStatusStr = bean.getStatusStr();
                beanQuestion_countInt0 = bean.getQuestion_count();
                beanPre_buy_countInt0 = bean.getPre_buy_count();
                beanCreate_time = bean.getCreate_time();
                beanGoods_name = bean.getGoods_name();
                bean_market_price = bean.getMarket_price();
            }

            // With a null bean, these strings still get built, and concatenation writes "null" in
            // place of the missing price.
            beanPatternLocaleZHHansCnBeanPrice = "预购价 " + beanPrePrice;


            stringValueOfBeanGoods_to_goods_count = java.lang.String.valueOf(beanGoods_to_goods_countInt0);


            stringValueOfBeanQuestion_count = java.lang.String.valueOf(beanQuestion_countInt0);


            stringValueOfBeanPre_buy_count = java.lang.String.valueOf(beanPre_buy_countInt0);


            stringCn = "原价 " + bean_market_price;
            // getFromList returns null for an empty list or an index out of range. So a null or
            // empty image list leaves the cover path null.
            if (beanImage != null) {
                // read beanImage[0]
                beanImageCount = getFromList(beanImage, 0);
            }

            // Each price text is a fixed prefix, a space, the price and a fixed suffix. For
            // example, a price of "99" becomes prefix + " 99" + suffix.
            stringPrePriceYuan = beanPatternLocaleZHHansCnBeanPrice + "元";
            stringCnCnBeanMarket_price = stringCn + "元";

            // A missing first image gives a null path rather than an exception.
            beanImageCountGetFull_path = ((beanImageCount != null) ? beanImageCount.getFull_path() : null);
        }
        // 批量数据绑定执行
        if ((dirtyFlags & 0x3L) != 0) {
            // Loads the first image's full path into the cover with a null Context and the fixed
            // numeric and flag arguments shown.
            ViewAdapter.setImageUri(this.ivCover, (Context) null, beanImageCountGetFull_path, 0, 0, false, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView1, beanCreate_time);
            TextViewBindingAdapter.setText(this.mboundView5, stringPrePriceYuan);
            TextViewBindingAdapter.setText(this.mboundView6, beanStatusStr);
            // The three counts go through String.valueOf, so a null bean shows "0" in each.
            TextViewBindingAdapter.setText(this.mboundView7, stringValueOfBeanPre_buy_count);
            TextViewBindingAdapter.setText(this.mboundView8, stringValueOfBeanGoods_to_goods_count);
            TextViewBindingAdapter.setText(this.mboundView9, stringValueOfBeanQuestion_count);
            TextViewBindingAdapter.setText(this.tvCostPrice, stringCnCnBeanMarket_price);
            TextViewBindingAdapter.setText(this.tvName, beanGoods_name);
        }
    }
    // 实例
    @NonNull
    public static ItemPreGoodsMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPreGoodsMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPreGoodsMyBinding) DataBindingUtil.<ItemPreGoodsMyBinding>inflate(inflater, R.layout.item_pre_goods_my, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPreGoodsMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPreGoodsMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and then runs bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_pre_goods_my, null, false), bindingComponent);
    }
    // 绑定
    @NonNull
    public static ItemPreGoodsMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPreGoodsMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws before the
        // constructor runs.
        if (!"layout/item_pre_goods_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPreGoodsMyBinding(bindingComponent, view);
    }
}
