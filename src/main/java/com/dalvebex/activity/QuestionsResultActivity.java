/*
 * Shows the outcome of a test: the score and the question list arrive as intent extras, and the
 * clicked button then either leaves the course flow or starts a retake. initView reads the extras
 * and turns the questionData JSON into the list that feeds the QuestionsAdapter. It then picks
 * pass or fail styling with one threshold, pe_score of 80 or more. That same threshold decides
 * what tv_next does. Pass closes this screen and any live PlaybackActivtiy. Fail asks for camera
 * and location permissions and, once copyAts succeeds, opens FaceTipsActivity with the retake
 * parameters passed on from the extras.
 */
package com.dalvebex.activity;

import android.Manifest;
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

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.jalralio.JalralioHelper;
import com.dalvebex.R;
import com.dalvebex.adapter.QuestionsAdapter;
import com.dalvebex.bean.PlayBackBean;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.StatusBarHeightView;
import com.dalvebex.view.StatusBarHeightViewRel;

import java.util.List;

public class QuestionsResultActivity extends BaseActivity {
    @BindView(R.id.top_bg)
    StatusBarHeightViewRel top_bg;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.stateBar)
    StatusBarHeightView stateBar;
    @BindView(R.id.ll_frcation)
    LinearLayout ll_frcation;
    @BindView(R.id.tv_fraction)
    TextView tv_fraction;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.recyclerView_questions)
    RecyclerView recyclerView_questions;
    @BindView(R.id.tv_next)
    TextView tv_next;


    /**
     * Holds the activity itself as a Context, so the anonymous permission listener below can start
     * activities and show toasts without qualifying this.
     */
    private Context context = this;
    private SharedPreferenceutils sharedPreferenceutils;

    private QuestionsAdapter questionsAdapter;
    /**
     * tpc_tp, questions, num and tp_class are read only to be forwarded into the retake bundle;
     * this screen does not use them otherwise.
     */
    private String tpc_tp = "";
    /**
     * Score that drives both the styling and the tv_next action; 80 or above counts as a pass.
     */
    private int pe_score = 0;
    private String questionData = "";
    /**
     * Stays null when questionData is an empty string, and is handed to the adapter as it is.
     */
    private List<PlayBackBean.QuestionsDataDTO> questionsDataList;
    private String questions = "";
    private String num = "";
    private String tp_class = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {

        sharedPreferenceutils = new SharedPreferenceutils(context, "account");

        tpc_tp = getIntent().getStringExtra("tpc_tp");
        // A missing pe_score extra reads as 0, which falls into the fail branch.
        pe_score = getIntent().getIntExtra("pe_score", 0);
        questionData = getIntent().getStringExtra("questionData");
        questions = getIntent().getStringExtra("questions");
        num = getIntent().getStringExtra("num");
        tp_class = getIntent().getStringExtra("tp_class");

        // Parsing is skipped for an empty string, so the list is built only when the caller sent
        // question JSON.
        if (!questionData.equals("")) {
            questionsDataList = GsonUtil.fromJsonList(questionData, PlayBackBean.QuestionsDataDTO.class);
        }

        // Margins and the layout manager are set before any content is filled in, so the
        // RecyclerView has a manager by the time its adapter is attached at the end.
        initViewSize();

        tv_fraction.setText(String.valueOf(pe_score));

        // Example: a score of 80 takes this pass branch with the "adopt" images and a course-home
        // label; 79 takes the fail branch with the "fail" images and a retake label.
        if (pe_score >= 80) {
            top_bg.setBackgroundResource(R.mipmap.img_question_adopt);
            stateBar.setBackgroundResource(R.mipmap.img_question_adopt_medal);
            tv_text1.setText("恭喜您");

            // Both branches show the stored user name from the "account" preferences between the
            // two message lines.
            tv_text2.setText(sharedPreferenceutils.getUser());

            tv_text3.setText("通过考核");
            tv_next.setText("课程主页");
            tv_next.setBackgroundResource(R.drawable.btn_question_result_adopt);
        } else {
            top_bg.setBackgroundResource(R.mipmap.img_question_fail);
            stateBar.setBackgroundResource(R.mipmap.img_question_fail_medal);

            tv_text1.setText("很遗憾");

            tv_text2.setText(sharedPreferenceutils.getUser());

            tv_text3.setText("未通过考核！");
            tv_next.setText("重新考试");
            tv_next.setBackgroundResource(R.drawable.btn_question_result_fail);
        }

        // Each row uses the item_playback_questions layout and is bound from questionsDataList.
        questionsAdapter = new QuestionsAdapter(R.layout.item_playback_questions, questionsDataList);
        recyclerView_questions.setAdapter(questionsAdapter);
    }

    /**
     * Sets the dp margins for the result block, the status-bar view and the score row, then gives
     * the question list a vertical linear layout manager.
     */
    private void initViewSize() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_result.getLayoutParams();
        layoutParams.topMargin = Utils.dp2px(context, 90);
        layoutParams.leftMargin = Utils.dp2px(context, 20);
        ll_result.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) stateBar.getLayoutParams();
        layoutParams1.rightMargin = Utils.dp2px(context, 40);
        stateBar.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ll_frcation.getLayoutParams();
        layoutParams2.bottomMargin = Utils.dp2px(context, 25);
        ll_frcation.setLayoutParams(layoutParams2);

        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        recyclerView_questions.setLayoutManager(manager1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_questions_result;
    }

    @Override
    protected boolean setTitleBar() {
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Turns tv_next back on when the user returns, since a click leaves it disabled.
        tv_next.setEnabled(true);
    }

    @OnClick({R.id.btn_left, R.id.tv_next,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.tv_next:
                // Disabling first stops a second tap from starting another request or navigation
                // while this one is in progress.
                tv_next.setEnabled(false);
                if (pe_score >= 80) {
                    // The static PlaybackActivtiy.instance may be null, so it is checked before it
                    // is closed.
                    if (PlaybackActivtiy.instance != null)
                        PlaybackActivtiy.instance.finish();
                    finish();
                } else {
                    // All three permissions are asked for together, and the result arrives in a
                    // single onGranted or onDenied callback.
                    Acp.getInstance(context).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    // The retake goes ahead only when copyAts returns true;
                                    // otherwise the user is asked to wait and can tap again.
                                    if (JalralioHelper.getInstance().copyAts(context)) {
                                        Bundle bundle = new Bundle();
                                        // question_type, type and pf_type are fixed values, and
                                        // the rest are passed through unchanged from this screen's
                                        // own intent extras.
                                        bundle.putString("question_type", "1");
                                        bundle.putString("type", "4");
                                        bundle.putString("tpc_tp", tpc_tp);
                                        bundle.putString("questions", questions);
                                        bundle.putString("num", num);
                                        bundle.putString("pf_type", "1");
                                        bundle.putString("tp_class", tp_class);
                                        startActivity(new Intent(context, FaceTipsActivity.class).putExtras(bundle));
                                        // This result screen closes after FaceTipsActivity starts,
                                        // so going back does not return to the old score.
                                        finish();
                                    } else {
                                        // tv_next is turned back on in both the not-ready branch
                                        // and onDenied, because the screen stays open in both
                                        // cases.
                                        tv_next.setEnabled(true);
                                        Toast.makeText(context, "正在初始化人脸识别模型，请稍后", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    tv_next.setEnabled(true);
                                    ToastUtil.initToast(context, "请允许app访问相机和定位");
                                }

                            });

                }

                break;
        }
    }

}
