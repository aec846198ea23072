/*
 * Shows the order confirmation screen and passes its launch arguments to OrderCommitViewModel. The
 * purchase type, source type, goods list, group-purchase id and solo flag are each forwarded under
 * their own vmHand key. A chosen delivery address can reach the view model in two ways: as a
 * "BUS_ADDRESS_CHOOSE" event on LiveEventBus, or as the result of the address screen opened for
 * result. Both forward it as "addressBean". When the view model raises "toPay" with the created
 * order, the screen moves to the success or payment screen.
 */
package com.sellelix.controller.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.AddressBean;
import com.sellelix.bean.Goods;
import com.sellelix.bean.OrderBean;
import com.sellelix.controller.order.vm.OrderCommitViewModel;
import com.sellelix.controller.user.address.AddressFm;
import com.sellelix.databinding.FmOrderCommitBinding;
import com.sellelix.util.Constants;

import ink.itwo.common.util.LiveEventBus;

import java.util.ArrayList;

/**
 * Describe：确认订单
 */
public class OrderCommitFm extends AbsFm<FmOrderCommitBinding, OrderCommitViewModel> {

    /**
     * These are the values newInstance accepts for its type argument: cart purchase, purchase
     * again from an order, and direct purchase.
     */
    public static final String cart_buy = "cart_buy", order_buy = "order_buy", direct_buy = "direct_buy";

    /**
     * The bundle keys written here must match the ones onCreateView reads back. The goods list
     * travels as parcelables under "goodsList" but is forwarded to the view model as "goods".
     */
    public static OrderCommitFm newInstance(String type, @Constants.IGoodsFromType int fromType, ArrayList<Goods> goodListSeller, String group_purchasing_id, boolean isGroupSolo) {
        Bundle bundle = new Bundle();
        OrderCommitFm fragment = new OrderCommitFm();
        //配置type 订单购买 or 购物车购买
        bundle.putParcelableArrayList("goodsList", goodListSeller);
        bundle.putInt("fromType", fromType);
        bundle.putString("type", type);
        bundle.putString("group_purchasing_id", group_purchasing_id);
        bundle.putBoolean("isGroupSolo", isGroupSolo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_order_commit;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setSwipeBackEnable(true);
        setTitle("确认订单");
        vmHand("isGroupSolo", getArguments().getBoolean("isGroupSolo"));
        vmHand("fromType", getArguments().getInt("fromType"));
        vmHand("type", getArguments().getString("type"));
        vmHand("group_purchasing_id", getArguments().getString("group_purchasing_id"));
        vmHand("goods", getArguments().getParcelableArrayList("goodsList"));

        // The observer is bound to this fragment's lifecycle. A null event is ignored, so only a
        // real address replaces the current one.
        LiveEventBus.get().with("BUS_ADDRESS_CHOOSE", AddressBean.class).observe(this, new Observer<AddressBean>() {
            @Override
            public void onChanged(@Nullable AddressBean bean) {
                if (bean != null) {
                    vmHand("addressBean", bean);
                }
            }
        });

    }

    @Override
    protected OrderCommitViewModel initViewModel() {
        return new OrderCommitViewModel(this, bind);
    }

    @Override
    protected void onSkip(String action, Object args) {
        if ("address".equals(action)) {
            // The request code must match the case in onFragmentResult.
            mActivity.startForResult(AddressFm.newInstance(AddressFm.type_from_choose), AddressFm.address_choose);
        } else if ("toPay".equals(action)) {
            OrderBean bean = (OrderBean) args;
            // is_pay 0 skips payment and shows the success screen directly. Any other value opens
            // the payment screen.
            if (bean.getIs_pay() == 0) {
                mActivity.startWithPop(OrderSuccessFm.newInstance(bean));
            } else {
                mActivity.startWithPop(OrderPayFm.newInstance(bean));
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only a result code of -1, Android's RESULT_OK value, is handled. A cancelled address
        // choice changes nothing.
        if (resultCode != -1) return;
        switch (requestCode) {
            case AddressFm.address_choose:
                // The address screen returns its choice under the "address" key. A missing value
                // leaves the current address unchanged.
                AddressBean bean = data.getParcelable("address");
                if (bean != null) {
                    vmHand("addressBean", bean);
                }
                break;
        }
    }
}
