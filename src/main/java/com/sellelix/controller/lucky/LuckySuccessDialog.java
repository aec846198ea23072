/*
 * Dialog of fixed size that shows an optional image with rounded corners and a close button.
 * Whenever it is dismissed, whatever closed it, it emits "dismiss" to its subscribers.
 */
package com.sellelix.controller.lucky;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.DialogGoodsLuckySuccessBinding;
import com.sellelix.mvvm.adapter.image.RoundTransform;
import com.sellelix.mvvm.vm.VMDialog;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.DeviceUtil;

/**
 * 幸运中奖成功dialog
 *
 */
public class LuckySuccessDialog extends VMDialog<String, MainActivity, DialogGoodsLuckySuccessBinding> {

    public static LuckySuccessDialog newInstance(String imgUrl) {
        Bundle args = new Bundle();
        LuckySuccessDialog fragment = new LuckySuccessDialog();
        args.putString("fullPath", imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void convertView(View v) {
        setWidth(DeviceUtil.getDimensionPx(R.dimen.dp_321))
                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_331));

        bind.ivClose.setOnClickListener(v12 -> dismiss());

        // An empty or missing path skips loading, and the image view keeps whatever the layout
        // gives it.
        String imgPath = getArguments().getString("fullPath");
        if (!TextUtils.isEmpty(imgPath)) {
            IMGLoad.with(this).load(imgPath).
                    apply(new RequestOptions().transform(new RoundTransform()))
                    .into(bind.image);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dialogEmitter.onNext("dismiss");
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_goods_lucky_success;
    }

}
