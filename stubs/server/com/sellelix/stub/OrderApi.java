package com.sellelix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in backend: orders. */
class OrderApi {
    private final ShopServer s;

    OrderApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/order/order_count", call -> {
            int user = call.user();
            String[] names = {null, "wait_pay", "wait_send", "wait_confirm", "wait_comment", "finish"};
            Map<String, Integer> count = new LinkedHashMap<>();
            count.put("all", 0);
            for (int i = 1; i < names.length; i++) {
                count.put(names[i], 0);
            }
            count.put("refund", 0);
            for (JsonElement o : s.data.getAsJsonArray("orders")) {
                JsonObject order = o.getAsJsonObject();
                int status = order.get("status").getAsInt();
                if (order.get("user_id").getAsInt() == user && status >= 1 && status <= 5) {
                    count.merge("all", 1, Integer::sum);
                    count.merge(names[status], 1, Integer::sum);
                }
            }
            return count;
        });
    }
}
