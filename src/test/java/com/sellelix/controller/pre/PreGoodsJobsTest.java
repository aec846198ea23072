package com.sellelix.controller.pre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.design.widget.ExtendTabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.helper.HelperStoreAgreementFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;
import com.sellelix.controller.question.QuestionFm;
import com.sellelix.databinding.FmPreGoodsDetailBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J55 pre-sale goods, J57 my submitted goods, J58 applying to open a store. */
@RunWith(RobolectricTestRunner.class)
public class PreGoodsJobsTest extends AppHarness {
    private MainActivity activity;

    private View screen() {
        return topView(activity);
    }

    private void waitForText(String text) {
        waitFor(text, () -> findText(screen(), text) != null);
    }

    /** The view of the shown tab of the pager. */
    private View page() {
        ViewPager pager = screen().findViewById(R.id.view_pager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private void tab(int index) {
        ((ExtendTabLayout) screen().findViewById(R.id.tab_layout)).getTabAt(index).select();
    }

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
        activity.findViewById(R.id.tv_pre).performClick();
        waitFor("the pre-sale goods", () -> activity.getTopFragment() instanceof PreGoodsFm);
    }

    @Test
    public void j55BrowseLikeOncePreOrderAndAsk() {
        openPreGoods();
        waitForText("古法手工红糖");
        assertNotNull(findText(screen(), "服饰"));
        View row = row(screen(), "古法手工红糖");
        row.findViewById(R.id.layout_like).performClick();
        waitFor("the like", () -> preGoods(1).getAsJsonArray("liked_by").size() == 1);
        waitFor("the count", () -> findText(row(screen(), "古法手工红糖"), "1") != null);
        row(screen(), "古法手工红糖").findViewById(R.id.layout_like).performClick();
        waitForToast("您已经点过赞了");
        assertEquals(1, preGoods(1).getAsJsonArray("liked_by").size());

        row(screen(), "古法手工红糖").findViewById(R.id.layout_preorder).performClick();
        waitForToast("预购成功，上架后将通知您");
        assertEquals(1, preGoods(1).getAsJsonArray("pre_buyers").size());

        row(screen(), "古法手工红糖").findViewById(R.id.layout_question).performClick();
        waitFor("the questions", () -> activity.getTopFragment() instanceof QuestionFm);
        assertEquals(2, ((QuestionFm) activity.getTopFragment()).getArguments().getInt("fromType"));
        activity.onBackPressed();
        waitFor("the pre-sale goods", () -> activity.getTopFragment() instanceof PreGoodsFm);
        tab(1);
        waitFor("the second category", () -> findText(page(), "手织羊毛围巾") != null);
    }

    @Test
    public void j57MySubmittedGoodsDeleteAfterConfirmAndTheDetailPager() {
        openPreGoods();
        findText(screen(), "我的申请").performClick();
        waitFor("my goods", () -> activity.getTopFragment() instanceof PreGoodsMyFm);
        waitFor("all my goods", () -> findText(page(), "桂花米酒") != null);
        assertNull(findText(page(), "古法手工红糖"));

        tab(1);
        waitFor("the goods in review", () -> findText(page(), "自制牛肉酱") != null);
        assertNull(findText(page(), "桂花米酒"));
        row(page(), "自制牛肉酱").performLongClick();
        View confirm = dialogView(activity, "ItemPreGoodsMyBinding");
        assertNotNull(findText(confirm, "确认删除该商品？"));
        confirm.findViewById(R.id.tv_commit).performClick();
        waitFor("the row gone", () -> findText(page(), "自制牛肉酱") == null);
        assertNull(preGoods(4));

        tab(2);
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
    public void j58ApplyToOpenAStoreAfterTheAgreement() {
        activity = openFromMe(1, R.id.layout_store, HelperStoreAgreementFm.class);
        settle(300);
        screen().findViewById(R.id.tv_commit).performClick();
        waitForToast("请同意用户协议");
        ((CheckBox) screen().findViewById(R.id.check_box)).setChecked(true);
        screen().findViewById(R.id.tv_commit).performClick();
        View done = dialogView(activity, "dialog_store_apply_success");
        assertEquals(1, server.data.getAsJsonArray("store_applies").size());
        done.findViewById(R.id.tv_commit).performClick();
        waitFor("back to the Me tab", () -> activity.getTopFragment() instanceof MainFm);
    }
}
