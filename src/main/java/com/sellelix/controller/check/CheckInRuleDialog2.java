/*
 * Shows the second rules layout and closes it when the view with id text is tapped.
 */
package com.sellelix.controller.check;

import android.view.View;

import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;

import ink.itwo.common.ctrl.CommonDialog;

public class CheckInRuleDialog2 extends CommonDialog<MainActivity> {
    @Override
    public int intLayoutId() {
        return R.layout.dialog_check_in_rule2;
    }

    @Override
    public void convertView(View view) {
        setWidth(-1).setHeight(-2);
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state.
        view.findViewById(R.id.text).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
