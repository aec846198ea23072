/*
 * Runs the account flows end to end against the harness's server, with each test reaching
 * AccountFm through the Me tab of a freshly launched MainActivity. Each test fills fields by view
 * id, taps, and then waits on a toast, the top fragment or the server's records. openLoginGate,
 * laterLaunch or launch must set the activity field first, because type, tap and the login checks
 * all read it. Login is checked on both sides: UserCache holds the local state and the server maps
 * each token to a user. Most flows try a wrong input before the right one, to show the form
 * refuses it and stays logged out.
 */
package com.sellelix.controller.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.commerce.wxapi.WXEntryActivity;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;
import com.sellelix.controller.main.MainUserFm;
import com.sellelix.controller.user.UserSettingFm;
import com.sellelix.controller.welcome.WelcomeFm;
import com.sellelix.databinding.FmAccountBindMobileBinding;
import com.sellelix.databinding.FmAccountBinding;
import com.sellelix.databinding.FmMainBinding;
import com.sellelix.databinding.FmUserSettingBinding;
import com.sellelix.util.UserCache;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import cn.jpush.android.api.JPushInterface;
import ink.itwo.common.util.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Log in, code login, register, reset password, WeChat login and binding, log out; the login gate. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppHarness {
    /**
     * User 1's mobile on the server. logIn pairs it with the password secret1, and
     * assertLoggedInAs(1) confirms they match.
     */
    private static final String MOBILE = "13800138000";

    /**
     * Replaced by each launch. It is null until openLoginGate or launch runs, so type and tap
     * would throw before then.
     */
    private MainActivity activity;

    /** Taps the Me tab: logged out, the login gate opens AccountFm on its login form. */
    private FmAccountBinding openLoginGate() {
        activity = laterLaunch();
        FmMainBinding main = topBinding(activity);
        main.layoutUser.performClick();
        // Waiting on the top fragment, instead of asserting at once, lets the click's fragment
        // transaction run before the binding is read.
        waitFor("the login gate", () -> activity.getTopFragment() instanceof AccountFm);
        return topBinding(activity);
    }

    /**
     * Sets the text directly rather than sending keys. The id is looked up across the whole
     * activity window, and the cast fails if that view is not an EditText.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Checks both halves of a login. The token the app holds must resolve on the server to userId,
     * and the cached id must equal it. The 500 ms settle lets the work that follows the login
     * finish before the server is read.
     */
    private void assertLoggedInAs(int userId) {
        waitFor("the login", UserCache::isLogin);
        settle(500);
        assertEquals(Integer.valueOf(userId), server.tokenUser(UserCache.getToken()));
        assertEquals(userId, UserCache.getId());
    }

    /**
     * A shortcut for tests that only need to be logged in as user 1 before their own steps.
     */
    private void logIn() {
        openLoginGate();
        type(R.id.mobile_login_input, MOBILE);
        type(R.id.et_password_login, "secret1");
        tap(R.id.commit_login_text);
        assertLoggedInAs(1);
    }

    @Test
    public void passwordLoginThroughTheGate() {
        openLoginGate();
        // Ten digits, one short of MOBILE. The form rejects the number with a format toast, and
        // the next step shows a wrong password fails on the server side.
        type(R.id.mobile_login_input, "1380013800");
        type(R.id.et_password_login, "secret1");
        tap(R.id.commit_login_text);
        waitForToast("手机号格式错误");

        type(R.id.mobile_login_input, MOBILE);
        type(R.id.et_password_login, "wrong12");
        tap(R.id.commit_login_text);
        waitForToast("账号或密码错误");
        assertFalse(UserCache.isLogin());

        type(R.id.et_password_login, "secret1");
        tap(R.id.commit_login_text);
        assertLoggedInAs(1);
        assertTrue(activity.getTopFragment() instanceof MainFm);
        // 小林 is user 1's name on the server. The Me tab showing it proves the profile was fetched
        // after the login.
        waitFor("the user's name on the Me tab", () -> findText(activity.getWindow().getDecorView(), "小林") != null);
        // the push id, sent again after the login
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()), server.user(1).get("jpush_id").getAsString());
    }

    @Test
    public void codeLoginWithTheCodeTheServerSent() {
        openLoginGate();
        tap(R.id.shortcut_text);
        type(R.id.mobile_shortcut_input, MOBILE);
        tap(R.id.count_down_view_shortcut);
        waitForToast("验证码已发送");
        // Reads back the code the server issued for the login purpose. A null here means the
        // countdown tap sent no request.
        String code = server.codeSent(MOBILE, "login");
        assertNotNull(code);

        // Chooses a code sure to differ from the one sent. If the server sent 000000 it types
        // 111111, otherwise 000000; for example, a sent 482913 gives 000000.
        type(R.id.code_shortcut_input, code.equals("000000") ? "111111" : "000000");
        tap(R.id.commit_shortcut_text);
        waitForToast("验证码错误");
        assertFalse(UserCache.isLogin());

        type(R.id.code_shortcut_input, code);
        tap(R.id.commit_shortcut_text);
        assertLoggedInAs(1);
    }

    @Test
    public void registerThenTheRegisterPoints() {
        openLoginGate();
        ((FmAccountBinding) topBinding(activity)).tabLayout.getTabAt(0).select();
        // A mobile that is not user 1's, so the server creates a new account. Its code is stored
        // under the reg purpose.
        String mobile = "13900139000";
        type(R.id.et_mobile_regi, mobile);
        tap(R.id.count_down_view_register);
        waitFor("the code", () -> server.codeSent(mobile, "reg") != null);
        type(R.id.code_register_input, server.codeSent(mobile, "reg"));
        type(R.id.et_password_regi, "pass123");
        tap(R.id.commit_register_text);
        // All fields are valid, so the only reason for refusal is the unchecked privacy box.
        waitForToast("请同意隐私权政策");

        ((FmAccountBinding) topBinding(activity)).cbRegi.setChecked(true);
        tap(R.id.commit_register_text);
        waitFor("the points dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("RegisterPointsDialog") != null);
        // Gives the dialog time to lay out, so its window and views exist before they are read.
        settle(300);
        DialogFragment points = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RegisterPointsDialog");
        View dialog = points.getDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "注册成功，赠送100积分"));
        dialog.findViewById(R.id.view).performClick();
        waitFor("the register screen to close", () -> activity.getTopFragment() instanceof MainFm);
        // The server assigns the new account's id, so the id is taken from the cache and then
        // checked against the server's token mapping.
        int id = UserCache.getId();
        assertLoggedInAs(id);
        assertEquals(mobile, UserCache.get().getTel());
        JsonObject user = server.user(id);
        assertTrue(user.has("score_got_2"));
        // Expects 100 points for registering, plus 5 when the server's record also holds the
        // score_got_1_ key for today's date. That gives 105 when the key is present and 100
        // otherwise.
        assertEquals(100 + (user.has("score_got_1_" + java.time.LocalDate.now()) ? 5 : 0), user.get("score").getAsInt());
        assertTrue(activity.getTopFragment() instanceof MainFm);
    }

    @Test
    public void resetForgottenPasswordThenLogInWithIt() {
        openLoginGate();
        tap(R.id.to_forget_text);
        waitFor("the reset screen", () -> activity.getTopFragment() instanceof ForgetPasswordFm);
        assertTrue(activity.getTopFragment() instanceof ForgetPasswordFm);
        List<EditText> fields = new ArrayList<>();
        // The reset screen's fields are taken by their order among the shown views: the first
        // EditText is the mobile and the second is the code.
        for (View v : shownViews(((android.support.v4.app.Fragment) activity.getTopFragment()).getView())) {
            if (v instanceof EditText) {
                fields.add((EditText) v);
            }
        }
        fields.get(0).setText(MOBILE);
        tap(R.id.count_down_view);
        waitFor("the code", () -> server.codeSent(MOBILE, "reset-password") != null);
        fields.get(1).setText(server.codeSent(MOBILE, "reset-password"));
        type(R.id.et_password, "newpass1");
        // The two passwords differ on purpose, so the first submit is refused with the mismatch
        // toast.
        type(R.id.et_password_again, "newpass2");
        findText(activity.getWindow().getDecorView(), "确定").performClick();
        waitForToast("两次密码不一致");
        type(R.id.et_password_again, "newpass1");
        findText(activity.getWindow().getDecorView(), "确定").performClick();
        waitForToast("密码已修改");
        settle(300);
        // After a successful reset the app returns to AccountFm, so the login form's ids below are
        // present again.
        assertTrue(activity.getTopFragment() instanceof AccountFm);

        type(R.id.mobile_login_input, MOBILE);
        type(R.id.et_password_login, "newpass1");
        tap(R.id.commit_login_text);
        assertLoggedInAs(1);
    }

    /** Plays WeChat's part: the SDK's own channel hands WXEntryActivity the auth response. */
    private void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = 0;
        wechatAnswers(resp, WXEntryActivity.class);
    }

    @Test
    public void wechatLoginBindsAMobileFirstThenLogsInDirectly() {
        openLoginGate();
        tap(R.id.wechat_view);
        wechatAnswers("wx-7f3a");
        waitFor("the bind-phone screen", () -> activity.getTopFragment() instanceof AccountBindFm);
        FmAccountBindMobileBinding bindForm = topBinding(activity);
        bindForm.etMobile.setText(MOBILE);
        bindForm.countDownViewShortcut.performClick();
        waitFor("the code", () -> server.codeSent(MOBILE, "bind-phone") != null);
        bindForm.etCheckCode.setText(server.codeSent(MOBILE, "bind-phone"));
        bindForm.tvToBind.performClick();
        waitFor("the points dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("RegisterPointsDialog") != null);
        settle(300);
        DialogFragment points = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RegisterPointsDialog");
        points.getDialog().findViewById(R.id.view).performClick();
        assertLoggedInAs(1);
        waitFor("the main screen", () -> activity.getTopFragment() instanceof MainFm);

        // Clears only the local login and closes the screens; the server keeps the WeChat binding.
        // The second pass can then only succeed through that binding.
        UserCache.remove();
        closeAll();
        openLoginGate();
        tap(R.id.wechat_view);
        wechatAnswers("wx-7f3a");
        assertLoggedInAs(1);
    }

    @Test
    public void logOutFromTheSettings() {
        logIn();
        // The token is kept before logging out, because the cache forgets it and the server side
        // still has to be checked.
        String token = UserCache.getToken();
        activity.findViewById(R.id.iv_set).performClick();
        waitFor("the settings", () -> activity.getTopFragment() instanceof UserSettingFm);
        FmUserSettingBinding settings = topBinding(activity);
        settings.tvLogout.performClick();
        // Logout counts as done only once the server no longer maps the old token to a user.
        waitFor("the logout on the server", () -> server.tokenUser(token) == null);
        assertFalse(UserCache.isLogin());
        waitFor("a new main screen", () -> activity.getTopFragment() instanceof MainFm);
        settle(300);
        ((FmMainBinding) topBinding(activity)).layoutUser.performClick();
        waitFor("the login gate again", () -> activity.getTopFragment() instanceof AccountFm);
    }

    @Test
    public void tokenTheServerNoLongerKnowsOpensTheLoginScreen() {
        logIn();
        closeAll();
        // Revokes the token on the server only. The app still holds it, so only the 401 can log it
        // out.
        server.logout(UserCache.getToken());
        // Stores false under WelcomeFm.KEY_FIRST before the fresh launch, so the launch goes on to
        // the main screen whose request meets the revoked token.
        CacheUtil.put(WelcomeFm.KEY_FIRST, false);
        activity = launch(new Intent(Intent.ACTION_MAIN)); // the home tab's first request answers 401
        waitFor("the login screen", () -> activity.getTopFragment() instanceof AccountFm);
        assertFalse(UserCache.isLogin());
    }

    @Test
    public void closingTheLoginGateKeepsTheTabClosed() {
        openLoginGate();
        tap(R.id.iv_close);
        waitFor("the main screen", () -> activity.getTopFragment() instanceof MainFm);
        // The ternary turns the visibility into a null check: the assertion passes only when
        // MainUserFm's view is not shown after the gate closes.
        assertNull(((MainFm) activity.getTopFragment()).findChildFragment(MainUserFm.class).getView().isShown() ? "shown" : null);
    }
}
