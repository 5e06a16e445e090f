/*
 * Screen that lists a course's review videos and questions fetched from the review endpoint, and
 * lets the user start the exam, open a practice exam or view a result. initView reads the intent
 * extras and wires two RecyclerViews to lists this class owns. onResume calls getData, which
 * refills those lists and switches the buttons between exam mode and result mode. The start button
 * is disabled on tap and goes through a runtime permission check before the next screen opens. The
 * static instance lets other code reach the live screen.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.jalralio.JalralioHelper;
import com.dalvebex.R;
import com.dalvebex.adapter.PlaybackAdapter;
import com.dalvebex.adapter.QuestionsAdapter;
import com.dalvebex.bean.PlayBackBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaybackActivtiy extends BaseActivity {

    /**
     * Views filled in by PlaybackActivtiy_ViewBinding when the layout is bound; they stay null
     * until then and are set back to null by unbind.
     */
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.tv_start_examination)
    TextView tv_start_examination;
    @BindView(R.id.tv_fictitious_examination)
    TextView tv_fictitious_examination;
    @BindView(R.id.recyclerView_video)
    RecyclerView recyclerView_video;
    @BindView(R.id.tv_two_title)
    TextView tv_two_title;
    @BindView(R.id.recyclerView_questions)
    RecyclerView recyclerView_questions;
    @BindView(R.id.ll_question)
    LinearLayout ll_question;

    private Context context = this;
    /**
     * Holds the most recently created instance. It is assigned in initView and cleared in
     * onDestroy when it still refers to this instance.
     */
    public static Activity instance;
    /**
     * Opened on the "account" preferences in initView; getData reads the user id and device id
     * from it.
     */
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;

    /**
     * Route values copied from the launching intent in initView. tpc_tp identifies the course for
     * every request and onward screen, and tpp_schedule and tpp_state_true both equal to 1 switch
     * the screen to result mode.
     */
    private String tpc_tp = "";
    private int tpp_schedule = 0;
    private int tpp_state_true = 0;
    private String tp_class = "";

    /**
     * Backing lists owned by this activity and shared with the adapters, so getData edits them in
     * place and then notifies; replacing the list objects would leave the adapters showing the old
     * ones.
     */
    private List<PlayBackBean.CourseDataDTO> courseDataList = new ArrayList<>();
    private PlaybackAdapter playbackAdapter;

    private List<PlayBackBean.QuestionsDataDTO> questionDataList = new ArrayList<>();
    private QuestionsAdapter questionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not wipe a newer one set by its own initView.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_left, R.id.tv_start_examination, R.id.tv_fictitious_examination})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_start_examination:
                // Disabled at once so repeated taps cannot start several permission requests; it
                // is re-enabled on denial, when copyAts returns false, or in onResume.
                tv_start_examination.setEnabled(false);
                checkPermission();
                break;
            case R.id.tv_fictitious_examination:
                // The practice exam only needs the course id, and no permission check is done for
                // it.
                Bundle bundle1 = new Bundle();
                bundle1.putString("tpc_tp", tpc_tp);
                startActivity(new Intent(context, FictitiousExaminationActivity.class).putExtras(bundle1));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_playback_activtiy;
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
        // getStringExtra returns null when the extra is absent, replacing the empty-string
        // default; the int extras fall back to 0, which keeps the screen out of result mode.
        tpc_tp = getIntent().getStringExtra("tpc_tp");
        tpp_schedule = getIntent().getIntExtra("tpp_schedule",0);
        tpp_state_true = getIntent().getIntExtra("tpp_state_true",0);
        tp_class = getIntent().getStringExtra("tp_class");

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView_video.setLayoutManager(layoutManager);
        playbackAdapter = new PlaybackAdapter(R.layout.item_playback_video, courseDataList);
        recyclerView_video.setAdapter(playbackAdapter);
        playbackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes courseDataList directly, which matches the adapter because both
                // share the same list; tpc_cs is sent as a string, so the video screen receives
                // every extra as a String.
                PlayBackBean.CourseDataDTO dataDTO = courseDataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("tpc_cs", String.valueOf(dataDTO.getTpc_cs()));
                bundle.putString("tpc_cs_name", dataDTO.getTpc_cs_name());
                bundle.putString("tpc_url", dataDTO.getTpc_url());
                startActivity(new Intent(context, VideoBackActivity.class).putExtras(bundle));
            }
        });

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        recyclerView_questions.setLayoutManager(layoutManager1);
        questionsAdapter = new QuestionsAdapter(R.layout.item_playback_questions, questionDataList);
        recyclerView_questions.setAdapter(questionsAdapter);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so data refreshes after returning from the video, exam or
        // result screens. It depends on progressDialog, sharedPreferenceutils and the adapters
        // created in initView, so initView must have run first. Re-enabling both buttons here
        // undoes the disable done on tap when the user comes back.
        super.onResume();
        getData();
        tv_start_examination.setEnabled(true);
        tv_fictitious_examination.setEnabled(true);
    }

    /**
     * 权限检查
     */
    private void checkPermission() {
        // Asks for camera and both location permissions in one request; onGranted runs only when
        // all three are granted, otherwise onDenied receives the refused ones.
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .build()
                , new AcpListener() {
                    @Override
                    public void onGranted() {
                        //所有权限已授予
                        StringBuffer stringBuffer = new StringBuffer();
                        // Joins the tpc_cs of each loaded course with commas, then drops the
                        // trailing comma: courses 3 and 7 give "3,7," and then "3,7". With no
                        // courses the buffer is empty and questions stays an empty string, so
                        // substring is never called with -1.
                        for (int i = 0; i < courseDataList.size(); i++) {
                            stringBuffer.append(courseDataList.get(i).getTpc_cs());
                            stringBuffer.append(",");
                        }
                        String questions = "";
                        if (!stringBuffer.toString().equals(""))
                            questions = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                        // Passed learners go straight to the result screen and this activity stays
                        // open; the start button stays disabled until onResume.
                        if (tpp_schedule == 1 && tpp_state_true == 1) { //完成学习且考试通过
                            Bundle bundle = new Bundle();
                            bundle.putString("tpc_tp", tpc_tp);
                            startActivity(new Intent(context, QuestionResultBackActivity.class).putExtras(bundle));
                        } else {
                            // The face tips page opens only when copyAts returns true. On false the
                            // button is re-enabled so the user can try again.
                            if (JalralioHelper.getInstance().copyAts(context)) { //完成学习未考试或者未完成学习
                                //人脸提示页
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "4");
                                bundle.putString("question_type", "0");
                                bundle.putString("tpc_tp", tpc_tp);
                                bundle.putString("pf_type", "1");
                                bundle.putString("questions", questions);
                                bundle.putString("tp_class", tp_class);
                                startActivity(new Intent(context, FaceTipsActivity.class).putExtras(bundle));
                                // Finishing here means that returning from the face tips flow does
                                // not land back on this screen.
                                finish();
                            } else {
                                tv_start_examination.setEnabled(true);
                                Toast.makeText(context, "正在初始化人脸识别模型，请稍后", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {//权限拒绝
                        tv_start_examination.setEnabled(true);
                        ToastUtil.initToast(context, "请允许app访问相机和定位");
                    }
                });
    }

    private void getData() {
        progressDialog.show();
        final HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("tpq_tp", tpc_tp);
        ApiManager.service(context, Constant.URL_REVIEW, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                final PlayBackBean backBean = GsonUtil.parseJsonWithGson(response, PlayBackBean.class);
                if (backBean.getCode().equals("200")) {
                    courseDataList.clear();
                    questionDataList.clear();
                    playbackAdapter.notifyDataSetChanged();
                    questionsAdapter.notifyDataSetChanged();

                    // Null or empty course data leaves the list empty after the clear above, so
                    // stale entries never survive a reload.
                    if (backBean.getCourse_data() != null && backBean.getCourse_data().size() > 0) {
                        courseDataList.addAll(backBean.getCourse_data());
                        playbackAdapter.notifyDataSetChanged();
                    }

                    if (backBean.getQuestions_data() != null) {
                        if (backBean.getQuestions_data() != null && backBean.getQuestions_data().size() > 0) {
                            questionDataList.addAll(backBean.getQuestions_data());
                            questionsAdapter.notifyDataSetChanged();
                        }
                    }
                    // Button layout follows the intent flags, not the response. With both equal to
                    // 1, the start button is aligned to its parent and relabelled as the result
                    // button, and the practice button is hidden; any other combination shows both
                    // buttons with the start label.
                    if (tpp_schedule == 1 && tpp_state_true == 1) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_start_examination.getLayoutParams();
                        params.alignWithParent = true; // 设置对齐父布局
                        tv_start_examination.setLayoutParams(params);
                        tv_start_examination.setVisibility(View.VISIBLE);
                        tv_start_examination.setText("考试结果");
                        tv_fictitious_examination.setVisibility(View.GONE);
                    } else {
                        tv_start_examination.setVisibility(View.VISIBLE);
                        tv_start_examination.setText("开始考试");
                        tv_fictitious_examination.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Non-200 codes keep the previous lists and button state and only show the
                    // server message.
                    ToastUtil.initToast(context, backBean.getMsg());
                }

            }

            @Override
            public void onError(String error) {
                // The dialog is dismissed on both outcomes, so a failed request does not leave it
                // on screen.
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }
}
