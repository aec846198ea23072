/*
 * Collects an account and a name, submits them through withdrawAli, and emits the returned integer
 * through dialogEmitter. The caller, WalletWithdrawFm, uses that integer as the way id for
 * withdrawApply. Cancelling emits -1 instead, which the caller maps to no request.
 */
package com.sellelix.controller.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.DialogWithdrawAliBinding;
import com.sellelix.mvvm.vm.VMDialog;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

public class WithdrawAliDialog extends VMDialog<Integer, MainActivity, DialogWithdrawAliBinding> {


    public static WithdrawAliDialog newInstance(){
        Bundle bundle = new Bundle();
        WithdrawAliDialog dialog = new WithdrawAliDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void convertView(View view) {
        setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_360)).setWidth(DeviceUtil.getDimensionPx(R.dimen.dp_295));
        bind.tvEsc.setOnClickListener(v -> {
            // The caller filters on -1, so this value must not collide with a real id.
            dialogEmitter.onNext(-1);
            dismissAllowingStateLoss();
        });

        bind.tvCommit.setOnClickListener(v -> {
            Editable ae = bind.etAccount.getText();
            Editable ne = bind.etName.getText();
            // Both fields are required, and the dialog stays open so they can be completed.
            if(TextUtils.isEmpty(ae) || TextUtils.isEmpty(ne)){
                IToast.show("请输入完整的信息");
                return;
            }
            toWidthDraw(ae.toString(), ne.toString());
        });
    }

    private void toWidthDraw(String aliAccount, String aliPerson) {
        // Arguments go in person-then-account order, the reverse of this method's parameters.
        NetManager.http().create(API.class).withdrawAli(UserCache.getId(),aliPerson,aliAccount)
                         .compose(NetTransformer.handle(this))
                         .subscribe(new ResultObserver<Result<Integer>>() {
                             @Override
                             public void onNext(Result<Integer> result) {
                                 // Emitted before dismissing so the caller receives the id; this
                                 // happens only in onNext, so the dialog stays open until a
                                 // successful response.
                                 dialogEmitter.onNext(result.getData());
                                 dismissAllowingStateLoss();
                             }
                         });
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_withdraw_ali;
    }
}
