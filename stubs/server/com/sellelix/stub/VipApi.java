package com.sellelix.stub;

import com.google.gson.JsonObject;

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
            return OrderApi.payment(s, call.integer("pay_type", 0), tradeNo, prices.get(type).getAsDouble());
        });
    }
}
