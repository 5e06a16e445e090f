/*
 * Shows one answer option per row as a radio button reading option letter, dot, answer text.
 * Clickability and the checked state are restored from the bean on every bind.
 */
package com.dalvebex.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.QuestionAnswersHeartBean;

import java.util.List;

public class QuestionHeartAdapter extends BaseQuickAdapter<QuestionAnswersHeartBean, BaseViewHolder> {
    public QuestionHeartAdapter(int layoutResId, List<QuestionAnswersHeartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswersHeartBean item) {
        helper.setText(R.id.radiobutton,item.getOption()+"."+item.getAnswer());
        //单选框
        final RadioButton btn = helper.getView(R.id.radiobutton);
        btn.setClickable(item.isIsclick());
        // The checked state comes only from isIscheck and is set either way, so a recycled button
        // never keeps the previous row's check.
        if (item.isIscheck()){
            btn.setChecked(true);
        }else {
            btn.setChecked(false);
        }
    }
}
