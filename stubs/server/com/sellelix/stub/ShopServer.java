package com.sellelix.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the shop's backend (the real one can't be had): a small HTTP server on a loopback port,
 * written from the app's callers. It answers in the app's envelope {"errno","msg","data"}, checks the
 * "sign" header the way SignInterceptor makes it, and the "authorization" token on every endpoint that
 * needs a user (errno 401 otherwise). State lives in memory, seeded from stubs/server/shop-data.json.
 */
public class ShopServer {

    /** Paths SignInterceptor signs without the token (URL.exclude). */
    static final List<String> EXCLUDE = Arrays.asList("/api/auth/login", "/api/auth/register",
            "/api/auth/quick-login", "/api/auth/weixin_login");

    /** An answer that is not a success: errno and msg. */
    public static class ApiError extends RuntimeException {
        final int errno;

        public ApiError(int errno, String msg) {
            super(msg);
            this.errno = errno;
        }
    }

    /** One request: its path, decoded parameters and the user its token names (0 for none). */
    public class Call {
        public final String path;
        public final Map<String, String> params;
        public final String token;
        public final int userId;

        Call(String path, Map<String, String> params, String token, int userId) {
            this.path = path;
            this.params = params;
            this.token = token;
            this.userId = userId;
        }

        public String str(String name) {
            return params.get(name);
        }

        public int integer(String name, int def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        public int user() {
            if (userId == 0) {
                throw new ApiError(401, "请先登录");
            }
            return userId;
        }
    }

    /** An answer whose envelope carries a message beside the data. */
    public static class Said {
        final String msg;
        final Object data;

        public Said(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** (mobile + scene) to the SMS code last sent. */
    final Map<String, String> smsCodes = new HashMap<>();
    final Random random = new Random();
    public JsonObject data;
    OssApi oss;
    MyOrderApi myOrders;
    private HttpServer server;

    public ShopServer() throws IOException {
        reset();
    }

    /** Back to the seeded state: no tokens, no codes, the data file as it is. */
    public void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/shop-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
        smsCodes.clear();
        new MiscApi(this).register();
        new AccountApi(this).register();
        new GoodsApi(this).register();
        new OrderApi(this).register();
        new PointsApi(this).register();
        new WalletApi(this).register();
        new PreGoodsApi(this).register();
        new CouponApi(this).register();
        new AddressApi(this).register();
        new FlashApi(this).register();
        new GroupApi(this).register();
        new MessageApi(this).register();
        oss = new OssApi(this);
        oss.register();
        myOrders = new MyOrderApi(this);
        myOrders.register();
        new AfterSaleApi(this).register();
        new ReviewApi(this).register();
        new LuckApi(this).register();
        new VipApi(this).register();
        new HelperApi(this).register();
        new CartApi(this).register();
        new CommentApi(this).register();
        new MeApi(this).register();
    }

    public void route(String path, Handler handler) {
        routes.put("/" + path, handler);
    }

