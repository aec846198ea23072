/*
 * Binds the fm_comment_goods layout to a CommentGoodsViewModel. Four TextViews act as a selector
 * whose backgrounds follow vm.type, and a RecyclerView is exposed for the caller. setVm or
 * setVariable stores the model and listens to it. executeBindings then listens to vm.type and
 * compares it with 0 to 3, giving the matching TextView the red drawable and the others the gray
 * one. onFieldChange only sets bits in mDirtyFlags, and the next executeBindings takes those bits
 * under a lock to decide which views to touch. All four TextViews share vm.clickListener.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.controller.comment.vm.CommentGoodsViewModel;

public class FmCommentGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the RecyclerView is found by id, at bindings index 5; the other views are found by
        // their binding tags.
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    private CommentGoodsViewModel mVm;

    /**
     * Bits: 0x1 means the model was replaced or fully changed, 0x2 means vm.type changed, and 0x4
     * means a full invalidate. It starts as all ones, so bindings count as pending until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public FmCommentGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: slot 0 listens to the view model and slot 1 to its type field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Each TextView is tagged with the type value that turns it red: mboundView1 gets "0" and
        // is red when vm.type is 0, and so on through mboundView4 with "3" and type 3.
        this.mboundView1.setTag("0");
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag("1");
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag("2");
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag("3");
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because both update masks in executeBindings (0x7 and 0x5)
            // include it, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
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
        // 58 is the id this class uses for the vm variable, the same id setVm announces; any other
        // id is rejected with false.
        if (58 == variableId) {
            setVm((CommentGoodsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable CommentGoodsViewModel Vm) {
        // Moves slot 0's listener to the new model before storing it, so later notifications from
        // that model reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Only 0x1 is set, but both the 0x7 and 0x5 masks include it, so listeners and
            // backgrounds are both rebound.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm property changed.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public CommentGoodsViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the model, 1 for its type
        // field. A true result makes the caller schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVm((CommentGoodsViewModel) object, fieldId);
            case 1:
                return onChangeVmType((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(CommentGoodsViewModel Vm, int fieldId) {
        if (fieldId == com.sellelix.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmType(ObservableInt VmType, int fieldId) {
        // Fires when the registered ObservableInt is set, and maps to the same 0x2 bit as property
        // 55 on the model.
        if (fieldId == com.sellelix.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags inside the lock, so changes that arrive during the pass
            // set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmType = 0;
        android.graphics.drawable.Drawable mboundView2Mboundview2boolean0Boolean1BgRedRadius14mboundView2AndroidDrawableBgGrayRadius14 = null;
        boolean vmTypeThirdBoolean = false;
        android.graphics.drawable.Drawable mboundView3Mboundview3boolean0Boolean1BgRedRadius14mboundView3AndroidDrawableBgGrayRadius14 = null;
        boolean vmTypeZeroBoolean = false;
        android.graphics.drawable.Drawable mboundView1Mboundview1boolean0Boolean1BgRedRadius14mboundView1AndroidDrawableBgGrayRadius14 = null;
        com.sellelix.controller.comment.vm.CommentGoodsViewModel vm = mVm;
        boolean vmTypeSecondBoolean = false;
        boolean vmTypeFirstBoolean = false;
        android.graphics.drawable.Drawable mboundView4Mboundview4boolean0Boolean1BgRedRadius14mboundView4AndroidDrawableBgGrayRadius14 = null;

        // Any of the model, type or invalidate bits means the backgrounds may change.
        if ((dirtyFlags & 0x7L) != 0) {


            android.databinding.ObservableInt vmType1 = null;
            if (vm != null) {
                vmType1 = vm.type;
            }
            // Registers again on every pass, so slot 1 follows the model's current type field even
            // after the model is replaced.
            updateRegistration(1, vmType1);


            // With no model or no type field, vmType stays 0, so the first TextView turns red and
            // the other three gray.
            if (vmType1 != null) {
                // read vm.type
                vmType = vmType1.get();
            }


            // read 1 == vm.type
            vmTypeFirstBoolean = (1) == (vmType);
            // read 3 == vm.type
            vmTypeThirdBoolean = (3) == (vmType);
            // read 0 == vm.type
            vmTypeZeroBoolean = (0) == (vmType);
            // read 2 == vm.type
            vmTypeSecondBoolean = (2) == (vmType);

            // These branches record which side of each comparison was taken as bits 0x8 to 0x400,
            // in the local copy only; mDirtyFlags is not touched.
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmTypeFirstBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmTypeThirdBoolean) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmTypeZeroBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vmTypeSecondBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // read 1 == vm.type ? @drawable/bg_red_radius_14 : @drawable/bg_gray_radius_14
            mboundView2Mboundview2boolean0Boolean1BgRedRadius14mboundView2AndroidDrawableBgGrayRadius14 = ((vmTypeFirstBoolean) ? (getDrawableFromResource(mboundView2, R.drawable.bg_red_radius_14)) : (getDrawableFromResource(mboundView2, R.drawable.bg_gray_radius_14)));
            // read 2 == vm.type ? @drawable/bg_red_radius_14 : @drawable/bg_gray_radius_14
            mboundView3Mboundview3boolean0Boolean1BgRedRadius14mboundView3AndroidDrawableBgGrayRadius14 = ((vmTypeSecondBoolean) ? (getDrawableFromResource(mboundView3, R.drawable.bg_red_radius_14)) : (getDrawableFromResource(mboundView3, R.drawable.bg_gray_radius_14)));
            // read 0 == vm.type ? @drawable/bg_red_radius_14 : @drawable/bg_gray_radius_14
            mboundView1Mboundview1boolean0Boolean1BgRedRadius14mboundView1AndroidDrawableBgGrayRadius14 = ((vmTypeZeroBoolean) ? (getDrawableFromResource(mboundView1, R.drawable.bg_red_radius_14)) : (getDrawableFromResource(mboundView1, R.drawable.bg_gray_radius_14)));
            // read 3 == vm.type ? @drawable/bg_red_radius_14 : @drawable/bg_gray_radius_14
            mboundView4Mboundview4boolean0Boolean1BgRedRadius14mboundView4AndroidDrawableBgGrayRadius14 = ((vmTypeThirdBoolean) ? (getDrawableFromResource(mboundView4, R.drawable.bg_red_radius_14)) : (getDrawableFromResource(mboundView4, R.drawable.bg_gray_radius_14)));
        }
        // Mask 0x5 leaves out the type bit because the listeners depend only on which model is
        // bound, so a type change skips this block. vm.clickListener is read as a plain field, so
        // a new listener on the same model is applied only after setVm or a notification for all
        // properties.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(vm != null ? vm.clickListener : (android.view.View.OnClickListener) null);
            this.mboundView2.setOnClickListener(vm != null ? vm.clickListener : (android.view.View.OnClickListener) null);
            this.mboundView3.setOnClickListener(vm != null ? vm.clickListener : (android.view.View.OnClickListener) null);
            this.mboundView4.setOnClickListener(vm != null ? vm.clickListener : (android.view.View.OnClickListener) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: vm.type = 2 makes only vmTypeSecondBoolean true, so mboundView3 gets
            // bg_red_radius_14 and mboundView1, 2 and 4 get bg_gray_radius_14. A type outside 0 to
            // 3 leaves all four gray.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Mboundview1boolean0Boolean1BgRedRadius14mboundView1AndroidDrawableBgGrayRadius14);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Mboundview2boolean0Boolean1BgRedRadius14mboundView2AndroidDrawableBgGrayRadius14);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Mboundview3boolean0Boolean1BgRedRadius14mboundView3AndroidDrawableBgGrayRadius14);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, mboundView4Mboundview4boolean0Boolean1BgRedRadius14mboundView4AndroidDrawableBgGrayRadius14);
        }
    }

    @NonNull
    public static FmCommentGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmCommentGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class for it, attaching the view to
        // root only when attachToRoot is true.
        return DataBindingUtil.<FmCommentGoodsBinding>inflate(inflater, com.sellelix.R.layout.fm_comment_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmCommentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmCommentGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind still checks the root's tag.
        return bind(inflater.inflate(com.sellelix.R.layout.fm_comment_goods, null, false), bindingComponent);
    }

    @NonNull
    public static FmCommentGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmCommentGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout's root before the constructor casts its
        // children.
        if (!"layout/fm_comment_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmCommentGoodsBinding(bindingComponent, view);
    }
}
