/*
 * Shows a fixed-size download progress bar that the downloader drives through update, and emits
 * true through dialogEmitter once the download reports done. onCreateView inflates the
 * data-binding layout itself so update can reach the seek bar, then calls convertView to size the
 * dialog and stop it from closing on an outside tap.
 */
package com.sellelix.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.DgDownloadProgressBinding;

import ink.itwo.common.ctrl.ObserveDialog;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.net.file.DownloadProgressListener;

public class RxDownloadProgressDialog extends ObserveDialog<Boolean, MainActivity> implements DownloadProgressListener {
    private DgDownloadProgressBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        View root = binding.getRoot();
        convertView(root);
        return root;
    }

    @Override
    public void convertView(View v) {
        setWidth(DeviceUtil.getDimensionPx(R.dimen.dp_280))
                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_100))
                .setOutCancel(false);
    }

    @Override
    public void update(long bytesRead, long contentLength, boolean done) {
        if (binding.seekBar != null) {
            // Percent done: 512 of 2048 bytes gives 100*512/2048 = 25. The multiply is done in
            // long, and a content length of 0 shows 0 instead of dividing by zero.
            int progress = (contentLength == 0 ? 0 : (int) (100 * bytesRead / contentLength));
            binding.seekBar.setProgress(progress);
        }
        // Completion is reported only when an emitter exists, and the dialog then closes itself.
        if (dialogEmitter != null && done) {
            dialogEmitter.onNext(true);
            dismiss();
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dg_download_progress;
    }
}
