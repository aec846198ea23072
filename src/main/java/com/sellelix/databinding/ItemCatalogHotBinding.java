/*
 * Binds one Goods object to a card layout, showing its cover image, name, tag name, stock count
 * and price. A binding is made through the inflate or bind factories, which check the root tag and
 * then run the constructor. The constructor picks the child views out of the inflated tree and
 * marks everything dirty. setBean stores the object, sets a dirty bit and asks for a rebind, and
 * executeBindings later reads the object and writes every bound view. mDirtyFlags carries the
 * pending state between these steps and is read and written only under a lock on the binding.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.Goods;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.ServiceTagsBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemCatalogHotBinding extends ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Lists the views that carry no binding expression and are found only by id. They go into
     * slots 6 to 8 of the bindings array, after the root and the five bound views in slots 0 to 5.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.layout_contain, 6);
        viewsWithIds.put(R.id.layout, 7);
        viewsWithIds.put(R.id.tv_unit, 8);
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final LinearLayout layoutContain;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView tagView;
    @NonNull
    private final TextView countView;
    @NonNull
    private final TextView priceView;
    /**
     * Value 1 marks a new bean and value 2 a full rebind. Starting at -1 sets every bit, so
     * hasPendingBindings is true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Goods mBean;

    public ItemCatalogHotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 9-slot array; each field below is cast from the
        // slot number that the static map or the layout assigned to it.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        image = (ImageView) bindings[1];
        // Tags on bound views are cleared once the views are found. The id-found views layout,
        // layoutContain and tvUnit keep their tags.
        image.setTag(null);
        layout = (LinearLayout) bindings[7];
        layoutContain = (LinearLayout) bindings[6];
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        nameView = (TextView) bindings[2];
        nameView.setTag(null);
        tagView = (TextView) bindings[3];
        tagView.setTag(null);
        countView = (TextView) bindings[4];
        countView.setTag(null);
        priceView = (TextView) bindings[5];
        priceView.setTag(null);
        tvUnit = (TextView) bindings[8];
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first executeBindings, so the views get their default values even if no
        // bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because value 2 on its own already forces every view to
            // rebind.
            mDirtyFlags = 2L;
        }
        // requestRebind posts the work instead of binding at once, so several changes before the
        // next frame collapse into one executeBindings call.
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
        // Variable id 6 is this layout's bean. Any other id returns false, so the caller knows
        // this binding has no such variable.
        if (6 == variableId) {
            setBean((Goods) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable Goods Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // ORs rather than assigns, so a pending full rebind (value 2) is kept.
            mDirtyFlags |= 1L;
        }
        // Tells property-change listeners registered on this binding that variable 6 changed,
        // before the views are refreshed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public Goods getBean() {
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
            // Takes a snapshot of the flags and zeros them in one locked step. A setBean that
            // arrives during this pass sets fresh bits and gets its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double Bean_price = 0;
        String BeanCoverFull_path = null;
        Goods Bean = mBean;
        String BeanTagTag_name = null;
        String BeanPriceJavaLangString = null;
        String Bean_goods_good_countJavaLangString = null;
        ImageBean BeanCover = null;
        String Bean_goods_name = null;
        int Bean_goods_good_count = 0;
        ServiceTagsBean BeanTag = null;

        // 0x3 covers both the new-bean bit and the full-rebind bit, so either one recomputes every
        // value below.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean every local keeps its default: the texts stay null, and price and
            // count stay 0.
            if (Bean != null) {
                // read Bean.cover
                BeanCover = Bean.getCover();
                // read Bean.price
                Bean_price = Bean.getPrice();
                // read Bean.goods_good_count
                Bean_goods_good_count = Bean.getGoods_good_count();
                // read Bean.tag
                BeanTag = Bean.getTag();
                // read Bean.goods_name
                Bean_goods_name = Bean.getGoods_name();
            }


            // A null cover leaves the image path null; a null tag does the same for the tag name.
            if (BeanCover != null) {
                // read Bean.cover.full_path
                BeanCoverFull_path = BeanCover.getFull_path();
            }
            // read String.valueOf(Bean.price)
            BeanPriceJavaLangString = String.valueOf(Bean_price);
            // read String.valueOf(Bean.goods_good_count)
            Bean_goods_good_countJavaLangString = String.valueOf(Bean_goods_good_count);
            if (BeanTag != null) {
                // read Bean.tag.tag_name
                BeanTagTag_name = BeanTag.getTag_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the cover path varies between items; every other argument is a fixed constant.
            ViewAdapter.setImageUri(this.image, (Context) null, BeanCoverFull_path, 0, 0, false, false, 0, 0, 0);
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, which
            // avoids needless relayout. The count and price strings come from String.valueOf: a
            // count of 0 shows as "0", and a double price always keeps a decimal part, so 10 shows
            // as "10.0" and 12.5 as "12.5".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, Bean_goods_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, BeanTagTag_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, Bean_goods_good_countJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, BeanPriceJavaLangString);
        }
    }

    @NonNull
    public static ItemCatalogHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_catalog_hot and builds this binding. With attachToRoot
        // false, root only supplies the layout parameters.
        return DataBindingUtil.<ItemCatalogHotBinding>inflate(inflater, R.layout.item_catalog_hot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCatalogHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout parameters of the XML root are dropped until the
        // view is added to a parent.
        return bind(inflater.inflate(R.layout.item_catalog_hot, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCatalogHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCatalogHotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of item_catalog_hot carries this tag. Any other view, including one with a null
        // tag, fails here, and the message shows its actual tag.
        if (!"layout/item_catalog_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCatalogHotBinding(bindingComponent, view);
    }
}
