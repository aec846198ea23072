/*
 * Holds the view of a single-text ruler item. The root itself is a CatalogTextView, exposed as the
 * text field, and a CatalogBean can be stored and read back through setBean and getBean. Creation
 * goes through the inflate or bind factories: they check the root tag and then map the one view
 * through the constructor, which also marks the binding dirty.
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
import com.sellelix.bean.CatalogBean;
import com.sellelix.controller.catalog.CatalogTextView;

public class ItemCatalogRulerBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Null because the layout has no id-only views; the array's only slot is the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final CatalogTextView text;
    private long mDirtyFlags = -1L;
    @Nullable
    private CatalogBean mBean;

    public ItemCatalogRulerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There is a single slot, slot 0, which holds the root, so text and the root view are the
        // same object.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        text = (CatalogTextView) bindings[0];
        // Clears the root's tag once it is found. setRootTag then stores the binding on the root
        // so it can be looked up again from that view.
        text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full rebind. The field's -1 start means pending bindings are
            // reported from the moment the binding is built.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, including the -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the bean; any other id returns false, so the caller knows this binding
        // has no such variable.
        if (6 == variableId) {
            setBean((CatalogBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable CatalogBean Bean) {
        this.mBean = Bean;
    }

    @Nullable
    public CatalogBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is what makes hasPendingBindings return false after a
        // pass; no view is written here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @NonNull
    public static ItemCatalogRulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogRulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_catalog_ruler and builds the binding. With attachToRoot
        // false, root only supplies the layout parameters.
        return DataBindingUtil.<ItemCatalogRulerBinding>inflate(inflater, R.layout.item_catalog_ruler, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCatalogRulerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogRulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout parameters are dropped until the view
        // is added to a parent.
        return bind(inflater.inflate(R.layout.item_catalog_ruler, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCatalogRulerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogRulerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_catalog_ruler carries this tag. Any other view fails
        // here, and the message shows its actual tag.
        if (!"layout/item_catalog_ruler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCatalogRulerBinding(bindingComponent, view);
    }
}
