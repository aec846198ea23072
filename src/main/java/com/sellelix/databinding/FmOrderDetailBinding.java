/*
 * Binds the views of an order-detail layout to an OrderDetailViewModel. The constructor looks up
 * 35 views, and setVm or setVariable stores the view model and subscribes to it. executeBindings
 * then copies values from its order, shop, address and logistics data into texts, visibilities and
 * click listeners. Changes are kept as bits in mDirtyFlags: 1 for a new or wholly changed view
 * model, 2 and 4 for its field ids 6 and 28, and 8 from invalidateAll. executeBindings takes and
 * clears these bits, then reruns only the blocks whose masks they hit. The static inflate and bind
 * methods build an instance from the layout or from an already inflated view.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.AddressBean;
import com.sellelix.bean.LogisticsBean;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.ShopBean;
import com.sellelix.controller.order.vm.OrderDetailViewModel;
import com.sellelix.mvvm.adapter.view.ViewAdapter;
import com.sellelix.util.StringUtil;
import com.sellelix.widget.CountDownView;

import ink.itwo.common.util.DateUtil;
import ink.itwo.common.widget.scroll.NestedListView;

public class FmOrderDetailBinding extends ViewDataBinding {
    /**
     * Set to null in the static block and passed unchanged to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps six resource ids to slots 29–34, so mapBindings can place those views by id and not by
     * index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The current view model, possibly null. executeBindings reads it once into a local per pass.
     */
    @Nullable
    private OrderDetailViewModel mVm;

    @NonNull
    public final CountDownView countDownView;

    @NonNull
    public final ImageView icChe;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final NestedListView listView;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final RelativeLayout mboundView1;

    @NonNull
    private final TextView mboundView11;

    @NonNull
    private final TextView mboundView12;

    @NonNull
    private final TextView mboundView13;

    @NonNull
    private final TextView mboundView14;

    @NonNull
    private final TextView mboundView15;

    @NonNull
    private final TextView mboundView16;

    @NonNull
    private final TextView mboundView17;

    @NonNull
    private final TextView mboundView18;

    @NonNull
    private final TextView mboundView19;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final LinearLayout mboundView20;

    @NonNull
    private final TextView mboundView21;

    @NonNull
    private final TextView mboundView22;

    @NonNull
    private final TextView mboundView24;

    @NonNull
    private final TextView mboundView25;

    @NonNull
    private final TextView mboundView26;

    @NonNull
    private final TextView mboundView27;

    @NonNull
    private final TextView mboundView28;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final TextView mboundView5;

    @NonNull
    private final ImageView mboundView6;

    @NonNull
    private final RelativeLayout mboundView7;

    @NonNull
    private final TextView mboundView9;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView tvAddress1;

    @NonNull
    public final View view;
    /**
     * -1 sets every bit, but the constructor's invalidateAll replaces it with 8 before any bind.
     * Every read and write goes through synchronized (this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 29–34 follow the 0–28 range read by index in the constructor, together filling the
        // 35 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_time, 29);
        sViewsWithIds.put(R.id.ic_che, 30);
        sViewsWithIds.put(R.id.iv_right, 31);
        sViewsWithIds.put(R.id.layout_address, 32);
        sViewsWithIds.put(R.id.list_view, 33);
        sViewsWithIds.put(R.id.view, 34);
    }

    public FmOrderDetailBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // The 1 is the number of observable slots: only the view model, registered at local id 0
        // in setVm.
        super(component, root, 1);

        Object[] bindings = mapBindings(component, root, 35, sIncludes, sViewsWithIds);

        countDownView = (CountDownView) bindings[4];
        // Tags are cleared on the views fetched by index. Those placed through sViewsWithIds
        // (icChe, ivRight, ivTime, layoutAddress, listView, view) keep theirs.
        countDownView.setTag(null);

        icChe = (ImageView) bindings[30];
        ivRight = (ImageView) bindings[31];
        ivTime = (ImageView) bindings[29];
        layout = (LinearLayout) bindings[23];
        layout.setTag(null);

        layoutAddress = (LinearLayout) bindings[32];
        listView = (NestedListView) bindings[33];
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        mboundView1 = (RelativeLayout) bindings[1];
        mboundView1.setTag(null);

        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);

        mboundView12 = (TextView) bindings[12];
        mboundView12.setTag(null);

        mboundView13 = (TextView) bindings[13];
        mboundView13.setTag(null);

        mboundView14 = (TextView) bindings[14];
        mboundView14.setTag(null);

        mboundView15 = (TextView) bindings[15];
        mboundView15.setTag(null);

        mboundView16 = (TextView) bindings[16];
        mboundView16.setTag(null);

        mboundView17 = (TextView) bindings[17];
        mboundView17.setTag(null);

        mboundView18 = (TextView) bindings[18];
        mboundView18.setTag(null);

        mboundView19 = (TextView) bindings[19];
        mboundView19.setTag(null);

        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);

        mboundView20 = (LinearLayout) bindings[20];
        mboundView20.setTag(null);

        mboundView21 = (TextView) bindings[21];
        mboundView21.setTag(null);

        mboundView22 = (TextView) bindings[22];
        mboundView22.setTag(null);

        mboundView24 = (TextView) bindings[24];
        mboundView24.setTag(null);

        mboundView25 = (TextView) bindings[25];
        mboundView25.setTag(null);

        mboundView26 = (TextView) bindings[26];
        mboundView26.setTag(null);

        mboundView27 = (TextView) bindings[27];
        mboundView27.setTag(null);

        mboundView28 = (TextView) bindings[28];
        mboundView28.setTag(null);

        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);

        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);

        mboundView6 = (ImageView) bindings[6];
        mboundView6.setTag(null);

        mboundView7 = (RelativeLayout) bindings[7];
        mboundView7.setTag(null);

        mboundView9 = (TextView) bindings[9];
        mboundView9.setTag(null);

        text = (TextView) bindings[8];
        text.setTag(null);

        tvAddress1 = (TextView) bindings[10];
        tvAddress1.setTag(null);

        view = (View) bindings[34];
        // Ties this binding to the root view before the first bind is queued.
        setRootTag(root);
        // Queues a first pass with bit 8, so every view gets its state even if setVm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside every mask executeBindings tests (0xb, 9 and 0xd), so the next
            // pass rebinds everything. Plain assignment drops narrower pending bits, which that
            // full pass covers anyway.
            mDirtyFlags = 8L;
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

        // Only id 58 is recognised, the same id setVm notifies. Any other id returns false and
        // changes nothing, and a value of another type fails at the cast.
        if (58 == variableId) {
            setVm((OrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVm(@Nullable OrderDetailViewModel Vm) {
        // Replaces the subscription in slot 0, so later change notifications from the new view
        // model reach onFieldChange with local id 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 1 falls in all three binding masks, so texts, visibilities and listeners are all
            // redone.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public OrderDetailViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered slot. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVm((OrderDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(OrderDetailViewModel Vm, int fieldId) {
        // Field id 0 marks the whole view model changed (bit 1, every block). Id 6 reruns only the
        // order block via bit 2, and id 28 only the logistics block via bit 4. Returning false for
        // other ids means no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so any bit set by another thread
            // during this pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        OrderDetailViewModel vm = mVm;

        String postageStr = null;

        String shopName = null;

        String trueMoneyStr = null;

        String totalMoneyStr = null;

        String couponAmountStr = null;

        String county = null;

        String vmLogisticsBeanFtime = null;

        View.OnClickListener toPayClick = null;

        View.OnClickListener logisticsClick = null;

        View.OnClickListener delClick = null;

        View.OnClickListener cancelClick = null;

        View.OnClickListener copyOrderIdListener = null;

        String createdAt = null;

        View.OnClickListener takeClick = null;

        String vmLogisticsBeanContext = null;

        String unpaidMoneyStr = null;

        String payTimeStr = null;

        String statusStr = null;

        String orderId = null;

        String freightStr = null;

        String addressNameAndMobile = null;

        int status = 0;

        boolean isUnpaid = false;

        boolean isStatus2 = false;

        boolean isStatus3 = false;

        boolean isStatus5 = false;

        int unpaidVisibility = 0;

        int status2Visibility = 0;

        int status3Visibility = 0;

        int status5Visibility = 0;

        long deadline = 0L;

        // 0xf is the union of all four change bits.
        if ((dirtyFlags & 0xfL) != 0) {

            // Listeners are read only on bit 1 or 8. A field 6 or 28 change leaves them as they
            // are.
            if ((dirtyFlags & 9L) != 0 && vm != null) {
                logisticsClick = vm.logisticsClick;
                delClick = vm.delClick;
                toPayClick = vm.toPayClick;
                cancelClick = vm.cancelClick;
                takeClick = vm.takeClick;
                copyOrderIdListener = vm.copyOrderIdListener;
            }

            // Runs on bit 1, 2 or 8.
            if ((dirtyFlags & 0xbL) != 0) {

                OrderBean vmBean = null;
                if (vm != null) {
                    vmBean = vm.bean;
                }

                AddressBean vmBeanOrderAddress = null;
                ShopBean vmBeanShop = null;
                double vmBeanTotalMoney = 0.0;
                double vmBeanCouponAmount = 0.0;
                double vmBeanPostageMoney = 0.0;
                double vmBeanTrueMoney = 0.0;
                long vmBeanPayOverdueTime = 0L;
                long vmBeanPayTime = 0L;

                // With a null view model or bean, numbers stay 0 and strings null. Money strings
                // are then formatted from 0.0, and every status-dependent view turns GONE except
                // layout, which shows.
                if (vmBean != null) {
                    orderId = vmBean.getOrder_no();
                    vmBeanTotalMoney = vmBean.getTotal_money();
                    vmBeanTrueMoney = vmBean.getTrue_money();
                    vmBeanPayOverdueTime = vmBean.getPay_overdue_time();
                    status = vmBean.getStatus();
                    vmBeanCouponAmount = vmBean.getCoupon_amount();
                    vmBeanOrderAddress = vmBean.getOrder_address();
                    statusStr = vmBean.getStatusStr();
                    vmBeanPayTime = vmBean.getPay_time();
                    vmBeanShop = vmBean.getShop();
                    vmBeanPostageMoney = vmBean.getPostage_money();
                    createdAt = vmBean.getCreated_at();
                }

                // Money values are passed as doubles to StringUtil, so their text format is
                // decided there.
                totalMoneyStr = StringUtil.jointRMB(vmBeanTotalMoney);

                trueMoneyStr = StringUtil.jointRMB(vmBeanTrueMoney);

                // times from the bean are in seconds
                deadline = vmBeanPayOverdueTime * 1000L;

                // Status 1 drives the unpaid views. Codes 2, 3 and 5 get their own flags, and 4 is
                // derived further down.
                isUnpaid = (status == 1);

                isStatus3 = (status == 3);

                isStatus5 = (status == 5);

                isStatus2 = (status == 2);

                postageStr = StringUtil.jointRMB(vmBeanPostageMoney);

                // These bits go only into the local dirtyFlags and are never written back to
                // mDirtyFlags. Of them, only 0x10 and 0x40000 are read again, in the status-4
                // test.
                if (isUnpaid) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }

                if (isStatus3) {
                    dirtyFlags |= 0x20L | 0x2000L;
                } else {
                    dirtyFlags |= 0x10L | 0x1000L;
                }

                if (isStatus5) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }

                if (isStatus2) {
                    dirtyFlags |= 0x200L | 0x80000L | 0x800000L;
                } else {
                    dirtyFlags |= 0x100L | 0x40000L | 0x400000L;
                }

                if (vmBeanOrderAddress != null) {
                    county = vmBeanOrderAddress.getCountyStr2();
                    addressNameAndMobile = vmBeanOrderAddress.getNameAndMobile2();
                }

                if (vmBeanShop != null) {
                    shopName = vmBeanShop.getShop_name();
                }

                // Uses String.valueOf on a double, so a true money of 99.5 gives "99.5" and 100
                // gives "100.0" in the resource pattern.
                unpaidMoneyStr = String.format(mboundView5.getResources().getString(R.string.order_detail_unpaid_money), String.valueOf(vmBeanTrueMoney));

                // 0 and 8 are View.VISIBLE and View.GONE.
                unpaidVisibility = isUnpaid ? 0 : 8;

                status3Visibility = isStatus3 ? 0 : 8;

                status5Visibility = isStatus5 ? 0 : 8;

                status2Visibility = isStatus2 ? 0 : 8;

                // The coupon is negated first: an amount of 5.0 is passed as -5.0.
                couponAmountStr = StringUtil.jointRMBScale2(-vmBeanCouponAmount);

                // pay_time is also scaled from seconds to milliseconds. With no bean it is 0,
                // which is still formatted.
                payTimeStr = DateUtil.format(vmBeanPayTime * 1000L, "yyyy-MM-dd HH:mm:ss");

                // Postage goes through String.valueOf as well, so 10 becomes "10.0" in the freight
                // pattern.
                freightStr = String.format(mboundView17.getResources().getString(R.string.order_list_freight), String.valueOf(vmBeanPostageMoney));
            }

            // Runs on bit 1, 4 or 8. A change marked only by bit 2 leaves the logistics texts
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                LogisticsBean vmLogisticsBean = null;
                if (vm != null) {
                    vmLogisticsBean = vm.logisticsBean;
                }

                // A null logistics bean leaves both texts null, which clears the two views.
                if (vmLogisticsBean != null) {
                    vmLogisticsBeanContext = vmLogisticsBean.getContext();
                    vmLogisticsBeanFtime = vmLogisticsBean.getFtime();
                }
            }
        }

        int iconVisibility = 0;
        if ((dirtyFlags & 0xbL) != 0) {
            // mboundView6 shows only for status 2 or 3.
            boolean showIcon = isStatus2 || isStatus3;
            if (showIcon) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
            iconVisibility = showIcon ? 0 : 8;
        }

        // 0x10 is set when status != 3, 0x40000 when status != 2
        boolean isStatus4 = (dirtyFlags & 0x40010L) != 0 && status == 4;

        int layoutVisibility = 0;
        boolean isStatus3Or4 = false;
        if ((dirtyFlags & 0xbL) != 0) {
            isStatus3Or4 = isStatus3 || isStatus4;
            // Per status: 1 shows layout and the unpaid views. 2 hides layout and the logistics
            // row but shows the icon and mboundView20. 3 shows layout, icon and logistics. 4 hides
            // layout and icon but shows logistics. 5 shows layout and logistics.
            boolean hideLayout = isStatus2 || isStatus4;
            if (isStatus3Or4) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
            if (hideLayout) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            layoutVisibility = hideLayout ? 8 : 0;
        }

        int logisticsLayoutVisibility = 0;
        if ((dirtyFlags & 0xbL) != 0) {
            boolean showLogisticsLayout = isStatus5 || isStatus3Or4;
            if (showLogisticsLayout) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            // When the logistics row should show, the visibility stays at its 0 (VISIBLE) default.
            if (!showLogisticsLayout) {
                logisticsLayoutVisibility = 8;
            }
        }

        // Every order-dependent view is written together, so a field-6 change also resets the
        // countdown deadline.
        if ((dirtyFlags & 0xbL) != 0) {

            ViewAdapter.setDeadline(this.countDownView, deadline);

            this.countDownView.setVisibility(unpaidVisibility);

            this.layout.setVisibility(layoutVisibility);

            TextViewBindingAdapter.setText(this.mboundView11, county);

            TextViewBindingAdapter.setText(this.mboundView12, shopName);

            TextViewBindingAdapter.setText(this.mboundView13, couponAmountStr);

            TextViewBindingAdapter.setText(this.mboundView14, totalMoneyStr);

            TextViewBindingAdapter.setText(this.mboundView15, postageStr);

            TextViewBindingAdapter.setText(this.mboundView16, trueMoneyStr);

            TextViewBindingAdapter.setText(this.mboundView17, freightStr);

            TextViewBindingAdapter.setText(this.mboundView18, orderId);

            TextViewBindingAdapter.setText(this.mboundView2, statusStr);

            this.mboundView20.setVisibility(status2Visibility);

            TextViewBindingAdapter.setText(this.mboundView21, payTimeStr);

            TextViewBindingAdapter.setText(this.mboundView22, createdAt);

            this.mboundView24.setVisibility(status5Visibility);

            // unpaidVisibility is shared by countDownView, mboundView5, mboundView25 and
            // mboundView27. status3Visibility is shared by mboundView3, mboundView26 and
            // mboundView28.
            this.mboundView25.setVisibility(unpaidVisibility);

            this.mboundView26.setVisibility(status3Visibility);

            this.mboundView27.setVisibility(unpaidVisibility);

            this.mboundView28.setVisibility(status3Visibility);

            this.mboundView3.setVisibility(status3Visibility);

            TextViewBindingAdapter.setText(this.mboundView5, unpaidMoneyStr);

            this.mboundView5.setVisibility(unpaidVisibility);

            this.mboundView6.setVisibility(iconVisibility);

            this.mboundView7.setVisibility(logisticsLayoutVisibility);

            TextViewBindingAdapter.setText(this.tvAddress1, addressNameAndMobile);
        }
        // With a null view model every listener here is null, which removes the earlier ones.
        if ((dirtyFlags & 9L) != 0) {

            // mboundView19 only gets a listener; no text is bound to it.
            this.mboundView19.setOnClickListener(copyOrderIdListener);

            this.mboundView24.setOnClickListener(delClick);

            this.mboundView25.setOnClickListener(cancelClick);

            this.mboundView26.setOnClickListener(logisticsClick);

            this.mboundView27.setOnClickListener(toPayClick);

            this.mboundView28.setOnClickListener(takeClick);
        }
        // mboundView9 takes the logistics time and text takes the logistics content.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, vmLogisticsBeanFtime);

            TextViewBindingAdapter.setText(this.text, vmLogisticsBeanContext);
        }
    }

    @NonNull
    public static FmOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, inflation goes through DataBindingUtil using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping fm_order_detail to this class.
        return (FmOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fm_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and not attached, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fm_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FmOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fm_order_detail_0" is accepted. A null or any other tag
        // throws before any view lookup.
        if (!"layout/fm_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmOrderDetailBinding(bindingComponent, view);
    }

}
