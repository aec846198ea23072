/*
 * Drives the coupon screens through the main activity and checks them against the harness's server
 * data. The first test opens My Coupons from the Me tab. It reads the three state tabs with their
 * counts, checks the end time of the expired coupon, and follows a usable coupon to its goods
 * page. The second test opens the coupon centre and checks that a sold-out coupon offers no claim
 * button. It then adds a held coupon to the server and claims the same coupon, which is refused
 * while the held one is unused and accepted once it is marked used.
 */
package com.sellelix.controller.order.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.ExtendTabLayout;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My coupons with their counts per state; the coupon centre and claiming. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest extends AppHarness {
    private MainActivity activity;

    /**
     * Searches the whole window for the row of a coupon name, so it works whichever tab or
     * fragment is on top; it is called afresh at each use because rows are looked up again after
     * tab switches and reloads.
     */
    private View row(String name) {
        return row(activity.getWindow().getDecorView(), name);
    }

    @Test
    public void myCouponsByStateWithCounts() {
        activity = openFromMe(1, R.id.tv_coupon, CouponFm.class);
        ExtendTabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Three tabs only appear with the counts loaded; each label then carries its count in
        // brackets, one coupon per state in this data.
        waitFor("the counts", () -> tabs.getTabCount() == 3);
        assertEquals("可用(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("使用纪录(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("过期(1)", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        // claimed 2026-11-01 10:00 with 7 days
        waitFor("the expired coupon", () -> row("坚果礼盒满减券") != null);
        // The date shown is the end of validity, the claim time moved on by the coupon's seven
        // days, in dotted year.month.day hour:minute form.
        assertEquals("2026.11.08 10:00", ((TextView) row("坚果礼盒满减券").findViewById(R.id.tv_date)).getText().toString());
        tabs.getTabAt(0).select();
        waitFor("the usable coupon", () -> row("煎锅立减券") != null);
        // The use action opens the goods page of the goods the coupon is bound to, goods 4 here,
        // passed as the goodsId argument.
        row("煎锅立减券").findViewById(R.id.tv_to_use).performClick();
        waitFor("its goods", () -> activity.getTopFragment() instanceof com.sellelix.controller.main.child.GoodsFm);
        assertEquals(4, ((android.support.v4.app.Fragment) activity.getTopFragment()).getArguments().getInt("goodsId"));
    }

    @Test
    public void claimInTheCouponCentreOnceWhileTheStockLasts() {
        activity = openFromMe(1, R.id.tv_coupon_receive, CouponReceiveFm.class);
        waitFor("the 食品 coupons", () -> row("坚果礼盒满减券") != null && row("曲奇立减券") != null);
        assertNotNull(findText(activity.getWindow().getDecorView(), "家居"));

        // With no stock left the claim button is hidden and the sold-out label shows in its place.
        assertFalse(row("曲奇立减券").findViewById(R.id.tv_receive).isShown());
        assertNotNull(findText(row("曲奇立减券"), "已抢光"));

        // claimed meanwhile on another device: a second one is refused while that one is usable
        JsonObject elsewhere = new JsonObject();
        elsewhere.addProperty("user_id", 1);
        elsewhere.addProperty("coupon_id", 1);
        elsewhere.addProperty("is_use", 0);
        elsewhere.addProperty("updated_at", "2026-12-17 09:00:00");
        // is_use 0 makes this an unused coupon the user already holds, so the claim below must end
        // in the already-claimed toast.
        server.add("user_coupons", elsewhere);
        row("坚果礼盒满减券").findViewById(R.id.tv_receive).performClick();
        waitForToast("您已领取过该优惠券");

        // Marking the held coupon used lets the same claim pass and bring up the success dialog.
        elsewhere.addProperty("is_use", 1);
        row("坚果礼盒满减券").findViewById(R.id.tv_receive).performClick();
        waitFor("the success dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("CouponSuccessDialog") != null);
        // Index 4 is where the new claim lands in the server's list; it must belong to user 1 and
        // coupon 1.
        JsonObject held = server.list("user_coupons").get(4);
        assertEquals(1, held.get("user_id").getAsInt());
        assertEquals(1, held.get("coupon_id").getAsInt());
        // The claim takes one from the coupon's stock, read back as 79.
        assertEquals(79, server.byId("coupons", 1, "").get("coupon_num").getAsInt());
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CouponSuccessDialog")).dismiss();
        // Dismissing the dialog reloads the list, after which the claimed coupon's button reads
        // 去使用 instead of a claim action.
        waitFor("去使用 after the reload", () -> row("坚果礼盒满减券") != null
                && "去使用".contentEquals(((TextView) row("坚果礼盒满减券").findViewById(R.id.tv_receive)).getText()));
    }
}
