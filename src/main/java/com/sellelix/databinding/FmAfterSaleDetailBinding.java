/*
 * Binds an after-sale refund detail screen to an AfterDetailViewModel. setVm registers the model
 * for change callbacks, marks it dirty and requests a rebind. executeBindings later reads the
 * model's RefundBean and its goods to fill the cover, name, sku and text rows, show or hide the
 * action bar and attach two click listeners. mDirtyFlags is state shared by both sides: setters
 * and onChangeVm OR bits into it under the object lock, and executeBindings copies and clears it
 * before any work. The static inflate and bind factories create instances, and bind throws unless
 * the root view carries this layout's tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.Goods;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.RefundBean;
import com.sellelix.controller.order.aftersale.AfterDetailViewModel;
import com.sellelix.mvvm.adapter.image.ViewAdapter;

public class FmAfterSaleDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both listeners are created once and kept, so a rebind with a new model only retargets them
     * through setValue.
     */
    private OnClickListenerImpl mVmRefundCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmToEditAndroidViewViewOnClickListener;
    @Nullable
    private AfterDetailViewModel mVm;
    /**
     * Bit 1 means the model was replaced or changed as a whole, bit 2 means property 6 changed,
     * and bit 4 means full invalidation; executeBindings adds bits 8 and up only to its local copy
     * while choosing branches.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView tvDiscuss;
    @NonNull
    public final TextView tvTitle;

    static {
        sIncludes = null;
    }

    static {
        sViewsWithIds = new SparseIntArray();

        // tvDiscuss is the only view located by resource id, and it goes into slot 10 of the
        // bindings array.
        sViewsWithIds.put(R.id.tv_discuss, 10);
    }

    public FmAfterSaleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setVm fills at index 0 with the model.
        super(bindingComponent, root, 1);
        // Slots 0 to 9 come from the layout's binding tags and slot 10 from sViewsWithIds, which
        // makes 11 in total.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.ivCover = (ImageView) bindings[6];
        this.ivCover.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);

        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);

        this.text = (TextView) bindings[2];
        this.text.setTag(null);

        // This view was found by id rather than by binding tag, so its tag is left untouched.
        this.tvDiscuss = (TextView) bindings[10];

        this.tvTitle = (TextView) bindings[7];
        this.tvTitle.setTag(null);

        this.setRootTag(root);

        // Ends construction with a pending full rebind, so the first frame shows the model's
        // values or cleared views.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which falls inside both masks 7 and 5, so the next
            // pass refreshes the text and the listeners.
            this.mDirtyFlags = 4;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 58 is the only one routed to setVm; any other id returns false so the caller knows it
        // was not handled.
        if (58 == variableId) {
            this.setVm((AfterDetailViewModel) variable);

        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVm(@Nullable AfterDetailViewModel Vm) {
        // Moves observation at slot 0 to the new model, so the old model's changes stop reaching
        // onFieldChange.
        this.updateRegistration(0, Vm);

        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Nullable
    public AfterDetailViewModel getVm() {
        return this.mVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVm((AfterDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(AfterDetailViewModel Vm, int fieldId) {
        // A whole-object change sets bit 1, which refreshes everything including listeners; field
        // 6 sets only bit 2, which falls outside mask 5, so it refreshes views but leaves the
        // listeners alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps a change that arrives during this pass for the
        // next rebind instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int status_ = 0;

        String image = null;

        String text1 = null;

        String sku = null;

        String text = null;
        int isCancel = 0;
        String text2 = null;
        FmAfterSaleDetailBinding.OnClickListenerImpl temp_ = null;
        AfterDetailViewModel Vm = this.mVm;
        ImageBean bean = null;
        Goods goods = null;
        RefundBean refundBean = null;
        FmAfterSaleDetailBinding.OnClickListenerImpl1 temp_2 = null;

        long dirty_ = dirtyFlags & 7L;
        if (dirty_ != 0L) {
            if (Vm != null) {
                refundBean = Vm.bean;
            }
            // With a null model or bean, every value stays null and status_ stays 0, so the views
            // are cleared and the action bar is hidden.
            if (refundBean != null) {
                text = refundBean.getMultiLine();
                status_ = refundBean.getRefund_status();
                goods = refundBean.getOrder_goods_one();
                text2 = refundBean.getRefundStatusStr();
            }

            // For status -2, isCancel becomes 1 and local bit 16 is set; for any other status, bit
            // 8 is set so the check below can test for status 1.
            boolean b = status_ == -2;
            isCancel = b ? 1 : 0;
            if (dirty_ != 0L) {
                if (b) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if (goods != null) {
                bean = goods.getCover();
                text1 = goods.getGoods_name();
                sku = goods.getSku_name();
            }
            if (bean != null) {
                image = bean.getFull_path();
            }
            // Listeners are refreshed only for bit 1 or 4; with a null model both temps stay null,
            // and the setOnClickListener calls below remove the old listeners.
            if ((dirtyFlags & 5L) != 0L && Vm != null) {
                if (this.mVmRefundCancelAndroidViewViewOnClickListener == null) {
                    temp_ = new FmAfterSaleDetailBinding.OnClickListenerImpl();
                    this.mVmRefundCancelAndroidViewViewOnClickListener = temp_;
                } else {
                    temp_ = this.mVmRefundCancelAndroidViewViewOnClickListener;
                }

                temp_ = temp_.setValue(Vm);
                if (this.mVmToEditAndroidViewViewOnClickListener == null) {
                    temp_2 = new FmAfterSaleDetailBinding.OnClickListenerImpl1();
                    this.mVmToEditAndroidViewViewOnClickListener = temp_2;
                } else {
                    temp_2 = this.mVmToEditAndroidViewViewOnClickListener;
                }

                temp_2 = temp_2.setValue(Vm);
            }
        }

        dirty_ = dirtyFlags & 8L;
        boolean b;
        if (dirty_ != 0L) {
            // Bit 8 is set only when status was not -2, so this branch detects status 1.
            b = status_ == 1;
        } else {
            b = false;
        }

        // The action bar is shown only for refund status -2 or 1.
        dirty_ = dirtyFlags & 7L;
        int visible = 0;
        if (dirty_ != 0L) {
            b = isCancel != 0 ? true : b;
            if (dirty_ != 0L) {
                if (b) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // Example: status 1 gives b true and 0 (View.VISIBLE); status -2 gives b true through
            // isCancel; status 3 gives 8 (View.GONE).
            visible = b ? 0 : 8;
        }

        if ((dirtyFlags & 7L) != 0L) {
            // image is null when there are no goods or no cover, and the adapter receives that
            // null.
            ViewAdapter.setImageUri(this.ivCover, (Context) null, image, 0, 0, false, true, 0, 0, 0);
            this.mboundView3.setVisibility(visible);
            TextViewBindingAdapter.setText(this.mboundView8, sku);
            TextViewBindingAdapter.setText(this.mboundView9, text);
            TextViewBindingAdapter.setText(this.text, text2);
            TextViewBindingAdapter.setText(this.tvTitle, text1);
        }

        // Skipped when only bit 2 is set, because the temps were not filled in that case and would
        // wrongly clear working listeners.
        if ((dirtyFlags & 5L) != 0L) {
            this.mboundView4.setOnClickListener(temp_);
            this.mboundView5.setOnClickListener(temp_2);
        }

    }

    @NonNull
    public static FmAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmAfterSaleDetailBinding>inflate(inflater, R.layout.fm_after_sale_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAfterSaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fm_after_sale_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FmAfterSaleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmAfterSaleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag that identifies this layout; any other view fails
        // fast here instead of being miscast in mapBindings.
        if (!"layout/fm_after_sale_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmAfterSaleDetailBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private AfterDetailViewModel value;

        public FmAfterSaleDetailBinding.OnClickListenerImpl1 setValue(AfterDetailViewModel value) {
            this.value = value;
            // A null model yields null, so the binding sets no listener instead of one that would
            // dereference null.
            return (value == null) ? null : this;
        }

        public void onClick(View arg0) {
            // Forwards the click to the model stored by the last setValue call.
            this.value.toEdit(arg0);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private AfterDetailViewModel value;

        public FmAfterSaleDetailBinding.OnClickListenerImpl setValue(AfterDetailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        public void onClick(View arg0) {
            // Forwards the click to the model's refundCancel, using the model stored by the last
            // setValue call.
            this.value.refundCancel(arg0);
        }
    }
}
