/*
 * Renders each saved exam result as one row, filling five labeled text views with name, score,
 * pass status, submit time and identity.
 */
package com.dalvebex.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.greendao.bean.PersonnelBean;

import java.util.List;

public class PersonnelRecordListAdapter extends BaseQuickAdapter<PersonnelBean, BaseViewHolder> {


    public PersonnelRecordListAdapter(int layoutResId, List<PersonnelBean> data) {
        super(layoutResId, data);
    }

    String gongsi;

    @Override
    protected void convert(BaseViewHolder helper, PersonnelBean bean) {

        // Values are joined by string concatenation, so a null field shows as the text "null"
        // after its label.
        helper.setText(R.id.tv_next, "姓名：" + bean.getUsername());
        helper.setText(R.id.tv_a, "分数：" + bean.getFraction());
        helper.setText(R.id.tv_b, "是否通过：" + bean.getPa_starts());
        helper.setText(R.id.tv_c, "提交时间："+ bean.getPa_time());
        helper.setText(R.id.tv_e, "两类人员身份："+ bean.getIdentities());

    }
}
