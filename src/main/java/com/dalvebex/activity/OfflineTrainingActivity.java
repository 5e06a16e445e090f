package com.dalvebex.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.jalralio.JalralioHelper;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.dalvebex.R;
import com.dalvebex.bean.OfflineTrainingBean;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

import java.util.List;

/**
 * 线下培训: scans the code shown at an on-site training session. The code's text is an
 * OfflineTrainingBean {"PlanId", "Type", "Time", "SignInCount", "SignInTime"}; it is stored in the
 * "account" preferences, where OfflineTrainingTipsActivity reads it to send the record.
 * <ul>
 * <li>Type "Admin" (the safety officer's check of the session) opens OfflineTrainingTipsActivity
 * directly.</li>
 * <li>Type "SignIn" / "Quit" (a trainee signing in / out) first passes a face check:
 * FaceTipsActivity with type "5" and pf_type "2" (sign in) or "3" (sign out), which opens
 * OfflineTrainingTipsActivity when the face matches.</li>
 * </ul>
 * Extra "tpc_tp": the plan the screen was opened for (QuestionsListActivity passes the plan id,
 * MineFragment "1"); the face check is recorded against the scanned PlanId, or this plan when the
 * code carries none.
 */
public class OfflineTrainingActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    private Context context = this;
    private SharedPreferenceutils sharedPreferenceutils;
    private String tpc_tp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline_training;
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        tpc_tp = getIntent().getStringExtra("tpc_tp");
        if (tpc_tp == null) {
            tpc_tp = "";
        }
        mZXingView.setDelegate(this);
        // The camera scans the code, and the next screens need the camera (face check) and the
        // location (the record carries where it was made).
        Acp.getInstance(context).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                mZXingView.startCamera();
                mZXingView.startSpotAndShowRect();
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.initToast(context, "请允许app访问相机和定位");
            }
        });
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        OfflineTrainingBean bean = null;
        try {
            bean = GsonUtil.parseJsonWithGson(result, OfflineTrainingBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String type = bean == null ? null : bean.getType();
        if (type == null || !(type.equals("Admin") || type.equals("SignIn") || type.equals("Quit"))) {
            ToastUtil.initToast(context, "不是有效的培训签到二维码");
            // Scanning stops after a result, so it is started again for the next try.
            mZXingView.startSpotAndShowRect();
            return;
        }
        sharedPreferenceutils.setPlanId(String.valueOf(bean.getPlanId()));
        sharedPreferenceutils.setType(type);
        sharedPreferenceutils.setTime(bean.getTime() == null ? "" : bean.getTime());
        sharedPreferenceutils.setSignInCount(String.valueOf(bean.getSignInCount()));
        sharedPreferenceutils.setSignInTime(String.valueOf(bean.getSignInTime()));

        if (type.equals("Admin")) {
            startActivity(new Intent(context, OfflineTrainingTipsActivity.class));
            finish();
            return;
        }
        // The face models must be in place before the face check can run.
        if (JalralioHelper.getInstance().copyAts(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "5");
            bundle.putString("pf_type", type.equals("SignIn") ? "2" : "3");
            bundle.putString("tpc_tp", bean.getPlanId() > 0 ? String.valueOf(bean.getPlanId()) : tpc_tp);
            startActivity(new Intent(context, FaceTipsActivity.class).putExtras(bundle));
            finish();
        } else {
            ToastUtil.initToast(context, "人脸识别准备中，请稍后");
            mZXingView.startSpotAndShowRect();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        tv_tip.setText("打开相机出错，请检查相机权限");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        tv_tip.setText(isDark ? "环境过暗，请对准光亮处扫描" : "请扫描培训现场的签到二维码");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Takes the camera back when the screen becomes visible again.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // Releases the camera whenever the screen is no longer visible.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
