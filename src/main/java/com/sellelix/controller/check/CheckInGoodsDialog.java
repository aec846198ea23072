/*
 * Shows one advertised product from the check-in data in a dialog sized from the dp_290 and dp_450
 * dimensions. newInstance puts the AdBean into the arguments as a Serializable, and convertView
 * reads it back. When the bean is present, convertView fills title, image and price and wires a
 * detail button that opens the goods page. CheckInViewModel shows this dialog after the first
 * check-in of a day.
 */
package com.sellelix.controller.check;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.bean.CheckInBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.databinding.DialogCheckInGoodsBinding;
import com.sellelix.mvvm.vm.VMDialog;

import ink.itwo.common.img.IMGLoad;
import ink.itwo.common.util.DeviceUtil;

public class CheckInGoodsDialog extends VMDialog<CheckInBean.AdBeanX.AdBean, MainActivity, DialogCheckInGoodsBinding> {

    public static CheckInGoodsDialog newInstance(CheckInBean.AdBeanX.AdBean bean) {
        Bundle bundle = new Bundle();
        CheckInGoodsDialog fm = new CheckInGoodsDialog();
        bundle.putSerializable("adBean", bean);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void convertView(View view) {
        setWidth(DeviceUtil.getDimensionPx(R.dimen.dp_290))
                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_450));
        final CheckInBean.AdBeanX.AdBean adBean = (CheckInBean.AdBeanX.AdBean) getArguments().getSerializable("adBean");
        // Close is wired before the null check, so the dialog can still be dismissed when no bean
        // was passed.
        bind.ivClose.setOnClickListener(v -> dismiss());
        if (adBean == null) return;
        bind.tvTitle.setText(adBean.getBanner_name());
        if (adBean.getImage() != null) {
            IMGLoad.with(this).load(adBean.getImage().getFull_path()).into(bind.image);
        }
        bind.tvDetail.setOnClickListener(v -> {
            // The cast narrows goods_id to int. The goods page opens in type_oneself mode, and
            // only then is this dialog dismissed.
            mActivity.start(GoodsFm.newInstance((int) adBean.getGoods_id(), GoodsFm.type_oneself));
            dismiss();
        });
        CheckInBean.AdBeanX.GoodsBean goodsBean = adBean.getGoods();
        if (goodsBean != null) {
            bind.tvPrice.setText("¥" + goodsBean.getPrice());
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_check_in_goods;
    }
}
