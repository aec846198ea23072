/*
 * Limits an amount field to a non-negative decimal with at most two fractional digits and no
 * larger than a given maximum. Android calls filter for each edit; returning empty rejects the
 * typed text, and returning the source keeps it. When the resulting value is above the maximum, a
 * toast shows either the custom message or a default one.
 */
package com.sellelix.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import ink.itwo.common.util.IToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Des : 充值输入最大为系统设置额度
 */
public class MaxInputFilter implements InputFilter {

    // 输入最大额度
    private double MAX_VALUE;
    // 保留小数位数
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final String ZERO = "0";

    public MaxInputFilter(double maxValue) {
        this.MAX_VALUE = maxValue;
    }

    /**
     * Matches only strings of digits and dots, so letters or signs in the inserted text are
     * rejected.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deletions arrive with an empty source; returning empty accepts them.
            return "";
        }

        //验证输入
        Matcher matcher = mPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {  //只能输入一个小数点
                    return "";
                }
            }

            //验证小数位精度是否正确
            if ((dend - destText.indexOf(POINTER)) > POINTER_LENGTH) {
                // Counts the characters from the dot to the edit end. With dest "1.23" and a digit
                // typed at the end, dend is 4 and the dot is at 1, so 3 > 2; for an insertion the
                // returned slice is empty, and the digit is rejected.
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // Rejects a leading dot in an empty field and any digit after a lone "0", so "0"
                // can only grow into "0.".
                if ((POINTER.equals(source.toString()) && TextUtils.isEmpty(destText))   //第一个不能输入小数点
                        || (!POINTER.equals(source.toString()) && ZERO.equals(destText))) {//首位为0时只能输入小数点
                    return "";
                }
            }
        }

        //验证输入金额大小
        try {
            // Tests the value as it would read after the edit. With "12" and a typed "3", 123 is
            // compared with MAX_VALUE. A parse failure lets the input through.
            double sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend));
            if (sumText > MAX_VALUE) {
                if (TextUtils.isEmpty(toastStr)) {
                    IToast.show("超出现有余额");
                } else {
                    IToast.show(toastStr);
                }
                return "";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return sourceText;
    }

    /**
     * When empty, the default over-balance message is shown.
     */
    private String toastStr = "";

    public MaxInputFilter(double maxValue, String toastStr) {
        this.MAX_VALUE = maxValue;
        this.toastStr = toastStr;
    }
}
