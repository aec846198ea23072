/*
 * Final step of the phone-change flow, reached from UserMobileChangeFm after the server accepts
 * the change. It displays the newly bound number, which newInstance passes in through the argument
 * bundle under the key "mobile".
 */
package com.sellelix.controller.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.main.MainActivity;

public class UserMobielSuccessFm extends BaseFragment<MainActivity> {
    public static UserMobielSuccessFm newInstance(String mobile) {
        Bundle bundle = new Bundle();
        UserMobielSuccessFm fm = new UserMobielSuccessFm();
        bundle.putString("mobile", mobile);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("更换成功");

        String mobile = getArguments().getString("mobile");
        TextView tvResult = (TextView) findViewById(R.id.tv_result);
        // A null or empty number leaves tv_result with whatever text the layout gives it.
        if (!TextUtils.isEmpty(mobile)) {
            tvResult.setText("当前绑定手机号: " + mobile);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_user_mobile_success;
    }
}
