/*
 * Lists the open hidden-danger records for a scanned site or vehicle and sends the user on to the
 * next inspection screen. initView reads the QR bean and option strings from the launching intent,
 * then wires the list adapter, the row buttons and pull-to-refresh. onStart and each refresh call
 * hidden_danger_query. When the server returns no records, that method opens the risk-security or
 * three-inspections screen and finishes; otherwise it fills dataList and sets the start button.
 * Row buttons open a detail or update screen, or call confirm for state 3, which queries again one
 * second later through the shared handler.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.R;
import com.dalvebex.adapter.HiddenQueryListAdapter;
import com.dalvebex.bean.CarSwitchBean;
import com.dalvebex.bean.HiddenDangerApprovalBean;
import com.dalvebex.bean.HiddenQueryLiseBean;
import com.dalvebex.bean.QrCodeBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HiddenQueryListActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_start)
    TextView tv_start;
    /**
     * Held as a field so the anonymous listeners and callbacks below can pass the activity
     * wherever a Context is needed.
     */
    private Context context = this;
    private ProgressDialog progressDialog;
    private HiddenQueryListAdapter adapter;
    /**
     * The adapter is built on this same list. The query refreshes it in place with clear and
     * addAll before notifyDataSetChanged, and row clicks index into it by adapter position, so the
     * list object must not be replaced.
     */
    private List<HiddenQueryLiseBean.DataDTO> dataList = new ArrayList<>();
    private QrCodeBean qrCodeBean;
    /**
     * These values come from the launching intent and are passed on unchanged to the next screen.
     * isVehicleThreeCheck "0" selects AdvancedRiskSecurityActivity; any other value selects the
     * three-inspections screen.
     */
    private String menu, cc_photograph, ci_del, manual,isVehicleThreeCheck = "";
    private SharedPreferenceutils sharedPreferenceutils;
    /**
     * Set to "1" when the record scan finds a record that disables the start button.
     */
    private String idex = "0";
    /**
     * Runs the delayed query after a successful confirm; onDestroy clears its queue.
     */
    private Handler handler = new Handler();
    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops a query still queued by confirm, so it cannot reach the dialog or views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hidden_query_list;
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        // The query and car-state requests read this bean's id and type, so the "bean" extra must
        // be present.
        qrCodeBean = (QrCodeBean) getIntent().getSerializableExtra("bean");
        menu = getIntent().getStringExtra("menu");
        cc_photograph = getIntent().getStringExtra("cc_photograph");
        ci_del = getIntent().getStringExtra("ci_del");
        manual = getIntent().getStringExtra("manual");
        isVehicleThreeCheck = getIntent().getStringExtra("isVehicleThreeCheck");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HiddenQueryListAdapter(R.layout.item_hidden_query, dataList);
        recyclerView.setAdapter(adapter);
        // Registers the two row buttons for child clicks; taps elsewhere on a row do not reach the
        // listener below.
        adapter.addChildClickViewIds(R.id.tv_select_detail);
        adapter.addChildClickViewIds(R.id.tv_updata);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Position i indexes dataList, the list the adapter shows.
                HiddenQueryLiseBean.DataDTO dataDTO = dataList.get(i);
                switch (view.getId()) {
                    case R.id.tv_select_detail:
                        bundle.putString("hdr_id", String.valueOf(dataDTO.getHiddenDangerId()));
                        startActivity(new Intent(context, HiddenDangerRectificationActivity.class).putExtras(bundle));
                        break;
                    case R.id.tv_updata:
                        // State 1 or 2 opens the update screen with the record's report data.
                        // State 3 sends a review through confirm. Any other state does nothing.
                        if (dataDTO.getHiddenDanger() == 1 || dataDTO.getHiddenDanger() == 2) {
                            bundle.putString("hdr_id", String.valueOf(dataDTO.getHiddenDangerId()));
                            //操作人id
                            bundle.putString("htr_createUserId", sharedPreferenceutils.getUserId());
                            //操作人name
                            bundle.putString("htr_createUser", sharedPreferenceutils.getUser());
                            //企业id
                            bundle.putString("htr_affiliateId", sharedPreferenceutils.getAffiliateId());
                            //企业名称
                            bundle.putString("htr_affiliate", sharedPreferenceutils.getAffiliate());
                            //隐患次数
                            bundle.putString("htr_count", dataDTO.getHiddenDangerReportModel().getHtr_count());
                            // A null audio path or null first picture is sent as "", while the
                            // second and third pictures are passed as they are.
                            if (dataDTO.getHiddenDangerReportModel().getHtr_audio() == null) {
                                bundle.putString("htr_audio", "");
                            } else {
                                bundle.putString("htr_audio", dataDTO.getHiddenDangerReportModel().getHtr_audio());
                            }
                            if (dataDTO.getHiddenDangerReportModel().getHtr_picone() == null) {
                                bundle.putString("htr_picone", "");
                            } else {
                                bundle.putString("htr_picone", dataDTO.getHiddenDangerReportModel().getHtr_picone());
                            }
                            bundle.putString("htr_pictwo", dataDTO.getHiddenDangerReportModel().getHtr_pictwo());
                            bundle.putString("htr_picthree", dataDTO.getHiddenDangerReportModel().getHtr_picthree());

                            startActivity(new Intent(context, HiddenDangerUpdateAfterActivity.class).putExtras(bundle));
                        } else if (dataDTO.getHiddenDanger() == 3) {
                            confirm(dataDTO);
                        }
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh runs the same query; both of its callbacks call finishRefresh to
                // stop the refresh indicator.
                hidden_danger_query();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Querying in onStart reloads the list each time the screen becomes visible again, for
        // example after returning from the detail or update screen.
        hidden_danger_query();
    }

    //隐患查询
    private void hidden_danger_query() {
        // Both callbacks dismiss this dialog. After a successful confirm, this query is also what
        // closes the dialog that confirm left open.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        // siteCarId and siteCarType from the scanned bean choose which records the server returns.
        params.put("siteCarId", qrCodeBean.getId());
        params.put("siteCarType", qrCodeBean.getType());
        ApiManager.service(context, Constant.URL_HIDDENQUERY, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                refreshLayout.finishRefresh();
                HiddenQueryLiseBean hiddenQueryLiseBean = GsonUtil.parseJsonWithGson(response, HiddenQueryLiseBean.class);
                // This response's code is compared as an int, while the car-state and review
                // responses compare the string "200".
                if (hiddenQueryLiseBean.getCode() == 200) {
                    // With no records the screen skips itself: it opens the next inspection screen
                    // and finishes, so the empty list is never shown.
                    if (hiddenQueryLiseBean.getData().size() == 0) {
                        // For example, "0" opens AdvancedRiskSecurityActivity with menu,
                        // cc_photograph and the bean. Any other value opens the three-inspections
                        // screen, which also gets the flag plus ci_id and type from the bean.
                        if (isVehicleThreeCheck.equals("0")){
                            Bundle bundle = new Bundle();
                            bundle.putString("menu", menu);
                            bundle.putString("cc_photograph", cc_photograph);
                            bundle.putSerializable("bean",qrCodeBean);
                            startActivity(new Intent(context, AdvancedRiskSecurityActivity.class).putExtras(bundle));
                            finish();
                         }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("menu", menu);
                            bundle.putString("cc_photograph", cc_photograph);
                            bundle.putString("isVehicleThreeCheck",isVehicleThreeCheck);
                            bundle.putSerializable("bean",qrCodeBean);
                            bundle.putString("ci_id",qrCodeBean.getId());
                            bundle.putString("type",qrCodeBean.getType());
                            startActivity(new Intent(context, SafetyInspectionThreeInspectionsActivity.class).putExtras(bundle));
                            finish();
                        }
                    } else {
                        dataList.clear();
                        dataList.addAll(hiddenQueryLiseBean.getData());
                        if (dataList.size() == 0 && qrCodeBean.getType().equals("0") && manual.equals("0")) {
                            carStateEnable(1);
                        }
                        adapter.notifyDataSetChanged();
                        // The button ends up enabled only if every record has state 1 and an
                        // unexpired deadline. For example, states [1, 3] first enable it, then
                        // disable it and return at index 1 with idex "1"; states [1, 1], both
                        // unexpired, leave it enabled. The return leaves onSuccess at the first
                        // record that disables the button.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).getHiddenDanger() != 1) {
                                idex = "1";
                                //隐患状态不为1时不允许操作
                                tv_start.setBackgroundResource(R.drawable.btn_login_gray);
                                tv_start.setEnabled(false);
                                return;
                            } else if (dataList.get(i).isIsDeadLineExpire()) {//期限已到
                                idex = "1";
                                tv_start.setBackgroundResource(R.drawable.btn_login_gray);
                                tv_start.setEnabled(false);
                                return;
                            } else {//隐患状态为1且期限未到时允许操作
                                tv_start.setBackgroundResource(R.drawable.btn_radius5);
                                tv_start.setEnabled(true);
                            }
                        }
                    }
                } else {
                    ToastUtil.initToast(context, hiddenQueryLiseBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                progressDialog.dismiss();
                refreshLayout.finishRefresh();
                ToastUtil.initToast(context, msg);
            }
        });
    }

    //启用车辆
    private void carStateEnable(int is) {
        // Sends ci_del "0" and manual "0" for the bean's id. With is == 1 a success leads on to
        // the next screen; with 0 it only shows the toast.
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("ci_id", qrCodeBean.getId());
        params.put("ci_del", "0");
        params.put("manual", "0");
        ApiManager.service(context, Constant.URL_CARSTATE, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                CarSwitchBean carSwitchBean = GsonUtil.parseJsonWithGson(response, CarSwitchBean.class);
                // The code is compared as the string "200", so a numeric code field would never
                // match.
                if (carSwitchBean.getCode().equals("200")) {
                    ToastUtil.initToast(context, "车辆启用成功");
                    // With is == 1 the navigation matches the empty-query path, including
                    // finish().
                    if (is == 1) {
                        if (isVehicleThreeCheck.equals("0")){
                            Bundle bundle = new Bundle();
                            bundle.putString("menu", menu);
                            bundle.putString("cc_photograph", cc_photograph);
                            bundle.putSerializable("bean",qrCodeBean);
                            startActivity(new Intent(context, AdvancedRiskSecurityActivity.class).putExtras(bundle));
                            finish();
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("menu", menu);
                            bundle.putString("cc_photograph", cc_photograph);
                            bundle.putString("isVehicleThreeCheck",isVehicleThreeCheck);
                            bundle.putSerializable("bean",qrCodeBean);
                            bundle.putString("ci_id",qrCodeBean.getId());
                            bundle.putString("type",qrCodeBean.getType());
                            startActivity(new Intent(context, SafetyInspectionThreeInspectionsActivity.class).putExtras(bundle));
                            finish();
                        }
                    }
                } else {
                    ToastUtil.initToast(context, carSwitchBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.initToast(context, msg);
                progressDialog.dismiss();
            }
        });
    }

    //复查
    private void confirm(HiddenQueryLiseBean.DataDTO dataDTO) {
        progressDialog.show();
        HttpParams params = new HttpParams();
        // The record is chosen only by hdr_id; the remaining fields carry the operator and fixed
        // review values.
        params.put("hdr_id", dataDTO.getHiddenDangerId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        // Fixed review values: state "3", period and level "0", and empty level text and confirm
        // content.
        params.put("hdr_state", "3");
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_name", sharedPreferenceutils.getUser());
        params.put("hdr_period", "0");
        params.put("hdr_level", "0");
        params.put("hdr_level_text", "");
        params.put("confirm_content", "");

        ApiManager.service(context, Constant.URL_HIDDENREVIEW, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                HiddenDangerApprovalBean hiddenDangerApprovalBean = GsonUtil.parseJsonWithGson(response, HiddenDangerApprovalBean.class);
                if (hiddenDangerApprovalBean.getCode().equals("200")) {
                    ToastUtil.initToast(context, "复查成功");
                    // On success the dialog is left showing. The query one second later shows it
                    // again, dismisses it in its callbacks, and reloads the list so the reviewed
                    // record's new state appears. If the activity is destroyed first, onDestroy
                    // removes this runnable.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hidden_danger_query();
                        }
                    }, 1000);

                } else {
                    // Only the failure paths dismiss the dialog here, because a success hands it
                    // to the delayed query.
                    progressDialog.dismiss();
                    ToastUtil.initToast(context, hiddenDangerApprovalBean.getMsg());

                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.initToast(context, msg);
                progressDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.btn_left, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // The enable request is sent and the screen navigates at once without waiting for
                // the response; that request's callback only shows a toast.
                carStateEnable(0);
                // Same routing rule as the empty-query path: "0" opens
                // AdvancedRiskSecurityActivity, anything else opens the three-inspections screen
                // with the extra ids.
                if (isVehicleThreeCheck.equals("0")){
                    Bundle bundle = new Bundle();
                    bundle.putString("menu", menu);
                    bundle.putString("cc_photograph", cc_photograph);
                    bundle.putSerializable("bean",qrCodeBean);
                    startActivity(new Intent(context, AdvancedRiskSecurityActivity.class).putExtras(bundle));
                    finish();
                 }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("menu", menu);
                    bundle.putString("cc_photograph", cc_photograph);
                    bundle.putString("isVehicleThreeCheck",isVehicleThreeCheck);
                    bundle.putSerializable("bean",qrCodeBean);
                    bundle.putString("ci_id",qrCodeBean.getId());
                    bundle.putString("type",qrCodeBean.getType());
                    startActivity(new Intent(context, SafetyInspectionThreeInspectionsActivity.class).putExtras(bundle));
                    finish();
                }
                break;
            // The back button closes the screen without any request.
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
