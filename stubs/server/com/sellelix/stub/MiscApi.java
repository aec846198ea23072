package com.sellelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Stand-in backend: app version and usage statistics (api/app_update, api/count). */
class MiscApi {
    private final ShopServer s;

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
        JsonArray sessions = s.data.getAsJsonArray("sessions");
        s.route("api/count/open", call -> {
            JsonObject session = new JsonObject();
            session.addProperty("users_id", call.user());
            session.addProperty("closed", false);
            sessions.add(session);
            return sessions.size();
        });
        s.route("api/count/close", call -> {
            int id = call.integer("id", 0);
            if (id <= 0 || id > sessions.size() || sessions.get(id - 1).getAsJsonObject().get("users_id").getAsInt() != call.user()) {
                throw new ShopServer.ApiError(1, "会话不存在");
            }
            sessions.get(id - 1).getAsJsonObject().addProperty("closed", true);
            return null;
        });
        s.route("api/count/retention", call -> {
            s.data.getAsJsonArray("retention").add(call.user());
            return null;
        });
        s.route("api/count/app_open/add", call -> {
            if (call.str("uuid") == null || call.str("uuid").isEmpty()) {
                throw new ShopServer.ApiError(1, "uuid不能为空");
            }
            JsonObject open = new JsonObject();
            open.addProperty("uuid", call.str("uuid"));
            open.addProperty("users_id", call.str("users_id"));
            s.data.getAsJsonArray("app_opens").add(open);
            return null;
        });
    }
}
