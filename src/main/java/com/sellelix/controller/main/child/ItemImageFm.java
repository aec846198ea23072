/*
 * Displays the full-path image of one ImageBean in the fm_goods_vp_image layout. The bean comes
 * through the fragment arguments set by newInstance.
 */
package com.sellelix.controller.main.child;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.ImageBean;
import com.sellelix.controller.main.MainActivity;

import ink.itwo.common.img.IMGLoad;

public class ItemImageFm extends BaseFragment<MainActivity> {

    public static ItemImageFm newInstance(ImageBean bean) {
        Bundle args = new Bundle();
        ItemImageFm fragment = new ItemImageFm();
        args.putParcelable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        // Unlike ItemHomeBannerFm, this tolerates missing arguments. A null Bundle and a missing
        // bean both end onCreateView without loading anything.
        ImageBean bean = getArguments() == null ? null : (ImageBean) getArguments().getParcelable("bean");
        if (bean == null) {
            return;
        }

        ImageView image = view.findViewById(R.id.image);
        // The same ic_transparen resource serves as both the placeholder and the error image.
        IMGLoad.with(this)
                .load(bean.getFull_path())
                .placeholder(R.mipmap.ic_transparen)
                .error(R.mipmap.ic_transparen)
                .into(image);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_goods_vp_image;
    }
}
