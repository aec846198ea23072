/*
 * Drives the cart screen end to end against the test server. Two cart lines are seeded for user 1
 * and the cart tab is opened. The test then walks through the shop-grouped list, the quantity
 * stepper's limits, and the empty-selection and delete guards in edit mode. It finishes with the
 * price total and checkout through the confirm and pay pages. The cart binding is assigned once
 * the tab's fragment has a view, and every row lookup reads through it. After each change made on
 * screen, the server's own records are checked to confirm the change reached it.
 */
package com.sellelix.controller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.controller.order.OrderCommitFm;
import com.sellelix.controller.order.OrderPayFm;
import com.sellelix.databinding.FmMainBinding;
import com.sellelix.databinding.FmMainShopCarBinding;
import com.sellelix.databinding.ItemCardBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The cart: grouped by shop, the stepper, delete in edit mode, totals, check out. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest extends AppHarness {
    /**
     * Assigned in the test once the cart fragment's view exists; row reads the list through it, so
     * row cannot be used before that assignment.
     */
    private FmMainShopCarBinding cart;

    /**
     * Seeds one cart record for user 1 with the given goods, SKU and quantity; the assertions
     * below treat the first seeded line as cart id 1 and the second as cart id 2.
     */
    private void line(int goodsId, int skuId, int num) {
        JsonObject line = new JsonObject();
        line.addProperty("user_id", 1);
        line.addProperty("goods_id", goodsId);
        line.addProperty("sku_id", skuId);
        line.addProperty("num", num);
        line.addProperty("from", 0);
        server.add("carts", line);
    }

    /** The row at the position, scrolled to. */
    private ItemCardBinding row(int position) {
        // Scrolling first makes the list lay out a view for the position, since an off-screen
        // position has no view for findViewByPosition to return.
        cart.recyclerView.scrollToPosition(position);
        settle(100);
        return DataBindingUtil.getBinding(cart.recyclerView.getLayoutManager().findViewByPosition(position));
    }

    /** A finger's tap: the view is pressed while it clicks. */
    private static void press(View view) {
        // Holding the pressed state across the click means any handler that reads isPressed sees a
        // press, as it would with a real touch.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /**
     * The button is a child index inside the stepper: the test passes 0 to lower a quantity and 2
     * to raise it.
     */
    private static void step(ItemCardBinding row, int button) {
        ((ViewGroup) row.countView).getChildAt(button).performClick();
    }

    /**
     * Reads the server's current record for the cart id, so a quantity change can be confirmed on
     * the server rather than only on screen.
     */
    private JsonObject cartLine(int id) {
        return server.byId("carts", id, "");
    }

    @Test
    public void cartStepperDeleteTotalsAndCheckOut() {
        line(2, 21, 5);
        line(4, 41, 1);
        loginAs(1);
        MainActivity activity = laterLaunch();
        ((FmMainBinding) topBinding(activity)).layoutCar.performClick();
        MainShopCarFm fm = ((MainFm) activity.getTopFragment()).findChildFragment(MainShopCarFm.class);
        cart = DataBindingUtil.getBinding(fm.getView());
        // Four or more rows means a title row and a goods row for each of the two shops.
        waitFor("the cart", () -> cart.recyclerView.getAdapter().getItemCount() >= 4);
        assertEquals("购物车(2)", cart.tvTitle.getText().toString());
        // the newest line's shop first, a title row before each shop's lines
        assertEquals("海风优选", row(0).getBean().getShop_name());
        // Position 1 is the newest line (cart 2, goods 4), and position 3 is the older one (cart
        // 1, goods 2).
        assertEquals(2, row(1).getBean().getCart_id());
        assertEquals(1, row(3).getBean().getCart_id());
        // a title row shows the shop and no goods parts, a goods row the reverse
        assertFalse(row(0).countView.isShown());
        assertNull(findText(row(1).getRoot(), "海风优选"));

        // The older line, seeded at quantity 5, cannot be raised. The newer line, at quantity 1,
        // cannot be lowered. Raising the newer line to 2 is then written to the server.
        step(row(3), 2);
        waitForToast("没有更多库存");
        step(row(1), 0);
        waitForToast("不能更少了");
        step(row(1), 2);
        waitFor("the new quantity", () -> cartLine(2).get("num").getAsInt() == 2);

        // Committing with nothing checked only shows a toast and opens no page.
        cart.tvCommit.performClick();
        waitForToast("请选择下单的商品");
        press(row(1).checkBoxGoods);
        waitFor("the total", () -> "结算(1)".contentEquals(cart.tvCommit.getText()));
        // The total pairs a money amount with a points amount, and here the points part is 0.
        assertEquals("258.00元+0积分", cart.getVm().totalPrice.get());
        // the shop's only line checked checks its title
        assertEquals(true, row(0).getBean().isCheck());

        cart.tvEdit.performClick();
        settle(100);
        // editing shows no total
        assertNull(findText(fm.getView(), cart.getVm().totalPrice.get()));
        // Row 1 was checked above, so this press unchecks it and leaves nothing selected, and the
        // delete is refused.
        press(row(1).checkBoxGoods);
        cart.tvDel.performClick();
        waitForToast("请输入要删除的商品");
        // Checking row 3 (cart 1, goods 2) and deleting it leaves the server with only the goods 4
        // line.
        press(row(3).checkBoxGoods);
        cart.tvDel.performClick();
        waitForToast("删除成功");
        waitFor("the cart without the line", () -> server.list("carts").size() == 1);
        assertEquals(4, server.list("carts").get(0).get("goods_id").getAsInt());

        cart.tvDone.performClick();
        // Leaving edit mode reloads the list; with one shop left it has two rows, and the refresh
        // has to finish before rows are read again.
        waitFor("the reloaded cart", () -> cart.recyclerView.getAdapter().getItemCount() >= 2 && !cart.refreshLayout.isRefreshing());
        press(row(1).checkBoxGoods);
        cart.tvCommit.performClick();
        waitFor("the confirm page", () -> activity.getTopFragment() instanceof OrderCommitFm);
        commitOrder(activity.getWindow().getDecorView());
        waitFor("the pay page", () -> activity.getTopFragment() instanceof OrderPayFm);
        List<JsonObject> orders = server.list("orders");
        // The newest order carries the same 258 total the cart showed, and goods 4's cart line is
        // gone, so checkout consumed it.
        assertEquals(258.0, orders.get(orders.size() - 1).get("true_money").getAsDouble(), 0.001);
        assertFalse(server.list("carts").stream().anyMatch(c -> c.get("goods_id").getAsInt() == 4));
    }
}
