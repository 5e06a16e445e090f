/*
 * Lets a signed-in user edit their profile. Setup first fetches the option lists for certificate
 * type, nationality, permitted vehicle class and education level. It then loads the user's record
 * and fills the form, turning each stored id into its display name through paired name and id
 * lists. The pickers update the shown name and the matching id field. Submit validates the form,
 * posts it with the chosen ids, and closes the screen when the server answers with code "200". The
 * record is loaded only after the lists are filled, because the id lookup needs them.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.bean.RegisterInfoListBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.bean.UserModelBean;
import com.dalvebex.dialog.EnterpriseDialog;
import com.dalvebex.inter.OnItemClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.NullMenuEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改个人信息
 */

public class ModifyUserInfoActivity extends BaseActivity {

    /**
     * Holds the activity itself so the anonymous listeners and dialogs below can use it as their
     * context.
     */
    private Context context = ModifyUserInfoActivity.this;
    @BindView(R.id.et_username)
    NullMenuEditText et_username;
    @BindView(R.id.et_phone)
    NullMenuEditText et_phone;
    @BindView(R.id.tv_certificates)
    TextView tv_certificates;
    @BindView(R.id.et_identification_number)
    NullMenuEditText et_identification_number;
    @BindView(R.id.et_pwd)
    NullMenuEditText et_pwd;
    @BindView(R.id.et_pwd_again)
    NullMenuEditText et_pwd_again;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_culture)
    TextView tv_culture;
    @BindView(R.id.et_address)
    NullMenuEditText et_address;
    @BindView(R.id.et_postcode)
    NullMenuEditText et_postcode;
    /**
     * Submit button. It is disabled while an update request is pending and enabled again if that
     * request fails, which stops a second submit while the first is still running.
     */
    @BindView(R.id.tv_next)
    TextView tv_next;
    //进度条
    private ProgressDialog progressDialog;
    //缓存工具类
    private SharedPreferenceutils sharedPreferenceutils;
    private List<String> enterpriseNameList = new ArrayList<>();
    private List<String> enterpriseIdList = new ArrayList<>();
    /**
     * Each name list is paired with the id list below it: index i of one matches index i of the
     * other, since one loop in getData fills both. A picker position or a lookup index can
     * therefore read both lists.
     */
    private List<String> nationalityNameList = new ArrayList<>();//国籍
    private List<String> nationalityIdList = new ArrayList<>();
    private List<String> cardtypeNameList = new ArrayList<>();//证件类型
    private List<String> cardtypeIdList = new ArrayList<>();
    private List<String> drtypeNameList = new ArrayList<>();//准驾车型
    private List<String> drtypeIdList = new ArrayList<>();
    private List<String> cultureNameList = new ArrayList<>();//文化程度
    private List<String> cultureIdList = new ArrayList<>();
    /**
     * Ids currently chosen. They stay empty until the user record or a picker sets them, and an
     * empty cultureId blocks submit.
     */
    private String cardtypeId = "";
    private String nationalityId = "";
    private String drtypeId = "";
    private String cultureId = "";
    /**
     * The loaded user record. It is null until getUserModel gets code "200", and submit reads it
     * to tell whether the password was left as loaded.
     */
    private UserModelBean userModelBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Preference store named "account". It supplies the uuid sent with every request and the
        // user id for the record and update calls.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        init();
        // Starts the chain: the option lists first, then the user record from inside their success
        // callback.
        getData();
    }

    private void init() {
        // Only the name, password and address fields get this Utils restriction; phone, postcode
        // and id number are left as they are.
        Utils.setEditTextInhibitInputSpeChat(et_username);
        Utils.setEditTextInhibitInputSpeChat(et_pwd);
        Utils.setEditTextInhibitInputSpeChat(et_address);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @OnClick({R.id.btn_left, R.id.rl_country, R.id.rl_car_type, R.id.rl_culture, R.id.tv_next})
    public void onViewClicked(View view) {

        Utils.pickKey(context, view);
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.rl_car_type:
                drtypeDialogShow();
                break;
            case R.id.rl_culture:
                cultureDialogShow();
                break;
            case R.id.tv_next:
                submit();
                break;
        }
    }

    //查询信息列表 初始化数据
    private void getData() {
        // The progress dialog spans both requests: it is dismissed on this reply, then shown again
        // by getUserModel.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(context, Constant.URL_GETINFOLIST, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                RegisterInfoListBean bean = GsonUtil.parseJsonWithGson(response, RegisterInfoListBean.class);
                // The lists are cleared before refilling so a repeated load does not append
                // duplicates. This happens even when the code is not "200", which leaves the lists
                // empty.
                cardtypeNameList.clear();
                cardtypeIdList.clear();
                nationalityNameList.clear();
                nationalityIdList.clear();
                drtypeNameList.clear();
                drtypeIdList.clear();
                cultureNameList.clear();
                cultureIdList.clear();
                // Only code "200" counts as success. Any other code shows the server message and
                // stops here, so the user record is never requested.
                if (bean.getCode().equals("200")) {
                    for (int i = 0; i < bean.getCardtype().size(); i++) {
                        RegisterInfoListBean.CardtypeDTO cardtypeDTO = bean.getCardtype().get(i);
                        cardtypeNameList.add(cardtypeDTO.getD_name());
                        // Numeric ids are stored as strings so they can later be compared with
                        // String.valueOf of the user record's fields.
                        cardtypeIdList.add(String.valueOf(cardtypeDTO.getD_id()));
                    }
                    for (int j = 0; j < bean.getNationality().size(); j++) {
                        RegisterInfoListBean.NationalityDTO nationalityDTO = bean.getNationality().get(j);
                        nationalityNameList.add(nationalityDTO.getD_name());
                        nationalityIdList.add(String.valueOf(nationalityDTO.getD_id()));
                    }
                    for (int z = 0; z < bean.getDrtype().size(); z++) {
                        RegisterInfoListBean.DrtypeDTO drtypeDTO = bean.getDrtype().get(z);
                        drtypeNameList.add(drtypeDTO.getD_name());
                        drtypeIdList.add(String.valueOf(drtypeDTO.getD_id()));
                    }
                    for (int y = 0; y < bean.getCulture().size(); y++) {
                        RegisterInfoListBean.CultureDTO cultureDTO = bean.getCulture().get(y);
                        cultureNameList.add(cultureDTO.getD_name());
                        cultureIdList.add(String.valueOf(cultureDTO.getD_id()));
                    }
                    // Called only here, after all four list pairs are filled, because the record
                    // lookup maps its ids through them.
                    getUserModel();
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

    //用户model接口
    private void getUserModel() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(context, Constant.URL_USERMODEL, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                // Kept in a field rather than a local so submit can compare the typed password
                // against it.
                userModelBean = GsonUtil.parseJsonWithGson(response, UserModelBean.class);
                if (userModelBean.getCode().equals("200")) {

                    et_username.setText(userModelBean.getData().getMi_name());
                    et_phone.setText(userModelBean.getData().getPhone());
                    et_identification_number.setText(userModelBean.getData().getIdcard());
                    // Both password fields get the stored password, so the confirmation matches
                    // until the user edits one of them.
                    et_pwd.setText(userModelBean.getData().getMi_userpass());
                    et_pwd_again.setText(userModelBean.getData().getMi_userpass());
                    et_address.setText(userModelBean.getData().getAddress());
                    et_postcode.setText(userModelBean.getData().getPostcode());

                    //判断性别
                    if(userModelBean.getData().getMi_sex() == 1){
                        tv_sex.setText("女");
                    }else{
                        tv_sex.setText("男");
                    }

                    //判断证件类型
                    for (int i = 0; i < cardtypeIdList.size(); i++) {
                        if (cardtypeIdList.get(i).equals(String.valueOf(userModelBean.getData().getCardtype()))) {
                            cardtypeId = cardtypeIdList.get(i);
                            tv_certificates.setText(cardtypeNameList.get(i));
                            break;
                        }
                    }
                    //判断国籍
                    for (int i = 0; i < nationalityIdList.size(); i++) {
                        if (nationalityIdList.get(i).equals(String.valueOf(userModelBean.getData().getNationality()))) {
                            nationalityId = nationalityIdList.get(i);
                            tv_country.setText(nationalityNameList.get(i));
                            break;
                        }
                    }
                    //判断准驾车型
                    for (int i = 0; i < drtypeIdList.size(); i++) {
                        if (drtypeIdList.get(i).equals(String.valueOf(userModelBean.getData().getDrtype()))) {
                            drtypeId = drtypeIdList.get(i);
                            tv_car_type.setText(drtypeNameList.get(i));
                            break;
                        }
                    }
                    //判断文化程度
                    for (int i = 0; i < cultureIdList.size(); i++) {
                        if (cultureIdList.get(i).equals(String.valueOf(userModelBean.getData().getMi_culture()))) {
                            cultureId = cultureIdList.get(i);
                            tv_culture.setText(cultureNameList.get(i));
                        }
                    }

                } else {
                    ToastUtil.initToast(context, userModelBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    //国籍选择
    private void countryDialogShow() {
        // Returns quietly while the list is empty, that is, before getData has filled it or when
        // the server sent none.
        if (nationalityNameList.size() == 0) {
            return;
        }
        EnterpriseDialog managerDialog = new EnterpriseDialog(context, nationalityNameList, "请选择国籍");
        // The picker reports a position in the shown name list, and the same index reads the id
        // list. This relies on both lists being filled in parallel.
        managerDialog.setOnItemDataClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                tv_country.setText(nationalityNameList.get(position));
                nationalityId = nationalityIdList.get(position);
            }
        });
    }

    /**
     * 准驾车型选择
     */
    private void drtypeDialogShow() {
        // Same empty-list guard as the other pickers, for the same reason.
        if (drtypeNameList.size() == 0) {
            return;
        }
        EnterpriseDialog managerDialog = new EnterpriseDialog(context, drtypeNameList, "请选择准驾车型");
        managerDialog.setOnItemDataClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                tv_car_type.setText(drtypeNameList.get(position));
                drtypeId = drtypeIdList.get(position);
            }
        });
    }

    /**
     * 文化程度选择
     */
    private void cultureDialogShow() {
        if (cultureNameList.size() == 0) {
            return;
        }
        // Works like the vehicle-class picker, but sets cultureId, which submit requires.
        EnterpriseDialog managerDialog = new EnterpriseDialog(context, cultureNameList, "请选择文化程度");
        managerDialog.setOnItemDataClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                tv_culture.setText(cultureNameList.get(position));
                cultureId = cultureIdList.get(position);
            }
        });
    }


    /**
     * The checks run in order, and the first failure shows a toast and returns, so each tap shows
     * at most one message.
     */
    private void submit() {
        // Only the name and address are trimmed; phone, password and postcode are sent exactly as
        // typed.
        String username = et_username.getText().toString().trim();
        String phone = et_phone.getText().toString();
        String pwd = et_pwd.getText().toString();
        String pwd_again = et_pwd_again.getText().toString();
        // The vehicle class is checked by its shown text rather than drtypeId, so a name filled in
        // from the record counts as chosen.
        String car_type = tv_car_type.getText().toString();
        String address = et_address.getText().toString().trim();
        String postcode = et_postcode.getText().toString();


        if (username.isEmpty()) {
            ToastUtil.initToast(context, "请输入姓名");
            return;
        }
        if (phone.isEmpty()) {
            ToastUtil.initToast(context, "请输入手机号码");
            return;
        }

        if (pwd.isEmpty()) {
            ToastUtil.initToast(context, "请输入密码");
            return;
        }
        // Example: "abc12" fails on length 5, while "abcdef" passes the length test and then goes
        // on to Utils.isLetterDigit.
        if (pwd.length() < 6 || !Utils.isLetterDigit(pwd)) {
            ToastUtil.initToast(context, "请输入6位以上包含数字、字母的密码");
            return;
        }
        if (pwd_again.isEmpty()) {
            ToastUtil.initToast(context, "请输入确认密码");
            return;
        }
        if (pwd_again.length() < 6 || !Utils.isLetterDigit(pwd_again)) {
            ToastUtil.initToast(context, "请输入6位以上包含数字、字母的密码");
            return;
        }
        // This comparison comes after both format checks, so the mismatch message appears only
        // when both passwords have a valid format.
        if (!pwd.equals(pwd_again)) {
            ToastUtil.initToast(context, "两次输入密码不一致");
            return;
        }
        if (car_type.isEmpty()) {
            ToastUtil.initToast(context, "请选择准驾车型");
            return;
        }

        //密码未改动时不提交密码
        if(userModelBean!=null){
            // Runs only when the record has loaded. A typed password equal to the stored one is
            // then sent as an empty string, after it has already passed validation as typed.
            if(userModelBean.getData().getMi_userpass().equals(pwd)){
                pwd = "";
            }
        }


        // Education is checked by id rather than by shown text, unlike the vehicle class above.
        if(cultureId.equals("")){
            ToastUtil.initToast(context, "请选择文化程度");
            return;
        }

        // Disabled before the request is sent. Success closes the screen, and both failure paths
        // enable the button again.
        tv_next.setEnabled(false);
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("mi_name", username);
        params.put("phone", phone);
        params.put("mi_userpass", pwd);
        // Nationality is sent as this constant rather than nationalityId, so the chosen country
        // does not change what is posted.
        params.put("nationality", "1072");//国籍固定值
        params.put("drtype", drtypeId);
        params.put("culture", cultureId);
        params.put("address", address);
        params.put("postcode", postcode);
        ApiManager.service(context, Constant.URL_USERINFOUPDATA, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                StateBean bean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                if (bean.getCode().equals("200")) {
                    // Only a "200" reply closes the screen; the form stays filled otherwise.
                    finish();
                } else {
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
}
