/*
 * Runs one safety inspection for the code carried in the "bean" extra, where type "0" is a vehicle
 * check and type "1" is a site check, and ends with a clock-in or site report posted to the
 * server. getData loads the check groups into dataList, which the expandable adapter shares. It
 * then chains the vehicle state query and the driver training query. Item taps either report a
 * hidden danger through a result activity or confirm one, and results come back in
 * onActivityResult. Up to three photos go through the camera, Luban compression and the
 * tailoringPicture slots chosen by index. Submitting asks for location, receives the address on
 * getLocation, uploads photos on a worker thread and posts a message to the static handler, which
 * picks the endpoint.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lihang.ShadowLayout;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.dalvebex.R;
import com.dalvebex.adapter.AdvancedRiskSecurityOneAdapter;
import com.dalvebex.adapter.SafetInspectionListExAdapter;
import com.dalvebex.bean.CarRefreshBean;
import com.dalvebex.bean.CarStateBean;
import com.dalvebex.bean.CarSwitchBean;
import com.dalvebex.bean.CheckWorkingBean;
import com.dalvebex.bean.HiddenDangerApprovalBean;
import com.dalvebex.bean.QrCodeBean;
import com.dalvebex.bean.SafetyInspectionBean;
import com.dalvebex.bean.SafetyInspectionNewBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.FaceTipDialog;
import com.dalvebex.dialog.SafetyInspectionCheckItemDialog;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.inter.OnItemDataClickListener;
import com.dalvebex.inter.OnItemRadioClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.LocationUtils;
import com.dalvebex.utils.OSSUploadHelper;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.utils.paizhao.PaiZhaoUtils;
import com.dalvebex.view.NestedExpandableListView;
import com.dalvebex.view.NullMenuEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen state is spread over the fields below and kept in step by the request callbacks; the
 * start button tv_start is enabled or disabled by almost every server reply, and every failing
 * submit path re-enables it.
 */
public class SafetyInspectionActivity extends BaseActivity {

    private Context context = this;

    /**
     * Static handle to the live screen; set in initView and cleared in onDestroy only when it
     * still points at this instance, so a newer instance is not wiped by an older one being
     * destroyed.
     */
    public static Activity instance;

