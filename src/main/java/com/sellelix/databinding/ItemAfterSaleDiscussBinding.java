/*
 * Binds one entry of a refund's discussion log to a row that shows an avatar, a name, a date and
 * the message content. A RefundLogBean is passed in through setBean or setVariable.
 * executeBindings copies its title, creation time and content directly, and picks the avatar
 * source by user type: the user's header when the type is 1, otherwise the logo path of the shop
 * on the linked refund. The factories inflate or bind the layout, and the constructor maps its
 * five views and marks them all dirty. The setters and the binding pass share the bean and a
 * lock-guarded dirty-flag word.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.RefundBean;
import com.sellelix.bean.RefundLogBean;
import com.sellelix.bean.ShopBean;
import com.sellelix.bean.User;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemAfterSaleDiscussBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHead;
    @Nullable
    private RefundLogBean mBean;
    /**
     * Bit 1 means the bean changed and bit 2 means a full invalidation. Bits 4 and 8 are never
     * stored here; they are set only on a local copy in executeBindings to choose the avatar
     * branch.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    private final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;

    @NonNull
    public static ItemAfterSaleDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAfterSaleDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAfterSaleDiscussBinding) DataBindingUtil.inflate(inflater, R.layout.item_after_sale_discuss, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAfterSaleDiscussBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAfterSaleDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_after_sale_discuss, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAfterSaleDiscussBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAfterSaleDiscussBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not match this layout's first variant is rejected with a
        // RuntimeException.
        if ("layout/item_after_sale_discuss_0".equals(view.getTag())) {
            return new ItemAfterSaleDiscussBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // No view is looked up by id, so every slot in the mapBindings array comes from a tagged
        // view.
        sViewsWithIds = null;
    }

    public ItemAfterSaleDiscussBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 4 hold, in order, the root, the avatar, the name, the date and the content.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is cast straight to RefundLogBean. Any other id returns false and changes
        // nothing.
        if (6 == variableId) {
            setBean((RefundLogBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable RefundLogBean bean) {
        // The bean is stored first, then bit 1 is set under the lock. The property change for id 6
        // is broadcast, and a rebind is scheduled.
        this.mBean = bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public RefundLogBean getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        String stringBeanContent = null;
        String beanUserTypeInt1BeanShopLogoFullPathBeanUserHeader = null;
        synchronized (this) {
            // The flags are snapshotted and cleared together, so a bean set during this pass marks
            // the binding dirty again and is not dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean beanUserTypeInt1 = false;
        ImageBean beanShopLogo = null;
        User beanUser = null;
        String stringBeanTitle = null;
        int beanUserType = 0;
        String stringBeanCreatedAt = null;
        RefundBean beanOrderRefund = null;
        ShopBean beanShop = null;
        if ((dirtyFlags & 3) != 0) {
            // A null bean leaves beanUserType at 0, which selects the shop-logo branch. Those
            // lookups then also find nothing, and the avatar path ends up null.
            if (this.mBean != null) {
                beanUserType = this.mBean.getUser_type();
                stringBeanContent = this.mBean.getContent();
                stringBeanTitle = this.mBean.getTitle();
                stringBeanCreatedAt = this.mBean.getCreated_at();
            }
            // For example, a user type of 1 sets local bit 8, and the header is read through
            // bean.getUser(). A type of 0 or 2 sets bit 4 instead, and the path is walked through
            // order refund, shop and logo. Only the chosen chain is evaluated.
            beanUserTypeInt1 = beanUserType == 1 ? true : false;
            if ((dirtyFlags & 3) != 0) {
                if (beanUserTypeInt1) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        String beanUserHeader = null;
        if ((8 & dirtyFlags) != 0) {
            // The user and its header are each null-checked, so a missing user gives a null avatar
            // path rather than an exception.
            if (this.mBean != null) {
                beanUser = this.mBean.getUser();
            }
            if (beanUser != null) {
                beanUserHeader = beanUser.getHeader();
            }
        }
        String beanShopLogoFullPath = null;
        if ((4 & dirtyFlags) != 0) {
            // Every link from the order refund to the logo's full path is null-checked, so a break
            // anywhere in the chain leaves the path null.
            if (this.mBean != null) {
                beanOrderRefund = this.mBean.getOrder_refund();
            }
            if (beanOrderRefund != null) {
                beanShop = beanOrderRefund.getShop();
            }
            if (beanShop != null) {
                beanShopLogo = beanShop.getLogo();
            }
            if (beanShopLogo != null) {
                beanShopLogoFullPath = beanShopLogo.getFull_path();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Merges the two branch results into the single path the avatar view receives.
            if (beanUserTypeInt1) {
                beanUserTypeInt1BeanShopLogoFullPathBeanUserHeader = beanUserHeader;
            } else {
                beanUserTypeInt1BeanShopLogoFullPathBeanUserHeader = beanShopLogoFullPath;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The avatar path is passed even when it is null, so the image call runs on every
            // refresh. The text views are then set from the log entry's own fields.
            ViewAdapter.setImageUri(this.ivHead, (Context) null, beanUserTypeInt1BeanShopLogoFullPathBeanUserHeader, 0, 0, false, true, 0, 0, 0);
            TextViewBindingAdapter.setText(this.tvContent, stringBeanContent);
            TextViewBindingAdapter.setText(this.tvDate, stringBeanCreatedAt);
            TextViewBindingAdapter.setText(this.tvName, stringBeanTitle);
        }
    }

    /**
     * Nothing is observed field by field, so only setBean and invalidateAll refresh this row.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
