/*
 * Holds typed references into the fm_main layout, a FrameLayout root with a content frame, a
 * container and an image. The container holds four tab groups (home, catalog, car and user), and
 * each group has its own layout, icon and label. bind confirms the root's layout tag, and the
 * constructor maps the whole tree in one walk into sixteen slots before casting each slot into a
 * field. No variables are declared, so rebinding only moves the single dirty flag between set and
 * clear under the object's lock.
 */
package com.sellelix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;

public class FmMainBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.layout_contain, 2);
        sViewsWithIds.put(R.id.layout_home, 3);
        sViewsWithIds.put(R.id.iv_home, 4);
        sViewsWithIds.put(R.id.tv_home, 5);
        sViewsWithIds.put(R.id.layout_catalog, 6);
        sViewsWithIds.put(R.id.iv_catalog, 7);
        sViewsWithIds.put(R.id.tv_catalog, 8);
        sViewsWithIds.put(R.id.layout_car, 9);
        sViewsWithIds.put(R.id.iv_car, 10);
        sViewsWithIds.put(R.id.tv_car, 11);
        sViewsWithIds.put(R.id.layout_user, 12);
        sViewsWithIds.put(R.id.iv_user, 13);
        sViewsWithIds.put(R.id.tv_user, 14);
        sViewsWithIds.put(R.id.image_strategy, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView imageStrategy;
    @NonNull
    public final android.widget.ImageView ivCar;
    @NonNull
    public final android.widget.ImageView ivCatalog;
    @NonNull
    public final android.widget.ImageView ivHome;
    @NonNull
    public final android.widget.ImageView ivUser;
    @NonNull
    public final android.widget.LinearLayout layoutCar;
    @NonNull
    public final android.widget.LinearLayout layoutCatalog;
    @NonNull
    public final android.widget.LinearLayout layoutContain;
    @NonNull
    public final android.widget.LinearLayout layoutHome;
    @NonNull
    public final android.widget.LinearLayout layoutUser;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCar;
    @NonNull
    public final android.widget.TextView tvCatalog;
    @NonNull
    public final android.widget.TextView tvHome;
    @NonNull
    public final android.widget.TextView tvUser;
    /**
     * Starts as all ones so that the new binding is pending. The constructor's invalidateAll then
     * sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: slot 0 is the root and slots 1 to 15 are the ids above. Every cast must
        // match the view class in fm_main, because for example a LinearLayout tab slot holding
        // another type throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.imageStrategy = (android.widget.ImageView) bindings[15];
        this.ivCar = (android.widget.ImageView) bindings[10];
        this.ivCatalog = (android.widget.ImageView) bindings[7];
        this.ivHome = (android.widget.ImageView) bindings[4];
        this.ivUser = (android.widget.ImageView) bindings[13];
        this.layoutCar = (android.widget.LinearLayout) bindings[9];
        this.layoutCatalog = (android.widget.LinearLayout) bindings[6];
        this.layoutContain = (android.widget.LinearLayout) bindings[2];
        this.layoutHome = (android.widget.LinearLayout) bindings[3];
        this.layoutUser = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root here is a FrameLayout, as the cast shows. Its layout tag is cleared after
        // bind's check, so binding the same view again throws.
        this.mboundView0.setTag(null);
        this.tvCar = (android.widget.TextView) bindings[11];
        this.tvCatalog = (android.widget.TextView) bindings[8];
        this.tvHome = (android.widget.TextView) bindings[5];
        this.tvUser = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // Requests the first rebind with flag 0x1 set. hasPendingBindings stays true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one whole-layout flag. Setting it is all an invalidation does before
                // the rebind request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // fm_main declares no variables, so any id is accepted without storing anything, and the
        // result is always true.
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
        // The flags are read and reset together under the lock, ending the pending state. No view
        // properties are set in this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FmMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fm_main, attaching it to root when attachToRoot is true, and
        // returns the binding for the inflated root.
        return android.databinding.DataBindingUtil.<FmMainBinding>inflate(inflater, R.layout.fm_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the inflated root keeps no parent layout params. bind still checks its
        // tag.
        return bind(inflater.inflate(R.layout.fm_main, null, false), bindingComponent);
    }
    @NonNull
    public static FmMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmMainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root still tagged for fm_main. A view this class has already bound has a
        // null tag and is rejected.
        if (!"layout/fm_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
