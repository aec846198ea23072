/*
 * Shows the detail of one order through OrderDetailViewModel and routes the view model's actions
 * to other screens. The order id and the split flag set by newInstance are forwarded to the view
 * model as "orderId" and "isSplit". onSkip maps actions to the logistics, payment, after-sale or
 * goods screens. The cast of args depends on the action: OrderBean for logistics and payment,
 * OrderGoodsBean for after-sale, and Goods for a goods tap.
 */
package com.sellelix.controller.order;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.Goods;
import com.sellelix.bean.OrderBean;
import com.sellelix.bean.OrderGoodsBean;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.order.aftersale.AfterSaleSelectTypeFm;
import com.sellelix.controller.order.vm.OrderDetailViewModel;
import com.sellelix.databinding.FmOrderDetailBinding;

import ink.itwo.common.util.IToast;

/**
 * Describe：订单详情
 */
public class OrderDetailFm extends AbsFm<FmOrderDetailBinding, OrderDetailViewModel> {

    @Override
    protected int initLayoutId() {
        return R.layout.fm_order_detail;
    }

    public static OrderDetailFm newInstance(int orderId, boolean isSplit) {
        Bundle bundle = new Bundle();
        OrderDetailFm fragment = new OrderDetailFm();
        bundle.putInt("orderId", orderId);
        bundle.putBoolean("isSplit", isSplit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("订单详情").setSwipeBackEnable(true);
        // Only the id is passed, so the view model has to load the order itself.
        vmHand("orderId", getArguments().getInt("orderId"));
        vmHand("isSplit", getArguments().getBoolean("isSplit"));
    }

    @Override
    protected OrderDetailViewModel initViewModel() {
        return new OrderDetailViewModel(this, bind);
    }

    //注意参数类型
    @Override
    protected void onSkip(String action, Object args) {
        if ("logistics".equals(action)) {
            mActivity.start(OrderLogisticsFm.newInstance((OrderBean) args));
        } else if ("toPayClick".equals(action)) {
            //支付
            mActivity.start(OrderPayFm.newInstance((OrderBean) args));
        } else if ("refund".equalsIgnoreCase(action)
                || "after".equals(action)) {
            //售后
            OrderGoodsBean goodsBean = (OrderGoodsBean) args;
            mActivity.start(AfterSaleSelectTypeFm.newInstance(goodsBean));
        } else if ("goods".equals(action)) {
            // 商品详情
            Goods goods = (Goods) args;
            // is_upper 0 means the goods are off the shelf. A toast says so and the goods page is
            // not opened.
            if (goods.getIs_upper() == 0) {
                IToast.show("商品已下架");
                return;
            }
            mActivity.start(GoodsFm.newInstance(goods.getId(), GoodsFm.type_oneself));
        }
    }
}
