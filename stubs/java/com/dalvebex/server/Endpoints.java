// Stand-in for the app's HTTP server: one area of endpoints (accounts, training, inspections...).
package com.dalvebex.server;

/**
 * An area of the server. Each implementation registers its paths with {@link StubServer#on} and
 * is listed once in {@link StubServer#AREAS}.
 */
public interface Endpoints {

    void register(StubServer server);
}
