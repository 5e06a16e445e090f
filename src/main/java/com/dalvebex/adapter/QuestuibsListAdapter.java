/*
 * Builds each row of a training list. A row shows the name, the company text given at
 * construction, a deadline, a minute range, the study type with the time studied so far, and a
 * status area. The deadline is tp_supplement when tp_type is 1 and tp_end otherwise.
 * Utils.timeCompare of that date against Utils.getDate with the same format picks the still-valid
 * branch only when it returns 1. Inside each branch, tpp_schedule and tpp_state_true select a
 * not-started, awaiting-exam or completed layout.
 */
package com.dalvebex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.QuestionsListBean;
import com.dalvebex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;

public class QuestuibsListAdapter extends BaseQuickAdapter<QuestionsListBean.DataDTO, BaseViewHolder> {
    /**
     * Set once by the constructor and shown unchanged in tv_gongsimingcheng on every row.
     */
    String gongsi;
    public QuestuibsListAdapter(String gongsi, int layoutResId, List<QuestionsListBean.DataDTO> data) {
        super(layoutResId, data);
        this.gongsi = gongsi;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsListBean.DataDTO item)
    {
        helper.setText(R.id.tv_name, item.getTp_name());
        helper.setText(R.id.tv_gongsimingcheng,gongsi);
        // The displayed deadline and both strings passed to timeCompare use this yyyy.MM.dd
        // pattern.
        SimpleDateFormat simpleDateFormats = new SimpleDateFormat("yyyy.MM.dd");

        int diffTime;
        // Type 1 takes its deadline from tp_supplement; any other type uses tp_end.
        if (item.getTp_type() == 1) {
            helper.setText(R.id.tv_end_time, Utils.changeDate(item.getTp_supplement(), simpleDateFormats));
            diffTime = Utils.timeCompare(Utils.changeDate(item.getTp_supplement(), simpleDateFormats), Utils.getDate(simpleDateFormats));
        } else {
            helper.setText(R.id.tv_end_time, Utils.changeDate(item.getTp_end(), simpleDateFormats));
            diffTime = Utils.timeCompare(Utils.changeDate(item.getTp_end(), simpleDateFormats), Utils.getDate(simpleDateFormats));
        }
        // The range runs from tp_minute up to 20 minutes more, so 40 gives "40分-60分".
        helper.setText(R.id.tv_minute, String.format("%d分", item.getTp_minute()) + "-" + String.format("%d分", item.getTp_minute() + 20));

        // Both classes keep ll_progress visible and format the studied time the same way. They
        // differ only in the tv_type label.
        if (item.getTp_class() == 0) {
            helper.setText(R.id.tv_type, "网络学习");
            helper.setGone(R.id.ll_progress, false);
            // A null tpp_complete_minute shows the fixed zero text. Otherwise Long.valueOf parses
            // the string, which throws NumberFormatException on non-numeric text, and the result
            // goes to Utils.formatDuring.
            if (item.getTpp_complete_minute() == null) {
                helper.setText(R.id.tv_complete_time, "已学习0分0秒");
            } else {
                helper.setText(R.id.tv_complete_time, String.format("已学习%s", Utils.formatDuring(Long.valueOf(item.getTpp_complete_minute()))));
            }
        } else {
            helper.setText(R.id.tv_type, "现场培训");
            helper.setGone(R.id.ll_progress, false);
            if (item.getTpp_complete_minute() == null) {
                helper.setText(R.id.tv_complete_time, "已学习0分0秒");
            } else {
                helper.setText(R.id.tv_complete_time, String.format("已学习%s", Utils.formatDuring(Long.valueOf(item.getTpp_complete_minute()))));
            }
        }

        //对比当前日期是否超出培训有效期

        if (diffTime == 1) {
            // Not started: class 0 offers tv_next as "开始学习", while any other class offers
            // tv_learning as "现场学习". The certificate button stays hidden either way.
            if (item.getTpp_schedule() == 0) {
                helper.setText(R.id.tv_state, "学习未完成");
                helper.setBackgroundResource(R.id.iv_state,R.mipmap.img_question_conduct);

                if (item.getTp_class() == 0) {
                    helper.setGone(R.id.tv_learning,true);
                    helper.setBackgroundResource(R.id.tv_next,R.drawable.btn_login);
                    helper.setText(R.id.tv_next,"开始学习");
                    helper.setGone(R.id.tv_next,false);
                    helper.setGone(R.id.tv_peixunzhengshu,true);
                    helper.setEnabled(R.id.tv_next,true);
                } else {
                    helper.setBackgroundResource(R.id.tv_learning, R.drawable.btn_login);
                    helper.setText(R.id.tv_learning, "现场学习");
                    helper.setGone(R.id.tv_learning,false);
                    helper.setEnabled(R.id.tv_learning,true);
                    helper.setGone(R.id.tv_next,true);
                    helper.setGone(R.id.tv_peixunzhengshu,true);
                }
            } else if (item.getTpp_schedule() == 1 && item.getTpp_state_true() == 0) {
                helper.setText(R.id.tv_state, "待考试");
                helper.setBackgroundResource(R.id.tv_next,R.drawable.btn_login);
                helper.setBackgroundResource(R.id.iv_state,R.mipmap.img_question_conduct);
                helper.setText(R.id.tv_next,"开始考试");
                helper.setGone(R.id.tv_next,false);
                helper.setGone(R.id.tv_peixunzhengshu,true);
                helper.setEnabled(R.id.tv_next,true);
                helper.setGone(R.id.tv_learning,true);
                helper.setEnabled(R.id.tv_learning,false);
            }else  if (item.getTpp_schedule() == 1 && item.getTpp_state_true() == 1) {
                helper.setText(R.id.tv_state, "已完成");
                helper.setBackgroundResource(R.id.tv_next,R.drawable.btn_login);
                helper.setGone(R.id.tv_next,false);
                helper.setText(R.id.tv_next,"课程回顾");
                helper.setBackgroundResource(R.id.iv_state,R.mipmap.img_question_done);
                helper.setEnabled(R.id.tv_next,true);
                helper.setBackgroundResource(R.id.tv_peixunzhengshu,R.drawable.btn_login);
                helper.setText(R.id.tv_peixunzhengshu,"培训证书");
                helper.setGone(R.id.tv_peixunzhengshu,false);
                helper.setGone(R.id.tv_learning,true);
                helper.setEnabled(R.id.tv_learning,false);
            }
        } else {
            // Expired: the invalid icon is set and both action buttons are hidden and disabled up
            // front. The sub-branches below then only change the state text, the certificate
            // button and a background.
            helper.setBackgroundResource(R.id.iv_state,R.mipmap.img_question_invalid);
            helper.setGone(R.id.tv_next,true);
            helper.setGone(R.id.tv_learning,true);
            helper.setEnabled(R.id.tv_next,false);
            helper.setEnabled(R.id.tv_learning,false);
            helper.setGone(R.id.tv_peixunzhengshu,true);

            if (item.getTpp_schedule() == 0) {
                helper.setGone(R.id.tv_peixunzhengshu,true);
                helper.setText(R.id.tv_state, "学习未完成");

                if (item.getTp_class() == 0) {
                    helper.setGone(R.id.tv_learning,true);
                } else {
                    // tv_learning gets a background here but stays hidden, because it was set gone
                    // above.
                    helper.setBackgroundResource(R.id.tv_learning, R.drawable.btn_login);
                }
            } else if (item.getTpp_schedule() == 1 && item.getTpp_state_true() == 0) {
                helper.setText(R.id.tv_state, "待考试");
                helper.setGone(R.id.tv_peixunzhengshu,true);
            }else if (item.getTpp_schedule() == 1 && item.getTpp_state_true() == 1){
                helper.setText(R.id.tv_state,"已完成");
                helper.setGone(R.id.tv_peixunzhengshu,false);
                helper.setBackgroundResource(R.id.tv_peixunzhengshu,R.drawable.btn_login);
                helper.setText(R.id.tv_peixunzhengshu,"培训证书");
            }
        }
    }
}
