package com.sellelix.controller.catalog;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellelix.AppHarness;
import com.sellelix.bean.Goods;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J18 category browse and its sort tabs, J19 banner activity page, J20 promotion list. */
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
    public void j18CategoryGoodsInEachSortOrder() {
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
}
