/*
 * A dialog fragment, typed with Integer and tied to MainActivity, that shows the lucky-voucher
 * layout; newInstance builds it with an empty argument bundle, and convertView fixes its size.
 */
package com.sellelix.controller.lucky;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;

import ink.itwo.common.ctrl.ObserveDialog;
import ink.itwo.common.util.DeviceUtil;

public class LuckyVoucherDialog extends ObserveDialog<Integer, MainActivity> {

    public static LuckyVoucherDialog newInstance() {

        Bundle args = new Bundle();

        LuckyVoucherDialog fragment = new LuckyVoucherDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_lucky_voucher;
    }

    @Override
    public void convertView(View v) {
        // Width is passed as -1, and height is the dp_300 dimension resource converted to pixels
        // by DeviceUtil.
        setWidth(-1)
                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_300));
    }
}
