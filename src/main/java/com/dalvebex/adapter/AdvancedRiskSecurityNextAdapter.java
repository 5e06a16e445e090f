/*
 * Draws one option cell of the risk check grid: its text label, plus an unchecked or ticked image
 * chosen from the option's userChioseitem value.
 */
package com.dalvebex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.AdvancedRiskSecurityBean;

import java.util.List;

public class AdvancedRiskSecurityNextAdapter extends BaseQuickAdapter<AdvancedRiskSecurityBean.DataDTO.IndustryWarningItemDetailsDTO.IndustryWarningItemDetailInformingsDTO, BaseViewHolder> {
    public AdvancedRiskSecurityNextAdapter(int layoutResIds, List<AdvancedRiskSecurityBean.DataDTO.IndustryWarningItemDetailsDTO.IndustryWarningItemDetailInformingsDTO> data) {
        super(layoutResIds, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdvancedRiskSecurityBean.DataDTO.IndustryWarningItemDetailsDTO.IndustryWarningItemDetailInformingsDTO item) {
        //操作view
        if (item.getSelectionCase().equals("")) {
            baseViewHolder.setGone(R.id.ll_busheji, true);
        } else {
            baseViewHolder.setVisible(R.id.ll_busheji, true);
            baseViewHolder.setText(R.id.tv_busheji, item.getSelectionCase());
        }
        // 0 shows the unchecked image; any other value, such as the 1 set by a click, shows the
        // tick.
        if (item.getUserChioseitem() == 0) {
            baseViewHolder.setImageResource(R.id.radio_busheji, R.drawable.zxjc_weixuanzhong);

        } else {
            baseViewHolder.setImageResource(R.id.radio_busheji, R.mipmap.duihao);
        }
    }
}
