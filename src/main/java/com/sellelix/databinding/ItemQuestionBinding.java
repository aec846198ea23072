/*
 * Binds one QuestionBean to a linear layout of text rows: the question text, the text of its
 * attached answer, an answer-count label and an update-time label. setBean or setVariable stores
 * the bean and raises bit 1 of a dirty mask, and invalidateAll raises bit 2; both then ask for a
 * rebind. executeBindings later takes and clears the mask under the object lock and, if either bit
 * is set, recomputes all four strings and pushes them to the views. The static inflate and bind
 * factories create instances from the item_question layout, and bind refuses views whose root tag
 * does not match.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.AnswerBean;
import com.sellelix.bean.QuestionBean;

public class ItemQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit mask of pending work: 1 means the bean changed, 2 means everything must be redrawn, and
     * zero means the views are current.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private QuestionBean mBean;
    /**
     * Public handle to the hint view, found by id rather than by binding tag; executeBindings
     * never writes to it.
     */
    @NonNull
    public final TextView tvHint1;

    public ItemQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Walks the view tree and fills a six-slot array: slots 0 to 4 come from binding tags in
        // the layout, and slot 5 comes from the id table built in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Each tag is cleared once its view is mapped, so the view's tag is free again; the root
        // keeps its own tag through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.tvHint1 = ((TextView) bindings[5]);
        this.setRootTag(root);
        // Replaces the -1 start mask with the full-refresh bit, so the first pass fills every view
        // even if no bean is ever set.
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
     * Variable id 6 is the only one this layout accepts; any other id returns false so callers can
     * tell it was ignored, and a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setBean((QuestionBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBean(@Nullable QuestionBean Bean) {
        // The field is written outside the lock; only the mask update is synchronized.
        this.mBean = Bean;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Tells property listeners that the bean variable changed, then schedules executeBindings
        // instead of updating the views right away.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public QuestionBean getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The mask is read and zeroed in one locked step, so a setBean that arrives during this
        // pass sets a fresh bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        QuestionBean bean = this.mBean;
        AnswerBean answerBean = null;
        // Masking with 3 keeps both the bean bit and the refresh bit, so either one makes all four
        // text views refresh.
        long dirtyFlags1 = dirtyFlags & 3L;
        String answerContent = null;
        String string4 = null;
        int answer_list_count = 0;
        String string3 = null;
        String string2 = null;
        if (dirtyFlags1 != 0L) {
            if (bean != null) {
                string2 = bean.getContent();
                answer_list_count = bean.getAnswer_list_count();
                string3 = bean.getCreate_time();
                answerBean = bean.getAnswer();
            }

            // String concatenation turns a missing time into the word null, so with no bean the
            // label reads the prefix followed by null.
            string3 = "更新于 " + string3;
            if (answerBean != null) {
                answerContent = answerBean.getContent();
            }

            // The count stays at 0 when there is no bean, giving 0个回答; a count of 12 gives 12个回答.
            string4 = String.valueOf(answer_list_count) + "个回答";
        }

        if (dirtyFlags1 != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, string2);
            TextViewBindingAdapter.setText(this.mboundView2, answerContent);
            TextViewBindingAdapter.setText(this.mboundView3, string4);
            TextViewBindingAdapter.setText(this.mboundView4, string3);
        }

    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets it pick this binding for the layout and attach to
        // root when asked.
        return (ItemQuestionBinding)DataBindingUtil.<ItemQuestionBinding>inflate(inflater, com.sellelix.R.layout.item_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the same tag check as bind.
        return bind(inflater.inflate(com.sellelix.R.layout.item_question, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag sits on the layout's root; a view from any other layout fails here,
        // with its tag in the message.
        if (!"layout/item_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemQuestionBinding(bindingComponent, view);
        }
    }

    /**
     * The superclass is given 0 observed fields, so there is nothing here to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the hint view's id to slot 5 so mapBindings can place it.
        sViewsWithIds.put(R.id.tv_hint_1, 5);
    }
}
