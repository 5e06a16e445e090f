// Stand-in for the native face engine's face rectangle (com.jalralio.sdk), in image pixels.
package com.jalralio.sdk;

public class JalralioRect {
    public int x;
    public int y;
    public int width;
    public int height;

    public JalralioRect() {
    }

    public JalralioRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
