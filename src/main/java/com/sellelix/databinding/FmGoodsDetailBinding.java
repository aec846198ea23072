/*
 * Binds a goods-detail screen's views to a GoodsDetailViewModel and keeps them current as the
 * model and its observable fields change. setVm stores the model and registers for its change
 * events. Those events, and the observables isGroupMoreEnable, webUrl and skuVisible, set bits in
 * mDirtyFlags through onFieldChange. A later rebind then runs executeBindings, which takes those
 * bits and redoes only the reads and view writes whose masks intersect them. The static inflate
 * and bind factories build the instance from the fm_goods_detail layout.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.Goods;
import com.sellelix.bean.QuestionBean;
import com.sellelix.bean.ServiceTagsBean;
import com.sellelix.bean.SkuBean;
import com.sellelix.controller.goods.GoodsDetailViewModel;
import com.sellelix.mvvm.adapter.image.ViewAdapter;
import com.sellelix.util.StringUtil;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.sku.entity.Sku;
import ink.itwo.sku.listener.OnSkuViewListener;

import java.util.List;

/**
 * All shared state is mDirtyFlags and mVm; every read or write of mDirtyFlags happens inside
 * synchronized(this), so bits set while a binding pass runs are kept for the next pass instead of
 * being lost.
 */
public class FmGoodsDetailBinding extends ViewDataBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 35 to 46; these views carry
        // no binding expression and are only looked up so they can be exposed or held as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_preview, 35);
        sViewsWithIds.put(R.id.scroll_view, 36);
        sViewsWithIds.put(R.id.tv_sign, 37);
        sViewsWithIds.put(R.id.tv_sign_1, 38);
        sViewsWithIds.put(R.id.group_nest_view, 39);
        sViewsWithIds.put(R.id.sku_line, 40);
        sViewsWithIds.put(R.id.tv_sku_hint, 41);
        sViewsWithIds.put(R.id.tv_purchases_hint, 42);
        sViewsWithIds.put(R.id.layout_comment, 43);
        sViewsWithIds.put(R.id.recycler_view_comment_tag, 44);
        sViewsWithIds.put(R.id.recycler_view_comment, 45);
        sViewsWithIds.put(R.id.tv_store_qualification, 46);
    }
    /**
     * Public final view fields are handed to whoever owns the screen for direct use; the private
     * mboundView fields are touched only by executeBindings.
     */
    @NonNull
    public final com.sellelix.widget.CountView countView;
    @NonNull
    public final ink.itwo.common.widget.scroll.NestedListView groupNestView;
    @NonNull
    public final android.widget.LinearLayout layoutComment;
    /**
     * Each mboundViewN is named after its slot index N in the array returned by mapBindings, so
     * mboundView1 is bindings[1].
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    @NonNull
    private final com.sellelix.widget.GoodsTagView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewComment;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewCommentTag;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewPreview;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.view.View skuLine;
    @NonNull
    public final ink.itwo.sku.view.SkuView skuView;
    @NonNull
    public final android.widget.FrameLayout touchOutside;
    @NonNull
    public final android.widget.TextView tvAddCart;
    @NonNull
    public final android.widget.TextView tvCostPrice;
    @NonNull
    public final android.widget.TextView tvGroupSolo;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvPurchasesHint;
    @NonNull
    public final android.widget.TextView tvSign;
    @NonNull
    public final android.widget.TextView tvSign1;
    @NonNull
    public final android.widget.TextView tvSkuHint;
    @NonNull
    public final android.widget.TextView tvStoreQualification;
    @NonNull
    public final android.widget.TextView tvToGroup;
    @NonNull
    public final ink.itwo.common.widget.scroll.NestedWebView webView;
    /**
     * Current model; may be null, in which case every value read from it falls back to 0, false or
     * null during binding.
     */
    @Nullable
    private GoodsDetailViewModel mVm;
    /**
     * Single listener instance kept across passes and re-pointed at the current model, so a rebind
     * does not allocate a new listener each time.
     */
    private OnClickListenerImpl mVmGroupListClickAndroidViewViewOnClickListener;
    /**
     * Each bit marks one input as changed: 0x1 the model itself, 0x2 isGroupMoreEnable, 0x4
     * webUrl, 0x8 skuVisible, 0x10 to 0x1000 single model properties, 0x2000 a full invalidate;
     * starting at -1 keeps every bit set until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public FmGoodsDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 tells the base class to reserve four observable slots, matching local field ids 0
        // to 3 handled in onFieldChange.
        super(bindingComponent, root, 4);
        // 47 is the number of slots to fill, one per tagged or id-mapped view; the index of each
        // view in the array is fixed by the layout, as the casts below show.
        final Object[] bindings = mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds);
        this.countView = (com.sellelix.widget.CountView) bindings[17];
        // Clearing the tag left on a bound view by the layout lets the view's tag be used freely
        // afterwards; views found only through sViewsWithIds, such as groupNestView, have no such
        // tag and are not cleared.
        this.countView.setTag(null);
        this.groupNestView = (ink.itwo.common.widget.scroll.NestedListView) bindings[39];
        this.layoutComment = (android.widget.LinearLayout) bindings[43];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView4 = (com.sellelix.widget.GoodsTagView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerViewComment = (android.support.v7.widget.RecyclerView) bindings[45];
        this.recyclerViewCommentTag = (android.support.v7.widget.RecyclerView) bindings[44];
        this.recyclerViewPreview = (android.support.v7.widget.RecyclerView) bindings[35];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[36];
        this.skuLine = (android.view.View) bindings[40];
        this.skuView = (ink.itwo.sku.view.SkuView) bindings[15];
        this.skuView.setTag(null);
        // Slot 0 is the layout root, exposed as touchOutside.
        this.touchOutside = (android.widget.FrameLayout) bindings[0];
        this.touchOutside.setTag(null);
        this.tvAddCart = (android.widget.TextView) bindings[30];
        this.tvAddCart.setTag(null);
        this.tvCostPrice = (android.widget.TextView) bindings[3];
        this.tvCostPrice.setTag(null);
        this.tvGroupSolo = (android.widget.TextView) bindings[33];
        this.tvGroupSolo.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[2];
        this.tvPrice.setTag(null);
        this.tvPurchasesHint = (android.widget.TextView) bindings[42];
        this.tvSign = (android.widget.TextView) bindings[37];
        this.tvSign1 = (android.widget.TextView) bindings[38];
        this.tvSkuHint = (android.widget.TextView) bindings[41];
        this.tvStoreQualification = (android.widget.TextView) bindings[46];
        this.tvToGroup = (android.widget.TextView) bindings[34];
        this.tvToGroup.setTag(null);
        this.webView = (ink.itwo.common.widget.scroll.NestedWebView) bindings[28];
        this.webView.setTag(null);
        // Marks the root view so the binding can later be found again from it.
        setRootTag(root);
        // Forces a complete first pass so every view is filled even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: replaces the initial -1 with just the full-invalidate
                // bit, which every mask tested in executeBindings includes, so all blocks run.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings rather than running it now, so several changes made in a row
        // are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the only variable id this binding accepts; any other id returns false so a caller
        // can tell the variable was not applied.
        if (58 == variableId) {
            setVm((GoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable GoodsDetailViewModel Vm) {
        // Listens on the new model in slot 0 and drops the listener on the previous one, so only
        // the current model's property changes reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model, or a null one,
            // refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Forwards the change to anyone observing this binding, using the same id 58 that
        // setVariable checks.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public GoodsDetailViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 the model, 1 isGroupMoreEnable,
        // 2 webUrl, 3 skuVisible; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((GoodsDetailViewModel) object, fieldId);
            case 1 :
                return onChangeVmIsGroupMoreEnable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmWebUrl((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmSkuVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(GoodsDetailViewModel Vm, int fieldId) {
        // fieldId 0 means the whole model reported a change, which is treated like setting a new
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // Model property 25 sets 0x2, the same bit the isGroupMoreEnable observable sets, so
            // both replacing the observable and changing its value lead to the group-more block.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 51) {
            // Model property 51 shares bit 0x8 with the skuVisible observable, for the same
            // reason.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // A property id not listed leaves the flags alone and returns false, so no rebind is
        // requested for it.
        return false;
    }
    private boolean onChangeVmIsGroupMoreEnable(ObservableBoolean VmIsGroupMoreEnable, int fieldId) {
        // For an ObservableBoolean, field id 0 is its value change; 0x2 reruns only the group-more
        // visibility block and its view write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWebUrl(ObservableField<String> VmWebUrl, int fieldId) {
        // A new webUrl value sets 0x4, which reloads only the web view through mask 0x2005.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSkuVisible(ObservableBoolean VmSkuVisible, int fieldId) {
        // A new skuVisible value sets 0x8, which updates only the panel visibility through mask
        // 0x2009.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step; changes arriving while this pass
        // runs set fresh bits and trigger another pass rather than being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsDetailViewModel vm = mVm;
        int vmMinBuy = 0;
        int vmMaxBuy = 0;
        int vmGoodsSkuVisibility = 0;
        int vmGoodsLimitVisibility = 0;
        int vmFromTypeCommitVisibility = 0;
        int vmFromTypeGroupVisibility = 0;
        int vmSkuVisibleVisibility = 0;
        int vmQuestionBeansVisibility = 0;
        int vmQuestionBeansEmptyVisibility = 0;
        int vmGroupMoreVisibility = 0;
        boolean vmQuestionBeansNotNull = false;
        List<QuestionBean> vmQuestionBeans = null;
        List<ServiceTagsBean> vmGoodsServiceTagsList = null;
        String vmGoodsLimitText = null;
        String vmGoodsName = null;
        String vmGoodsCommentCountText = null;
        String vmGoodsGroupSoloText = null;
        String vmGoodsPostMoneyStr = null;
        String vmGoodsSalesSign = null;
        String vmGoodsGroupCreateText = null;
        String vmGoodsServiceTags = null;
        String vmCoverURL = null;
        View.OnClickListener vmSkuOpenClick = null;
        View.OnClickListener vmSkuCloseClick = null;
        View.OnClickListener vmQuestionClick = null;
        View.OnClickListener vmOrderCommitClick = null;
        View.OnClickListener vmAddCartClick = null;
        View.OnClickListener vmGroupSoloClick = null;
        View.OnClickListener vmGroupClick = null;
        OnClickListenerImpl vmGroupListClickAndroidViewViewOnClickListener = null;
        String vmStockText = null;
        String vmQuestionBeans0Content = null;
        String vmQuestionBeans0AnswerText = null;
        String vmQuestionBeans1Content = null;
        String vmQuestionBeans1AnswerText = null;
        List<Sku> vmSkuList = null;
        OnSkuViewListener vmOnSkuViewListener = null;
        String vmCostPriceJointRMB = null;
        String vmPriceAndPoints = null;
        String vmWebUrlGet = null;

        // 0x3fff covers bits 0x1 through 0x2000, all the inputs, so this outer test only skips the
        // work when nothing relevant changed.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x2081 is model, bean property (0x80) or full invalidate; every value derived from
            // vm.bean is computed here.
            if ((dirtyFlags & 0x2081L) != 0) {

                Goods vmBean = null;
                if (vm != null) {
                    // read vm.bean
                    vmBean = vm.bean;
                }
                double vmGoodsMarketPrice = 0;
                double vmGoodsPrice = 0;
                int vmGoodsMaxBuy = 0;
                int vmGoodsEvaluates = 0;
                int vmGoodsSales = 0;
                List<SkuBean> vmGoodsSku = null;

                // With a null bean every number stays 0 and every string and list stays null, so
                // the views show zeros and empty texts instead of failing.
                if (vmBean != null) {
                    vmGoodsSales = vmBean.getSales();
                    vmGoodsPostMoneyStr = vmBean.getPostMoneyStr();
                    vmGoodsMarketPrice = vmBean.getMarket_price();
                    vmGoodsSku = vmBean.getSku();
                    vmGoodsEvaluates = vmBean.getEvaluates();
                    vmGoodsName = vmBean.getGoods_name();
                    vmGoodsPrice = vmBean.getPrice();
                    vmGoodsServiceTags = vmBean.getServiceTags();
                    vmGoodsServiceTagsList = vmBean.getService_tags();
                    vmGoodsMaxBuy = vmBean.getMax_buy();
                }


                    // read vm.bean.getSales() > 0
                    boolean vmGoodsSales0 = vmGoodsSales > 0;
                    // formatRMB is called even when the bean is null, then with a price of 0.
                    String vmGoodsMarketPriceRMB = StringUtil.formatRMB(vmGoodsMarketPrice);
                    // read vm.bean.getSku() == null
                    boolean vmGoodsSkuNull = vmGoodsSku == null;
                    // The count is formatted into a resource string read from the target view's
                    // resources, e.g. an evaluates value of 12 is passed in as Integer 12.
                    vmGoodsCommentCountText = String.format(mboundView27.getResources().getString(R.string.goods_detail_comment_count), Integer.valueOf(vmGoodsEvaluates));
                    String vmGoodsPriceRMB = StringUtil.formatRMB(vmGoodsPrice);
                    // read vm.bean.getMax_buy() == 0
                    boolean vmGoodsMaxBuy0 = vmGoodsMaxBuy == 0;
                    vmGoodsLimitText = String.format(mboundView16.getResources().getString(R.string.goods_detail_limit), Integer.valueOf(vmGoodsMaxBuy));
                // These extra high bits are set only on the local copy for this pass; they record
                // which branch each condition took.
                if((dirtyFlags & 0x2081L) != 0) {
                    if(vmGoodsSales0) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x2081L) != 0) {
                    if(vmGoodsSkuNull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x2081L) != 0) {
                    if(vmGoodsMaxBuy0) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // Sales above zero choose the first label, zero or negative sales choose the
                    // second; e.g. sales 5 gives the first, sales 0 the second.
                    vmGoodsSalesSign = vmGoodsSales0 ? "\u70ed\u9500" : "\u65b0\u54c1";
                    vmGoodsGroupSoloText = String.format(tvGroupSolo.getResources().getString(R.string.goods_group_oneself_price), vmGoodsMarketPriceRMB);
                    // read vm.bean.getSku() == null ? View.GONE : View.VISIBLE
                    vmGoodsSkuVisibility = vmGoodsSkuNull ? View.GONE : View.VISIBLE;
                    vmGoodsGroupCreateText = String.format(tvToGroup.getResources().getString(R.string.goods_group_create_price), vmGoodsPriceRMB);
                    // read vm.bean.getMax_buy() == 0 ? View.INVISIBLE : View.VISIBLE
                    vmGoodsLimitVisibility = vmGoodsMaxBuy0 ? View.INVISIBLE : View.VISIBLE;
            }
            // 0x2001 is model or full invalidate: click listeners and fromType are plain fields,
            // so they are reread only when the whole model is replaced or invalidated.
            if ((dirtyFlags & 0x2001L) != 0) {

                int vmFromType = 0;
                if (vm != null) {
                    // read vm::groupListClick
                    vmGroupListClickAndroidViewViewOnClickListener = (((mVmGroupListClickAndroidViewViewOnClickListener == null) ? (mVmGroupListClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mVmGroupListClickAndroidViewViewOnClickListener)).setValue(vm));
                    vmFromType = vm.fromType;
                    vmAddCartClick = vm.addCartClick;
                    vmOrderCommitClick = vm.orderCommitClick;
                    vmSkuCloseClick = vm.skuCloseClick;
                    vmGroupSoloClick = vm.groupSoloClick;
                    vmSkuOpenClick = vm.skuOpenClick;
                    vmQuestionClick = vm.questionClick;
                    vmGroupClick = vm.groupClick;
                }


                    // read vm.fromType == 2
                    boolean vmFromType2 = vmFromType == 2;
                if((dirtyFlags & 0x2001L) != 0) {
                    if(vmFromType2) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // read vm.fromType == 2 ? View.GONE : View.VISIBLE
                    vmFromTypeCommitVisibility = vmFromType2 ? View.GONE : View.VISIBLE;
                    // read vm.fromType == 2 ? View.VISIBLE : View.GONE
                    vmFromTypeGroupVisibility = vmFromType2 ? View.VISIBLE : View.GONE;
            }
            // Each of these single-property blocks reads only when vm is non-null; otherwise the
            // local default of 0 or null is written to the view.
            if ((dirtyFlags & 0x2401L) != 0 && vm != null) {
                    // read vm.maxBuy
                    vmMaxBuy = vm.maxBuy;
            }
            if ((dirtyFlags & 0x2801L) != 0 && vm != null) {
                    // read vm.minBuy
                    vmMinBuy = vm.minBuy;
            }
            // Bit 0x20 from model property 45 drives this price text.
            if ((dirtyFlags & 0x2021L) != 0 && vm != null) {
                    // read vm.getPriceAndPoints()
                    vmPriceAndPoints = vm.getPriceAndPoints();
            }
            if ((dirtyFlags & 0x2011L) != 0 && vm != null) {
                    // read vm.coverURL
                    vmCoverURL = vm.coverURL;
            }
            // The sku list and its listener are read together because they are always passed
            // together to setSkuList.
            if ((dirtyFlags & 0x2201L) != 0 && vm != null) {
                    // read vm.onSkuViewListener
                    vmOnSkuViewListener = vm.onSkuViewListener;
                    // read vm.getSkuList()
                    vmSkuList = vm.getSkuList();
            }
            // 0x2003 is model, isGroupMoreEnable or full invalidate.
            if ((dirtyFlags & 0x2003L) != 0) {

                ObservableBoolean vmIsGroupMoreEnable = null;
                if (vm != null) {
                    // read vm.isGroupMoreEnable
                    vmIsGroupMoreEnable = vm.isGroupMoreEnable;
                }
                // Re-registers slot 1 on whatever observable the model now holds, including null,
                // so a replaced observable is no longer watched.
                updateRegistration(1, vmIsGroupMoreEnable);

                boolean vmIsGroupMoreEnableGet = false;
                if (vmIsGroupMoreEnable != null) {
                    // read vm.isGroupMoreEnable.get()
                    vmIsGroupMoreEnableGet = vmIsGroupMoreEnable.get();
                }
                if((dirtyFlags & 0x2003L) != 0) {
                    if(vmIsGroupMoreEnableGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // read vm.isGroupMoreEnable.get() ? View.VISIBLE : View.GONE
                    vmGroupMoreVisibility = vmIsGroupMoreEnableGet ? View.VISIBLE : View.GONE;
            }
            // 0x3001 is model, question list (0x1000) or full invalidate.
            if ((dirtyFlags & 0x3001L) != 0) {

                if (vm != null) {
                    // read vm.questionBeans
                    vmQuestionBeans = vm.questionBeans;
                }


                    // read vm.questionBeans != null
                    vmQuestionBeansNotNull = vmQuestionBeans != null;
                    // read CollectionUtil.isEmpty(vm.questionBeans)
                    boolean vmQuestionBeansEmpty = CollectionUtil.isEmpty(vmQuestionBeans);
                if((dirtyFlags & 0x3001L) != 0) {
                    if(vmQuestionBeansNotNull) {
                            // Bit 0x200000 is the one high bit read back later in this pass: it
                            // marks a non-null list so its size is taken below.
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // CollectionUtil.isEmpty decides both the list section and the empty hint, so
                // exactly one of the two is VISIBLE.
                if((dirtyFlags & 0x3001L) != 0) {
                    if(vmQuestionBeansEmpty) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }

                QuestionBean vmQuestionBeans0 = null;
                QuestionBean vmQuestionBeans1 = null;
                // getFromList is used instead of a direct get so reading an index that is not
                // present gives null; e.g. a one-item list yields item 0 and null for item 1.
                if (vmQuestionBeans != null) {
                    // read vm.questionBeans[1]
                    vmQuestionBeans1 = getFromList(vmQuestionBeans, 1);
                    // read vm.questionBeans[0]
                    vmQuestionBeans0 = getFromList(vmQuestionBeans, 0);
                }
                    // read CollectionUtil.isEmpty(vm.questionBeans) ? View.VISIBLE : View.GONE
                    vmQuestionBeansEmptyVisibility = vmQuestionBeansEmpty ? View.VISIBLE : View.GONE;
                    // read CollectionUtil.isEmpty(vm.questionBeans) ? View.GONE : View.VISIBLE
                    vmQuestionBeansVisibility = vmQuestionBeansEmpty ? View.GONE : View.VISIBLE;

                // A missing second question leaves its content null and its answer count 0.
                int vmQuestionBeans1AnswerListCount = 0;
                if (vmQuestionBeans1 != null) {
                    vmQuestionBeans1Content = vmQuestionBeans1.getContent();
                    vmQuestionBeans1AnswerListCount = vmQuestionBeans1.getAnswer_list_count();
                }
                int vmQuestionBeans0AnswerListCount = 0;
                if (vmQuestionBeans0 != null) {
                    vmQuestionBeans0Content = vmQuestionBeans0.getContent();
                    vmQuestionBeans0AnswerListCount = vmQuestionBeans0.getAnswer_list_count();
                }
                    // The answer count is turned into a string and a fixed suffix is appended;
                    // e.g. count 0 gives "0" followed by the suffix.
                    vmQuestionBeans1AnswerText = String.valueOf(vmQuestionBeans1AnswerListCount) + "\u4e2a\u56de\u7b54";
                    vmQuestionBeans0AnswerText = String.valueOf(vmQuestionBeans0AnswerListCount) + "\u4e2a\u56de\u7b54";
            }
            if ((dirtyFlags & 0x2005L) != 0) {

                ObservableField<String> vmWebUrl = null;
                if (vm != null) {
                    // read vm.webUrl
                    vmWebUrl = vm.webUrl;
                }
                // Slot 2 follows the model's current webUrl observable in the same way as slot 1
                // above.
                updateRegistration(2, vmWebUrl);

                if (vmWebUrl != null) {
                    // read vm.webUrl.get()
                    vmWebUrlGet = vmWebUrl.get();
                }
            }
            // Bit 0x40 from model property 15 drives the cost price text; a null model formats 0.
            if ((dirtyFlags & 0x2041L) != 0) {

                double vmCostPrice = 0;
                if (vm != null) {
                    // read vm.costPrice
                    vmCostPrice = vm.costPrice;
                }
                    // read StringUtil.jointRMB(vm.costPrice)
                    vmCostPriceJointRMB = StringUtil.jointRMB(vmCostPrice);
            }
            if ((dirtyFlags & 0x2009L) != 0) {

                ObservableBoolean vmSkuVisible = null;
                if (vm != null) {
                    // read vm.skuVisible
                    vmSkuVisible = vm.skuVisible;
                }
                // Slot 3 follows the model's current skuVisible observable.
                updateRegistration(3, vmSkuVisible);

                boolean vmSkuVisibleGet = false;
                if (vmSkuVisible != null) {
                    // read vm.skuVisible.get()
                    vmSkuVisibleGet = vmSkuVisible.get();
                }
                if((dirtyFlags & 0x2009L) != 0) {
                    if(vmSkuVisibleGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read vm.skuVisible.get() ? View.VISIBLE : View.GONE
                    vmSkuVisibleVisibility = vmSkuVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2101L) != 0) {

                int vmStock = 0;
                if (vm != null) {
                    // read vm.stock
                    vmStock = vm.stock;
                }
                    // Bit 0x100 from model property 52 refreshes the stock text; a null model
                    // formats stock 0.
                    vmStockText = String.format(mboundView14.getResources().getString(R.string.goods_detail_stock), Integer.valueOf(vmStock));
            }
        }

        boolean vmQuestionBeansSizeOne = false;
        // Runs only when the list was found non-null above, so size() is never called on a null
        // list here.
        if ((dirtyFlags & 0x200000L) != 0) {

            int vmQuestionBeansSize = 0;
            if (vmQuestionBeans != null) {
                // read vm.questionBeans.size()
                vmQuestionBeansSize = vmQuestionBeans.size();
            }
                // read vm.questionBeans.size() > 1
                vmQuestionBeansSizeOne = vmQuestionBeansSize > 1;
        }
        int vmQuestionBeansSecondVisibility = 0;
        if ((dirtyFlags & 0x3001L) != 0) {

                // read vm.questionBeans != null ? vm.questionBeans.size() > 1 : false
                boolean vmQuestionBeansShowSecond = vmQuestionBeansNotNull ? vmQuestionBeansSizeOne : false;
            if((dirtyFlags & 0x3001L) != 0) {
                if(vmQuestionBeansShowSecond) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                vmQuestionBeansSecondVisibility = vmQuestionBeansShowSecond ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x2401L) != 0) {
            // Max value is set before the current value, so when both change in the same pass the
            // new value is applied against the new limit.
            this.countView.setMaxValue(vmMaxBuy);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.countView.setValue(vmMinBuy);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            // The context argument is null and the other arguments are fixed; only the cover URL
            // varies between passes.
            ViewAdapter.setImageUri(this.mboundView1, (Context) null, vmCoverURL, 0, 0, false, true, R.dimen.dp_5, 0, 0);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            // Every bean-derived view is written in this one group, matching the bean block's
            // mask, so they never show values from different beans.
            TextViewBindingAdapter.setText(this.mboundView10, vmGoodsServiceTags);
            this.mboundView11.setVisibility(vmGoodsSkuVisibility);
            TextViewBindingAdapter.setText(this.mboundView16, vmGoodsLimitText);
            this.mboundView16.setVisibility(vmGoodsLimitVisibility);
            TextViewBindingAdapter.setText(this.mboundView27, vmGoodsCommentCountText);
            this.mboundView4.setTagsBeans(vmGoodsServiceTagsList);
            TextViewBindingAdapter.setText(this.mboundView5, vmGoodsName);
            TextViewBindingAdapter.setText(this.mboundView6, vmGoodsPostMoneyStr);
            TextViewBindingAdapter.setText(this.mboundView7, vmGoodsSalesSign);
            TextViewBindingAdapter.setText(this.tvGroupSolo, vmGoodsGroupSoloText);
            TextViewBindingAdapter.setText(this.tvToGroup, vmGoodsGroupCreateText);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            // Setting a null listener, as happens with a null model, removes the previous one from
            // the view.
            this.mboundView11.setOnClickListener(vmSkuOpenClick);
            this.mboundView13.setOnClickListener(vmSkuCloseClick);
            this.mboundView19.setOnClickListener(vmQuestionClick);
            // Both question views share the same click listener.
            this.mboundView26.setOnClickListener(vmQuestionClick);
            this.mboundView29.setVisibility(vmFromTypeCommitVisibility);
            this.mboundView31.setOnClickListener(vmOrderCommitClick);
            this.mboundView32.setVisibility(vmFromTypeGroupVisibility);
            // mboundView8 and mboundView32 always get the same visibility, both tied to fromType
            // 2.
            this.mboundView8.setVisibility(vmFromTypeGroupVisibility);
            this.mboundView9.setOnClickListener(vmGroupListClickAndroidViewViewOnClickListener);
            this.tvAddCart.setOnClickListener(vmAddCartClick);
            this.tvGroupSolo.setOnClickListener(vmGroupSoloClick);
            this.tvToGroup.setOnClickListener(vmGroupClick);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            this.mboundView12.setVisibility(vmSkuVisibleVisibility);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, vmStockText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.mboundView18.setVisibility(vmQuestionBeansVisibility);
            TextViewBindingAdapter.setText(this.mboundView20, vmQuestionBeans0Content);
            TextViewBindingAdapter.setText(this.mboundView21, vmQuestionBeans0AnswerText);
            this.mboundView22.setVisibility(vmQuestionBeansSecondVisibility);
            TextViewBindingAdapter.setText(this.mboundView23, vmQuestionBeans1Content);
            TextViewBindingAdapter.setText(this.mboundView24, vmQuestionBeans1AnswerText);
            this.mboundView25.setVisibility(vmQuestionBeansEmptyVisibility);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            // mboundView9 takes its click listener from the 0x2001 group but its visibility from
            // the 0x2003 group, so a change of isGroupMoreEnable alone leaves its listener
            // untouched.
            this.mboundView9.setVisibility(vmGroupMoreVisibility);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            // The sku list and listener are handed to the SkuView through a static adapter method;
            // both can be null with a null model.
            com.sellelix.mvvm.adapter.view.ViewAdapter.setSkuList(this.skuView, vmSkuList, vmOnSkuViewListener);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Tested with 0x2000 alone, so this styling runs only on a full invalidate, never on
            // model or property changes.
            com.sellelix.mvvm.adapter.view.ViewAdapter.setTextViewStrikethrough(this.tvCostPrice, 16);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            // The strikethrough styling above and this text are written separately; a cost price
            // change only replaces the text.
            TextViewBindingAdapter.setText(this.tvCostPrice, vmCostPriceJointRMB);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, vmPriceAndPoints);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            // Receives null when the model or its webUrl observable is null, or when the
            // observable holds null.
            com.sellelix.mvvm.adapter.webview.ViewAdapter.setWebUrl(this.webView, vmWebUrlGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model the click is forwarded to; replaced on each pass that reads the listeners.
         */
        private GoodsDetailViewModel value;
        public OnClickListenerImpl setValue(GoodsDetailViewModel value) {
            this.value = value;
            // Returning null for a null model means views get no listener at all rather than one
            // bound to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's groupListClick method.
            this.value.groupListClick(arg0);
        }
    }
    @NonNull
    public static FmGoodsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Every inflate overload ends up on the same layout; those without a component use the
        // default one from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmGoodsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FmGoodsDetailBinding>inflate(inflater, R.layout.fm_goods_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmGoodsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmGoodsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the new root directly.
        return bind(inflater.inflate(R.layout.fm_goods_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FmGoodsDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmGoodsDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including null, throws so the
        // wrong layout is never cast into these fields.
        if (!"layout/fm_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor does the view lookup and queues the first full binding pass.
        return new FmGoodsDetailBinding(bindingComponent, view);
    }
}
