/*
 * Shows the confirmation screen after a withdrawal request succeeds. It displays the current time
 * as the application time and a predicted arrival date, and offers a button that returns to
 * MainFm.
 */
package com.sellelix.controller.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;

import ink.itwo.common.util.DateUtil;

import java.util.Date;

public class WalletWithdrawSuccessFm extends BaseFragment<MainActivity> {


    public static WalletWithdrawSuccessFm newInstance() {
        Bundle args = new Bundle();

        WalletWithdrawSuccessFm fragment = new WalletWithdrawSuccessFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("余额提现").setSwipeBackEnable(true);

        TextView tv_predict_time = view.findViewById(R.id.tv_predict_time);
        TextView tv_time_apply = view.findViewById(R.id.tv_time_apply);

        // Both times are taken from the device clock when the view is created, not from the server
        // response.
        tv_time_apply.setText(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // The arrival date is getDateBeforeOrAfter applied to now with offset 1, shown as month
        // and day only.
        tv_predict_time.setText("预计到账时间： " + DateUtil.format(DateUtil.getDateBeforeOrAfter(new Date(), 1), "MM 月 dd 日"));

        view.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            // Returns to MainFm, which leaves the withdraw and success screens behind.
            mActivity.popTo(MainFm.class, false);
        });

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_wallet_withdraw_success;
    }

}
