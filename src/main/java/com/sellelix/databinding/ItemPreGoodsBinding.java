/*
 * Binds one pre-order goods item layout to a PreGoodsBean so that its name, prices, counts and
 * description text follow the bean. The constructor locates the views, and calls to setBean or
 * invalidateAll set bits in a shared dirty mask and ask for a rebind. executeBindings later reads
 * and clears that mask and pushes bean values into the views in one pass. The bean's expanded flag
 * switches one group of views visible and another gone, so the item flips between a collapsed and
 * an expanded form. Static inflate and bind methods build instances, and bind rejects a view whose
 * root tag is not this layout's.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.PreGoodsBean;
import com.sellelix.mvvm.adapter.view.ViewAdapter;

public class ItemPreGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no bound expressions are found by id. They take the slots from 16 to
        // 23 in the array that mapBindings fills, after the tagged views in slots 0 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout_view_pager, 16);
        sViewsWithIds.put(R.id.tv_unit, 17);
        sViewsWithIds.put(R.id.tv_unit_1, 18);
        sViewsWithIds.put(R.id.tv_unit_2, 19);
        sViewsWithIds.put(R.id.tv_unit_3, 20);
        sViewsWithIds.put(R.id.layout_preorder, 21);
        sViewsWithIds.put(R.id.layout_like, 22);
        sViewsWithIds.put(R.id.layout_question, 23);
    }

    @NonNull
    public final FrameLayout frameLayoutViewPager;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutLike;
    @NonNull
    public final LinearLayout layoutPreorder;
    @NonNull
    public final LinearLayout layoutQuestion;
    @NonNull
    public final View line;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView tvCollapsing;
    @NonNull
    public final TextView tvContentAll;
    @NonNull
    public final TextView tvContentEllipsize;
    @NonNull
    public final TextView tvExpanded;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvUnit1;
    @NonNull
    public final TextView tvUnit2;
    @NonNull
    public final TextView tvUnit3;

    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full invalidation. Any non-zero value
     * means a rebind is still pending, and the starting value of -1 is replaced by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private PreGoodsBean mBean;

    public ItemPreGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 24 must cover the highest slot used, 23. Each cast below depends on
        // the layout placing the matching view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.frameLayoutViewPager = (FrameLayout) bindings[16];
        this.layoutBottom = (LinearLayout) bindings[8];
        // Clears the binding tag that mapBindings used to find this view, so the tag does not stay
        // on the view.
        this.layoutBottom.setTag(null);
        this.layoutLike = (LinearLayout) bindings[22];
        this.layoutPreorder = (LinearLayout) bindings[21];
        this.layoutQuestion = (LinearLayout) bindings[23];
        this.line = (View) bindings[12];
        this.line.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCollapsing = (TextView) bindings[5];
        this.tvCollapsing.setTag(null);
        this.tvContentAll = (TextView) bindings[7];
        this.tvContentAll.setTag(null);
        this.tvContentEllipsize = (TextView) bindings[6];
        this.tvContentEllipsize.setTag(null);
        this.tvExpanded = (TextView) bindings[4];
        this.tvExpanded.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPrice = (TextView) bindings[2];
        this.tvPrice.setTag(null);
        // These four views were found through sViewsWithIds, not by tag, so their tags are left as
        // they are.
        this.tvUnit = (TextView) bindings[17];
        this.tvUnit1 = (TextView) bindings[18];
        this.tvUnit2 = (TextView) bindings[19];
        this.tvUnit3 = (TextView) bindings[20];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so a pending 0x1 bit is replaced by 0x2. Both bits fall
            // inside the 0x3 mask that executeBindings tests, so everything is still rebound.
            mDirtyFlags = 2L;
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
        // Only variable id 6 is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value that is not a PreGoodsBean fails the cast with
        // ClassCastException.
        if (6 == variableId) {
            setBean((PreGoodsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the bean before it sets the dirty bit, so the next executeBindings reads the new
     * bean. A null bean is allowed and binds every view to default values.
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
        // No observable fields are tracked (the constructor passes 0 to super), so a change inside
        // the bean does not show until setBean or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock. A setBean that runs after this point
            // sets its bit again and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int booleanBeanIsExpandedViewGONEViewVISIBLE = 0;
        int beanIsExpandedViewVISIBLEViewGONE = 0;
        java.lang.String beanContent = null;
        int beanGoods_to_goods_countInt0 = 0;
        int beanQuestion_countInt0 = 0;
        boolean beanIsExpanded = false;
        java.lang.String beanPrePrice = null;
        java.lang.String beanPrice = null;
        java.lang.String stringValueOfBeanQuestion_count = null;
        java.lang.String beanMarket_price = null;
        java.lang.String stringCnBeanMarket_price = null;
        java.lang.String stringValueOfBeanGoods_to_goods_count = null;
        int beanPre_buy_countInt0 = 0;
        com.sellelix.bean.PreGoodsBean bean = mBean;
        java.lang.String beanGoods_name = null;
        java.lang.String stringValueOfBeanPre_buy_count = null;

        // Either a bean change or a full invalidation recomputes every derived value. A mask of 0
        // skips all work.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean, strings stay null, counts stay 0 and expanded stays false, so the
            // item binds in its collapsed form.
            if (bean != null) {
                // 读字段
                beanPrice = bean.getPrice();
                beanGoods_to_goods_countInt0 = bean.getGoods_to_goods_count();
                beanContent = bean.getContent();
                beanQuestion_countInt0 = bean.getQuestion_count();
                beanPre_buy_countInt0 = bean.getPre_buy_count();
                beanGoods_name = bean.getGoods_name();
                beanPrePrice = bean.getPrePrice();
                beanMarket_price = bean.getMarket_price();
                beanIsExpanded = bean.isExpanded();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (beanIsExpanded) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            // Count texts are built from ints, so a missing bean shows "0", not an empty text.
            stringValueOfBeanGoods_to_goods_count = java.lang.String.valueOf(beanGoods_to_goods_countInt0);


            stringValueOfBeanQuestion_count = java.lang.String.valueOf(beanQuestion_countInt0);


            stringValueOfBeanPre_buy_count = java.lang.String.valueOf(beanPre_buy_countInt0);


            // Java string concatenation turns a null market price into the text "null" after the
            // currency sign. mboundView9 gets the raw value, which can be null.
            stringCnBeanMarket_price = "¥" + beanMarket_price;
            // Two opposite visibility values come from one flag. With expanded true, layoutBottom,
            // line, tvCollapsing and tvContentAll are VISIBLE while tvContentEllipsize and
            // tvExpanded are GONE, and false swaps them.
            booleanBeanIsExpandedViewGONEViewVISIBLE = ((beanIsExpanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            beanIsExpandedViewVISIBLEViewGONE = ((beanIsExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 批量数据绑定执行
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutBottom.setVisibility(beanIsExpandedViewVISIBLEViewGONE);
            this.line.setVisibility(beanIsExpandedViewVISIBLEViewGONE);
            // The same price string goes to both mboundView10 and tvPrice.
            TextViewBindingAdapter.setText(this.mboundView10, beanPrice);
            TextViewBindingAdapter.setText(this.mboundView11, beanPrePrice);
            TextViewBindingAdapter.setText(this.mboundView13, stringValueOfBeanPre_buy_count);
            TextViewBindingAdapter.setText(this.mboundView14, stringValueOfBeanGoods_to_goods_count);
            TextViewBindingAdapter.setText(this.mboundView15, stringValueOfBeanQuestion_count);
            TextViewBindingAdapter.setText(this.mboundView3, stringCnBeanMarket_price);
            TextViewBindingAdapter.setText(this.mboundView9, beanMarket_price);
            // 管理视图可见性
            this.tvCollapsing.setVisibility(beanIsExpandedViewVISIBLEViewGONE);
            // Both content views get the same text. Only their visibility, set from the expanded
            // flag, decides which one the user sees.
            TextViewBindingAdapter.setText(this.tvContentAll, beanContent);
            // 管理视图可见性
            this.tvContentAll.setVisibility(beanIsExpandedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvContentEllipsize, beanContent);
            // 管理视图可见性
            this.tvContentEllipsize.setVisibility(booleanBeanIsExpandedViewGONEViewVISIBLE);
            // 管理视图可见性
            this.tvExpanded.setVisibility(booleanBeanIsExpandedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvName, beanGoods_name);
            TextViewBindingAdapter.setText(this.tvPrice, beanPrice);
        }
        // Strikethrough on the market price view runs only with bit 0x2, that is, after
        // invalidateAll, and not on a plain setBean.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewAdapter.setTextViewStrikethrough(this.mboundView3, 16);
        }
    }
    // 实例
    @NonNull
    public static ItemPreGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPreGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPreGoodsBinding) DataBindingUtil.<ItemPreGoodsBinding>inflate(inflater, R.layout.item_pre_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPreGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPreGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check also applies here.
        return bind(inflater.inflate(R.layout.item_pre_goods, null, false), bindingComponent);
    }
    // 绑定
    @NonNull
    public static ItemPreGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPreGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout throws here before
        // any field is cast.
        if (!"layout/item_pre_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPreGoodsBinding(bindingComponent, view);
    }
}
