/*
 * Validates form input: phone number, verification code, password, names and national ID number.
 * The phone, code and password checks show a toast describing the first failure, while the name
 * and ID checks return false silently. Emoji detection tests each UTF-16 char against allowed
 * ranges.
 */
package com.sellelix.util;

import android.text.TextUtils;

import ink.itwo.common.util.IToast;

import java.util.regex.Pattern;

public class VerifyUtil {

    /**
     * Eighteen characters: a six-digit region code not starting with 0, a year starting 18, 19, 2
     * or 3, a month from 01 to 12, a day from 01 to 29 or 10, 20, 30 or 31, three digits, and a
     * final digit or X.
     */
    public static final String regex_id_number = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";

    public static boolean isMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            IToast.show("手机号不能为空");
            return false;
        }
        // Accepts exactly 11 digits starting with 1, such as 13800000000.
        if (!mobile.matches("^(1)\\d{10}$")) {
            IToast.show("手机号格式错误");
            return false;
        }
        return true;
    }

    //验证验证码
    public static boolean isCheckCode(String checkCode) {
        if (TextUtils.isEmpty(checkCode)) {
            IToast.show("验证码格式错误");
            return false;
        }
        return true;
    }

    public static boolean isPassword(String password) {
        // Length counts UTF-16 chars, so 6 to 10 of them are allowed; emoji are rejected next.
        if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 10) {
            IToast.show("请输入6-10位密码");
            return false;
        }
        if (hasEmoji(password)) {
            IToast.show("密码不支持表情符号");
            return false;
        }

        return !TextUtils.isEmpty(password);
    }

    /**
     * 判断是否有输入表情等特殊字符符号
     */
    public static boolean isNickName(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return false;
        }
        return !hasEmoji(nickName);
    }

    /**
     * 判断是否有输入表情等特殊字符符号
     */
    public static boolean isRealName(String nickName) {
        if (TextUtils.isEmpty(nickName)) {
            return false;
        }
        return !hasEmoji(nickName);
    }

    public static boolean isIdNumber(String idNumber) {
        if (TextUtils.isEmpty(idNumber)) {
            return false;
        }
        final Pattern IDNUMBER_PATTERN = Pattern.compile(regex_id_number);
        return IDNUMBER_PATTERN.matcher(idNumber).matches();
    }

    public static boolean hasEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // Each surrogate half lies outside every allowed range, so any character beyond the
            // Basic Multilingual Plane counts, most emoji included. So do control characters below
            // 0x20 other than tab, line feed, carriage return and NUL, plus 0xFFFE and 0xFFFF.
            if (!isNotEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    private static boolean isNotEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
