/*
 * Binds each answer option as a radio button labelled option letter, dot and answer. Each bind
 * takes clickability and the checked state from the bean.
 */
package com.dalvebex.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.RectificationAnswersBean;

import java.util.List;

public class RectificationAdapter extends BaseQuickAdapter<RectificationAnswersBean, BaseViewHolder> {
    public RectificationAdapter(int layoutResId, List<RectificationAnswersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RectificationAnswersBean item) {
        helper.setText(R.id.radiobutton,item.getOption()+"."+item.getAnswer());
        //单选框
        final RadioButton btn = helper.getView(R.id.radiobutton);
        btn.setClickable(item.isIsclick());
        // Both branches set the checked state, so a reused button always reflects this bean's
        // isIscheck, whether or not it is clickable.
        if (item.isIscheck()){
            btn.setChecked(true);
        }else {
            btn.setChecked(false);
        }
    }
}
