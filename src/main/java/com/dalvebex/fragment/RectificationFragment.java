/*
 * Shows one question from the fragment arguments with a type prefix, lists its non-empty options A
 * to D, and on every option tap rebuilds the selected letters and reports them to the host.
 * initView runs initData, which sets the header and the option list and then calls initRecycler.
 * The row listener reads the question type to choose between single and multiple selection. There
 * is no submit step: each tap stores the selection string on the question bean and calls choice on
 * the host, which must be a PersonnelQuestionActivity.
 */
package com.dalvebex.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dalvebex.R;
import com.dalvebex.activity.PersonnelQuestionActivity;
import com.dalvebex.adapter.RectificationAdapter;
import com.dalvebex.bean.RectificationAnswersBean;
import com.dalvebex.bean.RectificationBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class RectificationFragment extends BaseFragment {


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

    /**
     * Question from the "data" argument; getQb_enterprise picks both the title prefix and the
     * selection mode.
     */
    private RectificationBean quesition = null;
    private int position,questionSize;
    private RectificationAdapter adapter;
    /**
     * Option rows in A-D order. The adapter shares this list, so flag changes show after
     * notifyDataSetChanged.
     */
    private List<RectificationAnswersBean> answerList=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rectification;
    }

    @Override
    public void initView() {
        initData();
    }

    /**
     * Expects "data" (a serializable RectificationBean), a zero-based "position" and
     * "questionSize". With no arguments, initData builds nothing.
     */
    public static RectificationFragment newInstance(Bundle args) {

        RectificationFragment rectificationFragment = new RectificationFragment();
        rectificationFragment.setArguments(args);
        return rectificationFragment;
    }

    private void initData() {
        if (getArguments()!=null){
            quesition = (RectificationBean) getArguments().getSerializable("data");
            position = getArguments().getInt("position");
            questionSize = getArguments().getInt("questionSize");
            String questionTitle = quesition.getQb_title();
            tv_position.setText(String.format("第%d题/",position+1));
            tv_size.setText(String.format("共%d题",questionSize));
            // Type codes map to prefixes: 0 single choice, 1 multiple choice, 2 true/false, 3 case
            // analysis. Any other value leaves tv_title unset.
            if (quesition.getQb_enterprise()==0){
                tv_title.setText("单选题:  "+questionTitle);
            }else  if (quesition.getQb_enterprise()==1){
                tv_title.setText("多选题:  "+questionTitle);
            }else  if (quesition.getQb_enterprise()==2){
                tv_title.setText("判断题:  "+questionTitle);
            }else  if (quesition.getQb_enterprise()==3){
                tv_title.setText("案例分析题:  "+questionTitle);
            }

            // Empty option texts get no row, so a true/false question with only A and B filled
            // gets two rows, each clickable and unchecked.
            if (!quesition.getQb_A().isEmpty()) {
                RectificationAnswersBean bean=new RectificationAnswersBean();
                bean.setOption("A");
                bean.setAnswer(quesition.getQb_A());
                bean.setIsclick(true);
                bean.setIscheck(false);
                answerList.add(bean);
            }
            if (!quesition.getQb_B().isEmpty()) {
                RectificationAnswersBean bean=new RectificationAnswersBean();
                bean.setOption("B");
                bean.setAnswer(quesition.getQb_B());
                bean.setIsclick(true);
                bean.setIscheck(false);
                answerList.add(bean);
            }
            if (!quesition.getQb_C().isEmpty()) {
                RectificationAnswersBean bean=new RectificationAnswersBean();
                bean.setOption("C");
                bean.setAnswer(quesition.getQb_C());
                bean.setIsclick(true);
                bean.setIscheck(false);
                answerList.add(bean);
            }
            if (!quesition.getQb_D().isEmpty()) {
                RectificationAnswersBean bean=new RectificationAnswersBean();
                bean.setOption("D");
                bean.setAnswer(quesition.getQb_D());
                bean.setIsclick(true);
                bean.setIscheck(false);
                answerList.add(bean);
            }
            initRecycler(answerList);
        }
    }

    /**
     * Vertical list without nested scrolling; only the R.id.radiobutton child of a row reports
     * taps.
     */
    private void initRecycler(final List<RectificationAnswersBean> mData) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new RectificationAdapter(R.layout.item_question, mData);
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.radiobutton);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Types 1 and 3 toggle the tapped row on its own, so several rows can be checked
                // at once.
                if (quesition.getQb_enterprise()==1||quesition.getQb_enterprise()==3){
                    RectificationAnswersBean bean=answerList.get(position);
                    if (bean.isIscheck()){
                        bean.setIscheck(false);
                    }else {
                        bean.setIscheck(true);
                    }
                }else {
                    // Every other type keeps exactly the tapped row checked and clears the rest.
                    for(int i=0; i<answerList.size(); i++) {
                        RectificationAnswersBean bean = answerList.get(i);
                        if(i != position){
                            bean.setIscheck(false);
                        }else{
                            bean.setIscheck(true);
                        }
                        if (bean.isIscheck()){
                            bean.setIscheck(true);
                        }
                    }
                }
                // Letters are collected in list order, not tap order: checking C and then A yields
                // "AC", and clearing every row yields an empty string.
                StringBuffer sb=new StringBuffer();
                for (int i=0;i<answerList.size();i++){
                    RectificationAnswersBean bean=answerList.get(i);
                    if (bean.isIscheck()){
                        sb.append(bean.getOption());
                    }
                }
                // The host must be a PersonnelQuestionActivity. choice() gets this question's
                // position (the field), not the tapped row index that the listener parameter names.
                quesition.setSelect(sb.toString());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                ((PersonnelQuestionActivity)getActivity()).choice(RectificationFragment.this.position,quesition);
                // Redraws the rows after the bean and the host have been updated.
                adapter.notifyDataSetChanged();
            }
        });
    }

}
