/*
 * Robolectric tests drive the goods detail sheet and its neighbouring screens in MainActivity
 * through the shared harness. Each test opens a screen, waits for asynchronous loads with waitFor
 * and settle, taps views, and then checks the text on screen and the records the harness server
 * kept. The activity field is replaced whenever a test opens or launches a screen, so screen(),
 * tapText, type and sheetTexts always read the activity opened most recently. The tests cover
 * SKU-dependent price and stock, ordinary versus group-buy buttons, review filtering, asking and
 * answering behind the login gate, sharing to WeChat with the copied link, and adding to cart
 * until the badge updates.
 */
package com.sellelix.controller.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.comment.CommentGoodsFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.other.WebviewFm;
import com.sellelix.controller.question.QuestionAnswerFm;
import com.sellelix.controller.question.QuestionFm;
import com.sellelix.databinding.FmChildGoodsBinding;
import com.sellelix.databinding.FmGoodsDetailBinding;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/** Goods detail sheet, reviews, questions and answers, share, add to cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailJobsTest extends AppHarness {
    /**
     * Assigned by each test's opening step; the helpers below read it, so none of them may run
     * before a test sets it.
     */
    private MainActivity activity;

    /**
     * The whole window's view tree rather than one fragment's view, so searches reach views
     * outside the top fragment.
     */
    private View screen() {
        return activity.getWindow().getDecorView();
    }

    /**
     * Delegates to the harness overload, searching the whole window.
     */
    private void tapText(String text) {
        tapText(screen(), text);
    }

    /**
     * Writes into the EditText that the harness's find returns from the top fragment's view; the
     * question and answer screens it is used on hold one input box.
     */
    private void type(String text) {
        find(((Fragment) activity.getTopFragment()).getView(), EditText.class).setText(text);
    }

    /** The texts the detail sheet shows. */
    private List<String> sheetTexts() {
        // Keeps only the TextViews among the shown views, in shownViews order, so the count and
        // containment checks below also see duplicate labels.
        return shownViews(topView(activity)).stream().filter(v -> v instanceof TextView)
                .map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
    }

    /**
     * Opens the goods with the given fromType and blocks until the questions list and an evaluate
     * count of 2 have both arrived; the goods used here has two reviews, so any other count keeps
     * waitFor polling.
     */
    private FmGoodsDetailBinding sheet(int goodsId, int fromType) {
        activity = AppHarness.openDetail(goodsId, fromType);
        FmGoodsDetailBinding sheet = topBinding(activity);
        waitFor("the questions and the review count", () -> sheet.getVm().questionBeans != null && sheet.getVm().bean.getEvaluates() == 2);
        // Gives pending layout and binding passes time to finish after the data has arrived.
        settle(200);
        return sheet;
    }

    @Test
    public void detailSheetFollowsTheChosenSku() {
        // fromType 0 gives the ordinary-goods layout checked below.
        FmGoodsDetailBinding sheet = sheet(1, 0);
        assertNotNull(findText(screen(), "保质期多久？"));
        assertNotNull(findText(screen(), "1个回答"));
        assertNotNull(findText(screen(), "评价(2)"));
        // ordinary goods: one question row and its ask button, the cart and the order, not the group's buttons and list
        List<String> texts = sheetTexts();
        // A count of exactly one shows the ask button appears once and the question row is not
        // repeated.
        assertEquals(1, texts.stream().filter("问汇友"::equals).count());
        assertTrue(texts.containsAll(Arrays.asList("加入购物车", "立即下单")) && !texts.contains("0个回答"));
        // isShown is false when a view or any ancestor is hidden, so this holds whichever
        // container the group-only views sit in.
        assertFalse(sheet.tvGroupSolo.isShown() || sheet.tvToGroup.isShown() || sheet.groupNestView.isShown() || sheet.skuView.isShown());
        assertEquals("http://api.shop.example/h5/goods/detail?id=1", sheet.getVm().webUrl.get());
        // Choosing the 1000g SKU must move price, original price, stock, cover image and purchase
        // limit to that SKU's values.
        pickSku(screen(), "1000g");
        settle(100);
        assertEquals("¥ 79.0", sheet.tvPrice.getText().toString());
        assertEquals("¥ 109.0", sheet.tvCostPrice.getText().toString());
        assertNotNull(findText(screen(), "库存40件"));
        assertEquals("https://img.shop.example/sku12.png", sheet.getVm().coverURL);
        assertEquals(5, sheet.getVm().maxBuy);
        // The check reads the WebviewFm's argument Bundle as a string, so the qualification path
        // only has to appear somewhere in its arguments.
        sheet.tvStoreQualification.performClick();
        waitFor("the store qualification", () -> activity.getTopFragment() instanceof WebviewFm);
        assertTrue(((WebviewFm) activity.getTopFragment()).getArguments().toString().contains("h5/shop/qualification/1.html"));
        // a group goods: buy alone or start a group, not the cart and the order
        activity = AppHarness.openDetail(6, 2);
        // Each group button joins its price, with two decimals, and its label in one text, unlike
        // the "¥ 79.0" format of the ordinary price.
        waitFor("the group buttons", () -> sheetTexts().containsAll(Arrays.asList("¥69.00 单独购买", "¥39.00 开团")));
        assertFalse(sheetTexts().contains("加入购物车") || sheetTexts().contains("立即下单"));
    }

    @Test
    public void reviewsByTheirFilterTags() {
        FmGoodsDetailBinding sheet = sheet(1, 0);
        sheet.layoutComment.performClick();
        waitFor("the reviews", () -> activity.getTopFragment() instanceof CommentGoodsFm);
        waitFor("both reviews", () -> findText(screen(), "很新鲜，孩子爱吃") != null && findText(screen(), "包装一般") != null);
        waitFor("the shop's reply", () -> findText(screen(), "谢谢支持") != null);
        // Switching to the medium-review tag must reload the list, so the positive review leaves
        // while the medium one stays.
        tapText("中评");
        waitFor("the medium review alone", () -> findText(screen(), "很新鲜，孩子爱吃") == null && findText(screen(), "包装一般") != null);
    }

    @Test
    public void askBehindTheLoginGateThenAnswer() {
        // Only the side effect of setting activity is needed here.
        sheet(1, 0);
        tapText("问汇友");
        waitFor("the questions", () -> activity.getTopFragment() instanceof QuestionFm);
        waitFor("the question", () -> findText(screen(), "保质期多久？") != null);
        tapText("我要提问");
        // An empty question is rejected with a toast before any login check happens.
        waitForToast("请输入问题");
        type("能寄到海南吗？");
        tapText("我要提问");
        // A non-empty question asked while logged out leads to the login screen instead of being
        // posted.
        waitFor("the login gate", () -> activity.getTopFragment() instanceof com.sellelix.controller.account.AccountFm);
        ((EditText) activity.findViewById(R.id.mobile_login_input)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.et_password_login)).setText("secret1");
        // After the login the pending question is sent without a second tap on the ask button.
        activity.findViewById(R.id.commit_login_text).performClick();
        waitForToast("提问成功");
        // Reads record id 2, the id the new question is expected to get.
        JsonObject asked = server.byId("questions", 2, "");
        assertEquals("能寄到海南吗？", asked.get("content").getAsString());
        assertEquals(1, asked.get("goods_id").getAsInt());
        // the question screen closes, unless the closing login screen took its pop
        waitFor("the login screen closed", () -> !(activity.getTopFragment() instanceof com.sellelix.controller.account.AccountFm));
        settle(300);
        // Both outcomes end on the question list: either it stayed open, or the detail sheet is on
        // top and the ask button reopens it.
        if (activity.getTopFragment() instanceof GoodsDetailFm) {
            tapText("问汇友");
        }
        waitFor("the new question listed", () -> findText(screen(), "能寄到海南吗？") != null);
        ((View) findText(screen(), "能寄到海南吗？").getParent()).performClick();
        waitFor("the answers", () -> activity.getTopFragment() instanceof QuestionAnswerFm);
        tapText("我来回答");
        // Answering has the same empty-input check as asking.
        waitForToast("请输入回答内容");
        type("可以");
        tapText("我来回答");
        waitForToast("回答成功");
        assertEquals("可以", server.byId("answers", 2, "").get("content").getAsString());
    }

    @Test
    public void shareHandsWechatTheLinkWithTheParentAndCopiesIt() throws Exception {
        // User 1's id is the parent_id expected in the shared link.
        loginAs(1);
        // a thumbnail the host can load without a network: a picture file
        File picture = File.createTempFile("goods", ".png");
        // A 40x40 RGB image written as PNG; its path replaces the first image's full_path so the
        // thumbnail is read from a local file.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        server.byId("goods", 1, "").getAsJsonArray("goods_to_img").get(0).getAsJsonObject().addProperty("full_path", picture.getPath());
        // Launched after editing the server data, so the goods page loads the modified image path.
        activity = laterLaunch();
        activity.start(GoodsFm.newInstance(1, 2));
        waitFor("the goods page", () -> activity.getTopFragment() instanceof GoodsFm);
        View page = ((Fragment) activity.getTopFragment()).getView();
        waitFor("the goods", () -> findText(page, "每日坚果礼盒") != null);
        ((View) findText(page, "分享").getParent()).performClick();
        waitFor("the share dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("ShareDialog") != null);
        settle(300);
        // The dialog's views live in the dialog's own window, not in the activity's decor view.
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ShareDialog")).getDialog().getWindow().getDecorView();
        // Carries goodsId 1 and parent_id 1, the logged-in user.
        String link = "http://h5.shop.example/web/shareGoodsDetail.html?goodsId=1&parent_id=1";
        dialog.findViewById(R.id.tv_copy_link).performClick();
        waitForToast("链接已复制到剪贴板");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ShadowApplication started = Shadows.shadowOf(activity.getApplication());
        // Clears intents started earlier, so only intents from the moments tap are examined.
        started.clearNextStartedActivities();
        dialog.findViewById(R.id.tv_moment).performClick();
        Intent[] toWechat = new Intent[1];
        waitFor("the request handed to WeChat", () -> {
            Intent next = started.getNextStartedActivity();
            // The first intent aimed at the WeChat package is kept across polls; a later null or
            // non-matching intent does not overwrite it.
            toWechat[0] = next != null && next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName()) ? next : toWechat[0];
            return toWechat[0] != null;
        });
        // Rebuilds the request from the intent extras with the SDK's Bundle constructor.
        SendMessageToWX.Req req = new SendMessageToWX.Req(toWechat[0].getExtras());
        // The moments button must target the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("每日坚果礼盒", req.message.title);
        assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // A non-empty thumbnail shows that the local picture was loaded.
        assertTrue(req.message.thumbData.length > 0);
    }

    @Test
    public void addToCartWithItsChecksThenTheBadgeFollows() {
        loginAs(1);
        FmGoodsDetailBinding sheet = sheet(1, 0);
        // With no SKU chosen, adding to the cart is refused with a toast.
        sheet.tvAddCart.performClick();
        waitForToast("请先选择规格");
        // 750g is the SKU whose id, 11, the cart line below must carry.
        tapText("750g");
        sheet.tvAddCart.performClick();
        waitForToast("加入购物车成功");
        // A successful add returns to the goods page, whose binding holds the badge count.
        waitFor("the goods page", () -> activity.getTopFragment() instanceof GoodsFm);
        FmChildGoodsBinding page = topBinding(activity);
        JsonObject line = server.list("carts").get(0);
        assertEquals(11, line.get("sku_id").getAsInt());
        assertEquals(1, line.get("num").getAsInt());
        // the fly-to-cart animation, drawn frame by frame as the display would, ends in a new count
        Canvas frame = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Each poll draws one frame; the count reaches 1 only once the animation has run, so
        // polling without drawing would not get there.
        waitFor("the badge", () -> {
            page.spotlight.draw(frame);
            return page.getVm().cartCount.get() == 1;
        });
    }
}
