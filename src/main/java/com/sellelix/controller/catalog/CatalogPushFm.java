/*
 * Hosts a CatalogBrandGoodsFm of type icon for the IconBean in its arguments, using the icon's
 * name as the page title.
 */
package com.sellelix.controller.catalog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.IconBean;
import com.sellelix.controller.main.MainActivity;

import java.util.HashMap;

/**
 * 分类推荐界面
 */

public class CatalogPushFm extends BaseFragment<MainActivity> {

    /**
     * Stored under "homeIcon", the key onCreateView reads back.
     */
    public static CatalogPushFm newInstance(IconBean iconBean) {
        Bundle bundle = new Bundle();
        CatalogPushFm fragment = new CatalogPushFm();
        bundle.putParcelable("homeIcon", iconBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(true);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_catalog_push;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        IconBean iconBean = getArguments().getParcelable("homeIcon");
        // With a null icon the title is left unset, but the map still carries null under "icon"
        // and the child list is still loaded.
        if (iconBean != null) {
            setTitle(iconBean.getIcon_name());
        }
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("icon", iconBean);
        // The child receives the icon through the filter map that CatalogBrandGoodsFm passes on to
        // its view model.
        loadRootFragment(R.id.frame_layout, CatalogBrandGoodsFm.newInstance(CatalogBrandGoodsFm.type_icon, hashMap));
    }
}
