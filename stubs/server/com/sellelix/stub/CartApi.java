package com.sellelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in backend: the cart (data "carts": id, user_id, goods_id, sku_id, num, from) and the buy limit. */
class CartApi {
    private final ShopServer s;

    CartApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/app/is_over_max_buy_num", call -> {
            JsonObject g = s.byId("goods", call.integer("goods_id", 0), "商品不存在");
            int max = g.get("max_buy").getAsInt();
            return max == 0 || bought(call.user(), g.get("id").getAsInt()) < max ? 1 : 0;
        });
        s.route("api/app/add_cart", call -> {
            int user = call.user();
            JsonObject g = s.byId("goods", call.integer("goods_id", 0), "商品不存在");
            JsonObject sku = OrderApi.sku(g, call.integer("sku_id", 0));
            int from = call.integer("from", 0);
            if (from == 3 || from == 5) {
                throw new ShopServer.ApiError(1, "该商品不能加入购物车");
            }
            JsonObject line = s.owned("carts", "user_id", user).stream().filter(c -> c.get("sku_id").equals(sku.get("id"))
                    && c.get("from").getAsInt() == from).findFirst().orElse(null);
            int num = call.integer("num", 0) + (line == null ? 0 : line.get("num").getAsInt());
            check(user, g, sku, num);
            if (line == null) {
                line = new JsonObject();
                line.addProperty("user_id", user);
                line.add("goods_id", g.get("id"));
                line.add("sku_id", sku.get("id"));
                line.addProperty("from", from);
                s.add("carts", line);
            }
            line.addProperty("num", num);
            return "加入购物车成功";
        });
        s.route("api/app/edit_cart", call -> {
            JsonObject line = line(call.user(), call.integer("cart_id", 0));
            JsonObject g = s.byId("goods", line.get("goods_id").getAsInt(), "商品不存在");
            check(call.user(), g, OrderApi.sku(g, line.get("sku_id").getAsInt()), call.integer("num", 0));
            line.addProperty("num", call.integer("num", 0));
            return "修改成功";
        });
        s.route("api/app/delete_cart", call -> {
            int user = call.user();
            for (String id : call.str("cart_id").split(",")) {
                s.data.getAsJsonArray("carts").remove(line(user, Integer.parseInt(id.trim())));
            }
            return "删除成功";
        });
        s.route("api/app/cart_list", call -> {
            // one CartBean per shop, its lines together, shops in the order of their newest line
            Map<Integer, JsonObject> shops = new LinkedHashMap<>();
            for (JsonObject line : s.owned("carts", "user_id", call.user())) {
                JsonObject view = view(line);
                int shopId = view.getAsJsonObject("pivot").get("shop_id").getAsInt();
                shops.computeIfAbsent(shopId, id -> {
                    JsonObject shop = s.byId("shops", id, "店铺不存在").deepCopy();
                    shop.add("cart_goods", new JsonArray());
                    return shop;
                }).getAsJsonArray("cart_goods").add(view);
            }
            return ShopServer.page(new ArrayList<>(shops.values()), call.integer("page", 1), call.integer("size", 10));
        });
    }

    JsonObject line(int user, int id) {
        return s.owned("carts", "user_id", user).stream().filter(c -> c.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new ShopServer.ApiError(1, "购物车商品不存在"));
    }

    /** The quantity of the goods in the user's orders that are not cancelled. */
    int bought(int user, int goodsId) {
        int num = 0;
        for (JsonObject o : s.owned("orders", "user_id", user)) {
            if (o.get("status").getAsInt() != 6) {
                for (JsonObject line : OrderApi.objects(o.getAsJsonArray("order_goods"))) {
                    num += line.get("goods_id").getAsInt() == goodsId ? line.get("num").getAsInt() : 0;
                }
            }
        }
        return num;
    }

    /** A quantity the user may have of the SKU: on the shelf, within min_buy, stock and what max_buy leaves. */
    void check(int user, JsonObject g, JsonObject sku, int num) {
        int max = g.get("max_buy").getAsInt();
        if (g.get("is_upper").getAsInt() != 1) {
            throw new ShopServer.ApiError(1, "商品已下架");
        }
        if (num < Math.max(1, g.get("min_buy").getAsInt())) {
            throw new ShopServer.ApiError(1, "不能更少了");
        }
        if (num > sku.get("stock").getAsInt()) {
            throw new ShopServer.ApiError(1, "库存不足");
        }
        if (max > 0 && bought(user, g.get("id").getAsInt()) + num > max) {
            throw new ShopServer.ApiError(1, "该商品您已达购买上限，谢谢您的支持");
        }
    }

    /** A cart line as CartGoodsBean: the goods and SKU it names, the points goods' money part in new_price. */
    private JsonObject view(JsonObject line) {
        JsonObject g = s.byId("goods", line.get("goods_id").getAsInt(), "商品不存在");
        JsonObject sku = OrderApi.sku(g, line.get("sku_id").getAsInt());
        JsonObject v = new JsonObject();
        v.add("cart_id", line.get("id"));
        v.add("num", line.get("num"));
        v.add("from", line.get("from"));
        for (String key : Arrays.asList("goods_name", "max_buy", "min_buy", "cover", "service_tags", "score_num", "is_overseas", "is_upper")) {
            v.add(key, g.get(key));
        }
        for (String key : Arrays.asList("price", "stock", "sku_name", "gold_vip_price", "platinum_vip_price")) {
            v.add(key, sku.get(key));
        }
        v.add("sku_id", sku.get("id"));
        int score = g.get("score_num").getAsInt();
        v.addProperty("is_score_goods", score > 0 ? 1 : 0);
        v.addProperty("new_price", sku.get("price").getAsDouble() - score / s.data.get("score_exchange_rate").getAsDouble());
        JsonObject pivot = new JsonObject();
        pivot.add("shop_id", g.get("shop_id"));
        pivot.add("goods_id", g.get("id"));
        v.add("pivot", pivot);
        return v;
    }
}
