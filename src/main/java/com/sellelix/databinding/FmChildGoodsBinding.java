/*
 * Binds one goods layout to a GoodsViewModel: the constructor looks up the layout's views once and
 * keeps them in final fields, and each later change is recorded as bits in a dirty mask that
 * executeBindings reads to push text, visibility, checked state, a countdown deadline and click
 * listeners onto those views. Changes arrive on three paths: setVm stores a new model and marks it
 * dirty, onFieldChange turns notifications from the model and from its cartCount into narrower
 * bits, and invalidateAll marks everything. Marking only requests a rebind; views are written
 * later, when executeBindings copies the mask under the object's lock and clears it before
 * computing values. The static inflate and bind methods create instances, and bind rejects a root
 * view that lacks the layout's tag.
 */
package com.sellelix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sellelix.R;

/**
 * Holds two kinds of view references: public fields for views the layout gives an id, and private
 * mboundView fields, named by their slot in the bindings array, for views that exist only so
 * expressions can be written to them.
 */
public class FmChildGoodsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Stays null because the layout includes no other layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its fixed slot in the bindings array, 32 through 60, so mapBindings can
     * place id-only views after slots 0 through 31, which are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center, 32);
        sViewsWithIds.put(R.id.frame_layout_view_pager, 33);
        sViewsWithIds.put(R.id.indicatorView, 34);
        sViewsWithIds.put(R.id.spotlight, 35);
        sViewsWithIds.put(R.id.iv_back, 36);
        sViewsWithIds.put(R.id.layout_title, 37);
        sViewsWithIds.put(R.id.iv_scan, 38);
        sViewsWithIds.put(R.id.iv_home, 39);
        sViewsWithIds.put(R.id.iv_message, 40);
        sViewsWithIds.put(R.id.layout_search, 41);
        sViewsWithIds.put(R.id.danmaku, 42);
        sViewsWithIds.put(R.id.iv_danmu_switch, 43);
        sViewsWithIds.put(R.id.iv_red_pick, 44);
        sViewsWithIds.put(R.id.iv_red_pick_disable, 45);
        sViewsWithIds.put(R.id.widget_dis_view, 46);
        sViewsWithIds.put(R.id.video_progress_view, 47);
        sViewsWithIds.put(R.id.iv_goods_car, 48);
        sViewsWithIds.put(R.id.recycler_view, 49);
        sViewsWithIds.put(R.id.layout_buy, 50);
        sViewsWithIds.put(R.id.view_to_detail, 51);
        sViewsWithIds.put(R.id.view_to_buy, 52);
        sViewsWithIds.put(R.id.tv_goods_skill_text, 53);
        sViewsWithIds.put(R.id.tv_goods_skill_unit, 54);
        sViewsWithIds.put(R.id.tv_points_text, 55);
        sViewsWithIds.put(R.id.tv_points_unit, 56);
        sViewsWithIds.put(R.id.tv_points_add, 57);
        sViewsWithIds.put(R.id.tv_goods_hot_text, 58);
        sViewsWithIds.put(R.id.tv_goods_hot_unit, 59);
        sViewsWithIds.put(R.id.tv_title, 60);
    }
    // views
    @NonNull
    public final ink.itwo.common.widget.ExtendCheckBox cbLike;
    @NonNull
    public final android.view.View center;
    @NonNull
    public final master.flame.danmaku.ui.widget.DanmakuView danmaku;
    @NonNull
    public final android.widget.FrameLayout frameLayoutViewPager;
    @NonNull
    public final ink.itwo.common.widget.vp.IndicatorView indicatorView;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivDanmuSwitch;
    @NonNull
    public final android.widget.ImageView ivGoodsCar;
    @NonNull
    public final android.widget.ImageView ivHome;
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    public final android.widget.ImageView ivRedPick;
    @NonNull
    public final android.widget.ImageView ivRedPickDisable;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.LinearLayout layoutBuy;
    @NonNull
    public final android.widget.LinearLayout layoutSearch;
    @NonNull
    public final android.widget.LinearLayout layoutSeckill;
    @NonNull
    public final android.widget.RelativeLayout layoutTitle;
    // variables
    @Nullable
    private com.sellelix.controller.main.vm.GoodsViewModel mVm;
    // listeners
    private OnClickListenerImpl mVmToCarClickAndroidViewViewOnClickListener;
    /**
     * Listener wrappers cached across rebinds, so a new model reuses the same instance through
     * setValue instead of allocating one each pass.
     */
    private OnClickListenerImpl1 mVmOnExplainItemClickAndroidViewViewOnClickListener;
    /**
     * Bits 0x1 to 0x10 record what changed; executeBindings temporarily ORs in higher bits to
     * record which side of a condition was taken. Starting at -1 makes hasPendingBindings true
     * even before invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root of the layout, slot 0; its binding tag is cleared in the constructor and replaced by
     * setRootTag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.RelativeLayout mboundView24;
    @NonNull
    private final android.widget.RelativeLayout mboundView26;
    @NonNull
    private final android.widget.RelativeLayout mboundView29;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView overseas;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Countdown view whose deadline is set from the goods end time each time the goods-related
     * bits are dirty.
     */
    @NonNull
    public final com.sellelix.widget.CountDownView skillView;
    @NonNull
    public final com.sellelix.widget.SpotlightView spotlight;
    @NonNull
    public final android.widget.TextView tvGoodsHotPrice;
    @NonNull
    public final android.widget.TextView tvGoodsHotText;
    @NonNull
    public final android.widget.TextView tvGoodsHotUnit;
    @NonNull
    public final android.widget.TextView tvGoodsLikeCount;
    @NonNull
    public final android.widget.TextView tvGoodsSkillPrice;
    @NonNull
    public final android.widget.TextView tvGoodsSkillText;
    @NonNull
    public final android.widget.TextView tvGoodsSkillUnit;
    @NonNull
    public final android.widget.TextView tvLoseTen;
    @NonNull
    public final android.widget.TextView tvPointsAdd;
    @NonNull
    public final android.widget.TextView tvPointsCount;
    @NonNull
    public final android.widget.TextView tvPointsPrice;
    @NonNull
    public final android.widget.TextView tvPointsText;
    @NonNull
    public final android.widget.TextView tvPointsUnit;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.sellelix.widget.VideoProgressView videoProgressView;
    @NonNull
    public final android.view.View viewToBuy;
    @NonNull
    public final android.view.View viewToDetail;
    @NonNull
    public final com.sellelix.widget.DiskView widgetDisView;

    /**
     * Must be given the inflated root of this layout; bind checks the root's tag before calling
     * here, and calling the constructor directly skips that check.
     */
    public FmChildGoodsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable registration slots: slot 0 for the view model and slot 1
        // for its cartCount, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 2);
        // Array of 61 entries, slots 0 to 60. Views carrying binding tags fill the low slots and
        // views listed in sViewsWithIds fill 32 to 60. The casts that follow fail with
        // ClassCastException if the layout's view types change.
        final Object[] bindings = mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds);
        this.cbLike = (ink.itwo.common.widget.ExtendCheckBox) bindings[1];
        // Views that mapBindings found by tag have that tag cleared so it does not linger on the
        // view; views found only by id are left untouched.
        this.cbLike.setTag(null);
        this.center = (android.view.View) bindings[32];
        this.danmaku = (master.flame.danmaku.ui.widget.DanmakuView) bindings[42];
        this.frameLayoutViewPager = (android.widget.FrameLayout) bindings[33];
        this.indicatorView = (ink.itwo.common.widget.vp.IndicatorView) bindings[34];
        this.ivBack = (android.widget.ImageView) bindings[36];
        this.ivDanmuSwitch = (android.widget.ImageView) bindings[43];
        this.ivGoodsCar = (android.widget.ImageView) bindings[48];
        this.ivHome = (android.widget.ImageView) bindings[39];
        this.ivMessage = (android.widget.ImageView) bindings[40];
        this.ivRedPick = (android.widget.ImageView) bindings[44];
        this.ivRedPickDisable = (android.widget.ImageView) bindings[45];
        this.ivScan = (android.widget.ImageView) bindings[38];
        this.layoutBuy = (android.widget.LinearLayout) bindings[50];
        this.layoutSearch = (android.widget.LinearLayout) bindings[41];
        this.layoutSeckill = (android.widget.LinearLayout) bindings[13];
        this.layoutSeckill.setTag(null);
        this.layoutTitle = (android.widget.RelativeLayout) bindings[37];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView29 = (android.widget.RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        // Unlike the other tagged views, mboundView6 and mboundView7 keep the fixed tags "1" and
        // "2". Both get the same explain listener below, so the tag is the only per-view
        // difference the handler receives.
        this.mboundView6.setTag("1");
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag("2");
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.overseas = (android.widget.TextView) bindings[12];
        this.overseas.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[49];
        this.skillView = (com.sellelix.widget.CountDownView) bindings[14];
        this.skillView.setTag(null);
        this.spotlight = (com.sellelix.widget.SpotlightView) bindings[35];
        this.tvGoodsHotPrice = (android.widget.TextView) bindings[30];
        this.tvGoodsHotPrice.setTag(null);
        this.tvGoodsHotText = (android.widget.TextView) bindings[58];
        this.tvGoodsHotUnit = (android.widget.TextView) bindings[59];
        this.tvGoodsLikeCount = (android.widget.TextView) bindings[2];
        this.tvGoodsLikeCount.setTag(null);
        this.tvGoodsSkillPrice = (android.widget.TextView) bindings[25];
        this.tvGoodsSkillPrice.setTag(null);
        this.tvGoodsSkillText = (android.widget.TextView) bindings[53];
        this.tvGoodsSkillUnit = (android.widget.TextView) bindings[54];
        this.tvLoseTen = (android.widget.TextView) bindings[11];
        this.tvLoseTen.setTag(null);
        this.tvPointsAdd = (android.widget.TextView) bindings[57];
        this.tvPointsCount = (android.widget.TextView) bindings[28];
        this.tvPointsCount.setTag(null);
        this.tvPointsPrice = (android.widget.TextView) bindings[27];
        this.tvPointsPrice.setTag(null);
        this.tvPointsText = (android.widget.TextView) bindings[55];
        this.tvPointsUnit = (android.widget.TextView) bindings[56];
        this.tvTitle = (android.widget.TextView) bindings[60];
        this.videoProgressView = (com.sellelix.widget.VideoProgressView) bindings[47];
        this.viewToBuy = (android.view.View) bindings[52];
        this.viewToDetail = (android.view.View) bindings[51];
        this.widgetDisView = (com.sellelix.widget.DiskView) bindings[46];
        // Associates this binding with the root view, so the binding can later be found from the
        // view.
        setRootTag(root);
        // Schedules the first bind, so the views are filled once a model is set or the frame runs,
        // even if setVm is never called.
        invalidateAll();
    }

    /**
     * Marks every expression for recomputation. All five masks tested in executeBindings (0x1f,
     * 0x11, 0x15, 0x19, 0x13) contain 0x10, so this one bit reruns every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough: any bits pending before are covered,
                // because 0x10 alone reruns all the work they would trigger.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings; reads under the same lock
     * that the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 58, the same id setVm notifies; any other id leaves the binding
     * unchanged and returns false so the caller knows the variable does not belong here. A value
     * of the wrong type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setVm((com.sellelix.controller.main.vm.GoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model in slot 0 before storing it, so notifications from it reach
     * onChangeVm. Then it marks bit 0x1, which drives the 0x11, 0x15, 0x19 and 0x13 blocks, and
     * requests a rebind. Passing null clears the registration, and the next bind writes default
     * values.
     */
    public void setVm(@Nullable com.sellelix.controller.main.vm.GoodsViewModel Vm) {
        // Replaces any earlier model's registration, so changes from a model that was swapped out
        // no longer mark this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 58 changed.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public com.sellelix.controller.main.vm.GoodsViewModel getVm() {
        return mVm;
    }

    /**
     * Dispatches by registration slot: slot 0 is the model registered in setVm, slot 1 is the
     * cartCount registered during executeBindings. A true return tells the base class a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.sellelix.controller.main.vm.GoodsViewModel) object, fieldId);
            case 1 :
                return onChangeVmCartCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model field id into a dirty bit. Field 0 sets 0x1, the same bit as setVm; 6 sets
     * 0x4, which reruns the goods block; 8 sets 0x2, the cart block; 42 sets 0x8, the points price
     * block. Any other id returns false and leaves the views unchanged.
     */
    private boolean onChangeVm(com.sellelix.controller.main.vm.GoodsViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // Bit 0x4 is tested only inside masks 0x15 and 0x1f, so this change recomputes the
            // goods-derived text and visibility but not the click listeners.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // Sets the cart bit, so the cart block runs and calls updateRegistration again,
            // picking up a cartCount object that was replaced on the model.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 42) {
            // Bit 0x8 only reaches the 0x19 block, so this change rereads getPointsPrice and
            // nothing else.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Responds only to field id 0 of the ObservableInt, marking the cart bit; e.g. a count change
     * alone leaves mask 0x2, so only mboundView5's text and visibility are rewritten.
     */
    private boolean onChangeVmCartCount(android.databinding.ObservableInt VmCartCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first computes every value into locals, guarded by the dirty bits,
     * then writes the views in the same groups. A value that gets no update this pass stays at its
     * Java default, and it is not written because its write block is gated by the same mask.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means changes that arrive while this method
        // runs set new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so the whole pass uses one model even if setVm runs
        // concurrently.
        com.sellelix.controller.main.vm.GoodsViewModel vm = mVm;
        android.view.View.OnClickListener vmShareClick = null;
        android.view.View.OnClickListener vmLoseTenClick = null;
        android.view.View.OnClickListener vmToLuckClick = null;
        OnClickListenerImpl vmToCarClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmOnExplainItemClickAndroidViewViewOnClickListener = null;
        int vmFromType = 0;
        boolean vmFromTypeZero = false;
        boolean vmFromTypeOne = false;
        boolean vmFromTypeTwo = false;
        boolean vmFromTypeThree = false;
        boolean vmFromTypeFour = false;
        boolean vmFromTypeFive = false;
        boolean vmFromTypeTwoOrFive = false;
        boolean vmFromTypeZeroOrThree = false;
        boolean vmFromTypeZeroOrThreeOrFour = false;
        boolean vmBeanIsGoodNot = false;
        boolean vmBeanGoodsPriceTypeOne = false;
        boolean vmBeanGoodsPriceTypeOneAndFromTypeZero = false;
        boolean userCacheIsLogin = false;
        boolean cbLikeChecked = false;
        java.lang.String stringFormatGoodsGroupHint = null;
        java.lang.String vmBeanSalesHotOrNew = null;
        java.lang.String stringValueOfVmBeanPrice = null;
        java.lang.String stringValueOfVmBeanMarketPrice = null;
        java.lang.String stringValueOfVmBeanGoodNum = null;
        java.lang.String vmBeanScoreNumPoints = null;
        java.lang.String vmBeanCommissionRateStr2 = null;
        java.lang.String vmBeanTagTagName = null;
        java.lang.String mboundView9BuyText = null;
        java.lang.String vmPointsPrice = null;
        java.lang.String stringValueOfVmCartCountGet = null;
        long vmBeanEndTimeMillis = 0L;
        int mboundView10Visibility = 0;
        int overseasVisibility = 0;
        int mboundView22Visibility = 0;
        int mboundView29Visibility = 0;
        int mboundView26Visibility = 0;
        int mboundView15Visibility = 0;
        int layoutSeckillVisibility = 0;
        int mboundView24Visibility = 0;
        int mboundView16Visibility = 0;
        int mboundView5Visibility = 0;

        // Any of the five low bits set means some expression must be recomputed; with none set,
        // only the later blocks run, and their masks also need these bits.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Listeners are reread only when the whole model changed (0x1) or everything is
            // invalid (0x10); field-level changes do not replace them.
            if ((dirtyFlags & 0x11L) != 0) {

                    // With a null model all five listeners stay null, and the write block below
                    // clears the click listeners on their views.
                    if (vm != null) {
                        // read vm.shareClick
                        vmShareClick = vm.shareClick;
                        // read vm.loseTenClick
                        vmLoseTenClick = vm.loseTenClick;
                        // read vm::toCarClick
                        vmToCarClickAndroidViewViewOnClickListener = (((mVmToCarClickAndroidViewViewOnClickListener == null) ? (mVmToCarClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mVmToCarClickAndroidViewViewOnClickListener)).setValue(vm));
                        // read vm.toLuckClick
                        vmToLuckClick = vm.toLuckClick;
                        // read vm::onExplainItemClick
                        vmOnExplainItemClickAndroidViewViewOnClickListener = (((mVmOnExplainItemClickAndroidViewViewOnClickListener == null) ? (mVmOnExplainItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : (mVmOnExplainItemClickAndroidViewViewOnClickListener)).setValue(vm));
                    }
            }
            // Runs on a new model, on field 6 (bit 0x4), or on invalidateAll. Because 0x11 is
            // contained in 0x15, every pass that runs a 0x11 block also computes vmFromTypeZero
            // and the fromType comparisons here first.
            if ((dirtyFlags & 0x15L) != 0) {
                // Primitive locals default to zero, so a null model or null bean still yields
                // values: sales 0 gives the second label, each price becomes "0.0", the deadline
                // becomes 0 and fromType 0 counts as type zero.
                com.sellelix.bean.Goods vmBean = null;
                com.sellelix.bean.ServiceTagsBean vmBeanTag = null;
                int vmBeanSales = 0;
                int vmBeanIsOverseas = 0;
                int vmBeanGoodsPriceType = 0;
                double vmBeanMarketPrice = 0.0;
                int vmBeanGoodNum = 0;
                long vmBeanEndTime = 0L;
                double vmBeanPrice = 0.0;
                boolean vmBeanIsGood = false;
                int vmBeanPersonNum = 0;
                int vmBeanScoreNum = 0;
                int vmBeanCount = 0;
                int vmBeanIsLuckDraw = 0;

                    // With vm null, fromType stays 0 and vmFromTypeZero becomes true, so views
                    // gated on type zero can still appear while no model is set.
                    if (vm != null) {
                        // read vm.bean
                        vmBean = vm.bean;
                        // read vm.fromType
                        vmFromType = vm.fromType;
                    }

                    // Every getter is read in one place so the later expressions work on a single
                    // snapshot of the bean.
                    if (vmBean != null) {
                        vmBeanSales = vmBean.getSales();
                        vmBeanIsOverseas = vmBean.getIs_overseas();
                        vmBeanGoodsPriceType = vmBean.getGoodsPriceType();
                        vmBeanMarketPrice = vmBean.getMarket_price();
                        vmBeanGoodNum = vmBean.getGood_num();
                        vmBeanCommissionRateStr2 = vmBean.getCommissionRateStr2();
                        vmBeanEndTime = vmBean.getEnd_time();
                        vmBeanPrice = vmBean.getPrice();
                        vmBeanTag = vmBean.getTag();
                        vmBeanIsGood = vmBean.isIs_good();
                        vmBeanPersonNum = vmBean.getPerson_num();
                        vmBeanScoreNum = vmBean.getScore_num();
                        vmBeanCount = vmBean.getCount();
                        vmBeanIsLuckDraw = vmBean.getIs_luck_draw();
                    }


                // read vm.fromType == 0
                vmFromTypeZero = (vmFromType) == (0);
            // The higher bits set from here on record which side of a condition was taken. Later
            // blocks test only 0x40000, 0x2000000 and 0x200000, to skip evaluating operands that a
            // condition does not need.
            if((dirtyFlags & 0x11L) != 0) {
                if(vmFromTypeZero) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // Each flag is computed in full even when the bean is null, so every derived
                // string and visibility always has a value to write.
                boolean vmBeanSalesPositive = (vmBeanSales) > (0);
                boolean vmBeanIsOverseasOne = (vmBeanIsOverseas) == (1);
                vmBeanGoodsPriceTypeOne = (vmBeanGoodsPriceType) == (1);
                boolean vmBeanGoodsPriceTypeThree = (vmBeanGoodsPriceType) == (3);
                // String.valueOf on a double keeps the decimal form, e.g. a market price of 59
                // becomes "59.0" and 19.9 becomes "19.9".
                stringValueOfVmBeanMarketPrice = java.lang.String.valueOf(vmBeanMarketPrice);
                stringValueOfVmBeanGoodNum = java.lang.String.valueOf(vmBeanGoodNum);
                // end_time is in seconds, the countdown expects milliseconds
                vmBeanEndTimeMillis = (vmBeanEndTime) * (1000L);
                stringValueOfVmBeanPrice = java.lang.String.valueOf(vmBeanPrice);
                vmBeanIsGoodNot = !vmBeanIsGood;
                // The points text is this count followed by a fixed suffix, e.g. a score of 120
                // becomes "120" plus the suffix.
                java.lang.String stringValueOfVmBeanScoreNum = java.lang.String.valueOf(vmBeanScoreNum);
                // read String.format(@string/goods_group_hint, vm.bean.person_num, vm.bean.count)
                stringFormatGoodsGroupHint = java.lang.String.format(mboundView15.getResources().getString(R.string.goods_group_hint), vmBeanPersonNum, vmBeanCount);
                // A draw flag of 1 shows the mboundView10 block; any other value, including the
                // default 0, hides it with GONE.
                boolean vmBeanIsLuckDrawOne = (vmBeanIsLuckDraw) == (1);
            // These branch bits are ORed into the local copy only, never into mDirtyFlags, so they
            // last just for this pass.
            if((dirtyFlags & 0x15L) != 0) {
                if(vmBeanSalesPositive) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(vmBeanIsOverseasOne) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(vmBeanGoodsPriceTypeOne) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                // Bit 0x40000 marks the not-good side; it is the bit tested later before
                // UserCache.isLogin is called.
                if(vmBeanIsGoodNot) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(vmBeanIsLuckDrawOne) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }


                // A null tag leaves the tag text null, so mboundView31 is written with null.
                if (vmBeanTag != null) {
                    // read vm.bean.tag.tag_name
                    vmBeanTagTagName = vmBeanTag.getTag_name();
                }
                // read vm.bean.sales > 0 ? "热销" : "新品"
                vmBeanSalesHotOrNew = ((vmBeanSalesPositive) ? ("热销") : ("新品"));
                // INVISIBLE rather than GONE keeps the overseas label's space in the layout when
                // it is hidden.
                overseasVisibility = ((vmBeanIsOverseasOne) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // Non-short-circuit & on two booleans; e.g. price type 3 with fromType 0 shows
                // mboundView22, and price type 3 with fromType 1 hides it.
                boolean vmBeanGoodsPriceTypeThreeAndFromTypeZero = (vmBeanGoodsPriceTypeThree) & (vmFromTypeZero);
                vmBeanScoreNumPoints = (stringValueOfVmBeanScoreNum) + ("积分");
                // Visibility values here are the View constants VISIBLE, INVISIBLE and GONE, used
                // as ints by setVisibility.
                mboundView10Visibility = ((vmBeanIsLuckDrawOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x15L) != 0) {
                if(vmBeanGoodsPriceTypeThreeAndFromTypeZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // mboundView22 also shows the commission text read from the bean, written to
                // mboundView23 below.
                mboundView22Visibility = ((vmBeanGoodsPriceTypeThreeAndFromTypeZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The remaining fromType comparisons need only the model, so they are skipped when
                // just the goods field (0x4) changed; their write block is gated by 0x11 as well.
                if ((dirtyFlags & 0x11L) != 0) {

                        // read vm.fromType == 1
                        vmFromTypeOne = (vmFromType) == (1);
                        // read vm.fromType == 5
                        vmFromTypeFive = (vmFromType) == (5);
                        // read vm.fromType == 2
                        vmFromTypeTwo = (vmFromType) == (2);
                    if((dirtyFlags & 0x11L) != 0) {
                        if(vmFromTypeOne) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x11L) != 0) {
                        if(vmFromTypeFive) {
                                dirtyFlags |= 0x400L | 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x200L | 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x11L) != 0) {
                        if(vmFromTypeTwo) {
                                dirtyFlags |= 0x10000L | 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L | 0x20000000L;
                        }
                    }
                        // Each fromType value selects its own set of sections. For example, type 1
                        // shows only mboundView26 of these, type 5 shows layoutSeckill and,
                        // through the same value, mboundView20, and type 2 shows mboundView15 and
                        // mboundView18.
                        mboundView26Visibility = ((vmFromTypeOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        layoutSeckillVisibility = ((vmFromTypeFive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.fromType == 2 ? @string/group_now : @string/buy_now
                        mboundView9BuyText = ((vmFromTypeTwo) ? (mboundView9.getResources().getString(R.string.group_now)) : (mboundView9.getResources().getString(R.string.buy_now)));
                        mboundView15Visibility = ((vmFromTypeTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The points price is reread on a new model, on field 42 (0x8) or on invalidateAll; a
            // null model leaves it null.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.getPointsPrice()
                        vmPointsPrice = vm.getPointsPrice();
                    }
            }
            // The cart block runs for a new model, for the cart bit set by field 8 or by the count
            // itself, and for invalidateAll.
            if ((dirtyFlags & 0x13L) != 0) {
                android.databinding.ObservableInt vmCartCount = null;
                int vmCartCountGet = 0;

                    if (vm != null) {
                        // read vm.cartCount
                        vmCartCount = vm.cartCount;
                    }
                    // Registering in slot 1 here, even with null, ties the listener to whichever
                    // cartCount the model currently holds; a null model or null field removes the
                    // earlier registration.
                    updateRegistration(1, vmCartCount);


                    // A null cartCount reads as 0, so the badge is hidden.
                    if (vmCartCount != null) {
                        // read vm.cartCount.get()
                        vmCartCountGet = vmCartCount.get();
                    }


                    // The badge shows the raw count, e.g. 3 becomes "3".
                    stringValueOfVmCartCountGet = java.lang.String.valueOf(vmCartCountGet);
                    boolean vmCartCountGetZero = (vmCartCountGet) == (0);
                if((dirtyFlags & 0x13L) != 0) {
                    if(vmCartCountGetZero) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // A count of 0 makes the badge INVISIBLE, keeping its space; any other value,
                    // including a negative one, shows it.
                    mboundView5Visibility = ((vmCartCountGetZero) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

                // Evaluates as fromType 5 or fromType 2; both flags were computed above because
                // 0x11 implies the 0x15 and 0x11 sub-blocks ran.
                vmFromTypeTwoOrFive = ((vmFromTypeFive) ? (true) : (vmFromTypeTwo));
            if((dirtyFlags & 0x11L) != 0) {
                if(vmFromTypeTwoOrFive) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // e.g. fromType 2 and fromType 5 both show mboundView24, while fromType 0 hides
                // it.
                mboundView24Visibility = ((vmFromTypeTwoOrFive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // UserCache.isLogin is called only when the bean is not marked good; otherwise its result
        // is not needed and userCacheIsLogin stays false.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read UserCache.isLogin()
                userCacheIsLogin = com.sellelix.util.UserCache.isLogin();
        }
        // fromType == 3 is compared only when fromType is not 0, since the or-expression below
        // already yields true for 0.
        if ((dirtyFlags & 0x2000000L) != 0) {

                // read vm.fromType == 3
                vmFromTypeThree = (vmFromType) == (3);
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

                // Reads vmFromTypeZero, computed in the same 0x15 pass, so price type 1 with
                // fromType 0 shows mboundView29, and any other combination hides it.
                vmBeanGoodsPriceTypeOneAndFromTypeZero = ((vmBeanGoodsPriceTypeOne) ? (vmFromTypeZero) : (false));
            if((dirtyFlags & 0x15L) != 0) {
                if(vmBeanGoodsPriceTypeOneAndFromTypeZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // The like box's checked state is true only when the bean is not good and the user
                // is logged in; a good bean always yields false, and a null bean counts as not
                // good.
                mboundView29Visibility = ((vmBeanGoodsPriceTypeOneAndFromTypeZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read !vm.bean.is_good ? UserCache.isLogin() : false
                cbLikeChecked = ((vmBeanIsGoodNot) ? (userCacheIsLogin) : (false));
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // When the result is false, bit 0x200000 is set and fromType == 4 is then
                // compared; when it is true that comparison is skipped and vmFromTypeFour stays
                // false.
                vmFromTypeZeroOrThree = ((vmFromTypeZero) ? (true) : (vmFromTypeThree));
            if((dirtyFlags & 0x11L) != 0) {
                if(vmFromTypeZeroOrThree) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200000L) != 0) {

                // read vm.fromType == 4
                vmFromTypeFour = (vmFromType) == (4);
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

                // Yields true for fromType 0, 3 or 4. For example, type 3 sets bit 0x2000000,
                // makes vmFromTypeThree true, skips the type-4 test and shows mboundView16; type 5
                // reaches every test, gets false, and hides it.
                vmFromTypeZeroOrThreeOrFour = ((vmFromTypeZeroOrThree) ? (true) : (vmFromTypeFour));
            if((dirtyFlags & 0x11L) != 0) {
                if(vmFromTypeZeroOrThreeOrFour) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                mboundView16Visibility = ((vmFromTypeZeroOrThreeOrFour) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbLike, cbLikeChecked);
            // Goods-derived writes happen under the same 0x15 mask as their computation, so a
            // cart-only pass never overwrites these views with default locals.
            this.mboundView10.setVisibility(mboundView10Visibility);
            // The group hint is the goods_group_hint resource formatted with person_num and count,
            // in that order.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, stringFormatGoodsGroupHint);
            // The three price views each get the same price string, and their containers'
            // visibility is set by fromType in the 0x11 block.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, stringValueOfVmBeanPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, stringValueOfVmBeanPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, stringValueOfVmBeanPrice);
            this.mboundView22.setVisibility(mboundView22Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, vmBeanCommissionRateStr2);
            this.mboundView29.setVisibility(mboundView29Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, vmBeanTagTagName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmBeanSalesHotOrNew);
            this.overseas.setVisibility(overseasVisibility);
            // Passes the deadline in milliseconds; with no bean the deadline is 0.
            com.sellelix.mvvm.adapter.view.ViewAdapter.setDeadline(this.skillView, vmBeanEndTimeMillis);
            // The hot and skill price views both show the market price, not the selling price.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsHotPrice, stringValueOfVmBeanMarketPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsLikeCount, stringValueOfVmBeanGoodNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsSkillPrice, stringValueOfVmBeanMarketPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointsCount, vmBeanScoreNumPoints);
        }
        // Listener and fromType-driven visibility writes depend only on the model, so a change to
        // one model field never rebinds them.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            this.layoutSeckill.setVisibility(layoutSeckillVisibility);
            this.mboundView10.setOnClickListener(vmToLuckClick);
            this.mboundView15.setVisibility(mboundView15Visibility);
            this.mboundView16.setVisibility(mboundView16Visibility);
            // mboundView18 reuses the fromType-2 visibility of mboundView15, so the two always
            // show and hide together.
            this.mboundView18.setVisibility(mboundView15Visibility);
            // mboundView20 reuses layoutSeckill's fromType-5 visibility.
            this.mboundView20.setVisibility(layoutSeckillVisibility);
            this.mboundView24.setVisibility(mboundView24Visibility);
            this.mboundView26.setVisibility(mboundView26Visibility);
            this.mboundView3.setOnClickListener(vmShareClick);
            this.mboundView4.setOnClickListener(vmToCarClickAndroidViewViewOnClickListener);
            // Both explain views share one listener instance; the handler tells them apart only by
            // the view it receives, whose tag is "1" or "2".
            this.mboundView6.setOnClickListener(vmOnExplainItemClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(vmOnExplainItemClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9BuyText);
            this.tvLoseTen.setOnClickListener(vmLoseTenClick);
        }
        // Written only when the cart bits are dirty; field and goods changes leave the badge
        // alone.
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfVmCartCountGet);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        // Only the points price depends on bit 0x8, so field 42 leads to just this one text write.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointsPrice, vmPointsPrice);
        }
    }

    /**
     * Inflates with the default binding component set on DataBindingUtil.
     */
    @NonNull
    public static FmChildGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and returns the binding for its root; with attachToRoot
     * false the root parent is used only for layout parameters.
     */
    @NonNull
    public static FmChildGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FmChildGoodsBinding>inflate(inflater, R.layout.fm_child_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmChildGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then calls bind, so the tag check runs on the new root.
     */
    @NonNull
    public static FmChildGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_child_goods, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view with the default binding component.
     */
    @NonNull
    public static FmChildGoodsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag check guards against binding a view from a different layout or a different layout
     * variant.
     */
    @NonNull
    public static FmChildGoodsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws a RuntimeException naming the tag that was found,
        // instead of failing later on a cast.
        if (!"layout/fm_child_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmChildGoodsBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose toCarClick method receives clicks; one instance is reused, and
         * setValue replaces the model it points to.
         */
        private com.sellelix.controller.main.vm.GoodsViewModel value;
        /**
         * Returns null when the model is null, so the view gets a null listener instead of one
         * with no model to call.
         */
        public OnClickListenerImpl setValue(com.sellelix.controller.main.vm.GoodsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.toCarClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to onExplainItemClick; the one
     * instance serves both explain views.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.sellelix.controller.main.vm.GoodsViewModel value;
        /**
         * A null model gives back null, which clears the click listener on both explain views in
         * executeBindings.
         */
        public OnClickListenerImpl1 setValue(com.sellelix.controller.main.vm.GoodsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onExplainItemClick(arg0);
        }
    }
}
