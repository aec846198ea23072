/*
 * Runs the app through AppHarness and reads what it uploaded from server.data and server.user. The
 * first test waits until the push registration id is cached and uploaded and checks the app-open
 * record. It then broadcasts a notification-opened intent and waits for the messages fragment. The
 * second test checks that a usage session opens when MainActivity starts and is marked closed
 * after pause and stop.
 */
package com.sellelix.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.message.MessageFm;

import cn.jpush.android.api.JPushInterface;

import ink.itwo.common.util.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Push registration and notification tap; open and close counts. */
@RunWith(RobolectricTestRunner.class)
public class PushStatsTest extends AppHarness {

    @Test
    public void registrationIdIsKeptAndSentThenATappedNotificationOpensMessages() {
        loginAs(1);
        MainActivity activity = laterLaunch();
        JsonObject user = server.user(1);
        // The uploads are asynchronous, so both the user's jpush_id and at least one app_opens
        // record are polled for before any assertion.
        waitFor("the push id upload", () -> user.has("jpush_id") && server.data.getAsJsonArray("app_opens").size() > 0);
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertFalse(id.isEmpty());
        // The same id must appear in all three places: in the SDK, in the cache under
        // PushReceiver.key_push_id, and on the user.
        assertEquals(id, CacheUtil.getString(PushReceiver.key_push_id));
        assertEquals(id, user.get("jpush_id").getAsString());
        JsonObject open = server.data.getAsJsonArray("app_opens").get(0).getAsJsonObject();
        assertEquals(id, open.get("uuid").getAsString());
        assertEquals("1", open.get("users_id").getAsString());

        // The intent is addressed the way JPushInterface.init addresses its broadcasts: by
        // package, plus a category with the same name.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage("com.sellelix.commerce").addCategory("com.sellelix.commerce"));
        waitFor("the messages", () -> activity.getTopFragment() instanceof MessageFm);
    }

    @Test
    public void foregroundOpensAndBackgroundClosesAUsageSession() {
        loginAs(1);
        CacheUtil.put(com.sellelix.controller.welcome.WelcomeFm.KEY_FIRST, false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        JsonArray sessions = server.data.getAsJsonArray("sessions");
        waitFor("a usage session", () -> sessions.size() == 1);
        // Lets more time pass after the session appears, so a session closed right after opening
        // would fail the next check.
        settle(300);
        assertFalse(sessions.get(0).getAsJsonObject().get("closed").getAsBoolean());

        // Pausing and then stopping stands for the app going to the background; destroy() runs
        // only after the close has been seen.
        controller.pause().stop();
        waitFor("the session's close", () -> sessions.get(0).getAsJsonObject().get("closed").getAsBoolean());
        controller.destroy();
    }
}
