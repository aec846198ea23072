/*
 * Shows one home banner as a rounded image page, built from a BannerBean passed in the fragment
 * arguments. Tapping it opens a goods screen or an intercepting web view, depending on the bean's
 * target type.
 */
package com.sellelix.controller.main.child;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.BannerBean;
import com.sellelix.controller.other.WebviewInterceptFm;
import com.sellelix.mvvm.adapter.image.RoundTransform;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.DeviceUtil;

public class ItemHomeBannerFm extends BaseFragment {

    public static ItemHomeBannerFm newInstance(BannerBean bean) {
        Bundle args = new Bundle();
        ItemHomeBannerFm fragment = new ItemHomeBannerFm();
        args.putParcelable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        // A null bean leaves the inflated layout untouched, with no sizing, no image and no click
        // handler.
        BannerBean bean = getArguments().getParcelable("bean");
        if (bean == null) {
            return;
        }

        ImageView image = view.findViewById(R.id.image);
        // 设置宽高
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) image.getLayoutParams();
        // The height is DeviceUtil.getHeight() minus the dp_341 dimension. The width keeps a
        // 212:323 ratio using integer division, so a height of 1000 px gives 1000 * 212 / 323 =
        // 656 px.
        int height = DeviceUtil.getHeight() - DeviceUtil.getDimensionPx(R.dimen.dp_341);
        int width = height * 212 / 323;
        lp.height = height;
        lp.width = width;
        image.setLayoutParams(lp);

        IMGLoad.with(this)
                .load(bean.getFull_path())
                .apply(new RequestOptions()
                        .transform(new RoundTransform(R.dimen.dp_10)))
                .into(image);
        image.setOnClickListener(v -> {
            // Target types are matched ignoring case. Any other type, including null, makes the
            // tap do nothing.
            if ("goods".equalsIgnoreCase(bean.getTargetType())) {
                mActivity.start(GoodsFm.newInstance(bean.getGoods_id(), GoodsFm.type_oneself));
            } else if ("web".equalsIgnoreCase(bean.getTargetType())) {
                mActivity.start(WebviewInterceptFm.newInstance(bean.getUrl(), ""));
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.item_home_banner;
    }
}
