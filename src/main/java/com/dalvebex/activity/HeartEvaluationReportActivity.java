/*
 * Shows a report screen for one plan entry, chosen by the "epPId" string extra. initView sets up a
 * vertical list backed by dataList, then calls getData, which requests report rows for that entry
 * and the stored user. If the response code is 200, getData replaces the rows and only then calls
 * getDataone. getDataone fetches up to 200 plan entries for the same user and fills the header
 * text views from the entry whose epid equals epPId. The progress dialog opened in getData is
 * closed when getData gets its answer, or in getDataone's onError, so the two requests always run
 * in that order.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.HeartEvaluationReportAdapter;
import com.dalvebex.bean.HeartEvaluationReportBean;
import com.dalvebex.bean.HeartPlanListBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HeartEvaluationReportActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The activity itself, passed as the Context to preferences, the dialog, network calls and
     * toasts.
     */
    private Context context = this;
    /**
     * 数据源
     **/
    private List<HeartEvaluationReportBean.DataDTO> dataList = new ArrayList<>();
    /**
     * Holds the plan list from getDataone. It is only searched for the entry matching epPId, and
     * is never shown as a list.
     */
    private List<HeartPlanListBean.DataDTO> dataaList = new ArrayList<>();

    private int page = 0;
    private HeartEvaluationReportAdapter adapter;
    private SharedPreferenceutils sharedPreferenceutils;
    @BindView(R.id.tv_xingming)
    TextView tv_xingming;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_suoyou)
    TextView tv_suoyou;
    @BindView(R.id.tv_gongsimingcheng)
    TextView tv_gongsimingcheng;
    @BindView(R.id.tv_type)
    TextView tv_type;
    private ProgressDialog progressDialog;
    /**
     * Set in initView from the intent extra. It is sent as epId in getData and compared with each
     * plan's epid in getDataone.
     */
    private String epPId = "";


    // 创建
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * sharedPreferenceutils and progressDialog must be created before getData runs, because
     * getData uses both. recyclerView must already be bound to its view.
     */
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);

        // getStringExtra returns null when the caller did not put "epPId". HeartPlanListActivity
        // puts it from the tapped item's epid.
        epPId = this.getIntent().getStringExtra("epPId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is given dataList itself. getData changes that same list in place and calls
        // notifyDataSetChanged, so the adapter is never replaced.
        adapter = new HeartEvaluationReportAdapter(R.layout.item_heart_evaluation_report, dataList);
        recyclerView.setAdapter(adapter);

        getData();
    }

    private void getData() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("epId", epPId);
        // The stored user id is converted with Utils.toInt before it is sent as uId. getDataone
        // sends the same value.
        params.put("uId", Utils.toInt(sharedPreferenceutils.getUserId()));
        ApiManager.serviceGet(context, Constant.getEnterpriseMaintenanceMoveReport, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                // The dialog is dismissed before parsing, so it closes on non-200 codes as well.
                // getDataone then runs without showing it again.
                progressDialog.dismiss();
                HeartEvaluationReportBean baseBean = GsonUtil.parseJsonWithGson(response, HeartEvaluationReportBean.class);
                if (baseBean.getCode() == 200) {
                    // Clearing before addAll replaces the rows, so a repeated load does not
                    // duplicate them.
                    dataList.clear();
                    dataList.addAll(baseBean.getData());
                    adapter.notifyDataSetChanged();
                    // The header request is chained here, so the header is filled only after a
                    // successful report load.
                    getDataone();
                } else {
                    ToastUtil.initToast(context, baseBean.getMsg());
                }
            }

            @Override
            public void onError(String response) {
                ToastUtil.initToast(context, response);
                progressDialog.dismiss();
            }
        });
    }

    private void getDataone() {
        HttpParams params = new HttpParams();
        // A single request from offset 0 with limit 200. If the matching plan is not among those
        // 200 entries, the header views keep their layout text.
        params.put("from", 0);
        params.put("limit", 200);
        params.put("uId", Utils.toInt(sharedPreferenceutils.getUserId()));
        ApiManager.serviceGet(context, Constant.getEnterpriseMaintenanceMove, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                HeartPlanListBean baseBean = GsonUtil.parseJsonWithGson(response, HeartPlanListBean.class);
                if (baseBean.getCode() == 200) {
                    dataaList.clear();
                    dataaList.addAll(baseBean.getData());
                    // Linear search. The break stops at the first entry whose epid matches, so a
                    // later duplicate is ignored.
                    for (int i = 0; i < dataaList.size(); i++) {
                        if (dataaList.get(i).getEpid().equals(epPId)) {
                            // This view takes the user stored in preferences. The other header
                            // views take fields of the matched plan entry.
                            tv_xingming.setText(sharedPreferenceutils.getUser());
                            tv_name.setText(dataaList.get(i).getEpname());
                            tv_state.setText(dataaList.get(i).getEpstartdate());
                            tv_suoyou.setText(dataaList.get(i).getEpenddate());
                            // Appending "" hands setText a String whatever the getter returns. A
                            // null reference would show as the text null.
                            tv_gongsimingcheng.setText(dataaList.get(i).getEpename() + "");
                            // The duration value is shown with a fixed unit suffix appended.
                            tv_type.setText(dataaList.get(i).getEpduration() + "分钟");

                            break;
                        }
                    }
                } else {
                    // On a non-200 code the header is left as it was and the server message is
                    // toasted.
                    ToastUtil.initToast(context, baseBean.getMsg());
                }
            }

            @Override
            public void onError(String response) {
                ToastUtil.initToast(context, response);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_evaluation_report;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }


    /**
     * Utils.pickKey runs with the clicked view before any case is handled. Only btn_left is wired
     * to this method, and it closes the screen.
     */
    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        Utils.pickKey(context, view);
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
