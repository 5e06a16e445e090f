/*
 * Shows the result of a mock exam. It reads a score and a JSON list of questions from the
 * launching Intent. The score picks pass or fail styling, and the questions are listed through
 * QuestionsAdapter. Both the back button and tv_next close this screen and the playback screen
 * behind it. initView reads the bound view fields, so binding must already have run when it is
 * called.
 */
package com.dalvebex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.R;
import com.dalvebex.adapter.QuestionsAdapter;
import com.dalvebex.bean.PlayBackBean;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.StatusBarHeightView;
import com.dalvebex.view.StatusBarHeightViewRel;

import java.util.List;

/**
 * 模拟考试考核结果
 */
public class FictitiousExaminationResultActivity extends BaseActivity {
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_fraction)
    TextView tv_fraction;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.top_bg)
    StatusBarHeightViewRel top_bg;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.stateBar)
    StatusBarHeightView stateBar;
    @BindView(R.id.ll_frcation)
    LinearLayout ll_frcation;
    @BindView(R.id.recyclerView_questions)
    RecyclerView recyclerView_questions;

    /**
     * Points at the activity itself; it is used for preferences, dp conversion and the layout
     * manager.
     */
    private Context context = this;
    /**
     * Stays 0 when the Intent carries no "pe_score" extra, which shows as a fail.
     */
    private int pe_score = 0;
    private String questionData = "";
    /**
     * Stays null when questionData is empty, and in that case null is what the adapter receives.
     */
    private List<PlayBackBean.QuestionsDataDTO> questionsDataList;
    private QuestionsAdapter questionsAdapter;
    private SharedPreferenceutils sharedPreferenceutils;

    @Override
    protected boolean setTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The "account" preferences supply the user name shown in tv_text2 on both branches.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        pe_score = getIntent().getIntExtra("pe_score", 0);
        questionData = getIntent().getStringExtra("questionData");
        // An empty string skips parsing, so questionsDataList is only filled from non-empty JSON.
        if (!questionData.equals("")) {
            questionsDataList = GsonUtil.fromJsonList(questionData, PlayBackBean.QuestionsDataDTO.class);
        }

        // Margins and the layout manager are set up before the adapter is attached at the end of
        // initView.
        initViewSize();
        tv_fraction.setText(String.valueOf(pe_score));

        // The pass mark is inclusive: 80 passes and 79 fails. Both branches show the user name and
        // the same button label. Only the images, the headline texts and the button drawable
        // differ.
        if (pe_score >= 80) {
            top_bg.setBackgroundResource(R.mipmap.img_question_adopt);
            stateBar.setBackgroundResource(R.mipmap.img_question_adopt_medal);
            tv_text1.setText("恭喜您");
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
            tv_next.setText("课程主页");
            tv_next.setBackgroundResource(R.drawable.btn_question_result_fail);
        }

        // The adapter gets whatever list was parsed above, including null when no question data
        // came in.
        questionsAdapter = new QuestionsAdapter(R.layout.item_playback_questions, questionsDataList);
        recyclerView_questions.setAdapter(questionsAdapter);
    }

    /**
     * The casts rely on the parent layouts: ll_result and stateBar must sit in a RelativeLayout
     * and ll_frcation in a LinearLayout, or a ClassCastException is thrown. Margins are given in
     * dp and turned into pixels for the current screen.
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

        // LinearLayoutManager without further arguments lays the questions out as a vertical list.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView_questions.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes tv_next clickable again each time the screen comes back to the foreground.
        tv_next.setEnabled(true);
    }

    /**
     * Both ids share one path. The playback screen is finished first, when its static instance is
     * set, and then this screen. Leaving therefore does not land back on playback.
     */
    @OnClick({R.id.btn_left, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
            case R.id.btn_left:
                if (PlaybackActivtiy.instance != null) {
                    PlaybackActivtiy.instance.finish();
                }
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fictitious_examination_result;
    }
}
