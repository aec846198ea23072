/*
 * Drives the helper center home screen. On construction it builds a label for the current month.
 * getInfo loads account, order and wallet data in parallel, merges them into one bindable bean,
 * and then fetches the weekly ranking. The first three requests are combined with zip, so the
 * merge runs only after all three have answered, and the ranking request starts only after the
 * merged bean has been announced on the main thread. The ranking list is cleared at the start of
 * each getInfo and rebuilt from the response, with the user's own entry added last.
 */
package com.sellelix.controller.helper.vm;

import android.databinding.Bindable;
import android.view.View;

import com.google.gson.JsonObject;
import com.sellelix.base.AbsVM;
import com.sellelix.bean.HelperIndexBean;
import com.sellelix.bean.HelperWeekTopBean;
import com.sellelix.bean.HelperWeekTopBean2;
import com.sellelix.controller.helper.HelperFm;
import com.sellelix.controller.other.HelperAwardDialog;
import com.sellelix.databinding.FmHelperBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.StringUtil;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DateUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.dialog.ProgressDialogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description : 团长中心主页viewModel
 */
public class HelperViewModel extends AbsVM<HelperFm, FmHelperBinding> {

    /**
     * Rows of the ranking list; on each getInfo call the same list is cleared and refilled, never
     * replaced.
     */
    @Bindable
    public List<HelperWeekTopBean> listData = new ArrayList<>();

    @Bindable
    public String monthStr;

    /**
     * Wallet balance as formatted text; it keeps its last value if the wallet field is missing or
     * not a number.
     */
    @Bindable
    public String balance;

    /**
     * Created on first use inside the zip merge and reused across refreshes, so any field a new
     * response does not supply keeps its earlier value.
     */
    @Bindable
    public HelperIndexBean bean;

    public HelperViewModel(HelperFm helperFM, FmHelperBinding b) {
        super(helperFM, b);
        Date monthTime = new Date();
        Date start = DateUtil.getFirstDayOfMonth(monthTime);
        Date end = DateUtil.getLastDayOfMonth(monthTime);
        // Spans the whole current month: a 30-day month gives the year with 'MM.01', then
        // '-MM.30'. Only the start shows the year.
        monthStr = DateUtil.format(start, "yyyy年MM.dd") +
                "-" +
                DateUtil.format(end, "MM.dd");
        // Signals property id 36 so the binding picks up the label set in the constructor.
        notifyPropertyChanged(36);
    }

    @Override
    protected void getInfo() {
        // Clearing and notifying first empties the ranking view before new rows arrive, so a
        // refresh never duplicates rows from an earlier call.
        listData.clear();
        notifyPropertyChanged(27);
        Observable.zip(NetManager.http().create(API.class).helperAccountInfo(UserCache.getId()),
                NetManager.http().create(API.class).helperOrderInfo(UserCache.getId()),
                NetManager.http().create(API.class).userMyWallet(UserCache.getId()),
                new io.reactivex.functions.Function3<Result<HelperIndexBean>,
                        Result<HelperIndexBean>,
                        Result<JsonObject>,
                        HelperIndexBean>() {
                    @Override
                    public HelperIndexBean apply(Result<HelperIndexBean> indexBeanResult,
                                                 Result<HelperIndexBean> orderInfoResult,
                                                 Result<JsonObject> walletRet) throws Exception {

                        // The merge target survives between calls; only the fields copied below
                        // are overwritten.
                        if (bean == null) bean = new HelperIndexBean();
                        // Account data supplies the monthly, check-in, commission, withdrawal,
                        // fan, visitor and balance figures; the whole block is skipped when it is
                        // absent.
                        if (indexBeanResult.getData() != null) {
                            HelperIndexBean b = indexBeanResult.getData();
                            bean.setThis_month(b.getThis_month());
                            bean.setCheck_in(b.getCheck_in());
                            bean.setCommission(b.getCommission());
                            bean.setWithdraw(b.getWithdraw());
                            bean.setTotal_fans(b.getTotal_fans());
                            bean.setTotal_small_store_visitor(b.getTotal_small_store_visitor());
                            bean.setCommission_balance(b.getCommission_balance());
                        }
                        // Order figures arrive as a second response of the same bean type and are
                        // copied onto the same object.
                        if (orderInfoResult.getData() != null) {
                            HelperIndexBean orderInfo = orderInfoResult.getData();
                            bean.setTotal_order(orderInfo.getTotal_order());
                            bean.setYesterday_order(orderInfo.getYesterday_order());
                            bean.setYesterday_buyer(orderInfo.getYesterday_buyer());
                            bean.setYesterday_visitor(orderInfo.getYesterday_visitor());

                        }
                        if (walletRet.getData() != null) {
                            JsonObject wallet = walletRet.getData();
                            if (null != wallet) {
                                try {
                                    // Reads the numeric "account" field. A missing field or a
                                    // non-number throws and is caught, which leaves balance
                                    // unchanged while the merge still returns the bean.
                                    balance = StringUtil.formatRMB(wallet.get("account").getAsDouble());
                                    notifyPropertyChanged(4);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }

                        return bean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ProgressDialogUtils.applyProgressBar(getView()))
                .flatMap(new Function<HelperIndexBean, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(HelperIndexBean helperIndexBean) throws Exception {
                        notifyPropertyChanged(6);
                        return Observable.just(1);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<Result<HelperWeekTopBean2>>>() {
                    @Override
                    public ObservableSource<Result<HelperWeekTopBean2>> apply(Object o) throws Exception {
                        return NetManager.http().create(API.class).helperWeekTop(UserCache.getId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result<HelperWeekTopBean2>>() {
                    @Override
                    public void onNext(Result<HelperWeekTopBean2> weekTopResult) {
                        HelperWeekTopBean2 weekTop = weekTopResult.getData();
                        // With no data the list stays empty, as left by the clear at the start of
                        // getInfo.
                        if (null == weekTop) return;

                        //排行list
                        List<HelperWeekTopBean> ranking = weekTop.getList();
                        if (!CollectionUtil.isEmpty(ranking)) {
                            listData.addAll(ranking);
                        }
                        //个人信息
                        HelperWeekTopBean info = weekTop.getUsers_ranking_info();
                        // The user's own entry is marked as self and added after the top list, so
                        // it always ends up last.
                        if (null != info) {
                            info.setSelf(true);
                            listData.add(info);
                        }

                        //排名
                        for (int i = 0; i < listData.size(); i++) {
                            HelperWeekTopBean b = listData.get(i);
                            // Ranks come from position in the combined list, counting from 1. With
                            // ten top rows plus the self row, the self row gets rank 11, whatever
                            // ranking the server sent.
                            b.setRanking(i + 1);
                        }

                        notifyPropertyChanged(27);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Opens the award dialog for the tapped row on top of the current screen, without hiding the
     * screen.
     */
    public void onItemClick(View view, HelperWeekTopBean bean) {
        getView().mActivity
                .extraTransaction()
                .startDontHideSelf(HelperAwardDialog.newInstance(bean));
    }
}
