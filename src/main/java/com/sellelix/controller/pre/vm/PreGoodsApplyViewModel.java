/*
 * Holds the form for applying to list a pre-order goods item, checks it, uploads the chosen video
 * and images to OSS, then submits the form together with the ids the uploads return. apply() runs
 * the checks. Only when every check passes does onApply() run one Rx chain in a fixed order: start
 * OSS, upload the video into videoId, upload all images into imageIds, then send the request that
 * reads both fields. The steps must stay in that order, because the last step depends on fields
 * the earlier ones fill. On success it puts "success" into onSkip for the view, and getCatalog()
 * supplies the category list on its own.
 */
package com.sellelix.controller.pre.vm;

import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.sellelix.base.AbsVM;
import com.sellelix.bean.CatalogBean;
import com.sellelix.controller.pre.PreGoodsApplyFm;
import com.sellelix.databinding.FmPreGoodsApplyBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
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
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreGoodsApplyViewModel extends AbsVM<PreGoodsApplyFm, FmPreGoodsApplyBinding> {
    /**
     * The bindable fields hold the text typed into the form; apply() and the request map read them
     * through get().
     */
    @Bindable
    public ObservableField<String> catalogName = new ObservableField<>();
    @Bindable
    public ObservableField<String> goodsName = new ObservableField<>();
    @Bindable
    public ObservableField<String> prePercent = new ObservableField<>();
    @Bindable
    public ObservableField<String> price = new ObservableField<>();
    @Bindable
    public ObservableField<String> marketPrice = new ObservableField<>();
    @Bindable
    public ObservableField<String> content = new ObservableField<>();
    /**
     * Zero, the default, means no category has been chosen; apply() accepts only values above 0.
     */
    public int catalogId;
    /**
     * Local path of the chosen video; it is uploaded first and must not be empty.
     */
    public String videoPath;
    public String videoURL;
    /**
     * Local image paths; each entry is uploaded once, and the list must hold at least one entry.
     */
    public List<String> imagePaths = new ArrayList<>();

    public PreGoodsApplyViewModel(PreGoodsApplyFm view, FmPreGoodsApplyBinding binding) {
        super(view, binding);
    }

    /**
     * Runs the category request on the io scheduler and emits only its data list; the caller
     * chooses the thread it observes on.
     */
    public Observable<List<CatalogBean>> getCatalog() {
        return NetManager.http().create(API.class).categoryList()
                .subscribeOn(Schedulers.io())
                .flatMap(result -> Observable.just(result.getData()));
    }

    /**
     * The checks run in this fixed order and stop at the first failure with a toast, so no upload
     * starts. For example, an empty name and an empty price together show only the name message.
     */
    public void apply() {
        if (catalogId <= 0) {
            IToast.show("请选择商品分类");
            return;
        }
        if (TextUtils.isEmpty(goodsName.get())) {
            IToast.show("请输入商品名称");
            return;
        }
        if (TextUtils.isEmpty(price.get())) {
            IToast.show("请输入商品售价");
            return;
        }
        if (TextUtils.isEmpty(marketPrice.get())) {
            IToast.show("请输入商品市场价");
            return;
        }
        if (TextUtils.isEmpty(content.get())) {
            IToast.show("请输入商品说明");
            return;
        }
        if (TextUtils.isEmpty(prePercent.get())) {
            IToast.show("请输入商品折扣比例");
            return;
        }
        if (TextUtils.isEmpty(videoPath)) {
            IToast.show("请选择视频");
            return;
        }
        if (CollectionUtil.isEmpty(imagePaths)) {
            IToast.show("请选择图片");
            return;
        }
        onApply();
    }

    /**
     * Written by the upload steps in onApply and read by the final request step; they keep the
     * last attempt's values until the next upload overwrites them.
     */
    public String videoId, imageIds;
    private void onApply() {
        // An error from OSS setup or any upload ends the chain, so the form is never sent with a
        // partial set of ids.
        OSSUtil.initOSS().observeOn(Schedulers.io())
                .flatMap(o -> AliOSSHelper.getInstance().rxRequestCallback("open_store", videoPath, Constants.ossParam))
                .flatMap(new Function<String, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(String data) throws Exception {
                        // The upload reply is JSON wrapped in Result; the video's id is read from
                        // its "image_id" key, and the emitted 1 only moves the chain on.
                        Result<Map<String, String>> objResult = JSONUtils.getObj
                                (data, new TypeToken<Result<Map<String, String>>>() {
                                }.getType());
                        Map<String, String> stringMap = objResult.getData();
                        videoId = stringMap.get("image_id");
                        return Observable.just(1);
                    }
                })
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        // One upload per image path; zip waits until every upload has emitted and
                        // passes the replies in imagePaths order, so the ids keep the image order.
                        List<Observable<String>> observableList = new ArrayList<>();
                        for (String videoPath_ : imagePaths) {
                            observableList.add(AliOSSHelper.getInstance().rxRequestCallback("open_store", videoPath_, Constants.ossParam));
                        }
                        return Observable.zip(observableList, new Function<Object[], Object>() {
                            @Override
                            public Object apply(Object[] objects) throws Exception {
                                List<String> ids = new ArrayList();
                                for (Object object : objects) {
                                    // A reply that fails to parse is logged and skipped, so
                                    // imageIds can hold fewer ids than there are images, while the
                                    // other ids are still sent.
                                    try {
                                        if (object instanceof String) {
                                            Result<Map<String, String>> objResult = JSONUtils.getObj
                                                    ((String) object, new TypeToken<Result<Map<String, String>>>() {
                                                    }.getType());
                                            Map<String, String> stringMap = objResult.getData();
                                            ids.add(stringMap.get("image_id"));
                                        }
                                    } catch (Exception r) {
                                        r.printStackTrace();
                                    }
                                    ILog.d("");
                                }
                                // Joins the ids with "|" as separator, e.g. ids a and b give
                                // "a|b".
                                imageIds = StringUtils.listForString(ids, "|");
                                return Observable.just(1);
                            }
                        });
                    }
                }).flatMap(new Function<Object, ObservableSource<Result>>() {
            @Override
            public ObservableSource<Result> apply(Object o) throws Exception {
                // Prices and the discount percentage are sent as the raw strings typed in, with no
                // number parsing here.
                Map<String, Object> map = new HashMap<>();

                map.put("users_id", UserCache.getId());
                map.put("category_id", catalogId);
                map.put("goods_name", goodsName.get());
                map.put("video_id", videoId);
                map.put("image_ids", imageIds);
                map.put("pre_percent", prePercent.get());
                map.put("price", price.get());
                map.put("market_price", marketPrice.get());
                map.put("content", content.get());

                // The reply then goes through handleResult, moves to the main thread, and is bound
                // to the view's lifecycle and progress dialog before the callbacks run.
                return NetManager.http().create(API.class).openStoreAdd(map);
            }
        }).compose(ResultTransformer.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(getView()))
                .compose(ProgressDialogUtils.applyProgressBar(getView()))
                .doOnNext(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        // Tells the view through onSkip that the application was accepted.
                        onSkip.put("success", "success");
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged here, and no message is shown to the user.
                        ILog.d("");
                    }
                })
                .subscribe();
    }
}
