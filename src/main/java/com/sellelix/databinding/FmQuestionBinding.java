/*
 * Wraps an inflated question-screen view tree so callers can reach its six id-marked views as
 * public final fields, with no data bound to them. The static inflate and bind factories lead to
 * the constructor, which looks up the views once through mapBindings and then calls invalidateAll
 * to schedule a first pass. That pass, executeBindings, only clears the single dirty bit. So
 * hasPendingBindings reports true from construction until the pass has run.
 */
package com.sellelix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;

/**
 * Binding for R.layout.fm_question: goods name, question count, the refreshable question list, the
 * input and the ask button. No variables.
 */
public class FmQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so the six ids take slots 1 through 6, and the array size passed below is
        // 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_goods_name, 1);
        sViewsWithIds.put(R.id.tv_question_count, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.edit_text, 5);
        sViewsWithIds.put(R.id.tv_question, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView tvGoodsName;
    @NonNull
    public final android.widget.TextView tvQuestion;
    @NonNull
    public final android.widget.TextView tvQuestionCount;

    public FmQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and fills a seven-slot array. Each cast below expects the
        // view type declared on its field, such as an EditText in slot 5 and a RecyclerView in
        // slot 4, and throws ClassCastException if the layout holds something else.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.editText = (android.widget.EditText) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag once the views are mapped. setRootTag below then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.tvGoodsName = (android.widget.TextView) bindings[1];
        this.tvQuestion = (android.widget.TextView) bindings[6];
        this.tvQuestionCount = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets the only dirty bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the layout's only flag and stands for a full rebind. The all-ones
                // starting value of mDirtyFlags is replaced here, in the constructor, before any
                // pass can read it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use, so a bit set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes an observable count of 0, so no local field id can arrive here,
        // and every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. With no bound expressions, nothing
            // else is applied afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static FmQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever DataBindingComponent DataBindingUtil holds as the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fm_question and creates the binding. When attachToRoot is
        // false, the view gets root's layout params but is not added to root.
        return DataBindingUtil.<FmQuestionBinding>inflate(inflater, R.layout.fm_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against one.
        // The result then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fm_question, null, false), bindingComponent);
    }
    @NonNull
    public static FmQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag marks it as the root of fm_question. Any other view, or
        // one with no tag, throws here before any field is cast.
        if (!"layout/fm_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmQuestionBinding(bindingComponent, view);
    }
}
