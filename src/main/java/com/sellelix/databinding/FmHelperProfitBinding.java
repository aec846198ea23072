/*
 * Holds direct references to the views of the fm_helper_profit layout without binding any data to
 * them: there is no variable, no observed field and nothing written in executeBindings. The
 * constructor resolves 13 slots from the root. Slot 0 is the root itself, found by its binding
 * tag, and slots 1 to 12 are found by view id through sViewsWithIds. Twelve of them are exposed as
 * public fields for callers to fill in. The dirty mask only lets the base class run its rebind
 * cycle and report pending state.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;

public class FmHelperProfitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView text;
    @NonNull
    public final View timeEnd;
    @NonNull
    public final View timeStart;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvQuery;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalDay;
    @NonNull
    public final View view;
    @NonNull
    public final TextView viewEnd;
    @NonNull
    public final TextView viewStart;
    private long mDirtyFlags;
    /**
     * The root layout, held in slot 0 and kept private.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FmHelperProfitBinding(@NonNull final DataBindingComponent baseComponent, @NonNull final View root) {
        // Zero observer slots, since nothing in this layout is observed.
        super(baseComponent, root, 0);
        this.mDirtyFlags = -1;
        // 13 slots: 0 for the root and 1 to 12 as assigned in the static block. The casts below
        // rely on those indexes; for example, slot 12 must be the RecyclerView.
        final Object[] bindings = (Object[]) ViewDataBinding.mapBindings(baseComponent, root, 13, FmHelperProfitBinding.sIncludes, FmHelperProfitBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[12];
        this.text = (TextView) bindings[6];
        this.timeEnd = (View) bindings[9];
        this.timeStart = (View) bindings[8];
        this.tvEndTime = (TextView) bindings[5];
        this.tvQuery = (TextView) bindings[10];
        this.tvStartTime = (TextView) bindings[4];
        this.tvTotal = (TextView) bindings[11];
        this.tvTotalDay = (TextView) bindings[7];
        this.view = (View) bindings[1];
        this.viewEnd = (TextView) bindings[3];
        this.viewStart = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FmHelperProfitBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmHelperProfitBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FmHelperProfitBinding) DataBindingUtil.inflate(inflater, R.layout.fm_helper_profit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmHelperProfitBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmHelperProfitBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_helper_profit, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FmHelperProfitBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmHelperProfitBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fm_helper_profit_0; otherwise a RuntimeException is
        // thrown before any cast.
        if ("layout/fm_helper_profit_0".equals(view.getTag())) {
            return new FmHelperProfitBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks a pass as pending; executeBindings clears it without touching any
            // view.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables, so the value passed in is never stored.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * There are no observer slots, so no field change can request a rebind here.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    protected void executeBindings() {
        // Clearing the mask is the pass's only effect. Afterwards hasPendingBindings reports false
        // until invalidateAll runs again.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Views referenced only by id, mapped to slots 1 to 12. Any change here must be kept in
        // step with the indexes read in the constructor.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.view, 1);
        FmHelperProfitBinding.sViewsWithIds.put(R.id.view_start, 2);
        FmHelperProfitBinding.sViewsWithIds.put(R.id.view_end, 3);
        FmHelperProfitBinding.sViewsWithIds.put(R.id.tv_start_time, 4);
        FmHelperProfitBinding.sViewsWithIds.put(R.id.tv_end_time, 5);
        FmHelperProfitBinding.sViewsWithIds.put(R.id.text, 6);
        FmHelperProfitBinding.sViewsWithIds.put(R.id.tv_total_day, 7);
        FmHelperProfitBinding.sViewsWithIds.put(R.id.time_start, 8);
        FmHelperProfitBinding.sViewsWithIds.put(R.id.time_end, 9);
        FmHelperProfitBinding.sViewsWithIds.put(R.id.tv_query, 10);
        FmHelperProfitBinding.sViewsWithIds.put(R.id.tv_total, 11);
        FmHelperProfitBinding.sViewsWithIds.put(R.id.recycler_view, 12);
    }
}
