package ink.itwo.common.ctrl;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Dialog whose results are observed: observe() shows it, subclasses emit through dialogEmitter, and the
 * stream completes when the dialog is destroyed. Disposing the subscription closes a dialog still showing.
 */
public abstract class ObserveDialog<T, MActivity extends FragmentActivity> extends CommonDialog<MActivity> {

    /** Null unless the dialog was shown through observe(). */
    protected ObservableEmitter<T> dialogEmitter;

    public Observable<T> observe(FragmentManager manager, String tag) {
        return Observable.create(emitter -> {
            dialogEmitter = emitter;
            emitter.setCancellable(() -> {
                if (getDialog() != null && getDialog().isShowing()) {
                    dismissAllowingStateLoss();
                }
            });
            show(manager, tag);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialogEmitter != null) {
            dialogEmitter.onComplete();
        }
    }
}
