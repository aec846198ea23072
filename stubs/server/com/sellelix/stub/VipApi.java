package com.sellelix.stub;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in backend: buying a VIP level in the member centre (api/v2/vip/vip_center/buy_vip). Prices by type
 * (1 gold, 2 platinum) are in data "vip_prices"; each purchase is kept in "vip_orders". Paying is billing:
 * the purchase stays unpaid and the user's level unchanged.
 */
class VipApi {
    private final ShopServer s;

    VipApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/v2/vip/vip_center/buy_vip", call -> {
            int user = call.user();
            String type = call.str("type");
            JsonObject prices = s.data.getAsJsonObject("vip_prices");
            if (type == null || !prices.has(type)) {
                throw new ShopServer.ApiError(1, "会员类型错误");
            }
            if (s.user(user).get("1".equals(type) ? "is_gold_vip" : "is_platinum_vip").getAsInt() == 1) {
                throw new ShopServer.ApiError(1, "您已是该等级会员");
            }
            JsonObject order = new JsonObject();
            order.addProperty("user_id", user);
            order.addProperty("type", Integer.parseInt(type));
            order.addProperty("pay_type", call.integer("pay_type", 0));
            order.addProperty("recommend_users_id", call.integer("recommend_users_id", 0));
            order.add("money", prices.get(type));
            order.addProperty("is_pay", 0);
            String tradeNo = "V" + s.add("vip_orders", order);
            double money = prices.get(type).getAsDouble();
            if (call.integer("pay_type", 0) == 1) {
                return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                        + "&total_amount=" + String.format("%.2f", money) + "&sign=" + ShopServer.md5(tradeNo + money);
            }
            if (call.integer("pay_type", 0) != 2) {
                throw new ShopServer.ApiError(1, "请选择支付方式");
            }
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", "YOUR_WX_APPID");
            wx.put("partnerid", "stand-in");
            wx.put("prepayid", "wx" + tradeNo);
            wx.put("noncestr", Long.toHexString(s.random.nextLong()));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("package", "Sign=WXPay");
            wx.put("sign", ShopServer.md5(tradeNo + money).toUpperCase());
            return wx;
        });
    }
}
