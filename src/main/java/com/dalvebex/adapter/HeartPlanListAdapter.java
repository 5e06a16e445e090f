/*
 * Binds each staff assessment plan to a row: name, start and end dates, a second name field and
 * duration. It then compares the plan's end date with today's date to choose the state icon,
 * whether the action button appears and what the button says.
 */
package com.dalvebex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.HeartPlanListBean;
import com.dalvebex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 员工计划界面
 */
public class HeartPlanListAdapter extends BaseQuickAdapter<HeartPlanListBean.DataDTO, BaseViewHolder> {

    public HeartPlanListAdapter(int layoutResId, @Nullable List<HeartPlanListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HeartPlanListBean.DataDTO item) {
        holder.setText(R.id.tv_name, item.getEpname());
        holder.setText(R.id.tv_state, item.getEpstartdate());
        holder.setText(R.id.tv_suoyou, item.getEpenddate());
        holder.setText(R.id.tv_gongsimingcheng, "" + item.getEpename());
        holder.setText(R.id.tv_type, "" + item.getEpduration());

        // Today's date is produced through this yyyy-MM-dd format so that it has the same shape as
        // the end date's date part in the comparison.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Only the text before "T" is kept, so an end date with a time part is compared by its
        // date alone; the end date must be non-null here.
        int i = Utils.timeComparea(item.getEpenddate().split("T")[0].toString(), Utils.getDate(formatter));

        // Only a comparison result of 1 counts as within the plan period; every other result takes
        // the expired branch below.
        if (i == 1) {
            // 在周期内
            if (item.getPustatus() == 0) {
                // 未测评
                holder.setBackgroundResource(R.id.iv_state, R.mipmap.img_question_cotents);
                holder.setVisible(R.id.tv_confirm, true);
                holder.setText(R.id.tv_confirm, "评测答题");
            } else if (item.getPustatus() == 1) {
                // 已测评
                holder.setBackgroundResource(R.id.iv_state, R.mipmap.img_question_done);
                holder.setVisible(R.id.tv_confirm, true);
                holder.setText(R.id.tv_confirm, "查看报告");

            } else if (item.getPustatus() == 2) {
                // 已测评不参加
                holder.setBackgroundResource(R.id.iv_state, R.mipmap.img_question_done);
                holder.setGone(R.id.tv_confirm, true);
            }
        } else {
            // 过期
            holder.setBackgroundResource(R.id.iv_state, R.mipmap.img_question_invalid);
            holder.setGone(R.id.tv_confirm, true);
        }
    }
}
