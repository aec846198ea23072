/*
 * Stores the application context statically in onCreate and registers itself for activity
 * lifecycle callbacks. It passes created and resumed activities to ActivityManager.setActivity and
 * destroyed ones to removeActivity.
 */
package ink.itwo.common.ctrl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import ink.itwo.common.manager.ActivityManager;

/**
 * Application base: keeps the application context and reports activity changes to ActivityManager.
 */
public class CommonApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until onCreate runs; it holds the application context, not an activity's.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Reported again on resume, so returning to an earlier activity makes it the last one
        // passed to setActivity.
        ActivityManager.setActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityManager.setActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Lets ActivityManager drop the activity once it is destroyed.
        ActivityManager.removeActivity(activity);
    }
}
