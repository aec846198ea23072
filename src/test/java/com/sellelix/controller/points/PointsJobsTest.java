/*
 * Covers the points mall, the points price on a goods page, the balance with its ledger, and the
 * exchange records, all against the harness's server data. The mall caches the exchange rate under
 * score_exchange_rate. The goods page derives its points price from that rate, so a goods page
 * opened before any rate is cached shows the plain price. Buying points goods takes the points of
 * every unit from the balance and writes an exchange entry to the ledger. The exchange records
 * list only orders paid with points.
 */
package com.sellelix.controller.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.goods.GoodsDetailFm;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.order.OrderCommitFm;
import com.sellelix.controller.order.OrderPayFm;
import com.sellelix.databinding.FmChildGoodsBinding;
import com.sellelix.databinding.FmGoodsDetailBinding;
import com.sellelix.widget.ImageBannerView;

import ink.itwo.common.util.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Points mall, points balance and history, exchange records. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest extends AppHarness {
    private MainActivity activity;

    /**
     * Returns the top fragment's view, read afresh on each call as pages are pushed.
     */
    private View screen() {
        return topView(activity);
    }

    private void waitForText(String text) {
        waitFor(text, () -> findText(screen(), text) != null);
    }

    /**
     * Logs in user 1, launches, and opens the mall from the home points entry.
     */
    private void openMall() {
        loginAs(1);
        activity = laterLaunch();
        activity.findViewById(R.id.tv_points).performClick();
        waitFor("the points mall", () -> activity.getTopFragment() instanceof PointsMallFm);
    }

    @Test
    public void mallShowsPointsGoodsAndRateThenTheGoodsPriceLessThePoints() {
        // A balance of 500 covers the two units bought below at 200 points each.
        server.user(1).addProperty("score_balance", 500);
        openMall();
        waitForText("积分兑换帆布袋");
        assertNotNull(findText(screen(), "200积分"));
        waitFor("the balance", () -> ((TextView) screen().findViewById(R.id.tv_count)).getText().toString().endsWith("积分"));
        // The mall caches the rate that the goods page needs; 100 points make one yuan here.
        assertEquals(100, CacheUtil.getInt("score_exchange_rate", 0));
        waitFor("the banner", () -> ((ImageBannerView<?>) screen().findViewById(R.id.view_pager)).getAdapter().getCount() > 0);
        row(screen(), "积分兑换帆布袋").performClick();
        waitFor("the goods page", () -> activity.getTopFragment() instanceof GoodsFm);
        FmChildGoodsBinding goods = topBinding(activity);
        // 15.00 less 200 points at 100 points a yuan
        waitFor("the points price", () -> "13.00".contentEquals(goods.tvPointsPrice.getText()));
        // The balance is read after the mall has loaded, so the later check measures only the
        // points this order takes.
        int balance = server.user(1).get("score_balance").getAsInt();

        // two bought through the detail sheet and the order commit: the money of both is due, the points of both are taken
        goods.viewToBuy.performClick();
        waitFor("the detail sheet", () -> activity.getTopFragment() instanceof GoodsDetailFm);
        waitForText("¥ 13.00+200积分");
        pickSku(screen(), "米白");
        // the sheet shows the SKU's limits, which set the count, before the count is raised
        waitFor("the SKU's limits", () -> !AppHarness.<FmGoodsDetailBinding>topBinding(activity).hasPendingBindings());
        // Raising the count to two doubles both parts of the price, to 400 points and 26.00 yuan.
        tapText(screen().findViewById(R.id.count_view), "+");
        findText(screen(), "立即下单").performClick();
        waitFor("the order commit", () -> activity.getTopFragment() instanceof OrderCommitFm);
        waitForText("+400积分");
        assertNotNull(findText(screen(), "- 400"));
        commitOrder(screen());
        waitFor("the pay page", () -> activity.getTopFragment() instanceof OrderPayFm);
        List<JsonObject> orders = server.list("orders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(400, order.get("pay_score").getAsInt());
        // true_money holds the money part only, 13.00 times two units.
        assertEquals(26.0, order.get("true_money").getAsDouble(), 0.001);
        assertEquals(balance - 400, server.user(1).get("score_balance").getAsInt());
        // The first ledger entry for user 1 must be the exchange.
        assertEquals("积分兑换商品", server.owned("score_log", "user_id", 1).get(0).get("remark").getAsString());
    }

    @Test
    public void pointsGoodsOpenedBeforeTheMallCachedARateShowItsPlainPrice() {
        loginAs(1);
        activity = laterLaunch();
        // Opens goods 8 directly without passing through the mall, so no exchange rate has been
        // cached.
        activity.start(GoodsFm.newInstance(8, 2, 1, -1));
        waitFor("the goods page", () -> activity.getTopFragment() instanceof GoodsFm);
        FmChildGoodsBinding goods = topBinding(activity);
        // With no rate, no points are taken off and the full 15.00 shows.
        waitFor("the plain price", () -> "15.00".contentEquals(goods.tvPointsPrice.getText()));
    }

    @Test
    public void balanceAndEveryChangeOfTheLedgerWithTheOpenBonus() {
        activity = openFromMe(1, R.id.layout_points, PointsDetailFm.class);
        // the daily open bonus of the launch lands in the ledger
        waitFor("the open bonus", () -> server.user(1).get("score_balance").getAsInt() == 265);
        waitForText("每日打开APP赠送积分");
        assertEquals("265", ((TextView) screen().findViewById(R.id.tv_count)).getText().toString());
        assertNotNull(findText(screen(), "+5"));
        ((RecyclerView) screen().findViewById(R.id.recycler_view)).scrollToPosition(2);
        waitForText("注册赠送积分");
        assertNotNull(findText(screen(), "+100"));
        screen().findViewById(R.id.tv_mall).performClick();
        waitFor("the points mall", () -> activity.getTopFragment() instanceof PointsMallFm);
    }

    @Test
    public void exchangeRecordsListTheOrdersPaidWithPoints() {
        // Order 70 was paid with 300 points and has one goods line; order 71 has no pay_score, so
        // it must not appear in the records.
        server.data.getAsJsonArray("orders").add(JsonParser.parseString("{\"id\": 70, \"order_no\": \"P2026121700070\", \"user_id\": 1, \"status\": 2, \"pay_score\": 300,"
                + " \"order_goods\": [{\"goods_id\": 8, \"goods_name\": \"积分兑换帆布袋\", \"cover\": {\"id\": 108, \"full_path\": \"https://img.shop.example/g8.png\"}}]}"));
        server.data.getAsJsonArray("orders").add(JsonParser.parseString("{\"id\": 71, \"order_no\": \"P2026121700071\", \"user_id\": 1, \"status\": 2, \"order_goods\": []}"));
        openMall();
        screen().findViewById(R.id.tv_record).performClick();
        waitFor("the exchange records", () -> activity.getTopFragment() instanceof PointsRecordFm);
        waitForText("订单编号：P2026121700070");
        assertNotNull(findText(screen(), "300积分"));
        assertNotNull(findText(screen(), "积分兑换帆布袋"));
        // findText returns null because the order paid without points is not listed.
        assertEquals(null, findText(screen(), "订单编号：P2026121700071"));
    }
}
