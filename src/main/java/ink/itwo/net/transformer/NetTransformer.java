package ink.itwo.net.transformer;

import ink.itwo.net.life.RxLifecycle;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The usual treatment of a request: run it on the io thread, turn a failed reply into an error,
 * deliver on the main thread, and drop it when the owner goes away.
 */
public class NetTransformer {

    public static <T> ObservableTransformer<T, T> handle(Object owner) {
        return upstream -> upstream.compose(ResultTransformer.<T>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.<T>bind(owner));
    }
}
