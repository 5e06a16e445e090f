/*
 * Second step of the risk notice flow. It sends the selections JSON built by the previous screen
 * to the server, lists the notice texts that come back, and on Start passes all seven received
 * extras unchanged to SafetyInspectionActivity. initView must run first, because it stores the
 * extras and the preferences helper that getData and onViewClicked read. The fetched strings go
 * into list, which backs the RecyclerView adapter.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.AdvancedRiskSecurityOneAdapter;
import com.dalvebex.bean.AdvancedRiskSecurityBean;
import com.dalvebex.bean.AdvancedRiskSecurityNextBean;
import com.dalvebex.bean.QrCodeBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.ListViewForScrollView;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AdvancedRiskSecurityNextActivity extends BaseActivity {
    @BindView(R.id.tv_xinxi)
    TextView tv_xinxi;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ListViewForScrollView recyclerView_questions;

    private Context context = this;
    private String xuanzhong = "2";
    private ProgressDialog progressDialog;
    private QrCodeBean qrCodeBean;
    private String menu = "";

    private String cc_photograph = "";
    private String isVehicleThreeCheck = "";
    private String Vi_id = "";
    /**
     * warningItemId and UserChiose come from the previous screen's Start handler. UserChiose is a
     * JSON array of WarningDetailId and UserChiose pairs.
     */
    private String warningItemId = "";
    private String UserChiose = "";


    private SharedPreferenceutils sharedPreferenceutils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advanced_risk_security_next;
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        menu = getIntent().getStringExtra("menu");
        cc_photograph = getIntent().getExtras().getString("cc_photograph");
        isVehicleThreeCheck = getIntent().getExtras().getString("isVehicleThreeCheck");
        Vi_id = getIntent().getExtras().getString("Vi_id");
        // getExtras() must be non-null here, and the previous screen supplies a bundle through
        // putExtras.
        warningItemId = getIntent().getExtras().getString("warningItemId");
        UserChiose = getIntent().getExtras().getString("UserChiose");
        qrCodeBean = (QrCodeBean) getIntent().getSerializableExtra("bean");
        progressDialog = new ProgressDialog(context);
        recyclerView_questions = findViewById(R.id.recyclerView_questions);
        tv_title.setText("重大风险告知");
        getWindow().setNavigationBarColor(Color.parseColor("#5484F5"));
        // Fetches the notice texts as soon as the views are ready, and the Start button does not
        // wait for this fetch.
        getData();

    }

    AdvancedRiskSecurityBean advancedRiskSecurityBean;
    private void getData() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        // Sends the selections JSON as one string parameter, unchanged from what the previous
        // screen built.
        params.put("warningItemUserChiosesJson", UserChiose);
        ApiManager.service(context, Constant.GetRiskInformingContent, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                AdvancedRiskSecurityNextBean advancedRiskSecurityNextBean = GsonUtil.parseJsonWithGson(response, AdvancedRiskSecurityNextBean.class);
                // Non-200 replies leave the list and the RecyclerView as they were, and only
                // onError shows a message.
                if (advancedRiskSecurityNextBean.getCode().equals("200")) {
                    // Clearing first keeps a second successful fetch from adding the same texts
                    // twice.
                    list.clear();
                    list.addAll(advancedRiskSecurityNextBean.getData());
                    LinearLayoutManager layoutManager1=new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(layoutManager1);
                    // Each successful fetch installs a new layout manager and adapter, with
                    // item_goods_type_onr as the row layout.
                    AdvancedRiskSecurityOneAdapter adapter = new AdvancedRiskSecurityOneAdapter(R.layout.item_goods_type_onr,list);

                    recyclerView.setAdapter(adapter);

                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                ToastUtil.initToast(context, error);
            }
        });
    }
    /**
     * Holds the notice strings from the last successful fetch, which are handed to the adapter.
     */
    List<String> list = new ArrayList<>();

    @OnClick({R.id.btn_left, R.id.tv_start})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_start:
                // A true result from Utils.isFastClick lets the click through, and otherwise only
                // a short toast appears.
                if (Utils.isFastClick()) {
                    bundle.putString("menu", menu);
                    bundle.putString("cc_photograph", cc_photograph);
                    bundle.putString("isVehicleThreeCheck", isVehicleThreeCheck);
                    bundle.putString("Vi_id", Vi_id);
                    bundle.putString("warningItemId", warningItemId);
                    bundle.putString("UserChiose", UserChiose);
                    bundle.putSerializable("bean", qrCodeBean);
                    startActivity(new Intent(context, SafetyInspectionActivity.class).putExtras(bundle));
                    // Finishing takes this screen off the back stack, so Back from the inspection
                    // screen skips it.
                    finish();
                } else {
                    Toast.makeText(context, "请不要连续点击", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    protected boolean setTitleBar() {
        return true;
    }


}
