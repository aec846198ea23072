/*
 * Hosts the membership web pages in a WebView and acts on links starting with "apphandler" that
 * those pages trigger: opening a goods page, sharing, going back, reloading, logging in and buying
 * a membership. shouldOverrideUrlLoading catches such a link, getMap cuts out its query,
 * splitFoMap parses it into a map, and onIntercept dispatches on the map's "handler" value. The
 * pay path checks login, posts the order, then starts an Alipay or WeChat payment. The outcome,
 * from the Alipay callback or the "bus_payment_resutl" event, ends in payResult. The fields toPay,
 * isGold and memberBuyType carry the pay request's state into payResult.
 */
package com.sellelix.controller.other;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.bean.User;
import com.sellelix.bean.WxPayBean;
import com.sellelix.bean.ext.PayResult;
import com.sellelix.bean.ext.ShareInfo;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.dialog.ShareDialog;
import com.sellelix.net.API;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;
import com.sellelix.util.Constants;

import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.LiveEventBus;
import ink.itwo.net.NetManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MemberWebViewFm extends BaseFragment<MainActivity> {

    /**
     * Base address of the membership page, read again on every reload(), so a new value takes
     * effect at the next reload.
     */
    public String url = "http://h5.shop.example/";
    private WebView webView;
    /**
     * Copied from the "isGold" parameter of the last pay link and echoed into the result page URL
     * by payResult; it starts as "true", and payResult also sends "true" when the link had no such
     * parameter and this became null.
     */
    private String isGold = "true";
    /**
     * Set from the pay link's "type"; payResult updates the cached user only when this is "1" or
     * "2", and an empty value skips that update.
     */
    private String memberBuyType = ""; //购买的是白金会员  还是   黄金会员 (1:黄金会员 ，2:白金会员)

    /**
     * Creates the fragment with an empty argument bundle; the view and all state are set up later
     * in onCreateView.
     */
    public static MemberWebViewFm newInstance() {
        Bundle args = new Bundle();
        MemberWebViewFm fragment = new MemberWebViewFm();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the entry URL from the base url: when logged in, a base of X and user 7 give
     * X?token=<encoded token>&userId=7&from=app; when logged out, only the from=app marker is
     * added.
     */
    public void reload() {
        String url = this.url;
        if (UserCache.isLogin()) {
            // Only the token goes through Uri.encode; the user id and the fixed marker are
            // appended as they are.
            url += "?token=" + Uri.encode(UserCache.getToken());
            url += "&userId=" + UserCache.getId();
            url += "&from=app";
        } else {
            url += "?&from=app";
        }

        reload(url);
    }

    /**
     * Clears the cache and the current page, loads about:blank, then posts the real load to the
     * WebView's message queue so it is issued after the blank load in a later pass of the UI
     * thread.
     */
    public void reload(String url) {
        webView.clearCache(true);
        webView.clearView();
        webView.reload();
        webView.loadUrl("about:blank");
        String finalUrl = url;
        webView.post(() -> webView.loadUrl(finalUrl));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_member_web_view;
    }

    @Override
    public void initImmersionBar() {
        // Uses dark status bar text, and keyboardEnable asks the bar library to adjust the layout
        // when the soft keyboard opens.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        // Configures the WebView, installs the back-key and link handlers, loads the entry page
        // and subscribes to payment results; the handlers are installed before reload() so links
        // on the first page are already caught.
        webView = (WebView) view.findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置JavaScript是否可用
        settings.setSupportZoom(false);// 设置是否可以进行缩放
        settings.setBuiltInZoomControls(false);// 设置内置的缩放控件
        settings.setDefaultFontSize(18);// 设置默认的字体大小
        settings.setPluginState(WebSettings.PluginState.ON);// 设置支持插件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);// 设置是否使用预览模式加载界面, 设置此属性, 当内容宽度大于webview控件的宽度时, 会自动缩放网页以便于webview的宽度相适应
        settings.setUseWideViewPort(true);// 设置是否使用宽视图，有时候网页不出现滚动条, 是因为页面没有设置viewport, 或者没有设置正常的viewport,此时需要将此属性设置为true。
        settings.setLoadWithOverviewMode(true);// 设置是否使用预览模式加载界面
        // A fixed text zoom of 100 keeps the system font-size setting from scaling the page text.
        settings.setTextZoom(100);
        // 开放混合模式 Android API21以后版本默认不再允许https中出现http
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Only forwards to the default implementation; loading progress is not shown anywhere.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is handled only on key down and only while the WebView has history;
                // otherwise false is returned so the fragment's normal back handling runs.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            String webViewCurrentUrl= webView.getUrl();
                            // Matching is by substring of the current URL: on the payment result
                            // page ("vip/#/cards") back reloads the entry page instead of stepping
                            // back, and on the member page ("vip/#/member") back closes this
                            // fragment.
                            if (webViewCurrentUrl!=null && webViewCurrentUrl.contains("vip/#/cards")){
                                //支付结果页按返回键，重新加载还原位置
                                reload();
                            }else if (webViewCurrentUrl!=null && webViewCurrentUrl.contains("vip/#/member")){
                                //会员页面按键退出界面
                                pop();
                            }else {
                                //普通页面按键返回上一页面
                                webView.goBack();
                            }
                            // Consuming the event in all three branches stops the host from also
                            // handling the same back press.
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // Both overloads send URLs starting with "apphandler" to getMap, whose true result stops
        // the WebView from navigating to the link; every other URL goes to the default handling.
        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Above API 27 the check happens here; on lower versions super's default
                // implementation forwards to the String overload below, which makes the same
                // prefix check.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) { //API 27以上在此拦截，其余版本交给旧方法
                    Uri uri = request.getUrl();
                    if (uri != null) {
                        String url = uri.toString();
                        if (url.startsWith("apphandler")) {
                            return getMap(url);
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("apphandler")) {
                    return getMap(url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        reload();
        // Results posted on this key are received only while the fragment's lifecycle is active;
        // payResult ignores them unless a payment was started here.
        LiveEventBus.get().with("bus_payment_resutl", Boolean.class).observe(this, aBoolean -> {
            // The toast is shown before payResult, so it appears even when payResult then returns
            // early because toPay is false.
            IToast.show(aBoolean ? "支付成功" : "支付失败");
            payResult(aBoolean);
        });
    }

    /**
     * 处理路由参数
     */
    private boolean getMap(String url) {
        // Returns true when the link was parsed and dispatched, false when no query could be cut
        // out so the WebView handles the URL itself.
        Map<String, String> map = new HashMap<>();
        String param;
        try {
            param = url.replace("apphandler://", "");
            param = param.substring(param.indexOf("?")).substring(1);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        splitFoMap(param, map);
        onIntercept(map);
        // True tells the WebView the link was consumed, even when onIntercept finds no handler to
        // run.
        return true;
    }

    /**
     * 将data拼接出Map（param）
     */
    private void splitFoMap(String param, Map<String, String> map) {
        // Splits on '/', keeps only the last segment and splits that on '&': for
        // "p=1/handler=pay&type=2" only "handler=pay" and "type=2" are read.
        String[] str = param.split("/")[param.split("/").length - 1].split("&");
        for (String value : str) {
            // Pairs without '=' or ending in '=' are skipped, so "a" and "a=" add nothing; keys
            // and values are stored as written, not URL-decoded, and a repeated key overwrites the
            // earlier value.
            if (!value.contains("=")) {
                continue;
            }
            if (value.substring(value.length() - 1).equals("=")) {
                continue;
            }
            // Drops pairs such as "a==b", whose piece after the first '=' is empty.
            if (TextUtils.isEmpty(value.split("=")[1])) {
                continue;
            }
            map.put(value.split("=")[0], value.split("=")[1]);
        }
    }

    /**
     * Dispatches on the "handler" value; a missing handler or a value matching no branch does
     * nothing.
     */
    private void onIntercept(Map<String, String> map) {
        String handler = map.get("handler");
        if (handler == null) {
            return;
        }
        if ("goods".equals(handler)) { // 商品详情页
            try {
                String gid = map.get("goodsId");
                // A type of "0" selects the zero-buy source, any other or missing type the VIP
                // discount source; a missing or non-numeric goodsId makes parseInt throw
                // NumberFormatException, which is caught, so nothing opens.
                int type = "0".equals(map.get("type")) ? Constants.goods_form_zero_buy : Constants.goods_from_vip_discount;
                mActivity.start(GoodsFm.newInstance(Integer.parseInt(gid),
                        GoodsFm.type_oneself, type, -1));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if ("share".equals(handler)) { // 分享
            // Title, text and icon of the share are fixed; only the link and the way it is sent
            // depend on the link's parameters.
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle("会员邀请");
            shareInfo.setDes("加入会员领豪礼");
            shareInfo.setImageResId(R.mipmap.ic_launcher);

            String type = map.get("type");
            // Type "1" shares the page currently shown, rebuilt from its URL, through the share
            // dialog.
            if ("1".equals(type)) {
                StringBuilder url = new StringBuilder();
                try {
                    // The URL is split at '?' and its query parsed: for "B?token=t&userId=7" and
                    // logged-in user 7 the result is "B?&parent_id=7" followed by userId=7 and
                    // isGoBack=1 in HashMap order, with token removed.
                    String uri = webView.getUrl();
                    String[] args = uri.split("\\?");
                    Map<String, String> params = new HashMap<>();
                    splitFoMap(args[1], params);
                    url.append(args[0]).append("?");
                    if (UserCache.isLogin()) {
                        url.append("&parent_id=").append(UserCache.getId());
                    }
                    params.remove("token");
                    params.put("isGoBack", "1"); // 强制覆盖，加上参数告诉h5要返回
                    Set<String> keys = params.keySet();
                    for (String key : keys) {
                        url.append("&").append(key).append("=").append(params.get(key));
                    }
                } catch (Exception e) {
                    // On an exception the builder keeps whatever was appended before it, and that
                    // text is what gets shared.
                    e.printStackTrace();
                }
                // The whole link is URL-decoded before sharing, so encoded values copied from the
                // page URL appear in readable form.
                shareInfo.setUrl(Uri.decode(url.toString()));
                // observe shows the dialog; its subscription is registered with addDisposableLife.
                ShareDialog.newInstance(shareInfo).observe(mActivity.getSupportFragmentManager(), "ShareDialog")
                        .doOnSubscribe(this::addDisposableLife).subscribe();
            } else {
                // Other types share a gift page whose type is the "from" parameter, or empty when
                // that is absent, plus parent_id when logged in and isGoBack=1.
                String url = "http://h5.shop.example/#/gift?type=";
                if (!TextUtils.isEmpty(map.get("from"))) {
                    url = "http://h5.shop.example/#/gift?type=" + map.get("from");
                }
                if (UserCache.isLogin()) {
                    url += "&parent_id=" + UserCache.getId();
                }
                url+="&isGoBack=1";
                shareInfo.setUrl(url);
                ShareDialog.ShareUtil shareUtil = new ShareDialog.ShareUtil(shareInfo);
                // "2", "3" and "4" call shareChat, shareMoment and copyLink; any other type builds
                // the link but sends nothing.
                if ("2".equals(type)) {
                    shareUtil.shareChat(MemberWebViewFm.this);
                } else if ("3".equals(type)) {
                    shareUtil.shareMoment(MemberWebViewFm.this);
                } else if("4".equals(type)){
                    shareUtil.copyLink();
                }
            }
        } else if ("goBack".equals(handler)) {
            pop(); // 返回上一页
        } else if ("backHome".equals(handler)) {
            reload(); // 返回首页
        } else if ("login".equals(handler)) {
            // Runs the login check and reloads the entry page only when it reports "success", so
            // the page URL then carries the new token and user id; any other status leaves the
            // page as it is.
            AccountFm.checkLogin(2, true).flatMap(new Function<String, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(String status) throws Exception {
                    if ("success".equals(status)) {
                        reload();
                    }
                    return Observable.just(1);
                }
            }).doOnSubscribe(this::addDisposableLife).subscribe();
        } else if ("pay".equals(handler)) {
            // Type and isGold go into fields rather than locals because payResult reads them after
            // the payment finishes asynchronously.
            String recommendUsersId = map.get("recommend_users_id");                    //推荐人id
            memberBuyType = map.get("type");                           //购买的是白金会员  还是   黄金会员 (1:黄金会员 ，2:白金会员)
            String pay_type = map.get("pay_type");                           //1:支付宝,2:微信
            isGold = map.get("isGold");

            Map<String, Object> fileMap = new HashMap<>();
            // The recommender id is sent only when present, while type and pay_type are always
            // put, even when null.
            if (!TextUtils.isEmpty(recommendUsersId)) { //推荐人id
                fileMap.put("recommend_users_id", recommendUsersId);
            }
            fileMap.put("type", memberBuyType);
            fileMap.put("pay_type", pay_type);

            // payResult ignores results while this is false; it stays true until payResult runs,
            // including when login is declined and no order is sent.
            toPay = true;
            AccountFm.checkLogin(2, true)
                    .flatMap(new Function<String, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(String status) throws Exception {
                            // users_id is added only after login succeeded; any other status
                            // returns an empty Observable, which ends the chain so no order is
                            // sent.
                            if ("success".equals(status)) {
                                fileMap.put("users_id", String.valueOf(UserCache.getId()));
                                return Observable.just(1);
                            } else {
                                return Observable.empty();
                            }
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Object, ObservableSource<JsonObject>>() {
                        @Override
                        public ObservableSource<JsonObject> apply(Object o) throws Exception {
                            // orderPay posts fileMap to the buy_vip endpoint on the IO scheduler
                            // and emits the JSON reply.
                            return NetManager.http().create(API.class).orderPay("api/v2/vip/vip_center/buy_vip", fileMap);
                        }
                    })
                    .flatMap(new Function<JsonObject, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(JsonObject jsonObject) throws Exception {
                            if (jsonObject == null) {
                                return Observable.empty();
                            } else {
                                // A reply is acted on only when "errno" is present and 0; a
                                // non-zero errno shows "msg" if there is one, and a null reply or
                                // missing errno ends silently.
                                JsonElement errno = jsonObject.get("errno");
                                JsonElement msg = jsonObject.get("msg");
                                JsonElement data = jsonObject.get("data");
                                if (errno == null) {
                                    return Observable.empty();
                                } else if (errno.getAsInt() != 0) {
                                    if (msg != null) {
                                        IToast.show(msg.getAsString());
                                    }
                                    return Observable.empty();
                                } else {
                                    // pay_type "1" treats data as the Alipay order string and "2"
                                    // as an object mapped to WxPayBean; any other value starts no
                                    // payment.
                                    if ("1".equals(pay_type)) {
                                        // 支付宝
                                        ali(mActivity, data.getAsString());
                                    } else if ("2".equals(pay_type)) {
                                        // 微信
                                        JsonObject jsonObject1 = data.getAsJsonObject();
                                        if (jsonObject1 == null) {
                                            return Observable.empty();
                                        }
                                        Gson gson = new Gson();
                                        WxPayBean wxPayBean = gson.fromJson(jsonObject1, WxPayBean.class);
                                        weChatPay(wxPayBean);
                                    }
                                }
                            }
                            // Every path emits nothing, so the chain exists only for its side
                            // effects and nothing is handled in subscribe.
                            return Observable.empty();
                        }
                    })
                    .doOnSubscribe(this::addDisposableLife)
                    .subscribe();
        }
    }

    /**
     * payV2 blocks until the payment screen returns, so it runs on the IO scheduler and the
     * outcome is delivered back on the main thread.
     */
    private void ali(Activity context, String data) {
        Observable.just(1)
                .observeOn(Schedulers.io())
                .flatMap(new Function<Integer, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Integer integer) throws Exception {
                        PayTask alipay = new PayTask(context);
                        Map<String, String> result = alipay.payV2(data, true);
                        PayResult payResult = new PayResult(result);
                        payResult.getResult();
                        // Success means resultStatus equals exactly "9000"; any other status,
                        // including null, yields false.
                        return Observable.just(TextUtils.equals(payResult.getResultStatus(), "9000"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposableLife(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Here payResult runs before the toast; onError below only logs, so
                        // payResult is not called and toPay keeps its value.
                        payResult(aBoolean);
                        IToast.show(aBoolean ? "支付成功" : "支付失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ILog.d(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Each failed check (null bean, WeChat not installed, supported API below
     * PAY_SUPPORTED_SDK_INT) shows a toast and reports a failed payment to payResult. Otherwise
     * the server's prepay fields are copied into a PayReq and sent; sendReq only reports whether
     * the request went out, which is logged, and no payment outcome is handled in this method.
     */
    private void weChatPay(WxPayBean wxPayBean) {
        if (wxPayBean == null) {
            IToast.show("微信支付信息错误");
            payResult(false);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, wxPayBean.getAppid());
        if (!api.isWXAppInstalled()) {
            IToast.show("未安装微信");
            payResult(false);
            return;
        }
        if (api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            IToast.show("当前微信版本不支持支付");
            payResult(false);
            return;
        }
        PayReq req = new PayReq();                //拉起微信支付的实例化对象
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.packageValue = wxPayBean.getPackageX();
        req.sign = wxPayBean.getSign();
        boolean b = api.sendReq(req);        //调起微信支付
        ILog.d(b);
    }

    //判断用户是否发起了支付
    private boolean toPay = false;

    /**
     * Acts once per started payment: it returns unless toPay is set and clears it at once, so a
     * second result for the same payment is ignored. It then loads the result page; a success with
     * isGold "false" gives a query with result=1&isGold=false followed by the token and user id.
     */
    private void payResult(boolean ok) {
        if (!toPay) {
            return;
        }
        toPay = false;
        String pageUrl = "http://h5.member.example/"
                + "vip/#/cards?from=app&result=" + (ok ? 1 : 0) + "&isGold=" + (isGold == null ? "true" : isGold) +
                "&token=" + UserCache.getToken() + "&userId=" + UserCache.getId();
        reload(pageUrl);
        // On success the cached user is marked a gold ("1") or platinum ("2") member and written
        // back with UserCache.put; a failed payment, an empty type or no cached user leaves it
        // unchanged.
        if (ok && !TextUtils.isEmpty(memberBuyType)) {
            User user = UserCache.get();
            if (user != null) {
                if ("1".equals(memberBuyType)) {
                    user.setIs_gold_vip(1);
                } else if ("2".equals(memberBuyType)) {
                    user.setIs_platinum_vip(1);
                }
                UserCache.put(user);
            }
        }
    }
}
