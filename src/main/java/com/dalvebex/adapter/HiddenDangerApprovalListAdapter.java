/*
 * Binds each hazard report to a row in the approval list: a 1-based number, the creation time
 * shown to the minute, the vehicle, the reporter and the inspection content, then a state badge
 * chosen from hdr_state.
 */
package com.dalvebex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.HiddenDangerApprovalBean;
import com.dalvebex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * @Description: 安全隐患审批
 */
public class HiddenDangerApprovalListAdapter extends BaseQuickAdapter<HiddenDangerApprovalBean.DataDTO, BaseViewHolder> {

    public HiddenDangerApprovalListAdapter(int layoutResId, @Nullable List<HiddenDangerApprovalBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HiddenDangerApprovalBean.DataDTO dataDTO) {
        holder.setText(R.id.tv_id, String.valueOf(holder.getAdapterPosition() + 1));
        // The pattern yyyy-MM-dd HH:mm is passed to Utils.changeDate, which renders the creation
        // date with it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        holder.setText(R.id.tv_time, Utils.changeDate(dataDTO.getHdr_createDate(), dateFormat));
        holder.setText(R.id.tv_car_card, dataDTO.getSite_car_text());
        holder.setText(R.id.tv_car_name, dataDTO.getHdr_createUser());
        holder.setText(R.id.tv_content, dataDTO.getInspectionContent_text());
        int hdrState = dataDTO.getHdr_state();
        // States 0, 1 and 2 map to awaiting review, awaiting rectification and awaiting recheck,
        // each with its own badge; only state 0 shows the confirm button, and any other state
        // leaves the badge and button untouched.
        switch (hdrState) {
            case 0:
                holder.setText(R.id.tv_state, "待审核");
                holder.setBackgroundResource(R.id.tv_state, R.drawable.btn_daishenhe);
                holder.setVisible(R.id.tv_confirm, true);
                break;
            case 1:
                holder.setText(R.id.tv_state, "待整改");
                holder.setBackgroundResource(R.id.tv_state, R.drawable.btn_daizhenggai);
                holder.setVisible(R.id.tv_confirm, false);
                break;
            case 2:
                holder.setText(R.id.tv_state, "待复查");
                holder.setBackgroundResource(R.id.tv_state, R.drawable.btn_daifucha);
                holder.setVisible(R.id.tv_confirm, false);
                break;


            default:
                break;
        }
    }
}
