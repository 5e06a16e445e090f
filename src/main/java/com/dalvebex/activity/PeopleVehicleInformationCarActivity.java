/*
 * Loads the vehicles of the user's enterprise and department when the screen opens and lets each
 * row act on its vehicle. Two adapters sit on two lists that are refilled in place: dataList for
 * the vehicles and policyList for the insurance panel. One child-click listener handles all row
 * buttons and finds the row by position. Two of the buttons open other screens with the vehicle's
 * ci_id; the third calls getPolicy, which refills the lower panel and shows it until 收起 hides it.
 * Each request shows the progress dialog and dismisses it on success and on error.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.PeopleVehicleInformationCarAdapter;
import com.dalvebex.adapter.PeopleVehicleInformationPolicyAdapter;
import com.dalvebex.bean.PeopleVehicleInformationCarBean;
import com.dalvebex.bean.PeopleVehicleInformationPolicyBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆档案: the vehicles of the user's enterprise and department. Each row opens the vehicle's
 * basic data and document photos (PeopleVehicleInformationBasicActivity), its maintenance records
 * (PeopleVehicleInformationRepairActivity), both with extra "ci_id", or lists its insurance
 * records in the lower panel.
 */
public class PeopleVehicleInformationCarActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ll_policy)
    LinearLayout ll_policy;
    @BindView(R.id.tv_policy_title)
    TextView tv_policy_title;
    @BindView(R.id.recyclerView_policy)
    RecyclerView recyclerView_policy;

    private Context context = this;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    private PeopleVehicleInformationCarAdapter adapter;
    /**
     * The adapter holds this list object, so the list is refreshed with clear and addAll followed
     * by notifyDataSetChanged.
     */
    private List<PeopleVehicleInformationCarBean.DataDTO> dataList = new ArrayList<>();
    private PeopleVehicleInformationPolicyAdapter policyAdapter;
    /**
     * Holds only the records of the vehicle last asked for; each successful getPolicy call
     * replaces the contents.
     */
    private List<PeopleVehicleInformationPolicyBean.DataDTO> policyList = new ArrayList<>();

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
        return R.layout.activity_people_vehicle_information_car;
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PeopleVehicleInformationCarAdapter(R.layout.item_people_vehicle_information_car, dataList);
        recyclerView.setAdapter(adapter);
        // Only views registered here raise onItemChildClick. A new button in the row layout needs
        // its id both here and in the switch below.
        adapter.addChildClickViewIds(R.id.tv_basic, R.id.tv_repair, R.id.tv_policy);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The position indexes dataList directly, the same list the adapter draws its rows
                // from.
                PeopleVehicleInformationCarBean.DataDTO dataDTO = dataList.get(i);
                Bundle bundle = new Bundle();
                // The bundle is built for every button, but only the two navigation cases use it.
                bundle.putString("ci_id", dataDTO.getCi_id());
                switch (view.getId()) {
                    case R.id.tv_basic:
                        startActivity(new Intent(context, PeopleVehicleInformationBasicActivity.class).putExtras(bundle));
                        break;
                    case R.id.tv_repair:
                        startActivity(new Intent(context, PeopleVehicleInformationRepairActivity.class).putExtras(bundle));
                        break;
                    case R.id.tv_policy:
                        // The whole row is passed because the panel title needs ci_number as well
                        // as the ci_id sent to the server.
                        getPolicy(dataDTO);
                        break;
                }
            }
        });

        recyclerView_policy.setLayoutManager(new LinearLayoutManager(context));
        policyAdapter = new PeopleVehicleInformationPolicyAdapter(R.layout.item_people_vehicle_information_policy, policyList);
        recyclerView_policy.setAdapter(policyAdapter);

        // Runs last so that both adapters exist before a response can call notifyDataSetChanged.
        getData();
    }

    /**
     * Posts mi_mac, ci_affiliate, ci_enterprise and mim_id, the same query as the vehicle list of
     * the car switch screen. Code 200 replaces the list.
     */
    private void getData() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("ci_affiliate", sharedPreferenceutils.getAffiliateId());
        params.put("ci_enterprise", sharedPreferenceutils.getEnterpriseId());
        params.put("mim_id", sharedPreferenceutils.getMimId());
        ApiManager.service(context, Constant.carinformation, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                PeopleVehicleInformationCarBean bean = GsonUtil.parseJsonWithGson(response, PeopleVehicleInformationCarBean.class);
                // Here the code is compared as an int, unlike MessageActivity's string compare.
                // Any other code shows the server's message and keeps the previous list.
                if (bean.getCode() == 200) {
                    dataList.clear();
                    if (bean.getData() != null) {
                        dataList.addAll(bean.getData());
                    }
                    adapter.notifyDataSetChanged();
                    // Exactly one of the hint and the list is visible: with 0 vehicles the hint
                    // shows, and with 1 or more the list does.
                    tv_empty.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.initToast(context, bean.getMsg());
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
     * Posts mi_mac and carId; code 200 lists the vehicle's insurance records in the lower panel.
     */
    private void getPolicy(PeopleVehicleInformationCarBean.DataDTO car) {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        // carId carries the vehicle's ci_id, the same value the other two buttons pass as an
        // extra.
        params.put("carId", car.getCi_id());
        ApiManager.service(context, Constant.GetVehicleInsuranceRecords, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                PeopleVehicleInformationPolicyBean bean = GsonUtil.parseJsonWithGson(response, PeopleVehicleInformationPolicyBean.class);
                if (bean.getCode() == 200) {
                    policyList.clear();
                    if (bean.getData() != null) {
                        policyList.addAll(bean.getData());
                    }
                    policyAdapter.notifyDataSetChanged();
                    // The title combines the vehicle's ci_number with the record count. For a
                    // vehicle numbered A123 with 3 records, it reads "A123 保险记录（3）".
                    tv_policy_title.setText(String.format("%s 保险记录（%d）", car.getCi_number(), policyList.size()));
                    // The panel opens even with no records, so the user sees a count of 0 along
                    // with the toast.
                    ll_policy.setVisibility(View.VISIBLE);
                    if (policyList.size() == 0) {
                        ToastUtil.initToast(context, "暂无保险记录");
                    }
                } else {
                    // On a non-200 code the panel and any previously shown records are left as
                    // they were.
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                ToastUtil.initToast(context, error);
            }
        });
    }

    @OnClick({R.id.btn_left, R.id.tv_policy_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_policy_close:
                // Hides the panel without clearing policyList; the next getPolicy replaces its
                // contents anyway.
                ll_policy.setVisibility(View.GONE);
                break;
        }
    }
}
