/*
 * Drives the liked-goods list reached from the Me tab through the harness's server. Two likes are
 * seeded for user 1. Tapping the first row only toasts that the goods are off the shelf, while the
 * second opens goods 1. Tapping a row's text view cancels that like on the server.
 */
package com.sellelix.controller.user;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonParser;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;
import com.sellelix.controller.main.MainUserFm;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.databinding.FmMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Liked goods from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class LikedGoodsJobsTest extends AppHarness {

    /** The goods rows the list shows (the load-more row aside). */
    private static int rows(RecyclerView list) {
        // Counts only children that hold an R.id.text view, so a footer row without one is not
        // counted. With both likes bound, the result is 2 whether or not a footer is also
        // attached.
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            rows += list.getChildAt(i).findViewById(R.id.text) != null ? 1 : 0;
        }
        return rows;
    }

    @Test
    public void likedGoodsOpenOrAnswerOffShelfAndCancel() {
        // Both likes belong to user 1 and point at goods 1 and goods 9. The row clicks below
        // expect the goods-9 like in row 0, where it is refused, and goods 1 in row 1.
        server.data.add("likes", JsonParser.parseString("[{\"id\":1,\"user_id\":1,\"goods_id\":1},{\"id\":2,\"user_id\":1,\"goods_id\":9}]"));
        loginAs(1);
        MainActivity activity = laterLaunch();
        ((FmMainBinding) topBinding(activity)).layoutUser.performClick();
        MainUserFm me = ((MainFm) activity.getTopFragment()).findChildFragment(MainUserFm.class);
        waitFor("the Me tab", () -> me.isSupportVisible());
        activity.findViewById(R.id.layout_footmark).performClick();
        waitFor("the liked goods", () -> activity.getTopFragment() instanceof UserLikeGoodsFm);
        RecyclerView list = ((UserLikeGoodsFm) activity.getTopFragment()).getView().findViewById(R.id.recycler_view);
        waitFor("two liked goods", () -> rows(list) == 2);
        // newest first: the scarf taken off the shelf, then the nuts
        list.getChildAt(0).performClick();
        waitForToast("商品已下架");
        list.getChildAt(1).performClick();
        waitFor("goods page 1", () -> activity.getTopFragment() instanceof GoodsFm);
        assertEquals(1, ((GoodsFm) activity.getTopFragment()).getArguments().getInt("goodsId"));
        activity.onBackPressed();
        waitFor("the liked goods again", () -> activity.getTopFragment() instanceof UserLikeGoodsFm && rows(list) == 2);
        // Clicks the text view inside the row, not the row. The row click opens the goods page,
        // but this one cancels the like, leaving one entry in the server's likes array.
        list.getChildAt(1).findViewById(R.id.text).performClick();
        waitForToast("已取消点赞");
        waitFor("one liked goods", () -> rows(list) == 1);
        assertEquals(1, server.data.getAsJsonArray("likes").size());
    }
}
