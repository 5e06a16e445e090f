// Stand-in for the native face engine's image type (com.jalralio.sdk): an interleaved 8-bit image,
// BGR when channels is 3, row after row.
package com.jalralio.sdk;

public class JalralioImageData {
    public byte[] data;
    public int width;
    public int height;
    public int channels;

    public JalralioImageData(int width, int height, int channels) {
        this.width = width;
        this.height = height;
        this.channels = channels;
        this.data = new byte[width * height * channels];
    }
}
