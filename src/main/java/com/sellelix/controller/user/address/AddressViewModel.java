/*
 * Loads the user's address list into a RecyclerView adapter and handles actions on each item.
 * getInfo, which is also the swipe-refresh listener, clears the list; getData then fetches and
 * appends. refreshing stays true until the request errors or completes. A tap posts "check" and
 * the edit icon posts "edit". A long press asks for confirmation, deletes on an IO thread, then
 * reloads on the main thread. data is the adapter's backing list, so every change to it is
 * followed by notifyDataSetChanged.
 */
package com.sellelix.controller.user.address;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.sellelix.base.AbsVM;
import com.sellelix.bean.AddressBean;
import com.sellelix.databinding.FmAddressBinding;
import com.sellelix.databinding.ItemAddressBinding;
import com.sellelix.dialog.RxAlertDialog;
import com.sellelix.mvvm.adapter.recyclerview.RecyclerViewAdapter;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddressViewModel extends AbsVM<AddressFm, FmAddressBinding> {
    @Bindable
    public ObservableBoolean refreshing = new ObservableBoolean(false);
    /**
     * Pull-to-refresh reloads the whole list rather than fetching only new entries.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = this::getInfo;

    /**
     * The adapter is given this same list instance. It must be changed in place with clear and
     * addAll, not reassigned, or the adapter would keep showing the old list.
     */
    private List<AddressBean> data = new ArrayList<>();
    private RecyclerViewAdapter<AddressBean, ItemAddressBinding> adapter = new RecyclerViewAdapter<AddressBean, ItemAddressBinding>(com.sellelix.R.layout.item_address, data) {
        @Override
        protected void convert(ItemAddressBinding itemBind, AddressBean item) {
            super.convert(itemBind, item);
            // Each bound row captures its own item, so the tap, long press and edit icon act on
            // the row that was bound.
            itemBind.getRoot().setOnClickListener(v -> onSkip.put("check", item));
            itemBind.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RxAlertDialog.newBuilder()
                            .desStr("确认删除该地址？")
                            .commitCancel(true)
                            .build()
                            .observe(getView().getActivity().getSupportFragmentManager(), "refundCancel")
                            .flatMap(new Function<Boolean, ObservableSource<?>>() {
                                @Override
                                public ObservableSource<?> apply(Boolean aBoolean) throws Exception {
                                    // Cancel gives an empty stream, so no delete request is made.
                                    if (!aBoolean) {
                                        return Observable.empty();
                                    }
                                    return Observable.just(1);
                                }
                            })
                            .observeOn(Schedulers.io())
                            .flatMap(new Function<Object, ObservableSource<Result>>() {
                                @Override
                                public ObservableSource<Result> apply(Object o) throws Exception {
                                    return NetManager.http().create(API.class).addressDelete(UserCache.getId(), item.getId());
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(new Function<Result, ObservableSource<?>>() {
                                @Override
                                public ObservableSource<?> apply(Result result) throws Exception {
                                    getInfo();
                                    return Observable.empty();
                                }
                            })
                            .subscribe();
                    // consume the long press so the item click ("check") is not triggered as well
                    return true;
                }
            });
            itemBind.ivEdit.setOnClickListener(v -> onSkip.put("edit", item));
        }
    };

    public AddressViewModel(AddressFm fm, FmAddressBinding bind) {
        super(fm, bind);
        // The adapter is attached at construction, before any getInfo fills data.
        adapter.bindToRecyclerView(bind.recyclerView);
    }

    @Override
    protected void getInfo() {
        // Clearing first keeps rows from doubling, because getData appends. Notifying right away
        // empties the view while the request is in flight.
        data.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        refreshing.set(true);
        NetManager.http().create(API.class)
                .addressList(UserCache.get().getId())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<List<AddressBean>>>() {
                    @Override
                    public void onNext(Result<List<AddressBean>> addressBeanResult) {
                        List<AddressBean> beans = addressBeanResult.getData();
                        // A null or empty result leaves the list empty, with no message.
                        if (!CollectionUtil.isEmpty(beans)) {
                            data.addAll(beans);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // refreshing is reset on both error and completion so the spinner stops
                        // either way.
                        refreshing.set(false);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshing.set(false);
                    }
                });
    }
}
