/*
 * Binds an AfterApplyViewModel to the fm_after_sale_apply layout, showing one order item's cover,
 * name, price, quantity, SKU and service tags, plus the goods type text, the reason text and a
 * reason EditText. Edits in that EditText are copied back into vm.reasonInput. Changes from the
 * view model set bits in mDirtyFlags: 0x1 for the view model itself, 0x2 for reasonInput, 0x4 for
 * goodsTypeStr, 0x8 for reason and 0x10 for a full invalidation. executeBindings takes and clears
 * those bits and updates only the views whose masks match; bits 0x20 to 0x100 exist only inside
 * one bind, to steer the status test. Two cached click listener classes forward row clicks to the
 * view model's layoutStateClick and layoutReasonClick.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.Goods;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.bean.ServiceTagsBean;
import com.sellelix.controller.order.aftersale.AfterApplyViewModel;
import com.sellelix.mvvm.adapter.image.ViewAdapter;
import com.sellelix.widget.GoodsTagView;

import ink.itwo.common.widget.scroll.NestedGridView;

import java.util.List;

public class FmAfterSaleApplyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The grid view and the commit TextView have ids but no bound values; they sit in slots 13 and
     * 14 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.sellelix.R.id.grid_view, 13);
        sViewsWithIds.put(com.sellelix.R.id.tv_commit, 14);
    }

    public final NestedGridView gridView;

    public final ImageView ivCover;
    public final LinearLayout layoutReason;
    private final LinearLayout mboundView0;

    private final TextView mboundView10;

    private final TextView mboundView11;

    private final EditText mboundView12;

    private final TextView mboundView2;

    private final TextView mboundView3;

    private final GoodsTagView mboundView6;

    private final LinearLayout mboundView7;

    private final TextView mboundView8;

    public final TextView tvCommit;

    public final TextView tvNum;

    public final TextView tvSku;

    private AfterApplyViewModel mVm;

    /**
     * Reverse binding for the reason EditText: on each text change it copies the text into
     * vm.reasonInput, and does nothing when the view model or that field is null. It reads mVm at
     * change time, so it follows later setVm calls without being reattached.
     */
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.reasonInput
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView12);
            // vm.reasonInput != null
            boolean vmReasonInputJavaLangObjectNull = false;
            // vm.reasonInput
            ObservableField<String> vmReasonInput = null;
            // vm
            AfterApplyViewModel vm = mVm;



            vmReasonInputJavaLangObjectNull = (vm) != (null);
            if (vmReasonInputJavaLangObjectNull) {



                vmReasonInput = vm.reasonInput;

                vmReasonInputJavaLangObjectNull = (vmReasonInput) != (null);
                if (vmReasonInputJavaLangObjectNull) {




                    vmReasonInput.set(((String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Created on first use in executeBindings and reused on later binds; setValue only swaps in
     * the current view model.
     */
    private FmAfterSaleApplyBinding.OnClickListenerImpl mVmLayoutStateClickAndroidViewViewOnClickListener;
    private FmAfterSaleApplyBinding.OnClickListenerImpl1 mVmLayoutReasonClickAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1;

    public FmAfterSaleApplyBinding(DataBindingComponent bindingComponent, View root) {
        // Four observer slots: 0 view model, 1 reasonInput, 2 goodsTypeStr, 3 reason, matching the
        // cases in onFieldChange; 15 views are mapped.
        super(bindingComponent, root, 4);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);

        this.gridView = (NestedGridView) bindings[13];

        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);

        this.layoutReason = (LinearLayout) bindings[9];
        this.layoutReason.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.mboundView10 = (TextView) bindings[10];

        this.mboundView10.setTag(null);

        this.mboundView11 = (TextView) bindings[11];

        this.mboundView11.setTag(null);

        this.mboundView12 = (EditText) bindings[12];

        this.mboundView12.setTag(null);

        this.mboundView2 = (TextView) bindings[2];

        this.mboundView2.setTag(null);

        this.mboundView3 = (TextView) bindings[3];

        this.mboundView3.setTag(null);

        this.mboundView6 = (GoodsTagView) bindings[6];

        this.mboundView6.setTag(null);

        this.mboundView7 = (LinearLayout) bindings[7];

        this.mboundView7.setTag(null);

        this.mboundView8 = (TextView) bindings[8];

        this.mboundView8.setTag(null);

        this.tvCommit = (TextView) bindings[14];

        this.tvNum = (TextView) bindings[4];

        this.tvNum.setTag(null);

        this.tvSku = (TextView) bindings[5];

        this.tvSku.setTag(null);

        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask tested in executeBindings, including the 0x10-only
                // test that attaches the EditText watcher.
                mDirtyFlags = 0x10L;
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
        // Only id 58 (vm) is accepted; any other id returns false without touching state.
        if (58 == variableId) {

            setVm((AfterApplyViewModel) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable AfterApplyViewModel Vm) {
        // Re-targets observer slot 0 so the new view model's property changes reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // vm
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public AfterApplyViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot numbers passed to updateRegistration; each handler returns true only
        // for changes it turned into a dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((AfterApplyViewModel) object, fieldId);
            case 1 :
                return onChangeVmReasonInput((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmGoodsTypeStr((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVmReason((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(AfterApplyViewModel VmObj, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // vm.goodsTypeStr
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // vm.reason
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // vm.reasonInput
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReasonInput(ObservableField<String> VmReasonInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGoodsTypeStr(ObservableField<String> VmGoodsTypeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReason(ObservableField<String> VmReason, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this bind set new bits and
            // lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmBeanGoodsCoverFullPath = null;
        String vmNumTvNumAndroidStringCount_x = null;
        Goods vmBeanGoods = null;
        int vmNum = 0;
        String vmBeanSkuName = null;
        ObservableField<String> vmReasonInput = null;
        String vmReasonInputGet = null;
        String VmPrice = null;
        String VmName = null;
        int vmBeanStatus = 0;
        boolean vmBeanStatusInt3 = false;
        boolean vmBeanStatusInt4 = false;
        boolean vmBeanStatusInt3VmBeanStatusInt4 = false;
        String vmBeanPayMoney = null;
        ImageBean vmBeanGoodsCover = null;
        ObservableField<String> vmGoodsTypeStr = null;
        String vmGoodsTypeStrGet = null;
        AfterApplyViewModel vm = mVm;
        OrderGoodsBean vmBean = null;

        int vmBeanStatusVisibility = 0;
        AfterApplyViewModel vmJavaLangObjectNull = null;
        View.OnClickListener vmLayoutStateClickAndroidViewViewOnClickListener = null;
        ObservableField<String> vmReason = null;
        String vmReasonGet = null;
        View.OnClickListener vmLayoutReasonClickAndroidViewViewOnClickListener = null;
        List<ServiceTagsBean> vmBeanGoodsServiceTags = null;

        // 0x1f covers every bit a notification or invalidation can set, so the whole read phase is
        // skipped when nothing is pending.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Bean values and click listeners are read only when the view model was set (0x1)
                // or everything was invalidated (0x10); a single field change skips them, along
                // with the matching 0x11 apply block.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (vm != null) {
                            // read vm != null ? vm : null
                            vmJavaLangObjectNull = vm;
                        }


                    // vmJavaLangObjectNull is null only when vm is null; setValue also returns
                    // null then, so both rows end up with no click listener.
                    if (vmJavaLangObjectNull != null) {
                        // read vm::layoutStateClick
                        vmLayoutStateClickAndroidViewViewOnClickListener = (((mVmLayoutStateClickAndroidViewViewOnClickListener == null) ? (mVmLayoutStateClickAndroidViewViewOnClickListener = new FmAfterSaleApplyBinding.OnClickListenerImpl()) : mVmLayoutStateClickAndroidViewViewOnClickListener).setValue(vmJavaLangObjectNull));
                    }
                    if (vmJavaLangObjectNull != null) {
                        // read vm::layoutReasonClick
                        vmLayoutReasonClickAndroidViewViewOnClickListener = (((mVmLayoutReasonClickAndroidViewViewOnClickListener == null) ? (mVmLayoutReasonClickAndroidViewViewOnClickListener = new FmAfterSaleApplyBinding.OnClickListenerImpl1()) : mVmLayoutReasonClickAndroidViewViewOnClickListener).setValue(vmJavaLangObjectNull));
                    }
                        if (vm != null) {
                            // read vm.bean
                            vmBean = vm.bean;
                        }
                    // With no bean, the values keep their defaults: null strings, quantity 0 and
                    // status 0.
                    if (vmBean != null) {
                        // read vm.bean.goods
                        vmBeanGoods = vmBean.getGoods();
                        // read vm.bean.goods_name
                        VmName = vmBean.getGoods_name();
                        // read vm.bean.status
                        vmBeanStatus = vmBean.getStatus();
                        // read vm.bean.pay_money
                        vmBeanPayMoney = vmBean.getPay_money();
                        // read vm.bean.num
                        vmNum = vmBean.getNum();
                        // read vm.bean.sku_name
                        vmBeanSkuName = vmBean.getSku_name();
                    }


                    // read String.format(tvNum.getResources().getString(R.string.count_x), vm.bean.num)
                    vmNumTvNumAndroidStringCount_x = String.format(tvNum.getResources().getString(com.sellelix.R.string.count_x), vmNum);
                    // read vm.bean.status == 3
                    vmBeanStatusInt3 = ((vmBeanStatus) == (3));
                    // read "¥ " + vm.bean.pay_money
                    VmPrice = ("¥ ") + (vmBeanPayMoney);
                    // The status test is split: status 3 sets 0x40 and already decides visibility,
                    // while any other status sets 0x20, which asks the block below to test for 4.
                    if((dirtyFlags & 0x11L) != 0) {
                        if(vmBeanStatusInt3) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if (vmBeanGoods != null) {
                        // read vm.bean.goods.cover
                        vmBeanGoodsCover = vmBeanGoods.getCover();
                    }


                    if (vmBeanGoods != null) {
                        // read vm.bean.goods.service_tags
                        vmBeanGoodsServiceTags = vmBeanGoods.getService_tags();
                    }


                    if (vmBeanGoodsCover != null) {
                        // read vm.bean.goods.cover.full_path
                        vmBeanGoodsCoverFullPath = vmBeanGoodsCover.getFull_path();
                    }
                }

                // Each observable-field block runs on its own bit, 0x1 or 0x10. For example, a
                // change to reason gives flags 0x8: 0x8 & 0x13 and 0x8 & 0x15 are both 0 and only
                // 0x19 matches, so only mboundView10 is updated.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (vm != null) {
                            // read vm.reasonInput
                            vmReasonInput = vm.reasonInput;
                        }
                        // Re-registers slot 1 on the current reasonInput, or drops it when null,
                        // so later set calls on the field reach onChangeVmReasonInput.
                        updateRegistration(1, vmReasonInput);


                        if (vmReasonInput != null) {
                            // read vm.reasonInput.get()
                            vmReasonInputGet = vmReasonInput.get();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (vm != null) {
                            // read vm.goodsTypeStr
                            vmGoodsTypeStr = vm.goodsTypeStr;
                        }
                        updateRegistration(2, vmGoodsTypeStr);


                        if (vmGoodsTypeStr != null) {
                            // read vm.goodsTypeStr.get()
                            vmGoodsTypeStrGet = vmGoodsTypeStr.get();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.reason
                            vmReason = vm.reason;
                        }
                        updateRegistration(3, vmReason);


                        if (vmReason != null) {
                            // read vm.reason.get()
                            vmReasonGet = vmReason.get();
                        }
                }
        }

        // Reached only in a view-model bind where the status was not 3.
        if ((dirtyFlags & 0x20L) != 0) {

                // read vm.bean.status == 4
                vmBeanStatusInt4 = ((vmBeanStatus) == (4));
        }
        // Worked cases: status 3 gives VISIBLE straight away; status 4 sets 0x20 and Int4 becomes
        // true, so VISIBLE; status 5 or no bean (0) leaves both false, so GONE. 0x100 or 0x80
        // records which branch was taken.
        if ((dirtyFlags & 0x11L) != 0) {

                // read vm.bean.status == 3 ? true : vm.bean.status == 4
                vmBeanStatusInt3VmBeanStatusInt4 = ((vmBeanStatusInt3) ? (true) : (vmBeanStatusInt4));
            if((dirtyFlags & 0x11L) != 0) {
                if(vmBeanStatusInt3VmBeanStatusInt4) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read (vm.bean.status == 3 || vm.bean.status == 4) ? View.VISIBLE : View.GONE
                vmBeanStatusVisibility = ((vmBeanStatusInt3VmBeanStatusInt4) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The cover path is null when the bean, its goods or the cover is missing; a null
            // Context is passed through to the adapter.
            ViewAdapter.setImageUri(this.ivCover, (Context) null, vmBeanGoodsCoverFullPath, 0, 0, false, true, 0, 0, 0);
            this.layoutReason.setOnClickListener(vmLayoutReasonClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView11, VmPrice);
            TextViewBindingAdapter.setText(this.mboundView2, VmName);
            TextViewBindingAdapter.setText(this.mboundView3, VmPrice);
            this.mboundView6.setTagsBeans(vmBeanGoodsServiceTags);
            this.mboundView7.setOnClickListener(vmLayoutStateClickAndroidViewViewOnClickListener);
            // Visibility and the click listener for this row are applied together, both from the
            // same view-model pass.
            this.mboundView7.setVisibility(vmBeanStatusVisibility);
            TextViewBindingAdapter.setText(this.tvNum, vmNumTvNumAndroidStringCount_x);
            TextViewBindingAdapter.setText(this.tvSku, vmBeanSkuName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, vmReasonGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already equals
            // the value, so text just copied back by the reverse listener does not bounce back
            // into the EditText.
            TextViewBindingAdapter.setText(this.mboundView12, vmReasonInputGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidation, which after construction means the first bind; the
            // watcher stays attached afterwards.
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, vmGoodsTypeStrGet);
        }
    }
    @NonNull
    public static FmAfterSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmAfterSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmAfterSaleApplyBinding)DataBindingUtil.<FmAfterSaleApplyBinding>inflate(inflater, com.sellelix.R.layout.fm_after_sale_apply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmAfterSaleApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmAfterSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.sellelix.R.layout.fm_after_sale_apply, null, false), bindingComponent);
    }
    @NonNull
    public static FmAfterSaleApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmAfterSaleApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view whose root tag is not this layout's tag, putting the tag actually found
        // into the exception message.
        if (!"layout/fm_after_sale_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmAfterSaleApplyBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to the stored view model's layoutStateClick; a null from setValue means the
     * row gets no listener, so onClick is never wired up with a null value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AfterApplyViewModel value;
        public OnClickListenerImpl setValue(AfterApplyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.layoutStateClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but calls layoutReasonClick and is set on layoutReason.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AfterApplyViewModel value;
        public OnClickListenerImpl1 setValue(AfterApplyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.layoutReasonClick(arg0);
        }
    }
}
