/*
 * Lets the user pick one of three certificate types, fill up to three picture slots for it by
 * taking photos, and submit them for the record given as "ci_id". Choosing a type sets
 * zhengjianleixing, shows the matching rows and calls GetCertificateImage, which loads the
 * pictures already stored on the server into the slots. A capture button records the target slot
 * in index and starts either the system camera or CameraActivity. The captured file comes back
 * through onActivityResult or an EventBus event and is compressed with Luban into that slot.
 * Submitting uploads the local slots on a worker thread, then hands the resulting URL list through
 * a Handler to getData, which posts it as JSON.
 */
package com.dalvebex.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.dalvebex.R;
import com.dalvebex.activity.PicPreviewActivity;
import com.dalvebex.bean.StateBean;
import com.dalvebex.bean.ZhaoPianBean;
import com.dalvebex.dialog.EnterpriseDialog;
import com.dalvebex.dialog.FaceTipDialog;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.inter.OnItemClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.BaseSubscribe;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.network.RxUtil;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.OSSUploadHelper;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.utils.paizhao.PaiZhaoUtils;
import com.dalvebex.utils.zhengjianzhao.CameraActivity;
import com.dalvebex.view.ZhengJianPaiZhaoEventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PeopleVehicleInformationBasicCertificatesFragment extends BaseFragment {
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
    String getpath;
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
    @BindView(R.id.tv_zhengjianleixing)
    TextView tv_zhengjianleixing;
    @BindView(R.id.tv_cheliangleixing)
    ImageView tv_cheliangleixing;
    /**
     * Three slots, one per picture row. Null means empty, a path containing ":/" is a picture
     * loaded from the server, and any other path is a local compressed file waiting for upload.
     */
    private List<File> tailoringPicture = new ArrayList<>();
    private List<ImageView> img_pic = new ArrayList<>();
    private List<ImageView> img_delete = new ArrayList<>();
    private List<ImageView> img_pic_camera = new ArrayList<>();
    private File compressImageFile;
    private ProgressDialog progressDialog;
    private SharedPreferenceutils sharedPreferenceutils;
    /**
     * Filled by siteconfirmation with exactly one entry per slot, in slot order, so getData can
     * read indexes 0 to 2.
     */
    private List<String> urlList = new ArrayList<>();
    private Handler handler;
    String osslujing;
    String jsonstring;
    String sjsons;
    @BindView(R.id.tv_start)
    TextView tv_start;
    /**
     * Gives the dated folder in the upload key, for example "hiddendanger/20240101/" style paths
     * built from today's yyyyMMdd.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
    private static String mFilePath;
    private static String mFileName;
    /**
     * Absolute path that the system camera was told to write to; read back when the request-3
     * result arrives.
     */
    private static String mfile;
    /**
     * 99 means no certificate type chosen yet, and every capture button refuses to start while it
     * holds that value. The type dialog sets 4, 5 or 7.
     */
    int zhengjianleixing = 99;
    private OSSUploadHelper ossUploadHelper;
    private String ci_id;
    /**
     * Slot (0 to 2) that the next compressed picture is written into; set by the capture buttons
     * before the camera starts.
     */
    private int index = 0;
    @BindView(R.id.test)
    TextView test;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.ll_pic2)
    LinearLayout ll_pic2;
    @BindView(R.id.ll_pic3)
    LinearLayout ll_pic3;

    public static PeopleVehicleInformationBasicCertificatesFragment newInstance(Bundle arguments) {
        PeopleVehicleInformationBasicCertificatesFragment fragment = new PeopleVehicleInformationBasicCertificatesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the pending camera file path and target slot, so a camera result delivered
        // after the fragment is recreated still finds its file and lands in the right slot.
        if (savedInstanceState != null) {
            mfile = savedInstanceState.getString("mfile");
            index = savedInstanceState.getInt("index", 0);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved for the same reason: both values are set before leaving for the camera and are
        // needed only when its result comes back.
        outState.putString("mfile", mfile);
        outState.putInt("index", index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_people_vehicle_information_basic_certificates;
    }

    @Override
    public void initView() {
        // Registration is paired with the unregister in onDestroyView; the subscriber method below
        // receives pictures from the certificate camera.
        EventBus.getDefault().register(this);
        sharedPreferenceutils = new SharedPreferenceutils(getActivity(), "account");
        progressDialog = new ProgressDialog(getActivity());
        ossUploadHelper = new OSSUploadHelper();
        // getArguments() must be non-null and should carry "ci_id"; it is sent as dataId both when
        // loading and when submitting pictures.
        ci_id = getArguments().getString("ci_id");
        // Must run before anything calls tailoringPicture.set, since set on the empty list would
        // throw; this call puts the three null slots in place.
        addViewtoList();
        // The handler is built here so it uses the looper of the thread that runs initView, which
        // is where getData later runs.
        initHandler();
    }
    //获取证件照片
    private void GetCertificateImage() {
        // Asks the server for the pictures stored for ci_id under the current type and shows them.
        // The dialog is dismissed on both success and error.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("dataId", ci_id);
        params.put("certificateImageType", zhengjianleixing);
        ApiManager.service(getActivity(), Constant.GetCertificateImage, params, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                progressDialog.dismiss();
                ZhaoPianBean zhaoPianBean = GsonUtil.parseJsonWithGson(json, ZhaoPianBean.class);
                if (zhaoPianBean.getCode() == 200) {
                    RequestOptions options = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20))).diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Slots 1 and 2 are cleared first so pictures from a previously chosen type do
                    // not linger. Every type branch below sets slot 0 itself.
                    tailoringPicture.set(1, null);
                    tailoringPicture.set(2, null);
                    // Each type reads as many entries from the data list as it has rows: type 4
                    // reads one, 5 and 6 read two, and 7 reads three. Server paths are wrapped in
                    // File, which is how they later show up with ":/" in the path.
                    if (zhengjianleixing == 4) {
                       if(zhaoPianBean.getData().get(0)!=null){
                        tailoringPicture.set(0, new File(zhaoPianBean.getData().get(0)));
                           Glide.with(getActivity()).asBitmap().load(zhaoPianBean.getData().get(0)).apply(options).into(img_pic1);
                        img_pic_camera1.setVisibility(View.GONE);
                        ll_pic2.setVisibility(View.GONE);}
                       else {
                           tailoringPicture.set(0, null);
                           img_pic1.setVisibility(View.GONE);
                           img_pic_camera1.setVisibility(View.VISIBLE);
                       }
                    } else if (zhengjianleixing == 5) {
                        ll_pic2.setVisibility(View.VISIBLE);
                        if(zhaoPianBean.getData().get(0)!=null){
                            tailoringPicture.set(0, new File(zhaoPianBean.getData().get(0)));
                            Glide.with(getActivity()).asBitmap().load(zhaoPianBean.getData().get(0)).apply(options).into(img_pic1);
                            img_pic_camera1.setVisibility(View.GONE);

                        }
                        else {
                            tailoringPicture.set(0, null);
                            img_pic1.setVisibility(View.GONE);
                            img_pic_camera1.setVisibility(View.VISIBLE);
                        }
                        if(zhaoPianBean.getData().get(1)!=null){
                            tailoringPicture.set(1, new File(zhaoPianBean.getData().get(1)));
                            Glide.with(getActivity()).asBitmap().load(zhaoPianBean.getData().get(1)).apply(options).into(img_pic2);
                            img_pic_camera2.setVisibility(View.GONE);
                        }
                        else {
                            tailoringPicture.set(1, null);
                            img_pic2.setVisibility(View.GONE);
                            img_pic_camera2.setVisibility(View.VISIBLE);
                        }
                    } else if (zhengjianleixing == 6) {
                        if(zhaoPianBean.getData().get(0)!=null){
                            tailoringPicture.set(0, new File(zhaoPianBean.getData().get(0)));
                            Glide.with(getActivity()).asBitmap().load(zhaoPianBean.getData().get(0)).apply(options).into(img_pic1);
                            img_pic_camera1.setVisibility(View.GONE);
                        }
                        else {
                            tailoringPicture.set(0, null);
                            img_pic1.setVisibility(View.GONE);
                            img_pic_camera1.setVisibility(View.VISIBLE);
                        }
                        if(zhaoPianBean.getData().get(1)!=null){
                            tailoringPicture.set(1, new File(zhaoPianBean.getData().get(1)));
                            Glide.with(getActivity()).asBitmap().load(zhaoPianBean.getData().get(1)).apply(options).into(img_pic2);
                            img_pic_camera2.setVisibility(View.GONE);
                        }
                        else {
                            tailoringPicture.set(1, null);
                            img_pic2.setVisibility(View.GONE);
                            img_pic_camera2.setVisibility(View.VISIBLE);
                        }
                    } else if (zhengjianleixing == 7) {
                        if(zhaoPianBean.getData().get(0)!=null){
                            tailoringPicture.set(0, new File(zhaoPianBean.getData().get(0)));
                            Glide.with(getActivity()).asBitmap().load(zhaoPianBean.getData().get(0)).apply(options).into(img_pic1);
                            img_pic_camera1.setVisibility(View.GONE);
                        }
                        else {
                            tailoringPicture.set(0, null);
                            img_pic1.setVisibility(View.GONE);
                            img_pic_camera1.setVisibility(View.VISIBLE);
                        }
                        if(zhaoPianBean.getData().get(1)!=null){
                            tailoringPicture.set(1, new File(zhaoPianBean.getData().get(1)));
                            Glide.with(getActivity()).asBitmap().load(zhaoPianBean.getData().get(1)).apply(options).into(img_pic2);
                            img_pic_camera2.setVisibility(View.GONE);
                        }
                        else {
                            tailoringPicture.set(1, null);
                            img_pic2.setVisibility(View.GONE);
                            img_pic_camera2.setVisibility(View.VISIBLE);
                        }
                        if(zhaoPianBean.getData().get(2)!=null){
                            tailoringPicture.set(2, new File(zhaoPianBean.getData().get(2)));
                            Glide.with(getActivity()).asBitmap().load(zhaoPianBean.getData().get(2)).apply(options).into(img_pic3);
                            img_pic_camera3.setVisibility(View.GONE);
                        }
                        else {
                            tailoringPicture.set(2, null);
                            img_pic3.setVisibility(View.GONE);
                            img_pic_camera3.setVisibility(View.VISIBLE);
                        }
                    }
                    // Makes each filled image visible again; an earlier empty response may have
                    // hidden it.
                    if (tailoringPicture.get(0) != null) img_pic1.setVisibility(View.VISIBLE);
                    if (tailoringPicture.get(1) != null) img_pic2.setVisibility(View.VISIBLE);
                    if (tailoringPicture.get(2) != null) img_pic3.setVisibility(View.VISIBLE);
                    ToastUtil.initToast(getActivity(), zhaoPianBean.getMsg());
                } else {
                    ToastUtil.initToast(getActivity(), zhaoPianBean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.initToast(getActivity(), message);
                progressDialog.dismiss();
            }
        });
    }
    private void addViewtoList() {
        // Three nulls give the fixed size of three that the later get and set calls by index rely
        // on.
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
        // Runs on the handler's thread after siteconfirmation has filled urlList with three
        // entries.
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mi_id", sharedPreferenceutils.getUserId());
            jsonObject.put("mi_mac", sharedPreferenceutils.getUuId());
            jsonObject.put("dataId", ci_id);
            jsonObject.put("certificateImageType", zhengjianleixing);
            // Gives one entry per slot in order. An empty string stands for an empty slot or a
            // server picture kept as it is.
            jsonObject.put("imgPath", new String[]{urlList.get(0), urlList.get(1), urlList.get(2)});
            Gson gson = new Gson();
            jsonstring = gson.toJson(jsonObject);
            // Gson 序列化 JSONObject 时外层带有 nameValuePairs 包装，截去该部分
            sjsons = jsonstring.substring(18, jsonstring.length() - 1);
            System.out.println(sjsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Sent as a raw JSON body rather than form fields, unlike the form-style HttpParams used
        // by GetCertificateImage.
        RequestBody body = RequestBody.create(JSON, sjsons);
        OkGo.<String>post(Constant.UploadCertificateImage).tag(getActivity()).upRequestBody(body).converter(new StringConvert()).adapt(new ObservableResponse<String>()).compose(RxUtil.<Response<String>>io_main()).subscribe(new BaseSubscribe<Response<String>>() {
            @Override
            public void onSuccess(Response<String> response) {
                progressDialog.dismiss();
                // Re-enables the submit button that onViewClicked disabled. The error path below
                // does the same, so a failed submit can be retried.
                tv_start.setEnabled(true);
                StateBean stateBean = GsonUtil.parseJsonWithGson(response.body(), StateBean.class);
                ToastUtil.initToast(getActivity(), stateBean.getMsg());
                // Only a "200" response closes the host activity.
                if (stateBean.getCode().equals("200")) {
                    getActivity().finish();
                }
            }
            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                tv_start.setEnabled(true);
                ToastUtil.initToast(getActivity(), "提交失败");
            }
        });
    }

    @OnClick({R.id.tv_paishezhaopian, R.id.tv_paishezhaopian2, R.id.tv_paishezhaopian3, R.id.ll_xuanzekuang, R.id.tv_start, R.id.tv_yulanzhaopian, R.id.tv_yulanzhaopian2, R.id.tv_yulanzhaopian3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_paishezhaopian:
                if (zhengjianleixing == 99) {
                    ToastUtil.initToast(getActivity(), "请选择证件类型");
                } else {
                    // Without camera permission, this branch only shows the explanation and, after
                    // the user taps the dialog, asks for camera and storage permissions with
                    // request code 0. It does not start a capture.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        FaceTipDialog faceTipDialog = new FaceTipDialog(getActivity(), "相机权限使用说明：用于拍照等场景；存储使用权限说明：用户拍照存储相片");
                        faceTipDialog.show();
                        faceTipDialog.setOnClickLitener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        0);
                            }
                        });
                    } else {
                        // The slot must be set before the camera starts, because compress later
                        // reads index to decide which slot receives the picture.
                        index = 0;
                        // Type 5 goes to the certificate camera, whose picture comes back by
                        // EventBus or onActivityResult. Every other type uses the system camera.
                        if (zhengjianleixing == 5) {
                            photoCamera();
                            return;
                        }
                        jump2Camera();
                    }
                }
                break;
            case R.id.tv_paishezhaopian2:
                if (zhengjianleixing == 99) {
                    ToastUtil.initToast(getActivity(), "请选择证件类型");
                } else {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        FaceTipDialog faceTipDialog = new FaceTipDialog(getActivity(), "相机权限使用说明：用于拍照等场景；存储使用权限说明：用户拍照存储相片");
                        faceTipDialog.show();
                        faceTipDialog.setOnClickLitener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        0);
                            }
                        });
                    } else {
                        index = 1;
                        if (zhengjianleixing == 5) {
                            photoCamera();
                            return;
                        }
                        jump2Camera();

                    }
                }
                break;
            case R.id.tv_paishezhaopian3:
                if (zhengjianleixing == 99) {
                    ToastUtil.initToast(getActivity(), "请选择证件类型");
                } else {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        FaceTipDialog faceTipDialog = new FaceTipDialog(getActivity(), "相机权限使用说明：用于拍照等场景；存储使用权限说明：用户拍照存储相片");
                        faceTipDialog.show();
                        faceTipDialog.setOnClickLitener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.CAMERA,
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        0);
                            }
                        });
                    } else {
                        index = 2;
                        if (zhengjianleixing == 3) {
                            photoCamera();
                            return;
                        }
                        jump2Camera();
                    }
                }
                break;
            case R.id.tv_yulanzhaopian:
                // Preview opens only for a filled slot, and the slot's path is passed as "path",
                // with the "//" that File folded out of a stored photo's address put back.
                if (tailoringPicture.get(0) != null) {
                    Bundle arguments = new Bundle();
                    arguments.putString("path", tailoringPicture.get(0).getPath().replaceFirst(":/", "://"));
                    startActivity(new Intent(getActivity(), PicPreviewActivity.class).putExtras(arguments));
                } else {
                    ToastUtil.initToast(getActivity(), "当前无证件图片");
                }
                break;
            case R.id.tv_yulanzhaopian2:
                if (tailoringPicture.get(1) != null) {
                    Bundle arguments = new Bundle();
                    arguments.putString("path", tailoringPicture.get(1).getPath().replaceFirst(":/", "://"));
                    startActivity(new Intent(getActivity(), PicPreviewActivity.class).putExtras(arguments));
                } else {
                    ToastUtil.initToast(getActivity(), "当前无证件图片");
                }
                break;
            case R.id.tv_yulanzhaopian3:
                if (tailoringPicture.get(2) != null) {
                    Bundle arguments = new Bundle();
                    arguments.putString("path", tailoringPicture.get(2).getPath().replaceFirst(":/", "://"));
                    startActivity(new Intent(getActivity(), PicPreviewActivity.class).putExtras(arguments));
                } else {
                    ToastUtil.initToast(getActivity(), "当前无证件图片");
                }
                break;
            case R.id.tv_start:
                // Disabled until getData's success or error callback turns it back on, so a second
                // tap cannot start a parallel upload.
                tv_start.setEnabled(false);
                siteconfirmation();
                break;
            case R.id.ll_xuanzekuang:
                // The dialog offers three types; the texts must match the equals checks in
                // setshenhejieguo to take effect.
                List<String> shenhejieguolist = new ArrayList<>();
                shenhejieguolist.add("车辆照片");
                shenhejieguolist.add("行驶证");
                shenhejieguolist.add("营运证");
                setshenhejieguo(shenhejieguolist);
                break;
            default:
                break;
        }
    }

    private void setshenhejieguo(List<String> shenhejieguolist) {
        EnterpriseDialog enterpriseDialog = new EnterpriseDialog(getActivity(), shenhejieguolist, "请选择证件类型");
        enterpriseDialog.setOnItemDataClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Each match shows the rows its type uses and sets the type code. It then reloads
                // the stored pictures for that type, for example "营运证" shows all three rows and
                // sets type 7.
                if (shenhejieguolist.get(position).equals("车辆照片")) {
                    ll_pic2.setVisibility(View.GONE);
                    ll_photo.setVisibility(View.GONE);
                    ll_pic3.setVisibility(View.GONE);
                    zhengjianleixing = 4;
                    tv_zhengjianleixing.setText(shenhejieguolist.get(position));
                    GetCertificateImage();
                } else if (shenhejieguolist.get(position).equals("行驶证")) {
                    ll_pic2.setVisibility(View.VISIBLE);
                    ll_photo.setVisibility(View.GONE);
                    ll_pic3.setVisibility(View.GONE);
                    zhengjianleixing = 5;
                    tv_zhengjianleixing.setText(shenhejieguolist.get(position));
                    GetCertificateImage();
                } else if (shenhejieguolist.get(position).equals("保险保单")) {
                    ll_pic2.setVisibility(View.GONE);
                    zhengjianleixing = 6;
                    tv_zhengjianleixing.setText(shenhejieguolist.get(position));
                    GetCertificateImage();
                } else if (shenhejieguolist.get(position).equals("营运证")) {
                    ll_pic2.setVisibility(View.VISIBLE);
                    ll_photo.setVisibility(View.VISIBLE);
                    ll_pic3.setVisibility(View.VISIBLE);
                    zhengjianleixing = 7;
                    tv_zhengjianleixing.setText(shenhejieguolist.get(position));
                    GetCertificateImage();
                }

            }
        });
    }

    /**
     * 摄像头拍照
     */
    public void jump2Camera() {
        //存放照片的文件夹
        mFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath();
        //调用系统相机
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断内存卡是否可用，可用的话就进行存储
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // The folder is the app's own external files directory, and it is created if missing
            // before the camera writes into it.
            File path = new File(mFilePath);
            //文件夹不存在则创建
            if (!path.exists()) {
                path.mkdirs();
            }
            // Named by the current milliseconds, for example "<millis>.jpg", so each capture gets
            // a new file. An existing file of that name is deleted first.
            mFileName = System.currentTimeMillis() + ".jpg";//照片命名
            File file = new File(path, mFileName);//该照片的绝对路径
            if (file.exists()) {
                file.delete();
            }
            // Kept in the static field and saved with the instance state, because the camera
            // returns through onActivityResult, where the path must be known again.
            mfile = file.toString();
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, PaiZhaoUtils.getUriForFile(getActivity(), file));
            // Request code 3 is the one onActivityResult checks, together with RESULT_OK, before
            // compressing mfile.
            startActivityForResult(intentCamera, 3);
        } else {
            Log.e("main", "sdcard not exists");
        }
    }

    /**
     * 进入证件拍照页面
     */
    public void photoCamera() {
        // Starts the certificate camera with 1; the picture comes back either through the
        // subscriber method below or through the result-code-5 branch of onActivityResult.
        CameraActivity.toCameraActivity(getActivity(), 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch needs both the result code and the request code to be 5, and reads the
        // picture's path from the "dataa" extra.
        if (resultCode == 5) {
            switch (requestCode) {
                case 5:
                    String dataa = data.getStringExtra("dataa");
                    compressImageFile = new File(getActivity().getExternalFilesDir(null).getAbsolutePath());
                    if (!compressImageFile.exists()) {
                        compressImageFile.mkdir();
                    }
                    compress(new File(dataa), compressImageFile.getAbsolutePath());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            // The system camera result carries no path of its own; the file is the one named in
            // mfile before the camera started.
            compressImageFile = new File(getActivity().getExternalFilesDir(null).getAbsolutePath());
            File file = new File(mfile);
            compress(file, compressImageFile.getAbsolutePath());
        }
    }

    /**
     * 鲁班压缩文件图片
     *
     * @param imgFile 原图片
     * @param targetDir 目标文件地址
     */
    private void compress(File imgFile, String targetDir) {
        // Files at or below 100 KB are passed through uncompressed. GIFs and empty paths are
        // filtered out of compression, and the output goes to targetDir.
        Luban.with(getActivity())
                .load(imgFile)
                .ignoreBy(100)
                .setTargetDir(targetDir)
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
                        RequestOptions options = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20))).diskCacheStrategy(DiskCacheStrategy.ALL);
                        // Reads index when compression finishes, not when it starts, so index must
                        // still name the slot that began this capture. A value outside 0 to 2
                        // leaves every slot unchanged.
                        if (index == 0) {
                            tailoringPicture.set(0, file);
                            Glide.with(getActivity()).asBitmap().load(file).apply(options).into(img_pic1);
                            img_pic_camera1.setVisibility(View.GONE);
                            img_pic1.setVisibility(View.VISIBLE);
                        } else if (index == 1) {
                            tailoringPicture.set(1, file);
                            Glide.with(getActivity()).asBitmap().load(file).apply(options).into(img_pic2);
                            img_pic_camera2.setVisibility(View.GONE);
                            img_pic2.setVisibility(View.VISIBLE);
                        } else if (index == 2) {
                            tailoringPicture.set(2, file);
                            Glide.with(getActivity()).asBitmap().load(file).apply(options).into(img_pic3);
                            img_pic_camera3.setVisibility(View.GONE);
                            img_pic3.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.initToast(getActivity(), "图片压缩失败");
                    }
                }).launch();
    }

    /**
     * 上传证件图片后提交证件信息
     */
    private void siteconfirmation() {
        // Runs on a worker thread because each ossUploadHelper.upload call's return value is used
        // directly as the slot's URL.
        new Thread(new Runnable() {
            @Override
            public void run() {
                urlList.clear();
                for (int i = 0; i < tailoringPicture.size(); i++) {
                    File tailoringPic = tailoringPicture.get(i);
                    // Paths from the server contain ":/" after File folds their "//", so this test
                    // tells stored pictures from local files.
                    if (tailoringPic != null && tailoringPic.getPath().contains(":/")) {
                        // A picture kept from the server is no local file: "" leaves it as stored.
                        urlList.add("");
                    } else if (tailoringPic != null) {
                        // The object name joins user id, current milliseconds and the file's MD5,
                        // then ".jpg". The dated folder on the next line goes in front of it.
                        String picname = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(tailoringPic));
                        String post_path = String.format("%s%s%s", "hiddendanger/", Utils.getDate(formatter), "/");
                        urlList.add(ossUploadHelper.upload(post_path + picname,tailoringPic.getPath()));
                    } else {
                        urlList.add("");
                    }

                }
                // The worker thread does not touch views or call getData itself; code 3 hands the
                // finished list to the handler.
                Message msg = new Message();
                msg.what = 3;
                handler.sendMessage(msg);
            }
        }).start();
    }

    private void initHandler() {

        // Only what == 3 triggers a submit; other messages are ignored and returning false leaves
        // them to default handling.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 3) {
                    getData();
                }
                return false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAcceptanceOfHiddenDangersDetailsEventbus(ZhengJianPaiZhaoEventBus hiddenDangersDetailsEventBus) {
        // Only events with id "1" and a non-empty path are handled; the path is compressed into
        // the current index slot the same way as a camera result.
        if (hiddenDangersDetailsEventBus.getId().equals("1") && !TextUtils.isEmpty(hiddenDangersDetailsEventBus.getMessge())) {
            compressImageFile = new File(getActivity().getExternalFilesDir(null).getAbsolutePath());
            if (!compressImageFile.exists()) {
                compressImageFile.mkdir();
            }
            compress(new File(hiddenDangersDetailsEventBus.getMessge()), compressImageFile.getAbsolutePath());

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView; a later re-created view registers again in
        // initView.
        EventBus.getDefault().unregister(this);
    }
}
