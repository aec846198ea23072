package ink.itwo.common.util;

import android.app.Application;
import android.content.Context;

/**
 * Entry point of the utilities: holds the application context they work with.
 */
public class Utils {

    public static Context context;
    /** Log tag and name of the cache file. */
    static String name = "common";

    public static void init(Application application, boolean debug, String name) {
        context = application.getApplicationContext();
        Utils.name = name;
    }
}
