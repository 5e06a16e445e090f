package com.dalvebex.view;

/**
 * EventBus message from the personal-information tab to its host; "2" asks for the certificates
 * tab.
 */
public class PeopleVehicleInformationPeopleFragmentEventbus {

    private String messge;

    public PeopleVehicleInformationPeopleFragmentEventbus(String messge) {
        this.messge = messge;
    }

    public String getMessge() {
        return messge;
    }
}
