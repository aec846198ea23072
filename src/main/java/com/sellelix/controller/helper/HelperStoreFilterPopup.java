/*
 * A popup offering a sales sort and a commission sort for the store list. Tapping either option
 * only shows a toast naming that sort and then closes the popup; no sorting is applied.
 */
package com.sellelix.controller.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.sellelix.R;

import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.util.IToast;

/**
 * 小店排序的popup
 *
 * @deprecated
 */
@Deprecated
public class HelperStoreFilterPopup extends PopupWindow {
    private View contentView;

    public HelperStoreFilterPopup(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dialog_helper_store_filter, null);
        setWidth(DeviceUtil.getDimensionPx(R.dimen.dp_98));
        setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_85));
        // The transparent background, together with focusable and outside-touchable, lets a tap
        // outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        contentView.findViewById(R.id.tv_sales).setOnClickListener(this::click);
        contentView.findViewById(R.id.tv_commission).setOnClickListener(this::click);
        setContentView(contentView);
    }

    private void click(View view){
        // Any id other than tv_sales is reported as the commission sort.
        IToast.show(view.getId() == R.id.tv_sales ? "销售排序" : "佣金排序");
        dismiss();
    }
}
