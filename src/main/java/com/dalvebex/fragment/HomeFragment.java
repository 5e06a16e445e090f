/*
 * Home screen fragment: it loads the rounded menu tiles, fills a banner carousel from the server,
 * and routes each tile tap to a screen after permission and account checks. initView sets up the
 * shared "account" preferences, the main-thread handler and the X5 web kernel. If no push client
 * id has been saved yet, it also starts a worker thread that polls for that id and hands it back
 * through the handler for upload. onResume fires four independent requests (trial flags, banner
 * videos, notices, contract info) and re-enables the tiles; onHiddenChanged refreshes the user
 * model. Tile clicks read values that earlier responses stored in the preferences, so their
 * outcome depends on which of those responses has already arrived.
 */
package com.dalvebex.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.model.HttpParams;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.dalvebex.R;
import com.dalvebex.activity.AboutUsActivity;
import com.dalvebex.activity.CarSwitchActivity;
import com.dalvebex.activity.ContractSigningActivity;
import com.dalvebex.activity.HeartPlanListActivity;
import com.dalvebex.activity.HiddenDangerApprovalActivity;
import com.dalvebex.activity.PeopleVehicleInformationCarActivity;
import com.dalvebex.activity.PersonnelListActivity;
import com.dalvebex.activity.QuestionsListActivity;
import com.dalvebex.activity.SafetyInspectionClockInActivity;
import com.dalvebex.activity.ScanQrcodeActivity;
import com.dalvebex.activity.VideoCourseBannerActivity;
import com.dalvebex.bean.BannerBean;
import com.dalvebex.bean.CheckWorkingBean;
import com.dalvebex.bean.ContractSigningBean;
import com.dalvebex.bean.NoticeBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.bean.TrualTImeBean;
import com.dalvebex.bean.UserModelBean;
import com.dalvebex.dialog.FaceTipDialog;
import com.dalvebex.dialog.MessageDialog;
import com.dalvebex.dialog.UpdataAppDialog;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GlidePartRoundTransform;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页
 */
public class HomeFragment extends BaseFragment {
    /**
     * Carousel widget. initBanner gives it the banner-with-videos entries and an image adapter;
     * getBanner can also replace its data with plain image URLs.
     */
    @BindView(R.id.banner)
    BGABanner banner;
    /**
     * One dialog is shared by every request that shows it, so the first response to call dismiss
     * hides it even if another shown request is still pending.
     */
    private ProgressDialog progressDialog;
    /**
     * Each tile is disabled when tapped and re-enabled in onResume or on the paths that don't
     * leave the screen, so a second tap can't launch the same screen again while the first launch
     * is pending.
     */
    @BindView(R.id.ll_daily_inspection)
    LinearLayout ll_daily_inspection;
    @BindView(R.id.ll_special_inspection)
    LinearLayout ll_special_inspection;
    @BindView(R.id.ll_verification)
    LinearLayout ll_verification;
    @BindView(R.id.ll_rectification)
    LinearLayout ll_rectification;
    @BindView(R.id.ll_accident)
    LinearLayout ll_accident;
    @BindView(R.id.ll_car_switch)
    LinearLayout ll_car_switch;
    @BindView(R.id.ll_study)
    LinearLayout ll_study;
    @BindView(R.id.ll_aboutus)
    LinearLayout ll_aboutus;
    /**
     * Tile backgrounds, filled once by initHomeMenu with rounded-corner images.
     */
    @BindView(R.id.img_daily_inspection)
    ImageView img_daily_inspection;
    @BindView(R.id.img_special_inspection)
    ImageView img_special_inspection;
    @BindView(R.id.img_verification)
    ImageView img_verification;
    @BindView(R.id.img_rectification)
    ImageView img_rectification;
    @BindView(R.id.img_accident)
    ImageView img_accident;
    @BindView(R.id.img_car_switch)
    ImageView img_car_switch;
    @BindView(R.id.img_study)
    ImageView img_study;
    @BindView(R.id.img_aboutus)
    ImageView img_aboutus;
    @BindView(R.id.img_personnel)
    ImageView img_personnel;
    @BindView(R.id.ll_personnel)
    LinearLayout ll_personnel;
    @BindView(R.id.img_accident_record)
    ImageView img_accident_record;
    /**
     * Preferences store named "account", created in initView before anything reads it; every
     * request takes the user id and device uuid from here.
     */
    private SharedPreferenceutils sharedPreferenceutils;
    /**
     * Read once in initView; getTrialTime and checkWorking read the enterprise id from the
     * preferences again instead of using this copy.
     */
    private String enterpriseId = "";

