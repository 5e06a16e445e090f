/*
 * Shows one mock-exam question and grades the chosen option when the submit view is tapped.
 * initView runs initData, which reads the question, its zero-based position and the total count
 * from the fragment arguments, fills the header texts and builds answerList with one entry for
 * each non-empty option from A to D. initRecycler gives that same list to QuestionAdapter. The
 * child-click listener and onViewClicked both change the shared beans and then call
 * notifyDataSetChanged to redraw. On a graded submit, the result, the chosen option and a
 * timestamp are written into the QuestionsBean, every option is locked, and the hosting
 * FictitiousExaminationActivity is told to move on through next(position).
 */
package com.dalvebex.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dalvebex.R;
import com.dalvebex.activity.FictitiousExaminationActivity;
import com.dalvebex.adapter.QuestionAdapter;
import com.dalvebex.bean.QuestionAnswersBean;
import com.dalvebex.greendao.bean.QuestionsBean;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 模拟考试，答题
 */
public class FictitiousQuestionFragment extends BaseFragment {
    /**
     * Bound by FictitiousQuestionFragment_ViewBinding from the layout that getLayoutId returns,
     * and set back to null by its unbind.
     */
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_question_result)
    TextView tv_question_result;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Set by initData; onViewClicked writes the grading result, the chosen option and the answer
     * date into this object.
     */
    private QuestionsBean quesition = null;
    /**
     * Zero-based, so the header shows position + 1: for example, 0 is shown as 第1题/.
     */
    private int position;//题的位置
    private int questionSize;//题的总量
    private QuestionAdapter adapter;
    /**
     * Shared with the adapter. Each entry holds the option letter, its text, isclick (still
     * selectable) and ischeck (currently picked). Entries run A, B, C, D with empty options left
     * out, so an adapter row does not always match a fixed letter.
     */
    private List<QuestionAnswersBean> answerList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    public void initView() {
        initData();
    }

    /**
     * Expects "data" (a serializable QuestionsBean), "position" and "questionSize" in args; getInt
     * returns 0 for a missing int key.
     */
    public static FictitiousQuestionFragment newInstance(Bundle args) {
        FictitiousQuestionFragment fragment = new FictitiousQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {
        //用getArguments()方法获得FictitiousExaminationActivity活动传过来的数据quesition
        if (this.getArguments() != null) {
            quesition = (QuestionsBean) this.getArguments().getSerializable("data");
            position = this.getArguments().getInt("position");
            questionSize = this.getArguments().getInt("questionSize");
            String title = quesition.getTpq_title();
            // With index 2 of 10, the header reads 第3题/ followed by 共10题.
            tv_position.setText(String.format("第%d题/", position + 1));
            tv_size.setText(String.format("共%d题", questionSize));
            tv_title.setText(title);

            //将数据装进集合，用于题中每个选项的更新

            if (!quesition.getTpq_A().isEmpty()) {//如果A不为空
                // Each present option starts selectable (isclick true) and unpicked. An empty
                // option string adds no row, so a question with two options gives a list of two
                // entries.
                QuestionAnswersBean questionAnswersBean = new QuestionAnswersBean();
                questionAnswersBean.setOption("A");
                questionAnswersBean.setAnswer(quesition.getTpq_A());
                questionAnswersBean.setIsclick(true);
                questionAnswersBean.setIscheck(false);
                answerList.add(questionAnswersBean);
            }

            if (!quesition.getTpq_B().isEmpty()) {//如果B不为空
                QuestionAnswersBean questionAnswersBean = new QuestionAnswersBean();
                questionAnswersBean.setOption("B");
                questionAnswersBean.setAnswer(quesition.getTpq_B());
                questionAnswersBean.setIsclick(true);
                questionAnswersBean.setIscheck(false);
                answerList.add(questionAnswersBean);
            }

            if (!quesition.getTpq_C().isEmpty()) {//如果C不为空
                QuestionAnswersBean questionAnswersBean = new QuestionAnswersBean();
                questionAnswersBean.setOption("C");
                questionAnswersBean.setAnswer(quesition.getTpq_C());
                questionAnswersBean.setIsclick(true);
                questionAnswersBean.setIscheck(false);
                answerList.add(questionAnswersBean);
            }

            if (!quesition.getTpq_D().isEmpty()) {//如果D不为空
                QuestionAnswersBean questionAnswersBean = new QuestionAnswersBean();
                questionAnswersBean.setOption("D");
                questionAnswersBean.setAnswer(quesition.getTpq_D());
                questionAnswersBean.setIsclick(true);
                questionAnswersBean.setIscheck(false);
                answerList.add(questionAnswersBean);
            }
            //初始化RecyclerView数据
            initRecycler(answerList);
        }
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Disabled first so that a second tap cannot grade twice; it is enabled again
                // below only when nothing was picked.
                tv_submit.setEnabled(false);
                //根据answerList中的标记，判断是否选中
                for (int j = 0; j < answerList.size(); j++) {
                    // At most one bean is checked, because the child-click listener clears all the
                    // others. The single pick is graded by comparing its letter with getTpq_true:
                    // "1" means correct and "0" means wrong.
                    QuestionAnswersBean bean = answerList.get(j);
                    if (bean.isIscheck()) {
                        if (bean.getOption().equals(quesition.getTpq_true())) {
                            tv_question_result.setVisibility(View.VISIBLE);
                            tv_question_result.setText("恭喜您，回答正确！");
                            tv_question_result.setTextColor(Color.rgb(2, 196, 89));
                            tv_question_result.setBackgroundResource(R.drawable.btn_question_correct);
                            quesition.setQuestionResult("1");
                        } else {
                            tv_question_result.setVisibility(View.VISIBLE);
                            tv_question_result.setText(String.format("回答错误，再接再厉！正确答案：%s", quesition.getTpq_true()));
                            tv_question_result.setTextColor(Color.rgb(247, 0, 0));
                            tv_question_result.setBackgroundResource(R.drawable.btn_question_error);
                            quesition.setQuestionResult("0");
                        }
                        // Records the picked letter, for example "C", whether or not it was
                        // correct.
                        quesition.setPa_chose(bean.getOption());
                        //已选中
                        bean.setIscheck(true);
                    }
                }
                adapter.notifyDataSetChanged();
                //将答题日期更新到QuestionsBean中
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Stamps the answer time as yyyy-MM-dd HH:mm:ss. This runs even when no option is
                // picked and submit is enabled again.
                String date = Utils.getDate(sdf);
                quesition.setPa_date(date);

                // Becomes 1 if any option is checked; 0 means the user submitted without choosing.
                int arg = 0;
                //判断是否有选中
                for (int i = 0; i < answerList.size(); i++) {
                    QuestionAnswersBean bean = answerList.get(i);
                    if (bean.isIscheck()) {
                        arg = 1;
                        break;
                    }
                }
                // When an option was picked, grading is final: all options are locked and redrawn,
                // and the host's next receives this zero-based position. The cast requires the
                // fragment to sit in FictitiousExaminationActivity.
                if (arg > 0) {
                    //当回答问题后，其他选项为灰色状态不能选中，即Isclick=false
                    for (int i = 0; i < answerList.size(); i++) {
                        QuestionAnswersBean bean = answerList.get(i);
                        bean.setIsclick(false);
                    }
                    adapter.notifyDataSetChanged();

                    ((FictitiousExaminationActivity) getActivity()).next(position);
                } else {
                    // Nothing was picked: submit is enabled again and a toast asks for an answer,
                    // so the question stays ungraded.
                    tv_submit.setEnabled(true);
                    ToastUtil.initToast(getActivity(), "请选择答案");
                }
                break;
        }
    }

    /**
     * 配置recyclerview
     */
    private void initRecycler(List<QuestionAnswersBean> answerList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);//禁止嵌套滑动ScrollView和RecyclerView
        // The adapter gets the same list instance as answerList, so changes to the beans appear
        // after notifyDataSetChanged.
        adapter = new QuestionAdapter(R.layout.item_question, answerList);
        recyclerView.setAdapter(adapter);

        //给id为radiobutton的控件添加点击事件，选中当前项并取消其他项
        adapter.addChildClickViewIds(R.id.radiobutton);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Makes the choice single-select: the tapped row's bean is checked and every other
                // bean is cleared. For example, tapping row 1 of A to D checks B and unchecks A, C
                // and D. Here position is the adapter row and hides the question's position field.
                for (int i = 0; i < answerList.size(); i++) {
                    QuestionAnswersBean bean = answerList.get(i);
                    if (i != position) {
                        bean.setIscheck(false);
                    } else {
                        bean.setIscheck(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
