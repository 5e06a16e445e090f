/*
 * Loads a vehicle inspection checklist for a scanned pass, shows the vehicle's photos, collects a
 * handwritten signature, and submits a pass or reject verdict. initView copies the pass fields
 * from the intent, then sets up the photos and list, requests the checklist from URL_CHECKDATA and
 * creates the handler. A verdict needs the signature file saved by onActivityResult: submit
 * uploads it on a worker thread, stores the returned path, and messages the handler, whose update
 * call posts the verdict to URL_INSPECTION. While a submission is in flight, tv_enable stays
 * disabled and acts as the busy flag; it is re-enabled only when the submission fails.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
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
import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.SafetInspectionListVerExAdapter;
import com.dalvebex.bean.QrCodeBean;
import com.dalvebex.bean.SafetyInspectionBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.SafetyInspectionCheckItemDialog;
import com.dalvebex.dialog.VerificationDialog;
import com.dalvebex.inter.OnForResultClickListener;
import com.dalvebex.inter.OnItemDataClickListener;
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
import java.util.List;

/**
 * 检检查
 */
public class CheckOutActivity extends BaseActivity {
    /**
     * This activity, used for toasts, dialogs, intents and Glide loads.
     */
    private Context context = this;
    @BindView(R.id.expandableListView)
    NestedExpandableListView expandableListView;
    @BindView(R.id.et_kilometre)
    NullMenuEditText et_kilometre;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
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

    @BindView(R.id.img_handWrite)
    ImageView img_handWrite;
    @BindView(R.id.tv_enable)
    TextView tv_enable;

    /**
     * Read from the "menu" extra and passed unchanged as the "menu" parameter of the checklist
     * request.
     */
    private String menu = "";
    /**
     * The adapter holds this same list instance, so getData clears and refills it in place;
     * assigning a new list would leave the adapter showing stale data.
     */
    private List<SafetyInspectionBean.DataDTO> dataList = new ArrayList<>();
    private SafetInspectionListVerExAdapter adapter;
    private QrCodeBean qrCodeBean;
    private String di_vehicle_affiliateid =""; //车辆所属 id
    private String di_vehicle_affiliate = "";//车辆所属
    private String di_number = "";//车牌号
    private String di_driver = ""; //驾驶员姓名
    private String vi_id = "";//企业车辆表id
    private String dc_enterprise = "";//单位名称
    private String vi_kilometre = "";//公里数
    /**
     * Each of the three photo paths is empty when there is no photo; initData rewrites non-empty
     * ones to absolute URLs, and clicks on empty tiles are ignored.
     */
    private String vi_picone = "";//行驶证
    private String vi_pictwo = "";//侧
    private String vi_picthree = "";//后
    /**
     * Set to "1" by the pass button or "0" by the reject dialog just before submit runs.
     */
    private String di_result = "";//核验结果 1通过，0驳回
    /**
     * Written on the upload thread and read by update on the handler's thread after message 0
     * arrives.
     */
    private String path ="";
    /**
     * The reject reason from VerificationDialog; it keeps its last value, so it stays empty only
     * until a reject has been attempted.
     */
    private String situation = "";
    private SafetyInspectionBean safetyInspectionBean;
    private SharedPreferenceutils sharedPreferenceutils;

