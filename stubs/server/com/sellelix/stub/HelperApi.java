package com.sellelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the helper (帮客) centre, api/bangke and api/v2/bangke. A helper's fans are the users whose
 * parent_id names it; its figures come from its fans' orders (status 2-5 paid) and the goods' commission.
 * Seeded dates given as "days_ago" are turned into dates counted back from the day the stand-in is reset.
 */
class HelperApi {
    private final ShopServer s;

    HelperApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.list("orders").forEach(o -> dated(o, "created_at"));
        s.users().forEach(u -> dated(u, "created_at"));
        s.route("api/bangke/check_users_is_bang_ke", call -> {
            if (!helper(call.user())) {
                throw new ShopServer.ApiError(-1, "您还不是帮客");
            }
            return null;
        });
        s.route("api/bangke/get_account_info", call -> {
            JsonObject me = s.user(call.user());
            String month = LocalDate.now().toString().substring(0, 7);
            double all = 0, thisMonth = 0;
            for (JsonObject order : paid(fanOrders(call.user()))) {
                all += commission(order);
                thisMonth += day(order).startsWith(month) ? commission(order) : 0;
            }
            double balance = me.get("commission_balance").getAsDouble();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("this_month", money(thisMonth));
            info.put("check_in", money(me.get("sign_money").getAsDouble()));
            info.put("commission", money(all));
            info.put("commission_balance", money(balance));
            info.put("withdraw", money(Math.max(0, all - balance)));
            info.put("total_fans", fans(call.user()).size());
            info.put("total_small_store_visitor", store(call.user()).getAsJsonArray("visits").size());
            return info;
        });
        s.route("api/bangke/get_order_info", call -> {
            List<JsonObject> yesterday = yesterday(fanOrders(call.user()));
            int visitors = 0;
            for (JsonElement v : store(call.user()).getAsJsonArray("visits")) {
                visitors += v.getAsInt() == 1 ? 1 : 0;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("total_order", fanOrders(call.user()).size());
            info.put("yesterday_order", yesterday.size());
            info.put("yesterday_buyer", paid(yesterday).stream().map(o -> o.get("user_id").getAsInt()).distinct().count());
            info.put("yesterday_visitor", visitors);
            return info;
        });
        s.route("api/bangke/get_yesterday_order_list", call -> orderPage(call, yesterday(fanOrders(call.user()))));
        s.route("api/bangke/get_all_order_list", call -> orderPage(call, fanOrders(call.user())));
        s.route("api/bangke/get_yesterday_buyer_list", call -> {
            Map<Integer, JsonObject> buyers = new LinkedHashMap<>();
            for (JsonObject order : paid(yesterday(fanOrders(call.user())))) {
                JsonObject fan = s.user(order.get("user_id").getAsInt());
                JsonObject buyer = buyers.computeIfAbsent(fan.get("id").getAsInt(), id -> shown(fan, "header"));
                buyer.addProperty("true_money", money(number(buyer, "true_money") + order.get("true_money").getAsDouble()));
                buyer.addProperty("amount", money(number(buyer, "amount") + commission(order)));
                buyer.addProperty("created_time", order.get("created_at").getAsString());
            }
            return ShopServer.page(new ArrayList<>(buyers.values()), call.integer("page", 1), call.integer("pageSize", 20));
        });
        s.route("api/bangke/get_hot_goods_ranking_list", call -> {
            List<JsonObject> rows = new ArrayList<>();
            sold("id").forEach((id, total) -> {
                JsonObject goods = goods(id);
                JsonObject row = new JsonObject();
                JsonObject brief = new JsonObject();
                for (String key : new String[]{"id", "cover", "goods_name", "service_tags"}) {
                    brief.add(key, goods.get(key));
                }
                row.add("goods", brief);
                row.addProperty("goods_id", id);
                row.add("price", goods.get("price"));
                row.addProperty("commission", money(goods.get("commission").getAsDouble()));
                row.addProperty("total", total);
                rows.add(row);
            });
            return ShopServer.page(rows, call.integer("page", 1), call.integer("pageSize", 20));
        });
        s.route("api/bangke/get_hot_category_ranking_list", call -> {
            List<JsonObject> rows = new ArrayList<>();
            sold("top_category_id").forEach((id, total) -> {
                JsonObject row = new JsonObject();
                row.addProperty("top_category_id", id);
                row.add("category_name", s.byId("categories", id, "分类不存在").get("category_name"));
                row.addProperty("total", String.valueOf(total));
                rows.add(row);
            });
            return ShopServer.page(rows, call.integer("page", 1), call.integer("pageSize", 20));
        });
        s.route("api/v2/bangke/source", call -> {
            int wechat = 0, other = 0;
            for (JsonObject fan : inRange(fans(call.user()), call)) {
                if (fan.has("openid")) {
                    wechat++;
                } else {
                    other++;
                }
            }
            Map<String, Integer> source = new LinkedHashMap<>();
            source.put("wechat", wechat);
            source.put("other", other);
            return source;
        });
        s.route("api/v2/bangke/profit", call -> {
            Map<String, Double> byDay = new java.util.TreeMap<>();
            for (JsonObject order : inRange(paid(fanOrders(call.user())), call)) {
                byDay.merge(day(order), commission(order), Double::sum);
            }
            List<Map<String, String>> rows = new ArrayList<>();
            byDay.forEach((day, total) -> {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("create_time", day);
                row.put("total", money(total));
                rows.add(row);
            });
            return rows;
        });
        s.route("api/v2/bangke/person", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject fan : inRange(fans(call.user()), call)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("sex", fan.get("sex").getAsInt());
                row.put("age", fan.get("age").getAsString());
                rows.add(row);
            }
            return rows;
        });
        s.route("api/bangke/get_commission_goods_list", call -> {
            Map<String, Object> page = new GoodsApi(s).goodsPage(call, g -> g.get("commission").getAsDouble() > 0, 10);
            for (Object g : (List<?>) page.get("data")) {
                ((JsonObject) g).add("full_path", ((JsonObject) g).getAsJsonObject("cover").get("full_path"));
            }
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("list", page.get("data"));
            store.put("brand_list", new ArrayList<>());
            return store;
        });
        s.route("api/bangke/get_small_store_detail", call -> store(call.user()));
        s.route("api/bangke/edit_small_store_detail", call -> {
            JsonObject store = store(call.user());
            for (String key : new String[]{"avatar", "title", "slogan"}) {
                if (call.str(key) != null) {
                    store.addProperty(key, call.str(key));
                }
            }
            return null;
        });
        s.route("api/bangke/get_my_fans_list", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject fan : fans(call.user())) {
                JsonObject row = shown(fan, "header", "tel", "sex");
                row.add("create_time", fan.get("created_at"));
                rows.add(row);
            }
            return ShopServer.page(rows, 1, Math.max(1, rows.size()));
        });
        s.route("api/v2/bangke/get_week_top", call -> {
            List<JsonObject> helpers = new ArrayList<>();
            for (JsonObject user : s.users()) {
                if (helper(user.get("id").getAsInt())) {
                    List<JsonObject> week = new ArrayList<>();
                    for (JsonObject order : paid(fanOrders(user.get("id").getAsInt()))) {
                        if (!LocalDate.parse(day(order)).isBefore(LocalDate.now().minusDays(6))) {
                            week.add(order);
                        }
                    }
                    JsonObject row = shown(user, "id", "nick_name", "header");
                    row.addProperty("total_amount", money(week.stream().mapToDouble(this::commission).sum()));
                    row.addProperty("total", week.size());
                    row.addProperty("is_this_user", user.get("id").getAsInt() == call.user());
                    helpers.add(row);
                }
            }
            helpers.sort(Comparator.comparingDouble(h -> -h.get("total_amount").getAsDouble()));
            JsonArray prizes = s.data.getAsJsonArray("week_prizes");
            Map<String, Object> top = new LinkedHashMap<>();
            for (int i = 0; i < helpers.size(); i++) {
                helpers.get(i).addProperty("ranking", i + 1);
                helpers.get(i).add("prize", i < prizes.size() ? prizes.get(i) : null);
                if (helpers.get(i).get("is_this_user").getAsBoolean()) {
                    top.put("users_ranking_info", helpers.get(i));
                }
            }
            top.put("list", helpers.subList(0, Math.min(10, helpers.size())));
            return top;
        });
        s.route("api/v2/bangke/my_prize", call -> s.owned("prizes", "users_id", call.user()));
        s.route("api/v2/bangke/get_prize", call -> {
            JsonObject prize = s.owned("prizes", "users_id", call.user()).stream()
                    .filter(p -> p.get("id").getAsInt() == call.integer("id", 0)).findFirst().orElse(null);
            if (prize == null || prize.get("is_get").getAsInt() == 1) {
                throw new ShopServer.ApiError(1, prize == null ? "奖品不存在" : "奖品已领取");
            }
            if (s.owned("addresses", "user_id", call.user()).stream().noneMatch(a -> a.get("id").getAsInt() == call.integer("address_id", 0))) {
                throw new ShopServer.ApiError(1, "请选择收货地址");
            }
            prize.addProperty("is_get", 1);
            prize.addProperty("address_id", call.integer("address_id", 0));
            return new ShopServer.Said("领取成功，奖品将寄往所选地址", null);
        });
    }

    /** A seeded "days_ago" becomes the date-time under the key, counted back from today. */
    private static void dated(JsonObject item, String key) {
        if (item.has("days_ago")) {
            item.addProperty(key, LocalDate.now().minusDays(item.remove("days_ago").getAsInt()) + " 10:00:00");
        }
    }

    private boolean helper(int userId) {
        JsonObject user = s.user(userId);
        return user != null && user.has("is_bangke") && user.get("is_bangke").getAsInt() == 1;
    }

    private List<JsonObject> fans(int helper) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonObject user : s.users()) {
            if (user.has("parent_id") && user.get("parent_id").getAsInt() == helper) {
                fans.add(user);
            }
        }
        return fans;
    }

    /** The orders of the helper's fans, newest first. */
    private List<JsonObject> fanOrders(int helper) {
        List<Integer> fans = new ArrayList<>();
        fans(helper).forEach(f -> fans.add(f.get("id").getAsInt()));
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : s.list("orders")) {
            if (fans.contains(o.get("user_id").getAsInt())) {
                orders.add(o);
            }
        }
        orders.sort(Comparator.comparing((JsonObject o) -> o.get("created_at").getAsString()).reversed());
        return orders;
    }

    private static List<JsonObject> paid(List<JsonObject> orders) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject order : orders) {
            int status = order.get("status").getAsInt();
            if (status >= 2 && status <= 5) {
                paid.add(order);
            }
        }
        return paid;
    }

    private static List<JsonObject> yesterday(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            if (day(item).equals(LocalDate.now().minusDays(1).toString())) {
                out.add(item);
            }
        }
        return out;
    }

    /** The items whose created_at day lies within start_time..end_time ("yyyy-MM-dd", either may be left out). */
    private static List<JsonObject> inRange(List<JsonObject> items, ShopServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            String day = day(item);
            if ((call.str("start_time") == null || day.compareTo(call.str("start_time")) >= 0)
                    && (call.str("end_time") == null || day.compareTo(call.str("end_time")) <= 0)) {
                out.add(item);
            }
        }
        return out;
    }

    private static String day(JsonObject item) {
        return item.get("created_at").getAsString().substring(0, 10);
    }

    private JsonObject goods(int id) {
        return s.byId("goods", id, "商品不存在");
    }

    /** The helper's commission on an order: each line's goods commission times the number bought. */
    private double commission(JsonObject order) {
        double sum = 0;
        for (JsonElement line : order.getAsJsonArray("order_goods")) {
            sum += goods(line.getAsJsonObject().get("goods_id").getAsInt()).get("commission").getAsDouble()
                    * line.getAsJsonObject().get("num").getAsInt();
        }
        return sum;
    }

    /** Numbers sold in paid orders, by the goods' key (id or top_category_id), most first. */
    private Map<Integer, Integer> sold(String key) {
        Map<Integer, Integer> sold = new LinkedHashMap<>();
        for (JsonObject order : paid(s.list("orders"))) {
            for (JsonElement line : order.getAsJsonArray("order_goods")) {
                JsonObject goods = goods(line.getAsJsonObject().get("goods_id").getAsInt());
                sold.merge(goods.get(key).getAsInt(), line.getAsJsonObject().get("num").getAsInt(), Integer::sum);
            }
        }
        Map<Integer, Integer> ranked = new LinkedHashMap<>();
        sold.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> ranked.put(e.getKey(), e.getValue()));
        return ranked;
    }

    /** A page of orders, each line carrying the helper's commission on it as "amount". */
    private Object orderPage(ShopServer.Call call, List<JsonObject> orders) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders) {
            JsonObject row = order.deepCopy();
            for (JsonElement line : row.getAsJsonArray("order_goods")) {
                JsonObject goods = goods(line.getAsJsonObject().get("goods_id").getAsInt());
                line.getAsJsonObject().addProperty("amount", (int) (goods.get("commission").getAsDouble() * line.getAsJsonObject().get("num").getAsInt()));
            }
            rows.add(row);
        }
        return ShopServer.page(rows, call.integer("page", 1), call.integer("pageSize", 10));
    }

    /** The helper's small store, made with a plain title on first use. */
    private JsonObject store(int helper) {
        for (JsonObject store : s.owned("bangke_stores", "users_id", helper)) {
            return store;
        }
        JsonObject store = new JsonObject();
        store.addProperty("users_id", helper);
        store.addProperty("title", s.user(helper).get("nick_name").getAsString() + "的小店");
        store.addProperty("slogan", "");
        store.addProperty("avatar", s.user(helper).get("header").getAsString());
        store.addProperty("qrcode", "");
        store.add("visits", new JsonArray());
        s.add("bangke_stores", store);
        return store;
    }

    /** The user's keys, shown under the nickname as user_name (the login name is the mobile). */
    private static JsonObject shown(JsonObject user, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            row.add(key, user.get(key));
        }
        row.add("user_name", user.get("nick_name"));
        return row;
    }

    private static double number(JsonObject o, String key) {
        return o.has(key) ? Double.parseDouble(o.get(key).getAsString()) : 0;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}
