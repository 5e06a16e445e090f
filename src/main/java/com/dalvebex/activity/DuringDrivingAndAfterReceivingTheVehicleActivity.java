/*
 * Runs the in-driving or vehicle-return check step: the screen's labels and the check-in call
 * depend on the "typess" extra, and a photo area with three slots is shown when "cc_photograph" is
 * "0". Photos go from tapping an empty slot to jump2Camera, which writes to mfile, then to
 * onActivityResult and compress, which stores the compressed file in tailoringPicture at the
 * current index and shows a thumbnail. Submitting goes through submit (location permission), the
 * getLocation handler (address), gotowork (validation and a background upload), then the
 * main-thread handler, which calls VehicleToWorkNew when typess is "0" and update otherwise. The
 * state returned by checkVerification decides whether QR entry points are shown or opened.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.dalvebex.bean.QrCodeBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.CarSwitchDialog;
import com.dalvebex.dialog.FaceTipDialog;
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

public class DuringDrivingAndAfterReceivingTheVehicleActivity extends BaseActivity {
    /**
     * Set in initView and cleared in onDestroy only while it still points at this instance, so a
     * newer instance is never cleared by an older one's destruction.
     */
    public static Activity instance = null;
    private Context context = this;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_xiaban_title)
    TextView tv_xiaban_title;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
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
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_confirm)
    RadioButton radio_confirm;
    @BindView(R.id.radio_deny)
    RadioButton radio_deny;
    @BindView(R.id.et_describe)
    NullMenuEditText et_describe;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    /**
     * Passed through unchanged to the inspection screens and sent as vi_type; recordData parses it
     * as an integer.
     */
    private String menu = "";
    /**
     * "0" shows the photo area and makes at least one photo mandatory in gotowork; any other
     * value, including null, hides it.
     */
    private String cc_photograph = "";
    private String Vi_id = "";
    /**
     * "0" selects the driving check-in texts and VehicleToWorkNew; "1" selects the return texts,
     * and the handler routes every value other than "0" to update.
     */
    private String typess = "";
    /**
     * Three fixed slots, with null meaning the slot is empty; position i lines up with position i
     * in img_pic, img_delete, img_pic_camera and later urlList.
     */
    private List<File> tailoringPicture = new ArrayList<>();
    private List<ImageView> img_pic = new ArrayList<>();
    private List<ImageView> img_delete = new ArrayList<>();
    private List<ImageView> img_pic_camera = new ArrayList<>();
    /**
     * Slot the next camera result belongs to; it is saved and restored with mfile so a result that
     * arrives after recreation still lands in the right slot.
     */
    private int index = 0;
    static final int REQUEST_VIDEO_CAPTURE = 1;
    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    private static int REQ_2 = 3;//拍照
    private QrCodeBean dataDTO;
    /**
     * Filled from checkVerification only on a "200" reply; "0" shows the QR entry and opens the QR
     * screen after a successful driving check-in.
     */
    private String state = "";
    /**
     * Description text for the return call; gotowork forces it to "" when the confirm option is
     * checked.
     */
    private String vi_situation = "";
    /**
     * Address delivered by the location handler and sent as the check-in location.
     */
    private String addr = "";
    /**
     * Created in initHandler; the upload thread posts message 0 here when every slot has been
     * processed.
     */
    private Handler handler;
    private OSSUploadHelper ossUploadHelper;
    /**
     * Cleared at the start of each gotowork, then given exactly one entry per slot, "" for empty
     * ones, so get(0..2) match picture one to three.
     */
    private List<String> urlList = new ArrayList<>();
    private static String mFilePath;
    /**
     * Full path of the photo the camera is writing; it is static and also persisted in
     * onSaveInstanceState because onActivityResult needs it.
     */
    private static String mfile;
    private static String mFileName;
    /**
     * Holds the app's external files directory, used as the compression output folder.
     */
    private File compressImageFile;
    /**
     * Gives the yyyy-MM-dd folder segment in the upload object path.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");//年-月-日
    @BindView(R.id.ll_qrcode)
    LinearLayout ll_qrcode;
    @BindView(R.id.rl_pic1)
    RelativeLayout rl_pic1;
    @BindView(R.id.rl_pic2)
    RelativeLayout rl_pic2;
    @BindView(R.id.rl_pic3)
    RelativeLayout rl_pic3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores the pending photo path and slot so a camera result delivered to a recreated
        // activity can still be compressed into the right slot.
        if (savedInstanceState != null) {
            mfile = savedInstanceState.getString("mfile");
            index = savedInstanceState.getInt("index", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the state that the camera round trip depends on; without it the photo path would
        // be lost if the process is killed while the camera is open.
        outState.putString("mfile", mfile);
        outState.putInt("index", index);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_during_driving_and_after_receiving_the_vehicle;
    }

    @Override
    public void initView() {
        instance = this;
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        ossUploadHelper = new OSSUploadHelper();
        menu = getIntent().getStringExtra("menu");
        cc_photograph = getIntent().getStringExtra("cc_photograph");
        // getExtras() is called directly, so this screen must be started with an extras bundle.
        Vi_id = getIntent().getExtras().getString("Vi_id");
        typess = getIntent().getExtras().getString("typess");
        dataDTO = (QrCodeBean) getIntent().getSerializableExtra("bean");
        new SimpleDateFormat("yyyy年MM月dd HH:mm");
        Utils.setEditTextInhibitInputSpeChat(et_describe);
        // Must run before any slot access, because set(index, ...) on tailoringPicture needs its
        // three null entries.
        addViewtoList();
        // Fetches the verification state right away; the progress dialog stays up until the reply
        // or the error arrives.
        checkVerification();
        if ("0".equals(cc_photograph)) {
            ll_photo.setVisibility(View.VISIBLE);
            initPicView();
        } else {
            ll_photo.setVisibility(View.GONE);
        }

        // typess must be non-null here; a value other than "0" or "1" leaves the layout's own
        // texts.
        if (typess.equals("0")) {
            tv_title.setText("行车中检查");
            tv_xiaban_title.setText("行车确认");
            tv_submit.setText("行车打卡");
            radio_deny.setText("隐患上报");
        } else if (typess.equals("1")) {
            tv_title.setText("收车中检查");
            tv_xiaban_title.setText("收车确认");
            tv_submit.setText("收车打卡");
            radio_deny.setText("异常");
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Confirm only hides the description box; deny hands off to the driving
                // safety-inspection screen with the same menu and bean, and closes this one.
                switch (i) {
                    case R.id.radio_confirm:
                        et_describe.setVisibility(View.GONE);
                        break;
                    case R.id.radio_deny:
                        Bundle bundle = new Bundle();
                        bundle.putString("menu", menu);
                        bundle.putSerializable("bean", dataDTO);
                        startActivity(new Intent(context, SafetyInspectionDuringDrivingActivity.class).putExtras(bundle));
                        finish();
                        break;
                }
            }
        });

        // Must be set before gotowork's upload thread finishes, since the thread posts straight to
        // handler.
        initHandler();
    }

    private void addViewtoList() {
        // Pre-fills three empty slots so later code can use set and get by slot index without
        // bounds errors.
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

    //现场照片view设置
    private void initPicView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) rl_pic1.getLayoutParams();
        // Three square cells share the width minus 140 px; for a 1080 px screen, (1080 - 140) / 3
        // = 313 px per side, and the middle cell's two 50 px margins take 100 of the 140.
        int width = (screenWidth -140) / 3;
        params1.width = width;
        params1.height = width;
        rl_pic1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) rl_pic2.getLayoutParams();
        params2.width = width;
        params2.height = width;
        params2.leftMargin = 50;
        params2.rightMargin = 50;
        rl_pic2.setLayoutParams(params2);

        // Reuses rl_pic1's params object, so the third cell gets the same size and margins as the
        // first.
        rl_pic3.setLayoutParams(params1);
    }

    @OnClick({R.id.btn_left, R.id.rl_pic1, R.id.rl_pic2, R.id.rl_pic3, R.id.ll_check, R.id.img_delete1, R.id.img_delete2, R.id.img_delete3, R.id.tv_submit, R.id.ll_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // Each photo cell first records its slot in index, which checkPic and the later
            // compression callback both read.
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
            // Each delete icon clears its own slot by a fixed index, independent of the index
            // field.
            case R.id.img_delete1:
                deletePic(0);
                break;
            case R.id.img_delete2:
                deletePic(1);
                break;
            case R.id.img_delete3:
                deletePic(2);
                break;
            // Opens the check-list detail with the record built by recordData.
            case R.id.ll_check:
                Bundle bundle = new Bundle();
                bundle.putString("menu", menu);
                bundle.putSerializable("data", recordData());
                startActivity(new Intent(context, SafetyInspectionDetailActivity.class).putExtras(bundle));
                break;
            case R.id.tv_submit:
                // A submit starts only when Utils.isFastClick returns true; otherwise a toast asks
                // the user not to click repeatedly.
                if (Utils.isFastClick()) {
                    if (state.equals("0")) {
                        submit();
                    } else {
                        submit();
                    }
                } else {
                    Toast.makeText(context, "请勿连续点击", Toast.LENGTH_SHORT).show();
                }
                break;
            // Opens the QR screen for the current record, labelled with the off-duty state and
            // request code 2.
            case R.id.ll_qrcode:
                Bundle bundle2 = new Bundle();
                bundle2.putString("state", "下班");
                bundle2.putSerializable("data", recordData());
                startActivityForResult(new Intent(context, QRCodeActivity.class).putExtras(bundle2), 2);
                break;
        }
    }

    /**
     * This check's vehicle record in the type the check-list and QR screens read from "data"
     * (CheckWorkingBean.DataDTO), made from the record id and the scanned vehicle code.
     */
    private CheckWorkingBean.DataDTO recordData() {
        CheckWorkingBean.DataDTO data = new CheckWorkingBean.DataDTO();
        // An empty Vi_id becomes 0 ("" gives 0, "57" gives 57); a non-numeric Vi_id, bean id or
        // menu makes parseInt throw NumberFormatException.
        data.setVi_id(Vi_id.isEmpty() ? 0 : Integer.parseInt(Vi_id));
        data.setVi_ci(Integer.parseInt(dataDTO.getId()));
        data.setVi_number(dataDTO.getCar_num());
        data.setVi_type(Integer.parseInt(menu));
        return data;
    }

    private void checkPic() {
        // A filled slot opens a full-size preview of the saved file; an empty slot starts the
        // camera.
        if (tailoringPicture.get(index) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("path", tailoringPicture.get(index).toString());
            startActivity(new Intent(context, PicPreviewActivity.class).putExtras(bundle));
        } else {
            openCamera();
        }
    }

    private void deletePic(int index) {
        // Deletes the compressed file from disk as well, so the slot must hold a file when its
        // delete icon is tapped; compress shows the icon only after it fills a slot.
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
     * Makes a click on the given dialog start the same submit flow as the submit button.
     */
    private void carSwitchDialogOnclick(CarSwitchDialog carSwitchDialog) {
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
        // Only a successful camera result is handled; a cancelled capture leaves the slot as it
        // was.
        if ((resultCode == RESULT_OK) && (requestCode == REQ_2)) {
            // Compressed output goes to the app's external files directory, the same folder the
            // camera wrote the original to.
            compressImageFile = new File(getExternalFilesDir(null).getAbsolutePath());
            compress((new File(mfile)), compressImageFile.getAbsolutePath());
        }
    }

    private void submit() {
        // The button stays disabled for the whole flow; each failure path (permission denied, no
        // address, validation, server or network error) turns it back on.
        tv_submit.setEnabled(false);
        Acp.getInstance(context).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                // The address comes back asynchronously through the getLocation handler as message
                // 0.
                LocationUtils locationUtils = new LocationUtils();
                locationUtils.initLocation(context, getLocation);
                locationUtils.startLocation();
            }

            @Override
            public void onDenied(List<String> permissions) {
                tv_submit.setEnabled(true);
                ToastUtil.initToast(context, "请允许app访问定位权限");
            }
        });
    }

    //获取验证信息
    private void checkVerification() {
        // Sends the device id, affiliate and enterprise ids; the reply sets state, which controls
        // whether the QR entry is visible.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("dc_affiliate", sharedPreferenceutils.getAffiliateId(), new boolean[0]);
        params.put("dc_enterprise", sharedPreferenceutils.getEnterpriseId(), new boolean[0]);
        ApiManager.service(context, Constant.URL_CHECKVERIFICATION, params, new ResponseListener() {
            @Override
            public void onSuccess(String res) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(res, StateBean.class);
                // On a non-200 code, state keeps its previous value ("" at first), so the QR entry
                // is hidden.
                if (stateBean.getCode().equals("200")) {
                    state = stateBean.getState();
                }

                if (state.equals("0")) {
                    ll_qrcode.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the entry's space in the layout.
                    ll_qrcode.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    public Handler getLocation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //定位成功回调信息，设置相关消息
                case 0:
                    Bundle b = msg.getData();
                    addr = b.getString("addr");
                    // A null or empty address stops the flow and re-enables the button instead of
                    // submitting without a location.
                    if (addr != null && !addr.equals("")) {
                        gotowork();
                    } else {
                        ToastUtil.initToast(context, "网络异常，数据上传失败，请重新下班");
                        tv_submit.setEnabled(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void gotowork() {
        urlList.clear();
        vi_situation = et_describe.getText().toString().trim();
        // With confirm checked, any typed text is dropped; otherwise a non-empty description is
        // required.
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_confirm) {
            vi_situation = "";
        } else if (vi_situation.equals("")) {
            ToastUtil.initToast(context, "请输入情况报备");
            tv_submit.setEnabled(true);
            return;
        }

        int isPic = 0;

        // Counts filled slots; for example, one photo in slot 3 gives isPic = 1, which satisfies
        // the photo rule.
        for (int i = 0; i < tailoringPicture.size(); i++) {
            if (tailoringPicture.get(i) != null) {
                isPic ++;
            }
        }

        // The photo requirement applies only when the photo area is shown.
        if ("0".equals(cc_photograph) && isPic == 0) {
            ToastUtil.initToast(context, "至少上传一张现场照片");
            tv_submit.setEnabled(true);
            return;
        }

        progressDialog.show();
        // upload returns the resulting address directly, so all uploads run on a worker thread and
        // the main-thread handler is told once at the end.
        new Thread(new Runnable() {
            public void run() {
                for (int i = 0; i < tailoringPicture.size(); i++) {
                    File file = tailoringPicture.get(i);
                    if (file != null) {
                        // Object name is user id, current milliseconds and the file's MD5, then
                        // ".jpg", placed under "hiddendanger/" plus today's yyyy-MM-dd folder.
                        String fileobj = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(file));
                        String path = String.format("%s%s%s", "hiddendanger/", Utils.getDate(formatter), "/");
                        urlList.add(ossUploadHelper.upload(path + fileobj, file.getPath()));
                    } else {
                        // Empty slots add "" so the list always has three entries in slot order
                        // for the check-in calls.
                        urlList.add("");
                    }
                }
                Message info = new Message();
                info.what = 0;//照片上传完成
                // Message 0 means every slot has been processed; the progress dialog shown earlier
                // is dismissed by the check-in reply.
                handler.sendMessage(info);
            }
        }).start();
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only message 0 is handled: typess "0" calls the driving check-in and every other
                // value calls the return check-in; returning false lets the Handler's own
                // handleMessage run too.
                if (msg.what == 0) {
                    if (typess.equals("0")) {
                        VehicleToWorkNew();
                    } else {
                        update();
                    }
                }
                return false;
            }
        });
    }

    //行车打卡接口
    private void VehicleToWorkNew() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        // Driving check-in sends workType "1", an empty mileage, fixed warning fields and the
        // three picture addresses; the description is not sent on this call.
        params.put("workType", "1", new boolean[0]);
        params.put("vi_id", Vi_id, new boolean[0]);
        params.put("vi_personid", sharedPreferenceutils.getUserId(), new boolean[0]);
        params.put("vi_person", sharedPreferenceutils.getUser(), new boolean[0]);
        params.put("vi_ci", dataDTO.getId(), new boolean[0]);
        params.put("vi_affiliate", sharedPreferenceutils.getAffiliateId(), new boolean[0]);
        params.put("vi_affiliate_text", sharedPreferenceutils.getAffiliate(), new boolean[0]);
        params.put("vi_kilometre", "", new boolean[0]);
        params.put("vi_picone", urlList.get(0), new boolean[0]);
        params.put("vi_pictwo", urlList.get(1), new boolean[0]);
        params.put("vi_picthree", urlList.get(2), new boolean[0]);
        params.put("vi_type", menu, new boolean[0]);
        params.put("vi_locationdi", addr, new boolean[0]);
        params.put("warningItemId", "0", new boolean[0]);
        params.put("warningItemUserChiosesJson", "", new boolean[0]);
        params.put("vi_enterprise", sharedPreferenceutils.getEnterpriseId(), new boolean[0]);
        ApiManager.service(context, Constant.VehicleToWorkNew, params, new ResponseListener() {
            @Override
            public void onSuccess(String res) {
                progressDialog.dismiss();
                CheckWorkingBean checkWorkingBean = GsonUtil.parseJsonWithGson(res, CheckWorkingBean.class);
                if (checkWorkingBean.getCode().equals("200")) {
                    // When verification state is "0", the QR screen opens with the record the
                    // server returned, before the success dialog appears.
                    if (state.equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", checkWorkingBean.getData());
                        startActivity(new Intent(context, QRCodeActivity.class).putExtras(bundle));
                    }

                    FaceTipDialog faceTipDialog = new FaceTipDialog(context,"行车成功");
                    faceTipDialog.show();
                    // The activity closes only when the success dialog is clicked.
                    faceTipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    // On a non-200 reply the server message is shown and the user can submit
                    // again.
                    tv_submit.setEnabled(true);
                    ToastUtil.initToast(context, checkWorkingBean.getMsg());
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

    //收车打卡接口
    private void update() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        // Return check-in sends the description, the location and the pictures under the "x"
        // fields for the same record id.
        params.put("mi_id", sharedPreferenceutils.getUserId(), new boolean[0]);
        params.put("vi_situation", vi_situation, new boolean[0]);
        params.put("vi_id", Vi_id, new boolean[0]);
        params.put("vi_xlocationdi", addr, new boolean[0]);
        params.put("vi_xpicone", urlList.get(0), new boolean[0]);
        params.put("vi_xpictwo", urlList.get(1), new boolean[0]);
        params.put("vi_xpicthree", urlList.get(2), new boolean[0]);
        ApiManager.service(context, Constant.GoOffWorkNew, params, new ResponseListener() {
            @Override
            public void onSuccess(String res) {
                Log.e("aaaaaaa",res);
                progressDialog.dismiss();
                CheckWorkingBean checkWorkingBean = GsonUtil.parseJsonWithGson(res, CheckWorkingBean.class);
                // On "200" the user gets a success toast and the screen closes at once.
                if (checkWorkingBean.getCode().equals("200")) {
                    ToastUtil.initToast(context, "下班成功");
                    finish();
                } else {
                    tv_submit.setEnabled(true);
                    ToastUtil.initToast(context, checkWorkingBean.getMsg());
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
     * 将File 压缩，压缩后存放路径： compressPath
     *
     * @param file         准备压缩的文件
     * @param compressPath 压缩后存放路径
     */
    private void compress(File file, String compressPath) {
        // Compresses the captured image with Luban into compressPath and, on success, shows it in
        // the slot chosen by the index field.
        Luban.with(context)
                .load(file)                     //传人要压缩的图片
                .ignoreBy(100)                 //忽略不压缩图片的大小
                .setTargetDir(compressPath)        //设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Skips empty paths and GIF files, which Luban then returns without
                        // compressing.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })                                  //设置压缩过滤器
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {  //压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {//压缩成功后调用，返回压缩后的图片文件
                        RequestOptions options = new RequestOptions().transform(new MultiTransformation(
                        new CenterCrop(), new RoundedCorners(20)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                        // The slot is read from index when compression finishes; an index outside
                        // 0 to 2 stores nothing.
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
                    public void onError(Throwable e) { //当压缩过程出现问题时调用
                        // On failure the slot stays empty and the user is asked to take the photo
                        // again.
                        ToastUtil.initToast(context, "图片处理失败，请重新拍照");
                    }
                }
                ).launch();
    }

    /**
     * Starts the camera app so it writes a full-size photo to a new file in the app's external
     * files directory.
     */
    public void jump2Camera() {
        //应用的外部存储目录
        mFilePath = getExternalFilesDir(null).getAbsolutePath();
        // 判断外部存储是否已挂载
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(mFilePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Millisecond-based name, so each capture gets a new file; any file left under that
            // name is deleted first.
            mFileName = System.currentTimeMillis() + ".jpg";
            File imageFile = new File(file, mFileName);
            if (imageFile.exists()) {
                imageFile.delete();
            }
            //照片文件路径
            mfile = imageFile.toString();
            // mfile is what onActivityResult passes to compress, so it must be set before the
            // camera starts.
            Log.e("aaaaaaaaa", "***********" + mfile);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //通过为Uri对象指定file类型地址来创建Uri对象
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PaiZhaoUtils.getUriForFile(DuringDrivingAndAfterReceivingTheVehicleActivity.this, imageFile));
            startActivityForResult(intent, REQ_2);
        } else {
            Log.e("main", "sdcard not exists");
        }
    }
}
