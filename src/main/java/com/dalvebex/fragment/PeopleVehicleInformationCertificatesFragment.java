/*
 * Lets the user pick one of four certificate types, shows the pictures the server already holds
 * for that type in two slots, replaces them with new photos, and submits the result. Picking a
 * type sets zhengjianleixing and calls GetCertificateImage, which fills tailoringPicture with File
 * objects that wrap server addresses. A new photo comes back through onActivityResult or the
 * event-bus handler. compress shrinks it and puts it in the slot chosen by index. Submitting runs
 * siteconfirmation on a worker thread, which uploads the local files and fills urlList. A Handler
 * message then calls getData, which posts the type and two paths as JSON and closes the activity
 * on success.
 */
package com.dalvebex.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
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

/**
 * State shared by every path below: the selected type code, the picture slots in tailoringPicture,
 * and index, the slot the next photo fills; the camera, network and submit code all read or write
 * these.
 */
public class PeopleVehicleInformationCertificatesFragment extends BaseFragment {
    @BindView(R.id.ll_xuanzekuang)
    LinearLayout ll_xuanzekuang;
    @BindView(R.id.tv_zhengjianleixing)
    TextView tv_zhengjianleixing;
    @BindView(R.id.tv_cheliangleixing)
    ImageView tv_cheliangleixing;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.img_pic1)
    ImageView img_pic1;
    @BindView(R.id.img_delete1)
    ImageView img_delete1;
    @BindView(R.id.img_pic2)
    ImageView img_pic2;
    @BindView(R.id.img_delete2)
    ImageView img_delete2;
    @BindView(R.id.img_pic_camera1)
    ImageView img_pic_camera1;
    @BindView(R.id.img_pic_camera2)
    ImageView img_pic_camera2;
    @BindView(R.id.ll_pic2)
    LinearLayout ll_pic2;
    @BindView(R.id.rl_pic1)
    RelativeLayout rl_pic1;
    @BindView(R.id.rl_pic2)
    RelativeLayout rl_pic2;
    /**
     * Formats the eight-digit year-month-day part of the upload folder used in siteconfirmation.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
    private File compressImageFile;
    /**
     * Static, so these values are shared by all instances and outlive one fragment instance;
     * mFilePath and mFileName are set in photoCamera.
     */
    private static String mFilePath;          //路径
    private static String mFileName;
    /**
     * Absolute path of the file the system camera writes into; onActivityResult compresses it for
     * request code 3, and onSaveInstanceState keeps it so a recreated fragment still finds the
     * file.
     */
    private static String mfile;
    /**
     * Picture slots by index: a local compressed File, a File wrapping a server address (its path
     * contains ":/"), or null for an empty slot. addViewtoList creates three slots, but only
     * indexes 0 and 1 are ever set, so the third stays null.
     */
    private List<File> tailoringPicture = new ArrayList<>();
    private List<ImageView> img_pic = new ArrayList<>();
    private List<ImageView> img_delete = new ArrayList<>();
    private List<ImageView> img_pic_camera = new ArrayList<>();
    /**
     * Filled by siteconfirmation with one entry per slot, in slot order; getData sends only the
     * first two.
     */
    private List<String> urlList = new ArrayList<>();
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    private OSSUploadHelper ossUploadHelper;
    /**
     * Selected type: 0 ID card, 1 driving licence, 2 practitioner certificate, 3 other; 99 means
     * nothing is chosen yet and makes the camera buttons refuse to start.
     */
    int zhengjianleixing = 99;
    /**
     * jsonstring holds the full Gson output; sjsons holds the trimmed body that getData actually
     * posts.
     */
    String jsonstring;
    String sjsons;
    String osslujing;
    private Handler handler;
    /**
     * Slot the next compressed photo goes into. The camera buttons set it before a camera starts,
     * and it is saved across recreation.
     */
    private int index = 0;
    private String ci_id;

    /**
     * initView reads "ci_id" from the given bundle.
     */
    public static PeopleVehicleInformationCertificatesFragment newInstance(Bundle bundle) {
        PeopleVehicleInformationCertificatesFragment certificatesFragment = new PeopleVehicleInformationCertificatesFragment();
        certificatesFragment.setArguments(bundle);
        return certificatesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the camera file path and the target slot before the base class builds the view,
        // so a photo taken while the fragment was recreated is compressed from the right file into
        // the right slot.
        if (savedInstanceState != null) {
            mfile = savedInstanceState.getString("mfile");
            index = savedInstanceState.getInt("index", 0);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mfile", mfile);
        outState.putInt("index", index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_people_vehicle_information_certificates;
    }

    @Override
    public void initView() {
        // Undone in onDestroyView. Between the two calls,
        // getAcceptanceOfHiddenDangersDetailsEventbus receives camera results on the main thread.
        EventBus.getDefault().register(this);
        sharedPreferenceutils = new SharedPreferenceutils(getActivity(), "account");
        progressDialog = new ProgressDialog(getActivity());
        ossUploadHelper = new OSSUploadHelper();
        ci_id = getArguments().getString("ci_id");

        // Must run before any picture callback, because those use tailoringPicture.set, which
        // throws on a list that lacks the slot.
        addViewtoList();
        initHandler();
    }

    private void addViewtoList() {
        // set() only replaces existing elements, so three nulls are added to make indexes 0 to 2
        // valid.
        tailoringPicture.add(null);
        tailoringPicture.add(null);
        tailoringPicture.add(null);
        img_pic.add(img_pic1);
        img_pic.add(img_pic2);
        img_delete.add(img_delete1);
        img_delete.add(img_delete2);
        img_pic_camera.add(img_pic_camera1);
        img_pic_camera.add(img_pic_camera2);
    }

    //获取证件图片
    private void GetCertificateImage() {
        // Asks the server for the stored pictures of the selected type as form parameters; the
        // user id is sent both as mi_id and as dataId.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("dataId", sharedPreferenceutils.getUserId());
        params.put("certificateImageType", zhengjianleixing);

        ApiManager.service(getActivity(), Constant.GetCertificateImage, params,
                new ResponseListener() {
                    @Override
                    public void onSuccess(String body) {
                        progressDialog.dismiss();
                        // The server's addresses are wrapped in File only to fill the slots. They
                        // are not local files, and File folds their "//" into "/", so preview puts it back.
                        ZhaoPianBean requestBean = GsonUtil.parseJsonWithGson(body, ZhaoPianBean.class);
                        // Code 200 with null data shows "no picture"; any other code shows the
                        // server's message. getData() is read at indexes 0 and 1 without a size
                        // check, so the list must hold at least two entries.
                        if (requestBean.getCode() == 200) {
                            if (requestBean.getData() != null) {
                                RequestOptions options = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20))).diskCacheStrategy(DiskCacheStrategy.ALL);//居中裁剪加圆角
                                // Both views are made visible first. Each type hides a view again
                                // when its picture is missing.
                                img_pic1.setVisibility(View.VISIBLE);
                                img_pic2.setVisibility(View.VISIBLE);
                                // Each type runs the same steps per slot. A present address fills
                                // the slot, loads it with Glide and hides the camera placeholder.
                                // A missing one empties the slot, hides the picture view and shows
                                // the placeholder.
                                if (zhengjianleixing == 0) {//1.身份证
                                    if (requestBean.getData().get(0) != null) {
                                        img_pic1.setVisibility(View.VISIBLE);
                                        tailoringPicture.set(0, new File(requestBean.getData().get(0)));
                                        Glide.with(getActivity()).asBitmap().load(requestBean.getData().get(0)).apply(options).into(img_pic1);
                                        img_pic_camera1.setVisibility(View.GONE);
                                    } else {
                                        tailoringPicture.set(0, null);
                                        img_pic1.setVisibility(View.GONE);
                                        img_pic_camera1.setVisibility(View.VISIBLE);
                                    }
                                    if (requestBean.getData().get(1) != null) {
                                        img_pic2.setVisibility(View.VISIBLE);
                                        tailoringPicture.set(1, new File(requestBean.getData().get(1)));
                                        Glide.with(getActivity()).asBitmap().load(requestBean.getData().get(1)).apply(options).into(img_pic2);
                                        img_pic_camera2.setVisibility(View.GONE);
                                    } else {
                                        tailoringPicture.set(1, null);
                                        img_pic2.setVisibility(View.GONE);
                                        img_pic_camera2.setVisibility(View.VISIBLE);
                                    }
                                } else if (zhengjianleixing == 1) {//2.驾驶证
                                    // Handled like type 0; the picture views were already made
                                    // visible before the type checks.
                                    if (requestBean.getData().get(0) != null) {
                                        tailoringPicture.set(0, new File(requestBean.getData().get(0)));
                                        Glide.with(getActivity()).asBitmap().load(requestBean.getData().get(0)).apply(options).into(img_pic1);
                                        img_pic_camera1.setVisibility(View.GONE);
                                    } else {
                                        tailoringPicture.set(0, null);
                                        img_pic1.setVisibility(View.GONE);
                                        img_pic_camera1.setVisibility(View.VISIBLE);
                                    }
                                    if (requestBean.getData().get(1) != null) {
                                        tailoringPicture.set(1, new File(requestBean.getData().get(1)));
                                        Glide.with(getActivity()).asBitmap().load(requestBean.getData().get(1)).apply(options).into(img_pic2);
                                        img_pic_camera2.setVisibility(View.GONE);
                                    } else {
                                        tailoringPicture.set(1, null);
                                        img_pic2.setVisibility(View.GONE);
                                        img_pic_camera2.setVisibility(View.VISIBLE);
                                    }
                                } else if (zhengjianleixing == 2) {//3.从业人员资格证照片
                                    // Slot 1 is filled from the response even though
                                    // setshenhejieguo hides ll_pic2 for this type, so a stored
                                    // second picture still occupies slot 1.
                                    if (requestBean.getData().get(0) != null) {
                                        tailoringPicture.set(0, new File(requestBean.getData().get(0)));
                                        Glide.with(getActivity()).asBitmap().load(requestBean.getData().get(0)).apply(options).into(img_pic1);
                                        img_pic_camera1.setVisibility(View.GONE);
                                    } else {
                                        tailoringPicture.set(0, null);
                                        img_pic1.setVisibility(View.GONE);
                                        img_pic_camera1.setVisibility(View.VISIBLE);
                                    }
                                    if (requestBean.getData().get(1) != null) {
                                        tailoringPicture.set(1, new File(requestBean.getData().get(1)));
                                        Glide.with(getActivity()).asBitmap().load(requestBean.getData().get(1)).apply(options).into(img_pic2);
                                        img_pic_camera2.setVisibility(View.GONE);
                                    } else {
                                        tailoringPicture.set(1, null);
                                        img_pic2.setVisibility(View.GONE);
                                        img_pic_camera2.setVisibility(View.VISIBLE);
                                    }
                                } else if (zhengjianleixing == 3) {//4.其他证件照片
                                    if (requestBean.getData().get(0) != null) {
                                        tailoringPicture.set(0, new File(requestBean.getData().get(0)));
                                        Glide.with(getActivity()).asBitmap().load(requestBean.getData().get(0)).apply(options).into(img_pic1);
                                        img_pic_camera1.setVisibility(View.GONE);
                                    } else {
                                        tailoringPicture.set(0, null);
                                        img_pic1.setVisibility(View.GONE);
                                        img_pic_camera1.setVisibility(View.VISIBLE);
                                    }
                                    if (requestBean.getData().get(1) != null) {
                                        tailoringPicture.set(1, new File(requestBean.getData().get(1)));
                                        Glide.with(getActivity()).asBitmap().load(requestBean.getData().get(1)).apply(options).into(img_pic2);
                                        img_pic_camera2.setVisibility(View.GONE);
                                    } else {
                                        tailoringPicture.set(1, null);
                                        img_pic2.setVisibility(View.GONE);
                                        img_pic_camera2.setVisibility(View.VISIBLE);
                                    }
                                }
                                ToastUtil.initToast(getActivity(), requestBean.getMsg());
                            } else {
                                ToastUtil.initToast(getActivity(), "当前无证件图片");
                            }
                        } else {
                            ToastUtil.initToast(getActivity(), requestBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.initToast(getActivity(), msg);
                        progressDialog.dismiss();
                    }
                });
    }

    private void getData() {
        // Runs on the handler's thread after siteconfirmation has filled urlList. It reads the
        // list's first two entries, so it depends on that list holding at least two.
        progressDialog.show();
        JSONObject paramsobj = new JSONObject();
        try {
            paramsobj.put("mi_id", sharedPreferenceutils.getUserId());
            paramsobj.put("mi_mac", sharedPreferenceutils.getUuId());
            paramsobj.put("dataId", sharedPreferenceutils.getUserId());
            paramsobj.put("certificateImageType", zhengjianleixing);
            // Entries 0 and 1 match the two picture slots. An empty string marks a slot that is
            // empty or still holds the server's own picture.
            String[] imgPath = new String[]{urlList.get(0), urlList.get(1)};
            paramsobj.put("imgPath", imgPath);
            Gson gson = new Gson();
            // Gson serializes the JSONObject by reflection, so the key-value map is wrapped in an
            // outer object under a field name. The substring cuts the 18 leading wrapper
            // characters and the final brace, so {"nameValuePairs":{...}} becomes {...}.
            jsonstring = gson.toJson(paramsobj);
            sjsons = jsonstring.substring(18, jsonstring.length() - 1);
            System.out.println(sjsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        // The trimmed text is posted as a raw JSON body, not as form fields as in
        // GetCertificateImage.
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, sjsons);

        OkGo.<String>post(Constant.UploadCertificateImage)
                .tag(getActivity())
                .upRequestBody(body)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .compose(RxUtil.<Response<String>>io_main())
                .subscribe(new BaseSubscribe<Response<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog that siteconfirmation opened; onSuccess closes it too.
                        progressDialog.dismiss();
                        ToastUtil.initToast(getActivity(), "提交失败");
                    }

                    @Override
                    public void onSuccess(Response<String> t) {
                        progressDialog.dismiss();
                        StateBean xmdata = GsonUtil.parseJsonWithGson(t.body(), StateBean.class);
                        ToastUtil.initToast(getActivity(), xmdata.getMsg());
                        // StateBean carries the code as a string, unlike ZhaoPianBean's numeric
                        // code. Only "200" closes the host activity; other codes leave the screen
                        // open with the message shown.
                        if (xmdata.getCode().equals("200")) {
                            getActivity().finish();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_paishezhaopian, R.id.tv_yulanzhaopian, R.id.tv_paishezhaopian2, R.id.tv_yulanzhaopian2, R.id.tv_start, R.id.ll_xuanzekuang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择框
            case R.id.ll_xuanzekuang:
                // setshenhejieguo matches these labels by text, so a change to one here needs the
                // same change there.
                List<String> shenhejieguolist = new ArrayList<>();
                shenhejieguolist.add("身份证");
                shenhejieguolist.add("驾驶证");
                shenhejieguolist.add("从业人员资格证照片");
                shenhejieguolist.add("其他证件照片");
                setshenhejieguo(shenhejieguolist);
                break;
            //拍照照片
            case R.id.tv_paishezhaopian:
                if (zhengjianleixing == 99) {
                    ToastUtil.initToast(getActivity(), "请选择证件类型");
                    return;
                }
                // index tells compress which slot the result fills. Type 3 uses the system camera
                // with a file this fragment names; the other types use the certificate camera
                // screen.
                index = 0;
                if (zhengjianleixing == 3) {
                    photoCamera();
                } else {
                    jump2Camera();
                }
                break;
            case R.id.tv_paishezhaopian2:
                if (zhengjianleixing == 99) {
                    ToastUtil.initToast(getActivity(), "请选择证件类型");
                    return;
                }
                index = 1;
                if (zhengjianleixing == 3) {
                    photoCamera();
                } else {
                    jump2Camera();
                }
                break;
            //预览照片
            case R.id.tv_yulanzhaopian:
                if (tailoringPicture.get(0) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("path", tailoringPicture.get(0).getPath().replaceFirst(":/", "://"));
                    Intent intent = new Intent(getActivity(), PicPreviewActivity.class).putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.initToast(getActivity(), "当前无证件图片");
                }
                break;
            case R.id.tv_yulanzhaopian2:
                if (tailoringPicture.get(1) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("path", tailoringPicture.get(1).getPath().replaceFirst(":/", "://"));
                    Intent intent = new Intent(getActivity(), PicPreviewActivity.class).putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.initToast(getActivity(), "当前无证件图片");
                }
                break;
            case R.id.tv_start:
                // Uploads the slots first; the form is posted later through the handler message.
                siteconfirmation();
                break;
        }
    }

    private void setshenhejieguo(List<String> shenhejieguolist) {
        EnterpriseDialog enterpriseDialog = new EnterpriseDialog(getActivity(), shenhejieguolist, "请选择证件类型");
        enterpriseDialog.setOnItemDataClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Types 0 and 1 show the second slot; types 2 and 3 hide it. Every choice
                // refetches the stored pictures for the new type, which replaces slots 0 and 1
                // (unsubmitted photos included) when the server returns data.
                if (shenhejieguolist.get(position).equals("身份证")) {
                    ll_pic2.setVisibility(View.VISIBLE);
                    zhengjianleixing = 0;
                    tv_zhengjianleixing.setText(shenhejieguolist.get(position));
                    GetCertificateImage();
                } else if (shenhejieguolist.get(position).equals("驾驶证")) {
                    ll_pic2.setVisibility(View.VISIBLE);
                    zhengjianleixing = 1;
                    tv_zhengjianleixing.setText(shenhejieguolist.get(position));
                    GetCertificateImage();
                } else if (shenhejieguolist.get(position).equals("从业人员资格证照片")) {
                    zhengjianleixing = 2;
                    tv_zhengjianleixing.setText(shenhejieguolist.get(position));
                    ll_pic2.setVisibility(View.GONE);
                    GetCertificateImage();
                } else if (shenhejieguolist.get(position).equals("其他证件照片")) {
                    ll_pic2.setVisibility(View.GONE);
                    zhengjianleixing = 3;
                    tv_zhengjianleixing.setText(shenhejieguolist.get(position));
                    GetCertificateImage();
                }
            }
        });
    }

    //打开证件相机
    public void jump2Camera() {
        // Started through the activity with 1. The event-bus handler accepts results whose id is
        // "1", and onActivityResult handles CameraActivity.REQUEST_CODE.
        CameraActivity.toCameraActivity(getActivity(), 1);
    }


    public void photoCamera() {
        // The output goes to the app-specific external files directory and is named by the current
        // time in milliseconds, such as 1234567890123.jpg.
        mFilePath = getActivity().getExternalFilesDir(null).getAbsolutePath();// 获取路径
        // If storage is not mounted, no camera starts and only a log line is written.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//检查SD卡是否挂载
            File file = new File(mFilePath);
            if (!file.exists()) {
                // 若不存在，创建目录，可以在应用启动的时候创建
                file.mkdirs();
            }
            mFileName = System.currentTimeMillis() + ".jpg";//文件名
            File out = new File(file, mFileName);//文件
            // A file with the same name is removed first so the camera writes a fresh one.
            if (out.exists()) {
                out.delete();
            }
            // Kept in mfile because the capture result arrives later in onActivityResult with
            // request code 3.
            mfile = out.toString();
            Log.e("aaaaaaaaa", "***********" + mfile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//启动相机
            // With EXTRA_OUTPUT the camera writes the full image to this Uri instead of returning
            // it in the intent, so the result is read back from mfile.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PaiZhaoUtils.getUriForFile(getActivity(), out));//指定拍照输出文件
            startActivityForResult(intent, 3);
        } else {
            Log.e("main", "sdcard not exists");
        }
    }

    //获取图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CameraActivity results carry the image path in the intent; an empty path is ignored.
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {//相机回调
            String picPath = CameraActivity.getImagePath(data);
            if (!TextUtils.isEmpty(picPath)) {
                //compress targetDir file
                compressImageFile = new File(getActivity().getExternalFilesDir(null).getAbsolutePath());
                if (!compressImageFile.exists()) {
                    compressImageFile.mkdir();
                }
                compress(new File(picPath), compressImageFile.getAbsolutePath());
            }
        } else if (resultCode == -1 && requestCode == 3) {
            compressImageFile = new File(getActivity().getExternalFilesDir(null).getAbsolutePath());
            compress(new File(mfile), compressImageFile.getAbsolutePath());
        }
    }

    private void compress(File file, String outFile) {
        // Luban works asynchronously and reports through the listener. ignoreBy(100) and the
        // filter decide which inputs are actually compressed: files under 100 KB, empty paths and
        // GIFs are excluded.
        Luban.with(getActivity())
                .load(file)
                .ignoreBy(100)
                .setTargetDir(outFile)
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
                        // Same centre crop and 20-pixel rounded corners as the server pictures, so
                        // both kinds look alike.
                        RequestOptions options = new RequestOptions().transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20))).diskCacheStrategy(DiskCacheStrategy.ALL);

                        // index is read when compression finishes, so the file goes to the slot of
                        // the last camera button tapped; any other value drops the file.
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
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the slot keeps its previous picture.
                        ToastUtil.initToast(getActivity(), "图片压缩失败");
                    }
                }).launch();
    }


    //选中的照片提交UploadImgToOss
    private void siteconfirmation() {
        // The dialog stays up through the upload and the following post; getData's callbacks
        // dismiss it.
        progressDialog.show();
        // Uploads run on a new thread because ossUploadHelper.upload is called synchronously and
        // its return value is stored directly.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Cleared first so a repeated submit does not append to old entries; afterwards
                // the list holds one entry per slot, three in all.
                urlList.clear();
                //图片上传
                for (int i = 0; i < tailoringPicture.size(); i++) {
                    File bitmapFile = tailoringPicture.get(i);
                    if (bitmapFile != null && bitmapFile.getPath().contains(":/")) {
                        // A picture kept from the server is no local file: "" leaves it as stored.
                        urlList.add("");
                    } else if (bitmapFile != null) {
                        // The name joins the user id, the current milliseconds and Utils.md5 of
                        // the file, so user 7 at 1000 with digest abc gives 71000abc.jpg. The
                        // folder is hiddendanger/ plus the formatted date text plus a slash.
                        String fileName = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(bitmapFile));//图片命名
                        String filePath = String.format("%s%s%s", "hiddendanger/", Utils.getDate(formatter), "/");//文件保存路径
                        urlList.add(ossUploadHelper.upload(filePath + fileName, bitmapFile.getPath()));
                    } else {
                        urlList.add("");
                    }
                }
                // The message runs getData on the handler's thread, where it shows dialogs and
                // reads urlList once this loop has finished.
                Message message = new Message();
                message.what = 3;
                handler.sendMessage(message);
            }
        }).start();
    }

    private void initHandler() {
        // Created without a Looper argument, so messages are handled on the thread that calls
        // initHandler. Returning false still lets the Handler's own handleMessage run afterwards.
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

    //返回单次拍照照片信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAcceptanceOfHiddenDangersDetailsEventbus(ZhengJianPaiZhaoEventBus zhengJianPaiZhaoEventBus) {
        // Only events tagged "1" are handled. The message text is the image path, which is
        // compressed into the slot set by index.
        if (zhengJianPaiZhaoEventBus.getId().equals("1")) {
            if (!TextUtils.isEmpty(zhengJianPaiZhaoEventBus.getMessge())) {
                //compress targetDir file
                compressImageFile = new File(getActivity().getExternalFilesDir(null).getAbsolutePath());
                if (!compressImageFile.exists()) {
                    compressImageFile.mkdir();
                }
                compress(new File(zhengJianPaiZhaoEventBus.getMessge()), compressImageFile.getAbsolutePath());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the register in initView, so no event reaches this fragment after its views are
        // gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
