/*
 * Binds an OrderBean to an order row that shows the order number string and the creation time.
 * Below them sits a NestedListView, which is found by id and exposed but not filled here. The
 * factories check the root tag and construct the binding. setBean stores the order, marks it dirty
 * and requests a rebind, and executeBindings copies the two strings into their text views.
 * mDirtyFlags carries the pending state between setBean, invalidateAll and executeBindings, always
 * under a lock on the binding.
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
import com.sellelix.bean.OrderBean;

import ink.itwo.common.widget.scroll.NestedListView;

public class ItemCommentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * listView has no binding expression, so it is located by id into slot 3, after the root and
     * the two text views.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.list_view, 3);
    }

    @NonNull
    public final NestedListView listView;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView orderNoView;
    @NonNull
    private final TextView createdView;
    /**
     * Value 1 marks a new bean and value 2 a full rebind. The -1 start makes hasPendingBindings
     * true until the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OrderBean mBean;

    public ItemCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root in 0, the order number in 1, the creation time in 2 and the list in
        // 3.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        listView = (NestedListView) bindings[3];
        containerLayout = (LinearLayout) bindings[0];
        // Bound views have their tags cleared once they are found; listView, found by id, keeps
        // its tag.
        containerLayout.setTag(null);
        orderNoView = (TextView) bindings[1];
        orderNoView.setTag(null);
        createdView = (TextView) bindings[2];
        createdView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both text views are written even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // requestRebind posts the work, so several changes before the next frame collapse into one
        // executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the order; any other id returns false.
        if (6 == variableId) {
            setBean((OrderBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable OrderBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // ORs rather than assigns, so a pending full rebind is kept.
            mDirtyFlags |= 1L;
        }
        // Notifies property-change listeners on this binding that variable 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public OrderBean getBean() {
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
            // Snapshot and reset happen in one locked step, so a setBean during this pass sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String BeanCreated_at = null;
        String BeanOrderNoStrJavaLangString = null;
        OrderBean Bean = mBean;

        // 0x3 matches either the new-bean bit or the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null order both strings stay null, so both text views are given null text.
            if (Bean != null) {
                // read Bean.orderNoStr
                BeanOrderNoStrJavaLangString = Bean.getOrderNoStr();
                // read Bean.created_at
                BeanCreated_at = Bean.getCreated_at();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.orderNoView, BeanOrderNoStrJavaLangString);
            TextViewBindingAdapter.setText(this.createdView, BeanCreated_at);
        }
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_comment and builds the binding. With attachToRoot false,
        // root only supplies the layout parameters.
        return DataBindingUtil.<ItemCommentBinding>inflate(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_comment carries this tag. Any other view fails here, and
        // the message shows its actual tag.
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }
}
