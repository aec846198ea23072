package ink.itwo.net.http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * Settings of the HTTP client handed to NetManager.init.
 */
public class Config {

    private List<Interceptor> interceptors = new ArrayList<>();

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    /**
     * The interceptors are added to the client in list order.
     */
    public Config setInterceptors(List<Interceptor> interceptors) {
        this.interceptors = interceptors == null ? new ArrayList<>() : interceptors;
        return this;
    }
}
