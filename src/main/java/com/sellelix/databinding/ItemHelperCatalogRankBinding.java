/*
 * Binds one HotCategoryRankingBean to a row made of a level icon, a colored rank number, a
 * category name and a total. The flow matches the other item bindings: the constructor maps 5
 * views and calls invalidateAll, setBean marks bit 0x1 and requests a rebind, and executeBindings
 * snapshots the flags under the lock and pushes the bean's values into the views. Unlike the
 * others, it renders an int ranking as text and applies an int color, so a missing bean produces
 * numeric defaults instead of nulls. The static inflate and bind overloads all end at the
 * constructor after a layout-tag check.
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
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.HotCategoryRankingBean;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemHelperCatalogRankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private HotCategoryRankingBean mBean;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full rebind; executeBindings acts when either bit
     * under mask 0x3 is set.
     */
    private long mDirtyFlags = -1;

    public ItemHelperCatalogRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot order matters for the casts: 0 is the LinearLayout, 1 the ImageView and 2 to 4 the
        // TextViews.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        // Sets flag 0x2 so the first pass runs even before any bean is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 6 is accepted; other ids return false, and a wrong-typed object under id 6
        // throws ClassCastException.
        if (6 == variableId) {
            setBean((HotCategoryRankingBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable HotCategoryRankingBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 bit; the notify and rebind calls then schedule
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public HotCategoryRankingBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits inside the bean show only after setBean is called
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int mboundView2ColorLevelColor = 0;
        int mboundView3RankingInt0 = 0;
        int beanGetLevelIcon = 0;
        String mboundView3RankingBeanGetRankingJavaLangString = null;
        String beanTotalStr = null;
        String beanCategory_name = null;
        synchronized (this) {
            // Copying and clearing the flags under the lock means updates that arrive during the
            // pass schedule another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotCategoryRankingBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean the three ints stay 0 and the two strings stay null, but the
            // String.valueOf conversion below still runs.
            if (bean != null) {
                // read bean.levelColor
                mboundView2ColorLevelColor = bean.getLevelColor();
                // read bean.totalStr
                beanTotalStr = bean.getTotalStr();
                // read bean.category_name
                beanCategory_name = bean.getCategory_name();
                // read bean.ranking
                mboundView3RankingInt0 = bean.getRanking();
                // read bean.levelIcon
                beanGetLevelIcon = bean.getLevelIcon();
            }


            // read String.valueOf(bean.ranking)
            mboundView3RankingBeanGetRankingJavaLangString = String.valueOf(mboundView3RankingInt0);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // levelIcon is passed as an int to the image adapter with a null Context and fixed
            // extra arguments; with a null bean the value passed is 0.
            ViewAdapter.setImageUri(this.mboundView1, (Context) null, beanGetLevelIcon, 0, 0, false, false, 0, 0, 0);
            // The rank is turned into text on every pass, so ranking 3 shows "3" and a null bean
            // shows "0".
            TextViewBindingAdapter.setText(this.mboundView2, mboundView3RankingBeanGetRankingJavaLangString);
            // With a null bean the color is 0, which in ARGB is fully transparent, so the "0" rank
            // text is invisible.
            this.mboundView2.setTextColor(mboundView2ColorLevelColor);
            // mboundView3 shows category_name and mboundView4 shows totalStr, and both are null
            // when there is no bean.
            TextViewBindingAdapter.setText(this.mboundView3, beanCategory_name);
            TextViewBindingAdapter.setText(this.mboundView4, beanTotalStr);
        }
    }

    @NonNull
    public static ItemHelperCatalogRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperCatalogRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds the binding for this layout id and casts
        // it to this class.
        return (ItemHelperCatalogRankBinding)DataBindingUtil.<ItemHelperCatalogRankBinding>inflate(inflater, R.layout.item_helper_catalog_rank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHelperCatalogRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperCatalogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflation is detached (no parent, no attach), and bind then checks the tag and wraps the
        // view.
        return bind(inflater.inflate(R.layout.item_helper_catalog_rank, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHelperCatalogRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelperCatalogRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check stops a view from another layout being wrapped; a mismatch throws a
        // RuntimeException that includes the tag found.
        if (!"layout/item_helper_catalog_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHelperCatalogRankBinding(bindingComponent, view);
    }
}
