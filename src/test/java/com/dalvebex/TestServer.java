package com.dalvebex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvebex.server.Store;
import com.dalvebex.server.StubServer;

import java.util.function.BooleanSupplier;

/** Starts the server stand-in once per JVM and points network.Constant's hosts at it. */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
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
