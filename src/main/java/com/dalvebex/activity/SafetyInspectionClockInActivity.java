/*
 * Runs the off-duty clock-in screen of a safety inspection. The layout shows the shift start time,
 * an approve/deny choice with a remark field, and up to three photo slots. On submit the chain is:
 * location permission, a location fix delivered to getLocation, checks in gotowork, a background
 * thread that uploads the photos, a message to handler, and finally the off-work request in
 * update(). A separate server check sets the state field, which decides whether the QR scan row
 * appears and whether an unverified vehicle needs a confirm dialog. The tailoringPicture, img_pic,
 * img_delete and img_pic_camera lists are matched by slot index 0 to 2, and index records which
 * slot the pending camera photo will fill.
 */
package com.dalvebex.activity;

import android.app.Activity;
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.dalvebex.bean.CheckWorkingBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.CarSwitchDialog;
import com.dalvebex.inter.OnClickListener;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 安全巡查下班打卡页面
 */
public class SafetyInspectionClockInActivity extends BaseActivity {
    static final int REQUEST_VIDEO_CAPTURE = 1;
    /**
     * Set in initView and cleared in onDestroy only while it still points at this object.
     */
    public static Activity instance;
    private Context context = this;
    private ProgressDialog progressDialog;

    @BindView(R.id.tv_time)   //时间
    TextView tv_time;
    @BindView(R.id.radio_deny)  //拒绝按钮
    RadioButton radio_deny;
    @BindView(R.id.radio_confirm)  //同意按钮
    RadioButton radio_confirm;
    @BindView(R.id.radioGroup) //拒绝隐藏下边
    RadioGroup radioGroup;
    @BindView(R.id.et_describe)  //情况备注
    NullMenuEditText et_describe;
    @BindView(R.id.ll_photo)  //照片显示
    LinearLayout ll_photo;
    @BindView(R.id.rl_pic1)   //图片位置1
    RelativeLayout rl_pic1;
    @BindView(R.id.rl_pic2)   //图片位置2
    RelativeLayout rl_pic2;
    @BindView(R.id.rl_pic3)   //图片位置3
    RelativeLayout rl_pic3;

    @BindView(R.id.img_pic_camera1) //相机1
    ImageView img_pic_camera1;
    @BindView(R.id.img_pic_camera2)//相机2
    ImageView img_pic_camera2;
    @BindView(R.id.img_pic_camera3) //相机3
    ImageView img_pic_camera3;

    @BindView(R.id.img_pic1) //图片1
    ImageView img_pic1;
    @BindView(R.id.img_pic2) //图片2
    ImageView img_pic2;
    @BindView(R.id.img_pic3)    //图片3
    ImageView img_pic3;

    @BindView(R.id.img_delete1)//删除1
    ImageView img_delete1;
    @BindView(R.id.img_delete2)//删除2
    ImageView img_delete2;
    @BindView(R.id.img_delete3) //删除3
    ImageView img_delete3;

    /**
     * Request code for the system camera; onActivityResult compresses the photo only for this
     * code, while code 2 is used for the QR scan screen.
     */
    private static int REQ_2 = 3;  //拍照

    @BindView(R.id.tv_submit)
        //提交按钮
    TextView tv_submit;
    @BindView(R.id.ll_qrcode)  //下边二维码布局
    LinearLayout ll_qrcode;
    //取值，传值集合
    private List<File> tailoringPicture;
    /**
     * img_pic, img_delete and img_pic_camera are filled in slot order by addViewtoList, so
     * position i in each list belongs to the same photo slot as tailoringPicture.get(i).
     */
    private List<ImageView> img_pic;
    private List<ImageView> img_delete;
    private List<ImageView> img_pic_camera;

    private OSSUploadHelper ossUploadHelper;
    private File compressImageFile;

    /**
     * Slot 0, 1 or 2 that the next camera result goes into; checkPic reads it and compress's
     * onSuccess writes to it. It is saved in the instance state so it survives a recreated
     * activity.
     */
    private int index = 0;
    /**
     * mFilePath, mFileName and mfile are static and rewritten on every jump2Camera call, so only
     * the most recent capture path is kept.
     */
    private static String mFilePath;  //拍照存储目录
    private static String mFileName;
    /**
     * Absolute path handed to the camera as the output file; onActivityResult reads it back to
     * find the photo to compress.
     */
    private static String mfile;//拍照文件路径

