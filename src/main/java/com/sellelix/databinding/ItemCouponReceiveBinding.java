/*
 * Connects one coupon row layout to a CouponBean. The static inflate and bind methods create the
 * instance, setBean stores the bean and asks for a rebind, and executeBindings later writes the
 * coupon name, percent text, progress, price, cover image and two visibility states into the
 * views. One long of dirty bits, read and cleared under the instance lock, records pending
 * changes: setBean sets bit 1 and invalidateAll sets bit 2. Views are written only when one of
 * those two bits is pending. A null bean still binds, leaving the texts empty, the progress at
 * zero and the row in its no-coupons state.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.SeekBarBindingAdapter;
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
import com.sellelix.bean.CouponBean;
import com.sellelix.bean.Goods;
import com.sellelix.bean.ImageBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;
import com.sellelix.util.StringUtil;
import com.sellelix.view.DisTouchSeekBar;

/**
 * Holds the layout's views by binding slot, plus the current bean; each new instance schedules a
 * full bind before any bean is set.
 */
public class ItemCouponReceiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCover;
    @Nullable
    private CouponBean mBean;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final DisTouchSeekBar mboundView5;
    @NonNull
    private final TextView mboundView7;
    /**
     * Pending-change bits guarded by synchronized(this): bit 1 means a new bean and bit 2 means
     * rebind everything.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvReceive;
    @NonNull
    public final TextView tvUnit;

    static {
        sIncludes = null;
        // tv_unit has an id but no binding tag, so mapBindings files it in slot 8 through this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_unit, 8);
    }

    @NonNull
    public static ItemCouponReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCouponReceiveBinding) DataBindingUtil.<ItemCouponReceiveBinding>inflate(inflater, R.layout.item_coupon_receive, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCouponReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then runs the same tag
        // check as bind.
        return bind(inflater.inflate(R.layout.item_coupon_receive, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCouponReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCouponReceiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the layout root's tag layout/item_coupon_receive_0 passes; any other tag, including
        // null, throws a RuntimeException.
        if ("layout/item_coupon_receive_0".equals(view.getTag())) {
            return new ItemCouponReceiveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Nullable
    public CouponBean getBean() {
        return this.mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setBean arriving during the
            // bind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CouponBean couponBean = this.mBean;
        String str = null;
        double d = 0.0d;
        String str2 = null;
        String beanCoverImageFullPath;
        String priceText;
        int beanRealCouponPercentAsInt;
        int receiveVisibility;
        int soldOutVisibility;
        // The bean is read only if bit 1 or 2 is pending; after the constructor the flags are 2,
        // and 2 & 3 = 2, so the first pass reads everything.
        if ((3 & dirtyFlags) != 0) {
            int couponNum;
            ImageBean cover;
            if (couponBean != null) {
                str2 = couponBean.getPercentStr();
                str = couponBean.getCoupon_name();
                Goods goods = couponBean.getGoods();
                couponNum = couponBean.getCoupon_num();
                beanRealCouponPercentAsInt = couponBean.getPercentInt();
                d = couponBean.getCoupon_amount();
                // A coupon without goods, or goods without a cover, leaves the cover path null.
                cover = goods != null ? goods.getCover() : null;
            } else {
                // With no bean, couponNum stays 0, so the row takes the no-coupons visibility
                // below.
                couponNum = 0;
                beanRealCouponPercentAsInt = 0;
                cover = null;
            }
            boolean z = couponNum == 0;
            // formatRMB runs even without a bean, with the default amount 0.0.
            priceText = StringUtil.formatRMB(d);
            if ((dirtyFlags & 3) != 0) {
                if (z) {
                    dirtyFlags |= 8 | 32;
                } else {
                    dirtyFlags |= 4 | 16;
                }
            }
            beanCoverImageFullPath = cover != null ? cover.getFull_path() : null;
            // With no coupons left the receive button hides and the other label shows
            receiveVisibility = z ? 8 : 0;
            // For couponNum 3, z is false, so tvReceive gets VISIBLE (0) and the label in slot 7
            // gets GONE (8).
            soldOutVisibility = z ? 0 : 8;
        } else {
            // These defaults are placeholders only; the guard below skips every view write when
            // neither bit is set, so they never reach a view.
            beanRealCouponPercentAsInt = 0;
            priceText = null;
            beanCoverImageFullPath = null;
            receiveVisibility = 0;
            soldOutVisibility = 0;
        }
        if ((3 & dirtyFlags) != 0) {
            // The cover path goes through with a null context; when there is no cover the path
            // passed is null.
            ViewAdapter.setImageUri(this.ivCover, (Context) null, beanCoverImageFullPath, 0, 0, false, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView2, str);
            TextViewBindingAdapter.setText(this.mboundView4, str2);
            // The seek bar shows the bean's integer percent, or 0 without a bean.
            SeekBarBindingAdapter.setProgress(this.mboundView5, beanRealCouponPercentAsInt);
            this.mboundView7.setVisibility(soldOutVisibility);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            this.tvReceive.setVisibility(receiveVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false so the caller knows it was
        // ignored. A value that is not a CouponBean throws ClassCastException.
        if (6 != variableId) {
            variableSet = false;
        } else {
            setBean((CouponBean) variable);
        }
        return variableSet;
    }

    public void setBean(@Nullable CouponBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Bit 1 marks the bean as changed; the field itself is assigned before the lock is
            // taken.
            this.mDirtyFlags |= 1;
        }
        // Property listeners hear about id 6 at once, but the views change only when
        // executeBindings runs after requestRebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ItemCouponReceiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The value -1 sets every bit, and invalidateAll at the end of the constructor replaces it
        // with 2.
        this.mDirtyFlags = -1;
        // Collects the layout's 9 views into slots by binding tag or by sViewsWithIds; each cast
        // below depends on the view type in that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[1];
        // Binding tags are cleared once the views are mapped; tvUnit, found by id, keeps its tag.
        this.ivCover.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (DisTouchSeekBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvReceive = (TextView) bindings[6];
        this.tvReceive.setTag(null);
        this.tvUnit = (TextView) bindings[8];
        setRootTag(root);
        // Schedules the first bind, so a fresh row shows the defaults for a null bean even before
        // setBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment of 2 is enough, because bit 2 alone passes the 3 mask in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setBean or invalidateAll until the next executeBindings clears the
            // flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
