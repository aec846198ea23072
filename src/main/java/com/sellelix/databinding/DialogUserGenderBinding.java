/*
 * Gives typed access to the radio group, its male and female buttons and the commit text of a view
 * inflated from R.layout.dialog_user_gender. The bind factories check the root's layout tag before
 * calling the constructor, which fills the fields from one tree walk, clears that tag and
 * schedules a rebind; the parent-taking inflate hands off to DataBindingUtil. Nothing is bound, so
 * the dirty flag only marks a pending rebind that executeBindings clears.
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
 * Binding for R.layout.dialog_user_gender: a radio group with the male and female buttons, and the
 * commit button. No variables.
 */
public class DialogUserGenderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots index the mapBindings array; the root takes slot 0, the group slot 1, the two
        // buttons slots 2 and 3 and the commit text slot 4, so the array size is 5.
        sViewsWithIds.put(R.id.radio_group, 1);
        sViewsWithIds.put(R.id.rd_male, 2);
        sViewsWithIds.put(R.id.rd_female, 3);
        sViewsWithIds.put(R.id.tv_commit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.RadioButton rdFemale;
    @NonNull
    public final android.widget.RadioButton rdMale;
    @NonNull
    public final android.widget.TextView tvCommit;

    public DialogUserGenderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk fills all 5 slots; the casts below require each slot to hold its declared type,
        // e.g. slot 3 the female RadioButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout-name tag that bind checked, now that the root is held in slot 0.
        this.mboundView0.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[1];
        this.rdFemale = (android.widget.RadioButton) bindings[3];
        this.rdMale = (android.widget.RadioButton) bindings[2];
        this.tvCommit = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this binding's only flag, meaning a full rebind; requestRebind schedules
                // executeBindings to consume it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, the all-ones start value included, reports a pending rebind.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step keeps a concurrently set bit from being lost.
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
    public static DialogUserGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUserGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding from its id;
        // attachToRoot controls whether the view is added to root.
        return DataBindingUtil.<DialogUserGenderBinding>inflate(inflater, R.layout.dialog_user_gender, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogUserGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUserGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes through bind so the tag is verified before
        // construction.
        return bind(inflater.inflate(R.layout.dialog_user_gender, null, false), bindingComponent);
    }
    @NonNull
    public static DialogUserGenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUserGenderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged layout/dialog_user_gender_0; a different or null tag raises a
        // RuntimeException.
        if (!"layout/dialog_user_gender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUserGenderBinding(bindingComponent, view);
    }
}
