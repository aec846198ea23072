/*
 * Thin wrappers over one shared Gson instance; passing a Type rather than a Class lets callers
 * parse generic types such as a list of beans.
 */
package ink.itwo.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Gson conversions.
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static <T> T getObj(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T getObj(JsonElement json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
