package com.sellelix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
