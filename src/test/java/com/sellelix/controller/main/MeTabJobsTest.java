/*
 * Checks the Me tab against orders and refunds seeded on the test server. It covers the order
 * shortcut badges, the points figure, the VIP goods notice and the screen each row opens.
 * openMeTab logs in user 1, opens the tab and waits for the account name to appear. me() looks the
 * tab's view up through the main fragment on every call, so it still works after a screen on top
 * is closed. badge and the score check find views by their child index under the head image's
 * parent. Reordering those children would therefore break these lookups.
 */
package com.sellelix.controller.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.catalog.GoodsListFm;
import com.sellelix.controller.comment.CommentFm;
import com.sellelix.controller.helper.HelperAwardMeFm;
import com.sellelix.controller.helper.HelperStoreAgreementFm;
import com.sellelix.controller.message.MessageFm;
import com.sellelix.controller.order.OrderFm;
import com.sellelix.controller.order.aftersale.AfterSaleFm;
import com.sellelix.controller.order.coupon.CouponFm;
import com.sellelix.controller.order.coupon.CouponReceiveFm;
import com.sellelix.controller.other.HelpFm;
import com.sellelix.controller.other.MemberWebViewFm;
import com.sellelix.controller.points.PointsDetailFm;
import com.sellelix.controller.user.UserInfoFm;
import com.sellelix.controller.user.UserLikeGoodsFm;
import com.sellelix.controller.user.UserSettingFm;
import com.sellelix.controller.wallet.WalletFm;
import com.sellelix.databinding.FmMainBinding;
import com.sellelix.widget.NoticeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Me tab's figures, the VIP goods notice, the order badges and the screen behind each row. */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest extends AppHarness {
    private MainActivity activity;

    /**
     * Appends an order with the server's next order id straight into the orders array, so that
     * array must exist before the first call.
     */
    private void order(int user, int status) {
        JsonObject order = new JsonObject();
        order.addProperty("id", server.nextId("orders"));
        order.addProperty("user_id", user);
        order.addProperty("status", status);
        server.data.getAsJsonArray("orders").add(order);
    }

    private View me() {
        return ((MainFm) activity.getTopFragment()).findChildFragment(MainUserFm.class).getView();
    }

    /** The badge over an order shortcut: the n-th bound text of the tab (binding_6 to binding_10), "" when hidden. */
    private String badge(int n) {
        // The child at index n - 1 is read; a hidden badge returns an empty string, so an absent
        // count compares as "".
        TextView badge = (TextView) ((ViewGroup) me().findViewById(R.id.iv_head).getParent()).getChildAt(n - 1);
        return badge.isShown() ? badge.getText().toString() : "";
    }

    private void openMeTab() {
        loginAs(1);
        activity = laterLaunch();
        ((FmMainBinding) topBinding(activity)).layoutUser.performClick();
        waitFor("the account", () -> findText(activity.getWindow().getDecorView(), "小林") != null);
    }

    @Test
    public void figuresNoticeAndBadgesCountedFromTheOrders() {
        // A fresh empty array means only the orders added below are counted.
        server.data.add("orders", new JsonArray());
        order(1, 1);
        order(1, 1);
        order(1, 3);
        order(1, 4);
        order(1, 6);
        order(2, 2);
        // the seeded one in progress (2), and one each applied, returned, closed, rejected, done, and another user's
        int[][] refunds = {{1, 1}, {1, 3}, {1, -1}, {1, -2}, {1, 0}, {2, 1}};
        for (int[] r : refunds) {
            JsonObject refund = new JsonObject();
            refund.addProperty("user_id", r[0]);
            refund.addProperty("refund_status", r[1]);
            server.data.getAsJsonArray("refunds").add(refund);
        }
        openMeTab();
        View tab = activity.getWindow().getDecorView();
        JsonObject user = server.user(1);
        // The counts match user 1's orders by status: two with status 1 and none with status 2,
        // because user 2's order is not counted. There is one each with status 3 and status 4.
        // Badge 10's count of 3 comes from the refunds.
        waitFor("the badges", () -> "2".equals(badge(6)));
        assertEquals("", badge(7));
        assertEquals("1", badge(8));
        assertEquals("1", badge(9));
        assertEquals("3", badge(10));
        // The third child beside the head image shows the user's score balance as read from the
        // server.
        assertEquals(String.valueOf(user.get("score_balance").getAsInt()), ((TextView) ((ViewGroup) me().findViewById(R.id.iv_head).getParent()).getChildAt(2)).getText().toString());
        NoticeView notice = me().findViewById(R.id.notice_view);
        // The notice holds eight entries, starts with the VIP goods title, and leaves out the
        // listed goods whose text appears nowhere on the tab.
        assertEquals(8, notice.getChildCount());
        assertEquals("每日坚果礼盒", ((TextView) notice.getChildAt(0)).getText().toString());
        assertEquals(null, findText(tab, "下架旧款围巾"));
    }

    @Test
    public void everyRowOpensItsScreen() {
        openMeTab();
        // Each entry pairs a view id on the tab with the fragment class its click must put on top;
        // several rows share OrderFm, WalletFm or GoodsListFm.
        Object[][] rows = {{R.id.iv_head, UserInfoFm.class}, {R.id.layout_points, PointsDetailFm.class},
                {R.id.tv_order_all, OrderFm.class}, {R.id.tv_unpaid, OrderFm.class}, {R.id.tv_waitSend, OrderFm.class},
                {R.id.tv_waitReceipt, OrderFm.class}, {R.id.tv_refund, AfterSaleFm.class}, {R.id.layout_wallet, WalletFm.class},
                {R.id.iv_set, UserSettingFm.class}, {R.id.tv_coupon_receive, CouponReceiveFm.class}, {R.id.tv_coupon, CouponFm.class},
                {R.id.tv_wallet, WalletFm.class}, {R.id.tv_commet, CommentFm.class}, {R.id.layout_footmark, UserLikeGoodsFm.class},
                {R.id.layout_store, HelperStoreAgreementFm.class}, {R.id.layout_member, MemberWebViewFm.class},
                {R.id.layout_group, GoodsListFm.class}, {R.id.layout_skill, GoodsListFm.class}, {R.id.layout_help, HelpFm.class},
                {R.id.iv_message, MessageFm.class}, {R.id.layout_award, HelperAwardMeFm.class}};
        for (Object[] row : rows) {
            View entry = me().findViewById((int) row[0]);
            entry.performClick();
            Class<?> screen = (Class<?>) row[1];
            waitFor(screen.getSimpleName(), () -> screen.isInstance(activity.getTopFragment()));
            // Going back and waiting for MainFm returns the tab to the top, so the next me() call
            // finds the row views again.
            activity.onBackPressed();
            waitFor("the Me tab again", () -> activity.getTopFragment() instanceof MainFm);
        }
    }
}
