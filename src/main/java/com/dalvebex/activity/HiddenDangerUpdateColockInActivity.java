/*
 * Collects a hazard report for one inspection item, then clocks the user off. The item's
 * identifiers and labels arrive as intent extras. The user adds a typed description or a single
 * voice recording (at least one of the two), plus one to three camera photos that are compressed
 * and previewed in fixed slots. Submitting uploads the audio and photos to OSS on a worker thread,
 * passes control back to the main thread through a Handler, and posts the report. Once the server
 * answers with code 200, location permission is requested, the address from LocationUtils arrives
 * on a second Handler, and a clock-off request is posted, after which this screen and two
 * inspection screens are closed.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.dalvebex.R;
import com.dalvebex.audio.AudioPlayManager;
import com.dalvebex.audio.IAudioPlayListener;
import com.dalvebex.audio.bean.MainContract;
import com.dalvebex.audio.widget.MainPresenter;
import com.dalvebex.audio.widget.RecordAudioButton;
import com.dalvebex.audio.widget.RecordVoicePopWindow;
import com.dalvebex.bean.CheckWorkingBean;
import com.dalvebex.bean.HiddenDangerReportBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.LocationUtils;
import com.dalvebex.utils.OSSUploadHelper;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.utils.paizhao.PaiZhaoUtils;
import com.dalvebex.view.NullMenuEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.xfans.lib.voicewaveview.VoiceWaveView;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the View for MainPresenter, which holds the recorded audio files; every check in this
 * class for whether a recording exists goes through mPresenter.getList().
 */
public class HiddenDangerUpdateColockInActivity extends BaseActivity implements MainContract.View {

    @BindView(R.id.et_describe)
    NullMenuEditText et_describe;

