/*
 * Covers the wallet reached from the Me tab through the harness's server. It checks balance and
 * commission, the records list and its tab filter, and withdrawals by both methods under the rule
 * that the minimum does not apply to the first one. It also covers real-name certification with
 * binding and unbinding a bank card. The private openFromMe overload stores the opened activity
 * and settles, and screen(), tap() and waitForText() act on whatever fragment is on top. user()
 * reads user 1 from the server, so balance checks assert the stored account, not the label.
 */
package com.sellelix.controller.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.ExtendTabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;
import com.sellelix.controller.main.UserBindBankCardFm;
import com.sellelix.controller.user.UserSettingFm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wallet and records, withdraw, real-name and bank card. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends AppHarness {
    private MainActivity activity;

    /** Logged in as user 1, on the Me tab, then taps the row. */
    private void openFromMe(int row, Class<?> screen) {
        activity = openFromMe(1, row, screen);
        // Gives the opened screen 300 ms before the first lookup.
        settle(300);
    }

    private View screen() {
        return topView(activity);
    }

    private void tap(int id) {
        screen().findViewById(id).performClick();
    }

    private void waitForText(String text) {
        waitFor(text, () -> findText(screen(), text) != null);
    }

    private JsonObject user() {
        return server.user(1);
    }

    @Test
    public void walletShowsBalanceCommissionAndRecords() {
        // Adds a withdrawal (type 2, amount 20.00) beside the seeded records. The second tab
        // should show it as -20.00 and hide the +12.80 commission row.
        server.data.getAsJsonArray("wallet_records").add(JsonParser.parseString(
                "{\"id\": 2, \"user_id\": 1, \"type\": 2, \"amount\": \"20.00\", \"status\": 0, \"remark\": \"提现到支付宝\", \"create_time\": \"2026-12-03 10:00:00\"}"));
        openFromMe(R.id.layout_wallet, WalletFm.class);
        // contentEquals compares the TextView's CharSequence directly and stays false until the
        // balance has loaded.
        waitFor("the balance", () -> "128.50".contentEquals(((TextView) screen().findViewById(R.id.tv_balance)).getText()));
        assertEquals("12.80", ((TextView) screen().findViewById(R.id.tv_commission)).getText().toString());

        tap(R.id.tv_click_layout);
        waitFor("the records", () -> activity.getTopFragment() instanceof WalletRecordFm);
        waitForText("+12.80");
        assertNotNull(findText(screen(), "销售佣金：每日坚果礼盒"));
        ((ExtendTabLayout) screen().findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitForText("-20.00");
        // The +12.80 row being gone shows that selecting tab 1 replaced the list rather than
        // adding to it.
        assertTrue(findText(screen(), "+12.80") == null);
    }

    @Test
    public void withdrawToAlipayFirstWithoutMinimumThenMinimumAndNoCard() {
        openFromMe(R.id.layout_wallet, WalletFm.class);
        waitFor("the wallet", () -> "128.50".contentEquals(((TextView) screen().findViewById(R.id.tv_balance)).getText()));
        tap(R.id.tv_withdraw);
        waitFor("the withdraw screen", () -> activity.getTopFragment() instanceof WalletWithdrawFm);
        // With no card bound, this toast comes as the screen opens, before any tap.
        waitForToast("银行卡未绑定");
        waitForText("最低提现金额：不限");

        // the first withdrawal may be below the minimum of 10
        ((EditText) screen().findViewById(R.id.edit_text)).setText("5");
        // This option's dialog asks for a name and an account. Submitting it empty is refused
        // first with a toast.
        tap(R.id.layout_ali);
        tap(R.id.tv_commit);
        View ali = dialogView(activity, "WithdrawAliDialog");
        ali.findViewById(R.id.tv_commit).performClick();
        waitForToast("请输入完整的信息");
        ((EditText) ali.findViewById(R.id.et_name)).setText("小林");
        ((EditText) ali.findViewById(R.id.et_account)).setText("lin@example.com");
        ali.findViewById(R.id.tv_commit).performClick();
        waitFor("the success page", () -> activity.getTopFragment() instanceof WalletWithdrawSuccessFm);
        // 128.50 - 5 = 123.5 stored; the delta absorbs floating-point rounding.
        assertEquals(123.5, user().get("account").getAsDouble(), 0.001);
        // The newest record's remark puts the typed account in parentheses.
        assertEquals("提现到支付宝(lin@example.com)", server.owned("wallet_records", "user_id", 1).get(0).get("remark").getAsString());
        tap(R.id.tv_commit);
        waitFor("home", () -> activity.getTopFragment() instanceof MainFm);

        // from the second withdrawal on the minimum holds; a bank withdrawal without a card asks to bind one
        activity.findViewById(R.id.layout_wallet).performClick();
        waitFor("the wallet", () -> activity.getTopFragment() instanceof WalletFm && "123.50".contentEquals(((TextView) screen().findViewById(R.id.tv_balance)).getText()));
        tap(R.id.tv_withdraw);
        waitFor("the withdraw screen", () -> activity.getTopFragment() instanceof WalletWithdrawFm);
        // From the second withdrawal the minimum of 10 is shown, and 5 is refused below.
        waitForText("最低提现金额：¥10");
        ((EditText) screen().findViewById(R.id.edit_text)).setText("5");
        tap(R.id.layout_bank);
        tap(R.id.tv_commit);
        waitForToast("最低提现金额 ： 10 元");
        ((EditText) screen().findViewById(R.id.edit_text)).setText("12");
        // 12 passes the minimum, but with no card the bank option opens the bind prompt instead of
        // withdrawing.
        tap(R.id.tv_commit);
        View bind = dialogView(activity, "bindBankCard");
        assertNotNull(findText(bind, "请先前往设置绑定银行卡"));
        findText(bind, "去绑定").performClick();
        waitFor("the bank card screen", () -> activity.getTopFragment() instanceof UserBindBankCardFm);
        // Still 123.5: neither refused attempt changed the stored balance.
        assertEquals(123.5, user().get("account").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawToTheBoundBankCard() {
        server.data.getAsJsonArray("withdraw_ways").add(JsonParser.parseString(
                "{\"id\": 1, \"user_id\": 1, \"type\": 1, \"bank_name\": \"工商银行(尾号5678)\", \"account\": \"6222020012345678\", \"name\": \"小林\"}"));
        openFromMe(R.id.layout_wallet, WalletFm.class);
        waitFor("the wallet", () -> "128.50".contentEquals(((TextView) screen().findViewById(R.id.tv_balance)).getText()));
        tap(R.id.tv_withdraw);
        waitFor("the withdraw screen", () -> activity.getTopFragment() instanceof WalletWithdrawFm);
        waitForText("工商银行(尾号5678)");
        EditText amount = screen().findViewById(R.id.edit_text);
        amount.setText("12");
        // the user selects the typed amount and types a new one over it
        amount.getText().replace(0, amount.length(), "8");
        assertEquals("8", amount.getText().toString());
        tap(R.id.layout_bank);
        tap(R.id.tv_commit);
        waitFor("the success page", () -> activity.getTopFragment() instanceof WalletWithdrawSuccessFm);
        // 128.50 - 8 = 120.5 stored.
        assertEquals(120.5, user().get("account").getAsDouble(), 0.001);
        assertEquals("提现到工商银行(尾号5678)", server.owned("wallet_records", "user_id", 1).get(0).get("remark").getAsString());
    }

    @Test
    public void realNameSaveThenUnbindWithTheSettingsRowFollowing() {
        openFromMe(R.id.iv_set, UserSettingFm.class);
        waitForText("未认证");
        tap(R.id.layout_auth);
        waitFor("the bank card screen", () -> activity.getTopFragment() instanceof UserBindBankCardFm);
        settle(300);
        // Shown EditTexts in layout order, used as name, card number, bank and mobile.
        EditText[] fields = shownViews(screen()).stream().filter(v -> v instanceof EditText).toArray(EditText[]::new);
        fields[0].setText("小林");
        fields[1].setText("6222020012345678");
        findText(screen(), "保存").performClick();
        // With only two of the four fields filled, save is refused.
        waitForToast("请输入完整信息");
        fields[2].setText("工商银行");
        fields[3].setText("13800138000");
        findText(screen(), "保存").performClick();
        waitFor("back to the settings", () -> activity.getTopFragment() instanceof UserSettingFm);
        waitForToast("实名认证成功");
        waitForText("已认证");
        assertEquals(1, user().get("is_certification").getAsInt());
        // The stored bank_name joins the typed bank name with the card's last four digits:
        // 6222020012345678 gives 5678.
        assertEquals("工商银行(尾号5678)", user().getAsJsonObject("bank").get("bank_name").getAsString());

        tap(R.id.layout_auth);
        waitFor("the bank card screen", () -> activity.getTopFragment() instanceof UserBindBankCardFm);
        waitForText("工商银行(尾号5678)");
        findText(screen(), "解绑").performClick();
        View confirm = dialogView(activity, "bindBankCard");
        assertNotNull(findText(confirm, "是否解除银行卡绑定"));
        findText(confirm, "解除").performClick();
        waitFor("the fields cleared", () -> findText(screen(), "工商银行(尾号5678)") == null);
        assertFalse(screen().findViewById(R.id.tv_click_layout).isShown());
        assertEquals(0, user().get("is_certification").getAsInt());
        // Unbinding clears the certification flag and removes the bank object entirely.
        assertFalse(user().has("bank"));
        activity.onBackPressed();
        waitFor("back to the settings", () -> activity.getTopFragment() instanceof UserSettingFm);
        // The settings row returns to the uncertified label after going back.
        waitForText("未认证");
    }
}
