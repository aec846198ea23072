/*
 * Shows the registration points text handed in by the register chain. When its button is pressed,
 * it emits that text through its observable and dismisses itself.
 */
package com.sellelix.controller.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;

import ink.itwo.common.ctrl.ObserveDialog;
import ink.itwo.common.util.DeviceUtil;

public class RegisterPointsDialog extends ObserveDialog<String, MainActivity> {
    public static RegisterPointsDialog newInstance(String count) {
        Bundle args = new Bundle();
        RegisterPointsDialog fragment = new RegisterPointsDialog();
        args.putString("count", count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void convertView(View view) {
        // Full width, fixed height, and not closed by an outside touch, so that touch cannot close
        // it without emitting.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_500)).setOutCancel(false);
        String count = getArguments().getString("count");
        view.findViewById(R.id.view).setOnClickListener(v -> {
            dialogEmitter.onNext(count);
            // dismissAllowingStateLoss avoids an exception if the activity state has already been
            // saved.
            dismissAllowingStateLoss();
        });
        TextView tvPoint = view.findViewById(R.id.tv_points);
        // A null count leaves the layout's own text in place.
        if(count != null) {
            tvPoint.setText(count);
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_register_points;
    }
}
