/*
 * Shows one refund through AfterDetailViewModel, keyed by the refundId argument, and routes either
 * to the negotiation history or back into editing the request. When the view model signals
 * "toEdit" with a RefundBean, onSkip rebuilds an OrderGoodsBean from it and replaces this screen
 * with the service-type picker.
 */
package com.sellelix.controller.order.aftersale;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.bean.RefundBean;
import com.sellelix.databinding.FmAfterSaleDetailBinding;

public class AfterSaleDetailFm extends AbsFm<FmAfterSaleDetailBinding, AfterDetailViewModel> {

    public static AfterSaleDetailFm newInstance(int refundId) {
        Bundle bundle = new Bundle();
        AfterSaleDetailFm fm = new AfterSaleDetailFm();
        bundle.putInt("refundId", refundId);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("申请退款").setSwipeBackEnable(true);
        int refundId = getArguments().getInt("refundId");
        vmHand("refundId", refundId);
        // The log screen gets the same refund id, so both screens read the same refund.
        findViewById(R.id.tv_discuss).setOnClickListener(v ->
                mActivity.start(AfterSaleDiscussLogFm.newInstance(refundId))
        );
    }

    @Override
    protected AfterDetailViewModel initViewModel() {
        return new AfterDetailViewModel(this, bind);
    }

    @Override
    protected void onSkip(String skip, Object extra) {
        if ("toEdit".equalsIgnoreCase(skip)) {
            try {
                // The cast and every read of order_goods_one run inside the try, so a wrong extra
                // type or a missing goods entry is only printed and no screen opens.
                RefundBean bean = (RefundBean) extra;
                OrderGoodsBean goodsBean = new OrderGoodsBean();
                goodsBean.setGoods(bean.getOrder_goods_one());
                // Price is filled from the refund amount rather than from the goods.
                goodsBean.setPrice(bean.getRefund_amount());
                goodsBean.setSku_name(bean.getOrder_goods_one().getSku_name());
                goodsBean.setNum(bean.getOrder_goods_one().getNum());
                goodsBean.setGoods_name(bean.getOrder_goods_one().getGoods_name());
                mActivity.startWithPop(AfterSaleSelectTypeFm.newInstance(goodsBean));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_after_sale_detail;
    }
}
