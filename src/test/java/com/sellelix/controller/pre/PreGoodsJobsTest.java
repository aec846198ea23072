/*
 * Exercises the pre-sale goods screens: the list with likes, pre-orders and questions, the submit
 * form and its checks, the user's own submissions by review state, and the store application.
 * Helpers read the fragment on top and, on tabbed screens, the current pager page. preGoods reads
 * a record from the server's pre_goods array by id. The submit test fills the form one field at a
 * time, so each missing field's toast appears in the order the form checks them. It then answers
 * the album picker and the photo picker before the upload.
 */
package com.sellelix.controller.pre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.ExtendTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sellelix.R;
import com.sellelix.controller.helper.HelperStoreAgreementFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;
import com.sellelix.controller.order.OrderSteps;
import com.sellelix.controller.question.QuestionFm;
import com.sellelix.databinding.FmPreGoodsDetailBinding;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Pre-sale goods, submitting one, my submitted goods, applying to open a store. */
@RunWith(RobolectricTestRunner.class)
public class PreGoodsJobsTest extends OrderSteps {
    private MainActivity activity;

    /**
     * Returns the top fragment's view, looked up on each call.
     */
    private View screen() {
        return topView(activity);
    }

    private void waitForText(String text) {
        waitFor(text, () -> findText(screen(), text) != null);
    }

    /** The view of the shown tab of the pager. */
    private View page() {
        ViewPager pager = screen().findViewById(R.id.view_pager);
        // Takes the fragment for the current position from the pager's adapter and returns its
        // view, so lookups stay within the shown tab.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private void tab(int index) {
        ((ExtendTabLayout) screen().findViewById(R.id.tab_layout)).getTabAt(index).select();
    }

