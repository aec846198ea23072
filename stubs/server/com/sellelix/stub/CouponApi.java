package com.sellelix.stub;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the coupon centre and the user's coupons (api/coupon). Templates are in data "coupons"
 * (category_id, goods_id, coupon_num left, receive_num taken, validity), held coupons in "user_coupons" (user_id, coupon_id,
 * is_use, updated_at = when claimed).
 */
class CouponApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final ShopServer s;

    CouponApi(ShopServer s) {
        this.s = s;
    }

    /** 1 usable, 2 used, 3 expired (couponMy.type). */
    static int state(JsonObject held, JsonObject coupon) {
        if (held.get("is_use").getAsInt() == 1) {
            return 2;
        }
        long now = System.currentTimeMillis() / 1000;
        return coupon.get("validity_time_type").getAsInt() == 0 || end(held, coupon) >= now ? 1 : 3;
    }

    /** The held coupon's end in seconds: claim time plus its days (type 2), else the template's end. */
    static long end(JsonObject held, JsonObject coupon) {
        long until = coupon.get("validity_time").getAsLong();
        return coupon.get("validity_time_type").getAsInt() != 2 ? until : LocalDateTime.parse(held.get("updated_at").getAsString(), TIME)
                .plusDays(until).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The template as the app reads it, with its goods (named by the coupon's category). */
    JsonObject view(JsonObject coupon) {
        JsonObject v = coupon.deepCopy();
        JsonObject goods = s.byId("goods", coupon.get("goods_id").getAsInt(), "商品不存在").deepCopy();
        goods.addProperty("category_name", s.byId("coupon_categories", coupon.get("category_id").getAsInt(), "").get("category_name").getAsString());
        v.add("goods", goods);
        return v;
    }

    private JsonObject template(JsonObject held) {
        return s.byId("coupons", held.get("coupon_id").getAsInt(), "优惠券不存在");
    }

    void register() {
        s.route("api/coupon/coupon_category", call -> s.list("coupon_categories"));
        s.route("api/coupon/lst", call -> {
            int category = call.integer("category_id", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.list("coupons")) {
                if (c.get("category_id").getAsInt() == category) {
                    JsonObject v = view(c);
                    int id = c.get("id").getAsInt();
                    v.addProperty("user_count", (int) s.owned("user_coupons", "user_id", call.userId).stream()
                            .filter(h -> h.get("coupon_id").getAsInt() == id && state(h, c) == 1).count());
                    out.add(v);
                }
            }
            return ShopServer.page(out, call.integer("page", 1), call.integer("size", 10));
        });
        s.route("api/coupon/get", call -> {
            int user = call.user();
            JsonObject coupon = s.byId("coupons", call.integer("coupon_id", 0), "优惠券不存在");
            int id = coupon.get("id").getAsInt();
            if (s.owned("user_coupons", "user_id", user).stream().anyMatch(h -> h.get("coupon_id").getAsInt() == id && state(h, coupon) == 1)) {
                throw new ShopServer.ApiError(1, "您已领取过该优惠券");
            }
            if (coupon.get("coupon_num").getAsInt() <= 0) {
                throw new ShopServer.ApiError(1, "优惠券已领完");
            }
            coupon.addProperty("coupon_num", coupon.get("coupon_num").getAsInt() - 1);
            coupon.addProperty("receive_num", coupon.get("receive_num").getAsInt() + 1);
            JsonObject held = new JsonObject();
            held.addProperty("user_id", user);
            held.addProperty("coupon_id", id);
            held.addProperty("is_use", 0);
            held.addProperty("updated_at", LocalDateTime.now().format(TIME));
            return s.add("user_coupons", held);
        });
        s.route("api/coupon/my_coupon", call -> {
            int type = call.integer("type", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : s.owned("user_coupons", "user_id", call.user())) {
                JsonObject coupon = template(h);
                if (state(h, coupon) == type) {
                    JsonObject v = view(coupon);
                    v.addProperty("id", h.get("id").getAsInt());
                    v.addProperty("coupon_id", coupon.get("id").getAsInt());
                    v.addProperty("updated_at", h.get("updated_at").getAsString());
                    v.addProperty("validity_time", end(h, coupon));
                    out.add(v);
                }
            }
            return ShopServer.page(out, call.integer("page", 1), call.integer("size", 10));
        });
        s.route("api/coupon/my_coupon_count", call -> {
            int[] count = new int[4];
            s.owned("user_coupons", "user_id", call.user()).forEach(h -> count[state(h, template(h))]++);
            Map<String, Integer> out = new LinkedHashMap<>();
            out.put("can_use", count[1]);
            out.put("used", count[2]);
            out.put("no_validity", count[3]);
            return out;
        });
    }
}
