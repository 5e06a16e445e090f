/*
 * Runs a face capture screen that records, modifies or verifies the user's face against a stored
 * photo, then uploads the capture and reports it to the server. Camera frames land in data, width
 * and height through onPreview; a tap on the submit button hands the newest frame to detect on a
 * worker thread, which finds the widest face, checks liveness and, outside record mode, compares
 * features with oldfeature, which MyTask and Glide extract from the stored photo URL. detect
 * reports only through handler messages, whose cases start an upload thread that sets path and
 * then posts to updataHandler, which sends the matching API request on the main thread. For verify
 * modes a countdown thread posts a timeout after about 120 seconds with no result. The type extra,
 * a string from "0" to "6", chooses titles, how a match score is used, endpoints and the next
 * screen.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.jalralio.JalralioHelper;
import com.jalralio.JalralioUtil;
import com.jalralio.sdk.FaceAntiSpoofing;
import com.jalralio.sdk.FaceDetector;
import com.jalralio.sdk.FaceLandmarker;
import com.jalralio.sdk.FaceRecognizer;
import com.jalralio.sdk.JalralioImageData;
import com.jalralio.sdk.JalralioPointF;
import com.jalralio.sdk.JalralioRect;
import com.dalvebex.R;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.FaceTipDialog;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.ImgUtil;
import com.dalvebex.utils.LocationUtils;
import com.dalvebex.utils.OSSUploadHelper;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.CameraHelper;
import com.dalvebex.view.CameraListener;
import com.dalvebex.view.RoundBorderView;
import com.dalvebex.view.RoundFrameLayout;
import com.dalvebex.view.RoundTextureView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;

/**
 * Implements the layout listener to size the preview once, CameraListener to receive frames and
 * camera events, and the SeekBar listener to set the preview's corner radius.
 */
