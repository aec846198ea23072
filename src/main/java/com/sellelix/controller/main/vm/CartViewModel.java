/*
 * Loads the user's cart page by page and flattens it into one list of rows for the shop cart
 * screen, with a title row placed before each shop's goods. getData first fetches the cart count
 * to set the title, then fetches the current page. formatData appends that page's rows to carExts,
 * the list that del scans for checked goods and that a "refresh" message resets. Results reach the
 * view through onSkip under keys such as "onNext", "empty", "onError" and "onComplete", while
 * edit, checkAll and totalPrice are bound to the layout.
 */
package com.sellelix.controller.main.vm;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.sellelix.base.AbsVM;
import com.sellelix.bean.CarExt;
import com.sellelix.bean.CartBean;
import com.sellelix.controller.main.MainShopCarFm;
import com.sellelix.databinding.FmMainShopCarBinding;
import com.sellelix.net.API;
import com.sellelix.net.PageResult;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.common.util.IToast;
import ink.itwo.common.util.StringUtils;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;
import ink.itwo.net.transformer.ResultTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CartViewModel extends AbsVM<MainShopCarFm, FmMainShopCarBinding> {
    /**
     * One-based number of the next page to request. It advances only after a non-empty page
     * arrives and is reset to 1 on refresh.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Rows accumulated across all loaded pages, mixing title rows with goods rows. formatData
     * relies on its last element to decide whether a new title row is needed.
     */
    private List<CarExt> carExts = new ArrayList<>();

    public CartViewModel(MainShopCarFm view, FmMainShopCarBinding bind) {
        super(view, bind);
    }

    @Override
    protected void onHand(String key, Object value) {
        // Resets paging state before reloading so the new first page is not appended to stale
        // rows. The select-all flag is cleared as well.
        if ("refresh".equals(key)) {
            page = 1;
            carExts.clear();
            getData();
            checkAll.set(false);
            notifyPropertyChanged(10);
        }
    }

    @Bindable
    public ObservableBoolean edit = new ObservableBoolean(false);
    @Bindable
    public ObservableBoolean checkAll = new ObservableBoolean(false);
    @Bindable
    public ObservableField<String> totalPrice = new ObservableField<>("¥ 0元");

    public ObservableField<String> title = new ObservableField<>();

    /**
     * Chains two requests. The cart count result only updates the title and is replaced by a dummy
     * value, so the list request runs after it. The list request switches back to the io scheduler
     * because the previous step ran on the main thread.
     */
    public void getData() {
        NetManager.http().create(API.class)
                .cartCount(UserCache.getId())
                .compose(ResultTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Result<Integer>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Result<Integer> result) throws Exception {
                        Integer data = result.getData();
                        // A null count leaves the previous title unchanged, but the chain still
                        // continues to the list request.
                        if (data != null) {
                            title.set("购物车(" + data.toString() + ")");
                            notifyPropertyChanged(8);
                        }
                        return Observable.just(1);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Object, ObservableSource<PageResult<CartBean>>>() {
                    @Override
                    public ObservableSource<PageResult<CartBean>> apply(Object o) throws Exception {
                        return NetManager.http().create(API.class)
                                .cartList(UserCache.get().getId(), page, size);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PageResult<CartBean>>() {
                    @Override
                    public void onNext(PageResult<CartBean> pageResult) {
                        List<CartBean> dataList = pageResult.getDataList();

                        // An empty page ends paging without advancing page, so a later call asks
                        // for the same page again.
                        if (CollectionUtil.isEmpty(dataList)) {
                            onSkip("empty", "empty");
                            return;
                        }
                        page++;
                        formatData(dataList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onSkip.put("onError", e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onSkip.put("onComplete", "onComplete");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Ties the subscription to the view's lifetime so it is disposed along
                        // with the view.
                        getView().addDisposableLife(d);
                    }
                });
    }

    /**
     * Copies each shop's name and id onto its goods, and takes shop_id from the pivot, or 0 when
     * pivot is null. Shops whose cart_goods list is null are skipped.
     */
    private void formatData(List<CartBean> data) {
        List<CarExt> carExtList = new ArrayList<>();
        for (CartBean cartBean : data) {
            List<CarExt> cart_goods = cartBean.getCart_goods();
            if (cart_goods == null) {
                continue;
            }
            for (CarExt carExt : cart_goods) {
                carExt.setShop_id(carExt.getPivot() == null ? 0 : carExt.getPivot().getShop_id());
                carExt.setShop_name(cartBean.getShop_name());
                carExt.setListId(cartBean.getId());
                carExtList.add(carExt);
            }
        }

        // If this page held no goods at all, nothing is added and the view is told the result is
        // empty.
        if (CollectionUtil.isEmpty(carExtList)) {
            onSkip.put("empty", "empty");
            return;
        }

        // Only the very first batch gets a leading title row marked first. Later pages continue
        // grouping from the last row already in carExts.
        if (CollectionUtil.isEmpty(carExts)) {
            CarExt carExt = carExtList.get(0);
            CarExt carExt1 = new CarExt();
            carExt1.setCheck(false);
            carExt1.setTitle(true);
            carExt1.setFirst(true);
            carExt1.setListId(carExt.getListId());
            carExt1.setShop_name(carExt.getShop_name());
            carExts.add(carExt1);
        }

        // Groups consecutive goods by listId. For example, goods with listIds 5, 5, 7 after a
        // title row for 5 become title5, a, b, title7, c. A shop whose goods are separated by
        // another shop's goods gets a second title row.
        for (CarExt carExt : carExtList) {
            CarExt carExt1 = carExts.get(carExts.size() - 1);
            if (carExt.getListId() == carExt1.getListId()) {
                carExts.add(carExt);
                continue;
            }
            CarExt carExt2 = new CarExt();
            carExt2.setTitle(true);
            carExt2.setShop_name(carExt.getShop_name());
            carExt2.setListId(carExt.getListId());
            carExt2.setCart_id(carExt.getCart_id());
            carExts.add(carExt2);
            carExts.add(carExt);
        }
        // Passes the whole accumulated list to the view, not just the rows from this page.
        onSkip("onNext", carExts);
    }

    public View.OnClickListener editClick = v -> {
        edit.set(true);
    };
    public View.OnClickListener doneClick = v -> {
        edit.set(false);
    };

    /**
     * Collects the cart ids of checked goods rows, skipping title rows, and joins them with
     * commas, for example "12,15", into one delete request. On success it leaves edit mode and
     * triggers a refresh.
     */
    private void del() {
        List<String> carIds = new ArrayList<>();
        for (CarExt carExt : carExts) {
            if (carExt.isTitle()) {
                continue;
            }
            if (carExt.isCheck()) {
                carIds.add(String.valueOf(carExt.getCart_id()));
            }
        }
        // With nothing checked, a toast is shown and no request is sent.
        if (CollectionUtil.isEmpty(carIds)) {
            IToast.show("请输入要删除的商品");
            return;
        }
        NetManager.http().create(API.class)
                .deleteCart(StringUtils.listForString(carIds, ","))
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<String>>() {
                    @Override
                    public void onNext(Result<String> result) {
                        IToast.show(result.getData());
                        edit.set(false);
                        onSkip("refresh", "refresh");

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public View.OnClickListener delClick = v -> {
        del();
    };
}
