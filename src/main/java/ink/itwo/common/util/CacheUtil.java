/*
 * Stores values in a private SharedPreferences file named Utils.name plus "_cache", reopened
 * through sp() on every call, so Utils.init must have set Utils.context before any method runs.
 * put picks a typed editor call by the value's runtime class and falls back to Gson JSON, which
 * getObject parses back with the caller's Type. The typed getters read the same keys directly. A
 * key must be read with the getter matching how it was written, because SharedPreferences throws
 * ClassCastException when the stored type differs.
 */
package ink.itwo.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

/**
 * Persistent key/value cache in SharedPreferences; values other than String, Boolean, Integer, Long and Float
 * are stored as Gson JSON and read back with getObject.
 */
public class CacheUtil {

    private static final Gson GSON = new Gson();

    private static SharedPreferences sp() {
        return Utils.context.getSharedPreferences(Utils.name + "_cache", Context.MODE_PRIVATE);
    }

    /**
     * Returns commit()'s result, so the write has finished (true) or failed (false) before the
     * method returns.
     */
    public static boolean put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other class, such as a list or a bean, becomes a JSON string; getString on such
            // a key returns the raw JSON text.
            editor.putString(key, GSON.toJson(value));
        }
        return editor.commit();
    }

    /**
     * Null when nothing is stored under key.
     */
    public static <T> T getObject(String key, Type type) {
        String json = sp().getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static String getString(String key) {
        return sp().getString(key, null);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static boolean is(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    /**
     * Replaces the whole set stored under key.
     */
    public static void set(String key, Set<String> values) {
        // The set is copied before storing, so later changes the caller makes to values do not
        // reach the stored set; apply() writes in the background and gives no result, unlike put.
        sp().edit().putStringSet(key, new HashSet<>(values)).apply();
    }

    public static Set<String> getStringSet(String key) {
        return sp().getStringSet(key, null);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
