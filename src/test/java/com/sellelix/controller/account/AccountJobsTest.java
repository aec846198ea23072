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
import com.sellelix.databinding.FmAccountBindMobileBinding;
import com.sellelix.databinding.FmAccountBinding;
import com.sellelix.databinding.FmMainBinding;
import com.sellelix.databinding.FmMainUserBinding;
import com.sellelix.databinding.FmUserSettingBinding;
import com.sellelix.util.UserCache;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** J05-J11: log in, code login, register, reset password, WeChat login and binding, log out; the login gate. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppHarness {
    private static final String MOBILE = "13800138000";

    private MainActivity activity;

    /** Taps the Me tab: logged out, the login gate opens AccountFm on its login form. */
    private FmAccountBinding openLoginGate() {
        activity = laterLaunch();
        FmMainBinding main = topBinding(activity);
        main.layoutUser.performClick();
        settle(500);
        assertTrue(activity.getTopFragment() instanceof AccountFm);
        return topBinding(activity);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    private void assertLoggedInAs(int userId) {
        settle(1500);
        assertTrue(UserCache.isLogin());
        assertEquals(Integer.valueOf(userId), server.tokenUser(UserCache.getToken()));
        assertEquals(userId, UserCache.getId());
    }

    private void logIn() {
        openLoginGate();
        type(R.id.mobile_login_input, MOBILE);
        type(R.id.et_password_login, "secret1");
        tap(R.id.commit_login_text);
        assertLoggedInAs(1);
    }

    private JsonObject serverUser(int id) {
        for (com.google.gson.JsonElement u : server.data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void j05PasswordLoginThroughTheGate() {
        openLoginGate();
        type(R.id.mobile_login_input, "1380013800");
        type(R.id.et_password_login, "secret1");
        tap(R.id.commit_login_text);
        settle(300);
        assertEquals("手机号格式错误", lastToast());

        type(R.id.mobile_login_input, MOBILE);
        type(R.id.et_password_login, "wrong12");
        tap(R.id.commit_login_text);
        settle(1000);
        assertEquals("账号或密码错误", lastToast());
        assertFalse(UserCache.isLogin());

        type(R.id.et_password_login, "secret1");
        tap(R.id.commit_login_text);
        assertLoggedInAs(1);
        assertTrue(activity.getTopFragment() instanceof MainFm);
        assertNotNull(findText(activity.getWindow().getDecorView(), "小林"));
        // the push id, sent again after the login
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()), serverUser(1).get("jpush_id").getAsString());
    }

    @Test
    public void j06CodeLoginWithTheCodeTheServerSent() {
        openLoginGate();
        tap(R.id.shortcut_text);
        type(R.id.mobile_shortcut_input, MOBILE);
        tap(R.id.count_down_view_shortcut);
        settle(1000);
        assertEquals("验证码已发送", lastToast());
        String code = server.codeSent(MOBILE, "login");
        assertNotNull(code);

        type(R.id.code_shortcut_input, code.equals("000000") ? "111111" : "000000");
        tap(R.id.commit_shortcut_text);
        settle(1000);
        assertEquals("验证码错误", lastToast());
        assertFalse(UserCache.isLogin());

        type(R.id.code_shortcut_input, code);
        tap(R.id.commit_shortcut_text);
        assertLoggedInAs(1);
    }

    @Test
    public void j07RegisterThenTheRegisterPoints() {
        openLoginGate();
        ((FmAccountBinding) topBinding(activity)).tabLayout.getTabAt(0).select();
        String mobile = "13900139000";
        type(R.id.et_mobile_regi, mobile);
        tap(R.id.count_down_view_register);
        settle(1000);
        type(R.id.code_register_input, server.codeSent(mobile, "reg"));
        type(R.id.et_password_regi, "pass123");
        tap(R.id.commit_register_text);
        settle(300);
        assertEquals("请同意隐私权政策", lastToast());

        ((FmAccountBinding) topBinding(activity)).cbRegi.setChecked(true);
        tap(R.id.commit_register_text);
        settle(1500);
        DialogFragment points = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RegisterPointsDialog");
        View dialog = points.getDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "注册成功，赠送100积分"));
        dialog.findViewById(R.id.view).performClick();
        settle(1500);
        int id = UserCache.getId();
        assertLoggedInAs(id);
        assertEquals(mobile, UserCache.get().getTel());
        JsonObject user = serverUser(id);
        assertTrue(user.has("score_got_2"));
        assertEquals(100 + (user.has("score_got_1_" + java.time.LocalDate.now()) ? 5 : 0), user.get("score").getAsInt());
        assertTrue(activity.getTopFragment() instanceof MainFm);
    }

    @Test
    public void j08ResetForgottenPasswordThenLogInWithIt() {
        openLoginGate();
        tap(R.id.to_forget_text);
        settle(500);
        assertTrue(activity.getTopFragment() instanceof ForgetPasswordFm);
        List<EditText> fields = new ArrayList<>();
        collect(((android.support.v4.app.Fragment) activity.getTopFragment()).getView(), EditText.class, fields);
        fields.get(0).setText(MOBILE);
        tap(R.id.count_down_view);
        settle(1000);
        fields.get(1).setText(server.codeSent(MOBILE, "reset-password"));
        type(R.id.et_password, "newpass1");
        type(R.id.et_password_again, "newpass2");
        findText(activity.getWindow().getDecorView(), "确定").performClick();
        settle(300);
        assertEquals("两次密码不一致", lastToast());
        type(R.id.et_password_again, "newpass1");
        findText(activity.getWindow().getDecorView(), "确定").performClick();
        settle(1000);
        assertEquals("密码已修改", lastToast());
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
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.sellelix.commerce";
        args.bundle = bundle;
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(wechat, args);
        Intent delivered = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), delivered.getComponent().getClassName());
        // the mark WeChat puts on what it sends
        delivered.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXEntryActivity.class, delivered).setup();
        settle(1500);
    }

    @Test
    public void j09j10WechatLoginBindsAMobileFirstThenLogsInDirectly() {
        openLoginGate();
        tap(R.id.wechat_view);
        wechatAnswers("wx-7f3a");
        assertTrue(activity.getTopFragment() instanceof AccountBindFm);
        FmAccountBindMobileBinding bindForm = topBinding(activity);
        bindForm.etMobile.setText(MOBILE);
        bindForm.countDownViewShortcut.performClick();
        settle(1000);
        bindForm.etCheckCode.setText(server.codeSent(MOBILE, "bind-phone"));
        bindForm.tvToBind.performClick();
        settle(1500);
        DialogFragment points = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RegisterPointsDialog");
        points.getDialog().findViewById(R.id.view).performClick();
        assertLoggedInAs(1);
        assertTrue(activity.getTopFragment() instanceof MainFm);

        UserCache.remove();
        closeAll();
        openLoginGate();
        tap(R.id.wechat_view);
        wechatAnswers("wx-7f3a");
        assertLoggedInAs(1);
    }

    @Test
    public void j11LogOutFromTheSettings() {
        logIn();
        String token = UserCache.getToken();
        activity.findViewById(R.id.iv_set).performClick();
        settle(500);
        assertTrue(activity.getTopFragment() instanceof UserSettingFm);
        FmUserSettingBinding settings = topBinding(activity);
        settings.tvLogout.performClick();
        settle(1000);
        assertFalse(UserCache.isLogin());
        assertNull(server.tokenUser(token));
        assertTrue(activity.getTopFragment() instanceof MainFm);
        ((FmMainBinding) topBinding(activity)).layoutUser.performClick();
        settle(500);
        assertTrue("the login gate shows again", activity.getTopFragment() instanceof AccountFm);
    }

    @Test
    public void tokenTheServerNoLongerKnowsOpensTheLoginScreen() {
        logIn();
        closeAll();
        server.logout(UserCache.getToken());
        activity = laterLaunch();
        ((FmMainBinding) topBinding(activity)).layoutUser.performClick();
        settle(1500);
        assertFalse(UserCache.isLogin());
        assertTrue(activity.getTopFragment() instanceof AccountFm);
    }

    @Test
    public void closingTheLoginGateKeepsTheTabClosed() {
        openLoginGate();
        tap(R.id.iv_close);
        settle(500);
        assertTrue(activity.getTopFragment() instanceof MainFm);
        assertNull(((MainFm) activity.getTopFragment()).findChildFragment(MainUserFm.class).getView().isShown() ? "shown" : null);
    }

    private static <T extends View> void collect(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                collect(((android.view.ViewGroup) root).getChildAt(i), type, out);
            }
        }
    }
}
