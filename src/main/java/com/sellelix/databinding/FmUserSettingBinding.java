/*
 * Exposes the ten setting-row views of fm_user_setting that have ids, plus the root, as public
 * final fields for the code that wires them. No expressions are bound. Construction maps the
 * layout into an 11-slot array, casts each slot to its view type and schedules one pass. The pass
 * only resets the dirty flags. Every inflate overload reaches the constructor through
 * DataBindingUtil or through bind, and bind accepts only a view that still carries this layout's
 * tag.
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

import com.sellelix.R;

/**
 * Binding for R.layout.fm_user_setting: the setting rows the fragment wires by id. No variables.
 */
public class FmUserSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 10 in the order the ids are put here. Slot 0 belongs to the root
        // LinearLayout, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_info, 1);
        sViewsWithIds.put(R.id.layout_auth, 2);
        sViewsWithIds.put(R.id.tv_real_state, 3);
        sViewsWithIds.put(R.id.layout_address, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.cb_danmu, 6);
        sViewsWithIds.put(R.id.layout_clear, 7);
        sViewsWithIds.put(R.id.layout_about, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
        sViewsWithIds.put(R.id.tv_logout, 10);
    }
    // views
    @NonNull
    public final ink.itwo.common.widget.SwitchButton cbDanmu;
    @NonNull
    public final android.widget.LinearLayout layoutAbout;
    @NonNull
    public final android.widget.LinearLayout layoutAddress;
    @NonNull
    public final android.widget.LinearLayout layoutAuth;
    @NonNull
    public final android.widget.LinearLayout layoutClear;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvLogout;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvRealState;
    @NonNull
    public final android.widget.TextView tvUserInfo;
    @NonNull
    public final android.widget.TextView tvVersion;

    public FmUserSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots cover the root and the ten ids. Each field below reads the slot its id was
        // given above, for example cbDanmu from slot 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // The cast assumes the layout declares a SwitchButton under cb_danmu. A different view
        // type there fails with ClassCastException during construction.
        this.cbDanmu = (ink.itwo.common.widget.SwitchButton) bindings[6];
        this.layoutAbout = (android.widget.LinearLayout) bindings[8];
        this.layoutAddress = (android.widget.LinearLayout) bindings[4];
        this.layoutAuth = (android.widget.LinearLayout) bindings[2];
        this.layoutClear = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the root's layout tag means this view can be bound only once. A later bind on
        // it throws in the tag check.
        this.mboundView0.setTag(null);
        this.tvLogout = (android.widget.TextView) bindings[10];
        this.tvMessage = (android.widget.TextView) bindings[5];
        this.tvRealState = (android.widget.TextView) bindings[3];
        this.tvUserInfo = (android.widget.TextView) bindings[1];
        this.tvVersion = (android.widget.TextView) bindings[9];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the single flag here. Setting it makes hasPendingBindings true until
                // the next executeBindings.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and resets them while holding the lock that invalidateAll also
            // uses, so a request made during the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FmUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and builds the
        // binding with the given component.
        return DataBindingUtil.<FmUserSettingBinding>inflate(inflater, R.layout.fm_user_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the inflated root gets no layout params from a container before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.fm_user_setting, null, false), bindingComponent);
    }
    @NonNull
    public static FmUserSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmUserSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view that was not inflated from fm_user_setting or that an
        // earlier binding already claimed.
        if (!"layout/fm_user_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmUserSettingBinding(bindingComponent, view);
    }
}
