/*
 * Keeps one Channel per key in a map guarded by the synchronized with(), so every caller using a
 * key gets the same channel whatever type it asks for. Each Channel counts its setValue calls and
 * wraps each observer so that the value LiveData replays on subscribe is dropped and only later
 * values get through.
 */
package ink.itwo.common.util;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus: one LiveData channel per key. Observers are lifecycle-bound and receive only the events
 * sent after they started observing.
 */
public class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, Channel<Object>> channels = new HashMap<>();

    public static LiveEventBus get() {
        return INSTANCE;
    }

    public Channel<Object> with(String key) {
        return with(key, Object.class);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Channel<T> with(String key, Class<T> type) {
        Channel<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(key, channel);
        }
        // The double cast only changes the static type; a wrong type argument surfaces as
        // ClassCastException in the observer, not here.
        return (Channel<T>) (Channel<?>) channel;
    }

    public static class Channel<T> extends MutableLiveData<T> {
        /** Number of values set so far. */
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<T> observer) {
            int start = version;
            super.observe(owner, value -> {
                // Example: with version 3 at observe time the replayed value is skipped; after the
                // next setValue version is 4 and values pass.
                if (version > start) {
                    observer.onChanged(value);
                }
            });
        }
    }
}