    /**
     * Shown while the checklist loads and during a submission; each success and error callback
     * dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Created in initHandler on that thread's looper, so update runs there rather than on the
     * upload thread.
     */
    private Handler handler;
    /**
     * The signature image saved in onActivityResult; submit refuses to run while this is null.
     */
    private File file;
    private OSSUploadHelper ossUploadHelper;
    /**
     * Date pattern for the upload folder, giving paths of the form sign/<date>/.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Answers BaseActivity's title-bar hook with true.
     */
    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Layout inflated for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_check_out;
    }

    /**
     * Order matters: initList must create the adapter before getData's callback uses it, and
     * initHandler must run before any submit can post message 0.
     */
    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        ossUploadHelper = new OSSUploadHelper();
        // The launching intent must carry extras, including a "menu" string and a serialized
        // QrCodeBean under "bean"; a missing bean would throw on the next line.
        menu = getIntent().getExtras().getString("menu");
        qrCodeBean = (QrCodeBean)getIntent().getSerializableExtra("bean");
        di_vehicle_affiliateid = qrCodeBean.getVi_affiliate(); //车辆所属 id
        di_vehicle_affiliate = qrCodeBean.getVi_affiliate_text();//车辆所属
        di_number = qrCodeBean.getCar_num();//车牌号
        di_driver = qrCodeBean.getName(); //驾驶员姓名
        vi_id = qrCodeBean.getVi_id();//企业车辆表id
        dc_enterprise = qrCodeBean.getVi_enterprise();//单位名称
        vi_kilometre = qrCodeBean.getVi_kilometre();//公里数
        vi_picone = qrCodeBean.getVi_picone();//行驶证
        vi_pictwo = qrCodeBean.getVi_pictwo();//侧
        vi_picthree = qrCodeBean.getVi_picthree();//后
        // A null plate number means the scan did not yield a pass: a toast is shown, the screen
        // closes after 500 ms so the toast stays readable, and the return skips every other setup
        // step.
        if(di_number == null){
            ToastUtil.initToast(context,"请扫描通行证");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },500);
            return;
        }
        initData();
        initList();
        getData();
        initHandler();
    }

    /**
     * Shows the stored mileage and loads each non-empty photo path into its tile; each path must
     * be non-null because equals is called on it.
     */
    private void initData() {
        et_kilometre.setText(vi_kilometre);
        // Center-crops each photo, rounds its corners with a 20 px radius, and caches it on disk.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(20)))

                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // A path without "http" is taken as relative and prefixed, for example "a/b.jpg" becomes
        // URL_HEAD + "a/b.jpg"; the result is stored back so later clicks use the full URL.
        if(!vi_picone.equals("")){
            if(!vi_picone.contains("http")){
                vi_picone = Constant. URL_HEAD + vi_picone;
            }
            Glide.with(context).asBitmap().load(vi_picone).apply(options).into(img_pic1);
        }

        if(!vi_pictwo.equals("")){
            if(!vi_pictwo.contains("http")){
                vi_pictwo = Constant. URL_HEAD + vi_pictwo;
            }
            Glide.with(context).asBitmap().load(vi_pictwo).apply(options).into(img_pic2);
        }

        if(!vi_picthree.equals("")){
            if(!vi_picthree.contains("http")){
                vi_picthree = Constant. URL_HEAD + vi_picthree;
            }
            Glide.with(context).asBitmap().load(vi_picthree).apply(options).into(img_pic3);
        }
    }

    /**
     * Requests the checklist for the pass id and type, sending this device's id and the logged-in
     * enterprise id; on code "200" it keeps only groups that have items and expands them all.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("id",qrCodeBean.getId());
        params.put("type",qrCodeBean.getType());
        params.put("menu",menu);
        params.put("mi_mac",sharedPreferenceutils.getUuId());
        params.put("mi_enterprise",sharedPreferenceutils.getEnterpriseId());
        progressDialog.show();
        ApiManager.service(context, Constant.URL_CHECKDATA, params, new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                safetyInspectionBean = GsonUtil.parseJsonWithGson(result,SafetyInspectionBean.class);
                if(safetyInspectionBean.getCode().equals("200")){
                    dataList.clear();
                    // Removing while iterating forward, so i-- re-checks the slot the next group
                    // shifted into. For groups [A empty, B empty, C], A is removed at i=0, i
                    // returns to 0, B is removed, and C is kept.
                    for(int i=0;i<safetyInspectionBean.getData().size();i++){
                        if(safetyInspectionBean.getData().get(i).getContent().size()==0){
                            safetyInspectionBean.getData().remove(i);
                            i--;
                        }
                    }
                    dataList.addAll(safetyInspectionBean.getData());
                    adapter.notifyDataSetChanged();
                    // Runs after notifyDataSetChanged so the groups exist; because group clicks
                    // are consumed, they stay expanded.
                    for(int i = 0;i<dataList.size();i++){
                        expandableListView.expandGroup(i);
                    }
                    // The photo row appears and is sized only when cc_photograph is "0"; otherwise
                    // it is hidden.
                    if(safetyInspectionBean.getCc_photograph().equals("0")){
                        ll_photo.setVisibility(View.VISIBLE);
                        initPicView();
                    }else{
                        ll_photo.setVisibility(View.GONE);
                    }
                }else{
                    ToastUtil.initToast(context,safetyInspectionBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context,error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Wires the shared dataList into the adapter and registers the two child-item callbacks, which
     * look up the item by group and child position.
     */
    private void initList() {
        adapter = new SafetInspectionListVerExAdapter(context,dataList);

        expandableListView.setAdapter(adapter);
        //默认展开不允许关闭
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so users cannot collapse the groups that
                // getData expanded.
                return true;
            }
        });
        //项目详情
        adapter.setOnDialogClickLitener(new OnItemDataClickListener() {
            @Override
            public void onClick(View view, int position, int childPosition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(position).getContent().get(childPosition);
                SafetyInspectionCheckItemDialog dialog = new SafetyInspectionCheckItemDialog(context,contentDTO);
                dialog.show();
            }
        });
        //整改
        adapter.setOnClickLitener(new OnItemDataClickListener() {
            @Override
            public void onClick(View view, int position, int childPosition) {
                SafetyInspectionBean.DataDTO.ContentDTO contentDTO = dataList.get(position).getContent().get(childPosition);
                // Items whose check value is "0" open nothing; any other value opens the
                // rectification screen for that item's hdr_id.
                if(!contentDTO.getCheck().equals("0")){ //检查状态
                    Bundle bundle = new Bundle();
                    bundle.putString("hdr_id",contentDTO.getHdr_id());
                    startActivity(new Intent(context,HiddenDangerRectificationActivity.class).putExtras(bundle));
                }
            }
        });
    }

    /**
     * Makes the three photo tiles square and equal in width. On a 1080 px screen, (1080 - 140) / 3
     * = 313 px each; with 50 px margins on either side of the middle tile, the row spans 313 * 3 +
     * 100 = 1039 px.
     */
    private void initPicView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_pic1.getLayoutParams();
        int pic_width = (width - 140) / 3;
        layoutParams.width = pic_width;
        layoutParams.height = pic_width;
        rl_pic1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rl_pic2.getLayoutParams();
        layoutParams2.width = pic_width;
        layoutParams2.height = pic_width;
        layoutParams2.leftMargin = 50;
        layoutParams2.rightMargin = 50;
        rl_pic2.setLayoutParams(layoutParams2);
        // rl_pic3 receives the same params object as rl_pic1, so the two tiles share one instance
        // and any later change to it affects both.
        rl_pic3.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        // Re-enables the signature image, which the click handler disables so that
        // HandWriteActivity cannot be launched twice while it is open.
        super.onResume();
        img_handWrite.setEnabled(true);
    }

    /**
     * Routes all bound clicks. Photo tiles open a preview only when a path exists; reject opens a
     * reason dialog; pass sets the result to "1" and submits directly.
     */
    @OnClick({R.id.btn_left,R.id.img_handWrite,R.id.rl_pic1,R.id.rl_pic2,R.id.rl_pic3,R.id.tv_disable,R.id.tv_enable})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.btn_left:
                finish();
                break;
            case R.id.rl_pic1:
                if(!vi_picone.equals("")){
                    checkPic(vi_picone);
                }
                break;
            case R.id.rl_pic2:
                if(!vi_pictwo.equals("")){
                    checkPic(vi_pictwo);
                }
                break;
            case R.id.rl_pic3:
                if(!vi_picthree.equals("")){
                    checkPic(vi_picthree);
                }
                break;
            case R.id.tv_disable://核验不通过
                VerificationDialog verificationDialog = new VerificationDialog(context);
                verificationDialog.show();
                verificationDialogOnclick(verificationDialog);
                break;
            case R.id.tv_enable: //核验通过
                di_result = "1";
                submit();
                break;
            case R.id.img_handWrite://手写签名
                img_handWrite.setEnabled(false);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(new Intent(context,HandWriteActivity.class),1);
                break;

        }
    }

    /**
     * Paths prefixed in initData already contain "http", so the prefix here only applies to
     * relative paths; the final URL goes to PicPreviewActivity under "path".
     */
    private void checkPic(String url) {
        if(!url.contains("http")){
            url = Constant.URL_HEAD + url;
        }
        Bundle bundle = new Bundle();
        bundle.putString("path",url);
        startActivity(new Intent(context,PicPreviewActivity.class).putExtras(bundle));
    }

    /**
     * 驳回原因
     */
    private void verificationDialogOnclick(VerificationDialog verificationDialog) {
        // The dialog callback is ignored while tv_enable is disabled, meaning a submission is
        // already in flight; otherwise it records the reason, marks the result "0" and submits.
        verificationDialog.OnForResultClickListener(new OnForResultClickListener() {
            @Override
            public void onClick(View view, String attr) {
                if(!tv_enable.isEnabled()){
                    return;
                }
                situation = attr;
                di_result = "0";
                submit();
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // A signature must exist first. tv_enable is disabled before the worker starts, so a
        // second verdict cannot start another upload.
        if(file == null){
            ToastUtil.initToast(context,"请手写签名");
            return;
        }
        progressDialog.show();
        tv_enable.setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The object name joins the user id, the current time in milliseconds and the
                // file's md5, and goes under sign/<date>/; upload blocks, which is why it runs off
                // the main thread.
                String fileName = String.format("%s%s%s.jpg",sharedPreferenceutils.getUserId(),System.currentTimeMillis(),Utils.md5(file));
                String directory = String.format("%s%s%s","sign/",Utils.getDate(formatter),"/");
                path = ossUploadHelper.upload(directory+fileName,file.getPath());
                Message msg = new Message();
                msg.what = 0;
                // Whatever upload returned is now in path; the handler calls update next, even
                // when the value is empty.
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * Only message 0 is handled, and it triggers update; returning false leaves the message
     * unconsumed.
     */
    private void initHandler(){
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what){
                    case 0:
                        update();
                }
                return false;
            }
        });
    }

    /**
     * Combines the scanned pass fields, the logged-in user's values from preferences, the verdict,
     * the reason and the uploaded signature path into one inspection request.
     */
    private void update() {
        HttpParams params = new HttpParams();
        params.put("mi_mac",sharedPreferenceutils.getUuId());
        params.put("di_vehicle_affiliateid",di_vehicle_affiliateid);
        params.put("di_vehicle_affiliate",di_vehicle_affiliate);
        params.put("di_number",di_number);
        params.put("di_driver_id",qrCodeBean.getUserId());
        params.put("di_driver",di_driver);
        params.put("dc_enterprise",dc_enterprise);
        params.put("di_verification_affiliate",sharedPreferenceutils.getAffiliate());
        params.put("di_person_liable",sharedPreferenceutils.getUser());
        params.put("dc_sm_enterprise",sharedPreferenceutils.getEnterpriseId());
        params.put("di_person_id",sharedPreferenceutils.getUserId());
        params.put("di_result",di_result);
        params.put("di_situation",situation);
        params.put("vi_id",vi_id);
        params.put("di_pic",path);
        ApiManager.service(context, Constant.URL_INSPECTION, params, new ResponseListener() {
            @Override
            public void onSuccess(String result) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(result,StateBean.class);
                // On "200" the screen closes; on any other code, or on error, tv_enable is
                // re-enabled so the user can retry. The progress dialog is dismissed in every
                // case.
                if(stateBean.getCode().equals("200")){
                    ToastUtil.initToast(context,"核验成功");
                    finish();
                }else{
                    tv_enable.setEnabled(true);
                    ToastUtil.initToast(context,stateBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_enable.setEnabled(true);
                ToastUtil.initToast(context,error);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the signature screen is used; its data must carry a
        // non-null "bitmap" byte array.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                byte[] bis = data.getByteArrayExtra("bitmap");
                final Bitmap bitmap = BitmapFactory.decodeByteArray(bis,0,bis.length);
                // Posting to the image view defers the work until after layout, so getWidth and
                // getHeight return measured sizes rather than 0.
                img_handWrite.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = img_handWrite.getWidth();
                        int height = img_handWrite.getHeight();
                        int oriWidth = bitmap.getWidth();
                        int oriHeight = bitmap.getHeight();
                        // Scales the signature to the view's size, shows it, and saves it as the
                        // file that submit uploads.
                        Bitmap bitmap1 = Utils.createScaleBitmap(bitmap,width,height);
                        Canvas canvas = new Canvas(bitmap1);
                        canvas.drawColor(Color.TRANSPARENT);
                        canvas.drawBitmap(bitmap1, 0, 0, null);
                        img_handWrite.setImageBitmap(bitmap1);
                        //保存
                        file = Utils.saveBitmapFile(context,bitmap1);
                    }
                });
            }
        }
    }
}
