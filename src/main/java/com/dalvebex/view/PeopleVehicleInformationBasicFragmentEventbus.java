package com.dalvebex.view;

/**
 * EventBus message from the vehicle-information tab to its host; "2" asks for the certificates
 * tab.
 */
public class PeopleVehicleInformationBasicFragmentEventbus {

    private String messge;

    public PeopleVehicleInformationBasicFragmentEventbus(String messge) {
        this.messge = messge;
    }

    public String getMessge() {
        return messge;
    }
}
