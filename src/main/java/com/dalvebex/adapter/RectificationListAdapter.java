/*
 * Shows each rectification record as a row with a number starting at one, the vehicle text, the
 * creator, the creation time, the inspection content, a count, and a status badge. The badge's
 * text and background depend on hdr_state.
 */
package com.dalvebex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.RectificationListBean;
import com.dalvebex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;

public class RectificationListAdapter extends BaseQuickAdapter<RectificationListBean.DataDTO, BaseViewHolder> {
    public RectificationListAdapter(int layoutResId, List<RectificationListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RectificationListBean.DataDTO item) {
        helper.setText(R.id.tv_id, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_car_card,item.getSite_car_text());
        helper.setText(R.id.tv_car_name, item.getHdr_createUser());
        // A new format object is built for each bind and handed to Utils.changeDate together with
        // the raw creation date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        helper.setText(R.id.tv_time, Utils.changeDate(item.getHdr_createDate(), simpleDateFormat));
        helper.setText(R.id.tv_check_name,item.getInspectionContent_text());
        helper.setText(R.id.tv_content, item.getHdr_count());
        // Only states 1 and 2 set tv_state. For any other value, the badge keeps the text and
        // background it last had.
        switch (item.getHdr_state()){
            case 1:
                helper.setText(R.id.tv_state,"待整改");
                helper.setBackgroundResource(R.id.tv_state,R.drawable.btn_daizhenggai);
                break;
            case 2:
                helper.setText(R.id.tv_state,"待复查");
                helper.setBackgroundResource(R.id.tv_state,R.drawable.btn_daifucha);
                break;
        }
    }
}
