/*
 * Connects an item_comment_goods layout to a CommentBean. The constructor maps the layout's eight
 * views into fields, setBean stores the bean and schedules a rebind, and executeBindings copies
 * the bean's values into the views. mDirtyFlags is the state these paths share: setBean sets bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings touches the views only when one of those
 * two bits was set. The static inflate and bind factories are the entry points, and bind rejects
 * any view whose tag does not name this layout.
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
import com.sellelix.bean.Goods;
import com.sellelix.bean.User;
import com.sellelix.mvvm.adapter.image.ViewAdapter;
import com.sellelix.util.StringUtil;

import ink.itwo.common.widget.ninegrid.NineGridLayout;

public class ItemCommentGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private CommentBean mBean;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final NineGridLayout nineGridLayout;
    public final TextView tvContent;
    /**
     * Bit set of pending work: 0x1 after setBean and 0x2 after invalidateAll. executeBindings
     * reads and clears it in one step under this object's lock.
     */
    private long mDirtyFlags;

    public ItemCommentGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1;
        // mapBindings returns 8 slots, indexed 0 to 7, and each cast below takes the slot for one
        // view. Slot 7 comes from sViewsWithIds, so nineGridLayout gets no setTag(null) like the
        // other views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        ivHead = (ImageView) bindings[1];
        ivHead.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView5 = (View) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        nineGridLayout = (NineGridLayout) bindings[7];
        tvContent = (TextView) bindings[4];
        tvContent.setTag(null);
        // Attaches this binding to the root view so it can later be found again from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills all views even before a bean is set,
        // using the values computed from a null bean.
        invalidateAll();
    }

    @NonNull
    public static ItemCommentGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout, attaches it to root only when
        // attachToRoot is true, and returns the binding for the inflated view.
        return DataBindingUtil.<ItemCommentGoodsBinding>inflate(inflater, R
                .layout.item_comment_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCommentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.item_comment_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCommentGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of item_comment_goods carries this tag. A view from any other layout, or a view
        // with no tag, makes this throw before any view is cast.
        if (!"layout/item_comment_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentGoodsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them. The value 2 alone still passes the
            // mask-3 test in executeBindings, so every view is rebound.
            mDirtyFlags = 2;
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
        // Only variable id 6 is accepted. For any other id nothing changes, and false tells the
        // caller the variable was not set here.
        if (6 == variableId) {
            setBean((CommentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable CommentBean Bean) {
        // The reference is stored before the flag is raised, so a pass that sees bit 0x1 also sees
        // this bean. A null bean is accepted, and the pass then skips every getter chain.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public CommentBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a change made inside a bean never marks this binding dirty. After
        // editing a bean in place, call setBean again or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock. A setBean that arrives during this pass
        // raises 0x1 again and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanUserNickName = null;
        String beanUserHeader = null;
        String beanContent = null;
        CommentBean Bean = mBean;
        String beanCreatedAtGetSkuName = null;
        int beanShopReplyTextGoneTextViewGone = 0;
        User beanUser = null;
        String beanShopReply = null;
        Goods beanCommentBuy = null;
        String beanCreatedAt = null;

        // Mask 3 covers bit 0x1 (setBean) and bit 0x2 (invalidateAll). With neither bit set, no
        // getter runs and no view is touched.
        if ((dirtyFlags & 3) != 0) {
            if (Bean != null) {
                // read bean.user
                beanUser = Bean.getUser();
                // read bean.content
                beanContent = Bean.getContent();
                // read bean.shop_reply
                beanShopReply = Bean.getShop_reply();
                // read bean.created_at
                beanCreatedAt = Bean.getCreated_at();
                // read bean.comment_buy
                beanCommentBuy = Bean.getComment_buy();
            }


            // Each level is null-checked before the next is read, so a missing user leaves the
            // nickname and header null instead of throwing.
            if (beanUser != null) {
                // read bean.user.nick_name
                beanUserNickName = beanUser.getNick_name();
                // read bean.user.header
                beanUserHeader = beanUser.getHeader();
            }
            // read TextUtils.isEmpty(bean.shop_reply)
            boolean beanShopReplyTextGone = TextUtils.isEmpty(beanShopReply);
            // Bits 0x8 and 0x4 record which branch of the shop_reply check was taken, in the local
            // copy only; mDirtyFlags is not changed here.
            if ((dirtyFlags & 3) != 0) {
                if (beanShopReplyTextGone) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }


            // sku_name is read through comment_buy and stays null when comment_buy is null.
            if (beanCommentBuy != null) {
                // read bean.comment_buy.sku_name
                beanCreatedAtGetSkuName = beanCommentBuy.getSku_name();
            }
            // read StringUtil.hiddenUserName(bean.user.nick_name)
            beanUserNickName = StringUtil.hiddenUserName(beanUserNickName);
            // read TextUtils.isEmpty(bean.shop_reply) ? View.GONE : View.VISIBLE
            beanShopReplyTextGoneTextViewGone = beanShopReplyTextGone ? View.GONE : View.VISIBLE;
            // read (bean.created_at) + (bean.comment_buy.sku_name)
            beanCreatedAt = beanCreatedAt + beanCreatedAtGetSkuName;
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // Loads the user's header path into ivHead through the project ViewAdapter with a null
            // Context. The two flags passed here are true, false, the reverse of the cover binding
            // in ItemCommentSuccessKeepBinding.
            ViewAdapter.setImageUri(this.ivHead, (Context) null, beanUserHeader, 0, 0, true, false, 0, 0, 0);
            // Shows the nickname after StringUtil.hiddenUserName has transformed it, not the raw
            // value.
            TextViewBindingAdapter.setText(this.mboundView2, beanUserNickName);
            // created_at and sku_name are joined with no separator: "A" and "B" give "AB". Java
            // string concatenation writes a null part as the text "null".
            TextViewBindingAdapter.setText(this.mboundView3, beanCreatedAt);
            // mboundView5 and mboundView6 share one visibility value. A null or empty shop_reply
            // hides both with GONE, and any non-empty reply shows both.
            this.mboundView5.setVisibility(beanShopReplyTextGoneTextViewGone);
            TextViewBindingAdapter.setText(this.mboundView6, beanShopReply);
            //设置是否显示
            this.mboundView6.setVisibility(beanShopReplyTextGoneTextViewGone);
            TextViewBindingAdapter.setText(this.tvContent, beanContent);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // nine_grid_layout has an id but no expression, so it is found by id into slot 7 and left
        // for outside code to fill through the public nineGridLayout field.
        sViewsWithIds.put(R.id.nine_grid_layout, 7);
    }
}
