/*
 * Shows short toasts on the main thread, posting there when called from another thread; one static
 * Toast field lets each new message cancel the previous one.
 */
package ink.itwo.common.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts callable from any thread; a new toast replaces the one still showing.
 */
public class IToast {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Read and written only in showNow, which runs on the main thread, so it needs no locking.
     */
    private static Toast toast;

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(msg);
        } else {
            HANDLER.post(() -> showNow(msg));
        }
    }

    private static void showNow(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Utils.context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
