/*
 * Hosts the bank-card binding screen. newInstance stores a certified flag in the fragment
 * arguments, and onCreateView reads it back. For certified users it adds a title-bar action that
 * calls the view model's relieveBindBank. onSkip hides a view when a message with the
 * bus_relieveBindBank tag arrives.
 */
package com.sellelix.controller.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.controller.main.vm.UserBindBankCardViewModel;
import com.sellelix.databinding.FmUserBindBankCardBinding;

public class UserBindBankCardFm extends AbsFm<FmUserBindBankCardBinding, UserBindBankCardViewModel> {

    /**
     * The message tag that onSkip checks, compared ignoring case.
     */
    public static final String bus_relieveBindBank = "relieveBindBank";

    /**
     * @param isCertification 是否是已认证用户，已认证时显示 解绑
     */
    public static UserBindBankCardFm newInstance(boolean isCertification) {
        Bundle args = new Bundle();
        UserBindBankCardFm fragment = new UserBindBankCardFm();
        args.putBoolean("isCertification", isCertification);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("\u7ed1\u5b9a\u94f6\u884c\u5361");
        // Reads the flag that newInstance stored. A missing key yields false, so no title-bar
        // action is added.
        boolean isCertification = getArguments().getBoolean("isCertification", false);
        if (isCertification) {
            // 已认证
            setTitleBarText("\u89e3\u7ed1", v -> vm.relieveBindBank());
        }
    }

    @Override
    protected UserBindBankCardViewModel initViewModel() {
        return new UserBindBankCardViewModel(this, bind);
    }

    @Override
    protected void onSkip(String tag, Object obj) {
        if (bus_relieveBindBank.equalsIgnoreCase(tag)) {
            // 隐藏按钮
            TextView textView = viewRoot.findViewById(R.id.tv_click_layout);
            if (textView != null)
                textView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_user_bind_bank_card;
    }
}
