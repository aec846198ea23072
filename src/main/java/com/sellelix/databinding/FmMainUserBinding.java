/*
 * Binds the fm_main_user layout to a UserViewModel. setVm or setVariable stores the model, marks
 * it dirty and asks for a rebind, and executeBindings later copies the model's user profile and
 * order counts into the views. Pending work lives in one bit field, mDirtyFlags, which setters,
 * change callbacks and the binding pass all share under the instance lock: bit 1 is a new model,
 * bits 2 and 4 are two observed model properties, and bit 8 is a full invalidation. The profile
 * group (avatar, nickname, balances, fan and goods counts) refreshes under mask 11 and the
 * order-count group under mask 13, so a change to one property rebinds only its own group.
 * Instances come only from the static inflate and bind methods, which check the root view's layout
 * tag.
 */
package com.sellelix.databinding;

import android.content.Context;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.OrderCountBean;
import com.sellelix.bean.User;
import com.sellelix.controller.main.vm.UserViewModel;
import com.sellelix.mvvm.adapter.image.ViewAdapter;
import com.sellelix.util.StringUtil;
import com.sellelix.widget.NoticeView;

import ink.itwo.alioss.upIv.OSSCircleImageView;

public class FmMainUserBinding extends ViewDataBinding {
    /**
     * There are no included layouts. sViewsWithIds maps the ids of views that carry no bound data
     * to their slots 15–37 in the array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * ivHead (slot 1) is the only public view field that executeBindings writes; it receives the
     * user's header image. The other public views are exposed for callers and are never touched by
     * the bindings.
     */
    @NonNull
    public final OSSCircleImageView ivHead;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivSet;
    @NonNull
    public final FrameLayout layoutAward;
    @NonNull
    public final LinearLayout layoutFootmark;
    @NonNull
    public final FrameLayout layoutGroup;
    @NonNull
    public final FrameLayout layoutHelp;
    @NonNull
    public final LinearLayout layoutMember;
    @NonNull
    public final LinearLayout layoutPoints;
    @NonNull
    public final FrameLayout layoutSkill;
    @NonNull
    public final FrameLayout layoutStore;
    @NonNull
    public final LinearLayout layoutWallet;
    /**
     * The root ScrollView sits in slot 0, and its tag is cleared in the constructor.
     */
    @NonNull
    private final ScrollView mboundView0;
    /**
     * The private TextViews in slots 2–14 receive bound text. Slots 2–5 and 11–14 show user
     * fields, and slots 6–10 show order counts that are hidden when zero.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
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
    @NonNull
    private final TextView mboundView9;
    /**
     * Pending-change bits, read and written only inside synchronized(this): 1 is a new model, 2 is
     * field 56 changed, 4 is field 17 changed and 8 is a full invalidation. executeBindings takes
     * and clears them in one step.
     */
    private long mDirtyFlags;
    @NonNull
    public final NoticeView noticeView;
    @NonNull
    public final TextView tvCommet;
    @NonNull
    public final FrameLayout tvCoupon;
    @NonNull
    public final FrameLayout tvCouponReceive;
    @NonNull
    public final FrameLayout tvHelper;
    @NonNull
    public final FrameLayout tvHelperInvite;
    @NonNull
    public final TextView tvOrderAll;
    @NonNull
    public final TextView tvRefund;
    @NonNull
    public final TextView tvUnpaid;
    @NonNull
    public final TextView tvWaitReceipt;
    @NonNull
    public final TextView tvWaitSend;
    @NonNull
    public final FrameLayout tvWallet;
    /**
     * The current model, which may be null. When it is null, header and nickname bind as null and
     * every amount and count falls back to zero.
     */
    @Nullable
    private UserViewModel mVm;

