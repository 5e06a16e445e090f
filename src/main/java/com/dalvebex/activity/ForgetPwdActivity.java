/*
 * Resets a password from an ID card number and a new password entered twice. Input is checked
 * locally first. Then the ID number, the new password and a device id from preferences are posted
 * to the reset URL through ApiManager. The screen closes when the server answers with code "200".
 * The submit button stays disabled while a request is pending and is enabled again on any failed
 * outcome.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.bean.StateBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.CheckIdCard;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.NullMenuEditText;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.et_card)
    NullMenuEditText et_card;
    @BindView(R.id.et_new_pwd)
    NullMenuEditText et_new_pwd;
    @BindView(R.id.et_new_pwd_again)
    NullMenuEditText et_new_pwd_again;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private Context context = this;
    private ProgressDialog progressDialog;
    private SharedPreferenceutils sharedPreferenceutils;

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The "account" preferences provide the uuid sent as mi_mac.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);

        // Only the two password fields get the input restriction; the ID number field is left as
        // typed.
        Utils.setEditTextInhibitInputSpeChat(et_new_pwd);
        Utils.setEditTextInhibitInputSpeChat(et_new_pwd_again);

    }

    @OnClick({R.id.btn_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        Utils.pickKey(context, view);
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows a toast and returns
     * without sending anything. The ID number is not trimmed, while both passwords are, so "abc "
     * and "abc" count as a match.
     */
    private void submit() {
        String card = et_card.getText().toString();
        String newPwd = et_new_pwd.getText().toString().trim();
        String newPwdAgain = et_new_pwd_again.getText().toString().trim();

        if (card.isEmpty()) {
            ToastUtil.initToast(context, "请输入身份证号码");
            return;
        }

        if (!CheckIdCard.check(card)) {
            ToastUtil.initToast(context, "身份证号码错误");
            return;
        }

        if (newPwd.isEmpty()) {
            ToastUtil.initToast(context, "请输入新密码");
            return;
        }

        if (newPwdAgain.isEmpty()) {
            ToastUtil.initToast(context, "请确认新密码");
            return;
        }

        if (!newPwd.equals(newPwdAgain)) {
            ToastUtil.initToast(context, "两次输入密码不一致");
            return;
        }
        // Disabling the button blocks repeat submits until one of the callbacks enables it again.
        tv_submit.setEnabled(false);

        HttpParams params = new HttpParams();
        params.put("idcard", card);
        params.put("mi_userpass", newPwd);
        // mi_mac carries the uuid stored in the "account" preferences.
        params.put("mi_mac", sharedPreferenceutils.getUuId());

        ApiManager.service(context, Constant.URL_RESETPASSWORD, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                // The code is compared as the string "200". The server message is shown as a toast
                // in both cases, and on success only after finish has been called.
                if (stateBean.getCode().equals("200")) {
                    finish();
                } else {
                    tv_submit.setEnabled(true);
                }
                ToastUtil.initToast(context, stateBean.getMsg());
            }

            @Override
            public void onError(String error) {
                // A transport or server error restores the button and shows the error text as a
                // toast.
                tv_submit.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }
}
