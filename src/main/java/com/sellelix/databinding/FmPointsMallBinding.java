/*
 * Exposes the views of a points mall screen: an AppBarLayout, a Toolbar, an ImageBannerView, an
 * ImageView, several text views and a RecyclerView, all inside a CoordinatorLayout root. No data
 * is bound and no object is observed, so each binding pass only clears a reset flag. Instances
 * come from inflate or bind, and bind rejects a root whose tag is not this layout's.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sellelix.R;

public class FmPointsMallBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten views are found by id in slots 1 to 10. Only the root at slot 0 is outside the table,
     * which gives 11 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bar_layout, 1);
        sViewsWithIds.put(R.id.tv_detail, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.tv_record, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.iv_back_layout, 7);
        sViewsWithIds.put(R.id.tv_title_layout, 8);
        sViewsWithIds.put(R.id.tv_click_layout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout barLayout;
    @NonNull
    public final android.widget.ImageView ivBackLayout;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvClickLayout;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvDetail;
    @NonNull
    public final android.widget.TextView tvRecord;
    @NonNull
    public final android.widget.TextView tvTitleLayout;
    @NonNull
    public final com.sellelix.widget.ImageBannerView viewPager;

    public FmPointsMallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no fields are observed, so no change callbacks are registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.barLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.ivBackLayout = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only the root's tag is cleared; the views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[10];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[6];
        this.tvClickLayout = (android.widget.TextView) bindings[9];
        this.tvCount = (android.widget.TextView) bindings[3];
        this.tvDetail = (android.widget.TextView) bindings[2];
        this.tvRecord = (android.widget.TextView) bindings[4];
        this.tvTitleLayout = (android.widget.TextView) bindings[8];
        // The view with this id must be an ImageBannerView or a subclass of it; otherwise
        // construction throws ClassCastException. The same holds for each cast above.
        this.viewPager = (com.sellelix.widget.ImageBannerView) bindings[5];
        setRootTag(root);
        // Schedules a first pass, which only clears the reset bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the all-ones start value, so after one pass
                // hasPendingBindings returns false until the next invalidateAll.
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
            // Any id is reported as set, and the value is discarded, since the class declares no
            // variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist, so every change callback returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock is all a pass does; no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FmPointsMallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form inflates through DataBindingUtil with
        // the given parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPointsMallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmPointsMallBinding)DataBindingUtil.<FmPointsMallBinding>inflate(inflater, R.layout.fm_points_mall, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmPointsMallBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPointsMallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.fm_points_mall, null, false), bindingComponent);
    }
    @NonNull
    public static FmPointsMallBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPointsMallBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, or none, throws, and the
        // message includes the tag found.
        if (!"layout/fm_points_mall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmPointsMallBinding(bindingComponent, view);
    }
}
