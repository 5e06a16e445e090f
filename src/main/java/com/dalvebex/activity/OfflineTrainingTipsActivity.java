/*
 * Runs a location-driven request for the current user: initView sets the map privacy flags, reads
 * the device IP and starts location with getLocation as the handler that receives each fix. For
 * every fix the handler starts an asynchronous reverse-geocode through dizhixinxi, whose callback
 * writes myAddress. Once an earlier lookup has filled myAddress, the type stored under "account"
 * picks one of three requests: the administrator check, sign-in or sign-out. Each request sends
 * the IP, the coordinates and the address, shows the server's message in a FaceTipDialog and
 * closes the activity when that dialog is clicked.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.OnClick;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.FaceTipDialog;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.LBSLocationUtils;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

/**
 * 离线状态的学习中异常
 */
public class OfflineTrainingTipsActivity extends BaseActivity {
    /**
     * Holds the activity itself so the anonymous listeners and dialogs below can use it as their
     * Context.
     */
    private Context context = this;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    /**
     * Only ip is filled here, once in initView, and it is sent as the "ip" parameter of all three
     * requests.
     */
    private String ip = "", addr = "", lat = "", longs = "";
    private LocationClient locationClient = null;
    private LocationClientOption locationOption = null;
    private LBSLocationUtils lbs;
    /**
     * These keep the strings exactly as the location message delivered them; they are sent
     * unchanged as "lat" and "long" and parsed to doubles only for the geocode lookup.
     */
    private String latitude = "", longitude = "";
    /**
     * Written only by the reverse-geocode callback, so it stays null until the first lookup has
     * succeeded.
     */
    private String myAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline_training_tips;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // The "account" preferences supply the request type and the plan, person and enterprise
        // ids, plus the sign-in values read by the requests.
        sharedPreferenceutils = new SharedPreferenceutils(this.context, "account");
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        // Runs before location starts so the consent flags are already set when the first fix
        // creates a GeocodeSearch.
        privacyCompliance();

        ip = Utils.getIP(this.context);

