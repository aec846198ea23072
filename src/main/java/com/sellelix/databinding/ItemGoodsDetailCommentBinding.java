/*
 * Binds one comment row to a CommentBean: the user's header image and nickname, the comment text,
 * and an image area with the first comment image and a formatted image count. inflate and bind
 * create the instance, setBean stores the bean and asks for a rebind, and executeBindings reads
 * the bean. All six bound views are written when dirty bit 1 (setBean) or bit 2 (invalidateAll) is
 * pending. The dirty bits live in one long guarded by the instance lock. The image area in slot 4
 * is hidden unless the bean reports that it contains images.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.CommentBean;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.User;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

import java.util.List;

public class ItemGoodsDetailCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHead;
    @Nullable
    private CommentBean mBean;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Pending-change bits guarded by synchronized(this): bit 1 from setBean, bit 2 from
     * invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvContent;

    @NonNull
    public static ItemGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGoodsDetailCommentBinding) DataBindingUtil.<ItemGoodsDetailCommentBinding>inflate(inflater, R.layout.item_goods_detail_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_goods_detail_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGoodsDetailCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGoodsDetailCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the item_coupon_detail root tag is not it; only the
        // layout/item_goods_detail_comment_0 root tag passes, and any other tag, including null,
        // throws a RuntimeException.
        if ("layout/item_goods_detail_comment_0".equals(view.getTag())) {
            return new ItemGoodsDetailCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // No view here is found by id alone, so the table is null and every mapped view has its
        // tag cleared.
        sViewsWithIds = null;
    }

    @Nullable
    public CommentBean getBean() {
        return this.mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step keeps a change made during the bind
            // from being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CommentBean commentBean = this.mBean;
        String str = null;
        String str2 = null;
        String str3 = null;
        String beanContent = null;
        String format = null;
        int imageVisibility = 0;
        // The bean is read only when bit 1 or 2 is pending; otherwise the nulls and zero
        // visibility above are left unused because the write guard also fails.
        if ((3 & dirtyFlags) != 0) {
            User beanUser;
            boolean isImageContain;
            List<ImageBean> commentImages;
            if (commentBean != null) {
                beanUser = commentBean.getUser();
                isImageContain = commentBean.isImageContain();
                beanContent = commentBean.getContent();
                commentImages = commentBean.getComment_image();
            } else {
                // Without a bean the image area is hidden and the count formats with 0.
                isImageContain = false;
                commentImages = null;
                beanUser = null;
            }
            if ((dirtyFlags & 3) != 0) {
                if (isImageContain) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // A comment without a user leaves the nickname and header path null.
            if (beanUser != null) {
                str3 = beanUser.getReplaceNickName2();
                str2 = beanUser.getHeader();
            }
            // Visibility follows isImageContain alone, not the list: a bean that reports images
            // but has an empty list shows the area with no image and a count of 0.
            imageVisibility = isImageContain ? 0 : 8;
            int count = 0;
            ImageBean firstImage = null;
            if (commentImages != null) {
                count = commentImages.size();
                // ViewDataBinding.getFromList returns null for an index outside the list, so an
                // empty list gives a null image path instead of an exception.
                firstImage = getFromList(commentImages, 0);
            }
            // The count text comes from R.string.image_count via mboundView6's resources in the
            // default locale; for three images the single format argument is 3.
            format = String.format(this.mboundView6.getResources().getString(R.string.image_count), new Object[]{Integer.valueOf(count)});
            str = firstImage != null ? firstImage.getFull_path() : null;
        }
        if ((dirtyFlags & 3) != 0) {
            // Both image calls pass a null context, and either path can be null when the user or
            // the first image is missing.
            ViewAdapter.setImageUri(this.ivHead, (Context) null, str2, 0, 0, true, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView2, str3);
            // Slot 4 gets VISIBLE (0) or GONE (8) from isImageContain.
            this.mboundView4.setVisibility(imageVisibility);
            ViewAdapter.setImageUri(this.mboundView5, (Context) null, str, 0, 0, false, true, R.dimen.dp_5, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView6, format);
            TextViewBindingAdapter.setText(this.tvContent, beanContent);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted and routed to setBean; other ids return false. A
        // non-CommentBean value throws ClassCastException.
        if (6 != variableId) {
            variableSet = false;
        } else {
            setBean((CommentBean) variable);
        }
        return variableSet;
    }

    public void setBean(@Nullable CommentBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Bit 1 records the new bean; the field is assigned before the lock is taken.
            this.mDirtyFlags |= 1;
        }
        // Listeners for id 6 are told at once, while the views change only on the rebind requested
        // next.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ItemGoodsDetailCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set until invalidateAll at the end replaces the flags with 2.
        this.mDirtyFlags = -1;
        // All seven slots are filled from binding tags, since no view is mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a new row is laid out with the image area hidden until a
        // bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the 3 mask, so this forces a full bind on the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setBean or invalidateAll until the next executeBindings clears the
            // flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
