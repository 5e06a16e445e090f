// Stand-in for the app's HTTP server: vehicles, sites, daily and special inspections, clocking on and off, three checks, risk notices.
package com.dalvebex.server;

public class InspectionEndpoints implements Endpoints {

    @Override
    public void register(StubServer server) {
    }
}
