package com.sellelix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for Aliyun OSS (the storage service can't be had) and the shop's two OSS endpoints: the STS
 * token of api/oss/app/get_token; the object PUT the OSS SDK sends, signed with that token, kept in
 * memory and served back on GET; and the upload callback, which OSS posts to the shop's backend (this
 * server) with the callback body filled in from the object: the backend keeps an image record and its
 * id goes back to the app in the PUT's reply. The setting sellelix.oss points the app at this server under
 * the name localhost, a domain of its own bound to the bucket (the SDK then puts objects at /key).
 */
class OssApi {
    private final ShopServer s;
    /** AccessKeyId to {AccessKeySecret, SecurityToken} of the tokens handed out. */
    private final Map<String, String[]> keys = new HashMap<>();
    /** Object key to the object's bytes and content type. */
    final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    OssApi(ShopServer s) {
        this.s = s;
    }

    void register() {
        s.route("api/oss/app/get_token", call -> {
            call.user();
            Map<String, String> sts = new LinkedHashMap<>();
            sts.put("AccessKeyId", "STS." + ShopServer.md5("id" + s.random.nextLong()).substring(0, 16));
            sts.put("AccessKeySecret", ShopServer.md5("secret" + s.random.nextLong()));
            sts.put("SecurityToken", ShopServer.md5("token" + s.random.nextLong()));
            sts.put("Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
            keys.put(sts.get("AccessKeyId"), new String[]{sts.get("AccessKeySecret"), sts.get("SecurityToken")});
            return sts;
        });
        s.route("api/oss_callback/app_callback", call -> {
            if (!objects.containsKey(call.str("object"))) {
                throw new ShopServer.ApiError(1, "文件不存在");
            }
            JsonArray images = s.data.getAsJsonArray("images");
            JsonObject image = new JsonObject();
            image.addProperty("id", s.nextId("images"));
            image.addProperty("full_path", s.ossUrl() + call.str("object"));
            image.addProperty("mime_type", call.str("mimeType"));
            image.addProperty("size", call.integer("size", 0));
            image.addProperty("width", call.integer("imageInfo.width", 0));
            image.addProperty("height", call.integer("imageInfo.height", 0));
            images.add(image);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("image_id", image.get("id").getAsString());
            return data;
        });
    }

    private String bucket() {
        return s.data.getAsJsonObject("oss").get("bucket").getAsString();
    }

    /** The image records of ids joined by commas (as the app sends image_id), in that order. */
    JsonArray images(JsonElement ids) {
        JsonArray out = new JsonArray();
        if (ids != null && !ids.isJsonNull()) {
            for (String id : ids.getAsString().split(",")) {
                s.data.getAsJsonArray("images").forEach(image -> {
                    if (image.getAsJsonObject().get("id").getAsString().equals(id)) {
                        out.add(image);
                    }
                });
            }
        }
        return out;
    }

    /** An object GET: the stored bytes with their type. */
    void get(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(1);
        byte[] body = objects.get(key);
        ex.getResponseHeaders().set("Content-Type", types.get(key));
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** PutObject: checks the signature made with a handed-out token, stores the object, runs the callback. */
    void put(HttpExchange ex, byte[] body) throws IOException {
        String key = ex.getRequestURI().getPath().substring(1);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String etag = md5(body);
        byte[] reply = new byte[0];
        int status = 200;
        try {
            checkSignature(ex, "/" + bucket() + "/" + key);
            objects.put(key, body);
            types.put(key, type);
            String callback = ex.getRequestHeaders().getFirst("x-oss-callback");
            if (callback != null) {
                reply = callback(JsonParser.parseString(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8))
                        .getAsJsonObject(), key, body, type, etag);
            }
        } catch (ShopServer.ApiError e) {
            status = 403;
            reply = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + e.getMessage() + "</Code><Message>"
                    + e.getMessage() + "</Message><RequestId>0</RequestId></Error>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/xml");
        }
        ShopServer.log("PUT /" + key + " " + body.length + " bytes -> " + status + " " + new String(reply, StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", etag.substring(0, 24));
        ex.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The callback OSS makes to the backend: the body's ${...} filled in from the object, posted to the callback URL's path. */
    private byte[] callback(JsonObject spec, String object, byte[] body, String type, String etag) {
        BufferedImage image = null;
        try {
            image = ImageIO.read(new ByteArrayInputStream(body));
        } catch (IOException ignored) {
            // not an image: no image size
        }
        Map<String, String> vars = new HashMap<>();
        vars.put("object", object);
        vars.put("bucket", bucket());
        vars.put("size", String.valueOf(body.length));
        vars.put("mimeType", type);
        vars.put("etag", etag);
        vars.put("imageInfo.width", image == null ? "" : String.valueOf(image.getWidth()));
        vars.put("imageInfo.height", image == null ? "" : String.valueOf(image.getHeight()));
        vars.put("imageInfo.format", image == null ? "" : type.substring(type.indexOf('/') + 1));
        Matcher m = Pattern.compile("\\$\\{([^}]*)}").matcher(spec.get("callbackBody").getAsString());
        StringBuffer filled = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(filled, Matcher.quoteReplacement(vars.getOrDefault(m.group(1), "")));
        }
        m.appendTail(filled);
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : filled.toString().split("&")) {
            int eq = pair.indexOf('=');
            params.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String url = URI.create(spec.get("callbackUrl").getAsString()).getPath();
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            reply.put("data", s.routes.get(url).handle(s.new Call(url, params, null, 0)));
            reply.put("errno", 0);
            reply.put("msg", "");
        } catch (ShopServer.ApiError e) {
            reply.put("errno", e.errno);
            reply.put("msg", e.getMessage());
        }
        return s.gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    /** OSS's header signature: "OSS id:base64(hmac-sha1(secret, verb, md5, type, date, x-oss headers, /bucket/key))". */
    private void checkSignature(HttpExchange ex, String resource) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String[] key = auth == null || !auth.startsWith("OSS ") ? null : keys.get(auth.substring(4, auth.lastIndexOf(':')));
        if (key == null || !key[1].equals(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
            throw new ShopServer.ApiError(403, "InvalidAccessKeyId");
        }
        TreeMap<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (h.getKey().toLowerCase().startsWith("x-oss-")) {
                ossHeaders.put(h.getKey().toLowerCase(), h.getValue().get(0).trim());
            }
        }
        StringBuilder sign = new StringBuilder(ex.getRequestMethod()).append('\n')
                .append(header(ex, "Content-MD5")).append('\n')
                .append(header(ex, "Content-Type")).append('\n')
                .append(header(ex, "Date")).append('\n');
        ossHeaders.forEach((name, value) -> sign.append(name).append(':').append(value).append('\n'));
        sign.append(resource);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(sign.toString().getBytes(StandardCharsets.UTF_8)));
            if (!auth.substring(auth.lastIndexOf(':') + 1).equals(expected)) {
                throw new ShopServer.ApiError(403, "SignatureDoesNotMatch");
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] body) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(body)) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String header(HttpExchange ex, String name) {
        String value = ex.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }
}