    private SharedPreferenceutils sharedPreferenceutils;
    private String menu = "";
    private String cc_photograph = "";
    private CheckWorkingBean.DataDTO dataDTO;
    /**
     * Stays empty unless checkVerification gets code "200"; only the value "0" shows the QR row
     * and enables the vehicle-check dialog on submit.
     */
    private String state = "";
    private String vi_situation = "";
    /**
     * Address text from the last location fix, sent as vi_xlocationdi; an empty or null value
     * stops the submit in getLocation.
     */
    private String addr = "";
    /**
     * Rebuilt on each submit with one entry per photo slot, so it always ends with three entries
     * that update() reads by position.
     */
    private List<String> urlList = new ArrayList<>();
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The photo path and target slot are restored before super.onCreate, so a camera result
        // that arrives after the activity was recreated still finds its file and slot.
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
    protected void onDestroy() {
        // The identity check keeps a newer instance's static reference from being cleared when an
        // older instance is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safety_inspection_clock_in;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public void initView() {
        // The static reference exposes the running instance to other classes until it is replaced
        // by a later instance or destroyed.
        instance = this;

        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        ossUploadHelper = new OSSUploadHelper();
        tailoringPicture = new ArrayList<>();
        img_pic = new ArrayList<>();
        img_delete = new ArrayList<>();
        img_pic_camera = new ArrayList<>();
        // menu is only passed on to the detail screen; cc_photograph equal to "0" turns the photo
        // slots on and makes at least one photo mandatory.
        menu = getIntent().getStringExtra("menu");
        cc_photograph = getIntent().getStringExtra("cc_photograph");
        dataDTO = (CheckWorkingBean.DataDTO) getIntent().getSerializableExtra("data"); //获取值data的bean
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // The start time from the record is reformatted to a pattern such as "2023年05月01日 08:30"
        // for the time label.
        String vi_date_star = Utils.changeDate(dataDTO.getVi_date_star(), simpleDateFormat);
        //限制输入特殊字符
        Utils.setEditTextInhibitInputSpeChat(et_describe);
        tv_time.setText(vi_date_star);
        // Must run before any photo slot is used, because it sizes the slot lists that later code
        // reads by index.
        addViewtoList();
        checkVerification();
        // The "data" extra must be present, since it is dereferenced in initView().
        if ("0".equals(cc_photograph)) {
            //是否开启拍照功能
            ll_photo.setVisibility(View.VISIBLE);
            initPicView();
        } else {
            ll_photo.setVisibility(View.GONE);
        }

        //根据不同状态设置按钮是否可点
        if (dataDTO.getVi_adopt() != null) {
            // For a scanned record whose adoption value prints as "0.0" (for example a Double
            // zero), the answer is locked to deny. The remark field is shown, and it is read-only
            // only when a previous situation text exists.
            if (dataDTO.getVi_scan() == 1) {
                if (String.valueOf(dataDTO.getVi_adopt()).equals("0.0")) {
                    radio_confirm.setChecked(false);
                    radio_deny.setChecked(true);
                    radio_confirm.setClickable(false);
                    radio_deny.setClickable(false);
                    et_describe.setVisibility(View.VISIBLE);
                    if (dataDTO.getVi_situation() != null && !dataDTO.getVi_situation().equals("")) {
                        et_describe.setText(dataDTO.getVi_situation().toString());
                        et_describe.setEnabled(false);
                    } else {
                        et_describe.setEnabled(true);
                    }
                }
            }
        }
        //判断等按钮
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the remark field's visibility changes here; gotowork reads the checked id
                // again at submit time.
                switch (i) {
                    case R.id.radio_confirm:   //同意
                        et_describe.setVisibility(View.GONE);
                        break;
                    case R.id.radio_deny:     //拒绝
                        et_describe.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The upload thread posts to handler, so handler has to be created here before any submit
        // can run.
        initHandler();
    }

    /**
     * Fills tailoringPicture with three nulls so that set(0..2) works, since set on an empty list
     * would throw, and null marks an empty slot.
     */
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

    //按屏幕宽度设置图片位置的大小
    private void initPicView() {
        // The three slots are made square and sized from the screen width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_pic1.getLayoutParams();
        // For a 1080 px wide screen, (1080 - 140) / 3 = 313 px per slot; the middle slot adds 50
        // px margins on each side.
        int viewWidth = (width - 140) / 3;
        layoutParams.width = viewWidth;
        layoutParams.height = viewWidth;
        rl_pic1.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rl_pic2.getLayoutParams();
        layoutParams2.width = viewWidth;
        layoutParams2.height = viewWidth;
        layoutParams2.leftMargin = 50;
        layoutParams2.rightMargin = 50;
        rl_pic2.setLayoutParams(layoutParams2);
        // rl_pic3 gets the same LayoutParams object as rl_pic1, so both share one size and margin
        // instance.
        rl_pic3.setLayoutParams(layoutParams);
    }
    @OnClick({R.id.btn_left,
            R.id.img_delete1,//删除1
            R.id.img_delete2,//删除2
            R.id.img_delete3,//删除3
            R.id.rl_pic1,             //图片位置1
            R.id.rl_pic2,             //图片位置2
            R.id.rl_pic3,             //图片位置3
            R.id.tv_submit,
            R.id.ll_qrcode,
            R.id.ll_check
    })
    public void onViewClicked(View view) {
        // One handler serves every bound view: details, QR scan, the three photo slots, the three
        // delete icons, back and submit.
        switch (view.getId()) {
            case R.id.ll_check:
                Bundle bundle1 = new Bundle();
                bundle1.putString("menu", menu);
                bundle1.putSerializable("data", dataDTO);
                startActivity(new Intent(context, SafetyInspectionDetailActivity.class).putExtras(bundle1));
                break;
            case R.id.ll_qrcode:
                Bundle bundle2 = new Bundle();
                bundle2.putString("state", "下班");  //进行打卡，扫码
                bundle2.putSerializable("data", dataDTO);
                // Request code 2 is matched in onActivityResult; a result code of 1 with data
                // replaces dataDTO with the scanned record.
                startActivityForResult(new Intent(context, QRCodeActivity.class).putExtras(bundle2), 2);
                break;
            case R.id.rl_pic1:        //展示图片1
                // The slot index is stored before checkPic so that both the preview decision and a
                // later camera result refer to the same slot.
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
            case R.id.img_delete1: //删除图片1
                deletePic(0);
                break;
            case R.id.img_delete2:
                deletePic(1);
                break;
            case R.id.img_delete3:
                deletePic(2);
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_submit:     //提交
                // When Utils.isFastClick() returns false, the tap is rejected with a toast and
                // nothing else runs.
                if (!Utils.isFastClick()) {
                    Toast.makeText(context, "请勿连续点击", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The confirm dialog only appears when the QR feature is on and vi_scan is 0;
                // every other case goes straight to submit().
                if (state.equals("0")) {//有二维码
                    if (dataDTO.getVi_scan() == 0) {
                        CarSwitchDialog carSwitchDialog = new CarSwitchDialog(context, "当前车辆未进行出车核验，是否下班");
                        carSwitchDialog.show();
                        carSwitchDialogOnclick(carSwitchDialog);//监听按钮
                    } else {
                        submit();
                    }
                } else {
                    submit();
                }
                break;
        }
    }
    private void checkPic() {
        // A filled slot opens the preview with the compressed file's path, and an empty slot
        // starts the camera.
        if (tailoringPicture.get(index) != null) {
            //跳到预览页面
            Bundle bundle = new Bundle();
            bundle.putString("path", tailoringPicture.get(index).toString());
            startActivity(new Intent(context, PicPreviewActivity.class).putExtras(bundle));
        } else {
            //拍照
            openCamera();
        }
    }
    //删除图片
    private void deletePic(int tag) {
        // The compressed file is deleted from disk, then the slot is reset: the image is cleared,
        // the camera icon is shown again and the delete icon is hidden.
        tailoringPicture.get(tag).delete();
        tailoringPicture.set(tag, null);
        Glide.with(context).clear(img_pic.get(tag));
        img_pic_camera.get(tag).setVisibility(View.VISIBLE);
        img_delete.get(tag).setVisibility(View.GONE);
    }

    /**
     * 点击相机调用系统相机
     */
    private void openCamera() {
        jump2Camera();
    }

    private void carSwitchDialogOnclick(CarSwitchDialog carSwitchDialog) {
        // submit() runs only if the dialog calls this listener; CarSwitchDialog decides which of
        // its buttons does that.
        carSwitchDialog.setOnClickLitener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo at mfile is compressed into the app's external files directory, the same
        // directory jump2Camera writes to.
        if (resultCode == RESULT_OK && requestCode == REQ_2) {
            // getExternalFilesDir(null) can return null when shared storage is not available, and
            // this line would then fail.
            compressImageFile = new File(getExternalFilesDir(null).getAbsolutePath());
            compress(new File(mfile),compressImageFile.getAbsolutePath()); //压缩图片
        }
        // The QR screen returns result code 1 with the refreshed record; other codes leave dataDTO
        // unchanged.
        if (requestCode == 2) {
            if (resultCode == 1){
                if (data != null) {
                    dataDTO = (CheckWorkingBean.DataDTO) data.getSerializableExtra("data");
                }
            }
        }
    }


    //提交
    private void submit() {
        // Every early exit later in the chain (permission denied, no address, missing remark or
        // photo, server error) turns the button back on.
        tv_submit.setEnabled(false);//防止快速点击
        // Coarse and fine location are requested together; on grant a LocationUtils instance
        // reports back through the getLocation handler.
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                        .build()
                , new AcpListener() {
                    @Override
                    public void onGranted() {
                        LocationUtils locationUtils = new LocationUtils();
                        locationUtils.initLocation(context, getLocation);//开启定位
                        locationUtils.startLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // With permission refused, the button is re-enabled so the user can try
                        // again after granting it.
                        tv_submit.setEnabled(true);
                        ToastUtil.initToast(context, "请允许app访问定位权限");
                    }
                });
    }

    private void checkVerification() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        // The device id, affiliate id and enterprise id from the "account" preferences decide
        // whether QR verification is on.
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("dc_affiliate", sharedPreferenceutils.getAffiliateId());
        params.put("dc_enterprise", sharedPreferenceutils.getEnterpriseId());
        ApiManager.service(context, Constant.URL_CHECKVERIFICATION, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                // A code other than "200" leaves state as it was, so the QR row is hidden and
                // submit skips the dialog.
                if (stateBean.getCode().equals("200")) {
                    state = stateBean.getState();
                }
                // INVISIBLE hides the row but keeps its space in the layout, unlike GONE.
                if (state.equals("0")) {// 开启二维码则展示（0：开启）
                    ll_qrcode.setVisibility(View.VISIBLE);
                } else {
                    ll_qrcode.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onError(String e) {
                ToastUtil.initToast(context, e);
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Receives the location result as message what 0 with an "addr" string in its data bundle;
     * other message codes are ignored.
     */
    public Handler getLocation = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bundle data = msg.getData();
                    addr = data.getString("addr"); // 获取当前位置信息
                    // Only a non-empty address moves on to gotowork; otherwise the user gets a
                    // toast and the button is re-enabled.
                    if (addr != null && !addr.equals("")) {
                        gotowork();
                    } else {
                        ToastUtil.initToast(context, "网络异常，数据上传失败，请重新下班");
                        tv_submit.setEnabled(true);
                    }
                    break;
            }
        }
    };

    private void gotowork() {  //下班打卡
        urlList.clear();
        vi_situation = et_describe.getText().toString().trim();
        // Confirm clears the remark. Any other state, including deny or no choice at all (id -1),
        // needs a non-empty trimmed remark.
        int i = radioGroup.getCheckedRadioButtonId();
        if (i == R.id.radio_confirm) {//同意
             vi_situation = "";
        } else {
            if (vi_situation.equals("")) {
                ToastUtil.initToast(context, "请输入情况报备");
                tv_submit.setEnabled(true);
                return;
            }
        }
        // k counts the filled slots; it is only checked when the photo feature is on.
        int k =0;
        for (int i1 = 0; i1 < tailoringPicture.size(); i1++) {
            File file = tailoringPicture.get(i1);
            if(file!=null){
                k++;
            }
        }
        // With photos required and all three slots empty, the submit stops before the progress
        // dialog is shown.
        if ("0".equals(cc_photograph)) {   //开启拍照功能  0为开启
            if (k==0){
                ToastUtil.initToast(context, "至少上传一张现场照片");
                tv_submit.setEnabled(true);
                return;
            }
        }
        progressDialog.show();
        // Uploads run off the main thread, one slot after another, and update() is reached only
        // through the message to handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < tailoringPicture.size(); i++) {
                    File file = tailoringPicture.get(i);
                    if (file != null) {
                        // The object key is "hiddendanger/" plus today's date as yyyy-MM-dd plus
                        // "/", then user id, current millis, the file's MD5 and ".jpg". The millis
                        // and MD5 keep names apart between photos and between submits.
                        String uploadLogPath = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(file));
                        String antecedentAddress1 = String.format("%s%s%s", "hiddendanger/", Utils.getDate(formatter),"/");
                        urlList.add(ossUploadHelper.upload(antecedentAddress1+uploadLogPath, file.getPath()));
                    } else {
                        // An empty string stands for an empty slot, so list positions still line
                        // up with vi_xpicone, vi_xpictwo and vi_xpicthree.
                        urlList.add("");
                    }
                }
                // The message is sent only after the loop ends, so update() sees all three urlList
                // entries.
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        }).start();
    }

    private Handler handler;
    private void initHandler() {
        // Created on the thread that calls initView, so update() and its UI changes run there.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        update();
                        break;
                }
                // Returning false lets the Handler also call its own handleMessage, which this
                // anonymous instance does not override.
                return false;
            }
        });
    }

    private void update() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("vi_situation", vi_situation);
        params.put("vi_xlocationdi", addr);
        // Positions 0 to 2 always exist here because gotowork adds exactly one entry for each of
        // the three slots.
        params.put("vi_xpicone", urlList.get(0));
        params.put("vi_xpictwo", urlList.get(1));
        params.put("vi_xpicthree", urlList.get(2));

        ApiManager.service(context, Constant.URL_GOOFFWORK, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                Log.e("aaaaaaa", response);
                progressDialog.dismiss();
                CheckWorkingBean mOnlyChatBean = GsonUtil.parseJsonWithGson(response, CheckWorkingBean.class);
                // Only code "200" counts as success and closes the screen; any other code shows
                // the server's msg and allows another try.
                if (mOnlyChatBean.getCode().equals("200")) {
                    ToastUtil.initToast(context, "下班成功");
                    finish();
                } else {
                    // The progress dialog was already dismissed above, so only the button needs
                    // restoring.
                    tv_submit.setEnabled(true);
                    ToastUtil.initToast(context, mOnlyChatBean.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                tv_submit.setEnabled(true);
                ToastUtil.initToast(context, e);
                progressDialog.dismiss();
            }
        });
    }

    private void compress(File extras, String targetDir) {
        // Luban leaves files under 100 KB uncompressed, writes its output to targetDir and reports
        // the result to the listener.
        Luban.with(context)
                .load(extras)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // GIF files and empty paths are skipped by the compressor.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                RequestOptions options = new RequestOptions()
                        .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // The result goes into whichever slot index names when compression finishes; an
                // index outside 0 to 2 drops the result.
                if (index == 0) {
                    tailoringPicture.set(0, file);
                    Glide.with(context).asBitmap().load(file).apply(options).into(img_pic1);
                    img_pic_camera1.setVisibility(View.GONE);
                    img_delete1.setVisibility(View.VISIBLE);
                } else if (index == 1) {
                    tailoringPicture.set(1, file);
                    Glide.with(context).asBitmap().load(file).apply(options).into(img_pic2);
                    img_pic_camera2.setVisibility(View.GONE);
                    img_delete2.setVisibility(View.VISIBLE);
                } else if (index == 2) {
                    tailoringPicture.set(2, file);
                    Glide.with(context).asBitmap().load(file).apply(options).into(img_pic3);
                    img_pic_camera3.setVisibility(View.GONE);
                    img_delete3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The failed photo is not stored, so the slot stays as it was and can be tapped
                // again.
                ToastUtil.initToast(context, "图片处理失败，请重新拍照");
            }
        }).launch();


    }

    /**
     * 调转到相机的方法
     */
    public void jump2Camera() {
        // 创建File对象，用于存储拍照后的图片
        // 指定调用相机拍照后照片的储存路径
        mFilePath = getExternalFilesDir(null).getAbsolutePath();
        // When external storage is not mounted, no camera is started and only a log line is
        // written.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File path = new File(mFilePath);
            if (!path.exists()) {
                path.mkdirs();
            }
            // The file name is the current millis plus ".jpg", so each capture gets a new file and
            // earlier photos are not overwritten.
            mFileName = System.currentTimeMillis() + ".jpg";
            File file = new File(path, mFileName);
            if (file.exists()) {
                file.delete();
            }
            // The path is stored in the static mfile before the camera starts, because
            // onActivityResult reads the photo from there and not from the returned Intent.
            mfile = file.toString();
            Log.e("aaaaaaaaa", "***********" + mfile + "");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);      //得到拍摄照片内容的URI
            // The camera app gets the URI built by PaiZhaoUtils for the file, not a raw file path,
            // and writes the full-size photo to it through EXTRA_OUTPUT.
            Uri pathUri = PaiZhaoUtils.getUriForFile(this, file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, pathUri);
            startActivityForResult(intent, REQ_2);
        } else {
            // The user gets no toast in this case; the tap simply does nothing.
            Log.e("main", "sdcard not exists");
        }
    }
}
