/*
 * These Robolectric tests drive an order from a goods detail or the cart, through the confirm
 * page, to the pay page or the success page. Each test logs in as user 1, taps views found by text
 * or id, and waits for the top fragment, a toast or a dialog. It then reads the orders, coupons,
 * groups and stock that the server's lists hold. Each test sets the activity field before the
 * private helpers use it. lastOrder expects that a committed order is added at the end of the
 * "orders" list.
 */
package com.sellelix.controller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.commerce.wxapi.WXPayEntryActivity;
import com.sellelix.controller.goods.GoodsDetailFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;
import com.sellelix.controller.main.MainShopCarFm;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.databinding.FmGoodsDetailBinding;
import com.sellelix.databinding.FmMainBinding;
import com.sellelix.databinding.FmMainShopCarBinding;
import com.sellelix.databinding.FmOrderSuccessBinding;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Confirm and submit an order by each case, pay it, the success page. */
@RunWith(RobolectricTestRunner.class)
public class OrderCommitJobsTest extends AppHarness {
    /**
     * Set by each test, directly or through toConfirm, before screen, tapText or lastOrder read
     * it; those helpers do not check for null.
     */
    private MainActivity activity;

    /**
     * Returns the view of whichever fragment is on top at the moment of the call, so it must be
     * called again after each navigation rather than kept.
     */
    private View screen() {
        return topView(activity);
    }

