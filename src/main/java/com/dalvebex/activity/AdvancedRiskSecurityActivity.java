/*
 * Shows the risk items for the vehicle in the QR code bean passed in, lets the user confirm them
 * with one checkbox, and sends the confirmed selections on to the next risk screen. initView
 * stores the intent extras and calls getData, which fetches the items into dataList. onViewClicked
 * later reads dataList and advancedRiskSecurityBean, so the Start button only navigates once a
 * response has been parsed. The xuanzhong string holds the checkbox state that initView and the
 * click handler share.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.AdvancedRiskSecurityAdapter;
import com.dalvebex.bean.AdvancedRiskSecurityBean;
import com.dalvebex.bean.QrCodeBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.CustomExpandableListView;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.ListViewForScrollView;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvancedRiskSecurityActivity extends BaseActivity {
    @BindView(R.id.tv_xinxi)
    TextView tv_xinxi;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.radio_shi1)
    CheckBox radio_shi1;
    private ListViewForScrollView recyclerView_questions;

    @BindView(R.id.expand_ListView)
    CustomExpandableListView expand_ListView;
    private Context context = this;
    /**
     * Checkbox state as a string: "2" means checked, with the btn_radius5 background on Start, and
     * "1" means unchecked, with btn_redil3. Starting at "2" makes the box begin checked.
     */
    private String xuanzhong = "2";
    private ProgressDialog progressDialog;
    private QrCodeBean qrCodeBean;
    private String menu = "";

    private String cc_photograph = "";
    private String isVehicleThreeCheck = "";
    private String Vi_id = "";

    AdvancedRiskSecurityAdapter adapter;
    private SharedPreferenceutils sharedPreferenceutils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advanced_risk_security;
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        menu = getIntent().getStringExtra("menu");
        // The launching intent must carry an extras bundle, because getExtras() gives null when
        // there is none and these reads would then throw. The four values are only stored here and
        // passed on unchanged when Start is clicked.
        cc_photograph = getIntent().getExtras().getString("cc_photograph");
        isVehicleThreeCheck = getIntent().getExtras().getString("isVehicleThreeCheck");
        Vi_id = getIntent().getExtras().getString("Vi_id");
        qrCodeBean = (QrCodeBean) getIntent().getSerializableExtra("bean");
        progressDialog = new ProgressDialog(context);
        recyclerView_questions = findViewById(R.id.recyclerView_questions);
        tv_title.setText("重大风险告知");
        getWindow().setNavigationBarColor(Color.parseColor("#5484F5"));
        // The request is asynchronous, so the checkbox setup below runs before any items arrive.
        getData();


        // Brings the checkbox and the Start background in line with the initial xuanzhong value.
        if (xuanzhong.equals("1")) {
            radio_shi1.setChecked(false);

            tv_start.setBackgroundResource(R.drawable.btn_redil3);
        } else {
            radio_shi1.setChecked(true);

            tv_start.setBackgroundResource(R.drawable.btn_radius5);
        }

    }

    /**
     * Assigned whenever a response is parsed. It stays null until the first response arrives, and
     * the Start handler checks for that before navigating.
     */
    AdvancedRiskSecurityBean advancedRiskSecurityBean;
    private void getData() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        // Sends the device id kept in the "account" preferences as mi_mac and the vehicle id from
        // the QR code bean as CarId.
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("CarId", qrCodeBean.getId());
        ApiManager.service(context, Constant.GetRiskInformeInventory, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                advancedRiskSecurityBean = GsonUtil.parseJsonWithGson(response, AdvancedRiskSecurityBean.class);
                // Only code "200" with hasRiskInforme true refreshes the list. Any other reply
                // leaves dataList and the list view as they were, and onError only shows the error
                // text.
                if (advancedRiskSecurityBean.getCode().equals("200")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", qrCodeBean);
                    if (advancedRiskSecurityBean.getData().isHasRiskInforme()){

                        // Clearing before addAll keeps a repeated fetch from appending the same
                        // items again.
                        dataList.clear();
                        dataList.addAll(advancedRiskSecurityBean.getData().getIndustryWarningItemDetails());
                        // items whose selection case is "否" start out selected
                        for (int a = 0; a < dataList.size(); a++) {
                            for (int b = 0; b < dataList.get(a).getIndustryWarningItemDetailInformings().size(); b++) {
                                if (dataList.get(a).getIndustryWarningItemDetailInformings().get(b).getSelectionCase().equals("否")){
                                    // The Start handler treats a userChioseitem of 1 as selected,
                                    // so these entries are submitted even if nothing else marks
                                    // them.
                                    dataList.get(a).getIndustryWarningItemDetailInformings().get(b).setUserChioseitem(1);
                                }
                            }
                        }
                        // Each successful fetch builds a new adapter over this activity and
                        // dataList.
                        adapter = new AdvancedRiskSecurityAdapter(AdvancedRiskSecurityActivity.this,dataList);
                        recyclerView_questions.setAdapter(adapter);
                    }

                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                ToastUtil.initToast(context, error);
            }
        });
    }
    List<String> list = new ArrayList<>();
    /**
     * Returns the elements of the first list in their original order with later duplicates
     * dropped, using a HashSet to spot repeats by equals and hashCode. For example, [a, b, a, c]
     * gives [a, b, c], and an empty list gives an empty list.
     */
    public static List removeDuplicateWithOrder(List list,List list1) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList ;
    }


    /**
     * Holds the warning items from the last successful fetch. Each item holds informing entries
     * whose userChioseitem decides what is sent on Start.
     */
    List<AdvancedRiskSecurityBean.DataDTO.IndustryWarningItemDetailsDTO> dataList = new ArrayList<>();
    @OnClick({R.id.btn_left, R.id.tv_start, R.id.radio_shi1})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.radio_shi1:
                // The handler sets the checkbox itself from xuanzhong, so the checked state
                // follows the string rather than the widget's own toggle.
                if (xuanzhong.equals("1")) {
                    radio_shi1.setChecked(true);
                    xuanzhong = "2";
                    tv_start.setBackgroundResource(R.drawable.btn_radius5);
                } else {
                    radio_shi1.setChecked(false);
                    xuanzhong = "1";
                    tv_start.setBackgroundResource(R.drawable.btn_redil3);
                }
                break;
            case R.id.tv_start:
                // A true result from Utils.isFastClick lets the click through, and a false one
                // shows a short toast instead.
                if (Utils.isFastClick()) {
                    // While the box is unchecked ("1"), a prompt toast appears and nothing is
                    // sent.
                    if (xuanzhong.equals("1")) {
                        ToastUtil.initToast(context, "请选择风险告知内容");
                    } else {
                        try {
                        JSONArray jsonArray = new JSONArray();
                            // Collects one object for each informing entry with userChioseitem ==
                            // 1, pairing its warning item detail id with its selection case id.
                            // For example, three entries where only the second is marked give a
                            // one-element array.
                            for (int a = 0; a < dataList.size(); a++) {
                                for (int b = 0; b < dataList.get(a).getIndustryWarningItemDetailInformings().size(); b++) {
                                    if (dataList.get(a).getIndustryWarningItemDetailInformings().get(b).getUserChioseitem() == 1){
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("WarningDetailId",dataList.get(a).getIndustryWarningItemDetailInformings().get(b).getWarningItemDetailId());
                                        jsonObject.put("UserChiose",dataList.get(a).getIndustryWarningItemDetailInformings().get(b).getSelectionCaseId());
                                        jsonArray.put(jsonObject);
                                    }
                                }
                            }
                            bundle.putString("menu", menu);
                            bundle.putString("cc_photograph", cc_photograph);
                            bundle.putString("isVehicleThreeCheck", isVehicleThreeCheck);
                            bundle.putString("Vi_id", Vi_id);
                            // With no parsed response there is nothing to submit, so the click
                            // ends here.
                            if (advancedRiskSecurityBean == null) {
                                return;
                            }
                            // Takes the id of the first industry warning item, so the response
                            // must hold at least one. The id is turned into a string by
                            // concatenation.
                            bundle.putString("warningItemId", "" + advancedRiskSecurityBean.getData().getIndustryWarningItems().get(0).getId());
                            bundle.putString("UserChiose", jsonArray.toString());
                            bundle.putSerializable("bean", qrCodeBean);
                            startActivity(new Intent(context, AdvancedRiskSecurityNextActivity.class).putExtras(bundle));
                            // Finishing removes this screen from the back stack, so Back from the
                            // next screen does not return here.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(context, "请不要连续点击", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    protected boolean setTitleBar() {
        return true;
    }


}
