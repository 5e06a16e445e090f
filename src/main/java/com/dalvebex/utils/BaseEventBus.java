package com.dalvebex.utils;

/**
 * General EventBus message carrying one string. The course video screen reacts to "2" by
 * pausing and asking for a face check.
 */
public class BaseEventBus {

    private String messge;

    public BaseEventBus(String messge) {
        this.messge = messge;
    }

    public String getMessge() {
        return messge;
    }
}
