package com.dalvebex.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.PlayBackBean;
import com.dalvebex.bean.QuestionAnswersBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each question with the correct option's text and a green "正确" or red "错误" badge.
 */
public class QuestionsAdapter extends BaseQuickAdapter<PlayBackBean.QuestionsDataDTO, BaseViewHolder> {
    /**
     * This list is shared by all rows and is cleared at the start of each bind, so it holds only
     * the options of the row being bound.
     */
    private List<QuestionAnswersBean> answerList = new ArrayList<>();
    public QuestionsAdapter(int layoutResId, List<PlayBackBean.QuestionsDataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayBackBean.QuestionsDataDTO item) {
        helper.setText(R.id.tv_questions,item.getPa_title());

        initAnswerList(item);
        helper.setText(R.id.tv_result, "");
        for (int i = 0; i < answerList.size(); i++) {
            // If no option letter equals pa_true, tv_result stays empty. pa_true must be
            // non-null, or equals throws.
            if (item.getPa_true().equals(answerList.get(i).getOption())){
                helper.setText(R.id.tv_result, "正确答案：" + answerList.get(i).getAnswer());
            }
        }

        // Correct only when pa_chose equals pa_true exactly. The badge and the result text share
        // one color.
        if (item.getPa_chose().equals(item.getPa_true())){
            helper.setText(R.id.tv_questions_state,"正确");
            helper.setBackgroundResource(R.id.tv_questions_state,R.drawable.btn_questions_correct);
            helper.setTextColor(R.id.tv_questions_state, Color.rgb(46,194,105));
            helper.setTextColor(R.id.tv_result, Color.rgb(46,194,105));
        }else {
            helper.setText(R.id.tv_questions_state,"错误");
            helper.setBackgroundResource(R.id.tv_questions_state,R.drawable.btn_questions_error);
            helper.setTextColor(R.id.tv_questions_state, Color.rgb(247,0,0));
            helper.setTextColor(R.id.tv_result, Color.rgb(247,0,0));
        }
    }

    /**
     * Adds options A to D in order, skipping empty ones, so a two-option question yields only A
     * and B. Each option string must be non-null.
     */
    private void initAnswerList(PlayBackBean.QuestionsDataDTO dataDTO) {
        answerList.clear();
        if (!dataDTO.getPa_A().isEmpty()) {
            QuestionAnswersBean bean = new QuestionAnswersBean();
            bean.setOption("A");
            bean.setAnswer(dataDTO.getPa_A());
            answerList.add(bean);
        }
        if (!dataDTO.getPa_B().isEmpty()) {
            QuestionAnswersBean bean = new QuestionAnswersBean();
            bean.setOption("B");
            bean.setAnswer(dataDTO.getPa_B());
            answerList.add(bean);
        }
        if (!dataDTO.getPa_C().isEmpty()) {
            QuestionAnswersBean bean = new QuestionAnswersBean();
            bean.setOption("C");
            bean.setAnswer(dataDTO.getPa_C());
            answerList.add(bean);
        }
        if (!dataDTO.getPa_D().isEmpty()) {
            QuestionAnswersBean bean = new QuestionAnswersBean();
            bean.setOption("D");
            bean.setAnswer(dataDTO.getPa_D());
            answerList.add(bean);
        }
    }
}
