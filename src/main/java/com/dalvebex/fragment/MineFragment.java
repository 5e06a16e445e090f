/*
 * Shows the signed-in member's profile page and routes its rows to other screens. Each time the
 * page resumes or is unhidden, getUserModel posts the stored user id and device id, caches the
 * returned photo URL and mim id in the "account" preferences, and fills the avatar, name, company,
 * department and the approval contact list. userModelBean stays null until the first response
 * arrives, and the face, phone and settings handlers do nothing while it is null. Several rows are
 * disabled when tapped to stop repeated launches, and onResume re-enables them. Which rows appear
 * depends on the stored phone and mim id.
 */
package com.dalvebex.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.jalralio.JalralioHelper;
import com.dalvebex.R;
import com.dalvebex.activity.FaceSignActivity;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.MessageActivity;
import com.dalvebex.activity.OfflineTrainingActivity;
import com.dalvebex.activity.PeopleVehicleInformationActivity;
import com.dalvebex.activity.PrivacyAgreement;
import com.dalvebex.activity.SettingActivity;
import com.dalvebex.activity.UserAgreement;
import com.dalvebex.adapter.UserApprovalListAdapter;
import com.dalvebex.bean.StateBean;
import com.dalvebex.bean.UserModelBean;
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
import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {
    @BindView(R.id.img_head)
    ImageView img_head;

    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_enterprise)
    TextView tv_enterprise;
    @BindView(R.id.tv_approval)
    TextView tv_approval;
    @BindView(R.id.tv_affiliate)
    TextView tv_affiliate;
    @BindView(R.id.rl_user_archives)
    RelativeLayout rl_user_archives;
    @BindView(R.id.rl_sign)
    RelativeLayout rl_sign;
    @BindView(R.id.rl_face)
    RelativeLayout rl_face;
    @BindView(R.id.rl_message)
    RelativeLayout rl_message;
    @BindView(R.id.tv_setting)
    TextView tv_setting;
    @BindView(R.id.tv_exit)
    TextView tv_exit;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.rl_xianxiapeixun)
    RelativeLayout rl_xianxiapeixun;
    @BindView(R.id.tv_banbenhao)
    TextView tv_banbenhao;
    @BindView(R.id.ll_face)
    LinearLayout ll_face;
    @BindView(R.id.rl_jiancegengxin)
    RelativeLayout rl_jiancegengxin;


    /**
     * Preferences store named "account". It supplies the user id, device id, phone and photo, and
     * getUserModel writes the photo URL and mim id back into it.
     */
    private SharedPreferenceutils sharedPreferenceutils;
    /**
     * The latest parsed profile response. It is null before any response and is assigned even when
     * the server code is not "200".
     */
    private UserModelBean userModelBean;
    /**
     * Shown at the start of each request and dismissed in both the success and error callbacks, so
     * it does not stay open after a failed request.
     */
    private ProgressDialog progressDialog;
    /**
     * Empty until initView reads the stored user id. getUserModel and deleteMember both send it.
     */
    private String userId = "";
    private UserApprovalListAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The same list instance is handed to the adapter, so getUserModel refills it in place and
     * notifies the adapter instead of replacing it.
     */
    private List<UserModelBean.DataDTO> dataList = new ArrayList<UserModelBean.DataDTO>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(getActivity(), "account");
        progressDialog = new ProgressDialog(getActivity());
        userId = sharedPreferenceutils.getUserId();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter = new UserApprovalListAdapter(R.layout.item_user_approval, dataList);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's data, which is dataList, so the phone of the
                // tapped approval contact is dialed once CALL_PHONE is granted.
                UserModelBean.DataDTO dataDTO = (UserModelBean.DataDTO) baseQuickAdapter.getData().get(i);
                //拨打电话
                Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CALL_PHONE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // ACTION_CALL places the call directly instead of opening the
                                // dialer, which is why the CALL_PHONE permission is requested
                                // first.
                                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + dataDTO.getPhone()));
                                startActivity(intent);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtil.initToast(getActivity(), "请在设置里允许拨打电话权限");
                            }
                        });
            }
        });
        recyclerView.setAdapter(adapter);

        // A hard-coded phone value marks a restricted account. For that account the update,
        // offline training, face and archive rows are hidden.
        if (sharedPreferenceutils.getUserPhone().equals("13900000002")) {
            rl_jiancegengxin.setVisibility(View.GONE);
            rl_xianxiapeixun.setVisibility(View.GONE);
            ll_face.setVisibility(View.GONE);
            rl_user_archives.setVisibility(View.GONE);
        } else {
            rl_jiancegengxin.setVisibility(View.VISIBLE);
            // Offline training is shown only when the stored mim id is not "0". That value is
            // whatever getUserModel last saved, or the preference default before any fetch.
            if (sharedPreferenceutils.getMimId().equals("0")) {
                rl_xianxiapeixun.setVisibility(View.GONE);
            } else {
                rl_xianxiapeixun.setVisibility(View.VISIBLE);
            }

            ll_face.setVisibility(View.VISIBLE);
            rl_user_archives.setVisibility(View.VISIBLE);
        }
        // getVersionCode returns "" when the package lookup fails, and in that case the label
        // keeps its layout text. A version name of 1.2.0 displays as "V: 1.2.0".
        if (!getVersionCode().equals("")) {
            tv_banbenhao.setText(String.format("V: %s", getVersionCode()));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible again after a show/hide switch. Hiding
        // it sends no request.
        if (!hidden) {
            getUserModel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For the restricted account, the delete-account row is revealed and offline training is
        // hidden again, which overrides the mim id branch in initView.
        if (sharedPreferenceutils.getUserPhone().equals("13900000002")) {
            tv_delete.setVisibility(View.VISIBLE);
            rl_xianxiapeixun.setVisibility(View.GONE);
        }
        getUserModel();
        // These rows are disabled when tapped, before their screens launch. Re-enabling them here
        // makes them usable again when the user returns.
        tv_setting.setEnabled(true);
        rl_message.setEnabled(true);
        rl_face.setEnabled(true);
        rl_sign.setEnabled(true);
        tv_exit.setEnabled(true);
    }

    @OnClick({R.id.iv_phone, R.id.rl_xianxiapeixun, R.id.rl_face, R.id.rl_user_agreement, R.id.rl_privacy_agreement, R.id.rl_user_archives,
            R.id.tv_setting, R.id.tv_exit, R.id.tv_delete, R.id.rl_sign, R.id.rl_message, R.id.rl_jiancegengxin})
    public void onViewClicked(View view) {
        // Shared by the offline training and settings cases. The other cases build their own
        // extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //个人档案
            case R.id.rl_user_archives:
                // Proceeds only when Utils.isFastClick returns true. Otherwise a toast asks the
                // user not to tap repeatedly.
                if (Utils.isFastClick()) {
                    startActivity(new Intent(getActivity(), PeopleVehicleInformationActivity.class));
                } else {
                    Toast.makeText(getActivity(), "请勿连续点击", Toast.LENGTH_SHORT).show();
                }
                break;
            //人脸识别
            case R.id.rl_face:
                if (userModelBean == null) {
                    break;
                }
                // The flag is compared as the exact string "True". Any other value, including
                // "true", shows the under-review toast instead.
                if (userModelBean.getHasUnApproveFaceImage().equals("True")) {
                    // Disabled while permissions are requested so that repeated taps cannot start
                    // overlapping requests. Each failing path below re-enables it.
                    rl_face.setEnabled(false);
                    Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    // copyAts must return true before the face screen opens. On
                                    // false, the row is re-enabled and the user is told face
                                    // recognition is still being prepared.
                                    boolean aBoolean = JalralioHelper.getInstance().copyAts(getActivity());
                                    if (aBoolean) {
                                        // type "1" is sent when a photo URL is already stored and
                                        // "0" when the stored photo is empty. PhotoTask uses the
                                        // same values.
                                        if (!sharedPreferenceutils.getPhoto().equals("")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("type", "1");
                                            startActivity(new Intent(getActivity(), FaceTipsActivity.class).putExtras(bundle));
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("type", "0");
                                            startActivity(new Intent(getActivity(), FaceTipsActivity.class).putExtras(bundle));
                                        }
                                    } else {
                                        rl_face.setEnabled(true);
                                        Toast.makeText(getActivity(), "人脸识别准备中，请稍后", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    rl_face.setEnabled(true);
                                    ToastUtil.initToast(getActivity(), "请允许app访问相机和定位");
                                }
                            });
                } else {
                    ToastUtil.initToast(getActivity(), "人脸信息正在审核中，请等待后台审核...");
                }
                break;
            //用户协议
            case R.id.rl_user_agreement:
                startActivity(new Intent(getActivity(), UserAgreement.class));
                break;
            //隐私协议
            case R.id.rl_privacy_agreement:
                startActivity(new Intent(getActivity(), PrivacyAgreement.class));
                break;
            //专属消息
            case R.id.rl_message:
                // Re-enabled in onResume when the user comes back from MessageActivity.
                rl_message.setEnabled(false);
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            //线下培训
            case R.id.rl_xianxiapeixun:
                if (Utils.isFastClick()) {
                    bundle.putString("tpc_tp", "1");
                    startActivity(new Intent(getActivity(), OfflineTrainingActivity.class).putExtras(bundle));
                } else {
                    Toast.makeText(getActivity(), "请勿连续点击", Toast.LENGTH_SHORT).show();
                }
                break;
            //检查更新，打开下载页
            case R.id.rl_jiancegengxin:
                // Hands a fixed web address to the system with ACTION_VIEW, so an external app
                // shows the download page. No version comparison happens here.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.pgyer.com/uXle"));
                getActivity().startActivity(intent);
                break;
            //签到
            case R.id.rl_sign:
                rl_sign.setEnabled(false);
                startActivity(new Intent(getContext(), FaceSignActivity.class));
                break;
            //电话
            case R.id.iv_phone:
                // Without CALL_PHONE, an explanation dialog is shown, and its button asks for the
                // permission with request code 0. No call is placed on this tap, so the user must
                // tap again once the permission is granted, which then takes the else branch.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    FaceTipDialog dialog = new FaceTipDialog(getActivity(), "当前需要调用拨打电话权限，以便于您联系负责人");
                    dialog.show();
                    dialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 0);
                        }
                    });
                } else {
                    if (userModelBean == null) {
                        break;
                    }
                    // Dials the phone at the top level of the profile response, not the one in its
                    // data block.
                    Intent intent1 = new Intent("android.intent.action.CALL", Uri.parse("tel:" + userModelBean.getPhone()));
                    startActivity(intent1);
                    break;
                }
                break;
            //设置
            case R.id.tv_setting:
                // All three extras come from the data block of the last profile response, so
                // settings can only open after a response has arrived.
                if (userModelBean == null) {
                    break;
                }
                tv_setting.setEnabled(false);
                bundle.putString("userName", userModelBean.getData().getMi_name());
                bundle.putString("idCard", userModelBean.getData().getIdcard());
                bundle.putString("apcategory", userModelBean.getData().getApcategory_text());
                startActivity(new Intent(getActivity(), SettingActivity.class).putExtras(bundle));
                break;
            //退出
            case R.id.tv_exit:
                // Disabled before logging out so that a second tap cannot run exitLogin twice.
                tv_exit.setEnabled(false);
                Utils.exitLogin(getActivity(), "退出成功");
                break;
            case R.id.tv_delete:
                // tv_delete is made visible in onResume for the restricted account.
                deleteMember();
                break;
        }
    }

    /**
     * Starts a background HEAD check on URL_HEAD plus the given path. PhotoTask then opens the
     * face tips screen with type "1" or "0", depending on whether the server answered 200.
     */
    private void initFacePhoto(String photoPath) {
        PhotoTask task = new PhotoTask();
        task.execute(Constant.URL_HEAD + photoPath);
    }

    private void getUserModel() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", userId);
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(getActivity(), Constant.URL_USERMODEL, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                // Assigned before the code check, so a failed response still replaces the previous
                // profile.
                userModelBean = GsonUtil.parseJsonWithGson(response, UserModelBean.class);
                if (userModelBean.getCode().equals("200")) {
                    // Relative photo paths get URL_HEAD prefixed, while a value that already
                    // contains "http" is stored unchanged. For example, a path "img/a.jpg" is
                    // stored as URL_HEAD + "img/a.jpg".
                    if (!userModelBean.getData().getPhoto().contains("http")) {
                        sharedPreferenceutils.setPhoto(Constant.URL_HEAD + userModelBean.getData().getPhoto());
                    } else {
                        sharedPreferenceutils.setPhoto(userModelBean.getData().getPhoto());
                    }
                    // Stored as a string. initView compares it with "0" to decide whether offline
                    // training is shown.
                    sharedPreferenceutils.setMimId(String.valueOf(userModelBean.getData().getMim_id()));
                    // Loads the stored absolute URL into the avatar, cropped to a circle.
                    Glide.with(getActivity()).load(sharedPreferenceutils.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_head);
                    tv_userName.setText(userModelBean.getData().getMi_name());
                    tv_enterprise.setText("企业名称：" + userModelBean.getData().getMi_enterprise_text());
                    tv_affiliate.setText("部门名称：" + userModelBean.getData().getMi_affiliate_text());
                    // Clearing and then calling addAll keeps dataList as the adapter's backing
                    // list. The adapter is notified once, after the list holds the new approval
                    // entries.
                    dataList.clear();
                    dataList.addAll(userModelBean.getApproval_json());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.initToast(getActivity(), userModelBean.getMsg());
                }
            }

            @Override
            public void onError(String err) {
                ToastUtil.initToast(getActivity(), err);
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Asks the server to delete this member, sending the user id as pc_user along with the device
     * id. Code "200" logs out through Utils.exitLogin, and any other code shows the server
     * message.
     */
    private void deleteMember() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("pc_user", userId);
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(getActivity(), Constant.URL_DELETEMEMBER, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                if (stateBean.getCode().equals("200")) {
                    Utils.exitLogin(getActivity(), "注销成功");
                } else {
                    ToastUtil.initToast(getActivity(), stateBean.getMsg());
                }
            }

            @Override
            public void onError(String err) {
                ToastUtil.initToast(getActivity(), err);
                progressDialog.dismiss();
            }
        });

    }

    /**
     * 获取当前客户端版本信息
     */
    public String getVersionCode() {
        // Stays empty if any exception is thrown during the lookup, such as a NullPointerException
        // when getActivity returns null. Callers treat "" as no version.
        String versionName = "";
        try {
            //获取软件版本名，对应AndroidManifest.xml下android:versionName
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Checks off the main thread whether a URL answers 200 to a HEAD request. It then opens the
     * face tips screen from the main thread, passing the result.
     */
    private class PhotoTask extends AsyncTask<String, Void, Boolean> {

        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            URL url;
            try {
                // This is a static setting that applies to every HttpURLConnection in the process.
                // With it off, a 3xx reply is returned as-is and so counts as not OK.
                HttpURLConnection.setFollowRedirects(false);
                url = new URL(strings[0]);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                // HEAD fetches only the status and headers, so the image body is never downloaded.
                con.setRequestMethod("HEAD");
                System.out.println(con.getResponseCode());
                // Only 200 counts as present. A 404, a redirect or any other status yields false.
                return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
            } catch (Exception e) {
                e.printStackTrace();
                // Malformed URLs, network failures and any other exceptions all become false,
                // which sends type "0".
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean valueOf) {
            // type "1" when the URL answered 200 and "0" otherwise, matching the extras used by
            // the face row handler.
            if (valueOf) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                startActivity(new Intent(getActivity(), FaceTipsActivity.class).putExtras(bundle));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                startActivity(new Intent(getActivity(), FaceTipsActivity.class).putExtras(bundle));
            }
        }
    }
}
