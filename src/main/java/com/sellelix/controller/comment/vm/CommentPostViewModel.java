/*
 * Builds a goods review from three star bars and the entered text, then submits it with any
 * attached images. onHand fills order, goods and cover image from the "goods" dispatch, and a
 * "commitClick" dispatch checks the text, initializes OSS and calls commit. commit uploads each
 * image, gathers the returned image ids into one string, then posts goodsComment on an IO thread
 * with a level derived from the goods rating. Success is reported by putting "onSuccess" into
 * onSkip.
 */
package com.sellelix.controller.comment.vm;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.sellelix.base.AbsVM;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.bean.ext.CommentExt;
import com.sellelix.controller.comment.CommentPostFm;
import com.sellelix.databinding.FmCommentPostBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.Constants;
import com.sellelix.util.OSSUtil;
import com.sellelix.util.UserCache;

import ink.itwo.alioss.AliOSSHelper;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.JSONUtils;
import ink.itwo.common.util.StringUtils;
import ink.itwo.net.NetManager;
import ink.itwo.net.dialog.ProgressDialogUtils;
import ink.itwo.net.life.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentPostViewModel extends AbsVM<CommentPostFm, FmCommentPostBinding> {
    @Bindable //商品评价参数
    public CommentExt bean = new CommentExt();

    public ObservableField<String> commentLevel = new ObservableField<>();

    public CommentPostViewModel(CommentPostFm view, FmCommentPostBinding bind) {
        super(view, bind);
        // Stores the goods rating and maps it to a label: 3 stars gives medium, fewer gives poor
        // and more gives good, so 5 stars shows 好评.
        bind.starBar.setOnStarBarChangeListener(mark -> {
            bean.setGoodsRating(mark);
            String level = "";
            if (mark == 3) level = "中评";
            else if (mark < 3) level = "差评";
            else level = "好评";
            commentLevel.set(level);
        });
        // Service and logistics ratings are stored as given, with no label.
        bind.starBarService.setOnStarBarChangeListener(bean::setServiceRating);
        bind.starBarLogistics.setOnStarBarChangeListener(bean::setLogisticsRating);
    }

    @Override
    protected void onHand(String dispatch, Object object) {
        if ("goods".equals(dispatch)) {
            OrderGoodsBean goods = (OrderGoodsBean) object;
            if (goods == null) return;
            bean.setOrderId(goods.getOrder_id());
            bean.setGoodsId(goods.getGoods_id());
            // Cover URL is null when the goods or its cover is missing.
            bean.setImageURL(goods.getGoods() == null || goods.getGoods().getCover() == null ? null : goods.getGoods().getCover().getFull_path());
            notifyPropertyChanged(6);
        } else if ("commitClick".equals(dispatch)) {
            // Empty text stops the submit before OSS is initialized or anything is uploaded.
            if (TextUtils.isEmpty(bean.getContent())) {
                IToast.show("请输入您的评论");
                return;
            }
            // The subscription is registered with the view's disposables, and commit runs on each
            // value initOSS emits.
            OSSUtil.initOSS().doOnSubscribe(disposable -> {
                getView().addDisposableLife(disposable);
            }).doOnNext(s -> {
                // The commitClick payload must be a list of strings; each string is handed to the
                // uploader.
                ArrayList<String> object1 = (ArrayList<String>) object;
                commit(object1);
            }).subscribe();
        }
    }

    private void commit(ArrayList<String> object) {
        Observable<String> observable;
        // Without images a single empty string is emitted, so the comment is still posted, with no
        // image ids.
        if (CollectionUtil.isEmpty(object)) observable = Observable.just("");
        else {
            List<Observable<String>> observables = new ArrayList<>();
            for (String s : object) {
                observables.add(AliOSSHelper.getInstance().rxRequestCallback("comment", s, Constants.ossParam));
            }
            // Zip waits for one result from every upload and combines them in upload order; an
            // error from any upload ends the chain before the comment is posted.
            observable = Observable.zip(observables, new Function<Object[], String>() {
                @Override
                public String apply(Object[] objects) throws Exception {
                    List<String> ss = new ArrayList<>();
                    for (Object object : objects) {
                        try {
                            // A non-string result, or one whose JSON lacks data, is skipped: the
                            // exception is caught and printed so the other ids are kept.
                            if (object instanceof String) {
                                Result<Map<String, String>> result = JSONUtils.getObj((String) object, new TypeToken<Result<Map<String, String>>>() {
                                }.getType());
                                Map<String, String> data = result.getData();
                                ss.add(data.get("image_id"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ILog.d("");
                    }
                    return StringUtils.listForString(ss, ",");
                }
            });
        }
        // Switches to an IO thread before building the request; flatMap swaps the id string for
        // the goodsComment response.
        observable.observeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<Result<String>>>() {
            @Override
            public ObservableSource<Result<String>> apply(String ss) throws Exception {
                // 1: good, 2: medium, 3: poor; an unrated goods counts as medium
                int level = 2;
                // Ratings above 3 give 1, exactly 3 gives 2, and below 3 gives 3.
                if (bean.getGoodsRating() > 3) level = 1;
                else if (bean.getGoodsRating() == 3) level = 2;
                else if (bean.getGoodsRating() < 3) level = 3;
                // A rating of 0 first takes the below-3 branch and gets 3; this check resets it to
                // 2, so it must stay after the chain.
                if (bean.getGoodsRating() == 0)
                    level = 2;
                // An empty id string is sent as null rather than as an empty value.
                return NetManager.http().create(API.class).goodsComment(bean.getOrderId(), UserCache.getId(), bean.getGoodsId(), bean.getContent(), bean.getServiceRating(), bean.getLogisticsRating(), level, TextUtils.isEmpty(ss) ? null : ss);
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycle.bind(getView())).compose(ProgressDialogUtils.applyProgressBar(getView())).subscribe(new ResultObserver<Result<String>>() {
            @Override
            public void onNext(Result<String> result) {
                // Success stores the onSuccess key with an empty value in onSkip.
                onSkip.put("onSuccess", "");
            }
        });
    }
}
