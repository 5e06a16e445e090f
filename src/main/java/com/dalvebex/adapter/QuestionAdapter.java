/*
 * Binds one answer option per row to a radio button labelled with the option letter, a dot and the
 * answer text. Clickability and the checked state both come from the bean.
 */
package com.dalvebex.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.QuestionAnswersBean;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionAnswersBean, BaseViewHolder> {
    public QuestionAdapter(int layoutResId, List<QuestionAnswersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswersBean item) {
        helper.setText(R.id.radiobutton,item.getOption()+"."+item.getAnswer());
        //单选框
        final RadioButton btn = helper.getView(R.id.radiobutton);
        // Clickability only controls whether the button takes taps. The checked state is set on
        // both branches, so a reused button drops a stale check.
        btn.setClickable(item.isIsclick());
        if (item.isIscheck()){
            btn.setChecked(true);
        }else {
            btn.setChecked(false);
        }
    }
}
