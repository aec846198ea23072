/*
 * Binds the fm_helper_info layout to a HelperInfoViewModel, showing its bean's title, slogan and
 * QR code image and attaching the model's two click listeners. All six views are resolved once
 * from binding tags. setVm observes the model in slot 0, and property changes on it set bits in
 * mDirtyFlags: 0x1 for the model reference, 0x2 for field id 6 and 0x4 for a full refresh.
 * executeBindings consumes the bits under a lock and updates only the views they cover.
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
import com.sellelix.bean.HelperInfoBean;
import com.sellelix.controller.helper.vm.HelperInfoViewModel;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class FmHelperInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final ImageView mboundView5;
    /**
     * Null until setVm is called. With no model, the texts and image source are set to null and
     * the listeners to null.
     */
    @Nullable
    private HelperInfoViewModel mVm;

    public FmHelperInfoBinding(@NonNull final DataBindingComponent baseComponent, @NonNull final View root) {
        // One observer slot, taken by the view model.
        super(baseComponent, root, 1);
        this.mDirtyFlags = -1;
        // sViewsWithIds is null, so all six slots come from binding tags. Index 2 is tvTitle,
        // which is both public and bound.
        final Object[] bindings = (Object[]) ViewDataBinding.mapBindings(baseComponent, root, 6, FmHelperInfoBinding.sIncludes, FmHelperInfoBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.mboundView1 = (LinearLayout) bindings[1]).setTag((Object) null);
        (this.mboundView3 = (LinearLayout) bindings[3]).setTag((Object) null);
        (this.mboundView4 = (TextView) bindings[4]).setTag((Object) null);
        (this.mboundView5 = (ImageView) bindings[5]).setTag((Object) null);
        (this.tvTitle = (TextView) bindings[2]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FmHelperInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmHelperInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FmHelperInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fm_helper_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmHelperInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmHelperInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_helper_info, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FmHelperInfoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmHelperInfoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fm_helper_info_0 is accepted; any other view gets a
        // RuntimeException.
        if ("layout/fm_helper_info_0".equals(view.getTag())) {
            return new FmHelperInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Both masks in executeBindings test 0x4, so a full refresh updates the listeners as
            // well as the text and image.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 58 is accepted and passed to setVm; any other id returns false and
        // stores nothing.
        if (58 == variableId) {
            this.setVm((HelperInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable final HelperInfoViewModel Vm) {
        // Re-points observer slot 0 to the new model, so its property changes reach onFieldChange.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public HelperInfoViewModel getVm() {
        return this.mVm;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeVm((HelperInfoViewModel) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Id 0 sets 0x1, which reaches every view. Id 6 sets 0x2, which the masks below map to
     * refreshing the texts and image but not the click listeners. Other ids return false.
     */
    private boolean onChangeVm(final HelperInfoViewModel Vm, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        String title = null;
        String qrcode = null;
        View.OnClickListener titleClick = null;
        String slogan = null;
        View.OnClickListener sloganClick = null;
        // Snapshot and reset happen together under the lock, so a bit set mid-pass survives for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final HelperInfoViewModel vm = this.mVm;

        if ((dirtyFlags & 0x7L) != 0x0L) {
            // Listeners are read only when the model was replaced or a full refresh is pending
            // (0x5). After a 0x2 change alone they stay null here, and the 0x5 check below then
            // skips setting them, so the existing listeners remain.
            if ((dirtyFlags & 0x5L) != 0x0L && vm != null) {
                titleClick = vm.titleClick;
                sloganClick = vm.sloganClick;
            }

            HelperInfoBean infoBean = null;
            if (vm != null) {
                infoBean = vm.bean;
            }

            String beanTitle = null;
            String beanQrcode = null;
            // A missing model or bean leaves title, slogan and QR code null, and the views below
            // receive them as is.
            if (infoBean != null) {
                slogan = infoBean.getSlogan();
                beanQrcode = infoBean.getQrcode();
                beanTitle = infoBean.getTitle();
            }
            qrcode = beanQrcode;
            title = beanTitle;
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.mboundView1.setOnClickListener(titleClick);
            this.mboundView3.setOnClickListener(sloganClick);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView4, slogan);
            // The image adapter gets the QR code string together with a null context and fixed
            // options.
            ViewAdapter.setImageUri(this.mboundView5, (Context) null, qrcode, 0, 0, false, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    static {
        // No included layouts and no views referenced only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
