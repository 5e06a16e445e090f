/*
 * Runs one quiz session. It loads the question list for a training plan, either from the local
 * cache for this user and plan or from the server, and shows one QuestionFragment per question in
 * a non-sliding ViewPager. Questions fetched from the server are stamped with the user id and
 * inserted into the cache, so a reopened session resumes at the first question that has no result.
 * Each fragment reports back through next, which saves that question and pages forward. After the
 * final question, submit computes the score, uploads it with time, IP and location, and opens
 * QuestionsResultActivity.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.QuestionViewPagerAdapter;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.TipsDialog;
import com.dalvebex.fragment.QuestionFragment;
import com.dalvebex.greendao.bean.QuestionsBean;
import com.dalvebex.greendao.utils.QuestionsBeanDaoUtils;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.LocationUtils;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.NoSlidingViewPager;
import com.dalvebex.view.ViewPagerScroller;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    NoSlidingViewPager viewpager;

    private Context mContext = this;

    private SharedPreferenceutils sharedPreferenceutils;

    private ProgressDialog progressDialog;

    /**
     * One fragment per entry of questionList, in the same order; only initViewPager fills it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Questions of the current session; a pager index equals the list index, and next and submit
     * read the answers from this list.
     */
    private List<QuestionsBean> questionList = new ArrayList<>();

    /**
     * Training plan key from the intent; it keys the local cache query, is sent as tpq_tp when
     * loading and as pe_tp when submitting.
     */
    private String  tpc_tp                   = "";
    /**
     * Set at the end of initView; submit formats it as pe_date and uses it to count the whole
     * minutes spent.
     */
    private long    startTime                = 0;
    private long    endTime                  = 0;
    /**
     * addr is filled asynchronously by getLocation and may still be empty or null when submit
     * runs; ip is read once in initView.
     */
    private String  addr                     = "", ip = "";
    /**
     * Both are sent only by getReData; questions is also passed on to the result screen after
     * submit.
     */
    private String questions = "";
    private String num    = "";
    private QuestionsBeanDaoUtils questionsBeanDaoUtils;

    /**
     * Created at the end of initView and used by next to delay the page change.
     */
    private Handler handler;

    /**
     * Not used here except to pass it unchanged to the result screen after a successful submit.
     */
    private String tp_class     = "";
    /**
     * The value "0" requests a fresh question set through getData; any other value uses getReData.
     */
    private String question_type = "";

    /**
     * Built in submit and read again in its success callback to hand the answered questions to the
     * result screen.
     */
    private JSONArray jsonArray = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initView() {

        sharedPreferenceutils = new SharedPreferenceutils(mContext, "account");
        progressDialog = new ProgressDialog(mContext);

        question_type = getIntent().getStringExtra("question_type");
        tpc_tp = getIntent().getStringExtra("tpc_tp");
        questions = getIntent().getStringExtra("questions");
        num = getIntent().getStringExtra("num");
        tp_class = getIntent().getStringExtra("tp_class");

        questionsBeanDaoUtils = new QuestionsBeanDaoUtils(mContext);

        LocationUtils locationUtils = new LocationUtils();
        // Location results arrive later on getLocation, so addr may stay unset if the user
        // finishes first.
        locationUtils.initLocation(mContext, getLocation);
        locationUtils.startLocation();

        ip = Utils.getIP(mContext);

        List<QuestionsBean> questionsBeans = questionsBeanDaoUtils.queryByQueryBuilder(sharedPreferenceutils.getUserId(), tpc_tp);

        // No locally cached questions: load them from the server
        if (questionsBeans.size() == 0) {
            // Example: question_type "0" calls getData; "1" calls getReData, which also sends the
            // questions and num extras.
            if (question_type.equals("0")) {
                getData();
            } else {
                getReData();
            }
        } else {
            // Cached rows keep their saved results, so initViewPager can skip past the questions
            // already answered.
            questionList.addAll(questionsBeanDaoUtils.queryByQueryBuilder(sharedPreferenceutils.getUserId(), tpc_tp));
            initViewPager();
        }

        // The clock starts here even while a server load is still pending, so loading time counts
        // toward pe_time.
        startTime = System.currentTimeMillis();
        handler = new Handler();
    }

    /**
     * Builds the pager from questionList, so it must run only after the list is filled; each
     * fragment gets its index, the total count and its QuestionsBean in a Bundle.
     */
    private void initViewPager() {
        // Keeps up to three pages on each side of the current one alive, and the custom scroller
        // stretches each page change to 800 ms.
        viewpager.setOffscreenPageLimit(3);
        ViewPagerScroller scroller = new ViewPagerScroller(mContext);
        scroller.setScrollDuration(800);
        scroller.initViewPagerScroll(viewpager);
        for (int i = 0; i < questionList.size(); i++) {
            QuestionsBean questionsBean = questionList.get(i);

            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putInt("questionSize", questionList.size());
            bundle.putSerializable("data", questionsBean);
            fragmentList.add(QuestionFragment.newInstance(bundle));
        }
        QuestionViewPagerAdapter mQuestionViewPagerAdapter = new QuestionViewPagerAdapter(getSupportFragmentManager(), fragmentList);

        viewpager.setAdapter(mQuestionViewPagerAdapter);

        // Resume at the first unanswered question
        for (int i=0;i<questionList.size();i++){
            // If every question already has a result, setCurrentItem is never called and the pager
            // stays on the first page.
            if (questionList.get(i).getQuestionResult() == null){
                viewpager.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Receives location results from LocationUtils; only message code 0 is handled, and its Bundle
     * carries the address text under "addr".
     */
    public Handler getLocation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bundle bundle = msg.getData();
                    addr = bundle.getString("addr");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requests a new question set for the plan; the progress dialog is shown before the call and
     * dismissed first in both callbacks.
     */
    private void getData() {
        progressDialog.show();
        final HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("tpq_tp", tpc_tp);

        ApiManager.service(mContext, Constant.URL_QUESTIONS, params, new ResponseListener() {
            @Override
            public void onSuccess(String data) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(data, StateBean.class);
                // A code other than "200" only toasts the server message; the activity stays open
                // with an empty pager.
                if (stateBean.getCode().equals("200")) {
                    String json = "";
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // The question list sits under the "data" key; if it is missing,
                        // JSONException leaves json empty and the dialog below closes the screen.
                        json = jsonObject.getString("data");

                        List<QuestionsBean> list = GsonUtil.fromJsonList(json, QuestionsBean.class);

                        questionList.clear();

                        questionList.addAll(list);

                        // Each bean gets the user id before insertion, so the cache query in
                        // initView, which filters by user id and plan, finds these rows on the
                        // next visit.
                        for (int i=0;i<questionList.size();i++){
                            questionList.get(i).setUserId(sharedPreferenceutils.getUserId());
                        }

                        for (int i = 0; i < questionList.size(); i++) {
                            questionsBeanDaoUtils.insert(questionList.get(i));
                        }

                        // The pager is built only after the insert loop, so every fragment's bean
                        // is already stored when next updates it.
                        initViewPager();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Covers both a failed parse and an empty list; the tips dialog says the plan
                    // has no questions and asks the user to contact an administrator, and its
                    // button closes this activity.
                    if (json.equals("") || questionList.isEmpty()){
                        final TipsDialog tipsDialog = new TipsDialog(mContext,"当前培训计划没有试题，请联系管理员");
                        tipsDialog.show();
                        tipsDialog.setOnClickLitener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    }
                } else {
                    ToastUtil.initToast(mContext, stateBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.initToast(mContext,  msg);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as getData, but it calls the retake endpoint and also sends questions and num from
     * the intent; the reply is parsed, cached and shown the same way.
     */
    private void getReData() {
        progressDialog.show();
        final HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("tpq_tp", tpc_tp);
        params.put("questions", questions);
        params.put("num", num);

        ApiManager.service(mContext, Constant.URL_REQUESTIONS, params, new ResponseListener() {
            @Override
            public void onSuccess(String data) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(data, StateBean.class);
                if (stateBean.getCode().equals("200")) {
                    String json = "";
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        json = jsonObject.getString("data");

                        List<QuestionsBean> list = GsonUtil.fromJsonList(json, QuestionsBean.class);

                        questionList.clear();

                        questionList.addAll(list);

                        for (int i=0;i<questionList.size();i++){
                            questionList.get(i).setUserId(sharedPreferenceutils.getUserId());
                        }

                        for (int i = 0; i < questionList.size(); i++) {
                            questionsBeanDaoUtils.insert(questionList.get(i));
                        }

                        initViewPager();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (json.equals("") || questionList.isEmpty()){
                        final TipsDialog tipsDialog = new TipsDialog(mContext,"当前培训计划没有试题，请联系管理员");
                        tipsDialog.show();
                        tipsDialog.setOnClickLitener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    }
                } else {
                    ToastUtil.initToast(mContext, stateBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.initToast(mContext,  msg);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @OnClick({R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Leaves the session without submitting anything.
                finish();
                break;
            default:
                break;
        }
    }

    // Saves the answer, moves on after a short delay and submits after the last question
    public void next(final int i) {

        // The page change is scheduled 1500 ms ahead, but the cache update and the possible submit
        // below run at once, before the page moves.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (i != questionList.size()) {
                    viewpager.setCurrentItem(i + 1);
                }
            }
        }, 1500);
        // Persists the bean at index i so a reopened session sees its result.
        questionsBeanDaoUtils.update(questionList.get(i));
        // Example: with 10 questions, the call with i = 9 triggers submit; earlier indexes only
        // save and advance.
        if (i == questionList.size() - 1) {
            submit();
        }
    }

    private void setScore(){
        int total_score = 100;
        int i = 100;
        int j = Math.round(total_score / questionList.size());
        int k = i;
        for (int m = 0; m<questionList.size();m++){
            QuestionsBean bean = questionList.get(m);

            k = i-j;
            if (k > j){
                bean.setScore(j);
                i = k;
            }else{
                if (i % j == 0){
                    bean.setScore(j);
                }else{
                    bean.setScore(i);
                }
            }
        }
    }

    /**
     * Scores the session, builds the answer list and posts both; on success the cache helper's
     * deleteAll runs and the result screen opens with the score and answers.
     */
    private void submit() {
        progressDialog.show();
        endTime = System.currentTimeMillis();
        // Whole minutes since startTime by integer division; e.g. 90 seconds gives 1 and 40
        // seconds gives 0, which the request later sends as 1.
        long diff = (endTime - startTime) / (1000 * 60);
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sfd.format(new Date(startTime));

        // Points per correct answer, 100 split evenly and passed through Utils.doubleToString;
        // e.g. 4 questions give 25 each.
        double fen = Double.valueOf(Utils.doubleToString(100.00/questionList.size()));
        double score = 0;


        for (int i=0;i<questionList.size();i++){
            QuestionsBean bean = questionList.get(i);
            // Only a result of "1" earns points; Utils.add accumulates the per-question share.
            if (bean.getQuestionResult().equals("1")){
                score = Utils.add(score, fen);
            }
        }

        // The pattern "0" has no decimals, so the sum becomes a whole number before parsing; e.g.
        // 3 of 4 correct gives 75.
        DecimalFormat fnum = new DecimalFormat("0");
        final int result = Integer.parseInt(fnum.format(score));

        try {
            JSONObject jsonObject = null;
            // Each entry copies the question text, the four options, the chosen and correct
            // answers, the count and the answer date under pa_ keys; if a put throws, the array
            // keeps only the entries completed before it.
            jsonArray = new JSONArray();
            for (int i=0;i<questionList.size();i++){
                QuestionsBean questionsBean = questionList.get(i);
                jsonObject = new JSONObject();
                jsonObject.put("pa_title", questionsBean.getTpq_title());
                jsonObject.put("pa_A", questionsBean.getTpq_A());
                jsonObject.put("pa_B", questionsBean.getTpq_B());
                jsonObject.put("pa_C", questionsBean.getTpq_C());
                jsonObject.put("pa_D", questionsBean.getTpq_D());
                jsonObject.put("pa_chose", questionsBean.getPa_chose());
                jsonObject.put("pa_true", questionsBean.getTpq_true());
                jsonObject.put("pa_count", questionsBean.getTpq_count());
                jsonObject.put("pa_date", questionsBean.getPa_date());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("pe_tp", tpc_tp);
        // A run under one minute is reported as 1 rather than 0.
        params.put("pe_time", diff == 0 ? 1 : diff);
        params.put("pe_date", time);
        // A score of 80 or more marks the assessment as passed; e.g. 75 sends 0.
        params.put("pe_adopt", result >= 80 ? 1 : 0);
        params.put("pe_score", result);
        params.put("pe_ip", ip);
        params.put("pe_location", addr == null ? "" : addr);
        params.put("examination_answer", jsonArray.toString());
        params.put("platform", 0);
        params.put("versionCode", Utils.getVersionCode(mContext));

        ApiManager.service(mContext, Constant.URL_SAVEANSWER, params, new ResponseListener() {
            @Override
            public void onSuccess(String data) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(data, StateBean.class);
                if (stateBean.getCode().equals("200")) {

                    // deleteAll runs only after the server accepts the answers; on an error code
                    // or failed request the cached rows are left as they were.
                    questionsBeanDaoUtils.deleteAll();

                    Bundle bundle = new Bundle();
                    bundle.putString("tpc_tp",tpc_tp);
                    bundle.putInt("pe_score",result);
                    bundle.putString("questionData", jsonArray.toString());
                    bundle.putString("questions", questions);
                    // num here is the count of questions just answered, not the num extra this
                    // activity received.
                    bundle.putString("num", String.valueOf(questionList.size()));
                    bundle.putString("tp_class", tp_class);
                    startActivity(new Intent(mContext,QuestionsResultActivity.class).putExtras(bundle));

                    // Finishing after starting the result screen means back navigation from it
                    // does not return to the completed quiz.
                    finish();
                } else {
                    ToastUtil.initToast(mContext, stateBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.initToast(mContext,  msg);
                progressDialog.dismiss();
            }
        });
    }

    private void submitResult() {
        progressDialog.show();
        endTime = System.currentTimeMillis();
        long diff = (endTime - startTime) / (1000 * 60);
        SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sfd.format(new Date(startTime));

        final HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("pe_tp", tpc_tp);
        params.put("pe_time", diff == 0 ? 1 : diff);
        params.put("pe_date", time);
        params.put("pe_adopt", 1);
        params.put("pe_score", 100);
        params.put("pe_ip", ip);
        params.put("pe_location", addr == null ? "" : addr);
        params.put("examination_answer", "");
        params.put("platform", 0);
        params.put("versionCode", Utils.getVersionCode(mContext));

        ApiManager.service(mContext, Constant.URL_SAVEANSWER, params, new ResponseListener() {
            @Override
            public void onSuccess(String data) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(data, StateBean.class);
                if (stateBean.getCode().equals("200")) {

                    questionsBeanDaoUtils.deleteAll();

                    Bundle bundle = new Bundle();
                    bundle.putString("tpc_tp",tpc_tp);
                    bundle.putInt("pe_score",100);
                    bundle.putString("questionData", "");
                    bundle.putString("questions", "");
                    bundle.putString("num", "0");
                    startActivity(new Intent(mContext,QuestionsResultActivity.class).putExtras(bundle));

                    finish();
                } else {
                    ToastUtil.initToast(mContext, stateBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.initToast(mContext,  msg);
                progressDialog.dismiss();
            }
        });
    }
}
