package com.dalvebex.view;

import android.hardware.Camera;

/**
 * Events of CameraHelper.
 */
public interface CameraListener {
    /**
     * The camera is open and configured.
     *
     * @param displayOrientation the rotation applied to the preview, in degrees
     * @param isMirror           true for a front camera, whose preview is mirrored
     */
    void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror);

    /**
     * One preview frame in NV21.
     */
    void onPreview(byte[] data, Camera camera);

    void onCameraClosed();

    void onCameraError(Exception e);

    void onCameraConfigurationChanged(int cameraID, int displayOrientation);
}
