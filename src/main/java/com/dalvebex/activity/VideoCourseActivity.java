/*
 * Plays a training course's videos in order, keeps each video's resume offset and read flag in a
 * local database, and reports study time to the server. On every resume, getData fetches the
 * course list, rebuilds the stored rows, opens a study record, starts the first unread video and
 * starts two one-second timers. One timer counts toward a periodic face check that pauses playback
 * and opens FaceTipsActivity, whose result restarts or ends the session. The other saves the
 * offset each minute, submits progress every two minutes and stops the session at the daily cap.
 * Completing a video moves on to the next unread one, and the last completion submits the course
 * as done, which can open the completion dialog leading to the exam or back to the plan. The
 * screen also has a definition picker drawer and a rating and comment form.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.jalralio.JalralioHelper;
import com.dalvebex.R;
import com.dalvebex.adapter.VideoCourseDefinitionAdapter;
import com.dalvebex.adapter.VideoListAdapter;
import com.dalvebex.bean.CurrlulumBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.bean.VideoCheckBean;
import com.dalvebex.bean.VideoCourseBean;
import com.dalvebex.dialog.FaceTipDialog;
import com.dalvebex.dialog.VideoDoneDialog;
import com.dalvebex.dialog.VideoErrorDialog;
import com.dalvebex.greendao.bean.VideoBean;
import com.dalvebex.greendao.utils.VideoBeanDaoUtils;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.BaseEventBus;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.LocationUtils;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.utils.cache.ProxyVideoCacheManager;
import com.dalvebex.view.NullMenuEditText;
import com.dalvebex.view.RatingBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The UI-thread callbacks, the face Timer's thread, the update Timer's posted ticks and the
 * network listeners all read or write the counters and lists declared below.
 */
