/*
 * Holds the one Retrofit instance set by init and builds API interfaces from it; getInstance fails
 * with IllegalStateException until init has run.
 */
package ink.itwo.net.http;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit instance built by NetManager.init and creates API interfaces from it.
 */
public class HTTPManager {

    /**
     * Volatile, so an instance set by init on one thread is seen by getInstance on others.
     */
    private static volatile HTTPManager instance;

    private final Retrofit retrofit;

    private HTTPManager(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Each call replaces the held instance.
     */
    public static void init(Retrofit retrofit) {
        instance = new HTTPManager(retrofit);
    }

    public static HTTPManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("NetManager.init has not been called");
        }
        return instance;
    }

    public <S> S create(Class<S> service) {
        return retrofit.create(service);
    }
}
