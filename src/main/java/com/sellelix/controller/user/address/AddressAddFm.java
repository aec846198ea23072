/*
 * Screen for creating or editing a delivery address. newInstance packs a mode string and an
 * optional address into the arguments, and onCreateView hands both to the view model through
 * vmHand. The title-bar button sends "save" the same way. When the view model reports "success"
 * through onSkip, the fragment pops itself.
 */
package com.sellelix.controller.user.address;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.bean.AddressBean;
import com.sellelix.databinding.FmAddressAddBinding;

public class AddressAddFm extends AbsFm<FmAddressAddBinding, AddressAddViewModel> {
    public static AddressAddFm newInstance(String type, AddressBean bean) {
        Bundle bundle = new Bundle();
        AddressAddFm fm = new AddressAddFm();
        // The bean may be null in add mode; the view model ignores a null bean and keeps its own
        // empty one.
        bundle.putParcelable("bean", bean);
        bundle.putString("type", type);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void pop() {
        // Hides the keyboard before leaving so it does not stay on screen over the previous page.
        hideSoftInput();
        super.pop();
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        String type = getArguments().getString("type");
        // Only the exact string "edit" gets the edit title; null or any other type gets the
        // new-address title.
        setTitle("edit".equals(type) ? "编辑收货地址" : "新建收货地址")
                .setTitleBarText("保存", this::save)
                .setSwipeBackEnable(true);
        vmHand("bean", (AddressBean) getArguments().getParcelable("bean"));
        vmHand("type", type);
    }

    @Override
    protected AddressAddViewModel initViewModel() {
        return new AddressAddViewModel(this, bind);
    }

    private void save(View v) {
        vmHand("save", "");
    }

    @Override
    protected void onSkip(String key, Object value) {
        if ("success".equals(key)) {
            pop();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_address_add;
    }
}
