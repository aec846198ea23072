package com.sellelix.stub;

import com.google.gson.JsonObject;

import java.util.Set;
import java.util.stream.Collectors;

/** Stand-in backend: the flash-sale lists (api/sec_kill): goods with a "sel_kill_goods_id" whose sale has not ended. */
class FlashApi {
    private final ShopServer s;

    FlashApi(ShopServer s) {
        this.s = s;
    }

    private static boolean onSale(JsonObject g) {
        return g.has("sel_kill_goods_id") && g.get("end_time").getAsLong() > System.currentTimeMillis() / 1000;
    }

    void register() {
        s.route("api/sec_kill/sec_kill_list", call -> new GoodsApi(s).goodsPage(call, g -> onSale(g) && GoodsApi.brand(call, g), 10));
        s.route("api/sec_kill/sec_kill_brand", call -> {
            Set<Integer> used = s.list("goods").stream().filter(g -> onSale(g) && g.has("brand_id"))
                    .map(g -> g.get("brand_id").getAsInt()).collect(Collectors.toSet());
            return s.list("brands").stream().filter(b -> used.contains(b.get("id").getAsInt())).collect(Collectors.toList());
        });
    }
}
