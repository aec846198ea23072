/*
 * Wraps a layout holding a tab bar, a swipe-refresh container and a list, and gives callers typed
 * access to those three views through public final fields. The layout has no data variables, so
 * the dirty-flag cycle only raises and clears a single bit. A binding is obtained through the
 * static inflate or bind methods, which check the root view's layout tag before constructing it.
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

import com.sellelix.R;

public class FmCouponReceiveBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id maps to its slot in the array that mapBindings fills; slot 0 is left for
        // the root.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FmCouponReceiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array needs 4 slots: the root at index 0 and the three id-mapped views at indexes 1
        // to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.tabLayout = (android.support.design.widget.ExtendTabLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings has cleared the flag.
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
        synchronized(this) {
            // Only takes and clears the pending flag under the lock, which is what makes
            // hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    /**
   * The SwipeRefreshLayout for this binding.
   */
    @NonNull
  public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;

    /**
   * The RecyclerView for this binding.
   */
    @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

    /**
   * The ExtendTabLayout for this binding.
   */
    @NonNull
  public final android.support.design.widget.ExtendTabLayout tabLayout;

    @NonNull
    public static FmCouponReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmCouponReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout resource, so the cast holds
        // only for this layout.
        return (FmCouponReceiveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.sellelix.R.layout.fm_coupon_receive, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmCouponReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmCouponReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // runs.
        return bind(inflater.inflate(com.sellelix.R.layout.fm_coupon_receive, null, false), bindingComponent);
    }
    @NonNull
    public static FmCouponReceiveBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmCouponReceiveBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout has a different tag, so bind throws instead of
        // casting the wrong views.
        if (!"layout/fm_coupon_receive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmCouponReceiveBinding(bindingComponent, view);
    }
}
