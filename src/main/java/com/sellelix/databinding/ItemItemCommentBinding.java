/*
 * Binds one OrderGoodsBean onto the item_item_comment layout, filling a cover image, an overseas
 * badge and the goods name. setBean and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those flags under the object lock. It walks bean
 * to goods to cover, and pushes values into the views only when bit 0x1 or 0x2 was set. Every
 * inflate and bind path ends in the constructor, which maps the views and calls invalidateAll, so
 * the first pass runs even if setBean is never called.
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

public class ItemItemCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.tv_points, 5);
        sViewsWithIds.put(R.id.tv_comment, 6);
    }

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private OrderGoodsBean mBean;
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full refresh. Starting at -1 sets every
     * bit, so hasPendingBindings reports true from construction until the first executeBindings.
     */
    private long mDirtyFlags;

    {
        mDirtyFlags = -1;
    }

    public ItemItemCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the size of the bindings array: slots 0 to 3 come from the layout's binding tags
        // and slots 4 to 6 from sViewsWithIds. Adding a view to either source needs this count
        // raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[1];
        // Clearing the tag after lookup removes the layout's binding marker from each bound view;
        // the root then gets its own tag from setRootTag.
        this.ivCover.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.text = (TextView) bindings[4];
        this.tvComment = (TextView) bindings[6];
        this.tvPoints = (TextView) bindings[5];
        setRootTag(root);
        // Schedules the first pass with no bean set, so the views start with a null image path, a
        // GONE badge and a null name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already satisfies the 0x3 test in
            // executeBindings and any pending 0x1 adds nothing.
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
        if (6 == variableId) {
            setBean((OrderGoodsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void setBean(@Nullable OrderGoodsBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under id 6, the same id setVariable accepts, before asking for the
        // rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public OrderGoodsBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setBean that lands after this point sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderGoodsBean bean = mBean;
        boolean infoFlag = (dirtyFlags & 0x3L) != 0;
        int overseasVisibility = 0;
        java.lang.String beanGoodsName = null;
        java.lang.String beanGoodsCoverFullPath = null;
        // With a null bean, beanGoods stays null, so the overseas value stays 0, the cover path is
        // null and the name is null. The three views are still written with these values.
        if (infoFlag) {
            Goods beanGoods = null;
            if (bean != null) {
                beanGoods = bean.getGoods();
                beanGoodsName = bean.getGoods_name();
            }
            int beanGoodsIsOverseas = 0;
            ImageBean beanGoodsCover = null;
            if (beanGoods != null) {
                beanGoodsIsOverseas = beanGoods.getIs_overseas();
                beanGoodsCover = beanGoods.getCover();
            }
            // Only the exact value 1 counts. For example, is_overseas 1 gives VISIBLE, while 0, 2
            // or a missing goods object gives GONE.
            boolean isOverseas = beanGoodsIsOverseas == 1;
            if (infoFlag) {
                if (isOverseas) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Goods without a cover pass a null path on to setImageUri.
            beanGoodsCoverFullPath = beanGoodsCover != null ? beanGoodsCover.getFull_path() : null;
            // the overseas badge is only shown for overseas goods
            overseasVisibility = isOverseas ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.setImageUri(this.ivCover, (Context) null, beanGoodsCoverFullPath, 0, 0, false, true, 0, 0, 0);
            this.mboundView2.setVisibility(overseasVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, beanGoodsName);
        }
    }

    @NonNull
    public static ItemItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemItemCommentBinding) DataBindingUtil.<ItemItemCommentBinding>inflate(inflater, R.layout.item_item_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout parameters from a container are not applied,
        // then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_item_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this exact string. A view from another layout, or one
        // whose tag is null, throws RuntimeException naming the tag found, for example "view tag
        // isn't correct on view:null".
        if (!"layout/item_item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemItemCommentBinding(bindingComponent, view);
    }
}
