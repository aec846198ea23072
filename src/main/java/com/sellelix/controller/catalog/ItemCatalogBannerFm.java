/*
 * Shows one banner. The BannerBean from the arguments supplies an image path, which is loaded into
 * R.id.image with a Glide RequestOptions round transform, and a tap opens GoodsFm for the banner's
 * goods id.
 */
package com.sellelix.controller.catalog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.BannerBean;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.mvvm.adapter.image.RoundTransform;

import ink.itwo.common.img.IMGLoad;

public class ItemCatalogBannerFm extends BaseFragment {
    public static ItemCatalogBannerFm newInstance(BannerBean bannerBean) {
        Bundle args = new Bundle();
        ItemCatalogBannerFm fragment = new ItemCatalogBannerFm();
        args.putParcelable("bean", bannerBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.item_catalog_banner;
    }

    @Override
    public void onCreateView(View root) {
        super.onCreateView(root);
        BannerBean bean = getArguments().getParcelable("bean");

        ImageView imageView = root.findViewById(R.id.image);
        // With no bean or no image path, the method returns before loading and before adding the
        // click listener, so the banner stays blank and does nothing when tapped.
        if (bean == null || bean.getFull_path() == null) {
            return;
        }
        IMGLoad.with(this).load(bean.getFull_path())
                .apply(new RequestOptions().transform(
                        new RoundTransform(R.dimen.dp_5))).into(imageView);
        imageView.setOnClickListener(v -> {
            mActivity.start(GoodsFm.newInstance(bean.getGoods_id(), GoodsFm.type_oneself));
        });
    }
}
