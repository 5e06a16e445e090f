/*
 * Mock exam screen: loads the questions for the type passed in the "tpc_tp" extra, shows one
 * fragment per question in a pager that cannot be swiped, and scores the run when the last
 * question is answered. initView shows a notice dialog and calls getData; a "200" reply replaces
 * questionList and calls updata, which builds the pages and jumps to the first unanswered
 * question. next(position) moves forward after a delay and, when position is the last index,
 * computes a whole-number score, packs every question's text, options, choice and answer into
 * JSON, and opens FictitiousExaminationResultActivity.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.QuestionViewPagerAdapter;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.TipsDialog;
import com.dalvebex.fragment.FictitiousQuestionFragment;
import com.dalvebex.greendao.bean.QuestionsBean;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模拟考试答题页面
 */

public class FictitiousExaminationActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    NoSlidingViewPager viewpager;

    private Context context = this;
    private ProgressDialog progressDialog;
    private SharedPreferenceutils sharedPreferenceutils;
    private Handler handler;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Filled only from the server reply; updata, next and the scoring all read this list.
     */
    private List<QuestionsBean> questionList = new ArrayList<>();
    private JSONArray jsonArray = null;
    /**
     * Sent to the server under the key "tpq_tp".
     */
    private String tpc_tp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        tpc_tp = getIntent().getStringExtra("tpc_tp");
        handler = new Handler();
        // Clicking this notice opens a second confirmation dialog.
        final TipsDialog tipsDialog = new TipsDialog(context, "注意：当前考试是模拟考试，考试成绩无效");
        tipsDialog.show();
        tipsDialog.setOnClickLitener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                final TipsDialog tipsDialog = new TipsDialog(context, "确认学习么？");
                tipsDialog.show();
            }
        });

        getData();
    }

    /**
     * 获取题目内容
     */
    private void getData() {
        // The progress dialog is dismissed in both callbacks, before the reply is parsed.
        progressDialog.show();
        HttpParams httpParams = new HttpParams();
        httpParams.put("mi_id", sharedPreferenceutils.getUserId(), new boolean[0]);
        httpParams.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        httpParams.put("tpq_tp", tpc_tp, new boolean[0]);

        ApiManager.service(context, Constant.URL_QUESTIONS, httpParams, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(json, StateBean.class);
                if (stateBean.getCode().equals("200")) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The question list is read from the reply's "data" field; a JSONException
                        // is only printed, leaving the pager empty.
                        List<QuestionsBean> tempList = GsonUtil.fromJsonList(jsonObject.getString("data"), QuestionsBean.class);
                        questionList.clear();
                        questionList.addAll(tempList);
                        updata(questionList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
     * 更新ViewPager从当前未答第一道题起
     *
     * @param tpqList 当前页面问题
     */
    private void updata(List<QuestionsBean> tpqList) {
        // Keeps up to three pages on each side of the current one alive.
        viewpager.setOffscreenPageLimit(3);
        ViewPagerScroller scroller = new ViewPagerScroller(context); //设置滑动速度
        // A page change animates over 800 ms.
        scroller.setScrollDuration(800);
        scroller.initViewPagerScroll(viewpager);

        for (int i = 0; i < questionList.size(); i++) {
            QuestionsBean questionsBean = questionList.get(i);
            // Each fragment receives its index, the total question count and its question.
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putInt("questionSize", tpqList.size());
            bundle.putSerializable("data", questionsBean);
            fragmentList.add(FictitiousQuestionFragment.newInstance(bundle));
        }

        viewpager.setAdapter(
                new QuestionViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Opens on the first question whose result is null; when every question has a result, the
        // pager stays on page 0.
        for (int i = 0; i < questionList.size(); i++) {
            if (questionList.get(i).getQuestionResult() == null) {
                viewpager.setCurrentItem(i);//从当前第一条未做题开始
                break;
            }
        }
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * 下一题
     */
    public void next(final int position) {
        // The move to position + 1 runs 1.5 s later on the handler's thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (position != questionList.size()) {
                    viewpager.setCurrentItem((position) + 1);
                }
            }
        }, 1500);//延时1.5秒执行
        /**答题完成后进入下一个页面*/
        if (position == questionList.size() - 1) {

            /**每个题目分数*/
            double questionsScore = Double.valueOf(Utils.doubleToString(100.0 / questionList.size()));
            // Each question is worth 100 divided by the question count, formatted through
            // Utils.doubleToString; with 4 questions, 3 correct answers add up to 75.
            double score = 0;
            /**循环题目，得出分数*/
            for (int i = 0; i < questionList.size(); i++) {
                // Only a result of "1" counts as correct.
                if (questionList.get(i).getQuestionResult().equals("1")) {//答题正确
                    score = Utils.add(score, questionsScore);
                }
            }

            /**分数取整*/
            DecimalFormat df = new DecimalFormat("0");
            // DecimalFormat "0" rounds to a whole number using its default half-even rule, so
            // 99.99 becomes 100.
            int pe_score = Integer.parseInt(df.format(score));
            //传对象到结果
            try {
                // Builds the array the result screen receives, one object per question in list
                // order.
                jsonArray = new JSONArray();
                for (int i = 0; i < questionList.size(); i++) {
                    QuestionsBean questionsBean = questionList.get(i);
                    JSONObject object = new JSONObject();
                    object.put("pa_title", questionsBean.getTpq_title());//题目题干
                    object.put("pa_A", questionsBean.getTpq_A());//题目a选项
                    object.put("pa_B", questionsBean.getTpq_B());//题目b选项
                    object.put("pa_C", questionsBean.getTpq_C());//题目c选项
                    object.put("pa_D", questionsBean.getTpq_D());//题目d选项
                    object.put("pa_chose", questionsBean.getPa_chose());
                    object.put("pa_true", questionsBean.getTpq_true());
                    object.put("pa_count", questionsBean.getTpq_count());
                    object.put("pa_date", questionsBean.getPa_date());//答题时间
                    jsonArray.put(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("pe_score", pe_score);
            // The result screen receives the score and the array as a JSON string.
            bundle.putString("questionData", jsonArray.toString());
            startActivity(
                    new Intent(context, FictitiousExaminationResultActivity.class).putExtras(
                            bundle));
            // Finishing means back from the result screen does not return to this exam.
            finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_fictitious_examination;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

}
