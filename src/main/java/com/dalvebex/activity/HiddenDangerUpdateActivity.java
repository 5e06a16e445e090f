/*
 * Lets the user report a hidden danger with a text note or one voice recording, plus up to three
 * camera photos, and sends it to the server. Recording goes through the presenter, which calls
 * back into the MainContract.View methods at the end of the class to drive the recording popup and
 * the voice delete icon. Photos flow from jump2Camera to onActivityResult to compress, which fills
 * one of three slots chosen by the shared index field. On submit, a worker thread uploads the
 * audio and the photos, then a Handler message runs update() on the main thread to post the form.
 * The result code returned to the caller tells a successful report apart from leaving without one.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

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
import com.dalvebex.bean.HiddenDangerReportBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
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
 * 隐患上报上报界面
 */
public class HiddenDangerUpdateActivity extends BaseActivity implements MainContract.View {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.et_describe)
    NullMenuEditText et_describe;
    @BindView(R.id.voiceWaveView)
    VoiceWaveView voiceWaveView;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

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

    @BindView(R.id.rl_pic1)
    RelativeLayout rl_pic1;
    @BindView(R.id.rl_pic2)
    RelativeLayout rl_pic2;
    @BindView(R.id.rl_pic3)
    RelativeLayout rl_pic3;

    @BindView(R.id.tv_submit)
    TextView tv_submit;


    /**
     * Holds the activity itself, so anonymous listeners can pass it as a Context without writing
     * HiddenDangerUpdateActivity.this.
     */
    private Context context = this;
    private RecordVoicePopWindow mRecordVoicePopWindow;

    @BindView(R.id.btnVoice)
    RecordAudioButton btnVoice;

    private MainContract.Presenter mPresenter;
    private ProgressDialog progressDialog;
    private SharedPreferenceutils sharedPreferenceutils;
    /**
     * Always three slots after addViewtoList, one per photo tile; null marks an empty tile. Submit
     * counts the non-null entries and uploads them in slot order.
     */
    private List<File> tailoringPicture = new ArrayList<>();//剪裁后的图片集合
    /**
     * img_pic, img_delete and img_pic_camera are parallel lists indexed by the same slot number as
     * tailoringPicture, so deletePic can reset a tile by index alone.
     */
    private List<ImageView> img_pic = new ArrayList<>();
    private List<ImageView> img_delete = new ArrayList<>();
    private List<ImageView> img_pic_camera = new ArrayList<>();

    /**
     * Slot (0 to 2) of the tile last tapped. checkPic and compress's onSuccess both read it, so it
     * must still hold the tapped slot when the camera returns; onSaveInstanceState keeps it for
     * that reason.
     */
    private int index = 0;//选择的第几个

    /**
     * These are filled from Intent extras in initData and sent back unchanged in update();
     * getStringExtra returns null for a missing extra, so any of them can end up null instead of
     * empty.
     */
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
     * Trimmed text from the description box, captured in submit() and sent as hdr_count.
     */
    private String hdr_count = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_hidden_danger_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The photo path and slot are read back before super.onCreate runs, so they are already
        // set when a camera result arrives after the activity was recreated.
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



    /**
     * Filled by the upload thread in a fixed order: entry 0 is the audio URL or "", entries 1 to 3
     * are the photo URLs or "" for empty slots. update() reads exactly these four positions.
     */
    private List<String> urlList = new ArrayList<String>();
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void initView() {
        // initData runs first so the report fields are set from the launching Intent before
        // anything else touches them.
        initData();
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        ossUploadHelper = new OSSUploadHelper();

        mPresenter = new MainPresenter(this, this);
        mPresenter.init();
        Utils.setEditTextInhibitInputSpeChat(et_describe);

        //请求录音权限
        Acp.getInstance(context).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                btnVoice.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
                    @Override
                    public void onStartRecord() {
                        // Only one recording is kept: with one file already in the presenter's
                        // list, a new recording is refused until the user deletes the old one.
                        if (mPresenter.getList().size() == 1) {
                            ToastUtil.initToast(context, "当前已存在录音，请删除后重新录制");
                            return;
                        }
                        mPresenter.startRecord();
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
        initVoiceWaveView();
        initPicView();
        // Fills the three empty slots and the three parallel view lists; everything indexed by
        // slot depends on this having run.
        addViewtoList();
        initHandler();
    }

    private void addViewtoList() {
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

    @OnClick({R.id.rl_voice, R.id.iv_delete, R.id.btn_left, R.id.img_delete1, R.id.img_delete2, R.id.img_delete3, R.id.rl_pic1, R.id.rl_pic2, R.id.rl_pic3, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // submit() only runs when Utils.isFastClick() returns true; otherwise the user
                // gets a "do not click repeatedly" toast.
                if (Utils.isFastClick())
                    submit();
                else
                    Toast.makeText(context, "请勿重复点击", Toast.LENGTH_SHORT).show();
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
            case R.id.rl_voice:
                // With no recording there is nothing to play, so the delete icon is hidden and the
                // user is told to record first.
                if (mPresenter.getList().size() == 0) {
                    iv_delete.setVisibility(View.INVISIBLE);
                    ToastUtil.initToast(context, "暂无语音，请先录音");
                    return;
                }
                // Plays the first (and only) recorded file; the wave animation starts and stops
                // with the player callbacks, which is why startPlayAnim and stopPlayAnim below do
                // nothing.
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
                break;
            case R.id.iv_delete:
                // Stops the animation and any recording in progress, then deletes each recorded
                // file from storage before emptying the list, so a fresh recording can start.
                voiceWaveView.stop();
                mPresenter.stopRecord();
                for (int i = 0; i < mPresenter.getList().size(); i++) {
                    mPresenter.getList().get(i).delete();
                }
                mPresenter.getList().clear();
                iv_delete.setVisibility(View.INVISIBLE);
                break;
            // Each tile sets index to its slot before checkPic, which opens a preview when the
            // slot has a photo or the camera when it is empty.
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
            case R.id.btn_left:
                // Leaving via the title bar button discards the recording files and returns result
                // code 2 with the check item and inspection content ids, the same as the back key
                // in onKeyDown.
                for (int i = 0; i < mPresenter.getList().size(); i++) {
                    mPresenter.getList().get(i).delete();
                }
                mPresenter.getList().clear();
                Intent intent = new Intent();
                Bundle bc = new Bundle();
                bc.putString("checkItems_id", checkItems_id);
                bc.putString("inspectionContent_id", inspectionContent_id);
                intent.putExtras(bc);
                setResult(2, intent);
                finish();
                break;
        }
    }

    private void initVoiceWaveView() {
        // Sets the wave animation duration and adds seventeen bars in order; the bar values shape
        // how the animation looks while the recording plays.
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
     * Sizes the three photo tiles as squares that share the screen width after 140 px of margins;
     * for a 1080 px screen each side is (1080 - 140) / 3 = 313 px.
     */
    private void initPicView() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;//屏幕宽度
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_pic1.getLayoutParams();
        layoutParams1.width = (width - 140) / 3;
        layoutParams1.height = (width - 140) / 3;
        rl_pic1.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rl_pic2.getLayoutParams();
        layoutParams2.width = (width - 140) / 3;
        layoutParams2.height = (width - 140) / 3;
        // Only the middle tile gets 50 px left and right margins, which together with the side
        // tiles accounts for most of the 140 px reserved above.
        layoutParams2.leftMargin = 50;
        layoutParams2.rightMargin = 50;
        rl_pic2.setLayoutParams(layoutParams2);

        // The third tile is given the same LayoutParams object as the first, so both share one
        // width, height and margin setting.
        rl_pic3.setLayoutParams(layoutParams1);
    }

    private void submit() {
        // Cleared first so a retry after a failed submit does not append a second set of URLs
        // behind the first four.
        urlList.clear();
        hdr_count = et_describe.getText().toString().trim();

        // The report needs either a text description or a recording; it is refused only when both
        // are missing.
        if (mPresenter.getList().size() == 0 && hdr_count.isEmpty()) {
            ToastUtil.initToast(context, "文字说明和录音至少有一个");

            return;
        }

        // Counts filled photo slots; with slots [file, null, null] num is 1 and submit goes ahead,
        // with all three null it stops.
        int num = 0;
        for (int i = 0; i < tailoringPicture.size(); i++) {
            if (tailoringPicture.get(i) != null) {
                num++;
            }
        }
        if (num == 0) {
            ToastUtil.initToast(context, "至少上传一张现场照片");

            return;
        }
        // The button stays disabled while uploading; update()'s error and non-200 paths turn it
        // back on.
        tv_submit.setEnabled(false);
        progressDialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mPresenter.getList().size() > 0) {
                    File file1 = mPresenter.getList().get(0);
                    // Object names join user id, current millis and the file's MD5 with no
                    // separators, under "audio/" plus the date from the yyyy-MM-dd formatter; the
                    // upload result is taken as the stored URL.
                    String picName = String.format("%s%s%s.mp3", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(file1));
                    String objectKey = String.format("%s%s%s", "audio/", Utils.getDate(formatter), "/") + picName;
                    urlList.add(ossUploadHelper.upload(objectKey, file1.getPath()));
                } else {
                    urlList.add("");
                }

                // Runs over all three slots, adding "" for empty ones, so photo URLs always land
                // at positions 1 to 3 of urlList whatever slots were filled.
                for (int i = 0; i < tailoringPicture.size(); i++) {
                    File file1 = tailoringPicture.get(i);
                    if (file1 != null) {
                        String picName = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(file1));
                        String objectKey = String.format("%s%s%s", "hiddendanger/", Utils.getDate(formatter), "/") + picName;
                        urlList.add(ossUploadHelper.upload(objectKey, file1.getPath()));
                    } else {
                        urlList.add("");
                    }
                }
                // Views and the network call must not be touched from this worker thread. The
                // message hands control back to the handler, which calls update() on the thread
                // that created it, unless the screen was left meanwhile.
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        }).start();
    }

    private void initHandler() {
        // The handler is created on the thread running initView, so update() runs there; messages
        // that arrive after finish() has been called are ignored.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0 && !isFinishing()) {
                    update();
                }
                return false;
            }
        });
    }

    /**
     * Sends the report with the four upload results from urlList; submit's worker thread must have
     * filled all four entries before this runs, which the message order ensures.
     */
    private void update() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mi_id", sharedPreferenceutils.getUserId());
        // The menu extra passed in at launch goes to the server under the name hdr_frequency.
        httpParams.put("hdr_frequency", menu);
        httpParams.put("site_car_id", site_car_id);
        httpParams.put("site_car_text", site_car_text);
        httpParams.put("site_car_type", site_car_type);
        httpParams.put("mi_mac", sharedPreferenceutils.getUuId());
        httpParams.put("hdr_affiliateId", hdr_affiliateId);
        httpParams.put("hdr_enterprise", hdr_enterprise);
        httpParams.put("securityCheck_id", securityCheck_id);
        httpParams.put("securityCheck_text", securityCheck_text);
        httpParams.put("checkItems_id", checkItems_id);
        httpParams.put("checkItems_text", checkItems_text);
        httpParams.put("inspectionContent_id", inspectionContent_id);
        httpParams.put("inspectionContent_text", inspectionContent_text);
        httpParams.put("hdr_audio", urlList.get(0));
        httpParams.put("hdr_picone", urlList.get(1));
        httpParams.put("hdr_pictwo", urlList.get(2));
        httpParams.put("hdr_picthree", urlList.get(3));
        httpParams.put("hdr_count", hdr_count);
        httpParams.put("htr_description", htr_description);
        ApiManager.service(context, Constant.URL_HIDDENREPORT, httpParams, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                HiddenDangerReportBean hiddenDangerReportBean = GsonUtil.parseJsonWithGson(response, HiddenDangerReportBean.class);
                // Only code "200" counts as success; then the local recording files are deleted,
                // result code 1 returns the new hdr_id with the two ids, and the activity closes.
                // Any other code re-enables submit and shows the server message.
                if (hiddenDangerReportBean.getCode().equals("200")) {
                    if (mPresenter.getList().size() > 0) {
                        for (int i = 0; i < mPresenter.getList().size(); i++) {
                            mPresenter.getList().get(i).delete();
                        }
                        mPresenter.getList().clear();
                    }
                    Intent upintent = new Intent();
                    Bundle bd = new Bundle();
                    bd.putString("hdr_id", hiddenDangerReportBean.getId());
                    bd.putString("checkItems_id", checkItems_id);
                    bd.putString("inspectionContent_id", inspectionContent_id);
                    upintent.putExtras(bd);
                    setResult(1, upintent);
                    ToastUtil.initToast(context, "上报成功");
                    // A non-empty server message is shown as a second toast after the success
                    // toast.
                    if (hiddenDangerReportBean.getMsg() != null && !hiddenDangerReportBean.getMsg().equals("")) {
                        ToastUtil.initToast(context, hiddenDangerReportBean.getMsg());
                    }
                    finish();
                } else {
                    tv_submit.setEnabled(true);
                    ToastUtil.initToast(context, hiddenDangerReportBean.getMsg());
                }
            }

            @Override
            public void onError(String errorMsg) {
                // On a network error the button is enabled again, so the user can retry; submit()
                // clears urlList before uploading again.
                tv_submit.setEnabled(true);
                ToastUtil.initToast(context, errorMsg);

                progressDialog.dismiss();
            }
        });
    }

    private OSSUploadHelper ossUploadHelper;
    private Handler handler;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same cleanup and returns result code 2 like btn_left, then still
        // passes the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            for (int i = 0; i < mPresenter.getList().size(); i++) {
                mPresenter.getList().get(i).delete();
            }
            mPresenter.getList().clear();
            Intent intent = new Intent();
            Bundle bc = new Bundle();
            bc.putString("checkItems_id", checkItems_id);
            bc.putString("inspectionContent_id", inspectionContent_id);
            intent.putExtras(bc);
            setResult(2, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    private void checkPic() {
        // A filled slot opens a full-screen preview of its file by path; only an empty slot opens
        // the camera.
        if (tailoringPicture.get(index) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("path", tailoringPicture.get(index).toString());
            startActivity(new Intent(context, PicPreviewActivity.class)
                    .putExtras(bundle));
        } else {
            openCamera();
        }
    }


    /**
     * The parameter shadows the index field, so deleting a tile never changes which slot the next
     * camera result fills. It expects a file in the slot, which holds whenever its delete icon is
     * showing, since onSuccess shows it and this method hides it.
     */
    private void deletePic(int index) {
        // The compressed file is deleted from storage before the slot is emptied and the tile goes
        // back to its camera icon.
        tailoringPicture.get(index).delete();
        tailoringPicture.set(index, null);
        Glide.with(context).clear(img_pic.get(index));
        img_pic_camera.get(index).setVisibility(View.VISIBLE);
        img_delete.get(index).setVisibility(View.GONE);
    }

    /**
     * Static, so the path of the photo being taken is kept at class level across instances as well
     * as in the saved state bundle.
     */
    private static String mfile;//拍得的照片的路径
    private static String mFileName;//拍得的照片的名称
    private static String mFilePath;
    private static int REQ_2 = 1;//拍照标志
    private File compressImageFile;

    /*
     * 打开相机并跳转至相机界面
     * */
    private void openCamera() {
        jump2Camera();
    }

    public void jump2Camera() {
        // Photos are written into the app's external files directory, which is created if missing.
        mFilePath = getExternalFilesDir(null).getAbsolutePath();//得到文件夹的名称

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 判断文件目录是否存在
            File imgPath = new File(mFilePath);
            if (!imgPath.exists())
                imgPath.mkdirs();

            // Each photo gets a new millis-based name; an existing file of that name is removed
            // first so the camera writes to an empty target.
            mFileName = System.currentTimeMillis() + ".jpg";
            File file = new File(imgPath, mFileName);
            if (file.exists())
                file.delete();

            mfile = file.toString();
            Log.e("aaaaaaaaa", "***********" + mfile);
            Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the full-size image to the file behind this URI; request code
            // 3 is matched in onActivityResult.
            intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, PaiZhaoUtils.getUriForFile( this, file));
            startActivityForResult(intent_camera, 3);
        } else {
            Log.e("main", "sdcard not exists");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed captures are ignored, leaving the slot as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 3:

                    // The compressed copy goes into the same app directory as the original
                    // capture; mfile has to still name the captured file here, which is why it is
                    // saved and restored.
                    compressImageFile = new File(getExternalFilesDir(null).getAbsolutePath());
                    compress(new File(mfile), compressImageFile.getAbsolutePath());
                    break;
            }
        }
    }

    /**
     * 压缩单个文件
     */
    private void compress(File file, String targetDir) {
        // Luban compresses in the background and reports through the listener; files smaller than
        // 100 KB are skipped by ignoreBy.
        Luban.with(context)
                .load(file)                     //传入要压缩的图片
                .ignoreBy(100)                 //忽略不压缩图片的大小
                .setTargetDir(targetDir)         //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are left uncompressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {

                        // Thumbnails are center-cropped with 20 px rounded corners and cached on
                        // disk.
                        RequestOptions roundOptions = new RequestOptions()
                                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL);

                        // The slot is chosen by the index field at callback time, so the photo
                        // lands in the tile tapped before the camera opened; e.g. tapping rl_pic2
                        // sets index 1 and fills tailoringPicture[1] and img_pic2.
                        if (index == 0) {
                            tailoringPicture.set(0, file);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(file)
                                    .apply(roundOptions)
                                    .into(img_pic1);
                            img_pic_camera1.setVisibility(View.GONE);
                            img_delete1.setVisibility(View.VISIBLE);
                        } else if (index == 1) {
                            tailoringPicture.set(1, file);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(file)
                                    .apply(roundOptions)
                                    .into(img_pic2);
                            img_pic_camera2.setVisibility(View.GONE);
                            img_delete2.setVisibility(View.VISIBLE);
                        } else if (index == 2) {
                            tailoringPicture.set(2, file);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(file)
                                    .apply(roundOptions)
                                    .into(img_pic3);
                            img_pic_camera3.setVisibility(View.GONE);
                            img_delete3.setVisibility(View.VISIBLE);
                        }
                        // 压缩成功后调用，返回压缩后的图片文件
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtil.initToast(context, "图片处理失败，请重新拍照");
                    }
                }).launch();    //启动压缩
    }

    @Override
    public void showList(List<File> mList) {
        // Called by the presenter with its recording list; a non-empty list reveals the voice
        // delete icon, and iv_delete hides it again.
        if(mList.size()>0){
            iv_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNormalTipView() {
        // The popup is created lazily on the first recording and reused; the other tip methods do
        // nothing until it exists.
        if (mRecordVoicePopWindow == null) {
            mRecordVoicePopWindow = new RecordVoicePopWindow(context);
        }
        mRecordVoicePopWindow.showAsDropDown(root);
    }

    @Override
    public void showTimeOutTipView(int second) {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.showTimeOutTipView(second);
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
    public void updateCurrentVolume(int db) {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.updateCurrentVolume(db);
        }
    }

    /**
     * Nothing happens here; playback animation is driven by the IAudioPlayListener set up in
     * onViewClicked.
     */
    @Override
    public void startPlayAnim(int position) {
    }

    @Override
    public void stopPlayAnim() {
    }



}
