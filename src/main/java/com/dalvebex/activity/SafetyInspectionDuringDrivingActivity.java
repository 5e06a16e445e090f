/*
 * Shows the vehicle safety-check list for one scanned vehicle. The user can report or review
 * hazards on each check item and attach up to three compressed photos. initView reads the
 * QrCodeBean and menu from the intent, shapes the screen by the bean's type, builds the list
 * adapter and then loads the check data. For types other than "1" a second request decides whether
 * the start button is enabled. Item clicks open the hazard report screen for a result, open the
 * rectification screen, or post a confirmation. onActivityResult writes the returned hazard state
 * back into dataList by check item id and content id. Photo results are compressed with Luban and
 * shown in the slot chosen by index.
 */
package com.dalvebex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dalvebex.R;
import com.dalvebex.adapter.SafetInspectionListExAdapter;
import com.dalvebex.bean.CarStateBean;
import com.dalvebex.bean.HiddenDangerApprovalBean;
import com.dalvebex.bean.QrCodeBean;
import com.dalvebex.bean.SafetyInspectionBean;
import com.dalvebex.dialog.FaceTipDialog;
import com.dalvebex.dialog.SafetyInspectionCheckItemDialog;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.inter.OnItemDataClickListener;
import com.dalvebex.inter.OnItemRadioClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.OSSUploadHelper;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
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
 * The layout and title bar come from getLayoutId and setTitleBar, and the fields below are
 * annotated for ButterKnife binding against that layout.
 */
