/*
 * Shows a page in a plain WebView: newInstance stores the url and title in the arguments,
 * onCreateView sets the title when non-empty and hands the url to ViewAdapter.setWebUrl, and
 * onDestroy detaches and tears down the WebView.
 */
package com.sellelix.controller.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.mvvm.adapter.webview.ViewAdapter;

/**
 * 系统内部webview
 */

public class WebviewFm extends BaseFragment<MainActivity> {

    private WebView webView;

    public static WebviewFm newInstance(String url, String title) {
        Bundle args = new Bundle();
        WebviewFm fragment = new WebviewFm();
        args.putString("url", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int initLayoutId() {
        return R.layout.layout_web_view;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);

        setSwipeBackEnable(true);
        // getArguments() is non-null only when the fragment was created through newInstance.
        String title = getArguments().getString("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView = (WebView) findViewById(R.id.web_view);
        String url = getArguments().getString("url");
        ViewAdapter.setWebUrl(webView, url);
    }

    @Override
    public void onDestroy() {
        // The WebView is removed from its parent before it is stopped and destroyed; any Throwable
        // from destroy is swallowed so super.onDestroy() still runs.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {
            }
        }
        super.onDestroy();

    }

}
