/*
 * Runs a timed, single-choice questionnaire for the evaluation plan passed in as "epPId", then
 * opens HeartEvaluationReportActivity once every item in the plan is finished. Each onResume calls
 * getData, which picks the first plan item that is not yet finished: it either posts a start
 * record or loads that item's questions directly. Answers are saved one question at a time through
 * addEvaluationquestionsrecord. The last save, or the deadline passing, posts a finish record
 * through addEvaluationplanusergrade, and that call runs getData again to move to the next item. A
 * self-restarting one-second CountDownTimer shares endData, index and questionList with these
 * callbacks to show the remaining time and force submission.
 */
package com.dalvebex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.QuestionHeartAdapter;
import com.dalvebex.bean.HeartEvaluationTestingBean;
import com.dalvebex.bean.HeartEvaluationTestingQuestionBean;
import com.dalvebex.bean.QuestionAnswersHeartBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 心理评估答题
 */
public class HeartEvaluationTestingActivity extends BaseActivity {

    /**
     * Shows the remaining-time text that the countdown loop refreshes each second.
     */
    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_question_size)
    TextView tv_question_size;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.ll_answer_sheet)
    LinearLayout ll_answer_sheet;

    @BindView(R.id.rl_xuanzeti)
    RelativeLayout rl_xuanzeti;
    @BindView(R.id.tv_tiankongti)
    RelativeLayout tv_tiankongti;
    @BindView(R.id.tv_daojishi)
    TextView tv_daojishi;
    /**
     * Deadline for the current plan item; while it is null the countdown loop stops after its next
     * finish.
     */
    Date endData;
    private Timer questionTimer;
    private TimerTask questionTimerTask;

    /**
     * Plan items returned by getData; despite the name they are evaluation items, scanned in order
     * to find the first unfinished one.
     */
    private List<HeartEvaluationTestingBean.DataDTO> videoList = new ArrayList<>();
    /**
     * Option rows for the question on screen; the same list instance is handed to the adapter and
     * rebuilt by initViewPager.
     */
    private List<QuestionAnswersHeartBean> answerList = new ArrayList<>();
    private QuestionHeartAdapter adapter;
    private Context context = HeartEvaluationTestingActivity.this;
    /**
     * Questions of the current item; each entry also stores the chosen answer and its score, which
     * are later summed into the grade.
     */
    private List<HeartEvaluationTestingQuestionBean.DataDTO> questionList = new ArrayList<>();
    /**
     * Ids of the plan item being answered; they are copied into every question and grade record
     * that is posted.
     */
    private String ugEtrId = "";
    private String ugPeId = "";
    private String yemianchushi = "0";
    private String epPId = "";


    /**
     * Sent as "ugimage" in grade records; initView sets it to an empty string and nothing here
     * changes it.
     */
    private String path = "";
    /**
     * Position in questionList of the question on screen; changed only by the back button, the
     * save callback and a fresh question load.
     */
    private int index = 0;
    /**
     * Count of plan items whose start and end dates are both non-empty; when it equals the item
     * count, the whole plan is treated as done.
     */
    private int indexi = 0;
    /**
     * Sent as the puStatus query parameter of the grade post; set to 1 only when every item is
     * already complete.
     */
    private int puStatus = 0;
    /**
     * Sent as "ugstatus": 2 when the countdown expired and forced submission, reset to 0 after a
     * finish record succeeds.
     */
    private int ugstatus = 0;
    private String ip = "";
    private SharedPreferenceutils sharedPreferenceutils;
    /**
     * All local timestamps use this pattern; the server form replaces the space with a T, and the
     * code converts between the two by splitting and joining.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Start time of the current item in the server's T form; an empty value makes the grade record
     * report zero elapsed seconds.
     */
    private String pe_startTimeStr = "";
    private String pe_endTimeStr = "";
    private byte[] faceFata = null;
    private String daojishi = "剩余时间";
    private Handler handler;
    HeartEvaluationTestingQuestionBean.DataDTO questionbean;

    /**
     * Duration of the selected item, passed with a start time to Utils.ConverEndDate to derive
     * endData; getData assigns it for each item it visits, so it keeps the value of the item where
     * the scan stopped.
     */
    private String efDuration = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One-shot one-second timer that restarts itself from onFinish, giving a once-per-second
     * check; it starts when the activity object is built, and initViewPager starts it again after
     * onPause cancels it.
     */
    CountDownTimer timer = new CountDownTimer(1000, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            long startTime = System.currentTimeMillis();
            if (endData != null) {

                // Remaining time is the deadline minus the current millisecond clock, formatted by
                // Utils.millisecondsConvertToHMS.
                String time = "" + Utils.millisecondsConvertToHMS(endData.getTime() - startTime);

                daojishi = "剩余时间: " + time;
                String date = Utils.getDate(formatter);
                Date start = null;
                try {
                    start = Utils.ConverToDate(date);
                    // The current time is rebuilt from formatted text, so the comparison works at
                    // whole-second precision; once the deadline is passed, the question on screen
                    // is saved with mode 1, which then posts the finish record.
                    if (endData.getTime() < start.getTime()) {
                        ugstatus = 2;
                        addEvaluationquestionsrecord(1);
                        timer.cancel();
                    } else {
                        btn_right.setText(daojishi);
                        // Restarting here is what keeps the loop alive; an exception from the date
                        // conversion skips this call and stops the countdown until initViewPager
                        // starts it again.
                        timer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }.start();

    @Override
    public int getLayoutId() {
        return R.layout.activity_kao_question_new;
    }

@Override
protected boolean setTitleBar() {
    return true;
}
    /**
     * Stops the countdown while the screen is hidden; onResume reloads the data, and the next
     * question display restarts it.
     */
    @Override
    protected void onPause() {
        timer.cancel();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void initView() {
        // Prepares the preferences used for the user id and name, and reads the plan id that every
        // request depends on.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        epPId = getIntent().getStringExtra("epPId");
        path = "";
        ip = Utils.getIP(context);
        handler = new Handler();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume makes the server state decide which item and question set to
        // show after returning to the screen.
        super.onResume();
        getData();
    }

    /**
     * Fetches up to 100 items of the plan for this user, then picks what to do from each item's
     * start and end dates.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("from", 0);
        params.put("limit", 100);
        params.put("epPId", epPId);
        params.put("uId", Utils.toInt(sharedPreferenceutils.getUserId()));
        ApiManager.serviceGet(context, Constant.getEvaluationplancloud, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                HeartEvaluationTestingBean bellBean = GsonUtil.parseJsonWithGson(response, HeartEvaluationTestingBean.class);
                if (bellBean.getCode() == 200) {
                    videoList.clear();
                    videoList.addAll(bellBean.getData());
                    indexi = 0;
                    // The scan stops at the first item that is not finished; for example, with
                    // items [done, done, not started], indexi ends at 2 and the third item
                    // receives a start record.
                    for (int i = 0; i < videoList.size(); i++) {
                        efDuration = videoList.get(i).getEpcduration();
                        // A null start date means the item was never opened, so a start record
                        // (mode 0) is posted, and its callback loads the questions.
                        if (videoList.get(i).getUgstartdate() == null) {
                            ugEtrId = videoList.get(i).getEpcrid();
                            ugPeId = videoList.get(i).getEpcpid();
                            tv_title.setText(videoList.get(i).getEpcname());
                            addEvaluationplanusergrade(0);
                            break;
                        } else if (videoList.get(i).getUgstartdate().equals("")) {
                            ugEtrId = videoList.get(i).getEpcrid();
                            ugPeId = videoList.get(i).getEpcpid();
                            tv_title.setText(videoList.get(i).getEpcname());
                            endData = null;
                            getGetExaminationQuestions(0, videoList.get(i).getEpcrid(), videoList.get(i).getEpcpid());
                            break;
                        } else if (!videoList.get(i).getUgstartdate().equals("") && videoList.get(i).getUgenddate() == null) {
                            ugEtrId = videoList.get(i).getEpcrid();
                            ugPeId = videoList.get(i).getEpcpid();
                            tv_title.setText(videoList.get(i).getEpcname());
                            pe_startTimeStr = videoList.get(i).getUgstartdate();
                            try {
                                // The server start date is split at the T and rejoined with a
                                // space to match the local parsing format; a failed conversion
                                // leaves endData unchanged.
                                String[] split = videoList.get(i).getUgstartdate().split("T");
                                endData = Utils.ConverEndDate(split[0] + " " + split[1], efDuration);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getGetExaminationQuestions(0, videoList.get(i).getEpcrid(), videoList.get(i).getEpcpid());
                            break;
                        } else if (!videoList.get(i).getUgstartdate().equals("") && !videoList.get(i).getUgenddate().equals("")) {
                            indexi++;
                        }


                    }

                    // When every item is complete, the last item's ids and dates are re-sent in
                    // mode 2, whose success callback opens the report.
                    if (!videoList.isEmpty() && indexi == videoList.size()) {
                        puStatus = 1;
                        ugEtrId = videoList.get(videoList.size() - 1).getEpcrid();
                        ugPeId = videoList.get(videoList.size() - 1).getEpcpid();
                        pe_startTimeStr = videoList.get(videoList.size() - 1).getUgstartdate();
                        pe_endTimeStr = videoList.get(videoList.size() - 1).getUgenddate();
                        addEvaluationplanusergrade(2);
                        ToastUtil.initToast(context, "当前答题已完成");
                    }
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
            }
        });
    }

    /**
     * 试题调取
     *
     * @param size
     */
    private void getGetExaminationQuestions(int size, String episodeid, String rpid) {
        // Loads the questions of one plan item, stamped with the current user and time; on success
        // it replaces questionList and shows the first question.
        String[] split = Utils.getDate(formatter).split(" ");
        HttpParams params = new HttpParams();
        params.put("eqrFounder", sharedPreferenceutils.getUser());
        params.put("eqrCreateDate", split[0] + "T" + split[1]);
        params.put("epCrId", episodeid);
        params.put("eqrpid", rpid);
        ApiManager.serviceGet(context, Constant.getEvaluationtypeTopic, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                HeartEvaluationTestingQuestionBean bean = GsonUtil.parseJsonWithGson(response, HeartEvaluationTestingQuestionBean.class);
                if (bean.getCode() == 200) {
                    yemianchushi = "1";
                    questionList.clear();
                    questionList.addAll(bean.getData());
                    index = 0;
                    initViewPager(questionList.get(index));
                } else {
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
            }
        });
    }

    /**
     * 试题保存
     *
     * @param size
     */
    private void addEvaluationquestionsrecord(int size) {
        // Posts the record of the question at index, including its selected answer and score; mode
        // 1 then posts the finish record, and any other mode advances to the next question.
        questionbean = questionList.get(index);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eqrid", questionbean.getEqrid());
            jsonObject.put("eqrpid", ugPeId);
            if (questionbean.getEqretid() == null) {
                // A missing eqretid is sent as an empty string rather than left out of the JSON.
                jsonObject.put("eqretid", "");
            } else {
                jsonObject.put("eqretid", questionbean.getEqretid());
            }
            jsonObject.put("eqrname", questionbean.getEqrname());
            jsonObject.put("eqroptiona", questionbean.getEqroptiona());
            jsonObject.put("eqroptionb", questionbean.getEqroptionb());
            jsonObject.put("eqroptionc", questionbean.getEqroptionc());
            jsonObject.put("eqroptiond", questionbean.getEqroptiond());
            jsonObject.put("eqroptione", questionbean.getEqroptione());
            jsonObject.put("eqranswera", questionbean.getEqranswera());
            jsonObject.put("eqranswerb", questionbean.getEqranswerb());
            jsonObject.put("eqranswerc", questionbean.getEqranswerc());
            jsonObject.put("eqranswerd", questionbean.getEqranswerd());
            jsonObject.put("eqranswere", questionbean.getEqranswere());
            jsonObject.put("eqrselected", questionbean.getEqrselected());
            jsonObject.put("eqrselectedscore", questionbean.getEqrselectedscore());
            jsonObject.put("eqrfounder", questionbean.getEqrfounder());
            jsonObject.put("eqrcreatedate", questionbean.getEqrcreatedate());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.postJSONObject(context, Constant.addEvaluationquestionsrecord, jsonObject, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                StateBean bean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                if (bean.getCode().equals("200")) {
                    // The index moves forward only after the server accepts the save, so a failed
                    // post keeps the user on the same question.
                    if (size == 1) {
                        addEvaluationplanusergrade(1);
                    } else {
                        index++;
                        initViewPager(questionList.get(index));
                    }
                } else {
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
            }
        });
    }

    /**
     * 用户提交记录上传
     *
     * @param size
     */
    private void addEvaluationplanusergrade(final int size) {
        // Posts the user's grade record in one of three modes: 0 starts the item now, 1 finishes
        // it now, and 2 re-sends stored dates for an already completed plan.
        String[] split = Utils.getDate(formatter).split(" ");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uguid", Utils.toInt(sharedPreferenceutils.getUserId()));
            jsonObject.put("ugpeid", ugPeId);
            jsonObject.put("ugetrid", ugEtrId);
            int it_fraction = 0;
            // The grade is the sum of the stored scores of all questions; for example, scores 2, 0
            // and 3 give 5.
            for (int i = 0; i < questionList.size(); i++) {
                it_fraction += questionList.get(i).getEqrselectedscore();
            }
            jsonObject.put("uggrade", it_fraction);
            // Elapsed seconds run from the stored start time to now; if the start text cannot be
            // parsed, or the value overflows Math.toIntExact, the exception is caught and "ugtime"
            // is left out.
            if (pe_startTimeStr.equals("")) {
                jsonObject.put("ugtime", 0);
            } else {
                String[] split1 = pe_startTimeStr.split("T");
                long endTime = System.currentTimeMillis();
                Date date = null;
                try {
                    date = Utils.ConverToDate(split1[0] + " " + split1[1]);
                    jsonObject.put("ugtime", Math.toIntExact((endTime - date.getTime()) / 1000));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            jsonObject.put("ugstatus", ugstatus);
            // The current time text, for example "date time", is sent as "dateTtime".
            if (size == 1) {
                jsonObject.put("ugstartdate", pe_startTimeStr);
                jsonObject.put("ugenddate", split[0] + "T" + split[1]);
            } else if (size == 2) {
                jsonObject.put("ugstartdate", pe_startTimeStr);
                jsonObject.put("ugenddate", pe_endTimeStr);
            } else {
                jsonObject.put("ugstartdate", split[0] + "T" + split[1]);
                jsonObject.put("ugenddate", "");
            }

            jsonObject.put("ugimage", path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // puStatus travels as a query parameter, not in the JSON body.
        ApiManager.postJSONObject(context, Constant.addEvaluationplanusergrade + "?puStatus=" + puStatus, jsonObject, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                StateBean bean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                if (bean.getCode().equals("200")) {
                    // After a finish record, getData runs again, so the scan either moves on to
                    // the next unfinished item or, once all are done, leads to the report through
                    // mode 2.
                    if (size == 1) {
                        ugstatus = 0;
                        getData();
                    } else if (size == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("epPId", epPId);
                        startActivity(new Intent(context, HeartEvaluationReportActivity.class).putExtras(bundle));
                        finish();
                    } else {
                        // After a start record, the same timestamp becomes the local start time
                        // and the deadline is set to now plus efDuration, before the questions
                        // load.
                        pe_startTimeStr = split[0] + "T" + split[1];
                        try {
                            endData = Utils.ConverEndDate(Utils.getDate(formatter), efDuration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getGetExaminationQuestions(0, ugEtrId, ugPeId);
                    }
                } else {
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.initToast(context, error);
            }
        });
    }

    /**
     * Builds the option rows for one question from options A to E, skipping any null or empty
     * option; each row's fraction is that option's score.
     */
    private void initViewPager(final HeartEvaluationTestingQuestionBean.DataDTO dataDTO) {
        tv_titlename.setText(dataDTO.getEqrname());
        answerList.clear();
        if (dataDTO.getEqroptiona() != null && !dataDTO.getEqroptiona().isEmpty()) {
            QuestionAnswersHeartBean questionAnswerBean = new QuestionAnswersHeartBean();
            questionAnswerBean.setOption("A");
            questionAnswerBean.setFraction(dataDTO.getEqranswera());
            questionAnswerBean.setAnswer(dataDTO.getEqroptiona());
            questionAnswerBean.setIsclick(true);
            questionAnswerBean.setIscheck(false);
            answerList.add(questionAnswerBean);
        }
        if (dataDTO.getEqroptionb() != null && !dataDTO.getEqroptionb().isEmpty()) {
            QuestionAnswersHeartBean questionAnswerBean = new QuestionAnswersHeartBean();
            questionAnswerBean.setOption("B");
            questionAnswerBean.setFraction(dataDTO.getEqranswerb());
            questionAnswerBean.setAnswer(dataDTO.getEqroptionb());
            questionAnswerBean.setIsclick(true);
            questionAnswerBean.setIscheck(false);
            answerList.add(questionAnswerBean);
        }
        if (dataDTO.getEqroptionc() != null && !dataDTO.getEqroptionc().isEmpty()) {
            QuestionAnswersHeartBean questionAnswerBean = new QuestionAnswersHeartBean();
            questionAnswerBean.setOption("C");
            questionAnswerBean.setFraction(dataDTO.getEqranswerc());
            questionAnswerBean.setAnswer(dataDTO.getEqroptionc());
            questionAnswerBean.setIsclick(true);
            questionAnswerBean.setIscheck(false);
            answerList.add(questionAnswerBean);
        }
        if (dataDTO.getEqroptiond() != null && !dataDTO.getEqroptiond().isEmpty()) {
            QuestionAnswersHeartBean questionAnswerBean = new QuestionAnswersHeartBean();
            questionAnswerBean.setOption("D");
            questionAnswerBean.setFraction(dataDTO.getEqranswerd());
            questionAnswerBean.setAnswer(dataDTO.getEqroptiond());
            questionAnswerBean.setIsclick(true);
            questionAnswerBean.setIscheck(false);
            answerList.add(questionAnswerBean);
        }
        if (dataDTO.getEqroptione() != null && !dataDTO.getEqroptione().isEmpty()) {
            QuestionAnswersHeartBean questionAnswerBean = new QuestionAnswersHeartBean();
            questionAnswerBean.setOption("E");
            questionAnswerBean.setFraction(dataDTO.getEqranswere());
            questionAnswerBean.setAnswer(dataDTO.getEqroptione());
            questionAnswerBean.setIsclick(true);
            questionAnswerBean.setIscheck(false);
            answerList.add(questionAnswerBean);
        }
        initRecycler(answerList);
        changeTitle(index);
        // Each question display restarts the countdown loop, which resumes it after a pause.
        timer.start();

    }

    /**
     * Rows whose letter equals the stored selection start out checked; a new adapter is created on
     * every question display.
     */
    private void initRecycler(List<QuestionAnswersHeartBean> answerList) {
        for (int i = 0; i < answerList.size(); i++) {
            QuestionAnswersHeartBean answerBean = answerList.get(i);
            if (questionList.get(index).getEqrselected() != null && questionList.get(index).getEqrselected().equals(answerBean.getOption())) {
                answerBean.setIscheck(true);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new QuestionHeartAdapter(R.layout.item_question, answerList);
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.radiobutton);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < answerList.size(); i++) {
                    QuestionAnswersHeartBean answerBean = answerList.get(i);
                    //这个循环的目的是只保留被点击的item为选中
                    if (i != position) {
                        answerBean.setIscheck(false);
                    } else {
                        answerBean.setIscheck(true);
                    }
                    if (answerBean.isIscheck()) {
                        answerBean.setIscheck(true);
                    }
                }
                StringBuffer checkanswer = new StringBuffer();
                StringBuffer checkfraction = new StringBuffer();
                // 统计一个集合，包含所有选中项的内容
                for (int i = 0; i < answerList.size(); i++) {
                    QuestionAnswersHeartBean grid = answerList.get(i);
                    if (grid.isIscheck()) {
                        checkanswer.append(grid.getAnswer());
                        checkfraction.append(grid.getFraction() + "");
                    }
                }
                questionList.get(index).setEqrselected(checkanswer.toString());
                // The score is parsed back from the concatenated text with Utils.toInt.
                questionList.get(index).setEqrselectedscore(Utils.toInt(checkfraction.toString()));
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * With one question, position 0 matches the first branch, so the back button is disabled and
     * the label reads 下一题.
     */
    private void changeTitle(int potision) {
        if (potision == 0) {
            tv_back.setEnabled(false);
            tv_back.setBackgroundResource(R.drawable.btn_login_gray);
            tv_back.setTextColor(getResources().getColor(R.color.white));
            tv_next.setText("下一题");
        } else if (potision == questionList.size() - 1) {
            ll_answer_sheet.setEnabled(true);
            tv_back.setEnabled(true);
            tv_back.setTextColor(getResources().getColor(R.color.theme_color));
            tv_next.setText("提交答案");
        } else {
            tv_back.setEnabled(true);
            tv_back.setTextColor(getResources().getColor(R.color.theme_color));
            tv_next.setText("下一题");
        }
    }


    /**
     * 点击下一步跳转
     */
    public void next(int position) {
        // Nothing happens until the current question has a non-empty selection.
        if (questionList.get(position).getEqrselected() != null && !questionList.get(position).getEqrselected().equals("")) {
            int isno = 0;
            // Counts answered questions; if all are answered, even while the user is on an earlier
            // question after going back, the save uses mode 1 and ends the item.
            for (int i = 0; i < questionList.size(); i++) {
                if (questionList.get(i).getEqrselected() != null && !questionList.get(i).getEqrselected().equals("")) {
                    isno++;
                }
            }
            // This reflects the question still shown; initViewPager updates the buttons again
            // once the next question is displayed.
            changeTitle(index);
            if (isno == questionList.size()) {
                addEvaluationquestionsrecord(1);
            } else {
                addEvaluationquestionsrecord(0);
            }
        }
    }

    /**
     * Back and next act only when Utils.isFastClick returns true; otherwise a toast asks the user
     * to stop clicking repeatedly.
     */
    @OnClick({R.id.btn_left, R.id.tv_back, R.id.tv_next, R.id.tv_next1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_back:
                if (Utils.isFastClick()) {
                    if (index == 0) {
                        changeTitle(index);
                        ToastUtil.initToast(context, "已是第一题");
                    } else {
                        changeTitle(index);
                        // Going back posts nothing; the earlier answer is still held in
                        // questionList and is shown again.
                        index = index - 1;
                        initViewPager(questionList.get(index));
                    }
                } else {
                    Toast.makeText(context, "请不要连续点击", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_next:
                if (Utils.isFastClick()) {
                    next(index);
                } else {
                    Toast.makeText(context, "请不要连续点击", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }


}
