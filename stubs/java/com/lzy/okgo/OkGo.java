// Stand-in for the OkGo 3 library (com.lzy.okgo): only the entry points the app calls, doing real
// HTTP through okhttp3.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Starts requests. All requests share one OkHttpClient with OkGo's default 60 second timeouts.
 */
public class OkGo {

    /** OkGo's default connect, read and write timeout. */
    public static final long DEFAULT_MILLISECONDS = 60000;

    private static volatile OkHttpClient client;

    private OkGo() {
    }

    /** The shared client the requests run on. */
    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (OkGo.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                            .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                            .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
