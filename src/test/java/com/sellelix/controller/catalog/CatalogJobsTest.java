package com.sellelix.controller.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellelix.AppHarness;
import com.sellelix.bean.Goods;
import com.sellelix.bean.ImageBean;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.databinding.FmCatalogHotBinding;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Category browse and its sort tabs, banner activity page, promotion list. */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest extends AppHarness {
    private MainActivity activity;

    /** The ids of the goods the goods list of the top screen holds, in order (the small screen shows the first rows). */
    public static String shownGoods(MainActivity activity) {
        RecyclerView list = ((Fragment) activity.getTopFragment()).getView().findViewById(R.id.recycler_view_goods);
        List<Integer> ids = new ArrayList<>();
        for (Object goods : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((Goods) goods).getId());
        }
        return ids.toString();
    }

    private void sortBy(String tab, String ids) {
        findText(activity.getWindow().getDecorView(), tab).performClick();
        waitFor(tab + " order " + ids, () -> ids.equals(shownGoods(activity)));
    }

    @Test
    public void categoryGoodsInEachSortOrder() {
        activity = laterLaunch();
        ((FmMainBinding) topBinding(activity)).layoutCatalog.performClick();
        View root = activity.getWindow().getDecorView();
        waitFor("the primary categories", () -> findText(root, "家居") != null);
        findText(root, "家居").performClick();
        waitFor("家居's children", () -> findText(root, "锅具") != null);
        ((View) findText(root, "锅具").getParent()).performClick();
        waitFor("the category page", () -> activity.getTopFragment() instanceof CatalogSecondFm);
        // the stand-in sorts: newest, sales, reviews, price down, price up
        waitFor("newest first", () -> "[7, 6, 4]".equals(shownGoods(activity)));
        sortBy("销量", "[6, 4, 7]");
        sortBy("评价", "[4, 6, 7]");
        sortBy("价格", "[4, 6, 7]");
        sortBy("价格", "[7, 6, 4]");
        sortBy("最新", "[7, 6, 4]");
    }

    @Test
    public void bannerPageTilesTabsAndAdThenPromotionListByType() {
        activity = laterLaunch();
        JsonObject banner = server.data.getAsJsonArray("banners").get(0).getAsJsonObject();
        // as a tap on the home page's main banner starts it
        activity.start(CatalogHotFm.newInstance(1, "年货节", true, banner.get("ad_id").getAsInt(),
                new Gson().fromJson(banner.get("relation_image"), ImageBean.class)));
        waitFor("the banner page", () -> activity.getTopFragment() instanceof CatalogHotFm);
        FmCatalogHotBinding hot = topBinding(activity);
        waitFor("the tabs", () -> hot.tabLayout.getTabCount() == 2 && "饼干".contentEquals(hot.tabLayout.getTabAt(1).getText()));
        ((View) hot.image2.getParent()).performClick();
        waitFor("hot goods 5", () -> activity.getTopFragment() instanceof GoodsFm);
        assertEquals(5, ((GoodsFm) activity.getTopFragment()).getArguments().getInt("goodsId"));
        activity.onBackPressed();
        waitFor("the banner page again", () -> activity.getTopFragment() instanceof CatalogHotFm);
        // tab 坚果: its goods, the ad tile second
        // the first tab's page; Glide may add its own fragment beside it
        CatalogHotChildFm child = (CatalogHotChildFm) ((Fragment) activity.getTopFragment()).getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof CatalogHotChildFm).findFirst().get();
        RecyclerView list = child.getView().findViewById(R.id.recycler_view);
        waitFor("the tab's goods", () -> list.getAdapter().getItemCount() >= 3);
        List<Integer> ids = new ArrayList<>();
        for (Object goods : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((Goods) goods).getId());
        }
        assertEquals("[5, 0, 1]", ids.toString());
        waitFor("the ad tile", () -> list.findViewHolderForAdapterPosition(1) != null);
        // the ad tile shows its picture and no goods' count or price
        assertNull(findText(list.findViewHolderForAdapterPosition(1).itemView, "0.0"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // ad_id 5 routes to the promotion list of type 5 (爆品)
        waitFor("the promotion list", () -> activity.getTopFragment() instanceof CatalogPushFm);
        waitFor("type 5 goods", () -> "[3, 1]".equals(shownGoods(activity)));
    }
}
