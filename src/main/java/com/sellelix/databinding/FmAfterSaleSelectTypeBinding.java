/*
 * Holds direct references to the views of the fm_after_sale_select_type layout so code elsewhere
 * can fill them by hand. The layout binds no variables, so executeBindings only clears the dirty
 * flags and the observer hooks do nothing. All ten child views are located by resource id through
 * sViewsWithIds, and only the root in slot 0 comes from a binding tag. The static inflate and bind
 * factories create instances, and bind throws unless the root view's tag names this layout.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.sellelix.widget.GoodsTagView;

public class FmAfterSaleSelectTypeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The initial -1 is overwritten with 1 by invalidateAll in the constructor; no bit here drives
     * any view update.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView image0;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final RelativeLayout layoutRefund;
    @NonNull
    public final RelativeLayout layoutRefundSales;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final GoodsTagView tagView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSku;

    static {
        sIncludes = null;
    }

    static {
        // Maps each child's resource id to its slot in the bindings array; slot 0 is kept for the
        // root.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.tv_sku, 5);
        sViewsWithIds.put(R.id.tag_view, 6);
        sViewsWithIds.put(R.id.layout_refund, 7);
        sViewsWithIds.put(R.id.image0, 8);
        sViewsWithIds.put(R.id.layout_refund_sales, 9);
        sViewsWithIds.put(R.id.image1, 10);
    }

    public FmAfterSaleSelectTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, since no model is registered.
        super(bindingComponent, root, 0);
        // One root plus ten id-mapped children gives 11 slots.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.image0 = (ImageView) bindings[8];

        this.image1 = (ImageView) bindings[10];

        this.ivCover = (ImageView) bindings[1];

        this.layoutRefund = (RelativeLayout) bindings[7];

        this.layoutRefundSales = (RelativeLayout) bindings[9];

        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);

        this.tagView = (GoodsTagView) bindings[6];

        this.tvName = (TextView) bindings[2];

        this.tvNum = (TextView) bindings[4];

        this.tvPrice = (TextView) bindings[3];

        this.tvSku = (TextView) bindings[5];

        this.setRootTag(root);

        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as set, without storing the value.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared so hasPendingBindings turns false; there are no views to
            // update.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        return;
    }

    @NonNull
    public static FmAfterSaleSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAfterSaleSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil so the view can attach to root; the overload
        // below inflates detached and binds directly.
        return DataBindingUtil.<FmAfterSaleSelectTypeBinding>inflate(inflater, R.layout.fm_after_sale_select_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmAfterSaleSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAfterSaleSelectTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_after_sale_select_type, null, false), bindingComponent);
    }

    @NonNull
    public static FmAfterSaleSelectTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAfterSaleSelectTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here instead of being cast to the wrong view types.
        if (!"layout/fm_after_sale_select_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmAfterSaleSelectTypeBinding(bindingComponent, view);
    }
}
