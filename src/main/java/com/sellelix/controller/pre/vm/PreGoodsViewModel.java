/*
 * Loads the pre-order goods category list when the base asks for info, and gives it to the view
 * through onSkip under the key "list".
 */
package com.sellelix.controller.pre.vm;

import com.sellelix.base.AbsVM;
import com.sellelix.bean.CatalogBean;
import com.sellelix.controller.pre.PreGoodsFm;
import com.sellelix.databinding.FmPreGoodsBinding;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;

import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

import java.util.List;

public class PreGoodsViewModel extends AbsVM<PreGoodsFm, FmPreGoodsBinding> {


    public PreGoodsViewModel(PreGoodsFm view, FmPreGoodsBinding binding) {
        super(view, binding);
    }

    @Override
    protected void getInfo() {
        super.getInfo();
        // The request goes through NetTransformer.handle with the view. When the reply has no data
        // list, nothing is put into onSkip, so the view never receives null.
        NetManager.http().create(API.class).openStoreCategoryList()
                .compose(NetTransformer.handle(getView()))
                .subscribe(new ResultObserver<Result<List<CatalogBean>>>() {
                    @Override
                    public void onNext(Result<List<CatalogBean>> o) {
                        List<CatalogBean> catalogBeans = o.getData();
                        if (catalogBeans != null) {
                            onSkip.put("list", catalogBeans);
                        }
                    }
                });
    }
}