    @BindView(R.id.btnVoice)
    RecordAudioButton btnVoice;
    @BindView(R.id.voiceWaveView)
    VoiceWaveView voiceWaveView;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.rl_pic1)
    RelativeLayout rl_pic1;
    @BindView(R.id.rl_pic2)
    RelativeLayout rl_pic2;
    @BindView(R.id.rl_pic3)
    RelativeLayout rl_pic3;
    @BindView(R.id.img_pic1)
    ImageView img_pic1;
    @BindView(R.id.img_pic2)
    ImageView img_pic2;
    @BindView(R.id.img_pic3)
    ImageView img_pic3;
    @BindView(R.id.img_pic_camera1)
    ImageView img_pic_camera1;
    @BindView(R.id.img_pic_camera2)
    ImageView img_pic_camera2;
    @BindView(R.id.img_pic_camera3)
    ImageView img_pic_camera3;

    @BindView(R.id.img_delete1)
    ImageView img_delete1;
    @BindView(R.id.img_delete2)
    ImageView img_delete2;
    @BindView(R.id.img_delete3)
    ImageView img_delete3;


    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private Context context = this;
    /**
     * Created lazily on the first recording tip and then reused; the other tip methods do nothing
     * until it exists.
     */
    private RecordVoicePopWindow mRecordVoicePopWindow;
    private MainContract.Presenter mPresenter;


    /**
     * Three photo slots indexed 0 to 2, filled with nulls in addViewtoList; a null entry means the
     * slot is empty. submit and the upload loop count and walk these entries, so the list must
     * hold exactly three.
     */
    private List<File> tailoringPicture = new ArrayList<>();
    /**
     * img_pic, img_delete and img_pic_camera run parallel to tailoringPicture, so deletePic can
     * reset a slot by its index alone.
     */
    private List<ImageView> img_pic = new ArrayList<>();
    private List<ImageView> img_delete = new ArrayList<>();
    private List<ImageView> img_pic_camera = new ArrayList<>();
    /**
     * Slot chosen by the last tap on a photo frame. The camera result is written into this slot
     * when compression finishes, so it is also saved with the instance state.
     */
    private int index = 0;

    private String menu = "";
    private String site_car_id = "";
    private String site_car_text = "";
    private String site_car_type = "";
    private String hdr_affiliateId = "";
    private String hdr_enterprise = "";
    private String securityCheck_id = "";
    private String securityCheck_text = "";
    private String checkItems_id = "";
    private String checkItems_text = "";
    private String inspectionContent_id = "";
    private String inspectionContent_text = "";
    private String htr_description = "";

    /**
     * Trimmed text of the description box, captured at submit and sent as hdr_count.
     */
    private String hdr_count = "";
    /**
     * Set once the report has been accepted; a later submit then only retries the clock-off and
     * skips both the uploads and the report request.
     */
    private boolean reportAccepted = false;

    /**
     * Filled by the upload thread in a fixed order: the audio URL first, then one entry per photo
     * slot, with an empty string for anything missing. This lets update read positions 0 to 3.
     */
    private List<String> urlList = new ArrayList<>();
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    private OSSUploadHelper ossUploadHelper;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mfile is static and index is an instance field, so both are lost if the process dies
        // while the camera app is open. Restoring them here, ahead of super.onCreate, lets the
        // pending camera result still find its file and its slot.
        if (savedInstanceState != null) {
            mfile = savedInstanceState.getString("mfile");
            index = savedInstanceState.getInt("index", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mfile", mfile);
        outState.putInt("index", index);
    }

    @Override
    public void initView() {
        // initData runs first so the intent extras are in place before anything else reads them.
        initData();
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        ossUploadHelper = new OSSUploadHelper();
        mPresenter = new MainPresenter(this, context);
        mPresenter.init();
        Utils.setEditTextInhibitInputSpeChat(et_describe);
        // The voice button callback is installed only once audio permission is granted; if
        // permission is denied, the button never gets a callback and the user only sees a prompt.
        Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(Manifest.permission.
                RECORD_AUDIO, Manifest.permission.WAKE_LOCK).build(), new AcpListener() {
            @Override
            public void onGranted() {
                btnVoice.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
                    @Override
                    public void onStartRecord() {
                        // Only one recording is kept: a second recording is refused until the
                        // existing one is deleted.
                        if (mPresenter.getList().size() == 1) {
                            ToastUtil.initToast(context, "当前已存在录音，请删除后重新录制");
                        } else {
                            mPresenter.startRecord();
                        }
                    }

                    @Override
                    public void onStopRecord() {
                        mPresenter.stopRecord();
                    }

                    @Override
                    public void onWillCancelRecord() {
                        mPresenter.willCancelRecord();
                    }

                    @Override
                    public void onContinueRecord() {
                        mPresenter.continueRecord();
                    }
                });
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.initToast(context, "请允许app访问录音和播音权限");
            }
        });
        // addViewtoList must run before any photo slot is tapped or submit is pressed, since those
        // index into the three-entry lists it builds.
        initVoiceWaveView();
        initPicView();
        addViewtoList();
        // The handler is created here on the UI thread, so the message sent by the upload thread
        // is handled on that thread.
        initHandler();
    }

    private void addViewtoList(){
        tailoringPicture.add(null);
        tailoringPicture.add(null);
        tailoringPicture.add(null);
        img_pic.add(img_pic1);
        img_pic.add(img_pic2);
        img_pic.add(img_pic3);
        img_delete.add(img_delete1);
        img_delete.add(img_delete2);
        img_delete.add(img_delete3);
        img_pic_camera.add(img_pic_camera1);
        img_pic_camera.add(img_pic_camera2);
        img_pic_camera.add(img_pic_camera3);
    }

    /**
     * Each field is overwritten with the raw extra, so a missing extra leaves the field null
     * rather than the empty-string default.
     */
    private void initData() {
        menu = getIntent().getStringExtra("menu");
        site_car_id = getIntent().getStringExtra("site_car_id");
        site_car_text = getIntent().getStringExtra("site_car_text");
        site_car_type = getIntent().getStringExtra("site_car_type");
        hdr_affiliateId = getIntent().getStringExtra("hdr_affiliateId");
        hdr_enterprise = getIntent().getStringExtra("hdr_enterprise");
        securityCheck_id = getIntent().getStringExtra("securityCheck_id");
        securityCheck_text = getIntent().getStringExtra("securityCheck_text");
        checkItems_id = getIntent().getStringExtra("checkItems_id");
        checkItems_text = getIntent().getStringExtra("checkItems_text");
        inspectionContent_id = getIntent().getStringExtra("inspectionContent_id");
        inspectionContent_text = getIntent().getStringExtra("inspectionContent_text");
        htr_description = getIntent().getStringExtra("htr_description");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hidden_danger_update;
    }


    @OnClick({R.id.btn_left, R.id.rl_pic1, R.id.rl_pic2, R.id.rl_pic3, R.id.img_delete1,
            R.id.img_delete2, R.id.img_delete3, R.id.tv_submit, R.id.iv_delete, R.id.rl_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaving through the title-bar back button discards the recording files and returns
            // result code 2 with the item and content ids; the back key does the same in
            // onKeyDown.
            case R.id.btn_left:
                for (int i = 0; i < mPresenter.getList().size(); i++) {
                    mPresenter.getList().get(i).delete();
                }
                mPresenter.getList().clear();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("checkItems_id", checkItems_id);
                bundle.putString("inspectionContent_id", inspectionContent_id);
                intent.putExtras(bundle);
                setResult(2, intent);
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            // Each frame records its slot before checkPic runs, which either previews an existing
            // photo or opens the camera for that slot.
            case R.id.rl_pic1:
                index = 0;
                checkPic();
                break;
            case R.id.rl_pic2:
                index = 1;
                checkPic();
                break;
            case R.id.rl_pic3:
                index = 2;
                checkPic();
                break;
            case R.id.img_delete1:
                deletePic(0);
                break;
            case R.id.img_delete2:
                deletePic(1);
                break;
            case R.id.img_delete3:
                deletePic(2);
                break;
            // Stops the wave animation and any recording in progress, deletes every recorded file
            // and hides the delete icon, which lets a new recording start.
            case R.id.iv_delete:
                voiceWaveView.stop();
                mPresenter.stopRecord();
                for (int i = 0; i < mPresenter.getList().size(); i++) {
                    mPresenter.getList().get(i).delete();
                }
                mPresenter.getList().clear();
                iv_delete.setVisibility(View.INVISIBLE);
                break;
            // Plays the first recording; the wave view animates from the player's start callback
            // until its stop or completion callback.
            case R.id.rl_voice:
                if (mPresenter.getList().size() == 0) {
                    iv_delete.setVisibility(View.INVISIBLE);
                    ToastUtil.initToast(context, "暂无语音，请先录音");
                } else {
                    Uri uri = Uri.fromFile(mPresenter.getList().get(0));
                    AudioPlayManager.getInstance().startPlay(context, uri, new IAudioPlayListener() {
                        @Override
                        public void onStart(Uri playUri) {
                            voiceWaveView.start();
                        }

                        @Override
                        public void onStop(Uri playUri) {
                            voiceWaveView.stop();
                        }

                        @Override
                        public void onComplete(Uri playUri) {
                            voiceWaveView.stop();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sets the wave animation's duration and seventeen bar values, starting and ending at 4 with
     * peaks of 40 in between.
     */
    private void initVoiceWaveView() {
        voiceWaveView.setDuration(150);
        voiceWaveView.addBody(4);
        voiceWaveView.addBody(8);
        voiceWaveView.addBody(10);
        voiceWaveView.addBody(14);
        voiceWaveView.addBody(27);
        voiceWaveView.addBody(17);
        voiceWaveView.addBody(38);
        voiceWaveView.addBody(40);
        voiceWaveView.addBody(38);
        voiceWaveView.addBody(24);
        voiceWaveView.addBody(8);
        voiceWaveView.addBody(40);
        voiceWaveView.addBody(38);
        voiceWaveView.addBody(14);
        voiceWaveView.addBody(10);
        voiceWaveView.addBody(8);
        voiceWaveView.addBody(4);

    }

    /**
     * Sizes the three frames as squares that fill the screen width, each side being (width - 140)
     * / 3 pixels. On a 1080-pixel-wide screen each side is 940 / 3 = 313, and the middle frame
     * gets 50 pixels of margin on each side, using 1039 pixels in all.
     */
    private void initPicView() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_pic1.getLayoutParams();
        params.width = (width - 140) / 3;
        params.height = (width - 140) / 3;
        rl_pic1.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) rl_pic2.getLayoutParams();
        params2.width = (width - 140) / 3;
        params2.height = (width - 140) / 3;
        params2.leftMargin = 50;
        params2.rightMargin = 50;
        rl_pic2.setLayoutParams(params2);

        // The third frame shares the first frame's LayoutParams object, so it gets the same size
        // and margins; a later change to params affects both frames.
        rl_pic3.setLayoutParams(params);
    }

    private void submit() {
        // After an accepted report only the clock-off is retried, so the same report is not posted
        // twice.
        if (reportAccepted) {
            tv_submit.setEnabled(false);
            progressDialog.show();
            colockIn();
            return;
        }
        // Cleared on each fresh attempt, so a retry after a failed report does not append a second
        // set of URLs after the first four.
        urlList.clear();
        hdr_count = et_describe.getText().toString().trim();
        // Requires either a recording or non-empty text, and at least one photo, before the dialog
        // is shown and the upload starts.
        if (mPresenter.getList().size() == 0 && hdr_count.isEmpty()) {
            ToastUtil.initToast(context, "文字说明和录音至少有一个");
            return;
        }
        int img_num = 0;
        for (int i = 0; i < tailoringPicture.size(); i++) {
            if (tailoringPicture.get(i) != null) {
                img_num++;
            }
        }
        if (img_num == 0) {
            ToastUtil.initToast(context, "至少上传一张现场照片");
            return;
        }

        // The button stays disabled and the dialog stays up until a response or denial path
        // re-enables it or the screen closes.
        tv_submit.setEnabled(false);
        progressDialog.show();
        // The uploads are called one after another on this worker thread, and each result is added
        // to urlList before the next upload begins. update is reached only through the handler,
        // after all four entries exist.
        new Thread(new Runnable() {
            public void run() {
                //处理音频
                if (mPresenter.getList().size() > 0) {
                    File audio = mPresenter.getList().get(0);
                    // Object names combine the user id, the current time in milliseconds and
                    // Utils.md5 of the file. They are stored under audio/ or hiddendanger/,
                    // followed by the date from the yyyy-MM-dd formatter and a slash.
                    String audioName = String.format("%s%s%s.mp3", sharedPreferenceutils.getUserId(),
                            System.currentTimeMillis(), Utils.md5(audio));
                    String filePath_audio = String.format("%s%s%s", "audio/", Utils.getDate(formatter), "/");
                    urlList.add(OSSUploadHelper.upload(filePath_audio + audioName, audio.getPath()));
                } else {
                    urlList.add("");
                }
                //处理照片
                for (int i = 0; i < tailoringPicture.size(); i++) {
                    File picture = tailoringPicture.get(i);
                    if (picture != null) {
                        String pictureName = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(),
                                System.currentTimeMillis(), Utils.md5(picture));
                        String filePath_picture = String.format("%s%s%s", "hiddendanger/", Utils.getDate(formatter), "/");
                        urlList.add(OSSUploadHelper.upload(filePath_picture + pictureName, picture.getPath()));
                    } else {
                        // For example, with no recording and photos only in slots 0 and 2, urlList
                        // ends up as empty, photo 0 URL, empty, photo 2 URL.
                        urlList.add("");
                    }
                }

                // what 0 is the only code initHandler acts on; this message makes update run on
                // the main thread.
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        }).start();

    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Skips the report request if the screen is already finishing, for example
                        // when the user left during the uploads.
                        if (!isFinishing()) {
                            update();
                        }
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Posts the report with the intent data, the device id from preferences, the description text
     * and the four upload results; menu is sent as hdr_frequency.
     */
    private void update() {
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("hdr_frequency", menu);
        params.put("site_car_id", site_car_id);
        params.put("site_car_text", site_car_text);
        params.put("site_car_type", site_car_type);
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("hdr_affiliateId", hdr_affiliateId);
        params.put("hdr_enterprise", hdr_enterprise);
        params.put("securityCheck_id", securityCheck_id);
        params.put("securityCheck_text", securityCheck_text);
        params.put("checkItems_id", checkItems_id);
        params.put("checkItems_text", checkItems_text);
        params.put("inspectionContent_id", inspectionContent_id);
        params.put("inspectionContent_text", inspectionContent_text);
        params.put("hdr_audio", urlList.get(0));
        params.put("hdr_picone", urlList.get(1));
        params.put("hdr_pictwo", urlList.get(2));
        params.put("hdr_picthree", urlList.get(3));
        params.put("hdr_count", hdr_count);
        params.put("htr_description", htr_description);
        ApiManager.service(context, Constant.URL_HIDDENREPORT, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                HiddenDangerReportBean bean = GsonUtil.parseJsonWithGson(response, HiddenDangerReportBean.class);
                // On code 200, the local recording files are deleted, the acceptance is remembered
                // and clock-off begins while the dialog stays up. Any other code re-enables submit
                // and shows the server's message.
                if (bean.getCode().equals("200")) {
                    if (mPresenter.getList().size() > 0) {
                        for (int i = 0; i < mPresenter.getList().size(); i++) {
                            mPresenter.getList().get(i).delete();
                        }
                        mPresenter.getList().clear();
                    }
                    reportAccepted = true;
                    colockIn();
                } else {
                    progressDialog.dismiss();
                    tv_submit.setEnabled(true);
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_submit.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same exit path as the title-bar button; super.onKeyDown still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            for (int i = 0; i < mPresenter.getList().size(); i++) {
                mPresenter.getList().get(i).delete();
            }
            mPresenter.getList().clear();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("checkItems_id", checkItems_id);
            bundle.putString("inspectionContent_id", inspectionContent_id);
            intent.putExtras(bundle);
            setResult(2, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    private void checkPic() {
        // A filled slot opens a full preview of its file instead of a retake; an empty slot opens
        // the camera, and its result lands in the slot held by index.
        if (tailoringPicture.get(index) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("path", tailoringPicture.get(index).toString());
            Intent intent = new Intent(context, PicPreviewActivity.class).putExtras(bundle);
            startActivity(intent);
        } else {
            openCamera();
        }

    }

    /**
     * Deletes the compressed file from disk and restores the empty-slot look. The parameter
     * shadows the index field, so the camera target slot is left unchanged.
     */
    private void deletePic(int index) {
        tailoringPicture.get(index).delete();
        tailoringPicture.set(index, null);
        Glide.with(context).clear(img_pic.get(index));
        img_pic_camera.get(index).setVisibility(View.VISIBLE);
        img_delete.get(index).setVisibility(View.GONE);
    }

    private void openCamera() {
        jump2Camera();
    }

    /**
     * Static, so the camera file path is shared across instances of this activity; mfile is also
     * saved in onSaveInstanceState so it survives process death.
     */
    private static String mfile, mFilePath, mFileName;
    private static int REQ_2 = 1;
    private File compressImageFile;

    public void jump2Camera() {
        // Photos go into the app's external files directory; if external storage is not mounted,
        // nothing is launched and only a log line is written.
        mFilePath = getExternalFilesDir(null).getAbsolutePath();
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File path = new File(mFilePath);

            if (!path.exists()) {
                path.mkdirs();
            }
            // A millisecond timestamp names the photo, so captures taken at different times do not
            // collide.
            mFileName = System.currentTimeMillis() + ".jpg"; // 照片命名
            File file = new File(path, mFileName);
            //同名文件已存在时先删除
            if (file.exists()) {
                file.delete();
            }
            mfile = file.toString();
            Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes straight into this file through the URI from PaiZhaoUtils, which
            // is why onActivityResult reads mfile rather than the returned intent.
            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, PaiZhaoUtils.getUriForFile(this, file));
            startActivityForResult(cameraintent, 3); // 跳转到 拍照界面
        } else {
            Log.e("main", "sdcard not exists");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Only request code 3 with RESULT_OK is handled; a cancelled capture leaves the slot
            // empty.
            if (requestCode == 3) {
                // The compressed copy is written into the same directory that holds the original
                // capture.
                compressImageFile = new File(getExternalFilesDir(null).getAbsolutePath());
                //压缩图片
                compress(new File(mfile), compressImageFile.getAbsolutePath());
            }
        }
    }

    private void compress(File file, String path) {
        // Luban leaves files of 100 KB or less uncompressed, and the filter skips empty paths and
        // GIFs; the listener receives the resulting file when compression completes.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        RequestOptions requestOptions = new RequestOptions()
                                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(20)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        // index is read when compression finishes, not when the photo was taken.
                        // The resulting file fills that slot and is shown center-cropped with
                        // 20-pixel rounded corners, and the camera icon gives way to the delete
                        // icon.
                        if (index == 0) {
                            tailoringPicture.set(0, file);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(file)
                                    .apply(requestOptions)
                                    .into(img_pic1);
                            img_pic_camera1.setVisibility(View.GONE);
                            img_delete1.setVisibility(View.VISIBLE);

                        } else if (index == 1) {
                            tailoringPicture.set(1, file);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(file)
                                    .apply(requestOptions)
                                    .into(img_pic2);
                            img_pic_camera2.setVisibility(View.GONE);
                            img_delete2.setVisibility(View.VISIBLE);
                        } else if (index == 2) {
                            tailoringPicture.set(2, file);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(file)
                                    .apply(requestOptions)
                                    .into(img_pic3);
                            img_pic_camera3.setVisibility(View.GONE);
                            img_delete3.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the slot stays as it was, and the user is asked to take the
                        // photo again.
                        ToastUtil.initToast(context, "图片处理失败，请重新拍照");
                    }
                }).launch();
    }


    /**
     * Reached after the report is accepted, either directly from update or from a retried submit.
     * Denying location ends the attempt and re-enables submit, so the clock-off can be tried
     * again.
     */
    private void colockIn() {
        Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(Manifest.permission.
                ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).build(), new AcpListener() {
            @Override
            public void onGranted() {
                LocationUtils locationUtils = new LocationUtils();
                locationUtils.initLocation(context, getLocation);
                locationUtils.startLocation();
            }

            @Override
            public void onDenied(List<String> permissions) {
                progressDialog.dismiss();
                tv_submit.setEnabled(true);
                ToastUtil.initToast(context, "请允许app访问定位权限");
            }
        });
    }

    /**
     * Receives the located address from LocationUtils: what 0, with the text under the addr key,
     * triggers the clock-off request. Other message codes are ignored, which leaves the dialog
     * showing.
     */
    public Handler getLocation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String address = msg.getData().getString("addr");
                    gotowork(address);
                    break;
            }
        }
    };


    /**
     * Posts the clock-off with the inspection item label as the situation and the located address;
     * the three picture fields are sent empty.
     */
    private void gotowork(String address) {
        String vi_situation = checkItems_text;
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("vi_situation", vi_situation);
        params.put("vi_xlocationdi", address);
        params.put("vi_xpicone", "");
        params.put("vi_xpictwo", "");
        params.put("vi_xpicthree", "");
        ApiManager.service(context, Constant.URL_GOOFFWORK, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                CheckWorkingBean bean = GsonUtil.parseJsonWithGson(response, CheckWorkingBean.class);
                // On success, also finishes the clock-in and detail screens through their static
                // instance fields when they are set, then finishes this screen; the dialog is
                // already dismissed for every response.
                if (bean.getCode().equals("200")) {
                    ToastUtil.initToast(context, "下班成功");
                    if(SafetyInspectionClockInActivity.instance!=null){
                        SafetyInspectionClockInActivity.instance.finish();
                    }
                    if(SafetyInspectionDetailActivity.instance!=null){
                        SafetyInspectionDetailActivity.instance.finish();
                    }
                    finish();
                } else {
                    tv_submit.setEnabled(true);
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_submit.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }
    @Override
    protected boolean setTitleBar() {
        return true;
    }

    /**
     * Left empty; the wave view is started and stopped by the AudioPlayManager listener in
     * onViewClicked.
     */
    @Override
    public void startPlayAnim(int position) {

    }

    @Override
    public void stopPlayAnim() {

    }

    /**
     * Shows the delete icon once the presenter reports at least one recording; the delete and play
     * handlers hide it, not this method.
     */
    @Override
    public void showList(List<File> list) {
        if (list.size() > 0) {
            iv_delete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the tip popup on first use and shows it below the root layout.
     */
    @Override
    public void showNormalTipView() {
        if (mRecordVoicePopWindow == null) {
            mRecordVoicePopWindow = new RecordVoicePopWindow(context);
        }
        mRecordVoicePopWindow.showAsDropDown(root);
    }

    /**
     * Each tip update does nothing until showNormalTipView has created the popup.
     */
    @Override
    public void showTimeOutTipView(int countdown) {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.showTimeOutTipView(countdown);
        }
    }

    @Override
    public void showRecordingTipView() {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.showRecordingTipView();
        }
    }

    @Override
    public void showRecordTooShortTipView() {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.showRecordTooShortTipView();
        }
    }

    @Override
    public void showCancelTipView() {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.showCancelTipView();
        }
    }

    @Override
    public void hideTipView() {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.dismiss();
        }
    }

    @Override
    public void updateCurrentVolume(int progress) {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.updateCurrentVolume(progress);
        }
    }

}
