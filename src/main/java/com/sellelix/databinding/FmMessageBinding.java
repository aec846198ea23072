/*
 * Wraps the fm_message layout, which has no bound variables: it only looks up the root and 21
 * views and exposes them. The views form four groups (at, service, notify, logistics), each with a
 * container, a cover image and description, time and count texts. The at group also has a title.
 * setVariable, onFieldChange and executeBindings do no data work, so the views keep whatever the
 * layout or callers put in them. Instances come only from the static inflate and bind methods,
 * which check the root view's tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelix.R;

public class FmMessageBinding extends ViewDataBinding {
    /**
     * There are no included layouts. sViewsWithIds assigns slots 1–21 to the four groups in order:
     * at (1–6), service (7–11), notify (12–16) and logistics (17–21).
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivCover1;
    @NonNull
    public final ImageView ivCover2;
    @NonNull
    public final ImageView ivCover3;
    @NonNull
    public final RelativeLayout layoutAt;
    @NonNull
    public final RelativeLayout layoutLogistics;
    @NonNull
    public final RelativeLayout layoutNotify;
    @NonNull
    public final RelativeLayout layoutService;
    /**
     * The root LinearLayout sits in slot 0; it is the only view whose tag is cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Only bit 1 is ever set, by invalidateAll. It marks a pending pass even though that pass
     * writes nothing.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvAtDes;
    @NonNull
    public final TextView tvAtNum;
    @NonNull
    public final TextView tvAtTime;
    @NonNull
    public final TextView tvAtTitle;
    @NonNull
    public final TextView tvLogisticsDes;
    @NonNull
    public final TextView tvLogisticsNum;
    @NonNull
    public final TextView tvLogisticsTime;
    @NonNull
    public final TextView tvNotifyDes;
    @NonNull
    public final TextView tvNotifyNum;
    @NonNull
    public final TextView tvNotifyTime;
    @NonNull
    public final TextView tvServiceDes;
    @NonNull
    public final TextView tvServiceNum;
    @NonNull
    public final TextView tvServiceTime;

    /**
     * Only takes and clears the dirty bits under the lock. Nothing in this layout is bound, so no
     * view is touched.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * No observables are registered (the constructor passes 0 to the superclass), so this always
     * returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * mapBindings fills 22 slots: 0 is the root and 1–21 come from sViewsWithIds. The -1 dirty
     * value is replaced with 1 by invalidateAll at the end.
     */
    public FmMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[2];
        this.ivCover1 = (ImageView) bindings[8];
        this.ivCover2 = (ImageView) bindings[13];
        this.ivCover3 = (ImageView) bindings[18];
        this.layoutAt = (RelativeLayout) bindings[1];
        this.layoutLogistics = (RelativeLayout) bindings[17];
        this.layoutNotify = (RelativeLayout) bindings[12];
        this.layoutService = (RelativeLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAtDes = (TextView) bindings[4];
        this.tvAtNum = (TextView) bindings[6];
        this.tvAtTime = (TextView) bindings[5];
        this.tvAtTitle = (TextView) bindings[3];
        this.tvLogisticsDes = (TextView) bindings[19];
        this.tvLogisticsNum = (TextView) bindings[21];
        this.tvLogisticsTime = (TextView) bindings[20];
        this.tvNotifyDes = (TextView) bindings[14];
        this.tvNotifyNum = (TextView) bindings[16];
        this.tvNotifyTime = (TextView) bindings[15];
        this.tvServiceDes = (TextView) bindings[9];
        this.tvServiceNum = (TextView) bindings[11];
        this.tvServiceTime = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1 and requests a rebind; hasPendingBindings stays true until executeBindings clears
     * the bit.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for every id and stores nothing, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static FmMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FmMessageBinding) DataBindingUtil.inflate(inflater, R.layout.fm_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fm_message with no parent and unattached, then checks the tag through bind.
     */
    @NonNull
    public static FmMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_message, null, false), bindingComponent);
    }

    @NonNull
    public static FmMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps the view only if its tag is "layout/fm_message_0". Any other tag, including null,
     * throws a RuntimeException that quotes the tag.
     */
    @NonNull
    public static FmMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fm_message_0".equals(view.getTag())) {
            return new FmMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slot numbers here must match the casts in the constructor. For example, R.id.iv_cover_3
        // maps to slot 18, which is cast to the ImageView ivCover3.
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_at, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_at_title, 3);
        sViewsWithIds.put(R.id.tv_at_des, 4);
        sViewsWithIds.put(R.id.tv_at_time, 5);
        sViewsWithIds.put(R.id.tv_at_num, 6);
        sViewsWithIds.put(R.id.layout_service, 7);
        sViewsWithIds.put(R.id.iv_cover_1, 8);
        sViewsWithIds.put(R.id.tv_service_des, 9);
        sViewsWithIds.put(R.id.tv_service_time, 10);
        sViewsWithIds.put(R.id.tv_service_num, 11);
        sViewsWithIds.put(R.id.layout_notify, 12);
        sViewsWithIds.put(R.id.iv_cover_2, 13);
        sViewsWithIds.put(R.id.tv_notify_des, 14);
        sViewsWithIds.put(R.id.tv_notify_time, 15);
        sViewsWithIds.put(R.id.tv_notify_num, 16);
        sViewsWithIds.put(R.id.layout_logistics, 17);
        sViewsWithIds.put(R.id.iv_cover_3, 18);
        sViewsWithIds.put(R.id.tv_logistics_des, 19);
        sViewsWithIds.put(R.id.tv_logistics_time, 20);
        sViewsWithIds.put(R.id.tv_logistics_num, 21);
    }
}
