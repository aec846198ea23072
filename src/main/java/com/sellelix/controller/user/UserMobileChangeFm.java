/*
 * Lets the user replace the bound phone number. A coloured hint points them to customer service
 * during business hours, a countdown widget requests an SMS code, and the next button submits the
 * number and code together. Every edit to the phone field is fed into CountDownTimerView through
 * setMobile, and the widget's onStart callback triggers toCheckCode with the field's current text.
 * save reads both fields from viewRoot and checks them with VerifyUtil. Once the server replies,
 * it moves to UserMobielSuccessFm carrying the submitted number.
 */
package com.sellelix.controller.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellelix.R;
import com.sellelix.base.BaseFragment;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.net.API;
import com.sellelix.net.Result;
import com.sellelix.net.ResultObserver;
import com.sellelix.util.VerifyUtil;

import ink.itwo.common.util.ILog;
import ink.itwo.common.util.IToast;
import ink.itwo.common.widget.CountDownTimerView;
import ink.itwo.net.NetManager;
import ink.itwo.net.transformer.NetTransformer;

public class UserMobileChangeFm extends BaseFragment<MainActivity> {
    public static UserMobileChangeFm newInstance() {
        Bundle bundle = new Bundle();
        UserMobileChangeFm fm = new UserMobileChangeFm();
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("更换手机号");
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        // The hint is built from five literal pieces, and their lengths give the span boundaries
        // below, so editing any piece means changing the matching offsets too.
        SpannableString hint = new SpannableString("请于" + "(9:00-18:00)"
                + "致电客服" + "400-000-0000"
                + "进行修改手机号 操作"
        );
        // The pieces are 2, 12, 4, 12 and 10 characters long. That gives grey [0,2), red [2,14),
        // grey [14,18), red [18,30) and grey [30,40) over the 40-character string, so the hours
        // and the phone number are the highlighted parts. Each span is end-exclusive, so
        // neighbouring ranges meet without overlapping.
        hint.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, "请于".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint.setSpan(new ForegroundColorSpan(Color.parseColor("#E13124")), "请于".length(), "请于".length() + "(9:00-18:00)".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                "请于".length() + "(9:00-18:00)".length(),
                "请于".length() + "(9:00-18:00)".length() + "致电客服".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint.setSpan(new ForegroundColorSpan(Color.parseColor("#E13124")),
                "请于".length() + "(9:00-18:00)".length() + "致电客服".length(),
                "请于".length() + "(9:00-18:00)".length() + "致电客服".length() + "400-000-0000".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                "请于".length() + "(9:00-18:00)".length() + "致电客服".length() + "400-000-0000".length(),
                "请于".length() + "(9:00-18:00)".length() + "致电客服".length() + "400-000-0000".length() + "进行修改手机号 操作".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHint.setText(hint);

        findViewById(R.id.tv_to_next).setOnClickListener(this::save);

        CountDownTimerView countDownTimerView = (CountDownTimerView) view.findViewById(R.id.count_down_view_shortcut);
        EditText etMobile = (EditText) view.findViewById(R.id.et_mobile);
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the countdown widget's copy of the number in step with the field after
                // every edit; a null Editable is passed on as an empty string.
                countDownTimerView.setMobile(s==null?"":s.toString());
            }
        });
        countDownTimerView.setCountDownListener(new CountDownTimerView.SimpleCountDownTimerViewListener() {
            @Override
            public void onStart() {
                super.onStart();
                // Starting the countdown is what requests the code: the number is read from the
                // field at that moment, and the second argument is passed empty.
                toCheckCode(etMobile.getText().toString(), "");
            }
        });
    }

    /**
     * Rejects a null Editable in either field with a toast. It then sends the change request only
     * when the number passes VerifyUtil.isMobile and the code passes VerifyUtil.isCheckCode; if
     * either check fails, the method returns without making a request.
     */
    private void save(View view) {
        EditText etMobile = (EditText) viewRoot.findViewById(R.id.et_mobile);
        EditText etCheckCode = (EditText) viewRoot.findViewById(R.id.et_check_code);
        Editable mobileText = etMobile.getText();
        Editable checkCodeText = etCheckCode.getText();
        if (mobileText == null) {
            IToast.show("手机号不能空");
            return;
        } else if (checkCodeText == null) {
            IToast.show("请输入验证码");
            return;
        } else if (VerifyUtil.isMobile(mobileText.toString()) && VerifyUtil.isCheckCode(checkCodeText.toString())) {
            final String mobile = mobileText.toString();

            // The request goes through NetTransformer.handle(this) before subscription. On
            // success, navigation goes through mActivity.startWithPop to the success screen, while
            // errors go to ResultObserver's own onError.
            NetManager.http()
                    .create(API.class)
                    .authChagePhone(mobile, checkCodeText.toString())
                    .compose(NetTransformer.handle(this))
                    .subscribe(new ResultObserver<Result>() {
                        @Override
                        public void onNext(Result result) {
                            ILog.d("");
                            // mobile is the text captured when the button was tapped, so this
                            // shows the number that was submitted.
                            mActivity.startWithPop(UserMobielSuccessFm.newInstance(mobile));
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Asks the server for a verification code for the given number, tagging the request with the
     * purpose string "change-phone", and shows a toast once the reply arrives.
     */
    private void toCheckCode(String mobile, String extra) {

        NetManager.http()
                .create(API.class)
                .checkCode(mobile, "change-phone")
                .compose(NetTransformer.handle(this))
                .subscribe(new ResultObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                            IToast.show("验证码已发送");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fm_user_mobile_change;
    }
}
