/*
 * Dialog that lets the user pick a gender and emits the choice as an Integer through dialogEmitter
 * when the commit button is tapped, then dismisses itself.
 */
package com.sellelix.controller.user;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.DialogUserGenderBinding;
import com.sellelix.mvvm.vm.VMDialog;

import ink.itwo.common.util.DeviceUtil;

public class UserGenderDialog extends VMDialog<Integer, MainActivity, DialogUserGenderBinding> {
    public static UserGenderDialog newInstance() {

        Bundle args = new Bundle();

        UserGenderDialog fragment = new UserGenderDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_user_gender;
    }


    /**
     * 0 until a radio button is checked, so committing without a choice emits 0.
     */
    int gender = 0;


    @Override
    public void convertView(View view) {

        // The width and height are fixed from dimension resources rather than sized to the
        // content.
        setWidth(DeviceUtil.getDimensionPx(R.dimen.dp_290)).setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_410));

        // rd_male maps to 1, and any other checked id maps to 2.
        bind.radioGroup.setOnCheckedChangeListener((group, checkedId) -> gender = checkedId == R.id.rd_male ? 1 : 2);
        bind.tvCommit.setOnClickListener(view1 -> {
            dialogEmitter.onNext(gender);
            dismiss();
        });
    }

}
