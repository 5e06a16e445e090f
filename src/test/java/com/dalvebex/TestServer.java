package com.dalvebex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.dalvebex.server.Store;
import com.dalvebex.server.StubServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in once per JVM and points network.Constant's hosts at it. */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        enableClicks();
        if (server == null) {
            try {
                server = new StubServer(Store.seeded());
                server.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dalvebex.server", server.baseUrl());
        }
        return server;
    }

    /**
     * Butterknife's static "clicks enabled" flag is set again on the next looper idle after a tap; a test
     * that ended between the two would leave it off for every later test in the JVM.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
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
}