    /**
     * Registers vm as the observable at local id 0 before storing it, so its later property
     * changes arrive in onFieldChange. Setting bit 1 makes the next pass rebuild both view groups,
     * because 1 is part of masks 11 and 13.
     */
    public void setVm(@Nullable UserViewModel vm) {
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public UserViewModel getVm() {
        return this.mVm;
    }

    /**
     * Only local id 0, the registered model, is observed; any other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((UserViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps the model's property id to a dirty bit. Id 0 gives bit 1 (like a new model, so both
     * groups rebind), 56 gives bit 2 (profile group only) and 17 gives bit 4 (count group only).
     * Any other id returns false and leaves the flags untouched.
     */
    private boolean onChangeVm(UserViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 17) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a change arriving mid-pass sets fresh
     * bits for another pass and is not lost. All values are computed first and then written to
     * views, and each step is gated by its group mask.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserViewModel userViewModel = this.mVm;
        String header = null;
        String nickName = null;
        String account = null;
        String commissionBalance = null;
        String scoreBalance = null;
        String signMoney = null;
        String fansCount = null;
        String goodCount = null;
        String sumIncome = null;
        String refund = null;
        String waitPay = null;
        String waitSend = null;
        String waitConfirm = null;
        String waitComment = null;
        int refundVisibility = 0;
        int waitPayVisibility = 0;
        int waitSendVisibility = 0;
        int waitConfirmVisibility = 0;
        int waitCommentVisibility = 0;
        // 15 covers every bit, so with no bits set nothing is computed and nothing is written.
        if ((dirtyFlags & 15) != 0) {
            // Mask 11 is 1|2|8. For example, a change to field 56 gives flags 2: 2 & 11 = 2, so
            // this block runs, while 2 & 13 = 0, so the count block is skipped.
            if ((dirtyFlags & 11) != 0) {
                User user = userViewModel != null ? userViewModel.user : null;
                double accountValue = 0.0d;
                double commission_balance = 0.0d;
                int score_balance = 0;
                double sign_money = 0.0d;
                int fans_count = 0;
                int good_count = 0;
                double sum_income = 0.0d;
                // With a null model or user the amounts stay 0.0 and the counts stay 0, so the
                // views show zero values rather than blanks, while header and nickName stay null.
                if (user != null) {
                    header = user.getHeader();
                    nickName = user.getNick_name();
                    accountValue = user.getAccount();
                    commission_balance = user.getCommission_balance();
                    score_balance = user.getScore_balance();
                    sign_money = user.getSign_money();
                    fans_count = user.getFans_count();
                    good_count = user.getGood_count();
                    sum_income = user.getSum_income();
                }
                // The three money fields go through StringUtil.formatRMB, while sumIncome below
                // uses String.valueOf, which gives the double's plain form, such as "0.0" for
                // zero.
                account = StringUtil.formatRMB(accountValue);
                commissionBalance = StringUtil.formatRMB(commission_balance);
                scoreBalance = String.valueOf(score_balance);
                signMoney = StringUtil.formatRMB(sign_money);
                fansCount = String.valueOf(fans_count);
                goodCount = String.valueOf(good_count);
                sumIncome = String.valueOf(sum_income);
            }
            // Mask 13 is 1|4|8, so a new model, a change to field 17 or a full invalidation
            // refreshes the order counts.
            if ((dirtyFlags & 13) != 0) {
                OrderCountBean countBean = userViewModel != null ? userViewModel.countBean : null;
                int refundCount = 0;
                int wait_comment = 0;
                int wait_confirm = 0;
                int wait_pay = 0;
                int wait_send = 0;
                // A null countBean leaves every count at 0, so each count view shows "0" and is
                // then hidden.
                if (countBean != null) {
                    refundCount = countBean.getRefund();
                    wait_comment = countBean.getWait_comment();
                    wait_confirm = countBean.getWait_confirm();
                    wait_pay = countBean.getWait_pay();
                    wait_send = countBean.getWait_send();
                }
                boolean refundEmpty = refundCount == 0;
                refund = String.valueOf(refundCount);
                boolean waitCommentEmpty = wait_comment == 0;
                waitComment = String.valueOf(wait_comment);
                boolean waitConfirmEmpty = wait_confirm == 0;
                waitConfirm = String.valueOf(wait_confirm);
                waitPay = String.valueOf(wait_pay);
                boolean waitPayEmpty = wait_pay == 0;
                waitSend = String.valueOf(wait_send);
                boolean waitSendEmpty = wait_send == 0;
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = refundEmpty ? dirtyFlags | 2048 : dirtyFlags | 1024;
                }
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = waitCommentEmpty ? dirtyFlags | 128 : dirtyFlags | 64;
                }
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = waitConfirmEmpty ? dirtyFlags | 512 : dirtyFlags | 256;
                }
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = waitPayEmpty ? dirtyFlags | 32 : dirtyFlags | 16;
                }
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = waitSendEmpty ? dirtyFlags | 8192 : dirtyFlags | 4096;
                }
                // counters that are zero are hidden (View.GONE)
                refundVisibility = refundEmpty ? 8 : 0;
                waitSendVisibility = waitSendEmpty ? 8 : 0;
                waitPayVisibility = waitPayEmpty ? 8 : 0;
                waitCommentVisibility = waitCommentEmpty ? 8 : 0;
                waitConfirmVisibility = waitConfirmEmpty ? 8 : 0;
            }
        }
        // Writes the profile views only when the profile group is dirty. The header string goes to
        // ViewAdapter.setImageUri for the avatar with a null Context and the fixed arguments
        // shown.
        if ((dirtyFlags & 11) != 0) {
            ViewAdapter.setImageUri(this.ivHead, (Context) null, header, 0, 0, true, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView11, account);
            TextViewBindingAdapter.setText(this.mboundView12, signMoney);
            TextViewBindingAdapter.setText(this.mboundView13, commissionBalance);
            TextViewBindingAdapter.setText(this.mboundView14, fansCount);
            TextViewBindingAdapter.setText(this.mboundView2, nickName);
            TextViewBindingAdapter.setText(this.mboundView3, scoreBalance);
            TextViewBindingAdapter.setText(this.mboundView4, sumIncome);
            TextViewBindingAdapter.setText(this.mboundView5, goodCount);
        }
        // Each count view gets its text and then its visibility: 8 (View.GONE) for zero and 0
        // (View.VISIBLE) otherwise. For example, wait_pay 3 shows "3" in mboundView6, while
        // wait_pay 0 hides it.
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, refund);
            this.mboundView10.setVisibility(refundVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, waitPay);
            this.mboundView6.setVisibility(waitPayVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, waitSend);
            this.mboundView7.setVisibility(waitSendVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, waitConfirm);
            this.mboundView8.setVisibility(waitConfirmVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, waitComment);
            this.mboundView9.setVisibility(waitCommentVisibility);
        }
    }

    /**
     * Passes 1 to the superclass as the number of observed objects, matching the single model at
     * local id 0. mapBindings fills 38 slots: 0–14 are the bound views, whose tags are cleared
     * after lookup, and 15–37 come from sViewsWithIds.
     */
    public FmMainUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // A value of -1 sets every bit, but invalidateAll at the end overwrites it with 8. Because
        // 8 is in both masks 11 and 13, the first pass fills every bound view.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.ivHead = (OSSCircleImageView) bindings[1];
        this.ivHead.setTag(null);
        this.ivMessage = (ImageView) bindings[16];
        this.ivSet = (ImageView) bindings[15];
        this.layoutAward = (FrameLayout) bindings[37];
        this.layoutFootmark = (LinearLayout) bindings[19];
        this.layoutGroup = (FrameLayout) bindings[29];
        this.layoutHelp = (FrameLayout) bindings[35];
        this.layoutMember = (LinearLayout) bindings[20];
        this.layoutPoints = (LinearLayout) bindings[17];
        this.layoutSkill = (FrameLayout) bindings[30];
        this.layoutStore = (FrameLayout) bindings[36];
        this.layoutWallet = (LinearLayout) bindings[18];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.noticeView = (NoticeView) bindings[21];
        this.tvCommet = (TextView) bindings[26];
        this.tvCoupon = (FrameLayout) bindings[33];
        this.tvCouponReceive = (FrameLayout) bindings[32];
        this.tvHelper = (FrameLayout) bindings[28];
        this.tvHelperInvite = (FrameLayout) bindings[31];
        this.tvOrderAll = (TextView) bindings[22];
        this.tvRefund = (TextView) bindings[27];
        this.tvUnpaid = (TextView) bindings[23];
        this.tvWaitReceipt = (TextView) bindings[25];
        this.tvWaitSend = (TextView) bindings[24];
        this.tvWallet = (FrameLayout) bindings[34];
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with bit 8 alone. Since 8 is in both group masks, the next pass
     * recomputes everything anyway.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, until executeBindings clears them.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only variable id 58 and forwards it to setVm. Any other id returns false and the
     * object is ignored; an object with id 58 that is not a UserViewModel fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (58 != variableId) {
            return false;
        }
        setVm((UserViewModel) variable);
        return true;
    }

    /**
     * Uses the default binding component. The overloads that take a parent go through
     * DataBindingUtil.inflate, which attaches to root when attachToRoot is true.
     */
    @NonNull
    public static FmMainUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmMainUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmMainUserBinding) DataBindingUtil.inflate(inflater, R.layout.fm_main_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmMainUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fm_main_user with no parent and unattached, then checks and wraps it through bind.
     */
    @NonNull
    public static FmMainUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_main_user, null, false), bindingComponent);
    }

    @NonNull
    public static FmMainUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps the view only if its tag equals "layout/fm_main_user_0". Any other tag, including
     * null, throws a RuntimeException that quotes the tag.
     */
    @NonNull
    public static FmMainUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fm_main_user_0".equals(view.getTag())) {
            return new FmMainUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Each id maps to a fixed slot so the constructor can cast bindings[n] to the right view
        // type. Changing a slot here means changing the matching constructor line as well.
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_set, 15);
        sViewsWithIds.put(R.id.iv_message, 16);
        sViewsWithIds.put(R.id.layout_points, 17);
        sViewsWithIds.put(R.id.layout_wallet, 18);
        sViewsWithIds.put(R.id.layout_footmark, 19);
        sViewsWithIds.put(R.id.layout_member, 20);
        sViewsWithIds.put(R.id.notice_view, 21);
        sViewsWithIds.put(R.id.tv_order_all, 22);
        sViewsWithIds.put(R.id.tv_unpaid, 23);
        sViewsWithIds.put(R.id.tv_waitSend, 24);
        sViewsWithIds.put(R.id.tv_waitReceipt, 25);
        sViewsWithIds.put(R.id.tv_commet, 26);
        sViewsWithIds.put(R.id.tv_refund, 27);
        sViewsWithIds.put(R.id.tv_helper, 28);
        sViewsWithIds.put(R.id.layout_group, 29);
        sViewsWithIds.put(R.id.layout_skill, 30);
        sViewsWithIds.put(R.id.tv_helper_invite, 31);
        sViewsWithIds.put(R.id.tv_coupon_receive, 32);
        sViewsWithIds.put(R.id.tv_coupon, 33);
        sViewsWithIds.put(R.id.tv_wallet, 34);
        sViewsWithIds.put(R.id.layout_help, 35);
        sViewsWithIds.put(R.id.layout_store, 36);
        sViewsWithIds.put(R.id.layout_award, 37);
    }
}
