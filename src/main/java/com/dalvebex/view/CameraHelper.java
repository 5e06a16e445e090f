/*
 * Drives the legacy camera lifecycle for one preview view. The Builder collects the view, camera
 * id, listener and display rotation. The constructor hooks the view's surface callbacks, start
 * opens, configures and previews the camera, and stop and release tear it down. start, stop,
 * release and surfaceReady are synchronized on the helper, so a surface that arrives while start
 * runs waits for it. The display is attached in two places: attachDisplay during start when the
 * surface already exists, and surfaceReady when it appears later, which restarts the preview on
 * it. Preview frames go through onPreviewFrame to the listener, and failures go to it through
 * onError.
 */
package com.dalvebex.view;

import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import java.util.List;

/**
 * Opens a camera (android.hardware.Camera), shows its preview on a TextureView (or SurfaceView)
 * and hands every NV21 preview frame to the CameraListener. The preview is 640x480 when the
 * camera offers it (the face check works on that size), otherwise the offered size closest to it.
 * Frames flow as soon as the preview starts; the display surface is attached whenever it becomes
 * available.
 */
public class CameraHelper implements Camera.PreviewCallback {

    private static final String TAG = "CameraHelper";
    /**
     * Target size for choosePreviewSize's distance measure.
     */
    private static final int PREFERRED_PREVIEW_WIDTH = 640;
    private static final int PREFERRED_PREVIEW_HEIGHT = 480;

    private Camera mCamera;
    private int mCameraId;
    private Camera.Size previewSize;
    private int displayOrientation = 0;
    private boolean isMirror = false;

    /**
     * Integer so that null means no choice; null, negative or out-of-range ids fall back to camera
     * 0.
     */
    private final Integer specificCameraId;
    private final int rotation;
    private final Point previewViewSize;
    private View previewDisplayView;
    private CameraListener cameraListener;

    private CameraHelper(Builder builder) {
        previewDisplayView = builder.previewDisplayView;
        specificCameraId = builder.specificCameraId;
        cameraListener = builder.cameraListener;
        rotation = builder.rotation;
        previewViewSize = builder.previewViewSize;
        // Registering here lets a surface that appears after start reach surfaceReady; one that
        // appears before start is picked up by attachDisplay inside start.
        if (previewDisplayView instanceof TextureView) {
            ((TextureView) previewDisplayView).setSurfaceTextureListener(textureListener);
        } else if (previewDisplayView instanceof SurfaceView) {
            ((SurfaceView) previewDisplayView).getHolder().addCallback(surfaceCallback);
        }
    }

    public synchronized void start() {
        // A second start while the camera is open does nothing, so repeated onResume calls do not
        // reopen it.
        if (mCamera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            onError(new RuntimeException("no camera on this device"));
            return;
        }
        // For example, asking for id 3 on a device with 2 cameras opens camera 0.
        mCameraId = specificCameraId != null && specificCameraId >= 0 && specificCameraId < count ? specificCameraId : 0;
        try {
            mCamera = Camera.open(mCameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraId, info);
            isMirror = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            displayOrientation = displayOrientation(info);
            mCamera.setDisplayOrientation(displayOrientation);

            Camera.Parameters parameters = mCamera.getParameters();
            // NV21 is the frame format the listener receives.
            parameters.setPreviewFormat(ImageFormat.NV21);
            previewSize = choosePreviewSize(parameters.getSupportedPreviewSizes());
            // null only when the camera lists no sizes; the driver's default size is then kept.
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous-video focus is set only when the camera offers it; otherwise the driver
            // default stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(parameters);
            // If the surface does not exist yet, the preview runs with no display until
            // surfaceReady attaches it.
            attachDisplay();
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
            if (cameraListener != null) {
                // The listener hears about the camera only after the preview has started, so it
                // may adjust parameters on a live camera.
                cameraListener.onCameraOpened(mCamera, mCameraId, displayOrientation, isMirror);
            }
        } catch (Exception e) {
            // Any exception, including one thrown by the listener, releases the half-opened camera
            // and clears mCamera so a later start can retry; the listener gets onCameraError.
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            onError(e);
        }
    }

    public synchronized void stop() {
        if (mCamera == null) {
            return;
        }
        try {
            // The frame callback is removed before the preview stops so no frame arrives after it;
            // a failure here is only logged and the camera is still released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
        } catch (Exception e) {
            Log.w(TAG, "stop preview", e);
        }
        mCamera.release();
        mCamera = null;
        if (cameraListener != null) {
            cameraListener.onCameraClosed();
        }
    }

