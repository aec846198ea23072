package com.sellelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in backend: after-sale requests (refunds) of order lines and their negotiation log. */
class AfterSaleApi {
    private final ShopServer s;

    AfterSaleApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        JsonArray refunds = s.data.getAsJsonArray("refunds");
        s.route("api/order/get_apply_refund_reason", call -> s.data.get("refund_reasons"));
        s.route("api/refund/refund_goods", call -> {
            int user = call.user();
            JsonObject line = s.myOrders.line(user, call.integer("order_goods_id", 0));
            JsonObject order = s.myOrders.order(user, line.get("order_id").getAsInt());
            int type = call.integer("refund_type", 0);
            int status = order.get("status").getAsInt();
            if (status < 2 || status > 5 || type == 2 && status < 3) {
                throw new ShopServer.ApiError(1, "该订单不能申请售后");
            }
            if (call.str("reason") == null || type != 1 && type != 2 || type == 2 && call.str("goods_type") == null) {
                throw new ShopServer.ApiError(1, "请完善售后信息");
            }
            for (JsonElement r : refunds) {
                JsonObject old = r.getAsJsonObject();
                if (old.get("order_goods_id").getAsInt() == line.get("id").getAsInt() && old.get("refund_status").getAsInt() > 0) {
                    throw new ShopServer.ApiError(1, "该商品已在售后中");
                }
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("id", s.nextId("refunds"));
            refund.addProperty("serial_no", "RF" + order.get("order_no").getAsString().substring(2) + refund.get("id").getAsInt());
            refund.addProperty("user_id", user);
            refund.addProperty("order_id", order.get("id").getAsInt());
            refund.addProperty("order_goods_id", line.get("id").getAsInt());
            refund.addProperty("shop_id", order.get("shop_id").getAsInt());
            refund.addProperty("refund_type", type);
            refund.addProperty("goods_type", call.str("goods_type"));
            refund.addProperty("reason", call.str("reason"));
            refund.addProperty("explain", call.str("explain"));
            refund.addProperty("image_id", call.str("image_id"));
            refund.addProperty("refund_status", 1);
            refund.addProperty("refund_amount", Double.parseDouble(line.get("pay_money").getAsString()));
            refund.addProperty("created_at", ShopServer.now());
            refund.add("logs", new JsonArray());
            log(refund, 1, "买家发起了" + (type == 1 ? "仅退款" : "退货退款") + "申请", "退款原因：" + call.str("reason"));
            refunds.add(refund);
            line.addProperty("is_refund", 1);
            line.addProperty("refund_status", 1);
            return "申请已提交，等待卖家处理";
        });
        s.route("api/refund/refund", call -> {
            List<JsonObject> mine = new ArrayList<>();
            s.owned("refunds", "user_id", call.user()).forEach(r -> mine.add(view(r)));
            return ShopServer.page(mine, call.integer("page", 1), call.integer("size", 10));
        });
        s.route("api/refund/refund_info", call -> view(refund(call)));
        s.route("api/refund/cancel_refund", call -> {
            JsonObject refund = refund(call);
            int status = refund.get("refund_status").getAsInt();
            if (status == 0 || status == -1) {
                throw new ShopServer.ApiError(1, "售后已关闭");
            }
            refund.addProperty("refund_status", -1);
            s.myOrders.line(call.user(), refund.get("order_goods_id").getAsInt()).addProperty("refund_status", -1);
            log(refund, 1, "买家撤销了申请", "退款关闭");
            return "售后已取消";
        });
        s.route("api/refund/refund_log_info", call -> {
            JsonObject refund = refund(call);
            JsonArray logs = new JsonArray();
            for (JsonElement l : refund.getAsJsonArray("logs")) {
                JsonObject log = l.getAsJsonObject().deepCopy();
                if (log.get("user_type").getAsInt() == 1) {
                    log.add("user", s.user(refund.get("user_id").getAsInt()));
                }
                JsonObject shop = new JsonObject();
                shop.add("shop", s.byId("shops", refund.get("shop_id").getAsInt(), "店铺不存在"));
                log.add("order_refund", shop);
                logs.add(log);
            }
            // newest first
            JsonArray newest = new JsonArray();
            for (int i = logs.size() - 1; i >= 0; i--) {
                newest.add(logs.get(i));
            }
            return newest;
        });
    }

    private JsonObject refund(ShopServer.Call call) {
        JsonObject refund = s.byId("refunds", call.integer("refund_id", 0), "售后不存在");
        if (refund.get("user_id").getAsInt() != call.user()) {
            throw new ShopServer.ApiError(1, "售后不存在");
        }
        return refund;
    }

    /** The record as the app reads it: its order line as goods, its shop and its photos. */
    private JsonObject view(JsonObject refund) {
        JsonObject view = refund.deepCopy();
        view.remove("logs");
        int user = refund.get("user_id").getAsInt();
        for (JsonElement line : s.myOrders.view(s.myOrders.order(user, refund.get("order_id").getAsInt())).getAsJsonArray("order_goods")) {
            if (line.getAsJsonObject().get("id").getAsInt() == refund.get("order_goods_id").getAsInt()) {
                view.add("order_goods_one", line);
            }
        }
        view.add("shop", s.byId("shops", refund.get("shop_id").getAsInt(), "店铺不存在"));
        view.add("images", s.oss.images(refund.get("image_id")));
        return view;
    }

    private static void log(JsonObject refund, int userType, String title, String content) {
        JsonArray logs = refund.getAsJsonArray("logs");
        JsonObject log = new JsonObject();
        log.addProperty("id", logs.size() + 1);
        log.addProperty("user_type", userType);
        log.addProperty("title", title);
        log.addProperty("content", content);
        log.addProperty("created_at", ShopServer.now());
        logs.add(log);
    }
}
