/*
 * Shows the search entry screen: a text box and up to ten earlier keywords laid out as wrapping
 * chips. Keywords are kept as a string set in CacheUtil under KEY_CACHE_KEYWORD. Submitting a
 * non-empty query adds it to the in-memory set, writes the whole set back and opens
 * SearchResultFm; tapping a chip opens SearchResultFm directly. Each time the screen becomes
 * visible, the box is emptied and the chips are rebuilt from the cache, so keywords saved on the
 * results screen appear on return. The delete icon clears both the cache entry and the chips.
 */
package com.sellelix.controller.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.sellelix.R;
import com.sellelix.bean.ext.SearchHistoryExt;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmSearchBinding;
import com.sellelix.mvvm.vm.VMFragment;

import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.IToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchFm extends VMFragment<FmSearchBinding, MainActivity> {
    /**
     * Cache key for the keyword set; SearchResultFm reads and writes the same key, so both screens
     * share one history.
     */
    public static final String KEY_CACHE_KEYWORD = "KEY_CACHE_KEYWORD_1_0_190515";

    public static SearchFm newInstance() {

        Bundle args = new Bundle();

        SearchFm fragment = new SearchFm();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Union of every keyword loaded or entered while this fragment lives. It is written back whole
     * on each search, so saving one keyword keeps the others. Only the delete icon empties it.
     */
    private Set<String> keyWordInCache = new HashSet<>();

    /**
     * Rows backing the adapter; getHistory refills it from keyWordInCache.
     */
    private List<SearchHistoryExt> data = new ArrayList<>();

    private BaseQuickAdapter<SearchHistoryExt, BaseViewHolder> adapter = new BaseQuickAdapter<SearchHistoryExt, BaseViewHolder>(R.layout.item_search_history, data) {
        @Override
        protected void convert(BaseViewHolder helper, SearchHistoryExt item) {
            TextView textView = helper.getView(R.id.text);
            textView.setText(item.getKeyword());
            // A chip search skips the cache write because its keyword is already in the set.
            textView.setOnClickListener(view ->

                    mActivity.start(SearchResultFm.newInstance(item.getKeyword()))
            );
        }
    };

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);

        bind.tvCancel.setOnClickListener(view1 -> {
            pop();
        });

        // Flexbox wraps chips onto new lines by their width, instead of giving one row per
        // keyword.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
        bind.recyclerView.setLayoutManager(layoutManager);


        adapter.bindToRecyclerView(bind.recyclerView);

        // The send, done and search IME actions are handled alike; any other action falls through
        // to return false untouched.
        bind.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_SEARCH:
                        Editable editable = bind.editText.getText();
                        // An empty box shows a toast, and returning true consumes the action so
                        // nothing is saved or opened.
                        if (TextUtils.isEmpty(editable)) {
                            IToast.show("请输入搜索关键词");
                            return true;
                        }

                        String keyword = editable.toString();

                        hideSoftInput();

                        // The keyword is added before the set is saved, so the cache already holds
                        // it when the history is rebuilt on return.
                        keyWordInCache.add(keyword);
                        CacheUtil.set(KEY_CACHE_KEYWORD, keyWordInCache);

                        mActivity.start(SearchResultFm.newInstance(keyword));
                        break;
                }
                // A handled search also returns false, which leaves the action unconsumed for the
                // default IME handling.
                return false;
            }
        });

        bind.ivDel.setOnClickListener(view12 -> {

            // Clearing the in-memory set as well as the cache stops the next search from writing
            // the old keywords back.
            CacheUtil.remove(KEY_CACHE_KEYWORD);

            keyWordInCache.clear();
            data.clear();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The box is emptied on every show, so coming back from results starts with a blank query.
        bind.editText.setText("");
        getHistory();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        hideSoftInput();
    }

    private void getHistory() {

        // Rows are cleared first, so an empty or missing cache still leaves an empty list rather
        // than stale chips.
        data.clear();
        adapter.notifyDataSetChanged();

        Set<String> stringSet = CacheUtil.getStringSet(KEY_CACHE_KEYWORD);
        if (CollectionUtil.isEmpty(stringSet)) {
            return;
        }
        // The set has no defined order, so which ten keywords appear is not tied to when they were
        // searched.
        keyWordInCache.addAll(stringSet);

        int index = 0;

        // show at most 10 history keywords
        for (String keyword : keyWordInCache) {

            // With 15 cached keywords, indexes 0 to 9 add rows and the loop breaks when index
            // reaches 10.
            if (index >= 10) {
                break;
            }

            SearchHistoryExt ext = new SearchHistoryExt();
            ext.setKeyword(keyword);
            data.add(ext);
            index++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_search;
    }
}
