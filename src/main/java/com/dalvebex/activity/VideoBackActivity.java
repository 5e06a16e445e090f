/*
 * Plays one course video full-screen in landscape and collects a rating and a written suggestion
 * for that course. initView reads the course id, name and video URL from the launching intent,
 * then builds the drawer of definition choices and the player controller, whose settings button
 * toggles that drawer. Choosing a definition updates the check flags in the list and shows two
 * timed popups through switchHandler; onDestroy clears that handler, the last popup and the
 * player. The evaluation controls share evaluateClass, which onViewClicked sets and submitComment
 * sends to the server with both ratings.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.VideoCourseDefinitionAdapter;
import com.dalvebex.bean.StateBean;
import com.dalvebex.bean.VideoCheckBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.NullMenuEditText;
import com.dalvebex.view.RatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies its layout through getLayoutId and its setup through initView; the BindView fields are
 * assigned by VideoBackActivity_ViewBinding and set back to null by its unbind.
 */
public class VideoBackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.video_view)
    VideoView video_view;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    private DrawerLayout.DrawerListener drawerbar;

    @BindView(R.id.ll_right_drawer_layout)
    LinearLayout ll_right_drawer_layout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private VideoCourseDefinitionAdapter adapter;

    private StandardVideoController mController;

    /**
     * Set to this activity when the object is constructed, and used as the Context for every
     * dialog, toast, view and request built here.
     */
    private Context context = VideoBackActivity.this;

    @BindView(R.id.iv_praise)
    ImageView iv_praise;
    @BindView(R.id.tv_praise)
    TextView tv_praise;

    @BindView(R.id.iv_secondary)
    ImageView iv_secondary;

    @BindView(R.id.tv_secondary)
    TextView tv_secondary;

    @BindView(R.id.iv_low_grade)
    ImageView iv_low_grade;

    @BindView(R.id.tv_low_grade)
    TextView tv_low_grade;

    @BindView(R.id.et_report)
    NullMenuEditText et_report;

    @BindView(R.id.ratingBar_course)
    RatingBar ratingBar_course;

    @BindView(R.id.ratingBar_service)
    RatingBar ratingBar_service;

    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;

    /**
     * Bottom container of the VodControlView, used as the anchor for the switch popups; it is only
     * set once initVideoCache has run.
     */
    private LinearLayout linearLayout;
    private ImageView iv_setting;
    /**
     * These start as empty strings and are replaced in initView by intent extras, which are null
     * when the extra is absent; tpc_cs and tpc_cs_name are later sent as curriculumId and
     * curriculumTitle.
     */
    private String tpc_cs = "";
    private String tpc_cs_name = "";
    private String tpc_url = "";
    /**
     * Created while the activity is constructed on the main thread, so its delayed runnables run
     * there; onDestroy removes any still pending.
     */
    private final Handler switchHandler = new Handler();
    /**
     * Holds only the most recently created switch popup, so onDestroy can dismiss that one.
     */
    private PopupWindow switchPopup;

    /**
     * "0", "1" or "2" for the praise, secondary and low-grade choices; it is reset to "0" after a
     * successful submit.
     */
    private String evaluateClass = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_back;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        tpc_cs = getIntent().getStringExtra("tpc_cs");
        tpc_cs_name = getIntent().getStringExtra("tpc_cs_name");
        tpc_url = getIntent().getStringExtra("tpc_url");
        // Landscape is requested before the player enters full-screen, so the video is laid out
        // for the wider screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        video_view.startFullScreen();
        // initVideoCache runs last and depends on tpc_url and tpc_cs_name having been read above;
        // linearLayout, which the drawer's item clicks use, is also assigned there.
        initLayout();
        initEvent();
        initVideoCache();
    }

    /**
     * Builds the controller, takes the bottom container and settings button out of the
     * VodControlView before adding it, then sets the title and URL and starts playback.
     */
    private void initVideoCache() {
        mController = new StandardVideoController(context);
        mController.addControlComponent(new CompleteView(context));
        mController.addControlComponent(new ErrorView(context));
        mController.addControlComponent(new PrepareView(context));
        mController.addControlComponent(new GestureView(context));
        VodControlView vodControlView = new VodControlView(context);
        linearLayout = vodControlView.getView().findViewById(R.id.bottom_container);
        iv_setting = vodControlView.getView().findViewById(R.id.iv_setting);
        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayoutShow();
            }
        });

        // The control view is added only after its settings button has its listener, so the button
        // is ready as soon as the controller is shown.
        mController.addControlComponent(vodControlView);
        video_view.setVideoController(mController);
        tv_title.setText(tpc_cs_name);
        video_view.setUrl(tpc_url);
        // start must follow setUrl; with a null or empty tpc_url, what happens depends on the
        // player's error handling.
        video_view.start();
    }

    private void initLayout() {
        // With the drawer locked closed, swipes cannot open it, so the settings button's
        // openDrawer call is the only way in; the transparent scrim keeps the video fully visible
        // behind it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setScrimColor(Color.TRANSPARENT);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        DrawerLayout.LayoutParams rightParams = (DrawerLayout.LayoutParams) ll_right_drawer_layout.getLayoutParams();
        // The drawer takes one fifth of the screen width; on a 1920-pixel-wide display it is 1920
        // / 5 = 384 px.
        rightParams.width = dm.widthPixels / 5;
        ll_right_drawer_layout.setLayoutParams(rightParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The same list is passed to the adapter and captured by the click listener, so setting
        // flags on data changes what the adapter shows.
        List<VideoCheckBean> data = new ArrayList<>();
        List<String> definitions = new ArrayList<>();
        definitions.add("高清");
        definitions.add("标清");
        definitions.add("流畅");

        for (int i = 0; i < definitions.size(); i++) {
            VideoCheckBean videoCheckBean = new VideoCheckBean();
            videoCheckBean.setTitle(definitions.get(i));
            // Only the last entry, index 2 of the three labels, starts checked.
            if (i == definitions.size() - 1)
                videoCheckBean.setCheck(true);
            data.add(videoCheckBean);
        }

        adapter = new VideoCourseDefinitionAdapter(R.layout.item_video_course_definition_list, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Entries are matched by title, so every entry sharing the clicked title becomes
                // checked and all others are unchecked.
                VideoCheckBean videoCheckBean = (VideoCheckBean) adapter.getData().get(position);
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getTitle().equals(videoCheckBean.getTitle())) {
                        data.get(i).setCheck(true);
                    } else {
                        data.get(i).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();

                // Selecting an entry changes only the check flags and shows these messages;
                // video_view keeps the same URL.
                final TextView textView = new TextView(context);
                //描边！
                textView.setShadowLayer(Utils.dip2px(1), Utils.dip2px(1), Utils.dip2px(1), Color.rgb(0, 0, 0));
                textView.setTextColor(Color.rgb(255, 255, 255));
                textView.setText("请稍后，视频正在切换...");
                // The popup has content width and a fixed height of 300 px.
                final PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, 300);
                switchPopup = popupWindow;
                // The popup sits 20 dp right of the controller's bottom bar and 65 dp above its
                // lower edge, which places it over the video.
                popupWindow.showAsDropDown(linearLayout, Utils.dip2px(20), Utils.dip2px(-65), Gravity.NO_GRAVITY);
                drawerLayout.closeDrawer(ll_right_drawer_layout);
                // Timeline for one click: the waiting message shows at 0 ms, the same popup is
                // reshown with the switched-to title at 3000 ms, and it is dismissed at 4000 ms;
                // each click's runnables act only on that click's popup.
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
        // Marking the drawer view clickable in every callback makes it consume touches, so taps on
        // the drawer do not fall through to the player underneath.
        drawerbar = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        drawerLayout.setDrawerListener(drawerbar);
    }

    /**
     * Used by the controller's settings button: it opens the right drawer when closed and closes
     * it when open.
     */
    private void drawerLayoutShow() {
        if (drawerLayout.isDrawerOpen(ll_right_drawer_layout)) {
            drawerLayout.closeDrawer(ll_right_drawer_layout);
        } else {
            drawerLayout.openDrawer(ll_right_drawer_layout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // video_view becomes null once the binding's unbind has run, so these lifecycle methods
        // check it first.
        if (video_view != null) {
            video_view.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (video_view != null) {
            video_view.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending runnables are removed first so none of them later reshows a popup over a
        // destroyed window.
        switchHandler.removeCallbacksAndMessages(null);
        if (switchPopup != null) {
            switchPopup.dismiss();
        }
        if (video_view != null) {
            video_view.release();
        }
    }

    /**
     * The three ll_ cases pick one evaluation class, showing the chosen icon and text in red (255,
     * 67, 67) and the other two in grey (153, 153, 153); the secondary choice uses the low-grade
     * images.
     */
    @OnClick({R.id.btn_left, R.id.ll_praise, R.id.ll_secondary, R.id.ll_low_grade, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.ll_praise:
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
            case R.id.ll_low_grade:
                evaluateClass = "2";
                iv_praise.setImageResource(R.mipmap.img_praise_normal);
                tv_praise.setTextColor(Color.rgb(153, 153, 153));
                iv_secondary.setImageResource(R.mipmap.img_low_grade_normal);
                tv_secondary.setTextColor(Color.rgb(153, 153, 153));
                iv_low_grade.setImageResource(R.mipmap.img_low_grade_check);
                tv_low_grade.setTextColor(Color.rgb(255, 67, 67));
                break;
            case R.id.tv_submit:
                submitComment();
                break;
            default:
                break;
        }
    }

    /**
     * 提交建议
     */
    private void submitComment() {
        // The text is trimmed, so input made only of whitespace is rejected with a toast and no
        // request is sent.
        String str_report = et_report.getText().toString().trim();
        if (str_report.isEmpty()) {
            ToastUtil.initToast(context, "请输入建议内容");
            return;
        }
        // The dialog is dismissed in both onSuccess and onError, so every request that is sent
        // closes it again.
        progressDialog.show();
        HttpParams params = new HttpParams();
        // The user, device and organisation fields come from the "account" preferences.
        params.put("mi_id", sharedPreferenceutils.getUserId(), new boolean[0]);
        params.put("mi_name", sharedPreferenceutils.getUser(), new boolean[0]);
        params.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        params.put("enterpriseId", sharedPreferenceutils.getEnterpriseId(), new boolean[0]);
        params.put("enterpriseName", sharedPreferenceutils.getEnterprise(), new boolean[0]);
        params.put("affiliateId", sharedPreferenceutils.getAffiliateId(), new boolean[0]);
        params.put("affiliateName", sharedPreferenceutils.getAffiliate(), new boolean[0]);
        params.put("evaluateClass", evaluateClass, new boolean[0]);
        // Both ratings are sent as read from the two RatingBar views at the moment of submitting.
        params.put("evalueateLevelForCourse", ratingBar_course.getRating(), new boolean[0]);
        params.put("evaluateLevelForPlatformService", ratingBar_service.getRating(), new boolean[0]);
        params.put("evaluateContent", str_report, new boolean[0]);
        params.put("curriculumId", tpc_cs, new boolean[0]);
        params.put("curriculumTitle", tpc_cs_name, new boolean[0]);

        ApiManager.service(context, Constant.URL_SetEvaluateInfo, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                // Only the code "200" counts as success; then the form returns to its defaults:
                // praise selected, both ratings 1 and an empty text field.
                if (stateBean.getCode().equals("200")) {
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
                    // Any other code shows the server's msg as a toast and leaves the form
                    // unchanged, so the user can resubmit.
                    ToastUtil.initToast(context, stateBean.getMsg());
                }
            }

            @Override
            public void onError(String data) {
                // The error text from the listener is shown directly as the toast message.
                ToastUtil.initToast(context, data);
                progressDialog.dismiss();
            }
        });
    }

}
