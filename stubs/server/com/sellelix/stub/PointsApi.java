package com.sellelix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in backend: the points mall, the points ledger and the exchange records (api/score_shop). */
class PointsApi {
    private final ShopServer s;

    PointsApi(ShopServer s) {
        this.s = s;
    }

    /** Adds (or with a negative number takes) points and writes the change to the user's ledger. */
    static void addScore(ShopServer s, int userId, int num, String remark) {
        JsonObject user = s.user(userId);
        if (user.get("score_balance").getAsInt() + num < 0) {
            throw new ShopServer.ApiError(1, "积分不足");
        }
        user.addProperty("score_balance", user.get("score_balance").getAsInt() + num);
        if (num > 0) {
            user.addProperty("score", user.get("score").getAsInt() + num);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", userId);
        entry.addProperty("score_num", Math.abs(num));
        // the ledger's type: 1 points earned, 0 points spent
        entry.addProperty("type", num < 0 ? 0 : 1);
        entry.addProperty("remark", remark);
        entry.addProperty("create_time", ShopServer.now());
        s.data.getAsJsonArray("score_log").add(entry);
    }

    void register() {
        s.route("api/score_shop/get_goods_list", call -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement g : s.data.getAsJsonArray("goods")) {
                JsonObject item = g.getAsJsonObject();
                if (item.get("is_upper").getAsInt() == 1 && item.get("score_num").getAsInt() > 0) {
                    goods.add(item);
                }
            }
            Map<String, Object> mall = new LinkedHashMap<>();
            mall.put("score", s.user(call.user()).get("score_balance").getAsInt());
            mall.put("score_exchange_rate", s.data.get("score_exchange_rate").getAsString());
            mall.put("list", ShopServer.page(goods, call.integer("page", 1), call.integer("pageSize", 10)));
            return mall;
        });
        s.route("api/score_shop/get_score_info", call -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("score", s.user(call.user()).get("score_balance").getAsInt());
            info.put("list", ShopServer.page(s.owned("score_log", "user_id", call.user()), call.integer("page", 1), call.integer("pageSize", 20)));
            return info;
        });
        s.route("api/score_shop/get_exchange_record_list", call -> {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : s.owned("orders", "user_id", call.user())) {
                if (order.has("pay_score") && order.get("pay_score").getAsInt() > 0) {
                    orders.add(order);
                }
            }
            Map<String, Object> records = new LinkedHashMap<>();
            records.put("list", ShopServer.page(orders, call.integer("page", 1), call.integer("pageSize", 10)));
            return records;
        });
    }
}
