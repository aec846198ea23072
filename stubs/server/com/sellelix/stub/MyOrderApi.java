package com.sellelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in backend: the user's orders once made: list, detail, cancel, delete, confirm, remind, logistics. */
class MyOrderApi {
    private final ShopServer s;

    MyOrderApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/order/order_list", call -> {
            int status = call.integer("status", 0);
            boolean center = call.integer("center", 0) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : s.owned("orders", "user_id", call.user())) {
                if (status != 0 && order.get("status").getAsInt() != status) {
                    continue;
                }
                JsonObject view = view(order);
                if (order.has("group_purchasing_id")) {
                    new GroupApi(s).place(view, order);
                }
                if (center) {
                    // the review centre lists only the lines still to be reviewed
                    JsonArray open = new JsonArray();
                    view.getAsJsonArray("order_goods").forEach(l -> {
                        if (!l.getAsJsonObject().has("is_comment") || l.getAsJsonObject().get("is_comment").getAsInt() == 0) {
                            open.add(l);
                        }
                    });
                    view.add("order_goods", open);
                    if (open.size() == 0) {
                        continue;
                    }
                }
                list.add(view);
            }
            return ShopServer.page(list, call.integer("page", 1), call.integer("size", 10));
        });
        s.route("api/order/order_info", call -> view(order(call.user(), call.integer("order_id", 0))));
        s.route("api/order/order_cancel_reason", call -> s.data.get("cancel_reasons"));
        s.route("api/order/cancel_order", call -> {
            JsonObject order = order(call.user(), call.integer("order_id", 0));
            if (order.get("status").getAsInt() != 1) {
                throw new ShopServer.ApiError(1, "订单不能取消");
            }
            if (call.str("cancel_reason") == null || call.str("cancel_reason").isEmpty()) {
                throw new ShopServer.ApiError(1, "请选择取消原因");
            }
            order.addProperty("status", 6);
            order.addProperty("cancel_reason", call.str("cancel_reason"));
            for (JsonElement line : order.getAsJsonArray("order_goods")) {
                JsonObject sku = sku(line.getAsJsonObject().get("sku_id").getAsInt());
                if (sku != null) {
                    sku.addProperty("stock", sku.get("stock").getAsInt() + line.getAsJsonObject().get("num").getAsInt());
                }
            }
            return "订单已取消";
        });
        s.route("api/order/order_delete", call -> {
            JsonObject order = order(call.user(), call.integer("order_id", 0));
            if (order.get("status").getAsInt() < 5) {
                throw new ShopServer.ApiError(1, "只能删除已完成或已取消的订单");
            }
            s.data.getAsJsonArray("orders").remove(order);
            return "订单已删除";
        });
        s.route("api/order/order_confirm", call -> {
            JsonObject order = order(call.user(), call.integer("order_id", 0));
            if (order.get("status").getAsInt() != 3) {
                throw new ShopServer.ApiError(1, "订单未发货");
            }
            order.addProperty("status", 4);
            return "已确认收货";
        });
        s.route("api/order/remind_send_goods", call -> {
            JsonObject order = order(call.user(), call.integer("order_id", 0));
            if (order.get("status").getAsInt() != 2) {
                throw new ShopServer.ApiError(1, "订单不在待发货状态");
            }
            order.addProperty("is_remind_send_goods", 1);
            return "已提醒卖家尽快发货";
        });
        s.route("api/logistics/new_logistics", call -> track(order(call.user(), call.integer("order_id", 0)).get("post_num")));
        s.route("api/logistics/logistics_info", call -> track(line(call.user(), call.integer("order_goods_id", 0)).get("post_num")));
        s.route("api/logistics/logistics_more", call -> {
            Map<String, List<JsonElement>> parcels = new LinkedHashMap<>();
            for (JsonElement line : view(order(call.user(), call.integer("order_id", 0))).getAsJsonArray("order_goods")) {
                JsonElement post = line.getAsJsonObject().get("post_num");
                if (post != null) {
                    parcels.computeIfAbsent(post.getAsString(), k -> new ArrayList<>()).add(line);
                }
            }
            return parcels;
        });
    }

    JsonObject order(int user, int id) {
        for (JsonObject order : s.owned("orders", "user_id", user)) {
            if (order.get("id").getAsInt() == id) {
                return order;
            }
        }
        throw new ShopServer.ApiError(1, "订单不存在");
    }

    /** The order line with the id among the user's orders. */
    JsonObject line(int user, int id) {
        for (JsonObject order : s.owned("orders", "user_id", user)) {
            for (JsonElement line : order.getAsJsonArray("order_goods")) {
                if (line.getAsJsonObject().get("id").getAsInt() == id) {
                    return line.getAsJsonObject();
                }
            }
        }
        throw new ShopServer.ApiError(1, "订单商品不存在");
    }

    /** The order as the app reads it: its shop, and each line with its goods and cover. */
    JsonObject view(JsonObject order) {
        JsonObject view = order.deepCopy();
        view.add("shop", s.byId("shops", order.get("shop_id").getAsInt(), "店铺不存在"));
        for (JsonElement l : view.getAsJsonArray("order_goods")) {
            JsonObject line = l.getAsJsonObject();
            JsonObject goods = s.byId("goods", line.get("goods_id").getAsInt(), "商品不存在");
            if (!line.has("goods")) {
                line.add("goods", goods);
            }
            if (!line.has("cover")) {
                line.add("cover", goods.get("cover"));
            }
            line.addProperty("status", order.get("status").getAsInt());
        }
        return view;
    }

    private JsonObject sku(int id) {
        for (JsonElement g : s.data.getAsJsonArray("goods")) {
            for (JsonElement sku : g.getAsJsonObject().getAsJsonArray("sku")) {
                if (sku.getAsJsonObject().get("id").getAsInt() == id) {
                    return sku.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The tracking of a parcel: the carrier and its events, newest first. */
    private JsonObject track(JsonElement postNum) {
        for (JsonElement t : s.data.getAsJsonArray("tracks")) {
            if (postNum != null && t.getAsJsonObject().get("post_num").getAsString().equals(postNum.getAsString())) {
                JsonObject track = t.getAsJsonObject().deepCopy();
                track.remove("post_num");
                return track;
            }
        }
        throw new ShopServer.ApiError(1, "暂无物流信息");
    }
}
