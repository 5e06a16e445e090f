package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.HiddenDangerApprovalListAdapter;
import com.dalvebex.bean.HiddenDangerApprovalBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全隐患审批: the enterprise's reported hidden dangers with their state (0 awaiting approval, 1
 * awaiting rectification, 2 awaiting review). A danger awaiting approval opens
 * HiddenDangerConfirmActivity to confirm and assign it; any other opens its detail. The list is
 * reloaded on every resume, so a confirmed danger changes state on return.
 */
public class HiddenDangerApprovalActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private Context context = this;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    private HiddenDangerApprovalListAdapter adapter;
    private List<HiddenDangerApprovalBean.DataDTO> dataList = new ArrayList<>();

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
        return R.layout.activity_hidden_danger_approval;
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HiddenDangerApprovalListAdapter(R.layout.item_hidden_danger_approval, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                openDanger(dataList.get(i));
            }
        });
        // tv_confirm is only visible for state 0, so it always leads to the confirmation.
        adapter.addChildClickViewIds(R.id.tv_confirm);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.tv_confirm) {
                    openDanger(dataList.get(i));
                }
            }
        });
    }

    /**
     * State 0 opens the confirmation screen, any other state the read-only detail; both take
     * "hdr_id".
     */
    private void openDanger(HiddenDangerApprovalBean.DataDTO dataDTO) {
        Bundle bundle = new Bundle();
        bundle.putString("hdr_id", String.valueOf(dataDTO.getHdr_id()));
        if (dataDTO.getHdr_state() == 0) {
            startActivity(new Intent(context, HiddenDangerConfirmActivity.class).putExtras(bundle));
        } else {
            startActivity(new Intent(context, HiddenDangerRectificationActivity.class).putExtras(bundle));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Posts mi_id, mi_mac and hdr_enterprise. On code "200" the list is replaced; any other code
     * shows the server message and keeps the current rows.
     */
    private void getData() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("hdr_enterprise", sharedPreferenceutils.getEnterpriseId());
        ApiManager.service(context, Constant.URL_HIDDENAPPROVAL, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                HiddenDangerApprovalBean bean = GsonUtil.parseJsonWithGson(response, HiddenDangerApprovalBean.class);
                if (bean.getCode().equals("200")) {
                    // Refilled in place: the adapter holds this same list.
                    dataList.clear();
                    if (bean.getData() != null) {
                        dataList.addAll(bean.getData());
                    }
                    adapter.notifyDataSetChanged();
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

    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
}
