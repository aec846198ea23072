package com.sellelix.controller.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.order.OrderCommitFm;
import com.sellelix.controller.order.OrderFm;
import com.sellelix.controller.order.OrderPayFm;
import com.sellelix.databinding.FmChildGoodsBinding;
import com.sellelix.databinding.FmGoodsDetailBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Group buying: start a group, join it from the group list and detail, the group fills, the result page. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest extends AppHarness {
    private MainActivity activity;

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    /** The group goods' page opened as the group list opens it, then its detail sheet with the groups loaded. */
    private FmGoodsDetailBinding openGroupGoods(int userId) {
        closeAll();
        loginAs(userId);
        activity = laterLaunch();
        activity.start(GoodsFm.newInstance(6, 2, 2, -1));
        waitFor("the goods", () -> findText(screen(), "拼团保温杯") != null);
        ((FmChildGoodsBinding) topBinding(activity)).viewToDetail.performClick();
        waitFor("the detail sheet", () -> activity.getTopFragment() instanceof GoodsDetailFm);
        settle(1000);
        return topBinding(activity);
    }

    private void submitOrder() {
        waitFor("the confirm page", () -> activity.getTopFragment() instanceof OrderCommitFm);
        settle(500);
        commitOrder(screen());
        waitFor("the pay page", () -> activity.getTopFragment() instanceof OrderPayFm);
    }

    @Test
    public void startAGroupThenAnotherUserJoinsAndFillsIt() {
        JsonObject other = server.user(1).deepCopy();
        other.addProperty("id", 9);
        other.addProperty("nick_name", "阿明");
        server.data.getAsJsonArray("users").add(other);
        JsonObject address = server.list("addresses").get(0).deepCopy();
        address.addProperty("user_id", 9);
        server.add("addresses", address);

        // 小林 starts a group
        openGroupGoods(1).tvToGroup.performClick();
        submitOrder();
        JsonObject group = server.list("groups").get(0);
        assertEquals(1, group.get("users_id").getAsInt());
        assertEquals(0, group.get("group_purchasing_status").getAsInt());
        // paid (reported by the test alone): in My orders 查看拼团 opens the open group
        viewGroupInMyOrders(group, 0, 1);
        waitFor("the group detail", () -> activity.getTopFragment() instanceof GroupDetailFm && findText(screen(), "小林") != null);
        // the leader's head shows the avatar, the empty slot after it the placeholder
        RecyclerView heads = topView(activity).findViewById(R.id.recycler_view);
        View leader = heads.getChildAt(0);
        assertEquals(View.VISIBLE, leader.findViewById(R.id.iv_avatar).getVisibility());
        assertEquals(View.GONE, leader.findViewById(R.id.iv_placeholder).getVisibility());
        heads.scrollToPosition(1);
        settle(100);
        View empty = heads.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, empty.findViewById(R.id.iv_placeholder).getVisibility());
        // and can't start another while it is open
        openGroupGoods(1).tvToGroup.performClick();
        waitForToast("您已参加过该商品的拼团");

        // 阿明 finds it in the group list and opens its detail
        openGroupGoods(9);
        tapText(topView(activity), "立即拼团");
        waitFor("the group detail", () -> activity.getTopFragment() instanceof GroupDetailFm);
        waitFor("the leader", () -> findText(screen(), "小林") != null);
        activity.findViewById(R.id.join_view).performClick();
        waitFor("the SKU dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("SkuDialog") != null);
        View sku = ((SkuDialog) activity.getSupportFragmentManager().findFragmentByTag("SkuDialog")).getDialog().getWindow().getDecorView();
        waitFor("the group SKUs", () -> findText(sku, "蓝色") != null);
        findText(sku, "蓝色").performClick();
        sku.findViewById(R.id.tv_commit).performClick();
        waitFor("the confirm page", () -> activity.getTopFragment() instanceof OrderCommitFm);
        activity.onBackPressed();
        waitFor("the group detail again", () -> activity.getTopFragment() instanceof GroupDetailFm);
        // the SKU is kept: the second tap opens the confirm page for this group at once
        activity.findViewById(R.id.join_view).performClick();
        submitOrder();
        assertEquals(2, group.getAsJsonArray("member").size());
        assertEquals(1, group.get("group_purchasing_status").getAsInt());

        // 阿明's order paid: in My orders 查看拼团 opens the result page of the filled group
        viewGroupInMyOrders(group, 1, 9);
        waitFor("the result page", () -> activity.getTopFragment() instanceof GroupSuccessFm);
        waitFor("the goods and the group size on it", () -> findText(screen(), "拼团保温杯") != null && findText(screen(), "2") != null);
        assertNotNull(findText(screen(), "查看订单"));
    }

    /** The group member's order marked paid (by the test alone), then 查看拼团 on its row in the user's My orders. */
    private void viewGroupInMyOrders(JsonObject group, int member, int userId) {
        server.byId("orders", group.getAsJsonArray("member").get(member).getAsJsonObject().get("order_id").getAsInt(), "").addProperty("status", 2);
        closeAll();
        activity = openFromMe(userId, R.id.tv_waitSend, OrderFm.class);
        tapText(screen(), "查看拼团");
    }
}
