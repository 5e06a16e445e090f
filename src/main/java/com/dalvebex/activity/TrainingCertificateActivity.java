/*
 * Sends one of two vehicle work-record requests, tagged with the device's location address.
 * Pressing submit disables the button and asks for location permission. LocationUtils then reports
 * an address to the getLocation handler. That handler pads the three picture URLs with empty
 * strings and signals handler, whose callback sends VehicleToWorkNew when the "typess" extra is
 * "0" and update otherwise. Both requests use values that initView stores from the intent, plus
 * the account preferences. Two other buttons open the QR-code screen and the safety-inspection
 * detail screen with the same QrCodeBean.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.dalvebex.R;
import com.dalvebex.bean.CheckWorkingBean;
import com.dalvebex.bean.QrCodeBean;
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
import com.dalvebex.view.NullMenuEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TrainingCertificateActivity extends BaseActivity {
    private Context context = this;
    private ProgressDialog progressDialog;
    private SharedPreferenceutils sharedPreferenceutils;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_xiaban_title)
    TextView tv_xiaban_title;
    @BindView(R.id.ll_qrcode)
    LinearLayout ll_qrcode;
    @BindView(R.id.et_describe)
    NullMenuEditText et_describe;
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
    @BindView(R.id.rl_pic1)
    RelativeLayout rl_pic1;
    @BindView(R.id.rl_pic2)
    RelativeLayout rl_pic2;
    @BindView(R.id.rl_pic3)
    RelativeLayout rl_pic3;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.radio_confirm)
    RadioButton radio_confirm;
    @BindView(R.id.radio_deny)
    RadioButton radio_deny;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * QrCodeBean from the "bean" extra; its id goes out as vi_ci, and it is passed on to both
     * screens this one opens.
     */
    private QrCodeBean dataDTO;
    private String menu = "";
    private String cc_photograph = "";
    private String Vi_id = "";
    private String typess = "";
    private File compressImageFile;
    private List<File> tailoringPicture = new ArrayList<>();
    private List<ImageView> img_pic = new ArrayList<>();
    private List<ImageView> img_delete = new ArrayList<>();
    private List<ImageView> img_pic_camera = new ArrayList<>();
    private int index = 0;
    private String state = "";
    private String vi_situation = "";
    private static String mFileName;
    private OSSUploadHelper ossUploadHelper;
    private static String mFilePath;
    private String addr = "";
    /**
     * Picture URLs sent in the three picture fields of either request; on this screen it holds
     * only the empty strings that getLocation adds.
     */
    private List<String> urlList = new ArrayList<>();
    private Handler handler;
    static final int REQUEST_VIDEO_CAPTURE = 1;
    private static String mfile;
    private static int REQ_2 = 3;
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Static reference to the live screen, set in initView and cleared in onDestroy, so other code
     * can reach it while it is open.
     */
    public static Activity instance;
    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_certificate;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onDestroy() {
        // Cleared only when it still points at this object, so destroying an older copy doesn't
        // wipe the reference a newer one has set.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
    @Override
    public void initView() {
        instance=this;
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        ossUploadHelper = new OSSUploadHelper();
        // These extras drive the requests: menu goes out as vi_type, Vi_id as vi_id, and typess
        // picks which request a submit sends.
        menu = getIntent().getStringExtra("menu");
        cc_photograph = getIntent().getStringExtra("cc_photograph");
        Vi_id = getIntent().getExtras().getString("Vi_id");
        typess = getIntent().getExtras().getString("typess");
        dataDTO = (QrCodeBean) getIntent().getSerializableExtra("bean");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy日MM月dd HH:mm");
        Utils.setEditTextInhibitInputSpeChat(et_describe);
        // Must run before any submit, since getLocation signals this handler once an address
        // arrives.
        initHandler();
    }
    @OnClick({R.id.btn_left, R.id.tv_submit, R.id.ll_qrcode,R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.ll_qrcode:
                Bundle extras = new Bundle();
                extras.putString("state", "下班");
                extras.putSerializable("data", dataDTO);
                // Opened for a result under request code 2, carrying state "下班" and the same bean.
                startActivityForResult(new Intent(context, QRCodeActivity.class).putExtras(extras),2);
                break;
                case R.id.ll_check:
                Bundle extr = new Bundle();
                extr.putString("menu", menu);
                extr.putSerializable("data", dataDTO);
                startActivity(new Intent(context, SafetyInspectionDetailActivity.class).putExtras(extr));
                break;
            case R.id.tv_submit:
                // Utils.isFastClick decides whether this tap counts; a rejected tap only shows a
                // toast and leaves the button as it is.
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

        }
    }


    private void submit() {
        // Stays disabled until the attempt ends. A permission denial, an empty address, or a
        // failed request turns it back on.
        tv_submit.setEnabled(false);
        // Coarse and fine location are requested together; onGranted starts a LocationUtils fix
        // whose result arrives as a message on getLocation.
        Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        LocationUtils locationUtils = new LocationUtils();
                        locationUtils.initLocation(context,getLocation);
                        locationUtils.startLocation();
                    }
                    @Override
                    public void onDenied(List<String> permissions) {
                        // Denial turns submit back on, so the user can try again after granting
                        // the permission.
                        tv_submit.setEnabled(true);
                        ToastUtil.initToast(context, "请允许app访问定位权限");
                    }
                });
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Only message 0 is acted on. A typess of "0" sends VehicleToWorkNew, and any
                // other value sends update.
                if (message.what == 0) {
                        if (typess.equals("0")) {
                            VehicleToWorkNew();
                        }else {
                            update();
                        }

                }

                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing here because this Handler isn't subclassed.
                return false;
            }
        });
    }
    /**
     * Receives the result from LocationUtils; message 0 carries the address in the bundle entry
     * "addr".
     */
    public Handler getLocation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Bundle bundle = msg.getData();
                addr = bundle.getString("addr");
                // A null or empty address counts as a failed fix. The user is told to retry,
                // submit is turned back on, and no request is sent.
                if (addr == null || addr.equals("")) {
                    ToastUtil.initToast(context, "网络异常，数据上传失败，请重新下班");
                    tv_submit.setEnabled(true);
                } else {
                    // This screen takes no photos, so the three picture fields go out empty.
                    while (urlList.size() < 3) {
                        // urlList survives across attempts, so topping it up rather than adding
                        // three keeps it at exactly three. The first attempt goes from 0 to 3
                        // entries, and a retry finds 3 and adds nothing.
                        urlList.add("");
                    }
                    // Hands the send over to handler, whose callback chooses the request from
                    // typess.
                    handler.sendEmptyMessage(0);
                }
            }
        }
    };
    /**
     * Sends the work record with workType "1", account fields, the bean id, the address and menu
     * as vi_type. The kilometre and picture fields are empty, warningItemId is fixed at "0" and no
     * user choices are sent.
     */
    private void VehicleToWorkNew() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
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
        params.put("warningItemId", "0", new boolean[0]);//预警项目Id
        params.put("warningItemUserChiosesJson", "", new boolean[0]);//项目选择用户
        params.put("vi_enterprise", sharedPreferenceutils.getEnterpriseId(), new boolean[0]);
        Log.e("aaaaaa",params.toString());
        ApiManager.service(context, Constant.VehicleToWorkNew, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                    progressDialog.dismiss();
                    Log.e("aaaaaa",response);
                    CheckWorkingBean bean = GsonUtil.parseJsonWithGson(response, CheckWorkingBean.class);
                    // On code "200" a confirmation dialog appears and tapping it finishes the
                    // screen; submit stays disabled because the screen is closing.
                    if (bean.getCode().equals("200")){
                        if (state.equals("0")){
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("data",bean.getData());
                            startActivity(new Intent(context,QRCodeActivity.class).putExtras(bundle));
                        }
                        FaceTipDialog dialog = new FaceTipDialog(context, "行车成功");
                        dialog.show();
                        dialog.setOnClickLitener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    }else {
                        // Any other code turns submit back on and shows the server's message, so
                        // the user can retry.
                        tv_submit.setEnabled(true);
                        ToastUtil.initToast(context, bean.getMsg());
                    }
            }
            @Override
            public void onError(String error) {
                // A transport error also turns submit back on, leaving the filled urlList and
                // address for the next attempt to overwrite or reuse.
                tv_submit.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Sends the GoOffWorkNew request with the account id, vi_situation, the record id, the address
     * and the three picture fields under their vi_x names.
     */
    private void update() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("mi_id", sharedPreferenceutils.getUserId(), new boolean[0]);
        params.put("vi_situation", vi_situation, new boolean[0]);
        params.put("vi_id", Vi_id, new boolean[0]);
        params.put("vi_xlocationdi", addr, new boolean[0]);
        params.put("vi_xpicone", urlList.get(0), new boolean[0]);
        params.put("vi_xpictwo", urlList.get(1), new boolean[0]);
        params.put("vi_xpicthree", urlList.get(2), new boolean[0]);
        ApiManager.service(context, Constant.GoOffWorkNew, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                Log.e("aaaaaaa",response);
                    progressDialog.dismiss();
                    CheckWorkingBean bean = GsonUtil.parseJsonWithGson(response, CheckWorkingBean.class);
                    // Success shows a toast and finishes the screen at once, with no dialog; a
                    // failure code turns submit back on.
                    if (bean.getCode().equals("200")) {
                        ToastUtil.initToast(context, "下班成功");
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

}
