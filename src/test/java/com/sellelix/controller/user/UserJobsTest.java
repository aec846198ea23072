/*
 * Exercises the profile screens reached from the Me tab: editing nickname, signature, gender and
 * avatar, and the rule that the gender dialog opens only while gender is 0. It also covers
 * changing the bound phone and logging in with the new number, the QR code page and its share
 * request, and the settings screen's about page, danmaku toggle, cache clearing and profile link.
 * One MainActivity field is created lazily by me(), which logs in as user 1 and waits for the
 * nickname to show. openProfile and input build on it, and row() reads form rows by position, so
 * the profile tests depend on that layout order.
 */
package com.sellelix.controller.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;
import com.sellelix.controller.main.MainUserFm;
import com.sellelix.controller.other.InputFm;
import com.sellelix.databinding.FmMainBinding;
import com.sellelix.util.UserCache;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import ink.itwo.common.util.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** Edit profile, change the bound phone, my QR code, settings and about. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest extends AppHarness {
    /**
     * Null until me() first runs, and reassigned when changePhoneMovesTheLogin relaunches after
     * the cache is cleared.
     */
    private MainActivity activity;

    private View top() {
        return topView(activity);
    }

    /** The n-th bound row of the profile form: 1 avatar, 2 nickname, 3 gender, 4 signature, 5 mobile. */
    private View row(int n) {
        // Rows are found by position among the QR code row's siblings, not by id. With the offset
        // of 2, n=1 reads child 3 and n=5 reads child 7, so moving any sibling in the layout
        // shifts every index.
        return ((ViewGroup) top().findViewById(R.id.layout_qr_code).getParent()).getChildAt(n + 2);
    }

    /** The Me tab once it shows the account (settings get the user only then). */
    private View me() {
        // Only the first call logs in and launches. Later calls reuse the activity and just return
        // the Me tab's view.
        if (activity == null) {
            loginAs(1);
            activity = laterLaunch();
            ((FmMainBinding) topBinding(activity)).layoutUser.performClick();
            // The lambda calls me() again. Since activity was assigned just above, that call skips
            // this block and returns the Me tab's view to search for the nickname.
            waitFor("the account", () -> findText(me(), server.user(1).get("nick_name").getAsString()) != null);
        }
        return ((MainFm) activity.getTopFragment()).findChildFragment(MainUserFm.class).getView();
    }

    private void openProfile() {
        me().findViewById(R.id.iv_head).performClick();
        waitFor("the profile form", () -> activity.getTopFragment() instanceof UserInfoFm);
        // The nickname row showing the seeded name means the profile has loaded and the row()
        // positions are filled.
        waitFor("the profile", () -> "小林".contentEquals(((TextView) row(2)).getText()));
    }

    /** Types into InputFm and commits; an empty entry is refused first. */
    private void input(int row, String text) {
        row(row).performClick();
        waitFor("the input", () -> activity.getTopFragment() instanceof InputFm);
        EditText field = top().findViewById(R.id.edit_text);
        // The field is cleared so the first commit hits the empty check. The empty commit has to
        // leave InputFm on top, because the second commit is looked up in top() again.
        field.setText("");
        top().findViewById(R.id.tv_commit).performClick();
        waitForToast("请输入");
        field.setText(text);
        top().findViewById(R.id.tv_commit).performClick();
        waitFor("the profile again", () -> activity.getTopFragment() instanceof UserInfoFm);
    }

    @Test
    public void editProfileWithAvatarThenTheMeTabShowsIt() throws Exception {
        // Sex 0 is the value for which the gender row opens its dialog.
        // genderIsChosenOnlyWhileUnset leaves the seeded value and expects no dialog.
        server.user(1).addProperty("sex", 0);
        openProfile();
        // 13 characters are typed here, and the assertion below expects the saved nickname to have
        // 12. The signature likewise goes from 7 typed to 6 saved.
        input(2, "林间散步的小林同学呀呀呀呀");
        input(4, "爱生活爱旅行呀");
        row(3).performClick();
        waitFor("the gender dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("UserGenderDialog") != null);
        // Gives the dialog time to show, so getDialog() has a window whose decor view holds the
        // radio buttons.
        settle(200);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UserGenderDialog")).getDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.rd_female).performClick();
        dialog.findViewById(R.id.tv_commit).performClick();
        row(1).performClick();
        // The upload counts as done once the server's images array is non-empty. That array's
        // first full_path is later expected as the user's header.
        pickPhotos(64);
        waitFor("the avatar upload", () -> server.data.getAsJsonArray("images").size() > 0);
        // Lets the upload reply reach the form before saving, so the header sent is the new
        // image's path.
        settle(500);
        findText(top(), "保存").performClick();
        waitForToast("信息保存成功");
        JsonObject user = server.user(1);
        assertEquals("林间散步的小林同学呀呀呀", user.get("nick_name").getAsString());
        assertEquals("爱生活爱旅行", user.get("sign").getAsString());
        // 2 is the value stored for the female radio button picked above.
        assertEquals(2, user.get("sex").getAsInt());
        JsonObject image = server.data.getAsJsonArray("images").get(0).getAsJsonObject();
        assertEquals(image.get("full_path").getAsString(), user.get("header").getAsString());
        // Back on MainFm, the Me tab is expected to show the 12-character saved nickname, not the
        // 13 characters that were typed.
        waitFor("the new name on the Me tab", () -> activity.getTopFragment() instanceof MainFm
                && findText(activity.getWindow().getDecorView(), "林间散步的小林同学呀呀呀") != null);
    }

    @Test
    public void genderIsChosenOnlyWhileUnset() {
        openProfile();
        row(3).performClick();
        settle(300);
        // With sex left as seeded, tapping the gender row adds no fragment under that tag, even
        // after 300 ms.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("UserGenderDialog"));
    }

    @Test
    public void changePhoneMovesTheLogin() {
        openProfile();
        row(5).performClick();
        waitFor("my mobile", () -> activity.getTopFragment() instanceof UserMobielFm);
        top().findViewById(R.id.tv_to_change).performClick();
        waitFor("the change form", () -> activity.getTopFragment() instanceof UserMobileChangeFm);
        // This number differs from the mobile of the failed login below. That refusal shows the
        // old number no longer logs in.
        String mobile = "13700137000";
        ((EditText) top().findViewById(R.id.et_mobile)).setText(mobile);
        top().findViewById(R.id.count_down_view_shortcut).performClick();
        // codeSent returns the code the server recorded for this mobile and the change-phone
        // purpose. It stays null until the send button's request arrives.
        waitFor("the code", () -> server.codeSent(mobile, "change-phone") != null);
        ((EditText) top().findViewById(R.id.et_check_code)).setText(server.codeSent(mobile, "change-phone"));
        top().findViewById(R.id.tv_to_next).performClick();
        waitFor("the success page", () -> activity.getTopFragment() instanceof UserMobielSuccessFm);
        assertEquals(mobile, server.user(1).get("tel").getAsString());
        // Closing everything and removing the cached user forces a fresh launch, where the Me tab
        // shows the login gate instead of the account.
        closeAll();
        UserCache.remove();
        activity = laterLaunch();
        ((FmMainBinding) topBinding(activity)).layoutUser.performClick();
        waitFor("the login gate", () -> activity.findViewById(R.id.mobile_login_input) != null);
        ((EditText) activity.findViewById(R.id.mobile_login_input)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.et_password_login)).setText("secret1");
        activity.findViewById(R.id.commit_login_text).performClick();
        // The old mobile with the same password is refused, so the login has moved to the new
        // number.
        waitForToast("账号或密码错误");
        ((EditText) activity.findViewById(R.id.mobile_login_input)).setText(mobile);
        // Only the mobile field changes here; the password field keeps the text typed above.
        activity.findViewById(R.id.commit_login_text).performClick();
        // Polls until the cache holds a logged-in user. The id check then confirms that the new
        // number belongs to the same account, user 1.
        waitFor("the login", UserCache::isLogin);
        assertEquals(1, UserCache.getId());
    }

    @Test
    public void myQrCodeShowsTheNameAndShares() {
        // 小林 has no avatar of its own: the share's thumbnail is the backend's default one
        openProfile();
        top().findViewById(R.id.layout_qr_code).performClick();
        waitFor("my QR code", () -> activity.getTopFragment() instanceof UserQRCodeFm);
        assertEquals("小林的二维码", ((TextView) top().findViewById(R.id.tv_name)).getText().toString());
        ImageView code = top().findViewById(R.id.iv_qr_code);
        Drawable placeholder = activity.getResources().getDrawable(R.mipmap.ic_placeholder_black);
        // Compares constant states so the placeholder shown while loading does not end the wait.
        // Only a different BitmapDrawable counts as the generated code.
        waitFor("the QR code image", () -> code.getDrawable() instanceof BitmapDrawable
                && code.getDrawable().getConstantState() != placeholder.getConstantState());
        assertTrue(((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() > 0);
        // Robolectric records started intents instead of launching them. Clearing the queue makes
        // the next recorded intent the share request.
        ShadowApplication started = Shadows.shadowOf(activity.getApplication());
        started.clearNextStartedActivities();
        top().findViewById(R.id.iv_chat).performClick();
        waitFor("the request handed to WeChat", () -> started.peekNextStartedActivity() != null);
        Intent toWechat = started.getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        // Rebuilds the SDK request from the intent's extras so its scene, page URL and thumbnail
        // bytes can be read back.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWechat.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("http://h5.shop.example/store.html?parent_id=1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.thumbData.length > 0);
        // The moment button is only checked to leave the QR page on top; no started intent is
        // inspected for it.
        top().findViewById(R.id.iv_moment).performClick();
        settle(300);
        assertTrue(activity.getTopFragment() instanceof UserQRCodeFm);
    }

    @Test
    public void settingsAboutDanmakuAndCache() throws Exception {
        me().findViewById(R.id.iv_set).performClick();
                waitFor("the real-name state", () -> activity.getTopFragment() instanceof UserSettingFm && findText(top(), "未认证") != null);
        ((View) findText(top(), "关于我们").getParent()).performClick();
        waitFor("about", () -> activity.getTopFragment() instanceof AboutFm);
        activity.onBackPressed();
        waitFor("the settings", () -> activity.getTopFragment() instanceof UserSettingFm);
        View danmaku = top().findViewById(R.id.cb_danmu);
        danmaku.performClick();
        // One click turns the toggle off, and false has to be stored under that key. The default
        // of true passed here means a missing write would fail the assertion.
        assertFalse(CacheUtil.getBoolean("KEY_DANMU_ENABLE_190430", true));
        // A file placed in the cache directory, so clearing the cache has an observable effect.
        java.io.File cached = new java.io.File(activity.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        ((View) findText(top(), "清除缓存").getParent()).performClick();
        waitForToast("清除缓存成功");
        assertFalse(cached.exists());
        // The user-info link on the settings page leads to the same profile form as tapping the
        // avatar.
        top().findViewById(R.id.tv_user_info).performClick();
        waitFor("the profile", () -> activity.getTopFragment() instanceof UserInfoFm);
    }
}
