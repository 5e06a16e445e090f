/*
 * Shows one multiple-choice question taken from the fragment arguments, lists its non-empty
 * options A to D as single-selection rows, and grades the pick when the submit view is tapped.
 * initView runs initData, which fills the header texts and the option list and then calls
 * initRecycler. The row tap listener and onViewClicked share answerList and the question bean. On
 * a graded submit, the result, the chosen letter and a timestamp are written onto that bean, and
 * the host is told through next(position); the host must be a QuestionActivity.
 */
package com.dalvebex.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dalvebex.R;
import com.dalvebex.activity.QuestionActivity;
import com.dalvebex.adapter.QuestionAdapter;
import com.dalvebex.bean.QuestionAnswersBean;
import com.dalvebex.greendao.bean.QuestionsBean;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends BaseFragment {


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
     * Question received in the "data" argument; grading writes its result, chosen option and date
     * back onto this same object.
     */
    private QuestionsBean quesition = null;
    private int position,questionSize;
    private QuestionAdapter adapter;
    /**
     * One row per non-empty option, in A-D order. The adapter is built over this very list, so
     * changing a bean's flags and calling notifyDataSetChanged redraws the rows.
     */
    private List<QuestionAnswersBean> answerList=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    public void initView() {
        initData();
    }

    /**
     * Callers pass a Bundle that should hold "data" (a serializable QuestionsBean), "position"
     * (zero-based) and "questionSize". Without arguments, initData does nothing and no adapter is
     * created.
     */
    public static QuestionFragment newInstance(Bundle args) {

        QuestionFragment questionFragment = new QuestionFragment();
        questionFragment.setArguments(args);
        return questionFragment;
    }

    private void initData() {
        if (getArguments()!=null){
            quesition = (QuestionsBean) getArguments().getSerializable("data");
            position = getArguments().getInt("position");
            questionSize = getArguments().getInt("questionSize");
            String questionTitle = quesition.getTpq_title();
            // Position is zero-based, so position 0 with questionSize 10 shows "第1题/" and "共10题".
            tv_position.setText(String.format("第%d题/",position+1));
            tv_size.setText(String.format("共%d题",questionSize));
            tv_title.setText(questionTitle);
            // An option with empty text gets no row: with A, B and C filled and D empty, the list
            // holds A, B, C. Each row starts clickable and unchecked.
            if (!quesition.getTpq_A().isEmpty()) {
                QuestionAnswersBean bean=new QuestionAnswersBean();
                bean.setOption("A");
                bean.setAnswer(quesition.getTpq_A());
                bean.setIsclick(true);
                bean.setIscheck(false);
                answerList.add(bean);
            }
            if (!quesition.getTpq_B().isEmpty()) {
                QuestionAnswersBean bean=new QuestionAnswersBean();
                bean.setOption("B");
                bean.setAnswer(quesition.getTpq_B());
                bean.setIsclick(true);
                bean.setIscheck(false);
                answerList.add(bean);
            }
            if (!quesition.getTpq_C().isEmpty()) {
                QuestionAnswersBean bean=new QuestionAnswersBean();
                bean.setOption("C");
                bean.setAnswer(quesition.getTpq_C());
                bean.setIsclick(true);
                bean.setIscheck(false);
                answerList.add(bean);
            }
            if (!quesition.getTpq_D().isEmpty()) {
                QuestionAnswersBean bean=new QuestionAnswersBean();
                bean.setOption("D");
                bean.setAnswer(quesition.getTpq_D());
                bean.setIsclick(true);
                bean.setIscheck(false);
                answerList.add(bean);
            }
            initRecycler(answerList);
        }
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Disabled first so repeated taps do not grade twice; it is re-enabled only when
                // nothing was selected.
                tv_submit.setEnabled(false);
                for (int i=0;i<answerList.size();i++){
                    QuestionAnswersBean bean=answerList.get(i);
                    // The row listener keeps at most one row checked, so this branch runs at most
                    // once. Its option letter is compared with getTpq_true: chosen "B" against
                    // true "B" gives the green message and result "1"; otherwise the red message
                    // names the right letter and the result is "0".
                    if (bean.isIscheck()){
                        if (bean.getOption().equals(quesition.getTpq_true())){
                            tv_question_result.setVisibility(View.VISIBLE);
                            tv_question_result.setText("恭喜您，回答正确！");
                            tv_question_result.setTextColor(Color.rgb(2,196,89));
                            tv_question_result.setBackgroundResource(R.drawable.btn_question_correct);
                            quesition.setQuestionResult("1");
                        }else {
                            tv_question_result.setVisibility(View.VISIBLE);
                            tv_question_result.setText(String.format("回答错误，再接再厉！正确答案：%s",quesition.getTpq_true()));
                            tv_question_result.setTextColor(Color.rgb(247,0,0));
                            tv_question_result.setBackgroundResource(R.drawable.btn_question_error);
                            quesition.setQuestionResult("0");
                        }
                        quesition.setPa_chose(bean.getOption());
                        bean.setIscheck(true);
                    }
                }
                adapter.notifyDataSetChanged();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The timestamp is set before the selection check, so it is also written when no
                // option was chosen.
                quesition.setPa_date(Utils.getDate(formatter));
                // This separate pass decides between moving on and asking for an answer.
                boolean isChoice=false;
                for (int i=0;i<answerList.size();i++){
                    QuestionAnswersBean bean=answerList.get(i);
                    if (bean.isIscheck()){
                        isChoice = true;
                        break;
                    }
                }
                // Clears the isclick flag, set true for every row in initData, before handing
                // control to the host. The cast fails if the fragment sits in any other activity.
                if (isChoice){
                    for (int i=0;i<answerList.size();i++){
                        QuestionAnswersBean bean=answerList.get(i);
                        bean.setIsclick(false);
                    }
                    adapter.notifyDataSetChanged();
                   ((QuestionActivity)getActivity()).next(position);
                }else {
                    tv_submit.setEnabled(true);
                    // Shows a toast asking the user to choose an answer.
                    ToastUtil.initToast(getActivity(),"请选择答案");
                }
                break;

        }
    }
    /**
     * Uses a vertical LinearLayoutManager with nested scrolling off. Taps are only listened for on
     * each row's R.id.radiobutton child.
     */
    private void initRecycler(final List<QuestionAnswersBean> mData) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new QuestionAdapter(R.layout.item_question, mData);
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.radiobutton);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single choice: the tapped row (the listener's position parameter, not the field)
                // becomes checked and every other row unchecked, so tapping an already checked row
                // leaves it checked.
                for(int i=0; i<answerList.size(); i++) {
                    QuestionAnswersBean bean = answerList.get(i);
                    if(i != position){
                        bean.setIscheck(false);
                    }else{
                        bean.setIscheck(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

}
