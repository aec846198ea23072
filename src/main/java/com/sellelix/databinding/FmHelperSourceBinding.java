/*
 * Gives callers typed fields for the views of the fm_helper_source layout, so they need no
 * findViewById lookups. Each inflate or bind call first checks the root view's layout tag. The
 * constructor then has mapBindings walk the view tree once into a 13-slot array, using the slot
 * indexes in sViewsWithIds, and casts each slot into a field. The layout has no variables, so
 * mDirtyFlags is the only shared state. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it, each under the object's own lock.
 */
package com.sellelix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;

public class FmHelperSourceBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.view_start, 2);
        sViewsWithIds.put(R.id.view_end, 3);
        sViewsWithIds.put(R.id.tv_start_time, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.tv_total_day, 7);
        sViewsWithIds.put(R.id.time_start, 8);
        sViewsWithIds.put(R.id.time_end, 9);
        sViewsWithIds.put(R.id.tv_query, 10);
        sViewsWithIds.put(R.id.tv_count_wechat, 11);
        sViewsWithIds.put(R.id.tv_count_other, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.view.View timeEnd;
    @NonNull
    public final android.view.View timeStart;
    @NonNull
    public final android.widget.TextView tvCountOther;
    @NonNull
    public final android.widget.TextView tvCountWechat;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvQuery;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvTotalDay;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.widget.TextView viewEnd;
    @NonNull
    public final android.widget.TextView viewStart;
    /**
     * Starts with all 64 bits set, so the binding counts as pending from the moment it exists. The
     * constructor's invalidateAll then narrows it to the one flag, 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmHelperSourceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 13 is the root in slot 0 plus the twelve ids above. A cast below throws
        // ClassCastException if the layout puts a view of another type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind has already checked on the root. setRootTag then
        // attaches this binding to that same root view.
        this.mboundView0.setTag(null);
        this.text = (android.widget.TextView) bindings[6];
        this.timeEnd = (android.view.View) bindings[9];
        this.timeStart = (android.view.View) bindings[8];
        this.tvCountOther = (android.widget.TextView) bindings[12];
        this.tvCountWechat = (android.widget.TextView) bindings[11];
        this.tvEndTime = (android.widget.TextView) bindings[5];
        this.tvQuery = (android.widget.TextView) bindings[10];
        this.tvStartTime = (android.widget.TextView) bindings[4];
        this.tvTotalDay = (android.widget.TextView) bindings[7];
        this.view = (android.view.View) bindings[1];
        this.viewEnd = (android.widget.TextView) bindings[3];
        this.viewStart = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks the layout dirty and asks for a first pass through executeBindings. Until that
        // pass runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the single whole-layout flag listed in the mapping at the end of
                // the class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means invalidateAll has run since the last executeBindings pass.
            // Reading it under the lock keeps it consistent with writers on other threads.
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
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a concurrent invalidateAll either
        // lands before the copy or sets the flag again afterwards. No view values are assigned in
        // this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FmHelperSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default component. DataBindingUtil inflates fm_helper_source
        // under the given parent and returns the binding for its root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHelperSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FmHelperSourceBinding>inflate(inflater, R.layout.fm_helper_source, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmHelperSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHelperSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied.
        // bind then does the tag check.
        return bind(inflater.inflate(R.layout.fm_helper_source, null, false), bindingComponent);
    }
    @NonNull
    public static FmHelperSourceBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHelperSourceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that was bound once has had its tag set to null by the constructor, so binding it
        // a second time fails here, as does a root from any other layout.
        if (!"layout/fm_helper_source_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmHelperSourceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
