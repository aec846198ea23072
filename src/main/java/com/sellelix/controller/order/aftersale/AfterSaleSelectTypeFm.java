/*
 * Shows the chosen order goods and lets the user pick one of two refund kinds. Each choice
 * replaces this screen with AfterSaleApplyFm, passing refundType 2 or 1.
 */
package com.sellelix.controller.order.aftersale;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmAfterSaleSelectTypeBinding;
import com.sellelix.mvvm.vm.VMFragment;

import ink.itwo.common.img.IMGLoad;

public class AfterSaleSelectTypeFm extends VMFragment<FmAfterSaleSelectTypeBinding, MainActivity> {
    private OrderGoodsBean bean;

    public static AfterSaleSelectTypeFm newInstance(OrderGoodsBean bean) {
        Bundle bundle = new Bundle();
        AfterSaleSelectTypeFm fm = new AfterSaleSelectTypeFm();
        bundle.putParcelable("bean", bean);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("选择服务类型").setSwipeBackEnable(true);
        bean = getArguments().getParcelable("bean");
        // Without a bean nothing is filled and neither option gets a click listener.
        if (bean == null) return;
        // The option that opens refundType 2 is shown only when status is 3 or 4.
        bind.layoutRefundSales.setVisibility(bean.getStatus() == 4 || bean.getStatus() == 3 ? View.VISIBLE : View.GONE);
        // The fields are filled inside a try, so a missing goods or cover object stops only the
        // remaining fields and the click listeners below are still set.
        try {
            IMGLoad.with(this).load(bean.getGoods().getCover().getFull_path()).into(bind.ivCover);
            bind.tvName.setText(bean.getGoods_name());
            bind.tvPrice.setText("¥" + bean.getPay_money());
            bind.tvSku.setText(bean.getSku_name());
            bind.tvNum.setText("x" + bean.getNum());
            bind.tagView.setTagsBeans(bean.getGoods().getService_tags());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // startWithPop removes this screen, so going back from the form skips the type picker.
        bind.layoutRefundSales.setOnClickListener(v -> mActivity.startWithPop(AfterSaleApplyFm.newInstance(bean, 2)));
        bind.layoutRefund.setOnClickListener(v -> mActivity.startWithPop(AfterSaleApplyFm.newInstance(bean, 1)));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_after_sale_select_type;
    }
}
