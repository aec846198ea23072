/*
 * Shows the goods of one catalog category. newInstance stores the CatalogBean in the arguments,
 * and onCreateView reads it back, sets the category name as the title and hosts a
 * CatalogBrandGoodsFm in R.id.frame_layout.
 */
package com.sellelix.controller.catalog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.CatalogBean;
import com.sellelix.controller.main.MainActivity;

import java.util.HashMap;

public class CatalogSecondFm extends BaseFragment<MainActivity> {

    public static CatalogSecondFm newInstance(CatalogBean catalogBean) {
        Bundle args = new Bundle();
        CatalogSecondFm fragment = new CatalogSecondFm();
        args.putParcelable("bean", catalogBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_catalog_second;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(true);
    }

    @Override
    public void onCreateView(View root) {
        super.onCreateView(root);
        CatalogBean catalogBean = getArguments().getParcelable("bean");
        if (catalogBean != null) {
            setTitle(catalogBean.getCategory_name());
        }
        // The map key matches the type string passed beside it, because
        // CatalogBrandGoodsViewModel.getCatalogData reads hashMap.get(fromType) and needs a
        // CatalogBean there. A null bean is still stored, so that loader just returns.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("catalog", catalogBean);
        loadRootFragment(R.id.frame_layout, CatalogBrandGoodsFm.newInstance("catalog", hashMap));
    }
}
