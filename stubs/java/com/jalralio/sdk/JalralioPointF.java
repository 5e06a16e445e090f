// Stand-in for the native face engine's landmark point (com.jalralio.sdk), in image pixels.
package com.jalralio.sdk;

public class JalralioPointF {
    public double x;
    public double y;

    public JalralioPointF() {
    }

    public JalralioPointF(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
