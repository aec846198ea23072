package com.sellelix.stub;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Stand-in backend: accounts (api/auth, api/code), the user centre and the register points. */
class AccountApi {
    private final ShopServer s;
    /** Pending WeChat identities by cache_id. */
    private final Map<String, String> pendingWechat = new HashMap<>();

    AccountApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/code", call -> {
            String phone = mobile(call.str("phone"));
            String scene = call.str("scene");
            boolean known = byMobile(phone) != null;
            if (known && ("reg".equals(scene) || "change-phone".equals(scene))) {
                throw new ShopServer.ApiError(1, "该手机号已注册");
            }
            if (!known && "reset-password".equals(scene)) {
                throw new ShopServer.ApiError(1, "该手机号未注册");
            }
            s.sendCode(phone, scene);
            return null;
        });
        s.route("api/auth/register", call -> {
            String phone = mobile(call.str("user_name"));
            s.checkCode(phone, "reg", call.str("code"));
            if (byMobile(phone) != null) {
                throw new ShopServer.ApiError(1, "该手机号已注册");
            }
            JsonObject user = create(phone);
            user.addProperty("password", password(call.str("password")));
            return loggedIn(user);
        });
        s.route("api/auth/login", call -> {
            JsonObject user = byMobile(mobile(call.str("user_name")));
            if (user == null || !user.get("password").getAsString().equals(call.str("password"))) {
                throw new ShopServer.ApiError(1, "账号或密码错误");
            }
            return loggedIn(user);
        });
        s.route("api/auth/quick-login", call -> {
            String phone = mobile(call.str("user_name"));
            s.checkCode(phone, "login", call.str("code"));
            JsonObject user = byMobile(phone);
            return loggedIn(user == null ? create(phone) : user);
        });
        s.route("api/auth/reset-password", call -> {
            String phone = mobile(call.str("user_name"));
            s.checkCode(phone, "reset-password", call.str("code"));
            JsonObject user = byMobile(phone);
            if (user == null) {
                throw new ShopServer.ApiError(1, "该手机号未注册");
            }
            user.addProperty("password", password(call.str("password")));
            return null;
        });
        s.route("api/auth/weixin_login", call -> {
            // the code WeChat hands the app stands for the WeChat identity it authorises
            String openid = call.str("code");
            if (openid == null || openid.isEmpty()) {
                throw new ShopServer.ApiError(1, "授权失败");
            }
            for (JsonObject user : s.users()) {
                if (user.has("openid") && openid.equals(user.get("openid").getAsString())) {
                    return loggedIn(user);
                }
            }
            String cacheId = Long.toHexString(s.random.nextLong());
            pendingWechat.put(cacheId, openid);
            Map<String, Object> ext = new LinkedHashMap<>();
            ext.put("cache_id", cacheId);
            return ext;
        });
        s.route("api/auth/bind-phone", call -> {
            String phone = mobile(call.str("user_name"));
            String openid = pendingWechat.get(call.str("cache_id"));
            if (openid == null) {
                throw new ShopServer.ApiError(1, "微信授权已失效");
            }
            s.checkCode(phone, "bind-phone", call.str("code"));
            JsonObject user = byMobile(phone);
            if (user == null) {
                user = create(phone);
            }
            user.addProperty("openid", openid);
            pendingWechat.remove(call.str("cache_id"));
            return loggedIn(user);
        });
        s.route("api/auth/logout", call -> {
            // the app may have dropped its token before the request leaves: then the user_id says who
            int user = call.userId != 0 ? call.userId : call.integer("user_id", 0);
            s.tokens.values().removeIf(id -> id == user);
            return null;
        });
        s.route("api/auth/me", call -> open(s.user(call.user())));
        s.route("api/auth/change-phone", call -> {
            JsonObject user = s.user(call.user());
            String phone = mobile(call.str("user_name"));
            s.checkCode(phone, "change-phone", call.str("code"));
            if (byMobile(phone) != null) {
                throw new ShopServer.ApiError(1, "该手机号已注册");
            }
            // the new number is the login name from now on
            user.addProperty("tel", phone);
            user.addProperty("user_name", phone);
            return open(user);
        });
        s.route("api/user/my_account", call -> open(s.user(call.user())));
        s.route("api/user/edit_jpush_id", call -> {
            s.user(call.user()).addProperty("jpush_id", call.str("jpush_id"));
            return null;
        });
        s.route("api/v2/score/get_register_score", call -> "注册成功，赠送" + s.data.get("register_score").getAsInt() + "积分");
        s.route("api/v2/score/get_score", call -> {
            JsonObject user = s.user(call.user());
            int type = call.integer("type", 0);
            String key = "score_got_" + type + (type == 1 ? "_" + java.time.LocalDate.now() : "");
            // the register bonus once per user, the app-open bonus once a day
            if (type != 1 && type != 2 || user.has(key)) {
                throw new ShopServer.ApiError(1, "已领取");
            }
            user.addProperty(key, true);
            PointsApi.addScore(s, call.user(), s.data.get(type == 2 ? "register_score" : "open_score").getAsInt(),
                    type == 2 ? "注册赠送积分" : "每日打开APP赠送积分");
            return null;
        });
    }

    private static String mobile(String phone) {
        if (phone == null || !phone.matches("^1\\d{10}$")) {
            throw new ShopServer.ApiError(1, "手机号格式错误");
        }
        return phone;
    }

    private static String password(String password) {
        if (password == null || password.length() < 6 || password.length() > 10) {
            throw new ShopServer.ApiError(1, "请输入6-10位密码");
        }
        return password;
    }

    JsonObject byMobile(String phone) {
        for (JsonObject user : s.users()) {
            if (phone.equals(user.get("tel").getAsString())) {
                return user;
            }
        }
        return null;
    }

    private JsonObject create(String phone) {
        JsonObject user = s.data.getAsJsonObject("new_user").deepCopy();
        int id = s.users().stream().mapToInt(u -> u.get("id").getAsInt()).max().orElse(0) + 1;
        user.addProperty("id", id);
        user.addProperty("user_name", phone);
        user.addProperty("tel", phone);
        user.addProperty("nick_name", "用户" + phone.substring(7));
        s.data.getAsJsonArray("users").add(user);
        return user;
    }

    /**
     * The user as the app sees it: "password" and "openid" stay on the server; the QR code of the user's store link
     * and, with no header, a default avatar are images this server makes (image).
     */
    private JsonObject open(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("openid");
        copy.addProperty("qrcode", s.baseUrl() + "image/qrcode/" + user.get("id").getAsInt() + ".png");
        if (copy.get("header").getAsString().isEmpty()) {
            copy.addProperty("header", s.baseUrl() + "image/avatar.png");
        }
        return copy;
    }

    /** The PNG of image/qrcode/<id>.png (the QR code of http://h5.shop.example/store.html?parent_id=<id>) or else the plain grey avatar. */
    static byte[] image(String path) throws IOException {
        boolean code = path.startsWith("/image/qrcode/");
        BitMatrix dark = new BitMatrix(64);
        if (code) {
            try {
                dark = new QRCodeWriter().encode("http://h5.shop.example/store.html?parent_id=" + path.replaceAll("\\D", ""),
                        BarcodeFormat.QR_CODE, 200, 200);
            } catch (WriterException e) {
                throw new IOException(e);
            }
        }
        BufferedImage image = new BufferedImage(dark.getWidth(), dark.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < dark.getWidth(); x++) {
            for (int y = 0; y < dark.getHeight(); y++) {
                image.setRGB(x, y, dark.get(x, y) ? 0 : code ? 0xffffff : 0xcccccc);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private Map<String, Object> loggedIn(JsonObject user) {
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("access_token", s.login(user.get("id").getAsInt()));
        ext.put("expires_in", 7 * 24 * 3600);
        ext.put("user", open(user));
        return ext;
    }
}
