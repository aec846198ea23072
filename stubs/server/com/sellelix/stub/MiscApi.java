package com.sellelix.stub;

import com.google.gson.JsonObject;

/** Stand-in backend: app version and usage statistics (api/app_update, api/count). */
class MiscApi {
    private final ShopServer s;
    private int sessions;

    MiscApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/app_update/get_version", call -> {
            JsonObject latest = s.data.getAsJsonObject("version");
            // a newer version is offered only to an older client of the same platform
            if (call.integer("type", 0) != latest.get("type").getAsInt()
                    || call.integer("version", 0) >= latest.get("version_code").getAsInt()) {
                return null;
            }
            JsonObject v = latest.deepCopy();
            v.addProperty("download_path", s.baseUrl() + "download/sellelix_" + v.get("version").getAsString() + ".apk");
            return v;
        });
        s.route("api/count/open", call -> {
            call.user();
            return ++sessions;
        });
        s.route("api/count/close", call -> {
            call.user();
            if (call.integer("id", 0) <= 0 || call.integer("id", 0) > sessions) {
                throw new ShopServer.ApiError(1, "会话不存在");
            }
            return null;
        });
        s.route("api/count/retention", call -> {
            call.user();
            return null;
        });
        s.route("api/count/app_open/add", call -> {
            if (call.str("uuid") == null || call.str("uuid").isEmpty()) {
                throw new ShopServer.ApiError(1, "uuid不能为空");
            }
            return null;
        });
    }
}
