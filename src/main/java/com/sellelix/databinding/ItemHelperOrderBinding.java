/*
 * Holds the views of one order row and shows an OrderBean's order number and status text in them.
 * Callers inflate or bind the row, then supply the bean with setBean or setVariable. That sets a
 * bit in mDirtyFlags under a lock and requests a rebind. executeBindings later formats the order
 * number with a string resource and writes both texts. The nested list view is only located and
 * exposed; no bean data reaches it here.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.OrderBean;

public class ItemHelperOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // list_view has no binding expression, so it is located by id into slot 3, after the
        // tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.list_view, 3);
    }
    // views
    @NonNull
    public final ink.itwo.common.widget.scroll.NestedListView listView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView orderNoView;
    @NonNull
    private final android.widget.TextView statusView;
    // variables
    @Nullable
    private OrderBean mBean;
    /**
     * 0x1 marks a bean change and 0x2 a full redraw. The -1 start reports pending work until the
     * constructor's invalidateAll sets the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemHelperOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3; each cast below must match the slot the layout assigns.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // listView was located by id, so unlike the views below its tag is left as it is.
        this.listView = (ink.itwo.common.widget.scroll.NestedListView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNoView = (android.widget.TextView) bindings[1];
        this.orderNoView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[2];
        this.statusView.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so both texts are set even before any bean is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is harmless, since executeBindings treats both bits
                // alike.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 identifies the bean and matches notifyPropertyChanged(6) in setBean; any other id
        // returns false and changes nothing.
        if (6 == variableId) {
            setBean((OrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable OrderBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // A null bean is accepted and leaves both values null on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public OrderBean getBean() {
        return mBean;
    }

    /**
     * Returns false because no observable fields are registered (0 is passed to super), so only
     * setBean and invalidateAll cause rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock keeps a bean set during this pass from being
            // dropped; it raises a new bit and another pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanStatusStr = null;
        java.lang.String orderNoViewResourcesGetStringRValueStringHelperOrderNoFBeanOrderNo = null;
        java.lang.String beanOrderNo = null;
        com.sellelix.bean.OrderBean bean = mBean;

        // Either bit in the 0x3 mask recomputes both texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the status and the order number null.
                if (bean != null) {
                    // read bean.statusStr
                    beanStatusStr = bean.getStatusStr();
                    // read bean.orderNo
                    beanOrderNo = bean.getOrder_no();
                }


                // read orderNoView.getResources().getString(R.string.helper_order_no_f)
                orderNoViewResourcesGetStringRValueStringHelperOrderNoFBeanOrderNo = orderNoView.getResources().getString(R.string.helper_order_no_f);


                // read String.format(orderNoView.getResources().getString(R.string.helper_order_no_f), beanOrderNo)
                orderNoViewResourcesGetStringRValueStringHelperOrderNoFBeanOrderNo = java.lang.String.format(orderNoViewResourcesGetStringRValueStringHelperOrderNoFBeanOrderNo, beanOrderNo);
        }
        // The order text is the helper_order_no_f format with the order number as its one
        // argument. The format must accept a string, or String.format throws; a null order number
        // is passed through as null.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoView, orderNoViewResourcesGetStringRValueStringHelperOrderNoFBeanOrderNo);
            // The status text is shown exactly as the bean supplies it, null included.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, beanStatusStr);
        }
    }
    @NonNull
    public static ItemHelperOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds this binding; attachToRoot
        // decides whether the row joins that parent.
        return android.databinding.DataBindingUtil.<ItemHelperOrderBinding>inflate(inflater, com.sellelix.R.layout.item_helper_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHelperOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.sellelix.R.layout.item_helper_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHelperOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperOrderBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view raises a RuntimeException
        // before construction.
        if (!"layout/item_helper_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHelperOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
