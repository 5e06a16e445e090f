// Stand-in for the Getui push SDK's GTTransmitMessage (com.igexin.sdk.message): a transmitted
// message as the app's receiver gets it, its payload the bytes the sender gave.
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
