package com.sellelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: orders (data "orders", OrderBean-shaped plus "user_id"), made by goods, from the cart,
 * again, as zero-buy, flash-sale and group orders; paying them (billing: they stay unpaid); the order
 * page's coupons (data "coupons" and the users' "user_coupons") and the VIP discount.
 */
class OrderApi {
    private final ShopServer s;

    OrderApi(ShopServer s) {
        this.s = s;
    }

    /** What the app hands the billing SDK: Alipay's order string (pay type 1) or WeChat's pay request (2). */
    static Object payment(ShopServer s, int type, String tradeNo, double money) {
        // Alipay's app pay string puts out_trade_no and total_amount inside a biz_content JSON and
        // signs all the parameters with the merchant's RSA key, whereas here they are bare
        // parameters and the sign is only an MD5 of the trade number and the money, so Alipay
        // would not accept this string.
        if (type == 1) {
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                    + "&total_amount=" + String.format("%.2f", money) + "&sign=" + ShopServer.md5(tradeNo + money);
        }
        if (type != 2) {
            throw new ShopServer.ApiError(1, "请选择支付方式");
        }
        // A real WeChat Pay app request takes its prepayid from WeChat's unified order and signs
        // all its fields with the merchant's API key, whereas here the prepayid is built from the
        // trade number and the sign is an uppercased MD5 of the trade number and the money.
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("appid", "YOUR_WECHAT_APP_ID");
        wx.put("partnerid", "stand-in");
        wx.put("prepayid", "wx" + tradeNo);
        wx.put("noncestr", Long.toHexString(s.random.nextLong()));
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.put("package", "Sign=WXPay");
        wx.put("sign", ShopServer.md5(tradeNo + money).toUpperCase());
        return wx;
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
            // after-sales in progress: applied (1), awaiting the return (2) or its receipt (3)
            count.put("refund", (int) s.owned("refunds", "user_id", user).stream()
                    .filter(r -> r.get("refund_status").getAsInt() >= 1 && r.get("refund_status").getAsInt() <= 3).count());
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
        s.route("api/order/create_order", call -> {
            int user = call.user();
            JsonObject g = s.byId("goods", call.integer("goods_id", 0), "商品不存在");
            JsonObject line = line(user, g, sku(g, call.integer("sku_id", 0)), call.integer("num", 0), call.integer("from", 0));
            coupon(user, line, call.integer("goods_coupon_id", 0));
            return place(user, call, Arrays.asList(line));
        });
        s.route("api/order/cart_to_order", call -> {
            int user = call.user();
            CartApi cart = new CartApi(s);
            String[] ids = call.str("cart_id").split(",");
            String[] coupons = call.str("goods_coupon_id") == null ? new String[0] : call.str("goods_coupon_id").split(",");
            List<JsonObject> lines = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                JsonObject c = cart.line(user, Integer.parseInt(ids[i].trim()));
                JsonObject g = s.byId("goods", c.get("goods_id").getAsInt(), "商品不存在");
                JsonObject line = line(user, g, sku(g, c.get("sku_id").getAsInt()), c.get("num").getAsInt(), c.get("from").getAsInt());
                coupon(user, line, i < coupons.length ? Integer.parseInt(coupons[i].trim()) : 0);
                lines.add(line);
            }
            JsonObject order = place(user, call, lines);
            for (String id : ids) {
                s.data.getAsJsonArray("carts").remove(cart.line(user, Integer.parseInt(id.trim())));
            }
            return order;
        });
        s.route("api/order/order_again", call -> {
            int user = call.user();
            JsonObject old = s.myOrders.order(user, call.integer("order_id", 0));
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject l : objects(old.getAsJsonArray("order_goods"))) {
                JsonObject g = s.byId("goods", l.get("goods_id").getAsInt(), "商品不存在");
                lines.add(line(user, g, sku(g, l.get("sku_id").getAsInt()), l.get("num").getAsInt(), l.get("from").getAsInt()));
            }
            // the coupons chosen, each on the line of its goods
            for (String id : call.str("coupon_id") == null ? new String[0] : call.str("coupon_id").split(",")) {
                JsonObject held = held(user, Integer.parseInt(id.trim()));
                int goodsId = s.byId("coupons", held.get("coupon_id").getAsInt(), "优惠券不存在").get("goods_id").getAsInt();
                coupon(user, lines.stream().filter(l -> l.get("goods_id").getAsInt() == goodsId && !l.has("coupon")).findFirst()
                        .orElseThrow(() -> new ShopServer.ApiError(1, "优惠券不可用于该订单")), held.get("id").getAsInt());
            }
            return place(user, call, lines);
        });
        s.route("api/v2/vip/vip_center/confirm_zero_buy_order", call -> {
            int user = call.user();
            JsonObject g = s.byId("goods", call.integer("goods_id", 0), "商品不存在");
            JsonObject sku = sku(g, call.integer("sku_id", 0));
            if (sku.get("is_zero_buy").getAsInt() != 1) {
                throw new ShopServer.ApiError(1, "该规格不参与0元购");
            }
            return place(user, call, Arrays.asList(line(user, g, sku, 1, 3)));
        });
        s.route("api/sec_kill/sec_kill_order", call -> {
            int user = call.user();
            JsonObject g = new GoodsApi(s).flashSale(call.integer("group_purchasing_goods_id", 0));
            if (g.get("end_time").getAsLong() < System.currentTimeMillis() / 1000) {
                throw new ShopServer.ApiError(1, "秒杀已结束");
            }
            place(user, call, Arrays.asList(line(user, g, sku(g, call.integer("sec_kill_sku_id", 0)), 1, 5)));
            return "抢购成功，请尽快支付";
        });
        s.route("api/group_purchasing/confirm_group_purchasing", call -> {
            int user = call.user();
            JsonObject g = s.byId("goods", call.integer("goods_id", 0), "商品不存在");
            JsonObject group;
            if (call.str("group_purchasing_id") == null) {
                group = new JsonObject();
                group.add("goods_id", g.get("id"));
                group.addProperty("users_id", user);
                group.add("person_num", g.get("person_num"));
                group.addProperty("end_time", System.currentTimeMillis() / 1000 + 24 * 3600);
                group.addProperty("group_purchasing_status", 0);
                group.add("member", new JsonArray());
                s.add("groups", group);
            } else {
                group = s.byId("groups", call.integer("group_purchasing_id", 0), "拼团不存在");
                if (!GroupApi.open(group)) {
                    throw new ShopServer.ApiError(1, "该团已结束");
                }
            }
            for (JsonObject m : objects(group.getAsJsonArray("member"))) {
                if (m.get("users_id").getAsInt() == user) {
                    throw new ShopServer.ApiError(1, "您已参加过该商品的拼团");
                }
            }
            JsonObject line = line(user, g, sku(g, call.integer("sku_id", 0)), 1, 2);
            // the group price is the SKU's own; buying alone (create_order, from 2) pays the market price
            line.add("price", line.getAsJsonObject("sku").get("price"));
            line.addProperty("pay_money", String.format("%.2f", line.get("price").getAsDouble()));
            JsonObject order = place(user, call, Arrays.asList(line));
            JsonObject member = new JsonObject();
            member.addProperty("users_id", user);
            member.add("order_id", order.get("id"));
            group.getAsJsonArray("member").add(member);
            GroupApi.fill(group);
            JsonObject placed = s.byId("orders", order.get("id").getAsInt(), "");
            placed.addProperty("is_group_purchasing", 1);
            placed.add("group_purchasing_id", group.get("id"));
            order.addProperty("is_group_purchasing", 1);
            return order;
        });
        s.route("api/pay/order_pay", call -> {
            List<JsonObject> orders = unpaid(call.user(), call.str("order_id"));
            int type = call.integer("pay_type", 0);
            double money = orders.stream().mapToDouble(o -> o.get("true_money").getAsDouble()).sum();
            String tradeNo = "T" + call.str("order_id") + "-" + (s.list("payments").size() + 1);
            JsonObject payment = new JsonObject();
            payment.addProperty("out_trade_no", tradeNo);
            payment.addProperty("order_id", call.str("order_id"));
            payment.addProperty("pay_type", type);
            payment.addProperty("money", money);
            s.add("payments", payment);
            orders.forEach(o -> o.addProperty("pay_type", type));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pay", payment(s, type, tradeNo, money));
            return data;
        });
        s.route("api/order/push_commend_goods", call -> {
            // goods on the shelf that the order does not hold, the best sellers first
            List<Integer> held = new ArrayList<>();
            for (JsonObject o : s.owned("orders", "user_id", call.user())) {
                if (o.get("order_id").getAsString().equals(call.str("order_id"))) {
                    objects(o.getAsJsonArray("order_goods")).forEach(l -> held.add(l.get("goods_id").getAsInt()));
                }
            }
            List<JsonObject> goods = new ArrayList<>();
            s.list("goods").stream().filter(g -> g.get("is_upper").getAsInt() == 1 && !held.contains(g.get("id").getAsInt()))
                    .sorted((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt()).forEach(goods::add);
            Map<String, Object> hy = new LinkedHashMap<>();
            hy.put("list", ShopServer.page(goods, call.integer("page", 1), call.integer("pageSize", 10)));
            return hy;
        });
        s.route("api/coupon/goods_coupon", call -> {
            int user = call.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : forGoods(call.integer("goods_id", 0))) {
                JsonObject bean = new CouponApi(s).view(c);
                JsonObject held = usable(user, c.get("id").getAsInt());
                bean.addProperty("is_receive", held == null ? 0 : 1);
                bean.add("id", held == null ? c.get("id") : held.get("id"));
                bean.getAsJsonObject("goods").add("coupon_id", c.get("id"));
                out.add(bean);
            }
            return out;
        });
        s.route("api/coupon/get_is_have_coupon", call -> {
            List<Integer> have = new ArrayList<>();
            for (String id : call.str("goods_id").split(",")) {
                have.add(forGoods(Integer.parseInt(id.trim())).stream().anyMatch(c -> c.get("coupon_num").getAsInt() > 0
                        || usable(call.userId, c.get("id").getAsInt()) != null) ? 1 : 0);
            }
            return have;
        });
        s.route("api/v2/vip/my/coupon", call -> {
            JsonObject u = s.user(call.user());
            Map<String, Object> surplus = new LinkedHashMap<>();
            surplus.put("vip_coupon_surplus", u.has("vip_coupon_surplus") ? u.get("vip_coupon_surplus").getAsDouble() : 0);
            return surplus;
        });
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** The goods' SKU with the id. */
    static JsonObject sku(JsonObject g, int id) {
        return objects(g.getAsJsonArray("sku")).stream().filter(k -> k.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new ShopServer.ApiError(1, "请先选择规格"));
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The user's unpaid orders that the pay number names (one order, or those made together). */
    private List<JsonObject> unpaid(int user, String payNo) {
        List<JsonObject> out = new ArrayList<>();
        s.owned("orders", "user_id", user).stream().filter(o -> o.get("status").getAsInt() == 1 && (o.get("order_id").getAsString().equals(payNo)
                || o.has("pay_no") && o.get("pay_no").getAsString().equals(payNo))).forEach(out::add);
        if (out.isEmpty()) {
            throw new ShopServer.ApiError(1, "订单不存在或已支付");
        }
        return out;
    }

    /**
     * One order line of the SKU, priced as its source asks (§8 from): 1 points goods pay the price less
     * their points' worth, 2 bought alone the market price, 3 zero-buy nothing, 4 the user's VIP price.
     */
    private JsonObject line(int user, JsonObject g, JsonObject sku, int num, int from) {
        new CartApi(s).check(user, g, sku, num);
        JsonObject u = s.user(user);
        double price = sku.get("price").getAsDouble();
        if (from == 1) {
            price -= g.get("score_num").getAsInt() / s.data.get("score_exchange_rate").getAsDouble();
        } else if (from == 2) {
            price = sku.get("market_price").getAsDouble();
        } else if (from == 3) {
            price = 0;
        } else if (from == 4) {
            double gold = sku.get("gold_vip_price").getAsDouble(), platinum = sku.get("platinum_vip_price").getAsDouble();
            boolean isGold = u.get("is_gold_vip").getAsInt() == 1, isPlatinum = u.get("is_platinum_vip").getAsInt() == 1;
            price = isGold && isPlatinum ? Math.min(gold, platinum) : isPlatinum ? platinum : isGold ? gold : price;
        }
        JsonObject line = new JsonObject();
        line.add("goods_id", g.get("id"));
        for (String key : Arrays.asList("goods_name", "cover", "shop_id", "is_overseas")) {
            line.add(key, g.get(key));
        }
        line.add("sku_id", sku.get("id"));
        line.add("sku_name", sku.get("sku_name"));
        line.add("sku", sku.deepCopy());
        line.addProperty("num", num);
        line.addProperty("from", from);
        line.addProperty("price", Math.round(price * 100) / 100.0);
        line.addProperty("score_num", from == 1 ? g.get("score_num").getAsInt() * num : 0);
        line.addProperty("pay_money", String.format("%.2f", price * num));
        line.addProperty("refund_status", 0);
        line.addProperty("is_comment", 0);
        JsonObject goods = new JsonObject();
        for (String key : Arrays.asList("id", "goods_name", "cover", "service_tags", "is_upper")) {
            goods.add(key, g.get(key));
        }
        line.add("goods", goods);
        return line;
    }

    private List<JsonObject> forGoods(int goodsId) {
        List<JsonObject> out = new ArrayList<>();
        s.list("coupons").stream().filter(c -> c.get("goods_id").getAsInt() == goodsId).forEach(out::add);
        return out;
    }

    /** The user's usable coupon of the kind, or null. */
    private JsonObject usable(int user, int couponId) {
        return s.owned("user_coupons", "user_id", user).stream().filter(u -> u.get("coupon_id").getAsInt() == couponId
                && CouponApi.state(u, s.byId("coupons", couponId, "")) == 1).findFirst().orElse(null);
    }

    /** The user's coupon with the id, if still usable. */
    private JsonObject held(int user, int id) {
        return s.owned("user_coupons", "user_id", user).stream().filter(u -> u.get("id").getAsInt() == id
                && CouponApi.state(u, s.byId("coupons", u.get("coupon_id").getAsInt(), "")) == 1).findFirst()
                .orElseThrow(() -> new ShopServer.ApiError(1, "优惠券不可用"));
    }

    /** Takes the user's coupon (a user-coupon id, 0 for none) off the line: its amount, at most the line's money. */
    private void coupon(int user, JsonObject line, int heldId) {
        if (heldId == 0) {
            return;
        }
        JsonObject held = held(user, heldId);
        JsonObject c = s.byId("coupons", held.get("coupon_id").getAsInt(), "优惠券不存在");
        if (!c.get("goods_id").equals(line.get("goods_id")) || line.get("from").getAsInt() == 3 || line.get("from").getAsInt() == 4) {
            throw new ShopServer.ApiError(1, "优惠券不可用于该商品");
        }
        double money = Double.parseDouble(line.get("pay_money").getAsString());
        double off = Math.min(money, c.get("coupon_amount").getAsDouble());
        line.addProperty("pay_money", String.format("%.2f", money - off));
        line.addProperty("coupon_amount", off);
        line.add("coupon", held);
    }

    /**
     * Places the lines as one order per shop, made together under one pay number: takes the stock, the
     * points and the coupons, and the VIP discount left to the user (at most the VIP lines' money). An order
     * with money to pay waits unpaid (status 1, is_pay 1); one with none goes on to shipping. Answers the
     * orders as one OrderBean: the first, with all the lines and the whole amount.
     */
    private JsonObject place(int user, ShopServer.Call call, List<JsonObject> lines) {
        JsonObject address = s.owned("addresses", "user_id", user).stream().filter(a -> a.get("id").getAsInt() == call.integer("address_id", 0)).findFirst()
                .orElseThrow(() -> new ShopServer.ApiError(1, "请选择收货地址"));
        JsonObject u = s.user(user);
        int points = lines.stream().mapToInt(l -> l.get("score_num").getAsInt()).sum();
        if (points > u.get("score_balance").getAsInt()) {
            throw new ShopServer.ApiError(1, "积分不足");
        }
        double vipSurplus = u.has("vip_coupon_surplus") ? u.get("vip_coupon_surplus").getAsDouble() : 0;
        for (JsonObject l : lines) {
            JsonObject g = s.byId("goods", l.get("goods_id").getAsInt(), "商品不存在");
            JsonObject sku = sku(g, l.get("sku_id").getAsInt());
            int num = l.get("num").getAsInt();
            sku.addProperty("stock", sku.get("stock").getAsInt() - num);
            g.addProperty("stock", g.get("stock").getAsInt() - num);
            g.addProperty("sales", g.get("sales").getAsInt() + num);
            if (l.has("coupon")) {
                JsonObject held = l.remove("coupon").getAsJsonObject();
                held.addProperty("is_use", 1);
            }
            if (l.get("from").getAsInt() == 4 && vipSurplus > 0) {
                double money = Double.parseDouble(l.get("pay_money").getAsString());
                double off = Math.min(money, vipSurplus);
                vipSurplus -= off;
                l.addProperty("pay_money", String.format("%.2f", money - off));
                l.addProperty("discount_money", off);
            }
        }
        if (points > 0) {
            PointsApi.addScore(s, user, -points, "积分兑换商品");
        }
        if (u.has("vip_coupon_surplus")) {
            u.addProperty("vip_coupon_surplus", vipSurplus);
        }
        String payNo = "P" + (System.currentTimeMillis() / 1000) + (s.list("orders").size() + 1);
        Map<Integer, JsonObject> byShop = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            JsonObject order = byShop.computeIfAbsent(l.get("shop_id").getAsInt(), shopId -> {
                JsonObject o = new JsonObject();
                o.addProperty("user_id", user);
                o.addProperty("pay_no", payNo);
                o.addProperty("order_no", payNo + shopId);
                o.addProperty("shop_id", shopId);
                o.add("shop", s.byId("shops", shopId, "店铺不存在").deepCopy());
                o.add("order_address", address.deepCopy());
                o.addProperty("buyer_message", call.str("buyer_message"));
                o.addProperty("created_at", now());
                o.addProperty("pay_overdue_time", System.currentTimeMillis() / 1000 + 30 * 60);
                o.addProperty("pay_type", 0);
                o.addProperty("postage_money", 0);
                o.addProperty("is_group_purchasing", 0);
                o.add("order_goods", new JsonArray());
                return o;
            });
            order.getAsJsonArray("order_goods").add(l);
        }
        JsonObject answer = null;
        double whole = 0;
        for (JsonObject order : byShop.values()) {
            List<JsonObject> ls = objects(order.getAsJsonArray("order_goods"));
            double total = ls.stream().mapToDouble(l -> l.get("price").getAsDouble() * l.get("num").getAsInt()).sum();
            double pay = ls.stream().mapToDouble(l -> Double.parseDouble(l.get("pay_money").getAsString())).sum();
            order.addProperty("total_money", Math.round(total * 100) / 100.0);
            order.addProperty("true_money", Math.round(pay * 100) / 100.0);
            order.addProperty("coupon_amount", ls.stream().mapToDouble(l -> l.has("coupon_amount") ? l.get("coupon_amount").getAsDouble() : 0).sum());
            order.addProperty("discount_money", ls.stream().mapToDouble(l -> l.has("discount_money") ? l.get("discount_money").getAsDouble() : 0).sum());
            order.addProperty("pay_score", ls.stream().mapToInt(l -> l.get("score_num").getAsInt()).sum());
            order.addProperty("status", pay > 0 ? 1 : 2);
            order.addProperty("is_pay", pay > 0 ? 1 : 0);
            int id = s.add("orders", order);
            order.addProperty("order_id", String.valueOf(id));
            for (int i = 0; i < ls.size(); i++) {
                ls.get(i).addProperty("id", id * 100 + i + 1);
                ls.get(i).addProperty("order_id", id);
            }
            whole += pay;
            if (answer == null) {
                answer = order.deepCopy();
            } else {
                answer.getAsJsonArray("order_goods").addAll(order.getAsJsonArray("order_goods").deepCopy());
            }
        }
        if (byShop.size() > 1) {
            answer.addProperty("order_id", payNo);
            answer.addProperty("true_money", Math.round(whole * 100) / 100.0);
        }
        return answer;
    }
}