public class VideoCourseActivity extends BaseActivity {
    /**
     * Held as a field so the anonymous listeners, Runnables and dialogs below can pass the
     * activity wherever a Context is needed.
     */
    private Context context = this;
    @BindView(R.id.video_view)
    VideoView video_view;
    @BindView(R.id.rc_videoList)
    RecyclerView rc_videoList;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_right_drawer_layout)
    LinearLayout ll_right_drawer_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_report)
    NullMenuEditText et_report;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ratingBar_service)
    RatingBar ratingBar_service;
    @BindView(R.id.ratingBar_course)
    RatingBar ratingBar_course;
    @BindView(R.id.iv_secondary)
    ImageView iv_secondary;
    @BindView(R.id.tv_secondary)
    TextView tv_secondary;
    @BindView(R.id.iv_praise)
    ImageView iv_praise;
    @BindView(R.id.tv_praise)
    TextView tv_praise;
    @BindView(R.id.iv_low_grade)
    ImageView iv_low_grade;
    @BindView(R.id.tv_low_grade)
    TextView tv_low_grade;
    private SharedPreferenceutils sharedPreferenceutils;
    private VideoBeanDaoUtils videoBeanDaoUtils;
    private VideoCourseBean videoCourseBean;
    /**
     * Course tag taken from the intent; every local query parses it with Long.parseLong, while
     * requests send the string unchanged.
     */
    private String tpc_tp = "";
    private String tpc_name = "";
    private VideoListAdapter videoListAdapter;
    private List<VideoCourseBean.DataDTO> dataList = new ArrayList<>();
    private VideoCourseDefinitionAdapter adapter;
    private List<VideoBean> videoList = new ArrayList<>();
    private List<VideoBean> videosqList = new ArrayList<>();
    List<VideoCourseBean.DataDTO> dataLists = new ArrayList<>();
    private VideoCourseBean.DataDTO dataDTO = null;
    /**
     * Length in milliseconds of the video that has just finished, captured in the completion
     * callback and stored into that video's row by saveCompleteProgress.
     */
    private long currentVideoDuration = 0L;
    private StandardVideoController mController;
    private String addr = "";
    private String ip = "";
    /**
     * Face-check interval in milliseconds, compared with the face timer's count; a value of 0 from
     * the intent is replaced with a default in initView.
     */
    private long tp_verification = 0;
    private DrawerLayout.DrawerListener drawerbar;
    private ProgressDialog progressDialog;
    /**
     * Milliseconds counted by the face timer. It is incremented on the Timer's own thread and
     * reset to 0 only after a successful face check in onActivityResult.
     */
    private long progress = 0;
    /**
     * Milliseconds of study since the last successful progress submit. The update timer measures
     * its one-minute save and two-minute submit cycles on it, and submitProgress sends it and
     * clears it on success.
     */
    private long updateProgress = 0;
    private String endTime = "";
    private String endwcTime = "";
    private String ps_id = "";
    String ps_current_video_id = "";
    long ps_current_duration = 0;
    private String evaluateClass = "0";
    /**
     * Becomes "1" after the last video completes, which stops onPause from submitting progress
     * again for the finished course.
     */
    private String shifouxuexiwancheng = "0";
    private Timer faceTimer;
    private int dayAccumulativeHour = 0;
    /**
     * Index of the video in use. It addresses both videoList and the rows returned by the
     * course/user query, so the two must stay in the same order; shuaxinliebiao fills videoList
     * from that same query.
     */
    private int mCurrentVideoPosition;
    private long dayAccumulativeMilli = 0;
    private LinearLayout linearLayout;
    private ImageView iv_setting;
    private Handler handler;
    private Timer upDateTimer;
    private int tp_Id;
    private TimerTask faceTimerTask;
    private TimerTask upDateTimerTask;
    /**
     * Milliseconds of study counted by this activity instance. Nothing here resets it, so it keeps
     * growing across pauses; it is checked against the daily cap and reported from onDestroy.
     */
    private long updayAccumulativeMilli = 0;
    private String videoUrl ="";
    private String xuexijilu = "2";
    private String tingzhijishi = "";

    private long startday = 0;
    private long endday = 0;
    /**
     * Study time already used today, in milliseconds, as given by the caller; the cap check adds
     * it to updayAccumulativeMilli.
     */
    private long millisecond = 0;
    private long xuexishichang = 0;
    /**
     * Carries only the delayed steps of the definition-switch popup, so onDestroy can clear all of
     * them with removeCallbacksAndMessages(null) without touching the timer messages on handler.
     */
    private final Handler switchHandler = new Handler();
    /**
     * Most recent switch popup, kept so onDestroy can dismiss one that is still showing.
     */
    private PopupWindow switchPopup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_course;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public void initView() {
        // The "account" preferences supply the user id, device id, names and the stored ps_id that
        // the requests below send.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        // Registering here lets the BaseEventBus subscriber at the end of the class receive
        // events; onDestroy unregisters it.
        EventBus.getDefault().register(VideoCourseActivity.this);
        videoBeanDaoUtils = new VideoBeanDaoUtils(context);
        tpc_tp = getIntent().getStringExtra("tpc_tp");
        tpc_name = getIntent().getStringExtra("tpc_name");
        xuexijilu = getIntent().getStringExtra("xuexijilu");
        // tp_verification arrives as a string extra and is converted to a long number of
        // milliseconds.
        tp_verification = Long.valueOf(getIntent().getStringExtra("tp_verification"));
        dayAccumulativeHour = getIntent().getIntExtra("dayAccumulativeHour",0);
        tp_Id = getIntent().getIntExtra("tp_Id",0);
        millisecond = getIntent().getLongExtra("millisecond",0);//已经学习的时长
        // The hour count becomes milliseconds: 2 hours gives 2*60*60*1000 = 7,200,000.
        dayAccumulativeMilli= dayAccumulativeHour*60*60*1000;//当日累计学时上限
        // The face timer's count starts at 1000 and only grows, so a zero interval would never be
        // matched; it falls back to 15*60*1000 = 900,000 ms, one face check every fifteen minutes.
        if (tp_verification == 0) {
            tp_verification = 15 * 60 * 1000;

        }
        //获取地理位置
        LocationUtils locationUtils = new LocationUtils();
        // The location arrives later through the getLocation handler; until then addr stays empty
        // and submitProgress sends an empty location.
        locationUtils.initLocation(context, getLocation);
        locationUtils.startLocation();

        // Read once here and sent with every progress submit.
        ip = Utils.getIP(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(VideoCourseActivity.this);
        rc_videoList.setLayoutManager(layoutManager);
        // videoList is passed to the adapter, and each later change to that list is followed by
        // notifyDataSetChanged.
        videoListAdapter = new VideoListAdapter(R.layout.item_video_list, videoList);
        rc_videoList.setAdapter(videoListAdapter);
        // initHandler runs last; the timers and network callbacks that post to handler are all
        // started from getData or later.
        initLayout();
        initEvent();
        initdata();
        initHandler();

    }

    private void initdata() {
        video_view.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {

                // On completion the finished video is saved and marked read first, so the search
                // below skips it and lands on the next unread one.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {//播放完成

                    // The length is read from the player itself before it is released.
                    currentVideoDuration = video_view.getDuration();
                    // When the course has stored rows, saveCompleteProgress sets read to 1 in both
                    // the database row and videoList at mCurrentVideoPosition, before that index
                    // is moved.
                    saveCompleteProgress();
                    video_view.release();
                    int endNum = 0;
                    // Scans from the top for the first unread video and plays it; read entries
                    // passed on the way are counted. Example: read flags 1,1,0,0 set the position
                    // to 2 and stop with endNum 2.
                    for (int i = 0; i < videoList.size(); i++) {
                        VideoBean videoBean = videoList.get(i);
                        if (videoBean.getRead() == 0) {
                            mCurrentVideoPosition = i;
                            videosetValue(videoList.get(mCurrentVideoPosition));
                            break;
                        } else if (videoBean.getRead() == 1) {
                            endNum += 1;
                        }
                    }
                    // endNum reaches the list size only when every entry has read 1; then both
                    // timers stop and the course is submitted as finished.
                    if (endNum == videoList.size()) {
                        stopUpdateThread();
                        stopFaceThread();
                        endTime = Utils.getLocationTime();//结束学习
                        // After a 1.5 s delay the completion flag is set and the final submit runs
                        // with guanbi "1", so on success the player leaves full screen and pauses.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shifouxuexiwancheng = "1";
                                submitProgress("1");
                            }
                        }, 1500);

                    } else {
                        // Otherwise the list is redrawn so the newly read entry shows its state.
                        videoListAdapter.notifyDataSetChanged();
                    }

                } else if (playState == VideoView.STATE_ERROR) {//播放异常
                    // On a playback error the player leaves full screen and the screen returns to
                    // portrait.
                    video_view.stopFullScreen();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

            }


        });

    }

    /**
     * 保存某个视频完成
     */
    private void saveCompleteProgress() {
        //保存这个视频播放完成后的时间
        endwcTime = System.currentTimeMillis() + "";
        // Reloads this user's course rows and updates the one at mCurrentVideoPosition with the
        // full length, completion time, read 1 and playing 0. An empty query skips the local
        // update, but the upload below still runs.
        List<VideoBean> videoBeans = videoBeanDaoUtils.queryByQueryBuilder(Long.parseLong(tpc_tp), sharedPreferenceutils.getUserId());
        if (videoBeans.size() > 0) {
            VideoBean videoBean = videoBeans.get(mCurrentVideoPosition);
            videoBean.setCurrentVideoDuration(currentVideoDuration);
            videoBean.setCompletiontime(Long.parseLong(endwcTime));
            videoBean.setRead(1);
            videoBean.setPlaying(0);
            videoBeanDaoUtils.update(videoBean);
            // Replacing the videoList entry with the updated row is what lets the caller's unread
            // search move past this video.
            videoList.set(mCurrentVideoPosition, videoBean);
        }


        //调保存记录上传服务器
        SavePersonCurrlculumRecord(videoList.get(mCurrentVideoPosition), "1");

    }

    /**
     * 保存当前进度
     */
    private void saveProgress() {

        //保存断点的时间节点
        List<VideoBean> videoBeans = videoBeanDaoUtils.queryByQueryBuilder(Long.parseLong(tpc_tp), sharedPreferenceutils.getUserId());
        // Called by the update timer once a minute. The current playback offset goes into the row
        // at mCurrentVideoPosition and is uploaded with state 0; with no rows nothing is saved or
        // sent.
        if (videoBeans.size() > 0) {
            VideoBean videoBean = videoBeans.get(mCurrentVideoPosition);
            videoBean.setCurrentVideoDuration(video_view.getCurrentPosition());
            videoBeanDaoUtils.update(videoBean);


            //调保存记录上传服务器
            SavePersonCurrlculumRecord(videoBean, "0");
        }

    }


    /**
     * 启动人脸线程
     */
    private void startFaceThread() {
        // Any earlier Timer is cancelled first, so calling this again replaces the running face
        // timer rather than adding a second one. The count in progress is not reset here.
        if (faceTimer != null) {
            faceTimer.cancel();
            faceTimer = null;
        }
        if (faceTimerTask != null) {
            faceTimerTask = null;
        }
        // This task runs on the Timer's background thread and only sends message 0 to handler, so
        // the pause and the face-check launch happen on handler's thread.
        faceTimerTask = new TimerTask() {
            @Override
            public void run() {
                progress = progress + 1000;
                Log.d("视频课", "人脸计时" + progress / 1000 + "秒");
                // The check is an exact match, so it fires on one tick only: with 900,000 ms it
                // fires on the 900th tick. After that the count keeps growing and does not match
                // again until onActivityResult resets it.
                if (progress == tp_verification) {
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                }

            }
        };
        faceTimer = new Timer();
        // A zero delay runs the first tick at once, so the first second is counted immediately.
        faceTimer.schedule(faceTimerTask, 0, 1000);
    }



    /**
     * 启动计时线程
     */
    private void startUpdateThread() {
        // As with the face timer, an earlier Timer is cancelled so that only one update timer
        // ticks.
        if (upDateTimer != null) {
            upDateTimer.cancel();
            upDateTimer = null;
        }
        if (upDateTimerTask != null) {
            upDateTimerTask = null;
        }


        // The Timer's background thread only posts each tick to handler, so the counting and
        // saving below run on the UI thread.
        upDateTimerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                updateProgress = updateProgress + 1000;

                Log.d("视频课", "学习进度" + updateProgress / 1000 + "秒");


                // Submits do not clear this counter, so it measures this instance's whole session
                // against the daily cap.
                updayAccumulativeMilli = updayAccumulativeMilli+1000;

                // Exact match on whole seconds. Example: millisecond 6,600,000 and a cap of
                // 7,200,000 send message 2 on the 600th tick, ten minutes into the session.
                if (updayAccumulativeMilli  + millisecond  == dayAccumulativeMilli ) {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
                long minute = 1000;
                // The offset is saved on every 60th tick, and on every 120th tick the submit below
                // runs as well. A successful submit resets updateProgress to 0, so both cycles
                // start over from that point.
                if (updateProgress % (60 * minute) == 0) {//每一分钟保存一次记录
                    saveProgress();
                }
                if (updateProgress % (60 * minute * 2) == 0) {//提交学习进度
                    submitProgress("0");
                }
                    }
                });
            }
        };
        upDateTimer = new Timer();
        upDateTimer.schedule(upDateTimerTask, 0, 1000);

    }

    /**
     * 停止人脸计时线程
     */
    private void stopFaceThread() {
        // Cancels the Timer but keeps progress, so a later startFaceThread goes on counting from
        // the same value unless it was reset.
        if (faceTimer != null) {
            faceTimer.cancel();
        }
        if (faceTimerTask != null) {
            faceTimerTask = null;
        }
    }

    /**
     * 停止计时线程
     */
    private void stopUpdateThread() {
        // Stops the update timer; updateProgress and updayAccumulativeMilli keep their values, and
        // callers clear updateProgress themselves where needed.
        if (upDateTimer != null) {

            upDateTimer.cancel();
        }
        if (upDateTimerTask != null) {
            upDateTimerTask = null;
        }
    }

    private void initHandler() {
        // Built with the no-argument constructor, so messages run on the looper of the thread that
        // calls initHandler. Message 0 comes from the face timer and message 2 from the update
        // timer.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // Playback pauses, but the face check opens only if JalralioHelper.copyAts
                        // returns true; its result returns to onActivityResult with request code
                        // 1.
                        video_view.pause();
                        Log.d("视频课", "视频暂停，调人脸验证");
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        JalralioHelper.getInstance();
                        if(JalralioHelper.copyAts(context)){
                            Bundle bundle = new Bundle();
                            bundle.putString("type","3");//学习
                            bundle.putString("pf_type", "0");
                            bundle.putString("tpc_tp", tpc_tp);
                            startActivityForResult(new Intent(context, FaceTipsActivity.class).putExtras(bundle),1);

                        }


                        break;
                    case 2:

                        // Daily cap reached: both timers stop, playback pauses, and the dialog's
                        // button closes the screen.
                        stopFaceThread();
                        updateProgress = 0;
                        stopUpdateThread();
                        video_view.pause();
                        Log.d("视频课","已达当日累计学时上限");
                        FaceTipDialog faceTipDialog = new FaceTipDialog(context,"当日培训学时已达上限");
                        faceTipDialog.show();
                        faceTipDialog.setOnClickLitener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });


                        break;
                }
            }
        };
    }


    /**
     * 获取数据
     */
    private void getData() {

        // Runs on every onResume, so each return to the screen reloads the course list, rebuilds
        // the local rows and restarts playback and both timers.
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("tpc_tp", tpc_tp);        //学习项目标签Id

        ApiManager.service(context, Constant.courseListNew, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                Log.e("aaaaaaa", response);
                progressDialog.dismiss();
                // A screen already left starts no playback, study record or timers.
                if (isFinishing()) {
                    return;
                }
                videoCourseBean = GsonUtil.parseJsonWithGson(response, VideoCourseBean.class);
                if (videoCourseBean.getCode().equals("200")) {
                    // An empty course list shows a toast and closes the screen; a code other than
                    // "200" only shows the server message.
                    if (videoCourseBean.getData().size() == 0) {
                        ToastUtil.initToast(context, "网络异常，请重新获取");
                        finish();
                    } else {
                        dataList.clear();
                        dataList.addAll(videoCourseBean.getData());
                        // deleteAll and the course/user delete query run before the new rows are
                        // inserted, one per course item in server order.
                        videoBeanDaoUtils.deleteAll();
                        videoBeanDaoUtils.queryByDeleteBuilder(Long.parseLong(tpc_tp), sharedPreferenceutils.getUserId());
                        for (int i = 0; i < dataList.size(); i++) {
                            VideoCourseBean.DataDTO dataDTO = dataList.get(i);
                            VideoBean videoBean = new VideoBean();
                            videoBean.setUser_id(sharedPreferenceutils.getUserId());
                            videoBean.setTpc_tp(dataDTO.getTpc_tp());
                            videoBean.setTpc_cs(dataDTO.getTpc_cs());
                            videoBean.setTpccsname(dataDTO.getTpc_cs_name());
                            videoBean.setTpc_url(dataDTO.getTpc_url());
                            videoBean.setTpc_minute(dataDTO.getTpc_minute());
                            videoBean.setTpc_new(dataDTO.getTpc_new());
                            videoBean.setTpc_type(dataDTO.getTpc_type());
                            // The server's duration seeds each row's resume offset, and its state
                            // seeds the read flag.
                            videoBean.setCurrentVideoDuration(new Long(dataDTO.getDuration()));
                            videoBean.setRead(dataDTO.getState());//查询 视频课程的视频状态
                            videoBean.setPlaying(0);
                            videoBeanDaoUtils.insert(videoBean);
                        }
                        // 新增学习记录
                        addStudy();
                        // Order matters: videoList must be refilled from the database before
                        // initVideoCache searches it for the first unread video, and the timers
                        // start only after playback has been set up.
                        shuaxinliebiao();
                        initVideoCache();
                        startFaceThread();
                        startUpdateThread();
                    }

                } else {
                    ToastUtil.initToast(context, videoCourseBean.getMsg());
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
     * 刷新 列表
     */
    private void shuaxinliebiao() {
        // Refills videoList from the database in query order; an empty result leaves the existing
        // list and adapter untouched.
        List<VideoBean> careList = videoBeanDaoUtils.queryByQueryBuilder(Long.parseLong(tpc_tp), sharedPreferenceutils.getUserId());
        if (careList.size()>0) {
            videoList.clear();
            videoList.addAll(careList);
            videoListAdapter.notifyDataSetChanged();
        }
    }

    // 添加学习记录
    private void addStudy() {

        // Opens a study record on the server. The id it returns is kept as ps_id, both in the
        // field and in preferences, only when xuexijilu is "1".
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("tpp_tp", tpc_tp);
        params.put("ps_current_video_id", 0);
        params.put("platform", 0);
        params.put("versionCode", Utils.getVersionCode(context));
        ApiManager.service(context, Constant.URL_ADDSTUDY, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                if (stateBean.getCode().equals("200")) {
                    if (xuexijilu.equals("1")){
                        ps_id = stateBean.getId();
                        sharedPreferenceutils.setPsid("");
                        sharedPreferenceutils.setPsid(ps_id);
                    }

                } else {
                    ToastUtil.initToast(context, stateBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                // Any failure to open the record stops playback and, half a second later, shows an
                // error dialog whose button closes the screen.
                video_view.pause();
                video_view.stopFullScreen();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        VideoErrorDialog videoErrorDialog = new VideoErrorDialog(context, error);
                        videoErrorDialog.show();
                        videoErrorDialog.setOnClickLitener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    }
                },500);
            }
        });

    }


    /**
     * 保存视频播放记录
     *
     * @param videoBean 要上报的视频
     * @param starts    "1" 表示该视频已播放完成，"0" 表示保存当前进度
     */

    private void SavePersonCurrlculumRecord(VideoBean videoBean, String starts) {
        // Uploads one video's offset. starts "0" sends state 0 and "1" sends state 1; any other
        // string sends no state field.
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("trainingPlanId", tp_Id);
        params.put("curriculumId", videoBean.getTpc_cs());
        params.put("duration", videoBean.getCurrentVideoDuration());
        if (starts.equals("0")){
            params.put("state", 0);
        }else if (starts.equals("1")){
            params.put("state", 1);
        }
        Log.e("aaaaaaaaaa",params.toString());
        ApiManager.service(context, Constant.SavePersonCurrlculumRecord, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                CurrlulumBean currlulumBean= GsonUtil.parseJsonWithGson(response,CurrlulumBean.class);
                // On success tingzhijishi records which kind of save last went through: "1" for a
                // completion and "0" for a progress save.
                if (currlulumBean.getCode().equals("200")){
                    if (starts.equals("1")){
                        tingzhijishi = "1";
                    }else {
                        tingzhijishi = "0";
                    }
                    currlulumBean.getData();

                }else {
                    ToastUtil.initToast(context, currlulumBean.getMsg());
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
     * 初始化
     */
    private void initVideoCache() {

        //系统 MediaPlayer 内核
        VideoViewConfig config = VideoViewManager.getConfig();
        // Switches the configuration returned by VideoViewManager.getConfig() to the Android
        // MediaPlayer factory by writing its mPlayerFactory field through reflection.
        try {
            Field field = config.getClass().getDeclaredField("mPlayerFactory"); //private
            field.setAccessible(true);
            field.set(config, AndroidMediaPlayerFactory.create());

        } catch (Exception e) {
            e.printStackTrace();
        }



        // This runs on each successful getData, so every resume builds a new controller with fresh
        // components and sets it on the player in place of the previous one.
        mController = new StandardVideoController(context);
        mController.addControlComponent(new ErrorView(context));
        mController.addControlComponent(new PrepareView(context));
        mController.addControlComponent(new GestureView(context));
        VodControlView vodControlView = new VodControlView(context);
        vodControlView.touchSwitch(false);//隐藏右边的 全屏按钮
        mController.setCanChangePosition(false);//拖动进度条手势 是否开启
        vodControlView.playSwitch(false);//小屏下是否显示播放暂停按钮
        mController.doubleClick(false);//点击切换播放暂停



        // bottom_container anchors the definition-switch popups, and iv_setting toggles the
        // definition drawer.
        linearLayout = vodControlView.getView().findViewById(R.id.bottom_container);
        iv_setting = vodControlView.getView().findViewById(R.id.iv_setting);
        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayoutShow();
            }
        });
        mController.addControlComponent(vodControlView);

        video_view.setVideoController(mController);
        // Same first-unread search as the completion callback, but it only selects the position;
        // videosetValue below starts playback.
        int endNum = 0;
        for (int i = 0; i < videoList.size(); i++) {
            VideoBean videoBean = videoList.get(i);
            if (videoBean.getRead() == 0) {
                mCurrentVideoPosition = i;
                break;
            } else if (videoBean.getRead() == 1) {
                endNum += 1;
            }
        }
        // When every video is already read, the player is released and the finishing submit runs,
        // unless getCurrentPlayState() returns -1.
        if (endNum == videoList.size()) {
            video_view.release();
            endTime = Utils.getLocationTime();//结束学习
            if (video_view.getCurrentPlayState()!= -1){
                submitProgress("1");
            }
        } else {
            videoListAdapter.notifyDataSetChanged();
            videosetValue(videoList.get(mCurrentVideoPosition));
        }

    }

    /**
     * Points the player at the cache proxy URL for the video, resumes from the stored offset and
     * starts playback. Example: an offset of 120,000 ms starts two minutes in, and 0 starts at the
     * beginning.
     */
    private void videosetValue(VideoBean videoBean) {

        String proxyUrl = ProxyVideoCacheManager.getProxy(context).getProxyUrl(videoBean.getTpc_url());
        video_view.setUrl(proxyUrl);
        // The playing flag is set on the in-memory bean only; nothing here writes it to the
        // database.
        videoBean.setPlaying(1);
        tv_title.setText(videoBean.getTpccsname());
        video_view.skipPositionWhenPlay(videoBean.getCurrentVideoDuration() != 0 ? Long.parseLong(String.valueOf(videoBean.getCurrentVideoDuration())) : 0);
        video_view.setVideoController(mController);
        video_view.start();

    }


    /**
     * Receives location results; message 0 carries the address under the "addr" bundle key. A
     * missing key leaves addr null, which submitProgress sends as an empty string.
     */
    public Handler getLocation = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    //定位成功
                    Bundle b = msg.getData();
                    //获取到的位置数据
                    addr = b.getString("addr");
                    break;

            }
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the face check started from handler, from the event subscriber or from
        // the retry branch below.
        if (requestCode ==1){
            if (resultCode == 1){
                xuexijilu = data.getStringExtra("xuexijilu");
                // Both counters restart from zero and both timers start again. onResume follows
                // and getData starts them once more, but each start cancels the previous Timer, so
                // only one of each keeps ticking.
                progress = 0;
                updateProgress = 0;
                // 启动线程
                startFaceThread();
                // 启动计时线程
                startUpdateThread();
                Log.d("视频课","验证成功");

            }else if (resultCode == 2){
                // Result 2 takes xuexijilu from the result and closes the screen.
                Log.d("视频课","验证超时");
                xuexijilu = data.getStringExtra("xuexijilu");
                finish();
            }else {
                Log.d("视频课","验证从后台进入的到识别人脸的时间了");
                // Any other result relaunches the face check unless progress is a positive
                // multiple of tp_verification. Example with 900,000: progress 450,000 leaves a
                // remainder of 450,000 and relaunches; progress 900,000 leaves 0 and does not.
                if (progress == 0 || (progress % tp_verification )!= 0){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    updateProgress = 0;
                    Bundle bundle = new Bundle();
                    bundle.putString("type","3");//学习
                    bundle.putString("pf_type", "0");
                    bundle.putString("tpc_tp", tpc_tp);
                    startActivityForResult(new Intent(context, FaceTipsActivity.class).putExtras(bundle),1);

                }
            }
        }

    }

    /**
     * Both dialog buttons stop the timers and clear updateProgress. The back button closes the
     * screen; the exam button opens FaceTipsActivity for the exam and then closes this screen.
     */
    private void videoDoneDialogClick(VideoDoneDialog videoDoneDialog) {
        videoDoneDialog.setOnClickLitener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                stopFaceThread();
                stopUpdateThread();
                updateProgress = 0;
                if (view.getId() == R.id.tv_backplan) {
                    finish();
                } else if (view.getId() == R.id.tv_goquestion) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "4");//学习考试
                    bundle.putString("question_type", "0");
                    bundle.putString("tpc_tp", tpc_tp);
                    bundle.putString("pf_type", "1");
                    // Joins every course item's tpc_cs with commas and drops the trailing comma.
                    // Example: ids 11 and 12 give "11,12"; an empty dataList gives an empty
                    // string.
                    StringBuffer bufferContext = new StringBuffer();
                    for (int i = 0; i < dataList.size(); i++) {
                        bufferContext.append(dataList.get(i).getTpc_cs());
                        bufferContext.append(",");
                    }
                    String buff = bufferContext.toString().equals("") ? "" : bufferContext.toString().substring(0, bufferContext.toString().length() - 1);
                    bundle.putString("questions", buff);
                    startActivity(new Intent(context, FaceTipsActivity.class).putExtras(bundle));
                    finish();
                }
            }
        });
    }

    /**
     * 视频播放切换 侧滑
     */
    private void initLayout() {
        //禁用抽屉
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //取消蒙层效果
        drawerLayout.setScrimColor(0);
        // 设置侧滑页面宽度
        DisplayMetrics metric = new DisplayMetrics();
        // Locked closed, the drawer cannot be swiped open, but drawerLayoutShow can still open it
        // from code; a scrim colour of 0 leaves the player fully visible beside it.
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) ll_right_drawer_layout
                .getLayoutParams();
        // The drawer takes one fifth of the screen width: 1080 px gives 216 px.
        layoutParams.width = (metric.widthPixels / 5);
        ll_right_drawer_layout.setLayoutParams(layoutParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(VideoCourseActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        // This local list shadows the dataList field; the click handler below updates this one,
        // not the course items.
        List<VideoCheckBean> dataList = new ArrayList<>();
        List<String> definitions = new ArrayList<>();
        definitions.add("高清");
        definitions.add("标清");
        definitions.add("流畅");

        for (int i = 0; i < definitions.size(); i++) {
            VideoCheckBean videoCheckBean = new VideoCheckBean();
            videoCheckBean.setTitle(definitions.get(i));
            // The last label starts checked, so the third option is selected when the drawer first
            // opens.
            if (i == (definitions.size() - 1)) {
                videoCheckBean.setCheck(true);
            }
            dataList.add(videoCheckBean);
        }
        adapter = new VideoCourseDefinitionAdapter(R.layout.item_video_course_definition_list, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                VideoCheckBean videoCheckBean = (VideoCheckBean) adapter.getData().get(position);
                // Exactly one entry ends up checked, matched by title against the clicked item.
                for (int j = 0; j < dataList.size(); j++) {
                    if (dataList.get(j).getTitle().equals(videoCheckBean.getTitle())) {
                        dataList.get(j).setCheck(true);
                    } else {
                        dataList.get(j).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                final TextView myView = new TextView(context);
                myView.setShadowLayer(Utils.dip2px(1), Utils.dip2px(1), Utils.dip2px(1), Color.rgb(0, 0, 0));
                int color_white = Color.rgb(255, 255, 255);
                myView.setTextColor(color_white);
                myView.setText("请稍后，视频正在切换...");


                // The popup sequence is a waiting message now; at 3 s it is dismissed and shown
                // again with the chosen label, and at 4 s it is dismissed for good. Both steps go
                // through switchHandler so onDestroy can cancel them.
                final PopupWindow popup = new PopupWindow(myView, ViewGroup.LayoutParams.WRAP_CONTENT, 300);
                switchPopup = popup;
                popup.showAsDropDown(linearLayout, Utils.dip2px(20), Utils.dip2px(-65), 0);
                drawerLayout.closeDrawer(ll_right_drawer_layout);

                /**
                 * 增加延时操作
                 */
                switchHandler.postDelayed(
                        new Runnable() {
                            public void run() {
                                //延时操作
                                popup.dismiss();


                                myView.setText(String.format("已切换至 %s", videoCheckBean.getTitle()));
                                popup.showAsDropDown(linearLayout, Utils.dip2px(20), Utils.dip2px(-65), 0);
                            }
                        },
                        3000);
                switchHandler.postDelayed(
                        new Runnable() {
                            public void run() {
                                //延时操作
                                popup.dismiss();
                            }
                        },
                        4000);

            }
        });

    }

    /**
     * 视频播放切换 侧滑Click
     */
    private void initEvent() {
        // Each drawer event marks the drawer view clickable, so taps on it are handled by the
        // drawer itself.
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
     * 打开抽屉
     */
    private void drawerLayoutShow() {
        // Toggles the definition drawer; it is reached from the controller's setting button.
        if (drawerLayout.isDrawerOpen(ll_right_drawer_layout)) {
            drawerLayout.closeDrawer(ll_right_drawer_layout);
        } else {
            drawerLayout.openDrawer(ll_right_drawer_layout);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        // getData is called before video_view.resume(); its reply arrives later and sets up the
        // player and timers again.
        getData();
        if (video_view != null) {
            video_view.resume();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        PreventKeyboardBlockUtil.getInstance(this).unRegister();//移除键盘事件
        // Leaving the screen stops both timers and pauses playback. Unless the course is already
        // completed, progress is submitted with guanbi "1"; with an empty videoList that submit
        // closes the screen instead.
        stopFaceThread();
        stopUpdateThread();
        if (video_view != null) {
            video_view.pause();
        }
        //结束学习
        endTime = Utils.getLocationTime();
        if (!shifouxuexiwancheng.equals("1")) {
            submitProgress("1");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending popup steps are dropped before the player is released, so none of them runs
        // against a destroyed screen.
        switchHandler.removeCallbacksAndMessages(null);
        if (switchPopup != null) {
            switchPopup.dismiss();
        }
        stopFaceThread();

        stopUpdateThread();

        if (video_view != null) {

            video_view.release();

        }

        // Session study time is reported only once it reaches a full minute; shorter sessions send
        // nothing.
        if (updayAccumulativeMilli>=60*1000){
            SetTrainingUsedTimeSpan();
        }

        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_left, R.id.ll_praise, R.id.ll_secondary, R.id.tv_submit, R.id.ll_low_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.ll_praise:
                // The three rating choices set evaluateClass to "0", "1" or "2", highlight the
                // chosen one in red and grey out the other two.
                evaluateClass = "0";
                iv_praise.setImageResource(R.mipmap.img_praise_check);
                tv_praise.setTextColor(Color.rgb(255, 67, 67));
                iv_secondary.setImageResource(R.mipmap.img_low_grade_normal);
                tv_secondary.setTextColor(Color.rgb(153, 153, 153));
                iv_low_grade.setImageResource(R.mipmap.img_low_grade_normal);
                tv_low_grade.setTextColor(Color.rgb(153, 153, 153));
                break;
            case R.id.ll_secondary:
                evaluateClass = "1";
                iv_praise.setImageResource(R.mipmap.img_praise_normal);
                tv_praise.setTextColor(Color.rgb(153, 153, 153));
                iv_secondary.setImageResource(R.mipmap.img_low_grade_check);
                tv_secondary.setTextColor(Color.rgb(255, 67, 67));
                iv_low_grade.setImageResource(R.mipmap.img_low_grade_normal);
                tv_low_grade.setTextColor(Color.rgb(153, 153, 153));
                break;
            case R.id.tv_submit:
                submitComment();
                break;
            case R.id.ll_low_grade:
                evaluateClass = "2";
                iv_praise.setImageResource(R.mipmap.img_praise_normal);
                tv_praise.setTextColor(Color.rgb(153, 153, 153));
                iv_secondary.setImageResource(R.mipmap.img_low_grade_normal);
                tv_secondary.setTextColor(Color.rgb(153, 153, 153));
                iv_low_grade.setImageResource(R.mipmap.img_low_grade_check);
                tv_low_grade.setTextColor(Color.rgb(255, 67, 67));
                break;
        }
    }

    /**
     * 提交进度
     */

    private void submitProgress(String guanbi) {
        // With no videos loaded there is nothing to report, so the screen shows a toast and
        // closes.
        if (videoList.size() == 0) {
            ToastUtil.initToast(context, "网络异常，请重新获取");
            finish();
        } else {
            // Collects the videos with read 1. tpp_schedule below is 1 only when that count equals
            // the number of course items from the server; with four items and three read it sends
            // 0.
            List<VideoBean> videoBeans = new ArrayList<>();
            for (int i = 0; i < videoList.size(); i++) {
                VideoBean videoBean = videoList.get(i);
                if (videoBean.getRead() ==1){
                    videoBeans.add(videoBean);
                }

            }


            HttpParams params = new HttpParams();
            params.put("mi_id", sharedPreferenceutils.getUserId());
            params.put("tpp_tp", tpc_tp);      //学习项目标签Id
            params.put("ps_id", sharedPreferenceutils.getPsid());
            // updateProgress here is the milliseconds counted since the last successful submit.
            params.put("tpp_complete_minute", updateProgress);
            params.put("tpp_schedule", videoBeans.size() != dataList.size() ? 0 : 1);
            params.put("ps_ip", ip);
            params.put("ps_location", addr == null ? "" : addr);
            params.put("platform", 0);
            params.put("versionCode", Utils.getVersionCode(context));

            Log.e("aaaaaaaaaaa",params.toString());
            ApiManager.service(context, Constant.URL_UPDATEAVIDEOTIME, params, new ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    Log.e("aaaaaaaaaaa", response);
                    StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                    if (stateBean.getCode().equals("200")) {
                        // On success the counter restarts and the returned ps_id replaces the
                        // stored one, so the next submit sends it.
                        updateProgress = 0;
                        sharedPreferenceutils.setPsid("");
                        sharedPreferenceutils.setPsid(stateBean.getPs_id() + "");

                        // guanbi "1" also takes the player out of full screen and pauses it.
                        if (guanbi.equals("1")){
                            video_view.stopFullScreen();
                            video_view.pause();
                        }

                        // When the server reports the course complete, the completion dialog opens
                        // after half a second, but only if this activity is still running by then.
                        if (stateBean.getTpp_schedule().equals("1")){
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (Utils.isActivityRunning(context,context.getClass().getName())) {
                                        VideoDoneDialog videoDoneDialog = new VideoDoneDialog(context);
                                        videoDoneDialog.show();
                                        videoDoneDialogClick(videoDoneDialog);
                                    }
                                }
                            },500);

                        }
                    }

                }

                @Override
                public void onError(String error) {
                    Log.e("aaaaaaaaaaaaa",error);
                    // A failed submit stops playback and shows an error dialog whose button closes
                    // the screen.
                    video_view.pause();
                    video_view.stopFullScreen();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VideoErrorDialog videoErrorDialog = new VideoErrorDialog(context, error);
                            if (Utils.isActivityRunning(context,context.getClass().getName())) {

                                videoErrorDialog.show();
                                videoErrorDialog.setOnClickLitener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                            }

                        }
                    },500);
                }
            });

        }
    }


    /**
     * 提交评论
     */

    private void submitComment() {
        // Blank input after trimming sends nothing and only shows a prompt.
        String reportContent = et_report.getText().toString().trim();
        if (reportContent.isEmpty()) {
            ToastUtil.initToast(context, "请输入建议内容");
            return;
        }
        progressDialog.show();

        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_name", sharedPreferenceutils.getUser());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("enterpriseId", sharedPreferenceutils.getEnterpriseId());
        params.put("enterpriseName", sharedPreferenceutils.getEnterprise());
        params.put("affiliateId", sharedPreferenceutils.getAffiliateId());
        params.put("affiliateName", sharedPreferenceutils.getAffiliate());
        params.put("evaluateClass", evaluateClass);
        params.put("evalueateLevelForCourse", ratingBar_course.getRating());
        params.put("evaluateLevelForPlatformService", ratingBar_service.getRating());
        params.put("evaluateContent", reportContent);
        params.put("curriculumId", tpc_tp);
        params.put("curriculumTitle", tpc_name);
        ApiManager.service(context, Constant.URL_SetEvaluateInfo, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                if (stateBean.getCode().equals("200")) {
                    // A successful submit resets the form: first choice selected, both ratings at
                    // 1 and the text cleared.
                    evaluateClass = "0";
                    iv_praise.setImageResource(R.mipmap.img_praise_check);
                    tv_praise.setTextColor(Color.rgb(255, 67, 67));
                    iv_secondary.setImageResource(R.mipmap.img_low_grade_normal);
                    tv_secondary.setTextColor(Color.rgb(153, 153, 153));
                    iv_low_grade.setImageResource(R.mipmap.img_low_grade_normal);
                    tv_low_grade.setTextColor(Color.rgb(153, 153, 153));
                    ratingBar_course.setRating(1);
                    ratingBar_service.setRating(1);

                    et_report.setText("");
                    ToastUtil.initToast(context, "提交成功");

                } else {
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


    /**
     * SetTrainingUsedTimeSpan 接口
     *
     */
    private void SetTrainingUsedTimeSpan() {

        // Reports this session's study time in milliseconds; it is called only from onDestroy,
        // once at least 60,000 ms have been counted.
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("millisecond", updayAccumulativeMilli);//毫秒为单位
        ApiManager.service(context, Constant.URL_SetTrainingUsedTimeSpan, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and consumes the key, so cleanup runs through onPause
        // and onDestroy.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BaseEventBus(BaseEventBus bus) {
        // Delivered on the main thread. Event "2" forces a face check: xuexijilu becomes "4", both
        // timers stop and playback pauses, then FaceTipsActivity opens with request code 1 when
        // JalralioHelper.copyAts returns true.
        if (bus.getMessge().equals("2")) {
            xuexijilu = "4";
            stopFaceThread();
            stopUpdateThread();
            video_view.pause();
            Log.d("视频课", "视频暂停，调人脸验证");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            JalralioHelper.getInstance();
            if(JalralioHelper.copyAts(context)) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                bundle.putString("pf_type", "0");
                bundle.putString("tpc_tp", tpc_tp);
                startActivityForResult(new Intent(context, FaceTipsActivity.class).putExtras(bundle), 1);

            }
        }
    }
    /**
     * 获取视频时长
     * @param url 视频地址
     * @return 时长（毫秒），失败时为 0
     */
    private String getDuration(String url){
        // Reads a video's length by preparing it synchronously with a MediaPlayer, so the call
        // blocks until the source is prepared; any failure gives "0". The player is released on
        // both paths.
        MediaPlayer mediaPlayer = new MediaPlayer();
        long time;
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            time = mediaPlayer.getDuration();
        }catch (Exception e){
            e.printStackTrace();
            time = 0;
        }

        mediaPlayer.release();
        return String.valueOf(time);

    }
}
