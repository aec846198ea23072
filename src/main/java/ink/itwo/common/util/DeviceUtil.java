/*
 * Reads pixel sizes from the application context's resources: a dimension resource converted to
 * whole pixels, and the display's current width and height in pixels.
 */
package ink.itwo.common.util;

/**
 * Screen size and dimension resources of the device.
 */
public class DeviceUtil {

    public static int getDimensionPx(int dimenId) {
        return Utils.context.getResources().getDimensionPixelSize(dimenId);
    }

    public static int getWith() {
        return Utils.context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return Utils.context.getResources().getDisplayMetrics().heightPixels;
    }
}
