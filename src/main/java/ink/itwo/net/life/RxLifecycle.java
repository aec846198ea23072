/*
 * Ties RxJava subscriptions to an owner object, so the owner's running streams can be disposed
 * together. bind records each subscription under its owner when it starts and drops it when it
 * ends. A LifecycleOwner also gets a lifecycle observer, added on the main looper, whose
 * ON_DESTROY disposes that owner's streams. cancelAll disposes every recorded stream at once. The
 * maps are static and shared, and every change to them holds the class lock.
 */
package ink.itwo.net.life;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the running streams per owner. A stream bound to a lifecycle owner (fragment, activity)
 * is disposed when the owner is destroyed; cancelAll disposes every bound stream.
 */
public class RxLifecycle {

    /**
     * Owner to its live subscriptions; an entry is removed once its last subscription ends, so the
     * map holds no owner without streams.
     */
    private static final Map<Object, CompositeDisposable> streams = new HashMap<>();
    /**
     * Marks LifecycleOwners that already have a Watcher; weak keys let a collected owner drop out.
     */
    private static final Map<Object, Boolean> watched = new WeakHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static <T> ObservableTransformer<T, T> bind(Object owner) {
        // defer gives each subscription its own one-slot array, so doFinally removes exactly the
        // handle its own doOnSubscribe added.
        return upstream -> Observable.defer(() -> {
            Disposable[] self = new Disposable[1];
            return upstream
                    .doOnSubscribe(d -> add(owner, self[0] = d))
                    .doFinally(() -> remove(owner, self[0]));
        });
    }

    public static void cancelAll() {
        List<CompositeDisposable> all;
        // Copies and clears under the lock but disposes outside it, because disposing runs
        // doFinally, which calls remove and takes the same lock; remove then finds nothing.
        // watched is left as it is, so an owner is not observed twice.
        synchronized (RxLifecycle.class) {
            all = new ArrayList<>(streams.values());
            streams.clear();
        }
        for (CompositeDisposable c : all) {
            c.dispose();
        }
    }

    private static synchronized void add(Object owner, Disposable d) {
        CompositeDisposable c = streams.get(owner);
        if (c == null) {
            streams.put(owner, c = new CompositeDisposable());
        }
        c.add(d);
        // put returns null only the first time an owner is seen, so each owner gets a single
        // Watcher.
        if (owner instanceof LifecycleOwner && watched.put(owner, true) == null) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
            Runnable watch = () -> {
                // A destroyed owner gets no further ON_DESTROY, so its streams are disposed right
                // away instead.
                if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    destroyed(lifecycleOwner);
                } else {
                    lifecycleOwner.getLifecycle().addObserver(new Watcher(lifecycleOwner));
                }
            };
            // Observers are added on the main looper; from any other thread the registration is
            // posted there.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                watch.run();
            } else {
                main.post(watch);
            }
        }
    }

    private static synchronized void remove(Object owner, Disposable d) {
        CompositeDisposable c = streams.get(owner);
        // A null handle is skipped.
        if (c != null && d != null) {
            c.delete(d);
            if (c.size() == 0) {
                streams.remove(owner);
            }
        }
    }

    private static void destroyed(Object owner) {
        CompositeDisposable c;
        synchronized (RxLifecycle.class) {
            // The owner is removed from both maps under the lock, and disposal runs outside it for
            // the same reason as in cancelAll.
            c = streams.remove(owner);
            watched.remove(owner);
        }
        if (c != null) {
            c.dispose();
        }
    }

    static class Watcher implements LifecycleObserver {
        private final LifecycleOwner owner;

        Watcher(LifecycleOwner owner) {
            this.owner = owner;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            // Unregisters first, then disposes every stream recorded for this owner.
            owner.getLifecycle().removeObserver(this);
            destroyed(owner);
        }
    }
}
