/*
 * Drives the check-in screen. getInfo fetches the user's sign state into checkInBean and sets
 * count. A tap on a day point goes through onclick, which calls checkIn only when is_sign is true,
 * the point's tag is yesterdaySign % 7 + 1, and today's sign count is zero or below sign_max. On
 * success, checkIn bumps the cached count, resets count, notifies bindings, and on the day's first
 * check-in may open CheckInGoodsDialog.
 */
package com.sellelix.controller.check.vm;

import android.databinding.Bindable;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.FrameLayout;

import com.sellelix.R;
import com.sellelix.base.AbsVM;
import com.sellelix.bean.CheckInBean;
import com.sellelix.controller.check.CheckInFm;
import com.sellelix.controller.check.CheckInGoodsDialog;
import com.sellelix.databinding.FmCheckInBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.List;

public class CheckInViewModel extends AbsVM<CheckInFm, FmCheckInBinding> {

    @Bindable
    public ObservableInt count = new ObservableInt(0);
    /**
     * One listener serves every day point, and onclick tells the points apart by each view's
     * String tag.
     */
    public View.OnClickListener clickListener = this::onclick;
    private CheckInBean checkInBean;
    /**
     * Field initializers run after super(view, bind) returns, so bind here is whatever the base
     * constructor stored. The seven points sit at indexes 0 to 6.
     */
    private View views[] = new View[]{
            bind.point1,
            bind.point2,
            bind.point3,
            bind.point4,
            bind.point5,
            bind.point6,
            bind.point7
    };

    public CheckInViewModel(CheckInFm view, FmCheckInBinding bind) {
        super(view, bind);
        // post defers getParams until after layout, so getTop and getLeft return measured values.
        // count is read when the runnable runs, and % 7 keeps a non-negative count inside the
        // array.
        bind.layoutHead.post(() -> getParams(count.get() % 7));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        views = null;
    }

    private void onclick(View v) {
        if (checkInBean != null && checkInBean.isIs_sign()) {
            Object obj = v.getTag();
            if (obj == null) return;
            int day = 0;
            try {
                // A non-String tag throws an uncaught ClassCastException. A non-numeric tag leaves
                // day at 0, which the next check rejects.
                day = Integer.parseInt((String) obj);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (day < 1) return;
            // Only the point for day yesterdaySign % 7 + 1 passes this check, so yesterdaySign 9
            // allows only tag "3".
            if (day - 1 != checkInBean.getYesterdaySign() % 7) return;
            // With nothing signed today, the check-in goes through without consulting sign_max.
            if (checkInBean.getToday_sign_num() < 1) {
                checkIn();
                return;
            }
            String SignMax = checkInBean.getSign_max();
            try {
                // sign_max arrives as text. With "3", a count of 2 allows one more check-in and a
                // count of 3 stops it. Text that does not parse is logged, and nothing is sent.
                if (Integer.parseInt(SignMax) > checkInBean.getToday_sign_num()) {
                    checkIn();
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    // places the head marker above the point of the given day
    private void getParams(int count) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                DeviceUtil.getDimensionPx(R.dimen.dp_39),
                DeviceUtil.getDimensionPx(R.dimen.dp_47)
        );
        // The dp_45 offset is subtracted from the point's top and the dp_15 offset is added to its
        // left; both positions are relative to that point's parent.
        params.topMargin = views[count].getTop() - DeviceUtil.getDimensionPx(R.dimen.dp_45);
        params.leftMargin = views[count].getLeft() + DeviceUtil.getDimensionPx(R.dimen.dp_15);
        bind.layoutHead.setLayoutParams(params);
    }

    private void checkIn() {
        NetManager
                .http()
                .create(API.class)
                .userSignSave()
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<CheckInBean>>() {
                    @Override
                    public void onNext(Result<CheckInBean> result) {
                        if (result.getData() != null) {
                            IToast.show("您中了" + result.getData().getScore() + "积分");
                        }
                        // Local state is updated from the cached checkInBean, not from the
                        // response, so a null checkInBean skips both the update and the ad dialog.
                        if (checkInBean != null) {
                            double total_num = checkInBean.getToday_sign_num() + 1;
                            checkInBean.setToday_sign_num(total_num);
                            count.set(1 + checkInBean.getYesterdaySign() % 7);
                            notifyPropertyChanged(58);
                            notifyPropertyChanged(16);
                            if (total_num == 1) {
                                List<CheckInBean.AdBeanX> adList = checkInBean.getAd();
                                // The ad is taken at index total_num, which is 1 here, so the list
                                // needs at least two entries; a list of size 1 returns early.
                                if (CollectionUtil.isEmpty(adList) || adList.size() <= total_num) {
                                    return;
                                }
                                CheckInBean.AdBeanX adX = adList.get((int) total_num);
                                if (adX == null) return;
                                CheckInBean.AdBeanX.AdBean adBean = adX.getAd();
                                if (adBean == null) return;
                                CheckInGoodsDialog dialog = CheckInGoodsDialog.newInstance(adBean);
                                dialog.show(getView().getActivity().getSupportFragmentManager(), "CheckInGoodsDialog");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void getInfo() {
        NetManager
                .http()
                .create(API.class)
                .userSign()
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<CheckInBean>>() {
                    @Override
                    public void onNext(Result<CheckInBean> result) {
                        checkInBean = result.getData();
                        if (checkInBean == null) return;
                        int dataCount = checkInBean.getYesterdaySign();
                        // count becomes yesterdaySign when is_sign is true and one more otherwise,
                        // so a value of 4 gives 4 or 5. Unlike checkIn, no % 7 is applied here.
                        if (checkInBean.isIs_sign()) {
                            count.set(checkInBean.getYesterdaySign());
                        } else {
                            count.set(dataCount + 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
