/*
 * Login screen that either routes a returning user straight on from values saved in the "account"
 * preference store, or checks typed credentials, posts them to the login endpoint and routes by
 * the profile it gets back. initView decides the start-up route from saved values such as user id,
 * quit flag, phone, back-login flag, photo and signature. login saves the returned profile into
 * the same store, so the next start-up can skip this screen. A version report follows a successful
 * login, and a version check, when run, sets a flag that blocks the login button.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.bean.LoginBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.PermissionDialog;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.CheckIdCard;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.NullMenuEditText;

import java.net.HttpURLConnection;
import java.net.URL;

public class LoginActivity extends BaseLoginActivity {

    /**
     * Kept as a field so the anonymous callbacks and inner tasks below can start activities and
     * show toasts with the same Context.
     */
    private Context context = LoginActivity.this;

    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_pwd)
    NullMenuEditText et_pwd;
    @BindView(R.id.img_pwd_see)
    ImageView img_pwd_see;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;
    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.ll_register)
    LinearLayout ll_register;
    @BindView(R.id.ll_forget)
    LinearLayout ll_forget;

    //返回键时间
    private long exitTime;
    //版本不是最新时为1
    private int startsa = 0;
    //登录
    private LoginBean loginBean;
    //加载框
    private ProgressDialog progressDialog;
    // 保存id
    private SharedPreferenceutils sharedPreferenceutils;
    //密码是否可见
    private boolean pwd_state = false;
    //设备id
    private String uuid;
    //权限弹窗
    private PermissionDialog permissionDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        if (!sharedPreferenceutils.getBoolisFirst()) {
            permissionDialog = new PermissionDialog(LoginActivity.this);
            permissionDialog.show();
        } else {
            if (!sharedPreferenceutils.getUserId().equals("")) {
                // A quit value of "-1" is stored by login when the server returns it, and it takes
                // priority over every other saved value.
                if (sharedPreferenceutils.getQuit().equals("-1")) {
                    startActivity(new Intent(context, EntryActivity.class));
                    finish();
                } else {
                    // This one fixed phone number goes straight to MainActivity, skipping the face
                    // photo and signature steps; login makes the same exception.
                    if (sharedPreferenceutils.getUserPhone().equals("13900000002")) {
                        ll_register.setVisibility(View.GONE);
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                    } else {
                        // login clears the back-login flag on success, so auto-routing happens
                        // only when that flag is false; a true flag keeps the user on this screen.
                        if (!sharedPreferenceutils.getbackLogin()) {
                            // The screen is chosen by what is saved: no face photo opens
                            // FaceTipsActivity with type "0", a photo but no signature opens
                            // FaceSignActivity, and both together open MainActivity.
                            if (sharedPreferenceutils.getPhoto().equals("")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "0");
                                startActivity(new Intent(context, FaceTipsActivity.class).putExtras(bundle));
                            } else {
                                if (sharedPreferenceutils.getWritePhoto().equals("")) {
                                    startActivity(new Intent(context, FaceSignActivity.class));
                                } else {
                                    startActivity(new Intent(context, MainActivity.class));
                                }
                            }
                            finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Register and forget are disabled when tapped, so a second tap cannot open a second
        // screen; they are turned back on here when the user returns.
        ll_register.setEnabled(true);
        ll_forget.setEnabled(true);
    }

    @OnClick({R.id.img_pwd_see, R.id.ll_register, R.id.ll_forget, R.id.tv_user_agreement, R.id.tv_privacy_agreement, R.id.tv_login, R.id.bg_content})
    public void onViewClicked(View view) {
        // Called first for every bound view, including the bg_content background, whose case does
        // nothing else.
        Utils.pickKey(context, view);
        switch (view.getId()) {
            case R.id.img_pwd_see:
                // Flips the visibility state and swaps both the icon and the field's input type as
                // one step, so they always match.
                if (!pwd_state) {
                    pwd_state = true;
                    img_pwd_see.setImageResource(R.mipmap.img_pwd_visible);
                    et_pwd.setInputType(144);
                } else {
                    pwd_state = false;
                    img_pwd_see.setImageResource(R.mipmap.img_pwd_gone);
                    et_pwd.setInputType(129);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // typed text.
                et_pwd.setSelection(et_pwd.getText().toString().length());
                break;
            case R.id.ll_register:
                ll_register.setEnabled(false);
                startActivity(new Intent(context, RegisterActivity.class));
                break;
            case R.id.ll_forget:
                ll_forget.setEnabled(false);
                startActivity(new Intent(context, ForgetPwdActivity.class));
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(context, UserAgreement.class));
                break;
            case R.id.tv_privacy_agreement:
                startActivity(new Intent(context, PrivacyAgreement.class));
                break;
            case R.id.tv_login:
                // Once a version check has failed, every login tap shows the update toast instead
                // of sending a request.
                if (startsa == 1) {
                    ToastUtil.initToast(context, "当前软件版本不是最新版本,请更新版本后重试");
                } else {
                    login();
                }
                break;
            case R.id.bg_content:
                break;
        }
    }

    /**
     * 检查最新版本
     */
    private void checkVersion() {
        // Sends type 0 and the installed version code; only a reply code other than "200" changes
        // anything, and errors are ignored, so startsa stays 0 when the request fails.
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", 0);
        httpParams.put("version", getVersionCode());
        ApiManager.service(LoginActivity.this, Constant.CheckVersion, httpParams, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                if (!stateBean.getCode().equals("200")) {
                    startsa = 1;
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 获取当前版本
     */
    public int getVersionCode() {
        // Returns the versionCode of this app's own package, or 0 if the package lookup throws.
        try {
            //获取包管理器
            PackageManager packageManager = getPackageManager();
            //获取包信息
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            //返回版本号
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 登录
     */
    private void login() {
        // Final because the success callback reads it later to save the phone number and to check
        // for the fixed account.
        final String userName = et_username.getText().toString();
        String userPwd = et_pwd.getText().toString();
        if (userName.isEmpty()) {
            ToastUtil.initToast(context, "请输入用户名");
            return;
        }
        if (userPwd.isEmpty()) {
            ToastUtil.initToast(context, "请输入密码");
            return;
        }
        //验证用户名
        if (userName.length() == 11 && userName.length() < 18 && !Utils.isPhone(userName)) {
            ToastUtil.initToast(context, "请输入正确的手机号码");
            return;
        }
        //验证身份证号码
        if (userName.length() > 11 && userName.length() <= 18 && !CheckIdCard.check(userName)) {
            ToastUtil.initToast(context, "身份证号码错误");
            return;
        }
        if (!checkbox.isChecked()) {
            ToastUtil.initToast(context, "请阅读并同意用户协议和隐私协议");
            return;
        }
        // The dialog is dismissed and the button re-enabled in the error path and on a non-200
        // reply; a successful login leaves the button disabled because the screen then finishes.
        progressDialog.show();
        tv_login.setEnabled(false);
        // The device id is sent as mi_mac and saved with setUuid on success, and checkVersionsa
        // later reads it back from the store.
        uuid = Utils.getIMEIDeviceId(context);
        HttpParams httpParams = new HttpParams();
        httpParams.put("userName", userName);
        httpParams.put("userPwd", userPwd);
        httpParams.put("mi_mac", uuid);
        ApiManager.service(context, Constant.URL_LOGIN, httpParams, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                loginBean = GsonUtil.parseJsonWithGson(response, LoginBean.class);
                if (loginBean.getCode().equals("200")) {
                    //quit为-1时进入入口页
                    if (loginBean.getQuit() != null && loginBean.getQuit().equals("-1")) {
                        sharedPreferenceutils.setQuit(loginBean.getQuit());
                        sharedPreferenceutils.setUserId(loginBean.getMi_id());
                        startActivity(new Intent(context, EntryActivity.class));
                        finish();
                    } else {
                        ToastUtil.initToast(context, loginBean.getMsg());
                        sharedPreferenceutils.setUuid(uuid);
                        sharedPreferenceutils.setUserId(loginBean.getData().getMi_id());
                        sharedPreferenceutils.setUserPhone(userName);
                        sharedPreferenceutils.setUser(loginBean.getData().getMi_name());
                        sharedPreferenceutils.setEnterpriseId(loginBean.getData().getMi_enterprise());
                        sharedPreferenceutils.setEnterprise(loginBean.getData().getMi_enterprise_text());
                        sharedPreferenceutils.setAffiliateId(loginBean.getData().getMi_affiliate());
                        sharedPreferenceutils.setAffiliate(loginBean.getData().getMi_affiliate_text());
                        sharedPreferenceutils.setMimId(loginBean.getData().getMim_id());
                        // Clearing the back-login flag lets the next initView skip this screen and
                        // route the user on.
                        sharedPreferenceutils.setbackLogin(false);
                        if (userName.equals("13900000002")) {
                            startActivity(new Intent(context, MainActivity.class));
                            finish();
                        } else {
                            if (loginBean.getData().getPhoto().equals("")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "0");
                                bundle.putString("first", "1");
                                startActivity(new Intent(context, FaceTipsActivity.class).putExtras(bundle));
                                finish();
                            } else {
                                //不含http时拼接地址
                                if (!loginBean.getData().getPhoto().contains("http")) {
                                    sharedPreferenceutils.setPhoto(Constant.URL_HEAD + loginBean.getData().getPhoto());
                                } else {
                                    sharedPreferenceutils.setPhoto(loginBean.getData().getPhoto());
                                }
                                //判断是否设置手写签名
                                if (loginBean.getData().getWrite_photo().equals("")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("first", "1");
                                    startActivity(new Intent(context, FaceSignActivity.class).putExtras(bundle));
                                    finish();
                                } else {
                                    if (!loginBean.getData().getWrite_photo().contains("http")) {
                                        sharedPreferenceutils.setWritePhoto(Constant.URL_HEAD + loginBean.getData().getWrite_photo());
                                    } else {
                                        sharedPreferenceutils.setWritePhoto(loginBean.getData().getWrite_photo());
                                    }
                                    startActivity(new Intent(context, MainActivity.class));
                                    finish();
                                }
                            }

                        }
                        //上报版本
                        checkVersionsa();
                    }
                } else {
                    tv_login.setEnabled(true);
                    ToastUtil.initToast(context, loginBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_login.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 上报当前版本
     */
    private void checkVersionsa() {
        // Reads the device id and user id that login has just saved, so it must be called after
        // those setters.
        HttpParams httpParams = new HttpParams();
        httpParams.put("mi_mac", sharedPreferenceutils.getUuId());
        httpParams.put("mi_id", sharedPreferenceutils.getUserId());
        httpParams.put("type", 0);
        httpParams.put("version", getVersionCode());
        ApiManager.service(LoginActivity.this, Constant.ReportVersion, httpParams, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                // The parsed reply is not acted on, and errors are ignored, so the report never
                // changes what the user sees.
                StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    //判断人像照片是否存在
    private void initFacePhoto(final String facePhoto) {
        // Checks the face photo at URL_HEAD plus the given path on a background thread; PhotoTask
        // then decides the next screen.
        PhotoTask photoTask = new PhotoTask();
        photoTask.execute(Constant.URL_HEAD + facePhoto);
    }


    private class PhotoTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
        }


        /**
         * Sends an HTTP HEAD request for the URL without following redirects, so only a direct 200
         * reply counts as present; any exception counts as absent.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                HttpURLConnection.setFollowRedirects(false);
                HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
                conn.setRequestMethod("HEAD");
                System.out.println(conn.getResponseCode());
                return (conn.getResponseCode() == HttpURLConnection.HTTP_OK);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread. When the photo exists it saves the raw path and goes on to
            // the signature check; otherwise it clears the saved photo and opens FaceTipsActivity
            // with type "0".
            if (result) {
                sharedPreferenceutils.setPhoto(loginBean.getData().getPhoto());
                //判断是否设置手写签名
                initWritePhoto(loginBean.getData().getWrite_photo());
            } else {
                sharedPreferenceutils.setPhoto("");
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                startActivity(new Intent(context, FaceTipsActivity.class).putExtras(bundle));
                finish();
            }
        }
    }

    //判断手写签名照片是否存在
    private void initWritePhoto(final String facePhoto) {
        // Checks the signature image the same way PhotoTask checks the face photo; MyTask's result
        // picks between MainActivity and FaceSignActivity.
        MyTask myTask = new MyTask();
        myTask.execute(Constant.URL_HEAD + facePhoto);
    }

    private class MyTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
        }


        @Override
        protected Boolean doInBackground(String... params) {
            try {
                HttpURLConnection.setFollowRedirects(false);
                HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
                conn.setRequestMethod("HEAD");
                System.out.println(conn.getResponseCode());
                return (conn.getResponseCode() == HttpURLConnection.HTTP_OK);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // When the signature exists its raw path is saved and MainActivity opens; otherwise
            // the saved value is cleared and FaceSignActivity opens to collect it.
            if (result) {
                sharedPreferenceutils.setWritePhoto(loginBean.getData().getWrite_photo());
                startActivity(new Intent(context, MainActivity.class));
                finish();
            } else {
                sharedPreferenceutils.setWritePhoto("");
                startActivity(new Intent(context, FaceSignActivity.class));
                finish();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back must be pressed twice within 2000 ms to close. A press at time t shows the toast
        // and records t; a second press at t+1500 finishes, but one at t+2500 shows the toast
        // again and records the new time.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.initToast(context, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Consuming the event stops the default back handling, so the first press only shows
            // the toast.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
