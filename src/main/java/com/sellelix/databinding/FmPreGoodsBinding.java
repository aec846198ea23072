/*
 * Connects two text buttons of the layout to a handler object, and exposes the tab strip and pager
 * for code to fill. The constructor maps five views and schedules a first pass with the
 * invalidate-all bit. setHandler sets the handler bit and requests a rebind. executeBindings then
 * installs one cached listener per button, each forwarding to the handler, or null when there is
 * none. Setters, invalidateAll and executeBindings share the dirty bits under the instance lock.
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
import com.sellelix.controller.pre.PreGoodsFm;
import com.sellelix.controller.pre.vm.PreGoodsViewModel;

/**
 * Binds fm_pre_goods: the category tabs and pager are filled from code, and the apply and "my"
 * buttons call handler::onApplyClick and handler::onMyClick. The vm variable is declared but no
 * expression reads it, so it is only stored. Flag bits: 0x1 handler, 0x2 invalidate-all.
 */
public class FmPreGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The tab strip and pager have ids but no expressions. They take indexes 3 and 4, after
        // the root and the two tagged text views at 1 and 2.
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.support.design.widget.ExtendTabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private PreGoodsViewModel mVm;
    @Nullable
    private PreGoodsFm mHandler;
    // listeners
    private OnClickListenerImpl mHandlerOnApplyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnMyClickAndroidViewViewOnClickListener;

    public FmPreGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, the clickable text views 1 and 2, tab layout 3, pager 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only views found by binding tag have that tag cleared; the id-mapped tab layout and
        // pager are left alone.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tabLayout = (android.support.design.widget.ExtendTabLayout) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a bit no setter uses. It still falls inside executeBindings's 0x3 mask,
                // so a full rebind reinstalls both listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 routes to setVm and 24 to setHandler. Any other id returns false, telling the caller
        // this layout lacks that variable.
        if (58 == variableId) {
            setVm((PreGoodsViewModel) variable);
        }
        else if (24 == variableId) {
            setHandler((PreGoodsFm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PreGoodsViewModel Vm) {
        // Stores only, with no dirty bit and no rebind request, so setting vm alone changes no
        // view.
        this.mVm = Vm;
    }
    @Nullable
    public PreGoodsViewModel getVm() {
        return mVm;
    }

    public void setHandler(@Nullable PreGoodsFm Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks the handler bit, which makes the next pass rebuild both listeners.
            mDirtyFlags |= 0x1L;
        }
        // Announces property 24, the handler, to observers of this binding, then schedules the
        // pass.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public PreGoodsFm getHandler() {
        return mHandler;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one handler even if setHandler runs
        // meanwhile.
        PreGoodsFm handler = mHandler;
        android.view.View.OnClickListener handlerOnApplyClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnMyClickAndroidViewViewOnClickListener = null;

        // The mask covers the handler bit and invalidate-all alike.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each listener is created on the first pass that has a handler and is reused
                // afterward; setValue retargets it and returns it. Example: handler A, then
                // handler B, leaves the same OnClickListenerImpl, now calling B. With a null
                // handler both locals stay null, and the setOnClickListener calls below remove any
                // earlier listeners.
                if (handler != null) {
                    // read handler::onApplyClick
                    handlerOnApplyClickAndroidViewViewOnClickListener = (((mHandlerOnApplyClickAndroidViewViewOnClickListener == null) ? (mHandlerOnApplyClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnApplyClickAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onMyClick
                    handlerOnMyClickAndroidViewViewOnClickListener = (((mHandlerOnMyClickAndroidViewViewOnClickListener == null) ? (mHandlerOnMyClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnMyClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(handlerOnApplyClickAndroidViewViewOnClickListener);
            // Both buttons are updated together because one bit governs both listeners.
            this.mboundView2.setOnClickListener(handlerOnMyClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler this listener forwards to, replaced in place by each setValue.
         */
        private PreGoodsFm value;
        public OnClickListenerImpl setValue(PreGoodsFm value) {
            this.value = value;
            // Returns null for a null handler, so a listener without a target is never handed out
            // for installing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler's onApplyClick. value is set before the
            // listener is ever returned.
            this.value.onApplyClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PreGoodsFm value;
        public OnClickListenerImpl1 setValue(PreGoodsFm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as OnClickListenerImpl, forwarding to onMyClick.
            this.value.onMyClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FmPreGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPreGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmPreGoodsBinding>inflate(inflater, R.layout.fm_pre_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmPreGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPreGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_pre_goods, null, false), bindingComponent);
    }
    @NonNull
    public static FmPreGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPreGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag, so binding the same view a second time throws
        // here.
        if (!"layout/fm_pre_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmPreGoodsBinding(bindingComponent, view);
    }
}
