/*
 * Backs the goods detail screen. It receives goodsId, bean, type and fromType through onHand,
 * loads the goods details from an endpoint chosen by fromType, and exposes the goods, the cart
 * count and the points price to data binding. For group-buy goods, a second request overwrites the
 * price fields with group values. Click handlers open explanation, share, lucky-draw and
 * placeholder dialogs on the activity's fragment manager. Results reach the view through onSkip
 * under "goods", "goods_to_goods" and "toCar".
 */
package com.sellelix.controller.main.vm;

import android.databinding.Bindable;
import android.databinding.ObservableInt;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellelix.R;
import com.sellelix.base.AbsVM;
import com.sellelix.bean.Goods;
import com.sellelix.bean.LuckGoodsBean;
import com.sellelix.bean.ext.ShareInfo;
import com.sellelix.controller.account.AccountFm;
import com.sellelix.controller.lucky.LuckyNineDialog;
import com.sellelix.controller.lucky.LuckySuccessDialog;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.databinding.FmChildGoodsBinding;
import com.sellelix.dialog.ShareDialog;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.Constants;
import com.sellelix.util.StringUtil;
import com.sellelix.util.UserCache;

import ink.itwo.common.ctrl.RxDialog;
import ink.itwo.common.ctrl.RxDialogAdapter;
import ink.itwo.common.util.CacheUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.life.RxLifecycle;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class GoodsViewModel extends AbsVM<GoodsFm, FmChildGoodsBinding> {
    /**
     * Set through onHand under "goodsId". The detail, group and prize requests all use it, so it
     * must be set before getGoodsInfo or toLuck runs.
     */
    private int goodsId;
    @Bindable
    public Goods bean;
    private int type;

    public View.OnClickListener loseTenClick = this::loseTen;
    public View.OnClickListener toLuckClick = this::toLuck;
    public View.OnClickListener shareClick = this::share;
    /**
     * Filled by getCartCount, which the constructor calls; it is only set when a user is logged
     * in.
     */
    @Bindable
    public ObservableInt cartCount = new ObservableInt();
    //1：积分兑换商品 2 拼团商品 5 限时秒杀商品
    @Constants.IGoodsFromType
    public int fromType = 0;

    /**
     * The cart count request starts here, before onHand has supplied any goods data.
     */
    public GoodsViewModel(GoodsFm view, FmChildGoodsBinding bind) {
        super(view, bind);
        getCartCount();
    }


    /**
     * For points-exchange goods, subtracts the points converted to money from the price. For
     * example, price 100, score_num 500 and rate 100 give 100 - 5.0 = 95.0 before formatting. A
     * cached rate of 0 shows the plain price, and other goods types get an empty string.
     */
    @Bindable
    public String getPointsPrice() {
        if (fromType == Constants.goods_from_type_points && bean != null) {
            int score_exchange_rate = CacheUtil.getInt("score_exchange_rate", 0);
            if (score_exchange_rate == 0) {
                return StringUtil.formatRMB(bean.getPrice());
            }
            // Multiplying by 1.0D makes the division floating-point, so 250 points at rate 100
            // give 2.5 rather than 2.
            return StringUtil.formatRMB(bean.getPrice() - bean.getScore_num() / (score_exchange_rate * 1.0D));
        }
        return "";
    }

    /**
     * Values are unboxed by cast, so "goodsId", "type" and "fromType" must carry Integer values.
     * Unknown keys are ignored.
     */
    @Override
    protected void onHand(String key, Object valueObjects) {
        if ("goodsId".equals(key)) {
            goodsId = (int) valueObjects;
        } else if ("bean".equals(key)) {
            bean = (Goods) valueObjects;
        } else if ("type".equals(key)) {
            type = (int) valueObjects;
        } else if ("fromType".equals(key)) {
            fromType = (int) valueObjects;
        }
    }

    /**
     * Indents the first line of the title by dp_25 while later lines start at 0. It does nothing
     * until a goods name is loaded.
     */
    private void spannableTitle() {
        if (bean == null || bean.getGoods_name() == null) {
            return;
        }
        LeadingMarginSpan.Standard le = new LeadingMarginSpan.Standard(DeviceUtil.getDimensionPx(R.dimen.dp_25), 0);

        SpannableString spannableString = new SpannableString(bean.getGoods_name());
        spannableString.setSpan(le, 0, bean.getGoods_name().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        bind.tvTitle.setText(spannableString);
    }

    //虚假播报
    private void loseTen(View view) {
        // Shows the fake-broadcast dialog layout with an adapter that binds nothing, so the layout
        // appears as it is.
        RxDialog.newBuilder()
                .setLayoutId(R.layout.dialog_goods_fake_lose_ten)
                .setWidth(DeviceUtil.getDimensionPx(R.dimen.dp_302))
                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_472))
                .build()
                .setAdapter(new RxDialogAdapter<String, MainActivity>() {
                    @Override
                    public void getView(View view, RxDialog<String, MainActivity> dialog) {

                    }
                })
                .observe(getView().getActivity().getSupportFragmentManager(), "dialog_goods_fake_lose_ten")
                .subscribe();
    }

    /**
     * 说明弹窗，tag 为 1 时显示7天无理由说明，否则显示正品保障说明
     */
    public void onExplainItemClick(View view) {
        String tag = view.getTag().toString();
        // The request is bound to the tag through RxLifecycle.bind. Once the response carries a
        // value, the chain switches to a dialog that reuses the fake-broadcast layout with the
        // title and text filled in. The close icon dismisses it with state loss allowed.
        NetManager.http().create(API.class)
                .explainItem(tag)
                .compose(RxLifecycle.bind(tag))
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result<JsonObject>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Result<JsonObject> result) throws Exception {
                        JsonObject jsonObject = result.getData();
                        // Null data or a null value ends the chain without showing a dialog.
                        if (jsonObject == null) {
                            return Observable.empty();
                        }
                        String value = jsonObject.get("value").getAsString();
                        if (value == null) {
                            return Observable.empty();
                        }
                        return RxDialog.newBuilder()
                                .setLayoutId(R.layout.dialog_goods_fake_lose_ten)
                                .setWidth(DeviceUtil.getDimensionPx(R.dimen.dp_302))
                                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_472))
                                .build()
                                .setAdapter(new RxDialogAdapter<String, MainActivity>() {
                                    @Override
                                    public void getView(View view, RxDialog<String, MainActivity> dialog) {
                                        TextView tvTitle = view.findViewById(R.id.tv_title);
                                        TextView tvDes = view.findViewById(R.id.tv_des);
                                        tvTitle.setText("1".equals(tag) ? "7天无理由说明" : "正品保障说明");
                                        tvDes.setText(value);
                                        view.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismissAllowingStateLoss());
                                    }
                                })
                                .observe(getView().getActivity().getSupportFragmentManager(), "dialog_goods_fake_lose_ten");
                    }
                })
                .subscribe();
    }

    /**
     * Runs the lucky-draw flow in order: login check, prize fetch, nine-grid dialog, then success
     * dialog. Each step ends the chain quietly with an empty observable when its input is missing.
     */
    private void toLuck(View view) {
        if (bean == null) {
            return;
        }
        AccountFm.checkLogin(2, true)
                .flatMap(new Function<String, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(String s) throws Exception {
                        // Only a "success" result from the login check, in any letter case,
                        // continues the flow.
                        if (!"success".equalsIgnoreCase(s)) {
                            return Observable.empty();
                        }
                        return Observable.just(s);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<Result<ArrayList<LuckGoodsBean>>>>() {
                    @Override
                    public ObservableSource<Result<ArrayList<LuckGoodsBean>>> apply(Object o) throws Exception {
                        return NetManager.http().create(API.class)
                                .prizesGetPrizes(UserCache.getId(), goodsId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result<ArrayList<LuckGoodsBean>>, ObservableSource<Map<String, LuckGoodsBean>>>() {
                    @Override
                    public ObservableSource<Map<String, LuckGoodsBean>> apply(Result<ArrayList<LuckGoodsBean>> result) {
                        ArrayList<LuckGoodsBean> data = result.getData();
                        // The draw needs exactly 8 prizes. A null list or any other count shows an
                        // error toast and stops.
                        if (data == null || data.size() != 8) {
                            IToast.show("奖品信息获取错误");
                            return Observable.empty();
                        }
                        return LuckyNineDialog.newInstance(goodsId, data)
                                .observe(getView().getActivity().getSupportFragmentManager(), "LuckyNineDialog");
                    }
                })
                .flatMap(new Function<Map<String, LuckGoodsBean>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Map<String, LuckGoodsBean> stringLuckGoodsBeanMap) throws Exception {
                        // The nine-grid dialog's result map must hold a "success" entry with an
                        // image; the success dialog then shows that image's full path.
                        if (stringLuckGoodsBeanMap == null || !stringLuckGoodsBeanMap.containsKey("success")) {
                            return Observable.empty();
                        }
                        LuckGoodsBean luckGoodsBean = stringLuckGoodsBeanMap.get("success");
                        if (luckGoodsBean == null || luckGoodsBean.getImage() == null) {
                            return Observable.empty();
                        }
                        return LuckySuccessDialog.newInstance(luckGoodsBean.getImage().getFull_path())
                                .observe(getView().getActivity().getSupportFragmentManager(), "LuckySuccessDialog");
                    }
                })
                .doOnSubscribe(disposable -> getView().addDisposableLife(disposable))
                .subscribe();
    }

    /**
     * Skips the request when no user is logged in. Otherwise it sets cartCount from the server
     * count and notifies the binding, leaving the value unchanged when the count is null.
     */
    public void getCartCount() {
        if (!UserCache.isLogin()) {
            return;
        }
        NetManager.http().create(API.class)
                .cartCount(UserCache.getId())
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result<Integer>>() {
                    @Override
                    public void onNext(Result<Integer> result) {
                        Integer data = result.getData();
                        if (data != null) {
                            cartCount.set(data);
                            notifyPropertyChanged(8);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //限时秒杀商品使用单独的详情接口
    private Observable<Result<Goods>> getObservable() {
        // Every other fromType, including the default 0, uses goodsInfo with the user id.
        if (fromType == Constants.goods_from_type_skill) {
            return NetManager.http().create(API.class)
                    .killGoodsInfo(goodsId);
        } else {
            return NetManager.http().create(API.class)
                    .goodsInfo(goodsId, UserCache.getId());
        }
    }

    /**
     * Loads and publishes the details, then, for group goods only, fetches the group details as a
     * second step. For other types the first step returns an empty observable, so the chain
     * completes there.
     */
    public void getGoodsInfo() {
        getObservable()
                .compose(RxLifecycle.bind(getView()))
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result<Goods>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Result<Goods> result) throws Exception {
                        //商品信息
                        bean = result.getData();
                        onSkip("goods", bean);
                        spannableTitle();
                        notifyPropertyChanged(6);
                        notifyPropertyChanged(42);

                        //组合商品
                        if (bean != null) {
                            onSkip("goods_to_goods", bean.getGoods_to_goods());
                        }
                        //是否是拼团商品
                        if (fromType == Constants.goods_from_type_group) {
                            // Emitting one item here is what triggers the group detail request
                            // below.
                            return Observable.just(1);
                        }
                        return Observable.empty();
                    }
                })
                //拼团信息
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<Result<JsonObject>>>() {
                    @Override
                    public ObservableSource<Result<JsonObject>> apply(Object o) throws Exception {
                        return NetManager.http().create(API.class).grouGoodsDetail(goodsId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result<JsonObject>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Result<JsonObject> result) {
                        // Reads goods_info.price, market_price and person_num plus the top-level
                        // count before any setter runs, so a missing field or a different shape
                        // prints the exception and leaves bean untouched. The chain still emits
                        // afterwards.
                        try {
                            JsonObject jsonObject = result.getData();
                            JsonObject goodsInfo = jsonObject.getAsJsonObject("goods_info");
                            double price = goodsInfo.get("price").getAsDouble();
                            double market_price = goodsInfo.get("market_price").getAsDouble();
                            int person_num = goodsInfo.get("person_num").getAsInt();
                            int count = jsonObject.get("count").getAsInt();

                            bean.setPrice(price);
                            bean.setMarket_price(market_price);
                            bean.setPerson_num(person_num);
                            bean.setCount(count);
                            notifyPropertyChanged(6);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return Observable.just(1);
                    }
                })
                .subscribe();
    }

    /**
     * Opens the share dialog built from the current goods. The observer ignores every event and
     * only ties the subscription to the view's lifetime.
     */
    private void share(View view) {
        if (bean == null) {
            return;
        }
        ShareDialog.newInstance(ShareInfo.fromGoods(bean))
                .observe(getView().getActivity().getSupportFragmentManager(), "ShareDialog")
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().addDisposableLife(disposable);
                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //到购物车
    public void toCarClick(View view) {
        // Forwards the cart click to the view under the "toCar" key and leaves navigation to
        // whatever handles that key.
        onSkip.put("toCar", "toCar");
    }
}