public class FaceTipsActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener,CameraListener,SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.textureView)
    RoundTextureView textureView;
    @BindView(R.id.tv_face_recognition)
    TextView tv_face_recognition;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private Context context=this;
    private ProgressDialog progressDialog;

    /**
     * Mode from the intent: "0" sets record titles, "1" modify titles and every other value verify
     * titles; initHandler and MyTask branch on it again, and MyTask may rewrite "1" to "0" at run
     * time.
     */
    private String type = "";
    private String question_type = "";
    /**
     * Sent to the verification endpoint and, together with type, picks the screen opened after a
     * passed check in updataPhoto.
     */
    private String pf_type = "";
    private String tp_class="";
    private String tpc_tp="";
    private String tpc_name="";
    private String questions = "";
    private String num = "";
    private String first = "";
    private String tpp_complete_minute ="";
    private String tp_verification ="";
    /**
     * Object path returned by the last upload; the upload thread writes it before posting to
     * updataHandler, so the request built on the main thread reads the finished value.
     */
    private String path = "";
    /**
     * This value, tp_Id and millisecond are only forwarded to VideoCourseActivity; the int and
     * long extras default to 0 when absent.
     */
    private int dayAccumulativeHour = 0;
    private int tp_Id;
    private long millisecond = 0;
    private OSSUploadHelper ossUploadHelper;
    private RoundFrameLayout insertFrameLayout;
    private SeekBar radiusSeekBar;
    private RoundBorderView roundBorderView;
    private CameraHelper cameraHelper;
    /**
     * Newest preview frame stored by onPreview and read by detect on a worker thread; it is null
     * until the first frame, which updatePhoto treats as no face.
     */
    private byte[] data = null;
    private int width;
    private int height;
    /**
     * JPEG of the last live frame, saved in detect's REAL branch; every upload method hashes and
     * uploads this file.
     */
    private File file;
    private Timer faceoneTimer;
    private TimerTask faceTimerTask;
    private Camera.Size previewSize;
    private Mat matNv21;
    private static final int CAMERA_ID = 1;
    /**
     * handler receives detect outcomes and the countdown timeout, updataHandler receives upload
     * completions; both are built in initHandler from initView, so their callbacks run on that
     * thread's looper.
     */
    private Handler handler,updataHandler;
    private Thread myThread;
    /**
     * Set in onPause when a countdown was running, so onResume knows to start a new one.
     */
    private boolean threadPaused = false;
    /**
     * Countdown steps left; each step sleeps 2 seconds, so a full 60 steps is about 120 seconds
     * before message 2. stopThreand puts it back to 60.
     */
    private int progress = 60;
    private SharedPreferenceutils sharedPreferenceutils;
    private JalralioImageData oldImageData;
    private JalralioRect[] oldRect ;
    private JalralioPointF[] oldPointF ;
    /**
     * Feature vector of the stored photo; null until MyTask's Glide callback finds a face, and
     * detect stops with the record prompt while it is null.
     */
    private float[] oldfeature;
    private String epPId="";
    /**
     * Last address delivered to getLocation; null until the first location message arrives, and
     * sent with failed-verification reports.
     */
    private String location;

    /**
     * Reused SDK buffer for every detect call; 480 x 640 x 3 bytes matches the BGR Mat after
     * detect's transpose, whose pixels are copied straight into its data array.
     */
    public JalralioImageData imageData = new JalralioImageData(480, 640, 3);
    public FaceDetector faceDetector = null;
    public FaceLandmarker faceLandmarker = null;
    public FaceRecognizer faceRecognizer = null;
    public FaceAntiSpoofing faceAntiSpoofing = null;
    /**
     * Last liveness result from Predict, which detect switches on.
     */
    private FaceAntiSpoofing.Status state = FaceAntiSpoofing.Status.DETECTING;
    /**
     * Formats the per-day folder name used in every upload path.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_tips;
    }

    @Override
    public void initView() {
        // Keeps the display on while the preview and the countdown run.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sharedPreferenceutils = new SharedPreferenceutils(context,"account");
        progressDialog = new ProgressDialog(context);
        ossUploadHelper = new OSSUploadHelper();
        // type must be present: equals is called on it here and in many later branches.
        type = getIntent().getStringExtra("type");
        epPId =getIntent().getStringExtra("epPId");
        question_type = getIntent().getStringExtra("question_type");
        pf_type = getIntent().getStringExtra("pf_type");
        tp_class = getIntent().getStringExtra("tp_class");
        tpc_tp = getIntent().getStringExtra("tpc_tp");
        tpc_name = getIntent().getStringExtra("tpc_name");
        questions =getIntent().getStringExtra("questions");
        num = getIntent().getStringExtra("num");
        first = getIntent().getStringExtra("first");
        tpp_complete_minute = getIntent().getStringExtra("tpp_complete_minute");
        tp_verification = getIntent().getStringExtra("tp_verification");
        dayAccumulativeHour = getIntent().getIntExtra("dayAccumulativeHour",0);
        tp_Id = getIntent().getIntExtra("tp_Id",0);
        millisecond = getIntent().getLongExtra("millisecond",0);

        // Title and button text follow the mode; every value besides "0" and "1" gets the verify
        // wording.
        if (type.equals("0")){
            tv_title.setText("人脸录制");
            tv_face_recognition.setText("提交人脸");
        }else if(type.equals("1")){
            tv_title.setText("人脸修改");
            tv_face_recognition.setText("提交人脸");
        }else {
            tv_title.setText("人脸验证");
            tv_face_recognition.setText("提交验证");
        }

        // Handlers must exist before the layout pass starts the camera, photo load and detection
        // that post to them.
        initHandler();
        // Sizing waits for the first layout, because the view's width and height are zero before
        // it.
        textureView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }



    /**
     * Sends the user to Mine to record a face; confirming the dialog closes this screen.
     */
    private void askToRecordFace() {
        FaceTipDialog faceTipDialog = new FaceTipDialog(context,"请前往 我的-人脸信息修改 录制人脸");
        faceTipDialog.show();
        faceTipDialog.setOnClickLitener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Starts the verify countdown. The stopThreand call keeps at most one countdown thread alive;
     * the loop decrements progress every 2 seconds, and reaching 0 posts message 2. An interrupt
     * from stopThreand ends the loop through the catch, so no timeout is posted.
     */
    private void startThread(){
        stopThreand();
        myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (progress != 0){
                        progress--;
                        Thread.sleep(2000);
                    }
                    if (progress == 0){
                        Message massage = new Message();
                        massage.what = 2;
                        handler.sendMessage(massage);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        myThread.start();
    }

    /**
     * Resets the counter before interrupting so the next startThread counts a full 60 steps; with
     * no countdown thread it does nothing and leaves progress as it is.
     */
    private void stopThreand(){
        if (myThread != null) {
            progress = 60;
            myThread.interrupt();
            myThread = null;
        }
    }

    /**
     * Uses the square size set in onGlobalLayout and the current display rotation; afterwards
     * frames arrive through onPreview and geometry through onCameraOpened.
     */
    private void initCamera() {
        cameraHelper = new CameraHelper.Builder()
                .cameraListener(this)
                .specificCameraId(CAMERA_ID )
                .previewOn(textureView)
                .previewViewSize(new Point(textureView.getLayoutParams().width,textureView.getLayoutParams().height))
                .rotation(getWindowManager().getDefaultDisplay().getRotation())
                .build();
        cameraHelper.start();
    }


    @Override
    public void onGlobalLayout() {
        // Removed first, so the resize below, which causes another layout, does not run this
        // method again.
        textureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
        // Example: a 1080 x 1600 view gives min 1080, times 3 / 4 = 810, so the preview becomes an
        // 810 x 810 square.
        int size = Math.min(textureView.getWidth(), textureView.getHeight()) * 3 / 4;
        layoutParams.width = size;
        layoutParams.height = layoutParams.width;
        textureView.setLayoutParams(layoutParams);
        textureView.turnRound();

        // Everything that needs the camera or storage waits for this grant; on denial the camera
        // never starts and data stays null.
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // When copyAts returns false, copyagain is called; detect calls copyAts
                        // again and shows a wait toast instead of detecting while it returns
                        // false.
                        if (!JalralioHelper.getInstance().copyAts(context)){
                            JalralioHelper.getInstance().copyagain(context);
                        }

                        // SDK objects come from the shared helper instance; detect and MyTask's
                        // callback use them, so they are set before the photo load and camera
                        // start.
                        faceDetector =  JalralioHelper.getInstance().faceDetector;
                        faceLandmarker = JalralioHelper.getInstance().faceLandmarker;
                        faceRecognizer = JalralioHelper.getInstance().faceRecognizer;
                        faceAntiSpoofing = JalralioHelper.getInstance().faceAntiSpoofing;
                        // The dialog stays up until MyTask's onPostExecute dismisses it.
                        progressDialog.show();
                        initPhoto();
                        // 720 rows by 640 columns hold one 640 x 480 NV21 frame: 480 rows of Y
                        // plus 240 rows of interleaved VU, since 480 * 1.5 = 720.
                        matNv21 = new Mat(720, 640, CvType.CV_8UC1);
                        LocationUtils locationUtils = new LocationUtils();
                        // Starts location updates that arrive through getLocation.
                        locationUtils.initLocation(context,getLocation);
                        locationUtils.startLocation();
                        initCamera();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.initToast(context,"请允许app访问相机，存储和定位");
                    }

                });
    }

    /**
     * Receives location results; only what 0 carries an address, read from the "addr" key of the
     * message bundle.
     */
    public Handler getLocation = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                Bundle bundle = msg.getData();
                location=bundle.getString("addr");
            }
        }
    };

    /**
     * btn_left closes the screen only in modes 0, 1 and 4; when the first extra was passed, the
     * back-login flag is set and exitLogin runs before finish. In other modes the button does
     * nothing.
     */
    @OnClick({R.id.btn_left, R.id.tv_face_recognition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (type.equals("0") || type.equals("1") || type.equals("4")){
                    if (first != null){
                        sharedPreferenceutils.setbackLogin(true);
                        Utils.exitLogin(FaceTipsActivity.this,"");
                    }
                    finish();
                }
                break;
            case R.id.tv_face_recognition:
                updatePhoto();
                break;
        }
    }


    /**
     * Back follows the same rule as btn_left for modes 0, 1 and 4; in other modes back is consumed
     * by returning true, and non-back keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (type.equals("0") || type.equals("1") || type.equals("4")){
                if (first != null){
                    sharedPreferenceutils.setbackLogin(true);
                    Utils.exitLogin(FaceTipsActivity.this,"");
                }
                finish();
                return super.onKeyDown(keyCode,event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * The button is disabled and the dialog shown before the worker starts, so repeated taps
     * cannot queue a second detect; the handler's no-face and spoof cases enable it again.
     */
    private void updatePhoto() {
        tv_face_recognition.setEnabled(false);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // detect runs here, off the main thread, because conversion, detection and feature
                // extraction are blocking calls.
                if (data != null) {
                    detect(data,width,height);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            tv_face_recognition.setEnabled(true);
                            ToastUtil.initToast(context,"未识别到人脸");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Runs on updatePhoto's worker thread. Outcomes reach the screen through handler messages: 3
     * for no face, 4 for spoof, 0 for a live face in record mode, 1 with a score otherwise. The
     * SDK-not-ready and missing-reference cases post to the UI thread directly instead.
     */
    public void detect(byte[] data, int camera_w, int camera_h) {

        TrackingInfo trackingInfo = new TrackingInfo();
        // The frame is copied into the 720 x 640 NV21 Mat allocated after the permission grant.
        matNv21.put(0, 0, data);
        trackingInfo.matBgr = new Mat(480 ,640,CvType.CV_8UC3);
        trackingInfo.matGray = new Mat();
        // NV21 to BGR yields 480 rows by 640 columns; the transpose and the two flips that follow
        // turn it into 640 rows by 480 columns, the shape imageData was created for.
        Imgproc.cvtColor(matNv21, trackingInfo.matBgr, Imgproc.COLOR_YUV2BGR_NV21);
        Core.transpose(trackingInfo.matBgr,trackingInfo.matBgr);
        Core.flip(trackingInfo.matBgr ,trackingInfo.matBgr ,0);
        Core.flip(trackingInfo.matBgr ,trackingInfo.matBgr ,1);
        Imgproc.cvtColor(trackingInfo.matBgr, trackingInfo.matGray, Imgproc.COLOR_BGR2GRAY);
        
        trackingInfo.birthTime = System.currentTimeMillis();
        trackingInfo.lastProccessTime = System.currentTimeMillis();

        // Copies 640 * 480 * 3 = 921,600 bytes into the SDK buffer.
        trackingInfo.matBgr.get(0, 0, imageData.data);
        // With the SDK not ready the method returns without sending a message; the runnable itself
        // re-enables the button and dismisses the dialog.
        if (!JalralioHelper.getInstance().copyAts(context)){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    tv_face_recognition.setEnabled(true);
                    Toast.makeText(context,"人脸识别准备中，请稍后",Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        JalralioRect[] faces = faceDetector.Detect(imageData);//检测人脸
        
        // Cleared so a run that finds no face leaves a zero rectangle rather than an earlier one.
        trackingInfo.faceInfo.x = 0;
        trackingInfo.faceInfo.y = 0;
        trackingInfo.faceInfo.width = 0;
        trackingInfo.faceInfo.height = 0;
        
        // Picks the widest face: widths 80, 150, 120 give pos 1. On equal widths the earlier index
        // stays, because the comparison is strict.
        if (faces.length != 0) { //检测到人脸
            double max = 0;
            int pos = 0;
            for (int i = 0; i < faces.length; ++i) {
                if (faces[i].width > max) { //检测到最大的人脸
                    max = faces[i].width;
                    pos = i;
                }
            } //将seetaface转成OpenCV的rect
            trackingInfo.faceInfo = faces[pos];
            trackingInfo.faceRect.x = faces[pos].x;
            trackingInfo.faceRect.y = faces[pos].y;
            trackingInfo.faceRect.width = faces[pos].width;
            trackingInfo.faceRect.height = faces[pos].height;
            trackingInfo.lastProccessTime = System.currentTimeMillis();

            // 检测人脸关键点
            JalralioPointF[] points = new JalralioPointF[5];
            faceLandmarker.mark(imageData, trackingInfo.faceInfo, points);
            // 活体检测
            state = faceAntiSpoofing.Predict(imageData, trackingInfo.faceInfo, points);
            // One Message serves whichever case fires below; each path sends it at most once.
            Message massage = new Message();
            switch (state) {
                // A still-detecting liveness result is reported like a missing face, which
                // re-enables the button for another tap.
                case DETECTING: massage.what = 3;
                                handler.sendMessage(massage);
                                break;

                case REAL:
                    // The saved image is built from the raw frame with its own width and height
                    // and rotated by -90 degrees, not from the transposed Mat; both the upload and
                    // the compared features come from this bitmap.
                    Bitmap bitmap = ImgUtil.byteArrayRGBABitmap(data,camera_w,camera_h);
                    bitmap = rotateBitmap(bitmap,-90);
                    file = Utils.saveBitmapFile(context,bitmap);
                    // Record mode skips comparison: message 0 uploads the file and then calls
                    // updataFace.
                    if (type.equals("0")){
                        handler.sendEmptyMessage(0);
                    }else {
                        // Other modes run detection again on the saved bitmap, so the compared
                        // feature comes from the same image that gets uploaded.
                        JalralioImageData jalralioImageData = JalralioUtil.ConvertToJalralioImageData(bitmap);
                        if (jalralioImageData != null ) {
                            //特征比较
                            JalralioRect[] newRect = faceDetector.Detect(jalralioImageData);//检测人脸
                            if (newRect.length != 0) {
                                TrackingInfo trackingInfo2 = new TrackingInfo();
                                double newMax = 0;
                                int newPos = 0;
                                // Same widest-face rule as above, applied to the bitmap's
                                // detections.
                                for (int i = 0; i < newRect.length; ++i) {
                                    if (newRect[i].width > newMax) { //检测到最大的人脸
                                        newMax = newRect[i].width;
                                        newPos = i;
                                    }
                                } //将seetaface转成OpenCV的rect
                                trackingInfo2.faceInfo = newRect[newPos];
                                trackingInfo2.faceRect.x = newRect[newPos].x;
                                trackingInfo2.faceRect.y = newRect[newPos].y;
                                trackingInfo2.faceRect.width = newRect[newPos].width;
                                trackingInfo2.faceRect.height = newRect[newPos].height;

                                JalralioPointF[] newpoints = new JalralioPointF[5];
                                faceLandmarker.mark(jalralioImageData, trackingInfo2.faceInfo, newpoints);

                                // The feature array length is whatever the recognizer reports,
                                // matching the length used for oldfeature.
                                float[] newfeature = new float[faceRecognizer.GetExtractFeatureSize()];
                                /* 提取特征 */
                                faceRecognizer.Extract(jalralioImageData, newpoints, newfeature);

                                // A null reference means the stored photo had no detectable face
                                // or its load has not finished; the user is sent to record one and
                                // no message is sent, so the button stays disabled.
                                if (oldfeature == null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.dismiss();
                                            askToRecordFace();
                                        }
                                    });
                                    return;
                                }
                                // The boxed float travels in obj; initHandler compares it with
                                // 0.5.
                                float myScore  = faceRecognizer.CalculateSimilarity(oldfeature, newfeature);
                                massage.what = 1;
                                massage.obj = myScore;
                                handler.sendMessage(massage);
                            } else {
                                // No face found in the saved bitmap is reported with the same code
                                // as no face in the frame.
                                massage.what = 3;
                                handler.sendMessage(massage); //未检测到人脸
                            }
                        }else {
                            massage.what = 3;
                            handler.sendMessage(massage);
                        }
                    }
                    break;
                // A spoof result becomes message 4, shown as a retry toast.
                case SPOOF:
                    massage.what = 4;
                    handler.sendMessage(massage); //非活体
                    break;
                default:
                    break;
            }
        }else {
            // No face in the frame: message 3 re-enables the button and, in verify modes, restarts
            // the countdown.
            Message massage = new Message();
            massage.what = 3;
            handler.sendMessage(massage); //未检测到人脸
        }
    }

    /**
     * Builds both handlers. handler turns detect results into upload steps or retry states;
     * updataHandler turns finished uploads into server requests, one case per upload method.
     */
    private void initHandler() {
         // Case 0 comes only from record mode, where no score exists and the capture is submitted
         // as the new face.
         handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        submit();
                        break;
                    case 1:
                        // Stops the countdown so a timeout cannot fire while the upload and the
                        // request are in flight.
                        stopThreand();
                        float score = (float) message.obj;
                        // Modify mode: a score of at least 0.5 replaces the photo through submit;
                        // lower scores send the new photo for review. A score of 0.62 goes to
                        // submit, 0.41 to submitTobereviewed.
                        if (type.equals("1")){
                            if (score >= 0.5f){
                                submit();
                            }else {
                                submitTobereviewed();
                            }
                        }else if (type.equals("2") || type.equals("3") || type.equals("4") || type.equals("5")){//对比人脸录制信息
                            if (score >= 0.5f){
                                submitPhoto();
                            }else {
                                faceFail();
                            }
                        }else if(type.equals("6")){
                            if (score >=0.5f){
                                heartsubmit();
                            }else {
                                faceFail();
                            }
                        }
                        break;
                    // Timeout: returns result code 2 with xuexijilu "3" to the calling screen and
                    // closes this one.
                    case 2:
                        ToastUtil.initToast(context,"人脸验证超时");
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("xuexijilu","3");
                        intent.putExtras(bundle);
                        setResult(2,intent);
                        finish();
                        break;
                    // No face: verify modes restart the countdown; stopThreand first resets it, so
                    // each failed attempt gets a full 120 seconds again.
                    case 3:
                        progressDialog.dismiss();
                        tv_face_recognition.setEnabled(true);
                        ToastUtil.initToast(context,"未识别到人脸");
                        if (!type.equals("0") && !type.equals("1")){
                            stopThreand();
                            startThread();
                        }
                        break;
                    // Spoof handling matches the no-face case, with a different toast.
                    case 4:
                        progressDialog.dismiss();
                        tv_face_recognition.setEnabled(true);
                        ToastUtil.initToast(context,"未检测到动态人脸，请重试");
                        if (!type.equals("0") && !type.equals("1")){
                            stopThreand();
                            startThread();
                        }
                        break;
                }
                return false;
            }
        });

        // Each what value matches the upload method that sends it: 0 submit, 1 submitTobereviewed,
        // 2 submitPhoto, 3 faceFail, 6 heartsubmit.
        updataHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what){
                    case 0:
                        updataFace();
                        break;
                    case 1:
                        updataTobereviewed();
                        break;
                    case 2:
                        updataPhoto();
                        break;
                    case 3:
                        updatefaceFail();
                        break;
                    // Passes epPId and the uploaded path to the next screen before closing this
                    // one.
                    case 6:
                        Bundle bundle =new Bundle();
                        bundle.putString("epPId",epPId);
                        bundle.putString("path",path);
                        startActivity(new Intent(context,HeartEvaluationTestingActivity.class).putExtras(bundle));
                        finish();
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Rotates by the given degrees about the origin; createBitmap with filtering places the result
     * in a new bitmap, so a w x h input rotated by -90 comes back h x w. A null input returns
     * null.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        Matrix m = new Matrix();
        m.postRotate(rotate);
        if (bitmap != null) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Upload runs on its own thread because ossUploadHelper.upload blocks and returns the stored
     * path. Key example: user id "42", time 1700000000123 and the file's md5 give "face/" + the
     * day folder + "/421700000000123" + md5 + ".jpg".
     */
    private void heartsubmit(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String objectKey = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(),
                        Utils.md5(file));
                // Groups uploads into one folder per day, using the yyyy-MM-dd formatter.
                String basePath = String.format("%s%s%s", "face/", Utils.getDate(formatter), "/");
                path = ossUploadHelper.upload(basePath + objectKey,file.getPath());
                Message msg = new Message();
                msg.what = 6;
                updataHandler.sendMessage(msg);
            }
        }).start();
    }
    /**
     * Same upload as heartsubmit; message 0 then calls updataFace to store the photo as the user's
     * face.
     */
    private void submit(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String objectKey = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(),
                        Utils.md5(file));
                String basePath = String.format("%s%s%s", "face/", Utils.getDate(formatter), "/");
                path = ossUploadHelper.upload(basePath + objectKey, file.getPath());
                Message msg = new Message();
                msg.what = 0;
                updataHandler.sendMessage(msg);
            }
        }).start();
    }


    /**
     * Saves the uploaded path as the user's face with an empty write_photo. On code 200 the
     * returned URL becomes the stored reference photo and the screen closes; otherwise the button
     * is enabled again for a retry.
     */
    private void updataFace(){
        HttpParams params = new HttpParams();
        params.put("mi_id",sharedPreferenceutils.getUserId());
        params.put("mi_mac",sharedPreferenceutils.getUuId());
        params.put("photo",path);
        params.put("write_photo", "");
        ApiManager.service(context, Constant.URL_UPDATAPHOTO,params,new ResponseListener() {
            @Override
            public void onSuccess(String str) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(str,StateBean.class);
                if (stateBean.getCode().equals("200")){
                    sharedPreferenceutils.setPhoto(stateBean.getUrl());
                    if (type.equals("0")) {
                        ToastUtil.initToast(context, "人脸信息录制成功");
                    }else {
                        ToastUtil.initToast(context, "人脸信息修改成功");
                    }
                    // With no stored write photo the user goes to FaceSignActivity next; otherwise
                    // to MainActivity.
                    if (sharedPreferenceutils.getWritePhoto().equals("")) {
                        startActivity(new Intent(context, FaceSignActivity.class));
                    }else {
                        startActivity(new Intent(context, MainActivity.class));
                    }
                    finish();
                }else {
                    tv_face_recognition.setEnabled(true);
                    ToastUtil.initToast(context,stateBean.getMsg());
                }
            }

            @Override
            public void onError(String info) {
                tv_face_recognition.setEnabled(true);
                ToastUtil.initToast(context,info);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same upload as submit; message 1 then sends the photo for review instead of replacing the
     * face.
     */
    private void submitTobereviewed(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String objectKey = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(),
                        Utils.md5(file));
                String basePath = String.format("%s%s%s", "face/", Utils.getDate(formatter), "/");
                path = ossUploadHelper.upload(basePath + objectKey,file.getPath());
                Message msg = new Message();
                msg.what = 1;
                updataHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Sends the uploaded path to the review endpoint; this route does not change the stored photo
     * locally. Success closes the screen.
     */
    private void updataTobereviewed(){
        HttpParams params = new HttpParams();
        params.put("mi_id",sharedPreferenceutils.getUserId());
        params.put("mi_mac",sharedPreferenceutils.getUuId());
        params.put("photo",path);
        ApiManager.service(context, Constant.URL_SaveFaceImageForApprove,params,new ResponseListener() {
            @Override
            public void onSuccess(String str) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(str,StateBean.class);
                if (stateBean.getCode().equals("200")){
                    ToastUtil.initToast(context, "人脸信息修改成功，等待后台审核");
                    finish();
                }else {
                    tv_face_recognition.setEnabled(true);
                    ToastUtil.initToast(context,stateBean.getMsg());
                }
            }

            @Override
            public void onError(String info) {
                tv_face_recognition.setEnabled(true);
                ToastUtil.initToast(context,info);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Hands the stored photo URL to MyTask, whose reachability check and Glide load produce
     * oldfeature.
     */
    private void initPhoto(){
        MyTask myTask = new MyTask();
        if (!sharedPreferenceutils.getPhoto().contains("http")){
            myTask.execute(sharedPreferenceutils.getPhoto());
        }else {
            myTask.execute(sharedPreferenceutils.getPhoto());
        }

    }

    /**
     * Same upload; message 2 then reports the passed check through updataPhoto.
     */
    private void submitPhoto(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String objectKey = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(),
                        Utils.md5(file));
                String basePath = String.format("%s%s%s", "face/", Utils.getDate(formatter), "/");
                path = ossUploadHelper.upload(basePath + objectKey,file.getPath());
                Message msg = new Message();
                msg.what = 2;
                updataHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Reports a passed check, sending tpc_tp as pf_tp and the uploaded path as pf_url. On code 200
     * the next screen depends on type and pf_type, then a toast shows and the screen closes; any
     * other code re-enables the button.
     */
    private void updataPhoto(){
        HttpParams params = new HttpParams();
        params.put("mi_id",sharedPreferenceutils.getUserId());
        params.put("mi_mac",sharedPreferenceutils.getUuId());
        params.put("pf_tp",tpc_tp);
        params.put("pf_url",path);
        params.put("pf_type",pf_type);
        ApiManager.service(context, Constant.URL_FACEVERTIFICATION,params,new ResponseListener() {
            @Override
            public void onSuccess(String str) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(str,StateBean.class);
                if (stateBean.getCode().equals("200")){
                    // Modes 2 and 4 with pf_type "0" open VideoCourseActivity with the course
                    // extras and xuexijilu "1"; with pf_type "1" they open QuestionActivity.
                    if ((type.equals("2") || type.equals("4")) && pf_type.equals("0")){
                        Bundle bundle = new Bundle();
                        bundle.putString("tpc_tp",tpc_tp);
                        bundle.putString("tpc_name",tpc_name);
                        bundle.putString("tpp_complete_minute",tpp_complete_minute);
                        bundle.putString("tp_verification",tp_verification);
                        bundle.putString("xuexijilu","1");
                        bundle.putInt("dayAccumulativeHour",dayAccumulativeHour);
                        bundle.putInt("tp_Id",tp_Id);
                        bundle.putLong("millisecond",millisecond);
                        startActivity(new Intent(context,VideoCourseActivity.class).putExtras(bundle));
                    }else if ((type.equals("2") || type.equals("4"))&& pf_type.equals("1")){
                        Bundle bundle = new Bundle();
                        bundle.putString("question_type",question_type);
                        bundle.putString("tpc_tp",tpc_tp);
                        bundle.putString("questions",questions);
                        bundle.putString("num",num);
                        bundle.putString("tp_class",tp_class);
                        startActivity(new Intent(context,QuestionActivity.class).putExtras(bundle));
                    }else if (type.equals("5") && pf_type.equals("2")){
                        Bundle bundle = new Bundle();
                        startActivity(new Intent(context,OfflineTrainingTipsActivity.class));
                    }else if (type.equals("5") && pf_type.equals("3")){
                        startActivity(new Intent(context,OfflineTrainingTipsActivity.class));
                    }else if (type.equals("3")){
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("xuexijilu","3");
                        intent.putExtras(bundle);
                        setResult(1,intent);
                    }
                    ToastUtil.initToast(context,"验证通过");
                    finish();
                }else {
                    tv_face_recognition.setEnabled(true);
                    ToastUtil.initToast(context,stateBean.getMsg());
                }
            }

            @Override
            public void onError(String info) {
                tv_face_recognition.setEnabled(true);
                // The countdown was stopped in handler case 1, so a failed request starts it
                // again.
                startThread();
                ToastUtil.initToast(context,info);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same upload for a failed match; message 3 then reports it through updatefaceFail.
     */
    private void faceFail(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String objectKey = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(),
                        Utils.md5(file));
                String basePath = String.format("%s%s%s", "face/", Utils.getDate(formatter), "/");
                path = ossUploadHelper.upload(basePath + objectKey,file.getPath());
                Message msg = new Message();
                msg.what = 3;
                updataHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Reports a failed match with the uploaded image and the last known location. Success and
     * error both end in the retry state: dialog dismissed, button enabled and countdown restarted.
     */
    private void updatefaceFail(){
        HttpParams params = new HttpParams();
        params.put("memberId", sharedPreferenceutils.getUserId());
        params.put("failFaceImagePath", path);
        params.put("location",location);
        ApiManager.service(context, Constant.URL_FACEFAIL, params, new ResponseListener() {
            @Override
            public void onSuccess(String str) {
                StateBean stateBean = GsonUtil.parseJsonWithGson(str, StateBean.class);
                if (stateBean.getCode().equals("200")) {

                }
                progressDialog.dismiss();
                tv_face_recognition.setEnabled(true);
                ToastUtil.initToast(context, "人脸验证失败，请重新验证");
                startThread();
            }

            @Override
            public void onError(String info) {
                ToastUtil.initToast(context, info);
                progressDialog.dismiss();
                tv_face_recognition.setEnabled(true);
                startThread();
            }
        });
    }

    /**
     * On first creation cameraHelper is still null and the camera starts from onGlobalLayout
     * instead. Later resumes restart the preview and, if a countdown was running at pause, start a
     * new one from 60 steps, because onPause's stopThreand reset the counter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(cameraHelper != null){
            cameraHelper.start();

        }
        if (threadPaused) {
            threadPaused = false;
            startThread();
        }
    }

    @Override
    protected void onPause() {
        if(cameraHelper != null){
            cameraHelper.stop();
        }
        // Recorded before stopThreand clears myThread, which would otherwise always make this
        // false.
        threadPaused = myThread != null;
        stopThreand();
        super.onPause();
    }

    /**
     * Releases the camera and the Mat's native memory, and stops the countdown so it cannot post a
     * timeout after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (cameraHelper != null) {
            cameraHelper.release();
        }
        if(matNv21 != null){
            matNv21.release();
        }
        stopThreand();
        super.onDestroy();
    }

    /**
     * Per-detection holder built in detect and MyTask: faceInfo is the SDK rectangle passed to
     * mark, faceRect an OpenCV copy of it. name2feats is static, so all instances share one map.
     */
    public static class TrackingInfo {
        public int personId; // 人id
        public JalralioRect faceInfo = new JalralioRect(); // 用于sf的计算
        public Mat matBgr; // BGR图像
        public Mat matGray; // 灰度图像
        public Rect faceRect = new Rect(); // sf计算的到的人脸的Rect

        public long birthTime; // 该结构体的出生时间
        public long lastProccessTime; // 上次处理的时间
        public float score; // 当前活体的分数
        // <name,feat>
        public static Map<String, float[]> name2feats = new HashMap<>();
    }
    /**
     * View changes are posted to the UI thread; previewSize is read inside that runnable.
     */
    @Override
    public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror) {
        previewSize = camera.getParameters().getPreviewSize();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textureView.getLayoutParams();
                int textureViewW = layoutParams.width;
                // Height that keeps the preview aspect: width 600 with a 640 x 480 preview gives
                // 600 * 640 / 480 = 800.
                int textureViewH = textureViewW * previewSize.width / previewSize.height;
                // When that height differs from the square, the view is moved into a
                // RoundFrameLayout sized to the shorter side, here 600 x 600, and the texture
                // keeps 600 x 800 inside it.
                if (textureViewH != layoutParams.height) {
                    insertFrameLayout = new RoundFrameLayout(context);
                    int parentW = Math.min(textureViewW,textureViewH);
                    FrameLayout.LayoutParams insertLayoutParams = new FrameLayout.LayoutParams(parentW,parentW);
                    insertLayoutParams.gravity = Gravity.CENTER;
                    insertFrameLayout.setLayoutParams(insertLayoutParams);
                    FrameLayout parent = (FrameLayout) textureView.getParent();
                    parent.removeView(textureView);
                    parent.addView(insertFrameLayout);
                    insertFrameLayout.addView(textureView);
                    FrameLayout.LayoutParams textureViewLayoutParams = new FrameLayout.LayoutParams(textureViewW, textureViewH);
                    // Example: -(800 - 600) / 2 = -100, shifting the taller preview up so the
                    // square shows its middle.
                    textureViewLayoutParams.topMargin =  -(textureViewH - textureViewW)/2;
                    textureViewLayoutParams.gravity = Gravity.CENTER;
                    textureView.setLayoutParams(textureViewLayoutParams);
                }
                // After the first open the texture height equals the computed value, so later
                // opens, such as after onResume restarts the camera, skip the wrapping and stop
                // here.
                if(radiusSeekBar != null)
                    return;
                View view = insertFrameLayout != null ? insertFrameLayout : textureView;
                roundBorderView = new RoundBorderView(context);
                radiusSeekBar = new SeekBar(context);
                radiusSeekBar.setOnSeekBarChangeListener(FaceTipsActivity.this);
                DisplayMetrics displayMetrics  = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Full screen width and a quarter of the screen height, anchored at the bottom.
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(displayMetrics.widthPixels,displayMetrics.heightPixels / 4);
                layoutParams1.gravity = Gravity.BOTTOM;
                radiusSeekBar.setLayoutParams(layoutParams1);
                FrameLayout parent = (FrameLayout) view.getParent();
                parent.addView(radiusSeekBar);
                // Hidden; the bar only drives the corner radius through onProgressChanged.
                radiusSeekBar.setVisibility(View.GONE);
                // Posted so it runs after layout, when sizes are nonzero; maximum progress makes
                // the radius half the shorter side, giving a circle.
                radiusSeekBar.post(new Runnable() {
                    @Override
                    public void run() {
                        radiusSeekBar.setProgress(radiusSeekBar.getMax());
                    }
                });
            }
        });
    }

    /**
     * Keeps only the newest frame and its size; detect reads whatever is stored when the user
     * taps.
     */
    @Override
    public void onPreview(byte[] y, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        int w = parameters.getPreviewSize().width;
        int h = parameters.getPreviewSize().height;
        data = y;
        width = w;
        height = h;
    }

    @Override
    public void onCameraClosed() {
    }

    @Override
    public void onCameraError(java.lang.Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onCameraConfigurationChanged(int cameraID, int displayOrientation) {
    }

    /**
     * Radius is progress * shorter side / 2 / max in integer math, multiplied first: progress 50,
     * side 600 and max 100 give 50 * 600 = 30000, / 2 = 15000, / 100 = 150, and progress 100 gives
     * 300, a full circle.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        if(insertFrameLayout != null) {
            insertFrameLayout.setRadius(progress * Math.min(insertFrameLayout.getWidth(), insertFrameLayout.getHeight()) / 2 / seekBar.getMax());
            insertFrameLayout.turnRound();
        } else {
            textureView.setRadius(progress * Math.min(textureView.getWidth(), textureView.getHeight()) / 2 / seekBar.getMax());
            textureView.turnRound();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    /**
     * Checks that the stored photo URL answers before loading it. The result has three states:
     * true for a 200 answer, false for any other code or a malformed URL, null for any other
     * failure, such as no network.
     */
    private class MyTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // setFollowRedirects is static, so it applies to every HttpURLConnection in the
                // process; here a redirect comes back as a 3xx code and gives false.
                HttpURLConnection.setFollowRedirects(false);
                URL url = new URL(params[0]);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                // HEAD asks only for the status, without downloading the image body.
                con.setRequestMethod("HEAD");
                System.out.println(con.getResponseCode());
                return (con.getResponseCode() == 200);
            } catch (MalformedURLException e) {
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Dismisses the dialog shown in onGranted, whichever result arrived.
            progressDialog.dismiss();
            // With no answer, no reference features are built and no countdown starts.
            if (result == null) {
                ToastUtil.initToast(context,"人脸信息获取失败，请检查网络");
                return;
            }
            if (result) {
                String str = sharedPreferenceutils.getPhoto();
                if (!sharedPreferenceutils.getPhoto().contains("http")){
                    str = sharedPreferenceutils.getPhoto();
                }
                // Glide loads the image as a Bitmap and delivers it in onResourceReady, where the
                // reference features are extracted.
                Glide.with(context).asBitmap()
                        .load(str)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                oldImageData = JalralioUtil.ConvertToJalralioImageData(resource);
                                if (oldImageData != null ) {
                                    oldRect = faceDetector.Detect(oldImageData);//检测人脸
                                    if (oldRect.length != 0) {
                                        TrackingInfo trackingInfo2 = new TrackingInfo();
                                        double oldmax = 0;
                                        int oldpos = 0;
                                        // Same widest-face rule as in detect, applied to the
                                        // stored photo.
                                        for (int i = 0; i < oldRect.length; ++i) {
                                            if (oldRect[i].width > oldmax) { //检测到最大的人脸
                                                oldmax = oldRect[i].width;
                                                oldpos = i;
                                            }
                                        } //将seetaface转成OpenCV的rect
                                        trackingInfo2.faceInfo = oldRect[oldpos];
                                        trackingInfo2.faceRect.x = oldRect[oldpos].x;
                                        trackingInfo2.faceRect.y = oldRect[oldpos].y;
                                        trackingInfo2.faceRect.width = oldRect[oldpos].width;
                                        trackingInfo2.faceRect.height = oldRect[oldpos].height;

                                        oldPointF = new JalralioPointF[5];
                                        faceLandmarker.mark(oldImageData, trackingInfo2.faceInfo, oldPointF);

                                        oldfeature = new float[faceRecognizer.GetExtractFeatureSize()];
                                        /* 提取特征 */
                                        faceRecognizer.Extract(oldImageData,oldPointF, oldfeature);
                                        // The countdown starts only once reference features exist,
                                        // and only in verify modes.
                                        progressDialog.dismiss();
                                        if (!type.equals("0") && !type.equals("1")) {
                                            startThread();
                                        }
                                    } else {
                                        // Modify mode with no usable face in the stored photo
                                        // switches to record mode in place: type becomes "0", the
                                        // titles change and detect then skips comparison.
                                        if (type.equals("1")){
                                            type = "0";
                                            tv_title.setText("人脸录制");
                                            tv_face_recognition.setText("提交人脸");
                                        }else {
                                            askToRecordFace();
                                        }

                                    }
                                }else {
                                    if (type.equals("1")){
                                        type = "0";
                                        tv_title.setText("人脸录制");
                                        tv_face_recognition.setText("提交人脸");
                                    }else {
                                        askToRecordFace();
                                    }
                                }
                            }
                        });
            } else {
                // Unreachable photo: mode 1 switches to record mode with a toast and mode 4 asks
                // the user to record. Other modes get neither, so oldfeature stays null and detect
                // prompts recording on the first live capture.
                if (type.equals("1")){
                    ToastUtil.initToast(context,"人脸信息不存在，正在录制人脸信息");
                    type = "0";
                    tv_title.setText("人脸录制");
                    tv_face_recognition.setText("提交人脸");
                }else if (type.equals("4")){
                    askToRecordFace();
                }
            }

        }
    }
}
