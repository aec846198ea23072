/*
 * Hosts a CatalogBrandGoodsFm, created with "points" and an empty map, inside frame_layout under
 * the 积分商城 title, and does nothing beyond loading that child.
 */
package com.sellelix.controller.points;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.catalog.CatalogBrandGoodsFm;
import com.sellelix.controller.main.MainActivity;

import java.util.HashMap;

public class PointsMailCompleteFm extends BaseFragment<MainActivity> {

    public static PointsMailCompleteFm newInstance() {

        Bundle args = new Bundle();

        PointsMailCompleteFm fragment = new PointsMailCompleteFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_points_mall_complete;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("积分商城");
        // No values from this fragment's own arguments Bundle are forwarded to the child.
        loadRootFragment(R.id.frame_layout, CatalogBrandGoodsFm.newInstance("points",new HashMap<>()));
    }

}
