package com.dalvebex;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.dalvebex.server.Store;
import com.dalvebex.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Starts the server stand-in once per Robolectric class loader and points network.Constant's hosts at it. */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        startLikeANewProcess();
        if (server == null) {
            try {
                server = new StubServer(Store.seeded());
                server.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // set at every test: tests of another graphics mode run in another class loader, with its own server
        System.setProperty("dalvebex.server", server.baseUrl());
        return server;
    }

    /**
     * What a new app process starts with, though the JVM runs many tests: butterknife's click guard (its
     * re-enabling is lost when a test ends right after a tap) and FileProvider's cached roots (each test
     * has other app folders).
     */
    private static void startLikeANewProcess() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (replies of the server arrive through it). */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for millis, time enough for the server's replies to come in. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** The server address of a stored path. */
    public static String url(String path) {
        return get().baseUrl() + path;
    }

    /** A form POST to the server stand-in, as the app's network layer sends it; the JSON reply. */
    public static JsonObject post(String path, String... nameValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < nameValues.length; i += 2) {
            form.add(nameValues[i], nameValues[i + 1]);
        }
        Request request = new Request.Builder().url(url(path)).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertNotNull(response.body());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** How many requests of this endpoint (the last part of its path) the server has had (of its latest ones). */
    public static int count(String endpoint) {
        int n = 0;
        for (StubServer.Request r : get().requests()) {
            n += r.path.endsWith("/" + endpoint) ? 1 : 0;
        }
        return n;
    }

    /** A new user: seed user seedId under a new mi_id, phone phonePrefix + that id (7 digits), bound to no device. */
    public static JsonObject newUser(String seedId, String phonePrefix) {
        Store store = get().store();
        synchronized (store) {
            JsonObject user = store.find("users", "mi_id", seedId).deepCopy();
            long id = store.nextId("users", "mi_id");
            user.addProperty("mi_id", id);
            user.addProperty("phone", String.format(phonePrefix + "%07d", id));
            user.addProperty("mi_mac", "");
            return store.insert("users", "mi_id", user);
        }
    }
}
