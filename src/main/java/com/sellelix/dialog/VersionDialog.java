/*
 * Shows an app update prompt built from a VersionBean and emits true through dialogEmitter when
 * the user taps the update button. When is_must equals 1 the update is forced: the close button is
 * hidden and an outside tap cannot cancel. Any other value allows both.
 */
package com.sellelix.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.VersionBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.DialogVersionBinding;
import com.sellelix.mvvm.vm.VMDialog;

import ink.itwo.common.util.DeviceUtil;

/**
 * App版本弹窗
 */
public class VersionDialog extends VMDialog<Boolean, MainActivity, DialogVersionBinding> {

    public static VersionDialog newInstance(VersionBean bean) {
        Bundle args = new Bundle();
        VersionDialog fragment = new VersionDialog();
        args.putParcelable("bean",bean);
        fragment.setArguments(args);
        return fragment;
    }

    private VersionBean bean;

    @Override
    public void convertView(View v) {
        setWidth(-1).setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_410));
        // Requires the arguments set by newInstance; with no bean, the layout's default texts show
        // and no click handlers are set.
        bean = getArguments().getParcelable("bean");
        if (bean == null) {
            return;
        }
        /*
         * 1：强制升级   显示1个按钮  0：不强制升级显示2个按钮
         */
        setOutCancel(bean.getIs_must() !=1);
        bind.tvClose.setVisibility(bean.getIs_must() == 1 ? View.GONE : View.VISIBLE);
        // Empty content or version keeps the text from the layout.
        if (!TextUtils.isEmpty(bean.getContent())) {
            bind.tvContent.setText(bean.getContent());
        }
        if (!TextUtils.isEmpty(bean.getVersion())) {
            bind.tvVersion.setText(bean.getVersion());
        }

        bind.tvClose.setOnClickListener(view -> dismissAllowingStateLoss());
        // Only emits; no dismiss is called here, so with a forced update this dialog offers no way
        // to close itself.
        bind.tvUp.setOnClickListener(view -> dialogEmitter.onNext(true));
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_version;
    }
}
