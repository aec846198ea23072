/*
 * Holds the views of one goods-ranking list row and copies a HelperGoodsRankBean into them. A
 * caller inflates or binds the row layout, then supplies the bean through setBean or setVariable.
 * Each of these sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads the
 * bean, including its nested goods and cover, and writes rank, level icon, cover image, title,
 * service tags, price, commission and total into the views. mDirtyFlags is the only state the
 * setters share with the binding pass, and every access to it synchronizes on this binding.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.HelperGoodsRankBean;

public class ItemHelperGoodsRankingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // layout_level has no binding expression, so it is located by its id into slot 9, after
        // slots 0 to 8, which hold the tagged views; the cast of bindings[9] in the constructor
        // depends on this index.
        sViewsWithIds.put(R.id.layout_level, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.FrameLayout layoutLevel;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView levelIconView;
    @NonNull
    private final android.widget.TextView rankView;
    @NonNull
    private final com.sellelix.widget.GoodsTagView tagView;
    @NonNull
    private final android.widget.TextView commissionView;
    @NonNull
    private final android.widget.TextView totalView;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private HelperGoodsRankBean mBean;
    /**
     * Bit 0x1 marks a bean change and bit 0x2 a full redraw. Starting at -1 sets every bit, so the
     * row reports pending work until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemHelperGoodsRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots hold views 0 to 9. Each cast below must match the slot the layout gives that
        // view, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivCover = (android.widget.ImageView) bindings[3];
        // Each view located through its binding tag has the tag reset to null. layoutLevel is
        // skipped because it was located by id.
        this.ivCover.setTag(null);
        this.layoutLevel = (android.widget.FrameLayout) bindings[9];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelIconView = (android.widget.ImageView) bindings[1];
        this.levelIconView.setTag(null);
        this.rankView = (android.widget.TextView) bindings[2];
        this.rankView.setTag(null);
        this.tagView = (com.sellelix.widget.GoodsTagView) bindings[5];
        this.tagView.setTag(null);
        this.commissionView = (android.widget.TextView) bindings[6];
        this.commissionView.setTag(null);
        this.totalView = (android.widget.TextView) bindings[8];
        this.totalView.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[7];
        this.tvPrice.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views show the null-bean defaults even before setBean is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit. That is harmless, because
                // executeBindings handles either bit alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending work, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id this binding uses for the bean, the same number setBean passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setBean((HelperGoodsRankBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable HelperGoodsRankBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Null is accepted; the next pass then renders the defaults, rank "0", price from 0.0
            // and null texts.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 are told before the rebind request, and getBean already returns
        // the new bean by then.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public HelperGoodsRankBean getBean() {
        return mBean;
    }

    /**
     * Returns false because the constructor registers no observable fields (it passes 0 to super),
     * so no field change can dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a setBean that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanRank = 0;
        int beanLevelIcon = 0;
        double beanPrice = 0.0;
        java.lang.String beanCommission = null;
        java.lang.String beanTotalStr = null;
        java.util.List<com.sellelix.bean.ServiceTagsBean> beanGoodsServiceTags = null;
        com.sellelix.bean.ImageBean beanGoodsCover = null;
        java.lang.String beanGoodsCoverFullPath = null;
        java.lang.String beanPriceJointRMBPriceCommonUtilTxt = null;
        com.sellelix.bean.HelperGoodsRankBean bean = mBean;
        java.lang.String beanRankToStringTxt = null;
        com.sellelix.bean.Goods beanGoods = null;
        java.lang.String beanGoodsGoodsName = null;

        // The 0x3 mask covers both the bean bit and the redraw bit, so either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, rank stays 0 and price stays 0.0, so the rank text becomes "0"
                // and the price text is whatever StringUtil.jointRMB returns for 0.0.
                if (bean != null) {
                    // read bean.rank
                    beanRank = bean.getRank();
                    // read bean.levelIcon
                    beanLevelIcon = bean.getLevelIcon();
                    // read bean.price
                    beanPrice = bean.getPrice();
                    // read bean.commission
                    beanCommission = bean.getCommission();
                    // read bean.totalStr
                    beanTotalStr = bean.getTotalStr();
                    // read bean.goods
                    beanGoods = bean.getGoods();
                }


                // read StringUtil.jointRMB(beanPrice)
                beanPriceJointRMBPriceCommonUtilTxt = com.sellelix.util.StringUtil.jointRMB(beanPrice);
                // read String.valueOf(beanRank)
                beanRankToStringTxt = java.lang.String.valueOf(beanRank);


                // Title, service tags and cover all come from the nested goods; a null goods
                // leaves all three null.
                if (beanGoods != null) {
                    // read bean.goods.goodsName
                    beanGoodsGoodsName = beanGoods.getGoods_name();
                    // read bean.goods.serviceTags
                    beanGoodsServiceTags = beanGoods.getService_tags();
                    // read bean.goods.cover
                    beanGoodsCover = beanGoods.getCover();
                }


                // read bean.goods.cover.fullPath
                if (beanGoodsCover != null) {
                    // The cover's path is read only when the cover exists, so a missing cover
                    // passes a null path to the image adapter.
                    beanGoodsCoverFullPath = beanGoodsCover.getFull_path();
                }
        }
        // Every view is written on each pass; there is no per-view dirty tracking.
        if ((dirtyFlags & 0x3L) != 0) {

            // The two image calls differ in their source, a path string for the cover and the
            // level icon int boxed to Integer for the badge, and in their second boolean argument.
            com.sellelix.mvvm.adapter.image.ViewAdapter.setImageUri(this.ivCover, (Context) null, (String) beanGoodsCoverFullPath, 0, 0, (boolean) false, (boolean) true, 0, 0, 0);
            com.sellelix.mvvm.adapter.image.ViewAdapter.setImageUri(this.levelIconView, (Context) null, (Integer) beanLevelIcon, 0, 0, (boolean) false, (boolean) false, 0, 0, 0);
            // Example: rank 12 becomes String.valueOf(12) = "12".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rankView, beanRankToStringTxt);
            // Tags go straight to the custom view, which receives null when goods is null.
            this.tagView.setTagsBeans(beanGoodsServiceTags);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commissionView, beanCommission);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, beanTotalStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, beanPriceJointRMBPriceCommonUtilTxt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanGoodsGoodsName);
        }
    }
    @NonNull
    public static ItemHelperGoodsRankingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperGoodsRankingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds this binding; attachToRoot
        // decides whether the row is added to that parent.
        return android.databinding.DataBindingUtil.<ItemHelperGoodsRankingBinding>inflate(inflater, com.sellelix.R.layout.item_helper_goods_ranking, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHelperGoodsRankingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperGoodsRankingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below applies.
        return bind(inflater.inflate(com.sellelix.R.layout.item_helper_goods_ranking, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHelperGoodsRankingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperGoodsRankingBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout; a view from any other layout is rejected
        // with a RuntimeException rather than cast into the wrong slots.
        if (!"layout/item_helper_goods_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHelperGoodsRankingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
