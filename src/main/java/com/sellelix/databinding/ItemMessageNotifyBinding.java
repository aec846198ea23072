/*
 * Binds one message-notification row by copying a MessageNotifyBean's created time, title and
 * content into three text views inside the row's root layout. Callers get an instance from inflate
 * or bind, then pass a bean through setBean or setVariable. Each of these sets bits in mDirtyFlags
 * under the object's lock and requests a rebind; executeBindings later reads and clears those bits
 * and writes the texts. The constructor calls invalidateAll, so the first pass writes every view
 * even before any bean is set.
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
import com.sellelix.bean.MessageNotifyBean;

public class ItemMessageNotifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private MessageNotifyBean mBean;
    /**
     * Bit 1 means the bean changed and bit 2 means everything must be rebound; executeBindings
     * acts when either bit of mask 3 is set. The constructor's invalidateAll replaces the -1 start
     * value with 2.
     */
    private long mDirtyFlags = -1L;

    public ItemMessageNotifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the four tagged views of the root into slots 0 to 3. This layout has no
        // included layouts or id-only views, so both lookup tables passed here are null.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag after lookup removes the marker mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDes = (TextView) bindings[3];
        this.tvDes.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2 alone. Because executeBindings tests mask 3,
            // this still forces every text to be written.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and true again after any
            // setBean or invalidateAll until the next pass.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is known to this layout, and any other id returns false so the caller
        // can tell the variable was not applied. A non-MessageNotifyBean value under id 6 fails
        // the cast with ClassCastException.
        if (6 == variableId) {
            this.setBean((MessageNotifyBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBean(@Nullable MessageNotifyBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Sets only bit 1; the views are updated later in executeBindings, not in this call. A
            // null bean is accepted and results in the texts being set to null.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public MessageNotifyBean getBean() {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshotting and clearing under the lock means a setBean that arrives while the
            // views are being written sets fresh bits, so the change is not lost.
            this.mDirtyFlags = 0L;
        }

        MessageNotifyBean Bean = this.mBean;
        String Bean_content = null;
        String Bean_title = null;
        String Bean_created_time = null;
        // With a null bean the three strings stay null, so all three texts below are set to null.
        if ((dirtyFlags & 3L) != 0L && Bean != null) {
            Bean_content = Bean.getContent();
            Bean_title = Bean.getTitle();
            Bean_created_time = Bean.getCreated_time();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, Bean_created_time);
            TextViewBindingAdapter.setText(this.tvDes, Bean_content);
            TextViewBindingAdapter.setText(this.tvTitle, Bean_title);
        }

    }

    @NonNull
    public static ItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMessageNotifyBinding) DataBindingUtil.inflate(inflater, R.layout.item_message_notify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        View view = inflater.inflate(R.layout.item_message_notify, (ViewGroup) null, false);
        return bind(view, bindingComponent);
    }

    @NonNull
    public static ItemMessageNotifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMessageNotifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from another layout, or a view with
        // no tag, throws, and the message shows the tag that was found.
        if (!"layout/item_message_notify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemMessageNotifyBinding(bindingComponent, view);
        }
    }
}
