/*
 * Binds one GroupBean to the item_group_2 row. The row shows a countdown, a round head image, a
 * masked nick name, a remaining-member count and a placeholder icon. Callers get an instance from
 * inflate or bind, which check the root's layout tag and run the constructor; the constructor maps
 * the views and marks everything dirty. setBean stores the bean, sets a dirty bit and asks for a
 * rebind. executeBindings later copies and clears the dirty bits under the object's lock, derives
 * every view value from the bean in one pass and writes them to the views, so mDirtyFlags is the
 * only state the setter and the bind pass share.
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
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.GroupBean;
import com.sellelix.bean.User;
import com.sellelix.mvvm.adapter.view.ViewAdapter;
import com.sellelix.util.StringUtil;
import com.sellelix.widget.CountDownView;

import ink.itwo.alioss.upIv.OSSCircleImageView;

public class ItemGroup2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only tv_to_join is found by its id, landing in slot 6 of the mapped array;
        // executeBindings never writes to it, and the constructor leaves its tag as it is.
        sViewsWithIds.put(R.id.tv_to_join, 6);
    }

    public final CountDownView countDownView;
    public final OSSCircleImageView ivHead;
    public final TextView tvToJoin;
    /**
     * Last bean passed to setBean, possibly null; with null, every derived value falls back to its
     * default on the next pass.
     */
    private GroupBean mBean;
    @NonNull
    private final FrameLayout layoutRoot;
    @NonNull
    private final TextView tvNickName;
    @NonNull
    private final TextView tvMemberCount;
    @NonNull
    private final ImageView ivIcon;
    /**
     * Bit 0x1 means the bean changed and 0x2 means a full invalidation, and executeBindings does
     * work only when one of them is set. Starting at -1 sets every bit, so the binding reports
     * pending work until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemGroup2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: indexes 0 to 5 hold the bound views whose tags are cleared below, and index
        // 6 comes from sViewsWithIds; each cast below depends on this index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.countDownView = (CountDownView) bindings[3];
        this.countDownView.setTag(null);
        this.ivHead = (OSSCircleImageView) bindings[1];
        this.ivHead.setTag(null);
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvNickName = (TextView) bindings[2];
        this.tvNickName.setTag(null);
        this.tvMemberCount = (TextView) bindings[4];
        this.tvMemberCount.setTag(null);
        this.ivIcon = (ImageView) bindings[5];
        this.ivIcon.setTag(null);
        this.tvToJoin = (TextView) bindings[6];
        setRootTag(root);
        // Marks the binding dirty so the first pass fills every view even before any bean is set,
        // using the null-bean defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed, so a pending bean bit is dropped; 0x2 alone still
                // makes executeBindings rebuild every view.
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
        // 6 is the only variable id accepted here; any other id returns false and leaves the
        // binding unchanged.
        if (6 == variableId) {
            setBean((GroupBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * The bean field is written before the dirty bit is set under the lock, and executeBindings
     * reads it after taking the same lock, so a pass that sees the bit also sees this bean.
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
            // Copying and clearing under the lock means a setBean that arrives while this pass
            // runs sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanUserNickName = null;
        long beanEnd_time = 0L;
        String beanUserHeader = null;
        String tvMemberCountText = null;
        int beanPersonNum = 0;
        int beanMemberCount = 0;
        boolean beanPlaceholder = false;
        User beanUsers = null;
        GroupBean bean = mBean;
        int ivIconVISIBILITYWHileDataIoVISible = 0;
        int tvMemberCountJavaLangStringBeanPersonNumBeanMemberCount = 0;

        // With a null bean the reads below are skipped and the defaults stand: end time 0, both
        // counts 0, placeholder false and no user, so the count shows "0" and the icon is GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.users
                    beanUsers = bean.getUsers();
                    // read bean.end_time
                    beanEnd_time = bean.getEnd_time();
                    // read bean.member_count
                    beanMemberCount = bean.getMember_count();
                    // read bean.person_num
                    beanPersonNum = bean.getPerson_num();
                    // read bean.placeholder
                    beanPlaceholder = bean.isPlaceholder();
                }
            // 0x4 and 0x8 record the placeholder branch only in the local copy; mDirtyFlags is not
            // changed here.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanPlaceholder) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Without a user, the nick name and header stay null and are still passed on to
                // hiddenMobileNo and the image loader. The end time is then multiplied by 1000, so
                // 1500 becomes 1500000. The count is person_num minus member_count, with no
                // clamping: 5 and 3 give "2", while 3 and 5 give "-1".
                if (beanUsers != null) {
                    // read bean.users.nick_name
                    beanUserNickName = beanUsers.getNick_name();
                    // read bean.users.header
                    beanUserHeader = beanUsers.getHeader();
                }

                // read bean.end_time * 1000
                beanEnd_time = beanEnd_time * 1000;
                // read bean.person_num - bean.member_count
                tvMemberCountJavaLangStringBeanPersonNumBeanMemberCount = beanPersonNum - beanMemberCount;

            // read bean.placeholder ? View.VISIBLE : View.GONE
            ivIconVISIBILITYWHileDataIoVISible = ((beanPlaceholder) ? (View.VISIBLE) : (View.GONE));
            // read StringUtil.hiddenMobileNo(bean.users.nick_name)
            beanUserNickName = StringUtil.hiddenMobileNo(beanUserNickName);
            // read String.valueOf(bean.person_num - bean.member_count)
            tvMemberCountText = String.valueOf(tvMemberCountJavaLangStringBeanPersonNumBeanMemberCount);
        }
        // Each qualifying pass writes every bound view, whether or not its value changed since the
        // last pass.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.setDeadline(this.countDownView, beanEnd_time);
            com.sellelix.mvvm.adapter.image.ViewAdapter.setImageUri(this.ivHead, (Context) null, beanUserHeader, 0, 0, true, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.tvNickName, beanUserNickName);
            TextViewBindingAdapter.setText(this.tvMemberCount, tvMemberCountText);
            this.ivIcon.setVisibility(ivIconVISIBILITYWHileDataIoVISible);
        }
    }

    @NonNull
    public static ItemGroup2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroup2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_group_2 into root, attaching it only when
        // attachToRoot is true, and builds the binding, which is cast to this class.
        return (ItemGroup2Binding) DataBindingUtil.inflate(inflater, R.layout.item_group_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGroup2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroup2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the view is never attached and the tag
        // check in bind applies.
        return bind(inflater.inflate(R.layout.item_group_2, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGroup2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroup2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the item_group_2 layout tag; a view from another layout, or one with
        // no tag, throws with the tag it actually has.
        if (!"layout/item_group_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroup2Binding(bindingComponent, view);
    }
}
