/*
 * Shows one car's monthly three-check statistics for a chosen month and lets the user share a
 * screenshot of the screen. initView reads the car id from the intent, attaches an adapter to
 * dataList and loads a month with getData. getData posts the device id, month and car id. On
 * success it refills dataList in place and fills the header labels from the first row. The month
 * picker writes a new month into search and calls getData again. The share button saves a
 * screenshot to a file and offers it to other apps through a FileProvider URI.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.ThreeInspectionRecordsAdapter;
import com.dalvebex.bean.ThreeInspectionRecordsBean;
import com.dalvebex.dialog.FaceTipDialog;
import com.dalvebex.dialog.TimeYYYYMMDialog;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.inter.OnForResultClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ThreeInspectionRecordsActivity extends BaseActivity {
    private Context context = this;
    private ProgressDialog progressDialog;
    private SharedPreferenceutils sharedPreferenceutils;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_xuanzeriqi)
    TextView tv_xuanzeriqi;
    @BindView(R.id.tv_chepaihao)
    TextView tv_chepaihao;
    @BindView(R.id.tv_jiashiyuanqianzi)
    TextView tv_jiashiyuanqianzi;
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;
    /**
     * The year-month in yyyy-MM form that getData sends as yearMonth; initView seeds it and the
     * month picker replaces it.
     */
    private String search="";
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
   ThreeInspectionRecordsAdapter adapter;
   List<ThreeInspectionRecordsBean.DataDTO>dataList=new ArrayList<>();
   /**
    * Car id read from the "ci_id" intent extra and sent as carId; nothing on this screen changes
    * it afterwards.
    */
   private String ci_id="";
    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_three_inspections_records;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        ci_id = getIntent().getStringExtra("ci_id");
        // Horizontal orientation, so the monthly rows lie side by side and scroll sideways instead
        // of stacking.
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(manager);
       // The adapter is given dataList itself, so getData must refill that same list rather than
       // assign a new one.
       adapter = new  ThreeInspectionRecordsAdapter(R.layout.item_three_inspections_records, dataList);
        recyclerView.setAdapter(adapter);
        // Seeds the query with a month string built by the yyyy-MM formatter, shows it in the
        // picker label and loads that month at once.
        search=Utils.getDate(formatter);
        tv_xuanzeriqi.setText(search+"  ");
        getData();

    }
    private void getData()  {
        // Both onSuccess and onError dismiss the spinner, so it never outlives the request.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("yearMonth", search, new boolean[0]);
        params.put("carId", ci_id, new boolean[0]);
        ApiManager.service(context, Constant.GetVehicleThreeCheckMonthlyStatistic, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                ThreeInspectionRecordsBean bean= GsonUtil.parseJsonWithGson(response,ThreeInspectionRecordsBean.class);
                // Only the code string "200" counts as success; any other code goes to the
                // blocking dialog below.
                if (bean.getCode().equals("200")){
                    // Clearing before adding replaces the previous month's rows instead of
                    // appending to them; notifyDataSetChanged then redraws the whole list.
                    dataList.clear();
                    dataList.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    // All three header labels are taken from the first row of the response, when there is one.
                    if (dataList.isEmpty()) {
                        // The plate stays, as every month shown is of the same car.
                        tv_jiashiyuanqianzi.setText("驾驶员签字：");
                        tv_shijian.setText("制表日期：");
                        return;
                    }
                    tv_chepaihao.setText("车牌号码："+bean.getData().get(0).getCARNUMBER());
                    tv_jiashiyuanqianzi.setText("驾驶员签字："+bean.getData().get(0).getINSPECTIONPERSON());
                    // Keeps only the text before the first space, dropping a time part: a value "A
                    // B" shows "A", and a value with no space is shown whole.
                    tv_shijian.setText("制表日期："+bean.getData().get(0).getDAYINMONTH().split(" ")[0]);
                }else {
                    // Shows the server's message in a dialog, and tapping it closes the screen, so
                    // a rejected query doesn't leave an empty table open.
                    FaceTipDialog dialog = new FaceTipDialog(context,bean.getMsg());
                    dialog.show();
                    dialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           finish();
                        }
                    });
                }
            }
            @Override
            public void onError(String error) {
                // A transport error only shows a toast; the previous rows and labels stay as they
                // were.
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }
    /**
     * Month picker. Its result callback stores the chosen month, updates the label and reloads, so
     * picking a month re-queries the server.
     */
    private void paihangplannedCompletionTime() {
        TimeYYYYMMDialog dialog = new TimeYYYYMMDialog(context);
        dialog.initView("时间");
        dialog.setOnForResultClickListener(new OnForResultClickListener() {
            @Override
            public void onClick(View v, String data) {
                search = data;
                tv_xuanzeriqi.setText(search+"  ");
                getData();
            }
        });
    }
    /**
     * Handles back, month picker and share; the ll_refresh view opens the picker rather than
     * reloading the current month.
     */
    @OnClick({R.id.btn_left, R.id.ll_refresh, R.id.ll_fenxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
                case R.id.ll_refresh:
                paihangplannedCompletionTime();
                break;
            case R.id.ll_fenxiang:
                // Screenshots the current window into a file, which is then sent as an image.
                File file=Utils.saveBitmapFile(this,Utils.screenShot(this));
                Log.e("aaaaaaaaaaaaaaaa",file.toString());
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.setType("image/*");
                // FileProvider turns the file into a content URI under this authority, which must
                // match a provider declared by the app. getUriForFile throws
                // IllegalArgumentException when the file lies outside that provider's configured
                // paths.
                Uri uri = FileProvider.getUriForFile(context,"com.dalvebex.anyunbao.fileprovider",file );
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);

                // Wrapping the intent in a chooser lets the user pick the receiving app each time.
                startActivity(Intent.createChooser(share_intent, "dialogTitle"));
                break;
        }
    }
}
