/*
 * Shows one vehicle's safety-inspection checklist and lets the user act on each check item.
 * initView reads the vehicle record and menu name from the launching Intent, sizes the three photo
 * tiles and loads the vehicle photos into them, then fetches the checklist from the server into
 * dataList, which the expandable adapter shares. Adapter callbacks either open a hidden-danger
 * entry screen for a result, open the rectification screen for an existing record, or post a
 * confirmation for an existing record to the server. Result codes from the entry screen change the
 * matching item's flags in place. After a confirmation leaves every item with check "0",
 * carStateEnable posts a vehicle-state request.
 */
package com.dalvebex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.dalvebex.adapter.SafetInspectionListDetExAdapter;
import com.dalvebex.bean.CarSwitchBean;
import com.dalvebex.bean.CheckWorkingBean;
import com.dalvebex.bean.HiddenDangerApprovalBean;
import com.dalvebex.bean.SafetyInspectionBean;
import com.dalvebex.dialog.SafetyInspectionCheckItemDialog;
import com.dalvebex.inter.OnItemDataClickListener;
import com.dalvebex.inter.OnItemRadioClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.NestedExpandableListView;
import com.dalvebex.view.NullMenuEditText;

import java.util.ArrayList;
import java.util.List;

public class SafetyInspectionDetailActivity extends BaseActivity {
    /**
     * Set to the running screen in initView so other code can reach it. It is cleared when that
     * screen is destroyed.
     */
    public static Activity instance = null;
    /**
     * The activity itself, used as the context for dialogs, Glide loads, toasts and every Intent
     * this screen starts.
     */
    private Context context = SafetyInspectionDetailActivity.this;
    @BindView(R.id.expandableListView)
    NestedExpandableListView expandableListView;
    @BindView(R.id.shadow_kilometre)
    ShadowLayout shadow_kilometre;
    @BindView(R.id.et_kilometre)
    NullMenuEditText et_kilometre;
    @BindView(R.id.rl_pic1)
    RelativeLayout rl_pic1;
    @BindView(R.id.img_pic1)
    ImageView img_pic1;
    @BindView(R.id.rl_pic2)
    RelativeLayout rl_pic2;
    @BindView(R.id.img_pic2)
    ImageView img_pic2;
    @BindView(R.id.rl_pic3)
    RelativeLayout rl_pic3;
    @BindView(R.id.img_pic3)
    ImageView img_pic3;

