/*
 * Shows the personal info screen with swipe-back enabled and a "save" button in the title bar. Its
 * data and actions live in a UserInfoViewModel built from this fragment and its binding.
 */
package com.sellelix.controller.user;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.controller.user.vm.UserInfoViewModel;
import com.sellelix.databinding.FmUserInfoBinding;

public class UserInfoFm extends AbsFm<FmUserInfoBinding, UserInfoViewModel> {
    public static UserInfoFm newInstance() {

        Bundle args = new Bundle();

        UserInfoFm fragment = new UserInfoFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);

        setSwipeBackEnable(true);

        setTitle("个人信息");

        // The save tap is passed to the view model through vmHand under the "save" key, with an
        // empty argument.
        setTitleBarText("保存", view1 -> vmHand("save", ""));
    }

    @Override
    protected UserInfoViewModel initViewModel() {
        // The view model gets the fragment and the binding, so it can reach the views directly.
        return new UserInfoViewModel(this, bind);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_user_info;
    }
}
