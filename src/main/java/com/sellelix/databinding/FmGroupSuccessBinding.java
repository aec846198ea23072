/*
 * Keeps the fm_group_success views in step with a GroupSuccessViewModel. setVm registers the model
 * at observed slot 0, and onFieldChange turns whole-model or bean changes into dirty bits.
 * executeBindings then takes the bits, walks vm.bean down to the first ordered goods and pushes
 * cover, name, money and person count into views 1 to 4 and two click listeners into views 5 and
 * 6. The two listener holders survive across rebinds and are only repointed at the current model.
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
import com.sellelix.controller.goods.GroupSuccessViewModel;
import com.sellelix.util.StringUtil;

/**
 * Binds fm_group_success to a GroupSuccessViewModel: the group's goods cover, name, paid money and
 * person count come from vm.bean, and the two buttons call vm::closeClick and vm::orderClick.
 * Flag bits: 0x1 vm, 0x2 vm.bean, 0x4 invalidate-all.
 */
public class FmGroupSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 7 is the only one found by id; mapBindings fills slots 1 to 6, the views with bound
        // values, without an entry here.
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private GroupSuccessViewModel mVm;
    // listeners
    private OnClickListenerImpl mVmCloseClickAndroidViewViewOnClickListener;
    /**
     * Holder for the vm::orderClick listener, created on the first rebind that has a model and
     * reused afterwards; the close-click holder above follows the same pattern.
     */
    private OnClickListenerImpl1 mVmOrderClickAndroidViewViewOnClickListener;

    public FmGroupSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to the base class reserves one observed-object slot, used by setVm as local
        // field 0 for the model.
        super(bindingComponent, root, 1);
        // 8 slots: the root in 0, the six views with bound values in 1 to 6 and the recycler view
        // in 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Each bound view's tag is cleared once mapBindings has placed the view in its slot.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it lies in both the 0x7 and the 0x5 masks of
                // executeBindings, so it refreshes both the content views and the listeners.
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
        // 58 is the id this binding also passes to notifyPropertyChanged for vm; any other id
        // leaves the binding unchanged and returns false so the caller knows it was not taken.
        if (58 == variableId) {
            setVm((GroupSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable GroupSuccessViewModel Vm) {
        // updateRegistration moves the change listener for slot 0 from the previous model to Vm,
        // so later property changes on Vm arrive through onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 lies in both the 0x7 and 0x5 masks, so a new model refreshes content and
            // listeners together.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that the vm variable changed; the rebind request then
        // schedules executeBindings.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public GroupSuccessViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the model registered in setVm, so its change events are handled by
                // onChangeVm.
                return onChangeVm((GroupSuccessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(GroupSuccessViewModel Vm, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1; fieldId 6 is vm.bean and sets only
        // 0x2, which falls inside 0x7 but not 0x5, so content is redrawn while listeners stay.
        // Returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // vm.bean
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step lets changes that arrive during this
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupSuccessViewModel vm = mVm;
        com.sellelix.bean.GroupDetailBean vmBean = null;
        com.sellelix.bean.OrderBean vmBeanOrder = null;
        java.util.List<com.sellelix.bean.OrderGoodsBean> vmBeanOrderOrderGoods = null;
        com.sellelix.bean.OrderGoodsBean vmBeanOrderOrderGoods0 = null;
        com.sellelix.bean.Goods vmBeanOrderOrderGoods0Goods = null;
        com.sellelix.bean.ImageBean vmBeanOrderOrderGoods0GoodsCover = null;
        java.lang.String coverFullPath = null;
        java.lang.String vmBeanOrderOrderGoods0GoodsGoodsName = null;
        // These defaults stand whenever a link of the chain is null: money 0.0, person count 0,
        // and null name, cover path and listeners.
        double vmBeanOrderTrueMoney = 0;
        java.lang.String jointRMBScale2VmBeanOrderTrueMoney = null;
        int vmBeanPersonNum = 0;
        java.lang.String stringValueOfVmBeanPersonNum = null;
        android.view.View.OnClickListener vmCloseClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmOrderClickAndroidViewViewOnClickListener = null;

        // Every bit in use, 0x1, 0x2 and 0x4, falls in 0x7, so any dirty state re-reads the bean
        // chain; for flags 0x2 this block runs but the 0x5 block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    // A null model leaves vmBean null, and each later step then keeps its default.
                    if (vm != null) {
                        // read vm.bean
                        vmBean = vm.bean;
                    }


                    // Without a bean, person_num stays 0, so String.valueOf gives "0" and the
                    // count view shows 0 rather than blank.
                    if (vmBean != null) {
                        // read vm.bean.order
                        vmBeanOrder = vmBean.getOrder();
                        // read vm.bean.person_num
                        vmBeanPersonNum = vmBean.getPerson_num();
                    }


                    // read String.valueOf(vm.bean.person_num)
                    stringValueOfVmBeanPersonNum = java.lang.String.valueOf(vmBeanPersonNum);
                    // Without an order, true_money stays 0 and 0 is what StringUtil.jointRMBScale2
                    // receives, while order_goods stays null.
                    if (vmBeanOrder != null) {
                        // read vm.bean.order.true_money
                        vmBeanOrderTrueMoney = vmBeanOrder.getTrue_money();
                        // read vm.bean.order.order_goods
                        vmBeanOrderOrderGoods = vmBeanOrder.getOrder_goods();
                    }


                    // read StringUtil.jointRMBScale2(vm.bean.order.true_money)
                    jointRMBScale2VmBeanOrderTrueMoney = StringUtil.jointRMBScale2(vmBeanOrderTrueMoney);
                    // getFromList returns null for an empty list or a missing index, so with no
                    // ordered goods the name and cover simply stay null; only the first entry is
                    // ever shown.
                    if (vmBeanOrderOrderGoods != null) {
                        // read vm.bean.order.order_goods.get(0)
                        vmBeanOrderOrderGoods0 = getFromList(vmBeanOrderOrderGoods, 0);
                    }


                    if (vmBeanOrderOrderGoods0 != null) {
                        // read vm.bean.order.order_goods.get(0).goods
                        vmBeanOrderOrderGoods0Goods = vmBeanOrderOrderGoods0.getGoods();
                    }


                    if (vmBeanOrderOrderGoods0Goods != null) {
                        // read vm.bean.order.order_goods.get(0).goods.goods_name
                        vmBeanOrderOrderGoods0GoodsGoodsName = vmBeanOrderOrderGoods0Goods.getGoods_name();
                        // read vm.bean.order.order_goods.get(0).goods.cover
                        vmBeanOrderOrderGoods0GoodsCover = vmBeanOrderOrderGoods0Goods.getCover();
                    }


                    // full_path becomes the image URI; if any earlier link was null it stays null
                    // and is still passed to the image adapter below.
                    if (vmBeanOrderOrderGoods0GoodsCover != null) {
                        // read vm.bean.order.order_goods.get(0).goods.cover.full_path
                        coverFullPath = vmBeanOrderOrderGoods0GoodsCover.getFull_path();
                    }
            }
            // The listeners depend only on the model object, so a new model (0x1) or a full
            // invalidate (0x4) rebuilds them, while a bean change (0x2) does not.
            if ((dirtyFlags & 0x5L) != 0) {

                    // setValue points the reused holder at vm and returns it; with a null model
                    // this block is skipped, both listeners stay null, and the setOnClickListener
                    // calls below clear the click handlers.
                    if (vm != null) {
                        // read vm::closeClick
                        vmCloseClickAndroidViewViewOnClickListener = (((mVmCloseClickAndroidViewViewOnClickListener == null) ? (mVmCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmCloseClickAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::orderClick
                        vmOrderClickAndroidViewViewOnClickListener = (((mVmOrderClickAndroidViewViewOnClickListener == null) ? (mVmOrderClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOrderClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.sellelix.mvvm.adapter.image.ViewAdapter.setImageUri(this.mboundView1, (android.content.Context)null, coverFullPath, 0, 0, false, true, 0, 0, 0);
            // The cover, goods name, money text and person count are applied together whenever the
            // 0x7 block ran, even if only one of them changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmBeanOrderOrderGoods0GoodsGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, jointRMBScale2VmBeanOrderTrueMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfVmBeanPersonNum);
        }
        // mboundView5 receives the closeClick holder and mboundView6 the orderClick holder, both
        // bound to the model current at this pass.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView5.setOnClickListener(vmCloseClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(vmOrderClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue returns null for a null model so the
         * view ends up with no listener rather than one pointing at null.
         */
        private GroupSuccessViewModel value;
        public OnClickListenerImpl setValue(GroupSuccessViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to closeClick on the model last passed to setValue.
            this.value.closeClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GroupSuccessViewModel value;
        public OnClickListenerImpl1 setValue(GroupSuccessViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to orderClick on the model last passed to setValue.
            this.value.orderClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.bean
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static FmGroupSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmGroupSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates fm_group_success and builds the binding from the
        // layout id; attachToRoot decides whether the view joins root.
        return DataBindingUtil.<FmGroupSuccessBinding>inflate(inflater, R.layout.fm_group_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmGroupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmGroupSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind so the layout tag is checked before the
        // constructor maps the views.
        return bind(inflater.inflate(R.layout.fm_group_success, null, false), bindingComponent);
    }
    @NonNull
    public static FmGroupSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmGroupSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fm_group_success_0 is accepted; any other or null tag raises a
        // RuntimeException and no model registration happens.
        if (!"layout/fm_group_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmGroupSuccessBinding(bindingComponent, view);
    }
}
