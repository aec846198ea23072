package com.sellelix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in backend: goods. */
class GoodsApi {
    private final ShopServer s;

    GoodsApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/v2/vip/vip_center/vip_goods", call -> {
            List<JsonObject> vip = new ArrayList<>();
            for (JsonElement g : s.data.getAsJsonArray("goods")) {
                JsonObject goods = g.getAsJsonObject();
                String category = call.str("category_id");
                if (goods.has("gold_vip_price") && (category == null || category.equals(goods.get("category_id").getAsString()))) {
                    vip.add(goods);
                }
            }
            return ShopServer.page(vip, call.integer("page", 1), call.integer("pageSize", 10));
        });
    }
}