    /**
     * Plain image URLs written only by getBanner.
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Image URLs built by initBanner in the same order as bannerAndVideosDTOS, so a click position
     * indexes both lists alike.
     */
    private List<String> banners1 = new ArrayList<>();
    /**
     * Push client id. The worker thread writes it and the main thread reads it in updateCid, after
     * the handler message arrives; it stays empty until the push SDK returns a value.
     */
    private String cid = "";
    /**
     * The polling thread, or null when none is running; stopThreand interrupts it and clears the
     * reference.
     */
    private Thread myThread;
    /**
     * Created in initView on the main thread, so handleMessage runs there even though the worker
     * thread sends the message.
     */
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Order matters: the preferences must exist before any getter is called, and the handler must
     * exist before startThread because the thread sends its message to it.
     */
    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(getActivity(), "account");
        progressDialog = new ProgressDialog(getActivity());
        enterpriseId = sharedPreferenceutils.getEnterpriseId();
        initHandler();
        initHomeMenu();
        // Polling runs only while no client id is saved. updateCid saves one only after the server
        // accepts it, so a failed upload means the next initView polls and uploads again.
        if(sharedPreferenceutils.getCId().equals("")) {
            startThread();
        }

        // When the TBS downloader reports that a kernel download is needed, the download is
        // started and TBSview is skipped for this call; otherwise the X5 environment is
        // initialised right away.
        boolean needDownload = TbsDownloader.needDownload(getActivity(), TbsDownloader.DOWNLOAD_OVERSEA_TBS);
        Log.d("X5", "" + needDownload);
        if (needDownload) {
            TbsDownloader.startDownload(getActivity());
        } else {
            TBSview();
        }

    }

    /**
     * Allows the kernel download over mobile data, registers a listener that only logs download
     * and install progress, then initialises X5. The callback calls TBSview again whenever view
     * init reports false, so initialisation repeats until it reports true.
     */
    private  void TBSview(){

        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.d("X5", "    内核下载完成");
            }


            @Override
            public void onInstallFinish(int i) {
                Log.d("X5", "    内核安装完成");
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.d("X5", "   内核下载进度:" + i);
            }
        });
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d("QbSdk", " 内核加载 " + arg0);
                // 加载失败时重新初始化
                if (!arg0) {
                    TBSview();
                }
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getActivity().getApplicationContext(), cb);

    }



    /**
     * Android calls this only when show/hide changes the fragment's visibility, not on first
     * display, so the user model is refreshed each time the fragment is shown again, e.g. on
     * switching back to this tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserModel();
        }
    }

    /**
     * Fetches the banners together with their training videos. It is called from onResume, and
     * again from a banner click when the list is empty.
     */
    private void GetBannerTrainingInfo() {

        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(getActivity(), Constant.GetBannerTrainingInfo, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {

                BannerHomeBean bean = GsonUtil.parseJsonWithGson(response, BannerHomeBean.class);

                // The code is compared as the string "200", whereas GetCertificateImage's bean
                // compares an int.
                if (bean.getCode().equals("200")) {
                    // Clearing and refilling keeps the same list object. initBanner's click
                    // delegate holds that object, so it sees these new entries, and the clear in
                    // onError too.
                    bannerAndVideosDTOS.clear();
                    bannerAndVideosDTOS.addAll(bean.getData().getBannerAndVideos());
                    initBanner(bannerAndVideosDTOS);

                } else {

                    ToastUtil.initToast(getActivity(), bean.getMsg());
                }

            }

            @Override
            public void onError(String error) {
                // After a failed fetch the list is empty, which makes the next banner click
                // refetch instead of opening a video page.
                bannerAndVideosDTOS.clear();
                ToastUtil.initToast(getActivity(), error);
                progressDialog.dismiss();
            }
        });

    }


    /**
     * Shows the shared dialog and asks for the user model. On "200" it stores the photo URL and
     * mim_id in the preferences for later screens and for the car-switch tile.
     */
    private void getUserModel() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(getActivity(), Constant.URL_USERMODEL, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                UserModelBean bean = GsonUtil.parseJsonWithGson(response, UserModelBean.class);
                if (bean.getCode().equals("200")) {
                    // A relative photo path gets Constant.URL_HEAD prepended; e.g. "img/a.jpg" is
                    // stored as URL_HEAD + "img/a.jpg", while a value that already contains "http"
                    // is stored unchanged.
                    if (!bean.getData().getPhoto().contains("http")) {
                        sharedPreferenceutils.setPhoto(Constant.URL_HEAD + bean.getData().getPhoto());
                    } else {
                        sharedPreferenceutils.setPhoto(bean.getData().getPhoto());
                    }
                    // Stored as text; the car-switch tap parses it back with Integer.parseInt and
                    // treats 0 as "not the responsible person".
                    sharedPreferenceutils.setMimId(String.valueOf(bean.getData().getMim_id()));
                } else {
                    ToastUtil.initToast(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(getActivity(), error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 启动线程，获取cid
     */
    private void startThread() {
        // Sleeps one second before each query, so the first id request comes about 1 s after
        // start, and loops until the push SDK returns a non-empty id.
        myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (cid == null || cid.equals("")) {
                        // An interrupt from stopThreand while sleeping throws
                        // InterruptedException, which ends run() through the catch below. An
                        // interrupt that arrives during getClientid leaves the flag set, so the
                        // next sleep throws at once.
                        Thread.sleep(1000);
                        cid = PushManager.getInstance().getClientid(getActivity());
                    }
                    if (cid == null && cid.equals("")) {
                        return;
                    } else {
                        // what = 0 is the only value handleMessage acts on.
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        myThread.start();
    }

    /**
     * 停止线程
     */
    private void stopThreand() {
        // Interrupting ends the loop at its next sleep; clearing the field lets startThread create
        // a fresh thread later.
        if (myThread != null) {
            myThread.interrupt();
            myThread = null;
        }
    }

    /**
     * Stops polling before the view is torn down, so a thread started in initView doesn't keep
     * running past this view.
     */
    @Override
    public void onDestroyView() {
        stopThreand();
        super.onDestroyView();
    }

    /**
     * 初始化handler
     */
    private void initHandler() {
        // Uses the Looper of the thread calling initHandler, the main thread, so the UI work in
        // updateCid runs there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // By the time what = 0 arrives the loop has already ended. This call mainly
                    // clears myThread before the upload starts.
                    stopThreand();
                    updateCid();
                }
            }
        };
    }

    /**
     * 上传cid
     */
    private void updateCid() {
        // Sends the polled id as mi_appid_apk. Only a "200" reply persists it through setCid,
        // which is what stops initView from polling on later launches.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_appid_apk", cid);
        ApiManager.service(getActivity(), Constant.URL_UPDATEAPPID, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                StateBean bean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                if (bean.getCode().equals("200")) {
                    sharedPreferenceutils.setCid(cid);
                } else {
                    ToastUtil.initToast(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(getActivity(), error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * One entry per carousel slide, each holding the slide image, its id and its list of videos;
     * GetBannerTrainingInfo replaces the contents in place.
     */
    private List<BannerHomeBean.DataDTO.BannerAndVideosDTO> bannerAndVideosDTOS = new ArrayList<>();

    // 加载轮播图
    private void initBanner(List<BannerHomeBean.DataDTO.BannerAndVideosDTO> bannerAndVideosDTOS) {

        // These two lists are new on each initBanner call; the click delegate below captures them
        // and fills them with the clicked slide's video names and URLs.
        List<String> bannernamelist = new ArrayList<>();
        List<String> bannervideolist = new ArrayList<>();
        banners1.clear();
        bannernamelist.clear();
        bannervideolist.clear();

        for (int i = 0; i < bannerAndVideosDTOS.size(); i++) {
            banners1.add(bannerAndVideosDTOS.get(i).getBannerImage());
        }
        // Autoplay is off for exactly one slide and on otherwise; e.g. 1 image → off, 0 or 3
        // images → on.
        if (banners1.size() == 1) {
            banner.setAutoPlayAble(false);
        } else {
            banner.setAutoPlayAble(true);
        }

        // The second argument is a tip list holding one empty string.
        banner.setData(banners1, Arrays.asList(""));
        banner.setAdapter(new BGABanner.Adapter<ImageView, Object>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Object model, int position) {
                // Each model is one image URL from banners1; it is loaded with centerInside and no
                // crossfade.
                Glide.with(getActivity()).load(model).centerInside().dontAnimate().into(itemView);
            }
        });

        // 轮播图的点击事件
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {

                // With entries present, the inner loop finds the index equal to the clicked
                // position and opens the video page for that slide; with none, it refetches
                // instead.
                if (bannerAndVideosDTOS.size() != 0){
                    for (int i = 0; i < banners1.size(); i++) {
                        if (position == i) {
                            // Gathers the slide's video names and URLs in matching order, e.g. two
                            // videos "A" and "B" give names [A, B].
                            for (int j = 0; j < bannerAndVideosDTOS.get(i).getBannerVideo().size(); j++) {
                                bannernamelist.add(bannerAndVideosDTOS.get(i).getBannerVideo().get(j).getBannerVideoName());
                                bannervideolist.add(bannerAndVideosDTOS.get(i).getBannerVideo().get(j).getBannerVideo());
                            }

                            Bundle bundle = new Bundle();
                            // The id and both lists are passed as strings; each list goes in its
                            // List.toString form, e.g. "[A, B]", so the receiver gets bracketed,
                            // comma-separated text rather than an array.
                            bundle.putString("Id", bannerAndVideosDTOS.get(i).getId() + "");
                            bundle.putString("bannername", bannernamelist.toString());
                            bundle.putString("bannerVideo", bannervideolist.toString());
                            Intent intent = new Intent(getActivity(), VideoCourseBannerActivity.class).putExtras(bundle);
                            startActivity(intent);

                        }
                    }
                }else {
                    GetBannerTrainingInfo();

                }

            }

        });

    }

    /**
     * 获取轮播
     */
    private void getBanner() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_enterprise", "0");
        params.put("category_id", "0");
        params.put("top", "3");
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(getActivity(), Constant.URL_BANNER, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                BannerBean bean = GsonUtil.parseJsonWithGson(response, BannerBean.class);
                if (bean.getCode().equals("200")) {
                    banners.clear();
                    for (int i = 0; i < bean.getDate().size(); i++) {
                        banners.add(bean.getDate().get(i).getImg_url());
                    }
                    banner.setAutoPlayAble(true);
                    banner.setData(banners, Arrays.asList(""));
                } else {
                    ToastUtil.initToast(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(getActivity(), error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads each tile background through GlidePartRoundTransform with a radius argument of 10, so
     * every tile gets the same rounding.
     */
    private void initHomeMenu() {
        Glide.with(getActivity()).load(R.mipmap.index1_bj).apply(RequestOptions.bitmapTransform(new GlidePartRoundTransform(10))).into(img_daily_inspection);
        Glide.with(getActivity()).load(R.mipmap.index2_bj).apply(RequestOptions.bitmapTransform(new GlidePartRoundTransform(10))).into(img_special_inspection);
        Glide.with(getActivity()).load(R.mipmap.index3_bj).apply(RequestOptions.bitmapTransform(new GlidePartRoundTransform(10))).into(img_verification);
        Glide.with(getActivity()).load(R.mipmap.index4_bj).apply(RequestOptions.bitmapTransform(new GlidePartRoundTransform(10))).into(img_rectification);
        Glide.with(getActivity()).load(R.mipmap.index5_bj).apply(RequestOptions.bitmapTransform(new GlidePartRoundTransform(10))).into(img_accident);
        Glide.with(getActivity()).load(R.mipmap.index6_bj).apply(RequestOptions.bitmapTransform(new GlidePartRoundTransform(10))).into(img_car_switch);
        Glide.with(getActivity()).load(R.mipmap.index7_bj).apply(RequestOptions.bitmapTransform(new GlidePartRoundTransform(10))).into(img_study);
        Glide.with(getActivity()).load(R.mipmap.index8_bj).apply(RequestOptions.bitmapTransform(new GlidePartRoundTransform(10))).into(img_accident_record);
        Glide.with(getActivity()).load(R.mipmap.index9_bj).apply(RequestOptions.bitmapTransform(new GlidePartRoundTransform(10))).into(img_aboutus);
        Glide.with(getActivity()).load(R.mipmap.index10_bj).apply(RequestOptions.bitmapTransform(new GlidePartRoundTransform(10))).into(img_accident_record);
        Glide.with(getActivity()).load(R.mipmap.liangleirenyuanbj).apply(RequestOptions.bitmapTransform(new GlidePartRoundTransform(10))).into(img_personnel);
    }

    /**
     * The four requests run concurrently and their responses can arrive in any order. The tiles
     * are re-enabled here because returning from a launched screen resumes this fragment, which
     * releases the tap lock set in onViewClicked.
     */
    @Override
    public void onResume() {
        super.onResume();
        getTrialTime();
        GetBannerTrainingInfo();
        getNotice();
        GetCertificateImage();

        ll_daily_inspection.setEnabled(true);
        ll_special_inspection.setEnabled(true);
        ll_verification.setEnabled(true);
        ll_rectification.setEnabled(true);
        ll_accident.setEnabled(true);
        ll_car_switch.setEnabled(true);
        ll_study.setEnabled(true);
        ll_aboutus.setEnabled(true);
        ll_personnel.setEnabled(true);
    }

    /**
     * 获取试用时间
     */
    private void getTrialTime() {
        HttpParams params = new HttpParams();
        params.put("enterprise_id", sharedPreferenceutils.getEnterpriseId());
        ApiManager.service(getActivity(), Constant.URL_TRUALTIME, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                TrualTImeBean bean = GsonUtil.parseJsonWithGson(response, TrualTImeBean.class);
                if (bean.getCode().equals("200")) {
                    sharedPreferenceutils.setDoubleMechanism(bean.getData().getDoubleMechanism());
                    sharedPreferenceutils.setTrain(bean.getData().getTrain());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(getActivity(), error);
            }
        });
    }


    /**
     * One handler for ten tiles. The single bundle is filled only in the cases that launch
     * ScanQrcodeActivity; the verification case passes it empty.
     */
    @OnClick({R.id.ll_personnel, R.id.ll_daily_inspection, R.id.ll_special_inspection, R.id.ll_verification, R.id.ll_rectification,
            R.id.ll_accident, R.id.ll_car_switch,
            R.id.ll_study, R.id.ll_accident_record, R.id.ll_aboutus})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_personnel://人员列表
                // startActivity returns at once, so re-enabling straight after keeps this tile
                // tappable; tiles without the re-enable stay locked until onResume.
                ll_personnel.setEnabled(false);
                startActivity(new Intent(getActivity(), PersonnelListActivity.class));
                ll_personnel.setEnabled(true);
                break;
            case R.id.ll_daily_inspection:
                ll_daily_inspection.setEnabled(false);

                //检测相机权限
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    FaceTipDialog dialog = new FaceTipDialog(getActivity(), "相机权限使用说明：用于拍照等场景；获取定位权限说明：以便于获取您的定位信息");
                    dialog.show();
                    dialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                        }
                    });
                    return;
                }
                // "0" lets the tap through; any other value, including a stale one, shows the
                // expiry toast and unlocks the tile.
                if (sharedPreferenceutils.getDoubleMechanism().equals("0")) {
                    // The destination is decided asynchronously by checkWorking from the server's
                    // commute state.
                    checkWorking();
                } else {
                    ll_daily_inspection.setEnabled(true);
                    ToastUtil.initToast(getActivity(), "当前服务已到期，请联系管理员续费！");
                }

                break;
            case R.id.ll_special_inspection:
                ll_special_inspection.setEnabled(false);

                //检测相机权限
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    FaceTipDialog dialog = new FaceTipDialog(getActivity(), "相机权限使用说明：用于拍照等场景；获取定位权限说明：以便于获取您的定位信息");
                    dialog.show();
                    dialog.setOnClickLitener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                        }
                    });
                    return;
                }
                if (sharedPreferenceutils.getDoubleMechanism().equals("0")) {
                    // menu "1" goes with this tile; the daily path sends "0" from checkWorking and
                    // rectification sends "3" to the same scanner activity.
                    bundle.putString("menu", "1");

                    startActivity(new Intent(getActivity(), ScanQrcodeActivity.class).putExtras(bundle));
                } else {
                    ll_special_inspection.setEnabled(true);
                    ToastUtil.initToast(getActivity(), "当前服务已到期，请联系管理员续费！");
                }
                break;
            case R.id.ll_verification:
                ll_verification.setEnabled(false);
                // Same expiry gate as the inspection tiles but no camera check.
                if (sharedPreferenceutils.getDoubleMechanism().equals("0")) {
                    startActivity(new Intent(getActivity(), HeartPlanListActivity.class).putExtras(bundle));
                } else {
                    ll_verification.setEnabled(true);
                    ToastUtil.initToast(getActivity(), "当前服务已到期，请联系管理员续费！");
                }
                break;
            case R.id.ll_rectification:
                // Rectification opens the scanner without the permission or expiry check and stays
                // locked until onResume.
                ll_rectification.setEnabled(false);
                bundle.putString("menu", "3");
                startActivity(new Intent(getActivity(), ScanQrcodeActivity.class).putExtras(bundle));
                break;
            case R.id.ll_accident:
                ll_accident.setEnabled(false);
                startActivity(new Intent(getActivity(), HiddenDangerApprovalActivity.class));
                ll_accident.setEnabled(true);
                break;
            case R.id.ll_accident_record:
                // This tile is never disabled, so repeated taps can each start the activity.
                startActivity(new Intent(getActivity(), PeopleVehicleInformationCarActivity.class));
                break;
            case R.id.ll_car_switch:
                ll_car_switch.setEnabled(false);
                // mim_id comes from getUserModel; 0 means the toast path. The tile is unlocked on
                // both branches.
                if (Integer.parseInt(sharedPreferenceutils.getMimId()) == 0) {
                    ll_car_switch.setEnabled(true);
                    ToastUtil.initToast(getActivity(), "您不是责任人！");
                } else {
                    startActivity(new Intent(getActivity(), CarSwitchActivity.class));
                }
                ll_car_switch.setEnabled(true);
                break;
            case R.id.ll_study:
                ll_study.setEnabled(false);
                startActivity(new Intent(getActivity(), QuestionsListActivity.class));
                ll_study.setEnabled(true);
                break;
            case R.id.ll_aboutus:
                // Stays locked until onResume re-enables it.
                ll_aboutus.setEnabled(false);
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
        }
    }

    /**
     * Asks for contract info. A 200 reply with a non-empty data list opens the contract signing
     * screen, and because this runs from onResume, it opens again on each resume while the server
     * still returns items.
     */
    private void GetCertificateImage(){
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(getActivity(), Constant.GetContractInfo, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                ContractSigningBean bean = GsonUtil.parseJsonWithGson(response, ContractSigningBean.class);
                // This bean's code is numeric, so it is compared with the int 200.
                if (bean.getCode() == 200) {
                    if (bean.getData()!=null){
                           if (bean.getData().size()!=0){
                               startActivity(new Intent(getActivity(), ContractSigningActivity.class));
                           }
                    }

                } else {
                    ToastUtil.initToast(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(getActivity(), error);

            }
        });

    }
    /**
     * 获取上下班状态
     */
    private void checkWorking() {
        HttpParams params = new HttpParams();
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("mi_enterprise", sharedPreferenceutils.getEnterpriseId());
        params.put("mi_id", sharedPreferenceutils.getUserId());
        ApiManager.service(getActivity(), Constant.URL_JUDGECOMMUTING, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                // The dialog is dismissed here and in onError whether or not a caller showed it.
                progressDialog.dismiss();
                CheckWorkingBean bean = GsonUtil.parseJsonWithGson(response, CheckWorkingBean.class);
                if (bean.getCode().equals("200")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("menu", "0");//点击的是每日巡航
                    bundle.putString("cc_photograph", bean.getCc_photograph());//是否上传图片
                    bundle.putString("isVehicleThreeCheck", bean.getIsVehicleThreeCheck());//是否三检
                    if (bean.getIsVehicleThreeCheck().equals("0")) {
                        if (bean.getData() == null) {
                            startActivity(new Intent(getActivity(), ScanQrcodeActivity.class).putExtras(bundle));
                            return;
                        }

                        // vi_date_end is rendered with millisecond precision so it can be matched
                        // as text; only an exact match with "1970-01-01 00:00:00.000" takes the
                        // clock-in branch.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        String applyDate = Utils.changeDate(bean.getData().getVi_date_end(), formatter);
                        if (applyDate.equals("1970-01-01 00:00:00.000")) {
                            bundle.putSerializable("data", bean.getData());
                            startActivity(new Intent(getActivity(), SafetyInspectionClockInActivity.class).putExtras(bundle));
                            return;
                        } else {
                            startActivity(new Intent(getActivity(), ScanQrcodeActivity.class).putExtras(bundle));
                        }
                    } else {
                        //三检
                        startActivity(new Intent(getActivity(), ScanQrcodeActivity.class).putExtras(bundle));
                    }

                } else {
                    // A non-"200" reply or a network error unlocks the tile, since no screen was
                    // opened.
                    ll_daily_inspection.setEnabled(true);
                    ToastUtil.initToast(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ll_daily_inspection.setEnabled(true);
                ToastUtil.initToast(getActivity(), error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 获取通知
     */
    private void getNotice() {
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(getActivity(), Constant.URL_NOTICE, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                NoticeBean bean = GsonUtil.parseJsonWithGson(response, NoticeBean.class);
                if (bean.getCode().equals("200")) {
                    if (bean.getList().size() > 0) {
                        MessageDialog dialog = new MessageDialog(getActivity(), bean.getList());
                        dialog.show();
                        messageDialogClick(bean, dialog);
                    }
                } else {
                    ToastUtil.initToast(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(getActivity(), error);
            }
        });
    }

    /**
     * dialog点击事件
     *
     * @param noticeBean
     * @param dialog
     */
    private void messageDialogClick(NoticeBean noticeBean, MessageDialog dialog) {
        dialog.setOnClickLitener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the notice ids with commas and drops the trailing one; e.g. ids 5, 8, 12
                // build "5,8,12," and become "5,8,12". The dialog is only shown for a non-empty
                // list, so Str is normally non-empty here.
                StringBuffer stringBuffer = new StringBuffer();
                String Str = "";
                for (int i = 0; i < noticeBean.getList().size(); i++) {
                    stringBuffer.append(noticeBean.getList().get(i).getId());
                    stringBuffer.append(",");
                }
                if (stringBuffer.toString().length() > 0) {
                    Str = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                }
                progressDialog.show();
                HttpParams params = new HttpParams();
                params.put("mi_id", sharedPreferenceutils.getUserId());
                params.put("mi_mac", sharedPreferenceutils.getUuId());
                params.put("notice_list", Str);
                // Sends the joined ids as notice_list; only a non-"200" reply or an error is
                // reported to the user.
                ApiManager.service(getActivity(), Constant.URL_READNOTICE, params, new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        progressDialog.dismiss();
                        StateBean bean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                        if (!bean.getCode().equals("200")) {
                            ToastUtil.initToast(getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.initToast(getActivity(), error);
                        progressDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        // Sends no parameters and compares the installed version code with the server's
        // androidCode; e.g. installed 12 and server "13" shows the update dialog, while 13 against
        // "13" does not.
        progressDialog.show();
        ApiManager.service(getActivity(), Constant.URL_UPDATE, null, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                StateBean bean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                if (bean.getCode().equals("200")) {
                    if (getVersionCode() < Integer.parseInt(bean.getAndroidCode())) {
                        new UpdataAppDialog(getActivity()).show();
                    }
                } else {
                    ToastUtil.initToast(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(getActivity(), error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 获取当前应用的版本号。
     * 获取失败返回0
     */
    public int getVersionCode() {
        // Starts at 0 so that any failure to read the package info returns 0. checkVersion then
        // treats any positive server code as newer.
        int versionCode = 0;
        try {
            PackageManager pm = getActivity().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getActivity().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
