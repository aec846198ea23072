/*
 * Shows the user's currently bound phone number, masked by StringUtil.hiddenMobileNo, and offers a
 * link into the phone-change flow. The User arrives through the argument bundle that newInstance
 * fills under the key "user", so the fragment must be created through newInstance for onCreateView
 * to find it.
 */
package com.sellelix.controller.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.User;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.util.StringUtil;

public class UserMobielFm extends BaseFragment<MainActivity> {
    public static UserMobielFm newInstance(User user) {
        Bundle bundle = new Bundle();
        UserMobielFm fm = new UserMobielFm();
        bundle.putParcelable("user", user);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("我的手机号");

        User user = (User) getArguments().getParcelable("user");
        // Without a user, the hint text and the change link are both left unset.
        if (user == null) return;
        ((TextView) view.findViewById(R.id.tv_hint)).setText("您当前绑定手机号为  "+ StringUtil.hiddenMobileNo(user.getTel()) );
        view.findViewById(R.id.tv_to_change).setOnClickListener(v -> mActivity.startWithPop(UserMobileChangeFm.newInstance()));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_user_mobile;
    }
}
