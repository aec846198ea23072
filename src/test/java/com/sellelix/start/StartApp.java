package com.sellelix.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric, outside the test suite: {@code mvn -q test-compile exec:java}.
 * With -Dstart.screenshot=FILE.png it runs ShowScreenNative (native graphics, x86_64 only) and saves a PNG.
 */
public final class StartApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Class<?> run = System.getProperty("start.screenshot") != null ? ShowScreenNative.class : ShowScreen.class;
        Result result = new JUnitCore().run(run);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Robolectric leaves a non-daemon main thread running: end the JVM with the run's status.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
