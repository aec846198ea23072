/*
 * Category screen with a tab for each sub-category, each tab holding a CatalogHotChildFm, plus an
 * optional row of four square hot images. onCreateView reads the banner id, title, advert data and
 * hot flag, hands the banner id to the view model and calls vm.getData(). The view model replies
 * through onSkip("bean"), whose categories are appended to dataList and drive the pager adapter.
 * The advert image and id passed in are forwarded unchanged to every tab.
 */
package com.sellelix.controller.catalog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.BannerPageBean;
import com.sellelix.bean.CatalogBean;
import com.sellelix.bean.ImageBean;
import com.sellelix.controller.catalog.vm.CatalogHotViewModel;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.databinding.FmCatalogHotBinding;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类热门界面
 */

public class CatalogHotFm extends AbsFm<FmCatalogHotBinding, CatalogHotViewModel> {

    /**
     * isHotEnable is read back with a default of false, so a missing flag hides the hot row.
     */
    public static CatalogHotFm newInstance(int bannerId, String goodsName, boolean isHotEnable, int adId, ImageBean adBean) {
        Bundle bundle = new Bundle();
        CatalogHotFm fragment = new CatalogHotFm();
        bundle.putInt("bannerId", bannerId);
        bundle.putString("goodsName", goodsName);
        bundle.putInt("adId", adId);
        bundle.putParcelable("adBean", adBean);
        bundle.putBoolean("isHotEnable", isHotEnable);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int bannerId;
    /** 图片广告位置id */
    private int adId;
    /** 图片广告数据 */
    private ImageBean adBean;
    /** 数据集合 */
    private List<CatalogBean> dataList = new ArrayList<>();
    /**
     * Built in onCreateView once dataList exists; its page count and titles come straight from
     * dataList.
     */
    private FragmentStatePagerAdapter adapter;
    private boolean isHotEnable = false;

    /**
     * Example: with a 1080 px screen, dp_20 at 60 px and dp_7 at 21 px, the result is (1080 − 120
     * − 63) / 4 = 224 px, since integer division drops the remainder.
     */
    public int imageWidth = (DeviceUtil.getWith() - DeviceUtil.getDimensionPx(R.dimen.dp_20) * 2 - DeviceUtil.getDimensionPx(R.dimen.dp_7) * 3) / 4;

    @Override
    protected int initLayoutId() {
        return R.layout.fm_catalog_hot;
    }

    @Override
    protected CatalogHotViewModel initViewModel() {
        return new CatalogHotViewModel(this, bind);
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setSwipeBackEnable(true);
        // Gives the layout this fragment as its handler, through which onHotClick is reachable.
        bind.setHandler(this);
        Bundle bundle = getArguments();
        bannerId = bundle.getInt("bannerId");
        adId = bundle.getInt("adId");
        adBean = bundle.getParcelable("adBean");
        isHotEnable = bundle.getBoolean("isHotEnable", false);
        String goodsName = bundle.getString("goodsName");
        vmHand("bannerId", bannerId);
        if (!TextUtils.isEmpty(goodsName)) {
            setTitle(goodsName);
        }
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each tab gets a new child for its category id, with the same advert shared
                // across all tabs.
                return CatalogHotChildFm.newInstance(dataList.get(position).getId(), adBean,adId);
            }

            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The tab labels come from category_name through setupWithViewPager.
                return dataList.get(position).getCategory_name();
            }

        };
        bind.viewPager.setAdapter(adapter);
        bind.tabLayout.setupWithViewPager(bind.viewPager);
        // Requested after the pager and tabs are wired, so the categories delivered to onSkip
        // reach a bound adapter.
        vm.getData();
        // Posted to the view's queue and then sized square to imageWidth. The cast requires each
        // image's parent to be a FrameLayout.
        bind.image0.post(()-> {
            FrameLayout.LayoutParams layoutParams =  (FrameLayout.LayoutParams) bind.image0.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageWidth;
            bind.image0.setLayoutParams(layoutParams);
        });
        bind.image1.post(()-> {
            FrameLayout.LayoutParams layoutParams =  (FrameLayout.LayoutParams) bind.image1.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageWidth;
            bind.image1.setLayoutParams(layoutParams);
        });
        bind.image2.post(()-> {
            FrameLayout.LayoutParams layoutParams =  (FrameLayout.LayoutParams) bind.image2.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageWidth;
            bind.image2.setLayoutParams(layoutParams);
        });
        bind.image3.post(()-> {
            FrameLayout.LayoutParams layoutParams =  (FrameLayout.LayoutParams) bind.image3.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageWidth;
            bind.image3.setLayoutParams(layoutParams);
        });
        // The hot image row is shown only when isHotEnable is true.
        bind.layoutHot.setVisibility(!isHotEnable ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    protected void onSkip(String action, Object obj) {
        // Matched case-insensitively. A null bean or an empty category list returns early and
        // leaves the tabs as they are.
        if("bean".equalsIgnoreCase(action)){//分类数据
            BannerPageBean bannerPageBean = (BannerPageBean) obj;
            if(bannerPageBean == null) {
                return;
            }
            List<CatalogBean> catalogBeanList = bannerPageBean.getCategory();
            if(CollectionUtil.isEmpty(catalogBeanList)){//二级分类为空
                return;
            }
            // Appends rather than replaces, so the categories add to any already shown.
            dataList.addAll(catalogBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens goods detail keyed by the tapped image's id.
     */
    public void onHotClick(View v, ImageBean imageBean) {
        mActivity.start(GoodsFm.newInstance(imageBean.getId(), GoodsFm.type_oneself));
    }
}
