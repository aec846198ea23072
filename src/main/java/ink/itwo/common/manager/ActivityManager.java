package ink.itwo.common.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak reference to the activity the user currently sees; fed by CommonApplication's lifecycle callbacks.
 */
public class ActivityManager {

    private static WeakReference<Activity> current = new WeakReference<>(null);

    /**
     * Never null; get() is null when no activity is alive.
     */
    public static WeakReference<Activity> getActivity() {
        return current;
    }

    public static void setActivity(Activity activity) {
        if (current.get() != activity) {
            current = new WeakReference<>(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
