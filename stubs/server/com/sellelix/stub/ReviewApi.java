package com.sellelix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/** Stand-in backend: reviews the user posts on the goods of a received order (data "comments"), and the user's own reviews. */
class ReviewApi {
    private final ShopServer s;

    ReviewApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/app/goods_comment", call -> {
            int user = call.user();
            JsonObject order = s.myOrders.order(user, call.integer("order_id", 0));
            if (order.get("status").getAsInt() != 4) {
                throw new ShopServer.ApiError(1, "订单不在待评价状态");
            }
            JsonObject line = null;
            for (JsonElement l : order.getAsJsonArray("order_goods")) {
                JsonObject o = l.getAsJsonObject();
                if (line == null && o.get("goods_id").getAsInt() == call.integer("goods_id", 0) && !o.has("is_comment")) {
                    line = o;
                }
            }
            if (line == null) {
                throw new ShopServer.ApiError(1, "该商品已评价");
            }
            if (call.str("comment") == null || call.str("comment").trim().isEmpty()) {
                throw new ShopServer.ApiError(1, "请输入您的评论");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("goods_id", line.get("goods_id").getAsInt());
            comment.addProperty("user_id", user);
            comment.addProperty("order_id", order.get("id").getAsInt());
            comment.addProperty("order_goods_id", line.get("id").getAsInt());
            comment.addProperty("content", call.str("comment"));
            comment.addProperty("type", call.integer("type", 2));
            comment.addProperty("service_credit", Float.parseFloat(call.str("service_credit")));
            comment.addProperty("post_credit", Float.parseFloat(call.str("post_credit")));
            comment.addProperty("shop_reply", "");
            comment.addProperty("created_at", ShopServer.now());
            comment.add("comment_image", s.oss.images(call.str("image_id") == null ? null : new JsonPrimitive(call.str("image_id"))));
            comment.addProperty("sku_name", line.get("sku_name").getAsString());
            s.add("comments", comment);
            line.addProperty("is_comment", 1);
            boolean all = true;
            for (JsonElement l : order.getAsJsonArray("order_goods")) {
                all &= l.getAsJsonObject().has("is_comment");
            }
            if (all) {
                order.addProperty("status", 5);
            }
            return "评价成功";
        });
        s.route("api/app/my_comment", call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : s.owned("comments", "user_id", call.user())) {
                JsonObject comment = c.deepCopy();
                comment.add("user", new GroupApi(s).face(call.user()));
                JsonObject item = new JsonObject();
                item.add("id", c.get("id"));
                item.add("sku_name", c.get("sku_name"));
                item.add("order_id", c.get("order_id"));
                item.add("comment", comment);
                mine.add(item);
            }
            return ShopServer.page(mine, call.integer("page", 1), call.integer("size", 10));
        });
    }
}
