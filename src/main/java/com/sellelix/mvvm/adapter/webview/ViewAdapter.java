package com.sellelix.mvvm.adapter.webview;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Binding adapter loading a page into a WebView.
 */
public class ViewAdapter {

    /**
     * Links open inside the same view; an empty url leaves the page as it is.
     */
    @BindingAdapter(value = "webUrl")
    public static void setWebUrl(WebView webView, String url) {
        if (TextUtils.isEmpty(url))
            return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
