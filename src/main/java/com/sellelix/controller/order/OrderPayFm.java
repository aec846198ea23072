/*
 * Shows the payment screen for an order passed in as a parcelable. The order is forwarded to
 * OrderPayViewModel under "bean". When the view model reports "payment" with the paid order,
 * onSkip opens the success screen with that order.
 */
package com.sellelix.controller.order;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.OrderBean;
import com.sellelix.controller.order.vm.OrderPayViewModel;
import com.sellelix.databinding.FmOrderPayBinding;

/**
 * Describe：支付
 */
public class OrderPayFm extends AbsFm<FmOrderPayBinding, OrderPayViewModel> {

    public static OrderPayFm newInstance(OrderBean bean) {
        Bundle bundle = new Bundle();
        OrderPayFm fragment = new OrderPayFm();
        bundle.putParcelable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_order_pay;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setSwipeBackEnable(true);
        setTitle("支付订单");
        vmHand("bean", getArguments().getParcelable("bean"));
    }

    @Override
    protected OrderPayViewModel initViewModel() {
        return new OrderPayViewModel(this, bind);
    }

    @Override
    protected void onSkip(String action, Object args) {
        // Any other action is ignored. args must be an OrderBean for this action.
        if ("payment".equals(action)) {
            OrderBean bean = (OrderBean) args;
            mActivity.startWithPop(OrderSuccessFm.newInstance(bean));
        }
    }
}
