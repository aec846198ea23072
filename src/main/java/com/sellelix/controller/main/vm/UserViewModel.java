/*
 * Loads the user page in one sequential chain: the account first, then discounted VIP goods whose
 * names feed a flipping notice view, then order counts. Network steps run on the io scheduler and
 * view steps on the main thread, switched before and after each request. An error at any step ends
 * the chain, so later steps do not run. user and countBean are bindable fields updated as their
 * responses arrive, and user is also placed in onSkip.
 */
package com.sellelix.controller.main.vm;

import android.databinding.Bindable;

import com.bumptech.glide.request.RequestOptions;
import com.sellelix.base.AbsVM;
import com.sellelix.bean.DiscountGoods;
import com.sellelix.bean.OrderCountBean;
import com.sellelix.bean.User;
import com.sellelix.controller.main.MainUserFm;
import com.sellelix.databinding.FmMainUserBinding;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.CollectionUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.dialog.ProgressDialogUtils;
import ink.itwo.net.life.RxLifecycle;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserViewModel extends AbsVM<MainUserFm, FmMainUserBinding> {

    /**
     * Null until the account step runs; stays null if that response has no data.
     */
    @Bindable
    public User user;
    /**
     * Order counts from the last step of the chain; null until it succeeds.
     */
    @Bindable
    public OrderCountBean countBean;

    public UserViewModel(MainUserFm view, FmMainUserBinding bind) {
        super(view, bind);
    }

    @Override
    protected void getInfo() {
        // subscribeOn puts the account request on io; the result comes back on the main thread
        // because the next step touches views.
        NetManager.http().create(API.class).userMyAccount()
                .compose(RxLifecycle.bind(getView()))
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result<User>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Result<User> userResult) throws Exception {
                        user = userResult.getData();
                        // The avatar is loaded with a circle crop only when data is present. user
                        // is put into onSkip and notified even when it is null.
                        if (user != null) {
                            IMGLoad.with(getView()).load(user.getHeader())
                                    .apply(new RequestOptions().circleCrop())
                                    .into(bind.ivHead);
                        }
                        onSkip.put("user", user);
                        notifyPropertyChanged(56);
                        return Observable.just(1);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<PageResult<DiscountGoods>>>() {
                    @Override
                    public ObservableSource<PageResult<DiscountGoods>> apply(Object o) throws Exception {
                        // The goods request is made with arguments null, 1 and 100.
                        return NetManager.http().create(API.class).vipCenterVipGoods(null, 1, 100);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<PageResult<DiscountGoods>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(PageResult<DiscountGoods> pageResult) throws Exception {
                        List<DiscountGoods> list = pageResult.getDataList();
                        // Both an empty list and a filled one emit a single item, so the order
                        // count request follows whenever the goods step succeeds.
                        if (CollectionUtil.isEmpty(list)) return Observable.just(1);
                        // One goods name per item, in response order, is handed to the notice
                        // view, which is then started.
                        List<String> nameList = new ArrayList<>();
                        for (DiscountGoods bean : list) {
                            nameList.add(bean.getGoods_name());
                        }
                        bind.noticeView.addNotice(nameList);
                        bind.noticeView.startFlipping();
                        return Observable.just(1);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<Result<OrderCountBean>>>() {
                    @Override
                    public ObservableSource<Result<OrderCountBean>> apply(Object obj) throws Exception {
                        return NetManager.http().create(API.class).orderCount();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ProgressDialogUtils.applyProgressBar(getView()))
                .subscribe(new ResultObserver<Result<OrderCountBean>>() {
                    @Override
                    public void onNext(Result<OrderCountBean> result) {
                        // countBean is replaced and property id 17 is notified so bound views
                        // refresh.
                        countBean = result.getData();
                        notifyPropertyChanged(17);
                    }

                    @Override
                    protected boolean isToastEnable() {
                        return false;
                    }
                });
    }
}