    @BindView(R.id.et_describe)
    NullMenuEditText et_describe;
    @BindView(R.id.et_kilometre)
    NullMenuEditText et_kilometre;
    @BindView(R.id.expandableListView)
    NestedExpandableListView expandableListView;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.ll_describe)
    LinearLayout ll_describe;
    @BindView(R.id.ll_refresh)
    LinearLayout ll_refresh;
    @BindView(R.id.shadow_kilometre)
    ShadowLayout shadow_kilometre;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.rl_pic1)
    RelativeLayout rl_pic1;
    @BindView(R.id.rl_pic2)
    RelativeLayout rl_pic2;
    @BindView(R.id.rl_pic3)
    RelativeLayout rl_pic3;
    @BindView(R.id.img_delete1)
    ImageView img_delete1;
    @BindView(R.id.img_delete2)
    ImageView img_delete2;
    @BindView(R.id.img_delete3)
    ImageView img_delete3;
    @BindView(R.id.img_pic1)
    ImageView img_pic1;
    @BindView(R.id.img_pic2)
    ImageView img_pic2;
    @BindView(R.id.img_pic3)
    ImageView img_pic3;
    @BindView(R.id.img_pic_camera1)
    ImageView img_pic_camera1;
    @BindView(R.id.img_pic_camera2)
    ImageView img_pic_camera2;
    @BindView(R.id.img_pic_camera3)
    ImageView img_pic_camera3;
    @BindView(R.id.jiashirenyuan)
    TextView jiashirenyuan;

    /**
     * Used on the worker thread in gotowork and siteconfirmation; upload returns the string stored
     * in urlList for each photo.
     */
    private OSSUploadHelper ossUploadHelper;

    /**
     * Read from the "bean" extra in initView; its id and type ("0" vehicle, "1" site) drive most
     * requests and branches, so it must be set before getData runs.
     */
    private QrCodeBean qrCodeBean;
    /**
     * Last checklist response; updateHiddenDanger reads its affiliate, check id and text fields
     * when building the report bundle.
     */
    private SafetyInspectionBean safetyInspectionBean;
    private SafetInspectionListExAdapter adapter;
    /**
     * The same list object is handed to the adapter in initList, so it is refilled in place with
     * clear and addAll, and notifyDataSetChanged must follow every change.
     */
    private List<SafetyInspectionBean.DataDTO> dataList = new ArrayList<>();
    private File compressImageFile;
    private ProgressDialog progressDialog;
    private SharedPreferenceutils sharedPreferenceutils;
    /**
     * Three photo slots, where null means empty; positions 0 to 2 match the three picture views
     * and the value of index.
     */
    private List<File> tailoringPicture = new ArrayList<>();
    private List<ImageView> img_pic = new ArrayList<>();
    private List<ImageView> img_delete = new ArrayList<>();
    private List<ImageView> img_pic_camera = new ArrayList<>();
    /**
     * Slot that the next camera result fills; it is saved in onSaveInstanceState so a recreated
     * screen still puts the photo in the slot the user tapped.
     */
    private int index = 0;
    private String menu = "";
    /**
     * When this is "0" the photo panel is shown and submitting needs at least one photo.
     */
    private String cc_photograph = "";
    /**
     * Null or "0" sends the clock-in to the older endpoints; any other value sends it to
     * VehicleToWorkNew.
     */
    private String isVehicleThreeCheck = "";
    private String Vi_id = "";
    private String mi_enterprise = "";
    private String warningItemId = "";
    /**
     * Null makes gotowork post message 2, otherwise it posts message 5; the value is also sent as
     * warningItemUserChiosesJson.
     */
    private String UserChiose = "";
    /**
     * Path of the file the camera writes into; static and saved in instance state so it survives
     * while the camera activity is in front.
     */
    private static String mfile;
    /**
     * Filled only by a "200" reply to checkVerification; when it equals "0", a successful clock-in
     * also opens QRCodeActivity, and while it stays "" that screen is skipped.
     */
    private String state = "";

    private String vi_kilometre = "";
    private String si_situation = "";
    /**
     * Address delivered by the location callback and sent as the location field of every submit
     * request.
     */
    private String addr = "";
    private static String mFileName;

    /**
     * Filled on the worker thread, one entry per photo slot in slot order, so it always ends with
     * three entries; "" marks an empty slot and the submit methods read positions 0 to 2.
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Gives the date part of the upload folder in the photo object key.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Static, assigned in initHandler; the upload threads post their finished message here so the
     * request runs on the main thread.
     */
    public static Handler handler;
    private static int REQ_2 = 1;
    private static String mFilePath;
    /**
     * Training content lines shown in the recycler view by GetPersonTrainingState.
     */
    List<String> list = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Receives the location result from LocationUtils as message 0 with the address under the
     * "addr" key.
     */
    public Handler getLocation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Bundle bundle = msg.getData();
                addr = bundle.getString("addr");
                // A null or empty address stops the submit, and the button is enabled again so the
                // user can retry.
                if (addr == null || addr.equals("")) {
                    ToastUtil.initToast(context, "网络异常，数据上传失败，请重新上班");
                    tv_start.setEnabled(true);
                } else {
                    // Type "0" runs the vehicle clock-in path; any other type runs the site report
                    // path.
                    if (qrCodeBean.getType().equals("0")) {
                        // 查车
                        gotowork();
                    } else {
                        // 站点
                        siteconfirmation();
                    }
                }
            }
        }
    };

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safety_inspection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mfile and index are read back before calling super.onCreate, so they are already set
        // before anything the base class does during its own onCreate.
        if (savedInstanceState != null) {
            mfile = savedInstanceState.getString("mfile");
            index = savedInstanceState.getInt("index", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera file and target slot across process death while the camera app
        // is open, since onActivityResult needs both.
        outState.putString("mfile", mfile);
        outState.putInt("index", index);
    }

    @Override
    protected void onDestroy() {
        // Only clears the static reference if it still belongs to this instance.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The order below matters: extras and qrCodeBean are read first because every later call
        // uses them, and addViewtoList must fill the slot lists before any photo code indexes
        // them.
        instance = this;
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        ossUploadHelper = new OSSUploadHelper();
        // menu is passed on to the checklist request, the hidden danger report and every submit
        // request.
        menu = getIntent().getStringExtra("menu");

        // These extras are read through getExtras, which requires that the launching intent
        // carried an extras bundle.
        cc_photograph = getIntent().getExtras().getString("cc_photograph");
        //是否接入三查
        isVehicleThreeCheck = getIntent().getExtras().getString("isVehicleThreeCheck");
        Vi_id = getIntent().getExtras().getString("Vi_id");
        UserChiose = getIntent().getExtras().getString("UserChiose");
        warningItemId = getIntent().getExtras().getString("warningItemId");

        qrCodeBean = (QrCodeBean) getIntent().getSerializableExtra("bean");
        mi_enterprise = sharedPreferenceutils.getEnterpriseId();
        Utils.setEditTextInhibitInputSpeChat(et_describe);
        // Site checks hide the refresh button and kilometre field, show the situation description
        // and relabel the start button; vehicle checks hide the description instead.
        if (qrCodeBean.getType().equals("1")) {
            ll_refresh.setVisibility(View.GONE);
            shadow_kilometre.setVisibility(View.GONE);
            ll_describe.setVisibility(View.VISIBLE);
            tv_start.setText("完成");
        } else {
            ll_describe.setVisibility(View.GONE);
            Utils.dotReservedOne(et_kilometre);
        }
        // Sets up the slot lists, the adapter and listeners, fires the verification query, loads
        // the checklist and finally creates the message handler used at submit time.
        addViewtoList();
        initList();
        checkVerification();
        getData();
        initHandler();
    }

    private void addViewtoList() {
        // Three null entries give tailoringPicture a fixed size of three, so set and get at
        // positions 0, 1 and 2 work before any photo is taken.
        tailoringPicture.add(null);
        tailoringPicture.add(null);
        tailoringPicture.add(null);

        // The view lists are filled in slot order, so img_pic, img_delete and img_pic_camera at
        // position i all belong to slot i.
        img_pic.add(img_pic1);
        img_pic.add(img_pic2);
        img_pic.add(img_pic3);

        img_delete.add(img_delete1);
        img_delete.add(img_delete2);
        img_delete.add(img_delete3);

        img_pic_camera.add(img_pic_camera1);
        img_pic_camera.add(img_pic_camera2);
        img_pic_camera.add(img_pic_camera3);

    }

    /**
     * Loads the check groups for this code; on success it also starts the vehicle state query and
     * then the training query, so a failure here stops the whole chain.
     */
    private void getData() {
        progressDialog.show();
        // The empty boolean array passed with each put leaves every value in its default form.
        HttpParams params = new HttpParams();
        params.put("id", qrCodeBean.getId(), new boolean[0]);
        params.put("type", qrCodeBean.getType(), new boolean[0]);
        params.put("menu", menu, new boolean[0]);
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("mi_enterprise", mi_enterprise, new boolean[0]);

        ApiManager.service(context, Constant.URL_CHECKDATA, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                safetyInspectionBean = GsonUtil.parseJsonWithGson(response, SafetyInspectionBean.class);
                // Any code other than "200" shows the server message in a dialog that closes the
                // screen when tapped.
                if (safetyInspectionBean.getCode().equals("200")) {
                    FaceTipDialog faceTipDialog = new FaceTipDialog(context, "请开始安全检查，如发现隐患，应点击隐患按钮上报信息，否则无需操作。");
                    faceTipDialog.show();

                    // Groups whose content list is empty are removed through the iterator first,
                    // so they are never shown. For example, with groups of 3, 0 and 2 items, only
                    // the first and third reach dataList.
                    dataList.clear();
                    //删除list为空的数据
                    Iterator<SafetyInspectionBean.DataDTO> iterator = safetyInspectionBean.getData().iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getContent().size() == 0) {
                            iterator.remove(); // 使用迭代器的删除方法删除
                        }
                    }
                    // Copies into the list the adapter already holds rather than replacing the
                    // reference, which is why notifyDataSetChanged is enough to refresh.
                    dataList.addAll(safetyInspectionBean.getData());

                    adapter.notifyDataSetChanged();
                    // Every group is expanded; the group click listener in initList consumes
                    // clicks so they stay expanded.
                    for (int i = 0; i < dataList.size(); i++) {
                        expandableListView.expandGroup(i);
                    }

                    // Runs for every type except "1", which decides whether the start button
                    // begins enabled.
                    if (!qrCodeBean.getType().equals("1")) {
                        //如果是查车扫码
                        carState();
                    }
                    // The photo panel is sized only when it is shown.
                    if ("0".equals(cc_photograph)) {
                        ll_photo.setVisibility(View.VISIBLE);
                        initPicView();
                    } else {
                        ll_photo.setVisibility(View.GONE);
                    }
                    // The training query is started only after the checklist has loaded
                    // successfully.
                    GetPersonTrainingState();
                } else {
                    FaceTipDialog faceTipDialog = new FaceTipDialog(context, safetyInspectionBean.getMsg());
                    faceTipDialog.show();
                    faceTipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows the driver name and the training content list; a code other than 200 closes the screen
     * through the dialog, just like a failed checklist load.
     */
    private void GetPersonTrainingState() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId(), new boolean[0]);
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("enterpriseId", mi_enterprise, new boolean[0]);


        ApiManager.service(context, Constant.GetPersonTrainingState, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                SafetyInspectionNewBean safetyInspectionNewBean = GsonUtil.parseJsonWithGson(response, SafetyInspectionNewBean.class);
                // This response code is compared as a number, while the other responses compare it
                // as the string "200".
                if (safetyInspectionNewBean.getCode() == 200) {
                    jiashirenyuan.setText("驾驶人员：" + safetyInspectionNewBean.getData().getPersonName());
                    // The shared list is refilled and a new layout manager and adapter are
                    // attached on every call.
                    list.clear();
                    list.addAll(safetyInspectionNewBean.getData().getInfomingContent());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    AdvancedRiskSecurityOneAdapter aOneAdapter = new AdvancedRiskSecurityOneAdapter(R.layout.item_goods_type_onr, list);
                    recyclerView.setAdapter(aOneAdapter);
                } else {
                    FaceTipDialog faceTipDialog = new FaceTipDialog(context, safetyInspectionNewBean.getMsg());
                    faceTipDialog.show();
                    faceTipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Queries the vehicle's state and sets the start button from three flags in the reply.
     */
    private void carState() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("ci_id", qrCodeBean.getId(), new boolean[0]);

        ApiManager.service(context, Constant.URL_CARSTATEQUERY, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                CarStateBean carStateBean = GsonUtil.parseJsonWithGson(response, CarStateBean.class);
                if (carStateBean.getCode().equals("200")) {
                    // A hiddenDanger of 1 with an expired deadline (isDeadLineExpire 1) disables
                    // the button. If the deadline has not expired, the button is disabled only
                    // when autoHandle and isEnable are both 0.
                    if (carStateBean.getData().getHiddenDanger() == 1) {
                        if (carStateBean.getData().getIsDeadLineExpire() == 1) {
                            tv_start.setEnabled(false);
                            tv_start.setBackgroundResource(R.drawable.btn_radius5_gray);
                        } else {
                            if (carStateBean.getData().getAutoHandle() == 0 && carStateBean.getData().getIsEnable() == 0) {
                                tv_start.setBackgroundResource(R.drawable.btn_login_gray);
                                tv_start.setEnabled(false);
                            } else {
                                tv_start.setBackgroundResource(R.drawable.btn_radius5);
                                tv_start.setEnabled(true);
                            }
                        }
                    } else if (carStateBean.getData().getHiddenDanger() == -1) {
                        // A hiddenDanger of -1 uses the same autoHandle/isEnable rule: for example
                        // autoHandle 0 and isEnable 1 leaves the button enabled.
                        if (carStateBean.getData().getAutoHandle() == 0 && carStateBean.getData().getIsEnable()==0) {
                            tv_start.setBackgroundResource(R.drawable.btn_login_gray);
                            tv_start.setEnabled(false);
                        } else {
                            tv_start.setBackgroundResource(R.drawable.btn_radius5);
                            tv_start.setEnabled(true);
                        }
                    } else {
                        // Any other hiddenDanger value, such as 0, disables the button.
                        tv_start.setEnabled(false);
                        tv_start.setBackgroundResource(R.drawable.btn_radius5_gray);
                    }
                } else {
                    ToastUtil.initToast(context, carStateBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    private void initList() {
        // The adapter is built over dataList itself, so every later change to dataList must be
        // followed by notifyDataSetChanged.
        adapter = new SafetInspectionListExAdapter(context, dataList);
        expandableListView.setAdapter(adapter);
        //分组点击事件
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                // Returning true consumes the group click, so groups expanded in getData can never
                // be collapsed by tapping.
                return true;
            }
        });
        // Opens a detail dialog for the tapped check item.
        adapter.setOnDialogClickLitener(new OnItemDataClickListener() {

            @Override
            public void onClick(View view, int groupPosition, int childPosition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(groupPosition).getContent().get(childPosition);
                new SafetyInspectionCheckItemDialog(context, contentDTO).show();
            }
        });
        // An item whose check is "0" opens the hidden danger report; any other item already has a
        // report, so its hdr_id opens the rectification screen instead.
        adapter.setOnClickLitener(new OnItemDataClickListener() {
            @Override
            public void onClick(View view, int groupPosition, int childPosition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(groupPosition).getContent().get(childPosition);
                if (contentDTO.getCheck().equals("0")) {
                    //隐患
                    updateHiddenDanger(contentDTO, groupPosition);
                } else {
                    //整改
                    Bundle bundle = new Bundle();
                    bundle.putString("hdr_id", contentDTO.getHdr_id());
                    startActivity(new Intent(context, HiddenDangerRectificationActivity.class).putExtras(bundle));
                }
            }
        });

        // Confirming is only possible once the item has a report id; an item with an empty hdr_id
        // ignores the confirm radio.
        adapter.setRadioConfirmOnClickLitener(new OnItemRadioClickListener() {
            @Override
            public void onClick(View view, int groupPosition, int childPosition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(groupPosition).getContent().get(childPosition);
                if (!contentDTO.getHdr_id().equals("")) {
                    confirm(contentDTO, groupPosition, childPosition);
                }
            }
        });

        // Deny behaves like reporting, and only for items whose check is still "0".
        adapter.setRadioDenyOnClickLitener(new OnItemRadioClickListener() {
            @Override
            public void onClick(View view, int groupPosition, int childPosition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(groupPosition).getContent().get(childPosition);
                if (contentDTO.getCheck().equals("0")) {
                    updateHiddenDanger(contentDTO, groupPosition);
                }
            }
        });
    }
    /**
     * 上报隐患
     */
    private void updateHiddenDanger(SafetyInspectionBean.DataDTO.ContentDTO contentDTO, int groupPosition) {
        // Builds the report from the scanned code, the checklist reply, the group and the item.
        // Request code 2 makes onActivityResult update the item when the report screen answers
        // with result 1 or 2.
        Bundle bundle = new Bundle();
        bundle.putString("menu", menu);
        bundle.putString("site_car_id", qrCodeBean.getId());
        bundle.putString("site_car_text", safetyInspectionBean.getSite_car_text());
        bundle.putString("site_car_type", qrCodeBean.getType());

        bundle.putString("hdr_affiliateId", safetyInspectionBean.getAffiliate());
        bundle.putString("hdr_enterprise", sharedPreferenceutils.getEnterpriseId());
        bundle.putString("securityCheck_id", safetyInspectionBean.getSc_id());
        bundle.putString("securityCheck_text", safetyInspectionBean.getStcu_type_text());

        bundle.putString("checkItems_id", dataList.get(groupPosition).getCi_id());
        bundle.putString("checkItems_text", dataList.get(groupPosition).getTitle());

        bundle.putString("inspectionContent_id", contentDTO.getId());
        bundle.putString("inspectionContent_text", contentDTO.getTitle());
        bundle.putString("htr_description", contentDTO.getConsequence());

        startActivityForResult(new Intent(context, HiddenDangerUpdateActivity.class).putExtras(bundle), 2);
    }

    /**
     * Sends a review with a fixed state of "3" and zeroed period and level for the item's existing
     * report; on success the item returns to check "0" and the vehicle may be re-enabled.
     */
    private void confirm(SafetyInspectionBean.DataDTO.ContentDTO contentDTO, int groupPosition, int childPosition) {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("hdr_id", contentDTO.getHdr_id(), new boolean[0]);
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("hdr_state", "3", new boolean[0]);
        params.put("mi_id", sharedPreferenceutils.getUserId(), new boolean[0]);
        params.put("mi_name", sharedPreferenceutils.getUser(), new boolean[0]);
        params.put("hdr_period", "0", new boolean[0]);
        params.put("hdr_level", "0", new boolean[0]);
        params.put("hdr_level_text", "", new boolean[0]);
        params.put("confirm_content", "", new boolean[0]);

        ApiManager.service(context, Constant.URL_HIDDENREVIEW, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                HiddenDangerApprovalBean hiddenDangerApprovalBean = GsonUtil.parseJsonWithGson(response, HiddenDangerApprovalBean.class);
                // The progress dialog is dismissed on both branches and in onError, so it never
                // stays open after the reply.
                if (hiddenDangerApprovalBean.getCode().equals("200")) {
                    progressDialog.dismiss();
                    //选择状态
                    contentDTO.setCheck("0");
                    // contentDTO is the same object already held in the list, so this set keeps
                    // the list unchanged; the setCheck call is what changes the displayed state.
                    dataList.get(groupPosition).getContent().set(childPosition, contentDTO);

                    //车辆检查扫码
                    if (qrCodeBean.getType().equals("0")) {
                        // allNum counts items through the adapter while current counts items with
                        // check "0" in dataList. For example, groups of 3 and 2 give allNum 5, and
                        // the vehicle is re-enabled only when all five items have check "0".
                        int allNum = 0;
                        for (int i = 0; i < dataList.size(); i++) {
                            allNum = allNum + adapter.getChildrenCount(i);
                        }
                        int current = 0;
                        for (int i = 0; i < dataList.size(); i++) {
                            SafetyInspectionBean.DataDTO dataDTO = dataList.get(i);
                            for (int j = 0; j < dataDTO.getContent().size(); j++) {
                                if (dataDTO.getContent().get(j).getCheck().equals("0")) {
                                    current = current + 1;
                                }
                            }
                        }
                        if (allNum == current) {
                            carStateEnable();
                        }
                    }
                    // Refreshes the list whether or not the vehicle enable request was sent.
                    adapter.notifyDataSetChanged();
                } else {
                    progressDialog.dismiss();
                    ToastUtil.initToast(context, hiddenDangerApprovalBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to enable the vehicle (ci_del "0", manual "0"); a "200" reply enables the
     * start button.
     */
    private void carStateEnable() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("ci_id", qrCodeBean.getId(), new boolean[0]);
        params.put("ci_del", "0", new boolean[0]);
        params.put("manual", "0", new boolean[0]);

        ApiManager.service(context, Constant.URL_CARSTATE, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                CarSwitchBean carSwitchBean = GsonUtil.parseJsonWithGson(response, CarSwitchBean.class);
                // A "200" reply also shows a toast saying the vehicle was enabled.
                if (carSwitchBean.getCode().equals("200")) {
                    ToastUtil.initToast(context, "车辆启用成功");
                    tv_start.setEnabled(true);
                    tv_start.setBackgroundResource(R.drawable.btn_radius5);
                } else {
                    ToastUtil.initToast(context, carSwitchBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 初始化拍照的界面
     */
    private void initPicView() {
        //获取手机分辨率
        DisplayMetrics metric = new DisplayMetrics();
        // Each photo tile is sized from the screen width so the three tiles share one row.
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenWidth = metric.widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_pic1.getLayoutParams();
        //设置大小
        layoutParams.width = (screenWidth - 70 * 2) / 3;
        // Side length is (screenWidth - 140) / 3 with integer division; for example, a 1080-pixel
        // width gives 940 / 3 = 313 pixels.
        layoutParams.height = (screenWidth - 70 * 2) / 3;
        rl_pic1.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rl_pic2.getLayoutParams();
        //设置大小
        layoutParams2.width = (screenWidth - 70 * 2) / 3;
        layoutParams2.height = (screenWidth - 70 * 2) / 3;
        // The middle tile gets 50-pixel margins on both sides to space the three tiles apart.
        layoutParams2.leftMargin = 50;
        layoutParams2.rightMargin = 50;
        rl_pic2.setLayoutParams(layoutParams2);
        // The third tile is given the same params object as the first, so both share its size and
        // margins.
        rl_pic3.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.btn_left, R.id.tv_start, R.id.rl_pic1, R.id.rl_pic2, R.id.rl_pic3, R.id.img_delete1, R.id.img_delete2, R.id.img_delete3, R.id.ll_bg, R.id.ll_refresh})
    public void onViewClicked(View v) {
        // One handler serves all bound clicks and branches on the view id.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // For each photo tile without camera permission, an explanation dialog asks for camera
            // and location permissions with request code 0 and returns without changing index;
            // once permission is granted, the user must tap the tile again.
            case R.id.rl_pic1:
                //动态获取摄像头权限
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    FaceTipDialog faceTipDialog = new FaceTipDialog(context, "相机权限使用说明：用于拍照等场景；获取定位权限说明：以便于获取您的定位信息");
                    faceTipDialog.show();
                    faceTipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(SafetyInspectionActivity.this, new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION},
                                    0);
                        }
                    });
                    return;
                }
                // index is set before checkPic so the preview or later camera result uses this
                // tile's slot.
                index = 0;
                checkPic();
                break;
            case R.id.rl_pic2:
                //动态获取摄像头权限
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    FaceTipDialog faceTipDialog = new FaceTipDialog(context, "相机权限使用说明：用于拍照等场景；获取定位权限说明：以便于获取您的定位信息");
                    faceTipDialog.show();
                    faceTipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(SafetyInspectionActivity.this, new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION},
                                    0);
                        }
                    });
                    return;
                }
                index = 1;
                checkPic();
                break;
            case R.id.rl_pic3:
                //动态获取摄像头权限
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    FaceTipDialog faceTipDialog = new FaceTipDialog(context, "相机权限使用说明：用于拍照等场景；获取定位权限说明：以便于获取您的定位信息");
                    faceTipDialog.show();
                    faceTipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(SafetyInspectionActivity.this, new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION},
                                    0);
                        }
                    });
                    return;
                }
                index = 2;
                checkPic();
                break;
            case R.id.img_delete1:
                deletePic(0);
                break;
            case R.id.img_delete2:
                deletePic(1);
                break;
            case R.id.img_delete3:
                deletePic(2);
                break;
            case R.id.tv_start:
                // The button is disabled first so a second tap cannot start another submit; every
                // failure path later in the chain enables it again.
                tv_start.setEnabled(false);
                //防止快速点击
                if (Utils.isFastClick()) {
                    // submit runs only when Utils.isFastClick returns true; otherwise the button
                    // comes back at once with a toast asking the user not to tap repeatedly.
                    submit();
                } else {
                    tv_start.setEnabled(true);
                    Toast.makeText(context, "请勿连续点击", Toast.LENGTH_SHORT).show();
                }
                break;
            // A tap on the background is handed to Utils.pickKey with the tapped view.
            case R.id.ll_bg:
                Utils.pickKey(context, v);
                break;
            // Manual refresh of the vehicle state through carRefresh.
            case R.id.ll_refresh:
                carRefresh();
                break;
        }
    }

    /**
     * Re-reads the vehicle's ci_del flag: 0 enables the start button, and any other value disables
     * it with the gray background.
     */
    private void carRefresh() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("ci_id", qrCodeBean.getId(), new boolean[0]);
        ApiManager.service(context, Constant.URL_CARREFRESH, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                CarRefreshBean carRefreshBean = GsonUtil.parseJsonWithGson(response, CarRefreshBean.class);
                if (carRefreshBean.getCode().equals("200")) {
                    if (carRefreshBean.getCi_del() == 0) {
                        tv_start.setEnabled(true);
                        tv_start.setBackgroundResource(R.drawable.btn_radius5);
                    } else {
                        tv_start.setEnabled(false);
                        tv_start.setBackgroundResource(R.drawable.btn_radius5_gray);
                    }
                } else {
                    ToastUtil.initToast(context, carRefreshBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // Location permission must be granted before submitting because every submit request
        // carries the address. When granted, LocationUtils reports to getLocation, which continues
        // the flow.
        Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // A new LocationUtils is created on each submit and bound to the
                        // getLocation handler before it starts.
                        LocationUtils locationUtils = new LocationUtils();
                        locationUtils.initLocation(context, getLocation);
                        locationUtils.startLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // Without location the flow stops here, so the button is enabled again.
                        tv_start.setEnabled(true);
                        //不给权限，则不能定位
                        ToastUtil.initToast(context, "请允许app访问定位权限");
                    }
                });
    }

    /**
     * Fire-and-forget query whose only effect is setting state on a "200" reply; errors are
     * ignored and state keeps its earlier value.
     */
    private void checkVerification() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("dc_affiliate", sharedPreferenceutils.getAffiliateId(), new boolean[0]);
        params.put("dc_enterprise", sharedPreferenceutils.getEnterpriseId(), new boolean[0]);

        ApiManager.service(context, Constant.URL_CHECKVERIFICATION, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                if (stateBean.getCode().equals("200")) {
                    state = stateBean.getState();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Vehicle submit: checks the photo rule, uploads the slots off the main thread, then posts
     * message 2 or 5 so the matching request runs on the main thread.
     */
    private void gotowork() {
        urlList.clear();
        vi_kilometre = et_kilometre.getText().toString().trim();
        // Counts filled slots; with cc_photograph "0" at least one photo is needed, otherwise the
        // button is re-enabled and a toast is shown.
        int photo_num = 0;
        for (int i = 0; i < tailoringPicture.size(); i++) {
            if (tailoringPicture.get(i) != null) {
                photo_num = photo_num + 1;
            }
        }
        if ("0".equals(cc_photograph)) {
            if (photo_num == 0) {
                tv_start.setEnabled(true);
                ToastUtil.initToast(context, "至少上传一张现场照片");
                return;
            }
        }
        // The progress dialog stays open across the upload and is dismissed by the request
        // callbacks that follow.
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Uploads run one after another in slot order, and each slot adds exactly one
                // entry, so urlList lines up with slots 0 to 2.
                for (int i = 0; i < tailoringPicture.size(); i++) {
                    File file = tailoringPicture.get(i);
                    if (file != null) {
                        // Object name is user id, current millis and the file's md5 joined with
                        // ".jpg", under "hiddendanger/" plus the formatted date and a slash.
                        final String picName = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(file));
                        String file_dir = "hiddendanger/";
                        String ObjectKey = String.format("%s%s%s", file_dir, Utils.getDate(formatter), "/");
                        urlList.add(ossUploadHelper.upload(ObjectKey + picName, file.getPath()));
                    } else {
                        // An empty slot still adds "" so later slots keep their positions.
                        urlList.add("");
                    }
                }
                // The message is posted only after every slot has been handled, so the request
                // always sees a full urlList.
                if (UserChiose == null){
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }else {
                    Message message = new Message();
                    message.what = 5;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Site submit: needs a non-empty trimmed situation text and follows the same photo rule,
     * upload loop and slot order as gotowork, then posts message 3.
     */
    private void siteconfirmation() {
        urlList.clear();
        si_situation = et_describe.getText().toString().trim();
        // An empty description re-enables the button and asks for the situation report.
        if (si_situation.isEmpty()) {
            tv_start.setEnabled(true);
            ToastUtil.initToast(context, "请输入情况报备");
            return;
        }

        // Same at-least-one-photo rule as the vehicle path when cc_photograph is "0".
        int photo_num = 0;
        for (int i = 0; i < tailoringPicture.size(); i++) {
            if (tailoringPicture.get(i) != null) {
                photo_num = photo_num + 1;
            }
        }
        if ("0".equals(cc_photograph)) {
            if (photo_num == 0) {
                tv_start.setEnabled(true);
                ToastUtil.initToast(context, "至少上传一张现场照片");
                return;
            }
        }
        // Upload loop matching gotowork, ending with message 3 for updateAddr.
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < tailoringPicture.size(); i++) {
                    File file = tailoringPicture.get(i);
                    if (file != null) {
                        final String picName = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(file));
                        String file_dir = "hiddendanger/";
                        String ObjectKey = String.format("%s%s%s", file_dir, Utils.getDate(formatter), "/");
                        urlList.add(ossUploadHelper.upload(ObjectKey + picName, file.getPath()));
                    } else {
                        urlList.add("");
                    }
                }
                Message message = new Message();
                message.what = 3;
                handler.sendMessage(message);
            }
        }).start();

    }

    /**
     * 已拍照则预览，否则拍照
     */
    private void checkPic() {
        //如果已经拍照
        if (tailoringPicture.get(index) != null) {
            // A filled slot opens the preview with the file path instead of retaking; the user
            // must delete it first to take a new one.
            Bundle bundle = new Bundle();
            bundle.putString("path", tailoringPicture.get(index).toString());
            startActivity(new Intent(context, PicPreviewActivity.class).putExtras(bundle));
            return;
        } else {
            openCamera();
        }
    }

    /**
     * 删除
     * @param index
     */
    private void deletePic(int index) {
        // Deletes the compressed file from disk and empties the slot; the parameter shadows the
        // field index, so the current camera slot is left as it was.
        tailoringPicture.get(index).delete();
        tailoringPicture.set(index, null);
        //清除控件上的图片
        Glide.with(context).clear(img_pic.get(index));
        // Shows the camera icon again and hides the delete icon for the emptied slot.
        img_pic_camera.get(index).setVisibility(View.VISIBLE);
        img_delete.get(index).setVisibility(View.GONE);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Thin wrapper kept so callers open the camera through a single entry point.
        jump2Camera();
    }

    public void jump2Camera() {
        // Photos go to the app's own external files directory.
        mFilePath = getExternalFilesDir(null).getAbsolutePath();

        // Nothing happens if external storage is not mounted, apart from an error log line.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File appDir = new File(mFilePath);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }

            // The file is named after the current millis, and any file with the same name is
            // removed before the camera writes it.
            mFileName = System.currentTimeMillis() + ".jpg";
            //直接使用，保存到自己创建的应用专属目录
            File file = new File(appDir, mFileName);
            if (file.exists()) {
                file.delete();
            }

            // The path is stored before launching the camera because onActivityResult reads it to
            // find the picture.
            mfile = file.toString();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera writes into this file through the URI from PaiZhaoUtils rather than
            // returning the image in the result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PaiZhaoUtils.getUriForFile(this, file));

            // Request code 3 sends the result to the compress branch of onActivityResult.
            startActivityForResult(intent, 3);
        } else {
            Log.e("main", "sdcard not exists");
        }
    }


    private void initHandler() {
        // Created once in initView; the upload threads post to it, so each request below runs on
        // the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Messages 0 and 1 switch the start button on and off; 2, 3 and 5 carry on from
                // the photo upload.
                switch (msg.what) {
                    case 1:
                        tv_start.setEnabled(false);
                        tv_start.setBackgroundResource(R.drawable.btn_radius5_gray);
                        break;
                    case 0:
                        tv_start.setEnabled(true);
                        tv_start.setBackgroundResource(R.drawable.btn_radius5);
                        break;
                    // Message 2 comes from gotowork when UserChiose is null: a null or "0"
                    // three-check flag uses updateWork, and any other value uses VehicleToWorkNew.
                    case 2:
                        if (isVehicleThreeCheck == null){
                            updateWork();
                        }else {
                            if (isVehicleThreeCheck.equals("0")){
                                updateWork();
                            }else {
                                //重构上班
                                VehicleToWorkNew();
                            }
                        }
                        break;
                    // Message 3 comes from the site upload.
                    case 3:
                        updateAddr();
                        break;
                    // Message 5 comes from gotowork when UserChiose is set: a null or "0"
                    // three-check flag uses VehicleToWork, and any other value uses
                    // VehicleToWorkNew.
                    case 5:
                        if (isVehicleThreeCheck == null){
                            //原来上班
                            VehicleToWork();
                        }else {
                            if (isVehicleThreeCheck.equals("0")){
                                //原来上班
                                VehicleToWork();
                            }else {
                                //重构上班
                                VehicleToWorkNew();
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * Vehicle clock-in with the kilometre reading, three photo entries and the address on the
     * URL_GOTOWORK endpoint.
     */
    private void updateWork() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("vi_personid", sharedPreferenceutils.getUserId(), new boolean[0]);
        params.put("vi_person", sharedPreferenceutils.getUser(), new boolean[0]);
        params.put("vi_ci", qrCodeBean.getId(), new boolean[0]);
        params.put("vi_affiliate", sharedPreferenceutils.getAffiliateId(), new boolean[0]);
        params.put("vi_affiliate_text", sharedPreferenceutils.getAffiliate(), new boolean[0]);
        params.put("vi_kilometre", vi_kilometre, new boolean[0]);
        // Reads urlList positions 0 to 2, which the upload loop has always filled.
        params.put("vi_picone", urlList.get(0), new boolean[0]);
        params.put("vi_pictwo", urlList.get(1), new boolean[0]);
        params.put("vi_picthree", urlList.get(2), new boolean[0]);
        params.put("vi_type", menu, new boolean[0]);
        params.put("vi_locationdi", addr, new boolean[0]);
        params.put("vi_enterprise", sharedPreferenceutils.getEnterpriseId(), new boolean[0]);

        ApiManager.service(context, Constant.URL_GOTOWORK, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                CheckWorkingBean checkWorkingBean = GsonUtil.parseJsonWithGson(response, CheckWorkingBean.class);
                // On "200", state "0" also opens the QR screen with the reply data, and the
                // success dialog closes this screen when tapped; any other code re-enables the
                // button.
                if (checkWorkingBean.getCode().equals("200")) {
                    if (state.equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", checkWorkingBean.getData());
                        startActivity(new Intent(context, QRCodeActivity.class).putExtras(bundle));
                    }
                    FaceTipDialog faceTipDialog = new FaceTipDialog(context, "上班成功");
                    faceTipDialog.show();
                    faceTipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                } else {
                    tv_start.setEnabled(true);
                    ToastUtil.initToast(context, checkWorkingBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_start.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same clock-in as updateWork plus warningItemId and the UserChiose JSON, posted to the
     * VehicleToWork endpoint; the reply is handled the same way.
     */
    private void VehicleToWork() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("vi_personid", sharedPreferenceutils.getUserId(), new boolean[0]);
        params.put("vi_person", sharedPreferenceutils.getUser(), new boolean[0]);
        params.put("vi_ci", qrCodeBean.getId(), new boolean[0]);
        params.put("vi_affiliate", sharedPreferenceutils.getAffiliateId(), new boolean[0]);
        params.put("vi_affiliate_text", sharedPreferenceutils.getAffiliate(), new boolean[0]);
        params.put("vi_kilometre", vi_kilometre, new boolean[0]);
        params.put("vi_picone", urlList.get(0), new boolean[0]);
        params.put("vi_pictwo", urlList.get(1), new boolean[0]);
        params.put("vi_picthree", urlList.get(2), new boolean[0]);
        params.put("vi_type", menu, new boolean[0]);
        params.put("vi_locationdi", addr, new boolean[0]);
        // Both warning fields come from the launching intent's extras.
        params.put("warningItemId", warningItemId, new boolean[0]);
        params.put("warningItemUserChiosesJson", UserChiose, new boolean[0]);
        params.put("vi_enterprise", sharedPreferenceutils.getEnterpriseId(), new boolean[0]);

        ApiManager.service(context, Constant.VehicleToWork, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                CheckWorkingBean checkWorkingBean = GsonUtil.parseJsonWithGson(response, CheckWorkingBean.class);
                if (checkWorkingBean.getCode().equals("200")) {
                    if (state.equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", checkWorkingBean.getData());
                        startActivity(new Intent(context, QRCodeActivity.class).putExtras(bundle));
                    }
                    FaceTipDialog faceTipDialog = new FaceTipDialog(context, "上班成功");
                    faceTipDialog.show();
                    faceTipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                } else {
                    tv_start.setEnabled(true);
                    ToastUtil.initToast(context, checkWorkingBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_start.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Clock-in for the newer endpoint: adds workType "0" and the Vi_id extra on top of
     * VehicleToWork's fields, with the same success and failure handling.
     */
    private void VehicleToWorkNew() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("workType", "0", new boolean[0]);
        params.put("vi_id", Vi_id, new boolean[0]);
        params.put("vi_personid", sharedPreferenceutils.getUserId(), new boolean[0]);
        params.put("vi_person", sharedPreferenceutils.getUser(), new boolean[0]);
        params.put("vi_ci", qrCodeBean.getId(), new boolean[0]);
        params.put("vi_affiliate", sharedPreferenceutils.getAffiliateId(), new boolean[0]);
        params.put("vi_affiliate_text", sharedPreferenceutils.getAffiliate(), new boolean[0]);
        params.put("vi_kilometre", vi_kilometre, new boolean[0]);
        params.put("vi_picone", urlList.get(0), new boolean[0]);
        params.put("vi_pictwo", urlList.get(1), new boolean[0]);
        params.put("vi_picthree", urlList.get(2), new boolean[0]);
        params.put("vi_type", menu, new boolean[0]);
        params.put("vi_locationdi", addr, new boolean[0]);
        params.put("warningItemId", warningItemId, new boolean[0]);
        params.put("warningItemUserChiosesJson", UserChiose, new boolean[0]);
        params.put("vi_enterprise", sharedPreferenceutils.getEnterpriseId(), new boolean[0]);

        Log.e("aaaaaa",params.toString());

        // On "200" it opens the QR screen only when state is "0" and then shows the success
        // dialog; on failure it re-enables the button.
        ApiManager.service(context, Constant.VehicleToWorkNew, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                CheckWorkingBean checkWorkingBean = GsonUtil.parseJsonWithGson(response, CheckWorkingBean.class);
                if (checkWorkingBean.getCode().equals("200")) {
                    if (state.equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", checkWorkingBean.getData());
                        startActivity(new Intent(context, QRCodeActivity.class).putExtras(bundle));
                    }
                    FaceTipDialog faceTipDialog = new FaceTipDialog(context, "上班成功");
                    faceTipDialog.show();
                    faceTipDialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                } else {
                    tv_start.setEnabled(true);
                    ToastUtil.initToast(context, checkWorkingBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_start.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Site report: sends the scanned site id as si_sm with the situation text, the three photo
     * entries and the address; "200" closes the screen and any other code re-enables the button.
     */
    private void updateAddr() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("si_personid", sharedPreferenceutils.getUserId(), new boolean[0]);
        params.put("si_person", sharedPreferenceutils.getUser(), new boolean[0]);
        params.put("si_sm", qrCodeBean.getId(), new boolean[0]);
        params.put("si_affiliate", sharedPreferenceutils.getAffiliateId(), new boolean[0]);
        params.put("si_affiliate_text", sharedPreferenceutils.getAffiliate(), new boolean[0]);
        params.put("si_picone", urlList.get(0), new boolean[0]);
        params.put("si_pictwo", urlList.get(1), new boolean[0]);
        params.put("si_picthree", urlList.get(2), new boolean[0]);
        params.put("si_type", menu, new boolean[0]);
        params.put("si_situation", si_situation, new boolean[0]);
        params.put("si_locationdi", addr, new boolean[0]);
        params.put("si_enterprise", sharedPreferenceutils.getEnterpriseId(), new boolean[0]);
        ApiManager.service(context, Constant.URL_SITECONFIRMATION, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                if (stateBean.getCode().equals("200")) {
                    ToastUtil.initToast(context, "例检完成");
                    finish();
                } else {
                    tv_start.setEnabled(true);
                    ToastUtil.initToast(context, stateBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_start.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Returns the app's versionCode, or 0 if reading the package info throws.
     */
    public int getVersionCode() {
        // 首先拿到PackageManager，他管理着手机上的应用程序信息
        // 在使用这个对象的getPackageInfo方法拿到包的信息，把自己包的信息拿到
        // 参数1：包名
        // 参数2：获取信息的标记
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Sends an info log line to the server with the device brand and model, the system version,
     * the app versionCode and the given text.
     */
    private void WriteLog(String logo) {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("mi_id", sharedPreferenceutils.getUserId(), new boolean[0]);
        params.put("mi_name", sharedPreferenceutils.getUser(), new boolean[0]);
        // platform is sent as 0 and systemVersion as an empty string, while the system version
        // goes in coreVersion.
        params.put("platform", 0, new boolean[0]);
        params.put("equipmentModel", Utils.getDeviceBrand() + " " + Utils.getSystemModel(), new boolean[0]);
        params.put("systemVersion", "", new boolean[0]);
        params.put("coreVersion", Utils.getSystemVersion(), new boolean[0]);
        params.put("logType", "INF", new boolean[0]);
        params.put("appVersion", String.valueOf(getVersionCode()), new boolean[0]);
        params.put("logContent", logo, new boolean[0]);
        ApiManager.service(context, Constant.WriteLog, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                // Only a non-"200" reply is shown to the user; this callback also dismisses the
                // shared progress dialog.
                if (!stateBean.getCode().equals("200")) {
                    ToastUtil.initToast(context, stateBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: logs the photo path, then compresses it into the app files directory; the
        // compressed file, not the original, fills the slot.
        if (resultCode == RESULT_OK && requestCode == 3) {
            compressImageFile = new File(getExternalFilesDir(null).getAbsolutePath());
            WriteLog(mfile);
            compress(new File(mfile), compressImageFile.getAbsolutePath());
        }
        // Result 1 from the report screen means a report was filed: the matching item gets state
        // "1", check "1" and the new hdr_id.
        if (requestCode == 2 && resultCode == 1 && data != null) {
            Bundle bundle = data.getExtras();

            String hdr_id = bundle.getString("hdr_id");
            String checkItems_id = bundle.getString("checkItems_id");
            String inspectionContent_id = bundle.getString("inspectionContent_id");

            // Groups are matched by ci_id and items by id; the break leaves only the item loop, so
            // any other group with the same ci_id is still searched.
            for (int j = 0; j < dataList.size(); j++) {
                SafetyInspectionBean.DataDTO dataDTO = dataList.get(j);
                if (dataDTO.getCi_id().equals(checkItems_id)) {
                    for (int k = 0; k < dataDTO.getContent().size(); k++) {
                        SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataDTO.getContent().get(k);
                        if (contentDTO.getId().equals(inspectionContent_id)) {
                            contentDTO.setState("1");
                            contentDTO.setCheck("1");
                            contentDTO.setHdr_id(hdr_id);
                            break;
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();

            //车辆检查扫码
            if (qrCodeBean.getType().equals("0")) {
                // For vehicle checks a new report can change whether the vehicle is enabled, so
                // its state is fetched again.
                carRefresh();
            }
        }

        // Result 2 resets the matching item to state "0" and check "0" without touching its
        // hdr_id.
        if (requestCode == 2 && resultCode == 2 && data != null) {
            Bundle bundle = data.getExtras();

            String checkItems_id = bundle.getString("checkItems_id");
            String inspectionContent_id = bundle.getString("inspectionContent_id");

            for (int j = 0; j < dataList.size(); j++) {
                SafetyInspectionBean.DataDTO dataDTO = dataList.get(j);
                if (dataDTO.getCi_id().equals(checkItems_id)) {
                    for (int k = 0; k < dataDTO.getContent().size(); k++) {
                        SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataDTO.getContent().get(k);
                        if (contentDTO.getId().equals(inspectionContent_id)) {
                            contentDTO.setState("0");
                            contentDTO.setCheck("0");
                            break;
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 开始压缩
     */
    private void compress(File file, String path) {
        // Luban leaves images under 100 KB uncompressed, and the filter skips empty paths and
        // GIFs, so these are not compressed.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }

                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Tiles show the photo center-cropped with 20-pixel rounded corners, and
                        // Glide caches it on disk.
                        RequestOptions options = new RequestOptions()
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        // The slot is chosen by index when compression finishes, which is the tile
                        // tapped before the camera opened, or the restored value after recreation.
                        if (index == 0) {
                            tailoringPicture.set(0, file);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(file)
                                    .apply(options)
                                    .into(img_pic1);
                            img_pic_camera1.setVisibility(View.GONE);
                            img_delete1.setVisibility(View.VISIBLE);

                        } else if (index == 1) {
                            tailoringPicture.set(1, file);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(file)
                                    .apply(options)
                                    .into(img_pic2);
                            img_pic_camera2.setVisibility(View.GONE);
                            img_delete2.setVisibility(View.VISIBLE);
                        } else if (index == 2) {
                            tailoringPicture.set(2, file);
                            Glide.with(context)
                                    .asBitmap()
                                    .load(file)
                                    .apply(options)
                                    .into(img_pic3);
                            img_pic_camera3.setVisibility(View.GONE);
                            img_delete3.setVisibility(View.VISIBLE);
                        }
                        // Logs the compressed file path to the server after the slot is filled.
                        WriteLog(file.toString());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the slot stays as it was and the user is asked to take the
                        // photo again.
                        ToastUtil.initToast(context, "图片处理失败，请重新拍照");
                    }
                }).launch();
    }
}
