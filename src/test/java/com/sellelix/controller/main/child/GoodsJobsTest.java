/*
 * Tests the goods page opened on its own. It checks the price and buy rows, the cart badge, and
 * the sign video reaching the media player. It also checks comments queued as danmaku, the
 * guarantee explanation dialog, and related goods. The remaining tests cover the flash-sale and
 * group variants and liking behind the login gate. open starts GoodsFm on the one activity the
 * test keeps, launching it on first use, and returns the binding once the title matches. Each call
 * therefore works on the page now on top. queued and get read the danmaku view's private lists by
 * reflection.
 */
package com.sellelix.controller.main.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmChildGoodsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZMediaManager;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Goods video page, like and unlike. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest extends AppHarness {
    /**
     * Created lazily by the first open call and reused for every later page.
     */
    private MainActivity activity;

    /** Opens goods page id stand-alone, as a scan, a list or a link opens it, and waits for its title. */
    private FmChildGoodsBinding open(int id, int fromType, String title) {
        if (activity == null) {
            activity = laterLaunch();
        }
        // The page is started with id, type_oneself and the given source type; the last argument
        // is -1 in every call here.
        activity.start(GoodsFm.newInstance(id, GoodsFm.type_oneself, fromType, -1));
        waitFor("goods page " + id, () -> activity.getTopFragment() instanceof GoodsFm
                && ((GoodsFm) activity.getTopFragment()).getArguments().getInt("goodsId") == id);
        FmChildGoodsBinding bind = topBinding(activity);
        // contentEquals is used because the title is a CharSequence, not necessarily a String.
        waitFor(title, () -> title.contentEquals(bind.tvTitle.getText()));
        return bind;
    }

    /** The comments handed to the danmaku view (queued or on screen), in order. */
    private static String queued(Object view) {
        List<String> texts = new ArrayList<>();
        try {
            // Showing comes before waiting, so the resulting text keeps that order, which the
            // exact-string check below depends on.
            for (String field : new String[]{"showing", "waiting"}) {
                Field f = view.getClass().getDeclaredField(field);
                f.setAccessible(true);
                for (Object o : (List<?>) f.get(view)) {
                    // An entry that is not itself a BaseDanmaku is unwrapped through its field d.
                    Object d = o instanceof BaseDanmaku ? o : get(o, "d");
                    texts.add(String.valueOf(((BaseDanmaku) d).text));
                }
            }
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access fails the test with the reflective error as its
            // cause.
            throw new AssertionError(e);
        }
        // List.toString gives the "[a, b]" form that the danmaku check compares against.
        return texts.toString();
    }

    private static Object get(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void goodsPageShowsInfoCartDanmakuExplainRelatedAndPlaysTheSignVideo() {
        String sign = "https://img.shop.example/sign1.mp4";
        // Registers the sign URL as playable media 10000 ms long with no preparation delay, so a
        // player given this source can prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sign), new ShadowMediaPlayer.MediaInfo(10000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created, so the check below can find the one given the sign
        // URL.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Two cart lines for user 1, so the cart badge waited for below reads 2, matching the line
        // count rather than the summed quantity of 3.
        server.data.add("carts", JsonParser.parseString("[{\"id\":1,\"user_id\":1,\"goods_id\":2,\"num\":1},{\"id\":2,\"user_id\":1,\"goods_id\":3,\"num\":2}]"));
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The page sees an active, connected Wi-Fi network.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        loginAs(1);
        FmChildGoodsBinding bind = open(1, 0, "每日坚果礼盒");
        View root = bind.getRoot();
        waitFor("the cart badge", () -> findText(root, "2") != null);
        // the ordinary price row and buy button, not the group's or the flash sale's
        assertEquals(1, shownViews(root).stream().filter(v -> v instanceof TextView && "59.0".contentEquals(((TextView) v).getText())).count());
        assertTrue(findText(root, "立即购买") != null && !bind.tvGoodsSkillPrice.isShown() && !bind.skillView.isShown());
        // opened on its own: a back button, and none of the main page's title bar
        assertTrue(bind.ivBack.isShown() && findText(root, "搜索") == null);
        // the sign video's URL reaches the player through its engine, once the display hands it a surface
        waitFor("the video view", () -> JZMediaManager.textureView != null && JZMediaManager.textureView.getSurfaceTextureListener() != null);
        // The test calls the surface listener itself with a new 720 by 720 texture to hand the
        // video view its surface.
        JZMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 720);
        waitFor("the sign video", () -> players.stream().anyMatch(p -> DataSource.toDataSource(sign).equals(shadowOf(p).getDataSource())));
        // danmaku from the comments
        waitFor("the danmaku", () -> queued(bind.danmaku).equals("[很新鲜，孩子爱吃, 包装一般]"));
        // the guarantee chip's explanation
        findText(root, "7天无理由").performClick();
        waitFor("the explanation", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog_goods_fake_lose_ten") != null);
        settle(200);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_goods_fake_lose_ten")).getDialog().getWindow().getDecorView();
        assertEquals("签收后7天内，商品完好可无理由退货", ((TextView) dialog.findViewById(R.id.tv_des)).getText().toString());
        dialog.findViewById(R.id.iv_close).performClick();
        settle(200);
        // related goods open their page
        waitFor("the related goods", () -> bind.recyclerView.getAdapter().getItemCount() == 2);
        // the page's long column leaves the strip no height here: lay it out as a scroll would show it
        bind.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bind.recyclerView.layout(0, 0, 720, 200);
        bind.recyclerView.getChildAt(0).findViewById(R.id.image).performClick();
        open(2, 0, "黄油曲奇饼干");
    }

    @Test
    public void flashSaleAndGroupGoodsReadTheirOwnEndpoints() {
        // The fifth goods record gets flash-sale id 50, which the page opened with source type 5
        // reads as its id.
        server.data.getAsJsonArray("goods").get(4).getAsJsonObject().addProperty("sel_kill_goods_id", 50);
        // Group 1 holds goods 6 with two members, which the page shows as a two-person group.
        server.data.add("groups", JsonParser.parseString("[{\"id\":1,\"goods_id\":6,\"member\":[{\"users_id\":1},{\"users_id\":2}]}]"));
        open(50, 5, "限时秒杀腰果");
        FmChildGoodsBinding group = open(6, 2, "拼团保温杯");
        waitFor("the group hint", () -> findText(group.getRoot(), "2人团，已拼62件") != null);
        // A group page shows the group button and the second price row but not the flash-sale
        // view.
        assertTrue(findText(group.getRoot(), "立即拼团") != null && group.tvGoodsSkillPrice.isShown() && !group.skillView.isShown());
    }

    private static void tapLike(FmChildGoodsBinding bind) {
        // Pressing around the click makes the like checkbox's change look like a user's tap.
        bind.cbLike.setPressed(true);
        bind.cbLike.performClick();
        bind.cbLike.setPressed(false);
    }

    private int likes() {
        return server.data.getAsJsonArray("likes").size();
    }

    @Test
    public void likeBehindTheLoginGateThenUnlike() {
        // No user is logged in yet, so the like tap opens the login page instead of adding a like.
        FmChildGoodsBinding bind = open(1, 0, "每日坚果礼盒");
        tapLike(bind);
        waitFor("the login gate", () -> activity.getTopFragment() instanceof AccountFm);
        assertEquals(0, likes());
        activity.onBackPressed();
        waitFor("the goods page again", () -> activity.getTopFragment() instanceof GoodsFm);
        loginAs(1);
        tapLike(bind);
        waitForToast("点赞成功");
        // After logging in, one like is stored with id 1 for user 1 and goods 1.
        assertEquals("{\"id\":1,\"user_id\":1,\"goods_id\":1}", server.data.getAsJsonArray("likes").get(0).toString());
        waitFor("one like shown", () -> "1".contentEquals(bind.tvGoodsLikeCount.getText()) && bind.cbLike.isChecked());
        // A second tap removes the like, and both the server list and the shown count return to
        // zero.
        tapLike(bind);
        waitForToast("已取消点赞");
        assertEquals(0, likes());
        assertEquals("0", bind.tvGoodsLikeCount.getText().toString());
    }
}
