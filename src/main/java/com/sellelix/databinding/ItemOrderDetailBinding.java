/*
 * Binds one OrderGoodsBean to the views of the item_order_detail layout: cover image, title, SKU,
 * quantity, price text, coupon amount, points and service tags. It also sets the visibility of the
 * origin badges and of the after-sale and refund views. setBean stores the bean and sets bit 1 of
 * mDirtyFlags, and invalidateAll replaces the flags with bit 2; both request a rebind.
 * executeBindings later reads the bean, derives every text and visibility, and writes them to the
 * views only when one of those two bits is set. Higher flag bits, set inside executeBindings
 * itself, decide which extra bean fields are read on that pass; visibility values are 0 for
 * visible and 8 for gone.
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
import com.sellelix.bean.CouponBean;
import com.sellelix.bean.Goods;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.bean.ServiceTagsBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;
import com.sellelix.util.StringUtil;
import com.sellelix.widget.GoodsTagView;

import java.util.List;

/**
 * Public fields are views exposed to callers; each private mboundViewN field holds the view in
 * binding slot N.
 */
public class ItemOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views found by id; the static block fills it with
     * layout_coupon only, at slot 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final LinearLayout layoutCoupon;
    @NonNull
    public final LinearLayout layoutPoints;
    /**
     * Bit 1 means the bean changed and bit 2 means everything must be rebound; the starting -1 is
     * replaced by 2 as soon as the constructor calls invalidateAll. Read and written under the
     * binding's own lock.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OrderGoodsBean mBean;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final GoodsTagView tagView;
    @NonNull
    public final TextView tvAfter;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRefund;
    @NonNull
    public final TextView tvSku;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final TextView mboundView14;

    public ItemOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's 16 bound views into slots 0 to 15; slot 15 (layoutCoupon) is
        // located through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[1];
        // Each mapped view has its tag cleared; layoutCoupon, reached by id, keeps its tag.
        this.ivCover.setTag(null);
        this.layoutCoupon = (LinearLayout) bindings[15];
        this.layoutPoints = (LinearLayout) bindings[13];
        this.layoutPoints.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tagView = (GoodsTagView) bindings[5];
        this.tagView.setTag(null);
        this.tvAfter = (TextView) bindings[9];
        this.tvAfter.setTag(null);
        this.tvPrice = (TextView) bindings[8];
        this.tvPrice.setTag(null);
        this.tvRefund = (TextView) bindings[10];
        this.tvRefund.setTag(null);
        this.tvSku = (TextView) bindings[6];
        this.tvSku.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first pass fills all views even before setBean is called;
        // with no bean, texts come from defaults such as a count of 0.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so a pending bean-changed bit is dropped, but bit 2
            // alone still passes the (flags & 3) check in executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including bits set only inside executeBindings before it clears
            // them, counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6, the same id setBean passes to notifyPropertyChanged, is accepted;
        // any other id returns false and changes nothing. A non-null value that is not an
        // OrderGoodsBean throws ClassCastException at the cast.
        if (6 == variableId) {
            this.setBean((OrderGoodsBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBean(@Nullable OrderGoodsBean Bean) {
        // The bean is stored outside the lock; only the flag update is synchronized.
        this.mBean = Bean;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies property listeners with id 6, then schedules executeBindings.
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
            // Taking and clearing the flags in one locked step means a setBean call during this
            // pass sets bit 1 again and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OrderGoodsBean bean = this.mBean;
        // These defaults are what the views get when bean, coupon or goods is null: zero numbers
        // and null strings.
        int beanFrom = 0;
        String beanPriceAndScore = null;
        int beanStatus = 0;
        int beanNum = 0;
        CouponBean beanCoupon = null;
        String beanSku_name = null;
        Goods beanGoods = null;
        String beanGoods_name = null;
        double couponMoney = 0.0D;
        int scoreNum = 0;
        String scoreString = null;
        List<ServiceTagsBean> goodsTags = null;
        ImageBean goodsCover = null;
        String uriCover = null;
        String countStr = null;
        String priceMoneyStr = null;
        boolean statusIsTwo = false;
        boolean statusIsFour = false;
        int fromThreeView = 0;
        int fromFourView = 0;
        int priceView = 0;
        int pointsView = 0;
        int afterView = 0;
        int refundView = 0;
        if ((dirtyFlags & 3L) != 0L) {
            // With a null bean, status and origin stay 0 and score_num stays 0, so every
            // conditional view ends up gone (8).
            if (bean != null) {
                beanFrom = bean.getFrom();
                beanPriceAndScore = bean.getPriceAndScore();
                beanStatus = bean.getStatus();
                beanNum = bean.getNum();
                beanCoupon = bean.getCoupon();
                beanSku_name = bean.getSku_name();
                beanGoods = bean.getGoods();
                beanGoods_name = bean.getGoods_name();
            }

            boolean fromIsFour = beanFrom == 4;
            boolean fromIsThree = beanFrom == 3;
            statusIsFour = beanStatus == 4;
            boolean statusIsOne = beanStatus == 1;
            statusIsTwo = beanStatus == 2;
            // Formats the count_x string resource with the quantity, so num 3 is substituted into
            // that format.
            countStr = String.format(this.mboundView7.getResources().getString(R.string.count_x), beanNum);

            // Each derived boolean is recorded as a pair of flag bits, for example 2048 or 1024
            // for origin 4; of these, 32768 (status 4) and 256 (status not 2) gate extra reads
            // further down.
            if ((dirtyFlags & 3L) != 0L) {
                if (fromIsFour) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (fromIsThree) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (statusIsFour) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (statusIsOne) {
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 4194304L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (statusIsTwo) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // couponMoney stays 0.0 when there is no coupon, and that 0.0 is still passed to
            // jointRMBScale2 for mboundView11.
            if (beanCoupon != null) {
                couponMoney = beanCoupon.getMoney();
            }

            if (beanGoods != null) {
                scoreNum = beanGoods.getScore_num();
                goodsTags = beanGoods.getService_tags();
                goodsCover = beanGoods.getCover();
            }

            fromFourView = fromIsFour ? 0 : 8;
            fromThreeView = fromIsThree ? 0 : 8;
            // The price text view is visible only for status 1.
            priceView = statusIsOne ? 0 : 8;
            priceMoneyStr = StringUtil.jointRMBScale2(couponMoney);
            // Points views show only for a positive score_num; 0 or a negative count hides them
            // while the number is still written to mboundView14.
            boolean hasScore = scoreNum > 0;
            // 积点数量
            scoreString = String.valueOf(scoreNum);
            if ((dirtyFlags & 3L) != 0L) {
                if (hasScore) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            if (goodsCover != null) {
                uriCover = goodsCover.getFull_path();
            }
            pointsView = hasScore ? 0 : 8;
        }

        // refund status is only read when status is 4
        int refundStatus = 0;
        boolean refundNone = false;
        // Bit 32768 was set only for status 4, so for any other status refundNone stays false at
        // this point.
        if ((dirtyFlags & 32768L) != 0L) {
            if (bean != null) {
                refundStatus = bean.getRefund_status();
            }
            refundNone = refundStatus == 0;
        }

        // status 2 or 3
        boolean statusTwoOrThree = (dirtyFlags & 256L) != 0L && beanStatus == 3;
        boolean afterCandidate = false;
        // statusTwoOrThree started true only for status 3, since bit 256 marks status not 2;
        // status 2 is added here. afterCandidate needs status 4 and a refund_status of 0.
        if ((dirtyFlags & 3L) != 0L) {
            if (statusIsTwo) {
                statusTwoOrThree = true;
            }
            afterCandidate = statusIsFour && refundNone;
            if ((dirtyFlags & 3L) != 0L) {
                if (statusTwoOrThree) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (afterCandidate) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        }

        int isOverseas = 0;
        boolean overseasNone = false;
        // is_overseas is read only when afterCandidate set bit 128; otherwise overseasNone stays
        // false here.
        if ((dirtyFlags & 128L) != 0L) {
            if (beanGoods != null) {
                isOverseas = beanGoods.getIs_overseas();
            }
            overseasNone = isOverseas == 0;
        }

        // For status 2 or 3, refundNone is recomputed from refund_status, because the earlier read
        // happened only for status 4.
        if ((dirtyFlags & 524288L) != 0L) {
            refundNone = (bean != null ? bean.getRefund_status() : refundStatus) == 0;
        }

        // tvAfter: status 4, no refund, not overseas
        if ((dirtyFlags & 3L) != 0L) {
            // Example: status 4, refund_status 0, is_overseas 0 makes showAfter true and tvAfter
            // visible; a nonzero refund_status or is_overseas hides it.
            boolean showAfter = afterCandidate && overseasNone;
            // Clears refundNone for every status other than 2 or 3, so from here it means status 2
            // or 3 with refund_status 0; for status 4 its earlier value has already gone into
            // afterCandidate.
            if (!statusTwoOrThree) {
                refundNone = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (showAfter) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (refundNone) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            afterView = showAfter ? 0 : 8;
        }

        // Bit 8 is set when that narrowed refundNone is true; overseasNone is then read afresh,
        // since the earlier read happened only on the status 4 path.
        if ((dirtyFlags & 8L) != 0L) {
            overseasNone = (beanGoods != null ? beanGoods.getIs_overseas() : isOverseas) == 0;
        }

        // tvRefund: status 2 or 3, no refund, not overseas
        if ((dirtyFlags & 3L) != 0L) {
            // Example: status 3, refund_status 0, is_overseas 0 gives refundNone and overseasNone
            // true, so tvRefund gets 0 (visible) while tvAfter gets 8; status 3 with is_overseas 1
            // hides both.
            boolean showRefund = refundNone && overseasNone;
            if ((dirtyFlags & 3L) != 0L) {
                if (showRefund) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }
            refundView = showRefund ? 0 : 8;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Loads the cover from its full path, which is null when goods or cover is missing;
            // the remaining arguments are fixed values.
            ViewAdapter.setImageUri(ivCover, (Context)null, uriCover, 0, 0, false, true, 0, 0, 0);
            layoutPoints.setVisibility(pointsView);
            TextViewBindingAdapter.setText(mboundView11, priceMoneyStr);
            mboundView12.setVisibility(pointsView);
            TextViewBindingAdapter.setText(mboundView14, scoreString);
            this.mboundView2.setVisibility(fromThreeView);
            this.mboundView3.setVisibility(fromFourView);
            TextViewBindingAdapter.setText(this.mboundView7, countStr);
            // The tag list is null when the bean has no goods.
            this.tagView.setTagsBeans(goodsTags);
            this.tvAfter.setVisibility(afterView);
            TextViewBindingAdapter.setText(this.tvPrice, beanPriceAndScore);
            this.tvPrice.setVisibility(priceView);
            this.tvRefund.setVisibility(refundView);
            TextViewBindingAdapter.setText(this.tvSku, beanSku_name);
            TextViewBindingAdapter.setText(this.tvTitle, beanGoods_name);
        }

    }

    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_order_detail through DataBindingUtil, which returns this binding for the
        // inflated root.
        return (ItemOrderDetailBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and wraps the root through bind.
        return bind(inflater.inflate(R.layout.item_order_detail, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/item_order_detail_0; any other tag, including
        // null, throws RuntimeException.
        if (!"layout/item_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemOrderDetailBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super), so field changes
        // never request a rebind.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // layout_coupon is the one view mapped by id, into slot 15.
        sViewsWithIds.put(R.id.layout_coupon, 15);
    }
}
