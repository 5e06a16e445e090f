/*
 * Runs a QR-code scan screen and, from the decoded code and the menu extra passed by the caller,
 * opens the matching inspection, check-out or rectification screen and then closes itself.
 * initView reads the intent extras, then either sends one fixed account straight on with built-in
 * code data or calls init, which asks for camera permission and starts the ZXingView scanner. A
 * successful scan arrives in onScanQRCodeSuccess; for menu "0" with a code of type "0", the
 * carState call and then the GetRiskInformeInventory server call decide the next screen. Lifecycle
 * callbacks stop and restart the camera, and the flashlight button toggles the torch together with
 * its icon and caption.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.dalvebex.R;
import com.dalvebex.bean.AdvancedRiskSecurityBean;
import com.dalvebex.bean.CarStateBean;
import com.dalvebex.bean.QrCodeBean;
import com.dalvebex.bean.RectificationListBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

import java.util.List;

public class ScanQrcodeActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.img_flashlight)
    ImageView img_flashlight;
    @BindView(R.id.tv_text)
    TextView tv_text;

    /**
     * The activity itself, used for toasts, dialogs, intents and requests, including those made
     * from the network callbacks.
     */
    private Context context = this;
    /**
     * Records whether the torch is on so each flashlight tap flips it; it starts off, matching the
     * closed icon that init sets.
     */
    private boolean flashlightState = false;
    /**
     * Set only in the permission grant callback; onStart checks it so the camera is reopened when
     * the screen returns only after permission was given.
     */
    private boolean cameraGranted = false;
    /**
     * Extras copied from the launching intent in initView and forwarded to the next screen. menu
     * picks the target ("0" to "3"), and in carState isVehicleThreeCheck chooses between the
     * three-inspections screen and the usual path.
     */
    private String menu = "";
    private String pername = "";
    private String perdate = "";
    private String cc_photograph = "";
    private String isVehicleThreeCheck = "";
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;

    @Override
    protected boolean setTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The preferences file "account" supplies the phone number compared below and the
        // enterprise and device ids sent with requests.
        sharedPreferenceutils = new SharedPreferenceutils(context,"account");
        progressDialog = new ProgressDialog(context);
        menu = getIntent().getStringExtra("menu");
        cc_photograph = getIntent().getStringExtra("cc_photograph");
        isVehicleThreeCheck = getIntent().getStringExtra("isVehicleThreeCheck");
        // 测试账号跳过扫码，直接使用固定的二维码数据
        if (sharedPreferenceutils.getUserPhone().equals("13000000000")) {
            // The bundle keys match those of onScanQRCodeSuccess, but menu "0" here skips the
            // carState server check and goes straight to SafetyInspectionActivity.
            QrCodeBean qrCodeBean = GsonUtil.parseJsonWithGson("{\"id\":\"3335\",\"type\":\"1\"}", QrCodeBean.class);
            Bundle bundle = new Bundle();
            bundle.putString("menu", menu);
            bundle.putString("cc_photograph", cc_photograph);
            if (menu.equals("0")) {
                bundle.putSerializable("bean", qrCodeBean);
                startActivity(new Intent(context, SafetyInspectionActivity.class).putExtras(bundle));
                finish();
            } else if(menu.equals("1")) {
                bundle.putSerializable("bean", qrCodeBean);
                startActivity(new Intent(context, SpecialInspectionActivity.class).putExtras(bundle));
                finish();
            } else if(menu.equals("2")) {
                // For check-out, a fuller set of fixed car data replaces the short one, and menu
                // is rewritten to "0" before CheckOutActivity starts, as in the scan path.
                qrCodeBean = GsonUtil.parseJsonWithGson("{\"id\":\"50035\",\"userId\":\"42384\",\"name\":\"上架账号勿删\",\"vi_id\":47003,\"car_num\":\"黑mm测试车辆2勿删\",\"type\":\"0\",\"vi_affiliate\":\"0\",\"vi_affiliate_text\":\"公司\",\"vi_enterprise\":\"2476\",\"vi_kilometre\":\"300\",\"vi_picone\":\"\",\"vi_pictwo\":\"https://files.example/hiddendanger/2021-12-22/423841640136376411267fef8da9a1cd6212bfad785bbb139c.jpg\",\"vi_picthree\":\"\"}",QrCodeBean.class);
                bundle.putString("menu", "0");
                bundle.putSerializable("bean", qrCodeBean);
                startActivity(new Intent(context, CheckOutActivity.class).putExtras(bundle));
                finish();
            } else if(menu.equals("3")) {
                bundle.putSerializable("bean", qrCodeBean);
                startActivity(new Intent(context, RectificationListActivity.class).putExtras(bundle));
                finish();
            }
        } else {
            // Only this branch sets up the scanner; on the fixed-account path init never runs, so
            // cameraGranted stays false and onStart never opens the camera.
            init();
        }
    }

    private void init() {
        //初始化二维码
        mZXingView.setDelegate(this);
        // The icon and caption start in the off state so they agree with flashlightState being
        // false.
        img_flashlight.setImageResource(R.mipmap.img_flashlight_close);
        tv_text.setText("轻触照亮");

        // Camera permission is requested through Acp; scanning starts only in onGranted, and a
        // refusal just shows a toast and leaves the preview off.
        Acp.getInstance(context).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                cameraGranted = true;
                mZXingView.startCamera();
                mZXingView.startSpotAndShowRect();
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.initToast(context, "请允许app访问相机");
            }
        });
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        QrCodeBean qrCodeBean;
        try {
            // A code that is not JSON for QrCodeBean makes the parse throw or return null; either
            // way spotting is started again below, so the scanner keeps looking and the screen
            // stays open.
            qrCodeBean = GsonUtil.parseJsonWithGson(result, QrCodeBean.class);
        } catch (Exception e) {
            qrCodeBean = null;
        }
        if (qrCodeBean == null) {
            mZXingView.startSpotAndShowRect();
            return;
        }
        // The bundle is filled before the menu test, and each branch adds to it or overwrites a
        // key, because putString replaces an existing value.
        Bundle bundle = new Bundle();
        bundle.putString("menu", menu);
        bundle.putString("cc_photograph", cc_photograph);
        bundle.putSerializable("bean", qrCodeBean);
        if (menu.equals("0")) {
            // Only codes of type "0" go through the server car-state check; other types on menu
            // "0" open SafetyInspectionActivity at once. Writing "0".equals(...) avoids an
            // exception when the type is null.
            if("0".equals(qrCodeBean.getType())){
                carState(qrCodeBean);
            }else {
                startActivity(new Intent(context, SafetyInspectionActivity.class).putExtras(bundle));
                finish();
            }
        } else if(menu.equals("1")){
            startActivity(new Intent(context, SpecialInspectionActivity.class).putExtras(bundle));
            finish();
        }else if(menu.equals("2")){
            // CheckOutActivity always receives menu "0", whatever menu held, because the key is
            // overwritten in the same bundle.
            bundle.putString("menu", "0");
            startActivity(new Intent(context, CheckOutActivity.class).putExtras(bundle));
            finish();
        }else if(menu.equals("3")){
            startActivity(new Intent(context, RectificationListActivity.class).putExtras(bundle));
            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
// 通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZXingView.getScanBoxView().getTipText();
        // The suffix is added at most once and later removed by cutting the text at its first
        // occurrence. For example, tip "Scan" becomes "Scan" plus the suffix when dark and returns
        // to "Scan" when light. The contains checks keep repeated dark or light callbacks from
        // stacking the suffix or cutting twice.
        String ambientBrightnessTip = "\n" + "环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first camera start happens in onGranted; this restarts the camera after onStop, and
        // only once permission has been granted.
        if (cameraGranted) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
    }

    @Override
    protected void onStop() {
        // Stopping here releases the camera whenever the screen is hidden, for example when the
        // next activity starts; onStart opens it again.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Lets the scanner view release its resources before the activity is torn down.
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.btn_left, R.id.img_flashlight})
    public void onViewClicked(View view) {
        // btn_left closes the screen; img_flashlight flips the torch and keeps the icon, caption
        // and flashlightState in step.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.img_flashlight:
                if (flashlightState) {
                    mZXingView.closeFlashlight();
                    img_flashlight.setImageResource(R.mipmap.img_flashlight_close);
                    tv_text.setText("轻触照亮");
                    flashlightState = false;
                } else {
                    mZXingView.openFlashlight();
                    img_flashlight.setImageResource(R.mipmap.img_flashlight_open);
                    tv_text.setText("轻触关闭");
                    flashlightState = true;
                }
                break;
        }
    }

    private void carState(QrCodeBean qrCodeBean) {
        // The dialog is shown for this request and dismissed in both callbacks, so
        // GetRiskInformeInventory may run its request after the dialog is already gone.
        progressDialog.show();
        HttpParams httpParams=new HttpParams();
        // The server is asked for the car's state using the scanned id, sent as ci_id.
        httpParams.put("ci_id",qrCodeBean.getId());
        ApiManager.service(context, Constant.URL_CARSTATEQUERY, httpParams, new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                CarStateBean carStateBean = GsonUtil.parseJsonWithGson(result, CarStateBean.class);
                if (carStateBean.getCode().equals("200")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("menu", menu);
                    bundle.putString("cc_photograph", cc_photograph);
                    bundle.putString("isVehicleThreeCheck", isVehicleThreeCheck);
                    bundle.putSerializable("bean", qrCodeBean);
                    // hasUnFinishHiddenDanger 0 lets the inspection go ahead, while 1 sends the
                    // user to the hidden-danger list instead. With isVehicleThreeCheck "0" the
                    // risk-notice check follows; any other value opens the three-inspections
                    // screen.
                    if(carStateBean.getData().getHasUnFinishHiddenDanger()==0){
                        if(isVehicleThreeCheck.equals("0")) {
                            if (qrCodeBean.getType().equals("0")) {
                                GetRiskInformeInventory(qrCodeBean);
                            } else {
                                startActivity(new Intent(context, SafetyInspectionActivity.class).putExtras(bundle));
                                finish();
                            }
                        }else{
                            // Besides the bean, the three-inspections screen gets the car id and
                            // type as plain strings.
                            bundle.putString("ci_id",qrCodeBean.getId());
                            bundle.putString("type",qrCodeBean.getType());
                            startActivity(new Intent(context, SafetyInspectionThreeInspectionsActivity.class).putExtras(bundle));
                            finish();
                        }
                    }else if(carStateBean.getData().getHasUnFinishHiddenDanger()==1){
                        startActivity(new Intent(context, HiddenQueryListActivity.class).putExtras(bundle));
                        finish();
                    }
                } else {
                    // A non-200 code leaves the scanner screen open and shows the server's
                    // message.
                    ToastUtil.initToast(context, carStateBean.getMsg());
                }
            }
            @Override
            public void onError(String msg) {
                ToastUtil.initToast(context, msg);
                progressDialog.dismiss();
            }
        });
    }

    private void hidden_danger_query(QrCodeBean qrCodeBean) {
        progressDialog.show();
        HttpParams httpParams = new HttpParams();
        httpParams.put("hdr_enterprise", sharedPreferenceutils.getEnterpriseId());
        httpParams.put("mi_mac", sharedPreferenceutils.getUuId());
        httpParams.put("site_car_id", qrCodeBean.getId());
        httpParams.put("type", qrCodeBean.getType());
        ApiManager.service(context, Constant.URL_HIDDENQUERY, httpParams, new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                RectificationListBean rectificationListBean = GsonUtil.parseJsonWithGson(result, RectificationListBean.class);
                if (rectificationListBean.getCode().equals("200")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("menu", menu);
                    bundle.putString("cc_photograph", cc_photograph);
                    bundle.putSerializable("bean", qrCodeBean);
                    if (rectificationListBean.getData().size() == 0) {
                        if(menu.equals("0")){
                            startActivity(new Intent(context, SafetyInspectionActivity.class).putExtras(bundle));
                        }else if(menu.equals("1")){
                            startActivity(new Intent(context, SpecialInspectionActivity.class).putExtras(bundle));
                        }
                    }else {
                        startActivity(new Intent(context, HiddenQueryListActivity.class).putExtras(bundle));
                    }
                    finish();
                } else {
                    ToastUtil.initToast(context, rectificationListBean.getMsg());
                }
            }
            @Override
            public void onError(String msg) {
                ToastUtil.initToast(context, msg);
            }
        });
    }

    /**
     * Asks the server, using the device id and the car id, whether this car has a risk notice. If
     * it does, the user sees AdvancedRiskSecurityActivity; otherwise SafetyInspectionActivity
     * opens. Both get a bundle built the same way as in carState.
     */
    private void GetRiskInformeInventory(QrCodeBean qrCodeBean) {
        HttpParams httpParams=new HttpParams();
        httpParams.put("mi_mac",sharedPreferenceutils.getUuId());
        httpParams.put("CarId",qrCodeBean.getId());
        ApiManager.service(context, Constant.GetRiskInformeInventory, httpParams, new ResponseListener() {

            @Override
            public void onSuccess(String result) {
                // The raw response is written to the error log on each success.
                Log.e("aaaaaaaaaa",result);
                progressDialog.dismiss();
                AdvancedRiskSecurityBean advancedRiskSecurityBean=GsonUtil.parseJsonWithGson(result,AdvancedRiskSecurityBean.class);
                if(advancedRiskSecurityBean.getCode().equals("200")){
                    Bundle bundle = new Bundle();
                    bundle.putString("menu", menu);
                    bundle.putString("cc_photograph", cc_photograph);
                    bundle.putString("isVehicleThreeCheck", isVehicleThreeCheck);
                    bundle.putSerializable("bean", qrCodeBean);
                    if (advancedRiskSecurityBean.getData().isHasRiskInforme()){
                        startActivity(new Intent(context, AdvancedRiskSecurityActivity.class).putExtras(bundle));
                        finish();
                    }else{
                        startActivity(new Intent(context, SafetyInspectionActivity.class).putExtras(bundle));
                        finish();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.initToast(context,msg);
                progressDialog.dismiss();
            }
        });
    }

}
