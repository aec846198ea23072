/*
 * Binds one GroupMemberBean to the item_group_head cell. The leader flag shows or hides the title,
 * and the placeholder flag chooses between the user's avatar and a placeholder image with a badge.
 * The avatar is loaded from the user's header. Instances are made by inflate or bind after a
 * layout tag check, and the constructor maps five views and marks the binding dirty. setBean
 * records the bean and a dirty bit. executeBindings consumes the bits under the lock and rewrites
 * all four child views in one pass.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.sellelix.bean.GroupMemberBean;
import com.sellelix.bean.User;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemGroupHeadBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every mapped view has a binding expression; no view is reached only by its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final ImageView ivAvatar;
    @NonNull
    private final ImageView ivPlaceholder;
    @NonNull
    private final ImageView ivBadge;
    private GroupMemberBean mBean;
    /**
     * Bit 0x1 is a new bean and 0x2 a full invalidation; -1 at start keeps the binding pending
     * until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemGroupHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots in order: root, title, avatar, placeholder image and badge; each cast below
        // depends on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.ivAvatar = (ImageView) bindings[2];
        this.ivAvatar.setTag(null);
        this.ivPlaceholder = (ImageView) bindings[3];
        this.ivPlaceholder.setTag(null);
        this.ivBadge = (ImageView) bindings[4];
        this.ivBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any bean bit; 0x2 on its own still rebuilds every view.
            mDirtyFlags = 0x2L;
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
        // Only id 6 is accepted; other ids return false with no side effect.
        if (6 == variableId) {
            setBean((GroupMemberBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed. The next bind shows the title INVISIBLE, the avatar VISIBLE and the
     * placeholder image and badge GONE, and loads a null header.
     */
    public void setBean(@Nullable GroupMemberBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified on the same id 6 that setVariable routes here, before the pass is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public GroupMemberBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a bean set while this pass runs
            // leaves a new bit and another pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanUsersHeader = null;

        boolean beanPlaceholder = false;
        boolean beanLeader = false;


        User beanUsers = null;
        int tvTitleVISIBILITYBeanIsLeaderViewVISIBLEViewINVISIBLE = 0;
        int ivAvatarVISIBILITYBeanPlaceholderViewGONEViewVISIBLE = 0;
        int ivBadgeVISIBILITYBeanPlaceholderViewVISIBLEViewGONE = 0;
        GroupMemberBean bean = mBean;

        // Both bits lead to the same full recompute; nothing compares the new bean with the
        // previous one.
        if ((dirtyFlags & 0x3L) != 0) {


            if (bean != null) {
                // read bean.users
                beanUsers = bean.getUsers();
                // read bean.leader
                beanLeader = bean.isLeader();
                // read bean.placeholder
                beanPlaceholder = bean.isPlaceholder();
            }
            // The leader and placeholder bits set here go only into the local copy and are not
            // read again.
            if ((dirtyFlags & 0x3L) != 0) {
                if (beanLeader) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (beanPlaceholder) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // The header stays null when the bean or its user is null. A non-leader gets INVISIBLE
            // rather than GONE, so the title keeps its space in the cell.
            if (beanUsers != null) {
                // read bean.users.header
                beanUsersHeader = beanUsers.getHeader();
            }

            // read bean.leader ? View.VISIBLE : View.INVISIBLE
            tvTitleVISIBILITYBeanIsLeaderViewVISIBLEViewINVISIBLE = ((beanLeader) ? (View.VISIBLE) : (View.INVISIBLE));
            // read bean.placeholder ? View.VISIBLE : View.GONE
            ivBadgeVISIBILITYBeanPlaceholderViewVISIBLEViewGONE = ((beanPlaceholder) ? (View.VISIBLE) : (View.GONE));
            // read bean.placeholder ? View.GONE : View.VISIBLE
            ivAvatarVISIBILITYBeanPlaceholderViewGONEViewVISIBLE = ((beanPlaceholder) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four child views are written on each pass that has bit 0x1 or 0x2.
            this.tvTitle.setVisibility(tvTitleVISIBILITYBeanIsLeaderViewVISIBLEViewINVISIBLE);
            this.ivAvatar.setVisibility(ivAvatarVISIBILITYBeanPlaceholderViewGONEViewVISIBLE);
            // The header is loaded into the avatar even when the line above has just made it GONE
            // for a placeholder.
            ViewAdapter.setImageUri(this.ivAvatar, (Context) null, beanUsersHeader, 0, 0, false, false, 0, 0, 0);
            // ivPlaceholder and ivBadge take the opposite of the avatar's visibility, so both are
            // VISIBLE for a placeholder and GONE otherwise.
            this.ivPlaceholder.setVisibility(ivBadgeVISIBILITYBeanPlaceholderViewVISIBLEViewGONE);
            this.ivBadge.setVisibility(ivBadgeVISIBILITYBeanPlaceholderViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ItemGroupHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_group_head into root, attaching only if
        // attachToRoot is true, and the binding is cast to this class.
        return (ItemGroupHeadBinding) DataBindingUtil.inflate(inflater, R.layout.item_group_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGroupHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so it stays detached and goes through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.item_group_head, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGroupHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the item_group_head layout tag; any other tag, or none, throws with
        // the actual tag in the message.
        if (!"layout/item_group_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupHeadBinding(bindingComponent, view);
    }
}
