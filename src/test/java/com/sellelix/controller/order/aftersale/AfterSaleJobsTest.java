/*
 * These Robolectric tests cover after-sales as user 1. They apply for a return and refund with
 * photos from an order detail, withdraw an application from its detail, and open the negotiation
 * history and the service line. Each test moves through the screens by tapping text and views and
 * waits for the expected top fragment, toast or dialog. It then checks the refund, image and order
 * records on the server. The dialog helper waits until the tagged fragment exists and also has a
 * view, and only then returns that view.
 */
package com.sellelix.controller.order.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.order.OrderDetailFm;
import com.sellelix.controller.order.OrderFm;
import com.sellelix.controller.order.OrderSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Apply for an after-sale with photos, the list, detail and cancel, the negotiation history. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobsTest extends OrderSteps {
    /**
     * Set by openFromMe in each test before the dialog helper or top reads it.
     */
    private MainActivity activity;

    private View dialog(String tag) {
        // A dialog fragment can be found by its tag before its view is created, so both conditions
        // are awaited; otherwise getView could return null.
        waitFor("the dialog " + tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    @Test
    public void returnAndRefundWithPhotosUploadedToOss() throws Exception {
        activity = openFromMe(1, R.id.tv_order_all, OrderFm.class);
        row(tab(activity, 0), 3).performClick();
        waitFor("the detail", () -> activity.getTopFragment() instanceof OrderDetailFm && findText(top(activity), "申请退款") != null);
        findText(top(activity), "申请退款").performClick();
        waitFor("the service types", () -> activity.getTopFragment() instanceof AfterSaleSelectTypeFm);
        top(activity).findViewById(R.id.layout_refund_sales).performClick();
        waitFor("the apply page", () -> activity.getTopFragment() instanceof AfterSaleApplyFm);
        View page = top(activity);

        // The commit is refused at each step in turn: first for the missing reason, then for the
        // missing goods state.
        page.findViewById(R.id.tv_commit).performClick();
        waitForToast("请选择售后原因");
        page.findViewById(R.id.layout_reason).performClick();
        View reasons = dialog("OrderReasonDialog");
        waitFor("the reasons", () -> findText(reasons, "商品质量问题") != null);
        tapRow(findText(reasons, "商品质量问题"));
        reasons.findViewById(R.id.tv_commit).performClick();
        page.findViewById(R.id.tv_commit).performClick();
        waitForToast("请选择货物状态");
        ((View) findText(page, "货物状态").getParent()).performClick();
        View state = dialog("dialog_after_logistics");
        state.findViewById(R.id.layout_1).performClick();
        state.findViewById(R.id.tv_close).performClick();
        find(page, EditText.class).setText("锅底有划痕");

        page.findViewById(R.id.image).performClick();
        // Two photos are picked, 40 and 64 wide; below, their widths must add up to 104, and each
        // must be 30 high.
        pickPhotos(40, 64);
        page.findViewById(R.id.tv_commit).performClick();
        waitForToast("申请已提交，等待卖家处理");
        waitFor("the page closed", () -> activity.getTopFragment() instanceof OrderDetailFm);

        JsonObject refund = record("refunds", 2);
        assertEquals(301, refund.get("order_goods_id").getAsInt());
        assertEquals(2, refund.get("refund_type").getAsInt());
        // goods_type is stored as the string "1", not a number, so it is read with getAsString.
        assertEquals("1", refund.get("goods_type").getAsString());
        assertEquals("商品质量问题", refund.get("reason").getAsString());
        assertEquals("锅底有划痕", refund.get("explain").getAsString());
        // the photos went through OSS: token, signed PUT, callback, and their ids came back to the app
        String[] ids = refund.get("image_id").getAsString().split(",");
        assertEquals(2, ids.length);
        int widths = 0;
        for (String id : ids) {
            JsonObject image = record("images", Integer.parseInt(id));
            assertEquals(30, image.get("height").getAsInt());
            assertEquals("image/png", image.get("mime_type").getAsString());
            widths += image.get("width").getAsInt();
        }
        assertEquals(104, widths);
        // The order's first line now carries refund_status 1, the after-sale in progress.
        assertEquals(1, record("orders", 3).getAsJsonArray("order_goods").get(0).getAsJsonObject().get("refund_status").getAsInt());
    }

    @Test
    public void listDetailAndCancel() {
        // the seller refused the application: it can still be withdrawn, as while it waits
        record("refunds", 1).addProperty("refund_status", -2);
        // The after-sale list opens from the Me tab's tv_refund entry.
        activity = openFromMe(1, R.id.tv_refund, AfterSaleFm.class);
        waitFor("the after-sale row", () -> findText(top(activity), "查看详情") != null);
        findText(top(activity), "查看详情").performClick();
        waitFor("the detail", () -> activity.getTopFragment() instanceof AfterSaleDetailFm
                && findText(top(activity), "撤销申请") != null);
        findText(top(activity), "撤销申请").performClick();
        View confirm = dialog("refundCancel");
        // The confirm dialog asks whether to withdraw the application.
        assertEquals("确认撤销申请？", ((TextView) confirm.findViewById(R.id.tv_des)).getText().toString());
        // closed meanwhile: the server refuses, the page says so and stays
        record("refunds", 1).addProperty("refund_status", -1);
        confirm.findViewById(R.id.tv_commit).performClick();
        waitForToast("售后已关闭");
        assertTrue(activity.getTopFragment() instanceof AfterSaleDetailFm);
        // refund_status is set back to -2, so the second withdrawal succeeds.
        record("refunds", 1).addProperty("refund_status", -2);
        findText(top(activity), "撤销申请").performClick();
        dialog("refundCancel").findViewById(R.id.tv_commit).performClick();
        waitForToast("售后已取消");
        waitFor("back on the list", () -> activity.getTopFragment() instanceof AfterSaleFm);
        // A withdrawal leaves refund_status at -1, the same closed state the server refused
        // earlier.
        assertEquals(-1, record("refunds", 1).get("refund_status").getAsInt());
        // a closed application offers neither cancel nor change
        waitFor("the list again", () -> findText(top(activity), "查看详情") != null);
        findText(top(activity), "查看详情").performClick();
        waitFor("the closed detail", () -> activity.getTopFragment() instanceof AfterSaleDetailFm
                && findText(top(activity), "申请已关闭 主动撤销申请，退款关闭") != null);
        // Both buttons must be missing from the closed detail.
        assertNull(findText(top(activity), "撤销申请"));
        assertNull(findText(top(activity), "修改申请"));
    }

    @Test
    public void negotiationHistoryAndTheServiceLine() {
        activity = openFromMe(1, R.id.tv_refund, AfterSaleFm.class);
        waitFor("the after-sale row", () -> findText(top(activity), "查看详情") != null);
        findText(top(activity), "查看详情").performClick();
        waitFor("the detail", () -> activity.getTopFragment() instanceof AfterSaleDetailFm);
        top(activity).findViewById(R.id.tv_discuss).performClick();
        // The log holds two entries, and the newest, "请寄回商品", is at position 0.
        waitFor("the history, newest first", () -> activity.getTopFragment() instanceof AfterSaleDiscussLogFm
                && find(top(activity), RecyclerView.class).getLayoutManager().getChildCount() == 2);
        RecyclerView log = find(top(activity), RecyclerView.class);
        assertEquals("请寄回商品", ((TextView) log.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_content)).getText().toString());
        top(activity).findViewById(R.id.tv_service).performClick();
        // The service line starts a dial intent, read back through Robolectric's shadow of the
        // application.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());
    }
}
