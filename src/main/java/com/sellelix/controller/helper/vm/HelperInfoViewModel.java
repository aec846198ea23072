/*
 * Loads the current user's helper store details once, when the view model is built, and keeps them
 * in a bindable bean. The title and slogan can then be edited through an input screen. Each edit
 * changes the bean in memory, signals the binding, and then posts the whole record back to the
 * server. The load must have filled the bean before any edit can be saved.
 */
package com.sellelix.controller.helper.vm;

import android.databinding.Bindable;
import android.view.View;

import com.sellelix.base.AbsVM;
import com.sellelix.bean.HelperInfoBean;
import com.sellelix.bean.ext.InputExt;
import com.sellelix.controller.helper.HelperInfoFm;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.other.InputFm;
import com.sellelix.databinding.FmHelperInfoBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.UserCache;

import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

public class HelperInfoViewModel extends AbsVM<HelperInfoFm, FmHelperInfoBinding> {


    /**
     * Null until the detail request returns; both click handlers check it before they edit
     * anything.
     */
    @Bindable
    public HelperInfoBean bean;

    public HelperInfoViewModel(HelperInfoFm fm, FmHelperInfoBinding b) {
        super(fm, b);
        // The fetch starts at once, so the bean may still be null when the view first binds.
        getData();
    }

    private void getData() {
        NetManager.http()
                .create(API.class)
                .helperStoreDetail(UserCache.getId())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<HelperInfoBean>>() {
                    @Override
                    public void onNext(Result<HelperInfoBean> result) {
                        // Can set null if the response carries no data, and then every later edit
                        // does nothing.
                        bean = result.getData();
                        notifyPropertyChanged(6);
                    }
                });
    }

    public View.OnClickListener titleClick = view -> {

        // Fills the input with the current title, or with null if the details have not loaded yet.
        InputFm inputFm = InputFm.newInstance(InputFm.type_store_name, bean == null ? null : bean.getTitle());
        inputFm.setInputListener(new InputFm.InputListener() {
            @Override
            public void onInput(String content, InputExt inputExt) {
                // Edits made before the load finishes are dropped here, so no partial record is
                // ever sent.
                if (null == bean) return;
                bean.setTitle(content);
                notifyPropertyChanged(6);
                // The save runs after the local update, so the request carries the new title along
                // with the unchanged avatar and slogan.
                save();
            }
        });
        ((MainActivity) getView().getActivity()).start(inputFm);
    };

    public View.OnClickListener sloganClick = view -> {
        InputFm inputFm = InputFm.newInstance(InputFm.type_store_slogan, bean == null ? null : bean.getSlogan());
        inputFm.setInputListener(new InputFm.InputListener() {
            @Override
            public void onInput(String content, InputExt inputExt) {
                if (null == bean) return;
                bean.setSlogan(content);
                notifyPropertyChanged(6);
                save();
            }
        });
        ((MainActivity) getView().getActivity()).start(inputFm);
    };


    /**
     * Sends avatar, title and slogan together, so each save overwrites all three on the server
     * with the bean's current values; it is only reached after the null check.
     */
    private void save() {
        NetManager.http()
                .create(API.class)
                .helperEditStoreDetail(UserCache.getId(),
                        bean.getAvatar(),
                        bean.getTitle(),
                        bean.getSlogan())
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result>() {
                    @Override
                    public void onNext(Result result) {

                    }
                });
    }

}
