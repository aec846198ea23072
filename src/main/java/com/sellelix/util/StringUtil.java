/*
 * Gathers string helpers: currency formatting, masking of phone numbers and names, a null-tolerant
 * prefix, reading text and city data from assets, and parsing URL query pairs. Each is static and
 * independent, and several return empty strings or null instead of throwing.
 */
package com.sellelix.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sellelix.base.BaseApplication;
import com.sellelix.bean.CityBean;

import ink.itwo.common.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringUtil extends StringUtils {

    public static String jointRMB(double money) {
        // Uses Double's own text, so 5 gives "¥ 5.0" and 12.5 gives "¥ 12.5".
        return "¥ " + money;
    }

    public static String jointRMBScale2(double money) {
        return "¥ " + formatRMB(money);
    }

    public static String hiddenMobileNo(String mobileNo) {
        if (TextUtils.isEmpty(mobileNo)) {
            return "";
        }
        // Masks the middle four digits of each 11-digit run, so "13812345678" becomes
        // "138****5678"; shorter numbers come back unchanged.
        return mobileNo.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String hiddenUserName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Keeps the first and last characters, so "Alice" becomes "A***e"; names of one or two
        // characters come back whole.
        for (int i = 0; i < userName.length(); i++) {
            if (i == 0 || i == userName.length() - 1) {
                sb.append(userName.charAt(i));
            } else sb.append("*");
        }
        return sb.toString();
    }

    public static String formatRMB(double money) {
        // new BigDecimal(double) keeps the exact binary value before rounding half up to two
        // places. So 3.1 gives "3.10", and 2.675, stored just below that value, gives "2.67".
        return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String formatRMB(int money) {
        return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String substring(String str, int f) {
        if (str == null) //关键是对null的处理
            return "";
        // The checks run in this order: null gives "", a string shorter than f comes back whole,
        // and a non-positive f gives "". So "abc" with 1 gives "a".
        if (str.length() < f)
            return str;
        if (f <= 0)
            return "";
        return str.substring(0, f);
    }

    public static void main(String[] args) {
        String result = substring("abc", 1);
        System.out.print("result : " + result);
    }

    @Nullable
    public static String getAssetJson(Context context, String fileName) {

        StringBuilder content = new StringBuilder();

        AssetManager am = context.getAssets();
        // Lines are joined without separators. On an IOException the text read so far is returned,
        // which is empty when the file cannot be opened.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(am.open(fileName)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    @Nullable
    public static List<CityBean> getAssetCityBeans() {
        AssetManager am = BaseApplication.getContext().getAssets();
        // Parses area.json straight from the stream into the city list; an IOException yields
        // null.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(am.open("area.json")))) {

            Gson gson = new Gson();
            return gson.fromJson(reader, new TypeToken<List<CityBean>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for an empty url. The pairs follow the '?', or make the whole text when there is
     * none (a scanned "type=1&goods_id=18"). Only pairs with a non-empty value are kept: "a?x=1&y=&z" gives {x=1}.
     */
    public static Map<String, String> splitParam(String url) {
        if (TextUtils.isEmpty(url)) return null;
        Map<String, String> params = new HashMap<>();
        try {
            // indexOf returns -1 when there is no '?', so adding 1 starts at 0 and takes the whole
            // text.
            String param = url.substring(url.indexOf('?') + 1);
            for (String tmp : param.split("&")) {
                // A pair with more than one '=' keeps only the text between the first two, so
                // "a=b=c" stores a=b.
                if (tmp.contains("=") && !tmp.substring(tmp.length() - 1).equals("=") && !TextUtils.isEmpty(tmp.split("=")[1])) {
                    params.put(tmp.split("=")[0], tmp.split("=")[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
