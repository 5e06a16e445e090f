package com.dalvebex.face;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;

import java.util.Random;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/** What the face tests share: the device's cameras and the preview frames they deliver. */
final class FaceRig {

    /** Luminance grain (skin texture and sensor noise) of a live face; a print or a screen held up is smooth. */
    static final int LIVE = 10;
    static final int PRINT = 0;

    private FaceRig() {
    }

    /** Grants what the face screens ask for and gives the device a back (0) and a front (1) camera. */
    static void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    /** A stored picture of the server. */
    static Bitmap stored(String path) {
        byte[] png = TestServer.get().store().file(path).data;
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /** Someone else: a broad face with a beard and glasses on a grey wall. */
    static Bitmap stranger() {
        Bitmap b = Bitmap.createBitmap(200, 240, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(150, 150, 140));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.rgb(205, 150, 115));
        c.drawOval(new RectF(30, 50, 170, 230), p);
        p.setColor(Color.rgb(60, 45, 35));
        c.drawRect(45, 165, 155, 230, p);
        c.drawRect(40, 95, 160, 118, p);
        return b;
    }

    /**
     * The front camera's 640x480 NV21 preview frame of a picture held upright before it (the app
     * turns frames by -90 degrees), with the given luminance grain.
     */
    static byte[] frame(Bitmap picture, int grain) {
        Bitmap upright = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(upright);
        c.drawColor(picture.getPixel(0, 0));
        float scale = Math.min(480f / picture.getWidth(), 640f / picture.getHeight());
        float w = picture.getWidth() * scale, h = picture.getHeight() * scale;
        c.drawBitmap(picture, null, new RectF((480 - w) / 2, (640 - h) / 2, (480 + w) / 2, (640 + h) / 2),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] px = new int[480 * 640];
        upright.getPixels(px, 0, 480, 0, 0, 480, 640);
        Random random = new Random(11);
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                int rgb = px[(639 - x) * 480 + y];
                int r = Color.red(rgb), g = Color.green(rgb), b = Color.blue(rgb);
                int lum = 16 + ((66 * r + 129 * g + 25 * b + 128) >> 8);
                lum += grain == 0 ? 0 : random.nextInt(2 * grain + 1) - grain;
                nv21[y * 640 + x] = (byte) Math.max(16, Math.min(235, lum));
                if ((x & 1) == 0 && (y & 1) == 0) {
                    int uv = 640 * 480 + (y / 2) * 640 + x;
                    nv21[uv] = (byte) (128 + ((112 * r - 94 * g - 18 * b + 128) >> 8));
                    nv21[uv + 1] = (byte) (128 + ((-38 * r - 74 * g + 112 * b + 128) >> 8));
                }
            }
        }
        return nv21;
    }

    /** Idles until the face screen has its camera open and its saved face (if any) loaded. */
    static void ready(Activity faceScreen) {
        TestServer.idleUntil(() -> ReflectionHelpers.getField(faceScreen, "cameraHelper") != null
                && !((Dialog) ReflectionHelpers.getField(faceScreen, "progressDialog")).isShowing());
    }

    /** Delivers a preview frame from the camera the face screen opened, then taps its button. */
    static void capture(Activity faceScreen, byte[] frame) {
        Object helper = ReflectionHelpers.getField(faceScreen, "cameraHelper");
        Camera camera = ReflectionHelpers.getField(helper, "mCamera");
        shadowOf(camera).invokePreviewCallback(frame);
        Screens.click(faceScreen, R.id.tv_face_recognition);
    }
}
