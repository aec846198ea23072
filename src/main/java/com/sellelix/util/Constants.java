/*
 * Holds app-wide constants: the payment app id, the service phone number, event-bus keys, a cache
 * key, the OSS upload callback parameters, and the goods-source type codes. An IntDef annotation
 * limits int values to those codes.
 */
package com.sellelix.util;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class Constants {

    public static final String WX_APPID = "YOUR_WX_APPID";    //微信支付appid

    public static final String service_tel = "4001234567";  //客服电话

    /**
     * Goods source codes run from 0 to 5. They must stay distinct and match the list in
     * IGoodsFromType below.
     */
    public static final int goods_from_type_normal = 0;   //普通商品购买

    public static final int goods_from_type_points = 1;   //积分兑换

    public static final int goods_from_type_group = 2;    //拼团

    public static final int goods_form_zero_buy = 3;      //零元购

    public static final int goods_from_vip_discount = 4;  //会员折扣商品或者会员降价商品

    public static final int goods_from_type_skill = 5;  //限时降价秒杀

    // 支付成功/失败
    public static final String bus_payment_resutl = "bus_payment_resutl";

    public static final String bus_key_wxcode = "bus_key_wxcode";

    // 微信发送成功
    public static final String bus_key_wx_send_message = "bus_key_wx_send_message";

    public static final String KEY_DANMU_ENABLE = "KEY_DANMU_ENABLE_190430";

    /**
     * Double-brace initialization builds an anonymous HashMap subclass. The map is public and
     * mutable, so any caller can change these entries for every later upload.
     */
    public static Map<String, String> ossParam = new HashMap<String, String>() {{

        put("callbackUrl", "http://api.example/api/oss_callback/app_callback");
        // The ${...} placeholders are left for the storage service to fill in with the uploaded
        // object's details when it calls callbackUrl.
        put("callbackBody", "size=${size}&mimeType=${mimeType}&imageInfo.height=${imageInfo.height}&imageInfo.width=${imageInfo.width}&etag=${etag}&imageInfo.format={imageInfo.format}&object=${object}");
    }};

    /**
     * CLASS retention keeps the annotation for lint checks only; a value annotated with
     * IGoodsFromType is flagged when it is given an int not in this list.
     */
    @IntDef(value = {
            goods_from_type_normal,
            goods_from_type_points,
            goods_from_type_group,
            goods_form_zero_buy,
            goods_from_vip_discount,
            goods_from_type_skill
    })
    @Retention(RetentionPolicy.CLASS)
    public @interface IGoodsFromType {

    }
}
