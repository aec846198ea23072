/*
 * Tests the nine-grid lucky draw and the red-envelope guess that follows a goods sign video, both
 * shown as dialogs that are looked up by fragment tag on MainActivity. Before the taps, server
 * data is edited to shape what the app sees: a paid order for goods 1 is added for user 1, and one
 * of the eight prizes is removed so that the first attempt at the grid fails. Each test then
 * compares what the server recorded for the draw or the envelope with the lit grid slot or the
 * amount shown, and checks that a used draw or envelope is not offered again.
 */
package com.sellelix.controller.lucky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.user.UserLuckFm;
import com.sellelix.widget.YuouJzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lucky nine-grid draw; the lucky-guess red envelope. */
@RunWith(RobolectricTestRunner.class)
public class LuckyJobsTest extends AppHarness {
    private MainActivity activity;

    /**
     * Null when no fragment carries that tag.
     */
    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private boolean showing(String tag) {
        // True only when the fragment, its Dialog and isShowing are all present, so a dismissed or
        // not yet created dialog reads as not showing.
        return dialog(tag) != null && dialog(tag).getDialog() != null && dialog(tag).getDialog().isShowing();
    }

    @Test
    public void nineGridStopsOnThePrizeTheStandInDrew() {
        JsonObject line = new JsonObject();
        line.addProperty("goods_id", 1);
        line.addProperty("goods_name", "每日坚果礼盒");
        JsonObject paid = new JsonObject();
        paid.addProperty("user_id", 1);
        paid.addProperty("status", 2);
        paid.add("order_goods", new JsonArray());
        paid.getAsJsonArray("order_goods").add(line);
        server.add("orders", paid);
        // Removes the prize at index 7, leaving seven, and keeps it so it can be put back.
        JsonElement eighth = server.data.getAsJsonArray("luck_prizes").remove(7);
        loginAs(1);
        activity = laterLaunch();
        activity.start(UserLuckFm.newInstance());
        waitFor("the draw", () -> findText(activity.getWindow().getDecorView(), "去抽奖") != null);

        // seven prizes can't fill the grid
        tapText(activity.getWindow().getDecorView(), "去抽奖");
        waitForToast("奖品信息获取错误");

        // Adding it back at the end restores all eight prizes.
        server.data.getAsJsonArray("luck_prizes").add(eighth);
        tapText(activity.getWindow().getDecorView(), "去抽奖");
        waitFor("the grid", () -> showing("LuckyNineDialog"));
        View grid = dialog("LuckyNineDialog").getDialog().findViewById(R.id.lucky_nine_view);
        settle(200);
        grid.findViewById(R.id.start).performClick();
        waitFor("the prize", () -> showing("LuckySuccessDialog"));

        JsonObject draw = server.list("draws").get(0);
        // The draw record must be marked submitted once the prize dialog appears.
        assertTrue(draw.get("submitted").getAsBoolean());
        int[] slots = {R.id.image0, R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6, R.id.image7};
        for (int i = 0; i < 8; i++) {
            View slot = grid.findViewById(slots[i]);
            // A slot counts as lit when its background is a ColorDrawable with a non-zero colour;
            // only slot prize_id - 1 may be lit, so prize 3 lights image2.
            boolean lit = slot.getBackground() instanceof ColorDrawable && ((ColorDrawable) slot.getBackground()).getColor() != 0;
            assertEquals("slot " + i, draw.get("prize_id").getAsInt() == i + 1, lit);
        }
        dialog("LuckySuccessDialog").getDialog().findViewById(R.id.iv_close).performClick();
        // After closing, the draw entry is used up and leaves the list.
        waitFor("the list without the draw used", () -> findText(activity.getWindow().getDecorView(), "去抽奖") == null);
    }

    /** The goods page of goods 1, its sign video played to the end as the player reports it. */
    private void watchSignVideo() {
        activity.start(GoodsFm.newInstance(1, 2));
        // Waits until the goods page is on top and its player widget exists, since the page loads
        // the video asynchronously.
        waitFor("the sign video", () -> activity.getTopFragment() instanceof GoodsFm
                && find(((Fragment) activity.getTopFragment()).getView(), YuouJzvdStd.class) != null);
        settle(300);
        // Calls the player's completion callback directly, as the player would when playback ends.
        find(((Fragment) activity.getTopFragment()).getView(), YuouJzvdStd.class).onStateAutoComplete();
    }

    @Test
    public void redEnvelopeAfterTheSignVideoOncePerGoods() {
        loginAs(1);
        activity = laterLaunch();
        watchSignVideo();
        waitFor("the envelopes", () -> showing("LuckGuessDialog"));
        View envelopes = dialog("LuckGuessDialog").getDialog().getWindow().getDecorView();
        // The toast asking the user to choose an envelope appears before any choice is made.
        waitForToast("请选择红包");
        envelopes.findViewById(R.id.iv_close_2).performClick();
        waitFor("the envelope open", () -> envelopes.findViewById(R.id.layout_open_2).isShown());
        JsonObject taken = server.list("goods_signs").get(0);
        assertEquals(1, taken.get("goods_id").getAsInt());
        assertEquals(taken.get("money").getAsString(), ((TextView) envelopes.findViewById(R.id.tv_money_2)).getText().toString());
        // The user's sign_money starts at 3 and grows by exactly the envelope amount; the delta of
        // 0.001 absorbs floating-point rounding.
        assertEquals(3 + Double.parseDouble(taken.get("money").getAsString()), server.user(1).get("sign_money").getAsDouble(), 0.001);
        waitFor("the envelopes to close", () -> !showing("LuckGuessDialog"));

        // taken once: the goods page no longer offers it
        activity.onBackPressed();
        watchSignVideo();
        // Waits long enough for the dialog to have appeared, so its absence below means it is not
        // offered again, not merely that it is late.
        settle(1000);
        assertFalse(showing("LuckGuessDialog"));
        assertEquals(1, server.list("goods_signs").size());
    }
}
