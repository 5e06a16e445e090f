/*
 * Renders each question as a numbered title followed by four options labelled A to D. The correct
 * answer is shown only when the item's daantype is 1.
 */
package com.dalvebex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.PersonnelListBean;

import java.util.List;

public class PersonnelListAdapter extends BaseQuickAdapter<PersonnelListBean.DataDTO, BaseViewHolder> {
    String gongsi;
    public PersonnelListAdapter(int layoutResId, List<PersonnelListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnelListBean.DataDTO item) {
        // Number and title are joined with "、", so the third row starts with "3、" followed by the
        // title.
        helper.setText(R.id.tv_next, String.valueOf(helper.getAdapterPosition()+1)+"、"+item.getQb_title());
        helper.setText(R.id.tv_a, "A."+item.getQb_A());
        helper.setText(R.id.tv_b, "B."+item.getQb_B());
        helper.setText(R.id.tv_c, "C."+item.getQb_C());
        helper.setText(R.id.tv_d, "D."+item.getQb_D());
        // Each bind sets visibility on both branches. Any daantype other than 1 hides tv_neirong,
        // so a reused view that showed an answer before does not keep it.
        if (item.getDaantype()==1){
            helper.setVisible(R.id.tv_neirong,true);
            helper.setText(R.id.tv_neirong, "正确答案:"+ item.getQb_true());
        }else {
            helper.setGone(R.id.tv_neirong,true);
        }
    }
}
