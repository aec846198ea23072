/*
 * Binds a ranked user entry, read from a HelperWeekTopBean, to a row of 13 views and routes a
 * click on the prize image to a HelperViewModel. setBean and setHandler store their values, set a
 * bit in mDirtyFlags and request a rebind. executeBindings then reads every bean field in one pass
 * and sets texts, images, a text color and visibilities. The handler is also registered as an
 * observable, so its property changes reach onFieldChange. The click path reads the handler and
 * bean at the moment of the click rather than during binding.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.HelperWeekTopBean;
import com.sellelix.controller.helper.vm.HelperViewModel;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemHelpLevelBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    // variables
    @Nullable
    private HelperViewModel mHandler;
    @Nullable
    private HelperWeekTopBean mBean;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the handler registered in setHandler; changes reported for any
                // other local id are ignored.
                return onChangeHandler(((HelperViewModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(HelperViewModel Handler, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the handler bit, and other ids return false so they cause no
            // rebind. The 0x1 bit lies outside both masks that executeBindings tests (0x6 and
            // 0x4), so on its own it leads to a pass that writes no views.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public ItemHelpLevelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the superclass there is one observable local slot, the one the handler uses.
        super(bindingComponent, root, 1);
        // Maps 13 views by their index in the layout; each index matches the number in its field
        // name.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, but it lies in both masks tested in executeBindings.
                // The next pass therefore writes every view and attaches the click listener.
                mDirtyFlags = 0x4L;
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
        // Id 24 selects the handler and id 6 the bean; anything else returns false.
        if (24 == variableId) {
            setHandler((HelperViewModel) variable);
        }
        else if (6 == variableId) {
            setBean((HelperWeekTopBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable HelperViewModel Handler) {
        // Registration comes first so the handler previously held in slot 0 stops being observed
        // and the new one is observed from now on; passing null just drops the observation.
        updateRegistration(0, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public HelperViewModel getHandler() {
        return mHandler;
    }

    public void setBean(@Nullable HelperWeekTopBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass rewrites every view driven by the
            // bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public HelperWeekTopBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen in one locked step, so a setter that runs during this pass
            // re-marks its bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelperViewModel handler = mHandler;
        HelperWeekTopBean bean = mBean;
        long bitField$0 = 0;
        java.lang.String beanHeader = null;
        java.lang.String beanNickName = null;
        java.lang.String beanTotalAmountString = null;
        java.lang.String beanPrize = null;
        java.lang.String beanRankingString = null;
        java.lang.String beanUserName = null;
        int beanLevelIcon = 0;
        int beanLevelColor = 0;
        int beanSelfMboundView1Visibility = 0;
        int beanIsThisUserMboundView2Visibility = 0;
        int beanRankingMboundView3Visibility = 0;
        int beanIsThisUserMboundView5Visibility = 0;
        int beanSelfMboundView9Visibility = 0;

        bitField$0 = dirtyFlags & 0x6L;
        // Entered for a bean change (0x2) or a full invalidation (0x4). A change to the handler
        // alone (0x1) skips all view work.
        if (bitField$0 != 0) {
            java.lang.String beanTotalAmount = null;
            int beanRanking = 0;
            boolean beanIsThisUser = false;
            boolean beanSelf = false;

            // With a null bean every value keeps its default: texts null, ranking, icon and color
            // 0, and both booleans false.
            if (bean != null) {
                beanNickName = bean.getNick_name();
                beanTotalAmount = bean.getTotal_amount();
                beanLevelColor = bean.getLevelColor();
                beanRanking = bean.getRanking();
                beanHeader = bean.getHeader();
                beanIsThisUser = bean.isIs_this_user();
                beanUserName = bean.getUser_name();
                beanSelf = bean.isSelf();
                beanLevelIcon = bean.getLevelIcon();
                beanPrize = bean.getPrize();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanIsThisUser) {
                        dirtyFlags |= 0x100L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanSelf) {
                        dirtyFlags |= 0x10L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x200L;
                }
            }
            // String.valueOf on a null total amount yields the text "null", and both amount views
            // show it. For example, a total amount of "120" shows "120" in both mboundView12 and
            // mboundView7.
            beanTotalAmountString = java.lang.String.valueOf(beanTotalAmount);
            // ranks above the top three hide the level icon
            boolean beanRankingGreaterThanThree = beanRanking > 3;
            // The ranking becomes its decimal text, so 7 becomes "7" in mboundView4.
            beanRankingString = java.lang.String.valueOf(beanRanking);
            // Each flag switches a pair of views in opposite ways, so exactly one view of each
            // pair is visible. is_this_user true shows mboundView5 and hides mboundView2, and
            // false does the reverse. self true shows mboundView9 and hides mboundView1, and false
            // does the reverse.
            beanIsThisUserMboundView5Visibility = beanIsThisUser ? View.VISIBLE : View.GONE;
            beanIsThisUserMboundView2Visibility = beanIsThisUser ? View.GONE : View.VISIBLE;
            beanSelfMboundView1Visibility = beanSelf ? View.GONE : View.VISIBLE;
            beanSelfMboundView9Visibility = beanSelf ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x6L) != 0) {
                if(beanRankingGreaterThanThree) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // For example, ranking 2 keeps mboundView3 visible and ranking 4 hides it. A null bean
            // gives ranking 0, which keeps it visible.
            beanRankingMboundView3Visibility = beanRankingGreaterThanThree ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(beanSelfMboundView1Visibility);
            // The same header string feeds both mboundView10 and mboundView5, so the two images
            // always change together.
            ViewAdapter.setImageUri(this.mboundView10, (Context) null, beanHeader, 0, 0, true, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView11, beanNickName);
            TextViewBindingAdapter.setText(this.mboundView12, beanTotalAmountString);
            this.mboundView2.setVisibility(beanIsThisUserMboundView2Visibility);
            this.mboundView3.setVisibility(beanRankingMboundView3Visibility);
            // The level icon int is boxed and passed as the image source, unlike the string
            // sources used for the other images.
            ViewAdapter.setImageUri(this.mboundView3, (Context) null, Integer.valueOf(beanLevelIcon), 0, 0, false, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView4, beanRankingString);
            // The level color is applied to the ranking text itself; with a null bean the color
            // passed is 0.
            this.mboundView4.setTextColor(beanLevelColor);
            this.mboundView5.setVisibility(beanIsThisUserMboundView5Visibility);
            ViewAdapter.setImageUri(this.mboundView5, (Context) null, beanHeader, 0, 0, true, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView6, beanUserName);
            TextViewBindingAdapter.setText(this.mboundView7, beanTotalAmountString);
            ViewAdapter.setImageUri(this.mboundView8, (Context) null, beanPrize, 0, 0, false, false, 0, 0, 0);
            this.mboundView9.setVisibility(beanSelfMboundView9Visibility);
        }
        // The listener is attached only when the 0x4 bit is set, which happens through
        // invalidateAll at construction. Later bean or handler changes leave the same listener in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView8.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        HelperViewModel handler = mHandler;
        // bean
        HelperWeekTopBean bean = mBean;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A null handler makes the click do nothing. Otherwise the clicked view and the current
        // bean, which may be null, are passed on as they are.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onItemClick(callbackArg_0, bean);
        }
    }

    @NonNull
    public static ItemHelpLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHelpLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemHelpLevelBinding) DataBindingUtil.inflate(inflater, R.layout.item_help_level, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHelpLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHelpLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.item_help_level, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHelpLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHelpLevelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag string; any other view is
        // rejected with its actual tag in the message.
        if (!"layout/item_help_level_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHelpLevelBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
