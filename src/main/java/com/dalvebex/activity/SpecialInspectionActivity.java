/*
 * Runs an on-site inspection for a scanned site or vehicle. It loads grouped check items from the
 * server into a list that stays expanded, lets the user report, confirm or reject a hazard on each
 * item, and ends by posting a check-in with the location, a kilometre reading or a situation text,
 * and up to three photos. The QR bean's type picks the path: "0" goes through gotowork and
 * updateWork and can send a car state change once every item is cleared; other types go through
 * siteconfirmation and updateAddr. Photos go from the system camera into a file, through Luban
 * compression into one of three slots, then to OSS on a worker thread, and the URLs come back to
 * the main flow through a Handler. dataList is shared with the adapter, so it is changed in place
 * and followed by notifyDataSetChanged.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.dalvebex.adapter.SafetInspectionListExAdapter;
import com.dalvebex.bean.CarSwitchBean;
import com.dalvebex.bean.HiddenDangerApprovalBean;
import com.dalvebex.bean.QrCodeBean;
import com.dalvebex.bean.SafetyInspectionBean;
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

public class SpecialInspectionActivity extends BaseActivity {

    /**
     * The activity itself, used as the Context for dialogs, toasts, Glide, permission requests and
     * every ApiManager call.
     */
    private Context context = SpecialInspectionActivity.this;

    /**
     * One dialog shared by all network chains; each chain shows it first and whichever callback
     * ends the chain dismisses it.
     */
    private ProgressDialog progressDialog;

    /**
     * Opened on the "account" preferences; it supplies the device id, user id and name, affiliate
     * and enterprise values sent with the requests.
     */
    private SharedPreferenceutils sharedPreferenceutils;

    /**
     * Its upload call is made on the worker threads in gotowork and siteconfirmation, and the
     * string it returns is stored in urlList.
     */
    private OSSUploadHelper ossUploadHelper;

    /**
     * Built in initList over dataList; its listeners send item taps back to this activity by group
     * and child index.
     */
    private SafetInspectionListExAdapter adapter;

    /**
     * Read from the "bean" extra and used without a null check, so the caller must supply it; its
     * id and type go into every request, and the type selects both the visible input and the
     * submit path.
     */
    private QrCodeBean qrCodeBean;

    /**
     * The last check-data response; updateHiddenDanger, gotowork and siteconfirmation read its
     * fields, so they assume getData has already succeeded.
     */
    private SafetyInspectionBean safetyInspectionBean;

    /**
     * The same list instance the adapter was built with, so getData clears and refills it instead
     * of replacing it; each entry is a group whose content list holds the child items.
     */
    private List<SafetyInspectionBean.DataDTO> dataList = new ArrayList<>();

    @BindView(R.id.expandableListView)
    NestedExpandableListView expandableListView;

    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;

    @BindView(R.id.rl_pic1)
    RelativeLayout rl_pic1;
    @BindView(R.id.img_pic1)
    ImageView img_pic1;
    @BindView(R.id.img_pic_camera1)
    ImageView img_pic_camera1;
    @BindView(R.id.img_delete1)
    ImageView img_delete1;

    @BindView(R.id.rl_pic2)
    RelativeLayout rl_pic2;
    @BindView(R.id.img_pic2)
    ImageView img_pic2;
    @BindView(R.id.img_pic_camera2)
    ImageView img_pic_camera2;
    @BindView(R.id.img_delete2)
    ImageView img_delete2;

    @BindView(R.id.rl_pic3)
    RelativeLayout rl_pic3;
    @BindView(R.id.img_pic3)
    ImageView img_pic3;
    @BindView(R.id.img_pic_camera3)
    ImageView img_pic_camera3;
    @BindView(R.id.img_delete3)
    ImageView img_delete3;

    @BindView(R.id.tv_start)
    TextView tv_start;

    @BindView(R.id.et_kilometre)
    NullMenuEditText et_kilometre;

    @BindView(R.id.shadow_kilometre)
    ShadowLayout shadow_kilometre;

    @BindView(R.id.et_describe)
    NullMenuEditText et_describe;

    @BindView(R.id.ll_describe)
    LinearLayout ll_describe;

    // 裁切后的图片
    private List<File> tailoringPicture = new ArrayList<>();
    // 图片View列表
    private  List<ImageView> img_pic = new ArrayList<>();
    // 图片删除
    private  List<ImageView> img_delete = new ArrayList<>();
    // 相机图片
    private  List<ImageView> img_pic_camera = new ArrayList<>();

    // 图片位置
    private int index = 0;
    private static int REQ_2 = 1;
    /**
     * Taken from the "menu" extra; sent to check-data as "menu", passed to the hazard form, and
     * posted as vi_type or si_type.
     */
    private String menu = "";
    private String mi_enterprise = "";
    /**
     * Set by gotowork from the trimmed kilometre field and read later by updateWork.
     */
    private String vi_kilometre = "";
    /**
     * Set by siteconfirmation from the trimmed description and read later by updateAddr.
     */
    private String si_situation = "";
    /**
     * Filled from the location message before either submit path starts, and posted as the
     * location field.
     */
    private String addr = "";

    /**
     * Written by an upload thread with one entry per photo slot, in slot order, and then read by
     * index in updateWork or updateAddr.
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Created in initHandler; the upload threads post what 0 or 1 to it so that the follow-up
     * request runs on its looper.
     */
    private Handler handler;

    /**
     * Gives the per-day folder in the upload key, in the form hiddendanger/yyyy-MM-dd/.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The order of calls matters: the slot lists must exist before any photo callback, and
     * initList must create the adapter before the getData callback notifies it and expands groups.
     */
    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        ossUploadHelper = new OSSUploadHelper();
        menu = getIntent().getStringExtra("menu");
        qrCodeBean = (QrCodeBean) getIntent().getSerializableExtra("bean");
        mi_enterprise = sharedPreferenceutils.getEnterpriseId();

        // Type "1" asks for a situation description and no kilometre reading; any other type shows
        // the kilometre field and hides the description.
        if (qrCodeBean.getType().equals("1")) {
            shadow_kilometre.setVisibility(View.GONE);
            ll_describe.setVisibility(View.VISIBLE);
        } else {
            ll_describe.setVisibility(View.GONE);
            Utils.dotReservedOne(et_kilometre);
        }
        Utils.setEditTextInhibitInputSpeChat(et_describe);
        addViewtoList();
        initList();
        getData();
        initHandler();
    }

    /**
     * Seeds three null picture slots and lists the matching views, so index 0, 1 or 2 names the
     * same slot in all four lists; compress, checkPic and deletePic use get and set by index,
     * which needs these entries to exist.
     */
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

    private void getData() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("id", qrCodeBean.getId());
        params.put("type", qrCodeBean.getType());
        params.put("menu", menu);
        // The same device id is sent as mi_mac with every request in this activity.
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("mi_enterprise", mi_enterprise);
        ApiManager.service(context, Constant.URL_CHECKDATA, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                safetyInspectionBean = GsonUtil.parseJsonWithGson(response, SafetyInspectionBean.class);
                // A non-200 code shows the server message, and tapping that dialog closes the
                // screen, because nothing can be checked without the items.
                if (safetyInspectionBean.getCode().equals("200")) {
                    new FaceTipDialog(context, "请开始安全检查，如发现隐患，应点击隐患按钮上报信息，否则无需操作。").show();
                    dataList.clear();
                    // Groups with no items are removed through the iterator, the way to delete
                    // while iterating without a ConcurrentModificationException; for example,
                    // groups with 3, 0 and 2 items leave two groups.
                    Iterator<SafetyInspectionBean.DataDTO> sListIterator = safetyInspectionBean.getData().iterator();
                    for (; sListIterator.hasNext(); ) {
                        SafetyInspectionBean.DataDTO checkDTO = sListIterator.next();
                        if (checkDTO.getContent().size() == 0) {
                            sListIterator.remove();
                        }
                    }
                    dataList.addAll(safetyInspectionBean.getData());
                    adapter.notifyDataSetChanged();
                    // Expands every group after the adapter is notified; since the group-click
                    // listener swallows every tap, the groups then stay open.
                    for (int i = 0; i < dataList.size(); i++) {
                        expandableListView.expandGroup(i);
                    }
                    // A del of "0" enables the start button; any other value leaves it gray and
                    // disabled until carStateEnable succeeds.
                    if (safetyInspectionBean.getDel().equals("0")) {
                        tv_start.setEnabled(true);
                        tv_start.setBackgroundResource(R.drawable.btn_radius5);
                    } else {
                        tv_start.setEnabled(false);
                        tv_start.setBackgroundResource(R.drawable.btn_radius5_gray);
                    }
                    // A photo flag of "0" shows the photo row, and gotowork and siteconfirmation
                    // then require at least one photo.
                    if (safetyInspectionBean.getCc_photograph().equals("0")) {
                        ll_photo.setVisibility(View.VISIBLE);
                        // 初始化控件宽高
                        initPicView();
                    } else {
                        ll_photo.setVisibility(View.GONE);
                    }
                } else {
                    FaceTipDialog dialog = new FaceTipDialog(context, safetyInspectionBean.getMsg());
                    dialog.show();
                    dialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.initToast(context, errorMsg);
                progressDialog.dismiss();
            }
        });

    }

    private void initList() {
        adapter = new SafetInspectionListExAdapter(context, dataList);
        expandableListView.setAdapter(adapter);
        // Returning true for every group keeps taps from collapsing the groups that getData
        // expanded.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true; // 返回true消费事件，不展开列表项
            }
        });
        // 检查具体内容
        adapter.setOnDialogClickLitener(new OnItemDataClickListener() {
            @Override
            public void onClick(View view, int i, int position) {
                // i is the group index into dataList and position is the child index within that
                // group's content list.
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(i).getContent().get(position);
                SafetyInspectionCheckItemDialog checkItemDialog = new SafetyInspectionCheckItemDialog(context, contentDTO);
                checkItemDialog.show();
            }
        });
        // 是否有隐患
        adapter.setOnClickLitener(new OnItemDataClickListener() {
            @Override
            public void onClick(View view, int i, int position) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(i).getContent().get(position);
                // A check of "0" opens the hazard report form for this item; any other value means
                // a hazard record exists, so its hdr_id opens the rectification screen.
                if (contentDTO.getCheck().equals("0")) {
                    updateHiddenDanger(contentDTO, i);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("hdr_id", contentDTO.getHdr_id());
                    startActivity(new Intent(context, HiddenDangerRectificationActivity.class).putExtras(bundle));
                }
            }
        });
        // 确认
        adapter.setRadioConfirmOnClickLitener(new OnItemRadioClickListener() {
            @Override
            public void onClick(View view, int i, int position) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(i).getContent().get(position);
                // Confirmation needs an existing hazard record, so taps on items with an empty
                // hdr_id do nothing.
                if (!contentDTO.getHdr_id().equals("")) {
                    confirm(contentDTO,i, position);
                }
            }
        });
        // 驳回
        adapter.setRadioDenyOnClickLitener(new OnItemRadioClickListener() {
            @Override
            public void onClick(View view, int i, int position) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(i).getContent().get(position);
                // A rejection opens the report form only for items whose check is "0".
                if (contentDTO.getCheck().equals("0")) {
                    updateHiddenDanger(contentDTO,i);
                }
            }
        });
    }



    /**
     * Sends the group and item ids and texts, plus values from the last check-data response, to
     * the hazard form. Request code 2 selects the result branches in onActivityResult, which find
     * the item again by checkItems_id and inspectionContent_id.
     */
    private void updateHiddenDanger(SafetyInspectionBean.DataDTO.ContentDTO contentDTO,int i) {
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

    // 确认
    private void confirm(SafetyInspectionBean.DataDTO.ContentDTO contentDTO,int position,int position2) {
        // The dialog stays up when the car state request follows, because carStateEnable dismisses
        // it in its own callbacks.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("hdr_id", contentDTO.getHdr_id());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        // State, period, level and texts are fixed values; only the hazard id and the user's
        // identity change between calls.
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
                if (hiddenDangerApprovalBean.getCode().equals("200")) {
                    // On success the item is marked check "0"; contentDTO is the object taken from
                    // this list, so set stores the same reference back.
                    contentDTO.setCheck("0");
                    dataList.get(position).getContent().set(position2,contentDTO);
                    // Only type "0" checks whether the car state request should follow.
                    if (qrCodeBean.getType().equals("0")) {
                        int count = 0;
                        int size  = 0;
                        // count adds up the adapter's child counts over all groups, and size
                        // counts the items whose check is "0". With groups of 3 and 2 items all at
                        // "0" it gives 5 == 5 and calls carStateEnable; with one item still at "1"
                        // it gives 5 against 4 and only dismisses the dialog.
                        for (int j = 0; j < dataList.size(); j++) {
                            count = count + adapter.getChildrenCount(j);
                        }
                        for (int j = 0; j < dataList.size(); j++) {
                            SafetyInspectionBean.DataDTO safetyInspectionDTO = dataList.get(j);
                            for (int k = 0; k < safetyInspectionDTO.getContent().size(); k++) {
                                SafetyInspectionBean.DataDTO.ContentDTO contentDTO2 = safetyInspectionDTO.getContent().get(k);
                               if (contentDTO2.getCheck().equals("0")) {
                                   size++;
                               }
                            }
                        }
                        if (count == size) {
                            carStateEnable();
                        } else {
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                    }

                } else {
                    progressDialog.dismiss();
                    ToastUtil.initToast(context, hiddenDangerApprovalBean.getMsg());
                }
                // The list is refreshed after both a success and a server refusal.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.initToast(context, errorMsg);
                progressDialog.dismiss();
            }
        });
    }
    // 启用车辆
    private void carStateEnable() {
        // Posts a car state change for the scanned id with ci_del "0". On success it enables the
        // start button, which getData leaves disabled when del is not "0". It ends the confirm
        // chain, so both callbacks dismiss the progress dialog.
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("ci_id", qrCodeBean.getId());
        params.put("ci_del", "0");
        params.put("manual", "0");
        ApiManager.service(context, Constant.URL_CARSTATE, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                CarSwitchBean carSwitchBean = GsonUtil.parseJsonWithGson(response, CarSwitchBean.class);
                if (carSwitchBean.getCode().equals("200")) {
                    ToastUtil.initToast(context, "车辆启用成功");
                    tv_start.setEnabled(true);
                    tv_start.setBackgroundResource(R.drawable.btn_radius5);
                } else {
                    ToastUtil.initToast(context, carSwitchBean.getMsg());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.initToast(context, errorMsg);
                progressDialog.dismiss();
            }
        });
    }

    // 动态设置图片宽高
    private void initPicView() {
        // Sizes the three photo slots as equal squares based on screen width.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_pic1.getLayoutParams();
        // The side is (width - 140) / 3 with integer division; for example, a 1080 px wide screen
        // gives 940 / 3 = 313 px.
        layoutParams.width = (mScreenWidth - 140) / 3;
        layoutParams.height = (mScreenWidth - 140) / 3;
        rl_pic1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rl_pic2.getLayoutParams();
        layoutParams2.width = (mScreenWidth - 140) / 3;
        layoutParams2.height = (mScreenWidth - 140) / 3;
        // Only the middle slot gets 50 px margins on both sides.
        layoutParams2.leftMargin = 50;
        layoutParams2.rightMargin = 50;
        rl_pic2.setLayoutParams(layoutParams2);

        // rl_pic3 gets the same LayoutParams object as rl_pic1, so the two share one instance and
        // a change to it affects both.
        rl_pic3.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.ll_bg, R.id.rl_pic1, R.id.rl_pic2, R.id.rl_pic3, R.id.btn_left, R.id.tv_start,
            R.id.img_delete1, R.id.img_delete2, R.id.img_delete3})
    public void onViewClicked(View view) {
        // A tap on a photo slot stores the slot in index before checkPic runs, and compress reads
        // index later to decide where the photo goes.
        switch (view.getId()) {
            case R.id.ll_bg:
                Utils.pickKey(context, view);
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_start:
                submit();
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
            case R.id.rl_pic1:
                index = 0;
                checkPic();
                break;
            case R.id.rl_pic2:
                index = 1;
                checkPic();
                break;
            case R.id.rl_pic3:
                index = 2;
                checkPic();
                break;
        }
    }

    /**
     * Disables the start button so repeated taps cannot start a second submission, then asks for
     * coarse and fine location. When they are granted, LocationUtils reports to getLocation, which
     * picks the submit path; when they are denied, the button is enabled again.
     */
    private void submit() {
        tv_start.setEnabled(false);
        Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        LocationUtils locationUtils = new LocationUtils();
                        locationUtils.initLocation(context, getLocation);
                        locationUtils.startLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        tv_start.setEnabled(true);
                        ToastUtil.initToast(context, "请允许app访问定位权限");
                    }
                });
    }

    /**
     * Kilometre path: the reading must be non-empty and pass Utils.isDigit, and when the photo
     * flag is "0" at least one slot must be filled. Each rejection enables the button again and
     * returns before the dialog is shown.
     */
    private void gotowork() {
        urlList.clear();
        vi_kilometre = et_kilometre.getText().toString().trim();
        if (vi_kilometre.isEmpty()) {
            tv_start.setEnabled(true);
            ToastUtil.initToast(context, "请输入公里数");
            return;
        }
        if (!Utils.isDigit(vi_kilometre)) {
            tv_start.setEnabled(true);
            ToastUtil.initToast(context, "请输入正确公里数");
            return;
        }
        // Counts filled slots; for example, photos in slots 0 and 2 give 2.
        int size = 0;
        for (int i = 0; i < tailoringPicture.size(); i++) {
            if (tailoringPicture.get(i) != null) {
                size++;
            }
        }
        if (safetyInspectionBean.getCc_photograph().equals("0") && size == 0) {
            tv_start.setEnabled(true);
            ToastUtil.initToast(context, "至少上传一张现场照片");
            return;
        }
        progressDialog.show();
        // Uploads run off the main thread, and the handler message brings control back to send the
        // request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < tailoringPicture.size(); i++) {
                    File file = tailoringPicture.get(i);
                    if (file != null) {
                        // The object name joins the user id, the current milliseconds and the
                        // file's MD5 and ends in .jpg, and it sits under the day folder key.
                        String name = String.format("%s%s%s.jpg",sharedPreferenceutils.getUserId(),
                                System.currentTimeMillis(), Utils.md5(file));
                        String objKey = String.format("%s%s%s", "hiddendanger/",
                                Utils.getDate(formatter), "/");
                        String urlString = ossUploadHelper.upload(objKey + name, file.getPath());
                        urlList.add(urlString);
                    } else {
                        // An empty slot adds "", so the list always has three entries in slot
                        // order; for example, photos only in slots 0 and 2 give [url0, "", url2].
                        urlList.add("");
                    }
                }
                // what 0 is routed to updateWork by the callback in initHandler.
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Situation path: the same as gotowork, but it requires a non-empty description instead of a
     * kilometre reading and posts what 1, which is routed to updateAddr.
     */
    private void siteconfirmation() {
        urlList.clear();
        si_situation = et_describe.getText().toString().trim();
        if (si_situation.isEmpty()) {
            tv_start.setEnabled(true);
            ToastUtil.initToast(context, "请输入情况报备");
            return;
        }
        int size = 0;
        for (int i = 0; i < tailoringPicture.size(); i++) {
            if (tailoringPicture.get(i) != null) {
                size++;
            }
        }
        if (safetyInspectionBean.getCc_photograph().equals("0") && size == 0) {
            tv_start.setEnabled(true);
            ToastUtil.initToast(context, "至少上传一张现场照片");
            return;
        }
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < tailoringPicture.size(); i++) {
                    File file = tailoringPicture.get(i);
                    if (file != null) {
                        String name = String.format("%s%s%s.jpg",sharedPreferenceutils.getUserId(),
                                System.currentTimeMillis(), Utils.md5(file));
                        String objKey = String.format("%s%s%s", "hiddendanger/",
                                Utils.getDate(formatter), "/");
                        String urlString = ossUploadHelper.upload(objKey + name, file.getPath());
                        urlList.add(urlString);
                    } else {
                        urlList.add("");
                    }
                }
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Gets the LocationUtils result. Only what 0 is handled: it reads the "addr" string from the
     * data bundle and then branches on type "0".
     */
    public Handler getLocation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Bundle bundle1 = msg.getData();
                addr = bundle1.getString("addr");
                if (qrCodeBean.getType().equals("0")) {
                    gotowork();
                } else {
                    siteconfirmation();
                }
            }
        }
    };

    /**
     * The Handler is bound to the looper of the thread that runs initView and maps what 0 and 1
     * from the upload threads to the two requests. Returning false lets Handler's own
     * handleMessage run afterwards, which does nothing here.
     */
    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        updateWork();
                        break;
                    case 1:
                        updateAddr();
                        break;
                }
                return false;
            }
        });
    }

    // 到岗
    private void updateWork() {
        // Posts the check-in record: identity and affiliate from preferences, the scanned id, the
        // three photo URLs by slot, the kilometre reading, menu and address. On success it shows a
        // completion toast and closes; on failure it enables the button again.
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("vi_personid", sharedPreferenceutils.getUserId());
        params.put("vi_person", sharedPreferenceutils.getUser());
        params.put("vi_ci", qrCodeBean.getId());
        params.put("vi_affiliate", sharedPreferenceutils.getAffiliateId());
        params.put("vi_affiliate_text", sharedPreferenceutils.getAffiliate());
        // get(0) to get(2) work because the upload loop adds one entry for each of the three
        // slots.
        params.put("vi_picone", urlList.get(0));
        params.put("vi_pictwo", urlList.get(1));
        params.put("vi_picthree", urlList.get(2));
        params.put("vi_kilometre", vi_kilometre);
        params.put("vi_type", menu);
        params.put("vi_locationdi", addr);
        params.put("vi_enterprise", sharedPreferenceutils.getEnterpriseId());
        ApiManager.service(context, Constant.URL_GOTOWORK, params, new ResponseListener() {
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
            public void onError(String errorMsg) {
                tv_start.setEnabled(true);
                ToastUtil.initToast(context, errorMsg);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as updateWork, but with si_ fields, the situation text and the site confirmation
     * endpoint.
     */
    private void updateAddr() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("si_personid", sharedPreferenceutils.getUserId());
        params.put("si_person", sharedPreferenceutils.getUser());
        params.put("si_sm", qrCodeBean.getId());
        params.put("si_affiliate", sharedPreferenceutils.getAffiliateId());
        params.put("si_affiliate_text", sharedPreferenceutils.getAffiliate());
        params.put("si_picone", urlList.get(0));
        params.put("si_pictwo", urlList.get(1));
        params.put("si_picthree", urlList.get(2));
        params.put("si_type", menu);
        params.put("si_situation", si_situation);
        params.put("si_locationdi", addr);
        params.put("si_enterprise", sharedPreferenceutils.getEnterpriseId());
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
            public void onError(String errorMsg) {
                tv_start.setEnabled(true);
                ToastUtil.initToast(context, errorMsg);
                progressDialog.dismiss();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_special_inspection;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    /**
     * A filled slot opens its file in the preview screen by path; an empty slot starts the camera.
     * index must already name the tapped slot.
     */
    private void checkPic() {
        if (tailoringPicture.get(index) != null) {
            Bundle bundle = new Bundle();
            bundle.putString("path", tailoringPicture.get(index).toString());
            startActivity(new Intent(context, PicPreviewActivity.class).putExtras(bundle));
        } else {
            // 打开相机
            openCamera();
        }
    }

    /**
     * Deletes the compressed file from disk, empties the slot, clears the Glide image and shows
     * the camera icon again. It calls delete on the slot's file, so it needs a filled slot;
     * compress shows the delete icon only after it fills one.
     */
    private void deletePic(int i) {
        tailoringPicture.get(i).delete();
        tailoringPicture.set(i, null);
        Glide.with(context).clear(img_pic.get(i));
        img_pic_camera.get(i).setVisibility(View.VISIBLE);
        img_delete.get(i).setVisibility(View.GONE);
    }

    private void openCamera() {
        jump2Camera();
    }

    // 拍照
    private static String mFilePath, mFileName, mfile;
    /**
     * The app's external files directory, used only as the Luban target directory.
     */
    private File compressImageFile;
    /**
     * Three separate checks. Request 3 with RESULT_OK compresses the captured file at mfile.
     * Request 2 with result 1 or 2 comes back from the hazard form with ids in its extras: 1 marks
     * the item as reported, with state and check "1" and the new hdr_id, and 2 sets both back to
     * "0". Other results, such as a cancelled camera, do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    compressImageFile = new File(context.getExternalFilesDir(null).getAbsolutePath());
                    compress(new File(mfile), compressImageFile.getAbsolutePath());
                    break;
            }
        }
        // 生成隐患
        if (requestCode == 2 && resultCode == 1 && data != null) {
            Bundle bundle = data.getExtras();
            String hdr_id = bundle.getString("hdr_id");
            String checkItems_id = bundle.getString("checkItems_id");
            String inspectionContent_id = bundle.getString("inspectionContent_id");
            for (int i = 0; i < dataList.size(); i++) {
                SafetyInspectionBean.DataDTO checkDTO = dataList.get(i);
                // Matches the group by ci_id and then the item by id; break leaves only the inner
                // loop, so later groups with the same ci_id are still scanned.
                if (checkDTO.getCi_id().equals(checkItems_id)) {
                    for (int j = 0; j < checkDTO.getContent().size(); j++) {
                        SafetyInspectionBean.DataDTO.ContentDTO contentDTO = checkDTO.getContent().get(j);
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
        }
        // 隐患驳回
        if (requestCode == 2 && resultCode == 2 && data != null) {
            Bundle bundle = data.getExtras();
            String checkItems_id = bundle.getString("checkItems_id");
            String inspectionContent_id = bundle.getString("inspectionContent_id");
            for (int i = 0; i < dataList.size(); i++) {
                SafetyInspectionBean.DataDTO checkDTO = dataList.get(i);
                if (checkDTO.getCi_id().equals(checkItems_id)) {
                    for (int j = 0; j < checkDTO.getContent().size(); j++) {
                        SafetyInspectionBean.DataDTO.ContentDTO contentDTO = checkDTO.getContent().get(j);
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
     * Compresses the captured photo into targetDir with Luban and, on success, puts the result
     * into the slot chosen by index and shows it with Glide.
     */
    private void compress(File file, String targetDir) {
        Luban.with(context)
                .load(file) // 压缩的图片路径
                .ignoreBy(100) // 是否忽略压缩，100k以下不再压缩
                .setTargetDir(targetDir) // 压缩后保存的地址
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // The predicate rejects empty paths and paths ending in .gif, in any
                        // letter case.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Center-crops and then rounds the corners with a 20 px radius, caching
                        // all forms on disk.
                        RequestOptions options = new RequestOptions()
                                // 设置圆角
                                .transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(20)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        // index is read when compression ends, so the photo goes to the slot
                        // tapped most recently.
                        if (index == 0) {
                            tailoringPicture.set(0,file);
                            Glide.with(context).asBitmap().load(file).
                                    apply(options).into(img_pic1);
                            img_pic_camera1.setVisibility(View.GONE);
                            img_delete1.setVisibility(View.VISIBLE);
                        } else if (index == 1) {
                            tailoringPicture.set(1,file);
                            Glide.with(context).asBitmap().load(file).
                                    apply(options).into(img_pic2);
                            img_pic_camera2.setVisibility(View.GONE);
                            img_delete2.setVisibility(View.VISIBLE);
                        }else if (index == 2) {
                            tailoringPicture.set(2,file);
                            Glide.with(context).asBitmap().load(file).
                                    apply(options).into(img_pic3);
                            img_pic_camera3.setVisibility(View.GONE);
                            img_delete3.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error and asks the user to take the photo again; the slot is
                        // left as it was.
                        Log.e("compress", "compress failed", e);
                        ToastUtil.initToast(context, "图片处理失败，请重新拍照");
                    }
                }).launch();
    }


    /**
     * Names the target file after the current milliseconds with .jpg, in the app's external files
     * directory, and starts the system camera with EXTRA_OUTPUT so the full image is written
     * there. mfile keeps the path for request 3 in onActivityResult.
     */
    public void jump2Camera() {
        // 创建拍照存储的图片文件
        mFilePath = context.getExternalFilesDir(null).getAbsolutePath();
        // The camera starts only when external storage is mounted; otherwise the only effect is a
        // log line.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File file = new File(mFilePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            mFileName = System.currentTimeMillis() + ".jpg";
            File pictureFile = new File(file, mFileName);
            // Removes any existing file with the same name before the camera writes to it.
            if (pictureFile.exists()) {
                pictureFile.delete();
            }
            mfile = pictureFile.toString();
            Log.e("aaaaaaaaa", "***********" + mfile);

            // 调用系统相机
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // 将拍照结果保存至file对应的uri中,不保存到相册中
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, PaiZhaoUtils.getUriForFile(this, pictureFile));

            // Request code 3 selects the compression branch in onActivityResult.
            startActivityForResult(intentCamera, 3);
        } else {
            Log.e("main", "sdcard not exists");
        }

    }
}
