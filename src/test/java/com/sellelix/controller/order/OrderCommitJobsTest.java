package com.sellelix.controller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.bean.Goods;
import com.sellelix.controller.goods.GoodsDetailFm;
import com.sellelix.controller.main.MainActivity;

import org.junit.Test;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J28-J30: confirm and submit an order, pay it, the success page. */
@RunWith(RobolectricTestRunner.class)
public class OrderCommitJobsTest extends AppHarness {
    private MainActivity activity;

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private void tapText(String text) {
        waitFor(text, () -> findText(screen(), text) != null);
        findText(screen(), text).performClick();
    }

    /** The goods' detail sheet, opened as its goods page opens it, logged in as user 1. */
    private void openDetail(int goodsId, int fromType) {
        loginAs(1);
        activity = laterLaunch();
        Goods goods = new Gson().fromJson(server.byId("goods", goodsId, ""), Goods.class);
        activity.start(GoodsDetailFm.newInstance(goods, fromType));
        waitFor("the detail sheet", () -> activity.getTopFragment() instanceof GoodsDetailFm);
        settle(300);
    }

    @Test
    public void j28j29BuyNowThenAlipayLeavesTheOrderUnpaid() {
        openDetail(1, 0);
        tapText("立即下单");
        waitForToast("请先选择规格");
        tapText("1000g");
        tapText("立即下单");
        waitFor("the confirm page", () -> activity.getTopFragment() instanceof OrderCommitFm);
        settle(500);
        tapText("提交订单");
        waitFor("the pay page", () -> activity.getTopFragment() instanceof OrderPayFm);
        List<JsonObject> orders = server.list("orders");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(79.0, order.get("true_money").getAsDouble(), 0.001);
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(39, server.byId("goods", 1, "").getAsJsonArray("sku").get(1).getAsJsonObject().get("stock").getAsInt());
        activity.findViewById(R.id.ali_pay_layout).performClick();
        tapText("立即支付");
        waitForToast("支付失败");
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(1, order.get("pay_type").getAsInt());
        assertTrue(activity.getTopFragment() instanceof OrderPayFm);
    }
}
