/*
 * Shows the user's circle-cropped avatar, a name caption and a QR code image, all taken from the
 * User passed through newInstance, and wires two share buttons. A single ShareInfo is built from
 * the user's nickname and avatar plus a fixed description and a web link. One
 * ShareDialog.ShareUtil wraps it and serves both the chat button and the moment button.
 */
package com.sellelix.controller.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.sellelix.R;
import com.sellelix.bean.User;
import com.sellelix.bean.ext.ShareInfo;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmUserQrCodeBinding;
import com.sellelix.dialog.ShareDialog;
import com.sellelix.mvvm.vm.VMFragment;
import com.sellelix.util.UserCache;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.StringUtils;
import ink.itwo.common.widget.baseViewholder.CommonAdapter;
import ink.itwo.common.widget.baseViewholder.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserQRCodeFm extends VMFragment<FmUserQrCodeBinding, MainActivity> {
    public static UserQRCodeFm newInstance(User user) {
        Bundle bundle = new Bundle();
        UserQRCodeFm fm = new UserQRCodeFm();
        bundle.putParcelable("user", user);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("我的二维码").setSwipeBackEnable(true);


        User user = (User) getArguments().getParcelable("user");
        // With no user, nothing is loaded and the share buttons get no listeners.
        if (user == null) return;
        IMGLoad.with(this).load(user.getHeader()).apply(new RequestOptions().circleCrop()).into(bind.ivHead);
        bind.tvName.setText(user.getNick_name() == null ? "" : user.getNick_name() + "的二维码");
        IMGLoad.with(this).load(user.getQrcode()).into(bind.ivQrCode);


        /*
         * 分享
         */
        ShareInfo info = new ShareInfo();
        info.setTitle(user.getNick_name());
        info.setDes("快来和我一起汇点购吧！！！");
        info.setImage(user.getHeader());

        // The link's parent_id comes from UserCache.getId(), the cached signed-in id, not from the
        // user argument; StringUtils.getWebUrl combines the base page address with this map.
        Map<String, Object> map = new HashMap<>();
        map.put("parent_id", UserCache.getId());
        info.setUrl(StringUtils.getWebUrl("http://h5.shop.example/store.html", map));
        ShareDialog.ShareUtil shareUtil = new ShareDialog.ShareUtil(info);

        // Both listeners capture the same shareUtil, so each tap shares identical content.
        bind.ivChat.setOnClickListener(v -> shareUtil.shareChat(this));
        bind.ivMoment.setOnClickListener(v -> shareUtil.shareMoment(this));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_user_qr_code;
    }

    private class MyAdapter extends CommonAdapter<String> {

        public MyAdapter(Context context, List<String> strings, int layoutId) {
            super(context, strings, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, String s) {

        }
    }
}
