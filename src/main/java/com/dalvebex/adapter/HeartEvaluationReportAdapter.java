/*
 * Binds each completed psychological assessment record to a row, showing its name, grade and
 * result content.
 */
package com.dalvebex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.HeartEvaluationReportBean;

import java.util.List;

/**
 * 心理测评界面（已测评）
 */
public class HeartEvaluationReportAdapter extends BaseQuickAdapter<HeartEvaluationReportBean.DataDTO, BaseViewHolder> {
    public HeartEvaluationReportAdapter(int layoutResId, @Nullable List<HeartEvaluationReportBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HeartEvaluationReportBean.DataDTO item) {
        holder.setText(R.id.tv_state, item.getEpcname());
        // Concatenating with an empty string turns the grade into text whatever its type.
        holder.setText(R.id.tv_suoyou, "" + item.getUggrade());
        // Missing result content shows as an empty field, since concatenation would otherwise
        // print "null".
        if (item.getEsrcontent() == null) {
            holder.setText(R.id.tv_gongsimingcheng, "");
        } else {
            holder.setText(R.id.tv_gongsimingcheng, "" + item.getEsrcontent());

        }
    }
}
