/*
 * Shows a fixed-width confirm dialog whose description, button labels and button layout come from
 * arguments packed by its Builder. The Builder writes four keys into a Bundle set as the
 * fragment's arguments. convertView reads the same keys back when the view is built, hides both
 * title views and wires the two buttons to choose. choose passes the tapped button's value to
 * dialogEmitter, if one is set, and then closes the dialog.
 */
package com.sellelix.dialog;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.DgAlertBinding;
import com.sellelix.mvvm.vm.VMDialog;

import ink.itwo.common.util.DeviceUtil;

/**
 * Confirm dialog: emits true when the commit button is tapped and false for the cancel button.
 */
public class RxAlertDialog extends VMDialog<Boolean, MainActivity, DgAlertBinding> {

    /**
     * Entry point for callers: configure the Builder, then build() returns a dialog with its
     * arguments already set.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void convertView(View v) {
        setWidth(DeviceUtil.getDimensionPx(R.dimen.dp_280));
        // Arguments are null when the dialog was made without the Builder. An empty Bundle then
        // yields null strings and a false commitCancel, so the default labels and a lone commit
        // button are shown.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        String desStr = args.getString("desStr");
        String commitStr = args.getString("commitStr");
        String escStr = args.getString("escStr");
        // The builder has no title: only the description is shown.
        bind.tvTitle.setVisibility(View.GONE);
        bind.tvTitleSingle.setVisibility(View.GONE);
        bind.tvDes.setText(desStr);
        // A null label falls back to the built-in text, as happens when the matching Builder
        // setter was never called.
        bind.tvCommit.setText(commitStr == null ? "确定" : commitStr);
        bind.tvEsc.setText(escStr == null ? "取消" : escStr);
        // Without commitCancel only the commit button shows.
        boolean commitCancel = args.getBoolean("commitCancel");
        bind.tvEsc.setVisibility(commitCancel ? View.VISIBLE : View.GONE);
        bind.line.setVisibility(commitCancel ? View.VISIBLE : View.GONE);
        bind.tvCommit.setOnClickListener(view -> choose(true));
        bind.tvEsc.setOnClickListener(view -> choose(false));
    }

    private void choose(boolean commit) {
        if (dialogEmitter != null) {
            dialogEmitter.onNext(commit);
        }
        // Closing with state loss allowed avoids an exception if the tap lands after the host has
        // saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dg_alert;
    }

    public static class Builder {
        private String desStr;
        private String commitStr;
        private String escStr;
        private boolean commitCancel;

        public Builder desStr(String desStr) {
            this.desStr = desStr;
            return this;
        }

        public Builder commitStr(String commitStr) {
            this.commitStr = commitStr;
            return this;
        }

        public Builder escStr(String escStr) {
            this.escStr = escStr;
            return this;
        }

        public Builder commitCancel(boolean commitCancel) {
            this.commitCancel = commitCancel;
            return this;
        }

        public RxAlertDialog build() {
            Bundle args = new Bundle();
            args.putString("desStr", desStr);
            args.putString("commitStr", commitStr);
            args.putString("escStr", escStr);
            args.putBoolean("commitCancel", commitCancel);
            RxAlertDialog dialog = new RxAlertDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
