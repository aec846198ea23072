/*
 * Binds one after-sale refund record to a row layout. A RefundBean is passed in through setBean or
 * setVariable, and executeBindings reads from it the shop name, the refund type text and the first
 * order goods' title, SKU name, quantity and cover path, then pushes them into the row's views.
 * The static inflate and bind factories create instances. The constructor maps the layout's views
 * into fields and marks everything dirty, so the first rebind fills them. The setters and the
 * binding pass share the bean reference and a dirty-flag word, which is guarded by synchronizing
 * on the instance.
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
import com.sellelix.bean.Goods;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.RefundBean;
import com.sellelix.bean.ShopBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemAfterSaleBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCover;
    @Nullable
    private RefundBean mBean;
    /**
     * Bit 1 means the bean changed and bit 2 means a full invalidation. Starting at -1 sets every
     * bit, and executeBindings tests the mask 3, so either bit alone causes a full refresh.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvCount;
    @NonNull
    public final TextView tvRefund;
    @NonNull
    private final TextView tvRefundType;
    @NonNull
    private final TextView tvShopName;
    @NonNull
    public final TextView tvSku;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvToDetail;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_refund, 7);
        sViewsWithIds.put(R.id.tv_to_detail, 8);
    }

    @NonNull
    public static ItemAfterSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAfterSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAfterSaleBinding) DataBindingUtil.inflate(inflater, R.layout.item_after_sale, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAfterSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_after_sale, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAfterSaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAfterSaleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout's first variant is accepted. Any other view,
        // including one inflated from a different layout, raises a RuntimeException instead of
        // returning a mismatched binding.
        if ("layout/item_after_sale_0".equals(view.getTag())) {
            return new ItemAfterSaleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
    }

    public ItemAfterSaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's 9 views into an array indexed by slot. Slots 0 to 6 come from
        // tagged views and slots 7 and 8 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[2];
        // Each bound view has its lookup tag cleared once it is mapped. tvRefund and tvToDetail,
        // which were found through sViewsWithIds, are left untouched.
        this.ivCover.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvShopName = (TextView) bindings[1];
        this.tvShopName.setTag(null);
        this.tvCount = (TextView) bindings[5];
        this.tvCount.setTag(null);
        this.tvRefundType = (TextView) bindings[6];
        this.tvRefundType.setTag(null);
        this.tvRefund = (TextView) bindings[7];
        this.tvSku = (TextView) bindings[4];
        this.tvSku.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvToDetail = (TextView) bindings[8];
        setRootTag(root);
        // Marking the binding dirty here makes the first pass bind whatever bean is present, even
        // null, so the views never keep their layout defaults.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them. Bit 2 alone still passes the mask-3
            // test in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means the views are stale.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is handled, and the value is cast straight to RefundBean, so an
        // object of another type throws ClassCastException. Any other id returns false, which lets
        // the caller try elsewhere.
        if (6 == variableId) {
            setBean((RefundBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable RefundBean bean) {
        // The bean is stored outside the lock and bit 1 is then set under it.
        // notifyPropertyChanged(6) informs this binding's observers, and requestRebind schedules
        // executeBindings.
        this.mBean = bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public RefundBean getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        String bindingsSkuName = null;
        String bindingsCountCount = null;
        String bindingsTitleName = null;
        String bindingsCoverFullPath = null;
        int bindingsSkuNumCount = 0;
        // The flags are read and cleared in one locked step. A setBean that arrives during binding
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RefundBean bean = this.mBean;
        Goods skuGoods = null;
        ShopBean shop = null;
        ImageBean goodsCover = null;
        String bindingsRefundTypeStr = null;
        String bindingsShopShopName = null;
        // With a null bean, or a bean that has no shop or no goods, every string stays null and
        // the matching views are cleared.
        if ((dirtyFlags & 3) != 0) {
            if (bean != null) {
                shop = bean.getShop();
                skuGoods = bean.getOrder_goods_one();
                bindingsRefundTypeStr = bean.getRefundTypeStr();
            }
            if (shop != null) {
                bindingsShopShopName = shop.getShop_name();
            }
            if (skuGoods != null) {
                bindingsTitleName = skuGoods.getGoods_name();
                bindingsSkuNumCount = skuGoods.getNum();
                goodsCover = skuGoods.getCover();
                bindingsSkuName = skuGoods.getSku_name();
            }
            // The quantity is always formatted through the count_x resource. When goods are absent
            // it falls back to 0, so tvCount still shows a formatted count.
            bindingsCountCount = String.format(this.tvCount.getResources().getString(R.string.count_x), new Object[]{Integer.valueOf(bindingsSkuNumCount)});
            if (goodsCover != null) {
                bindingsCoverFullPath = goodsCover.getFull_path();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The cover path is passed even when it is null, so the image call runs on every
            // refresh.
            ViewAdapter.setImageUri(this.ivCover, (Context) null, bindingsCoverFullPath, 0, 0, false, true, 0, 0, 0);
            TextViewBindingAdapter.setText(this.tvShopName, bindingsShopShopName);
            TextViewBindingAdapter.setText(this.tvCount, bindingsCountCount);
            TextViewBindingAdapter.setText(this.tvRefundType, bindingsRefundTypeStr);
            TextViewBindingAdapter.setText(this.tvSku, bindingsSkuName);
            TextViewBindingAdapter.setText(this.tvTitle, bindingsTitleName);
        }
    }

    /**
     * No observable fields are registered (the super call passes 0), so this always returns false.
     * Only setBean and invalidateAll cause a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
