/*
 * Binds the fm_catalog_hot layout to a CatalogHotViewModel and a CatalogHotFm handler. It fills
 * four image views from the first four entries of vm.bean's goods list and wires a click on each
 * surrounding frame back to the handler. Setters and observable change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. Click callbacks reread mHandler and
 * mVm when the click happens, so the handler can be set or swapped without rebinding any view.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.ExtendTabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellelix.R;
import com.sellelix.bean.BannerPageBean;
import com.sellelix.bean.ImageBean;
import com.sellelix.controller.catalog.CatalogHotFm;
import com.sellelix.controller.catalog.vm.CatalogHotViewModel;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

import java.util.List;

/**
 * Implements the callback Listener so that each of the four OnClickListener instances, created
 * with ids 1 to 4, funnels into _internalCallbackOnClick carrying its own id.
 */
public class FmCatalogHotBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no binding expression to their slots 9 to 12 in the bindings
     * array; slots 0 to 8 hold the root, frames and images that have bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_layout, 9);
        sViewsWithIds.put(R.id.layout_hot, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout barLayout;
    /**
     * image0 to image3 show goods[0] to goods[3] respectively and sit in binding slots 2, 4, 6 and
     * 8.
     */
    @NonNull
    public final ImageView image0;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final ImageView image3;
    @NonNull
    public final LinearLayout layoutHot;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * The four frames in slots 1, 3, 5 and 7 each wrap one image and receive a click listener:
     * frame 1 pairs with image0, frame 3 with image1, and so on.
     */
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView3;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final FrameLayout mboundView7;
    @NonNull
    public final android.support.design.widget.ExtendTabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private CatalogHotFm mHandler;
    /**
     * Observed through registration slot 0, so property changes on it arrive in onFieldChange.
     */
    @Nullable
    private CatalogHotViewModel mVm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FmCatalogHotBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one observable registration slot, the one setVm
        // fills at index 0.
        super(bindingComponent, root, 1);
        // 13 is the number of view slots, 0 through 12, that mapBindings fills from the layout
        // tags and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.barLayout = (android.support.design.widget.AppBarLayout) bindings[9];
        this.image0 = (ImageView) bindings[2];
        // Each bound view's tag is cleared once it has been mapped; the root is tagged afterwards
        // by setRootTag.
        this.image0.setTag(null);
        this.image1 = (ImageView) bindings[4];
        this.image1.setTag(null);
        this.image2 = (ImageView) bindings[6];
        this.image2.setTag(null);
        this.image3 = (ImageView) bindings[8];
        this.image3.setTag(null);
        this.layoutHot = (LinearLayout) bindings[10];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tabLayout = (android.support.design.widget.ExtendTabLayout) bindings[11];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[12];
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Marks the initial state dirty, so the first executeBindings both attaches the click
        // listeners and loads the images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough because executeBindings tests mask
                // 0xd for the images, which includes 0x8, and tests 0x8 for the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler-only bit 0x2, even though
            // executeBindings does nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setVm((CatalogHotViewModel) variable);
        }
        else if (24 == variableId) {
            setHandler((CatalogHotFm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable CatalogHotViewModel Vm) {
        // Points the observer in slot 0 at the new model so its later property changes reach
        // onFieldChange. With a null model, the next pass gives all four images a null path.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 lies inside the 0xd mask, so the four images are reloaded on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public CatalogHotViewModel getVm() {
        return mVm;
    }

    public void setHandler(@Nullable CatalogHotFm Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 lies outside both masks tested in executeBindings. The new handler takes
            // effect on the next click, which reads mHandler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public CatalogHotFm getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((CatalogHotViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole model changed and sets 0x1, while id 6 sets 0x4 for the bean
     * property. Both bits fall in the 0xd mask, so either one reloads all four images. Any other
     * property returns false and causes no rebind.
     */
    private boolean onChangeVm(CatalogHotViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated therefore sets fresh bits and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so the whole pass works from one model reference even if a
        // setter runs meanwhile.
        com.sellelix.controller.catalog.vm.CatalogHotViewModel vm = mVm;
        com.sellelix.controller.catalog.CatalogHotFm handler = mHandler;
        com.sellelix.bean.BannerPageBean vmBean = null;
        java.util.List<com.sellelix.bean.ImageBean> vmBeanGoods = null;
        com.sellelix.bean.ImageBean vmBeanGoods0 = null;
        com.sellelix.bean.ImageBean vmBeanGoods1 = null;
        com.sellelix.bean.ImageBean vmBeanGoods2 = null;
        com.sellelix.bean.ImageBean vmBeanGoods3 = null;
        java.lang.String vmBeanGoods0FullPath = null;
        java.lang.String vmBeanGoods1FullPath = null;
        java.lang.String vmBeanGoods2FullPath = null;
        java.lang.String vmBeanGoods3FullPath = null;

        // Mask 0xd covers the vm bit (0x1), the vm.bean bit (0x4) and the initial bit (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                // Each step of vm.bean.goods[i].full_path is guarded, so a null at any level
                // leaves every later value null instead of throwing.
                if (vm != null) {
                    // read vm.bean
                    vmBean = vm.bean;
                }

                if (vmBean != null) {
                    // read vm.bean.goods
                    vmBeanGoods = vmBean.getGoods();
                }

                if (vmBeanGoods != null) {
                    // read vm.bean.goods[0..3]
                    vmBeanGoods2 = getFromList(vmBeanGoods, 2);
                    vmBeanGoods0 = getFromList(vmBeanGoods, 0);
                    vmBeanGoods3 = getFromList(vmBeanGoods, 3);
                    vmBeanGoods1 = getFromList(vmBeanGoods, 1);
                }

                if (vmBeanGoods2 != null) {
                    // read vm.bean.goods[2].full_path
                    vmBeanGoods2FullPath = vmBeanGoods2.getFull_path();
                }
                if (vmBeanGoods0 != null) {
                    // read vm.bean.goods[0].full_path
                    vmBeanGoods0FullPath = vmBeanGoods0.getFull_path();
                }
                if (vmBeanGoods3 != null) {
                    // read vm.bean.goods[3].full_path
                    vmBeanGoods3FullPath = vmBeanGoods3.getFull_path();
                }
                if (vmBeanGoods1 != null) {
                    // read vm.bean.goods[1].full_path
                    vmBeanGoods1FullPath = vmBeanGoods1.getFull_path();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The four calls differ only in the target view and the path; all other arguments,
            // including the R.dimen.dp_8 resource id, are the same. A null path is still passed
            // through, so the adapter decides what an empty slot shows.
            com.sellelix.mvvm.adapter.image.ViewAdapter.setImageUri(this.image0, (Context) null, vmBeanGoods0FullPath, 0, 0, false, true, R.dimen.dp_8, 0, 0);
            com.sellelix.mvvm.adapter.image.ViewAdapter.setImageUri(this.image1, (Context) null, vmBeanGoods1FullPath, 0, 0, false, true, R.dimen.dp_8, 0, 0);
            com.sellelix.mvvm.adapter.image.ViewAdapter.setImageUri(this.image2, (Context) null, vmBeanGoods2FullPath, 0, 0, false, true, R.dimen.dp_8, 0, 0);
            com.sellelix.mvvm.adapter.image.ViewAdapter.setImageUri(this.image3, (Context) null, vmBeanGoods3FullPath, 0, 0, false, true, R.dimen.dp_8, 0, 0);
        }
        // Only the initial bit attaches the listeners. They need no refresh when vm or handler
        // change, because the callbacks read those fields at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 4 select goods[0] to goods[3]. Each case rereads mHandler and mVm and
        // calls onHotClick only when handler, vm, vm.bean and the goods list are all non-null;
        // otherwise the click is ignored. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
        // localize variables for thread safety
        // handler.onHotClick(callbackArg_0, vm.bean.goods[0])
        // com.sellelix.controller.catalog.CatalogHotFm.onHotClick(android.view.View, com.sellelix.bean.ImageBean)
        com.sellelix.bean.ImageBean vmBeanGoods3FGoods3 = null;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.sellelix.controller.catalog.CatalogHotFm handler = mHandler;
        // vm.bean.goods
        java.util.List<com.sellelix.bean.ImageBean> vmBeanGoods = null;
        // vm
        com.sellelix.controller.catalog.vm.CatalogHotViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.bean.goods != null
        boolean vmBeanGoodsJavaLangObjectNull = false;
        // vm.bean
        com.sellelix.bean.BannerPageBean videoProjects = null;
        // vm.bean != null
        boolean videoProjectsJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            videoProjects = vm.bean;

            videoProjectsJavaLangObjectNull = (videoProjects) != (null);
            if (videoProjectsJavaLangObjectNull) {


                vmBeanGoods = videoProjects.getGoods();

                vmBeanGoodsJavaLangObjectNull = (vmBeanGoods) != (null);
            }
        }
        // The click is dropped unless both a handler and a model are currently set.
        if ((handlerJavaLangObjectNull) && (vmJavaLangObjectNull)) {





            if (vmBeanGoodsJavaLangObjectNull) {



                // Past the end of the list this yields null, so onHotClick can still be called
                // with a null ImageBean. For example, with an empty goods list, tapping frame 1
                // passes null.
                vmBeanGoods3FGoods3 = getFromList(vmBeanGoods, 0);

                handler.onHotClick(callbackArg_0, vmBeanGoods3FGoods3);
            }
        }
                break;
            }
            case 2: {
        // handler.onHotClick(callbackArg_0, vm.bean.goods[1])
        // com.sellelix.controller.catalog.CatalogHotFm.onHotClick(android.view.View, com.sellelix.bean.ImageBean)
        com.sellelix.bean.ImageBean vmBeanGoods3FGoods3 = null;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.sellelix.controller.catalog.CatalogHotFm handler = mHandler;
        // vm.bean.goods
        java.util.List<com.sellelix.bean.ImageBean> vmBeanGoods = null;
        // vm
        com.sellelix.controller.catalog.vm.CatalogHotViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.bean.goods != null
        boolean vmBeanGoodsJavaLangObjectNull = false;
        // vm.bean
        com.sellelix.bean.BannerPageBean videoProjects = null;
        // vm.bean != null
        boolean videoProjectsJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            videoProjects = vm.bean;

            videoProjectsJavaLangObjectNull = (videoProjects) != (null);
            if (videoProjectsJavaLangObjectNull) {


                vmBeanGoods = videoProjects.getGoods();

                vmBeanGoodsJavaLangObjectNull = (vmBeanGoods) != (null);
            }
        }
        if ((handlerJavaLangObjectNull) && (vmJavaLangObjectNull)) {





            if (vmBeanGoodsJavaLangObjectNull) {



                // Same chain as case 1 but with index 1. Frame mboundView3, through mCallback2,
                // lands here.
                vmBeanGoods3FGoods3 = getFromList(vmBeanGoods, 1);

                handler.onHotClick(callbackArg_0, vmBeanGoods3FGoods3);
            }
        }
                break;
            }
            case 3: {
        // handler.onHotClick(callbackArg_0, vm.bean.goods[2])
        // com.sellelix.controller.catalog.CatalogHotFm.onHotClick(android.view.View, com.sellelix.bean.ImageBean)
        com.sellelix.bean.ImageBean vmBeanGoods3FGoods3 = null;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.sellelix.controller.catalog.CatalogHotFm handler = mHandler;
        // vm.bean.goods
        java.util.List<com.sellelix.bean.ImageBean> vmBeanGoods = null;
        // vm
        com.sellelix.controller.catalog.vm.CatalogHotViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.bean.goods != null
        boolean vmBeanGoodsJavaLangObjectNull = false;
        // vm.bean
        com.sellelix.bean.BannerPageBean videoProjects = null;
        // vm.bean != null
        boolean videoProjectsJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            videoProjects = vm.bean;

            videoProjectsJavaLangObjectNull = (videoProjects) != (null);
            if (videoProjectsJavaLangObjectNull) {


                vmBeanGoods = videoProjects.getGoods();

                vmBeanGoodsJavaLangObjectNull = (vmBeanGoods) != (null);
            }
        }
        if ((handlerJavaLangObjectNull) && (vmJavaLangObjectNull)) {





            if (vmBeanGoodsJavaLangObjectNull) {



                // Index 2, reached from frame mboundView5 through mCallback3.
                vmBeanGoods3FGoods3 = getFromList(vmBeanGoods, 2);

                handler.onHotClick(callbackArg_0, vmBeanGoods3FGoods3);
            }
        }
                break;
            }
            case 4: {
        // handler.onHotClick(callbackArg_0, vm.bean.goods[3])
        // com.sellelix.controller.catalog.CatalogHotFm.onHotClick(android.view.View, com.sellelix.bean.ImageBean)
        com.sellelix.bean.ImageBean vmBeanGoods3FGoods3 = null;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.sellelix.controller.catalog.CatalogHotFm handler = mHandler;
        // vm.bean.goods
        java.util.List<com.sellelix.bean.ImageBean> vmBeanGoods = null;
        // vm
        com.sellelix.controller.catalog.vm.CatalogHotViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.bean.goods != null
        boolean vmBeanGoodsJavaLangObjectNull = false;
        // vm.bean
        com.sellelix.bean.BannerPageBean videoProjects = null;
        // vm.bean != null
        boolean videoProjectsJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            videoProjects = vm.bean;

            videoProjectsJavaLangObjectNull = (videoProjects) != (null);
            if (videoProjectsJavaLangObjectNull) {


                vmBeanGoods = videoProjects.getGoods();

                vmBeanGoodsJavaLangObjectNull = (vmBeanGoods) != (null);
            }
        }
        if ((handlerJavaLangObjectNull) && (vmJavaLangObjectNull)) {





            if (vmBeanGoodsJavaLangObjectNull) {



                // Index 3, reached from frame mboundView7 through mCallback4. With only three
                // goods this passes null to the handler.
                vmBeanGoods3FGoods3 = getFromList(vmBeanGoods, 3);

                handler.onHotClick(callbackArg_0, vmBeanGoods3FGoods3);
            }
        }
                break;
            }
        }
    }
    @NonNull
    public static FmCatalogHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmCatalogHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fm_catalog_hot under the given parent and returns its
        // binding, typed here as this class.
        return android.databinding.DataBindingUtil.<FmCatalogHotBinding>inflate(inflater, R.layout.fm_catalog_hot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmCatalogHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmCatalogHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then goes through bind, so the root tag check
        // below still applies.
        return bind(inflater.inflate(R.layout.fm_catalog_hot, null, false), bindingComponent);
    }
    @NonNull
    public static FmCatalogHotBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmCatalogHotBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag names the layout it came from. A view from any other layout fails here
        // with a RuntimeException before the constructor casts any views.
        if (!"layout/fm_catalog_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmCatalogHotBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm._all
        flag 1 (0x2L): handler
        flag 2 (0x4L): vm.bean
        flag 3 (0x8L): null
    flag mapping end*/
}
