// Stand-in for the app's HTTP server: offline training sign in and sign out.
package com.dalvebex.server;

public class OfflineEndpoints implements Endpoints {

    @Override
    public void register(StubServer server) {
    }
}
