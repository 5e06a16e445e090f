/*
 * Binds each queried hazard record to a row. The vehicle, reporter, creation time, inspection
 * content and count come from the nested report model, and the deadline and person name come from
 * the record itself. The integer hazard code then sets the state badge, shows or hides the update
 * button and the tip, and picks the button's text.
 */
package com.dalvebex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.HiddenQueryLiseBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class HiddenQueryListAdapter extends BaseQuickAdapter<HiddenQueryLiseBean.DataDTO, BaseViewHolder> {

    public HiddenQueryListAdapter(int layoutResId, @Nullable List<HiddenQueryLiseBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HiddenQueryLiseBean.DataDTO item) {
        holder.setText(R.id.tv_id, String.valueOf(holder.getAdapterPosition() + 1));
        // Every field read here goes through getHiddenDangerReportModel, so each record must carry
        // a non-null report model.
        holder.setText(R.id.tv_car_card, item.getHiddenDangerReportModel().getSite_car_text());
        holder.setText(R.id.tv_car_name, item.getHiddenDangerReportModel().getHdr_createUser());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        // The creation date is shown exactly as received, without reformatting.
        holder.setText(R.id.tv_time, item.getHiddenDangerReportModel().getHdr_createDate());
        holder.setText(R.id.tv_check_name, item.getHiddenDangerReportModel().getInspectionContent_text());
        holder.setText(R.id.tv_content, item.getHiddenDangerReportModel().getHdr_count());
        // With no deadline the field shows "-".
        if (item.getDeadLineDate() == null) {
            holder.setText(R.id.tv_deadlnedate, "-");
        } else {
            holder.setText(R.id.tv_deadlnedate, item.getDeadLineDate());
        }
        holder.setText(R.id.tv_phone, item.getPersonName());

        switch (item.getHiddenDanger()) {
            // Code 0 awaits approval: the update button is made invisible while keeping its space,
            // and the tip is shown instead.
            case 0:
                // 待审批
                holder.setVisible(R.id.tv_updata, false);
                holder.setGone(R.id.tv_tip, false);
                holder.setText(R.id.tv_state, "待审批");
                holder.setBackgroundResource(R.id.tv_state, R.drawable.btn_disable_gray);
                break;
            // Codes 1 and 2 both show the update button labelled to submit rectification and
            // differ only in badge text; code 3 labels the button to pass the recheck, and all
            // three hide the tip.
            case 1:
                // 限期整改
                holder.setVisible(R.id.tv_updata, true);
                holder.setGone(R.id.tv_tip, true);
                holder.setText(R.id.tv_state, "限期整改");
                holder.setText(R.id.tv_updata, "提交整改");
                holder.setBackgroundResource(R.id.tv_state, R.drawable.btn_daizhenggai);
                break;
            case 2:
                // 停运整改
                holder.setVisible(R.id.tv_updata, true);
                holder.setGone(R.id.tv_tip, true);
                holder.setText(R.id.tv_state, "停运整改");
                holder.setText(R.id.tv_updata, "提交整改");
                holder.setBackgroundResource(R.id.tv_state, R.drawable.btn_daizhenggai);
                break;
            case 3:
                // 待复查
                holder.setVisible(R.id.tv_updata, true);
                holder.setGone(R.id.tv_tip, true);
                holder.setText(R.id.tv_state, "待复查");
                holder.setText(R.id.tv_updata, "通过复查");
                holder.setBackgroundResource(R.id.tv_state, R.drawable.btn_daifucha);
                break;
            // Any other code leaves the state views unchanged.
            default:
                break;
        }
    }
}
