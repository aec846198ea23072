/*
 * Looks up the root LinearLayout and five tab TextViews of the rank widget and exposes the tabs as
 * public fields. There are no variables, so executeBindings writes nothing and only clears
 * mDirtyFlags. A caller gets the binding from inflate or bind and then works with the tab fields
 * itself, e.g. to attach click handling.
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
 * Binding for R.layout.widget_rank: the sort tabs of RankView, whose android:tag values (news, sales, comment, commission, price) name the sort. No variables.
 */
public class WidgetRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five ids go into slots 1 to 5 in the order news, sales, comment, commission, price.
        // Slot 0 is the root, found by its binding tag, which makes 6 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_news, 1);
        sViewsWithIds.put(R.id.tv_sales, 2);
        sViewsWithIds.put(R.id.tv_comment, 3);
        sViewsWithIds.put(R.id.tv_commission, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvCommission;
    @NonNull
    public final android.widget.TextView tvNews;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvSales;

    public WidgetRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Fields are filled by slot number, not declaration order: comment 3, commission 4, news
        // 1, price 5, sales 2. Changing a slot in the static block means changing the matching
        // index here.
        this.tvComment = (android.widget.TextView) bindings[3];
        this.tvCommission = (android.widget.TextView) bindings[4];
        this.tvNews = (android.widget.TextView) bindings[1];
        this.tvPrice = (android.widget.TextView) bindings[5];
        this.tvSales = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a pending pass; no other bits exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only until the first executeBindings, since nothing else sets a bit except
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set and ignored, because the layout has no variables.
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
        // This clears the flags and nothing else; the tab texts come only from the layout.
        synchronized(this) {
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
    public static WidgetRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This inflates R.layout.widget_rank into root and attaches it only when attachToRoot is
        // true.
        return DataBindingUtil.<WidgetRankBinding>inflate(inflater, R.layout.widget_rank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WidgetRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent ignores the root's XML layout params; bind still enforces the
        // tag check.
        return bind(inflater.inflate(R.layout.widget_rank, null, false), bindingComponent);
    }
    @NonNull
    public static WidgetRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/widget_rank_0", otherwise a RuntimeException names the
        // tag actually found.
        if (!"layout/widget_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WidgetRankBinding(bindingComponent, view);
    }
}