    /**
     * Scans the server's pre_goods array in order and returns null when no record has the id,
     * which the deletion check relies on.
     */
    private JsonObject preGoods(int id) {
        for (JsonElement e : server.data.getAsJsonArray("pre_goods")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Logged in as user 1, HOME 开店. */
    private void openPreGoods() {
        loginAs(1);
        activity = laterLaunch();
        // The home pre-sale entry opens the list of pre-sale goods.
        activity.findViewById(R.id.tv_pre).performClick();
        waitFor("the pre-sale goods", () -> activity.getTopFragment() instanceof PreGoodsFm);
    }

    @Test
    public void browseLikeOncePreOrderAndAsk() {
        openPreGoods();
        waitForText("古法手工红糖");
        assertNotNull(findText(screen(), "服饰"));
        View row = row(screen(), "古法手工红糖");
        // the market price beside the others shows once the row is expanded
        assertNull(findText(row, "49"));
        row.findViewById(R.id.tv_expanded).performClick();
        assertNotNull(findText(row, "49"));
        row.findViewById(R.id.layout_like).performClick();
        // A like adds user 1 to liked_by; a second tap is refused with a toast and the list stays
        // at one entry.
        waitFor("the like", () -> preGoods(1).getAsJsonArray("liked_by").size() == 1);
        waitFor("the count", () -> findText(row(screen(), "古法手工红糖"), "1") != null);
        row(screen(), "古法手工红糖").findViewById(R.id.layout_like).performClick();
        waitForToast("您已经点过赞了");
        assertEquals(1, preGoods(1).getAsJsonArray("liked_by").size());

        // Pre-ordering adds the user to pre_buyers and confirms with a toast.
        row(screen(), "古法手工红糖").findViewById(R.id.layout_preorder).performClick();
        waitForToast("预购成功，上架后将通知您");
        assertEquals(1, preGoods(1).getAsJsonArray("pre_buyers").size());

        row(screen(), "古法手工红糖").findViewById(R.id.layout_question).performClick();
        waitFor("the questions", () -> activity.getTopFragment() instanceof QuestionFm);
        // The question page opens with fromType 2, and the saved question carries the pre-sale
        // goods id and type 2.
        assertEquals(2, ((QuestionFm) activity.getTopFragment()).getArguments().getInt("fromType"));
        // settle lets the question page lay out before its input is filled.
        settle(300);
        ((EditText) screen().findViewById(R.id.edit_text)).setText("什么时候上架？");
        screen().findViewById(R.id.tv_question).performClick();
        waitForToast("提问成功");
        waitFor("the pre-sale goods", () -> activity.getTopFragment() instanceof PreGoodsFm);
        // The last question in the server list is the one just asked.
        JsonObject asked = server.list("questions").get(server.list("questions").size() - 1);
        assertEquals(1, asked.get("open_store_goods_id").getAsInt());
        assertEquals(2, asked.get("type").getAsInt());
        tab(1);
        waitFor("the second category", () -> findText(page(), "手织羊毛围巾") != null);
    }

    /**
     * Taps submit and waits for the toast that names the first check still failing.
     */
    private void submitFor(String toast) {
        findText(screen(), "提交申请").performClick();
        waitForToast(toast);
    }

    /** The form's inputs in layout order: name, percent, price, market price, content. */
    private EditText input(int index) {
        // Collects the shown EditTexts afresh on each call, so the index always refers to the form
        // as it stands now.
        return shownViews(screen()).stream().filter(v -> v instanceof EditText).map(EditText.class::cast).toArray(EditText[]::new)[index];
    }

    @Test
    public void submitChecksInOrderThenUploadsAndAddsTheGoods() throws Exception {
        openPreGoods();
        findText(screen(), "我要申请").performClick();
        waitFor("the form", () -> activity.getTopFragment() instanceof PreGoodsApplyFm);
        // The checks run in this order: agreement, category, name, price, market price, content,
        // percent, video, then images. Each is met just before the next toast is expected.
        submitFor("请阅读并同意协议");
        ((CheckBox) screen().findViewById(R.id.check_box)).setChecked(true);
        submitFor("请选择商品分类");
        // the category row stands before the name
        ViewGroup form = (ViewGroup) input(0).getParent();
        // The category row is the sibling just before the name input in the same parent, so it is
        // found by index rather than by id.
        form.getChildAt(form.indexOfChild(input(0)) - 1).performClick();
        waitFor("the category picker", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Confirming the picker's default choice sets the category shown as 食品/零食, saved as
        // category_id 11.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm).performClick();
        waitForText("食品/零食");
        submitFor("请输入商品名称");
        input(0).setText("手工芝麻糖");
        submitFor("请输入商品售价");
        ((EditText) screen().findViewById(R.id.et_price)).setText("39");
        submitFor("请输入商品市场价");
        ((EditText) screen().findViewById(R.id.et_market_price)).setText("59");
        submitFor("请输入商品说明");
        input(4).setText("老家的味道");
        submitFor("请输入商品折扣比例");
        ((EditText) screen().findViewById(R.id.et_percent)).setText("20");
        submitFor("请选择视频");

        screen().findViewById(R.id.iv_video).performClick();
        waitFor("Album's video picker", () -> AlbumActivity.sResult != null);
        // A temp file gives the picked video a real path for the upload.
        File video = File.createTempFile("video", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        AlbumFile picked = new AlbumFile();
        picked.setPath(video.getPath());
        picked.setMimeType("video/mp4");
        picked.setMediaType(AlbumFile.TYPE_VIDEO);
        // Album leaves its callback in sResult; clearing the field before invoking the callback
        // keeps any later wait on it from seeing this one.
        Action<ArrayList<AlbumFile>> result = AlbumActivity.sResult;
        AlbumActivity.sResult = null;
        result.onAction(new ArrayList<>(Collections.singletonList(picked)));
        submitFor("请选择图片");

        ((RecyclerView) screen().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        pickPhotos(40, 64);
        findText(screen(), "提交申请").performClick();
        waitForToast("添加申请成功");
        waitFor("the form closed", () -> activity.getTopFragment() instanceof PreGoodsFm);
        // The new record gets id 7, belongs to user 1, and waits for review with examine_status 0.
        // It holds the video and two images.
        JsonObject added = preGoods(7);
        assertEquals(1, added.get("users_id").getAsInt());
        assertEquals(11, added.get("category_id").getAsInt());
        assertEquals(0, added.get("examine_status").getAsInt());
        assertEquals("video/mp4", added.getAsJsonObject("video").get("mime_type").getAsString());
        assertEquals(2, added.getAsJsonArray("image").size());
        assertEquals(40, added.getAsJsonArray("image").get(0).getAsJsonObject().get("width").getAsInt());
    }

    @Test
    public void mySubmittedGoodsDeleteAfterConfirmAndTheDetailPager() {
        openPreGoods();
        findText(screen(), "我的申请").performClick();
        waitFor("my goods", () -> activity.getTopFragment() instanceof PreGoodsMyFm);
        // The first tab lists all of the user's goods, and 古法手工红糖 is not among them.
        waitFor("all my goods", () -> findText(page(), "桂花米酒") != null);
        assertNull(findText(page(), "古法手工红糖"));

        tab(1);
        // The second tab lists only goods in review, so 桂花米酒 drops out.
        waitFor("the goods in review", () -> findText(page(), "自制牛肉酱") != null);
        assertNull(findText(page(), "桂花米酒"));
        // A long press asks for confirmation in a dialog; confirming removes both the row and the
        // server record, so preGoods(4) returns null.
        row(page(), "自制牛肉酱").performLongClick();
        View confirm = dialogView(activity, "ItemPreGoodsMyBinding");
        assertNotNull(findText(confirm, "确认删除该商品？"));
        confirm.findViewById(R.id.tv_commit).performClick();
        waitFor("the row gone", () -> findText(page(), "自制牛肉酱") == null);
        assertNull(preGoods(4));

        tab(2);
        // The third tab lists rejected goods, and their detail shows the failure state with its
        // reason.
        waitFor("the rejected goods", () -> findText(page(), "刺绣帆布包") != null);
        row(page(), "刺绣帆布包").performClick();
        waitFor("the detail", () -> activity.getTopFragment() instanceof PreGoodsDetailFm);
        waitForText("审核失败");
        assertNotNull(findText(screen(), "图片不清晰"));
        FmPreGoodsDetailBinding detail = topBinding(activity);
        // the video first, then the two images
        assertEquals(3, detail.viewPager.getAdapter().getCount());
    }

    @Test
    public void applyToOpenAStoreAfterTheAgreement() {
        activity = openFromMe(1, R.id.layout_store, HelperStoreAgreementFm.class);
        settle(300);
        // Submitting before the agreement is ticked is refused with a toast.
        screen().findViewById(R.id.tv_commit).performClick();
        waitForToast("请同意用户协议");
        ((CheckBox) screen().findViewById(R.id.check_box)).setChecked(true);
        screen().findViewById(R.id.tv_commit).performClick();
        // Once the agreement is ticked, the application is stored and a success dialog is shown;
        // closing the dialog returns to MainFm.
        View done = dialogView(activity, "dialog_store_apply_success");
        assertEquals(1, server.data.getAsJsonArray("store_applies").size());
        done.findViewById(R.id.tv_commit).performClick();
        waitFor("back to the Me tab", () -> activity.getTopFragment() instanceof MainFm);
    }
}
