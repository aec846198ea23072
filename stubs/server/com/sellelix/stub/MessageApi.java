package com.sellelix.stub;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the message centre (api/message). Data "messages" holds each user's messages,
 * newest last, with "kind" (logistics, notice, activity), the fields of its bean and "is_read".
 */
class MessageApi {
    private static final String[] KINDS = {"logistics", "notice", "activity"};
    private final ShopServer s;

    MessageApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/message/get_unread_num", call -> {
            Map<String, Object> counts = new LinkedHashMap<>();
            for (String kind : KINDS) {
                List<JsonObject> mine = mine(call, kind);
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("title", mine.isEmpty() ? "" : mine.get(0).get("title").getAsString());
                one.put("time", mine.isEmpty() ? "" : mine.get(0).get("created_time").getAsString());
                one.put("num", mine.stream().filter(m -> !m.get("is_read").getAsBoolean()).count());
                counts.put("notice".equals(kind) ? "notice_message" : kind, one);
            }
            return counts;
        });
        s.route("api/message/get_logistics_helper_message_list", call -> list(call, "logistics"));
        s.route("api/message/get_notice_message_list", call -> list(call, "notice"));
        s.route("api/message/get_activity_message_list", call -> list(call, "activity"));
    }

    private List<JsonObject> mine(ShopServer.Call call, String kind) {
        List<JsonObject> mine = s.owned("messages", "user_id", call.user());
        mine.removeIf(m -> !kind.equals(m.get("kind").getAsString()));
        return mine;
    }

    /** One page of the kind, newest first, in HYData's shape; what it shows is read now. */
    private Map<String, Object> list(ShopServer.Call call, String kind) {
        Map<String, Object> page = ShopServer.page(mine(call, kind), call.integer("page", 1), call.integer("pageSize", 10));
        ((List<?>) page.get("data")).forEach(m -> ((JsonObject) m).addProperty("is_read", true));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", page);
        return data;
    }
}
