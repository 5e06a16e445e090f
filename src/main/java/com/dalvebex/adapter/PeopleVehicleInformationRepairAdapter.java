/*
 * Fills one list row per repair record with the charge person, a row number starting at one, the
 * maintenance unit, the repair item and the service date.
 */
package com.dalvebex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.PeopleVehicleInformationRepairBean;

import java.util.List;

public class PeopleVehicleInformationRepairAdapter extends BaseQuickAdapter<PeopleVehicleInformationRepairBean.DataDTO, BaseViewHolder> {
    public PeopleVehicleInformationRepairAdapter(int layoutResId, List<PeopleVehicleInformationRepairBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleVehicleInformationRepairBean.DataDTO item) {
        helper.setText(R.id.tv_car_number,item.getChargePerson());
        helper.setText(R.id.tv_view1, String.valueOf(helper.getAdapterPosition()+1));
        // Appending "" turns a null value into the text "null" instead of passing null to setText.
        helper.setText(R.id.tv_responsibility,item.getMaintenanceUnit()+"");
        helper.setText(R.id.tv_car_model, item.getRepairItem()+"");
        // split("T")[0] keeps only the part before the time. A null service time throws before the
        // trailing "" is applied.
        helper.setText(R.id.tv_car_models, item.getServiceTime().split("T")[0]+"");
    }
}
