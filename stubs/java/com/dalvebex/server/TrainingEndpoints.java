// Stand-in for the app's HTTP server: training plans, video courses, exams, results and certificates.
package com.dalvebex.server;

public class TrainingEndpoints implements Endpoints {

    @Override
    public void register(StubServer server) {
    }
}
