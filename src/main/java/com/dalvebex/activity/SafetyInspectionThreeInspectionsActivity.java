/*
 * Shows three stage rows for a vehicle check. It asks the server for the car's current check
 * status and enables only the rows allowed for that status. A tap on a row opens the next screen
 * and passes on the extras this screen received, plus the Vi_id taken from the status response.
 * initView reads the extras and starts getData. The first row either goes straight to
 * SafetyInspectionActivity or, when type is "0", first sends another request whose hasRiskInforme
 * flag picks the destination. The other two rows share one destination and differ only by the
 * typess extra. ll_refresh opens a records screen, and btn_left closes this one.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.bean.AdvancedRiskSecurityBean;
import com.dalvebex.bean.QrCodeBean;
import com.dalvebex.bean.SafetyInspectionThreeInspectionsBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

public class SafetyInspectionThreeInspectionsActivity extends BaseActivity {

    @BindView(R.id.ll_refresh)
    LinearLayout ll_refresh;
    @BindView(R.id.rl_chucheqian)
    RelativeLayout rl_chucheqian;
    @BindView(R.id.iv_chucheqian)
    ImageView iv_chucheqian;
    @BindView(R.id.rl_xingchezhong)
    RelativeLayout rl_xingchezhong;
    @BindView(R.id.iv_xingchezhong)
    ImageView iv_xingchezhong;
    @BindView(R.id.rl_chuchehou)
    RelativeLayout rl_chuchehou;
    @BindView(R.id.iv_shouchehou)
    ImageView iv_shouchehou;
    /**
     * Initialized to this activity at construction. It is used for preferences, the dialog,
     * toasts, requests and intents.
     */
    private Context context = this;
    private QrCodeBean qrCodeBean;

    /**
     * This value is sent as carId in getData. The records screen instead receives
     * qrCodeBean.getId().
     */
    private String ci_id;//车辆id
    private String menu = "";
    private String cc_photograph = "";
    private String isVehicleThreeCheck = "";

    /**
     * Starts empty and is set only by a successful getData response. A row tapped before that
     * response forwards "".
     */
    private String Vi_id = "";
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    /**
     * Must be present in the intent, because the first-row tap calls type.equals directly.
     */
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safety_inspection_three_inspections;
    }

    @Override
    public void initView() {
        // The "account" preferences supply the device id and enterprise id sent with each request.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        menu = getIntent().getStringExtra("menu");
        // getExtras() is dereferenced directly, so this screen must be started with a non-empty
        // extras bundle.
        cc_photograph = getIntent().getExtras().getString("cc_photograph");
        isVehicleThreeCheck = getIntent().getExtras().getString("isVehicleThreeCheck");
        // The same bean is forwarded in every navigation bundle, and its id feeds
        // GetRiskInformeInventory and the records screen.
        qrCodeBean = (QrCodeBean) getIntent().getSerializableExtra("bean");
        ci_id = getIntent().getStringExtra("ci_id");
        type = getIntent().getStringExtra("type");
        // A single dialog is shared by both requests. Only getData shows it, but both response
        // paths of both requests dismiss it.
        progressDialog = new ProgressDialog(context);
        // Rows keep their layout-defined look and enabled state until this response arrives.
        getData();

    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    private void getData() {
        // The dialog is shown before the request and dismissed in both onSuccess and onError, so
        // it blocks the screen only while the request is pending.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("enterpriseId", sharedPreferenceutils.getEnterpriseId());
        params.put("carId", ci_id);
        ApiManager.service(context, Constant.GetCarOnThreeCheck, params, new ResponseListener() {
            @Override
            public void onSuccess(String str) {
                progressDialog.dismiss();
                // Only code "200" counts as success. Any other code shows the server message and
                // leaves the rows as they were.
                SafetyInspectionThreeInspectionsBean bean = GsonUtil.parseJsonWithGson(str, SafetyInspectionThreeInspectionsBean.class);
                if (bean.getCode().equals("200")) {
                    // Concatenating with "" turns the id into text, so for example 57 becomes
                    // "57".
                    Vi_id = bean.getData().getEntity().getVi_id() + "";
                    // Status 0 enables only the first row. Status 1 disables the first row and
                    // enables the other two. Status 2 enables only the third row. Any other status
                    // changes nothing.
                    if (bean.getData().getStatus() == 0) {
                        //0出车前、1行车中、2收车后
                        rl_chucheqian.setBackgroundResource(R.mipmap.sanjianliangbeijing);
                        // Each row gets a background for itself and for its icon, plus an enabled
                        // flag. Disabled rows do not deliver clicks to onViewClicked.
                        iv_chucheqian.setBackgroundResource(R.mipmap.sanjianliangchucheqian);
                        rl_chucheqian.setEnabled(true);

                        rl_xingchezhong.setBackgroundResource(R.mipmap.sanjianhuibeijing);
                        iv_xingchezhong.setBackgroundResource(R.mipmap.sanjianhuixingchezhong);
                        rl_xingchezhong.setEnabled(false);

                        rl_chuchehou.setBackgroundResource(R.mipmap.sanjianhuibeijing);
                        iv_shouchehou.setBackgroundResource(R.mipmap.sanjianhuishouchehou);
                        rl_chuchehou.setEnabled(false);
                    } else if (bean.getData().getStatus() == 1) {
                        //0出车前、1行车中、2收车后
                        rl_chucheqian.setBackgroundResource(R.mipmap.sanjianhuibeijing);
                        iv_chucheqian.setBackgroundResource(R.mipmap.sanjianhuichucheqian);
                        rl_chucheqian.setEnabled(false);

                        rl_xingchezhong.setBackgroundResource(R.mipmap.sanjianliangbeijing);
                        iv_xingchezhong.setBackgroundResource(R.mipmap.sanjianliangxingchezhong);
                        rl_xingchezhong.setEnabled(true);

                        rl_chuchehou.setBackgroundResource(R.mipmap.sanjianliangbeijing);
                        iv_shouchehou.setBackgroundResource(R.mipmap.sanjianliangshouchehou);
                        rl_chuchehou.setEnabled(true);
                    } else if (bean.getData().getStatus() == 2) {
                        //0出车前、1行车中、2收车后
                        rl_chucheqian.setBackgroundResource(R.mipmap.sanjianhuibeijing);
                        iv_chucheqian.setBackgroundResource(R.mipmap.sanjianhuichucheqian);
                        rl_chucheqian.setEnabled(false);

                        rl_xingchezhong.setBackgroundResource(R.mipmap.sanjianhuibeijing);
                        iv_xingchezhong.setBackgroundResource(R.mipmap.sanjianhuixingchezhong);
                        rl_xingchezhong.setEnabled(false);

                        rl_chuchehou.setBackgroundResource(R.mipmap.sanjianliangbeijing);
                        iv_shouchehou.setBackgroundResource(R.mipmap.sanjianliangshouchehou);
                        rl_chuchehou.setEnabled(true);
                    }
                } else {
                    // On failure codes Vi_id is still set, because the assignment happens only
                    // inside the success branch above.
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String str) {
                ToastUtil.initToast(context, str);
                // Network or server errors show the error text, and the rows stay untouched.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 获取车辆高级安全隐患盘点表
     */
    private void GetRiskInformeInventory(QrCodeBean qrCodeBean) {
        // Sends the device id and the QR bean's id. Note the key here is "CarId", while getData
        // uses "carId".
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("CarId", qrCodeBean.getId());
        ApiManager.service(context, Constant.GetRiskInformeInventory, params, new ResponseListener() {
            @Override
            public void onSuccess(String str) {
                Log.e("aaaaaaaaaa", str);
                progressDialog.dismiss();
                // The bundle below carries the same five extras as a direct first-row tap, so both
                // destinations receive identical input.
                AdvancedRiskSecurityBean bean = GsonUtil.parseJsonWithGson(str, AdvancedRiskSecurityBean.class);
                if (bean.getCode().equals("200")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("menu", menu);
                    bundle.putString("cc_photograph", cc_photograph);
                    bundle.putString("isVehicleThreeCheck", isVehicleThreeCheck);
                    bundle.putString("Vi_id", Vi_id);
                    bundle.putSerializable("bean", qrCodeBean);
                    // If hasRiskInforme is true, the app goes to AdvancedRiskSecurityActivity,
                    // otherwise to SafetyInspectionActivity. In both cases this screen finishes. A
                    // non-200 code does nothing, with no toast, and the user stays here.
                    if (bean.getData().isHasRiskInforme()) {
                        startActivity(new Intent(context, AdvancedRiskSecurityActivity.class).putExtras(bundle));
                        finish();
                    } else {
                        startActivity(new Intent(context, SafetyInspectionActivity.class).putExtras(bundle));
                        finish();
                    }
                }

            }

            @Override
            public void onError(String str) {
                ToastUtil.initToast(context, str);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * One handler serves all five ids and switches on the clicked view's id. An id outside the
     * switch is ignored.
     */
    @OnClick({R.id.ll_refresh, R.id.rl_chucheqian, R.id.rl_xingchezhong, R.id.rl_chuchehou, R.id.btn_left})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_chucheqian:
                // This bundle is built even when type is "0", where it goes unused because
                // GetRiskInformeInventory assembles its own bundle from the same fields.
                bundle = new Bundle();
                bundle.putString("menu", menu);
                bundle.putString("cc_photograph", cc_photograph);
                bundle.putString("isVehicleThreeCheck", isVehicleThreeCheck);
                bundle.putSerializable("bean", qrCodeBean);
                bundle.putString("Vi_id", Vi_id);
                // For example, type "0" triggers the risk-inventory request and leaves navigation
                // to its response, while any other value opens SafetyInspectionActivity
                // immediately.
                if (type.equals("0")) {
                    GetRiskInformeInventory(qrCodeBean);
                } else {
                    startActivity(new Intent(context, SafetyInspectionActivity.class).putExtras(bundle));
                    finish();
                }
                break;
            case R.id.rl_xingchezhong:
                bundle = new Bundle();
                bundle.putString("menu", menu);
                bundle.putString("cc_photograph", cc_photograph);
                bundle.putString("isVehicleThreeCheck", isVehicleThreeCheck);
                bundle.putString("Vi_id", Vi_id);
                // typess tells the shared destination activity which row opened it: "0" for
                // rl_xingchezhong and "1" for rl_chuchehou.
                bundle.putString("typess", "0");
                bundle.putSerializable("bean", qrCodeBean);
                startActivity(new Intent(context, DuringDrivingAndAfterReceivingTheVehicleActivity.class).putExtras(bundle));
                finish();
                break;
            case R.id.rl_chuchehou:
                bundle = new Bundle();
                bundle.putString("menu", menu);
                bundle.putString("cc_photograph", cc_photograph);
                bundle.putString("isVehicleThreeCheck", isVehicleThreeCheck);
                bundle.putString("Vi_id", Vi_id);
                bundle.putString("typess", "1");
                bundle.putSerializable("bean", qrCodeBean);
                startActivity(new Intent(context, DuringDrivingAndAfterReceivingTheVehicleActivity.class).putExtras(bundle));
                finish();
                break;
            case R.id.ll_refresh:
                bundle = new Bundle();
                // This case does not call finish, so returning from the records screen comes back
                // here.
                bundle.putString("ci_id", qrCodeBean.getId());
                startActivity(new Intent(context, ThreeInspectionRecordsActivity.class).putExtras(bundle));
                break;
            case R.id.btn_left:
                // Closes the screen without sending any request.
                finish();
                break;
        }
    }
}
