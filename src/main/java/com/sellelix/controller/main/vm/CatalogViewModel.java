/*
 * Loads the primary catalog list and hands it to the view under the "list" key with its first
 * entry pre-checked, so the first category starts out selected. A null or empty list sends nothing
 * to the view.
 */
package com.sellelix.controller.main.vm;

import com.sellelix.base.AbsVM;
import com.sellelix.bean.CatalogBean;
import com.sellelix.controller.main.MainCatalogFm;
import com.sellelix.databinding.FmMainCatalogBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.common.util.CollectionUtil;
import ink.itwo.net.NetManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CatalogViewModel extends AbsVM<MainCatalogFm, FmMainCatalogBinding> {
    public CatalogViewModel(MainCatalogFm view, FmMainCatalogBinding bind) {
        super(view, bind);
    }

    public void getData() {
        NetManager.http().create(API.class)
                .cataory_primary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        List<CatalogBean> data = (List<CatalogBean>) result.getData();
                        formatData(data);
                    }
                });
    }


    /**
     * Marks only the first element as checked; the others keep whatever check state the parsed
     * beans already carry.
     */
    private void formatData(List<CatalogBean> data) {
        if (CollectionUtil.isEmpty(data)) {
            return;
        }
        CatalogBean bean = data.get(0);
        bean.setCheck(true);
        onSkip.put("list", data);

    }
}
