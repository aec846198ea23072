/*
 * Opens the Me tab's group-buy and flash-sale goods lists, picks a goods by name and checks the
 * arguments the goods page receives. It then places a flash-sale order through the detail sheet
 * and confirm page. Server records are edited before a list opens, so what the list shows comes
 * from those edits.
 */
package com.sellelix.controller.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.goods.GoodsDetailFm;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.order.OrderCommitFm;
import com.sellelix.databinding.FmChildGoodsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The group-buy goods list; the flash-sale list. */
@RunWith(RobolectricTestRunner.class)
public class PromotionGoodsJobsTest extends AppHarness {

    /** Opens the list from the Me tab, taps the goods and returns the goods page's arguments. */
    private MainActivity activity;

    /**
     * The entry is the Me tab view id that opens the list. The absent 每日坚果礼盒 row shows the list
     * keeps only goods of its own kind.
     */
    private Bundle openGoodsFromList(int entry, String goodsName) {
        activity = openFromMe(1, entry, GoodsListFm.class);
        View root = activity.getWindow().getDecorView();
        waitFor(goodsName, () -> row(root, goodsName) != null);
        assertNull(findText(root, "每日坚果礼盒"));  // neither a group goods nor on sale
        row(root, goodsName).performClick();
        waitFor("the goods page", () -> activity.getTopFragment() instanceof GoodsFm);
        return ((Fragment) activity.getTopFragment()).getArguments();
    }

    @Test
    public void groupGoodsOpenAsGroupBuying() {
        Bundle goods = openGoodsFromList(R.id.layout_group, "拼团保温杯");
        assertEquals(6, goods.getInt("goodsId"));
        assertEquals(2, goods.getInt("fromType"));
    }

    @Test
    public void flashSaleGoodsOpenByTheirSaleIdWhileTheSaleLasts() {
        // Goods 5 gets sale id 15. The goods page must then receive 15 as goodsId rather than the
        // goods' own id 5.
        server.byId("goods", 5, "").addProperty("sel_kill_goods_id", 15);
        // a sale that has ended is not listed
        server.byId("goods", 1, "").addProperty("sel_kill_goods_id", 11);
        server.byId("goods", 1, "").addProperty("end_time", 1765000000);
        Bundle goods = openGoodsFromList(R.id.layout_skill, "限时秒杀腰果");
        assertEquals(15, goods.getInt("goodsId"));
        // fromType 5 marks a flash-sale opening, against 2 for a group buy above.
        assertEquals(5, goods.getInt("fromType"));
    }

    @Test
    public void flashSaleOrderCountsDownTheStockAndIsRefusedPastIt() {
        openGoodsFromList(R.id.layout_skill, "限时秒杀腰果");
        View root = activity.getWindow().getDecorView();
        waitFor("the goods", () -> findText(root, "限时秒杀腰果") != null);
        ((FmChildGoodsBinding) topBinding(activity)).viewToDetail.performClick();
        waitFor("the detail sheet", () -> activity.getTopFragment() instanceof GoodsDetailFm);
        settle(500);
        tapText(root, "立即下单");
        waitFor("the confirm page", () -> activity.getTopFragment() instanceof OrderCommitFm);
        settle(500);
        commitOrder(root);
        waitForToast("抢购成功，请尽快支付");
        JsonObject sku = server.byId("goods", 5, "").getAsJsonArray("sku").get(0).getAsJsonObject();
        // Stock read back from the server after one order. Setting it to 0 below makes the second
        // commit meet the stock check.
        assertEquals(9, sku.get("stock").getAsInt());
        JsonObject order = server.list("orders").get(server.list("orders").size() - 1);
        assertEquals(19.9, order.get("true_money").getAsDouble(), 0.001);

        sku.addProperty("stock", 0);
        commitOrder(root);
        waitForToast("库存不足");
        // The last order is still the first one, so the refused commit left no new order record.
        assertEquals(order, server.list("orders").get(server.list("orders").size() - 1));
    }
}