    /**
     * One dialog shared by getData, confirm and carStateEnable. confirm leaves it showing when it
     * goes on to carStateEnable, and carStateEnable dismisses it.
     */
    private ProgressDialog progressDialog;//加载
    private SharedPreferenceutils sharedPreferenceutils;
    private SafetInspectionListDetExAdapter adapter;
    /**
     * Vehicle record from the "data" extra. getData, initData, updateHiddenDanger, carStateEnable
     * and the photo clicks all dereference it, so the screen cannot work without that extra.
     */
    private CheckWorkingBean.DataDTO dataDTO;
    private String menu = "";
    /**
     * The same list instance is handed to the adapter in initList, so it is cleared and refilled
     * in place and never reassigned.
     */
    private List<SafetyInspectionBean.DataDTO> dataList = new ArrayList<>();
    /**
     * Last parsed checklist response. It stays null until getData gets a reply, and
     * updateHiddenDanger reads the vehicle text, affiliate and check-type fields from it.
     */
    private SafetyInspectionBean safetyInspectionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Clears the static only while it still points to this screen, so destroying an older copy
        // does not wipe a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_safety_inspection_detail;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public void initView() {
        instance = this;
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        // Replaces the "" default with the extra, which is null if the caller did not pass "menu".
        menu = getIntent().getStringExtra("menu");
        dataDTO = (CheckWorkingBean.DataDTO) getIntent().getSerializableExtra("data");
        // The adapter must exist before getData returns and calls notifyDataSetChanged. The tiles
        // are sized here and the photos are loaded by initData.
        initList();
        initPicView();
        getData();
        initData();
    }

    private void initList() {
        adapter = new SafetInspectionListDetExAdapter(context, dataList);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes every group click, so groups cannot be collapsed.
                // getData expands all of them after loading.
                return true;
            }
        });
        adapter.setOnDialogClickLitener(new OnItemDataClickListener() {
            @Override
            public void onClick(View view, int firstposition, int secondposition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(firstposition).getContent().get(secondposition);
                SafetyInspectionCheckItemDialog dialog = new SafetyInspectionCheckItemDialog(context, contentDTO);
                dialog.show();
            }
        });
        // Main item click. An item whose check is "0" opens the entry screen with request code 1.
        // Any other item opens the rectification screen for its stored hdr_id.
        adapter.setOnClickLitener(new OnItemDataClickListener() {
            @Override
            public void onClick(View view, int firstposition, int secondposition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(firstposition).getContent().get(secondposition);
                if (contentDTO.getCheck().equals("0")) {
                    updateHiddenDanger(contentDTO, firstposition);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("hdr_id", contentDTO.getHdr_id());
                    startActivity(new Intent(context, HiddenDangerRectificationActivity.class).putExtras(bundle));
                }
            }
        });

        adapter.setRadioConfirmOnClickLitener(new OnItemRadioClickListener() {
            @Override
            public void onClick(View view, int firstposition, int secondposition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(firstposition).getContent().get(secondposition);
                // Items with no recorded hidden danger (empty hdr_id) are ignored, because confirm
                // needs the hdr_id. getHdr_id must not return null here.
                if (!contentDTO.getHdr_id().equals("")) {
                    confirm(contentDTO, firstposition, secondposition);
                }
            }
        });

        adapter.setRadioDenyOnClickLitener(new OnItemRadioClickListener() {
            @Override
            public void onClick(View view, int firstposition, int secondposition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(firstposition).getContent().get(secondposition);
                // Deny reacts only to items still marked check "0", and then opens the same entry
                // screen as the main click.
                if (contentDTO.getCheck().equals("0")) {
                    updateHiddenDanger(contentDTO, firstposition);
                }
            }
        });
    }

    /**
     * position is the group index in dataList. safetyInspectionBean is non-null here, because the
     * list only has rows after a successful getData response.
     */
    private void updateHiddenDanger(SafetyInspectionBean.DataDTO.ContentDTO contentDTO, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("menu", menu);//菜单名称

        bundle.putString("site_car_id", String.valueOf(dataDTO.getVi_ci()));//被检查车辆ID
        bundle.putString("site_car_text", safetyInspectionBean.getSite_car_text());
        bundle.putString("site_car_type", String.valueOf(dataDTO.getVi_type()));//车辆分类

        bundle.putString("hdr_affiliateId", safetyInspectionBean.getAffiliate());//隐患责任单位ID
        bundle.putString("hdr_enterprise", sharedPreferenceutils.getEnterpriseId());//企业ID

        bundle.putString("securityCheck_id", safetyInspectionBean.getSc_id());//安检类型ID
        bundle.putString("securityCheck_text", safetyInspectionBean.getStcu_type_text());//安检类型名称

        bundle.putString("checkItems_id", dataList.get(position).getCi_id());//检查ID
        bundle.putString("checkItems_text", dataList.get(position).getTitle());//检查名称

        bundle.putString("inspectionContent_id", contentDTO.getId());//检查内容ID
        bundle.putString("inspectionContent_text", contentDTO.getTitle());//检查内容

        bundle.putString("htr_description", contentDTO.getConsequence());//隐患信息

        // Request code 1 is what onActivityResult matches. The entry screen answers with result
        // code 1 or 2.
        startActivityForResult(new Intent(context, HiddenDangerUpdateColockInActivity.class).putExtras(bundle), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means a hidden danger was recorded. The item gets state and check "1" plus
        // the new hdr_id, so a later click opens the rectification screen instead of the entry
        // screen.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String hdr_id = bundle.getString("hdr_id");
                String checkItems_id = bundle.getString("checkItems_id");
                String inspectionContent_id = bundle.getString("inspectionContent_id");

                for (int j = 0; j < dataList.size(); j++) {
                    SafetyInspectionBean.DataDTO dataDTO = dataList.get(j);
                    // Matches the group by ci_id, then the item by content id. break stops after
                    // the first matching item in a group, but the outer loop goes on, so every
                    // group sharing that ci_id is searched.
                    if (dataDTO.getCi_id().equals(checkItems_id)) {
                        for (int i = 0; i < dataDTO.getContent().size(); i++) {
                            SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataDTO.getContent().get(i);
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
        }

        // Result code 2 resets the matched item's state and check to "0" and leaves its hdr_id
        // unchanged.
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String checkItems_id = bundle.getString("checkItems_id");
                String inspectionContent_id = bundle.getString("inspectionContent_id");

                for (int j = 0; j < dataList.size(); j++) {
                    SafetyInspectionBean.DataDTO dataDTO = dataList.get(j);
                    if (dataDTO.getCi_id().equals(checkItems_id)) {
                        for (int i = 0; i < dataDTO.getContent().size(); i++) {
                            SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataDTO.getContent().get(i);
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

    private void initData() {
        et_kilometre.setText(dataDTO.getVi_kilometre());

        // One options object serves all three loads: center-crop, then corners rounded with a
        // radius of 20 px. Both the source and the transformed images are cached on disk.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(),
                        new RoundedCorners(20)
                ))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (dataDTO.getVi_picone() != null) {
            String url = dataDTO.getVi_picone();
            // A path with no "http" anywhere in it gets URL_HEAD in front, for example "img/a.jpg"
            // becomes URL_HEAD + "img/a.jpg". A null path skips the load and leaves the tile as
            // laid out.
            if (!url.contains("http")) {
                url = Constant.URL_HEAD + dataDTO.getVi_picone();
            }
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(img_pic1);
        }
        if (dataDTO.getVi_pictwo() != null) {
            String url = dataDTO.getVi_pictwo();
            if (!url.contains("http")) {
                url = Constant.URL_HEAD + dataDTO.getVi_pictwo();
            }
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(img_pic2);
        }
        if (dataDTO.getVi_picthree() != null) {
            String url = dataDTO.getVi_picthree();
            if (!url.contains("http")) {
                url = Constant.URL_HEAD + dataDTO.getVi_picthree();
            }
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(img_pic3);
        }
    }

    private void getData() {
        // Shown before the request. Each of the two callbacks dismisses it.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("id", String.valueOf(dataDTO.getVi_ci()));
        params.put("type", String.valueOf(dataDTO.getVi_type()));
        params.put("menu", menu);
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("mi_enterprise", sharedPreferenceutils.getEnterpriseId());
        ApiManager.service(context, Constant.URL_CHECKDATA, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                // Stored before the code check, so the field holds even a non-200 reply.
                safetyInspectionBean = GsonUtil.parseJsonWithGson(response, SafetyInspectionBean.class);
                if (safetyInspectionBean.getCode().equals("200")) {
                    dataList.clear();
                    //去掉没有检查内容的分组
                    for (int i = 0; i < safetyInspectionBean.getData().size(); i++) {
                        if (safetyInspectionBean.getData().get(i).getContent().size() == 0) {
                            safetyInspectionBean.getData().remove(i);
                            i--;
                        }
                    }
                    dataList.addAll(safetyInspectionBean.getData());
                    adapter.notifyDataSetChanged();
                    // Expands each group after notifyDataSetChanged, so every item is visible at
                    // once.
                    for (int i = 0; i < dataList.size(); i++) {
                        expandableListView.expandGroup(i);
                    }
                } else {
                    ToastUtil.initToast(context, safetyInspectionBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    private void initPicView() {
        //初始化图片大小
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_pic1.getLayoutParams();
        // Three equal square tiles share the width left after 140 px of spacing. On a 1080 px wide
        // screen each side is (1080 - 140) / 3 = 313 px.
        layoutParams.width = (screenWidth - 140) / 3;
        layoutParams.height = (screenWidth - 140) / 3;
        rl_pic1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rl_pic2.getLayoutParams();
        layoutParams2.width = (screenWidth - 140) / 3;
        layoutParams2.height = (screenWidth - 140) / 3;
        // The middle tile gets 50 px on each side, which uses 100 of the 140 px set aside.
        layoutParams2.leftMargin = 50;
        layoutParams2.rightMargin = 50;
        rl_pic2.setLayoutParams(layoutParams2);

        // rl_pic3 gets the very same params object as rl_pic1, so it has the same size and no side
        // margins.
        rl_pic3.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.btn_left, R.id.rl_pic1, R.id.rl_pic2, R.id.rl_pic3, R.id.ll_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.ll_bg:
                Utils.pickKey(context, view);
                break;
            case R.id.rl_pic1:
                if (dataDTO.getVi_picone() != null) {
                    // The raw stored path is passed on, and checkPic adds the URL_HEAD prefix when
                    // needed.
                    checkPic(dataDTO.getVi_picone().toString());
                }
                break;
            case R.id.rl_pic2:
                if (dataDTO.getVi_pictwo() != null) {
                    checkPic(dataDTO.getVi_pictwo().toString());
                }
                break;
            case R.id.rl_pic3:
                if (dataDTO.getVi_picthree() != null) {
                    checkPic(dataDTO.getVi_picthree().toString());
                }
                break;
        }
    }

    /**
     * Same prefix rule as in initData: only paths without "http" get URL_HEAD in front before the
     * preview screen opens.
     */
    private void checkPic(String data) {
        if (!data.contains("http")) {
            data = Constant.URL_HEAD + data;
        }
        Bundle bundle = new Bundle();
        bundle.putString("path", data);
        startActivity(new Intent(context, PicPreviewActivity.class).putExtras(bundle));
    }

    /**
     * Posts a confirmation for the item's existing hidden-danger record with fixed state, period
     * and level values. The two positions locate the item again when the reply arrives.
     */
    private void confirm(SafetyInspectionBean.DataDTO.ContentDTO contentDTO, int firstposition, int secondposition) {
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
                if (hiddenDangerApprovalBean.getCode().equals("200")) {
                    // set writes back the same object it was read from, so the item now counts as
                    // check "0" in the tally below.
                    contentDTO.setCheck("0");
                    dataList.get(firstposition).getContent().set(secondposition, contentDTO);

                    // Compares the adapter's total item count across all groups with the number of
                    // items whose check is "0". For example, with groups of 3 and 2 items, the
                    // vehicle request is sent only when all 5 are "0".
                    int sumNum_Child = 0;//子项总数
                    for (int i = 0; i < dataList.size(); i++) {
                        int nums = adapter.getChildrenCount(i);
                        sumNum_Child += nums;
                    }
                    int sumNum_Re = 0;//check为0的子项数
                    for (int i = 0; i < dataList.size(); i++) {
                        SafetyInspectionBean.DataDTO dataDTO = dataList.get(i);
                        for (int j = 0; j < dataDTO.getContent().size(); j++) {
                            SafetyInspectionBean.DataDTO.ContentDTO content = dataDTO.getContent().get(j);
                            if (content.getCheck().equals("0")) {
                                sumNum_Re++;
                            }
                        }
                    }
                    //所有子项check均为0时启用车辆
                    if (sumNum_Child == sumNum_Re) {
                        // The progress dialog stays up through this second request, and
                        // carStateEnable dismisses it in both of its callbacks.
                        carStateEnable();
                    } else {
                        progressDialog.dismiss();
                    }

                } else {
                    progressDialog.dismiss();
                    ToastUtil.initToast(context, hiddenDangerApprovalBean.getMsg());
                }
                // Refreshes the list on both the 200 and the error-code branches.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Reached only from confirm, after every item has check "0". It sends the checked vehicle's id
     * from dataDTO and shows the server's outcome as a toast.
     */
    private void carStateEnable() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("ci_id", String.valueOf(dataDTO.getVi_ci()));//ID
        params.put("ci_del", "0");//车辆状态：0启用
        params.put("manual", "0");

        ApiManager.service(context, Constant.URL_CARSTATE, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                CarSwitchBean infoBean = GsonUtil.parseJsonWithGson(response, CarSwitchBean.class);
                if (infoBean.getCode().equals("200")) {
                    ToastUtil.initToast(context, "车辆启用成功");
                } else {
                    ToastUtil.initToast(context, infoBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }
}