public class SafetyInspectionDuringDrivingActivity extends BaseActivity {
    @BindView(R.id.expandableListView)
    NestedExpandableListView expandableListView;
    @BindView(R.id.img_pic1)
    ImageView img_pic1;
    @BindView(R.id.img_pic2)
    ImageView img_pic2;
    @BindView(R.id.img_pic3)
    ImageView img_pic3;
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
    @BindView(R.id.img_pic_camera1)
    ImageView img_pic_camera1;
    @BindView(R.id.img_pic_camera2)
    ImageView img_pic_camera2;
    @BindView(R.id.img_pic_camera3)
    ImageView img_pic_camera3;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.shadow_kilometre)
    ShadowLayout shadow_kilometre;
    @BindView(R.id.ll_describe)
    LinearLayout ll_describe;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.ll_refresh)
    LinearLayout ll_refresh;
    @BindView(R.id.et_kilometre)
    NullMenuEditText et_kilometre;
    @BindView(R.id.et_describe)
    NullMenuEditText et_describe;
    public static Handler handler; //声明静态handlder
    private SharedPreferenceutils sharedPreferenceutils;
    /**
     * Set to this activity in initView and cleared in onDestroy only while it still points here.
     */
    public static Activity instance; //声明一个Activity对象
    private Context context = this;
    /**
     * Passed to the adapter in initList; getData refills this same list with clear and addAll
     * instead of replacing it, then calls notifyDataSetChanged, and every position-based lookup in
     * the listeners indexes into it.
     */
    private List<SafetyInspectionBean.DataDTO> dataList = new ArrayList<>();
    /**
     * Holds the last successful check-data response; updateHiddenDanger reads its ids and texts,
     * which can only happen after getData has filled the list.
     */
    private SafetyInspectionBean safetyInspectionBean;
    private SafetInspectionListExAdapter adapter;
    private static int REQ_2 = 1;
    private ProgressDialog progressDialog;
    private File compressImageFile;
    /**
     * Path of the photo waiting for compression; it is saved and restored with the instance state
     * so that onActivityResult can still find the file for request code 3 after the activity is
     * recreated.
     */
    private static String mfile, mFilePath, mFileName;
    /**
     * One compressed file per photo slot 0 to 2; addViewtoList seeds three nulls so that compress
     * can call set on any slot, and a null entry means the slot has no photo yet.
     */
    private List<File> tailoringPicture = new ArrayList<>();
    /**
     * This list and the two below run parallel to tailoringPicture, so position k holds the image,
     * delete and camera views of slot k.
     */
    private List<ImageView> img_pic = new ArrayList<>();
    private List<ImageView> img_delete = new ArrayList<>();
    private List<ImageView> img_pic_camera = new ArrayList<>();
    /**
     * Ranges 0 to 2, set by the rl_pic clicks, and picked up by compress when a compression
     * finishes.
     */
    private int index = 0;//隐患上报图片编号
    /**
     * Taken from the intent, sent with the check-data request and forwarded to the hazard report
     * screen.
     */
    private String menu = "";//菜单权限；
    private OSSUploadHelper ossUploadHelper;
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    private QrCodeBean qrCodeBean;
    private String cc_photograph = "";
    private String mi_enterprise = "";
    private List<String> urlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores the pending photo path and slot saved by onSaveInstanceState, so a camera
        // result that arrives after recreation compresses the right file into the right slot.
        if (savedInstanceState != null) {
            mfile = savedInstanceState.getString("mfile");
            index = savedInstanceState.getInt("index", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mfile", mfile);
        outState.putInt("index", index);
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer instance of this screen from having its static reference wiped
        // when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safety_inspection_during_driving;
    }

    @Override
    public void initView() {
        // The intent must carry extras and a QrCodeBean under "bean"; its type is compared with
        // "1" and "0" throughout the screen.
        instance = this;//安全检查
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        ossUploadHelper = new OSSUploadHelper();
        menu = getIntent().getStringExtra("menu");
        cc_photograph = getIntent().getExtras().getString("cc_photograph");
        qrCodeBean = (QrCodeBean) getIntent().getSerializableExtra("bean");
        mi_enterprise = sharedPreferenceutils.getEnterpriseId();
        Utils.setEditTextInhibitInputSpeChat(et_describe);
        // Type "1" hides the refresh row and kilometre field, shows the description box and labels
        // the button "完成"; any other type hides the description and limits the kilometre input
        // through Utils.dotReservedOne.
        if (qrCodeBean.getType().equals("1")) {
            ll_refresh.setVisibility(View.GONE);
            shadow_kilometre.setVisibility(View.GONE);
            ll_describe.setVisibility(View.VISIBLE);
            tv_start.setText("完成");
        } else {
            ll_describe.setVisibility(View.GONE);
            Utils.dotReservedOne(et_kilometre);
        }
        // Order matters: the slot lists must exist before compress can set into them, and initList
        // must create the adapter before getData's callback calls notifyDataSetChanged on it.
        addViewtoList();
        initList();
        getData();
    }

    private void addViewtoList() {
        tailoringPicture.add(null);
        tailoringPicture.add(null);
        tailoringPicture.add(null);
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
     * 加载安全检查的数据
     */
    private void getData() {
        // Sends the QrCodeBean id and type, menu, device id and enterprise id; the dialog stays up
        // until either callback dismisses it.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("id", qrCodeBean.getId());
        params.put("type", qrCodeBean.getType());
        params.put("menu", menu);
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("mi_enterprise", mi_enterprise);
        ApiManager.service(context, Constant.URL_CHECKDATA, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                safetyInspectionBean = GsonUtil.parseJsonWithGson(response, SafetyInspectionBean.class);
                // Only code "200" loads the list; any other code shows the server message, and
                // tapping that dialog closes the screen.
                if (safetyInspectionBean.getCode().equals("200")) {
                    FaceTipDialog faceTipDialog = new FaceTipDialog(context, "请开始安全检查，如发现隐患，应点击隐患按钮上报信息，否则无需操作。");
                    faceTipDialog.show();
                    dataList.clear();
                    // The iterator removes groups from the response's own list, so only groups
                    // with content are copied; for example groups with 3, 0 and 2 entries leave
                    // two groups, at positions 0 and 1.
                    Iterator<SafetyInspectionBean.DataDTO> TrainTrainingIterator = safetyInspectionBean.getData().iterator();
                    //移除没有检查内容的检查项
                    while (TrainTrainingIterator.hasNext()) {
                        SafetyInspectionBean.DataDTO dataDTO = TrainTrainingIterator.next();
                        if (dataDTO.getContent().size() == 0) {
                            TrainTrainingIterator.remove();
                        }
                    }
                    dataList.addAll(safetyInspectionBean.getData());
                    adapter.notifyDataSetChanged();
                    //刷新数据后展开ExpandableListView的所有item
                    for (int i = 0; i < dataList.size(); i++) {
                        expandableListView.expandGroup(i);
                    }
                    //根据主页的入场或出场状态来判断按钮是否显示
                    if (qrCodeBean.getType().equals("1")) {

                    } else {
                        // Only non-"1" types ask for the car state, since type "1" already uses
                        // the button as a plain finish button.
                        carState();
                    }

                } else {
                    FaceTipDialog tipDialog = new FaceTipDialog(context, safetyInspectionBean.getMsg());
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
            public void onError(String exception) {
                // On failure the list keeps whatever it held before and only a toast is shown.
                ToastUtil.initToast(context, exception);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 判断车辆状态
     */
    private void carState() {
        // Queries the car state by the vehicle id and sets the start button's enabled state and
        // background from the reply.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("ci_id", qrCodeBean.getId());
        ApiManager.service(context, Constant.URL_CARSTATEQUERY, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                CarStateBean carStateBean = GsonUtil.parseJsonWithGson(response, CarStateBean.class);
                if (carStateBean.getCode().equals("200")) {
                    //判断是否存在隐患
                    if (carStateBean.getData().getHiddenDanger() == 1) {
                        //判断隐患是否截止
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
                        if (carStateBean.getData().getAutoHandle() == 0 && carStateBean.getData().getIsEnable() == 0) {
                            tv_start.setBackgroundResource(R.drawable.btn_login_gray);
                            tv_start.setEnabled(false);
                        } else {
                            tv_start.setBackgroundResource(R.drawable.btn_radius5);
                            tv_start.setEnabled(true);
                        }
                    } else {
                        tv_start.setEnabled(false);
                        tv_start.setBackgroundResource(R.drawable.btn_radius5_gray);
                    }
                } else {
                    // A non-200 reply leaves the button as it was and only shows the message.
                    ToastUtil.initToast(context, carStateBean.getMsg());
                }
            }

            @Override
            public void onError(String exception) {
                ToastUtil.initToast(context, exception);
                progressDialog.dismiss();
            }
        });

    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Wires the expandable list: each listener gets the group position and child position,
        // which index dataList and the group's content list.
        adapter = new SafetInspectionListExAdapter(context, dataList);
        expandableListView.setAdapter(adapter);
        // Returning true swallows group clicks, so groups can't be collapsed and stay expanded as
        // getData left them.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                //返回true表示禁用childView的点击事件和展开伸缩事件
                return true;
            }
        });

        adapter.setOnDialogClickLitener(new OnItemDataClickListener() {
            @Override
            public void onClick(View view, int firstposition, int secondposition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(firstposition).getContent().get(secondposition);
                SafetyInspectionCheckItemDialog safetyInspectionCheckItemDialog = new SafetyInspectionCheckItemDialog(context, contentDTO);
                safetyInspectionCheckItemDialog.show();
            }
        });
        // Check "0" means no hazard has been reported for the item, so the click opens the report
        // screen; any other value opens rectification for the stored hdr_id.
        adapter.setOnClickLitener(new OnItemDataClickListener() {
            @Override
            public void onClick(View view, int firstposition, int secondposition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(firstposition).getContent().get(secondposition);
                if (contentDTO.getCheck().equals("0")) {//未上报隐患
                    updateHiddenDanger(contentDTO, firstposition);
                } else { //已上报隐患
                    Bundle b = new Bundle();
                    b.putString("hdr_id", contentDTO.getHdr_id());
                    startActivity(new Intent(context, HiddenDangerRectificationActivity.class).putExtras(b));//整改
                }
            }
        });
        adapter.setRadioConfirmOnClickLitener(new OnItemRadioClickListener() {
            @Override
            public void onClick(View view, int firstposition, int secondposition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(firstposition).getContent().get(secondposition);
                // Confirmation is posted only when the item already has a hazard record id; an
                // empty hdr_id ignores the tap.
                if (!contentDTO.getHdr_id().equals("")) {
                    confirm(contentDTO, firstposition, secondposition);//确认
                }
            }
        });
        adapter.setRadioDenyOnClickLitener(new OnItemRadioClickListener() {
            @Override
            public void onClick(View view, int firstposition, int secondposition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(firstposition).getContent().get(secondposition);
                // The deny choice opens the report screen only for items with check "0", so an
                // item that already has a report is not reported twice.
                if (contentDTO.getCheck().equals("0")) {//未上报隐患
                    updateHiddenDanger(contentDTO, firstposition);
                }
            }
        });
    }

    /**
     * 上报隐患
     *
     * @param contentDTO 数据
     * @param i          第i条的编号
     */
    private void updateHiddenDanger(SafetyInspectionBean.DataDTO.ContentDTO contentDTO, int i) {
        // Carries the vehicle, check, check item (group i) and content ids and texts to the report
        // screen; request code 2 matches the two result branches in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("menu", menu);
        bundle.putString("site_car_id", qrCodeBean.getId());
        bundle.putString("site_car_text", safetyInspectionBean.getSite_car_text());
        bundle.putString("site_car_type", qrCodeBean.getType());
        bundle.putString("hdr_affiliateId", safetyInspectionBean.getAffiliate());
        bundle.putString("hdr_enterprise", sharedPreferenceutils.getEnterpriseId());
        bundle.putString("securityCheck_id", safetyInspectionBean.getSc_id());
        bundle.putString("securityCheck_text", safetyInspectionBean.getStcu_type_text());
        bundle.putString("checkItems_id", dataList.get(i).getCi_id());
        bundle.putString("checkItems_text", dataList.get(i).getTitle());
        bundle.putString("inspectionContent_id", contentDTO.getId());
        bundle.putString("inspectionContent_text", contentDTO.getTitle());
        bundle.putString("htr_description", contentDTO.getConsequence());
        startActivityForResult(new Intent(context, HiddenDangerUpdateActivity.class).putExtras(bundle), 2);
    }

    /**
     * 确认整改结果
     */
    private void confirm(SafetyInspectionBean.DataDTO.ContentDTO contentDTO, int firstposition, int secondposition) {
        // Posts the review of the item's hazard record with state "3", period and level "0", and
        // empty level text and content, plus the current user's id and name.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("hdr_id", contentDTO.getHdr_id());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("hdr_state", "3");
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_name", sharedPreferenceutils.getUser());
        params.put("hdr_period", "0");
        params.put("hdr_level", "0");
        params.put("hdr_level_text", "");
        params.put("confirm_content", "");
        ApiManager.service(context, Constant.URL_HIDDENREVIEW, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                HiddenDangerApprovalBean hiddenDangerApprovalBean = GsonUtil.parseJsonWithGson(response, HiddenDangerApprovalBean.class);
                // The dialog is dismissed on success and on failure alike.
                if (hiddenDangerApprovalBean.getCode().equals("200")) {
                    progressDialog.dismiss();
                    // On success the item returns to check "0", so its next click opens the report
                    // screen again instead of rectification.
                    contentDTO.setCheck("0");
                    dataList.get(firstposition).getContent().set(secondposition, contentDTO);
                    if (qrCodeBean.getType().equals("0")) {
                        for (int i = 0; i < dataList.size(); i++) {
                            int count = adapter.getChildrenCount(i);
                        }
                        for (int i = 0; i < dataList.size(); i++) {
                            SafetyInspectionBean.DataDTO dataDTO = dataList.get(i);
                            for (int j = 0; j < dataDTO.getContent().size(); j++) {
                                SafetyInspectionBean.DataDTO.ContentDTO contentDTO1 = dataDTO.getContent().get(j);
                                if (contentDTO1.getCheck().equals("0")) {
                                }
                            }
                        }
                    }
                    // The adapter is refreshed so the changed check value shows in the list.
                    adapter.notifyDataSetChanged();
                } else {
                    progressDialog.dismiss();
                    ToastUtil.initToast(context, hiddenDangerApprovalBean.getMsg());
                }
            }

            @Override
            public void onError(String exception) {
                ToastUtil.initToast(context, exception);
                progressDialog.dismiss();
            }
        });
    }

    private void initPicView() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        //设置线性布局参数的方法
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_pic1.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = (width - 140) / 3;// 三张图片平分宽度
        linearParams.height = (width - 140) / 3;// 高与宽相同
        rl_pic1.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) rl_pic2.getLayoutParams(); //取控件当前的布局参数
        linearParams1.width = (width - 140) / 3;// 三张图片平分宽度
        linearParams1.height = (width - 140) / 3;// 高与宽相同
        linearParams1.leftMargin = 50;// 设置它的左边距为50
        linearParams1.rightMargin = 50;// 设置它的右边距为50
        rl_pic2.setLayoutParams(linearParams1); //使设置好的布局参数应用到控件

        rl_pic3.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    @OnClick({2131230850, 2131231202, 2131231147, 2131231380, 2131231381, 2131231382, 2131231019, 2131231020, 2131231021, 2131231687})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the three rl_pic cases only choose the slot for the
        // next compressed photo.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.ll_bg:
                Utils.pickKey(context, view);
                break;
            case R.id.rl_pic1:
                index = 0;
                break;
            case R.id.rl_pic2:
                index = 1;
                break;
            case R.id.rl_pic3:
                index = 2;
                break;
            case R.id.tv_start:
                //限制连续点击
                tv_start.setEnabled(false);
                if (!Utils.isFastClick()) {
                    Toast.makeText(context, "请勿连续点击", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //获取版本号（内部识别号）
    public int getVersionCode() {
        // Returns the installed package's versionCode, or 0 when the package lookup throws.
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 压缩拍摄的图片
        if (resultCode == RESULT_OK && requestCode == 3) {
            compressImageFile = new File(getExternalFilesDir(null).getAbsolutePath());
            compress(new File(mfile), compressImageFile.getAbsolutePath());
        }
        // Result code 1 from the report screen means a hazard record was created: the matching
        // item gets state "1", check "1" and the returned hdr_id.
        if (requestCode == 2 && resultCode == 1) {
            if (data != null) {
                Bundle extras = data.getExtras();
                String hdr_id = extras.getString("hdr_id");
                String checkItems_id = extras.getString("checkItems_id");
                String inspectionContent_id = extras.getString("inspectionContent_id");
                // The break leaves only the content loop, so the outer loop still checks every
                // group and updates any group with the same check item id.
                for (int i = 0; i < dataList.size(); i++) {
                    SafetyInspectionBean.DataDTO dataDTO = dataList.get(i);
                    if (dataDTO.getCi_id().equals(checkItems_id)) {
                        for (int j = 0; j < dataDTO.getContent().size(); j++) {
                            SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataDTO.getContent().get(j);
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
                if (qrCodeBean.getType().equals("0")) {
                }
            }
        }
        // Result code 2 resets the matching item to state and check "0" and keeps its hdr_id as it
        // was.
        if (requestCode == 2 && resultCode == 2) {
            if (data != null) {
                Bundle extras = data.getExtras();
                String checkItems_id = extras.getString("checkItems_id");
                String inspectionContent_id = extras.getString("inspectionContent_id");
                for (int i = 0; i < dataList.size(); i++) {
                    SafetyInspectionBean.DataDTO dataDTO = dataList.get(i);
                    if (dataDTO.getCi_id().equals(checkItems_id)) {
                        for (int j = 0; j < dataDTO.getContent().size(); j++) {
                            SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataDTO.getContent().get(j);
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
    }

    /**
     * Compresses one file with Luban into targetDir; ignoreBy(100) leaves files under 100 KB
     * uncompressed, and the result lands in the slot named by index at the time compression
     * finishes.
     */
    private void compress(File file, String targetDir) {
        Luban.with(context)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // The predicate returns false for an empty path or a name ending in ".gif"
                        // in any letter case, and true otherwise.
                        return !(TextUtils.isEmpty(path)
                                || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        RequestOptions requestOptions = new RequestOptions()
                                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        // An index outside 0 to 2 drops the compressed file. A compression error
                        // leaves the slot unchanged; onError only shows a toast.
                        if (index == 0) {
                            // Each branch stores the file in its slot, shows the thumbnail, and
                            // swaps the camera icon for the delete icon.
                            tailoringPicture.set(0, file);
                            Glide.with(context).asBitmap().load(file).apply(requestOptions).into(img_pic1);
                            img_pic_camera1.setVisibility(View.GONE);
                            img_delete1.setVisibility(View.VISIBLE);
                        } else if (index == 1) {
                            tailoringPicture.set(1, file);
                            Glide.with(context).asBitmap().load(file).apply(requestOptions).into(img_pic2);
                            img_pic_camera2.setVisibility(View.GONE);
                            img_delete2.setVisibility(View.VISIBLE);
                        } else if (index == 2) {
                            tailoringPicture.set(2, file);
                            Glide.with(context).asBitmap().load(file).apply(requestOptions).into(img_pic3);
                            img_pic_camera3.setVisibility(View.GONE);
                            img_delete3.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.initToast(context, "图片处理失败，请重新拍照");
                    }
                }).launch();    //启动压缩
    }
}
