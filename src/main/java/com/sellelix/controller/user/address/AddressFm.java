/*
 * Shows the user's saved addresses and acts on item events from the view model. "edit" opens
 * AddressAddFm in edit mode with that address. "check" records the chosen address and posts it on
 * BUS_ADDRESS_CHOOSE. fromType decides whether a choice also closes the screen. On close, pop
 * returns the chosen address as a fragment result under "address".
 */
package com.sellelix.controller.user.address;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.AddressBean;
import com.sellelix.databinding.FmAddressBinding;

import ink.itwo.common.util.IToast;
import ink.itwo.common.util.LiveEventBus;

public class AddressFm extends AbsFm<FmAddressBinding, AddressViewModel> {
    /**
     * Event bus key on which the chosen address is posted.
     */
    public static final String BUS_ADDRESS_CHOOSE = "BUS_ADDRESS_CHOOSE";

    /**
     * startForResult type
     */
    public static final int type_from_choose = 1;
    /**
     * start type
     */
    public static final int type_from_normal = 2;

    public static final int address_choose = 1001;

    private AddressBean chooseBean;

    private int fromType;

    public static AddressFm newInstance(int type) {
        Bundle bundle = new Bundle();
        AddressFm fm = new AddressFm();
        bundle.putInt("fromType", type);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("收货地址").setSwipeBackEnable(true);
        fromType = getArguments().getInt("fromType");
        // Opens the editor in add mode with no bean, so the view model keeps its empty
        // AddressBean.
        bind.tvAdd.setOnClickListener(v -> mActivity.start(AddressAddFm.newInstance("add", null)));
    }

    @Override
    protected AddressViewModel initViewModel() {
        return new AddressViewModel(this, bind);
    }

    @Override
    protected void onSkip(String key, Object value) {
        if ("edit".equals(key)) {
            mActivity.start(AddressAddFm.newInstance("edit", (AddressBean) value));
        } else if ("check".equals(key)) {
            if (value == null) {
                IToast.show("请选择收货地址");
                return;
            }
            chooseBean = (AddressBean) value;
            // Posted on every valid check whatever fromType is; only type_from_choose also closes
            // the screen.
            LiveEventBus.get().with(BUS_ADDRESS_CHOOSE).postValue(chooseBean);
            if (fromType == type_from_choose) {
                pop();
            }
        }
    }

    @Override
    public void pop() {
        // If nothing was chosen, no result is set and the fragment simply pops.
        if (chooseBean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("address", chooseBean);
            // -1 is the value of Activity.RESULT_OK.
            setFragmentResult(-1, bundle);
        }
        super.pop();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_address;
    }
}
