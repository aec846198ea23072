/*
 * Binds an order-commit footer layout to a map of strings. The constructor splits the inflated
 * tree into seven slots: four views that receive bound values and three that are exposed by id
 * only. It then schedules a full rebind. setBean, or setVariable, stores the map and raises a
 * dirty bit. executeBindings later copies the map's "money", "coupon" and "member" values into
 * three text views. The static inflate and bind factories create instances, either through
 * DataBindingUtil or after checking the root's layout tag.
 */
package com.sellelix.databinding;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;

import java.util.Map;

public class ItemOrderCommitFooterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the mapBindings array for views that are only exposed by id
     * and have no bound value. Slots 0 to 3 are the bound views, which are found by their layout
     * tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_coupon, 4);
        sViewsWithIds.put(R.id.layout_member, 5);
        sViewsWithIds.put(R.id.tv_agreement, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final LinearLayout layoutCoupon;
    @NonNull
    public final LinearLayout layoutMember;
    @NonNull
    public final TextView tvAgreement;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full invalidation. The starting value of -1 keeps
     * every bit set until the constructor's invalidateAll narrows it to 0x2. The field is read and
     * written only while holding the lock on this.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Map<String, String> mBean;

    public ItemOrderCommitFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: indices 0 to 3 come from tagged bound views and 4 to 6 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutCoupon = (LinearLayout) bindings[4];
        this.layoutMember = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tags on the bound views leaves a tag only on the root, where
        // setRootTag records this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAgreement = (TextView) bindings[6];
        setRootTag(root);
        // Ensures the first executeBindings writes every bound view, even if setBean is never
        // called.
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
            // Stays true from construction, or from any setBean, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id this binding uses for bean, the same id passed to notifyPropertyChanged. Any
        // other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (6 == variableId) {
            // Unchecked cast: an argument that is not a Map throws ClassCastException here.
            setBean((Map<String, String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable Map<String, String> Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that bean changed; requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public Map<String, String> getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setBean that arrives during this
            // pass sets a fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<String, String> bean = mBean;
        java.lang.String beanMember = null;
        java.lang.String beanMoney = null;
        java.lang.String beanCoupon = null;

        // Mask 0x3 matches either a new bean or a full invalidation; in both cases all three keys
        // are read again.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves all three strings null, so every field is cleared. A missing key
            // also yields null: {"money":"10"} shows 10 and blanks the coupon and member fields.
            if (bean != null) {
                // read bean.get("member")
                beanMember = bean.get("member");
                // read bean.get("money")
                beanMoney = bean.get("money");
                // read bean.get("coupon")
                beanCoupon = bean.get("coupon");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Key to view: "money" goes to slot 1, "coupon" to slot 2 and "member" to slot 3.
            TextViewBindingAdapter.setText(this.mboundView1, beanMoney);
            TextViewBindingAdapter.setText(this.mboundView2, beanCoupon);
            TextViewBindingAdapter.setText(this.mboundView3, beanMember);
        }
    }
    @NonNull
    public static ItemOrderCommitFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderCommitFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrderCommitFooterBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_commit_footer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderCommitFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderCommitFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root's layout tag is still
        // checked.
        return bind(inflater.inflate(R.layout.item_order_commit_footer, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderCommitFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderCommitFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view is rejected with a
        // RuntimeException before construction.
        if (!"layout/item_order_commit_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderCommitFooterBinding(bindingComponent, view);
    }
}
