package com.dalvebex.view;

/**
 * EventBus message from the certificate camera: id says which caller asked for the photo ("1"
 * for the certificate screens) and messge is the saved picture's path.
 */
public class ZhengJianPaiZhaoEventBus {

    private String id;
    private String messge;

    public ZhengJianPaiZhaoEventBus(String id, String messge) {
        this.id = id;
        this.messge = messge;
    }

    public String getId() {
        return id;
    }

    public String getMessge() {
        return messge;
    }
}
