package com.sellelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in backend: the user's own profile and bound phone (api/user/user_edit, api/auth/change-phone) and the help centre. */
class MeApi {
    private final ShopServer s;

    MeApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/user/user_edit", call -> {
            JsonObject user = s.user(call.user());
            String nick = call.str("nick_name"), sign = call.str("sign"), header = call.str("header");
            // the limits InputFm puts on the two texts
            if (nick != null && (nick.isEmpty() || nick.length() > 12) || sign != null && sign.length() > 6) {
                throw new ShopServer.ApiError(1, "昵称1-12个字，签名最多6个字");
            }
            int sex = call.integer("sex", 0);
            // the gender is chosen once, while it is unset
            if (sex != user.get("sex").getAsInt() && (user.get("sex").getAsInt() != 0 || sex < 1 || sex > 2)) {
                throw new ShopServer.ApiError(1, "性别不能修改");
            }
            if (header != null) {
                JsonArray image = s.oss.images(new JsonPrimitive(header));
                if (image.size() == 0) {
                    throw new ShopServer.ApiError(1, "头像不存在");
                }
                user.add("header", image.get(0).getAsJsonObject().get("full_path"));
            }
            if (nick != null) {
                user.addProperty("nick_name", nick);
            }
            if (sign != null) {
                user.addProperty("sign", sign);
            }
            user.addProperty("sex", sex);
            return null;
        });
        s.route("api/help_center/get_list", call -> {
            List<JsonObject> help = new ArrayList<>();
            for (JsonElement h : s.data.getAsJsonArray("help")) {
                help.add(h.getAsJsonObject());
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", ShopServer.page(help, call.integer("page", 1), call.integer("pageSize", 20)));
            return data;
        });
    }
}
