/*
 * Shows the page given by the url argument in a WebView and turns links starting with
 * "huidiangougoodsactivity" into native goods pages. Both shouldOverrideUrlLoading overloads send
 * such links to getMap, which parses the query into a map and passes it to onIntercept. Back
 * presses walk the WebView history first, and onDestroy detaches and tears the WebView down.
 */
package com.sellelix.controller.other;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.util.Constants;

import ink.itwo.common.util.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 内部webview，可拦截路由地址
 */

public class WebviewInterceptFm extends BaseFragment<MainActivity> {

    private WebView webView;

    public static WebviewInterceptFm newInstance(String url, String title) {
        Bundle args = new Bundle();
        WebviewInterceptFm fragment = new WebviewInterceptFm();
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
        String title = getArguments().getString("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView = (WebView) findViewById(R.id.web_view);
        String url = getArguments().getString("url");
        // An empty url returns before any WebView setup or load, leaving the view blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // webview的一些设置
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置JavaScript是否可用
        settings.setSupportZoom(false);// 设置是否可以进行缩放
        settings.setBuiltInZoomControls(false);// 设置内置的缩放控件
        settings.setDefaultFontSize(18);// 设置默认的字体大小
        settings.setPluginState(WebSettings.PluginState.ON);// 设置支持插件
        settings.setUseWideViewPort(true);// 设置是否使用宽视图，有时候网页不出现滚动条, 是因为页面没有设置viewport, 或者没有设置正常的viewport,此时需要将此属性设置为true。
        settings.setLoadWithOverviewMode(true);// 设置是否使用预览模式加载界面
        // 开放混合模式 Android API21以后版本默认不再允许https中出现http
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only on key down while the WebView has history; otherwise false
                // lets the fragment handle it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On API 27 and below, super's default implementation forwards to the String
                // overload below, which makes the same prefix check.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) { //API 27以上在此拦截，其余版本交给旧方法
                    Uri uri = request.getUrl();
                    if (uri != null) {
                        String url = uri.toString();
                        if (url.startsWith("huidiangougoodsactivity")) {
                            return getMap(url);
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("huidiangougoodsactivity")) {
                    return getMap(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Loaded only after the clients are set, so links on the first page are already
        // intercepted.
        webView.loadUrl(url);
    }


    /**
     * @param url 路由链接
     */
    private boolean getMap(String url) {
        String data = url.replace("huidiangougoodsactivity://?", "");
        Map<String, String> map = new HashMap<>();
        String[] str = data.split("/")[data.split("/").length - 1].split("&");
        for (String value : str) {
            if (!value.contains("=")) {
                continue;
            }
            if (value.substring(value.length() - 1).equals("=")) {
                continue;
            }
            if (TextUtils.isEmpty(value.split("=")[1])) {
                continue;
            }
            map.put(value.split("=")[0], value.split("=")[1]);
        }
        onIntercept(map);
        // Always returns true, so the WebView never navigates to a matched link, even when nothing
        // was parsed.
        return true;
    }

    private void onIntercept(Map<String, String> map) {
        if (CollectionUtil.isEmpty(map)) {
            return;
        }
        // Only type "1" opens a goods page, as a normal-source GoodsFm; a missing or non-numeric
        // goodsId makes parseInt throw NumberFormatException, which is caught, so nothing opens.
        if ("1".equalsIgnoreCase(map.get("type"))) {
            try {
                String gid = map.get("goodsId");
                mActivity.start(GoodsFm.newInstance(Integer.parseInt(gid),
                        GoodsFm.type_oneself, Constants.goods_from_type_normal, -1));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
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
