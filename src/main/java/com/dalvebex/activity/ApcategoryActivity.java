/*
 * Lets the user pick categories from a two-level list fetched from the server, marks the entries
 * already chosen, and then either hands the selection back to the caller or saves it on the
 * server. initView builds the adapter on the shared dataList and then calls getData to load every
 * group. Once the groups are loaded, a "userId" extra leads to getCheckData, and without one a
 * "data" JSON extra is used; either source goes through dataChecked to tick matching children.
 * Child taps toggle flags in dataList. submit derives group flags, serializes the ticked entries,
 * and returns result code 2 with JSON or, after a server save, code 1 with joined titles.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.ApcategoryListExAdapter;
import com.dalvebex.bean.ApcategoryBean;
import com.dalvebex.bean.ApcategoryCheckBean;
import com.dalvebex.inter.OnItemDataClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从业类别
 */
public class ApcategoryActivity extends BaseActivity {

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Initialized with the activity instance itself, so every dialog, toast and request below uses
     * the activity as its context.
     */
    private Context context = ApcategoryActivity.this;
    /**
     * One dialog is shared by all three requests; each callback dismisses it on both success and
     * error.
     */
    private ProgressDialog progressDialog;
    /**
     * Reads the "account" preference file; its getUuId value is sent as mi_mac with each request
     * that takes parameters.
     */
    private SharedPreferenceutils sharedPreferenceutils;
    private ApcategoryListExAdapter adapter;
    /**
     * getStringExtra returns null when the extra is absent, so this becomes null in that case;
     * getData and submit use null to pick the local, no-server path.
     */
    private String userId = "";
    /**
     * The adapter holds this same list, so toggles and dataChecked mutate it in place and then
     * only need notifyDataSetChanged.
     */
    private List<ApcategoryBean.DataDTO> dataList = new ArrayList<>();//从业范围列表

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apcategory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        progressDialog = new ProgressDialog(context);
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        userId = getIntent().getStringExtra("userId");
        // initList must run before getData, because getData's callback calls notifyDataSetChanged
        // on the adapter that initList creates.
        initList();
        getData();
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        Utils.pickKey(context, view);
        // Only tv_submit is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void initList() {
        adapter = new ApcategoryListExAdapter(context, dataList);
        expandableListView.setAdapter(adapter);
        //设置二级列表的分组只展开一个
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every group except the one just expanded; expanding group 2 of four
                // collapses groups 0, 1 and 3.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
        //子分组点击监听
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Positions from the list map directly into dataList, because the adapter was
                // built on that same list.
                ApcategoryBean.DataDTO.DatatwoDTO datatwoDTO = dataList.get(groupPosition).getDatatwo().get(childPosition);
                if (datatwoDTO.isChecked()) {
                    datatwoDTO.setChecked(false);
                } else {
                    datatwoDTO.setChecked(true);
                }
                adapter.notifyDataSetChanged();
                // Returning false leaves the click unconsumed, so the list still runs its default
                // handling after the toggle.
                return false;
            }
        });
        // Clicks reported by the adapter's own child views get the same toggle as list child
        // clicks, so both paths flip one shared flag.
        adapter.setOnClickLitener(new OnItemDataClickListener() {
            @Override
            public void onClick(View view, int groupPosition, int childPosition) {
                ApcategoryBean.DataDTO.DatatwoDTO datatwoDTO = dataList.get(groupPosition).getDatatwo().get(childPosition);
                if (datatwoDTO.isChecked()) {
                    datatwoDTO.setChecked(false);
                } else {
                    datatwoDTO.setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    //获取已选从业范围
    private void getCheckData() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", userId, new boolean[0]);
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        ApiManager.service(context, Constant.URL_GETCHECKAPCATEGORY,
                params, new ResponseListener() {
                    @Override
                    public void onSuccess(String jsonString) {
                        progressDialog.dismiss();
                        // Parsed here only to read the code; on "200" the raw string goes to
                        // dataChecked, which parses it again. Any other code leaves the list
                        // unticked.
                        ApcategoryCheckBean bean = GsonUtil.parseJsonWithGson(jsonString, ApcategoryCheckBean.class);
                        if (bean.getCode().equals("200")) {
                            dataChecked(jsonString);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.initToast(context, errorMsg);
                        progressDialog.dismiss();
                    }
                });
    }

    //获取所有从业范围
    private void getData() {
        progressDialog.show();
        // Passing null sends the request with no parameters.
        ApiManager.service(context, Constant.URL_APCATEGORY,
                null, new ResponseListener() {
                    @Override
                    public void onSuccess(String jsonString) {
                        progressDialog.dismiss();
                        ApcategoryBean bean = GsonUtil.parseJsonWithGson(jsonString, ApcategoryBean.class);
                        if (bean.getCode().equals("200")) {
                            // The fetched groups are appended to the list the adapter already
                            // holds.
                            dataList.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                            // Selections are applied only after the full list has arrived, because
                            // dataChecked matches against dataList.
                            if (userId != null) {
                                getCheckData();
                            } else {
                                //从前页获取数据是传回json
                                String data = getIntent().getStringExtra("data");
                                if (data != null) {
                                    // The extra is parsed with the same bean type as the server's
                                    // checked-category response.
                                    dataChecked(data);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.initToast(context, errorMsg);
                        progressDialog.dismiss();
                    }
                });
    }

    //数据选中
    private void dataChecked(String data) {
        // For each selected entry, every group is scanned. The break ends only the child loop of
        // the current group, so later groups are still searched. Children are only ever set, never
        // cleared, so earlier ticks stay.
        ApcategoryCheckBean bean = GsonUtil.parseJsonWithGson(data, ApcategoryCheckBean.class);
        for (int i = 0; i < bean.getData().size(); i++) {
            ApcategoryCheckBean.DataDTO dataDTO = bean.getData().get(i);
            for (int d = 0; d < dataList.size(); d++) {
                ApcategoryBean.DataDTO list = dataList.get(d);
                for (int y = 0; y < list.getDatatwo().size(); y++) {
                    ApcategoryBean.DataDTO.DatatwoDTO datatwoDTO = list.getDatatwo().get(y);
                    // String.valueOf turns the entry's value into text to compare with the child
                    // id; for example, 15 matches a child whose id is "15".
                    if (String.valueOf(dataDTO.getApcategory_two()).equals(datatwoDTO.getId())) {
                        datatwoDTO.setChecked(true);
                        break;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void submit() {
        // A group is marked checked exactly when any of its children is, whatever its expanded
        // state left in the flag.
        for (int y = 0; y < dataList.size(); y++) {
            ApcategoryBean.DataDTO data = dataList.get(y);
            int n = 0;
            for (int o = 0; o < data.getDatatwo().size(); o++) {
                ApcategoryBean.DataDTO.DatatwoDTO datatwoDTO = data.getDatatwo().get(o);
                if (datatwoDTO.isChecked()) {
                    n = n + 1;
                }
            }
            data.setChecked(n > 0);
        }

        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // Only ticked groups are written, each with only its ticked children. For example,
            // group A with a1 ticked and a2 not gives
            // {"data":[{"id":A,"title":…,"datatwo":[{"id":a1,"title":…}]}]}.
            for (int y = 0; y < dataList.size(); y++) {
                ApcategoryBean.DataDTO data = dataList.get(y);
                JSONObject object = new JSONObject();
                if (data.isChecked()) {
                    object.put("id", data.getId());
                    object.put("title", data.getTitle());
                    JSONArray array2 = new JSONArray();
                    for (int o = 0; o < data.getDatatwo().size(); o++) {
                        ApcategoryBean.DataDTO.DatatwoDTO datatwoDTO = data.getDatatwo().get(o);
                        if (datatwoDTO.isChecked()) {
                            JSONObject object2 = new JSONObject();
                            object2.put("id", datatwoDTO.getId());
                            object2.put("title", datatwoDTO.getTitle());
                            array2.put(object2);
                        }
                    }
                    object.put("datatwo", array2);
                    array.put(object);
                }
            }
            jsonObject.put("data", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The group flags were just derived from their children, so an empty array means no child
        // is ticked anywhere.
        if (array.length() == 0) {
            ToastUtil.initToast(context, "请选择从业类别");
            return;
        }
        // Without a userId, nothing is sent to the server; the wrapped object goes back to the
        // caller under result code 2.
        if (userId == null) {
            //从前一个Activity获取，点返回事传回重复使用
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("data", jsonObject.toString());
            intent.putExtras(bundle);
            setResult(2, intent);
            finish();
        } else {
            // Disabled so repeat taps cannot send a second request while one is in flight. Both
            // failure paths re-enable it, and success finishes the activity.
            tv_submit.setEnabled(false);
            progressDialog.show();
            HttpParams params = new HttpParams();
            // The server receives the bare array, not the object with the "data" wrapper.
            params.put("apcategories", array.toString(), new boolean[0]);
            params.put("pa_user", userId, new boolean[0]);
            params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
            ApiManager.service(context, Constant.URL_REGISTER_APCATEGORY,
                    params, new ResponseListener() {
                        @Override
                        public void onSuccess(String jsonString) {
                            progressDialog.dismiss();
                            // The response is parsed as ApcategoryBean only to read its code and
                            // msg.
                            ApcategoryBean result = GsonUtil.parseJsonWithGson(jsonString, ApcategoryBean.class);
                            if (result.getCode().equals("200")) {
                                ToastUtil.initToast(context, "修改成功");
                                // Collects every ticked child title followed by "、" across all
                                // groups, in list order.
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int y = 0; y < dataList.size(); y++) {
                                    ApcategoryBean.DataDTO data = dataList.get(y);
                                    for (int o = 0; o < data.getDatatwo().size(); o++) {
                                        ApcategoryBean.DataDTO.DatatwoDTO datatwoDTO = data.getDatatwo().get(o);
                                        if (datatwoDTO.isChecked()) {
                                            stringBuffer.append(datatwoDTO.getTitle());
                                            stringBuffer.append("、");
                                        }
                                    }
                                }
                                String apcategory;
                                if (stringBuffer.length() > 0) {
                                    // Drops the trailing separator, so "A、B、" becomes "A、B"; an
                                    // empty buffer yields "".
                                    apcategory = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                                } else {
                                    apcategory = "";
                                }
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("apcategory", apcategory);
                                intent.putExtras(bundle);
                                // The caller gets result code 1 with the joined titles under the
                                // "apcategory" extra.
                                setResult(1, intent);
                                finish();
                            } else {
                                tv_submit.setEnabled(true);
                                ToastUtil.initToast(context, result.getMsg());
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            tv_submit.setEnabled(true);
                            ToastUtil.initToast(context, errorMsg);
                            progressDialog.dismiss();
                        }
                    });
        }
    }
}
