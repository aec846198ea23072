/*
 * Tests the review centre of OrderSteps: CommentFm opens from the Me tab, and both goods of order
 * 5 are reviewed. Star bars are set by synthetic touches, and photos come through pickPhotos. The
 * server's comment records and order status are then checked. The order's status moves to 4 after
 * the first review and to 5 after the second.
 */
package com.sellelix.controller.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.ExtendTabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.order.OrderSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The review centre, posting a review with stars, text and photos. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest extends OrderSteps {
    private MainActivity activity;

    /** Touches the star bar at the fraction of its width, as a finger does. */
    private static void stars(View bar, float at) {
        // A single ACTION_DOWN at x = width × at and y = 1. The test expects 0.99 to give the top
        // level, 0.7 a service score of 4.0 and 0.5 a post score of 3.0.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * at, 1, 0));
    }

    /**
     * Waits for the goods name, then returns the list row that holds it, so row-level views such
     * as tv_comment can be found.
     */
    private View goodsRow(String name) {
        waitFor(name, () -> findText(top(activity), name) != null);
        return listRow(findText(top(activity), name));
    }

    @Test
    public void pendingGoodsAndMyReviews() {
        activity = openFromMe(1, R.id.tv_commet, CommentFm.class);
        // order 5 waits for its review: both of its goods, each with 评价
        assertTrue(goodsRow("纯棉短袖T恤").findViewById(R.id.tv_comment).isShown());
        goodsRow("拼团保温杯");
        ((ExtendTabLayout) top(activity).findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor("my reviews", () -> findText(top(activity), "很新鲜，孩子爱吃") != null);
    }

    @Test
    public void postReviewsWithStarsAndPhotosUntilTheOrderIsDone() throws Exception {
        activity = openFromMe(1, R.id.tv_commet, CommentFm.class);
        goodsRow("纯棉短袖T恤").findViewById(R.id.tv_comment).performClick();
        waitFor("the post page", () -> activity.getTopFragment() instanceof CommentPostFm);
        View page = top(activity);
        page.findViewById(R.id.tv_click_layout).performClick();
        // Submitting with no text and no stars is refused before anything is sent.
        waitForToast("请输入您的评论");
        stars(page.findViewById(R.id.star_bar), 0.99f);
        waitFor("the level", () -> findText(page, "好评") != null);
        stars(page.findViewById(R.id.star_bar_service), 0.7f);
        stars(page.findViewById(R.id.star_bar_logistics), 0.5f);
        find(page, EditText.class).setText("面料舒服");
        page.findViewById(R.id.image).performClick();
        // Picks a photo 50 wide. The posted record's first comment_image must carry that width.
        pickPhotos(50);
        page.findViewById(R.id.tv_click_layout).performClick();
        waitFor("the success page", () -> activity.getTopFragment() instanceof CommentSuccessFm);

        List<JsonObject> comments = server.list("comments");
        JsonObject posted = comments.get(comments.size() - 1);
        assertEquals(3, posted.get("goods_id").getAsInt());
        assertEquals("面料舒服", posted.get("content").getAsString());
        // Type 1 follows the top star level shown as 好评. The second review, with no stars set, is
        // stored as type 2.
        assertEquals(1, posted.get("type").getAsInt());
        assertEquals(4.0, posted.get("service_credit").getAsDouble(), 0.01);
        assertEquals(3.0, posted.get("post_credit").getAsDouble(), 0.01);
        assertEquals(50, posted.getAsJsonArray("comment_image").get(0).getAsJsonObject().get("width").getAsInt());
        // Status 4 after one of the order's two goods is reviewed.
        assertEquals(4, record("orders", 5).get("status").getAsInt());

        // the other goods of the order, from 继续评价, without stars: a medium review, and the order is done
        waitFor("继续评价", () -> findText(top(activity), "继续评价") != null);
        findText(top(activity), "继续评价").performClick();
        waitFor("the post page", () -> activity.getTopFragment() instanceof CommentPostFm);
        find(top(activity), EditText.class).setText("保温效果一般");
        top(activity).findViewById(R.id.tv_click_layout).performClick();
        // The order only reaches 5 after its other goods is reviewed as well, so the test waits
        // for the server instead of asserting at once.
        waitFor("the order reviewed", () -> record("orders", 5).get("status").getAsInt() == 5);
        comments = server.list("comments");
        assertEquals(2, comments.get(comments.size() - 1).get("type").getAsInt());
    }
}
