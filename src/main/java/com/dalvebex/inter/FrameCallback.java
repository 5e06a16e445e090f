/*
 * Declares a callback that receives a camera frame's raw bytes together with its Camera.
 */
package com.dalvebex.inter;

import android.hardware.Camera;

public interface FrameCallback {


    void onDecodeFrame(byte[] data, Camera camera);

}
