/*
 * Shows an invite screen whose close and back icons both pop the fragment, while tapping the main
 * view opens a share dialog. The shared link points at a registration page and carries the current
 * user's id as parent_id, so every invite link is tied to its sender.
 */
package com.sellelix.controller.helper;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.ext.ShareInfo;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.dialog.ShareDialog;
import com.sellelix.util.StringUtil;
import com.sellelix.util.UserCache;

import java.util.HashMap;
import java.util.Map;

public class HelperInviteFm extends BaseFragment<MainActivity> {

    public static HelperInviteFm newInstance() {

        Bundle args = new Bundle();

        HelperInviteFm fragment = new HelperInviteFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_helper_invite;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        findViewById(R.id.view).setOnClickListener(this::become);
        findViewById(R.id.iv_close).setOnClickListener(view1 -> pop());
        findViewById(R.id.iv_back).setOnClickListener(view1 -> pop());
    }

    private void become(View view) {
        ShareInfo shareInfo=new ShareInfo();
        // The share id combines a fixed prefix with the current user's id, so each user gets a
        // distinct id.
        shareInfo.set_id("bangkeBecome"+ UserCache.getId());
        shareInfo.setDialogTitle("邀请好友");
        shareInfo.setTitle("邀请好友");
        shareInfo.setImageResId(R.mipmap.ic_launcher);
        Map<String,Object> map=new HashMap<>();
        map.put("parent_id",UserCache.getId());
        shareInfo.setUrl(StringUtil.getWebUrl("http://h5.shop.example/register.html",map));
        shareInfo.setDismiss(true);
        // subscribe() is called with no handlers, so whatever the dialog emits is ignored.
        ShareDialog.newInstance(shareInfo).observe(mActivity.getSupportFragmentManager(),"ShareDialog").subscribe();
    }
}
