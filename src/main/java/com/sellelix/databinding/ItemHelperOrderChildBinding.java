/*
 * Holds the views of one goods line inside an order and copies an OrderGoodsBean into them.
 * Callers inflate or bind the row, then supply the bean through setBean or setVariable, which set
 * a bit in mDirtyFlags under a lock and request a rebind. executeBindings then reads title, SKU
 * name, quantity, amount, price and the nested goods' service tags. It formats the price with
 * StringUtil.jointRMB and the quantity with a string resource, then writes the results to six
 * views. The cover image view is located by id and is not filled by this class.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.OrderGoodsBean;

public class ItemHelperOrderChildBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // iv_cover has no binding expression, so it is located by id into slot 7, after the tagged
        // views in slots 0 to 6.
        sViewsWithIds.put(R.id.iv_cover, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.sellelix.widget.GoodsTagView tagView;
    @NonNull
    private final android.widget.TextView amountView;
    @NonNull
    private final android.widget.TextView priceView;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvSku;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private OrderGoodsBean mBean;
    /**
     * 0x1 marks a bean change and 0x2 a full redraw. The -1 start reports pending work until the
     * constructor's invalidateAll sets the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemHelperOrderChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 to 7; each cast below must match the slot the layout gives that view.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // ivCover was located by id, so it keeps its tag, while every tagged view below is reset
        // to null.
        this.ivCover = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagView = (com.sellelix.widget.GoodsTagView) bindings[4];
        this.tagView.setTag(null);
        this.amountView = (android.widget.TextView) bindings[5];
        this.amountView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[6];
        this.priceView.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[3];
        this.tvNum.setTag(null);
        this.tvSku = (android.widget.TextView) bindings[2];
        this.tvSku.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass runs even without a bean, so the texts show their defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is harmless, because the binding pass treats both bits
                // alike.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the bean's id and matches notifyPropertyChanged(6) in setBean; any other id returns
        // false and changes nothing.
        if (6 == variableId) {
            setBean((OrderGoodsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable OrderGoodsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // A null bean is accepted and yields defaults on the next pass: amount "0", the
            // count_x format applied to 0, price from 0.0, and null texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public OrderGoodsBean getBean() {
        return mBean;
    }

    /**
     * Returns false because no observable fields are registered (0 is passed to super).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a bean set during this pass raises a
        // new bit and another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever the bean or its goods is null.
        int beanAmount = 0;
        java.lang.String beanSkuName = null;
        double beanPrice = 0.0;
        java.lang.String beanPriceJointRMBPriceCommonUtilTxt = null;
        com.sellelix.bean.OrderGoodsBean bean = mBean;
        java.lang.String beanAmountToStringTxt = null;
        java.lang.String tvNumResourcesGetStringRValueStringCountXBeanNum = null;
        com.sellelix.bean.Goods beanGoods = null;
        java.lang.String beanGoodsGoodsName = null;
        java.util.List<com.sellelix.bean.ServiceTagsBean> beanGoodsServiceTags = null;
        int beanNum = 0;

        // Either bit in the 0x3 mask recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // The title is read from the bean's own getGoods_name, not from the nested goods,
                // so it still shows when goods is null. Only the service tags depend on goods.
                if (bean != null) {
                    // read bean.amount
                    beanAmount = bean.getAmount();
                    // read bean.skuName
                    beanSkuName = bean.getSku_name();
                    // read bean.price
                    beanPrice = bean.getPrice();
                    // read bean.goods
                    beanGoods = bean.getGoods();
                    // read bean.num
                    beanNum = bean.getNum();
                    // read bean.goodsName
                    beanGoodsGoodsName = bean.getGoods_name();
                }


                // read StringUtil.jointRMB(beanPrice)
                beanPriceJointRMBPriceCommonUtilTxt = com.sellelix.util.StringUtil.jointRMB(beanPrice);
                // read String.valueOf(beanAmount)
                beanAmountToStringTxt = java.lang.String.valueOf(beanAmount);
                // read tvNum.getResources().getString(R.string.count_x)
                tvNumResourcesGetStringRValueStringCountXBeanNum = tvNum.getResources().getString(R.string.count_x);


                // read String.format(tvNum.getResources().getString(R.string.count_x), beanNum)
                tvNumResourcesGetStringRValueStringCountXBeanNum = java.lang.String.format(tvNumResourcesGetStringRValueStringCountXBeanNum, beanNum);


                // A null goods leaves the tags null, and that null is passed to tagView.
                if (beanGoods != null) {
                    // read bean.goods.serviceTags
                    beanGoodsServiceTags = beanGoods.getService_tags();
                }
        }
        // All six views are written on each pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tagView.setTagsBeans(beanGoodsServiceTags);
            // Example: amount 25 becomes String.valueOf(25) = "25".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, beanAmountToStringTxt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, beanPriceJointRMBPriceCommonUtilTxt);
            // The quantity text is the count_x format applied to num. The format must accept an
            // int argument, or String.format throws.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, tvNumResourcesGetStringRValueStringCountXBeanNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSku, beanSkuName);
            // Shows the bean-level goods name that was read above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanGoodsGoodsName);
        }
    }
    @NonNull
    public static ItemHelperOrderChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperOrderChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds this binding; attachToRoot
        // decides whether the row joins that parent.
        return android.databinding.DataBindingUtil.<ItemHelperOrderChildBinding>inflate(inflater, com.sellelix.R.layout.item_helper_order_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHelperOrderChildBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperOrderChildBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.sellelix.R.layout.item_helper_order_child, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHelperOrderChildBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperOrderChildBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view raises a RuntimeException
        // before its slots are cast.
        if (!"layout/item_helper_order_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHelperOrderChildBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
