/*
 * Binds one goods row of an order-commit list to a Goods bean. The constructor maps thirteen
 * slots: eight views that receive bound values and five exposed by id only. It then schedules a
 * full rebind. setBean stores the bean, sets a dirty bit and requests a rebind. executeBindings
 * then reads the name, amount, source code, chosen SKU, cover and service tags, and writes them to
 * text, image and tag views. The source code decides which of two image badges is visible. The
 * price, coupon and points views are exposed as fields and are never written by this class.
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
import com.sellelix.widget.GoodsTagView;

public class ItemOrderCommitGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views take slots 8 to 12; slots 0 to 7 receive bound values through their layout
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.layout_coupon, 9);
        sViewsWithIds.put(R.id.tv_coupon, 10);
        sViewsWithIds.put(R.id.layout_points, 11);
        sViewsWithIds.put(R.id.tv_points, 12);
    }

    @NonNull
    public final ImageView ivCover;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final GoodsTagView mboundView7;
    @NonNull
    public final LinearLayout layoutCoupon;
    @NonNull
    public final LinearLayout layoutPoints;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvPrice;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full invalidation. The starting value of -1 keeps all
     * bits set until invalidateAll narrows them to 0x2. The field is guarded by the lock on this.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Goods mBean;

    public ItemOrderCommitGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: 0 to 7 from layout tags and 8 to 12 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[1];
        // ivCover is both bound and public, so its tag is cleared like the private bound views.
        // The id-only views below keep their tags untouched.
        this.ivCover.setTag(null);
        this.layoutCoupon = (LinearLayout) bindings[9];
        this.layoutPoints = (LinearLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (GoodsTagView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCount = (TextView) bindings[5];
        this.tvCount.setTag(null);
        this.tvCoupon = (TextView) bindings[10];
        this.tvPoints = (TextView) bindings[12];
        this.tvPrice = (TextView) bindings[8];
        setRootTag(root);
        // Forces the first pass to fill every bound view, even without a bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Variable id 6 is bean; an argument that is not a Goods throws ClassCastException at this
        // cast.
        if (6 == variableId) {
            setBean((Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable Goods Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for id 6; the actual view update runs later in
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public Goods getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a setBean that arrives mid-pass
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanAmount = 0;
        java.lang.String beanGoodsName = null;
        java.util.List<com.sellelix.bean.ServiceTagsBean> beanServiceTags = null;
        com.sellelix.bean.Goods bean = mBean;
        java.lang.String javaLangStringTvCountResourcesGetStringRId = null;
        java.lang.String javaLangStringFormatTvCountResourcesGetStringRIdBeanAmount = null;
        int beanFrom = 0;
        com.sellelix.bean.SkuBean beanSkuChoose = null;
        java.lang.String beanSkuChooseSkuName = null;
        com.sellelix.bean.ImageBean beanCover = null;
        java.lang.String beanCoverFullPath = null;
        boolean beanFrom3 = false;
        boolean beanFrom4 = false;
        boolean javaLangObjectNotNullMboundView2AndroidDrawable = false;
        boolean javaLangObjectNotNullMboundView3AndroidDrawable = false;

        // Either a new bean (0x1) or a full invalidation (0x2) recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean, amount and from stay 0 and every object stays null. The name, SKU
            // name, cover path and tags are then cleared, both badges are hidden and the count is
            // formatted with 0.
            if (bean != null) {
                // read bean.amount
                beanAmount = bean.getAmount();
                // read bean.goods_name
                beanGoodsName = bean.getGoods_name();
                // read bean.service_tags
                beanServiceTags = bean.getService_tags();
                // read bean.from
                beanFrom = bean.getFrom();
                // read bean.skuChoose
                beanSkuChoose = bean.getSkuChoose();
                // read bean.cover
                beanCover = bean.getCover();
            }
            // read tv_count.getResources().getString(R.string.count_x)
            javaLangStringTvCountResourcesGetStringRId = tvCount.getResources().getString(R.string.count_x);
            // read beanSkuChoose.sku_name
            beanSkuChooseSkuName = beanSkuChoose != null ? beanSkuChoose.getSku_name() : null;
            // read beanCover.full_path
            beanCoverFullPath = beanCover != null ? beanCover.getFull_path() : null;
            // read beanFrom == (4)
            beanFrom4 = (beanFrom) == (4);
            // read beanFrom == (3)
            beanFrom3 = (beanFrom) == (3);
            // read String.format(tv_count.getResources().getString(R.string.count_x), beanAmount)
            javaLangStringFormatTvCountResourcesGetStringRIdBeanAmount = String.format(javaLangStringTvCountResourcesGetStringRId, beanAmount);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanFrom4) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanFrom3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // Source code 4 shows the badge in slot 3 and code 3 shows the badge in slot 2. Since
            // from holds one value, at most one badge is visible; any other value, such as 0 or 5,
            // hides both.
            if(beanFrom4) {

                javaLangObjectNotNullMboundView3AndroidDrawable = true;
            }
            else {

                javaLangObjectNotNullMboundView3AndroidDrawable = false;
            }
            if(beanFrom3) {

                javaLangObjectNotNullMboundView2AndroidDrawable = true;
            }
            else {

                javaLangObjectNotNullMboundView2AndroidDrawable = false;
            }
        }
        // Uses the same 0x3 mask as the computation above, so the values written here are always
        // freshly derived.
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover path is null when either the bean or its cover is null. The remaining
            // arguments are fixed constants passed to the image adapter.
            com.sellelix.mvvm.adapter.image.ViewAdapter.setImageUri(this.ivCover, (Context) null, beanCoverFullPath, 0, 0, false, true, 0, 0, 0);
            // Hidden badges use GONE rather than INVISIBLE, so they take no layout space.
            this.mboundView2.setVisibility((javaLangObjectNotNullMboundView2AndroidDrawable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.mboundView3.setVisibility((javaLangObjectNotNullMboundView3AndroidDrawable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            TextViewBindingAdapter.setText(this.mboundView4, beanGoodsName);
            TextViewBindingAdapter.setText(this.mboundView6, beanSkuChooseSkuName);
            // The service tag list is handed over as returned by the bean and may be null.
            this.mboundView7.setTagsBeans(beanServiceTags);
            // The count text formats the count_x string resource with amount, so amount 2 yields
            // String.format(count_x, 2). The string is re-read through tvCount's resources on
            // every pass.
            TextViewBindingAdapter.setText(this.tvCount, javaLangStringFormatTvCountResourcesGetStringRIdBeanAmount);
        }
    }
    @NonNull
    public static ItemOrderCommitGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderCommitGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrderCommitGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_commit_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderCommitGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderCommitGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and validates the root tag through bind.
        return bind(inflater.inflate(R.layout.item_order_commit_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderCommitGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderCommitGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout by throwing a RuntimeException.
        if (!"layout/item_order_commit_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderCommitGoodsBinding(bindingComponent, view);
    }
}