    /**
     * Searches the whole decor view, so text inside dialogs and sheets laid over the fragment is
     * found as well.
     */
    private void tapText(String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Takes the last element of the server's orders list, so it throws when the list is empty and
     * names the newest order only if new orders are appended.
     */
    private JsonObject lastOrder() {
        List<JsonObject> orders = server.list("orders");
        return orders.get(orders.size() - 1);
    }

    /** Logged in as user 1: the goods' sheet, the SKU chosen when given, the buy button, then the confirm page. */
    private void toConfirm(int goodsId, int fromType, String sku, int buyButton) {
        loginAs(1);
        activity = openDetail(goodsId, fromType);
        if (sku != null) {
            pickSku(activity.getWindow().getDecorView(), sku);
        }
        FmGoodsDetailBinding sheet = topBinding(activity);
        // a group buys one piece
        assertEquals(buyButton == 1 ? 1 : sheet.getVm().maxBuy, sheet.getVm().maxBuy);
        (buyButton == 0 ? findText(screen(), "立即下单") : sheet.tvToGroup).performClick();
        waitFor("the confirm page", () -> activity.getTopFragment() instanceof OrderCommitFm);
        // Waiting for the fragment is not enough for the page's data, so the test settles a
        // further 500 before callers tap on it.
        settle(500);
    }

    @Test
    public void buyNowThenAlipayLeavesTheOrderUnpaid() {
        loginAs(1);
        activity = openDetail(1, 0);
        // Ordering before any SKU is chosen must be refused with the toast, and no confirm page
        // opens.
        tapText("立即下单");
        waitForToast("请先选择规格");
        tapText("1000g");
        tapText("立即下单");
        waitFor("the confirm page", () -> activity.getTopFragment() instanceof OrderCommitFm);
        commitOrder(activity.getWindow().getDecorView());
        waitFor("the pay page", () -> activity.getTopFragment() instanceof OrderPayFm);
        // This is the object held in the server's list, so later reads of status and pay_type see
        // whatever the server writes into it.
        JsonObject order = lastOrder();
        assertEquals(79.0, order.get("true_money").getAsDouble(), 0.001);
        assertEquals(1, order.get("status").getAsInt());
        // Read straight after the commit, before any payment, so the stock of the second SKU has
        // already been taken when the order is made.
        assertEquals(39, server.byId("goods", 1, "").getAsJsonArray("sku").get(1).getAsJsonObject().get("stock").getAsInt());
        tapText("立即支付");
        // Paying with no method chosen only shows the toast.
        waitForToast("请选择支付方式");
        activity.findViewById(R.id.ali_pay_layout).performClick();
        tapText("立即支付");
        // The Alipay attempt fails, yet pay_type is recorded as 1 while status stays 1, unpaid.
        waitForToast("支付失败");
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(1, order.get("pay_type").getAsInt());
        // WeChat Pay: the SDK finds no WeChat app on this host
        activity.findViewById(R.id.wechat_pay_layout).performClick();
        tapText("立即支付");
        waitForToast("未安装微信");
        assertEquals(1, order.get("status").getAsInt());
        // A refused WeChat attempt leaves the pay page on top, so the user can try again.
        assertTrue(activity.getTopFragment() instanceof OrderPayFm);
    }

    @Test
    public void couponClaimedOnTheConfirmPageComesOffTheOrder() {
        // Goods 1 with its 750g SKU, bought through the 立即下单 button.
        toConfirm(1, 0, "750g", 0);
        screen().findViewById(R.id.layout_coupon).performClick();
        waitFor("the coupon dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("CouponSelectDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CouponSelectDialog");
        // The dialog itself claims the coupon, which the next lines confirm from the newest
        // user_coupons record with coupon_id 1.
        waitFor("the claimed coupon", () -> dialog.getView() != null && findText(dialog.getView(), "10.0") != null);
        JsonObject held = server.list("user_coupons").get(server.list("user_coupons").size() - 1);
        assertEquals(1, held.get("coupon_id").getAsInt());
        dialog.getView().findViewById(R.id.tv_commit).performClick();
        // Committing with no coupon ticked is refused with the toast.
        waitForToast("请选择优惠券");
        row(dialog.getView(), "10.0").performClick();
        dialog.getView().findViewById(R.id.tv_commit).performClick();
        // The 10.0 coupon comes off the total: 49 to pay plus the 10 coupon_amount recorded at
        // commit gives 59 before the coupon.
        waitFor("the total less the coupon", () -> findText(activity.getWindow().getDecorView(), "¥ 49.00") != null);
        commitOrder(activity.getWindow().getDecorView());
        waitFor("the pay page", () -> activity.getTopFragment() instanceof OrderPayFm);
        assertEquals(49.0, lastOrder().get("true_money").getAsDouble(), 0.001);
        assertEquals(10.0, lastOrder().get("coupon_amount").getAsDouble(), 0.001);
        // held is the server's own record, so is_use turning 1 shows that the commit spent the
        // claimed coupon.
        assertEquals(1, held.get("is_use").getAsInt());
    }

    @Test
    public void zeroBuyGoesStraightToSuccessWithRecommendations() {
        loginAs(1);
        // fromType 3 opens the goods as zero-buy, and the committed line's "from" is checked to be
        // 3.
        activity = openDetail(7, 3);
        pickSku(screen(), "灰色");
        // zero-buy keeps only the zero-buy SKU
        assertNull(findText(screen(), "粉色"));
        tapText("立即下单");
        waitFor("the confirm page", () -> activity.getTopFragment() instanceof OrderCommitFm && screen().findViewById(R.id.tv_coupon) != null);
        // zero-buy takes no coupon
        assertFalse(screen().findViewById(R.id.tv_coupon).isShown());
        commitOrder(activity.getWindow().getDecorView());
        waitFor("the success page", () -> activity.getTopFragment() instanceof OrderSuccessFm);
        JsonObject order = lastOrder();
        assertEquals(3, order.getAsJsonArray("order_goods").get(0).getAsJsonObject().get("from").getAsInt());
        // The commit goes straight to the success page with is_pay 0 and a shown price of "¥ 0.0",
        // skipping the pay page.
        assertEquals(0, order.get("is_pay").getAsInt());
        FmOrderSuccessBinding success = topBinding(activity);
        assertEquals("¥ 0.0", success.tvPrice.getText().toString());
        assertEquals(View.VISIBLE, success.tvLuck.getVisibility());
        // The success page loads recommendations, and tapping one opens GoodsFm.
        waitFor("the recommendations", () -> row(screen(), "限时秒杀腰果") != null);
        row(screen(), "限时秒杀腰果").performClick();
        waitFor("the recommended goods", () -> activity.getTopFragment() instanceof GoodsFm);
    }

    @Test
    public void noAddressThenFlashSaleAndGroupOrdersTakeTheirEndpoints() {
        // The addresses are deep-copied before the empty array replaces them, so that the same
        // data can be put back afterwards.
        JsonArray addresses = server.data.getAsJsonArray("addresses").deepCopy();
        server.data.add("addresses", new JsonArray());
        toConfirm(5, 5, null, 0);
        // With no address on the server, the submit is refused with the toast.
        tapText("提交订单");
        waitForToast("请选择收货地址");
        server.data.add("addresses", addresses);
        // The screens are closed and reopened so the confirm page loads the restored addresses
        // again.
        closeAll();
        // Counting beforehand lets the +1 check prove that exactly one order was made.
        int orders = server.list("orders").size();
        toConfirm(5, 5, null, 0);
        commitOrder(activity.getWindow().getDecorView());
        // A flash-sale order, fromType 5, is confirmed by this toast instead of the pay page.
        waitForToast("抢购成功，请尽快支付");
        assertEquals(orders + 1, server.list("orders").size());
        assertEquals(5, lastOrder().getAsJsonArray("order_goods").get(0).getAsJsonObject().get("from").getAsInt());

        closeAll();
        // Goods 6 as a group buy, fromType 2, entered through the group button (buyButton 1).
        toConfirm(6, 2, null, 1);
        commitOrder(activity.getWindow().getDecorView());
        waitFor("the pay page", () -> activity.getTopFragment() instanceof OrderPayFm);
        // The first group record must be owned by user 1, and its first member must carry the id
        // of the order just made.
        JsonObject group = server.list("groups").get(0);
        assertEquals(1, group.get("users_id").getAsInt());
        assertEquals(lastOrder().get("id"), group.getAsJsonArray("member").get(0).getAsJsonObject().get("order_id"));
        // the group price, not the market price of buying alone
        assertEquals(39.0, lastOrder().get("true_money").getAsDouble(), 0.001);
        assertEquals(1, lastOrder().get("is_group_purchasing").getAsInt());
    }
    @Test
    public void vipPriceLessTheVipAllowanceAndTheOverseasRealNameCheck() {
        // The VIP flags and the overseas flag are set before login, so the app reads them when it
        // loads the user and the goods.
        server.user(1).addProperty("is_gold_vip", 1);
        server.user(1).addProperty("vip_coupon_surplus", 50);
        server.byId("goods", 3, "").addProperty("is_overseas", 1);
        loginAs(1);
        activity = openDetail(3, 4);
        pickSku(screen(), "黑色", "M");
        tapText("立即下单");
        waitFor("the confirm page", () -> activity.getTopFragment() instanceof OrderCommitFm);
        // gold price 76.5, of which the allowance of 50 is taken
        waitFor("the member discount", () -> findText(screen(), "¥ 26.50") != null);
        int orders = server.list("orders").size();
        commitOrder(activity.getWindow().getDecorView());
        // For overseas goods the commit opens the real-name dialog tagged "bindBankCard" instead
        // of placing the order.
        waitFor("the real-name dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("bindBankCard") != null);
        // The unchanged count shows that the real-name check stops the commit before any order
        // exists.
        assertEquals(orders, server.list("orders").size());
    }

    @Test
    public void vipCartOrderKeepsTheMemberDiscountAfterACouponIsChosen() {
        server.user(1).addProperty("is_gold_vip", 1);
        server.user(1).addProperty("vip_coupon_surplus", 50);
        // Each triple is goods id, SKU id and "from"; both lines go into user 1's cart with one
        // piece each.
        for (int[] l : new int[][]{{3, 33, 4}, {1, 11, 0}}) {
            JsonObject line = new JsonObject();
            line.addProperty("user_id", 1);
            line.addProperty("goods_id", l[0]);
            line.addProperty("sku_id", l[1]);
            line.addProperty("num", 1);
            line.addProperty("from", l[2]);
            server.add("carts", line);
        }
        loginAs(1);
        activity = laterLaunch();
        ((FmMainBinding) topBinding(activity)).layoutCar.performClick();
        MainShopCarFm fm = ((MainFm) activity.getTopFragment()).findChildFragment(MainShopCarFm.class);
        FmMainShopCarBinding cart = DataBindingUtil.getBinding(fm.getView());
        // Two cart lines fill at least four adapter items, so the wait is for four rather than
        // two.
        waitFor("the cart", () -> cart.recyclerView.getAdapter().getItemCount() >= 4);
        // The box is held pressed around the click, as a finger would hold it, for handlers that
        // react only to a pressed box.
        cart.cbCheckAll.setPressed(true);
        cart.cbCheckAll.performClick();
        cart.cbCheckAll.setPressed(false);
        cart.tvCommit.performClick();
        waitFor("the confirm page", () -> activity.getTopFragment() instanceof OrderCommitFm);
        // gold price 76.5 and the nuts at 59, of which the allowance of 50 is taken
        waitFor("the member discount", () -> findText(screen(), "¥ 85.50") != null);
        // the rows are bound again once the coupon check answers
        waitFor("the coupon hint", () -> findText(screen(), "有可用优惠券") != null);
        ((View) findText(screen(), "有可用优惠券").getParent()).performClick();
        waitFor("the coupon dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("CouponSelectDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CouponSelectDialog");
        waitFor("the claimed coupon", () -> dialog.getView() != null && findText(dialog.getView(), "10.0") != null);
        row(dialog.getView(), "10.0").performClick();
        // Choosing the 10.0 coupon must take the total from 85.50 to 75.50 while the 50 allowance
        // stays off.
        dialog.getView().findViewById(R.id.tv_commit).performClick();
        // both the coupon and the member discount come off
        waitFor("the total less the coupon", () -> findText(screen(), "¥ 75.50") != null);
    }

    @Test
    public void wechatPayAnsweredThenTheSuccessPage() {
        // Goods 4 has no SKU to choose, so the buy button is tapped directly.
        toConfirm(4, 0, null, 0);
        commitOrder(activity.getWindow().getDecorView());
        waitFor("the pay page", () -> activity.getTopFragment() instanceof OrderPayFm);
        JsonObject order = lastOrder();
        activity.findViewById(R.id.wechat_pay_layout).performClick();
        tapText("立即支付");
        waitForToast("未安装微信");
        // pay_type is recorded as 2 for WeChat even though the SDK refused to start.
        assertEquals(2, order.get("pay_type").getAsInt());
        // WeChat's answer, and the payment made, reported by the test alone
        order.addProperty("status", 2);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // errCode 0 is the WeChat SDK's success code; the response is handed to WXPayEntryActivity
        // as if WeChat had returned it.
        wechatAnswers(paid, WXPayEntryActivity.class);
        waitForToast("支付成功");
        waitFor("the success page", () -> activity.getTopFragment() instanceof OrderSuccessFm);
        FmOrderSuccessBinding success = topBinding(activity);
        assertEquals("微信支付", success.tvPayType.getText().toString());
        // The success page names the pay method and shows the order's total of "¥ 129.0".
        assertEquals("¥ 129.0", success.tvPrice.getText().toString());
    }
}