        lbs = new LBSLocationUtils();
        // Location results come back as messages to getLocation; a message with what 0 carries
        // addr, latitude and longitude strings in its data bundle.
        lbs.initLocation(this.context, getLocation);
        lbs.startLocation();
    }

    /**
     * Because dizhixinxi only starts an asynchronous lookup, the myAddress test below sees the
     * address from an earlier fix, not the current one: on the first fix it is still null, so
     * location restarts, and a later fix finds the stored address and sends the request chosen by
     * the stored type.
     */
    public Handler getLocation = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                // The dialog is shown before the type check and is dismissed only by the request
                // callbacks.
                progressDialog.show();
                Bundle bundle = msg.getData();
                bundle.getString("addr");
                latitude = bundle.getString("latitude");
                longitude = bundle.getString("longitude");
                // Double.valueOf throws NumberFormatException if either string is null or not
                // numeric; for example "31.2" parses to 31.2.
                dizhixinxi(Double.valueOf(latitude), Double.valueOf(longitude));
                if (myAddress != null && !myAddress.equals("")) {
                    // "Admin" sends the administrator check, "SignIn" the sign-in and "Quit" the
                    // sign-out; any other type sends no request.
                    if (sharedPreferenceutils.getType().equals("Admin")) {
                        getData();
                    } else if (sharedPreferenceutils.getType().equals("SignIn")) {
                        SignIn();
                    } else if (sharedPreferenceutils.getType().equals("Quit")) {
                        SignOut();
                    }
                } else {
                    // 地址尚未解析出来，重新定位
                    lbs = new LBSLocationUtils();
                    lbs.initLocation(context, getLocation);
                    lbs.startLocation();
                }

            }
        }
    };

    /**
     * Looks up the address within 200 metres of the point and stores the formatted address in
     * myAddress when the lookup succeeds.
     */
    private void dizhixinxi(double latitude, double longitude) {
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        GeocodeSearch search;

        try {
            search = new GeocodeSearch(this);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // On any result code other than success, myAddress keeps its previous value,
                    // so the handler keeps restarting location until a lookup succeeds.
                    if (i == AMapException.CODE_AMAP_SUCCESS) {
                        myAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });

            // 200 is the search radius in metres, and GeocodeSearch.AMAP declares the point's
            // coordinates as AMap coordinates rather than GPS.
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            search.getFromLocationAsyn(regeocodeQuery);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    private void privacyCompliance() {
        // 通过接口设置隐私合规
        // 设置SDK合规使用方案
        // 定位隐私权政策是否弹窗说明用户已同意隐私协议
        MapsInitializer.updatePrivacyShow(context, true, true);
        //定位隐私权政策是否已取得用户同意
        MapsInitializer.updatePrivacyAgree(context, true);
    }

    //学习管理员验证
    private void getData() {
        // The administrator check takes m_id from getMimId, whereas sign-in and sign-out take it
        // from getUserId.
        HttpParams params = new HttpParams();
        params.put("tp_id", sharedPreferenceutils.getPlanId(), new boolean[0]);
        params.put("ip", ip, new boolean[0]);
        //人员ID
        params.put("m_id", sharedPreferenceutils.getMimId(), new boolean[0]);
        params.put("long", longitude, new boolean[0]);
        params.put("lat", latitude, new boolean[0]);
        // An empty string is sent when no address is known, so the "location" key is present in
        // every case.
        if (myAddress != null && !myAddress.equals("")) {
            params.put("location", myAddress, new boolean[0]);
        } else {
            params.put("location", "", new boolean[0]);
        }
        ApiManager.service(context, Constant.AdminCheck, params, new ResponseListener() {

            @Override
            public void onSuccess(String s) {
                // Both branches show the server's msg in a FaceTipDialog and finish on click, so
                // code "200" does not change what the user sees.
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(s, StateBean.class);
                if (stateBean.getCode().equals("200")) {

                    FaceTipDialog tipDialog = new FaceTipDialog(context, stateBean.getMsg());
                    tipDialog.show();
                    tipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });

                } else {
                    FaceTipDialog tipDialog = new FaceTipDialog(context, stateBean.getMsg());
                    tipDialog.show();
                    tipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                // On error only a toast appears and the activity stays open; nothing retries the
                // request or restarts location.
                ToastUtil.initToast(context, msg);
                progressDialog.dismiss();
            }
        });
    }

    //执法人员签到
    private void SignIn() {
        // Sign-in sends the stored sign-in time, count and time together with the position;
        // location is myAddress as is, which the handler has already checked is non-empty.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("tp_id", sharedPreferenceutils.getPlanId(), new boolean[0]);
        params.put("ip", ip, new boolean[0]);
        //人员ID
        params.put("m_id", sharedPreferenceutils.getUserId(), new boolean[0]);
        //执法企业id
        params.put("enterpriseId", sharedPreferenceutils.getEnterpriseId(), new boolean[0]);
        params.put("SignInTime", sharedPreferenceutils.getSignInTime(), new boolean[0]);
        params.put("SignInCount", sharedPreferenceutils.getSignInCount(), new boolean[0]);
        params.put("Time", sharedPreferenceutils.getTime(), new boolean[0]);
        params.put("long", longitude, new boolean[0]);
        params.put("lat", latitude, new boolean[0]);
        params.put("location", myAddress, new boolean[0]);
        ApiManager.service(context, Constant.SignIn, params, new ResponseListener() {

            @Override
            public void onSuccess(String s) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(s, StateBean.class);
                if (stateBean.getCode().equals("200")) {
                    FaceTipDialog tipDialog = new FaceTipDialog(context, stateBean.getMsg());
                    tipDialog.show();
                    tipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                } else {

                    FaceTipDialog tipDialog = new FaceTipDialog(context, stateBean.getMsg());
                    tipDialog.show();
                    tipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.initToast(context, msg);
                progressDialog.dismiss();
            }
        });
    }

    //执法人员签退
    private void SignOut() {
        // Builds exactly the same parameters as SignIn; only the endpoint, Constant.SignOut,
        // differs.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("tp_id", sharedPreferenceutils.getPlanId(), new boolean[0]);
        params.put("ip", ip, new boolean[0]);
        //人员ID
        params.put("m_id", sharedPreferenceutils.getUserId(), new boolean[0]);
        //执法企业id
        params.put("enterpriseId", sharedPreferenceutils.getEnterpriseId(), new boolean[0]);
        params.put("SignInTime", sharedPreferenceutils.getSignInTime(), new boolean[0]);
        params.put("SignInCount", sharedPreferenceutils.getSignInCount(), new boolean[0]);
        params.put("Time", sharedPreferenceutils.getTime(), new boolean[0]);
        params.put("long", longitude, new boolean[0]);
        params.put("lat", latitude, new boolean[0]);
        params.put("location", myAddress, new boolean[0]);
        ApiManager.service(context, Constant.SignOut, params, new ResponseListener() {

            @Override
            public void onSuccess(String s) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(s, StateBean.class);
                if (stateBean.getCode().equals("200")) {
                    FaceTipDialog tipDialog = new FaceTipDialog(context, stateBean.getMsg());
                    tipDialog.show();
                    tipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });

                } else {
                    FaceTipDialog tipDialog = new FaceTipDialog(context, stateBean.getMsg());
                    tipDialog.show();
                    tipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.initToast(context, msg);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the LBSLocationUtils currently held in lbs; that field is first set in initView,
        // so this relies on initView having run.
        lbs.stopLocation();
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        // The left title-bar button closes the activity without waiting for location or a request.
        if (view.getId() == R.id.btn_left) {
            finish();
        }
    }
}
