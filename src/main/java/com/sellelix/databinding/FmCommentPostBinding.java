/*
 * Binds the fm_comment_post layout to a CommentPostViewModel. The cover image and an EditText
 * follow vm.bean, and a TextView follows the observable vm.commentLevel; star bars, a grid and a
 * tag list are exposed as fields for the caller. Text typed in the EditText flows back into
 * vm.bean.setContent through an inverse listener, while model changes flow out to the views
 * through executeBindings. onFieldChange only sets bits in mDirtyFlags, and executeBindings takes
 * them under a lock, using masks to refresh just the views whose sources changed.
 */
package com.sellelix.databinding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.controller.comment.vm.CommentPostViewModel;

import ink.itwo.common.widget.StarBar;
import ink.itwo.common.widget.scroll.NestedGridView;

public class FmCommentPostBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have ids but no bindings, so mapBindings stores them at fixed indexes 4 to 8
        // for the public fields.
        sViewsWithIds.put(R.id.star_bar, 4);
        sViewsWithIds.put(R.id.recycler_view_tag, 5);
        sViewsWithIds.put(R.id.grid_view, 6);
        sViewsWithIds.put(R.id.star_bar_logistics, 7);
        sViewsWithIds.put(R.id.star_bar_service, 8);
    }

    // views
    @NonNull
    public final NestedGridView gridView;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    public final RecyclerView recyclerViewTag;
    @NonNull
    public final StarBar starBar;
    @NonNull
    public final StarBar starBarLogistics;
    @NonNull
    public final StarBar starBarService;
    // variables
    @Nullable
    private CommentPostViewModel mVm;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes once the watcher is installed. It copies the text
        // into vm.bean and drops it when the model or its bean is null.
        @Override
        public void onChange() {
            // Inverse of vm.bean.content
            //         is vm.bean.setContent((java.lang.String) callbackArg_0)
            String vmBeanContent = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm.bean
            com.sellelix.bean.ext.CommentExt vmBean = null;
            // vm
            com.sellelix.controller.comment.vm.CommentPostViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.bean != null
            boolean vmBeanJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // The bean is read again on each change, so the text goes to whichever bean the
                // model holds at that moment.
                vmBean = vm.bean;
                vmBeanJavaLangObjectNull = (vmBean) != (null);
                if (vmBeanJavaLangObjectNull) {




                    vmBean.setContent(((java.lang.String) (vmBeanContent)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 means the model was replaced or fully changed, 0x2 means the commentLevel value
     * changed, 0x4 means model property 6 changed, and 0x8 means a full invalidate. It starts as
     * all ones, so bindings count as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FmCommentPostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 watches the model and slot 1 its commentLevel field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.gridView = (NestedGridView) bindings[6];
        // ivCover, the TextView and the EditText have binding tags and land at indexes 1 to 3;
        // their tags are cleared once they are matched.
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerViewTag = (RecyclerView) bindings[5];
        this.starBar = (StarBar) bindings[4];
        this.starBarLogistics = (StarBar) bindings[7];
        this.starBarService = (StarBar) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit inside all three masks 0xd, 0xb and 0x8, so a full invalidate
            // refreshes the image and both texts and also installs the text watcher.
            mDirtyFlags = 0x8L;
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
        // 58 is the id used for the vm variable; any other id returns false.
        if (58 == variableId) {
            setVm((CommentPostViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable CommentPostViewModel Vm) {
        // Moves slot 0's listener to the new model before storing it, so the model's later
        // notifications reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public CommentPostViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((CommentPostViewModel) object, fieldId);
            case 1:
                return onChangeVmCommentLevel((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(CommentPostViewModel Vm, int fieldId) {
        if (fieldId == com.sellelix.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCommentLevel(ObservableField<String> VmCommentLevel, int fieldId) {
        // Fires when the commentLevel field is set; 0x2 is only in mask 0xb, so only the level
        // text is refreshed.
        if (fieldId == com.sellelix.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive during the pass
            // set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBeanContent = null;
        java.lang.String vmBeanImageURL = null;
        java.lang.String vmCommentLevelGet = null;
        com.sellelix.bean.ext.CommentExt vmBean = null;
        com.sellelix.controller.comment.vm.CommentPostViewModel vm = mVm;
        android.databinding.ObservableField<java.lang.String> vmCommentLevel = null;

        if ((dirtyFlags & 0xfL) != 0) {



            // Example: after only commentLevel.set(...), the flags are 0x2. Since 0x2 & 0xd is 0,
            // the bean is not read and the image and EditText stay as they are, while 0x2 & 0xb is
            // nonzero, so the level text updates.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.bean
                    vmBean = vm.bean;
                }

                if ((dirtyFlags & 0xdL) != 0) {
                    // A null model or bean leaves the content and URL null, and those nulls are
                    // passed on to the image and the EditText.
                    if (vmBean != null) {
                        // read vm.bean.content
                        vmBeanContent = vmBean.getContent();
                        // read vm.bean.imageURL
                        vmBeanImageURL = vmBean.getImageURL();
                    }
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.commentLevel
                    vmCommentLevel = vm.commentLevel;
                }
                // Registers slot 1 again on each pass, so the listener follows the model's current
                // commentLevel field.
                updateRegistration(1, vmCommentLevel);

                if ((dirtyFlags & 0xbL) != 0) {
                    if (vmCommentLevel != null) {
                        // read vm.commentLevel.get()
                        vmCommentLevelGet = vmCommentLevel.get();
                    }
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the cover URL with no Context and fixed values for the remaining arguments.
            com.sellelix.mvvm.adapter.image.ViewAdapter.setImageUri(this.ivCover, (Context) null, vmBeanImageURL, 0, 0, false, true, 0, 0, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmBeanContent);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCommentLevelGet);
        }
        // Installed only when 0x8 is set, which happens through invalidateAll; other passes leave
        // the existing watcher in place.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }

    @NonNull
    public static FmCommentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmCommentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class for it, attaching the view to
        // root only when attachToRoot is true.
        return DataBindingUtil.<FmCommentPostBinding>inflate(inflater, com.sellelix.R.layout.fm_comment_post, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmCommentPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmCommentPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind still checks the root's tag.
        return bind(inflater.inflate(com.sellelix.R.layout.fm_comment_post, null, false), bindingComponent);
    }

    @NonNull
    public static FmCommentPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmCommentPostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout's root before the constructor casts its
        // children.
        if (!"layout/fm_comment_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmCommentPostBinding(bindingComponent, view);
    }
}
