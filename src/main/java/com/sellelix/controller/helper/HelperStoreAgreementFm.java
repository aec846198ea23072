/*
 * Shows the store-opening agreement page in a WebView and applies to open a store once the user
 * has ticked the consent box. A tap on submit with the box unticked only shows a toast. Otherwise
 * toCommit sends storeApply for the current user. A result from it is flat-mapped into a success
 * dialog, so the dialog appears only after a result arrives. The dialog's button closes it and
 * pops this fragment.
 */
package com.sellelix.controller.helper;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.mvvm.adapter.webview.ViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.URL;
import com.sellelix.util.UserCache;

import ink.itwo.common.ctrl.RxDialog;
import ink.itwo.common.ctrl.RxDialogAdapter;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class HelperStoreAgreementFm extends BaseFragment<MainActivity> {
    private WebView webView;
    private CheckBox checkBox;
    private TextView tvCommit;

    public static HelperStoreAgreementFm newInstance() {
        Bundle bundle = new Bundle();
        HelperStoreAgreementFm fm = new HelperStoreAgreementFm();
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("开店协议");
        webView = view.findViewById(R.id.web_view);
        checkBox = findViewById(R.id.check_box);
        tvCommit = findViewById(R.id.tv_commit);

        // The page URL is built by URL.getArticleH5 from the detail path and article id 2, then
        // loaded through the shared webview ViewAdapter.
        String url = URL.getArticleH5("h5/article/detail/", 2);
        ViewAdapter.setWebUrl(webView, url);
        tvCommit.setOnClickListener(view1 -> {
                    // This guard is the only consent check, and no request is sent until the box
                    // is ticked.
                    if (!checkBox.isChecked()) {
                        IToast.show("请同意用户协议");
                        return;
                    }
                    toCommit();
                }
        );
    }

    /**
     * 点击提交
     */
    private void toCommit() {
        // The chain is bound to this fragment through NetTransformer.handle. The result's contents
        // are not inspected, and reaching flatMap is treated as success.
        NetManager.http()
                .create(API.class)
                .storeApply(UserCache.getId())
                .compose(NetTransformer.<Result>handle(HelperStoreAgreementFm.this))
                .flatMap(new Function<Result, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Result result) throws Exception {
                        // The dialog's fixed width and height come from dimension resources.
                        RxDialog.Builder builder = RxDialog.newBuilder()
                                .setLayoutId(R.layout.dialog_store_apply_success)
                                .setWidth(DeviceUtil.getDimensionPx(R.dimen.dp_229))
                                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_238));

                        return builder
                                .build()
                                .setAdapter(new RxDialogAdapter<String, MainActivity>() {
                                    @Override
                                    public void getView(View view, RxDialog<String, MainActivity> dialog) {
                                        // The dialog is dismissed before the pop, so it does not
                                        // stay over the screen the user returns to.
                                        view.findViewById(R.id.tv_commit)
                                                .setOnClickListener(view1 -> {
                                                    dialog.dismissAllowingStateLoss();
                                                    HelperStoreAgreementFm.this.pop();
                                                });
                                    }
                                }).observe(HelperStoreAgreementFm.this.mActivity.getSupportFragmentManager(), "dialog_store_apply_success");
                    }

                }).subscribe();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_helper_store_agreement;
    }

}
