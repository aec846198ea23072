/*
 * Shows the outcome of a check-in: a day number, the running score and a seven-slot strip.
 * newInstance packs three ints into the arguments. convertView reads them into the fields, fills
 * the labels, marks the first count slots as done and the rest as pending, and gives every slot
 * the text open_app_score. Outside taps do not cancel the dialog. tv_commit emits "success" to
 * dialogEmitter and then dismisses.
 */
package com.sellelix.controller.check;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;

import ink.itwo.common.ctrl.ObserveDialog;
import ink.itwo.common.util.DeviceUtil;

/**
 * 签到成功
 */
public class CheckSuccessDialog extends ObserveDialog<String, MainActivity> {
    private int open_app_score;
    private int total_day;
    private int total_score;

    public static CheckSuccessDialog newInstance(int open_app_score, int total_day, int total_score) {
        Bundle bundle = new Bundle();
        CheckSuccessDialog fm = new CheckSuccessDialog();
        bundle.putInt("open_app_score", open_app_score);
        bundle.putInt("total_day", total_day);
        bundle.putInt("total_score", total_score);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_check_in_success;
    }

    @Override
    public void convertView(View view) {
        setWidth(DeviceUtil.getDimensionPx(R.dimen.dp_280))
                .setHeight(DeviceUtil.getDimensionPx(R.dimen.dp_320))
                .setOutCancel(false);
        // The fields stay zero until they are copied here. The day label then shows total_day plus
        // one, so total_day 3 displays 4.
        open_app_score = getArguments().getInt("open_app_score");
        total_day = getArguments().getInt("total_day");
        total_score = getArguments().getInt("total_score");
        ((TextView) view.findViewById(R.id.tv_day)).setText(String.valueOf(1 + total_day));
        ((TextView) view.findViewById(R.id.tv_total_score)).setText("已累计" + String.valueOf(total_score) + "积分  离梦想又近一步");
        LinearLayout[] layouts = new LinearLayout[]{
                view.findViewById(R.id.layout_0),
                view.findViewById(R.id.layout_1),
                view.findViewById(R.id.layout_2),
                view.findViewById(R.id.layout_3),
                view.findViewById(R.id.layout_4),
                view.findViewById(R.id.layout_5),
                view.findViewById(R.id.layout_6)
        };
        TextView[] textViews = new TextView[]{
                view.findViewById(R.id.text_0),
                view.findViewById(R.id.text_1),
                view.findViewById(R.id.text_2),
                view.findViewById(R.id.text_3),
                view.findViewById(R.id.text_4),
                view.findViewById(R.id.text_5),
                view.findViewById(R.id.text_6)
        };
        ImageView[] imageViews = new ImageView[]{
                view.findViewById(R.id.image_0),
                view.findViewById(R.id.image_1),
                view.findViewById(R.id.image_2),
                view.findViewById(R.id.image_3),
                view.findViewById(R.id.image_4),
                view.findViewById(R.id.image_5),
                view.findViewById(R.id.image_6)
        };

        int count;
        // For a non-negative total_day, total_day % 7 + 1 falls between 1 and 7; for example,
        // total_day 9 gives 9 % 7 + 1 = 3 highlighted slots. A negative total_day can give a
        // negative remainder in Java, so -3 gives count -2 and no slot is highlighted.
        if (total_day % 7 + 1 > 7) {
            count = 7;
        } else {
            count = total_day % 7 + 1;
        }
        // The three arrays share index i, matching the layout_, text_ and image_ ids 0 to 6. The
        // test i < count picks the yellow background and the check icon together.
        for (int i = 0; i <= 6; i++) {
            layouts[i].setBackground(getResources().getDrawable(i < count ? R.drawable.shape_yellow_fdba29_r_7 : R.drawable.shape_gray_f0f0f0_r_7));
            textViews[i].setText(String.valueOf(open_app_score));
            imageViews[i].setImageResource(i < count ? R.mipmap.ic_check_in_check : R.mipmap.ic_check_in_normal);
        }

        view.findViewById(R.id.tv_commit).setOnClickListener(v -> {
            // The event is emitted before dismissal, so the observer receives "success" as the
            // dialog closes.
            dialogEmitter.onNext("success");
            dismissAllowingStateLoss();
        });
    }
}
