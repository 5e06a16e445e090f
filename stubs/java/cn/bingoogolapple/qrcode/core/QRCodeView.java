// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode): a scanner view. startCamera()
// opens the back camera (android.hardware.Camera) on a SurfaceView; startSpotAndShowRect() shows
// the scan box and feeds preview frames to the decoder on a background thread; the first code read
// goes to Delegate.onScanQRCodeSuccess on the main thread and ends the spotting. It also reports a
// missing or busy camera (onScanQRCodeOpenCameraError) and dark surroundings
// (onCameraAmbientBrightnessChanged), switches the torch, and frees the camera in
// stopCamera()/onDestroy().
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final int DARK_LUMINANCE = 60;

    private final SurfaceView preview;
    private final ScanBoxView scanBox;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ExecutorService decoder;
    private Delegate delegate;
    private Camera camera;
    private SurfaceHolder surface;
    private boolean previewing;
    private boolean spotting;
    private volatile boolean decoding;
    private Boolean dark;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The box is built without the layout's attributes, so qrcv_ attributes set on this view
        // in a layout change nothing here, while the library styles its scan box from them.
        scanBox = new ScanBoxView(context);
        scanBox.setVisibility(INVISIBLE);
        addView(scanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBox;
    }

    /** Decodes one camera frame (NV21, width x height); null when it holds no code. */
    protected abstract String processData(byte[] data, int width, int height);

    protected boolean isSpotting() {
        return spotting;
    }

    public void startCamera() {
        if (camera != null) {
            return;
        }
        int id = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                id = i;
                break;
            }
            if (id < 0) {
                id = i;
            }
        }
        try {
            if (id < 0) {
                throw new IllegalStateException("no camera");
            }
            camera = Camera.open(id);
            if (camera == null) {
                throw new IllegalStateException("camera " + id + " did not open");
            }
            Camera.getCameraInfo(id, info);
            camera.setDisplayOrientation(displayOrientation(info));
            Camera.Parameters params = camera.getParameters();
            List<String> focus = params.getSupportedFocusModes();
            if (focus != null && focus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(params);
            }
        } catch (RuntimeException e) {
            if (camera != null) {
                camera.release();
                camera = null;
            }
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        startPreview();
    }

    public void startSpotAndShowRect() {
        spotting = true;
        scanBox.setVisibility(VISIBLE);
        scanBox.setScanning(true);
        requestFrame();
    }

    public void stopCamera() {
        spotting = false;
        scanBox.setScanning(false);
        if (camera != null) {
            try {
                camera.setOneShotPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // The camera is released below either way.
            }
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
        if (decoder != null) {
            decoder.shutdownNow();
            decoder = null;
        }
    }

    public void openFlashlight() {
        setTorch(true);
    }

    public void closeFlashlight() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            List<String> modes = params.getSupportedFlashModes();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (modes == null || modes.contains(mode)) {
                params.setFlashMode(mode);
                camera.setParameters(params);
            }
        } catch (RuntimeException ignored) {
            // A camera without a torch keeps its light as it is.
        }
    }

    private void startPreview() {
        if (camera == null || surface == null || previewing) {
            return;
        }
        try {
            camera.setPreviewDisplay(surface);
            camera.startPreview();
            previewing = true;
            requestFrame();
        } catch (Exception e) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    private void requestFrame() {
        if (camera != null && previewing && spotting && !decoding) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (!spotting || data == null || cam != camera) {
            return;
        }
        Camera.Size size;
        try {
            size = cam.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        final int width = size.width;
        final int height = size.height;
        reportBrightness(data, width, height);
        decoding = true;
        if (decoder == null) {
            decoder = Executors.newSingleThreadExecutor();
        }
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                String text = null;
                try {
                    text = processData(data, width, height);
                } catch (RuntimeException ignored) {
                    // An unreadable frame counts as no code.
                }
                final String result = text;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        decoding = false;
                        if (!handleResult(result)) {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    /** Hands a decoded text to the delegate (once, while spotting); true when it was delivered. */
    protected boolean handleResult(String result) {
        if (result == null || result.isEmpty() || !spotting) {
            return false;
        }
        spotting = false;
        scanBox.setScanning(false);
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
        return true;
    }

    private void reportBrightness(byte[] yuv, int width, int height) {
        int pixels = Math.min(width * height, yuv.length);
        if (pixels <= 0) {
            return;
        }
        long sum = 0;
        int n = 0;
        for (int i = 0; i < pixels; i += 16) {
            sum += yuv[i] & 0xff;
            n++;
        }
        boolean isDark = sum / n < DARK_LUMINANCE;
        if (dark == null || dark != isDark) {
            dark = isDark;
            if (delegate != null) {
                delegate.onCameraAmbientBrightnessChanged(isDark);
            }
        }
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int degrees = 0;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            switch (wm.getDefaultDisplay().getRotation()) {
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
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        if (camera != null && previewing) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // Already stopped.
            }
        }
        previewing = false;
    }
}
