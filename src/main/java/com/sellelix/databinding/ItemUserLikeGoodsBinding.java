/*
 * Binds a Goods item to a relative layout by showing the name of the Goods object nested inside
 * it; the image and a second text view are exposed to callers but not filled here. setBean or
 * setVariable records the bean, marks bit 1 of the dirty mask and requests a rebind.
 * executeBindings reads and clears the mask under the lock and writes the name when bit 1 or the
 * refresh bit 2 is set. The static inflate and bind factories build instances from the
 * item_user_like_goods layout and check the root tag first.
 */
package com.sellelix.databinding;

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

public class ItemUserLikeGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Public view found by id and stored in slot 2; nothing in this class sets its content.
     */
    @NonNull
    public final ImageView image;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private Goods mBean;
    /**
     * Public view found by id and stored in slot 3; the bound name goes to mboundView1, not here.
     */
    @NonNull
    public final TextView text;

    public ItemUserLikeGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: 0 and 1 come from binding tags, and 2 and 3 come from the id table in the
        // static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = ((ImageView)bindings[2]);
        this.mboundView0 = ((RelativeLayout)bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView)bindings[1]);
        this.mboundView1.setTag(null);
        this.text = ((TextView)bindings[3]);
        this.setRootTag(root);
        // Sets the refresh bit, so the first pass writes the name text even if no bean is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 6 is the bean variable; other ids are rejected with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setBean((Goods)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBean(@Nullable Goods Bean) {
        this.mBean = Bean;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Announces the change to listeners and schedules a pass instead of touching the views
        // now.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public Goods getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The mask is cleared inside the lock, so changes made after this point are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Goods bean = this.mBean;
        Goods goods = null;
        String goodsName = null;
        long dirtyFlags1 = dirtyFlags & 3L;
        if (dirtyFlags1 != 0L) {
            // The name comes from two levels: the bound Goods, then the Goods returned by its
            // getGoods; a null at either level leaves the name null.
            if (bean != null) {
                goods = bean.getGoods();
            }

            if (goods != null) {
                goodsName = goods.getGoods_name();
            }
        }

        if (dirtyFlags1 != 0L) {
            // A null name is still passed to setText, so the view never keeps text from an earlier
            // bean.
            TextViewBindingAdapter.setText(this.mboundView1, goodsName);
        }

    }

    @NonNull
    public static ItemUserLikeGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserLikeGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemUserLikeGoodsBinding)DataBindingUtil.<ItemUserLikeGoodsBinding>inflate(inflater, com.sellelix.R.layout.item_user_like_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUserLikeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserLikeGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag through bind.
        return bind(inflater.inflate(com.sellelix.R.layout.item_user_like_goods, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemUserLikeGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserLikeGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here; the message carries the tag that was found.
        if (!"layout/item_user_like_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemUserLikeGoodsBinding(bindingComponent, view);
        }
    }

    /**
     * Returns false because no observable fields are watched.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the two id-only views their slots: 2 for the image and 3 for the text.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.text, 3);
    }
}
