package com.dalvebex.utils;

import android.graphics.Bitmap;

/**
 * Camera frame to Bitmap.
 */
public class ImgUtil {

    /**
     * Turns a camera preview frame into an ARGB_8888 Bitmap. The frame is the camera's NV21
     * (width * height luminance bytes, then interleaved V/U at half resolution); a buffer of
     * width * height * 4 bytes is read as RGBA instead.
     */
    public static Bitmap byteArrayRGBABitmap(byte[] data, int width, int height) {
        if (data == null || width <= 0 || height <= 0) {
            return null;
        }
        int frameSize = width * height;
        int[] argb = new int[frameSize];
        if (data.length >= frameSize * 4) {
            for (int i = 0; i < frameSize; i++) {
                int r = data[i * 4] & 0xff, g = data[i * 4 + 1] & 0xff, b = data[i * 4 + 2] & 0xff, a = data[i * 4 + 3] & 0xff;
                argb[i] = (a << 24) | (r << 16) | (g << 8) | b;
            }
        } else if (data.length >= frameSize * 3 / 2) {
            for (int j = 0; j < height; j++) {
                int uvRow = frameSize + (j >> 1) * width;
                for (int i = 0; i < width; i++) {
                    int y = (data[j * width + i] & 0xff) - 16;
                    if (y < 0) {
                        y = 0;
                    }
                    int uvIndex = uvRow + (i & ~1);
                    int v = (data[uvIndex] & 0xff) - 128;
                    int u = (data[uvIndex + 1] & 0xff) - 128;
                    int y1192 = 1192 * y;
                    int r = clamp((y1192 + 1634 * v) >> 10);
                    int g = clamp((y1192 - 833 * v - 400 * u) >> 10);
                    int b = clamp((y1192 + 2066 * u) >> 10);
                    argb[j * width + i] = 0xff000000 | (r << 16) | (g << 8) | b;
                }
            }
        } else {
            return null;
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
