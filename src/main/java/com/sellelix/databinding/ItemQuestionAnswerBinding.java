/*
 * Binds one question or answer item layout to a QuestionBean, showing the author's head image and
 * nickname, the content and the creation time. setBean and invalidateAll mark bits in a
 * lock-guarded dirty mask and request a rebind. executeBindings reads and clears the mask and
 * writes the four views together. The author comes from a nested object, so each level is
 * null-checked before it is read.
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
import com.sellelix.bean.QuestionBean;
import com.sellelix.bean.User;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class ItemQuestionAnswerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView ivHead;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    /**
     * Bit 0x1 means the bean changed and bit 0x2 means invalidateAll. Any non-zero value is
     * reported as a pending binding.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private QuestionBean mBean;

    public ItemQuestionAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots hold the root and four tagged views. Each cast relies on the layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDes = (TextView) bindings[4];
        this.tvDes.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x2, which still triggers a full rebind through the 0x3
            // test.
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
        // Only id 6 maps to the bean and other ids return false. A non-QuestionBean value throws
        // ClassCastException.
        if (6 == variableId) {
            setBean((QuestionBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable QuestionBean Bean) {
        // Assigned before the dirty bit is set, so the rebind sees the new bean. A null bean
        // clears every view's data.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public QuestionBean getBean() {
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
            // Snapshot and reset under the lock, so a concurrent setBean sets its bit again for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanUsersGetHeader = null;
        java.lang.String beanUsersGetNick_name = null;
        QuestionBean bean = mBean;
        java.lang.String beanCreate_time = null;
        java.lang.String beanContent = null;
        User beanUsers = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (bean != null) {
                // 读字段
                beanUsers = bean.getUsers();
                beanContent = bean.getContent();
                beanCreate_time = bean.getCreate_time();
            }


            // A bean without users leaves the nickname and header null, which blanks the name and
            // passes a null image path, while content and time still bind.
            if (beanUsers != null) {
                // 读字段
                beanUsersGetNick_name = beanUsers.getNick_name();
                beanUsersGetHeader = beanUsers.getHeader();
            }
        }
        // 批量数据绑定执行
        if ((dirtyFlags & 0x3L) != 0) {
            // The head image call differs from the cover call in the other item binding only in
            // its sixth argument, true here.
            ViewAdapter.setImageUri(this.ivHead, (Context) null, beanUsersGetHeader, 0, 0, true, false, 0, 0, 0);
            TextViewBindingAdapter.setText(this.tvDes, beanContent);
            TextViewBindingAdapter.setText(this.tvName, beanUsersGetNick_name);
            TextViewBindingAdapter.setText(this.tvTime, beanCreate_time);
        }
    }
    // 实例
    @NonNull
    public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemQuestionAnswerBinding) DataBindingUtil.<ItemQuestionAnswerBinding>inflate(inflater, R.layout.item_question_answer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_question_answer, null, false), bindingComponent);
    }
    // 绑定
    @NonNull
    public static ItemQuestionAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, so a wrong view fails fast with the tag
        // in the message.
        if (!"layout/item_question_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQuestionAnswerBinding(bindingComponent, view);
    }
}
