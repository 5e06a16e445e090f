/*
 * Edits an existing hidden-danger rectification record. Text, audio and up to three pictures
 * arrive as Intent extras; the user can keep them, delete them or replace them with a new voice
 * recording and new camera photos. On submit, new local files are uploaded on a worker thread and
 * their returned addresses overwrite the htr_* fields. A Handler message then runs update() on the
 * main thread, which posts every field to the server. initView must run first because it fills the
 * slot and view lists and creates the Handler that the later steps index and post to.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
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
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.xfans.lib.voicewaveview.VoiceWaveView;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * As MainContract.View, it receives the presenter's recording callbacks (tip popup states, volume
 * and the recorded-file list) and turns them into changes to the recording popup and the delete
 * icon.
 */
public class HiddenDangerUpdateAfterActivity extends BaseActivity implements MainContract.View {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.voiceWaveView)
    VoiceWaveView voiceWaveView;
    @BindView(R.id.btnVoice)
    RecordAudioButton btnVoice;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.et_describe)
    NullMenuEditText et_describe;
    @BindView(R.id.rl_pic1)
    RelativeLayout rl_pic1;
    @BindView(R.id.rl_pic2)
    RelativeLayout rl_pic2;
    @BindView(R.id.rl_pic3)
    RelativeLayout rl_pic3;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.img_pic1)
    ImageView img_pic1;
    @BindView(R.id.img_pic2)
    ImageView img_pic2;
    @BindView(R.id.img_pic3)
    ImageView img_pic3;
    @BindView(R.id.img_delete1)
    ImageView img_delete1;
    @BindView(R.id.img_delete2)
    ImageView img_delete2;
    @BindView(R.id.img_delete3)
    ImageView img_delete3;
    @BindView(R.id.img_pic_camera1)
    ImageView img_pic_camera1;
    @BindView(R.id.img_pic_camera2)
    ImageView img_pic_camera2;
    @BindView(R.id.img_pic_camera3)
    ImageView img_pic_camera3;
    /**
     * The activity itself, used as the Context for toasts, Glide, dialogs and intents.
     */
    private Context context=this;
    private ProgressDialog progressDialog;
    /**
     * Opened on the "account" preferences; supplies the user id that prefixes uploaded object
     * names and the uuid sent as mi_mac.
     */
    private SharedPreferenceutils sharedPreferenceutils;

    private OSSUploadHelper ossUploadHelper;
    /**
     * Created on the main thread in initHandler; the upload thread posts what == 0 to it so
     * update() and its UI work run back on the main thread.
     */
    private Handler handler;

    /**
     * Created lazily in showNormalTipView; the other tip methods do nothing until it exists.
     */
    private RecordVoicePopWindow mRecordVoicePopWindow;
    /**
     * Owns the recording; getList() holds the recorded files, and this screen keeps at most one
     * because a new recording is refused while the list has one entry.
     */
    private MainContract.Presenter mPresenter;

    private static int REQ_2 = 1;
    /**
     * Set in jump2Camera and read in onActivityResult; mfile is the full path of the photo the
     * camera writes to.
     */
    private static  String mFilePath;
    private static  String mFileName;
    private static  String mfile;
    /**
     * Directory (the app's external files dir) used as the compression target, not a single image
     * file.
     */
    private File compressImageFile;
    /**
     * One slot per picture tile, index 0..2, null when that tile has no new local photo; filled by
     * compress, read by checkPic and submit.
     */
    private List<File> tailoringPicture = new ArrayList<>();
    /**
     * These three lists are ordered like tailoringPicture, so a slot index picks the matching
     * tile, delete icon and camera icon.
     */
    private List<ImageView> img_pic=new ArrayList<>();
    private List<ImageView> img_delete=new ArrayList<>();
    private List<ImageView> img_pic_camera=new ArrayList<>();
    /**
     * Slot of the tile last tapped; the compress callback reads it to decide which tile receives
     * the new photo.
     */
    private int index=0;
    /**
     * Plays server-side audio only; a fresh player is made per play and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Filled from the Intent, where a missing extra gives null. Picture and audio fields hold a
     * server path or URL, become "" when the user deletes them, and are overwritten by upload
     * results during submit.
     */
    private String hdr_id="",htr_createUserId="",htr_createUser="",
            htr_affiliateId="",htr_affiliate="",htr_count="",htr_audio="",htr_picone="",htr_pictwo="",
            htr_picthree="";
    /**
     * Date pattern for the per-day folder in picture object names.
     */
    private SimpleDateFormat formatter=new SimpleDateFormat ("yyyy-MM-dd"); //日期格式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Releasing the player here frees its native resources if the screen closes during
        // playback.
        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer=null;
        }
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_hidden_danger_update_after;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public void initView() {
        // initData runs first so the tiles and the description show the existing record before
        // anything else is set up.
        initData();
        sharedPreferenceutils=new SharedPreferenceutils(context,"account");
        progressDialog=new ProgressDialog(context);
        ossUploadHelper = new OSSUploadHelper();
        // The presenter gets this activity as its view; init() runs before any recording callback
        // can reach it.
        mPresenter = new MainPresenter<>(this, this);
        mPresenter.init();
        Utils.setEditTextInhibitInputSpeChat(et_describe);
        // The voice button gets its callbacks only after RECORD_AUDIO and WAKE_LOCK are granted;
        // if they are denied, only a toast is shown and pressing the button records nothing.
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.RECORD_AUDIO,Manifest.permission.WAKE_LOCK)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        btnVoice.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {
                            @Override
                            public void onStartRecord() {
                                // One recording at a time: with a file already in the presenter's
                                // list, start is refused and the user is told to delete it first.
                                if(mPresenter.getList().size()==1){
                                    ToastUtil.initToast(context,"当前已存在录音，请删除后重新录制");
                                }else {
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
                       ToastUtil.initToast(context,"请允许app访问录音和播音权限");
                    }
                });
        initVoiceWaveView();
        // Sizes the tiles before the lists are filled; addViewtoList must run before any tile tap
        // or delete, since those index the lists by slot.
        initPicView();
        addViewtoList();
        initHandler();

    }

    private void addViewtoList() {
        // Three null entries give tailoringPicture size 3, so set(i, file) in compress works for
        // every slot 0..2.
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
        // Only an existing picture or audio value changes the initial UI; absent values leave the
        // camera icons and hidden delete icons from the layout.
        hdr_id=getIntent().getStringExtra("hdr_id");
        htr_createUserId=getIntent().getStringExtra("htr_createUserId");
        htr_createUser=getIntent().getStringExtra("htr_createUser");
        htr_affiliateId=getIntent().getStringExtra("htr_affiliateId");
        htr_affiliate=getIntent().getStringExtra("htr_affiliate");
        htr_count=getIntent().getStringExtra("htr_count");
        htr_audio=getIntent().getStringExtra("htr_audio");
        htr_picone=getIntent().getStringExtra("htr_picone");
        htr_pictwo=getIntent().getStringExtra("htr_pictwo");
        htr_picthree=getIntent().getStringExtra("htr_picthree");

        et_describe.setText(htr_count);
        // Center-crop plus 20 px rounded corners, with results cached on disk; compress builds the
        // same options for new photos.
        RequestOptions myOptions = new RequestOptions()
                //多种图片转换
                .transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(20)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if(htr_picone!=null&&!htr_picone.equals("")){
            // A value without "http" is treated as a server-relative path and made absolute, for
            // example "x.jpg" becomes Constant.URL_HEAD + "x.jpg". The full URL is stored back, so
            // update() later sends it in that form.
            if(!htr_picone.contains("http")){
                htr_picone=Constant.URL_HEAD+htr_picone;
            }
            Glide.with(context).asBitmap().load(htr_picone).apply(myOptions).into(img_pic1);
            // A tile holding a picture swaps its camera icon for a delete icon.
            img_delete1.setVisibility(View.VISIBLE);
            img_pic_camera1.setVisibility(View.GONE);
        }
        if(htr_pictwo!=null&&!htr_pictwo.equals("")){
            if(!htr_pictwo.contains("http")){
                htr_pictwo=Constant.URL_HEAD+htr_pictwo;
            }
            Glide.with(context).asBitmap().load(htr_pictwo).apply(myOptions).into(img_pic2);
            img_delete2.setVisibility(View.VISIBLE);
            img_pic_camera2.setVisibility(View.GONE);
        }
        if(htr_picthree!=null&&!htr_picthree.equals("")){
            if(!htr_picthree.contains("http")){
                htr_picthree=Constant.URL_HEAD+htr_picthree;
            }
            Glide.with(context).asBitmap().load(htr_picthree).apply(myOptions).into(img_pic3);
            img_delete3.setVisibility(View.VISIBLE);
            img_pic_camera3.setVisibility(View.GONE);
        }
        // Existing audio only shows the delete icon here; it is played on demand through
        // initMediaPlayer.
        if(htr_audio!=null&&!htr_audio.isEmpty()){
            iv_delete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 音频播放
     */
    private void initMediaPlayer() {
        // Releasing any earlier player first means repeated taps on the voice row do not stack up
        // players.
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
        mediaPlayer=new MediaPlayer();
        // Expects htr_audio to be non-empty; its only caller checks this. Relative paths get the
        // same URL_HEAD prefix as the pictures.
        if(!htr_audio.contains("http")){
            htr_audio=Constant.URL_HEAD+htr_audio;
        }
        try {
            mediaPlayer.setDataSource(htr_audio);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                    voiceWaveView.start();
                }
            });
            // Preparation is asynchronous; playback and the wave animation start only in
            // onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // If setDataSource fails, the player is dropped and no completion listener is
            // attached.
            mediaPlayer.release();
            mediaPlayer=null;
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer player) {
                voiceWaveView.stop();

            }
        });
    }

    @OnClick({R.id.btn_left, R.id.tv_submit,R.id.rl_voice, R.id.iv_delete,
            R.id.rl_pic1, R.id.rl_pic2,R.id.rl_pic3,
            R.id.img_delete1,R.id.img_delete2, R.id.img_delete3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Leaving via the back button removes recorded files from disk and empties the
                // presenter's list before the screen closes.
                for (int i = 0; i < mPresenter.getList().size(); i++) {
                    File file = mPresenter.getList().get(i);
                    file.delete();
                }
                mPresenter.getList().clear();
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.rl_voice:
                // Server audio takes precedence. A local recording is played only when there is no
                // server audio, and if neither exists the delete icon is hidden and the user is
                // asked to record.
                if(htr_audio!=null&&!htr_audio.equals("")){
                    initMediaPlayer();
                }else{
                    if(mPresenter.getList().size()==0){
                        iv_delete.setVisibility(View.INVISIBLE);
                        ToastUtil.initToast(context,"暂无语音，请先录音");
                    }else {
                        Uri uri = Uri.fromFile(mPresenter.getList().get(0));
                        // The wave animation follows AudioPlayManager's start, stop and complete
                        // events for the local file.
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
                }
                break;
            case R.id.img_delete1:
                // An empty URL means the tile can only hold a locally taken file, so that file is
                // deleted. Otherwise the server URL is cleared, along with any local file in the
                // slot, and update() then sends an empty value for this picture.
                if(TextUtils.isEmpty(htr_picone)){
                    deletePic(0);
                }else{
                    deletePicUrl(0);
                }
                break;
            case R.id.img_delete2:
                if(TextUtils.isEmpty(htr_pictwo)){
                    deletePic(1);
                }else{
                    deletePicUrl(1);
                }
                break;
            case R.id.img_delete3:
                if(TextUtils.isEmpty(htr_picthree)){
                    deletePic(2);
                }else{
                    deletePicUrl(2);
                }
                break;
            case R.id.iv_delete:
                // Without server audio, the local recordings are deleted from disk. Otherwise only
                // htr_audio is cleared, so update() sends an empty audio value unless a new
                // recording is uploaded first.
                if(TextUtils.isEmpty(htr_audio)){
                    for (int i = 0; i < mPresenter.getList().size(); i++) {
                        File file = mPresenter.getList().get(i);
                        file.delete();
                    }
                    mPresenter.getList().clear();
                }else {
                    htr_audio="";
                }
                iv_delete.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_pic1:
                // index is set before checkPic so that, if the camera opens, the photo lands in
                // this tile's slot.
                index=0;
                checkPic(htr_picone);
                break;
            case R.id.rl_pic2:
                index=1;
                checkPic(htr_pictwo);
                break;
            case R.id.rl_pic3:
                index = 2;
                checkPic(htr_picthree);
                break;
        }
    }

    private void initVoiceWaveView() {
        // Each addBody adds one bar to the wave, here 17 bars in this fixed order; the duration
        // value is passed to the library as is.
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
     * 初始化图片大小
     */
    private void initPicView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int sw = dm.widthPixels;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_pic1.getLayoutParams();
        // Square tiles share the screen width after a 140 px allowance, for example 1080 px wide
        // gives (1080 - 140) / 3 = 313 px per tile.
        int pic_w = (sw - 140) / 3;
        layoutParams.width = pic_w;
        layoutParams.height = pic_w;
        rl_pic1.setLayoutParams(layoutParams);


        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rl_pic2.getLayoutParams();
        layoutParams2.width = pic_w;
        layoutParams2.height = pic_w;
        // Only the middle tile gets the 50 px side margins, which space the three tiles apart.
        layoutParams2.leftMargin = 50;
        layoutParams2.rightMargin = 50;
        rl_pic2.setLayoutParams(layoutParams2);


        // Tile three reuses tile one's LayoutParams instance, so both share the same size and
        // margins.
        rl_pic3.setLayoutParams(layoutParams);

    }

    private void submit() {
        // Validation needs text or audio: server audio counts when present, otherwise a recording
        // in the presenter's list.
        String s = et_describe.getText().toString().trim();
        if(htr_audio!=null&&!htr_audio.equals("")){
            if (htr_audio.isEmpty() & s.isEmpty()) {
                ToastUtil.initToast(context,"文字说明和录音至少有一个");
                return;
            }
        }else{
            if (mPresenter.getList().size() == 0 & s.isEmpty()) {
                ToastUtil.initToast(context,"文字说明和录音至少有一个");
                return;
            }
        }

        // num counts server pictures (non-empty URL fields) plus slots holding a new photo.
        // checkPic opens the camera only for a slot with neither, so a slot is never counted
        // twice; one kept server picture and one new photo give num = 2.
        int num=0;
        if(htr_picone!=null&&!htr_picone.equals("")){
            num=num+1;
        }
        if(htr_pictwo!=null&&!htr_pictwo.equals("")){
            num=num+1;
        }if(htr_picthree!=null&&!htr_picthree.equals("")){
            num=num+1;
        }
        for (int i = 0; i < tailoringPicture.size(); i++) {
            if (tailoringPicture.get(i) != null) {
                num = num + 1;
            }
        }
        if(num==0) {
            ToastUtil.initToast(context,"至少上传一张现场照片");
            return;
        }
        // The button stays disabled through upload and request; update() re-enables it only when
        // the request fails.
        tv_submit.setEnabled(false);
        progressDialog.show();
        // Uploads run off the main thread because OSSUploadHelper.upload is called synchronously
        // and its return value is used directly.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < tailoringPicture.size(); i++) {
                    File file = tailoringPicture.get(i);
                    if (file != null) {
                        switch (i) {
                            case 0:
                                // Object name is user id + current millis + file MD5 + ".jpg"
                                // under "hiddendanger/<yyyy-MM-dd>/". The returned address
                                // replaces this slot's field, while slots without a new file keep
                                // their URL or "".
                                String name1 = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(file));
                                String path1 = String.format("%s%s%s", "hiddendanger/", Utils.getDate(formatter), "/");
                                htr_picone = OSSUploadHelper.upload(path1 + name1, file.getPath());
                                Log.d("图片名","图一:"+name1+"=====地址:"+htr_picone);
                                break;
                            case 1:
                                String name2 = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(file));
                                String path2 = String.format("%s%s%s", "hiddendanger/", Utils.getDate(formatter), "/");
                                htr_pictwo = OSSUploadHelper.upload(path2 + name2, file.getPath());
                                Log.d("图片名","图二:"+name2+"=====地址:"+htr_pictwo);
                                break;
                            case 2:
                                String name3 = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(file));
                                String path3 = String.format("%s%s%s", "hiddendanger/", Utils.getDate(formatter), "/");
                                htr_picthree = OSSUploadHelper.upload(path3 + name3, file.getPath());
                                Log.d("图片名","图三:"+name3+"=====地址:"+htr_picthree);
                                break;
                        }
                    }
                }

                // Only the first recording is uploaded, as .mp3 under "audio/<yyyy-MM-dd>/", and
                // its address replaces htr_audio.
                if (mPresenter.getList().size() > 0) {
                    File file = mPresenter.getList().get(0);
                    String name = String.format("%s%s%s.mp3", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(file));
                    String path = String.format("%s%s%s", "audio/",  Utils.getDate(new SimpleDateFormat("yyyy-MM-dd")), "/");
                    htr_audio = OSSUploadHelper.upload(path + name, file.getPath());
                }
                // Posted only after every upload has returned, so update() sees all the new
                // addresses.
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
                // Only what == 0 triggers update(), and not once the screen was left. Returning
                // false lets the Handler's own handleMessage run as well.
                if (msg.what == 0 && !isFinishing()) {
                    update();
                }
                return false;
            }
        });
    }

    /**
     * 提交隐患整改
     */
    private void update() {
        // Request fields come from the current state: uploaded or kept addresses, "" for deleted
        // items, and the description as it is now, not the Intent value.
        final HttpParams params = new HttpParams();
        params.put("hdr_id", hdr_id,new boolean[0]);
        params.put("mi_mac", sharedPreferenceutils.getUuId(),new boolean[0]);
        params.put("htr_createUserId",htr_createUserId,new boolean[0]);
        params.put("htr_createUser", htr_createUser,new boolean[0]);
        params.put("htr_affiliateId", htr_affiliateId,new boolean[0]);
        params.put("htr_affiliate", htr_affiliate,new boolean[0]);
        params.put("htr_audio", htr_audio,new boolean[0]);
        // A picture extra that never arrived is still null here and is sent as "".
        if(htr_picone==null){
            params.put("htr_picone","",new boolean[0]);
        }else {
            params.put("htr_picone",htr_picone,new boolean[0]);
        }
        if(htr_pictwo==null){
            params.put("htr_pictwo","",new boolean[0]);
        }else {
            params.put("htr_pictwo",htr_pictwo,new boolean[0]);
        }
        if(htr_picthree==null){
            params.put("htr_picthree","",new boolean[0]);
        }else {
            params.put("htr_picthree",htr_picthree,new boolean[0]);
        }
        params.put("htr_count", et_describe.getText().toString().trim(),new boolean[0]);

        ApiManager.service(context, Constant.URL_HIDDENRECTIFICATIONUPDATA, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                // Any HiddenDangerReportBean code other than "200" keeps the screen open with the
                // server's message and re-enables submit.
                HiddenDangerReportBean bean= GsonUtil.parseJsonWithGson(response, HiddenDangerReportBean.class);
                if(bean.getCode().equals("200")){
                    // On success the local recordings are deleted from disk, since their content
                    // is now on the server.
                    if (mPresenter.getList().size()>0){
                        for (int i = 0; i < mPresenter.getList().size(); i++) {
                            File file = mPresenter.getList().get(i);
                            file.delete();
                        }
                        mPresenter.getList().clear();
                    }
                    ToastUtil.initToast(context,"隐患整改成功");
                    finish();
                }else{
                    tv_submit.setEnabled(true);
                    ToastUtil.initToast(context,bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_submit.setEnabled(true);
                ToastUtil.initToast(context,error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 查看图片路径
     */
    private void checkPic(String pathUrl) {
        // Priority: a new local photo is previewed first, then a server picture (made absolute if
        // relative), and only an empty slot opens the camera.
        if (tailoringPicture.get(index) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("path", tailoringPicture.get(index).toString());
            startActivity(new Intent(context, PicPreviewActivity.class).putExtras(bundle));
        } else {
            if (pathUrl != null&&!pathUrl.equals("")) {
                if(!pathUrl.contains("http")){
                    pathUrl=Constant.URL_HEAD+pathUrl;
                }
                Bundle bundle = new Bundle();
                bundle.putString("path", pathUrl);
                startActivity(new Intent(context, PicPreviewActivity.class).putExtras(bundle));
            } else {
                openCamera();
            }
        }
    }

    private void deletePic(int i) {
        // Expects slot i to hold a file. The file is removed from disk and the slot set to null,
        // and the tile goes back to showing the camera icon.
        tailoringPicture.get(i).delete();
        tailoringPicture.set(i, null);
        Glide.with(context).clear(img_pic.get(i));
        img_pic_camera.get(i).setVisibility(View.VISIBLE);
        img_delete.get(i).setVisibility(View.GONE);
    }

    private void deletePicUrl(int i) {
        // Any new local photo in the slot is discarded along with the server value.
        if (tailoringPicture.get(i) != null) {
            tailoringPicture.get(i).delete();
            tailoringPicture.set(i, null);
        }
        switch (i) {
            case 0:
                // "" rather than null, so submit counts no picture here and update() sends an
                // empty value.
                htr_picone = "";
                img_delete1.setVisibility(View.VISIBLE);
                break;
            case 1:
                htr_pictwo="";
                img_delete2.setVisibility(View.VISIBLE);
                break;
            case 2:
                htr_picthree="";
                img_delete3.setVisibility(View.VISIBLE);
                break;
        }
        Glide.with(context).clear(img_pic.get(i));
        img_pic_camera.get(i).setVisibility(View.VISIBLE);
        img_delete.get(i).setVisibility(View.GONE);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        jump2Camera();
    }


    /**
     * 跳转到相机界面拍照
     */
    public void jump2Camera() {
        // The app-specific external directory is used for the capture, and the camera writes to a
        // file named after the current millis.
        mFilePath = getExternalFilesDir(null).getAbsolutePath();//使用这个就不需要去申请SD卡权限
        String status = Environment.getExternalStorageState();// 判断是否可以对SD卡进行读写操作
        if (status.equals(Environment.MEDIA_MOUNTED)) {// 判定SD卡是否准备好
            File pathDir = new File(mFilePath); //准备好文件夹;
            if (!pathDir.exists()) { //判断文件夹是否存在;
                pathDir.mkdirs();    //若不存在,创建;
            }

            mFileName = System.currentTimeMillis() + ".jpg"; //根据系统时间生成图片名称;
            File pathFile = new File(pathDir, mFileName); //在文件夹下准备好文件;
            // A leftover file with the same name is removed so the capture starts from an empty
            // target.
            if (pathFile.exists()) {  //判断文件是否存在;
                pathFile.delete();
            }
            mfile = pathFile.toString();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera gets a Uri from PaiZhaoUtils for EXTRA_OUTPUT, and request code 3 is
            // matched in onActivityResult.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PaiZhaoUtils.getUriForFile(this, pathFile));
            startActivityForResult(intent, 3);

        } else {
            // With external storage not mounted, only a log line is written and no camera opens.
            Log.e("main", "sdcard not exists");
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture with request code 3 is compressed; a cancelled capture leaves
        // the slot as it was.
        if(resultCode==RESULT_OK)
        {
            switch (requestCode) {
                case 3:
                    compressImageFile = new File(getExternalFilesDir(null).getAbsolutePath());
                    compress(new File(mfile),compressImageFile.getAbsolutePath());
                    break;
            }
        }
    }

    private void compress(File file, String path) {
        // Luban does not compress images under the ignoreBy threshold (100 KB), and the filter
        // passes empty paths and .gif files through unchanged.
        Luban.with(context)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                //设置接口
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        RequestOptions myOptions = new RequestOptions()
                                //多种图片转换
                                .transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(20)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        // index is read when compression finishes, so the photo goes to the tile
                        // tapped before the camera opened.
                        if (index == 0) {
                            tailoringPicture.set(0,file);
                            Glide.with(context).asBitmap().load(file).apply(myOptions).into(img_pic1);
                            img_pic_camera1.setVisibility(View.GONE);
                            img_delete1.setVisibility(View.VISIBLE);
                        } else if (index == 1) {
                            tailoringPicture.set(1,file);
                            Glide.with(context).asBitmap().load(file).apply(myOptions).into(img_pic2);
                            img_pic_camera2.setVisibility(View.GONE);
                            img_delete2.setVisibility(View.VISIBLE);
                        } else if (index == 2) {
                            tailoringPicture.set(2,file);
                            Glide.with(context).asBitmap().load(file).apply(myOptions).into(img_pic3);
                            img_pic_camera3.setVisibility(View.GONE);
                            img_delete3.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtil.initToast(context, "图片处理失败，请重新拍照");
                    }
                }).launch();    //启动压缩

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press cleans up recordings the same way as btn_left, then the default handling
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            for (int i = 0; i < mPresenter.getList().size(); i++) {
                File file = mPresenter.getList().get(i);
                file.delete();
            }
            mPresenter.getList().clear();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void showList(List<File> fileList) {
        // The presenter reports its file list here. A non-empty list shows the delete icon, and
        // only delete or an empty voice-row tap hides it again.
        if(fileList.size()>0){
            iv_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startPlayAnim(int posAnim) {

    }

    @Override
    public void stopPlayAnim() {

    }

    @Override
    public void showNormalTipView() {
        // The popup is built once, reused for later recordings and anchored below root.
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
            // Dismissing keeps the instance, so the next recording reuses the same popup.
            mRecordVoicePopWindow.dismiss();
        }
    }

    @Override
    public void updateCurrentVolume(int volumeValue) {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.updateCurrentVolume(volumeValue);
        }
    }


}
