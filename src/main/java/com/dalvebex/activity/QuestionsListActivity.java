/*
 * Shows the user's list of training items loaded from the server, with pull-to-refresh, and routes
 * each tapped item to playback, offline training, a certificate screen or a face verification
 * screen. Each time the screen resumes or is pulled, it first fetches the daily hour limit and
 * only then fetches the list. For web courseware, a tap checks permission on the server, then
 * checks today's used time against that limit, then asks for device permissions before opening the
 * face screen. Replies arrive asynchronously and share the fields dataDTO, dayAccumulativeHour and
 * millisecond, which earlier steps set and later steps read.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalralio.JalralioHelper;
import com.dalvebex.R;
import com.dalvebex.adapter.QuestuibsListAdapter;
import com.dalvebex.bean.QuestionsListBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.FaceTipDialog;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 安全题库页面
 */
public class QuestionsListActivity extends BaseActivity {
    /**
     * Holds the activity itself; every dialog, toast, request and intent here uses it.
     */
    private Context context = this;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SharedPreferenceutils sharedPreferenceutils;
    /**
     * Backing list shared with the adapter; getData refills this same instance, so the adapter
     * never needs a new list.
     */
    private List<QuestionsListBean.DataDTO> dataList = new ArrayList<>();
    private QuestuibsListAdapter adapter;
    private Handler handler;
    private ProgressDialog progressDialog;
    /**
     * Item from the most recent tap; the asynchronous replies below read it, so a new tap before a
     * reply arrives changes which item they act on.
     */
    private QuestionsListBean.DataDTO dataDTO;
    /**
     * Daily limit in hours from the server, 0 until the first successful reply; with 0 the
     * threshold is 0 ms, so any used time of 0 or more hits the limit.
     */
    private int dayAccumulativeHour = 0;
    /**
     * Milliseconds of training already used today, stored by GetTrainingUsedTimeSpan and forwarded
     * to the face screen.
     */
    private long millisecond = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_questions_list;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public void initView() {
        // The "account" preferences supply the user id, device id and enterprise values sent with
        // every request here.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog=new ProgressDialog(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        adapter = new QuestuibsListAdapter(sharedPreferenceutils.getEnterprise(), R.layout.item_questions_list, dataList);
        recyclerView.setAdapter(adapter);
        // Only these three child views reach the listener below; taps elsewhere on a row are
        // ignored.
        adapter.addChildClickViewIds(R.id.tv_next,R.id.tv_learning,R.id.tv_peixunzhengshu);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes dataList directly, which works because the adapter shows
                // this same list.
                dataDTO = dataList.get(position);
                int difference = 0;
                // Both the deadline and today are built with the same yyyy.MM.dd pattern before
                // they are compared.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
                // Items with tp_type 1 are measured against the supplement date; all others use
                // the end date.
                if (dataDTO.getTp_type() == 1) {
                    difference =Utils.timeCompare(Utils.changeDate( dataDTO.getTp_supplement(),dateFormat), Utils.getDate(dateFormat));
                } else {
                    difference = Utils.timeCompare(Utils.changeDate(dataDTO.getTp_end(),dateFormat),  Utils.getDate(dateFormat));
                }
                Bundle bundle = new Bundle();
                switch (view.getId()){
                    case R.id.tv_next://开始考试
                        //0证件逾期不可处理，1证件当日逾期可处理，2证件正常可处理
                        if (difference == 1) {
                            // Class 0 with schedule 0 must pass the server checks before face
                            // verification. Schedule 1 goes straight to playback, and any other
                            // schedule does nothing. Any non-zero class always goes to playback.
                            if(dataDTO.getTp_class()==0){
                                if(dataDTO.getTpp_schedule()==0){
                                    //网络课件，判断是否有考试报名权限
                                    HttpParams params = new HttpParams();
                                    // This request sends the user id under "m_id", while the other
                                    // requests use "mi_id".
                                    params.put("m_id",sharedPreferenceutils.getUserId(), new boolean[0]);
                                    ApiManager.service(context, Constant.MemberCarIsWarrant, params, new ResponseListener() {
                                        @Override
                                        public void onSuccess(String data) {
                                            StateBean bean= GsonUtil.parseJsonWithGson(data,StateBean.class);
                                            // The code is compared as the string "200"; any other
                                            // code shows the server's message instead.
                                            if(bean.getCode().equals("200")){
                                                // Every user goes through the used-time check,
                                                // which leads to face verification when time remains.
                                                GetTrainingUsedTimeSpan();
                                            }else {
                                                progressDialog.dismiss();
                                                ToastUtil.initToast(context,bean.getMsg());
                                            }
                                        }
                                        @Override
                                        public void onError(String error) {
                                            ToastUtil.initToast(context,error);
                                            progressDialog.dismiss();
                                        }
                                    });
                                } else if(dataDTO.getTpp_schedule()==1){
                                    // Disabling the tapped button before navigating stops a second
                                    // tap from opening playback twice.
                                    view.setEnabled(false);
                                    // Ids go into the extras as strings, while schedule and state
                                    // go in as ints under these keys.
                                    bundle.putString("tpc_tp",String.valueOf(dataDTO.getTp_id()));
                                    bundle.putInt("tpp_schedule",dataDTO.getTpp_schedule());
                                    bundle.putInt("tpp_state_true",dataDTO.getTpp_state_true());
                                    bundle.putString("tp_class",String.valueOf(dataDTO.getTp_class()));
                                    startActivity(new Intent(context, PlaybackActivtiy.class).putExtras(bundle));
                                }
                            } else{//视频课件
                                view.setEnabled(false);
                                bundle.putString("tpc_tp",String.valueOf(dataDTO.getTp_id()));
                                bundle.putInt("tpp_schedule",dataDTO.getTpp_schedule());
                                bundle.putInt("tpp_state_true",dataDTO.getTpp_state_true());
                                bundle.putString("tp_class",String.valueOf(dataDTO.getTp_class()));
                                startActivity(new Intent(context, PlaybackActivtiy.class).putExtras(bundle));
                            }
                        }
                        break;
                    case R.id.tv_learning://离线培训
                        // A true result lets the tap through; otherwise the user is asked not to
                        // tap repeatedly.
                        if (Utils.isFastClick()) {
                            bundle.putString("tpc_tp",String.valueOf(dataDTO.getTp_id()));
                            startActivity(new Intent(context, OfflineTrainingActivity.class).putExtras(bundle));
                        } else {
                            Toast.makeText(context, "请勿连续点击", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case  R.id.tv_peixunzhengshu://培训证书
                        if (Utils.isFastClick()) {
                            // The certificate screen receives the item id under "tp_Id", not
                            // "tpc_tp".
                            bundle.putString("tp_Id",String.valueOf(dataDTO.getTp_id()));
                            startActivity(new Intent(context, TrainingCertificateZhengActivity.class).putExtras(bundle));
                        } else {
                            Toast.makeText(context, "请勿连续点击", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull runs the same two-step load as onResume, and every outcome of that load
                // closes the refresh indicator.
                GetConfigTrainingDayAccumulativeHour();
            }
        });
        initHandler();
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {

                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every return to this screen, for example back from playback. Every
        // outcome of the two loaders dismisses this dialog.
        progressDialog.show();
        GetConfigTrainingDayAccumulativeHour();
    }

    private void initFacePhoto(String headImage){
        String url = Constant.URL_HEAD + headImage;
        PhotoTask photoTask = new PhotoTask();
        photoTask.execute(url);
    }

    private class PhotoTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                HttpURLConnection.setFollowRedirects(false);
                HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
                conn.setRequestMethod("HEAD");
                System.out.println(conn.getResponseCode());
                return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean exist) {
            if (exist) {
                toNext(dataDTO,"0");
            } else {
                FaceTipDialog dialog=new FaceTipDialog(context,"人脸信息失效，请前往 我的-人脸信息修改 录制人脸");
                dialog.show();
                dialog.setOnClickLitener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        }
    }

    private void toNext(QuestionsListBean.DataDTO dataDTO, String pf_type){
        // Camera, storage and both location permissions are requested together. onGranted
        // continues the flow, and onDenied only shows a toast.
        Acp.getInstance(context).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION).build(), new AcpListener() {
            @Override
            public void onGranted() {

                // The face screen opens only when this helper returns true; otherwise a toast asks
                // the user to wait and nothing opens.
                if (JalralioHelper.getInstance().copyAts(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "4");
                    // Every call site here passes "0" for pf_type.
                    bundle.putString("pf_type", pf_type);
                    bundle.putString("tpc_tp",String.valueOf(dataDTO.getTp_id()));
                    bundle.putString("tpc_name",dataDTO.getTp_name());
                    bundle.putString("tpp_complete_minute",dataDTO.getTpp_complete_minute());
                    bundle.putString("tp_verification",String.valueOf(dataDTO.getTp_verification()));
                    bundle.putString("tp_class",String.valueOf(dataDTO.getTp_class()));
                    // The limit and the used time loaded on this screen are handed on, so the face
                    // screen gets the same values this screen checked.
                    bundle.putInt("dayAccumulativeHour",dayAccumulativeHour);
                    bundle.putInt("tp_Id",dataDTO.getTp_id());
                    bundle.putLong("millisecond",millisecond);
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

    /**
     * 获取每日培训学时上限，成功后加载列表
     */
    private void GetConfigTrainingDayAccumulativeHour() {
          HttpParams params = new HttpParams();
          // mi_mac carries the device id stored under getUuId.
          params.put("mi_id",sharedPreferenceutils.getUserId(), new boolean[0]);
          params.put("mi_mac",sharedPreferenceutils.getUuId(), new boolean[0]);
          ApiManager.service(context, Constant.URL_GetConfigTrainingDayAccumulativeHour, params, new ResponseListener() {
              @Override
              public void onSuccess(String data) {
                  StateBean bean= GsonUtil.parseJsonWithGson(data,StateBean.class);
                  if(bean.getCode().equals("200")){
                        // The list is fetched only after the limit succeeds, so a failure here
                        // leaves the old list on screen and just stops the refresh.
                        dayAccumulativeHour=bean.getResult();
                        getData();
                  }else {
                      progressDialog.dismiss();
                      ToastUtil.initToast(context,bean.getMsg());
                      refreshLayout.finishRefresh();
                  }
              }
              @Override
              public void onError(String error) {
                  ToastUtil.initToast(context,error);
                  progressDialog.dismiss();
                  refreshLayout.finishRefresh();
              }
          });
    }

    private void GetTrainingUsedTimeSpan() {
        // The dialog is shown again because the list load has already dismissed it.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id",sharedPreferenceutils.getUserId(), new boolean[0]);
        params.put("mi_mac",sharedPreferenceutils.getUuId(), new boolean[0]);
        ApiManager.service(context, Constant.URL_GetTrainingUsedTimeSpan, params, new ResponseListener() {
            @Override
            public void onSuccess(String data) {
                progressDialog.dismiss();
                StateBean bean= GsonUtil.parseJsonWithGson(data,StateBean.class);
                if(bean.getCode().equals("200")){
                    millisecond=bean.getResult();
                    // Hours become milliseconds, for example a limit of 2 gives 2*60*60*1000 =
                    // 7,200,000. A used time of 7,200,000 is blocked, while 7,199,999 proceeds to
                    // toNext.
                    if(millisecond>=dayAccumulativeHour*60*60*1000){
                        ToastUtil.initToast(context,"当日培训学时已达上限");
                    } else{
                        toNext(dataDTO,"0");
                    }
                }else {
                    // This branch shows only the message; the dialog was already dismissed at the
                    // top of onSuccess.
                    ToastUtil.initToast(context,bean.getMsg());
                }
            }
            @Override
            public void onError(String error) {
                ToastUtil.initToast(context,error);
                progressDialog.dismiss();
            }
        });
    }

    private void getData() {
        HttpParams params = new HttpParams();
        params.put("mi_id",sharedPreferenceutils.getUserId(), new boolean[0]);
        params.put("mi_mac",sharedPreferenceutils.getUuId(), new boolean[0]);
        // The list is also filtered by the enterprise id from preferences.
        params.put("tp_enterprise",sharedPreferenceutils.getEnterpriseId(), new boolean[0]);
        ApiManager.service(context, Constant.URL_SCHEDULELIST, params, new ResponseListener() {
            @Override
            public void onSuccess(String data) {
                progressDialog.dismiss();
                QuestionsListBean bean=GsonUtil.parseJsonWithGson(data,QuestionsListBean.class);
                if(bean.getCode().equals("200")){
                    // Null data keeps the current rows. Otherwise the shared list is cleared and
                    // refilled in place before the adapter is notified.
                    if(bean.getData() != null){
                        dataList.clear();
                        dataList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    ToastUtil.initToast(context,bean.getMsg());
                }
                // finishRefresh runs on success, on a non-200 code and on error alike.
                refreshLayout.finishRefresh();
            }
            @Override
            public void onError(String error) {
                ToastUtil.initToast(context,error);
                progressDialog.dismiss();
                refreshLayout.finishRefresh();
            }
        });
    }
}
