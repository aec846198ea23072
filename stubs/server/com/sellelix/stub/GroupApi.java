package com.sellelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: group buying reads (api/group_purchasing). Groups are in data "groups" (made by
 * OrderApi's confirm_group_purchasing): goods_id, users_id (the leader), person_num, end_time,
 * group_purchasing_status (0 grouping, 1 filled), member [{users_id, order_id}] with the leader among them.
 */
class GroupApi {
    private final ShopServer s;

    GroupApi(ShopServer s) {
        this.s = s;
    }

    /** The group fills once its members, the leader among them, reach person_num. */
    static void fill(JsonObject group) {
        if (group.getAsJsonArray("member").size() >= group.get("person_num").getAsInt()) {
            group.addProperty("group_purchasing_status", 1);
        }
    }

    static boolean open(JsonObject group) {
        return group.get("group_purchasing_status").getAsInt() == 0 && group.get("end_time").getAsLong() > System.currentTimeMillis() / 1000;
    }

    /** What the app shows of a user. */
    JsonObject face(int id) {
        JsonObject user = s.user(id);
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.add("nick_name", user.get("nick_name"));
        v.add("header", user.get("header"));
        return v;
    }

    /** The group as lists show it: its leader, and member_count the members besides the leader. */
    private JsonObject view(JsonObject group) {
        JsonObject v = group.deepCopy();
        v.remove("member");
        v.add("users", face(group.get("users_id").getAsInt()));
        v.addProperty("member_count", group.getAsJsonArray("member").size() - 1);
        return v;
    }

    /**
     * The group of a group-buy order as the order list tells it: to its leader group_purchasing with the state
     * and the order; to a member is_join_group_purchasing and group_purchasing_member with the order and the state.
     */
    void place(JsonObject view, JsonObject order) {
        JsonObject group = s.byId("groups", order.get("group_purchasing_id").getAsInt(), "拼团不存在");
        JsonObject state = new JsonObject();
        state.add("group_purchasing_status", group.get("group_purchasing_status"));
        if (group.get("users_id").getAsInt() == order.get("user_id").getAsInt()) {
            state.add("order_id", order.get("id"));
            view.add("group_purchasing", state);
        } else {
            JsonObject member = new JsonObject();
            member.add("order_id", order.get("id"));
            member.add("group_purchasing", state);
            view.addProperty("is_join_group_purchasing", 1);
            view.add("group_purchasing_member", member);
        }
    }

    /** Whether a member has the value under the key (users_id or order_id). */
    private static boolean in(JsonObject group, String key, int value) {
        for (JsonElement m : group.getAsJsonArray("member")) {
            if (m.getAsJsonObject().get(key).getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    void register() {
        s.route("api/group_purchasing/get_goods_list", call -> {
            Map<String, Object> page = new GoodsApi(s).goodsPage(call, g -> g.has("group_purchasing_goods_id") && GoodsApi.brand(call, g), 10);
            List<JsonObject> items = new ArrayList<>();
            for (Object o : (List<?>) page.get("data")) {
                JsonObject g = (JsonObject) o;
                JsonObject item = new JsonObject();
                item.add("id", g.get("group_purchasing_goods_id"));
                item.add("goods_id", g.get("id"));
                item.add("price", g.get("price"));
                item.add("person_num", g.get("person_num"));
                item.add("goods", g);
                items.add(item);
            }
            page.put("data", items);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("goods_list", page);
            result.put("brand_list", new JsonArray());
            return result;
        });
        s.route("api/group_purchasing/check", call -> {
            int goods = call.integer("goods_id", 0);
            int user = call.integer("users_id", 0);
            Map<String, Integer> check = new LinkedHashMap<>();
            check.put("is_leader", 0);
            check.put("is_member", 0);
            for (JsonObject group : s.list("groups")) {
                if (group.get("goods_id").getAsInt() == goods && open(group) && in(group, "users_id", user)) {
                    check.put(group.get("users_id").getAsInt() == user ? "is_leader" : "is_member", 1);
                }
            }
            return check;
        });
        s.route("api/group_purchasing/get_group_purchasing_list", call -> {
            int goods = call.integer("goods_id", 0);
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject group : s.list("groups")) {
                if (group.get("goods_id").getAsInt() == goods && open(group)) {
                    groups.add(view(group));
                }
            }
            Map<String, Object> hy = new LinkedHashMap<>();
            hy.put("list", ShopServer.page(groups, call.integer("page", 1), call.integer("pageSize", 10)));
            return hy;
        });
        s.route("api/group_purchasing/get_detail", call -> {
            int id = call.integer("id", 0);
            int order = call.integer("order_id", 0);
            JsonObject group = s.list("groups").stream().filter(g -> g.get("id").getAsInt() == id || order != 0 && in(g, "order_id", order))
                    .findFirst().orElseThrow(() -> new ShopServer.ApiError(1, "拼团不存在"));
            JsonObject v = view(group);
            JsonArray members = new JsonArray();
            int leaderOrder = 0;
            for (JsonElement e : group.getAsJsonArray("member")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                if (m.get("users_id").getAsInt() == group.get("users_id").getAsInt()) {
                    leaderOrder = m.get("order_id").getAsInt();
                } else {
                    m.add("users", face(m.get("users_id").getAsInt()));
                    members.add(m);
                }
            }
            v.add("member", members);
            int shown = order != 0 ? order : leaderOrder;
            v.addProperty("order_id", shown);
            v.add("order", s.byId("orders", shown, "订单不存在"));
            return v;
        });
    }
}
