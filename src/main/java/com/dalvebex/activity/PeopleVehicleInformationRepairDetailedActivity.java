/*
 * Shows the details of one maintenance record. initView reads the record id from the "id" extra
 * and calls getData. getData sends the stored UUID as mi_mac and that id as maintenanceId to
 * GetVehicleMaintenanceRecord. On code 200 it writes ten fields of the response into the bound
 * TextViews; otherwise it shows the server's msg as a toast.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.PeopleVehicleInformationRepairAdapter;
import com.dalvebex.bean.PeopleVehicleInformationRepairBean;
import com.dalvebex.bean.PeopleVehicleInformationRepairDetailedBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PeopleVehicleInformationRepairDetailedActivity extends BaseActivity {
    private Context context = this;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    @BindView(R.id.tv_chelilangshibiema)
    TextView tv_chelilangshibiema;
    @BindView(R.id.tv_hangyezhongwen)
    TextView tv_hangyezhongwen;
    @BindView(R.id.tv_cheliangleixing)
    TextView tv_cheliangleixing;
    @BindView(R.id.tv_qiyemingcheng)
    TextView tv_qiyemingcheng;
    @BindView(R.id.tv_cheliangmingcheng)
    TextView tv_cheliangmingcheng;
    @BindView(R.id.tv_chepaihao)
    TextView tv_chepaihao;
    @BindView(R.id.tv_cheliangzhuangtai)
    TextView tv_cheliangzhuangtai;
    @BindView(R.id.tv_zerenren)
    TextView tv_zerenren;
    @BindView(R.id.tv_lianxirendianhua)
    TextView tv_lianxirendianhua;
    @BindView(R.id.tv_bumen)
    TextView tv_bumen;

    private List<PeopleVehicleInformationRepairBean.DataDTO> dataList = new ArrayList<>();
    private PeopleVehicleInformationRepairAdapter adapter;
    /**
     * Holds the maintenance record id taken from the "id" extra, not a vehicle id; null if that
     * extra is missing.
     */
    private String ci_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);

        // The list screen puts the tapped record's id under "id", so this value is passed on as
        // maintenanceId.
        ci_id = getIntent().getStringExtra("id");

        getData();
    }
    private void getData(){
        // The dialog is dismissed in both callbacks, so it closes on success and on network error.
        progressDialog.show();
        HttpParams httpParams=new HttpParams();
        httpParams.put("mi_mac",sharedPreferenceutils.getUuId());
        httpParams.put("maintenanceId",ci_id);
        ApiManager.service(
                context, Constant.GetVehicleMaintenanceRecord,
                httpParams,
                new ResponseListener() {
                    @Override
                    public void onSuccess(String json) {
                        // Dismissed before parsing, so the dialog also closes when the response
                        // code is not 200.
                        progressDialog.dismiss();
                        PeopleVehicleInformationRepairDetailedBean peopleVehicleInformationRepairDetailedBean= GsonUtil.parseJsonWithGson(json,PeopleVehicleInformationRepairDetailedBean.class);
                        if (peopleVehicleInformationRepairDetailedBean.getCode()==200) {

                            // Each value is concatenated with an empty string so that numbers or
                            // nulls become text; a null field shows as the word "null".
                            tv_cheliangleixing.setText(""+peopleVehicleInformationRepairDetailedBean.getData().getChargePerson());
                            tv_bumen.setText(""+peopleVehicleInformationRepairDetailedBean.getData().getMaintenanceUnit());
                            // Splitting on "T" keeps the date part of a timestamp: for a value
                            // shaped like "date T time", element 0 is the date. A value with no
                            // "T" gives a one-element array holding the whole string.
                            String[] splserviceTime = peopleVehicleInformationRepairDetailedBean.getData().getServiceTime().split("T");
                            tv_hangyezhongwen.setText(""+splserviceTime[0]);
                            tv_cheliangmingcheng.setText(""+peopleVehicleInformationRepairDetailedBean.getData().getServiceCycle());
                            tv_chepaihao.setText(""+peopleVehicleInformationRepairDetailedBean.getData().getServiceItem());
                            // The next service time is split and shown here in
                            // tv_chelilangshibiema.
                            String[] splnextServiceTime = peopleVehicleInformationRepairDetailedBean.getData().getNextServiceTime().split("T");
                            tv_chelilangshibiema.setText(""+splnextServiceTime[0]);
                            tv_cheliangzhuangtai.setText(""+peopleVehicleInformationRepairDetailedBean.getData().getRepairItem());
                            tv_lianxirendianhua.setText(""+peopleVehicleInformationRepairDetailedBean.getData().getChangedPart());
                            tv_zerenren.setText(""+peopleVehicleInformationRepairDetailedBean.getData().getMileage());
                            // The same next service time is split again and also shown in
                            // tv_qiyemingcheng, so both views carry the same date.
                            String[] nextServiceTime = peopleVehicleInformationRepairDetailedBean.getData().getNextServiceTime().split("T");
                            tv_qiyemingcheng.setText(""+nextServiceTime[0]);


                        }else {
                            // On a non-200 code no TextView is changed, so they keep their layout
                            // defaults.
                            ToastUtil.initToast(context,peopleVehicleInformationRepairDetailedBean.getMsg());

                        }

                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.initToast(context,error);
                        progressDialog.dismiss();

                    }

                }
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_people_vehicle_information_repair_detailed;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }
    /**
     * btn_left is the title bar's back button and simply closes the detail screen.
     */
    @OnClick({R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
