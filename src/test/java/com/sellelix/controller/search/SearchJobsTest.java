/*
 * Drives search from the catalog tab: the stored history, the empty-keyword check, results, an
 * empty result, a new search from the result page, and clearing the history. search() types into
 * the top fragment's edit_text and fires the IME search action, so it works on both the search
 * page and the result page. Results are compared as the string that CatalogJobsTest.shownGoods
 * returns, such as [2].
 */
package com.sellelix.controller.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.catalog.CatalogJobsTest;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainCatalogFm;
import com.sellelix.controller.main.MainFm;
import com.sellelix.databinding.FmMainBinding;

import ink.itwo.common.util.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;

/** Search: history, the empty keyword, results, nothing found, a new search in place. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends AppHarness {
    private MainActivity activity;

    private void search(String keyword) {
        EditText edit = ((Fragment) activity.getTopFragment()).getView().findViewById(R.id.edit_text);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchHistoryEmptyKeywordResultsNothingFoundAndSearchAgain() {
        // Eleven keywords are stored, one more than the list shows, so the cap of ten shown
        // entries is tested.
        Set<String> history = new LinkedHashSet<>();
        for (int i = 1; i <= 11; i++) {
            history.add("旧词" + i);
        }
        CacheUtil.set(SearchFm.KEY_CACHE_KEYWORD, history);
        activity = laterLaunch();
        ((FmMainBinding) topBinding(activity)).layoutCatalog.performClick();
        MainCatalogFm catalog = ((MainFm) activity.getTopFragment()).findChildFragment(MainCatalogFm.class);
        // isSupportVisible turns true once the catalog tab has been switched to.
        waitFor("the catalog tab", catalog::isSupportVisible);
        catalog.getView().findViewById(R.id.layout_search).performClick();
        waitFor("the search screen", () -> activity.getTopFragment() instanceof SearchFm);
        RecyclerView shown = ((Fragment) activity.getTopFragment()).getView().findViewById(R.id.recycler_view);
        waitFor("ten of the history", () -> shown.getAdapter().getItemCount() == 10);

        search("");
        waitForToast("请输入搜索关键词");
        search("饼干");
        // 饼干 must lead to the result page listing only goods 2.
        waitFor("the results", () -> activity.getTopFragment() instanceof SearchResultFm && "[2]".equals(CatalogJobsTest.shownGoods(activity)));
        // a new search inside the result page
        search("坚果");
        // Searching again on the result page replaces its list, here with goods 1.
        waitFor("the new results", () -> "[1]".equals(CatalogJobsTest.shownGoods(activity)));
        search("无此商品");
        // For a keyword with no match, the empty-state text shows and no goods are listed.
        waitFor("nothing found", () -> findText(activity.getWindow().getDecorView(), "暂无相关商品") != null);
        assertEquals("[]", CatalogJobsTest.shownGoods(activity));

        activity.onBackPressed();
        waitFor("the search screen again", () -> activity.getTopFragment() instanceof SearchFm);
        // Deleting the history empties the shown list and removes the cached set, so CacheUtil
        // returns null for the key.
        activity.findViewById(R.id.iv_del).performClick();
        assertEquals(0, shown.getAdapter().getItemCount());
        assertNull(CacheUtil.getStringSet(SearchFm.KEY_CACHE_KEYWORD));
    }
}
