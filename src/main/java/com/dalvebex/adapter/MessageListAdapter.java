/*
 * Binds each message to a row with its title, its content and a send time rendered to the minute.
 */
package com.dalvebex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.MessageListBean;
import com.dalvebex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 信息界面
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.DataDTO, BaseViewHolder> {

    public MessageListAdapter(int layoutResId, @Nullable List<MessageListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageListBean.DataDTO item) {
        holder.setText(R.id.tv_title, item.getLm_title());
        holder.setText(R.id.tv_content, item.getLm_content());
        // The yyyy-MM-dd HH:mm pattern goes to Utils.changeDate, which formats the raw date with
        // it for display.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        holder.setText(R.id.tv_time, Utils.changeDate(item.getLm_date(),dateFormat));
    }
}
