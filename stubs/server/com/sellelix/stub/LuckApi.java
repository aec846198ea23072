package com.sellelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in backend: the lucky nine-grid draw (api/prizes) and the sign-video red packet (api/app/goods_sign).
 * Prizes of a goods are in data "luck_prizes" (goods_id); each paid order line of a goods with is_luck_draw 1 gives
 * one draw per user and goods, kept in "draws" (user_id, goods_id, prize_id, submitted). Red packets taken are
 * in "goods_signs" (user_id, goods_id, money).
 */
class LuckApi {
    private final ShopServer s;

    LuckApi(ShopServer s) {
        this.s = s;
    }

    private JsonObject draw(int user, int goods) {
        return s.owned("draws", "user_id", user).stream().filter(d -> d.get("goods_id").getAsInt() == goods).findFirst().orElse(null);
    }

    /** The lines of the user's paid orders whose goods still give this user a draw. */
    private List<JsonObject> drawable(int user, JsonObject order) {
        List<JsonObject> lines = new ArrayList<>();
        int status = order.get("status").getAsInt();
        if (order.get("user_id").getAsInt() != user || status < 2 || status > 5) {
            return lines;
        }
        for (JsonElement e : order.getAsJsonArray("order_goods")) {
            int goods = e.getAsJsonObject().get("goods_id").getAsInt();
            JsonObject d = draw(user, goods);
            if (s.byId("goods", goods, "商品不存在").get("is_luck_draw").getAsInt() == 1 && (d == null || !d.get("submitted").getAsBoolean())) {
                lines.add(e.getAsJsonObject());
            }
        }
        return lines;
    }

    private boolean mayDraw(int user, int goods) {
        return s.list("orders").stream().anyMatch(o -> drawable(user, o).stream().anyMatch(l -> l.get("goods_id").getAsInt() == goods));
    }

    void register() {
        s.route("api/prizes/get_draw_list", call -> {
            int user = call.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject order : s.list("orders")) {
                List<JsonObject> lines = drawable(user, order);
                if (!lines.isEmpty()) {
                    JsonObject v = order.deepCopy();
                    JsonArray goods = new JsonArray();
                    lines.forEach(goods::add);
                    v.add("order_goods", goods);
                    out.add(v);
                }
            }
            return out;
        });
        // the prize is drawn when the grid is asked for, so that the grid can stop on it; submitting records it
        s.route("api/prizes/get_prizes", call -> {
            int user = call.user();
            int goods = call.integer("goods_id", 0);
            if (!mayDraw(user, goods)) {
                throw new ShopServer.ApiError(1, "暂无抽奖机会");
            }
            List<JsonObject> prizes = new ArrayList<>();
            s.list("luck_prizes").stream().filter(p -> p.get("goods_id").getAsInt() == goods).forEach(p -> prizes.add(p.deepCopy()));
            JsonObject d = draw(user, goods);
            if (d == null && !prizes.isEmpty()) {
                d = new JsonObject();
                d.addProperty("user_id", user);
                d.addProperty("goods_id", goods);
                d.add("prize_id", prizes.get(s.random.nextInt(prizes.size())).get("id"));
                d.addProperty("submitted", false);
                s.add("draws", d);
            }
            for (JsonObject p : prizes) {
                p.addProperty("is_draw", p.get("id").equals(d.get("prize_id")));
            }
            return prizes;
        });
        s.route("api/prizes/submit_prize", call -> {
            int user = call.user();
            int goods = call.integer("goods_id", 0);
            JsonObject d = draw(user, goods);
            if (d == null || !mayDraw(user, goods)) {
                throw new ShopServer.ApiError(1, "暂无抽奖机会");
            }
            d.addProperty("submitted", true);
            return null;
        });
        s.route("api/app/goods_sign", call -> {
            int user = call.user();
            JsonObject g = s.byId("goods", call.integer("goods_id", 0), "商品不存在");
            if (s.owned("goods_signs", "user_id", user).stream().anyMatch(t -> t.get("goods_id").equals(g.get("id")))) {
                throw new ShopServer.ApiError(1, "您已领取过该红包");
            }
            double down = g.has("sign_money_limit_down") ? g.get("sign_money_limit_down").getAsDouble() : 0.5;
            double up = g.has("sign_money_limit_up") ? g.get("sign_money_limit_up").getAsDouble() : 5;
            int chosen = s.random.nextInt(3);
            JsonArray envelopes = new JsonArray();
            for (int i = 0; i < 3; i++) {
                JsonObject e = new JsonObject();
                e.addProperty("money", String.format("%.2f", down + (up - down) * (i + s.random.nextDouble()) / 3));
                e.addProperty("selected", i == chosen);
                envelopes.add(e);
            }
            String money = envelopes.get(chosen).getAsJsonObject().get("money").getAsString();
            JsonObject taken = new JsonObject();
            taken.addProperty("user_id", user);
            taken.add("goods_id", g.get("id"));
            taken.addProperty("money", money);
            s.add("goods_signs", taken);
            JsonObject u = s.user(user);
            u.addProperty("sign_money", u.get("sign_money").getAsDouble() + Double.parseDouble(money));
            return envelopes;
        });
    }
}
