/*
 * Shows one goods item passed in through the arguments. The title is the item's status text, and
 * the item is handed to the view model for binding. A pager of media pages is built from the
 * item's video and images. The pager's height is set to the stored device value before pages are
 * added, and pages start at index 0. A missing item leaves the page unfilled.
 */
package com.sellelix.controller.pre;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.ImageBean;
import com.sellelix.bean.PreGoodsBean;
import com.sellelix.controller.pre.vm.PreGoodsDetailViewModel;
import com.sellelix.databinding.FmPreGoodsDetailBinding;
import com.sellelix.view.ImageChildFm;
import com.sellelix.view.VideoChildFm;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class PreGoodsDetailFm extends AbsFm<FmPreGoodsDetailBinding, PreGoodsDetailViewModel> {
    private PreGoodsBean bean;
    /**
     * Read once from DeviceUtil.getWith() when the fragment is created, and later used as the
     * pager height.
     */
    private int with = DeviceUtil.getWith();

    public static PreGoodsDetailFm newInstance(PreGoodsBean bean) {
        Bundle args = new Bundle();
        PreGoodsDetailFm fragment = new PreGoodsDetailFm();
        args.putParcelable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PreGoodsDetailViewModel initViewModel() {
        return new PreGoodsDetailViewModel(this, bind);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_pre_goods_detail;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        // If the arguments lack the "bean" entry, bean is null and setup stops before the title,
        // view model or pager are set.
        bean = getArguments().getParcelable("bean");
        if (bean == null) return;

        setTitle(bean.getStatusStr())
                .setSwipeBackEnable(true);
        vm.bean = bean;
        vm.notifyChange();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bind.viewPager.getLayoutParams();
        // The pager height comes from the stored device value rather than from the layout.
        params.height = with;
        bind.viewPager.setLayoutParams(params);
        bind.viewPager.init(getChildFragmentManager());
        List<Fragment> children = new ArrayList<>();
        // The video page, when present, comes first and uses the first image's full path as its
        // second argument, or "" if there are no images. With a video and three images the pager
        // has four pages, and the video is at index 0.
        if (bean.getVideo() != null)
            children.add(VideoChildFm.newInstance(bean.getVideo(), CollectionUtil.isEmpty(bean.getImage()) ? "" : bean.getImage().get(0).getFull_path()));
        if (!CollectionUtil.isEmpty(bean.getImage()))
            for (ImageBean image : bean.getImage()) {
                children.add(ImageChildFm.newInstance(image));
            }
        bind.viewPager.setData(children, 0);
    }

}
