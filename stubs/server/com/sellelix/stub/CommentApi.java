package com.sellelix.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in backend: a goods' reviews (data "comments") and its questions and answers (data "questions", "answers"). */
class CommentApi {
    private final ShopServer s;

    CommentApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/app/comment_list", call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : reviews(call.integer("goods_id", 0), call.integer("type", 0))) {
                JsonObject v = c.deepCopy();
                v.add("user", new GroupApi(s).face(c.get("user_id").getAsInt()));
                JsonObject bought = new JsonObject();
                bought.add("sku_name", c.get("sku_name"));
                v.add("comment_buy", bought);
                found.add(v);
            }
            found.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
            return ShopServer.page(found, call.integer("page", 1), call.integer("size", 20));
        });
        s.route("api/app/comment_count", call -> reviews(call.integer("goods_id", 0), call.integer("type", 0)).size());
        s.route("api/v2/question/get_list", call -> {
            String key = call.integer("type", 1) == 2 ? "open_store_goods_id" : "goods_id";
            int id = call.integer(key, 0);
            return listed("questions", q -> q.get("type").getAsInt() == call.integer("type", 1) && q.has(key) && q.get(key).getAsInt() == id, call);
        });
        s.route("api/v2/question/get_answer_list", call ->
                listed("answers", a -> a.get("goods_question_id").getAsInt() == call.integer("goods_question_id", 0), call));
        s.route("api/v2/question/ask", call -> {
            JsonObject q = entry(call, "请输入问题");
            int type = call.integer("type", 1);
            String key = type == 2 ? "open_store_goods_id" : "goods_id";
            if (type == 1) {
                s.byId("goods", call.integer(key, 0), "商品不存在");
            }
            q.addProperty("type", type);
            q.addProperty(key, call.integer(key, 0));
            s.add("questions", q);
            return null;
        });
        s.route("api/v2/question/answer", call -> {
            s.byId("questions", call.integer("goods_question_id", 0), "问题不存在");
            JsonObject a = entry(call, "请输入回答内容");
            a.addProperty("goods_question_id", call.integer("goods_question_id", 0));
            s.add("answers", a);
            return null;
        });
    }

    private List<JsonObject> reviews(int goodsId, int type) {
        List<JsonObject> found = new ArrayList<>();
        s.list("comments").stream().filter(c -> c.get("goods_id").getAsInt() == goodsId && (type == 0 || c.get("type").getAsInt() == type))
                .forEach(found::add);
        return found;
    }

    /** A question or answer the user writes now. */
    private JsonObject entry(ShopServer.Call call, String empty) {
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            throw new ShopServer.ApiError(1, empty);
        }
        JsonObject e = new JsonObject();
        e.addProperty("users_id", call.user());
        e.addProperty("content", content.trim());
        e.addProperty("create_time", OrderApi.now());
        return e;
    }

    /** The questions or answers that pass, newest first, with their writers; a question with its answers' count and newest answer. */
    private Object listed(String name, Predicate<JsonObject> filter, ShopServer.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : s.list(name)) {
            if (filter.test(e)) {
                JsonObject v = e.deepCopy();
                v.add("users", new GroupApi(s).face(e.get("users_id").getAsInt()));
                if (name.equals("questions")) {
                    List<JsonObject> answers = new ArrayList<>();
                    s.list("answers").stream().filter(a -> a.get("goods_question_id").equals(e.get("id"))).forEach(answers::add);
                    v.addProperty("answer_list_count", answers.size());
                    v.add("answer", answers.isEmpty() ? null : answers.get(answers.size() - 1));
                }
                found.add(0, v);
            }
        }
        return ShopServer.page(found, call.integer("page", 1), call.integer("pageSize", 20));
    }
}
