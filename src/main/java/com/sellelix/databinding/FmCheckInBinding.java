/*
 * Binds the check-in screen layout to a CheckInViewModel. On each rebind it lights the first N of
 * seven check-in points, where N is the model's observable count, and shows the head block only
 * when N is above zero. It also gives every point the model's click listener and loads the cached
 * user's header image. Changes come in through setVm, invalidateAll and the two observed objects
 * (the model and its count), each of which sets bits in mDirtyFlags. executeBindings later takes
 * and clears those bits and updates only the views they cover.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.User;
import com.sellelix.controller.check.vm.CheckInViewModel;
import com.sellelix.mvvm.adapter.image.ViewAdapter;
import com.sellelix.util.UserCache;

public class FmCheckInBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id with no binding expression to its slot in the array mapBindings fills.
        // Slots 0 to 9 hold the root and the expression-bound views, so these ids use 10 to 19,
        // inside the 20 slots the constructor asks for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 10);
        sViewsWithIds.put(R.id.layout_view, 11);
        sViewsWithIds.put(R.id.iv_back_layout, 12);
        sViewsWithIds.put(R.id.tv_title_layout, 13);
        sViewsWithIds.put(R.id.tv_click_layout, 14);
        sViewsWithIds.put(R.id.iv_right_layout, 15);
        sViewsWithIds.put(R.id.iv_to_mail, 16);
        sViewsWithIds.put(R.id.layout_7, 17);
        sViewsWithIds.put(R.id.layout_5, 18);
        sViewsWithIds.put(R.id.layout_3, 19);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView9;
    @NonNull
    public final ImageView ivBackLayout;
    @NonNull
    public final ImageView ivRightLayout;
    @NonNull
    public final ImageView ivToMail;
    @NonNull
    public final ImageView point1;
    @NonNull
    public final ImageView point2;
    @NonNull
    public final ImageView point3;
    @NonNull
    public final ImageView point4;
    @NonNull
    public final ImageView point5;
    @NonNull
    public final ImageView point6;
    @NonNull
    public final ImageView point7;
    @NonNull
    public final FrameLayout layout3;
    @NonNull
    public final FrameLayout layout5;
    @NonNull
    public final FrameLayout layout7;
    @NonNull
    public final FrameLayout layoutHead;
    @NonNull
    public final RelativeLayout layoutTitle;
    @NonNull
    public final View layoutView;
    @NonNull
    public final TextView tvClickLayout;
    @NonNull
    public final TextView tvTitleLayout;

    /**
     * Pending work as bits: 0x1 means the model was replaced or reported a full change, 0x2 means
     * its count changed, and 0x4 is a full refresh that also reloads the user header. The -1 start
     * value is overwritten with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private CheckInViewModel mVm;

    public FmCheckInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: slot 0 for the model and slot 1 for its count, both routed through
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // 返回
        this.ivBackLayout = (ImageView) bindings[12];
        this.ivRightLayout = (ImageView) bindings[15];
        this.ivToMail = (ImageView) bindings[16];
        this.layout3 = (FrameLayout) bindings[19];
        this.layout5 = (FrameLayout) bindings[18];
        this.layout7 = (FrameLayout) bindings[17];
        this.layoutHead = (FrameLayout) bindings[8];
        // Clears the lookup tag the layout gave this view once mapBindings has found it.
        this.layoutHead.setTag(null);
        this.layoutTitle = (RelativeLayout) bindings[10];
        this.layoutView = (View) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // 签到iv
        this.point1 = (ImageView) bindings[7];
        // Each point carries its position, 1 to 7, as its tag; all seven later share one click
        // listener, so the tag lets code holding the clicked view tell which point it is.
        this.point1.setTag("1");
        this.point2 = (ImageView) bindings[6];
        this.point2.setTag("2");
        this.point3 = (ImageView) bindings[5];
        this.point3.setTag("3");
        this.point4 = (ImageView) bindings[4];
        this.point4.setTag("4");
        this.point5 = (ImageView) bindings[3];
        this.point5.setTag("5");
        this.point6 = (ImageView) bindings[2];
        this.point6.setTag("6");
        this.point7 = (ImageView) bindings[1];
        this.point7.setTag("7");
        this.tvClickLayout = (TextView) bindings[14];
        this.tvTitleLayout = (TextView) bindings[13];
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x4 alone falls inside both the 0x7 and 0x5 masks, so
            // the next pass redoes the points, head block, header image and click listeners.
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
        // Only variable id 58 is accepted and cast to the model, so a value of another type throws
        // ClassCastException; any other id changes nothing and returns false.
        if (58 == variableId) {
            setVm((CheckInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable CheckInViewModel Vm) {
        // Moves the slot-0 listener from the old model to the new one, so a replaced model no
        // longer marks this binding dirty; a null model just drops the listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 makes the next pass re-read count and click listener, but not the user
            // header, which needs 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public CheckInViewModel getVm() {
        return mVm;
    }

    private boolean onChangeVm(CheckInViewModel Vm, int fie) {
        // Field id 0 is a whole-model change and redoes everything that depends on the model.
        // Field id 16 is handled like a count change, relighting only the points and head block.
        // Any other id returns false, so no rebind follows.
        if (fie == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fie == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCount(ObservableInt VmCount, int fie) {
        // Only a full change report on the count (field id 0) is handled; it sets 0x2 so points
        // and head block are recomputed from the new value.
        if (fie == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // 执行更新
    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a change that lands during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Stays 0 when the model or its count is null, which leaves every point dark and hides the
        // head block.
        int count = 0;
        final CheckInViewModel Vm = mVm;
        Drawable Vm1 = null;
        Drawable Vm2 = null;
        Drawable Vm3 = null;
        Drawable Vm4 = null;
        Drawable Vm5 = null;
        Drawable Vm6 = null;
        View.OnClickListener VmClickListener = null;
        Drawable Vm7 = null;
        String userHeader = null;
        boolean count1Int3Boolean1 = false;
        boolean count1Int3Boolean2 = false;
        boolean count1Int3Boolean3 = false;
        boolean count1Int3Boolean4 = false;
        boolean count1Int3Boolean5 = false;
        boolean count1Int3Boolean6 = false;
        boolean count1Int3Boolean7 = false;
        int layoutHeadVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                ObservableInt VmCount = null;
                if (Vm != null) {
                    // read Vm.count
                    VmCount = Vm.count;
                }
                // Re-points the slot-1 listener at the current count object on every pass, so
                // replacing the model moves the listener with it; null drops it.
                updateRegistration(1, VmCount);
                if (VmCount != null) {
                    count = VmCount.get();
                }
                // read count > 1
                count1Int3Boolean1 = (count) > (1);
                // read count > 4
                count1Int3Boolean2 = (count) > (4);
                // read count > 3
                count1Int3Boolean3 = (count) > (3);
                // read count > 6
                count1Int3Boolean4 = (count) > (6);
                // read count > 0
                count1Int3Boolean5 = (count) > (0);
                // read count > 2
                count1Int3Boolean6 = (count) > (2);
                // read count > 5
                count1Int3Boolean7 = (count) > (5);
            }
            // Each threshold sets one bit of a pair in the local copy only, recording which branch
            // was taken; mDirtyFlags is not touched here.
            if ((dirtyFlags & 0x7L) != 0) {
                if (count1Int3Boolean1) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (count1Int3Boolean2) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (count1Int3Boolean3) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (count1Int3Boolean4) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (count1Int3Boolean5) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (count1Int3Boolean6) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (count1Int3Boolean7) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // 转换
            Vm2 = count1Int3Boolean1 ? getDrawableFromResource(this.point2, R.drawable.ic_check_in_light) : getDrawableFromResource(this.point2, R.drawable.ic_check_in_dark);
            // Point k is light when count is above k-1. With count 3, points 1 to 3 get
            // ic_check_in_light and points 4 to 7 get ic_check_in_dark; at 7 or more all seven are
            // light.
            Vm5 = count1Int3Boolean2 ? getDrawableFromResource(this.point5, R.drawable.ic_check_in_light) : getDrawableFromResource(this.point5, R.drawable.ic_check_in_dark);
            Vm4 = count1Int3Boolean3 ? getDrawableFromResource(this.point4, R.drawable.ic_check_in_light) : getDrawableFromResource(this.point4, R.drawable.ic_check_in_dark);
            Vm7 = count1Int3Boolean4 ? getDrawableFromResource(this.point7, R.drawable.ic_check_in_light) : getDrawableFromResource(this.point7, R.drawable.ic_check_in_dark);
            // The head block is GONE at count 0 or below, so it takes no layout space until the
            // first check-in.
            layoutHeadVisibility = count1Int3Boolean5 ? View.VISIBLE : View.GONE;
            Vm1 = count1Int3Boolean5 ? getDrawableFromResource(this.point1, R.drawable.ic_check_in_light) : getDrawableFromResource(this.point1, R.drawable.ic_check_in_dark);
            Vm3 = count1Int3Boolean6 ? getDrawableFromResource(this.point3, R.drawable.ic_check_in_light) : getDrawableFromResource(this.point3, R.drawable.ic_check_in_dark);
            Vm6 = count1Int3Boolean7 ? getDrawableFromResource(this.point6, R.drawable.ic_check_in_light) : getDrawableFromResource(this.point6, R.drawable.ic_check_in_dark);
            // The listener is re-read only when the model changed or on a full refresh; a count
            // change alone keeps the current listeners. A null model leaves it null, which clears
            // the listeners below.
            if ((dirtyFlags & 0x5L) != 0 && Vm != null) {
                VmClickListener = Vm.clickListener;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, so the header reflects the cached user as of the last
            // invalidateAll; setVm does not reload it.
            User user = UserCache.get();
            userHeader = user != null ? user.getHeader() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.layoutHead.setVisibility(layoutHeadVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.point1, Vm1);
            ImageViewBindingAdapter.setImageDrawable(this.point2, Vm2);
            ImageViewBindingAdapter.setImageDrawable(this.point3, Vm3);
            ImageViewBindingAdapter.setImageDrawable(this.point4, Vm4);
            ImageViewBindingAdapter.setImageDrawable(this.point5, Vm5);
            ImageViewBindingAdapter.setImageDrawable(this.point6, Vm6);
            ImageViewBindingAdapter.setImageDrawable(this.point7, Vm7);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Hands the cached user's header string, or null when no user is cached, to the
            // project's image adapter for the image view at slot 9.
            ViewAdapter.setImageUri(this.mboundView9, (Context) null, userHeader, 0,
                    0, true,
                    false, 0, 0, 0);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.point1.setOnClickListener(VmClickListener);
            this.point2.setOnClickListener(VmClickListener);
            this.point3.setOnClickListener(VmClickListener);
            this.point4.setOnClickListener(VmClickListener);
            this.point5.setOnClickListener(VmClickListener);
            this.point6.setOnClickListener(VmClickListener);
            this.point7.setOnClickListener(VmClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model registered in setVm and slot 1 the count registered in
        // executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVm((CheckInViewModel) object, fieldId);
            case 1:
                return onChangeVmCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    @NonNull
    public static FmCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fm_check_in through DataBindingUtil, which creates the binding for the new root
        // and adds it to root when attachToRoot is true.
        @SuppressWarnings("unchecked")
        FmCheckInBinding binding = (FmCheckInBinding)
                DataBindingUtil.inflate(inflater, R.layout.fm_check_in, root, attachToRoot, bindingComponent);
        return binding;
    }

    @NonNull
    public static FmCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then checks and
        // binds the root.
        return bind(inflater.inflate(R.layout.fm_check_in, null, false), bindingComponent);
    }

    @NonNull
    public static FmCheckInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmCheckInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be exactly layout/fm_check_in_0; a view from another layout, or one
        // whose tag was changed, throws a RuntimeException naming the tag found.
        if ("layout/fm_check_in_0".equals(view.getTag())) {
            return new FmCheckInBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
