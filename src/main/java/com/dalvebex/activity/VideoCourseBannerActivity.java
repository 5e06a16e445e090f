/*
 * Plays a course made of several videos whose names and URLs arrive in the launching Intent as
 * bracketed lists, resuming at the index and offset the server reports. Each onResume fetches the
 * saved schedule, rebuilds the playlist, then builds the player controller and starts playback.
 * When the saved schedule equals the course total, seeking and picking any row are enabled;
 * otherwise a one-second timer counts study time and reports progress each minute. Finishing a
 * video advances to the next and reports the new index, and onPause reports too. A locked side
 * drawer lists definitions whose selection updates check marks and shows timed popup messages.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.hyb.library.PreventKeyboardBlockUtil;
import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.VideoCourseDefinitionAdapter;
import com.dalvebex.bean.StateBean;
import com.dalvebex.bean.VideoCheckBean;
import com.dalvebex.bean.VideoCoursBannerBean;
import com.dalvebex.dialog.VideoErrorDialog;
import com.dalvebex.greendao.utils.VideoBeanDaoUtils;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.utils.cache.ProxyVideoCacheManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoCourseBannerActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.video_view)
    VideoView video_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private StandardVideoController mController;
    /**
     * Index into videobannernamelist of the video now playing. It is set from the server's
     * trainingSchedule, incremented on completion and sent as "schedule"; equal to
     * bannerVideolist.size() means every video is done.
     */
    private int mCurrentVideoPosition;
    private SharedPreferenceutils sharedPreferenceutils;
    private String Id = "";
    private String bannername = "";
    private String bannerVideo = "";
    @BindView(R.id.rc_videoList)
    RecyclerView rc_videoList;
    VideoCoursBannerBean videoCoursBannerBean;
    private List<VideoCoursBannerBean> videobannernamelist = new ArrayList<>(); //视频列表
    /**
     * Paired by index with bannerVideolist: the playlist rebuild reads bannerVideolist.get(j) for
     * each name index j, so the URL list must be at least as long as the name list.
     */
    private List<String> bannernamelist = new ArrayList<>(); //播放名字列表
    private List<String> bannerVideolist = new ArrayList<>(); //播放url列表
    private VideoHomeListAdapter videoListAdapter;
    private ProgressDialog progressDialog;
    private VideoBeanDaoUtils videoBeanDaoUtils;

    private LinearLayout linearLayout;
    private ImageView iv_setting;
    private VideoCourseDefinitionAdapter adapter;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_right_drawer_layout)
    LinearLayout ll_right_drawer_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DrawerLayout.DrawerListener drawerbar;

    /**
     * Splits the Intent list strings, e.g. "a, b" becomes ["a", "b"]; the separator must match
     * exactly, including the space.
     */
    private static final String SEP1 = ", ";
    private static final String SEP2 = "|";
    private static final String SEP3 = "=";


    private long currentVideoDuration = 0;
    /**
     * Milliseconds of study time counted by the timer, 1000 per tick; it is never reset, so it
     * keeps growing across pause and resume within one activity instance.
     */
    private long updateProgress = 0;

    private Timer upDateTimer;
    private TimerTask upDateTimerTask;
    /**
     * Created during activity construction, so it posts to the main thread; it drives the delayed
     * definition popups and is cleared in onDestroy.
     */
    private final Handler switchHandler = new Handler();
    private PopupWindow switchPopup;
    /**
     * "1" once the server reports schedule equal to sum. This switches completion handling,
     * controller permissions and row taps, and it is never set back to "0".
     */
    String yemianguanbi ="0";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_course_banner;
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        videoBeanDaoUtils = new VideoBeanDaoUtils(context);
        Id = getIntent().getStringExtra("Id");
        bannername = getIntent().getStringExtra("bannername");
        bannerVideo = getIntent().getStringExtra("bannerVideo");
        // 去掉首尾的括号
        String names = bannername.substring(1, bannername.length() - 1);
        String videos = bannerVideo.substring(1, bannerVideo.length() - 1);
        bannernamelist.clear();
        bannerVideolist.clear();
        // Arrays.asList returns fixed-size lists backed by the split arrays. An empty inner string
        // yields one empty entry, not an empty list.
        bannernamelist = Arrays.asList(names.split(SEP1));
        bannerVideolist = Arrays.asList(videos.split(SEP1));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rc_videoList.setLayoutManager(linearLayoutManager);
        // The adapter is bound to the same list object the schedule response later clears and
        // refills in place, so notifyDataSetChanged is enough to refresh it.
        videoListAdapter = new VideoHomeListAdapter(R.layout.item_video_list, videobannernamelist);
        rc_videoList.setAdapter(videoListAdapter);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initLayout();
        initEvent();
        // Only the state listener is attached here; playback first starts after onResume's
        // schedule request succeeds and initVideoCache runs.
        initdata();
    }

    private void initdata() {
        video_view.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // In finished mode completion only releases the player. Otherwise the index
                // advances before the report, so finishing index 1 of 3 sends schedule 2; reaching
                // 3 of 3 stops the timer and shows a dialog whose button closes the screen.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    if(yemianguanbi.equals("1")){
                        video_view.release();
                    }else {
                        video_view.release();
                        videobannernamelist.get(mCurrentVideoPosition).setPlay("0");
                        mCurrentVideoPosition++;
                        SetBannerTrainingPersonSchedule();
                        if(mCurrentVideoPosition==bannerVideolist.size()){
                            stopUpdateThread();
                            VideoErrorDialog videoErrorDialog = new VideoErrorDialog(context,"播放完成");
                            videoErrorDialog.show();
                            videoErrorDialog.setOnClickLitener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            });
                        }else {
                            videobannernamelist.get(mCurrentVideoPosition).setPlay("1");
                            videoListAdapter.notifyDataSetChanged();
                            videosetValue(videobannernamelist.get(mCurrentVideoPosition));
                        }
                    }
                } else if (playState == VideoView.STATE_ERROR) {
                    video_view.stopFullScreen();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    // 判断网络

    private boolean network() {
        // 得到网络连接信息
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
// 去进行判断网络是否连接
        if (connManager == null) {

            return false;
        }

        // True as soon as any reported network is CONNECTED; a null array or no connected entry
        // gives false.
        NetworkInfo[] info = connManager.getAllNetworkInfo();
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }


        return false;
    }

    /**
     * Cancels any running timer first, so only one task ticks at a time. schedule with delay 0
     * runs the first tick at once, then every 1000 ms on the Timer's own background thread, not
     * the UI thread.
     */
    private void startUpdateThread() {
        /*
         * for safe, we sure that it will be stop before start. call it anyway
		 */

        if (null != upDateTimer) {
            upDateTimer.cancel();
            upDateTimer = null;
        }
        if (null != upDateTimerTask) {
            upDateTimerTask = null;
        }

        upDateTimerTask = new TimerTask() {
            public void run() {
                updateProgress += 1000;
                jianchawangluo();
                Log.d("视频课", "学习进度" + updateProgress / 1000 + "秒");
                // Every 60th tick hits a multiple of 60000, e.g. tick 60 gives 60000, and sends
                // the current index and position.
                if(updateProgress%60000==0){
                    SetBannerTrainingPersonSchedule();
                }

            }
        };

        upDateTimer = new Timer();
        upDateTimer.schedule(upDateTimerTask, 0, 1000);
    }

    private void jianchawangluo() {

        network();

    }


    /**
     * Cancels the timer but keeps the reference; a later startUpdateThread cancels it again, which
     * Timer permits.
     */
    private void stopUpdateThread() {
        if (null != upDateTimer) {
            upDateTimer.cancel();
        }
        if (null != upDateTimerTask) {
            upDateTimerTask = null;
        }
    }

    /**
     * Swaps the global player config's private mPlayerFactory by reflection so the platform
     * MediaPlayer is used. On failure the stack trace is printed and the existing factory stays.
     */
    private void initVideoCache(String yemianguanbi) {
        VideoViewConfig config = VideoViewManager.getConfig();
        try {
            Field field = config.getClass().getDeclaredField("mPlayerFactory");
            field.setAccessible(true);
            field.set(config, AndroidMediaPlayerFactory.create());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mController = new StandardVideoController(context);

        mController.addControlComponent(new ErrorView(context)); //错误提示界面
        mController.addControlComponent(new PrepareView(context)); //准备播放界面
        mController.addControlComponent(new GestureView(context));
        VodControlView view = new VodControlView(context);
        // Finished courses get seeking, touch gestures, the play toggle and double-tap;
        // in-progress courses get none of them, so study time cannot be skipped from the
        // controller.
        if(yemianguanbi.equals("1")){
            view.touchSwitch(true);
            mController.setCanChangePosition(true);
            view.playSwitch(true);
            mController.doubleClick(true);  //是否开启双击全屏播放或暂停播放
        }else {
            view.touchSwitch(false);
            mController.setCanChangePosition(false);
            view.playSwitch(false);
            mController.doubleClick(false);  //是否开启双击全屏播放或暂停播放
        }
        // bottom_container anchors the definition popups. The drawer is locked closed and opens
        // only through iv_setting, so this is set before any popup needs it.
        linearLayout = view.getView().findViewById(R.id.bottom_container);
        iv_setting = view.getView().findViewById(R.id.iv_setting);
        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayoutShow();
            }
        });
        mController.addControlComponent(view);

        video_view.setVideoController(mController);

        for (int i = 0; i < videobannernamelist.size(); i++) {
            if(mCurrentVideoPosition==i){
                mCurrentVideoPosition = i;
                break;
            }
        }
        // In progress mode the saved index plays from its saved offset. In finished mode the
        // rebuild marked no row (schedule equals sum), so row 0 is marked and played from the
        // start.
        if(!yemianguanbi.equals("1")){
            videosetValue(videobannernamelist.get(mCurrentVideoPosition));

        }else{
            videobannernamelist.get(0).setPlay("1");
            videosetValue(videobannernamelist.get(0));
        }

        // Runs on every successful schedule response, so each resume rebuilds the controller and
        // restarts the current video.
        videoListAdapter.notifyDataSetChanged();
    }


    /**
     * Called from every onResume with user id, device id and course id. On a 200 code it rebuilds
     * the playlist from the Intent lists and attaches the saved offset only to the saved index.
     */
    private void GetBannerTrainingPersonSchedule() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mi_id", sharedPreferenceutils.getUserId());
        httpParams.put("mi_mac", sharedPreferenceutils.getUuId());
        httpParams.put("bannerTrainingId", Id);
        ApiManager.service(context, Constant.GetBannerTrainingPersonSchedule, httpParams, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                // A screen already left starts no playback and no study timer.
                if (isFinishing()) {
                    return;
                }
                VideoHomeBean getSchemeTrainingVoice2 = GsonUtil.parseJsonWithGson(response, VideoHomeBean.class);
                if (getSchemeTrainingVoice2.getCode().equals("200")) {

                    // trainingSchedule is the index of the next video to watch, the same value
                    // SetBannerTrainingPersonSchedule sends.
                    mCurrentVideoPosition = getSchemeTrainingVoice2.getData().getTrainingSchedule();//进度
                    videobannernamelist.clear();
                    for (int j = 0; j < bannernamelist.size(); j++) {
                        videoCoursBannerBean = new VideoCoursBannerBean();
                        videoCoursBannerBean.setBannerVideo(bannerVideolist.get(j));
                        videoCoursBannerBean.setBannername(bannernamelist.get(j));
                        if(mCurrentVideoPosition==j){
                            videoCoursBannerBean.setPlay("1");
                            // A null or empty saved duration becomes "0", which videosetValue
                            // treats as starting from the beginning.
                            if(getSchemeTrainingVoice2.getData().getDuration()==null||getSchemeTrainingVoice2.getData().getDuration().equals("")){
                                videoCoursBannerBean.setDuration("0");
                            }else{
                                videoCoursBannerBean.setDuration(getSchemeTrainingVoice2.getData().getDuration()+"");
                            }
                        }else {
                            videoCoursBannerBean.setPlay("0");
                            videoCoursBannerBean.setDuration("0");
                        }
                        videobannernamelist.add(videoCoursBannerBean);
                    }





                    // A total of 0 starts neither finished mode nor the timer, but initVideoCache
                    // still runs below.
                    if(getSchemeTrainingVoice2.getData().getTrainingSum()==0){
                    }else {
                        if( getSchemeTrainingVoice2.getData().getTrainingSchedule()==getSchemeTrainingVoice2.getData().getTrainingSum()){
                            yemianguanbi = "1";
                            // Tapping a row's ll_bg releases the player, marks only that row as
                            // playing and starts it; only the row at the saved schedule carries a
                            // non-zero offset.
                            videoListAdapter.addChildClickViewIds(R.id.ll_bg);//设置子控件点击事件id
                            videoListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                                    if (view.getId() == R.id.ll_bg) {
                                        video_view.release();
                                        for (int j = 0; j < videobannernamelist.size(); j++) {
                                            if(j==position){
                                                videobannernamelist.get(j).setPlay("1");
                                            }else{
                                                videobannernamelist.get(j).setPlay("0");
                                            }
                                        }
                                        videosetValue(videobannernamelist.get(position));
                                    }
                                }
                            });


                        }else{
                            // Only courses still in progress count study time.
                            startUpdateThread();

                        }
                    }
                    initVideoCache(yemianguanbi);

                } else {
                    // A non-200 code leaves the playlist as it was and starts no playback.
                    ToastUtil.initToast(context, "网络异常，请重新获取");
                }


            }

            @Override
            public void onError(String errorMsg) {
                Log.e("aaaaaaaaaa", "aaaaaaaaaaaaaaaa");
                ToastUtil.initToast(context, errorMsg);
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Routes the URL through the caching proxy and plays it. A duration of "0" starts at the
     * beginning; any other value is parsed as a long start offset, and a non-numeric value throws
     * NumberFormatException.
     */
    private void videosetValue(VideoCoursBannerBean videoCoursBannerBean) {
        String proxyUrl = ProxyVideoCacheManager.getProxy(context).getProxyUrl(videoCoursBannerBean.getBannerVideo());
        video_view.setUrl(proxyUrl);
        tv_title.setText(videoCoursBannerBean.getBannername()); //设置视频标题
        Log.e("aaaaaaa",videoCoursBannerBean.getDuration());
        if(videoCoursBannerBean.getDuration().equals("0")){

        }else{
            video_view.skipPositionWhenPlay(Long.parseLong(videoCoursBannerBean.getDuration())); //从指定位置开始播放

        }
        // The controller is attached again before start, since this is also called from the
        // completion and row-tap paths after release.
        video_view.setVideoController(mController);
        video_view.start();

    }


    /**
     * Locks the drawer closed so only the settings icon opens it, and sets its width to one fifth
     * of the screen, e.g. 1080 px wide gives 216 px.
     */
    private void initLayout() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁止手势滑动
        drawerLayout.setScrimColor(Color.TRANSPARENT);//背景颜色透明
        //设置菜单宽度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) ll_right_drawer_layout.getLayoutParams();
        params.width = displayMetrics.widthPixels / 5;
        ll_right_drawer_layout.setLayoutParams(params);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        final List<VideoCheckBean> dataList = new ArrayList<>();
        List<String> definitions = new ArrayList<>();
        definitions.add("高清");
        definitions.add("标清");
        definitions.add("流畅");
        for (int i = 0; i < definitions.size(); i++) {
            VideoCheckBean videoCheckBean = new VideoCheckBean();
            videoCheckBean.setTitle(definitions.get(i));
            // The last of the three entries is checked by default.
            if (i == definitions.size() - 1) {
                videoCheckBean.setCheck(true);
            }
            dataList.add(videoCheckBean);
        }

        adapter = new VideoCourseDefinitionAdapter(R.layout.item_video_course_definition_list, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final VideoCheckBean videoCheckBean = (VideoCheckBean) adapter.getData().get(position);
                for (int i = 0; i < dataList.size(); i++) {
                    // Matches rows by title. The titles are distinct, so exactly one row ends up
                    // checked.
                    if (dataList.get(i).getTitle().equals(videoCheckBean.getTitle())) {
                        dataList.get(i).setCheck(true);
                    } else {
                        dataList.get(i).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // The popup sequence is: the wait text at once, at 3000 ms it is dismissed and
                // reshown with the chosen title, and at 4000 ms it is dismissed. Its height is a
                // fixed 300 px.
                final TextView textView = new TextView(context);
                textView.setShadowLayer(Utils.dip2px(1), Utils.dip2px(1), Utils.dip2px(1), Color.rgb(0, 0, 0));
                textView.setTextColor(Color.rgb(255, 255, 255));
                textView.setText("请稍后，视频正在切换...");
                final PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, 300);
                // Each click creates a new popup, and only the latest is kept for onDestroy to
                // dismiss.
                switchPopup = popupWindow;
                popupWindow.showAsDropDown(linearLayout, Utils.dip2px(20), Utils.dip2px(-65), Gravity.NO_GRAVITY);
                drawerLayout.closeDrawer(ll_right_drawer_layout);
                switchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                        textView.setText(String.format("已切换至 %s", videoCheckBean.getTitle()));
                        popupWindow.showAsDropDown(linearLayout, Utils.dip2px(20), Utils.dip2px(-65), Gravity.NO_GRAVITY);
                    }
                }, 3000);
                switchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                    }
                }, 4000);
            }
        });

    }

    private void initEvent() {
        // Marks the drawer view clickable on every slide, open and close, so it consumes taps
        // instead of passing them to the video beneath.
        drawerbar = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        drawerLayout.setDrawerListener(drawerbar);
    }

    /**
     * Toggles the right drawer; it is called from the controller's settings icon.
     */
    private void drawerLayoutShow() {
        if (drawerLayout.isDrawerOpen(ll_right_drawer_layout)) {
            drawerLayout.closeDrawer(ll_right_drawer_layout);
        } else {
            drawerLayout.openDrawer(ll_right_drawer_layout);
        }
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player, then refetches the schedule. Every return to this screen therefore
        // rebuilds the playlist and restarts from the server's saved position.
        if (video_view != null) {
            video_view.resume();
        }
        Log.e("aaaaaaaaaa", "aaaaaaaaaaaaaaaa");
        GetBannerTrainingPersonSchedule();

    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
        if (video_view != null) {
            video_view.pause();
        }
        // The timer is stopped before the final report so no minute tick races it. The report
        // sends the current index and playback position.
        stopUpdateThread();
        SetBannerTrainingPersonSchedule();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending popup runnables so none tries to reshow or dismiss the popup after the
        // window is gone.
        switchHandler.removeCallbacksAndMessages(null);
        if (switchPopup != null) {
            switchPopup.dismiss();
        }
        if (video_view != null) {
            video_view.release();
        }
    }

    @OnClick({R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }



    /**
     * Sends the current index, the player's current position and the course total. It is called on
     * completion, on every minute tick from the timer thread, and from onPause.
     */
    private void SetBannerTrainingPersonSchedule() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mi_id", sharedPreferenceutils.getUserId());
        httpParams.put("mi_mac", sharedPreferenceutils.getUuId());
        httpParams.put("bannerTrainingId", Id);
        httpParams.put("schedule", mCurrentVideoPosition);
        httpParams.put("duration", video_view.getCurrentPosition());
        httpParams.put("sum", bannerVideolist.size());
        Log.e("aaaaaaaaaaa",httpParams.toString());
        ApiManager.service(context, Constant.SetBannerTrainingPersonScheduleNew, httpParams, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                Log.e("aaaaaaaaaaa",response);
                StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                if (stateBean.getCode().equals("200")) {

                } else {

                }


            }

            @Override
            public void onError(String errorMsg) {
                // If progress cannot be saved, playback is paused and fullscreen is left.
                video_view.pause();
                video_view.stopFullScreen();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the screen directly; onPause then stops the timer and reports progress.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            //按下的如果是BACK
            finish();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Prepares a MediaPlayer synchronously on filePath and returns its length in milliseconds as a
     * string. If setDataSource or prepare fails it returns "0", and the player is released in both
     * cases.
     */
    private String getDuration(String filePath) {
        MediaPlayer mp = new MediaPlayer();
        long duration = 0;
        try {
            //设置数据源
            mp.setDataSource(filePath);
            mp.prepare();
            duration = mp.getDuration();

        } catch (Exception e) {
            e.printStackTrace();
        }
        mp.release();
        return String.valueOf(duration);
    }
}
