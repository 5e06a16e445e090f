/*
 * Binds each vehicle record to a row showing a 1-based number, the plate number, the
 * responsibility and the model.
 */
package com.dalvebex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.PeopleVehicleInformationCarBean;

import java.util.List;

public class PeopleVehicleInformationCarAdapter extends BaseQuickAdapter<PeopleVehicleInformationCarBean.DataDTO, BaseViewHolder> {
    public PeopleVehicleInformationCarAdapter(int layoutResId, @Nullable List<PeopleVehicleInformationCarBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleVehicleInformationCarBean.DataDTO item) {
        // getAdapterPosition is 0-based, so the first row shows 1.
        helper.setText(R.id.tv_view1, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_car_number, item.getCi_number());
        // Responsibility is printed through toString; a null responsibility or model shows an
        // empty field rather than the text "null".
        if (item.getCi_responsibility() != null) {
            helper.setText(R.id.tv_responsibility, item.getCi_responsibility().toString());
        } else {
            helper.setText(R.id.tv_responsibility, "");
        }
        if (item.getCi_name() != null) {
            helper.setText(R.id.tv_car_model, item.getCi_name());
        } else {
            helper.setText(R.id.tv_car_model, "");
        }


    }
}
