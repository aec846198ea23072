/*
 * Binds an AwardMeBean to a row that shows a prize image, a prize-rank text, a date and one of two
 * status views chosen from the bean's is_get value. setBean stores the bean, sets the 0x1 bit of
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the flags under the instance
 * lock and writes all the views in one pass. The cover image and tvGet are public fields, so
 * callers can reach those two views directly.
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
import com.sellelix.bean.AwardMeBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemHelperAwardMeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView tvGet;
    // variables
    @Nullable
    private AwardMeBean mBean;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never mark this row dirty.
        switch (localFieldId) {
        }
        return false;
    }

    public ItemHelperAwardMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps six views. ivCover sits at index 1 and tvGet at index 4, and the remaining indices
        // match the numbers in their field names.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvGet = (TextView) bindings[4];
        this.tvGet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit lies inside the 0x3 mask, so the first pass writes every view even
                // when no bean has been set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setBean((AwardMeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable AwardMeBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean change. It is OR-ed in, so a pending invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public AwardMeBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setBean during this
            // pass re-marks its bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AwardMeBean bean = mBean;
        long bitField$0 = 0;
        int beanIsGetOneMboundView5Visibility = 0;
        int beanIsGetZeroTvGetVisibility = 0;
        java.lang.String beanDate = null;
        java.lang.String beanRankingPrize = null;
        java.lang.String beanPrizeImage = null;

        bitField$0 = dirtyFlags & 0x3L;
        if (bitField$0 != 0) {
            int beanRanking = 0;
            int beanIsGet = 0;

            // With a null bean, ranking and is_get stay 0 and the image and date stay null. The
            // row then shows the rank text for 0 and makes tvGet visible.
            if (bean != null) {
                // read bean.ranking
                beanRanking = bean.getRanking();
                // read bean.is_get
                beanIsGet = bean.getIs_get();
                // read bean.prize_image
                beanPrizeImage = bean.getPrize_image();
                // read bean.date
                beanDate = bean.getDate();
            }
            // The ranking is concatenated with a fixed suffix, so ranking 3 gives "3等奖". The
            // result is never null.
            beanRankingPrize = beanRanking + "等奖";
            // read bean.is_get == 1
            boolean beanIsGetOne = beanIsGet == 1;
            // read bean.is_get == 0
            boolean beanIsGetZero = beanIsGet == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsGetOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsGetZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            beanIsGetOneMboundView5Visibility = beanIsGetOne ? View.VISIBLE : View.GONE;
            beanIsGetZeroTvGetVisibility = beanIsGetZero ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The prize image string is passed on even when null, together with the R.dimen.dp_8
            // resource id as an extra argument.
            ViewAdapter.setImageUri(this.ivCover, (Context) null, beanPrizeImage, 0, 0, false, true, R.dimen.dp_8, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView2, beanRankingPrize);
            TextViewBindingAdapter.setText(this.mboundView3, beanDate);
            this.mboundView5.setVisibility(beanIsGetOneMboundView5Visibility);
            this.tvGet.setVisibility(beanIsGetZeroTvGetVisibility);
        }
    }

    @NonNull
    public static ItemHelperAwardMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHelperAwardMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHelperAwardMeBinding) DataBindingUtil.inflate(inflater, R.layout.item_helper_award_me, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ItemHelperAwardMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHelperAwardMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.item_helper_award_me, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHelperAwardMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHelperAwardMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other view fails with its actual tag
        // in the message.
        if (!"layout/item_helper_award_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHelperAwardMeBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
