// Stand-in for the app's HTTP server: hidden dangers: reports, rectifications, confirmation and approval.
package com.dalvebex.server;

public class HiddenDangerEndpoints implements Endpoints {

    @Override
    public void register(StubServer server) {
    }
}
