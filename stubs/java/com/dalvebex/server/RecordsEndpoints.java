// Stand-in for the app's HTTP server: people and vehicle records, certificates, settings and the profile.
package com.dalvebex.server;

public class RecordsEndpoints implements Endpoints {

    @Override
    public void register(StubServer server) {
    }
}
