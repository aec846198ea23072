/*
 * These Robolectric tests cover the My orders screen, opened from the Me tab as user 1. They test
 * its status tabs, its row buttons, the order detail page, split-parcel logistics and buying
 * again. Rows are found by order id through the OrderSteps helpers. After each tap the tests wait
 * until both the screen and the server's order records show the action. Lists are fetched again
 * through tab after an action, because the page reloads its data. Order records are read through
 * order, which returns null once a record has been deleted.
 */
package com.sellelix.controller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellelix.R;
import com.sellelix.controller.comment.CommentFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.dialog.OrderReasonDialog;

import ink.itwo.common.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** My orders and their actions, order detail, buy again, logistics. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends OrderSteps {
    /**
     * Set by openFromMe at the start of each test; every helper call below depends on it.
     */
    private MainActivity activity;

    /**
     * Returns null when no order with the id remains, which the deletion checks rely on.
     */
    private JsonObject order(int id) {
        return record("orders", id);
    }

    @Test
    public void tabsFilterByStatusAndEachActionReloads() {
        activity = openFromMe(1, R.id.tv_order_all, OrderFm.class);
        RecyclerView all = tab(activity, 0);
        // Tab 0 lists all seven orders, and tabs 1 to 4 each keep only the orders whose status
        // equals the tab's index; for example, tab 3 holds the two status-3 orders.
        assertEquals(List.of(6, 5, 4, 3, 3, 2, 1), statuses(all));
        assertEquals(List.of(1), statuses(tab(activity, 1)));
        assertEquals(List.of(3, 3), statuses(tab(activity, 3)));
        assertEquals(List.of(4), statuses(tab(activity, 4)));

        RecyclerView waitSend = tab(activity, 2);
        assertEquals(List.of(2), statuses(waitSend));
        // a paid order's row tells no time left to pay
        assertTrue(shownViews(row(waitSend, 2)).stream().noneMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().endsWith("分钟")));
        // Reminding the seller marks order 2 with is_remind_send_goods 1.
        row(waitSend, 2).findViewById(R.id.tv_remind).performClick();
        waitForToast("已提醒卖家尽快发货");
        assertEquals(1, order(2).get("is_remind_send_goods").getAsInt());

        RecyclerView unpaid = tab(activity, 1);
        row(unpaid, 1).findViewById(R.id.tv_cancel).performClick();
        waitFor("the reasons", () -> activity.getSupportFragmentManager().findFragmentByTag("OrderReasonDialog") != null);
        OrderReasonDialog dialog = (OrderReasonDialog) activity.getSupportFragmentManager().findFragmentByTag("OrderReasonDialog");
        View reasons = dialog.getView();
        // Committing before a reason is chosen is refused, so the reason rows are tapped only
        // afterwards.
        reasons.findViewById(R.id.tv_commit).performClick();
        waitForToast("请选择取消原因");
        waitFor("the reason rows", () -> findText(reasons, "信息填写错误") != null);
        tapRow(findText(reasons, "信息填写错误"));
        reasons.findViewById(R.id.tv_commit).performClick();
        // Cancelling sets status 6 and removes order 1 from the unpaid tab's reloaded list.
        waitFor("the cancelled order gone from 待支付", () -> rows(unpaid).isEmpty() && order(1).get("status").getAsInt() == 6);
        assertEquals("信息填写错误", order(1).get("cancel_reason").getAsString());

        RecyclerView receipt = tab(activity, 3);
        row(receipt, 3).findViewById(R.id.tv_commit_receipt).performClick();
        // Confirming receipt moves order 3 from status 3 to 4, leaving one row on the 待收货 tab.
        waitFor("receipt confirmed", () -> order(3).get("status").getAsInt() == 4 && rows(receipt).size() == 1);

        // The list is fetched again because the earlier actions reloaded it.
        all = tab(activity, 0);
        row(all, 7).findViewById(R.id.iv_del).performClick();
        // all was reassigned, so the lambda needs this separate, effectively final variable.
        RecyclerView reloaded = all;
        // Deleting order 7 removes its record and drops the list from seven rows to six.
        waitFor("the deleted order gone", () -> order(7) == null && rows(reloaded).size() == 6);
    }

    @Test
    public void rowButtonsOpenTheirScreens() {
        activity = openFromMe(1, R.id.tv_order_all, OrderFm.class);
        RecyclerView all = tab(activity, 0);
        // Order 4 is split, so its logistics button opens the parcel list, while order 3 opens its
        // single tracking page.
        row(all, 4).findViewById(R.id.tv_logistics).performClick();
        waitFor("the parcels of a split order", () -> activity.getTopFragment() instanceof OrderSplitFm);
        // Each back press is followed by a settle, so the tab's list is laid out again before the
        // next row is looked up.
        activity.onBackPressed();
        settle(300);
        row(all, 3).findViewById(R.id.tv_logistics).performClick();
        waitFor("the single parcel", () -> activity.getTopFragment() instanceof OrderLogisticsFm);
        activity.onBackPressed();
        settle(300);
        row(all, 1).findViewById(R.id.tv_pay).performClick();
        waitFor("the pay page", () -> activity.getTopFragment() instanceof OrderPayFm);
        activity.onBackPressed();
        settle(300);
        row(all, 2).performClick();
        waitFor("the detail", () -> activity.getTopFragment() instanceof OrderDetailFm);
        activity.onBackPressed();
        settle(300);
        row(all, 5).findViewById(R.id.tv_comment).performClick();
        waitFor("the review centre", () -> activity.getTopFragment() instanceof CommentFm);
    }

    /** Opens the order's detail from the 全部 tab; it shows the tracking text once loaded. */
    private View detail(int orderId, String tracking) {
        row(tab(activity, 0), orderId).performClick();
        // With no tracking text, the wait is for the order number built from the id: order 3 gives
        // SO202612160003. This works only for single-digit ids.
        waitFor("the detail", () -> activity.getTopFragment() instanceof OrderDetailFm
                && (tracking == null ? findText(top(activity), "SO20261216000" + orderId) : findText(top(activity), tracking)) != null);
        return top(activity);
    }

    @Test
    public void detailActionsAndCopyOrderNumber() {
        activity = openFromMe(1, R.id.tv_order_all, OrderFm.class);
        View page = detail(3, "快件已到达上海徐汇营业点");
        // goods bought without points show no points
        assertNull(findText(page, "0"));
        // Tapping copy puts the order number on the clipboard, where the next lines read it back.
        findText(page, "复制").performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SO202612160003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        findText(page, "查看物流").performClick();
        waitFor("the tracking", () -> activity.getTopFragment() instanceof OrderLogisticsFm);
        activity.onBackPressed();
        settle(300);
        findText(page, "确认收货").performClick();
        // After receipt is confirmed the detail reloads, and its 确认收货 button disappears.
        waitFor("receipt confirmed, the detail reloaded", () -> order(3).get("status").getAsInt() == 4 && findText(page, "确认收货") == null);

        activity.onBackPressed();
        settle(300);
        View unpaid = detail(1, null);
        // an unpaid order has no pay time to show
        assertNull(findText(unpaid, DateUtil.format(0L, "yyyy-MM-dd HH:mm:ss")));
        findText(unpaid, "取消订单").performClick();
        waitFor("the order cancelled", () -> order(1).get("status").getAsInt() == 6);
        // The detail's cancel goes through without the reason dialog, and the record holds the
        // text "cancel_reason".
        assertEquals("cancel_reason", order(1).get("cancel_reason").getAsString());

        activity.onBackPressed();
        settle(300);
        findText(detail(6, "已签收"), "删除订单").performClick();
        // Deleting from the detail closes it and returns to the order list.
        waitFor("the order deleted, the detail closed", () -> order(6) == null && activity.getTopFragment() instanceof OrderFm);
    }

    @Test
    public void splitOrderDetailTracksItsFirstLineParcel() {
        activity = openFromMe(1, R.id.tv_order_all, OrderFm.class);
        // order 4 ships in two parcels: the detail asks for the parcel of its first line
        detail(4, "快件正在派送中");
    }

    @Test
    public void splitParcelsThenTheTimeline() {
        activity = openFromMe(1, R.id.tv_order_all, OrderFm.class);
        row(tab(activity, 0), 4).findViewById(R.id.tv_logistics).performClick();
        // The wait holds until the parcel list shows both of order 4's parcels.
        waitFor("the parcels", () -> activity.getTopFragment() instanceof OrderSplitFm
                && find(top(activity), RecyclerView.class).getAdapter().getItemCount() == 2);
        RecyclerView parcels = find(top(activity), RecyclerView.class);
        // Opens the second parcel, at position 1, whose timeline is expected to show "快件正在派送中".
        parcels.getLayoutManager().findViewByPosition(1).performClick();
        waitFor("the timeline", () -> activity.getTopFragment() instanceof OrderLogisticsFm
                && findText(top(activity), "快件正在派送中") != null);
        // The description puts the status and the carrier on lines separated by a newline.
        assertTrue(((TextView) top(activity).findViewById(R.id.tv_des)).getText().toString().startsWith("物流状态：派件\n承运来源：顺丰速运"));
    }

    @Test
    public void buyAgainOrdersTheSameGoods() {
        activity = openFromMe(1, R.id.tv_order_all, OrderFm.class);
        // The count taken beforehand is also the index of the new order in the list, which is read
        // back at that index below.
        int orders = server.list("orders").size();
        row(tab(activity, 0), 5).findViewById(R.id.tv_buy_again).performClick();
        waitFor("the confirm page", () -> activity.getTopFragment() instanceof OrderCommitFm && findText(top(activity), "提交订单") != null);
        commitOrder(top(activity));
        waitFor("the pay page", () -> activity.getTopFragment() instanceof OrderPayFm);
        assertEquals(orders + 1, server.list("orders").size());
        JsonObject again = server.list("orders").get(orders);
        // Order 5's two lines come back in order as SKUs 31 and 61, and the new order starts
        // unpaid with status 1.
        assertEquals(2, again.getAsJsonArray("order_goods").size());
        assertEquals(31, again.getAsJsonArray("order_goods").get(0).getAsJsonObject().get("sku_id").getAsInt());
        assertEquals(61, again.getAsJsonArray("order_goods").get(1).getAsJsonObject().get("sku_id").getAsInt());
        assertEquals(1, again.get("status").getAsInt());
    }
}
