/*
 * Holds typed references to the views of the fm_child_home_2 layout so outside code can fill them
 * in. These include two image banners, an indicator, the scan, search and message controls, a
 * card, and user name, income and points text. It accepts a HomeViewModel2 through setVariable or
 * setVm, but setVm only stores it: no listener is registered, and executeBindings just takes and
 * clears the dirty bits. The views get no values from the model here, and instances come from the
 * inflate and bind factories.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.controller.main.vm.HomeViewModel2;
import com.sellelix.widget.ImageBannerView;

import ink.itwo.alioss.upIv.OSSCircleImageView;
import ink.itwo.common.widget.vp.IndicatorView;

public class FmChildHome2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view except the root is found by id; indexes 1 to 15 plus the root at 0 fill the
        // 16 slots the constructor asks for.
        sViewsWithIds.put(R.id.banner_view, 1);
        sViewsWithIds.put(R.id.indicatorView, 2);
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
        sViewsWithIds.put(R.id.layout_search, 5);
        sViewsWithIds.put(R.id.iv_message, 6);
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.banner_view_top, 8);
        sViewsWithIds.put(R.id.tv_helper, 9);
        sViewsWithIds.put(R.id.tv_pre, 10);
        sViewsWithIds.put(R.id.tv_member, 11);
        sViewsWithIds.put(R.id.tv_points, 12);
        sViewsWithIds.put(R.id.iv_head, 13);
        sViewsWithIds.put(R.id.tv_user_name, 14);
        sViewsWithIds.put(R.id.tv_income, 15);
    }

    @NonNull
    public final ImageBannerView bannerView;
    @NonNull
    public final ImageBannerView bannerViewTop;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final IndicatorView indicatorView;
    @NonNull
    public final OSSCircleImageView ivHead;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final TextView layoutSearch;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvHelper;
    @NonNull
    // 收益
    public final TextView tvIncome;
    @NonNull
    public final TextView tvMember;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvPre;
    @NonNull
    public final TextView tvUserName;

    /**
     * Dirty bits: invalidateAll sets 0x2, and a full change report from the model in slot 0 sets
     * 0x1. The -1 start value is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private HomeViewModel2 mVm;

    public FmChildHome2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, kept for the model and routed to onChangeVm by
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.bannerView = (ImageBannerView) bindings[1];
        this.bannerViewTop = (ImageBannerView) bindings[8];
        this.cardView = (CardView) bindings[7];
        this.indicatorView = (IndicatorView) bindings[2];
        this.ivHead = (OSSCircleImageView) bindings[13];
        this.ivMessage = (ImageView) bindings[6];
        this.ivScan = (ImageView) bindings[4];
        this.layoutSearch = (TextView) bindings[5];
        this.layoutTop = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's lookup tag once mapBindings has found it.
        this.mboundView0.setTag(null);
        this.tvHelper = (TextView) bindings[9];
        this.tvIncome = (TextView) bindings[15];
        this.tvMember = (TextView) bindings[11];
        this.tvPoints = (TextView) bindings[12];
        this.tvPre = (TextView) bindings[10];
        this.tvUserName = (TextView) bindings[14];
        // Links this binding to the root view so it can be looked up from the view.
        setRootTag(root);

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
        // Only id 58 is accepted and cast to HomeViewModel2; other ids return false and change
        // nothing.
        if (58 == variableId) {
            setVm((HomeViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable HomeViewModel2 Vm) {
        // Only stores the reference: there is no slot-0 registration, dirty bit or rebind request,
        // so getVm returns it but no view is updated from it.
        this.mVm = Vm;
    }

    @Nullable
    public HomeViewModel2 getVm() {
        return mVm;
    }

    private boolean onChangeVm(HomeViewModel2 Vm, int fie) {
        // Field id 0 reports a whole-object change and sets 0x1; any other id is ignored and
        // returns false.
        if (fie == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // 执行更新
    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock is the whole pass; no view is written here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVm((HomeViewModel2) object, fieldId);
        }
        return false;
    }

    @NonNull
    public static FmChildHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmChildHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fm_child_home_2 through DataBindingUtil and adds it to root when attachToRoot
        // is true.
        @SuppressWarnings("unchecked")
        FmChildHome2Binding binding = (FmChildHome2Binding) DataBindingUtil.inflate(inflater, R.layout.fm_child_home_2, root, attachToRoot, bindingComponent);
        return binding;
    }

    @NonNull
    public static FmChildHome2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmChildHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.fm_child_home_2, null, false), bindingComponent);
    }

    @NonNull
    public static FmChildHome2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmChildHome2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not exactly layout/fm_child_home_2_0 throws a RuntimeException
        // naming the tag found.
        if ("layout/fm_child_home_2_0".equals(view.getTag())) {
            return new FmChildHome2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
