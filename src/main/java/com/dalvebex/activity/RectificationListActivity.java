/*
 * Lists the hidden dangers that await rectification for the site or vehicle in the QrCodeBean
 * passed in the intent. Each row opens either a detail screen or an update screen. getData posts
 * the enterprise id, device id, and the bean's id and type to the rectification-select endpoint.
 * On success it replaces the contents of the adapter's list. It runs on every onResume and on
 * pull-to-refresh, so the list reloads after the user returns from either child screen. When the
 * result is empty, a tips dialog is shown, and tapping it closes the activity.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.R;
import com.dalvebex.adapter.RectificationListAdapter;
import com.dalvebex.bean.QrCodeBean;
import com.dalvebex.bean.RectificationListBean;
import com.dalvebex.dialog.TipsDialog;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RectificationListActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read once in initView and used on every getData call, so the starting intent must carry a
     * QrCodeBean under "bean".
     */
    private QrCodeBean qrCodeBean;
    private Context context = this;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    private RectificationListAdapter adapter;
    /**
     * The same list instance is given to the adapter, and getData clears and refills it instead of
     * replacing it, so the adapter keeps showing this list.
     */
    private List<RectificationListBean.DataDTO> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        // initView must run before onResume, because onResume uses progressDialog and getData uses
        // qrCodeBean.
        qrCodeBean = (QrCodeBean) getIntent().getSerializableExtra("bean");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new RectificationListAdapter(R.layout.item_rectification, dataList);
        recyclerView.setAdapter(adapter);

        // Only these two child views report clicks, and the switch below tells them apart by id.
        adapter.addChildClickViewIds(R.id.tv_select_detail, R.id.tv_updata);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The click position indexes dataList directly, because that list backs the
                // adapter.
                RectificationListBean.DataDTO dataDTO = dataList.get(i);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tv_select_detail:
                        bundle.putString("hdr_id",String.valueOf(dataDTO.getHdr_id()));
                        startActivity(new Intent(context,HiddenDangerRectificationActivity.class).putExtras(bundle));
                        break;

                    case R.id.tv_updata:
                        // The update screen gets the row's id and its current count, audio and
                        // three pictures, plus the signed-in user and affiliate details from the
                        // "account" preferences.
                        bundle.putString("hdr_id",String.valueOf(dataDTO.getHdr_id()));
                        bundle.putString("htr_createUserId",sharedPreferenceutils.getUserId());
                        bundle.putString("htr_createUser",sharedPreferenceutils.getUser());
                        bundle.putString("htr_affiliateId",sharedPreferenceutils.getAffiliateId());
                        bundle.putString("htr_affiliate",sharedPreferenceutils.getAffiliate());
                        bundle.putString("htr_count",dataDTO.getHtr_count());
                        bundle.putString("htr_audio",dataDTO.getHtr_audio());
                        bundle.putString("htr_picone",dataDTO.getHtr_picone());
                        bundle.putString("htr_pictwo",dataDTO.getHtr_pictwo());
                        bundle.putString("htr_picthree",dataDTO.getHtr_picthree());
                        startActivity(new Intent(context,HiddenDangerUpdateAfterActivity.class).putExtras(bundle));
                        break;
                }
            }
        });

        // A pull-to-refresh calls getData without showing the progress dialog, and only the
        // refresh indicator is stopped when the call finishes.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is shown before the request, and both response callbacks dismiss it.
        progressDialog.show();
        getData();
    }

    /**
     * Sends the query asynchronously through ApiManager; the results come back through the
     * ResponseListener callbacks.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("hdr_enterprise", sharedPreferenceutils.getEnterpriseId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        // site_car_id and type come from the scanned QrCodeBean, which scopes the list to that
        // code.
        params.put("site_car_id", qrCodeBean.getId());
        params.put("type", qrCodeBean.getType());

        ApiManager.service(context, Constant.URL_HIDDENRECTIFICATIONSELECT, params,
                new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The dialog and the refresh indicator are stopped before parsing, so
                        // neither keeps spinning whatever code comes back.
                        progressDialog.dismiss();
                        refreshLayout.finishRefresh();
                        RectificationListBean bean = GsonUtil.parseJsonWithGson(response, RectificationListBean.class);
                        // Only the code "200" updates the list; any other code leaves the current
                        // rows in place and shows the server's msg.
                        if (bean.getCode().equals("200")) {
                            refreshLayout.finishRefresh();
                            // Clearing before adding means a refresh replaces rows instead of
                            // appending duplicates.
                            dataList.clear();
                            if (bean.getData() != null) {
                                dataList.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                            }
                            // Example: a "200" response with null or empty data leaves dataList at
                            // size 0, so the "no pending rectification" dialog appears and its
                            // click finishes the activity.
                            if (dataList.size() == 0) {
                                TipsDialog tipsDialog = new TipsDialog(context, "当前无待整改隐患");
                                tipsDialog.show();
                                tipsDialog.setOnClickLitener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                            }
                        } else {
                            ToastUtil.initToast(context, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On a network error the rows already shown stay in place, and the error
                        // text is shown as a toast.
                        refreshLayout.finishRefresh();
                        progressDialog.dismiss();
                        ToastUtil.initToast(context, errorMsg);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rectification_list_a_ctivity;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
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
