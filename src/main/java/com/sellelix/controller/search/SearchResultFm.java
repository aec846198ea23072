/*
 * Shows results for one keyword, with a search box to refine it. The keyword arrives in the
 * arguments under "keyword". It fills the box and is passed under "search" to a
 * CatalogBrandGoodsFm child loaded into frame_layout, which lists the goods. A new query is merged
 * into the shared keyword set cached under SearchFm.KEY_CACHE_KEYWORD and handed to that same
 * child through setKeyword, so no new fragment is opened.
 */
package com.sellelix.controller.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.controller.catalog.CatalogBrandGoodsFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmSearchResultBinding;
import com.sellelix.mvvm.vm.VMFragment;

import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.IToast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SearchResultFm extends VMFragment<FmSearchResultBinding, MainActivity> {

    public static SearchResultFm newInstance(String keyword) {

        Bundle args = new Bundle();

        SearchResultFm fragment = new SearchResultFm();

        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keywords read from the shared cache plus those entered here; saving the whole set keeps
     * history written by SearchFm.
     */
    private Set<String> keyWordInCache = new HashSet<>();

    /**
     * Child list fragment; it is set at the end of onCreateView, and the editor listener checks it
     * for null before use.
     */
    private CatalogBrandGoodsFm fm;

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);

        final String keyword = getArguments().getString("keyword");


        // A null or empty keyword leaves the box blank, but it is still passed to the child list.
        if (!TextUtils.isEmpty(keyword)) {
            // setText is posted to the view's message queue, so it runs after onCreateView returns
            // rather than inline.
            bind.editText.post(() -> bind.editText.setText(keyword));
        }

        // The clear icon pops this screen and returns to the previous one instead of clearing the
        // text.
        bind.ivClear.setOnClickListener(view1 -> {
            pop();
        });

        bind.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_SEARCH:
                        Editable editable = bind.editText.getText();
                        if (TextUtils.isEmpty(editable)) {
                            IToast.show("请输入搜索关键词");
                            return true;
                        }

                        String keyword = editable.toString();

                        hideSoftInput();

                        keyWordInCache.add(keyword);
                        CacheUtil.set(SearchFm.KEY_CACHE_KEYWORD, keyWordInCache);

                        // The visible list is updated in place through the existing child, so the
                        // back stack keeps a single results screen.
                        if (fm != null) {
                            fm.setKeyword(keyword);
                        }
                        break;
                }
                // As in SearchFm, false leaves a handled search unconsumed; only the empty case
                // returns true.
                return false;
            }
        });

        HashMap<String, Object> args = new HashMap<>();
        args.put("search", keyword);

        fm = CatalogBrandGoodsFm.newInstance("search", args);
        loadRootFragment(R.id.frame_layout, fm);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        getHistory();
    }

    private void getHistory() {

        // Only merges the cache into the set; nothing is shown, and an empty cache leaves the set
        // unchanged.
        Set<String> stringSet = CacheUtil.getStringSet(SearchFm.KEY_CACHE_KEYWORD);
        if (CollectionUtil.isEmpty(stringSet)) {
            return;
        }
        keyWordInCache.addAll(stringSet);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_search_result;
    }
}
