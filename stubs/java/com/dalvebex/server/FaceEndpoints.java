// Stand-in for the app's HTTP server: face enrolment, face checks, signatures and the object storage uploads.
package com.dalvebex.server;

public class FaceEndpoints implements Endpoints {

    @Override
    public void register(StubServer server) {
    }
}
