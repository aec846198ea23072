/*
 * Binds a MyCommentBean to a comment row. It shows the commenter's avatar, a masked nickname, the
 * comment time joined with the SKU name and the comment text, plus a divider and the reply text
 * when the shop has replied. The factories check the root tag and construct the binding, which
 * collects the views and marks everything dirty. setBean stores the bean, sets a dirty bit and
 * requests a rebind. executeBindings then reads bean, comment and user in that order, skipping
 * each deeper read whose parent is null, and writes all bound views. The nine-grid layout is only
 * exposed as a field and is not touched by the binding.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.CommentBean;
import com.sellelix.bean.MyCommentBean;
import com.sellelix.bean.User;
import com.sellelix.mvvm.adapter.image.ViewAdapter;
import com.sellelix.util.StringUtil;

import ink.itwo.common.widget.ninegrid.NineGridLayout;

public class ItemCommentChilidMyBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The nine-grid has no binding expression, so it is found by id into slot 7, after the
        // seven bound views.
        viewsWithIds.put(R.id.nine_grid_layout, 7);
    }

    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final NineGridLayout nineGridLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nickView;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final View replyDivider;
    @NonNull
    private final TextView replyView;
    /**
     * Value 1 marks a new bean and value 2 a full rebind. The -1 start makes pending bindings
     * visible before the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MyCommentBean mBean;

    public ItemCommentChilidMyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root in 0, avatar 1, nickname 2, time 3, content 4, divider 5, reply 6
        // and nine-grid 7.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        ivHead = (ImageView) bindings[1];
        ivHead.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        nickView = (TextView) bindings[2];
        nickView.setTag(null);
        timeView = (TextView) bindings[3];
        timeView.setTag(null);
        // The divider is a plain View, since only its visibility is bound.
        replyDivider = (View) bindings[5];
        replyDivider.setTag(null);
        replyView = (TextView) bindings[6];
        replyView.setTag(null);
        // Found by id, so unlike the bound views its tag is not cleared.
        nineGridLayout = (NineGridLayout) bindings[7];
        tvContent = (TextView) bindings[4];
        tvContent.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the reply views get their visibility set even before a bean
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // Variable id 6 is the bean; any other id returns false.
        if (6 == variableId) {
            setBean((MyCommentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable MyCommentBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // ORs rather than assigns, so a pending full rebind is kept.
            mDirtyFlags |= 1L;
        }
        // Notifies property-change listeners on this binding that variable 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public MyCommentBean getBean() {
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
            // Snapshot and reset happen in one locked step, so a bean set during this pass
            // triggers a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String BeanCommentCreatedAtJavaLangStringSkuName = null;
        boolean BeanCommentShopReplyJavaLangStringIsEmpty = false;
        String BeanCommentUserNameHidden = null;
        int BeanCommentShopReplyJavaLangStringIsEmptyViewVISIBLEViewGONE = 0;
        CommentBean BeanComment = null;
        User BeanCommentUser = null;
        String BeanCommentShopReply = null;
        MyCommentBean Bean = mBean;
        String BeanCommentCreatedAt = null;
        String BeanCommentContent = null;
        String BeanCommentUserNickName = null;
        String BeanCommentUserHeader = null;
        String BeanSkuName = null;

        // 0x3 matches either the new-bean bit or the full-rebind bit, so either one recomputes
        // every value below.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean, comment and sku_name stay null, and every read below that depends
            // on them is skipped.
            if (Bean != null) {
                // read Bean.comment
                BeanComment = Bean.getComment();
                // read Bean.sku_name
                BeanSkuName = Bean.getSku_name();
            }


            // A null comment leaves user, content, created_at and shop_reply all null, which also
            // hides the reply views.
            if (BeanComment != null) {
                // read Bean.comment.user
                BeanCommentUser = BeanComment.getUser();
                // read Bean.comment.content
                BeanCommentContent = BeanComment.getContent();
                // read Bean.comment.created_at
                BeanCommentCreatedAt = BeanComment.getCreated_at();
                // read Bean.comment.shop_reply
                BeanCommentShopReply = BeanComment.getShop_reply();
            }


            // A null user leaves nickname and header null; hiddenUserName is still called with
            // that null.
            if (BeanCommentUser != null) {
                // read Bean.comment.user.nick_name
                BeanCommentUserNickName = BeanCommentUser.getNick_name();
                // read Bean.comment.user.header
                BeanCommentUserHeader = BeanCommentUser.getHeader();
            }
            // read Bean.comment.created_at + Bean.sku_name
            BeanCommentCreatedAtJavaLangStringSkuName = BeanCommentCreatedAt + BeanSkuName;
            // read TextUtils.isEmpty(Bean.comment.shop_reply)
            BeanCommentShopReplyJavaLangStringIsEmpty = TextUtils.isEmpty(BeanCommentShopReply);
            if((dirtyFlags & 0x3L) != 0) {
                // TextUtils.isEmpty is true for both null and "", so a missing reply and an empty
                // one take the same branch.
                if(BeanCommentShopReplyJavaLangStringIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read StringUtil.hiddenUserName(Bean.comment.user.nick_name)
            BeanCommentUserNameHidden = StringUtil.hiddenUserName(BeanCommentUserNickName);

            // read TextUtils.isEmpty(Bean.comment.shop_reply) ? View.GONE : View.VISIBLE
            BeanCommentShopReplyJavaLangStringIsEmptyViewVISIBLEViewGONE = ((BeanCommentShopReplyJavaLangStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar path comes from the user's header and is null when the comment or the
            // user is absent.
            ViewAdapter.setImageUri(this.ivHead, (Context) null, BeanCommentUserHeader, 0, 0, false, false, 0, 0, 0);
            // Only the result of StringUtil.hiddenUserName reaches the view; the raw nick_name is
            // not written to any view here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickView, BeanCommentUserNameHidden);
            // created_at and sku_name are joined with no separator, so "X" and "Y" show as "XY".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, BeanCommentCreatedAtJavaLangStringSkuName);
            // GONE rather than INVISIBLE, so the divider and reply take no space when there is no
            // reply; a reply such as "Thanks" makes both VISIBLE.
            this.replyDivider.setVisibility(BeanCommentShopReplyJavaLangStringIsEmptyViewVISIBLEViewGONE);
            this.replyView.setVisibility(BeanCommentShopReplyJavaLangStringIsEmptyViewVISIBLEViewGONE);
            // The reply text is written even when the view is hidden, so a reused row never keeps
            // an older reply.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyView, BeanCommentShopReply);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, BeanCommentContent);
        }
    }

    @NonNull
    public static ItemCommentChilidMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentChilidMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_comment_chilid_my and builds the binding. With
        // attachToRoot false, root only supplies the layout parameters.
        return DataBindingUtil.<ItemCommentChilidMyBinding>inflate(inflater, R.layout.item_comment_chilid_my, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCommentChilidMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentChilidMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_comment_chilid_my, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCommentChilidMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentChilidMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_comment_chilid_my carries this tag. Any other view fails
        // here, and the message shows its actual tag.
        if (!"layout/item_comment_chilid_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentChilidMyBinding(bindingComponent, view);
    }
}
