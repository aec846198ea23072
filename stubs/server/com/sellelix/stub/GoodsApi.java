package com.sellelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** Stand-in backend: banners, goods, catalog, search, likes and the goods page's reads. */
class GoodsApi {
    private final ShopServer s;

    GoodsApi(ShopServer s) {
        this.s = s;
    }

    /** The objects of a data array (none when the data has no such array). */
    List<JsonObject> list(String name) {
        return s.list(name);
    }

    JsonObject goods(int id) {
        return s.byId("goods", id, "商品不存在");
    }

    /** The goods of the flash sale with the id. */
    JsonObject flashSale(int kill) {
        return list("goods").stream().filter(x -> x.has("sel_kill_goods_id") && x.get("sel_kill_goods_id").getAsInt() == kill)
                .findFirst().orElseThrow(() -> new ShopServer.ApiError(1, "秒杀商品不存在"));
    }

    private boolean liked(int user, int goodsId) {
        return list("likes").stream().anyMatch(l -> l.get("user_id").getAsInt() == user && l.get("goods_id").getAsInt() == goodsId);
    }

    /** Goods as lists show them: its like count is the seeded one plus the likes kept. */
    private JsonObject view(JsonObject g) {
        JsonObject v = g.deepCopy();
        int id = g.get("id").getAsInt();
        int good = g.get("good_num").getAsInt() + (int) list("likes").stream().filter(l -> l.get("goods_id").getAsInt() == id).count();
        v.addProperty("good_num", good);
        v.addProperty("goods_good_count", good);
        return v;
    }

    /** The whole goods for its page: liked by the user, the sign red packet still open to them, its comments. */
    private JsonObject info(JsonObject g, int user) {
        JsonObject v = view(g);
        int id = g.get("id").getAsInt();
        // the goods page checks its like box for "!is_good" (FmChildGoodsBinding): true while the user has not liked it
        v.addProperty("is_good", !liked(user, id));
        v.addProperty("is_sign", user != 0 && g.has("sign_video") && list("goods_signs").stream()
                .noneMatch(t -> t.get("user_id").getAsInt() == user && t.get("goods_id").getAsInt() == id));
        JsonArray comments = new JsonArray();
        list("comments").stream().filter(c -> c.get("goods_id").getAsInt() == id).forEach(comments::add);
        v.add("comment", comments);
        return v;
    }

