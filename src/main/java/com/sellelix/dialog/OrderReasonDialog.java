/*
 * Shows a bottom sheet that lists either order cancellation reasons or refund reasons fetched from
 * the server, lets the user pick one, and emits the picked ReasonExt through dialogEmitter.
 * newInstance stores the type in the arguments, and convertView reads it back, attaches the list
 * adapter and starts getInfo. getInfo's request is chosen by get from that type. Each tap on a row
 * clears every check flag in arrayList before setting the tapped one, so commit finds at most one
 * checked reason. The adapter and the network callback share arrayList, which the adapter renders
 * directly.
 */
package com.sellelix.dialog;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.ext.ReasonExt;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.DialogOrderReasonBinding;
import com.sellelix.databinding.ItemOrderReasonBinding;
import com.sellelix.mvvm.adapter.listview.ListViewAdapter;
import com.sellelix.mvvm.vm.VMDialog;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * @des : 取消原因， 退款原因
 */
public class OrderReasonDialog extends VMDialog<ReasonExt, MainActivity, DialogOrderReasonBinding> {

    /**
     * 区分退款还是取消
     */
    private String type;

    /**
     * The type goes into the fragment arguments, so it is kept when the fragment is recreated;
     * convertView reads it back.
     */
    public static OrderReasonDialog newInstance(String type) {
        Bundle args = new Bundle();
        OrderReasonDialog fragment = new OrderReasonDialog();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Backing list shared by the adapter and the network callback; getInfo appends rows, and no
     * shown code removes any.
     */
    private List<ReasonExt> arrayList = new ArrayList<>();
    private ListViewAdapter<ReasonExt, ItemOrderReasonBinding> adapter = new ListViewAdapter<ReasonExt, ItemOrderReasonBinding>(arrayList, R.layout.item_order_reason, 6) {
        @Override
        public void convert(ItemOrderReasonBinding binding, ReasonExt ext) {
            super.convert(binding, ext);
            binding.getRoot().setOnClickListener(view -> {
                for (ReasonExt reason : arrayList) {
                    reason.setCheck(false);
                }
                ReasonExt reasonExt = ext;
                // Every flag was cleared just above, so the negation always leaves the tapped
                // reason checked and turns the commit button red.
                reasonExt.setCheck(!reasonExt.isCheck());
                bind.tvCommit.setBackgroundResource(reasonExt.isCheck() ?
                        R.drawable.bg_red_radius_11 :R.drawable.bg_gray_cbcbcb_radius_10);
                // Refreshes all rows because the flags of the other reasons changed too.
                adapter.notifyDataSetChanged();
            });
        }
    };

    private ReasonExt checkReason;

    @Override
    public void convertView(View v) {
        setWidth(-1).setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_490))
                .setShowBottom(true);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        bind.listView.setAdapter(adapter);
        bind.tvCommit.setOnClickListener(view -> commit());
        getInfo();
    }

    private void commit() {
        // Reset on each commit so an earlier choice is never re-emitted; if several were checked,
        // the first in list order would win.
        checkReason = null;
        for (ReasonExt reason : arrayList) {
            if (reason.isCheck()) {
                checkReason = reason;
                break;
            }
        }
        // With nothing checked, the dialog stays open after the toast.
        if (checkReason == null) {
            IToast.show("请选择取消原因");
            return;
        }
        // The selection is emitted before the dialog is dismissed.
        dialogEmitter.onNext(checkReason);
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 获取取消原因，或者获取退款原因
     */
    private void getInfo() {
        get().compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result<List<String>>>() {
                    @Override
                    public void onNext(Result<List<String>> listResult) {
                        List<String> data = listResult.getData();
                        // An empty result leaves the dialog with no rows and the adapter
                        // untouched.
                        if (CollectionUtil.isEmpty(data)) {
                            return;
                        }
                        // Each server string is wrapped in a new ReasonExt and appended in server
                        // order.
                        for (String reason : data) {
                            ReasonExt ext = new ReasonExt();
                            ext.setReason(reason);
                            arrayList.add(ext);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ILog.d("");
                    }
                });
    }

    private Observable<Result<List<String>>> get() {
        // The comparison ignores case, so "CancelOrder" also selects the cancel-reason endpoint;
        // any other type, including a null one, falls back to refund reasons.
        if ("cancelOrder".equalsIgnoreCase(type)) {
            return NetManager.http().create(API.class).orderCancelReason();
        }
        return NetManager.http().create(API.class).refundReason();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_order_reason;
    }

}
