/*
 * Shows a dialog of fixed size, set from two dimension resources, built from a static layout. It
 * adds no handlers; its Integer result type comes from the observable base dialog.
 */
package com.sellelix.controller.lucky;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;

import ink.itwo.common.ctrl.ObserveDialog;
import ink.itwo.common.util.DeviceUtil;

public class LuckyCashDialog extends ObserveDialog<Integer, MainActivity> {

    public static LuckyCashDialog newInstance() {
        Bundle args = new Bundle();
        LuckyCashDialog fragment = new LuckyCashDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void convertView(View v) {
        setWidth(DeviceUtil.getDimensionPx(R.dimen.dp_253))
                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_370));
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_lucky_cash;
    }

}
