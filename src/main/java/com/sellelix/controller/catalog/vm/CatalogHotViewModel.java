/*
 * Loads a banner page for the catalog hot tab and exposes it to data binding. onHand must deliver
 * a bannerId before getData is called. On success the page is stored in bean, passed on through
 * onSkip under the key "bean", and a property change is raised.
 */
package com.sellelix.controller.catalog.vm;

import android.databinding.Bindable;

import com.sellelix.base.AbsVM;
import com.sellelix.bean.BannerPageBean;
import com.sellelix.controller.catalog.CatalogHotFm;
import com.sellelix.databinding.FmCatalogHotBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

public class CatalogHotViewModel extends AbsVM<CatalogHotFm, FmCatalogHotBinding> {
    @Bindable
    public BannerPageBean bean;
    private int bannerId;

    public CatalogHotViewModel(CatalogHotFm view, FmCatalogHotBinding bind) {
        super(view, bind);
    }

    @Override
    protected void onHand(String type, Object obj) {
        if ("bannerId".equalsIgnoreCase(type)) {
            // Only an Integer payload works here, since the cast unboxes it and any other type
            // throws ClassCastException.
            bannerId = (int) obj;
        }
    }

    public void getData() {
        // Zero is the field's default, so no request goes out until an id has arrived through
        // onHand.
        if (bannerId == 0) {
            return;
        }
        NetManager
                .http()
                .create(API.class)
                .appBannerPage(bannerId)
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<BannerPageBean>>() {
                    @Override
                    public void onNext(Result<BannerPageBean> result) {
                        bean = result.getData();
                        onSkip("bean", bean);
                        notifyPropertyChanged(6);
                    }
                });
    }
}