    public synchronized void release() {
        // The camera is freed first, then the view callbacks are detached.
        stop();
        if (previewDisplayView instanceof TextureView) {
            ((TextureView) previewDisplayView).setSurfaceTextureListener(null);
        } else if (previewDisplayView instanceof SurfaceView) {
            ((SurfaceView) previewDisplayView).getHolder().removeCallback(surfaceCallback);
        }
        previewDisplayView = null;
        cameraListener = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (cameraListener != null) {
            cameraListener.onPreview(data, camera);
        }
    }

    private void onError(Exception e) {
        // mCameraId is the last chosen id, 0 if none was chosen yet.
        Log.e(TAG, "camera " + mCameraId, e);
        if (cameraListener != null) {
            cameraListener.onCameraError(e);
        }
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int degrees;
        // Converts the Surface rotation constant to degrees; any other value counts as 0.
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras also undo the mirroring: sensor 270 with display 0 gives (360 - 270) %
            // 360 = 90; sensor 270 with display 90 gives 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back cameras: sensor 90 with display 0 gives 90, and with display 270 gives (90 - 270 +
        // 360) % 360 = 180; adding 360 keeps the result non-negative.
        return (info.orientation - degrees + 360) % 360;
    }

    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = sizes.get(0);
        // Distance is the sum of the width and height gaps: 640x480 scores 0, 720x480 scores 80,
        // 352x288 scores 480. The first size always beats MAX_VALUE, and on a tie the earlier size
        // is kept.
        int bestDistance = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int distance = Math.abs(size.width - PREFERRED_PREVIEW_WIDTH) + Math.abs(size.height - PREFERRED_PREVIEW_HEIGHT);
            if (distance < bestDistance) {
                best = size;
                bestDistance = distance;
            }
        }
        return best;
    }

    /** Puts the preview on the display view when its surface exists. */
    private void attachDisplay() throws Exception {
        // Called only from start and surfaceReady, which both hold the helper's lock.
        if (mCamera == null) {
            return;
        }
        if (previewDisplayView instanceof TextureView) {
            SurfaceTexture texture = ((TextureView) previewDisplayView).getSurfaceTexture();
            // With no texture yet, nothing is attached; onSurfaceTextureAvailable attaches it
            // later.
            if (texture != null) {
                mCamera.setPreviewTexture(texture);
            }
        } else if (previewDisplayView instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) previewDisplayView).getHolder();
            // A missing or invalid surface is skipped; surfaceCreated attaches it later.
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                mCamera.setPreviewDisplay(holder);
            }
        }
    }

    private synchronized void surfaceReady() {
        // A surface that arrives while no camera is open is ignored; the next start attaches it.
        if (mCamera == null) {
            return;
        }
        try {
            // The preview is stopped around the reattachment, and the frame callback is registered
            // again so frames keep flowing after the restart.
            mCamera.stopPreview();
            attachDisplay();
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            // The failure is reported, but the camera stays open until the owner stops it.
            onError(e);
        }
    }

    private final TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            surfaceReady();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        // Returning true tells the TextureView to release the SurfaceTexture itself.
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // The view may only be moving to another parent; the camera keeps running and is put
            // on the new surface when it comes. The owner stops the camera itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceReady();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        // The camera is not stopped here; as in the TextureView case, stopping is left to the
        // owner.
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };

    /**
     * Only previewOn is required; rotation defaults to 0 (ROTATION_0) and a missing camera id
     * means camera 0.
     */
    public static final class Builder {
        private View previewDisplayView;
        private Integer specificCameraId;
        private CameraListener cameraListener;
        private Point previewViewSize;
        private int rotation;

        public Builder previewOn(View view) {
            this.previewDisplayView = view;
            return this;
        }

        public Builder specificCameraId(Integer id) {
            this.specificCameraId = id;
            return this;
        }

        public Builder cameraListener(CameraListener listener) {
            this.cameraListener = listener;
            return this;
        }

        /** Size of the preview view; kept for reference, the preview size follows the camera. */
        public Builder previewViewSize(Point size) {
            this.previewViewSize = size;
            return this;
        }

        /** The display rotation, Surface.ROTATION_*. */
        public Builder rotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public CameraHelper build() {
            // Fails at build time rather than when the preview would need a view.
            if (previewDisplayView == null) {
                throw new IllegalStateException("previewOn(view) is required");
            }
            return new CameraHelper(this);
        }
    }
}
