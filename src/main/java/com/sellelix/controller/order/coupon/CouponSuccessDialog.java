/*
 * Shows a coupon passed in as a Parcelable argument, filling in its amount, name, category and
 * time. Tapping the commit view opens the coupon's goods page in the host MainActivity and closes
 * the dialog. Build the dialog with newInstance so that the "bean" argument exists when
 * convertView reads it.
 */
package com.sellelix.controller.order.coupon;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.bean.CouponBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.util.StringUtil;

import ink.itwo.common.ctrl.CommonDialog;
import ink.itwo.common.util.DeviceUtil;

public class CouponSuccessDialog extends CommonDialog<MainActivity> {
    private TextView tvMoney;
    private TextView tvName;
    private TextView tvCatalog;
    private TextView tvTime;
    private View vCommit;

    /**
     * Stores the coupon under the "bean" key, which convertView reads back. getArguments() returns
     * null for a dialog built without this factory.
     */
    public static CouponSuccessDialog newInstance(CouponBean couponBean) {
        Bundle bundle = new Bundle();
        CouponSuccessDialog couponSuccessDialog = new CouponSuccessDialog();
        bundle.putParcelable("bean", couponBean);
        couponSuccessDialog.setArguments(bundle);
        return couponSuccessDialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_coupon_success;
    }

    @Override
    public void convertView(View view) {
        // Width fills the parent, and height is fixed to the dp_280 dimension converted to pixels.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_280));
        tvMoney = view.findViewById(R.id.tv_money);
        tvName = view.findViewById(R.id.tv_name);
        tvCatalog = view.findViewById(R.id.tv_catalog);
        tvTime = view.findViewById(R.id.tv_time);
        vCommit = view.findViewById(R.id.view_commit);
        CouponBean couponBean = getArguments().getParcelable("bean");
        // Without a coupon, the text views keep their layout defaults and the commit view gets no
        // listener, so tapping it does nothing.
        if (couponBean == null){
            return;
        }
        vCommit.setOnClickListener(v -> {
            // A coupon with no goods leaves the dialog open, because there is no goods id to open.
            if (couponBean.getGoods() == null){
                return;
            }
            mActivity.start(GoodsFm.newInstance(couponBean.getGoods().getId(),GoodsFm.type_oneself));
            dismiss();
        });
        tvMoney.setText(StringUtil.formatRMB(couponBean.getCoupon_amount()));
        // The category is an empty string when the coupon has no goods, in line with the commit
        // check above.
        tvCatalog.setText(couponBean.getGoods() == null ? "" : couponBean.getGoods().getCategory_name());
        tvName.setText(couponBean.getCoupon_name());
        tvTime.setText(couponBean.getTimeQuantum());
    }
}
