package ink.itwo.common.util;

import android.util.Log;

/**
 * Debug logging through android.util.Log, tagged with the name given to Utils.init.
 */
public class ILog {

    public static void d(Object msg) {
        d(Utils.name, msg);
    }

    public static void d(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.d(tag, "", (Throwable) msg);
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
