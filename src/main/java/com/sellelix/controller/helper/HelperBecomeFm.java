/*
 * Shows the creator-center page, whose title-bar share icon opens a share dialog inviting friends.
 * The shared link carries the current user's id as parent_id.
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

/**
 * <pre>
 *     desc   : 帮客成为帮客
 * </pre>
 */
public class HelperBecomeFm extends BaseFragment<MainActivity> {
    public static HelperBecomeFm newInstance() {
        Bundle bundle = new Bundle();
        HelperBecomeFm fragment = new HelperBecomeFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("创客中心").setTitleBarImage(R.mipmap.ic_share_round_white, this::become);
    }

    // 邀请好友
    private void become(View view) {
        //分享
        ShareInfo shareInfo = new ShareInfo();
        // The share id is made per user by appending the user id to a fixed prefix.
        shareInfo.set_id("bangkeBecome" + UserCache.getId());
        shareInfo.setDialogTitle("邀请好友");
        shareInfo.setTitle("邀请好友");
        shareInfo.setImageResId(R.mipmap.ic_launcher);
        Map<String, Object> params = new HashMap<>();
        params.put("parent_id", UserCache.getId());
        // StringUtil.getWebUrl builds the link from the page address and params, which here hold
        // only parent_id.
        shareInfo.setUrl(StringUtil.getWebUrl("http://h5.shop.example/pages/shareBangke.html", params));
        shareInfo.setDismiss(true);
        // Subscribing with no handlers just shows the dialog; any result it emits is ignored.
        ShareDialog.newInstance(shareInfo).observe(mActivity.getSupportFragmentManager(), "ShareDialog").subscribe();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_helper_become;
    }
}
