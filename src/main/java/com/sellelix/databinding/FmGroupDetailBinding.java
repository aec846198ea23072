/*
 * Binds a group-detail layout to a GroupDetailViewModel. setVm stores the model and registers it
 * as observed field 0, and each rebind registers its isInGroup ObservableBoolean as field 1.
 * Changes reported through onFieldChange set bits in mDirtyFlags. executeBindings takes and clears
 * those bits under the lock, reads only the values whose bits are set, and pushes them into the
 * views. Bean data fills the countdown, images, tags and texts, isInGroup decides which action
 * views show, and two reusable click listeners forward clicks to the model. bind rejects a root
 * view that does not carry this layout's tag.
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

import com.sellelix.R;
import com.sellelix.mvvm.adapter.view.ViewAdapter;
import com.sellelix.util.StringUtil;

public class FmGroupDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views have no binding expressions, so they get slots here but keep their tags
        // and are never written by executeBindings.
        sViewsWithIds.put(R.id.tv_sku, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout actionsLayout;
    @NonNull
    private final android.widget.TextView joinView;
    @NonNull
    private final android.widget.TextView shareView;
    @NonNull
    private final android.widget.TextView personNumView;
    @NonNull
    private final android.widget.TextView remainingView;
    // variables
    @Nullable
    private com.sellelix.controller.goods.GroupDetailViewModel mVm;
    // listeners
    private OnClickListenerImpl shareClickListener;
    /**
     * Both listeners are created the first time executeBindings needs them and are then reused,
     * only retargeted through setValue.
     */
    private OnClickListenerImpl1 joinClickListener;

    public FmGroupDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 matches the two observed local fields: the model at index 0 and its
        // isInGroup at index 1.
        super(bindingComponent, root, 2);
        // There are 15 slots. The root is at 0, views 1 to 12 are found through their binding tags
        // and have those tags cleared below, and 13 and 14 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.countDownView = (com.sellelix.widget.CountDownView) bindings[10];
        this.countDownView.setTag(null);
        this.ivCover = (android.widget.ImageView) bindings[5];
        this.ivCover.setTag(null);
        this.ivHead = (android.widget.ImageView) bindings[2];
        this.ivHead.setTag(null);
        this.layoutTag = (com.sellelix.widget.GoodsTagView) bindings[8];
        this.layoutTag.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionsLayout = (android.widget.LinearLayout) bindings[1];
        this.actionsLayout.setTag(null);
        this.joinView = (android.widget.TextView) bindings[11];
        this.joinView.setTag(null);
        this.shareView = (android.widget.TextView) bindings[12];
        this.shareView.setTag(null);
        this.personNumView = (android.widget.TextView) bindings[4];
        this.personNumView.setTag(null);
        this.remainingView = (android.widget.TextView) bindings[9];
        this.remainingView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[14];
        this.tvMoney = (android.widget.TextView) bindings[7];
        this.tvMoney.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvSku = (android.widget.TextView) bindings[13];
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask executeBindings tests (0xd, 0xb and 0x9), so
                // invalidating reruns all three groups of bindings.
                mDirtyFlags = 0x8L;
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
        // Any id other than 58 returns false, which tells the caller that this binding has no such
        // variable.
        if (58 == variableId) {
            setVm((com.sellelix.controller.goods.GroupDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.sellelix.controller.goods.GroupDetailViewModel Vm) {
        // Moves the field-0 observer from the previous model to the new one, and unregisters it
        // when Vm is null.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 lies in all three masks, so a new model refreshes every bound view and listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public com.sellelix.controller.goods.GroupDetailViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration, so 0 is the model and 1 is its
        // isInGroup flag.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.sellelix.controller.goods.GroupDetailViewModel) object, fieldId);
            case 1 :
                return onChangeVmIsInGroup((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.sellelix.controller.goods.GroupDetailViewModel Vm, int fieldId) {
        // fieldId 0 signals a change to the whole object, so the model bit is raised and
        // everything rebinds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
    private boolean onChangeVmIsInGroup(android.databinding.ObservableBoolean VmIsInGroup, int fieldId) {
        // An ObservableBoolean reports its changes with fieldId 0, which maps to the isInGroup bit
        // 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every local starts at zero or null, so when any link in a read chain is null, the views
        // in a dirty group receive those empty values.
        long dirtyFlags = 0;
        int vmIsInGroupViewGONEViewVISIBLE = 0;
        int vmIsInGroupViewVISIBLEViewGONE = 0;
        long vmBeanEndTimeMillis = 0;
        com.sellelix.bean.Goods vmBeanOrderOrderGoods0Goods = null;
        com.sellelix.bean.ImageBean vmBeanOrderOrderGoods0GoodsCover = null;
        java.util.List<com.sellelix.bean.ServiceTagsBean> value = null;
        java.lang.String jointRMBScale2VmBeanOrderTrueMoney = null;
        java.lang.String stringValueOfSubtractVmBeanPersonNu = null;
        android.view.View.OnClickListener vmShareClickAndroidViewViewShareClickListener = null;
        java.lang.String stringValueOfVmBeanPersonNumber = null;
        android.view.View.OnClickListener vmJoinClickAndroidViewViewJoinClickListener = null;
        com.sellelix.bean.User vmBeanUsers = null;
        com.sellelix.bean.GroupDetailBean vmBean = null;
        double vmBeanOrderTrueMoney = 0;
        com.sellelix.bean.OrderGoodsBean vmBeanOrderOrderGoods0 = null;
        int vmBeanMemberCount = 0;
        android.databinding.ObservableBoolean vmIsInGroup = null;
        java.lang.String nameUserNickName = null;
        java.lang.String coverFullPath = null;
        com.sellelix.bean.OrderBean vmBeanOrder = null;
        java.lang.String nameGoodsGoodName = null;
        long vmBeanEndTime = 0;
        int vmBeanPersonNum = 0;
        java.util.List<com.sellelix.bean.OrderGoodsBean> getVmBeanOrderOrderGoods = null;
        java.lang.String userHeadUserHeader = null;
        int subtractVmBeanPersonNumVmBeanMemberCount = 0;

        synchronized(this) {
                // Taking and clearing the flags under the lock means a change that arrives while
                // views are being written sets fresh bits for the next pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        com.sellelix.controller.goods.GroupDetailViewModel Vm = mVm;
        boolean vmIsInGroupGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the model, vm.bean and invalidate-all bits, so bean values are read
            // again only when one of those changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Vm != null) {
                        // read vm.bean
                        vmBean = Vm.bean;
                    }

                // end_time is scaled by 1000 before it reaches setDeadline, for example 90 becomes
                // 90000.
                if (vmBean != null) {
                    // read vm.bean.end_time
                    vmBeanEndTime = vmBean.getEnd_time();
                    // read vm.bean.users
                    vmBeanUsers = vmBean.getUsers();
                    // read vm.bean.order
                    vmBeanOrder = vmBean.getOrder();
                    // read vm.bean.person_num
                    vmBeanPersonNum = vmBean.getPerson_num();
                    // read vm.bean.member_count
                    vmBeanMemberCount = vmBean.getMember_count();
                }

                    // read vm.bean.end_time * 1000L
                    vmBeanEndTimeMillis = vmBeanEndTime * 1000L;
                    // read String.valueOf(vm.bean.person_num)
                    stringValueOfVmBeanPersonNumber = String.valueOf(vmBeanPersonNum);
                    // read (vm.bean.person_num - vm.bean.member_count)
                    subtractVmBeanPersonNumVmBeanMemberCount = (vmBeanPersonNum) - (vmBeanMemberCount);

                if ((dirtyFlags & 0xdL) != 0) {
                    if (vmBeanUsers != null) {
                        // read vm.bean.users.header
                        userHeadUserHeader = vmBeanUsers.getHeader();
                        // read vm.bean.users.nick_name
                        nameUserNickName = vmBeanUsers.getNick_name();
                    }
                    if (vmBeanOrder != null) {
                        // read vm.bean.order.true_money
                        vmBeanOrderTrueMoney = vmBeanOrder.getTrue_money();
                        // read vm.bean.order.order_goods
                        getVmBeanOrderOrderGoods = vmBeanOrder.getOrder_goods();
                    }
                }
                // A missing order passes 0 to jointRMBScale2. remainingView gets person_num −
                // member_count − 1: person_num 5 with member_count 2 gives "2", and a null bean
                // gives "-1".
                if ((dirtyFlags & 0xdL) != 0) {
                        // read StringUtil.jointRMBScale2(vm.bean.order.true_money)
                        jointRMBScale2VmBeanOrderTrueMoney = StringUtil.jointRMBScale2(vmBeanOrderTrueMoney);
                    // getFromList returns null for an empty list, so an order with no goods leaves
                    // the title, tags and cover null.
                    if (getVmBeanOrderOrderGoods != null) {
                        // read vm.bean.order.order_goods.get(0)
                        vmBeanOrderOrderGoods0 = getFromList(getVmBeanOrderOrderGoods, 0);
                    }
                    // read (vm.bean.person_num - vm.bean.member_count) - 1
                    stringValueOfSubtractVmBeanPersonNu = String.valueOf(subtractVmBeanPersonNumVmBeanMemberCount - 1);
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (vmBeanOrderOrderGoods0 != null) {
                        // read vm.bean.order.order_goods.get(0).goods
                        vmBeanOrderOrderGoods0Goods = vmBeanOrderOrderGoods0.getGoods();
                    }


                    if (vmBeanOrderOrderGoods0Goods != null) {
                        // read vm.bean.order.order_goods.get(0).goods.goods_name
                        nameGoodsGoodName = vmBeanOrderOrderGoods0Goods.getGoods_name();
                        // read vm.bean.order.order_goods.get(0).goods.service_tags
                        value = vmBeanOrderOrderGoods0Goods.getService_tags();
                        // read vm.bean.order.order_goods.get(0).goods.cover
                        vmBeanOrderOrderGoods0GoodsCover = vmBeanOrderOrderGoods0Goods.getCover();
                    }


                    if (vmBeanOrderOrderGoods0GoodsCover != null) {
                        // read vm.bean.order.order_goods.get(0).goods.cover.full_path
                        coverFullPath = vmBeanOrderOrderGoods0GoodsCover.getFull_path();
                    }
                }
            }
            // The listeners depend only on the model reference, so their mask 0x9 leaves out the
            // bean and isInGroup bits.
            if ((dirtyFlags & 0x9L) != 0) {



                    // With a null model this block is skipped, the listener stays null, and
                    // setOnClickListener clears the click handling.
                    if (Vm != null) {
                        // read vm::shareClick
                        vmShareClickAndroidViewViewShareClickListener = (((shareClickListener == null) ? (shareClickListener = new OnClickListenerImpl()) : shareClickListener).setValue(Vm));
                    }


                    if (Vm != null) {
                        // read vm::joinClick
                        vmJoinClickAndroidViewViewJoinClickListener = (((joinClickListener == null) ? (joinClickListener = new OnClickListenerImpl1()) : joinClickListener).setValue(Vm));
                    }
            }
            // 0xb covers the model, isInGroup and invalidate-all bits, the inputs that the
            // visibility values depend on.
            if ((dirtyFlags & 0xbL) != 0) {


                        // read vm.isInGroup
                        vmIsInGroup = Vm != null ? Vm.isInGroup : null;
                        // Registering again on every pass makes the field-1 observer follow the
                        // isInGroup of a newly set model, and a null model unregisters it.
                        updateRegistration(1, vmIsInGroup);


                        // read vm.isInGroup.get()
                        vmIsInGroupGet = false;
                        if (vmIsInGroup != null) {
                            vmIsInGroupGet = vmIsInGroup.get();
                        }

                if((dirtyFlags & 0xbL) != 0) {
                    // true hides the actions layout and the join view and shows the share view;
                    // false, including a null model or flag, does the reverse.
                    if(vmIsInGroupGet) {
                            // read vm.isInGroup.get() ? View.GONE : View.VISIBLE
                            vmIsInGroupViewGONEViewVISIBLE = vmIsInGroupGet ? View.GONE : View.VISIBLE;
                    }
                    else {
                            // read vm.isInGroup.get() ? View.GONE : View.VISIBLE
                            vmIsInGroupViewGONEViewVISIBLE = vmIsInGroupGet ? View.GONE : View.VISIBLE;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmIsInGroupGet) {
                            // read vm.isInGroup.get() ? View.VISIBLE : View.GONE
                            vmIsInGroupViewVISIBLEViewGONE = vmIsInGroupGet ? View.VISIBLE : View.GONE;
                    }
                    else {
                            // read vm.isInGroup.get() ? View.VISIBLE : View.GONE
                            vmIsInGroupViewVISIBLEViewGONE = vmIsInGroupGet ? View.VISIBLE : View.GONE;
                    }
                }
            }
        }
        // Bean-driven views are written only on this mask, so a change to isInGroup alone leaves
        // images and texts untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewAdapter.setDeadline(this.countDownView, vmBeanEndTimeMillis);
            // The cover and head images use the same adapter and differ only in the two boolean
            // arguments.
            com.sellelix.mvvm.adapter.image.ViewAdapter.setImageUri(this.ivCover, (android.content.Context)null, coverFullPath, 0, 0, false, true, 0, 0, 0);
            com.sellelix.mvvm.adapter.image.ViewAdapter.setImageUri(this.ivHead, (android.content.Context)null, userHeadUserHeader, 0, 0, true, false, 0, 0, 0);
            this.layoutTag.setTagsBeans(value);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.personNumView, stringValueOfVmBeanPersonNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remainingView, stringValueOfSubtractVmBeanPersonNu);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, jointRMBScale2VmBeanOrderTrueMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nameUserNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, nameGoodsGoodName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The join view is hidden and shown together with the actions layout, and the share
            // view always takes the opposite visibility.
            this.actionsLayout.setVisibility(vmIsInGroupViewGONEViewVISIBLE);
            this.joinView.setVisibility(vmIsInGroupViewGONEViewVISIBLE);
            this.shareView.setVisibility(vmIsInGroupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.joinView.setOnClickListener(vmJoinClickAndroidViewViewJoinClickListener);
            this.shareView.setOnClickListener(vmShareClickAndroidViewViewShareClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.sellelix.controller.goods.GroupDetailViewModel value;
        /**
         * Returning null for a null model makes the caller install no listener rather than one
         * with no target.
         */
        public OnClickListenerImpl1 setValue(com.sellelix.controller.goods.GroupDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model most recently set on this reused instance.
            this.value.joinClick(view); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sellelix.controller.goods.GroupDetailViewModel value;
        public OnClickListenerImpl setValue(com.sellelix.controller.goods.GroupDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Same forwarding as the join listener, but to shareClick.
            this.value.shareClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.isInGroup
        flag 2 (0x4L): vm.bean
        flag 3 (0x8L): null
    flag mapping end*/

    /**
   * The CountDownView for this binding.
   */
    @NonNull
  public final com.sellelix.widget.CountDownView countDownView;

    /**
   * The RecyclerView for this binding.
   */
    @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;
    /**
   * The ImageViews for this binding.
   */
    @NonNull
  public final android.widget.ImageView ivCover;
    @NonNull
  public final android.widget.ImageView ivHead;
    /**
   * The GoodsTagView for this binding.
   */
    @NonNull
  public final com.sellelix.widget.GoodsTagView layoutTag;
    /**
   * The TextView for this binding.
   */
    @NonNull
  public final android.widget.TextView tvMoney;
    @NonNull
  public final android.widget.TextView tvName;
    /**
   * The TextView for this binding.
   */
    @NonNull
  public final android.widget.TextView tvSku;
    @NonNull
  public final android.widget.TextView tvTitle;

    @NonNull
    public static FmGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout resource, so the cast holds
        // only for fm_group_detail.
        return (FmGroupDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.sellelix.R.layout.fm_group_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.sellelix.R.layout.fm_group_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FmGroupDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmGroupDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout carries a different tag, so bind throws rather than map the
        // wrong views into the slots.
        if (!"layout/fm_group_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmGroupDetailBinding(bindingComponent, view);
    }
}
