/*
 * Binds one OrderGoodsBean to the item_order_goods layout: cover image, service tags, title, SKU,
 * price text and formatted quantity, plus three badge images whose visibility follows the origin
 * and overseas fields. setBean stores the bean and sets bit 1 of mDirtyFlags, and invalidateAll
 * replaces the flags with bit 2; each requests a rebind. executeBindings then rereads the bean and
 * rewrites every view whenever either bit is set. Visibility values are 0 for visible and 8 for
 * gone.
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
import com.sellelix.bean.Goods;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.bean.ServiceTagsBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;
import com.sellelix.widget.GoodsTagView;

import java.util.List;

/**
 * Unlike ItemOrderDetailBinding, it has no status, coupon, points, refund or after-sale logic;
 * only origin and is_overseas affect visibility.
 */
public class ItemOrderGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so every bound view is located by tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final GoodsTagView layoutTag;
    /**
     * Bit 1 means the bean changed and bit 2 means a full rebind; the starting -1 is replaced by 2
     * in the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OrderGoodsBean mBean;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvSku;
    @NonNull
    public final TextView tvTitle;

    public ItemOrderGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 10 slots, one per bound view, indexed as in the mboundViewN names.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.layoutTag = (GoodsTagView) bindings[7];
        this.layoutTag.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvMoney = (TextView) bindings[6];
        this.tvMoney.setTag(null);
        this.tvSku = (TextView) bindings[8];
        this.tvSku.setTag(null);
        this.tvTitle = (TextView) bindings[5];
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        // Forces a first pass so views get default text, such as the count format filled with 0,
        // before any bean is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 2; executeBindings treats that like a bean change
            // because it tests both bits.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 6, which setBean also passes to notifyPropertyChanged; other
        // ids return false. A non-null value of another type throws ClassCastException.
        if (6 == variableId) {
            this.setBean((OrderGoodsBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBean(@Nullable OrderGoodsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public OrderGoodsBean getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setBean call during this
            // pass schedules a new one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OrderGoodsBean bean = this.mBean;
        int beanIs_overseas = 0;
        int beanFrom = 0;
        String beanPriceAndScore = null;
        int beanNum = 0;
        String beanSku_name = null;
        Goods beanGoods = null;
        String beanGoods_name = null;
        ImageBean goodsCover = null;
        List<ServiceTagsBean> goodsTags = null;
        String uriCover = null;
        String countStr = null;
        int fromFourView = 0;
        int fromThreeView = 0;
        int overseasView = 0;
        if ((dirtyFlags & 3L) != 0L) {
            // A null bean leaves origin 0, quantity 0 and null strings, which hides all three
            // badge images.
            if(bean!=null){
                beanFrom = bean.getFrom();
                beanPriceAndScore = bean.getPriceAndScore();
                beanNum = bean.getNum();
                beanSku_name = bean.getSku_name();
                beanGoods = bean.getGoods();
                beanGoods_name = bean.getGoods_name();
            }
            boolean fromIsFour = beanFrom == 4;
            boolean fromIsThree = beanFrom == 3;

            // The count_x resource string is formatted with the quantity.
            countStr = String.format(this.mboundView9.getResources().getString(R.string.count_x), beanNum);

            if ((dirtyFlags & 3L) != 0L) {
                // Origin 4 shows mboundView4 and origin 3 shows mboundView3; any other origin,
                // such as 0, hides both.
                if(fromIsFour){
                    dirtyFlags |= 32L;
                }else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if(fromIsThree){
                    dirtyFlags |= 8L;
                }else {
                    dirtyFlags |= 4L;
                }
            }

            if(beanGoods!=null){
                beanIs_overseas = beanGoods.getIs_overseas();
                goodsTags = beanGoods.getService_tags();
                goodsCover = beanGoods.getCover();
            }

            fromFourView = fromIsFour ? 0 : 8;
            fromThreeView = fromIsThree ? 0 : 8;

            // Only an is_overseas of exactly 1 counts as overseas; 0, 2 or any other value hides
            // mboundView2.
            boolean isOverseas = beanIs_overseas == 1;
            if ((dirtyFlags & 3L) != 0L) {
                if(isOverseas){
                    dirtyFlags |= 128L;
                }else {
                    dirtyFlags |= 64L;
                }
            }
            // uriCover stays null when goods or cover is absent, and null is still passed to
            // setImageUri.
            if (goodsCover != null) {
                uriCover = goodsCover.getFull_path();
            }
            overseasView = isOverseas ? 0 : 8;
        }

        // All views are rewritten together; a pass with neither bit set changes nothing.
        if ((dirtyFlags & 3L) != 0) {
            ViewAdapter.setImageUri(ivCover, (Context)null, uriCover, 0, 0, false, true, 0, 0, 0);
            layoutTag.setTagsBeans(goodsTags);
            mboundView2.setVisibility(overseasView);
            mboundView3.setVisibility(fromThreeView);

            mboundView4.setVisibility(fromFourView);
            TextViewBindingAdapter.setText(this.mboundView9, countStr);
            TextViewBindingAdapter.setText(this.tvMoney, beanPriceAndScore);
            TextViewBindingAdapter.setText(this.tvSku, beanSku_name);
            TextViewBindingAdapter.setText(this.tvTitle, beanGoods_name);
        }

    }

    @NonNull
    public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_order_goods through DataBindingUtil, which returns this binding for the
        // inflated root.
        return (ItemOrderGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and wraps the root through bind.
        return bind(inflater.inflate(R.layout.item_order_goods, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/item_order_goods_0; any other tag, including
        // null, throws RuntimeException.
        if (!"layout/item_order_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemOrderGoodsBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }
}
