/*
 * Wraps a QR scan in an Observable: on subscription it finds or adds the headless RxQRCodeFm in
 * the fragment's activity, hands it a callback tied to the emitter, and starts the scan.
 */
package ink.itwo.qrcode;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Scans a QR code through the headless RxQRCodeFm added to the fragment's activity: emits the
 * scanned text, or completes empty when the camera permission is refused.
 */
public class RxQRCode {

    /**
     * Tag used to find the headless fragment again, so repeated scans reuse one instance.
     */
    private static final String TAG = "RxQRCodeFm";

    private final Fragment fragment;

    public RxQRCode(Fragment fragment) {
        this.fragment = fragment;
    }

    public Observable<String> execute() {
        // subscribeOn(mainThread) runs this body on the main thread, where the fragment
        // transaction and the scan are started.
        return Observable.<String>create(emitter -> {
            FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
            RxQRCodeFm qrCodeFm = (RxQRCodeFm) fm.findFragmentByTag(TAG);
            if (qrCodeFm == null) {
                qrCodeFm = new RxQRCodeFm();
                // commitNow attaches the fragment synchronously, so startScan below runs on a
                // fragment that is already added.
                fm.beginTransaction().add(qrCodeFm, TAG).commitNow();
            }
            // The callback is set on each subscription and captures that subscription's emitter.
            qrCodeFm.setCallback(new RxQRCodeFm.RxQRCodeFmCallback() {
                @Override
                public void onResult(String url) {
                    // A scan emits exactly one text and then completes.
                    emitter.onNext(url);
                    emitter.onComplete();
                }

                @Override
                public void onCancel() {
                    // A refusal or cancel completes without emitting anything.
                    emitter.onComplete();
                }
            });
            qrCodeFm.startScan();
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
