/*
 * Binds one GroupBean to the item_group row. Besides a countdown, head image, masked nick name,
 * member count and placeholder icon, it switches between a check text and a join text. The switch
 * depends on whether show_group_info equals 1. Instances come from inflate or bind, which check
 * the root's layout tag; the constructor maps nine views and marks the binding dirty. setBean
 * records the bean and a dirty bit and requests a rebind. executeBindings then takes and clears
 * the dirty bits under the lock, computes each view value from the bean at once and writes them
 * all.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.GroupBean;
import com.sellelix.bean.User;
import com.sellelix.mvvm.adapter.view.ViewAdapter;
import com.sellelix.util.StringUtil;
import com.sellelix.widget.CountDownView;

import ink.itwo.alioss.upIv.OSSCircleImageView;

public class ItemGroupBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // layout_button is found only by its id, in slot 8; no binding writes to it, so the
        // constructor keeps it as a public field without clearing its tag.
        sViewsWithIds.put(R.id.layout_button, 8);
    }

    public final CountDownView countDownView;
    public final OSSCircleImageView ivHead;
    public final FrameLayout layoutButton;
    public final TextView tvToCheck;
    public final TextView tvToJoin;
    private GroupBean mBean;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final TextView tvNickName;
    @NonNull
    private final TextView tvMemberCount;
    @NonNull
    private final ImageView ivIcon;
    /**
     * Bit 0x1 marks a new bean and 0x2 a full invalidation; starting at -1 keeps the binding
     * pending until invalidateAll in the constructor sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Indexes 0 to 7 hold the bound views, including both action texts, and index 8 holds
        // layout_button; the casts below rely on this index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.countDownView = (CountDownView) bindings[3];
        this.countDownView.setTag(null);
        this.ivHead = (OSSCircleImageView) bindings[1];
        this.ivHead.setTag(null);
        this.layoutButton = (FrameLayout) bindings[8];
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvNickName = (TextView) bindings[2];
        this.tvNickName.setTag(null);
        this.tvMemberCount = (TextView) bindings[6];
        this.tvMemberCount.setTag(null);
        this.ivIcon = (ImageView) bindings[7];
        this.ivIcon.setTag(null);
        this.tvToCheck = (TextView) bindings[5];
        this.tvToCheck.setTag(null);
        this.tvToJoin = (TextView) bindings[4];
        this.tvToJoin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any bean bit, which does not matter because 0x2 alone
                // already triggers a full rebuild.
                mDirtyFlags = 0x2L;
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
        // Only variable id 6 is accepted and routed to setBean; any other id returns false and
        // changes nothing.
        if (6 == variableId) {
            setBean((GroupBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the bean before setting bit 0x1 under the lock, then notifies id 6 and schedules a
     * pass; a null bean is allowed and yields the defaults below.
     */
    public void setBean(@Nullable GroupBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public GroupBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setBean that arrives mid-pass
            // mark the binding dirty again rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long beanEnd_time = 0L;
        String beanUserNickName = null;
        String beanUserHeader = null;
        String tvMemberCountText = null;
        User beanUsers = null;
        boolean beanPlaceholder = false;
        boolean beanShowGroupInfo = false;
        int beanPersonNum = 0;
        int beanMemberCount = 0;
        // Kept as an int and compared with 1 below, so only the exact value 1 counts as showing
        // group info.
        int beanShow_group_info = 0;
        GroupBean bean = mBean;
        int tvToCheckVISIBILITYBeanJavaLangBooleanFalseViewVISIBLEViewGONE = 0;
        int tvToJoinVisibility = 0;
        int ivIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean skips these reads, leaving end time 0, counts 0, show_group_info 0,
                // placeholder false and no user.
                if (bean != null) {
                    // read bean.users
                    beanUsers = bean.getUsers();
                    // read bean.end_time
                    beanEnd_time = bean.getEnd_time();
                    // read bean.member_count
                    beanMemberCount = bean.getMember_count();
                    // read bean.show_group_info
                    beanShow_group_info = bean.getShow_group_info();
                    // read bean.person_num
                    beanPersonNum = bean.getPerson_num();
                    // read bean.placeholder
                    beanPlaceholder = bean.isPlaceholder();
                }
            // These bits and those set further down change only the local copy of the flags, never
            // mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanPlaceholder) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A missing user leaves nick name and header null, and both are still passed on.
                // beanPersonNum is reused to hold person_num minus member_count, and the end time
                // is multiplied by 1000, so 1500 becomes 1500000.
                if (beanUsers != null) {
                    // read bean.users.nick_name
                    beanUserNickName = beanUsers.getNick_name();
                    // read bean.users.header
                    beanUserHeader = beanUsers.getHeader();
                }

                // read bean.end_time * 1000
                beanEnd_time = beanEnd_time * 1000;
                // read bean.show_group_info == 1
                beanShowGroupInfo = (beanShow_group_info) == (1);
                // read bean.person_num - bean.member_count
                beanPersonNum = beanPersonNum - beanMemberCount;

            // read bean.placeholder ? View.VISIBLE : View.GONE
            ivIconVisibility = ((beanPlaceholder) ? (View.VISIBLE) : (View.GONE));
            // Exactly one of tvToCheck and tvToJoin ends up VISIBLE: show_group_info equal to 1
            // shows the check text, and any other value, including 0 from a null bean, shows the
            // join text. The count text subtracts one more than item_group_2 does: person_num 5
            // and member_count 3 give "1", and a null bean gives "-1".
            if((dirtyFlags & 0x3L) != 0) {
                if(beanShowGroupInfo) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // read StringUtil.hiddenMobileNo(bean.users.nick_name)
            beanUserNickName = StringUtil.hiddenMobileNo(beanUserNickName);
            // read bean.show_group_info == 1 ? View.GONE : View.VISIBLE
            tvToJoinVisibility = ((beanShowGroupInfo) ? (View.GONE) : (View.VISIBLE));
            // read bean.show_group_info == 1 ? View.VISIBLE : View.GONE
            tvToCheckVISIBILITYBeanJavaLangBooleanFalseViewVISIBLEViewGONE = ((beanShowGroupInfo) ? (View.VISIBLE) : (View.GONE));
            // read String.valueOf(bean.person_num - bean.member_count - 1)
            tvMemberCountText = String.valueOf(beanPersonNum - 1);
        }
        // Every bound view, including both action texts, is rewritten on each qualifying pass.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.setDeadline(this.countDownView, beanEnd_time);
            com.sellelix.mvvm.adapter.image.ViewAdapter.setImageUri(this.ivHead, (Context) null, beanUserHeader, 0, 0, true, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.tvNickName, beanUserNickName);
            TextViewBindingAdapter.setText(this.tvMemberCount, tvMemberCountText);
            this.ivIcon.setVisibility(ivIconVisibility);
            this.tvToCheck.setVisibility(tvToCheckVISIBILITYBeanJavaLangBooleanFalseViewVISIBLEViewGONE);
            this.tvToJoin.setVisibility(tvToJoinVisibility);
        }
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_group into root, attaching only when asked, and
        // the result is cast to this class.
        return (ItemGroupBinding) DataBindingUtil.inflate(inflater, R.layout.item_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view stays detached and bind checks its tag.
        return bind(inflater.inflate(R.layout.item_group, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding a view from another layout fails here, and the message includes the tag the view
        // actually carries.
        if (!"layout/item_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupBinding(bindingComponent, view);
    }
}
