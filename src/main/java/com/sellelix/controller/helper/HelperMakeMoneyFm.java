/*
 * Shows a share-to-earn screen whose title bar icon opens a share dialog. The shared link points
 * at a share page with the current user's id attached as parent_id, and dismiss is set on the
 * share info before the dialog is shown.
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

public class HelperMakeMoneyFm extends BaseFragment<MainActivity> {

    public static HelperMakeMoneyFm newInstance() {

        Bundle args = new Bundle();

        HelperMakeMoneyFm fragment = new HelperMakeMoneyFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_helper_make_moeny;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("分享赚钱").setTitleBarImage(R.mipmap.ic_share_round_white,this::become);
    }

    private void become(View view) {
        ShareInfo shareInfo=new ShareInfo();
        // Same id prefix as the invite screen, followed by the current user's id.
        shareInfo.set_id("bangkeBecome"+UserCache.getId());
        shareInfo.setDialogTitle("邀请好友");
        shareInfo.setTitle("邀请好友");
        shareInfo.setImageResId(R.mipmap.ic_launcher);
        Map<String,Object> map=new HashMap<>();
        // parent_id = 本人用户id
        map.put("parent_id",UserCache.getId());
        // The map is passed with the base page to StringUtil.getWebUrl to form the shared URL.
        shareInfo.setUrl(StringUtil.getWebUrl("http://h5.shop.example/pages/shareBangke.html",map));
        shareInfo.setDismiss(true);
        // The dialog is shown through the activity's fragment manager, and the empty subscribe()
        // ignores its result.
        ShareDialog.newInstance(shareInfo).observe(mActivity.getSupportFragmentManager(),"ShareDialog").subscribe();
    }
}
