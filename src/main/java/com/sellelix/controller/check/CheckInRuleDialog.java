/*
 * Shows the check-in rules as seven list rows in a dialog sized from the dp_320 and dp_500
 * dimensions, with no text bound per row.
 */
package com.sellelix.controller.check;

import android.view.View;
import android.widget.ListView;

import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;

import ink.itwo.common.ctrl.CommonDialog;
import ink.itwo.common.util.DeviceUtil;
import ink.itwo.common.widget.baseViewholder.CommonAdapter;
import ink.itwo.common.widget.baseViewholder.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckInRuleDialog extends CommonDialog<MainActivity> {

    @Override
    public int intLayoutId() {
        return R.layout.dialog_check_in_rule;
    }

    @Override
    public void convertView(View view) {
        setWidth(DeviceUtil.getDimensionPx(R.dimen.dp_320))
                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_500));
        // Seven empty strings exist only to give the adapter seven rows; convert never reads their
        // value.
        List<String> list = new ArrayList<>(Collections.nCopies(7, ""));
        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(new CommonAdapter<String>(mActivity, list, R.layout.item_check_in_rule) {
            @Override
            public void convert(ViewHolder holder, String s) {
                // INVISIBLE rather than GONE hides the first row's line1 while keeping its space,
                // so all rows stay aligned.
                holder.getView(R.id.line1).setVisibility(holder.getmPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }
}
