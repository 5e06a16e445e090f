/*
 * Binds one insurance record to each list row: the insurance name, a row number starting at one,
 * the coverage, the expiry date and a label chosen from the insurance type.
 */
package com.dalvebex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.PeopleVehicleInformationPolicyBean;

import java.util.List;

public class PeopleVehicleInformationPolicyAdapter extends BaseQuickAdapter<PeopleVehicleInformationPolicyBean.DataDTO, BaseViewHolder> {
    public PeopleVehicleInformationPolicyAdapter(int layoutResId, List<PeopleVehicleInformationPolicyBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleVehicleInformationPolicyBean.DataDTO item) {
        helper.setText(R.id.tv_car_number,item.getInsuranceName());
        // The number is the adapter position plus one, so the first row shows 1.
        helper.setText(R.id.tv_view1, String.valueOf(helper.getAdapterPosition()+1));
        helper.setText(R.id.tv_car_model, item.getInsuranceCoverage()+"");
        // Keeps only the text before the first "T", so a yyyy-MM-ddTHH:mm:ss value shows just its
        // yyyy-MM-dd part. A null expiry date throws here.
        helper.setText(R.id.tv_car_expirydate, item.getExpiryDate().split("T")[0]);
        // Only types 0, 1 and 2 set tv_responsibility. For any other value, the view keeps
        // whatever text it already had.
        if (item.getInsuranceType()==0){
            helper.setText(R.id.tv_responsibility,"交强险");
        }else if (item.getInsuranceType()==1){
            helper.setText(R.id.tv_responsibility,"承运人");
        }else  if (item.getInsuranceType()==2){
            helper.setText(R.id.tv_responsibility,"商业险");
        }
    }
}
