/*
 * Robolectric tests walk the helper centre in MainActivity against the harness server's fixture
 * data. Most tests log in as user 2, launch, reach a screen by tapping labels, and wait with
 * waitForTop until the expected fragment is on top and settled before reading its views. The
 * statistics screens are checked twice: once for the range they open with, and again after
 * startToday sets the start of the range to today through the date picker popup. Other tests check
 * which screen the entry points open for a helper and for a non-helper, the figures and weekly top
 * list on the dashboard, store editing, and claiming a prize with an address picked from the
 * address book.
 */
package com.sellelix.controller.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.other.HelperAwardDialog;
import com.sellelix.controller.other.InputFm;
import com.sellelix.controller.user.address.AddressFm;
import com.sellelix.controller.wallet.WalletFm;
import com.sellelix.databinding.FmHelperBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

/** The helper (帮客) centre, for helper 阿杰 (user 2) and his fans 阿强, 小雨 and 小云. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp") // a screen tall enough for the statistics screens' lists below their pickers
public class HelperJobsTest extends AppHarness {
    /**
     * Assigned by the launch helpers; every lookup below reads the activity currently set here.
     */
    private MainActivity activity;

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    /**
     * The text doubles as the waitFor label, so a timeout names the missing text.
     */
    private void waitForText(String text) {
        waitFor(text, () -> findText(screen(), text) != null);
    }

    /** Taps the label, or the row holding it when the label itself takes no taps. */
    private void tapText(String text) {
        // Waits first, so the lookup below never starts from a null view.
        waitForText(text);
        View view = findText(screen(), text);
        // Climbs to the nearest ancestor with a click listener; if none has one, the loop stops at
        // the outermost View ancestor and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Works for any class, dialogs such as HelperAwardDialog included, because it only tests
     * isInstance on the top fragment.
     */
    private <F> F waitForTop(Class<F> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(activity.getTopFragment()));
        // Lets the new fragment bind its data before callers read its views.
        settle(300);
        return type.cast(activity.getTopFragment());
    }

    /** From the start, logged in as the user, through the home screen's 买卖帮客. */
    private HelperFm openDashboard(int userId) {
        // The login comes before the launch, so the activity starts already logged in.
        loginAs(userId);
        activity = laterLaunch();
        tapText("买卖帮客");
        return waitForTop(HelperFm.class);
    }

    /** From the dashboard, through the row with this label. */
    private <F> F openRow(String label, Class<F> type) {
        // Always user 2, the helper, starting again from the home screen for each row.
        openDashboard(2);
        tapText(label);
        return waitForTop(type);
    }

    @Test
    public void gateOpensTheScreenEachCallerPicksForAHelper() {
        HelperFm dashboard = openDashboard(2);
        // For a helper the dashboard is opened with the banker flag set.
        assertTrue(dashboard.getArguments().getBoolean("banker"));
        tapText("推广赚钱");
        waitForTop(HelperMakeMoneyFm.class);
        activity.onBackPressed();
        waitForTop(HelperFm.class);
        // The first back leaves the earning screen, the second the dashboard, back to the main
        // screen.
        activity.onBackPressed();
        waitFor("the main screen", () -> !(activity.getTopFragment() instanceof HelperFm));
        activity.findViewById(R.id.image_strategy).performClick();
        HelperBecomeFm become = waitForTop(HelperBecomeFm.class);
        // the promo screen's share button opens the share dialog with the invite link
        become.findViewById(R.id.iv_right_layout).performClick();
        waitFor("the share dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("ShareDialog") != null);
    }

    @Test
    public void gateTellsANonHelperApartFromTheMeTabAndTheWallet() {
        // For user 1, who is not a helper, the same dashboard opens through the Me tab with the
        // banker flag cleared.
        activity = openFromMe(1, R.id.tv_helper, HelperFm.class);
        assertFalse(waitForTop(HelperFm.class).getArguments().getBoolean("banker"));
        activity.onBackPressed();
        waitFor("the Me tab", () -> !(activity.getTopFragment() instanceof HelperFm));
        activity.findViewById(R.id.tv_helper_invite).performClick();
        waitForTop(HelperMakeMoneyFm.class);
        activity.onBackPressed();
        waitFor("the Me tab", () -> !(activity.getTopFragment() instanceof HelperMakeMoneyFm));
        activity.findViewById(R.id.layout_wallet).performClick();
        waitForTop(WalletFm.class);
        // The wallet's strategy link leads to the same promo screen as the home screen's strategy
        // image.
        tapText("攻略");
        waitForTop(HelperBecomeFm.class);
    }

    @Test
    public void dashboardShowsFiguresTopListAndPrize() {
        // 小云 ordered yesterday too and has not paid
        JsonObject unpaid = server.byId("orders", 1001, null).deepCopy();
        // A copy of order 1001 assigned to user 7 with status 1, which the comments below treat as
        // unpaid.
        unpaid.addProperty("user_id", 7);
        unpaid.addProperty("status", 1);
        server.add("orders", unpaid);
        openDashboard(2);
        // fans 阿强, 小雨, 小云; orders 1001, 1002, 1003, 1005 and 小云's unpaid one, three of them yesterday;
        // commission 15.80+19.35+7.90+7.90
        for (String figure : new String[]{"50.95", "30.95", "5", "3", "6"}) {
            waitForText(figure);
        }
        // this week 阿杰 (15.80 + 19.35 + 7.90) leads 小美 (38.70); his own row comes last and shows only his name and sum
        waitForText("小美");
        ListView top = find(screen(), ListView.class);
        // Two ranked rows plus the user's own row at the end make three children.
        assertEquals(3, top.getChildCount());
        assertNotNull(findText(top.getChildAt(0), "阿杰"));
        assertEquals(List.of("阿杰", "43.05"), shownViews(top.getChildAt(2)).stream().filter(v -> v instanceof TextView)
                .map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList()));
        // the 昨日买家 figure, the seventh view of the screen's scrolling content
        View page = ((FmHelperBinding) topBinding(activity)).getRoot();
        // Index 6 is the seventh child of the scroll content; reordering that layout would make
        // this read a different figure.
        String buyers = ((TextView) ((ViewGroup) find(page, NestedScrollView.class).getChildAt(0)).getChildAt(6)).getText().toString();
        // The first clickable shown view in the leader's row opens the prize dialog.
        shownViews(top.getChildAt(0)).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
        waitForTop(HelperAwardDialog.class);
        // it counts the buyers its list shows: those of paid orders
        activity.onBackPressed();
        tapText("昨日买家");
        waitForTop(HelperYesterdayBuyerFm.class);
        waitForText("阿强");
        // Each buyer row shows one spending line, so counting texts with that prefix counts the
        // rows, compared as a string with the dashboard figure.
        assertEquals(buyers, String.valueOf(shownViews(topView(activity)).stream()
                .filter(v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("消费金额：")).count()));
    }

    @Test
    public void ordersYesterdayAndAll() {
        openRow("昨日订单", HelperOrderFm.class);
        // The title carries the count: two orders yesterday, four in total.
        waitForText("昨日订单(2)");
        activity.onBackPressed();
        tapText("累计订单");
        waitForText("累计订单(4)");
    }

    @Test
    public void yesterdaysBuyers() {
        openRow("昨日买家", HelperYesterdayBuyerFm.class);
        waitForText("阿强");
        waitForText("佣金：15.80");
        waitForText("消费金额：129.00");
    }

    @Test
    public void hotGoodsRankingRowsOpenGoods() {
        openRow("热门商品排行", HelperGoodsRankingFm.class);
        waitForText("纯棉短袖T恤");
        tapText("纯棉短袖T恤");
        // Each ranking row opens the goods page for its goods id, 3 for this row.
        assertEquals(3, waitForTop(GoodsFm.class).getArguments().getInt("goodsId"));
    }

    @Test
    public void hotCategoryRanking() {
        openRow("分类排行", HelperCatalogRankFm.class);
        waitForText("服饰");
        waitForText("家居");
    }

    /** Picks today as the start of the range (the picker opens on today) and queries again. */
    private void startToday() {
        // The start picker opens on today, so confirming it at once picks today, and the query
        // then reloads with the new range.
        top(R.id.time_start).performClick();
        settle(100);
        // The picker is a PopupWindow, reached through Robolectric's record of the latest popup.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm).performClick();
        top(R.id.tv_query).performClick();
    }

    /** The view of the screen on top. */
    private <V extends View> V top(int id) {
        // Searches only the top fragment's view, so ids repeated on screens further down the back
        // stack are not found.
        return ((Fragment) activity.getTopFragment()).getView().findViewById(id);
    }

    private String text(int id) {
        return this.<TextView>top(id).getText().toString();
    }

    @Test
    public void trafficSourcesForTheRangePicked() {
        openRow("来源统计", HelperSourceFm.class);
        // 阿强 and 小云 came through WeChat, 小雨 (joined today) otherwise
        waitFor("the counts", () -> text(R.id.tv_count_wechat).equals("2") && text(R.id.tv_count_other).equals("1"));
        startToday();
        waitFor("today's counts", () -> text(R.id.tv_count_wechat).equals("0") && text(R.id.tv_count_other).equals("1"));
    }

    @Test
    public void profitSummedOnTheDeviceForTheRangePicked() {
        openRow("盈利统计", HelperProfitFm.class);
        // 7.90 (12 days ago) + 15.80 + 19.35 (yesterday) + 7.90 (today); unpaid orders earn nothing
        waitFor("the total", () -> text(R.id.tv_total).equals("¥ 50.95"));
        startToday();
        waitFor("today's total", () -> text(R.id.tv_total).equals("¥ 7.90"));
        // a range with no paid order has no rows and no total
        server.list("orders").forEach(order -> order.addProperty("status", 1));
        // Querying the same range again after all orders are set to status 1 must bring the total
        // down to zero.
        top(R.id.tv_query).performClick();
        waitFor("no total", () -> text(R.id.tv_total).equals("¥ 0.00"));
    }

    @Test
    public void crowdBucketedByAgeAndSexOnTheDevice() {
        openRow("人群分析", HelperAnalysisFm.class);
        // 小雨 23 and 小云 24.5, women, in 18-24; 阿强 28, a man, in 25-34; bars against the largest count, 2
        waitForText("25-34岁");
        RecyclerView rows = top(R.id.recycler_view);
        assertEquals("18-24岁", ((TextView) rows.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // The bars are scaled against the largest count, 2: two women in 18-24 give 2/2 = 100 and
        // no men give 0; one man in 25-34 gives 1/2 = 50.
        assertEquals(100, ((SeekBar) rows.getChildAt(0).findViewById(R.id.seek_bar_female)).getProgress());
        assertEquals(0, ((SeekBar) rows.getChildAt(0).findViewById(R.id.seek_bar_male)).getProgress());
        assertEquals(50, ((SeekBar) rows.getChildAt(1).findViewById(R.id.seek_bar_male)).getProgress());
        startToday();
        // From today one row is left, and the 25-34 group is gone from it.
        waitFor("today's crowd", () -> rows.getChildCount() == 1 && findText(screen(), "25-34岁") == null);
    }

    @Test
    public void smallStoreCommissionGoodsWithSortTabs() {
        openRow("我的小店", HelperStoreFm.class);
        waitForText("不粘煎锅");
        assertTrue(before("纯棉短袖T恤", "不粘煎锅"));
        // The first price tap sorts high to low and the second low to high, each reversing the
        // order of the two goods.
        tapText("价格");
        waitFor("price high to low", () -> findText(screen(), "纯棉短袖T恤") != null && before("不粘煎锅", "纯棉短袖T恤"));
        tapText("价格");
        waitFor("price low to high", () -> findText(screen(), "不粘煎锅") != null && before("纯棉短袖T恤", "不粘煎锅"));
        tapText("不粘煎锅");
        assertEquals(4, waitForTop(GoodsFm.class).getArguments().getInt("goodsId"));
    }

    private boolean before(String first, String second) {
        // Positions follow shownViews order, so a view that is not shown gives -1 and makes the
        // check fail.
        List<View> shown = shownViews(screen());
        int a = shown.indexOf(findText(screen(), first)), b = shown.indexOf(findText(screen(), second));
        // Both labels must be shown, with the first strictly earlier.
        return a >= 0 && b > a;
    }

    @Test
    public void storeDecorationEditedSavedAndShownAgain() {
        openRow("小店装修", HelperInfoFm.class);
        waitForText("阿杰的好物铺");
        tapText("小店名称");
        waitForTop(InputFm.class);
        // An empty name is refused with a toast and the input screen stays.
        this.<EditText>top(R.id.edit_text).setText("");
        tapText("保存");
        waitForToast("请输入");
        this.<EditText>top(R.id.edit_text).setText("杰哥优选");
        tapText("保存");
        waitForTop(HelperInfoFm.class);
        tapText("小店广告语");
        waitForTop(InputFm.class);
        this.<EditText>top(R.id.edit_text).setText("好物不贵");
        tapText("保存");
        // Waits on the server record, since the slogan is saved asynchronously after the input
        // screen closes.
        waitFor("the save", () -> "好物不贵".equals(server.data.getAsJsonArray("bangke_stores").get(0).getAsJsonObject().get("slogan").getAsString()));
        // The name saved earlier must persist alongside the new slogan.
        assertEquals("杰哥优选", server.data.getAsJsonArray("bangke_stores").get(0).getAsJsonObject().get("title").getAsString());
        waitForTop(HelperInfoFm.class);
        // Leaving and reopening shows that the values are reloaded, not just kept in the old view.
        activity.onBackPressed();
        tapText("小店装修");
        waitForTop(HelperInfoFm.class);
        waitForText("杰哥优选");
        waitForText("好物不贵");
    }

    @Test
    public void myFans() {
        openRow("我的粉丝", HelperFansFm.class);
        for (String fan : new String[]{"阿强", "小雨", "小云"}) {
            waitForText(fan);
        }
        // Users who are not fans of user 2 must not be listed.
        assertNull(findText(screen(), "大卫"));
    }

    @Test
    public void claimingAPrizeSendsTheAddressPickedInTheAddressBook() {
        activity = openFromMe(2, R.id.layout_award, HelperAwardMeFm.class);
        waitForText("2026.11.30-2026.12.06");
        // Each week's row has its own claim button; row finds the row holding the week's label.
        row(screen(), "2026.11.30-2026.12.06").findViewById(R.id.tv_get).performClick();
        waitForTop(AddressFm.class);
        // Picking an address returns to the prize list; the claim stores is_get 1 and the picked
        // address's id, 2.
        tapText("深南大道100号");
        waitForToast("领取成功，奖品将寄往所选地址");
        assertTrue(activity.getTopFragment() instanceof HelperAwardMeFm);
        JsonObject prize = server.owned("prizes", "users_id", 2).get(0);
        assertEquals(1, prize.get("is_get").getAsInt());
        assertEquals(2, prize.get("address_id").getAsInt());
    }
}
