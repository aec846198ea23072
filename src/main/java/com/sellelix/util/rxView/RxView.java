package com.sellelix.util.rxView;

import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Clicks of a view as an Observable; taps within one second of the last passed one are dropped.
 */
public class RxView {

    public static Observable<Object> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(emitter::onNext);
            emitter.setCancellable(() -> view.setOnClickListener(null));
        }).throttleFirst(1, TimeUnit.SECONDS);
    }
}
