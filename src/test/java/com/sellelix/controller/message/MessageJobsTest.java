/*
 * Walks the message centre reached from the Me tab. It checks the unread counts for three
 * categories, then opens the first message of the logistics, notify and @ lists to reach each
 * target screen. It also checks that counts clear after reading, and that the service row starts
 * the dialer. tapFirstOf records the list class in shown and back reads it, so each back call must
 * follow a tapFirstOf call. text reads views on whatever fragment is on top.
 */
package com.sellelix.controller.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.order.OrderLogisticsFm;
import com.sellelix.controller.other.WebviewFm;
import com.sellelix.controller.points.PointsDetailFm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message centre from the Me tab; unread counts, the three lists and their taps, the service row. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends AppHarness {
    private MainActivity activity;
    /**
     * The list class of the last tapFirstOf call, kept so back knows which list to wait for.
     */
    private Class<?> shown;

    private View top() {
        return topView(activity);
    }

    private String text(int id) {
        TextView view = top().findViewById(id);
        // A hidden view returns an empty string, so a cleared count compares as "".
        return view.isShown() ? view.getText().toString() : "";
    }

    /** Opens the row's list and taps its first message. */
    private void tapFirstOf(int row, Class<?> list) {
        shown = list;
        top().findViewById(row).performClick();
        // The list must be on top and have at least one row laid out before child 0 can be tapped.
        waitFor("the list", () -> list.isInstance(activity.getTopFragment())
                && ((RecyclerView) top().findViewById(R.id.recycler_view)).getChildCount() > 0);
        ((RecyclerView) top().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
    }

    /** Back from the tapped message's screen to its list, then to the message centre. */
    private void back() {
        // Copied to a local so the lambda below captures a fixed value.
        Class<?> list = shown;
        activity.onBackPressed();
        waitFor("the list", () -> list.isInstance(activity.getTopFragment()));
        // The second back press leaves the list and returns to the message centre.
        activity.onBackPressed();
        waitFor("the message centre", () -> activity.getTopFragment() instanceof MessageFm);
    }

    @Test
    public void unreadCountsListsAndTheirTaps() {
        activity = openFromMe(1, R.id.iv_message, MessageFm.class);
        // Two unread logistics messages, one notice and one @ message start the test.
        waitFor("the unread counts", () -> activity.getTopFragment() instanceof MessageFm && "2".equals(text(R.id.tv_logistics_num)));
        assertEquals("1", text(R.id.tv_notify_num));
        assertEquals("1", text(R.id.tv_at_num));
        assertEquals("您的包裹正在派送", text(R.id.tv_logistics_des));

        tapFirstOf(R.id.layout_logistics, MessageLogisticsFm.class);
        waitFor("the parcel's logistics", () -> activity.getTopFragment() instanceof OrderLogisticsFm
                && text(R.id.tv_des).startsWith("物流状态："));
        back();
        // Reading one logistics message clears the whole logistics count, not just that one
        // message, while the notice count stays at 1.
        waitFor("logistics read", () -> text(R.id.tv_logistics_num).isEmpty());
        assertEquals("1", text(R.id.tv_notify_num));

        tapFirstOf(R.id.layout_notify, MessageNotifyFm.class);
        waitFor("the points", () -> activity.getTopFragment() instanceof PointsDetailFm);
        back();

        tapFirstOf(R.id.layout_at, MessageAtFm.class);
        waitFor("the activity page", () -> activity.getTopFragment() instanceof WebviewFm);
        assertEquals("活动精选", text(R.id.tv_title_layout));
        // The @ message opens the activity page for item 4 inside the web view.
        assertEquals("http://api.shop.example/h5/activity-message/detail/4.html", shadowOf((WebView) top().findViewById(R.id.web_view)).getLastLoadedUrl());
        back();
        waitFor("all read", () -> text(R.id.tv_at_num).isEmpty() && text(R.id.tv_notify_num).isEmpty());

        top().findViewById(R.id.layout_service).performClick();
        waitFor("the dialer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The service row starts a dial intent with the service number already filled in, not a
        // direct call.
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
