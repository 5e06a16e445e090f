// Stand-in for the app's HTTP server: the two-kinds personnel question bank and the psychological assessment.
package com.dalvebex.server;

public class PersonnelEndpoints implements Endpoints {

    @Override
    public void register(StubServer server) {
    }
}
