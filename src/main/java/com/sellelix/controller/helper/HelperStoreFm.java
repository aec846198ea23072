/*
 * The "My store" screen places CatalogBrandGoodsFm, tagged "helper" with an empty parameter map,
 * into frame_layout as its content. A HelperStoreViewModel is created from this fragment and its
 * binding. share() builds a ShareInfo whose link carries the current user's id as parent_id, then
 * shows it in a ShareDialog.
 */
package com.sellelix.controller.helper;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.ext.ShareInfo;
import com.sellelix.controller.catalog.CatalogBrandGoodsFm;
import com.sellelix.controller.helper.vm.HelperStoreViewModel;
import com.sellelix.databinding.FmHelperStoreBinding;
import com.sellelix.dialog.ShareDialog;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的小店
 */
public class HelperStoreFm extends AbsFm<FmHelperStoreBinding, HelperStoreViewModel> {

    public static HelperStoreFm newInstance() {
        Bundle bundle = new Bundle();
        HelperStoreFm fm = new HelperStoreFm();
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("我的小店").setSwipeBackEnable(true);
        // loadRootFragment makes the goods list the root child fragment of frame_layout.
        loadRootFragment(R.id.frame_layout, CatalogBrandGoodsFm.newInstance("helper", new HashMap<>()));
    }


    /**
     * 分享
     */
    private void share() {
        // The share id joins "bangkeBecome" with the user id. For example, user 42 gives
        // "bangkeBecome42".
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.set_id("bangkeBecome" + UserCache.getId());
        shareInfo.setDialogTitle("我的小店");
        shareInfo.setTitle("我的小店");
        shareInfo.setImageResId(R.mipmap.ic_launcher);
        // StringUtils.getWebUrl adds parent_id to the store page URL, so the shared link
        // identifies the user who shared it.
        Map<String, Object> params = new HashMap<>();
        params.put("parent_id", UserCache.getId());
        shareInfo.setUrl(StringUtils.getWebUrl("http://h5.store.example/store.html", params));
        shareInfo.setDismiss(true);
        ShareDialog.newInstance(shareInfo)
                .observe(mActivity.getSupportFragmentManager(), "ShareDialog")
                .subscribe();
    }

    @Override
    protected HelperStoreViewModel initViewModel() {
        // The view model receives both this fragment and the binding.
        return new HelperStoreViewModel(this, bind);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_helper_store;
    }


}
