/*
 * Exercises the home tab in three areas. The first is the banner strip and the goods feed that
 * pages beside it. The second is the once-a-day open bonus, with its dialog and the server's
 * score. The third is the scan button, driven through the capture screen's result. openHome
 * launches the app, finds the HomeFm2 child inside the home fragment, and waits for banners. It
 * then calls stop on the banner view, so its position changes only when the test sets it. Each
 * test seeds server data and the device cache before calling openHome, because the page reads both
 * while it loads.
 */
package com.sellelix.controller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import com.sellelix.AppHarness;
import com.sellelix.bean.BannerBean;
import com.sellelix.controller.points.PointsMallFm;
import com.sellelix.controller.main.child.HomeFm2;
import com.sellelix.controller.main.vm.HomeViewModel2;
import com.sellelix.databinding.FmChildHome2Binding;
import com.sellelix.databinding.FmMainBinding;

import android.databinding.DataBindingUtil;

import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.DateUtil;

import android.app.Activity;
import android.content.Intent;

import com.king.zxing.FlashlightCaptureActivity;
import com.sellelix.controller.main.child.GoodsFm;

import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home feed, daily open bonus, QR scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppHarness {
    /**
     * Set by openHome; each test calls openHome before reading these three fields.
     */
    private MainActivity activity;
    private MainHomeFm home;
    private FmChildHome2Binding bind;

    private void openHome() {
        activity = laterLaunch();
        home = ((MainFm) activity.getTopFragment()).findChildFragment(MainHomeFm.class);
        // The home fragment hosts child fragments, and the wait makes sure HomeFm2 has a view
        // before its binding is read.
        waitFor("the home page", () -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeFm2 && f.getView() != null));
        Fragment homeFm = home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFm2).findFirst().get();
        bind = DataBindingUtil.getBinding(homeFm.getView());
        waitFor("the banners", () -> bind.bannerView.getAdapter().getCount() > 0);
        bind.bannerView.stop();
    }

    @Test
    public void homeShowsBannersAccountAndPagesTheBannerFeedToItsEnd() {
        loginAs(1);
        // Storing today's date as the first-start mark makes this visit not the day's first one,
        // so no bonus dialog covers the page.
        CacheUtil.put(HomeViewModel2.CACHE_KEY_FIRST_START, DateUtil.format());
        openHome();
        assertEquals("小林", bind.tvUserName.getText().toString());
        ViewPager feed = home.viewPager;
        // banner 1 leads with its own goods 1, 2, 3
        waitFor("the banner's goods", () -> feed.getAdapter().getCount() == 4);
        // Moving to page 2 loads the feed's next page of eight goods, which brings the count to 4
        // + 8 = 12.
        feed.setCurrentItem(2);
        waitFor("the first feed page", () -> feed.getAdapter().getCount() == 12);
        // a goods page of the feed hides the tab bar, the home page shows it
        FmMainBinding main = topBinding(activity);
        assertFalse(main.tvHome.isShown());
        // Reaching the last page asks for more, gets the no-more-data toast, and the count stays
        // at 12.
        feed.setCurrentItem(11);
        waitForToast("无更多数据");
        assertEquals(12, feed.getAdapter().getCount());
        // a banner page change shows that banner's goods
        feed.setCurrentItem(0);
        settle(300);
        assertTrue(main.tvHome.isShown());
        // Advancing the banner by one swaps the feed for banner 2's goods: the home page plus two
        // goods, so 3 pages, with goods 4 at page 1.
        bind.bannerView.setCurrentItem(bind.bannerView.getCurrentItem() + 1);
        waitFor("banner 2's goods", () -> feed.getAdapter().getCount() == 3);
        feed.setCurrentItem(1);
        assertEquals(4, home.getCurrentGoods().getId());
        // a top notice opens the screen its ad_id names: 4, the points mall
        feed.setCurrentItem(0);
        settle(1100);
        for (int i = 0; i < bind.bannerViewTop.getChildCount(); i++) {
            View tile = bind.bannerViewTop.getChildAt(i);
            // Each tile of the top notice strip carries its BannerBean under the image_id tag,
            // which is how the tile with ad_id 4 is picked out.
            if (((BannerBean) tile.getTag(com.sellelix.R.id.image_id)).getAd_id() == 4) {
                tile.performClick();
                break;
            }
        }
        waitFor("the points mall", () -> activity.getTopFragment() instanceof PointsMallFm);
    }

    private int score() {
        return server.user(1).get("score").getAsInt();
    }

    @Test
    public void firstHomeVisitOfTheDayGrantsTheOpenBonusOnce() {
        // Marking yesterday as claimed on the server makes today's claim the second day in a row,
        // which the dialog's day count of 2 reflects.
        server.user(1).addProperty("score_got_1_" + LocalDate.now().minusDays(1), true);
        loginAs(1);
        openHome();
        waitFor("the bonus dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("CheckSuccessDialog") != null);
        settle(200);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CheckSuccessDialog")).getDialog().getWindow().getDecorView();
        assertEquals("2", ((TextView) dialog.findViewById(com.sellelix.R.id.tv_day)).getText().toString());
        assertEquals("已累计10积分  离梦想又近一步", ((TextView) dialog.findViewById(com.sellelix.R.id.tv_total_score)).getText().toString());
        // The server's score must have been raised by the bonus, ending at 265.
        assertEquals(265, score());
        closeAll();

        // a second claim the same day (the day's mark cleared on the device) is refused: no points, no dialog
        CacheUtil.put(HomeViewModel2.CACHE_KEY_FIRST_START, "");
        openHome();
        // The mark returning to today's date shows the page ran its first-visit path again, so the
        // unchanged score and the absent dialog come from the server refusing the claim.
        waitFor("the day marked again", () -> DateUtil.format().equals(CacheUtil.getString(HomeViewModel2.CACHE_KEY_FIRST_START)));
        settle(500);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("CheckSuccessDialog"));
        assertEquals(265, score());
    }

    /** Taps 扫码 and plays the capture screen: it returns the scanned text as that screen does. */
    private void scan(String text) {
        settle(1100);
        bind.ivScan.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // A one-element array lets the lambda below hand the found intent back out.
        Intent[] capture = new Intent[1];
        waitFor("the capture screen", () -> {
            // Each poll takes the next started-for-result intent off the queue, so any started
            // activity that is not the capture screen is skipped until the capture screen appears.
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            capture[0] = next == null ? null : next.intent;
            return capture[0] != null && capture[0].getComponent() != null
                    && FlashlightCaptureActivity.class.getName().equals(capture[0].getComponent().getClassName());
        });
        // The result is delivered as the capture screen's own result, with the scanned text under
        // SCAN_RESULT.
        shadow.receiveResult(capture[0], Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        settle(300);
    }

    @Test
    public void scannedGoodsCodeOpensItsPageOtherTextIsIgnored() {
        openHome();
        // The camera permission is granted first, so tapping scan can go straight to the capture
        // screen.
        shadowOf(activity).grantPermissions("android.permission.CAMERA");
        // A URL without goods parameters leaves the main fragment on top.
        scan("https://shop.example/hello");
        assertTrue(activity.getTopFragment() instanceof MainFm);
        // A query string with type=1 and goods_id opens that goods page, here goods 3.
        scan("type=1&goods_id=3");
        waitFor("goods page 3", () -> activity.getTopFragment() instanceof GoodsFm);
        assertEquals(3, ((GoodsFm) activity.getTopFragment()).getArguments().getInt("goodsId"));
    }
}
