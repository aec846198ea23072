/*
 * Binds one store block of an order being placed. It shows a StoreExt's shop name, reduction and
 * freight, and keeps an editable message in two-way sync with the bean. Values flow to the views
 * in executeBindings once setBean or invalidateAll has set bits in mDirtyFlags. Text typed into
 * the edit field flows back through editTextandroidTextAttrChanged, which writes it to the current
 * bean's message. The watcher carrying that listener is installed only on a full rebind (bit 2),
 * and the goods list view is only looked up by id, not filled here.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.ext.StoreExt;
import com.sellelix.util.StringUtil;

import ink.itwo.common.widget.scroll.NestedListView;

public class ItemOrderCommitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Runs when the edit field's text changes. It reads the current text and stores it as the
     * message of whichever bean is set at that moment; with no bean, the text is not stored
     * anywhere.
     */
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String editTextTextString = TextViewBindingAdapter.getTextString(ItemOrderCommitBinding.this.editText);
            StoreExt Beangetandroid_Box_0 = ItemOrderCommitBinding.this.mBean;
            if ((Beangetandroid_Box_0 != null)) {
                Beangetandroid_Box_0.setMessage(editTextTextString);
            }

        }
    };
    @NonNull
    public final EditText editText;
    @NonNull
    public final NestedListView listView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private StoreExt mBean;
    /**
     * Bit 1 is a bean change and bit 2 a full rebind. Displayed values use mask 3, while the text
     * watcher uses bit 2 alone.
     */
    private long mDirtyFlags = -1L;

    static {
        // The list view has an id but no binding expression, so it is mapped by id into slot 5,
        // the last of six slots.
        sViewsWithIds.put(R.id.list_view, 5);
    }

    public ItemOrderCommitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[2];
        this.editText.setTag(null);
        // Unlike the other views, this tag is not cleared with setTag(null), because the view was
        // found by id rather than by a binding tag.
        this.listView = (NestedListView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 6 is accepted; any other id falls to the default and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                this.setBean((StoreExt) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setBean(@Nullable StoreExt Bean) {
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public StoreExt getBean() {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshotting and clearing under the lock lets a change that arrives mid-pass set
            // fresh bits instead of being lost.
            this.mDirtyFlags = 0L;
        }

        StoreExt Bean = this.mBean;
        String BeanMessage = null;
        String BeanShopName = null;
        double BeanReduction = 0.0D;
        double BeanFreight = 0.0D;
        String BeanReductionString = null;
        String BeanFreightString = null;
        if ((dirtyFlags & 3L) != 0L) {
            // With a null bean, the message and shop name stay null and both amounts stay 0.0,
            // which are still formatted below.
            if (Bean != null) {
                BeanShopName = Bean.getShopName();
                BeanFreight = Bean.getFreight();
                BeanReduction = Bean.getReduction();
                BeanMessage = Bean.getMessage();
            }

            // Both amounts are shown only as the text produced by StringUtil.jointRMB.
            BeanFreightString = StringUtil.jointRMB(BeanFreight);
            BeanReductionString = StringUtil.jointRMB(BeanReduction);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // On the first pass the text is set before the watcher is installed below, so the
            // initial value is not passed to the inverse listener and written back into the bean.
            TextViewBindingAdapter.setText(this.editText, BeanMessage);
            TextViewBindingAdapter.setText(this.mboundView1, BeanShopName);
            TextViewBindingAdapter.setText(this.mboundView3, BeanReductionString);
            TextViewBindingAdapter.setText(this.mboundView4, BeanFreightString);
        }

        if ((dirtyFlags & 2L) != 0L) {
            // Attaches only the inverse listener, with no before, on or after callbacks. Because
            // this runs on bit 2 alone, a later setBean does not install the watcher again.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.editTextandroidTextAttrChanged);
        }

    }

    @NonNull
    public static ItemOrderCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrderCommitBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_commit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderCommitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind's tag check.
        View view = inflater.inflate(R.layout.item_order_commit, (ViewGroup) null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static ItemOrderCommitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderCommitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag, or none, throws with the tag
        // shown in the message.
        if (!"layout/item_order_commit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemOrderCommitBinding(bindingComponent, view);
        }
    }
}
