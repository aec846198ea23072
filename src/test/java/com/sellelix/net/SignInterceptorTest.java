/*
 * Checks the sign header SignInterceptor adds. send() passes each request through it and then
 * through a second interceptor that keeps the signed request and answers 200 itself. Each test
 * rebuilds the expected sign from the recorded action_time.
 */
package com.sellelix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sellelix.bean.User;
import com.sellelix.util.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The sign SignInterceptor puts on GET and POST requests, with and without a token. */
@RunWith(RobolectricTestRunner.class)
public class SignInterceptorTest {
    private Request sent;

    /**
     * Interceptors run in the order added, so the lambda sees the request after it has been
     * signed.
     */
    private Request send(Request request) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SignInterceptor())
                .addInterceptor(chain -> {
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build();
                })
                .build();
        client.newCall(request).execute().close();
        return sent;
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // The zero padding restores leading zeros that BigInteger drops, so the result always has
        // 32 hex digits.
        return String.format("%032x", new BigInteger(1, d));
    }

    private static void login(String token) {
        User user = new User();
        user.setId(7);
        user.setAccess_token(token);
        UserCache.put(user);
    }

    @Test
    public void getIsSignedOverSortedQueryAndTime() throws Exception {
        Request r = send(new Request.Builder().url("http://host/api/app/goods_list?b=2&a=1").build());
        String time = r.url().queryParameter("action_time");
        // The expected origin is the parameters sorted by name, each written as name then value,
        // followed by the time again: a < action_time < b gives a1, action_time<time>, b2, <time>.
        assertEquals(md5("a1action_time" + time + "b2" + time), r.header("sign"));
        // No login happens in this test, so no token header is expected.
        assertNull(r.header("authorization"));
    }

    @Test
    public void postWithTokenSignsEncodedFormAndToken() throws Exception {
        login("Tok");
        RequestBody form = new FormBody.Builder().add("name", "张 (x)").add("id", "3").build();
        Request r = send(new Request.Builder().url("http://host/api/user/user_edit").post(form).build());
        FormBody body = (FormBody) r.body();
        // action_time is expected after the caller's two fields, at index 2.
        assertEquals("action_time", body.name(2));
        String time = body.value(2);
        String origin = "action_time" + time + "id3name张 (x)Tok" + time;
        // The origin is then URL-encoded with spaces as %20 and lowercased as a whole, so the
        // token enters the hash as tok while the header keeps Tok.
        String encoded = URLEncoder.encode(origin, "UTF-8").replace("+", "%20").replace("(", "%28").replace(")", "%29");
        assertEquals(md5(encoded.toLowerCase()), r.header("sign"));
        assertEquals("Tok", r.header("authorization"));
    }

    @Test
    public void excludedPathLeavesTokenOut() throws Exception {
        login("Tok");
        RequestBody form = new FormBody.Builder().add("mobile", "13800138000").build();
        // Even with a token cached, the auth/login path is expected to put no token in the origin
        // and to get no authorization header.
        Request r = send(new Request.Builder().url("http://host/api/auth/login").post(form).build());
        String time = ((FormBody) r.body()).value(1);
        assertEquals(md5("action_time" + time + "mobile13800138000" + time), r.header("sign"));
        assertNull(r.header("authorization"));
    }
}