    /** Goods on the shelf that pass the filter, in the order the sort type asks (§8), one page of them. */
    Map<String, Object> goodsPage(ShopServer.Call call, Predicate<JsonObject> filter, int defSize) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : list("goods")) {
            if (g.get("is_upper").getAsInt() == 1 && filter.test(g)) {
                found.add(view(g));
            }
        }
        Comparator<JsonObject> order;
        switch (call.integer("sort_type", 1)) {
            case 2: order = Comparator.comparing((JsonObject g) -> g.get("sales").getAsInt()).reversed(); break;
            case 3: order = Comparator.comparing((JsonObject g) -> g.get("evaluates").getAsInt()).reversed(); break;
            case 4: order = Comparator.comparing((JsonObject g) -> g.get("price").getAsDouble()).reversed(); break;
            case 5: order = Comparator.comparing((JsonObject g) -> g.get("price").getAsDouble()); break;
            default: order = Comparator.comparing((JsonObject g) -> g.get("created_at").getAsString()).reversed();
        }
        found.sort(order);
        int size = call.params.containsKey("pageSize") ? call.integer("pageSize", defSize) : call.integer("size", defSize);
        return ShopServer.page(found, call.integer("page", 1), size);
    }

    /** The category and every category below it. */
    private Set<Integer> under(int id) {
        Set<Integer> ids = new HashSet<>();
        collect(s.data.getAsJsonArray("categories"), id, false, ids);
        return ids;
    }

    private static void collect(JsonArray level, int id, boolean inside, Set<Integer> ids) {
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            boolean in = inside || c.get("id").getAsInt() == id;
            if (in) {
                ids.add(c.get("id").getAsInt());
            }
            if (c.has("children")) {
                collect(c.getAsJsonArray("children"), id, in, ids);
            }
        }
    }

    private static JsonArray ids(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private JsonObject banner(int id) {
        return list("banners").stream().filter(b -> b.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    void register() {
        s.route("api/v2/vip/vip_center/vip_goods", call -> {
            List<JsonObject> vip = new ArrayList<>();
            for (JsonElement g : s.data.getAsJsonArray("goods")) {
                JsonObject goods = g.getAsJsonObject();
                String category = call.str("category_id");
                boolean vipPrice = false;
                for (JsonElement k : goods.getAsJsonArray("sku")) {
                    vipPrice |= k.getAsJsonObject().get("gold_vip_price").getAsDouble() < k.getAsJsonObject().get("price").getAsDouble();
                }
                // the goods on sale with a gold VIP price below the price of a SKU
                if (goods.get("is_upper").getAsInt() == 1 && vipPrice && (category == null || category.equals(goods.get("category_id").getAsString()))) {
                    vip.add(goods);
                }
            }
            return ShopServer.page(vip, call.integer("page", 1), call.integer("pageSize", 10));
        });
        s.route("api/v2/ad/banner", call -> {
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject b : list("banners")) {
                if (b.get("position").getAsInt() == call.integer("position", 0)) {
                    JsonObject v = b.deepCopy();
                    JsonArray goods = new JsonArray();
                    ids(b, "goods").forEach(id -> goods.add(view(goods(id.getAsInt()))));
                    v.add("goods", goods);
                    v.remove("feed");
                    banners.add(v);
                }
            }
            return banners;
        });
        s.route("api/v2/goods/index", call -> {
            JsonObject banner = banner(call.integer("banner_id", 0));
            List<JsonObject> feed = new ArrayList<>();
            if (banner == null) {
                list("goods").stream().filter(g -> g.get("is_upper").getAsInt() == 1).forEach(g -> feed.add(view(g)));
            } else {
                ids(banner, "feed").forEach(id -> feed.add(view(goods(id.getAsInt()))));
            }
            return ShopServer.page(feed, call.integer("page", 1), call.integer("size", 10));
        });
        s.route("api/app/goods_info", call -> info(goods(call.integer("goods_id", 0)), call.userId));
        s.route("api/sec_kill/goods_info", call -> {
            int kill = call.integer("sec_kill_goods_id", 0);
            JsonObject v = info(flashSale(kill), call.userId);
            v.addProperty("group_purchasing_goods_id", kill);
            return v;
        });
        s.route("api/group_purchasing/get_goods_detail", call -> {
            JsonObject g = goods(call.integer("goods_id", 0));
            if (!g.has("group_purchasing_goods_id")) {
                throw new ShopServer.ApiError(1, "该商品没有拼团活动");
            }
            JsonObject info = new JsonObject();
            double price = Double.MAX_VALUE;
            for (JsonElement k : g.getAsJsonArray("sku")) {
                price = Math.min(price, k.getAsJsonObject().get("price").getAsDouble());
            }
            info.addProperty("price", price);
            info.add("market_price", g.get("market_price"));
            info.add("person_num", g.get("person_num"));
            JsonObject detail = new JsonObject();
            detail.add("goods_info", info);
            // pieces sold in groups: the seeded count and one a member of each group of the goods since
            int count = g.get("count").getAsInt();
            for (JsonObject group : list("groups")) {
                if (group.get("goods_id").getAsInt() == g.get("id").getAsInt()) {
                    count += ids(group, "member").size();
                }
            }
            detail.addProperty("count", count);
            return detail;
        });
        s.route("api/group_purchasing/get_sku", call -> {
            JsonObject g = goods(call.integer("goods_id", 0));
            JsonObject sku = new JsonObject();
            sku.add("sku", g.get("sku"));
            sku.add("sku_img", g.get("sku_img"));
            return sku;
        });
        s.route("api/app/cart_count", call -> {
            int user = call.user();
            return list("carts").stream().filter(c -> c.get("user_id").getAsInt() == user).count();
        });
        s.route("api/explain/item", call -> {
            JsonObject explain = new JsonObject();
            explain.add("value", s.data.getAsJsonObject("explains").get("1".equals(call.str("type")) ? "1" : "2"));
            return explain;
        });
        s.route("api/v2/score/get_open_app_num", call -> {
            JsonObject user = s.user(call.user());
            int days = 0;
            while (user.has("score_got_1_" + LocalDate.now().minusDays(days))) {
                days++;
            }
            int score = s.data.get("open_score").getAsInt();
            JsonObject sum = new JsonObject();
            // the days of the run before today: the dialog counts today itself
            sum.addProperty("total_day", Math.max(0, days - 1));
            sum.addProperty("total_score", days * score);
            JsonObject open = new JsonObject();
            open.addProperty("open_app_score", score);
            open.add("list", sum);
            return open;
        });
        s.route("api/user/goods_good", call -> {
            int user = call.user();
            int id = goods(call.integer("goods_id", 0)).get("id").getAsInt();
            if (liked(user, id)) {
                throw new ShopServer.ApiError(1, "已点赞");
            }
            JsonObject like = new JsonObject();
            like.addProperty("id", list("likes").stream().mapToInt(l -> l.get("id").getAsInt()).max().orElse(0) + 1);
            like.addProperty("user_id", user);
            like.addProperty("goods_id", id);
            s.data.getAsJsonArray("likes").add(like);
            return "点赞成功";
        });
        s.route("api/user/cancel_good", call -> {
            int user = call.user();
            int id = call.integer("goods_id", 0);
            JsonArray likes = s.data.getAsJsonArray("likes");
            for (int i = 0; i < likes.size(); i++) {
                JsonObject l = likes.get(i).getAsJsonObject();
                if (l.get("user_id").getAsInt() == user && l.get("goods_id").getAsInt() == id) {
                    likes.remove(i);
                    return "已取消点赞";
                }
            }
            throw new ShopServer.ApiError(1, "尚未点赞");
        });
        s.route("api/user/my_good", call -> {
            int user = call.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject l : list("likes")) {
                if (l.get("user_id").getAsInt() == user) {
                    JsonObject item = l.deepCopy();
                    item.add("goods", view(goods(l.get("goods_id").getAsInt())));
                    mine.add(0, item);
                }
            }
            return ShopServer.page(mine, call.integer("page", 1), call.integer("size", 10));
        });
        s.route("api/app/category", call -> {
            List<Map<String, Object>> top = new ArrayList<>();
            for (JsonObject c : list("categories")) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("id", c.get("id").getAsInt());
                one.put("category_name", c.get("category_name").getAsString());
                top.add(one);
            }
            return top;
        });
        s.route("api/app/category_child", call -> list("categories").stream()
                .filter(c -> c.get("id").getAsInt() == call.integer("category_id", 0))
                .findFirst().map(c -> c.get("children")).orElse(new JsonArray()));
        s.route("api/app/brand_goods", call -> {
            Set<Integer> ids = under(call.integer("category_id", 0));
            return goodsPage(call, g -> ids.contains(g.get("category_id").getAsInt()) && brand(call, g), 10);
        });
        s.route("api/app/goods_list", call -> goodsPage(call,
                g -> g.getAsJsonArray("types").contains(new JsonPrimitive(call.integer("type", 0))) && brand(call, g), 10));
        s.route("api/app/brand", call -> brands(under(call.integer("category_id", 0))::contains, null));
        s.route("api/app/category_brand", call -> brands(null, call.integer("type", 0)));
        s.route("api/app/get_search_list", call -> {
            String words = call.str("keywords") == null ? "" : call.str("keywords").trim();
            if (words.isEmpty()) {
                throw new ShopServer.ApiError(1, "请输入搜索关键词");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("goods_list", goodsPage(call, g -> g.get("goods_name").getAsString().contains(words) && brand(call, g), 10));
            result.put("brand_list", brands(null, null));
            return result;
        });
        s.route("api/app/banner_page", call -> {
            int id = call.integer("banner_id", 0);
            JsonObject page = list("banner_pages").stream().filter(p -> p.get("banner_id").getAsInt() == id)
                    .findFirst().orElseThrow(() -> new ShopServer.ApiError(1, "活动不存在"));
            JsonArray hot = new JsonArray();
            for (JsonElement gid : page.getAsJsonArray("goods")) {
                JsonObject tile = new JsonObject();
                tile.add("id", gid);
                tile.add("full_path", goods(gid.getAsInt()).getAsJsonObject("cover").get("full_path"));
                hot.add(tile);
            }
            JsonObject bean = new JsonObject();
            bean.add("category", page.get("category"));
            bean.add("goods", hot);
            return bean;
        });
        s.route("api/app/banner_page_goods", call -> {
            Set<Integer> ids = under(call.integer("category_id", 0));
            return goodsPage(call, g -> ids.contains(g.get("category_id").getAsInt()), 20);
        });
    }

    /** Passes every goods when no brand is asked for, else those of the brands in the comma list. */
    static boolean brand(ShopServer.Call call, JsonObject g) {
        String brands = call.str("brand_id");
        return brands == null || brands.isEmpty() || g.has("brand_id") && ("," + brands + ",").contains("," + g.get("brand_id").getAsInt() + ",");
    }

    /** The brands that goods on the shelf of the categories or of the promotion type carry. */
    private List<JsonObject> brands(Predicate<Integer> category, Integer type) {
        Set<Integer> used = new HashSet<>();
        for (JsonObject g : list("goods")) {
            if (g.has("brand_id") && (category == null || category.test(g.get("category_id").getAsInt()))
                    && (type == null || g.getAsJsonArray("types").contains(new JsonPrimitive(type)))) {
                used.add(g.get("brand_id").getAsInt());
            }
        }
        List<JsonObject> out = new ArrayList<>();
        list("brands").stream().filter(b -> used.contains(b.get("id").getAsInt())).forEach(out::add);
        return out;
    }
}
