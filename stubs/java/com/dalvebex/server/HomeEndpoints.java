// Stand-in for the app's HTTP server: the home and mine tabs (trial time, banner, notices, contracts, user model, messages).
package com.dalvebex.server;

public class HomeEndpoints implements Endpoints {

    @Override
    public void register(StubServer server) {
    }
}
