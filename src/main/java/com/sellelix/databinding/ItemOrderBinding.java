/*
 * Binds one order row. It reads an OrderBean and fills the order number, status text, deadline,
 * countdown, paid amount and postage texts, feeds the order's goods to a nested list view, and
 * shows or hides the action buttons based on the order status and the group-purchase flag. setBean
 * and setVariable set bit 1, and invalidateAll sets bit 2, of mDirtyFlags under the lock;
 * executeBindings reads and clears them and applies everything when either bit is set. Status
 * values 1 to 5 each select which buttons show, with status 2 also depending on the group flag.
 * Any other status hides every button.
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
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.mvvm.adapter.listview.ViewAdapter;
import com.sellelix.util.StringUtil;

import ink.itwo.common.widget.scroll.NestedListView;

import java.util.List;

public class ItemOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final NestedListView listView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView tvBuyAgain;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvCommitReceipt;
    @NonNull
    public final TextView tvGroupCheck;
    @NonNull
    public final TextView tvLogistics;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvRemind;
    @Nullable
    private OrderBean mBean;
    /**
     * Bits 1 and 2 are requests, as in the other row bindings. The higher bits are set only on the
     * local copy inside executeBindings, where they record which branch each condition took.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 19 tagged views into slots 0 to 18. The slot index, not field order, decides
        // which view each field receives; for example, tvComment is slot 11 and tvBuyAgain is slot
        // 17.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.ivDel = (ImageView) bindings[3];
        this.ivDel.setTag(null);
        this.listView = (NestedListView) bindings[7];
        this.listView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvBuyAgain = (TextView) bindings[17];
        this.tvBuyAgain.setTag(null);
        this.tvCancel = (TextView) bindings[12];
        this.tvCancel.setTag(null);
        this.tvComment = (TextView) bindings[11];
        this.tvComment.setTag(null);
        this.tvCommitReceipt = (TextView) bindings[15];
        this.tvCommitReceipt.setTag(null);
        this.tvGroupCheck = (TextView) bindings[18];
        this.tvGroupCheck.setTag(null);
        this.tvLogistics = (TextView) bindings[14];
        this.tvLogistics.setTag(null);
        this.tvPay = (TextView) bindings[13];
        this.tvPay.setTag(null);
        this.tvRemind = (TextView) bindings[16];
        this.tvRemind.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted, and its value must be an OrderBean or null, otherwise the cast
        // throws.
        if (6 == variableId) {
            this.setBean((OrderBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBean(@Nullable OrderBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public OrderBean getBean() {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock lets a setBean that arrives mid-pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OrderBean Bean = this.mBean;
        // These defaults stand in when the bean is null. Status 0 and group flag 0 match none of
        // the checks below, so every action button ends up hidden and the group icon is gone.
        int Bean_status = 0;
        double Bean_true_money = 0.0D;
        int Bean_is_group_purchasing = 0;
        String Bean_postageMoneyStr = null;
        String Bean_countDownStr = null;
        String Bean_orderNoStr = null;
        List<OrderGoodsBean> Bean_order_goods = null;
        String Bean_statusStr = null;
        String Bean_deadlineStr = null;
        String Bean_true_money_String = null;
        boolean Beanstatus_four = false;
        boolean Beanstatus_one = false;
        boolean Beanstatus_two = false;
        boolean Beanstatus_five = false;
        boolean Beanstatus_three = false;
        boolean Beanis_group_purchasing_one = false;
        int Beanstatus_four_View_VISIBLE_View_GONE = 0;
        int Beanstatus_one_View_VISIBLE_View_GONE = 0;
        int Beanstatus_three_View_VISIBLE_View_GONE = 0;
        int Beanis_group_purchasing_one_View_VISIBLE_View_GONE = 0;
        int Beanstatus_five_View_VISIBLE_View_INVISIBLE = 0;
        if ((dirtyFlags & 3L) != 0L) {
            // With a null bean the getter calls are skipped, but the comparisons and the money
            // formatting below still run on the defaults.
            if (Bean != null) {
                Bean_postageMoneyStr = Bean.getPostageMoneyStr();
                Bean_countDownStr = Bean.getCountDownStr();
                Bean_orderNoStr = Bean.getOrderNoStr();
                Bean_status = Bean.getStatus();
                Bean_order_goods = Bean.getOrder_goods();
                Bean_is_group_purchasing = Bean.getIs_group_purchasing();
                Bean_statusStr = Bean.getStatusStr();
                Bean_deadlineStr = Bean.getDeadlineStr();
                Bean_true_money = Bean.getTrue_money();
            }

            // Each status is compared once. For example, status 3 sets only Beanstatus_three,
            // which later makes both tvCommitReceipt and tvLogistics visible.
            Beanstatus_four = Bean_status == 4;
            Beanstatus_one = Bean_status == 1;
            Beanstatus_two = Bean_status == 2;
            Beanstatus_five = Bean_status == 5;
            Beanstatus_three = Bean_status == 3;
            Beanis_group_purchasing_one = Bean_is_group_purchasing == 1;
            // The paid amount is shown only as the text produced by StringUtil.jointRMBScale2,
            // never as the raw double; a null bean formats 0.0.
            Bean_true_money_String = StringUtil.jointRMBScale2(Bean_true_money);

            // Each block like this records the branch taken as one of a pair of bits on the local
            // copy; mDirtyFlags itself is not touched here.
            if ((dirtyFlags & 3L) != 0L) {
                if (Beanstatus_four) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (Beanstatus_one) {
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 4194304L;
                }
            }

            // Status 2 sets bit 524288, which is read again below when deciding whether the
            // reminder button shows.
            if ((dirtyFlags & 3L) != 0L) {
                if (Beanstatus_two) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (Beanstatus_five) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (Beanstatus_three) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (Beanis_group_purchasing_one) {
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 16384L;
                }
            }

            // The visibility codes follow View: 0 is VISIBLE, 8 is GONE and 4 is INVISIBLE. The
            // delete icon uses INVISIBLE rather than GONE, so it keeps its space in the row when
            // hidden.
            Beanstatus_four_View_VISIBLE_View_GONE = Beanstatus_four ? 0 : 8;
            Beanstatus_one_View_VISIBLE_View_GONE = Beanstatus_one ? 0 : 8;
            Beanstatus_three_View_VISIBLE_View_GONE = Beanstatus_three ? 0 : 8;
            Beanis_group_purchasing_one_View_VISIBLE_View_GONE = Beanis_group_purchasing_one ? 0 : 8;
            Beanstatus_five_View_VISIBLE_View_INVISIBLE = Beanstatus_five ? 0 : 4;
        }

        int Beanstatus_four_or_five_View_VISIBLE_View_GONE = 0;
        int Beanis_group_purchasing_one_and_status_two_View_VISIBLE_View_GONE = 0;
        if ((dirtyFlags & 3L) != 0L) {
            // Buy-again shows for status 4 or 5. The group-check button needs both group flag 1
            // and status 2.
            boolean Beanstatus_four_or_five = Beanstatus_four || Beanstatus_five;
            boolean Beanis_group_purchasing_one_and_status_two = Beanis_group_purchasing_one && Beanstatus_two;
            if ((dirtyFlags & 3L) != 0L) {
                if (Beanstatus_four_or_five) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (Beanis_group_purchasing_one_and_status_two) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // For example, status 5 with group flag 1 gives 0 for buy-again, and 8 for group-check
            // because the status is not 2.
            Beanstatus_four_or_five_View_VISIBLE_View_GONE = Beanstatus_four_or_five ? 0 : 8;
            Beanis_group_purchasing_one_and_status_two_View_VISIBLE_View_GONE = Beanis_group_purchasing_one_and_status_two ? 0 : 8;
        }

        // flag 524288 is set above only when the status is 2
        boolean Beanstatus_two_not_group_purchasing = (dirtyFlags & 524288L) != 0L && Bean_is_group_purchasing == 0;
        // The reminder shows only for status 2 with group flag exactly 0. With flag 1 the
        // group-check button shows instead, and any other flag value with status 2 hides both
        // buttons.
        int Beanstatus_two_not_group_purchasing_View_VISIBLE_View_GONE = 0;
        if ((dirtyFlags & 3L) != 0L) {
            // Clears the value whenever the status is not 2, so the reminder can only appear for
            // status 2.
            if (!Beanstatus_two) {
                Beanstatus_two_not_group_purchasing = false;
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (Beanstatus_two_not_group_purchasing) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            Beanstatus_two_not_group_purchasing_View_VISIBLE_View_GONE = Beanstatus_two_not_group_purchasing ? 0 : 8;
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.ivDel.setVisibility(Beanstatus_five_View_VISIBLE_View_INVISIBLE);
            // Passes the goods list and the item_order_goods row layout to
            // ViewAdapter.simpleListView on every pass; with a null bean the list passed is null.
            ViewAdapter.simpleListView(this.listView, Bean_order_goods, R.layout.item_order_goods, 0, null);
            TextViewBindingAdapter.setText(this.mboundView1, Bean_orderNoStr);
            this.mboundView10.setVisibility(Beanis_group_purchasing_one_View_VISIBLE_View_GONE);
            TextViewBindingAdapter.setText(this.mboundView2, Bean_statusStr);
            // The slot-4 block, the cancel button and the pay button share the status-1
            // visibility, so they appear and disappear together.
            this.mboundView4.setVisibility(Beanstatus_one_View_VISIBLE_View_GONE);
            TextViewBindingAdapter.setText(this.mboundView5, Bean_deadlineStr);
            TextViewBindingAdapter.setText(this.mboundView6, Bean_countDownStr);
            TextViewBindingAdapter.setText(this.mboundView8, Bean_true_money_String);
            TextViewBindingAdapter.setText(this.mboundView9, Bean_postageMoneyStr);
            this.tvBuyAgain.setVisibility(Beanstatus_four_or_five_View_VISIBLE_View_GONE);
            this.tvCancel.setVisibility(Beanstatus_one_View_VISIBLE_View_GONE);
            this.tvComment.setVisibility(Beanstatus_four_View_VISIBLE_View_GONE);
            // Status 3 shows both the receipt-confirmation and logistics buttons, using the same
            // computed value.
            this.tvCommitReceipt.setVisibility(Beanstatus_three_View_VISIBLE_View_GONE);
            this.tvGroupCheck.setVisibility(Beanis_group_purchasing_one_and_status_two_View_VISIBLE_View_GONE);
            this.tvLogistics.setVisibility(Beanstatus_three_View_VISIBLE_View_GONE);
            this.tvPay.setVisibility(Beanstatus_one_View_VISIBLE_View_GONE);
            this.tvRemind.setVisibility(Beanstatus_two_not_group_purchasing_View_VISIBLE_View_GONE);
        }

    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it; the cast requires
        // that the layout maps to this class.
        return (ItemOrderBinding) DataBindingUtil.inflate(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind's tag check.
        View view = inflater.inflate(R.layout.item_order, (ViewGroup) null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag, or none, throws with the tag
        // shown in the message.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemOrderBinding(bindingComponent, view);
        }
    }
}
