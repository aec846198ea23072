/*
 * Plays the member centre's H5 page by handing apphandler links to the WebView's client, then
 * checks what the app does with each. A goods link opens the goods page, with a fromType chosen by
 * the link's type. A share link sends a WeChat request. A pay link records a VIP order and reports
 * the outcome back to the page, unless the user already holds that level. The test sets activity
 * and page before any helper runs.
 */
package com.sellelix.controller.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.goods.GoodsDetailFm;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.order.OrderCommitFm;
import com.sellelix.databinding.FmChildGoodsBinding;
import com.sellelix.util.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The membership centre: the H5 page's apphandler links, played by the test, and what the app does with each. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest extends AppHarness {
    private MainActivity activity;
    /**
     * The member centre's WebView, whose client receives each link.
     */
    private WebView page;

    /** The H5 page opens an apphandler link. */
    private void pageOpens(String link) {
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The client must claim the apphandler link by returning true instead of letting the
        // WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(page, "apphandler://app?" + link));
    }

    /**
     * Handles a goods link, keeps the goods page's arguments, then goes back so the next link is
     * again handled from the member centre.
     */
    private Bundle goodsOpenedBy(String link) {
        pageOpens(link);
        waitFor("the goods page", () -> activity.getTopFragment() instanceof GoodsFm);
        Bundle args = ((Fragment) activity.getTopFragment()).getArguments();
        activity.onBackPressed();
        waitFor("the member centre", () -> activity.getTopFragment() instanceof MemberWebViewFm);
        return args;
    }

    @Test
    public void memberCentreLinksOpenGoodsShareAndPay() {
        activity = openFromMe(1, R.id.layout_member, MemberWebViewFm.class);
        page = activity.findViewById(R.id.web_view);
        // The page URL carries the user's token as a query parameter; links are only passed once
        // this page is loaded.
        waitFor("the member page", () -> shadowOf(page).getLastLoadedUrl() != null
                && shadowOf(page).getLastLoadedUrl().startsWith("http://h5.shop.example/?token="));

        Bundle zeroBuy = goodsOpenedBy("handler=goods&goodsId=7&type=0");
        assertEquals(7, zeroBuy.getInt("goodsId"));
        // Link type 0 gives fromType 3, and type 1 gives fromType 4 just below.
        assertEquals(3, zeroBuy.getInt("fromType"));
        assertEquals(4, goodsOpenedBy("handler=goods&goodsId=1&type=1").getInt("fromType"));

        // shared to a WeChat friend through the SDK, which finds no WeChat here
        pageOpens("handler=share&type=2");
        // The share is checked through the SDK's log of the request, whose type 2 matches the
        // link's type.
        waitFor("the share request", () -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains("sendReq, req type = 2")));

        // gold membership paid with Alipay: the billing stand-in answers unpaid
        pageOpens("handler=pay&type=1&pay_type=1&isGold=true");
        waitForToast("支付失败");
        // The order stays with is_pay 0 after the failed payment, and its type 1 matches the
        // link's type.
        JsonObject bought = server.list("vip_orders").get(0);
        assertEquals(1, bought.get("user_id").getAsInt());
        assertEquals(1, bought.get("type").getAsInt());
        assertEquals(0, bought.get("is_pay").getAsInt());
        // The page is then sent to the card result URL with result=0, and the cached user remains
        // without gold membership.
        waitFor("the result page", () -> shadowOf(page).getLastLoadedUrl().startsWith("http://h5.member.example/vip/#/cards?from=app&result=0"));
        assertEquals(0, UserCache.get().getIs_gold_vip());

        // a level the user holds is not sold again
        server.user(1).addProperty("is_platinum_vip", 1);
        pageOpens("handler=pay&type=2&pay_type=2&isGold=false");
        waitForToast("您已是该等级会员");
        assertEquals(1, server.list("vip_orders").size());

        // zero-buy goods ordered from its link
        pageOpens("handler=goods&goodsId=7&type=0");
        waitFor("the goods", () -> findText(activity.getWindow().getDecorView(), "会员零元购抱枕") != null);
        ((FmChildGoodsBinding) topBinding(activity)).viewToDetail.performClick();
        waitFor("the detail sheet", () -> activity.getTopFragment() instanceof GoodsDetailFm);
        // settle gives the detail sheet time to lay out before the SKU is picked.
        settle(500);
        pickSku(activity.getWindow().getDecorView(), "灰色");
        tapText(activity.getWindow().getDecorView(), "立即下单");
        waitFor("the confirm page", () -> activity.getTopFragment() instanceof OrderCommitFm);
        settle(500);
        commitOrder(activity.getWindow().getDecorView());
        // The order is matched by its user and by the SKU of its first goods line, 71 for the 灰色
        // choice.
        waitFor("the order", () -> server.list("orders").stream().anyMatch(o -> o.get("user_id").getAsInt() == 1
                && o.getAsJsonArray("order_goods").get(0).getAsJsonObject().get("sku_id").getAsInt() == 71));
    }
}
