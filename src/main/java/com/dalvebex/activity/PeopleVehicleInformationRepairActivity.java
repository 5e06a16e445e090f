/*
 * Loads the maintenance records of one vehicle and shows them as a list, where tapping an entry
 * opens its detail screen. initView reads the vehicle id from the "ci_id" extra, attaches the
 * adapter to dataList, registers the item click handler and then calls getData. getData sends the
 * stored UUID as mi_mac and the vehicle id as carId to GetVehicleMaintenanceRecords. On code 200
 * it refills dataList in place and tells the adapter to redraw. The adapter and the click handler
 * read the same dataList, so a tapped position always indexes the record the row shows.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.PeopleVehicleInformationRepairAdapter;
import com.dalvebex.bean.PeopleVehicleInformationRepairBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PeopleVehicleInformationRepairActivity extends BaseActivity {
    private Context context = this;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter is built on this exact list object, so updates must change its contents (clear
     * and addAll) and never assign a new list, or the adapter would keep drawing the old one.
     */
    private List<PeopleVehicleInformationRepairBean.DataDTO> dataList = new ArrayList<>();
    private PeopleVehicleInformationRepairAdapter adapter;
    /**
     * Vehicle id from the launching intent; null if the "ci_id" extra was not supplied, and it is
     * sent as carId unchanged.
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

        ci_id = getIntent().getStringExtra("ci_id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new PeopleVehicleInformationRepairAdapter(R.layout.item_people_vehicle_repair,dataList);
        recyclerView.setAdapter(adapter);
        // BaseQuickAdapter only calls onItemChildClick for views whose ids are registered here, so
        // rl_weixiuxinxi is the only part of a row that reacts to taps.
        adapter.addChildClickViewIds(R.id.rl_weixiuxinxi);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position comes from the adapter, which displays dataList, so it indexes the same
                // record the user tapped.
                PeopleVehicleInformationRepairBean.DataDTO dataDTO=dataList.get(position);
                Bundle bundle=new Bundle();
                if(view.getId()==R.id.rl_weixiuxinxi){
                    // Concatenating with an empty string turns the id into text whatever type
                    // getId returns; the detail screen reads it back from the "id" extra as its
                    // maintenanceId.
                    bundle.putString("id",""+dataDTO.getId());
                    startActivity(new Intent(context,PeopleVehicleInformationRepairDetailedActivity.class).putExtras(bundle));

                }

            }
        });

        // Called last so the adapter is already attached when the response arrives and
        // notifyDataSetChanged can redraw the list.
        getData();
    }
    private void getData(){
        // The dialog is dismissed in both onSuccess and onError, so it closes whatever the request
        // outcome.
        progressDialog.show();
        HttpParams httpParams=new HttpParams();
        httpParams.put("mi_mac",sharedPreferenceutils.getUuId());
        httpParams.put("carId",ci_id);
        ApiManager.service(
                context, Constant.GetVehicleMaintenanceRecords,
                httpParams,
                new ResponseListener() {
                    @Override
                    public void onSuccess(String json) {
                        progressDialog.dismiss();
                        PeopleVehicleInformationRepairBean peopleVehicleInformationRepairBean= GsonUtil.parseJsonWithGson(json,PeopleVehicleInformationRepairBean.class);
                        // Any code other than 200 leaves dataList as it was and shows the server's
                        // msg as a toast.
                        if (peopleVehicleInformationRepairBean.getCode()==200) {

                            // Clearing first means a new response replaces the rows instead of
                            // being appended to an earlier load.
                            dataList.clear();
                            dataList.addAll(peopleVehicleInformationRepairBean.getData());
                            adapter.notifyDataSetChanged();


                        }else {
                            ToastUtil.initToast(context,peopleVehicleInformationRepairBean.getMsg());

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
        return R.layout.activity_people_vehicle_information_repair;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }
    /**
     * btn_left is the title bar's back button and simply closes this screen.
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
