/*
 * Connects an item_comment_success_keep layout to an OrderGoodsBean and shows the goods cover
 * image and the goods name. The constructor maps four views, setBean stores the bean and schedules
 * a rebind, and executeBindings reads bean.goods.cover.full_path and bean.goods_name into ivCover
 * and mboundView2. mDirtyFlags links these steps: setBean sets 0x1, invalidateAll sets 2, and
 * executeBindings acts only when either bit is set. tvKeep is found by id, and this class never
 * writes to it.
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
import com.sellelix.bean.Goods;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemCommentSuccessKeepBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private OrderGoodsBean mBean;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    public final TextView tvKeep;
    /**
     * Pending-work bits: 0x1 from setBean and 0x2 from invalidateAll. They are cleared as a whole
     * at the start of executeBindings.
     */
    private long mDirtyFlags;

    public ItemCommentSuccessKeepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1;
        // Four slots, 0 to 3. Slot 3 is tvKeep, matched through sViewsWithIds, which is why it
        // alone gets no setTag(null) below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ivCover = (ImageView) bindings[1];
        ivCover.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        tvKeep = (TextView) bindings[3];
        setRootTag(root);
        // Forces a first full bind, so the views show the values from a null bean until setBean is
        // called.
        invalidateAll();
    }

    @NonNull
    public static ItemCommentSuccessKeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentSuccessKeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCommentSuccessKeepBinding>inflate(inflater, R
                .layout.item_comment_success_keep, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCommentSuccessKeepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentSuccessKeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_comment_success_keep, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCommentSuccessKeepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentSuccessKeepBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from item_comment_success_keep by checking its root tag, and
        // throws before any cast can fail.
        if (!"layout/item_comment_success_keep_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentSuccessKeepBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 0x2, which passes the mask-3 test, so the next pass rebinds both
            // views.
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
        // Variable id 6 is the only one bound. For every other id this returns false and leaves
        // mBean unchanged.
        if (6 == variableId) {
            setBean((OrderGoodsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable OrderGoodsBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public OrderGoodsBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing inside the bean is observed. After editing an
        // OrderGoodsBean in place, the caller must call setBean again to refresh the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. A setBean during the pass
        // raises 0x1 again and triggers a further pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanGoodsCoverFullPath = null;
        OrderGoodsBean Bean = mBean;

        String beanGoodsGoodsName = null;
        ImageBean beanGoodsCover = null;
        Goods beanGoods = null;
        if ((dirtyFlags & 3) != 0) {
            // goods_name is read from the bean itself, not from bean.goods, so the name still
            // shows when goods is null.
            if (Bean != null) {
                // read bean.goods
                beanGoods = Bean.getGoods();
                // read bean.goods_name
                beanGoodsGoodsName = Bean.getGoods_name();
            }
            // A null at any step of bean.goods.cover.full_path leaves the path null. For example,
            // a bean whose goods is null binds a null path to ivCover.
            if (beanGoods != null) {
                // read bean.goods.cover
                beanGoodsCover = beanGoods.getCover();
            }
            if (beanGoodsCover != null) {
                // read bean.goods.cover.full_path
                beanGoodsCoverFullPath = beanGoodsCover.getFull_path();
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // Binds the cover path through the project ViewAdapter with a null Context. Its two
            // flags are false, true here, the reverse of the head image in
            // ItemCommentGoodsBinding.
            ViewAdapter.setImageUri(this.ivCover, (Context) null, beanGoodsCoverFullPath, 0, 0, false, true, 0, 0, 0);
            TextViewBindingAdapter.setText(this.mboundView2, beanGoodsGoodsName);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_keep has no expression, so it goes to slot 3 by id, and outside code reaches it
        // through the public tvKeep field.
        sViewsWithIds.put(R.id.tv_keep, 3);
    }
}
