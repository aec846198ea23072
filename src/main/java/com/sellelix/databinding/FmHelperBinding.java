/*
 * Binds the fm_helper layout to a HelperViewModel. The constructor resolves 28 views into fields
 * once. setVm registers the model for change notification. executeBindings copies the model's
 * balance, its bean's counters and its list data into text views and a list adapter. The
 * mDirtyFlags bitmask, guarded by synchronizing on the instance, records which inputs changed: 0x1
 * for the model reference, 0x2, 0x4 and 0x8 for three of its observable fields, and 0x10 for a
 * full refresh. Each rebind pass snapshots and clears the mask, then refreshes only the views
 * whose inputs are flagged.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.HelperIndexBean;
import com.sellelix.controller.helper.vm.HelperViewModel;
import com.sellelix.mvvm.adapter.listview.ViewAdapter;

import ink.itwo.common.widget.NoticeView;
import ink.itwo.common.widget.scroll.NestedListView;

import java.util.List;

public class FmHelperBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts; it is handed to mapBindings as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the id of each view that is only referenced, not bound, to its slot in the array
     * returned by mapBindings. The static block fills it with slots 12 to 27.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View bankerView;
    @NonNull
    public final LinearLayout layoutCatalogRank;
    @NonNull
    public final TextView layoutCrowd;
    @NonNull
    public final TextView layoutDecoration;
    @NonNull
    public final LinearLayout layoutFans;
    @NonNull
    public final LinearLayout layoutGoodsRank;
    @NonNull
    public final TextView layoutProfit;
    @NonNull
    public final TextView layoutSource;
    @NonNull
    public final TextView layoutStore;
    @NonNull
    public final LinearLayout layoutTotalOrder;
    @NonNull
    public final LinearLayout layoutWaller;
    @NonNull
    public final LinearLayout layoutYesterBuyer;
    @NonNull
    public final LinearLayout layoutYesterOrder;
    @NonNull
    public final NestedListView listView;
    @NonNull
    public final NoticeView noticeView;
    @NonNull
    public final TextView tvHelperInvite;
    @NonNull
    public final View viewRectangle;
    /**
     * Pending-change bits. executeBindings shows which bits refresh which views. After
     * construction the field is read and written inside synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * Views numbered 0 to 11 by their binding tags. executeBindings writes data into them, but
     * they are not exposed.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * May be null. executeBindings checks it for null before each read and falls back to default
     * values.
     */
    @Nullable
    private HelperViewModel mVm;

    public FmHelperBinding(@NonNull final DataBindingComponent baseComponent, @NonNull final View root) {
        // The third argument reserves one observer slot, slot 0, which setVm fills with the view
        // model.
        super(baseComponent, root, 1);
        // Every bit is set until invalidateAll at the end narrows the mask to 0x10.
        this.mDirtyFlags = -1;
        // Returns 28 slots: 0 to 11 for views carrying binding tags, and 12 to 27 for the ids
        // registered in sViewsWithIds. The indexes read below must match both.
        final Object[] bindings = (Object[]) ViewDataBinding.mapBindings(baseComponent, root, 28, FmHelperBinding.sIncludes, FmHelperBinding.sViewsWithIds);
        this.bankerView = (View) bindings[27];
        this.layoutCatalogRank = (LinearLayout) bindings[25];
        this.layoutCrowd = (TextView) bindings[20];
        this.layoutDecoration = (TextView) bindings[17];
        this.layoutFans = (LinearLayout) bindings[26];
        this.layoutGoodsRank = (LinearLayout) bindings[24];
        this.layoutProfit = (TextView) bindings[19];
        this.layoutSource = (TextView) bindings[18];
        this.layoutStore = (TextView) bindings[16];
        this.layoutTotalOrder = (LinearLayout) bindings[21];
        this.layoutWaller = (LinearLayout) bindings[13];
        this.layoutYesterBuyer = (LinearLayout) bindings[23];
        this.layoutYesterOrder = (LinearLayout) bindings[22];
        this.listView = (NestedListView) bindings[9];
        // Tags on bound views only served to locate them in mapBindings, so each one is reset to
        // null once the view is stored.
        this.listView.setTag((Object) null);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.mboundView1 = (TextView) bindings[1]).setTag((Object) null);
        (this.mboundView10 = (TextView) bindings[10]).setTag((Object) null);
        (this.mboundView11 = (TextView) bindings[11]).setTag((Object) null);
        (this.mboundView2 = (TextView) bindings[2]).setTag((Object) null);
        (this.mboundView3 = (TextView) bindings[3]).setTag((Object) null);
        (this.mboundView4 = (TextView) bindings[4]).setTag((Object) null);
        (this.mboundView5 = (TextView) bindings[5]).setTag((Object) null);
        (this.mboundView6 = (TextView) bindings[6]).setTag((Object) null);
        (this.mboundView7 = (TextView) bindings[7]).setTag((Object) null);
        (this.mboundView8 = (TextView) bindings[8]).setTag((Object) null);
        this.noticeView = (NoticeView) bindings[12];
        this.tvHelperInvite = (TextView) bindings[14];
        this.viewRectangle = (View) bindings[15];
        // Stores this binding on the root so the view can later be mapped back to it.
        this.setRootTag(root);
        // Requests the first pass, which runs with mask 0x10 and so fills every bound view.
        this.invalidateAll();
    }

    @NonNull
    public static FmHelperBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default component configured in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmHelperBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FmHelperBinding) DataBindingUtil.inflate(inflater, R.layout.fm_helper, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmHelperBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmHelperBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.fm_helper, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FmHelperBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmHelperBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The layout's root carries the tag layout/fm_helper_0. Any other view is rejected with a
        // RuntimeException before the constructor casts its children.
        if ("layout/fm_helper_0".equals(view.getTag())) {
            return new FmHelperBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // No field change sets 0x10, and every mask in executeBindings includes it, so the
            // next pass refreshes every view whatever changed.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the moment a bit is set until the pass that consumes it.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 58 is accepted and routed to setVm. For any other id the value is
        // ignored and false is returned.
        if (58 == variableId) {
            this.setVm((HelperViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable final HelperViewModel Vm) {
        // Moves observer slot 0 to the new model, so later property changes on it arrive in
        // onFieldChange and the old model no longer triggers rebinds.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // Notifies listeners on this binding that variable 58 changed, then schedules a pass. Bit
        // 0x1, set above, is part of every mask, so that pass rereads every value derived from the
        // model.
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public HelperViewModel getVm() {
        return this.mVm;
    }

    /**
     * localFieldId is the observer slot, and slot 0, holding the view model, is the only one. A
     * true result makes the base class schedule a rebind.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeVm((HelperViewModel) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Translates a property id on the model into a mask bit: 0 to 0x1, 4 to 0x2, 6 to 0x4, 27 to
     * 0x8. Unknown ids return false and cause no rebind. Judging by the masks in executeBindings,
     * 0x2 refreshes the balance views, 0x4 the bean's counters and 0x8 the list.
     */
    private boolean onChangeVm(final HelperViewModel Vm, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        if (fieldId == 4) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                return true;
            }
        }
        if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
                return true;
            }
        }
        if (fieldId == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        List listData = null;
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being set adds a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final HelperViewModel vm = this.mVm;

        // All values are computed first and views are set afterwards, each group gated by the same
        // mask it was computed under.
        String yesterdayBuyerText = null;
        String yesterdayVisitorText = null;
        String commissionText = null;
        String totalVisitorText = null;
        String yesterdayOrderText = null;
        String totalFansText = null;
        String commissionBalance = null;
        String totalOrderText = null;
        String balanceText = null;
        String balanceTextCopy = null;
        // 0x15: the view model itself or its bean changed
        if ((dirtyFlags & 0x15L) != 0x0L) {
            // With no model or no bean, every count stays 0 and displays as "0". commissionText
            // becomes the text "null", because String.valueOf of a null object gives that string,
            // while commissionBalance is passed on unconverted and may be null.
            HelperIndexBean indexBean = null;
            if (vm != null) {
                indexBean = vm.bean;
            }

            int yesBuyer = 0;
            int yesOrder = 0;
            int yesVisitor = 0;
            int totalVisitor = 0;
            String myComm = null;
            String balance = null;
            int totalOrder = 0;
            int totalFans = 0;
            if (indexBean != null) {
                yesBuyer = indexBean.getYesterday_buyer();
                myComm = indexBean.getCommission();
                balance = indexBean.getCommission_balance();
                totalOrder = indexBean.getTotal_order();
                totalFans = indexBean.getTotal_fans();
                yesVisitor = indexBean.getYesterday_visitor();
                totalVisitor = indexBean.getTotal_small_store_visitor();
                yesOrder = indexBean.getYesterday_order();
            }
            yesterdayBuyerText = String.valueOf(yesBuyer);
            yesterdayVisitorText = String.valueOf(yesVisitor);
            commissionText = String.valueOf(myComm);
            totalVisitorText = String.valueOf(totalVisitor);
            yesterdayOrderText = String.valueOf(yesOrder);
            totalFansText = String.valueOf(totalFans);
            commissionBalance = balance;
            totalOrderText = String.valueOf(totalOrder);
        }
        // 0x19 covers bit 0x8 from field id 27. The list is read only when a model exists;
        // otherwise listData stays null and the adapter below still receives it.
        if ((dirtyFlags & 0x19L) != 0x0L && vm != null) {
            listData = vm.listData;
        }

        // 0x13 covers bit 0x2 from field id 4. The same balance string is computed twice and shown
        // in two text views, mboundView1 and mboundView4. A null balance shows as the text "null".
        if ((dirtyFlags & 0x13L) != 0x0L) {
            String myBalance = null;
            if (vm != null) {
                myBalance = vm.balance;
            }
            balanceText = String.valueOf(myBalance);
            balanceTextCopy = String.valueOf(myBalance);
        }

        if ((dirtyFlags & 0x19L) != 0x0L) {
            // Hands the adapter the item layout item_help_level and the model itself alongside the
            // list.
            ViewAdapter.simpleListView(this.listView, listData, R.layout.item_help_level, 0, vm);
        }
        if ((dirtyFlags & 0x13L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, balanceText);
            TextViewBindingAdapter.setText(this.mboundView4, balanceTextCopy);
        }
        // Example: after a bean change only bit 0x4 is set. 0x4 & 0x15 is nonzero, so these eight
        // views update, while 0x4 & 0x13 and 0x4 & 0x19 are zero, leaving the balance views and
        // the list untouched.
        if ((dirtyFlags & 0x15L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView10, totalFansText);
            TextViewBindingAdapter.setText(this.mboundView11, totalVisitorText);
            TextViewBindingAdapter.setText(this.mboundView2, commissionBalance);
            TextViewBindingAdapter.setText(this.mboundView3, commissionText);
            TextViewBindingAdapter.setText(this.mboundView5, totalOrderText);
            TextViewBindingAdapter.setText(this.mboundView6, yesterdayOrderText);
            TextViewBindingAdapter.setText(this.mboundView7, yesterdayBuyerText);
            TextViewBindingAdapter.setText(this.mboundView8, yesterdayVisitorText);
        }
    }

    static {
        // Slots 12 to 27 go to views referenced only by id. Each slot must match the index read in
        // the constructor; for example, R.id.banker_view at 27 becomes bankerView.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.notice_view, 12);
        FmHelperBinding.sViewsWithIds.put(R.id.layout_waller, 13);
        FmHelperBinding.sViewsWithIds.put(R.id.tv_helper_invite, 14);
        FmHelperBinding.sViewsWithIds.put(R.id.view_rectangle, 15);
        FmHelperBinding.sViewsWithIds.put(R.id.layout_store, 16);
        FmHelperBinding.sViewsWithIds.put(R.id.layout_decoration, 17);
        FmHelperBinding.sViewsWithIds.put(R.id.layout_source, 18);
        FmHelperBinding.sViewsWithIds.put(R.id.layout_profit, 19);
        FmHelperBinding.sViewsWithIds.put(R.id.layout_crowd, 20);
        FmHelperBinding.sViewsWithIds.put(R.id.layout_total_order, 21);
        FmHelperBinding.sViewsWithIds.put(R.id.layout_yester_order, 22);
        FmHelperBinding.sViewsWithIds.put(R.id.layout_yester_buyer, 23);
        FmHelperBinding.sViewsWithIds.put(R.id.layout_goods_rank, 24);
        FmHelperBinding.sViewsWithIds.put(R.id.layout_catalog_rank, 25);
        FmHelperBinding.sViewsWithIds.put(R.id.layout_fans, 26);
        FmHelperBinding.sViewsWithIds.put(R.id.banker_view, 27);
    }
}
