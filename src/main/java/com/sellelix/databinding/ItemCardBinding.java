/*
 * Binds one CarExt to a list row that shows either a shop title header or a goods row, chosen by
 * the bean's title flag. setBean or invalidateAll marks the binding dirty and asks for a rebind.
 * executeBindings later reads the bean once, works out visibilities, texts, checked state and
 * counter limits, and pushes them to the views in one pass. mDirtyFlags is the state these methods
 * share: bit 1 means the bean changed, bit 2 means every view must be redrawn, and executeBindings
 * clears it under the lock before it works. The static inflate and bind methods create the binding
 * from the item_card layout.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.sellelix.bean.CarExt;
import com.sellelix.bean.ImageBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;
import com.sellelix.widget.CountView;

import ink.itwo.common.widget.ExtendCheckBox;

public class ItemCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ExtendCheckBox checkBoxGoods;
    @NonNull
    public final ExtendCheckBox checkBoxTitle;
    @NonNull
    public final CountView countView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final RelativeLayout layoutGoods;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. Bits
     * above 2 are set only on executeBindings' local copy, where they record which branch each
     * condition took.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    /**
     * May be null. A null bean renders as an empty goods row with the title header hidden, because
     * title then stays false.
     */
    @Nullable
    private CarExt mBean;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSub;

    public ItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 17 tagged views of the layout into an array indexed by binding position.
        // Each view's tag is cleared once the view has been taken from the array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.checkBoxGoods = (ExtendCheckBox) bindings[6];
        this.checkBoxGoods.setTag(null);
        this.checkBoxTitle = (ExtendCheckBox) bindings[3];
        this.checkBoxTitle.setTag(null);
        this.countView = (CountView) bindings[16];
        this.countView.setTag(null);
        this.ivCover = (ImageView) bindings[7];
        this.ivCover.setTag(null);
        this.layoutGoods = (RelativeLayout) bindings[5];
        this.layoutGoods.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvPrice = (TextView) bindings[13];
        this.tvPrice.setTag(null);
        this.tvSub = (TextView) bindings[14];
        this.tvSub.setTag(null);
        // Stores this binding on the root view so it can be found from the view, then forces the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone makes executeBindings redo every view, so it
            // also covers any pending bean bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, including the all-ones start value before the first pass.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 6, the bean, is accepted. Any other id leaves the binding untouched and
     * returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setBean((CarExt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the bean before setting bit 1, so the rebind that follows reads the new value. The
     * views change only later, when executeBindings runs.
     */
    public void setBean(@Nullable CarExt Bean) {
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public CarExt getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock. A setBean that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CarExt bean = this.mBean;
        String goodsName = null;
        String fullPath = null;
        String priceStr = null;
        String shopName = null;
        String scoreNumStr = null;
        int num = 0;
        boolean isScoreGoods = false;
        int overseasVisibility = 0;
        boolean check = false;
        int from = 0;
        int fromThreeVisibility = 0;
        int titleVisibility = 0;
        boolean noMaxBuy = false;
        boolean title = false;
        int maxBuy = 0;
        int goodsVisibility = 0;
        int upperVisibility = 0;
        int fromFourVisibility = 0;
        // Mask 3 covers bit 1 (bean changed) and bit 2 (redraw all). With neither bit set, no
        // field is read and no view is touched.
        if ((dirtyFlags & 3L) != 0L) {
            ImageBean cover = null;
            int isUpper = 0;
            int isScore = 0;
            int isOverseas = 0;
            // With a null bean every local keeps its default: from is 0, maxBuy is 0, title is
            // false and all texts stay null.
            if (bean != null) {
                cover = bean.getCover();
                isOverseas = bean.getIs_overseas();
                check = bean.isCheck();
                from = bean.getFrom();
                priceStr = bean.getPriceStr();
                shopName = bean.getShop_name();
                title = bean.isTitle();
                scoreNumStr = bean.getScoreNumStr();
                isUpper = bean.getIs_upper();
                num = bean.getNum();
                maxBuy = bean.getMax_buy();
                isScore = bean.getIs_score_goods();
                goodsName = bean.getGoods_name();
            }
            if ((dirtyFlags & 3L) != 0L) {
                // Records the title branch on the local flags. Bit 8, set only when title is true,
                // is what later allows showDivider to be computed.
                if (title) {
                    dirtyFlags = dirtyFlags | 8L | 0x20L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 0x10L | 0x400L;
                }
            }
            fullPath = cover != null ? cover.getFull_path() : null;
            boolean isOverSea = isOverseas == 1;
            boolean fromFour = from == 4;
            boolean fromThree = from == 3;
            // 0 is View.VISIBLE and 8 is View.GONE. Title true shows the header container
            // mboundView2 and hides layoutGoods; false does the reverse.
            titleVisibility = title ? 0 : 8;
            goodsVisibility = title ? 8 : 0;
            boolean upper = isUpper == 1;
            // A max_buy of 0 means no purchase limit. The matching bit 0x20000, set below, is what
            // later lets the stock be read.
            noMaxBuy = maxBuy == 0;
            isScoreGoods = isScore == 1;
            if ((dirtyFlags & 3L) != 0L) {
                if (isOverSea) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (fromFour) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (fromThree) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (upper) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (noMaxBuy) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isScoreGoods) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            overseasVisibility = isOverSea ? 0 : 8;
            fromThreeVisibility = fromThree ? 0 : 8;
            // Inverted compared with its neighbours: is_upper 1 hides mboundView11, and any other
            // value shows it.
            upperVisibility = upper ? 8 : 0;
            fromFourVisibility = fromFour ? 0 : 8;
        }
        // Stock is read only when the no-limit branch was taken. With a limit or a null bean it
        // stays 0.
        int stock = (dirtyFlags & 0x20000L) != 0L && bean != null ? bean.getStock() : 0;
        // The divider needs a title row that is not marked first. A null bean passes the isFirst
        // test, but title is then false, so the divider is cleared just below.
        boolean showDivider = (dirtyFlags & 8L) != 0L && (bean == null || !bean.isFirst());
        // The score text needs both a score item (bit 0x80000) and from equal to 1. For example,
        // is_score_goods 1 with from 3 still hides it.
        boolean showScore = (dirtyFlags & 0x80000L) != 0L && from == 1;
        int dividerVisibility;
        int scoreVisibility;
        if ((dirtyFlags & 3L) != 0L) {
            if (!title) {
                showDivider = false;
            }
            // Without a purchase limit the stock caps the count
            if (noMaxBuy) {
                // Example: max_buy 0 with stock 5 gives the counter a maximum of 5, while max_buy
                // 3 keeps 3 whatever the stock is.
                maxBuy = stock;
            }
            if (!isScoreGoods) {
                showScore = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (showDivider) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (showScore) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            dividerVisibility = showDivider ? 0 : 8;
            scoreVisibility = showScore ? 0 : 8;
        } else {
            maxBuy = 0;
            dividerVisibility = 0;
            scoreVisibility = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Both checkboxes mirror the same check flag, so the header and the goods row show the
            // same selection state.
            CompoundButtonBindingAdapter.setChecked(this.checkBoxGoods, check);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxTitle, check);
            this.countView.setMaxValue(maxBuy);
            this.countView.setValue(num);
            // fullPath is null when the bean or its cover is missing. R.dimen.dp_5 is passed as a
            // resource id, not as a pixel size.
            ViewAdapter.setImageUri(this.ivCover, (Context) null, fullPath, 0, 0, false, true, R.dimen.dp_5, 0, 0);
            this.layoutGoods.setVisibility(goodsVisibility);
            this.mboundView1.setVisibility(dividerVisibility);
            this.mboundView10.setVisibility(fromFourVisibility);
            this.mboundView11.setVisibility(upperVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, goodsName);
            TextViewBindingAdapter.setText(this.mboundView15, scoreNumStr);
            // scoreVisibility drives both mboundView15 and tvSub, so these two views appear and
            // disappear together.
            this.mboundView15.setVisibility(scoreVisibility);
            this.mboundView2.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, shopName);
            this.mboundView8.setVisibility(overseasVisibility);
            this.mboundView9.setVisibility(fromThreeVisibility);
            TextViewBindingAdapter.setText(this.tvPrice, priceStr);
            this.tvSub.setVisibility(scoreVisibility);
        }
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCardBinding) DataBindingUtil.inflate(inflater, R.layout.item_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_card, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_card_0".equals(view.getTag())) {
            return new ItemCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Returns false because the constructor registers no observable fields (count 0), so there are
     * no field changes to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
