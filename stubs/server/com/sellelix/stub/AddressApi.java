package com.sellelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Stand-in backend: the user's delivery addresses (api/address), kept in data "addresses" in the
 * shape of AddressBean plus "user_id"; region ids are named from the app's own assets/area.json.
 */
class AddressApi {
    private final ShopServer s;
    private final JsonArray areas;

    AddressApi(ShopServer s) throws IOException {
        this.s = s;
        areas = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/area.json")),
                StandardCharsets.UTF_8)).getAsJsonArray();
    }

    void register() {
        JsonArray addresses = s.data.getAsJsonArray("addresses");
        s.route("api/address/address_list", call -> mine(call.user()));
        s.route("api/address/address_default", call -> mine(call.user()).stream()
                .filter(a -> a.get("is_default").getAsInt() == 1).findFirst().orElse(null));
        s.route("api/address/add", call -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", s.nextId("addresses"));
            address.addProperty("user_id", call.user());
            fill(address, call);
            addresses.add(address);
            return "添加成功";
        });
        s.route("api/address/address_edit", call -> {
            fill(find(call), call);
            return "修改成功";
        });
        s.route("api/address/address_delete", call -> {
            addresses.remove(find(call));
            return "删除成功";
        });
    }

    /** The user's addresses, the default first, then the newest. */
    List<JsonObject> mine(int user) {
        List<JsonObject> mine = s.owned("addresses", "user_id", user);
        mine.sort((a, b) -> b.get("is_default").getAsInt() - a.get("is_default").getAsInt());
        return mine;
    }

    private JsonObject find(ShopServer.Call call) {
        for (JsonObject a : mine(call.user())) {
            if (a.get("id").getAsInt() == call.integer("address_id", 0)) {
                return a;
            }
        }
        throw new ShopServer.ApiError(1, "地址不存在");
    }

    /** Writes the form into the address, with the checks the app makes first; a new default clears the others. */
    private void fill(JsonObject address, ShopServer.Call call) {
        String name = call.str("name"), tel = call.str("tel"), detail = call.str("address");
        if (name == null || name.isEmpty()) {
            throw new ShopServer.ApiError(1, "请输入姓名");
        }
        if (tel == null || !tel.matches("^1\\d{10}$")) {
            throw new ShopServer.ApiError(1, "手机号格式错误");
        }
        if (detail == null || detail.isEmpty()) {
            throw new ShopServer.ApiError(1, "请输入详细地址");
        }
        JsonObject province = region(areas, call.integer("province_id", 0));
        JsonObject city = region(province.getAsJsonArray("city_or_district"), call.integer("city_id", 0));
        JsonObject district = region(city.getAsJsonArray("city_or_district"), call.integer("district_id", 0));
        int isDefault = call.integer("is_default", 0) == 1 ? 1 : 0;
        if (isDefault == 1) {
            mine(call.user()).forEach(a -> a.addProperty("is_default", 0));
        }
        address.addProperty("name", name);
        address.addProperty("tel", tel);
        address.addProperty("address", detail);
        address.addProperty("is_default", isDefault);
        for (JsonObject r : new JsonObject[]{province, city, district}) {
            JsonObject named = r.deepCopy();
            named.remove("city_or_district");
            address.add(r == province ? "province" : r == city ? "city" : "district", named);
        }
    }

    /** The region of the level with the id. */
    private static JsonObject region(JsonArray level, int id) {
        for (JsonElement r : level == null ? new JsonArray() : level) {
            if (r.getAsJsonObject().get("region_id").getAsInt() == id) {
                return r.getAsJsonObject();
            }
        }
        throw new ShopServer.ApiError(1, "请选择所在地区");
    }
}
