/*
 * Wraps an inflated fm_helper_analysis view tree and exposes its thirteen views that have ids as
 * typed fields; no values are bound, so a rebind only clears the dirty flag. Callers get an
 * instance from an inflate or bind overload. The overloads either go through DataBindingUtil or
 * call bind, and bind runs the constructor, which maps the tree once with mapBindings and casts
 * each slot to its field. bind rejects any view whose tag is not this layout's root tag. The
 * single dirty bit 0x1 only records that an initial or invalidated pass is still pending.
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
 * Binding for R.layout.fm_helper_analysis: the date range pickers, the query button, the six axis
 * labels of the age chart and its list. No variables.
 */
public class FmHelperAnalysisBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 give each view with an id a fixed index in the array that mapBindings
        // returns; the constructor reads the same indices, so a number changed here must also
        // change in the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_start, 1);
        sViewsWithIds.put(R.id.tv_start_time, 2);
        sViewsWithIds.put(R.id.time_end, 3);
        sViewsWithIds.put(R.id.tv_end_time, 4);
        sViewsWithIds.put(R.id.tv_total_day, 5);
        sViewsWithIds.put(R.id.tv_query, 6);
        sViewsWithIds.put(R.id.tv_0, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
        sViewsWithIds.put(R.id.tv_2, 9);
        sViewsWithIds.put(R.id.tv_3, 10);
        sViewsWithIds.put(R.id.tv_4, 11);
        sViewsWithIds.put(R.id.tv_5, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View timeEnd;
    @NonNull
    public final android.view.View timeStart;
    @NonNull
    public final android.widget.TextView tv0;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvQuery;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvTotalDay;

    public FmHelperAnalysisBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the slot count: the root at slot 0 plus the 13 ids above. A smaller count would
        // leave the higher indices out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag that bind matched is cleared from the root once mapping is done.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[13];
        this.timeEnd = (android.view.View) bindings[3];
        this.timeStart = (android.view.View) bindings[1];
        this.tv0 = (android.widget.TextView) bindings[7];
        this.tv1 = (android.widget.TextView) bindings[8];
        this.tv2 = (android.widget.TextView) bindings[9];
        this.tv3 = (android.widget.TextView) bindings[10];
        this.tv4 = (android.widget.TextView) bindings[11];
        this.tv5 = (android.widget.TextView) bindings[12];
        this.tvEndTime = (android.widget.TextView) bindings[4];
        this.tvQuery = (android.widget.TextView) bindings[6];
        this.tvStartTime = (android.widget.TextView) bindings[2];
        this.tvTotalDay = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Marks a full pass as pending, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced by the single
                // full-pass bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is pending; because the field starts at all ones, this
            // reports true even before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero under the lock is the whole pass here; afterwards
            // hasPendingBindings returns false.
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
    public static FmHelperAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload accepts null for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHelperAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout by id and return its binding, attaching it to
        // root only when attachToRoot is true.
        return DataBindingUtil.<FmHelperAnalysisBinding>inflate(inflater, R.layout.fm_helper_analysis, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmHelperAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHelperAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.fm_helper_analysis, null, false), bindingComponent);
    }
    @NonNull
    public static FmHelperAnalysisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHelperAnalysisBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is the layout's root tag ending in _0; a view from another layout, or
        // one with a null tag, fails the equals and throws.
        if (!"layout/fm_helper_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmHelperAnalysisBinding(bindingComponent, view);
    }
}
