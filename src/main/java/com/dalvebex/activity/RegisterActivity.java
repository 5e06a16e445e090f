/*
 * Drives a registration screen. At startup it loads the licence-class and education options. It
 * looks up an enterprise by its code to get the enterprise ID and its department list, and it
 * gathers the other choices through pick dialogs and a separate category-picker activity. It then
 * validates the form and submits it. Each set of options is kept as a pair of parallel name and ID
 * lists, and the chosen IDs sit in string fields that the submit step reads. Submission makes two
 * server calls in order: registration returns a user ID, and only then is the chosen category
 * array posted against that ID.
 */
package com.dalvebex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.bean.ApcategoryBean;
import com.dalvebex.bean.EnterpriseBean;
import com.dalvebex.bean.RegisterInfoListBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.EnterpriseDialog;
import com.dalvebex.inter.OnItemClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.CheckIdCard;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.NullMenuEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.tv_serach)
    TextView tv_serach;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_apcategory_into)
    TextView tv_apcategory_into;
    @BindView(R.id.tv_apcategory)
    TextView tv_apcategory;
    @BindView(R.id.tv_enterprise_name)
    TextView tv_enterprise_name;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_culture)
    TextView tv_culture;
    @BindView(R.id.et_enterprise)
    NullMenuEditText et_enterprise;
    @BindView(R.id.et_username)
    NullMenuEditText et_username;
    @BindView(R.id.et_phone)
    NullMenuEditText et_phone;
    @BindView(R.id.et_identification_number)
    NullMenuEditText et_identification_number;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Set to the activity itself when the object is built; used for every toast, dialog, intent
     * and API call here.
     */
    private Context context = this;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;

    /**
     * Each name list pairs with the ID list below it by index. A dialog shows the names and the
     * picked position indexes the ID list, so both lists must be filled and cleared together.
     */
    private List<String> enterpriseNameList = new ArrayList<>();
    private List<String> enterpriseIdList = new ArrayList<>();
    private List<String> drtypeNameList = new ArrayList<>();
    private List<String> drtypeIdList = new ArrayList<>();
    private List<String> cultureNameList = new ArrayList<>();
    private List<String> cultureIdList = new ArrayList<>();
    private String enterpriseId = "";//企业ID
    private String affiliateId = "";//部门
    private String drtypeId = "";//准驾车型ID
    private String cultureId = "";//文化程度ID
    /**
     * Holds the whole JSON string returned by the category picker. Submit checks whether it is
     * empty to know if a category was chosen, while apcategorySubmit holds only the "data" array
     * that is sent.
     */
    private String apcategory = "";//从业类别
    private String apcategorySubmit = "";//提交从业类别
    /**
     * Parsed form of the last picker result; once it is non-null, reopening the picker passes the
     * earlier selections back in.
     */
    private ApcategoryBean apcategoryBean;//业务类别

    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy.
     */
    public static Activity instance;


    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Runs the setup in order: preferences, progress dialog, input filter, push start-up, then the
     * option download that needs the preferences' UUID.
     */
    @Override
    public void initView() {
        instance = this;
        // The "account" preferences supply the device UUID, which is sent as mi_mac in the option,
        // registration and category requests.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        //炫酷表情过滤
        Utils.setEditTextInhibitInputSpeChat(et_username);

        // Starting the push SDK here gives it the whole form-filling time to obtain a client ID
        // before next() reads it.
        PushManager.getInstance().initialize(this);
        // If this load fails, the licence and education dialogs have no entries and return without
        // showing anything.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the category button when the screen comes back from the picker. It pairs with
        // the disable in onViewClicked, which stops a second tap from opening the picker twice.
        tv_apcategory_into.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only while it still points here, so a newer instance that has already
        // replaced it is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_login,
            R.id.tv_serach,
            R.id.tv_next,
            R.id.tv_apcategory_into,
            R.id.rl_department,
            R.id.rl_car_type,
            R.id.rl_culture,
            R.id.tv_privacy_agreement})
    public void onViewClicked(View view) {
        Utils.pickKey(context, view);
        switch (view.getId()) {
            case R.id.ll_login://返回登录
                finish();
                break;
            case R.id.tv_serach://企业代码-查询企业名称
                serach();
                break;
            case R.id.tv_next://下一步
                next();
                break;
            case R.id.tv_apcategory_into://从业类别
                tv_apcategory_into.setEnabled(false);
                // Rebuilds the earlier selection by flattening every second-level item ID across
                // all groups into {"data":[{"apcategory_two":id},...]}; groups with IDs [3] and
                // [7,9] give three entries.
                if (apcategoryBean != null) {
                    try {
                        JSONObject jsonObjectData = new JSONObject();
                        JSONArray jsonArrayData = new JSONArray();
                        for (int i = 0; i < apcategoryBean.getData().size(); i++) {
                            ApcategoryBean.DataDTO dataDTO = apcategoryBean.getData().get(i);
                            for (int j = 0; j < dataDTO.getDatatwo().size(); j++) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("apcategory_two", dataDTO.getDatatwo().get(j).getId());
                                jsonArrayData.put(jsonObject);
                            }
                        }
                        jsonObjectData.put("data", jsonArrayData);

                        Bundle bundle = new Bundle();
                        bundle.putString("data", jsonObjectData.toString());
                        startActivityForResult(new Intent(context, ApcategoryActivity.class)
                                .putExtras(bundle), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    startActivityForResult(new Intent(context, ApcategoryActivity.class), 2);
                }
                break;
            case R.id.rl_department://部门选择
                departmentDialogShow();
                break;
            case R.id.rl_car_type://准驾车型选择
                drtypeDialogShow();
                break;
            case R.id.rl_culture://文化程度选择
                cultureDialogShow();
                break;
            case R.id.tv_privacy_agreement://隐私政策
                startActivity(new Intent(context, PrivacyAgreement.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 2. Any other result, such as backing
        // out of the picker, leaves the previous selection untouched.
        if (requestCode == 2) {
            if (resultCode == 2) {
                if (data != null) {
                    try {
                        apcategory = data.getStringExtra("data");
                        JSONObject jsonObject = new JSONObject(apcategory);
                        JSONArray jsonArrayData = jsonObject.getJSONArray("data");
                        // Only this array reaches the server, in updateApcategory; the full string
                        // stays in apcategory for the emptiness check.
                        apcategorySubmit = jsonArrayData.toString();

                        apcategoryBean = GsonUtil.parseJsonWithGson(apcategory, ApcategoryBean.class);
                        // Joins the titles of every second-level item, each followed by "、", then
                        // drops the final character. Titles "A" and "B" give "A、B、" and then
                        // "A、B"; the separator is one char, so length - 1 removes exactly it.
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < apcategoryBean.getData().size(); i++) {
                            ApcategoryBean.DataDTO dataDTO = apcategoryBean.getData().get(i);
                            for (int j = 0; j < dataDTO.getDatatwo().size(); j++) {
                                buffer.append(dataDTO.getDatatwo().get(j).getTitle());
                                buffer.append("、");
                            }
                        }
                        String substring = buffer.toString().substring(0, buffer.toString().length() - 1);
                        tv_apcategory.setText(substring);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //获取准驾车型/文化程度数据
    private void getData() {
        // The dialog is shown before the request and dismissed in both callbacks.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());

        ApiManager.service(context, Constant.URL_GETINFOLIST, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                RegisterInfoListBean bean = GsonUtil.parseJsonWithGson(response, RegisterInfoListBean.class);
                // Clearing before the refill makes a repeated load replace the entries rather than
                // append to them; on a non-200 code the lists stay empty.
                drtypeNameList.clear();
                drtypeIdList.clear();
                cultureNameList.clear();
                cultureIdList.clear();
                if (bean.getCode().equals("200")) {
                    // D_id is stored as a String so the ID list lines up with the name list at the
                    // same index.
                    for (int i = 0; i < bean.getDrtype().size(); i++) {
                        RegisterInfoListBean.DrtypeDTO enterpriseBean = bean.getDrtype().get(i);
                        drtypeNameList.add(enterpriseBean.getD_name());
                        drtypeIdList.add(String.valueOf(enterpriseBean.getD_id()));
                    }
                    for (int i = 0; i < bean.getCulture().size(); i++) {
                        RegisterInfoListBean.CultureDTO enterpriseBean = bean.getCulture().get(i);
                        cultureNameList.add(enterpriseBean.getD_name());
                        cultureIdList.add(String.valueOf(enterpriseBean.getD_id()));
                    }
                } else {
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    //查询企业名称
    private void serach() {
        String enterprise = et_enterprise.getText().toString();

        if (enterprise.isEmpty()) {
            ToastUtil.initToast(context, "请输入企业代码");
            return;
        }

        // Disabled for the lookup and re-enabled only on a non-200 code or an error. After a
        // successful lookup the code cannot be searched again on this screen.
        tv_serach.setEnabled(false);
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("em_username", enterprise);

        ApiManager.service(context, Constant.URL_GETENTERPRISE, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                EnterpriseBean bean = GsonUtil.parseJsonWithGson(response, EnterpriseBean.class);
                // The department lists are emptied before every result. A failed lookup therefore
                // leaves the department dialog empty, and it shows its toast instead.
                enterpriseIdList.clear();
                enterpriseNameList.clear();
                if (bean.getCode().equals("200")) {
                    tv_enterprise_name.setText(bean.getName());
                    enterpriseId = bean.getId();
                    for (int i = 0; i < bean.getDate().size(); i++) {
                        EnterpriseBean.DateDTO enterpriseBean = bean.getDate().get(i);
                        enterpriseNameList.add(enterpriseBean.getC_name());
                        enterpriseIdList.add(String.valueOf(enterpriseBean.getC_id()));
                    }
                } else {
                    // A non-200 response that still carries a name sets the name and enterpriseId.
                    // That lets next() pass its enterprise-name check even though no departments
                    // were loaded.
                    if (bean.getName() != null) {
                        tv_enterprise_name.setText(bean.getName());
                        enterpriseId = bean.getId();
                    }
                    tv_serach.setEnabled(true);
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_serach.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    //选择车队
    private void departmentDialogShow() {
        // The list is empty when no lookup has succeeded or the enterprise returned no
        // departments.
        if (enterpriseNameList.size() == 0) {
            ToastUtil.initToast(context, "当前企业暂时没有部门/车队");
            return;
        }
        EnterpriseDialog enterpriseDialog = new EnterpriseDialog(context, enterpriseNameList, "请选择部门/车队");
        enterpriseDialog.setOnItemDataClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The same position indexes the name list and the ID list.
                tv_department.setText(enterpriseNameList.get(position));
                affiliateId = enterpriseIdList.get(position);
            }
        });
    }

    //选择准驾车型
    private void drtypeDialogShow() {
        // Returns with no message when the options failed to load or came back empty.
        if (drtypeNameList.size() == 0) {
            return;
        }
        EnterpriseDialog enterpriseDialog = new EnterpriseDialog(context, drtypeNameList, "请选择准驾车型");
        enterpriseDialog.setOnItemDataClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                tv_car_type.setText(drtypeNameList.get(position));
                drtypeId = drtypeIdList.get(position);
            }
        });
    }

    //选择文化程度
    private void cultureDialogShow() {
        if (cultureNameList.size() == 0) {
            return;
        }
        EnterpriseDialog enterpriseDialog = new EnterpriseDialog(context, cultureNameList, "请选择文化程度");
        enterpriseDialog.setOnItemDataClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                tv_culture.setText(cultureNameList.get(position));
                cultureId = cultureIdList.get(position);
            }
        });
    }

    /**
     * Reads the form, then runs the checks in a fixed order, stopping at the first failure with a
     * toast. When all pass it sends the registration, whose success chains into updateApcategory.
     */
    private void next() {
        String enterprise = et_enterprise.getText().toString();//企业代码
        String enterpriseName = tv_enterprise_name.getText().toString();//企业名称
        String department = tv_department.getText().toString();//部门
        String username = et_username.getText().toString().trim();//姓名
        String phone = et_phone.getText().toString();//手机号
        String idCard = et_identification_number.getText().toString();//身份证号码
        String password = "";//密码截取
        // The password is the last six characters of the ID number, so an 18-character number
        // ending in "123456" gives "123456". Shorter input leaves it empty, but the ID check below
        // must pass before the password is sent.
        if (idCard.length() >= 6) {
            password = idCard.substring(idCard.length() - 6, idCard.length());
        }
        String carType = tv_car_type.getText().toString();//准驾车型

        if (enterprise.isEmpty()) {
            ToastUtil.initToast(context, "请输入企业代码");
            return;
        }
        // The enterprise name is filled only from a lookup response, so this check confirms the
        // code has been looked up.
        if (enterpriseName.isEmpty()) {
            ToastUtil.initToast(context, "请核验企业代码");
            return;
        }

        if (department.isEmpty()) {
            ToastUtil.initToast(context, "请选择部门/车队");
            return;
        }
        if (username.isEmpty()) {
            ToastUtil.initToast(context, "请输入姓名");
            return;
        }
        if (phone.isEmpty()) {
            ToastUtil.initToast(context, "请输入手机号码");
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.initToast(context, "请输入11位手机号码");
            return;
        }
        if (!Utils.isPhone(phone)) {
            ToastUtil.initToast(context, "请输入正确手机号码");
            return;
        }
        if (idCard.isEmpty()) {
            ToastUtil.initToast(context, "请输入证件号");
            return;
        }
        if (!CheckIdCard.check(idCard)) {
            ToastUtil.initToast(context, "身份证号码错误");
            return;
        }
        // Checks the displayed text. drtypeId is set in the same dialog click, so the two agree.
        if (carType.isEmpty()) {
            ToastUtil.initToast(context, "请选择准驾车型");
            return;
        }
        if (!checkbox.isChecked()) {
            ToastUtil.initToast(context, "请阅读并同意注册服务协议");
            return;
        }

        // Education is checked by its ID rather than by the text shown.
        if (cultureId.equals("")) {
            ToastUtil.initToast(context, "请选择文化程度");
            return;
        }
        if (apcategory.equals("")) {
            ToastUtil.initToast(context, "请选择从业类别");
            return;
        }
        // The button stays disabled until a failure here or in updateApcategory. On success the
        // progress dialog is left open, because updateApcategory dismisses it.
        tv_next.setEnabled(false);
        progressDialog.show();
        HttpParams params = new HttpParams();
        //个推
        String clientid = com.igexin.sdk.PushManager.getInstance().getClientid(context);

        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("mi_enterprise", enterpriseId);//企业ID
        params.put("mi_affiliate", affiliateId);//所属部门
        params.put("mi_name", username);//姓名
        params.put("phone", phone);//手机号
        params.put("cardtype", "1074");//证件类型
        params.put("idcard", idCard);//身份证号
        params.put("mi_userpass", password);//密码
        params.put("nationality", "1072");//国籍
        params.put("drtype", drtypeId);//准驾车型
        params.put("culture", cultureId);//文化程度
        params.put("mi_appid_apk", clientid != null ? clientid : "");//个推

        ApiManager.service(context, Constant.URL_REGISTER, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                StateBean bean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                // Success passes the returned user ID on to the category step; the screen does not
                // finish yet.
                if (bean.getCode().equals("200")) {
                    updateApcategory(bean.getId());
                } else {
                    // On failure the dialog is dismissed and the button re-enabled, so the user
                    // can correct the form and retry.
                    progressDialog.dismiss();
                    tv_next.setEnabled(true);
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_next.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    //修改从业类别(二级)
    private void updateApcategory(String id) {
        // Posts the picker's array against the user ID that registration returned, with the same
        // device UUID.
        HttpParams params = new HttpParams();
        params.put("apcategories", apcategorySubmit);
        params.put("pa_user", id); //用户ID
        params.put("mi_mac", sharedPreferenceutils.getUuId());

        ApiManager.service(context, Constant.URL_REGISTER_APCATEGORY, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                // This local variable shadows the field; only its code and msg are read from the
                // response.
                ApcategoryBean apcategoryBean = GsonUtil.parseJsonWithGson(response, ApcategoryBean.class);
                if (apcategoryBean.getCode().equals("200")) {
                    // Push is turned on only after both calls succeed, and then the screen
                    // finishes.
                    PushManager.getInstance().turnOnPush(context);//开启推送
                    ToastUtil.initToast(context, "注册成功");
                    finish();
                } else {
                    // Pressing next again runs both calls from the start, not just this category
                    // step.
                    tv_next.setEnabled(true);
                    ToastUtil.initToast(context, apcategoryBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_next.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }
}
