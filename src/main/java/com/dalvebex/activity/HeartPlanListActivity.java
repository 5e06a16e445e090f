/*
 * Shows the user's plan entries in a paged list with pull-to-refresh and load-more. Each time the
 * screen starts, onStart resets the offset and calls getDataEmass, which checks an enterprise
 * setting. If the setting is 0, a dialog is shown and its click closes the screen. Any other value
 * leads to getData, which loads 20 entries from offset page. An offset of 0 replaces dataList, and
 * any other offset appends to it. Tapping an entry's tv_confirm branches on pustatus: 0 asks for
 * permissions and opens FaceTipsActivity, 1 opens HeartEvaluationReportActivity with the entry's
 * epid.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalralio.JalralioHelper;
import com.dalvebex.R;
import com.dalvebex.adapter.HeartPlanListAdapter;
import com.dalvebex.bean.HeartPlanListBean;
import com.dalvebex.bean.HeartPlanListEmassBean;
import com.dalvebex.dialog.FaceTipDialog;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HeartPlanListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The activity itself, used as the Context for preferences, the dialog, permissions, network
     * calls, toasts and intents.
     */
    private Context context = this;
    /**
     * 数据源
     **/
    private List<HeartPlanListBean.DataDTO> dataList = new ArrayList<>();
    /**
     * An item offset sent as "from", not a page number. 0 means reload from the start; for
     * load-more it is the number of rows already held.
     */
    private int page = 0;
    private HeartPlanListAdapter adapter;
    private SharedPreferenceutils sharedPreferenceutils;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private ProgressDialog progressDialog;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_serach)
    TextView tv_serach;

    // 创建
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Creates the helpers, list, adapter and listeners, but loads nothing itself. Loading starts
     * in onStart through getDataEmass.
     */
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);

        Utils.setEditTextInhibitInputSpeChat(et_search);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new HeartPlanListAdapter(R.layout.item_heart_plan_list, dataList);
        recyclerView.setAdapter(adapter);

        // Child clicks reach the listener below only for ids registered here, so tv_confirm must
        // be added.
        adapter.addChildClickViewIds(R.id.tv_confirm);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes dataList directly. This is valid because the adapter was built
                // on that same list.
                HeartPlanListBean.DataDTO item = dataList.get(position);
                if (view.getId() == R.id.tv_confirm) {
                    // Only pustatus values 0 and 1 lead anywhere.
                    if (item.getPustatus() == 0) {
                        toNext(item);
                    } else if (item.getPustatus() == 1) {
                        Bundle bundle = new Bundle();
                        // The report screen reads this "epPId" extra to pick its entry.
                        bundle.putString("epPId", item.getEpid());
                        startActivity(new Intent(context, HeartEvaluationReportActivity.class).putExtras(bundle));
                    } else if (item.getPustatus() == 2) {

                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes getData replace the list instead of appending.
                page = 0;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after 20 rows have loaded, from=20 and limit=20 ask for the next 20,
                // which getData appends.
                page = dataList.size();
                getData();
            }
        });

    }

    /**
     * onStart runs each time the screen becomes visible again, including return from
     * FaceTipsActivity or the report. The setting check and a full reload from offset 0 are
     * repeated each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        page = 0;
        getDataEmass();
    }

    /**
     * The next screen opens only from onGranted, which runs when all four permissions are granted.
     * A denial only shows a toast.
     */
    private void toNext(HeartPlanListBean.DataDTO item) {
        Acp.getInstance(context).request(
                new AcpOptions.Builder()
                        .setPermissions(
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                android.Manifest.permission.ACCESS_FINE_LOCATION
                        ).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        JalralioHelper jalralioHelper = JalralioHelper.getInstance();
                        // When copyAts returns false, a short toast is shown and navigation does
                        // not happen, so the user must tap again.
                        boolean copyState = JalralioHelper.copyAts(context);
                        if (copyState) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "6");
                            // The FaceTipsActivity extras are the fixed "type" value and the
                            // tapped entry's epid.
                            bundle.putString("epPId", item.getEpid());
                            startActivity(new Intent(context, FaceTipsActivity.class).putExtras(bundle));
                        } else {
                            Toast.makeText(context, "正在初始化人脸识别模型，请稍后", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.initToast(context, "请允许app访问相机和定位");
                    }


                });

    }

    private void getDataEmass() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        // The enterprise id from preferences is converted with Utils.toInt and sent as eId.
        params.put("eId", Utils.toInt(sharedPreferenceutils.getEnterpriseId()));
        ApiManager.serviceGet(context, Constant.getEnterpriseMaintenanceNumberEmass, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                HeartPlanListEmassBean baseBean = GsonUtil.parseJsonWithGson(response, HeartPlanListEmassBean.class);
                if (baseBean.getCode() == 200) {
                    // Only the first data element's emassessment decides. 0 blocks the list, and
                    // any other value loads it.
                    if (baseBean.getData().get(0).getEmassessment() == 0) {
                        FaceTipDialog faceTipDialog = new FaceTipDialog(context, "企业未启用心理测评");
                        faceTipDialog.show();
                        // The listener is attached after show. Clicking the dialog finishes this
                        // activity, so a blocked user cannot stay on an empty list.
                        faceTipDialog.setOnClickLitener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    } else {
                        // getData shows the progress dialog again, since it was dismissed above.
                        getData();
                    }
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

    /**
     * Reads page when the response arrives, not when the request is made, so that branch depends
     * on page not changing in between.
     */
    private void getData() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("from", page);
        // Each request asks for at most 20 entries.
        params.put("limit", 20);
        params.put("uId", Utils.toInt(sharedPreferenceutils.getUserId()));
        ApiManager.serviceGet(context, Constant.getEnterpriseMaintenanceMove, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                // Both indicators are stopped whatever started the request, so a refresh or a
                // load-more spinner ends either way.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                HeartPlanListBean baseBean = GsonUtil.parseJsonWithGson(response, HeartPlanListBean.class);
                if (baseBean.getCode() == 200) {
                    if (page == 0) {
                        // A first page that is empty or null still clears old rows, so stale
                        // entries do not remain after a refresh.
                        if (baseBean.getData() == null || baseBean.getData().size() == 0) {
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            dataList.clear();
                            dataList.addAll(baseBean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (baseBean.getData() == null || baseBean.getData().size() == 0) {
                            // An empty or null later page adds nothing and tells the layout there
                            // is no more data, which stops further load-more attempts.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            dataList.addAll(baseBean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // On a non-200 code the current rows stay and only the server message is
                    // toasted.
                    ToastUtil.initToast(context, baseBean.getMsg());
                }
            }

            @Override
            public void onError(String response) {
                ToastUtil.initToast(context, response);
                progressDialog.dismiss();
                // On failure the spinners are stopped as well, so the user can pull or scroll to
                // try again.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_heart_plan_list;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }


    /**
     * Utils.pickKey runs with the clicked view first. Only btn_left is wired here, and it closes
     * the screen.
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
