/*
 * Captures a photo of an identity document with the back camera and hands the saved file's path
 * back to the caller. onCreate builds a CameraHelper on the SurfaceView, and onResume and onPause
 * start and stop it. The helper's callbacks fill the camera, orientation and latest-preview-frame
 * fields, which takePicture and savePicture read later. The shutter disables itself for each
 * capture, so only one capture runs at a time. When the camera's own capture throws, the latest
 * preview frame is converted through ImgUtil, rotated to the display orientation and written as
 * the JPEG instead.
 */
package com.dalvebex.utils.zhengjianzhao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvebex.R;
import com.dalvebex.utils.ImgUtil;
import com.dalvebex.view.CameraHelper;
import com.dalvebex.view.CameraListener;
import com.dalvebex.view.ZhengJianPaiZhaoEventBus;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 证件拍照: a back-camera screen with a shutter button. The photo is saved as a JPEG under the
 * app's external files dir ("zhengjian/"); its path is posted as a ZhengJianPaiZhaoEventBus (id =
 * the type given to toCameraActivity) and returned as result RESULT_CODE (read it with
 * getImagePath) to request REQUEST_CODE.
 */
public class CameraActivity extends Activity implements CameraListener {

    /**
     * Callers match this against the requestCode in onActivityResult.
     */
    public static final int REQUEST_CODE = 17;
    /**
     * Success is reported with this code, not RESULT_OK, so callers must compare against it;
     * cancel and camera errors report RESULT_CANCELED.
     */
    public static final int RESULT_CODE = 18;
    private static final String KEY_TYPE = "type";
    private static final String KEY_IMAGE_PATH = "imagePath";

    /**
     * It goes into the hint choice, the file name and the event id.
     */
    private int type;
    private CameraHelper cameraHelper;
    /**
     * Set by onCameraOpened and cleared by onCameraClosed; while it is null, takePicture refuses
     * to shoot.
     */
    private Camera camera;
    private int displayOrientation;
    /**
     * Only the newest preview frame is kept; it is the fallback image when the camera gives no
     * JPEG. frameWidth and frameHeight stay 0 if reading the preview size failed.
     */
    private byte[] lastFrame;
    private int frameWidth;
    private int frameHeight;
    private Button btnShutter;

    /**
     * Opens the certificate camera for a result.
     *
     * @param type 1 front of the card, 2 back; it comes back as the event id
     */
    public static void toCameraActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(KEY_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The path of the photo in the result of this screen, or null.
     */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(KEY_IMAGE_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_camera_zhengjian);
        // A missing extra counts as 1, so any value other than 2 shows the front-side hint.
        type = getIntent().getIntExtra(KEY_TYPE, 1);
        TextView tvHint = findViewById(R.id.tv_zhengjian_hint);
        tvHint.setText(type == 2 ? "请将身份证国徽面放入取景框内" : "请将证件正面放入取景框内");
        btnShutter = findViewById(R.id.btn_zhengjian_shutter);
        btnShutter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        findViewById(R.id.tv_zhengjian_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        SurfaceView surfaceView = findViewById(R.id.sv_zhengjian_preview);
        // The helper hooks the surface callbacks as it is built, but the camera only opens in
        // onResume.
        cameraHelper = new CameraHelper.Builder()
                .cameraListener(this)
                .specificCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
                .previewOn(surfaceView)
                .rotation(getWindowManager().getDefaultDisplay().getRotation())
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enabled here because a capture that was running when the screen left can leave the
        // shutter disabled.
        btnShutter.setEnabled(true);
        cameraHelper.start();
    }

    @Override
    protected void onPause() {
        // Stopping before super.onPause frees the camera while the screen is hidden; the helper
        // then calls onCameraClosed, which clears camera.
        cameraHelper.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // release also detaches the surface callbacks and drops this listener, so the helper no
        // longer calls back into a destroyed activity.
        cameraHelper.release();
        super.onDestroy();
    }

    private void takePicture() {
        if (camera == null) {
            Toast.makeText(this, "相机未就绪", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled so a second tap cannot start another capture while one is running; it comes
        // back on a failed save or in onResume.
        btnShutter.setEnabled(false);
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera c) {
                    // A successful save finishes the screen, so the shutter stays disabled after
                    // this path.
                    savePicture(data);
                }
            });
        } catch (RuntimeException e) {
            // The camera refused (for example while still focusing): keep the preview frame.
            savePicture(null);
        }
    }

    /**
     * Saves the JPEG the camera took; when it gave none, the latest preview frame is saved.
     */
    private void savePicture(byte[] jpeg) {
        File dir = new File(getExternalFilesDir(null), "zhengjian");
        // Names look like zhengjian_2_<millis>.jpg for the back side, so repeated shots do not
        // overwrite each other.
        File file = new File(dir, "zhengjian_" + type + "_" + System.currentTimeMillis() + ".jpg");
        try {
            // A directory that cannot be created takes the same failure path as a failed write.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // An empty array is treated like no JPEG at all.
                if (jpeg != null && jpeg.length > 0) {
                    out.write(jpeg);
                } else {
                    Bitmap frame = lastFrame == null ? null : ImgUtil.byteArrayRGBABitmap(lastFrame, frameWidth, frameHeight);
                    if (frame == null) {
                        throw new IOException("no picture from the camera");
                    }
                    // A 90 or 270 degree turn swaps the sides, so a 640x480 frame is saved as
                    // 480x640.
                    if (displayOrientation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(displayOrientation);
                        frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
                    }
                    frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
            }
        } catch (IOException e) {
            // Removes the partial or empty file and re-enables the shutter so the user can try
            // again.
            file.delete();
            Toast.makeText(this, "拍照失败，请重试", Toast.LENGTH_SHORT).show();
            btnShutter.setEnabled(true);
            return;
        }
        String path = file.getAbsolutePath();
        // The event is posted before the result is set, and its id is the type as text, for
        // example "2".
        EventBus.getDefault().post(new ZhengJianPaiZhaoEventBus(String.valueOf(type), path));
        Intent data = new Intent();
        data.putExtra(KEY_IMAGE_PATH, path);
        setResult(RESULT_CODE, data);
        finish();
    }

    @Override
    public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror) {
        // Kept for takePicture.
        this.camera = camera;
        this.displayOrientation = displayOrientation;
        try {
            // The JPEG comes out upright, turned like the preview.
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            frameWidth = size.width;
            frameHeight = size.height;
            // If reading or setting the parameters throws, the capture still works, but the frame
            // size may stay 0 and the JPEG rotation is not set.
            parameters.setRotation(displayOrientation);
            camera.setParameters(parameters);
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public void onPreview(byte[] data, Camera camera) {
        lastFrame = data;
    }

    @Override
    public void onCameraClosed() {
        // After this, a shutter tap only shows the not-ready toast.
        camera = null;
    }

    @Override
    public void onCameraConfigurationChanged(int cameraID, int displayOrientation) {
        this.displayOrientation = displayOrientation;
    }

    @Override
    public void onCameraError(Exception e) {
        // Reached when the helper cannot open or restart the camera; the screen closes with
        // RESULT_CANCELED.
        Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
