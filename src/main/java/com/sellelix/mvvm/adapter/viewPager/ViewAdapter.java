/*
 * Data-binding adapters that fill pagers from layout attributes. A plain ViewPager gets a
 * state-saving fragment adapter over the bound list. The two banner pagers receive their items and
 * an optional page indicator found next to the pager. Each call sets the pager's content again
 * rather than diffing it.
 */
package com.sellelix.mvvm.adapter.viewPager;

import android.databinding.BindingAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.sellelix.base.BaseFragment;

import ink.itwo.common.widget.imgRes.ImageResource;
import ink.itwo.common.widget.vp.BannerViewPager;
import ink.itwo.common.widget.vp.FragmentBannerViewPager;
import ink.itwo.common.widget.vp.OnPageSelectedListener;

import java.util.List;

public class ViewAdapter {

    /**
     * Both attributes are required, and if either is null the pager keeps its current adapter. The
     * anonymous adapter holds the bound list itself, so getCount and getItem read whatever that
     * list contains when the pager asks.
     */
    @BindingAdapter(value = {"fragments", "fragmentManager"})
    public static void setFragments(final ViewPager viewPager, final List<? extends Fragment> fragments,
                                    FragmentManager fragmentManager) {
        if (fragmentManager == null || fragments == null) {
            return;
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(fragments == null ? 0 : 1);
    }

    @BindingAdapter(value = {"datas", "indicatorId", "pagerClickListener"}, requireAll = false)
    public static <T extends ImageResource> void setImages(BannerViewPager<T> viewPager, List<T> imgs,
                                                           int indicatorId, BannerViewPager.OnViewPagerClickListener pagerClickListener) {
        // Because requireAll is false, an unbound indicatorId arrives as 0 and no lookup is done.
        // The indicator is searched in the parent's view tree. It is attached only if it
        // implements OnPageSelectedListener; otherwise it is ignored.
        if (indicatorId != 0) {
            ViewParent parent = viewPager.getParent();
            if (parent instanceof ViewGroup) {
                View viewById = ((ViewGroup) parent).findViewById(indicatorId);
                if (viewById instanceof OnPageSelectedListener)
                    viewPager.addOnPageSelectedListener((OnPageSelectedListener) viewById);
            }
        }
        // With no listener bound, any click listener set earlier stays in place.
        if (pagerClickListener != null)
            viewPager.setOnViewPagerClickListner(pagerClickListener);
        viewPager.setData(imgs, 0);
    }

    /**
     * Uses the same indicator lookup as setImages, for a pager of fragments, and has no
     * click-listener attribute.
     */
    @BindingAdapter(value = {"datas", "indicatorId"}, requireAll = false)
    public static <T extends BaseFragment> void setFragments(FragmentBannerViewPager<T> viewPager, List<T> imgs,
                                                             int indicatorId) {
        if (indicatorId != 0) {
            ViewParent parent = viewPager.getParent();
            if (parent instanceof ViewGroup) {
                View viewById = ((ViewGroup) parent).findViewById(indicatorId);
                if (viewById instanceof OnPageSelectedListener)
                    viewPager.addOnPageSelectedListener((OnPageSelectedListener) viewById);
            }
        }
        viewPager.setData(imgs, 0);
    }

}
