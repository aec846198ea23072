/*
 * applyProgressBar returns a transformer that opens the dialog when the stream is subscribed. It
 * closes the dialog when the stream completes, fails or is disposed. Dialog work always runs on
 * the main thread, and is posted there when the stream is subscribed on another thread.
 */
package ink.itwo.net.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;

/**
 * Shows a loading dialog over the owner's screen while a request runs; backing out of the dialog
 * cancels the request.
 */
public class ProgressDialogUtils {

    private static final Handler main = new Handler(Looper.getMainLooper());

    public static <T> ObservableTransformer<T, T> applyProgressBar(Object owner) {
        // defer gives each subscription its own dialog slot, so one transformer can be reused by
        // several requests.
        return upstream -> Observable.defer(() -> {
            ProgressDialog[] dialog = new ProgressDialog[1];
            return upstream
                    .doOnSubscribe(d -> onMain(() -> dialog[0] = show(owner, d)))
                    .doFinally(() -> onMain(() -> {
                        if (dialog[0] != null && dialog[0].isShowing()) {
                            dialog[0].dismiss();
                        }
                        dialog[0] = null;
                    }));
        });
    }

    private static ProgressDialog show(Object owner, Disposable request) {
        // Fragments give their activity and views their context. Any other owner, or a finishing
        // activity, shows no dialog while the request still runs.
        Context context = owner instanceof Fragment ? ((Fragment) owner).getActivity()
                : owner instanceof View ? ((View) owner).getContext()
                : owner instanceof Context ? (Context) owner : null;
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        // Cancelling with back disposes the upstream subscription, which also triggers the
        // doFinally cleanup.
        dialog.setOnCancelListener(d -> request.dispose());
        dialog.show();
        return dialog;
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }
}
