package com.sellelix.controller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.sellelix.AppHarness;
import com.sellelix.controller.main.child.HomeFm2;
import com.sellelix.controller.main.vm.HomeViewModel2;
import com.sellelix.databinding.FmChildHome2Binding;

import android.databinding.DataBindingUtil;

import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12 home feed, J13 daily open bonus, J17 QR scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppHarness {
    private MainActivity activity;
    private MainHomeFm home;
    private FmChildHome2Binding bind;

    private void openHome() {
        activity = laterLaunch();
        home = ((MainFm) activity.getTopFragment()).findChildFragment(MainHomeFm.class);
        waitFor("the home page", () -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFm2 && f.getView() != null));
        Fragment homeFm = home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFm2).findFirst().get();
        bind = DataBindingUtil.getBinding(homeFm.getView());
        waitFor("the banners", () -> bind.bannerView.getAdapter().getCount() > 0);
        bind.bannerView.stop();
    }

    @Test
    public void j12HomeShowsBannersAccountAndPagesTheBannerFeedToItsEnd() {
        loginAs(1);
        CacheUtil.put(HomeViewModel2.CACHE_KEY_FIRST_START, DateUtil.format());
        openHome();
        assertEquals("小林", bind.tvUserName.getText().toString());
        ViewPager feed = home.viewPager;
        // banner 1 leads with its own goods 1, 2, 3
        waitFor("the banner's goods", () -> feed.getAdapter().getCount() == 4);
        feed.setCurrentItem(2);
        waitFor("the first feed page", () -> feed.getAdapter().getCount() == 12);
        feed.setCurrentItem(11);
        waitForToast("无更多数据");
        assertEquals(12, feed.getAdapter().getCount());
        // a banner page change shows that banner's goods
        feed.setCurrentItem(0);
        settle(300);
        bind.bannerView.setCurrentItem(bind.bannerView.getCurrentItem() + 1);
        waitFor("banner 2's goods", () -> feed.getAdapter().getCount() == 3);
        feed.setCurrentItem(1);
        assertEquals(4, home.getCurrentGoods().getId());
    }
}
