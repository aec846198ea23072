package com.sellelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/** Stand-in backend: pre-sale goods that users submit for a store (api/v2/open_store), store applications. */
class PreGoodsApi {
    private final ShopServer s;

    PreGoodsApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/v2/open_store/get_category_list", call -> s.data.get("open_store_categories"));
        s.route("api/v2/open_store/get_list", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("pre_goods")) {
                JsonObject goods = e.getAsJsonObject();
                if (goods.get("examine_status").getAsInt() == 2 && goods.get("category_id").getAsInt() == call.integer("category_id", 0)) {
                    list.add(shown(goods, call.integer("users_id", 0)));
                }
            }
            return ShopServer.page(list, call.integer("page", 1), call.integer("pageSize", 20));
        });
        s.route("api/v2/open_store/goods_to_goods", call -> {
            JsonObject goods = approved(call.integer("goods_id", 0));
            if (liked(goods, call.user())) {
                throw new ShopServer.ApiError(1, "您已经点过赞了");
            }
            goods.getAsJsonArray("liked_by").add(call.user());
            return "点赞成功";
        });
        s.route("api/v2/open_store/pre_buy", call -> {
            JsonObject goods = approved(call.integer("goods_id", 0));
            goods.getAsJsonArray("pre_buyers").add(call.user());
            return new ShopServer.Said("预购成功，上架后将通知您", null);
        });
        s.route("api/app/category_list", call -> s.data.get("categories"));
        s.route("api/v2/open_store/add_goods", call -> {
            JsonObject goods = new JsonObject();
            goods.addProperty("users_id", call.user());
            for (String key : new String[]{"category_id", "goods_name", "price", "market_price", "pre_percent", "content", "video_id", "image_ids"}) {
                if (call.str(key) == null || call.str(key).trim().isEmpty()) {
                    throw new ShopServer.ApiError(1, "请填写完整的商品信息");
                }
                goods.addProperty(key, call.str(key).trim());
            }
            if (Double.parseDouble(call.str("pre_percent")) > 100) {
                throw new ShopServer.ApiError(1, "折扣比例不能超过100");
            }
            JsonArray video = s.oss.images(new JsonPrimitive(call.str("video_id")));
            JsonArray images = s.oss.images(new JsonPrimitive(call.str("image_ids").replace('|', ',')));
            if (video.size() != 1 || images.size() != call.str("image_ids").split("\\|").length) {
                throw new ShopServer.ApiError(1, "文件未上传");
            }
            goods.addProperty("category_id", call.integer("category_id", 0));
            goods.add("video", video.get(0));
            goods.add("image", images);
            goods.addProperty("examine_status", 0);
            goods.addProperty("reject_reason", "");
            goods.addProperty("create_time", ShopServer.now());
            goods.add("liked_by", new JsonArray());
            goods.add("pre_buyers", new JsonArray());
            s.add("pre_goods", goods);
            return "添加申请成功";
        });
        s.route("api/v2/open_store/my_goods", call -> {
            int status = call.integer("examine_status", 3);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject goods : s.owned("pre_goods", "users_id", call.user())) {
                if (status == 3 || goods.get("examine_status").getAsInt() == status) {
                    list.add(shown(goods, call.user()));
                }
            }
            return ShopServer.page(list, call.integer("page", 1), call.integer("pageSize", 20));
        });
        s.route("api/v2/open_store/delete_goods", call -> {
            for (JsonObject goods : s.owned("pre_goods", "users_id", call.user())) {
                if (goods.get("id").getAsInt() == call.integer("goods_id", 0)) {
                    s.data.getAsJsonArray("pre_goods").remove(goods);
                    return "删除成功";
                }
            }
            throw new ShopServer.ApiError(1, "商品不存在");
        });
        s.route("api/apply_open_store/apply", call -> {
            JsonArray applies = s.data.getAsJsonArray("store_applies");
            for (JsonElement e : applies) {
                if (e.getAsJsonObject().get("users_id").getAsInt() == call.user()) {
                    throw new ShopServer.ApiError(1, "您已提交过开店申请");
                }
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("users_id", call.user());
            apply.addProperty("create_time", ShopServer.now());
            applies.add(apply);
            return null;
        });
    }

    private JsonObject approved(int id) {
        for (JsonElement e : s.data.getAsJsonArray("pre_goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (goods.get("id").getAsInt() == id && goods.get("examine_status").getAsInt() == 2) {
                return goods;
            }
        }
        throw new ShopServer.ApiError(1, "商品不存在");
    }

    private static boolean liked(JsonObject goods, int userId) {
        for (JsonElement user : goods.getAsJsonArray("liked_by")) {
            if (user.getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }

    /** The submission as the app reads it: counts and the viewer's like computed from the state. */
    private JsonObject shown(JsonObject goods, int userId) {
        JsonObject copy = goods.deepCopy();
        copy.addProperty("goods_to_goods_count", goods.getAsJsonArray("liked_by").size());
        copy.addProperty("pre_buy_count", goods.getAsJsonArray("pre_buyers").size());
        copy.addProperty("is_already_good", liked(goods, userId) ? 1 : 0);
        copy.addProperty("question_count", s.list("questions").stream().filter(q -> q.get("type").getAsInt() == 2
                && q.get("open_store_goods_id").equals(goods.get("id"))).count());
        copy.remove("liked_by");
        copy.remove("pre_buyers");
        return copy;
    }
}
