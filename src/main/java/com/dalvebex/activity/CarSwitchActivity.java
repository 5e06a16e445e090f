/*
 * Lists vehicles for the signed-in account scope and lets the user enable or disable each one
 * after confirming in a dialog. initView builds the list and loads it through getData, and search
 * replaces it with matches or falls back to getData when nothing matches. Enabling goes through
 * boolHiddenDanger, whose reply picks the dialog text before carStateEnable attaches the confirm
 * action. Disabling shows its dialog at once and attaches carStateDisable. Every request shares
 * one progressDialog and one dataList, and a successful state change edits the tapped item in
 * place instead of reloading the list.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.CarSwitchAdapter;
import com.dalvebex.bean.CarSwitchBean;
import com.dalvebex.bean.CarSwitchOneBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.CarSwitchDialog;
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

public class CarSwitchActivity extends BaseActivity {
    /**
     * The activity itself, used for dialogs, toasts and requests, including from inside the
     * anonymous callbacks.
     */
    private Context context = this;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_serach)
    TextView tv_serach;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Passed to the adapter, then cleared and refilled by getData and search, each followed by
     * notifyDataSetChanged.
     */
    private List<CarSwitchOneBean.DataDTO> dataList = new ArrayList<>();
    private CarSwitchAdapter adapter;
    /**
     * Shared by every request in this class; each success and error callback dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Opened on the "account" preferences and read for the uuid, affiliate, enterprise and mim ids
     * that every request sends.
     */
    private SharedPreferenceutils sharedPreferenceutils;


    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_switch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");

        progressDialog = new ProgressDialog(context);
        Utils.setEditTextInhibitInputSpeChat(et_search);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CarSwitchAdapter(R.layout.item_car_switch, dataList);
        recyclerView.setAdapter(adapter);
        // Child clicks are reported only for the ids registered here, and the listener below tells
        // them apart by view id.
        adapter.addChildClickViewIds(R.id.tv_enable, R.id.tv_disable);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes dataList, the same list handed to the adapter, so the item
                // matches the tapped row.
                CarSwitchOneBean.DataDTO dataDTO = dataList.get(position);
                int viewId = view.getId();
                if (viewId == R.id.tv_enable) {
                    // Enabling shows no dialog yet; the server is first asked about hidden
                    // dangers, and its answer decides the prompt text.
                    boolHiddenDanger(dataDTO);
                } else if (viewId == R.id.tv_disable) {
                    CarSwitchDialog carSwitchDialog = new CarSwitchDialog(context, "是否停用该车辆");
                    carSwitchDialog.show();
                    // The confirm action is attached after show, so nothing is sent until the user
                    // clicks in the dialog.
                    carStateDisable(carSwitchDialog, dataDTO);
                }
            }
        });
        // Shown here because getData's callbacks dismiss the dialog but getData never shows it.
        progressDialog.show();
        getData();
    }

    /**
     * Attaches the confirm action: it posts ci_del "0" and manual "1" to URL_CARSTATE, and on code
     * "200" it updates this same DataDTO so the row redraws without a refetch. Any other code only
     * toasts the server's msg.
     */
    private void carStateEnable(CarSwitchDialog carSwitchDialog, CarSwitchOneBean.DataDTO dataDTO) {
        carSwitchDialog.setOnClickLitener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                HttpParams params = new HttpParams();
                params.put("mi_mac", sharedPreferenceutils.getUuId());
                params.put("ci_id", dataDTO.getCi_id());
                params.put("ci_del", "0");//0启用  1停用
                params.put("manual", "1");
                ApiManager.service(context, Constant.URL_CARSTATE, params, new ResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        progressDialog.dismiss();
                        CarSwitchBean carSwitchBean = GsonUtil.parseJsonWithGson(result, CarSwitchBean.class);
                        if (carSwitchBean.getCode().equals("200")) {
                            // Copies the values just sent into the local item, so ci_del 0 and
                            // manual 1 match the server.
                            dataDTO.setCi_del(0);
                            dataDTO.setManual(1);
                            adapter.notifyDataSetChanged();
                            ToastUtil.initToast(context, "车辆启用成功");
                        } else {
                            ToastUtil.initToast(context, carSwitchBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.initToast(context, message);
                        progressDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Same shape as carStateEnable but posts ci_del "1", and on success marks the local item
     * ci_del 1 and manual 1.
     */
    private void carStateDisable(CarSwitchDialog carSwitchDialog, CarSwitchOneBean.DataDTO dataDTO) {
        carSwitchDialog.setOnClickLitener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                HttpParams params = new HttpParams();
                params.put("mi_mac", sharedPreferenceutils.getUuId());
                params.put("ci_id", dataDTO.getCi_id());
                params.put("ci_del", "1");//0启用  1停用
                params.put("manual", "1");
                ApiManager.service(context, Constant.URL_CARSTATE, params, new ResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        progressDialog.dismiss();
                        CarSwitchBean carSwitchBean = GsonUtil.parseJsonWithGson(result, CarSwitchBean.class);
                        if (carSwitchBean.getCode().equals("200")) {
                            dataDTO.setCi_del(1);
                            dataDTO.setManual(1);
                            adapter.notifyDataSetChanged();
                            ToastUtil.initToast(context, "车辆停用成功");
                        } else {
                            ToastUtil.initToast(context, carSwitchBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.initToast(context, message);
                        progressDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Fetches the full vehicle list for the account scope from URL_CARINFORMATION. It runs at
     * startup and after a search finds nothing, and a non-200 code leaves the list as it is.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("ci_affiliate", sharedPreferenceutils.getAffiliateId());
        params.put("ci_enterprise", sharedPreferenceutils.getEnterpriseId());
        params.put("mim_id",sharedPreferenceutils.getMimId());
        ApiManager.service(context, Constant.URL_CARINFORMATION, params, new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                CarSwitchOneBean carSwitchOneBean = GsonUtil.parseJsonWithGson(result, CarSwitchOneBean.class);
                if (carSwitchOneBean.getCode().equals("200")) {
                    // Clearing before addAll replaces the rows instead of appending: 5 rows plus a
                    // 3-item reply gives 3 rows, not 8.
                    dataList.clear();
                    dataList.addAll(carSwitchOneBean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.initToast(context, carSwitchOneBean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.initToast(context, message);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Bound to the back button and the search text; both go through Utils.pickKey before dispatch.
     */
    @OnClick({R.id.btn_left, R.id.tv_serach})
    public void onViewClicked(View view) {
        Utils.pickKey(context, view);
        switch (view.getId()) {

            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_serach:
                search();
                break;
            default:
                break;
        }
    }

    /**
     * Trims the input and refuses an empty key with a toast before any request. Otherwise it sends
     * the same scope plus ci_number_name to URL_CARSEARCH.
     */
    private void search() {
        String key = et_search.getText().toString().trim();
        if (key.isEmpty()) {
            ToastUtil.initToast(context, "请输入车牌号或车型");
            return;
        }
        // Disabled while the search is in flight and re-enabled in both callbacks, so a second
        // search can't start until the first returns.
        tv_serach.setEnabled(false);
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("ci_affiliate", sharedPreferenceutils.getAffiliateId());
        params.put("ci_enterprise", sharedPreferenceutils.getEnterpriseId());
        params.put("ci_number_name", key);
        params.put("mim_id",sharedPreferenceutils.getMimId());
        ApiManager.service(context, Constant.URL_CARSEARCH, params, new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                tv_serach.setEnabled(true);
                CarSwitchOneBean carSwitchOneBean = GsonUtil.parseJsonWithGson(result, CarSwitchOneBean.class);
                if (carSwitchOneBean.getCode().equals("200")) {
                    // An empty match list toasts and reloads the full list; the progress dialog is
                    // already dismissed, so that reload runs without it.
                    if (carSwitchOneBean.getData().size() == 0) {
                        ToastUtil.initToast(context, "未查询到搜索内容");
                        getData();
                    } else {
                        dataList.clear();
                        dataList.addAll(carSwitchOneBean.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On a non-200 code the current rows stay on screen.
                    ToastUtil.initToast(context, carSwitchOneBean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                tv_serach.setEnabled(true);
                ToastUtil.initToast(context, message);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Posts the uuid and ci_id to URL_BOOLHIDDENDANGER and reads a StateBean. On code "200" it
     * opens an enable dialog in either case; on any other code no dialog opens and the vehicle
     * stays as it was.
     */
    private void boolHiddenDanger(CarSwitchOneBean.DataDTO dataDTO) {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("ci_id", dataDTO.getCi_id());
        ApiManager.service(context, Constant.URL_BOOLHIDDENDANGER, params, new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(result, StateBean.class);
                if (stateBean.getCode().equals("200")) {
                    // With count 2 the prompt warns of unclosed hidden dangers before enabling;
                    // with count 0 it only asks for confirmation.
                    if (stateBean.getCount() > 0) {
                        CarSwitchDialog carSwitchDialog = new CarSwitchDialog(context, "当前车辆存在未闭环隐患，是否启用该车辆");
                        carSwitchDialog.show();
                        carStateEnable(carSwitchDialog, dataDTO);
                    } else {
                        CarSwitchDialog carSwitchDialog = new CarSwitchDialog(context, "是否启用该车辆");
                        carSwitchDialog.show();
                        carStateEnable(carSwitchDialog, dataDTO);
                    }
                } else {
                    ToastUtil.initToast(context, stateBean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.initToast(context, message);
                progressDialog.dismiss();
            }
        });
    }
}