    /** Starts on a free loopback port. */
    public ShopServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The OSS stand-in's address: this server under a name, as a domain bound to the bucket. */
    public String ossUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A new token for the user. */
    public String login(int userId) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, userId);
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    /** Makes an SMS code for the mobile and purpose and writes it to the log. */
    public String sendCode(String mobile, String scene) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + scene, code);
        log("sms " + scene + " " + mobile + " code " + code);
        return code;
    }

    /** The code last sent to the mobile for the purpose, as the log shows it. */
    public String codeSent(String mobile, String scene) {
        return smsCodes.get(mobile + "/" + scene);
    }

    /** The users, as seeded and as registered since. */
    public List<JsonObject> users() {
        List<JsonObject> users = new ArrayList<>();
        data.getAsJsonArray("users").forEach(u -> users.add(u.getAsJsonObject()));
        return users;
    }

    /** The user with the id, or null. */
    public JsonObject user(int id) {
        for (JsonObject user : users()) {
            if (user.get("id").getAsInt() == id) {
                return user;
            }
        }
        return null;
    }

    /** The user a token stands for, or null. */
    public Integer tokenUser(String token) {
        return tokens.get(token);
    }

    /** Checks and uses up the code sent to the mobile for the purpose. */
    public void checkCode(String mobile, String scene, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile + "/" + scene))) {
            throw new ApiError(1, "验证码错误");
        }
        smsCodes.remove(mobile + "/" + scene);
    }

    /** The objects of a data array (none when the data has no such array). */
    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(name)) {
            data.getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    /** The object of a data array with the id; errno 1 with the message when there is none. */
    public JsonObject byId(String name, int id, String missing) {
        return list(name).stream().filter(o -> o.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new ApiError(1, missing));
    }

    /** Adds the object to a data array under the next free id, which it returns. */
    public int add(String name, JsonObject o) {
        if (!data.has(name)) {
            data.add(name, new com.google.gson.JsonArray());
        }
        int id = list(name).stream().mapToInt(e -> e.get("id").getAsInt()).max().orElse(0) + 1;
        o.addProperty("id", id);
        data.getAsJsonArray(name).add(o);
        return id;
    }

    /** One page (1-based) of the items, in the PageModel shape {"data":[...],"total":n}. */
    public static Map<String, Object> page(List<?> items, int page, int size) {
        Map<String, Object> model = new LinkedHashMap<>();
        int from = Math.min(items.size(), Math.max(0, (page - 1) * size));
        model.put("data", items.subList(from, Math.min(items.size(), from + size)));
        model.put("total", items.size());
        model.put("current_page", page);
        return model;
    }

    /** The items of the data array whose "key" is the value, newest (last added) first. */
    public List<JsonObject> owned(String array, String key, int value) {
        List<JsonObject> out = new ArrayList<>();
        data.getAsJsonArray(array).forEach(e -> {
            if (e.getAsJsonObject().get(key).getAsInt() == value) {
                out.add(0, e.getAsJsonObject());
            }
        });
        return out;
    }

    /** The next id of the data array: one past the largest. */
    public int nextId(String array) {
        int max = 0;
        for (JsonElement e : data.getAsJsonArray(array)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** Now, as the app's string times show it. */
    public static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    static void log(String line) {
        System.out.println("[shop] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("PUT".equals(ex.getRequestMethod())) {
            oss.put(ex, readAll(ex.getRequestBody()));
            return;
        } else if (oss.objects.containsKey(path.substring(1))) {
            oss.get(ex);
            return;
        }
        if (path.startsWith("/download/") || path.startsWith("/image/")) {
            // the APK of a newer version, or an image of AccountApi: a plain file, fetched without sign
            boolean image = path.startsWith("/image/");
            byte[] file = image ? AccountApi.image(path) : ("APK " + path).getBytes(StandardCharsets.UTF_8);
            log("GET " + path + " -> file " + file.length + " bytes");
            ex.getResponseHeaders().set("Content-Type", image ? "image/png" : "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Map<String, String> params = new LinkedHashMap<>();
            List<String> names = new ArrayList<>();
            String query = ex.getRequestURI().getRawQuery();
            boolean post = "POST".equals(ex.getRequestMethod());
            decode(query, params, names, false);
            if (post) {
                decode(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params, names, true);
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                status = 404;
                throw new ApiError(404, "not found: " + path);
            }
            String token = ex.getRequestHeaders().getFirst("authorization");
            checkSign(ex.getRequestHeaders().getFirst("sign"), names, params, EXCLUDE.contains(path) ? null : token, post);
            Integer user = token == null ? null : tokens.get(token);
            Object result = handler.handle(new Call(path, params, token, user == null ? 0 : user));
            if (result instanceof byte[]) {
                body = (byte[]) result;
                type = "application/octet-stream";
            } else {
                reply.put("errno", 0);
                reply.put("msg", result instanceof Said ? ((Said) result).msg : "");
                reply.put("data", result instanceof Said ? ((Said) result).data : result);
                body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            reply.put("errno", e.errno);
            reply.put("msg", e.getMessage());
            reply.put("data", null);
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        log(ex.getRequestMethod() + " " + path + " -> " + status + " " + (body.length < 300 ? new String(body, StandardCharsets.UTF_8) : body.length + " bytes"));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void decode(String raw, Map<String, String> params, List<String> names, boolean form) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = urlDecode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? null : urlDecode(pair.substring(eq + 1));
            // a form signs every occurrence with the last value; a query signs a name once with its first
            if (form) {
                names.add(name);
                params.put(name, value);
            } else if (!params.containsKey(name)) {
                names.add(name);
                params.put(name, value);
            }
        }
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The sign SignInterceptor computes: sorted name+value pairs, the token, action_time, encoded, lower case, MD5. */
    static void checkSign(String sign, List<String> names, Map<String, String> params, String token, boolean post) {
        List<String> sorted = new ArrayList<>(names);
        Collections.sort(sorted);
        StringBuilder origin = new StringBuilder();
        for (String name : sorted) {
            if (params.get(name) != null) {
                origin.append(name).append(params.get(name));
            }
        }
        if (token != null && !token.isEmpty()) {
            origin.append(token);
        }
        origin.append(params.get("action_time"));
        String encoded = uriEncode(origin.toString());
        if (post) {
            encoded = encoded.replace("(", "%28").replace(")", "%29");
        }
        if (sign == null || !sign.equals(md5(encoded.toLowerCase()))) {
            throw new ApiError(1001, "签名错误");
        }
    }

    /** android.net.Uri.encode: UTF-8, leaving letters, digits and _-!.~'()* as they are. */
    static String uriEncode(String s) {
        StringBuilder out = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "_-!.~'()*".indexOf(c) >= 0) {
                out.append(c);
            } else {
                out.append('%').append(String.format("%02X", b & 0xff));
            }
        }
        return out.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
