/*
 * Runs a timed exam for one of two user types: it fetches the question set from the server, shows
 * one question per page in a pager, and keeps a 90-minute countdown. A background Timer takes one
 * second off the shared remaining time on each run and writes a label string, while a
 * self-restarting one-second CountDownTimer copies that label onto the title button on the UI
 * thread. Answers come in through choice, the submit button moves forward page by page, and on the
 * last page or when time runs out submitQuestion scores the list, asks for confirmation twice and
 * stores the result in the local database before closing.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.QuestionViewPagerAdapter;
import com.dalvebex.bean.RectificationBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.FaceTipDialog;
import com.dalvebex.dialog.TwoTypesDialog;
import com.dalvebex.fragment.RectificationFragment;
import com.dalvebex.greendao.bean.PersonnelBean;
import com.dalvebex.greendao.utils.PersonnelBeanDaoUtils;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.NoSlidingViewPager;
import com.dalvebex.view.ViewPagerScroller;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonnelQuestionActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    NoSlidingViewPager viewpager;
    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Written by the timer thread each second and read by the UI-side CountDownTimer, hence
     * volatile; holds the label shown on btn_right.
     */
    private volatile String daojishi = "剩余时间";
    private Context context = PersonnelQuestionActivity.this;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<RectificationBean> questionList = new ArrayList<>();
    private String userType = "";//0负责人   1安全管理员
    private SharedPreferenceutils sharedPreferenceutils;
    private JSONArray jsonArray = null;
    private ProgressDialog progressDialog;
    private Handler handler;
    private Timer questionTimer;
    private TimerTask questionTimerTask;
    /**
     * Position of the page currently shown; onViewClicked compares it with the list size to decide
     * between advancing and submitting.
     */
    private int index = 0;
    /**
     * Count of correct answers, recomputed from zero on each submit; 80 or more counts as a pass.
     */
    private int fenshu = 0;
    /**
     * Starts at 5,400,000 ms and drops by exactly 1000 each run, so it lands on 0 and the equality
     * check in the task fires.
     */
    private volatile long updateProgress = 90 * 60 * 1000;//考试剩余时长
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private PersonnelBeanDaoUtils personnelBeanDaoUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // Account preferences supply the user id and name saved with each result.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        personnelBeanDaoUtils = new PersonnelBeanDaoUtils(context);
        progressDialog = new ProgressDialog(context);
        // Sent to the server to choose the question set, and later decides which identity label is
        // stored.
        userType = getIntent().getStringExtra("userType");
        // getData is asynchronous; the pager and both clocks are set up only from its success
        // callback.
        getData();
        initHandler();
    }

    /**
     * Builds one fragment per question, each given its position, the total count and the question
     * bean, then opens the first question whose select is still null and starts both clocks. If
     * every question already has a selection, index stays 0 and the first page is shown.
     */
    private void initViewPager() {
        viewpager.setOffscreenPageLimit(3);
        // Replaces the pager's scroller so a page change animates over 800 ms.
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        scroller.setScrollDuration(800);//切换时间
        scroller.initViewPagerScroll(viewpager);
        for (int i = 0; i < questionList.size(); i++) {
            RectificationBean qb = questionList.get(i);
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putInt("questionSize", questionList.size());
            bundle.putSerializable("data", qb);
            fragmentList.add(RectificationFragment.newInstance(bundle));
        }
        viewpager.setAdapter(new QuestionViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        for (int i = 0; i < questionList.size(); i++) {
            RectificationBean qb = questionList.get(i);
            if (qb.getSelect() == null) {
                index = i;
                viewpager.setCurrentItem(i);
                break;
            }
        }
        startQuestionThread();
        timer.start();
    }

    /**
     * Shows the progress dialog and requests the questions for the user type; a "200" code fills
     * questionList and builds the pager, and any other code or a network error only shows a toast.
     */
    private void getData() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("userType", Utils.toInt(userType), new boolean[0]);
        ApiManager.service(context, Constant.GetTwoKindsPeopleQuestions, params, new ResponseListener() {
            @Override
            public void onSuccess(String data) {
                progressDialog.dismiss();

                StateBean stateBean = GsonUtil.parseJsonWithGson(data, StateBean.class);
                if (stateBean.getCode().equals("200")) {
                    try {
                        // The response is parsed once into StateBean for code and msg, then again
                        // as raw JSON to pull out the data field as a string for list parsing.
                        JSONObject object = new JSONObject(data);
                        List<RectificationBean> tmpList = GsonUtil.fromJsonList(object.getString("data"), RectificationBean.class);
                        // Cleared first so the list holds only this response's questions.
                        questionList.clear();
                        questionList.addAll(tmpList);
                        initViewPager();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.initToast(context, stateBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.initToast(context, msg);
                progressDialog.dismiss();
            }
        });
    }

    private void initHandler() {
        // Moves work from the timer thread to the main thread: the TimerTask posts what 0 when
        // time is up, and submitQuestion, which shows dialogs, runs here.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        submitQuestion();
                        break;
                }
            }
        };
    }

    /**
     * Cancels any running Timer before creating a new one, so a second call from initViewPager or
     * onResume does not leave two tasks decrementing updateProgress.
     */
    private void startQuestionThread() {
        if (questionTimer != null) {
            questionTimer.cancel();
            questionTimer = null;
        }
        if (questionTimerTask != null) {
            questionTimerTask = null;
        }
        // Runs on the Timer's own thread. From the 90-minute start, the first run leaves 5,399,000
        // ms and the label "剩余时间 89:59"; when the value reaches 0 it stops both clocks and hands
        // off to the handler.
        questionTimerTask = new TimerTask() {
            @Override
            public void run() {
                // 减一秒
                updateProgress -= 1000;
                Log.d("视频课", "学习计时" + (updateProgress / 1000) + "秒");
                daojishi = "剩余时间 " + formatTime(updateProgress);
                if (updateProgress == 0) {
                    stopQuestionThread();
                    timer.cancel();
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }
        };
        // A new Timer is required because a cancelled Timer cannot schedule tasks again.
        questionTimer = new Timer();
        // 从0开始，每隔1秒再执行
        questionTimer.schedule(questionTimerTask, 0, 1000);
    }

    /**
     * Cancels the Timer but leaves updateProgress as it is, so a later startQuestionThread
     * continues from the remaining time.
     */
    private void stopQuestionThread() {
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        if (questionTimerTask != null) {
            questionTimerTask = null;
        }

    }

    /**
     * One-shot one-second countdown that restarts itself in onFinish, giving a UI-thread tick that
     * copies daojishi onto btn_right. It starts as soon as the activity object is built, because
     * start is called in the field initializer, and is started again by initViewPager and
     * onResume.
     */
    CountDownTimer timer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //倒计时中.......
        }

        @Override
        public void onFinish() {
            btn_right.setText(daojishi);//到时之后重新开始计时
            timer.start();   //每次到时再重新计时
        }
    }.start();

    // 将毫秒转换成对应的  00:00
    public String formatTime(long time) {
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        // This is the total number of minutes, not minutes within the hour, so 90 minutes prints
        // as 90:00; day and hour do not feed the result.
        long minute = time / 1000 / 60;
        // Seconds within the minute: 65,000 ms gives 5, and with minute 1 the method returns
        // "01:05".
        long second = time % (60 * 60 * 1000) % (60 * 1000) / 1000;
        if (minute < 10) {
            if (second < 10) {
                return "0" + minute + ":" + "0" + second;
            } else {
                return "0" + minute + ":" + second;
            }

        } else {
            if (second < 10) {
                return minute + ":" + "0" + second;
            } else {
                return minute + ":" + second;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both clocks stop here. onResume starts them again once the questions have loaded and
        // time remains.
        stopQuestionThread();
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing restarts before the questions load or once the remaining time has reached 0.
        if (!questionList.isEmpty() && updateProgress > 0) {
            startQuestionThread();
            timer.start();
        }
    }

    //答案
    public void choice(int type, RectificationBean bean1) {
        // Replaces the bean at position type with the answered one; type must be a valid index,
        // and both submitQuestion and the next-button check read select from these entries.
        questionList.set(type, bean1);
    }

    private void jieshu() {//倒计时结束
        submitQuestion();
    }

    String jige="";
    //提交答案
    private void submitQuestion() {
        // Reset first so repeated submits don't add to an earlier score. Unanswered (null select)
        // and wrong questions add nothing; for example, 85 matching answers give 85 and "通过",
        // while 79 give "未通过".
        fenshu=0;
        for (int i=0;i<questionList.size();i++){
            RectificationBean bean = questionList.get(i);
            if (bean.getSelect()!=null){
                if (bean.getSelect().equals(bean.getQb_true())){
                    fenshu=fenshu+1;
                }else {
                    fenshu=fenshu+0;
                }
            }
        }
        if (fenshu<80){
            jige="未通过";
        }else {
            jige="通过";
        }
        // The record is written only from the second dialog's click listener, which the first
        // dialog's click opens with the score and pass label.
        FaceTipDialog faceTipDialog1=new FaceTipDialog(context,"是否确定提交本次考试结果?");
        faceTipDialog1.show();
        faceTipDialog1.setOnClickLitener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                FaceTipDialog faceTipDialog2=new FaceTipDialog(context,"您本次模拟考试结果为为“"+jige+"”，分数："+fenshu+"分");
                faceTipDialog2.show();
                faceTipDialog2.setOnClickLitener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //存入数据库本地缓存
                        PersonnelBean personnelBean=new PersonnelBean();
                        // Each record holds user id, name, a timestamp formatted with formatter,
                        // the score as a string, pass status and identity; the record list screen
                        // queries by the same user id.
                        personnelBean.setUserId(sharedPreferenceutils.getUserId());
                        personnelBean.setUsername(sharedPreferenceutils.getUser());
                        personnelBean.setPa_time(Utils.getDate(formatter));
                        personnelBean.setFraction(String.valueOf(fenshu));
                        if (fenshu<80){
                            personnelBean.setPa_starts("未通过");
                        }else {
                            personnelBean.setPa_starts("通过");
                        }
                        // "0" stores 企业负责人; any other value stores 安全管理员.
                        if (userType.equals("0")){
                            personnelBean.setIdentities("企业负责人");
                        }else {
                            personnelBean.setIdentities("安全管理员");
                        }
                        personnelBeanDaoUtils.insert(personnelBean);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * tv_backplan scores and submits through submitQuestion, while tv_goquestion closes the screen
     * without saving a record.
     */
    private void videoDoneDialogClick(TwoTypesDialog twoTypesDialog) {
        twoTypesDialog.setOnClickLitener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tv_backplan://测试结果
                        submitQuestion();
                        break;

                    case R.id.tv_goquestion://结束练习
                        finish();
                        break;

                }

            }
        });
    }

    /**
     * btn_right only displays the countdown and does nothing on click. tv_submit submits on the
     * last page even if that page has no answer, and elsewhere advances only when the current
     * question has a non-empty selection.
     */
    @OnClick({R.id.btn_left, R.id.tv_submit, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                break;
            case R.id.btn_left:
                // btn_left opens the exit dialog instead of closing directly.
                TwoTypesDialog twoTypesDialog = new TwoTypesDialog(context, "考试状态", "结束考试", "放弃考试");
                twoTypesDialog.show();
                videoDoneDialogClick(twoTypesDialog);
                break;
            case R.id.tv_submit:
                // Ignores clicks that arrive before the questions have loaded.
                if (questionList.isEmpty()) {
                    break;
                }
                if (index + 1 == questionList.size()) {
                    submitQuestion();
                } else {
                    if (questionList.get(index).getSelect() != null&&!questionList.get(index).getSelect().equals("")) {
                        // index is incremented together with the page change so the next click
                        // checks the newly shown question.
                        viewpager.setCurrentItem(index + 1);
                        index++;
                    } else {
                        ToastUtil.initToast(context, "请选择答案");
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personnel;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }
}
